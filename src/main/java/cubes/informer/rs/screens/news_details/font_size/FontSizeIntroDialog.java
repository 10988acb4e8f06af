/*
 * Shows a one-off, full-screen introduction to the font size control. Any way of closing it
 * records in the local data source that the intro was seen. The aA button also asks, through the
 * dialogs event bus, for the font size dialog to open.
 */
package cubes.informer.rs.screens.news_details.font_size;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cubes.informer.rs.data.source.local.LocalDataSource;
import cubes.informer.rs.databinding.DialogFontSizeIntroBinding;
import cubes.informer.rs.screens.common.dialogs.BaseDialog;
import cubes.informer.rs.screens.common.dialogs.DialogsEventBus;

public class FontSizeIntroDialog extends BaseDialog {

    private LocalDataSource mLocalDataSource;
    private DialogsEventBus mDialogsEventBus;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both dependencies come from the composition root in onCreate, before onCreateDialog
        // installs the handlers that use them.
        mLocalDataSource = getCompositionRoot().getLocalDataSource();
        mDialogsEventBus = getCompositionRoot().getDialogsEventBus();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        DialogFontSizeIntroBinding binding = DialogFontSizeIntroBinding.inflate(LayoutInflater.from(requireContext()));
        binding.getRoot().setOnClickListener(v -> closeDialog());
        binding.ok.setOnClickListener(v -> closeDialog());
        binding.aA.setOnClickListener(v -> {
            // Closing first records the intro as seen before the font size dialog is requested.
            closeDialog();
            mDialogsEventBus.postEventShowFontSizeDialog();
        });
        dialog.setContentView(binding.getRoot());
        return dialog;
    }

    /**
     * markIntroShown runs here and again in onDismiss, so fontSizeIntroShown can be called twice for
     * one close and must tolerate repeats.
     */
    private void closeDialog() {
        markIntroShown();
        dismiss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        markIntroShown();
    }

    private void markIntroShown() {
        mLocalDataSource.fontSizeIntroShown();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window fills the screen with a transparent background, so taps around the content
        // land on the root, which closes the dialog.
        Dialog dialog = getDialog();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
