/*
 * Stand-in for the SourcePoint consent library (cmplibrary), which is not served on Maven Central.
 * Only the members this app calls; no consent server: a loaded message ends as if the user accepted.
 */
package com.sourcepoint.cmplibrary.model;

/** A user choice in a consent message, passed through SpClient.onAction. */
public interface ConsentAction {
}
