/*
 * Stand-in for the Gemius SDK, which is not served on Maven Central. Only the members this app
 * calls: plain holders of the settings; events are written to the log (no network).
 */
package com.gemius.sdk.audience;

import android.content.Context;
import android.util.Log;

import com.gemius.sdk.Config;

/** An audience measurement event; sendEvent logs it with the configured host and script. */
public class AudienceEvent extends BaseEvent {

    /**
     * The context is ignored; the real event keeps it for sending.
     */
    public AudienceEvent(Context context) {
    }

    public void sendEvent() {
        AudienceConfig config = AudienceConfig.getSingleton();
        Log.i("Gemius", Config.getAppInfo() + " " + mEventType + " " + mExtraParameters
                + " -> " + config.getHitCollectorHost() + " script " + config.getScriptIdentifier());
    }
}
