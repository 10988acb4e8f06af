/*
 * Lists the ad slots; listAds returns the in-content ones and leaves out Footer.
 */
package cubes.informer.rs.screens.ads;

import java.util.List;

public enum AdPosition {
    P1,
    P2,
    P3,
    P4,
    P5,
    Top,
    Footer;

    public static List<AdPosition> listAds(){
        return List.of(Top, P1, P2,P3,P4,P5);
    }
}
