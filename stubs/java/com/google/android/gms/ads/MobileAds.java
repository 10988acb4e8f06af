/*
 * Stand-in for Google Mobile Ads (play-services-ads): no served version has both LoadAdError and
 * the admanager package, and there is no ad server here. Only the members this app calls; every ad
 * request fails, so ad slots stay hidden.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class MobileAds {

    private MobileAds() {
    }

    /**
     * Only logs; the real call starts the ads SDK.
     */
    public static void initialize(Context context) {
        Log.i("MobileAds", "initialized for " + context.getPackageName() + " (no ad server)");
    }
}
