/*
 * Sends each event's page name, with the context given at construction, to the application class's
 * static sendAnalitics method. The manager keeps no other state.
 */
package cubes.informer.rs.common.analytics;

import android.content.Context;

import informer.novine.android.main.InformerApp;

/**
 * Page views go out through the application's analytics senders.
 */
public class AnalyticsManager {

    private final Context mContext;

    public AnalyticsManager(Context context) {
        mContext = context;
    }

    public void logEvent(AnalyticsEvent event) {
        InformerApp.sendAnalitics(mContext, event.getPageName());
    }
}
