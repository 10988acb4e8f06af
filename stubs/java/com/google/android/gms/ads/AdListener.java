/*
 * Stand-in for Google Mobile Ads (play-services-ads): no served version has both LoadAdError and
 * the admanager package, and there is no ad server here. Only the members this app calls; every ad
 * request fails, so ad slots stay hidden.
 */
package com.google.android.gms.ads;

/** Ad events, called on the main thread; override the ones of interest. */
public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
