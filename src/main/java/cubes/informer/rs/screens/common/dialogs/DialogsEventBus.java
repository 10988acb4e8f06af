/*
 * Event bus for dialog events: a new font size was chosen, or the font size dialog should be
 * shown. Each post calls the matching method on every registered listener.
 */
package cubes.informer.rs.screens.common.dialogs;

import cubes.informer.rs.common.BaseObservable;
import cubes.informer.rs.screens.news_details.font_size.FontSize;

public class DialogsEventBus extends BaseObservable<DialogsEventBus.Listener> {

    /**
     * Both methods are empty by default, so a listener overrides only the event it cares about.
     */
    public interface Listener {
        default void onNewFontSizeSetEvent(FontSize newFontSize) {}
        default void onShowFontSizeDialogEvent() {}
    }

    public void postEventNewFontSizeSet(FontSize newFontSize) {
        for (Listener listener : getListeners()) {
            listener.onNewFontSizeSetEvent(newFontSize);
        }
    }

    public void postEventShowFontSizeDialog() {
        for (Listener listener : getListeners()) {
            listener.onShowFontSizeDialogEvent();
        }
    }
}
