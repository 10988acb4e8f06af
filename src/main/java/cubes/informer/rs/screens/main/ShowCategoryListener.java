/*
 * Callback that takes a chosen Category so it can be displayed.
 */
package cubes.informer.rs.screens.main;

import cubes.informer.rs.domain.model.Category;

public interface ShowCategoryListener {
    void showCategory(Category category);
}
