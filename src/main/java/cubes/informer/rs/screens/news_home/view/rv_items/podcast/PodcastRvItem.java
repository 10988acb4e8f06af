/*
 * Holds a pair of podcast news items, the second possibly null. bind passes both to the row view,
 * and sameItem decides by news ids whether another row shows the same pair.
 */
package cubes.informer.rs.screens.news_home.view.rv_items.podcast;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.RvItem;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class PodcastRvItem implements RvItem<RvListener> {

    private final NewsListItem mNews1;
    private final NewsListItem mNews2;

    public PodcastRvItem(NewsListItem news1, NewsListItem news2) {
        mNews1 = news1;
        mNews2 = news2;
    }

    @Override
    public void bind(@NonNull RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mNews1, mNews2);
    }

    @Override
    public boolean sameItem(@NonNull RvItem<RvListener> item) {
        if (item instanceof PodcastRvItem) {
            PodcastRvItem podcastRvItem = (PodcastRvItem) item;

            // With a second item, both ids must match and the other row must also have a second
            // item. Without one, only news1 ids are compared: this (5, null) against (5, 9)
            // returns true, while this (5, 9) against (5, null) returns false.
            if (mNews2 != null) {
                return podcastRvItem.mNews1.id() == mNews1.id()
                        && podcastRvItem.mNews2 != null
                        && podcastRvItem.mNews2.id() == mNews2.id();
            } else {
                if (podcastRvItem.mNews1.id() == mNews1.id()) {
                    return true;
                }
            }
        }

        // Reached for any item that is not a PodcastRvItem, and when a one-item row's news1 id
        // differs.
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_podcast_news_item;
    }
}
