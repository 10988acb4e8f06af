/*
 * Sets up the consent library for GDPR and CCPA campaigns with fixed account and property settings
 * and Serbian Latin messages, then passes its results to one listener. The constructor builds the
 * library for an activity. onResume asks it to load the consent message and onDestroy disposes it.
 * The callback shows and removes the library's default message view and returns each user action
 * unchanged. It turns a ready consent into onConsentReady and an error into onConsentError.
 */
package cubes.informer.rs.screens.cmp;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import com.sourcepoint.cmplibrary.NativeMessageController;
import com.sourcepoint.cmplibrary.SpClient;
import com.sourcepoint.cmplibrary.SpConsentLib;
import com.sourcepoint.cmplibrary.core.nativemessage.MessageStructure;
import com.sourcepoint.cmplibrary.creation.FactoryKt;
import com.sourcepoint.cmplibrary.creation.SpConfigDataBuilder;
import com.sourcepoint.cmplibrary.exception.CampaignType;
import com.sourcepoint.cmplibrary.model.ConsentAction;
import com.sourcepoint.cmplibrary.model.MessageLanguage;
import com.sourcepoint.cmplibrary.model.exposed.SPConsents;
import com.sourcepoint.cmplibrary.model.exposed.SpConfig;

import org.json.JSONObject;

public class CMP {
    private final int mAccountId = 1573;
    private final int mPropertyId = 14733;
    private final String mPropertyName = "YOUR_PROPERTY_NAME";

    /**
     * As a field initializer this is built before the constructor body runs, so it is ready when
     * initCmp uses it.
     */
    private final SpConfig cmpConfig = new SpConfigDataBuilder()
            .addAccountId(mAccountId)
            .addPropertyId(mPropertyId)
            .addPropertyName(mPropertyName)
            .addMessageLanguage(MessageLanguage.SERBIAN_LATIN)
            .addCampaign(CampaignType.GDPR)
            .addCampaign(CampaignType.CCPA)
            .build();

    private SpConsentLib spConsentLib = null;

    /**
     * Set this through setListener before the library reports consent or an error, because both
     * callbacks call it with no null check.
     */
    private Listener mListener;

    public CMP(Activity activity) {
        initCmp(activity);
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    private void initCmp(Activity activity) {
        spConsentLib = FactoryKt.makeConsentLib(cmpConfig, activity, new SpClient() {
            // we use SDK default ui
            @Override
            public void onUIReady(View view) {
                // The callback reads the field when it runs, so it uses the library that
                // makeConsentLib returned and that initCmp assigned.
                spConsentLib.showView(view);
            }

            @Override
            public void onUIFinished(View view) {
                spConsentLib.removeView(view);
            }

            @Override
            public void onSpFinished(SPConsents consents) {
                // do nothing
            }

            @Override
            public ConsentAction onAction(View view, ConsentAction consentAction) {
                // Returning the action unchanged lets the library apply the user's choice exactly
                // as it was made.
                return consentAction;
            }

            @Override
            public void onConsentReady(SPConsents consents) {
                mListener.onConsentReady();
            }

            @Override
            public void onError(Throwable error) {
                // Logs at info level before it notifies the listener. With the interface's
                // default, the listener does nothing with the error.
                Log.i("news_app", "CMP onError: " + error.getMessage());
                // notify listener
                mListener.onConsentError();
            }

            @Override
            public void onNoIntentActivitiesFound(String url) {
                // do nothing
            }

            @Override
            public void onMessageReady(JSONObject message) {
                // do nothing
            }

            @Override
            public void onNativeMessageReady(
                    MessageStructure message,
                    NativeMessageController messageController
            ) {
                // do nothing
            }
        });
    }

    public void onResume() {
        // Runs on every resume, so the library is asked to load its message each time the screen
        // returns.
        spConsentLib.loadMessage();
    }

    public void onDestroy() {
        spConsentLib.dispose();
    }

    public interface Listener {
        void onConsentReady();

        /**
         * The empty default means implementers only need onConsentReady. When they don't override
         * this, an error reaches nothing past the log line.
         */
        default void onConsentError(){

        }
    }
}
