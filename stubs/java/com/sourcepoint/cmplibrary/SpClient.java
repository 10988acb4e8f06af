/*
 * Stand-in for the SourcePoint consent library (cmplibrary), which is not served on Maven Central.
 * Only the members this app calls; no consent server: a loaded message ends as if the user accepted.
 */
package com.sourcepoint.cmplibrary;

import android.view.View;

import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure;
import com.sourcepoint.cmplibrary.model.ConsentAction;
import com.sourcepoint.cmplibrary.model.exposed.SPConsents;

import org.json.JSONObject;

/**
 * Callbacks of one consent library instance, all called on the main thread.
 */
public interface SpClient {
    void onUIReady(View view);

    void onUIFinished(View view);

    void onSpFinished(SPConsents sPConsents);

    ConsentAction onAction(View view, ConsentAction consentAction);

    void onConsentReady(SPConsents consents);

    void onError(Throwable error);

    void onNoIntentActivitiesFound(String url);

    void onMessageReady(JSONObject message);

    void onNativeMessageReady(MessageStructure message, NativeMessageController messageController);
}
