/*
 * Stand-in for the Gemius SDK, which is not served on Maven Central. Only the members this app
 * calls: plain holders of the settings; events are written to the log (no network).
 */
package com.gemius.sdk.adocean;

public final class AdOceanConfig {
    private static String sEmitterHost;
    private static String sBaseUrl;

    private AdOceanConfig() {
    }

    public static void setEmitterHost(String emitterHost) {
        sEmitterHost = emitterHost;
    }

    /** null until set. */
    public static String getEmitterHost() {
        return sEmitterHost;
    }

    public static void setBaseUrl(String baseUrl) {
        sBaseUrl = baseUrl;
    }
}
