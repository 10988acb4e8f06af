/*
 * Observable view contract that also exposes the view binding it wraps.
 */
package cubes.informer.rs.screens.common.views;

import androidx.viewbinding.ViewBinding;

public interface ObservableViewBinding<Binding extends ViewBinding, Listener> extends ObservableViewMvc<Listener>{
    Binding getViewBinding();
}
