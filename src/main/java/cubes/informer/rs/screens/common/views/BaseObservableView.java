/*
 * Base for views that notify one listener: registering stores it in a single field, replacing any
 * earlier one, and unregistering clears it whatever is passed.
 */
package cubes.informer.rs.screens.common.views;

public abstract class BaseObservableView<ListenerType> extends BaseView implements ObservableViewMvc<ListenerType> {

    private ListenerType mListener;

    @Override
    public void registerListener(ListenerType listener) {
        mListener = listener;
    }

    @Override
    public void unregisterListener(ListenerType listener) {
        mListener = null;
    }

    /**
     * May return null when no listener is registered.
     */
    protected final ListenerType getListener() {
        return mListener;
    }
}
