/*
 * WebView chrome client for the live TV page: forwards loading progress to an optional listener
 * and handles a video player's request to go full screen. The full-screen view and its callback
 * are kept together from onShowCustomView until onHideCustomView takes the view off the window's
 * decor view and tells the player it is hidden.
 */
package cubes.informer.rs.screens.news_list_category.view.rv.live_tv;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

/**
 * Reports page progress to one loading listener, and shows a player's full-screen view over the
 * whole activity window until the player leaves full screen.
 */
public class WebChromeClientCustom extends WebChromeClient {

    public interface LoadingListener {
        void onProgressChanged(int progress);
    }

    private final Activity mActivity;
    /**
     * Null until set, and while it is null progress goes nowhere.
     */
    private LoadingListener mLoadingListener;
    private View mCustomView;
    private CustomViewCallback mCustomViewCallback;

    public WebChromeClientCustom(Activity activity) {
        mActivity = activity;
    }

    /**
     * Replaces any earlier listener.
     */
    public void setLoadingListener(LoadingListener loadingListener) {
        mLoadingListener = loadingListener;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (mLoadingListener != null) {
            mLoadingListener.onProgressChanged(newProgress);
        }
    }

    @Override
    public void onShowCustomView(View view, CustomViewCallback callback) {
        // Only one full-screen view at a time; a second request is closed at once.
        if (mCustomView != null) {
            callback.onCustomViewHidden();
            return;
        }
        mCustomView = view;
        mCustomViewCallback = callback;
        // The decor view is cast to FrameLayout so that the player view can be laid over the
        // activity content and fill the whole window.
        FrameLayout decorView = (FrameLayout) mActivity.getWindow().getDecorView();
        decorView.addView(mCustomView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void onHideCustomView() {
        // A hide with no view shown, or a second hide, does nothing.
        if (mCustomView == null) return;
        FrameLayout decorView = (FrameLayout) mActivity.getWindow().getDecorView();
        decorView.removeView(mCustomView);
        mCustomView = null;
        // The callback is told only after the view is removed and the field cleared, so a new show
        // request made from inside it is accepted.
        mCustomViewCallback.onCustomViewHidden();
        mCustomViewCallback = null;
    }
}
