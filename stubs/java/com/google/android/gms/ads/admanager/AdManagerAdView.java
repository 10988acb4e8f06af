/*
 * Stand-in for Google Mobile Ads (play-services-ads): no served version has both LoadAdError and
 * the admanager package, and there is no ad server here. Only the members this app calls; every ad
 * request fails, so ad slots stay hidden.
 */
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

import java.util.Arrays;

/** A view for one ad unit; it stays empty, since no ad server answers. */
public class AdManagerAdView extends FrameLayout {
    /** Same value as the library's "no fill" error code. */
    private static final int ERROR_CODE_NO_FILL = 3;

    private String mAdUnitId;
    private AdSize[] mAdSizes;
    private AdListener mAdListener;

    public AdManagerAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        mAdUnitId = adUnitId;
    }

    public void setAdSizes(AdSize... adSizes) {
        mAdSizes = adSizes;
    }

    public void setAdListener(AdListener adListener) {
        mAdListener = adListener;
    }

    /**
     * Ignores the request and always fails with no fill, posted to the main looper, so the
     * listener runs after loadAd returns, as with the real asynchronous load.
     */
    public void loadAd(AdManagerAdRequest adRequest) {
        Log.i("Ads", "no ad server for " + mAdUnitId + " " + Arrays.toString(mAdSizes));
        LoadAdError error = new LoadAdError(ERROR_CODE_NO_FILL, "No ad server");
        new Handler(Looper.getMainLooper()).post(() -> {
            if (mAdListener != null) {
                mAdListener.onAdFailedToLoad(error);
            }
        });
    }
}
