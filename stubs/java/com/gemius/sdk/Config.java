/*
 * Stand-in for the Gemius SDK, which is not served on Maven Central. Only the members this app
 * calls: plain holders of the settings; events are written to the log (no network).
 */
package com.gemius.sdk;

public final class Config {
    private static String sAppName;
    private static String sAppVersion;

    private Config() {
    }

    public static void setAppInfo(String appName, String appVersion) {
        sAppName = appName;
        sAppVersion = appVersion;
    }

    /** "name/version" as set by setAppInfo. */
    public static String getAppInfo() {
        return sAppName + "/" + sAppVersion;
    }
}
