/*
 * Gives fragments one controller composition root each, built on the host activity's composition
 * root. It is created on first request and reused after that.
 */
package cubes.informer.rs.screens.common;

import androidx.fragment.app.Fragment;

import cubes.informer.rs.common.di.ActivityCompositionRoot;
import cubes.informer.rs.common.di.ControllerCompositionRoot;

public class BaseFragment extends Fragment {

    private ControllerCompositionRoot mControllerCompositionRoot;

    protected ControllerCompositionRoot getCompositionRoot() {
        // requireActivity throws if the fragment is not attached, and the host activity must be a
        // BaseActivity or the cast fails.
        ActivityCompositionRoot activityCompositionRoot = (
                (BaseActivity)
                        requireActivity()
        ).getActivityCompositionRoot();

        if (mControllerCompositionRoot == null) {
            mControllerCompositionRoot = new ControllerCompositionRoot(activityCompositionRoot);
        }
        return mControllerCompositionRoot;
    }
}
