/*
 * Holds the root view of a screen view; getRootView returns null and getContext throws until a
 * subclass calls setRootView.
 */
package cubes.informer.rs.screens.common.views;

import android.content.Context;
import android.view.View;

public abstract class BaseView implements ViewMvc {

    private View mRootView;

    @Override
    public View getRootView() {
        return mRootView;
    }

    protected void setRootView(View rootView) {
        mRootView = rootView;
    }

    /**
     * The root view's context, so call it only after setRootView.
     */
    protected Context getContext() {
        return getRootView().getContext();
    }
}
