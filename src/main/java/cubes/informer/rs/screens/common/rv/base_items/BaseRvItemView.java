/*
 * Base row view that wraps a view binding and makes the binding's root the root view of the
 * observable view.
 */
package cubes.informer.rs.screens.common.rv.base_items;

import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.screens.common.views.BaseObservableView;

public abstract class BaseRvItemView<Binding extends ViewBinding, Listener> extends BaseObservableView<Listener> implements RvItemView<Binding, Listener> {

    private final Binding mViewBinding;

    public BaseRvItemView(Binding viewBinding) {
        mViewBinding = viewBinding;
        // Has to run in the constructor, so the root view is set before any listener or bind call.
        setRootView(mViewBinding.getRoot());
    }

    @Override
    public Binding getViewBinding() {
        return mViewBinding;
    }
}
