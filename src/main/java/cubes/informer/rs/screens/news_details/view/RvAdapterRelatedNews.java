/*
 * Turns a list of related news into recycler rows and swaps them into the base adapter's list.
 * DiffUtil works out which rows changed, and only those changes are sent on.
 */
package cubes.informer.rs.screens.news_details.view;

import androidx.recyclerview.widget.DiffUtil;

import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.rv.BaseRvAdapter;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.RvItem;
import cubes.informer.rs.screens.common.rv.common_items.NewsRvItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterRelatedNews extends BaseRvAdapter {

    public RvAdapterRelatedNews(RvListener listener) {
        super(listener);
    }

    public void setData(List<NewsListItem> data) {
        // An empty input returns early, so the rows already on screen stay instead of being
        // cleared.
        if (data.isEmpty()) return;

        List<RvItem<RvListener>> bindItems = new ArrayList<>();
        data.stream().map(NewsRvItem::new).forEach(bindItems::add);

        // The diff is computed against the old mList before it is replaced. It is sent only after
        // the swap, so the adapter already holds the new list when the updates arrive.
        DiffUtil.DiffResult diffResult = calculateDiff(mList, bindItems);
        mList = bindItems;
        diffResult.dispatchUpdatesTo(this);
    }

}
