/*
 * Stand-in for Google Mobile Ads (play-services-ads): no served version has both LoadAdError and
 * the admanager package, and there is no ad server here. Only the members this app calls; every ad
 * request fails, so ad slots stay hidden.
 */
package com.google.android.gms.ads;

/** Why an ad request failed. */
public final class LoadAdError {
    private final int mCode;
    private final String mMessage;

    public LoadAdError(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    /**
     * The real class prints JSON with more fields here.
     */
    @Override
    public String toString() {
        return "LoadAdError " + mCode + ": " + mMessage;
    }
}
