/*
 * Lists the banner slots that GoogleAdsManager maps to ad unit ids and size sets.
 */
package informer.novine.android.main.ads;

/**
 * The ad slots of the app; each has its own ad unit.
 */
public enum AdPosition {
    Top,
    P1,
    P2,
    P3,
    P4,
    P5,
    Footer,
    Test
}
