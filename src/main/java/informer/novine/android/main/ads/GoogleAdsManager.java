/*
 * Creates a new banner view on each loadAd call, sets its ad unit and allowed sizes from the
 * AdPosition, adds it to the given container and starts the request. Load results go to an
 * optional Listener passed with the call.
 */
package informer.novine.android.main.ads;

import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import informer.novine.android.main.GMSConstant;

/**
 * Loads Ad Manager banners into the containers of the screens. One shared instance.
 */
public class GoogleAdsManager {

    /**
     * The private constructor makes this the only instance.
     */
    public static final GoogleAdsManager INSTANCE = new GoogleAdsManager();

    /**
     * Sizes allowed for every slot but the footer; the ad server can serve any one of them for a
     * request.
     */
    private static final AdSize[] BOX_SIZES = {new AdSize(1, 1), new AdSize(300, 50), new AdSize(300, 100),
            new AdSize(300, 250), new AdSize(320, 50), new AdSize(320, 100), new AdSize(336, 280)};
    /**
     * The footer takes only the 320-wide banners.
     */
    private static final AdSize[] STICKY_SIZES = {new AdSize(320, 50), new AdSize(320, 100)};

    private GoogleAdsManager() {
    }

    /**
     * Adds a new ad view for the position to the container and requests an ad; the listener may
     * be null. The container's visibility is left to the caller.
     */
    public void loadAd(FrameLayout container, AdPosition position, Listener listener) {
        // Each call adds another view, so two calls on one container stack two banners.
        AdManagerAdView adView = new AdManagerAdView(container.getContext());
        adView.setAdUnitId(getAdUnitId(position));
        adView.setAdSizes(position == AdPosition.Footer ? STICKY_SIZES : BOX_SIZES);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (listener != null) {
                    listener.onAdFailedToLoad();
                }
            }
        });
        // The view is added before loadAd, so it is already attached when the request starts.
        container.addView(adView);
        adView.loadAd(new AdManagerAdRequest.Builder().build());
    }

    private String getAdUnitId(AdPosition position) {
        // Test, and any position not listed, falls through to the test unit.
        switch (position) {
            case Top:
                return GMSConstant.BENNER_TOP;
            case P1:
                return GMSConstant.BENNER_BOX_1;
            case P2:
                return GMSConstant.BENNER_BOX_2;
            case P3:
                return GMSConstant.BENNER_BOX_3;
            case P4:
                return GMSConstant.BENNER_BOX_4;
            case P5:
                return GMSConstant.BENNER_BOX_5;
            case Footer:
                return GMSConstant.BENNER_STICKY;
            default:
                return GMSConstant.BANNER_TEST;
        }
    }

    public interface Listener {
        void onAdLoaded();

        void onAdClosed();

        void onAdFailedToLoad();
    }
}
