/*
 * Shows a plain dialog with an inflated layout. Its OK button dismisses the dialog and then calls
 * the listener set through setListener. The listener lives only in a field, so the host must set
 * it again after creating or restoring the fragment; without it, OK only closes the dialog.
 */
package cubes.informer.rs.common.notifications;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import cubes.informer.rs.databinding.DialogNotificationsPermissionBinding;

/**
 * Explains why the app asks for the notifications permission. OK closes the dialog and tells the
 * listener, which then starts the system request.
 */
public class NotificationsPermissionDialogFragment extends DialogFragment {

    public interface Listener {
        void onOkClick();
    }

    /**
     * Not saved with the fragment: after recreation the host sets it again.
     */
    private Listener mListener;

    /**
     * The empty public constructor lets the fragment manager recreate this fragment, for example
     * after a configuration change.
     */
    public NotificationsPermissionDialogFragment() {
    }

    public void setListener(Listener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = new Dialog(requireContext());
        DialogNotificationsPermissionBinding binding = DialogNotificationsPermissionBinding.inflate(LayoutInflater.from(requireContext()));
        binding.ok.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onOkClick();
            }
        });
        dialog.setContentView(binding.getRoot());
        return dialog;
    }
}
