/*
 * Turns search results into list rows. setData wraps each news item as a NewsRvItem, diffs the new
 * rows against the current ones and publishes only the changes.
 */
package cubes.informer.rs.screens.main.search;

import androidx.recyclerview.widget.DiffUtil;

import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.rv.BaseRvAdapter;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.RvItem;
import cubes.informer.rs.screens.common.rv.common_items.NewsRvItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterSearchResultsNewsList extends BaseRvAdapter {
    public RvAdapterSearchResultsNewsList(RvListener listener) {
        super(listener);
    }

    public void setData(List<NewsListItem> data) {
        List<RvItem<RvListener>> newList = new ArrayList<>();
        data.stream()
                .map(NewsRvItem::new)
                .forEach(rvItem -> newList.add(rvItem));
        DiffUtil.DiffResult diffResult = calculateDiff(mList, newList);
        // The list is swapped before dispatching, because the notify calls that follow make the
        // RecyclerView read items back from this adapter.
        mList = newList;
        diffResult.dispatchUpdatesTo(this);
    }
}
