/*
 * Supplies configuration strings for the Gemius SDK and picks a per-section identifier for four
 * placement kinds: billboard, takeover, box and footer. Integer lookups map tab positions 0 to 10
 * to a fixed section order and fall back to the Vesti entry for any other position. String lookups
 * lowercase a category name and test substrings in a set order, returning the first match, so the
 * order of the checks decides which section wins when a name holds more than one keyword. Every
 * field is public, static and not final, so any caller can reassign it at runtime.
 */
package informer.novine.android.main;

public class GemiusConst {

    /**
     * Passed to AudienceConfig as the script identifier in InformerApp.onCreate.
     */
    public static String SCRIPT_IDENTIFIER = ".KE7M.AEOBRhDWhbkOSeIsdRnOjkTIwtRBZ3BnZGcO..V7";
    /**
     * Set on AudienceConfig at start-up, and set again by sendGemiusAnalytics whenever the SDK
     * reports it as null.
     */
    public static String HIT_COLLECTOR = "http://gars.hit.gemius.pl";
    /**
     * Used the same way as HIT_COLLECTOR, but for AdOceanConfig's emitter host.
     */
    public static String EMITTER_HOST = "https://rs.adocean.pl";

    /**
     * Holds the same string as GEMIUS_NAJNOVIJE_FOOTER.
     */
    public static String GEMIUS_BANNER = "QufnldeIdyiA8ZsN4sJUT4Xq3I7FoLCXWrOsQtjojJv.F7";

    /**
     * Each section below has one entry per placement kind: billboard, takeover, box and footer.
     */
    public static String GEMIUS_NAJNOVIJE_BILLBOARD = "8mqgGKbWlvFroP1vid5oQ5WxAQjttwdzQmMnbVKbodf.B7";
    public static String GEMIUS_NAJNOVIJE_TAKEOVER ="4CucU.yq7VkzkrkONkNmG5RIHYYiKEcmOehYkmSETcz.j7";
    public static String GEMIUS_NAJNOVIJE_BOX = ".O2gLvAAlyGVEwzPlvmCMls.w8rDddI7SiN5lZbd9OL.S7";
    public static String GEMIUS_NAJNOVIJE_FOOTER = "QufnldeIdyiA8ZsN4sJUT4Xq3I7FoLCXWrOsQtjojJv.F7";

    /**
     * All four Naslovna entries hold the same string, so every placement kind in that section
     * resolves to one identifier.
     */
    public static String GEMIUS_Naslovna_Billboard = "exEMiUc57VA.FhQDy87gRlBX0qqv.T3jKaGtPpG1w_z.V7";
    public static String GEMIUS_Naslovna_Takeover = "exEMiUc57VA.FhQDy87gRlBX0qqv.T3jKaGtPpG1w_z.V7";
    public static String GEMIUS_Naslovna_Box = "exEMiUc57VA.FhQDy87gRlBX0qqv.T3jKaGtPpG1w_z.V7";
    public static String GEMIUS_Naslovna_Footer = "exEMiUc57VA.FhQDy87gRlBX0qqv.T3jKaGtPpG1w_z.V7";

    public static String GEMIUS_DzetSet_Billboard = "F5v6U6tNQ0l0puiec1O11HZG4WD1ncbhWq_K5f_nG7f.O7";
    public static String GEMIUS_DzetSet_Takeover = "Q_jlk0pqLPoW5_ANMUpQ7RRpIBgSHOM4TwCtWj7._bb.R7";
    public static String GEMIUS_DzetSet_Box = "NPH3zDBd1xxOW2wF2wdRIQJkPh3vybuNsP.oeY2vurT.m7";
    public static String GEMIUS_DzetSet_Footer = "473wrFq.14G24C2MQetSvzbtL4gg5E_Z5vpn7hD2R7P.C7";

    public static String GEMIUS_Hronika_Billboard = "SkkAxWRQNzQ_M8xIqAAFnpmTbTTwgGe.Xym47kLXr6z.37";
    public static String GEMIUS_Hronika_Takeover = "Wxanp5eil_gECTx4IcrBNNN6.qcacjugrixop9VdGUL.X7";
    public static String GEMIUS_Hronika_Box = "ZF9GqD2_4nPCJLUcNJ4ZdV9_U_PZwHKbMzSm0qj2CEr.D7";
    public static String GEMIUS_Hronika_Footer = "WxcMgpe87VA6bhPq0hyGeakg3CTA7LCLBPAvT1hHnzH.D7";

    public static String GEMIUS_Sport_Billboard = "MOc87fx.3bDj3YjWdqLMLlOSMmYqhv4g1yTNoFgVk6T.G7";
    public static String GEMIUS_Sport_Takeover = "ASTm6C890fL1.5a.TXCc8jyRYG3en2MAKHRtjppHDAv.x7";
    public static String GEMIUS_Sport_Box = "4Gml5vx2TPGZiJomjc2zigfS4tgog93V.83TBZ4hYGb.67";
    public static String GEMIUS_Sport_Footer = "rPlXZTLV5zrL.uYPFbvYBWrxU03Do3Knqqy2t7cCiij.j7";

    public static String GEMIUS_Svet_Billboard = "akL27eR2MniYbKaYIQBMfVAdLMuvrdBoPLr.diOLDYT.27";
    public static String GEMIUS_Svet_Takeover = "bxTmsek.0knog8WtUP_vzclbP2yQR__MBXA3AZfxSJD.J7";
    public static String GEMIUS_Svet_Box = "8NTnZ7yTdx9E.IukwY30NPeuYOPQGGO0lM5dOdNJ6sL.77";
    public static String GEMIUS_Svet_Footer = "2FlWRt6_QiAwnzrwHZVcxwVtQQEtEobW30vKR.ojfcb.c7";

    public static String GEMIUS_Zabava_Billboard = ".cWQI2MdN22259IsqYg5O78ZvXxJtocoEzZ1m0lJYbT.C7";
    public static String GEMIUS_Zabava_Takeover = "FcL3MLCP1woE7aXYhjXoPG5Go57RAZHJUHLJlvarljj.U7";
    public static String GEMIUS_Zabava_Box = "meALc_DoS.yCQ_fdmcNN2n3JXVGhDMeLtgsIs_FAb5X.u7";
    public static String GEMIUS_Zabava_Footer = "3NfnkjCsd5X6JZavs24e4tRAPyrC1_8mqX03RaRX6.v.77";

    public static String GEMIUS_Zena_Billboard = "CncKlTSioxsOzlMd0t6fvomDwzTwOdJHjxdZjt0vFtH.y7";
    public static String GEMIUS_Zena_Takeover = "TMr3MuAs10DKk2vn_eJRoYinkQZo0KcAktrta3AAB3v.C7";
    public static String GEMIUS_Zena_Box = "04U3QpqvJ7wLT_vUpup7NkL_oyhaxJHPl.jZhGq1tjD.h7";
    public static String GEMIUS_Zena_Footer = "Dj4F.JZE7ZBRYn_QPsZT2kPrEo2yEb5v_aXgPInFtJb.W7";

    public static String GEMIUS_Sudbine_Billboard = "inzhkJSirG._hnIw0tN4lYpQkSyLaKeUagrNYtg_aWH.p7";
    public static String GEMIUS_Sudbine_Takeover = "3V7mcqM.0p5QqtWuODEP3i1ETqKWiVshZdnYYzbjmS7..7";
    public static String GEMIUS_Sudbine_Box = "ovkHRyowN2ZM3vsjxXpEcK5zY8JBmxI78LlJGeZmBiv.Z7";
    public static String GEMIUS_Sudbine_Footer = "THGa8OBPo_IgB9JH4T5CIIRPkdtS5ab_z7zd6l8uh97._7";

    public static String GEMIUS_TvIn_Billboard = "tEoLQV0gS.TiZq5CMRZ6ZFSHj7Cy3w7EyS9BfsSTP6L.g7";
    public static String GEMIUS_TvIn_Takeover = "qOE80G583diGIk9loTqflfcjUW3Q_CbQmg5NNPStCN7.r7";
    public static String GEMIUS_TvIn_Box = "eW4L.2FaSE3tVa5Cc2J6RBibXVcoMMbfqOkIwLrKPiP.f7";
    public static String GEMIUS_TvIn_Footer = "cihFt0cEPYmqz2TiB7z9QJlHTEvw7hBmlZl8Nyh_G6X.g7";

    public static String GEMIUS_Vesti_Billboard = "yslFIcPePQRZfXAkvDjWTq8doVpJvUdUcK99rbtjuX7.87";
    public static String GEMIUS_Vesti_Takeover = "D05G3Qm_4g1IXxtXy1asebzh32um0i7yi.eRAHlubpn.N7";
    public static String GEMIUS_Vesti_Box = "KIQG6N4GktpGfFCLZHySWjgQTFbI_xAopbEvM.NdHYD.H7";
    public static String GEMIUS_Vesti_Footer = "kKDlWtwiLYLjsEAgf.w2sXNd7piqaZrwYeuoVNiZqSr.l7";

    /**
     * Positions 0 to 10 follow the order Najnovije, Naslovna, Vesti, Hronika, Sport, DzetSet,
     * Svet, Zabava, Zena, Sudbine, TvIn. For example, position 4 returns the Sport takeover, while
     * 11 or -1 falls through to Vesti. Vesti is therefore reachable both at position 2 and as the
     * fallback.
     */
    public static String getGemiusTakeoverId(int position) {

        switch (position) {
            case 0:
                return GEMIUS_NAJNOVIJE_TAKEOVER;
            case 1:
                return GEMIUS_Naslovna_Takeover;
            case 2:
                return GEMIUS_Vesti_Takeover;
            case 3:
                return GEMIUS_Hronika_Takeover;
            case 4:
                return GEMIUS_Sport_Takeover;
            case 5:
                return GEMIUS_DzetSet_Takeover;
            case 6:
                return GEMIUS_Svet_Takeover;
            case 7:
                return GEMIUS_Zabava_Takeover;
            case 8:
                return GEMIUS_Zena_Takeover;
            case 9:
                return GEMIUS_Sudbine_Takeover;
            case 10:
                return GEMIUS_TvIn_Takeover;
        }

        return GEMIUS_Vesti_Takeover;
    }

    /**
     * Same position order and Vesti fallback as getGemiusTakeoverId; keep all four integer lookups
     * in step when adding a section, or a tab will get identifiers from different sections.
     */
    public static String getGemiusBillboardId(int position) {

        switch (position) {
            case 0:
                return GEMIUS_NAJNOVIJE_BILLBOARD;
            case 1:
                return GEMIUS_Naslovna_Billboard;
            case 2:
                return GEMIUS_Vesti_Billboard;
            case 3:
                return GEMIUS_Hronika_Billboard;
            case 4:
                return GEMIUS_Sport_Billboard;
            case 5:
                return GEMIUS_DzetSet_Billboard;
            case 6:
                return GEMIUS_Svet_Billboard;
            case 7:
                return GEMIUS_Zabava_Billboard;
            case 8:
                return GEMIUS_Zena_Billboard;
            case 9:
                return GEMIUS_Sudbine_Billboard;
            case 10:
                return GEMIUS_TvIn_Billboard;
        }

        return GEMIUS_Vesti_Billboard;
    }

    /**
     * Mirrors the takeover mapping: position 6 gives the Svet box, and an out-of-range position
     * gives the Vesti box.
     */
    public static String getGemiusBoxId(int position) {

        switch (position) {
            case 0:
                return GEMIUS_NAJNOVIJE_BOX;
            case 1:
                return GEMIUS_Naslovna_Box;
            case 2:
                return GEMIUS_Vesti_Box;
            case 3:
                return GEMIUS_Hronika_Box;
            case 4:
                return GEMIUS_Sport_Box;
            case 5:
                return GEMIUS_DzetSet_Box;
            case 6:
                return GEMIUS_Svet_Box;
            case 7:
                return GEMIUS_Zabava_Box;
            case 8:
                return GEMIUS_Zena_Box;
            case 9:
                return GEMIUS_Sudbine_Box;
            case 10:
                return GEMIUS_TvIn_Box;
        }

        return GEMIUS_Vesti_Box;
    }

    /**
     * Mirrors the takeover mapping for footers; position 0 returns GEMIUS_NAJNOVIJE_FOOTER, which
     * holds the same string as GEMIUS_BANNER.
     */
    public static String getGemiusFooterId(int position) {

        switch (position) {
            case 0:
                return GEMIUS_NAJNOVIJE_FOOTER;
            case 1:
                return GEMIUS_Naslovna_Footer;
            case 2:
                return GEMIUS_Vesti_Footer;
            case 3:
                return GEMIUS_Hronika_Footer;
            case 4:
                return GEMIUS_Sport_Footer;
            case 5:
                return GEMIUS_DzetSet_Footer;
            case 6:
                return GEMIUS_Svet_Footer;
            case 7:
                return GEMIUS_Zabava_Footer;
            case 8:
                return GEMIUS_Zena_Footer;
            case 9:
                return GEMIUS_Sudbine_Footer;
            case 10:
                return GEMIUS_TvIn_Footer;
        }

        return GEMIUS_Vesti_Footer;
    }

    /**
     * A null category throws NullPointerException at the first toLowerCase call, and lowercasing
     * follows the default locale. Checks run top to bottom and the first substring hit wins. For
     * example, "Sport i zabava" becomes "sport i zabava", fails "vesti" and then matches "zabava",
     * so the Zabava billboard is returned even though "sport" is also present. With no keyword
     * found, the result is the Naslovna billboard, not Vesti.
     */
    public static String getGemiusBillboardId(String category) {

        if (category.toLowerCase().contains("vesti")) {
            return GEMIUS_Vesti_Billboard;
        }

        if (category.toLowerCase().contains("zabava")) {
            return GEMIUS_Zabava_Billboard;
        }

        if (category.toLowerCase().contains("najnovije")) {
            return GEMIUS_NAJNOVIJE_BILLBOARD;
        }

        if (category.toLowerCase().contains("sport")) {
            return GEMIUS_Sport_Billboard;
        }

        if (category.toLowerCase().contains("hronika")) {
            return GEMIUS_Hronika_Billboard;
        }

        if (category.toLowerCase().contains("svet")) {
            return GEMIUS_Svet_Billboard;
        }

        if (category.toLowerCase().contains("sudbine")) {
            return GEMIUS_Sudbine_Billboard;
        }

        // Any name containing "tv" lands here before the "ena" test runs, so a name holding both
        // keywords gets the TvIn identifier.
        if (category.toLowerCase().contains("tv")) {
            return GEMIUS_TvIn_Billboard;
        }

        // "ena" is a bare fragment, so it matches any name containing those three letters, such as
        // "Žena", which lowercases to "žena".
        if (category.toLowerCase().contains("ena")) {
            return GEMIUS_Zena_Billboard;
        }

        // Because this test runs last, a name that also contains any earlier keyword never reaches
        // it.
        if (category.toLowerCase().contains("džet")) {
            return GEMIUS_DzetSet_Billboard;
        }

        return GEMIUS_Naslovna_Billboard;
    }

    /**
     * Same substring rules as the billboard lookup, but "džet" is tested third instead of last,
     * and a name matching no keyword gets the Vesti footer rather than a Naslovna one. For
     * example, "Džet set sport" returns the DzetSet footer here, yet the Sport billboard above.
     */
    public static String getGemiusFooterId(String category) {

        if (category.toLowerCase().contains("vesti")) {
            return GEMIUS_Vesti_Footer;
        }

        if (category.toLowerCase().contains("zabava")) {
            return GEMIUS_Zabava_Footer;
        }

        if (category.toLowerCase().contains("džet")) {
            return GEMIUS_DzetSet_Footer;
        }

        if (category.toLowerCase().contains("najnovije")) {
            return GEMIUS_NAJNOVIJE_FOOTER;
        }

        if (category.toLowerCase().contains("sport")) {
            return GEMIUS_Sport_Footer;
        }

        if (category.toLowerCase().contains("hronika")) {
            return GEMIUS_Hronika_Footer;
        }

        if (category.toLowerCase().contains("svet")) {
            return GEMIUS_Svet_Footer;
        }

        if (category.toLowerCase().contains("sudbine")) {
            return GEMIUS_Sudbine_Footer;
        }

        if (category.toLowerCase().contains("tv")) {
            return GEMIUS_TvIn_Footer;
        }

        if (category.toLowerCase().contains("ena")) {
            return GEMIUS_Zena_Footer;
        }

        return GEMIUS_Vesti_Footer;
    }
}
