/*
 * Stand-in for Google Mobile Ads (play-services-ads): no served version has both LoadAdError and
 * the admanager package, and there is no ad server here. Only the members this app calls; every ad
 * request fails, so ad slots stay hidden.
 */
package com.google.android.gms.ads.admanager;

/** One ad request; carries no targeting in this app. */
public final class AdManagerAdRequest {

    private AdManagerAdRequest() {
    }

    public static final class Builder {
        public AdManagerAdRequest build() {
            return new AdManagerAdRequest();
        }
    }
}
