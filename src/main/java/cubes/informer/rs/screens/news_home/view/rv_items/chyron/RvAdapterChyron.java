/*
 * Turns a list of news into ticker rows and hands them to the base adapter together with a
 * computed diff, so that only the rows that changed are redrawn.
 */
package cubes.informer.rs.screens.news_home.view.rv_items.chyron;

import androidx.recyclerview.widget.DiffUtil;

import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.common.rv.BaseRvAdapter;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.RvItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Ticker rows: one ChyronRvItem per news, so a row's adapter position is its index in the list.
 */
public class RvAdapterChyron extends BaseRvAdapter {

    public RvAdapterChyron(RvListener listener) {
        super(listener);
    }

    public void setData(List<NewsListItem> data) {
        List<RvItem<RvListener>> list = new ArrayList<>();
        // An empty data list gives an empty row list, and the diff then removes every old row.
        data.stream().map(ChyronRvItem::new).forEach(list::add);

        // The diff is computed against the old list before mList is replaced, and dispatched
        // afterwards so the adapter reads the new items.
        DiffUtil.DiffResult diffResult = calculateDiff(mList, list);
        mList = list;
        diffResult.dispatchUpdatesTo(this);
    }
}
