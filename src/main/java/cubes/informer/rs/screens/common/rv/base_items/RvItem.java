/*
 * Contract for one list row: its layout id, identity and content checks, and binding into a row
 * view.
 */
package cubes.informer.rs.screens.common.rv.base_items;

import androidx.viewbinding.ViewBinding;

public interface RvItem<Listener> {

    int getLayout();
    boolean sameItem(RvItem<Listener> other);
    /**
     * Returns true unless overridden, so two items that match by identity count as unchanged.
     */
    default boolean sameContent(RvItem<Listener> other) {return true;}
    void bind(RvItemView<? extends ViewBinding, Listener> itemView);
}
