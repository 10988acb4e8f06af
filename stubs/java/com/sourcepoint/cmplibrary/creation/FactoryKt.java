/*
 * Stand-in for the SourcePoint consent library (cmplibrary), which is not served on Maven Central.
 * Only the members this app calls; no consent server: a loaded message ends as if the user accepted.
 */
package com.sourcepoint.cmplibrary.creation;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.sourcepoint.cmplibrary.SpClient;
import com.sourcepoint.cmplibrary.SpConsentLib;
import com.sourcepoint.cmplibrary.exception.CampaignType;
import com.sourcepoint.cmplibrary.model.PMTab;
import com.sourcepoint.cmplibrary.model.exposed.SPConsents;
import com.sourcepoint.cmplibrary.model.exposed.SpConfig;

public final class FactoryKt {

    private FactoryKt() {
    }

    public static SpConsentLib makeConsentLib(SpConfig spConfig, Activity activity, SpClient spClient) {
        return new ConsentLib(spConfig, activity, spClient);
    }

    /**
     * Without a consent server every campaign of the config counts as accepted; callbacks are
     * posted on the main thread, as the library does.
     */
    private static final class ConsentLib implements SpConsentLib {
        private final SpConfig mConfig;
        private final Activity mActivity;
        private final SpClient mClient;
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private boolean mDisposed = false;

        ConsentLib(SpConfig config, Activity activity, SpClient client) {
            mConfig = config;
            mActivity = activity;
            mClient = client;
        }

        @Override
        public void loadMessage() {
            // No request goes out and onUIReady is never called here, while the library first
            // fetches a message from its consent server.
            post(() -> {
                SPConsents consents = new SPConsents(mConfig.campaigns);
                mClient.onConsentReady(consents);
                mClient.onSpFinished(consents);
            });
        }

        @Override
        public void loadPrivacyManager(String pmId, PMTab pmTab, CampaignType campaignType) {
            // Here this only logs, while the library opens a privacy manager view and waits for
            // the user before onSpFinished.
            Log.i("cmplibrary", "privacy manager " + pmId + " (" + pmTab + ", " + campaignType + ")");
            post(() -> mClient.onSpFinished(new SPConsents(mConfig.campaigns)));
        }

        @Override
        public void showView(View view) {
            if (view.getParent() == null) {
                mActivity.addContentView(view, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        }

        @Override
        public void removeView(View view) {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        }

        @Override
        public void dispose() {
            mDisposed = true;
            mHandler.removeCallbacksAndMessages(null);
        }

        private void post(Runnable callback) {
            if (!mDisposed) {
                mHandler.post(callback);
            }
        }
    }
}
