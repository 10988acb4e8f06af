/*
 * Builds and owns the application-wide objects: a Retrofit-backed remote data source,
 * shared-preference storage and the managers that read it, the process lifecycle observer,
 * analytics, ads and the read-news manager. getInstance keeps one static root per application
 * context and replaces it when a different application context asks. The constructor wires these
 * objects in dependency order, and the getters return the same instances on every call.
 */
package cubes.informer.rs.common.di;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.ProcessLifecycleOwner;

import cubes.informer.rs.common.AppLifecycleObserver;
import cubes.informer.rs.common.analytics.AnalyticsManager;
import cubes.informer.rs.data.source.local.LocalDataSource;
import cubes.informer.rs.data.source.local.SharedPrefs;
import cubes.informer.rs.data.source.remote.RemoteDataSource;
import cubes.informer.rs.data.source.remote.networking.NewsApi;
import cubes.informer.rs.domain.ai.ReadNewsManager;
import cubes.informer.rs.domain.comments.votes.VotedCommentsObservable;
import cubes.informer.rs.screens.ads.GoogleAdsManager;
import cubes.informer.rs.screens.news_details.font_size.FontSizeManager;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the objects that live as long as the application: one instance per application context,
 * created the first time a screen asks for it.
 */
public class AppCompositionRoot {

    /**
     * getInstance compares this root's context by identity with the caller's application context,
     * and replaces the root when they differ.
     */
    private static AppCompositionRoot sInstance;

    private final Context mContext;
    private final RemoteDataSource mRemoteDataSource;
    private final LocalDataSource mLocalDataSource;
    private final FontSizeManager mFontSizeManager;
    private final VotedCommentsObservable mVotedCommentsObservable;
    private final AppLifecycleObserver mAppLifecycleObserver;
    private final AnalyticsManager mAnalyticsManager;
    private final GoogleAdsManager mGoogleAdsManager;
    private final ReadNewsManager mReadNewsManager;

    public static AppCompositionRoot getInstance(Context context) {
        // Because the context is normalized to the application context, an activity and a service
        // of the same app map to the same root, and the static field never holds an activity.
        Context applicationContext = context.getApplicationContext();
        if (sInstance == null || sInstance.mContext != applicationContext) {
            // A new application in the same process (a test host) gets a new root; the old root
            // stops observing the process lifecycle.
            if (sInstance != null) {
                ProcessLifecycleOwner.get().getLifecycle().removeObserver(sInstance.mAppLifecycleObserver);
            }
            sInstance = new AppCompositionRoot(applicationContext);
        }
        return sInstance;
    }

    private AppCompositionRoot(Context context) {
        mContext = context;

        // The API base URL is one setting, so tests can point the app at a local server.
        // Callbacks are posted to the main thread, as Retrofit does by itself on a device, so the
        // same holds on a JVM host.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // Retrofit needs the base URL to end with a slash, and this holds for the default and for
        // any value set through the system property. Gson converts response bodies, and a default
        // OkHttpClient performs the calls.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("informer.api.base.url", "https://news-portal.example/"))
                .client(new OkHttpClient())
                .callbackExecutor(mainHandler::post)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        mRemoteDataSource = new RemoteDataSource(retrofit.create(NewsApi.class));

        // The file name is the package name plus _preferences, which is the file Android's default
        // shared preferences use, so values written through the default preferences are visible
        // here.
        SharedPrefs sharedPrefs = new SharedPrefs(context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE));
        // The local data source and the font size manager share one SharedPrefs instance. The
        // voted-comments observable reads through the local data source, so all three must be
        // built after sharedPrefs.
        mLocalDataSource = new LocalDataSource(sharedPrefs);
        mFontSizeManager = new FontSizeManager(sharedPrefs);
        mVotedCommentsObservable = new VotedCommentsObservable(mLocalDataSource);

        mAppLifecycleObserver = new AppLifecycleObserver();
        // Registered once per root. getInstance removes it before a replacement root registers its
        // own observer, so only one observer sends reloads.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(mAppLifecycleObserver);

        mAnalyticsManager = new AnalyticsManager(context);
        mGoogleAdsManager = new GoogleAdsManager();
        mGoogleAdsManager.init(context);
        // Built last because it needs both data sources.
        mReadNewsManager = new ReadNewsManager(mLocalDataSource, mRemoteDataSource);
    }

    public RemoteDataSource getRemoteDataSource() {
        return mRemoteDataSource;
    }

    public LocalDataSource getLocalDataSource() {
        return mLocalDataSource;
    }

    public FontSizeManager getFontSizeManager() {
        return mFontSizeManager;
    }

    public VotedCommentsObservable getVotedCommentsObservable() {
        return mVotedCommentsObservable;
    }

    public AppLifecycleObserver getAppLifecycleObserver() {
        return mAppLifecycleObserver;
    }

    public AnalyticsManager getAnalyticsManager() {
        return mAnalyticsManager;
    }

    public GoogleAdsManager getGoogleAdsManager() {
        return mGoogleAdsManager;
    }

    public ReadNewsManager getReadNewsManager() {
        return mReadNewsManager;
    }
}
