/*
 * Stand-in for Huawei push (HMS Push Kit), which is not served on Maven Central. Only the members
 * this app calls; a push is delivered by calling onMessageReceived with a RemoteMessage.
 */
package com.huawei.hms.push;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** One push message and its data payload. */
public class RemoteMessage {
    private final Map<String, String> mData;

    public RemoteMessage(Map<String, String> data) {
        mData = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public Map<String, String> getDataOfMap() {
        return mData;
    }
}
