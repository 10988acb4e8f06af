/*
 * Holds the single news item of the news-of-the-day card. bind passes it to the view's
 * one-argument bind, and sameItem matches another item of this type by news id.
 */
package cubes.informer.rs.screens.news_home.view.rv_items.news_otd;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.RvItem;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class NewsOTDRvItem implements RvItem<RvListener> {
    private final NewsListItem mData;

    public NewsOTDRvItem(NewsListItem data) {
        mData = data;
    }

    @Override
    public void bind(@NonNull RvItemView<? extends ViewBinding, RvListener> view) {
        view.bind(mData);
    }

    @Override
    public boolean sameItem(@NonNull RvItem<RvListener> item) {
        // Any other RvItem type returns false, so this card is never matched with a horizontal or
        // editor's-choice card that carries the same news.
        return item instanceof NewsOTDRvItem
                && ((NewsOTDRvItem) item).mData.id() == mData.id();
    }

    @Override
    public int getLayout() {
        return R.layout.rv_home_news_of_the_day;
    }
}
