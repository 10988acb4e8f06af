/*
 * Loads ad views into layout containers. loadAd builds a view from the unit path and sizes
 * GoogleAds holds for a position. It keeps the container hidden while the request runs, then shows
 * or hides it on the result and passes that result to an optional listener. loadStickyAd wraps
 * loadAd for the Footer slot: it drives the whole sticky layout's visibility and wires its close
 * button. init starts the Mobile Ads SDK with a context.
 */
package cubes.informer.rs.screens.ads;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;

import cubes.informer.rs.databinding.LayoutStickyBinding;

import java.util.List;

public class GoogleAdsManager {

    public void init(Context context) {
        MobileAds.initialize(context);
    }

    public void loadAd(FrameLayout adContainer, AdPosition adPosition, Listener listener){
        AdManagerAdView adView = new AdManagerAdView(adContainer.getContext());
        String unitId = GoogleAds.getAdUnit(adPosition);
        List<AdSize> adSizes = GoogleAds.getAdSizes(adPosition);
        adView.setAdUnitId(unitId);
        // setAdSizes takes an array, so the list from GoogleAds is copied into one of the same
        // length.
        adView.setAdSizes(adSizes.toArray(new AdSize[0]));
        AdListener adListener = new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                adContainer.setVisibility(View.GONE);
                if(listener != null) {
                    listener.onAdFailedToLoad();
                }
            }

            @Override
            public void onAdLoaded() {
                adContainer.setVisibility(View.VISIBLE);
                if(listener != null) {
                    listener.onAdLoaded();
                }
            }
        };
        adView.setAdListener(adListener);
        // The slot is hidden before the request so an empty container takes no space. The listener
        // above sets the final visibility.
        adContainer.setVisibility(View.GONE);
        AdManagerAdRequest adRequest = new AdManagerAdRequest.Builder().build();
        adView.loadAd(adRequest);
        // Each call adds a new view, so two calls on the same container leave two ad views in it.
        adContainer.addView(adView);
    }

    public void loadStickyAd(LayoutStickyBinding layoutStickyBinding){
        // Close hides the whole sticky root, including the close button, not just the ad
        // container.
        layoutStickyBinding.close.setOnClickListener(v -> layoutStickyBinding.getRoot().setVisibility(View.GONE));
        Listener listener = new Listener() {
            @Override
            public void onAdLoaded() {
                layoutStickyBinding.getRoot().setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad() {
                layoutStickyBinding.getRoot().setVisibility(View.GONE);
            }
        };
        loadAd(layoutStickyBinding.adContainer, AdPosition.Footer, listener);
    }

    public interface Listener {
        void onAdLoaded();

        void onAdFailedToLoad();
    }
}
