/*
 * Stand-in for Google Mobile Ads (play-services-ads): no served version has both LoadAdError and
 * the admanager package, and there is no ad server here. Only the members this app calls; every ad
 * request fails, so ad slots stay hidden.
 */
package com.google.android.gms.ads;

/** An ad format, width x height in dp. */
public final class AdSize {
    private final int mWidth;
    private final int mHeight;

    public AdSize(int width, int height) {
        mWidth = width;
        mHeight = height;
    }

    @Override
    public String toString() {
        return mWidth + "x" + mHeight;
    }
}
