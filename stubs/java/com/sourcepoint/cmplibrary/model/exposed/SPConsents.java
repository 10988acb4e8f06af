/*
 * Stand-in for the SourcePoint consent library (cmplibrary), which is not served on Maven Central.
 * Only the members this app calls; no consent server: a loaded message ends as if the user accepted.
 */
package com.sourcepoint.cmplibrary.model.exposed;

import com.sourcepoint.cmplibrary.exception.CampaignType;

import java.util.Collections;
import java.util.List;

/** The consents given, one per campaign of the config. */
public class SPConsents {
    /**
     * Holds only campaign types, unlike the library's per-campaign consent objects.
     */
    private final List<CampaignType> mAccepted;

    public SPConsents(List<CampaignType> accepted) {
        mAccepted = Collections.unmodifiableList(accepted);
    }

    @Override
    public String toString() {
        return "SPConsents" + mAccepted;
    }
}
