/*
 * Stand-in for the Gemius SDK, which is not served on Maven Central. Only the members this app
 * calls: plain holders of the settings; events are written to the log (no network).
 */
package com.gemius.sdk.audience;

import java.util.LinkedHashMap;
import java.util.Map;

/** An event with a type and extra parameters. */
public abstract class BaseEvent {
    protected EventType mEventType;
    protected final Map<String, String> mExtraParameters = new LinkedHashMap<>();

    public void setEventType(EventType eventType) {
        mEventType = eventType;
    }

    public void addExtraParameter(String key, String value) {
        mExtraParameters.put(key, value);
    }

    public enum EventType {
        FULL_PAGEVIEW
    }
}
