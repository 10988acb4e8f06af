/*
 * Callback that receives an id whose fuller listing should be opened.
 */
package cubes.informer.rs.screens.main.home;

public interface ShowMoreListener {
    void showMore(int categoryId);
}
