/*
 * Ties an observable view to a view binding; the constructor keeps the binding and hands its root
 * to the inherited setRootView.
 */
package cubes.informer.rs.screens.common.views;

import androidx.viewbinding.ViewBinding;

public abstract class BaseObservableViewBinding<Binding extends ViewBinding, Listener> extends BaseObservableView<Listener> implements ObservableViewBinding<Binding, Listener> {

    private final Binding mViewBinding;

    public BaseObservableViewBinding(Binding viewBinding) {
        mViewBinding = viewBinding;
        setRootView(viewBinding.getRoot());
    }

    @Override
    public Binding getViewBinding() {
        return mViewBinding;
    }
}
