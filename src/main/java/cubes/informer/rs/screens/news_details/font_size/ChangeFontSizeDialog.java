/*
 * Lets the reader step the article text size through four levels with minus and plus buttons, or
 * reset it with a refresh button, in a full-screen dialog. The starting size comes in through the
 * arguments set by newInstance. Each change updates a dp text preview and the button states,
 * writes the size back into the arguments and posts it on the dialogs event bus, so the size is
 * applied by whoever listens there. The event bus is taken in onCreate, before onCreateDialog
 * wires the click handlers that use it.
 */
package cubes.informer.rs.screens.news_details.font_size;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;

import cubes.informer.rs.databinding.DialogChangeFontSizeBinding;
import cubes.informer.rs.screens.common.dialogs.BaseDialog;
import cubes.informer.rs.screens.common.dialogs.DialogsEventBus;

public class ChangeFontSizeDialog extends BaseDialog {

    /**
     * Set in onCreateDialog; every helper below reads it, so none of them may run before that.
     */
    private DialogChangeFontSizeBinding mBinding;
    /**
     * Current selection, mirrored into the arguments on each change.
     */
    private FontSize mFontSize;
    private DialogsEventBus mDialogsEventBus;

    /**
     * Stores the enum constant's name, which onCreateDialog turns back with FontSize.valueOf; the
     * dialog must be built here, because requireArguments throws when no arguments were set.
     */
    public static ChangeFontSizeDialog newInstance(FontSize fontSize) {
        Bundle args = new Bundle();
        args.putString("font_size", fontSize.name());
        ChangeFontSizeDialog changeFontSizeDialog = new ChangeFontSizeDialog();
        changeFontSizeDialog.setArguments(args);
        return changeFontSizeDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mDialogsEventBus = getCompositionRoot().getDialogsEventBus();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        mBinding = DialogChangeFontSizeBinding.inflate(LayoutInflater.from(requireContext()));
        dialog.setContentView(mBinding.getRoot());
        // valueOf throws IllegalArgumentException for a name that is not a constant and
        // NullPointerException when the key is absent.
        mFontSize = FontSize.valueOf(requireArguments().getString("font_size"));
        setTextPreview();
        setRefreshFontButtonState();
        setButtonsState();
        mBinding.minus.setOnClickListener(view -> onFontSizeMinus());
        mBinding.plus.setOnClickListener(view -> onFontSizePlus());
        // Jumps straight to Default from any level, then refreshes and posts as a step does.
        mBinding.refreshFont.setOnClickListener(view -> {
            mFontSize = FontSize.Default;
            onFontSizeChanged();
        });
        mBinding.close.setOnClickListener(view -> dismiss());
        // A tap that reaches the full-screen root dismisses the dialog; onStart makes the window's
        // background transparent.
        mBinding.getRoot().setOnClickListener(view -> dismiss());
        return dialog;
    }

    private void setTextPreview() {
        mBinding.textPreview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, mFontSize.textSize);
    }

    private void setRefreshFontButtonState() {
        boolean isEnabled = mFontSize != FontSize.Default;
        mBinding.refreshFont.setEnabled(isEnabled);
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // the size returns to Default.
        mBinding.refreshFont.setVisibility(isEnabled ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Greys out and disables the button that would step past an end: plus at ExtraLarge, minus at
     * Small. Large and Default leave both buttons active.
     */
    private void setButtonsState() {
        MaterialButton minus = mBinding.minus;
        MaterialButton plus = mBinding.plus;
        switch (mFontSize) {
            case ExtraLarge:
                minus.setAlpha(1f);
                minus.setEnabled(true);
                plus.setAlpha(.5f);
                plus.setEnabled(false);
                break;
            case Large:
            case Default:
                minus.setAlpha(1f);
                minus.setEnabled(true);
                plus.setAlpha(1f);
                plus.setEnabled(true);
                break;
            case Small:
                minus.setAlpha(.5f);
                minus.setEnabled(false);
                plus.setAlpha(1f);
                plus.setEnabled(true);
                break;
        }
    }

    /**
     * Steps one level down, e.g. Large becomes Default with a 17 dp preview. Small has no case, so
     * a call there keeps Small and still posts it.
     */
    private void onFontSizeMinus() {
        switch (mFontSize) {
            case ExtraLarge:
                mFontSize = FontSize.Large;
                break;
            case Large:
                mFontSize = FontSize.Default;
                break;
            case Default:
                mFontSize = FontSize.Small;
                break;
        }
        onFontSizeChanged();
    }

    /**
     * Steps one level up, e.g. Default becomes Large (zoom 115, preview 19 dp) and plus stays
     * enabled; one more step reaches ExtraLarge, and setButtonsState then disables plus.
     */
    private void onFontSizePlus() {
        switch (mFontSize) {
            case Small:
                mFontSize = FontSize.Default;
                break;
            case Default:
                mFontSize = FontSize.Large;
                break;
            case Large:
                mFontSize = FontSize.ExtraLarge;
                break;
        }
        onFontSizeChanged();

    }

    /**
     * Refreshes the buttons and the preview from mFontSize, then posts it. The size goes into the
     * arguments too, so a recreated dialog starts from it.
     */
    private void onFontSizeChanged() {
        requireArguments().putString("font_size", mFontSize.name());
        setButtonsState();
        setTextPreview();
        setRefreshFontButtonState();
        mDialogsEventBus.postEventNewFontSizeSet(mFontSize);
    }

    /**
     * Runs after onCreateDialog, when the window exists; stretching it to full screen with a
     * transparent background lets the root view cover the whole display.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
