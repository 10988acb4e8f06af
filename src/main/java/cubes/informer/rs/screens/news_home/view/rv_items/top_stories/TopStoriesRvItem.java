/*
 * Pairs up to two NewsListItems for one top-stories row, the second possibly null, and passes both
 * to the view on bind. sameItem compares the rows by news ids, and getLayout names the two-news
 * layout.
 */
package cubes.informer.rs.screens.news_home.view.rv_items.top_stories;

import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.RvItem;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class TopStoriesRvItem implements RvItem<RvListener> {

    private final NewsListItem mNews1, mNews2;

    public TopStoriesRvItem(NewsListItem news1, NewsListItem news2) {
        this.mNews1 = news1;
        this.mNews2 = news2;
    }

    @Override
    public void bind(RvItemView<? extends ViewBinding, RvListener> itemView) {
        itemView.bind(mNews1, mNews2);
    }

    @Override
    public boolean sameItem(RvItem<RvListener> rvData) {
        if (rvData instanceof TopStoriesRvItem) {
            TopStoriesRvItem other = (TopStoriesRvItem) rvData;
            // With a second item, both ids must match and the other row must also have a second
            // item. With none, only the first id is compared: for example, this row with ids 5 and
            // null matches another row with ids 5 and 8.
            if (mNews2 != null)
                return other.mNews1.id() == mNews1.id() && other.mNews2 != null && other.mNews2.id() == mNews2.id();
            else
                return other.mNews1.id() == mNews1.id();
        }
        // Any row of another type is never the same item.
        return false;
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_top_stories_two_news;
    }

}
