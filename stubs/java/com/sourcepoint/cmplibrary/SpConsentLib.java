/*
 * Stand-in for the SourcePoint consent library (cmplibrary), which is not served on Maven Central.
 * Only the members this app calls; no consent server: a loaded message ends as if the user accepted.
 */
package com.sourcepoint.cmplibrary;

import android.view.View;

import com.sourcepoint.cmplibrary.exception.CampaignType;
import com.sourcepoint.cmplibrary.model.PMTab;

public interface SpConsentLib {
    /** Requests the consent message; the result comes through the SpClient. */
    void loadMessage();

    /** Opens the privacy manager; it ends with SpClient.onSpFinished. */
    void loadPrivacyManager(String pmId, PMTab pmTab, CampaignType campaignType);

    void showView(View view);

    void removeView(View view);

    /** After this no further callbacks reach the SpClient. */
    void dispose();
}
