/*
 * Shows a dialog where the user picks a font size step on a seek bar, by dragging it or with the
 * small and large icons that move it one step at a time between 0 and 4. The bar starts at the
 * step stored through SharedPrefs. When dismiss() runs, the current step is stored back and passed
 * to the listener given to showDialog, so callers get the new value without reading preferences
 * themselves.
 */
package informer.novine.android.main.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import informer.novine.android.main.R;
import informer.novine.android.main.tools.SharedPrefs;

public class FontSizeDialog extends DialogFragment {

    private AppCompatSeekBar mSeekBar;
    private Button mButtonOk;
    private ImageView mIvSmall;
    private ImageView mIvLarge;
    private View mRootView;
    /**
     * Set only by showDialog and may be null; in that case dismiss() only saves the value.
     */
    private OnFontChangeListener mListenerOnFontChange;

    /**
     * Builds and shows the dialog in one call. The listener is kept only in a field, not in the
     * fragment arguments; the instance is retained, so the field survives a recreated activity.
     */
    public static void showDialog(FragmentManager fragmentManager, OnFontChangeListener onFontChangeListener) {
        FontSizeDialog fontSizeDialog = new FontSizeDialog();
        fontSizeDialog.mListenerOnFontChange = onFontChangeListener;
        fontSizeDialog.show(fragmentManager, "");
    }

    @Override
    public void onStart() {
        super.onStart();

        final Dialog dialog = getDialog();

        if (dialog != null) {
            // Runs after the dialog window exists and gives it full width and a height that fits
            // its content.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        final Dialog dialog = getDialog();

        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.dialog_font_size, container, false);

        return mRootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSeekBar = mRootView.findViewById(R.id.seekBar);
        mButtonOk = mRootView.findViewById(R.id.buttonOk);
        mIvSmall = mRootView.findViewById(R.id.imageViewSmall);
        mIvLarge = mRootView.findViewById(R.id.imageViewLarge);


        // consumes clicks on the root view so they do nothing
        mRootView.findViewById(R.id.rootView).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        mIvLarge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps up by one and stops at 4: progress 3 becomes 4, and another click leaves
                // it at 4.
                if (mSeekBar.getProgress() < 4) {
                    mSeekBar.setProgress(mSeekBar.getProgress() + 1);
                }
            }
        });
        mIvSmall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Steps down by one and stops at 0, mirroring the large icon.
                if (mSeekBar.getProgress() > 0) {
                    mSeekBar.setProgress(mSeekBar.getProgress() - 1);
                }
            }
        });

        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes through the overridden dismiss(), so the step is saved and reported.
                dismiss();
            }
        });

        // Runs each time the view is built, so the bar shows the stored step, including after the
        // retained instance gets a new view.
        mSeekBar.setProgress(SharedPrefs.getFontSizeOption(getContext()));

    }

    @Override
    public void dismiss() {
        // mSeekBar is null until onViewCreated has run; in that case nothing is saved or reported
        // and the dialog only closes.
        if (mSeekBar != null) {
            SharedPrefs.putFontSizeOption(getContext(), mSeekBar.getProgress());
            if (mListenerOnFontChange != null) {
                // Saving happens before the callback, so a listener that reads SharedPrefs already
                // sees the new step.
                mListenerOnFontChange.onFontChange(mSeekBar.getProgress());
            }
        }
        super.dismiss();
    }

    /**
     * Receives the seek bar progress that was just stored.
     */
    public interface OnFontChangeListener {
        void onFontChange(int value);
    }
}
