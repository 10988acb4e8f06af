/*
 * View contract for registering and unregistering a listener of one type.
 */
package cubes.informer.rs.screens.common.views;

public interface ObservableViewMvc<ListenerType> extends ViewMvc{
    void registerListener(ListenerType listener);
    void unregisterListener(ListenerType listener);
}
