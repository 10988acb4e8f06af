/*
 * Supplies a fixed version code and build flavor for update checks.
 */
package cubes.informer.rs.domain;

public class AppInfoUtils {

    public int getVersionCode() {
        return 40320;
    }

    public String getBuildFlavor() {
        return "google";
    }
}
