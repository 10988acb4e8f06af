/*
 * Minimal view contract: exposes the root Android view to show.
 */
package cubes.informer.rs.screens.common.views;

import android.view.View;

public interface ViewMvc {

    View getRootView();
}
