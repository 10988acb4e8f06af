/*
 * Stand-in for the SourcePoint consent library (cmplibrary), which is not served on Maven Central.
 * Only the members this app calls; no consent server: a loaded message ends as if the user accepted.
 */
package com.sourcepoint.cmplibrary.exception;

public enum CampaignType {
    GDPR,
    CCPA
}
