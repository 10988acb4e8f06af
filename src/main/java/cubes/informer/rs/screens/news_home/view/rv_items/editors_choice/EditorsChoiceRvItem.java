/*
 * Holds one news item and its position for an editor's-choice row. bind forwards both to the row
 * view's two-argument bind, and getLayout names the row layout. sameItem treats two rows as the
 * same when both are of this type and carry news with equal ids.
 */
package cubes.informer.rs.screens.news_home.view.rv_items.editors_choice;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.RvItem;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class EditorsChoiceRvItem implements RvItem<RvListener> {
    private final NewsListItem mNews1;
    private final int mNewsPosition;

    public EditorsChoiceRvItem(NewsListItem news1, int newsPosition) {
        mNews1 = news1;
        mNewsPosition = newsPosition;
    }

    @Override
    public void bind(@NonNull RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mNews1, mNewsPosition);
    }

    @Override
    public boolean sameItem(@NonNull RvItem<RvListener> item) {
        // Only ids are compared, so a changed title or image under the same id still counts as the
        // same item.
        return item instanceof EditorsChoiceRvItem
                && ((EditorsChoiceRvItem) item).mNews1.id() == mNews1.id();
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_editors_choice_item;
    }
}
