/*
 * Stand-in for the Gemius SDK, which is not served on Maven Central. Only the members this app
 * calls: plain holders of the settings; events are written to the log (no network).
 */
package com.gemius.sdk.audience;

public final class AudienceConfig {
    private static final AudienceConfig sSingleton = new AudienceConfig();

    private String mHitCollectorHost;
    private String mScriptIdentifier;

    private AudienceConfig() {
    }

    public static AudienceConfig getSingleton() {
        return sSingleton;
    }

    public void setHitCollectorHost(String hitCollectorHost) {
        mHitCollectorHost = hitCollectorHost;
    }

    /** null until set. */
    public String getHitCollectorHost() {
        return mHitCollectorHost;
    }

    public void setScriptIdentifier(String scriptIdentifier) {
        mScriptIdentifier = scriptIdentifier;
    }

    String getScriptIdentifier() {
        return mScriptIdentifier;
    }
}
