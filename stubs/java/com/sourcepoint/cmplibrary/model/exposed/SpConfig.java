/*
 * Stand-in for the SourcePoint consent library (cmplibrary), which is not served on Maven Central.
 * Only the members this app calls; no consent server: a loaded message ends as if the user accepted.
 */
package com.sourcepoint.cmplibrary.model.exposed;

import com.sourcepoint.cmplibrary.exception.CampaignType;
import com.sourcepoint.cmplibrary.model.MessageLanguage;

import java.util.Collections;
import java.util.List;

/** Settings of one consent library instance, made by SpConfigDataBuilder. */
public class SpConfig {
    public final int accountId;
    public final int propertyId;
    public final String propertyName;
    public final MessageLanguage messageLanguage;
    public final List<CampaignType> campaigns;

    public SpConfig(int accountId, int propertyId, String propertyName,
                    MessageLanguage messageLanguage, List<CampaignType> campaigns) {
        this.accountId = accountId;
        this.propertyId = propertyId;
        this.propertyName = propertyName;
        this.messageLanguage = messageLanguage;
        this.campaigns = Collections.unmodifiableList(campaigns);
    }
}
