/*
 * Gives dialog fragments the same lazily created, per-instance controller composition root that
 * fragments get. It is built from the hosting BaseActivity's root on first request and cached
 * after that.
 */
package cubes.informer.rs.screens.common.dialogs;

import androidx.fragment.app.DialogFragment;

import cubes.informer.rs.common.di.ActivityCompositionRoot;
import cubes.informer.rs.common.di.ControllerCompositionRoot;
import cubes.informer.rs.screens.common.BaseActivity;

public class BaseDialog extends DialogFragment {

    private ControllerCompositionRoot mControllerCompositionRoot;

    protected ControllerCompositionRoot getCompositionRoot() {
        // Throws if the dialog is not attached. The host must be a BaseActivity.
        ActivityCompositionRoot activityCompositionRoot = (
                (BaseActivity)
                        requireActivity()
        ).getActivityCompositionRoot();

        // Built once; later calls return the same instance.
        if (mControllerCompositionRoot == null) {
            mControllerCompositionRoot = new ControllerCompositionRoot(activityCompositionRoot);
        }
        return mControllerCompositionRoot;
    }
}
