/*
 * Shows a privacy notice without a title, with clickable links and a checkbox. Pressing the OK
 * text stores the opt-out through SharedPrefs if the box is ticked, closes the dialog and then
 * tells the listener.
 */
package informer.novine.android.main.ui.dialog;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import informer.novine.android.main.R;
import informer.novine.android.main.tools.SharedPrefs;

public class PrivacyDialog extends DialogFragment {
    private CheckBox mCheckBox;
    private TextView mButton;

    private TextView mLink;
    /**
     * Set only through setListener and not kept in the arguments, so an instance the system
     * recreates has it null and skips the callback.
     */
    private OnDismissListener mListener;

    public void setListener(OnDismissListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.DialogPrivacyTheme);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mButton = view.findViewById(R.id.buttonOk);
        mCheckBox = view.findViewById(R.id.checkbox);
        mLink = view.findViewById(R.id.link);
        // Without a link movement method, links in the text would show but not respond to taps.
        mLink.setMovementMethod(LinkMovementMethod.getInstance());

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An unticked box stores nothing; the dialog still closes and the listener is
                // still told.
                if (mCheckBox.isChecked()) {
                    SharedPrefs.hideDialogPrivacy(getContext());
                }
                dismiss();
                if (mListener != null) {
                    mListener.onDismiss();
                }
            }
        });
    }

    interface OnDismissListener {
        void onDismiss();
    }

}
