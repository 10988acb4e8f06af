/*
 * Shows the font size dialogs through the FragmentManager given at construction. The change dialog
 * is created for a given FontSize and shown under a caller-chosen tag. The intro dialog is shown
 * without a tag.
 */
package cubes.informer.rs.screens.common.dialogs;

import androidx.fragment.app.FragmentManager;

import cubes.informer.rs.screens.news_details.font_size.ChangeFontSizeDialog;
import cubes.informer.rs.screens.news_details.font_size.FontSize;
import cubes.informer.rs.screens.news_details.font_size.FontSizeIntroDialog;

public class DialogsManager {

    private final FragmentManager mFragmentManager;

    public DialogsManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public void showChangeFontSizeDialog(String tag, FontSize fontSize) {
        // Built through newInstance with the font size, not through the constructor.
        ChangeFontSizeDialog fontSizeDialog = ChangeFontSizeDialog.newInstance(fontSize);
        fontSizeDialog.show(mFragmentManager, tag);
    }

    public void showFontSizeIntroDialog() {
        FontSizeIntroDialog fontSizeIntroDialog = new FontSizeIntroDialog();
        // With a null tag, this dialog cannot be looked up later by tag.
        fontSizeIntroDialog.show(mFragmentManager, null);
    }
}
