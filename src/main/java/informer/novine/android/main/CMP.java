/*
 * Wraps the consent library: run shows the consent message when it is needed and showPM opens the
 * privacy manager, both through one library instance made on demand. The instance is configured
 * from cmpConfig for the GDPR and CCPA campaigns in Serbian Latin and is bound to the activity
 * passed on first use. Its client callbacks show and remove the library's views. When the library
 * reports it has finished, the instance is disposed and the field cleared, so the next run or
 * showPM builds a new one for the activity it is given. isPolicyHidden reads stored preferences
 * only and never touches the library.
 */
package informer.novine.android.main;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;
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
import com.sourcepoint.cmplibrary.model.PMTab;
import com.sourcepoint.cmplibrary.model.exposed.SPConsents;
import com.sourcepoint.cmplibrary.model.exposed.SpConfig;

import org.json.JSONObject;

/**
 * Consent message and privacy manager of the consent platform. A library instance is made for
 * the activity on each run or showPM and disposed of when the platform has finished.
 */
public class CMP {

    /**
     * Built once for each CMP object and reused by every library instance it makes.
     */
    private final SpConfig cmpConfig = new SpConfigDataBuilder()
            .addAccountId(Const.CMP_ACCOUNT_ID)
            .addPropertyId(Const.CMP_PROPERTY_ID)
            .addPropertyName(Const.CMP_PROPERTY_NAME)
            .addMessageLanguage(MessageLanguage.SERBIAN_LATIN)
            .addCampaign(CampaignType.GDPR)
            .addCampaign(CampaignType.CCPA)
            .build();

    /**
     * Null while no consent flow is active. The callbacks below read this field, not a copy, so
     * they always act on the current instance.
     */
    private SpConsentLib spConsentLib = null;

    public CMP() {
    }

    /**
     * Loads the consent message; the library shows it only when consent is still needed.
     */
    public void run(Activity activity) {
        getConsentLib(activity).loadMessage();
    }

    /**
     * Opens the privacy manager, where the user can change the consent given.
     */
    public void showPM(Activity activity) {
        getConsentLib(activity).loadPrivacyManager(Const.CMP_PM_ID, PMTab.DEFAULT, CampaignType.GDPR);
    }

    /**
     * The privacy manager entry is hidden unless GDPR applies to the user, which the consent
     * platform stores under the TCF key in the default preferences.
     */
    public boolean isPolicyHidden(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt("IABTCF_gdprApplies", 0) != 1;
    }

    private SpConsentLib getConsentLib(Activity activity) {
        // While an instance exists it is reused even if a different activity is passed, so the
        // first activity stays bound until onSpFinished clears the field.
        if (spConsentLib == null) {
            spConsentLib = FactoryKt.makeConsentLib(cmpConfig, activity, new SpClient() {
                // we use SDK default ui
                @Override
                public void onUIReady(View view) {
                    spConsentLib.showView(view);
                }

                @Override
                public void onUIFinished(View view) {
                    spConsentLib.removeView(view);
                }

                @Override
                public void onSpFinished(SPConsents sPConsents) {
                    spConsentLib.dispose();
                    spConsentLib = null;
                }

                @Override
                public ConsentAction onAction(View view, ConsentAction consentAction) {
                    // The action goes back unchanged, so the library carries out whatever the user
                    // chose.
                    return consentAction;
                }

                @Override
                public void onConsentReady(SPConsents consents) {
                    // do nothing
                }

                @Override
                public void onError(Throwable error) {
                    // Errors are only logged and the instance is not disposed, so it stays in
                    // spConsentLib for the next call.
                    Log.i("news_app", "CMP onError: " + error.getMessage());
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
                public void onNativeMessageReady(MessageStructure message, NativeMessageController messageController) {
                    // do nothing
                }
            });
        }
        return spConsentLib;
    }
}
