/*
 * Keeps the chosen font size in shared preferences and tells each registered listener after every
 * write. getFontSize asks the preferences on each call and keeps no copy, and setFontSize stores
 * the value before it notifies.
 */
package cubes.informer.rs.screens.news_details.font_size;

import cubes.informer.rs.common.BaseObservable;
import cubes.informer.rs.data.source.local.SharedPrefs;

public class FontSizeManager extends BaseObservable<FontSizeManager.Listener> {

    private final SharedPrefs mSharedPrefs;

    public FontSizeManager(SharedPrefs sharedPrefs) {
        mSharedPrefs = sharedPrefs;
    }

    public FontSize getFontSize() {
        return mSharedPrefs.getFontSize();
    }

    public void setFontSize(FontSize fontSize) {
        mSharedPrefs.setFontSize(fontSize);
        for (Listener listener : getListeners()) {
            listener.onFontSizeChanged(fontSize);
        }
    }

    public interface Listener {
        void onFontSizeChanged(FontSize fontSize);
    }
}
