/*
 * Maps each ad position to an ad unit path and to the ad sizes that slot accepts, both filled once
 * in the static initializer when the class loads. GoogleAdsManager reads them through getAdUnit
 * and getAdSizes when it builds an ad view, so a change here affects every later load for that
 * position.
 */
package cubes.informer.rs.screens.ads;

import com.google.android.gms.ads.AdSize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleAds {

    private static final Map<AdPosition, String> unitsIds = new HashMap<>();
    private static final Map<AdPosition, List<AdSize>> adSizes = new HashMap<>();
    private static final AdSize ad1x1 = new AdSize(1, 1);
    private static final AdSize ad300x50 = new AdSize(300, 50);
    private static final AdSize ad300x100 = new AdSize(300, 100);
    private static final AdSize ad300x250 = new AdSize(300, 250);
    private static final AdSize ad320x50 = new AdSize(320, 50);
    private static final AdSize ad320x100 = new AdSize(320, 100);
    private static final AdSize ad336x280 = new AdSize(336, 280);

    static {
        unitsIds.put(AdPosition.P1, "/YOUR_NETWORK_CODE/YOUR_AD_UNIT_BOX_1");
        unitsIds.put(AdPosition.P2, "/YOUR_NETWORK_CODE/YOUR_AD_UNIT_BOX_2");
        unitsIds.put(AdPosition.P3, "/YOUR_NETWORK_CODE/YOUR_AD_UNIT_BOX_3");
        unitsIds.put(AdPosition.P4, "/YOUR_NETWORK_CODE/YOUR_AD_UNIT_BOX_4");
        unitsIds.put(AdPosition.P5, "/YOUR_NETWORK_CODE/YOUR_AD_UNIT_BOX_5");
        unitsIds.put(AdPosition.Top, "/YOUR_NETWORK_CODE/YOUR_AD_UNIT_TOP");
        unitsIds.put(AdPosition.Footer, "/YOUR_NETWORK_CODE/YOUR_AD_UNIT_STICKY");

        // Each call to getAdSizes builds a new list, so no two positions share a list, but they do
        // share the same AdSize objects.
        adSizes.put(AdPosition.P1, getAdSizes());
        adSizes.put(AdPosition.P2, getAdSizes());
        adSizes.put(AdPosition.P3, getAdSizes());
        adSizes.put(AdPosition.P4, getAdSizes());
        adSizes.put(AdPosition.P5, getAdSizes());
        adSizes.put(AdPosition.Top, getAdSizes());
        // Footer, which loadStickyAd uses for the sticky bar, accepts only the two 320-wide sizes
        // instead of the seven the other slots take.
        adSizes.put(AdPosition.Footer, getStickyAdSizes());
    }

    private static ArrayList<AdSize> getAdSizes() {
        ArrayList<AdSize> adSizes = new ArrayList<>();
        adSizes.add(ad1x1);
        adSizes.add(ad300x50);
        adSizes.add(ad300x100);
        adSizes.add(ad300x250);
        adSizes.add(ad320x50);
        adSizes.add(ad320x100);
        adSizes.add(ad336x280);
        return adSizes;
    }

    private static ArrayList<AdSize> getStickyAdSizes() {
        ArrayList<AdSize> adSizes = new ArrayList<>();
        adSizes.add(ad320x50);
        adSizes.add(ad320x100);
        return adSizes;
    }

    /**
     * Every enum constant has an entry above, so this returns a unit path for any position. A null
     * argument gives null.
     */
    public static String getAdUnit(AdPosition adPosition) {
        return unitsIds.get(adPosition);
    }

    /**
     * Returns the stored list itself rather than a copy, so a caller that changes it changes the
     * sizes used by later loads for that position.
     */
    public static List<AdSize> getAdSizes(AdPosition adPosition) {
        return adSizes.get(adPosition);
    }
}
