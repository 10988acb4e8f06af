/*
 * Base class for the app's activities. It sets up edge-to-edge drawing and builds the
 * dependency-injection roots on demand. The controller root is built on top of the activity root,
 * and both are cached for the life of this activity instance.
 */
package cubes.informer.rs.screens.common;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import cubes.informer.rs.common.di.ActivityCompositionRoot;
import cubes.informer.rs.common.di.AppCompositionRoot;
import cubes.informer.rs.common.di.ControllerCompositionRoot;

public class BaseActivity extends AppCompatActivity {

    private ActivityCompositionRoot mActivityCompositionRoot;
    private ControllerCompositionRoot mControllerCompositionRoot;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The screens draw behind the system bars and pad their bars with the insets (ViewUtils).
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
    }

    /**
     * Built on first call and cached, so this activity, its fragments and its dialogs share one.
     */
    public ActivityCompositionRoot getActivityCompositionRoot() {
        // The application root is fetched through AppCompositionRoot.getInstance, so every
        // activity's root wraps that same app-level object.
        if (mActivityCompositionRoot == null) {
            mActivityCompositionRoot = new ActivityCompositionRoot(this, AppCompositionRoot.getInstance(this));
        }
        return mActivityCompositionRoot;
    }

    /**
     * Built on first use from the activity root, so controllers built here share the activity's
     * dependencies.
     */
    protected ControllerCompositionRoot getCompositionRoot() {
        if (mControllerCompositionRoot == null) {
            mControllerCompositionRoot = new ControllerCompositionRoot(getActivityCompositionRoot());
        }
        return mControllerCompositionRoot;
    }
}
