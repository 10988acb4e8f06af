/*
 * Stand-in for the SourcePoint consent library (cmplibrary), which is not served on Maven Central.
 * Only the members this app calls; no consent server: a loaded message ends as if the user accepted.
 */
package com.sourcepoint.cmplibrary.creation;

import com.sourcepoint.cmplibrary.exception.CampaignType;
import com.sourcepoint.cmplibrary.model.MessageLanguage;
import com.sourcepoint.cmplibrary.model.exposed.SpConfig;

import java.util.ArrayList;
import java.util.List;

public class SpConfigDataBuilder {
    private int mAccountId;
    private int mPropertyId;
    private String mPropertyName;
    private MessageLanguage mMessageLanguage;
    private final List<CampaignType> mCampaigns = new ArrayList<>();

    public SpConfigDataBuilder addAccountId(int accountId) {
        mAccountId = accountId;
        return this;
    }

    public SpConfigDataBuilder addPropertyId(int propertyId) {
        mPropertyId = propertyId;
        return this;
    }

    public SpConfigDataBuilder addPropertyName(String propertyName) {
        mPropertyName = propertyName;
        return this;
    }

    public SpConfigDataBuilder addMessageLanguage(MessageLanguage messageLanguage) {
        mMessageLanguage = messageLanguage;
        return this;
    }

    public SpConfigDataBuilder addCampaign(CampaignType campaignType) {
        mCampaigns.add(campaignType);
        return this;
    }

    public SpConfig build() {
        return new SpConfig(mAccountId, mPropertyId, mPropertyName, mMessageLanguage, mCampaigns);
    }
}
