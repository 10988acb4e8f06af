/*
 * Stand-in for Firebase Messaging: the served package starts network traffic to Google's servers at
 * every start and needs Play services for topic tasks. Only the members this app calls; pushes are
 * delivered by calling onMessageReceived with a RemoteMessage made by RemoteMessage.Builder.
 */
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** One push message: its data payload and the address it came through. */
public class RemoteMessage {
    private final String mFrom;
    private final Map<String, String> mData;

    private RemoteMessage(String from, Map<String, String> data) {
        mFrom = from;
        mData = Collections.unmodifiableMap(new HashMap<>(data));
    }

    public String getFrom() {
        return mFrom;
    }

    public Map<String, String> getData() {
        return mData;
    }

    /**
     * Builds a message for the given address (e.g. "/topics/news_android"); with no messaging
     * server in between, getFrom() of the built message reports that address.
     */
    public static class Builder {
        private final String mTo;
        private final Map<String, String> mData = new HashMap<>();

        /**
         * No check of the address here; the real Builder throws IllegalArgumentException for an
         * empty one.
         */
        public Builder(String to) {
            mTo = to;
        }

        public Builder addData(String key, String value) {
            mData.put(key, value);
            return this;
        }

        public Builder setData(Map<String, String> data) {
            mData.clear();
            mData.putAll(data);
            return this;
        }

        public RemoteMessage build() {
            return new RemoteMessage(mTo, mData);
        }
    }
}
