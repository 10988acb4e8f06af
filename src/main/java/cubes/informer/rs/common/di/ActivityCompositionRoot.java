/*
 * Gives an activity's screens their shared objects. Everything except the activity and the dialogs
 * event bus is forwarded to the application root, so every activity gets the same data sources,
 * managers and observers, while each activity root owns its own bus. ControllerCompositionRoot
 * wraps one of these roots and builds per-screen objects on top of it.
 */
package cubes.informer.rs.common.di;

import androidx.fragment.app.FragmentActivity;

import cubes.informer.rs.common.AppLifecycleObserver;
import cubes.informer.rs.common.analytics.AnalyticsManager;
import cubes.informer.rs.data.source.local.LocalDataSource;
import cubes.informer.rs.data.source.remote.RemoteDataSource;
import cubes.informer.rs.domain.ai.ReadNewsManager;
import cubes.informer.rs.domain.comments.votes.VotedCommentsObservable;
import cubes.informer.rs.screens.ads.GoogleAdsManager;
import cubes.informer.rs.screens.common.dialogs.DialogsEventBus;
import cubes.informer.rs.screens.news_details.font_size.FontSizeManager;

/**
 * One per activity. The dialogs event bus lives here, so the activity, its fragments and its
 * dialogs post to and listen on the same bus.
 */
public class ActivityCompositionRoot {

    private final FragmentActivity mActivity;
    private final AppCompositionRoot mAppCompositionRoot;
    /**
     * Created once per root, so every call to getDialogsEventBus on this root returns the same
     * bus, and a different root returns a different bus.
     */
    private final DialogsEventBus mDialogsEventBus = new DialogsEventBus();

    public ActivityCompositionRoot(FragmentActivity activity, AppCompositionRoot appCompositionRoot) {
        mActivity = activity;
        mAppCompositionRoot = appCompositionRoot;
    }

    public FragmentActivity getActivity() {
        return mActivity;
    }

    public DialogsEventBus getDialogsEventBus() {
        return mDialogsEventBus;
    }

    /**
     * From here down, each getter forwards to the application root, so the value is shared across
     * activities and lives as long as that root.
     */
    public RemoteDataSource getRemoteDataSource() {
        return mAppCompositionRoot.getRemoteDataSource();
    }

    public LocalDataSource getLocalDataSource() {
        return mAppCompositionRoot.getLocalDataSource();
    }

    public FontSizeManager getFontSizeManager() {
        return mAppCompositionRoot.getFontSizeManager();
    }

    public VotedCommentsObservable getVotedCommentsObservable() {
        return mAppCompositionRoot.getVotedCommentsObservable();
    }

    public AppLifecycleObserver getAppLifecycleObserver() {
        return mAppCompositionRoot.getAppLifecycleObserver();
    }

    public AnalyticsManager getAnalyticsManager() {
        return mAppCompositionRoot.getAnalyticsManager();
    }

    public GoogleAdsManager getGoogleAdsManager() {
        return mAppCompositionRoot.getGoogleAdsManager();
    }

    public ReadNewsManager getReadNewsManager() {
        return mAppCompositionRoot.getReadNewsManager();
    }
}
