/*
 * Holds the rows of news lists and creates, binds and counts them for RecyclerView. Each row's
 * item supplies its layout id as the view type, RvItemViews turns that id into a row view, and the
 * view gets the shared listener once at creation. The page methods turn a page of news into row
 * items and append them with a range-insert notification, while showLoadingNewPage and
 * hideLoadingNewPage add and remove loading rows at the end. Call hideLoadingNewPage before
 * appending a page, or the new rows land after the loading row. Ads load only when a
 * GoogleAdsManager was given.
 */
package cubes.informer.rs.screens.common.rv;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.ads.GoogleAdsManager;
import cubes.informer.rs.screens.common.rv.base_items.RvItem;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;
import cubes.informer.rs.screens.common.rv.base_items.RvItemViews;
import cubes.informer.rs.screens.common.rv.common_items.AdRvItem;
import cubes.informer.rs.screens.common.rv.common_items.LoadingRvItem;
import cubes.informer.rs.screens.common.rv.common_items.NewsRvItem;
import cubes.informer.rs.screens.news_list_category.view.rv.TwoNewsRvItem;
import cubes.informer.rs.screens.news_list_category.view.rv.latest.LatestNewsRvItem;
import cubes.informer.rs.screens.news_list_category.view.rv.live_tv.WebChromeClientCustom;

import java.util.ArrayList;
import java.util.List;

/**
 * The view type of each row is its item's layout, and RvItemViews builds the matching row view.
 * Subclasses fill mList. Ad rows are loaded only when an ads manager is given.
 */
public class BaseRvAdapter extends RecyclerView.Adapter<BaseRvAdapter.ViewHolder> {

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public RvItemView<? extends ViewBinding, RvListener> view;

        public ViewHolder(RvItemView<? extends ViewBinding, RvListener> view) {
            super(view.getRootView());
            this.view = view;
        }
    }

    /**
     * Protected so subclasses can fill or replace the rows; after changing it directly they must
     * notify the adapter themselves.
     */
    protected List<RvItem<RvListener>> mList = new ArrayList<>();

    private final RvListener mListener;
    /**
     * Null when either of the shorter constructors is used, which turns off ad loading in
     * onBindViewHolder.
     */
    private final GoogleAdsManager mGoogleAdsManager;
    private final WebChromeClientCustom mWebChromeClientCustom;

    public BaseRvAdapter(RvListener listener) {
        this(listener, null, null);
    }

    public BaseRvAdapter(RvListener listener, GoogleAdsManager googleAdsManager) {
        this(listener, googleAdsManager, null);
    }

    public BaseRvAdapter(RvListener listener, GoogleAdsManager googleAdsManager, WebChromeClientCustom webChromeClientCustom) {
        mListener = listener;
        mGoogleAdsManager = googleAdsManager;
        mWebChromeClientCustom = webChromeClientCustom;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is the layout id returned by getItemViewType, and mWebChromeClientCustom may be
        // null.
        RvItemView<? extends ViewBinding, RvListener> view = RvItemViews.getRvItemView(viewType, parent, mWebChromeClientCustom);
        // Row views call their listener without a check, so every view gets it here.
        view.registerListener(mListener);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RvItem<RvListener> item = mList.get(position);
        item.bind(holder.view);
        if (item instanceof AdRvItem && mGoogleAdsManager != null) {
            // The ad row's root must be a FrameLayout for this cast; the ad loads on every bind,
            // including rebinds of recycled rows.
            mGoogleAdsManager.loadAd((FrameLayout) holder.itemView, ((AdRvItem) item).mAdPosition, null);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return mList.get(position).getLayout();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Only computes the diff: the caller must replace mList and then call dispatchUpdatesTo. No
     * payload callback is given, so a changed row is always fully rebound.
     */
    protected DiffUtil.DiffResult calculateDiff(List<RvItem<RvListener>> oldList, List<RvItem<RvListener>> newList) {
        return DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldList.size();
            }

            @Override
            public int getNewListSize() {
                return newList.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return oldList.get(oldItemPosition).sameItem(newList.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return oldList.get(oldItemPosition).sameContent(newList.get(newItemPosition));
            }
        });
    }

    /**
     * Appends one loading row at the end of the list.
     */
    public void showLoadingNewPage() {
        mList.add(new LoadingRvItem());
        // Appended last, so its index is size minus one; for example, 10 rows become 11 and
        // position 10 is inserted.
        notifyItemInserted(mList.size() - 1);
    }

    public void hideLoadingNewPage() {
        // Scanning from the end means a removal never shifts rows not yet checked, and every
        // loading row is removed, not just one; for example, rows N, L, L remove index 2 and then
        // 1.
        for (int i = mList.size() - 1; i >= 0; i--) {
            if (mList.get(i) instanceof LoadingRvItem) {
                mList.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * Appends the page as two-card rows; the last row's second slot is null for an odd count.
     * Tag lists hide the category labels.
     */
    public void addNewPage(List<NewsListItem> list, boolean isTag) {
        final List<RvItem<RvListener>> newList = new ArrayList<>();
        // Steps two at a time; for example, 5 items give rows (0,1), (2,3) and (4, null), so 3
        // rows in all.
        for (int newsIndex = 0; newsIndex < list.size(); newsIndex += 2) {
            NewsListItem newsListItem1 = list.get(newsIndex);
            NewsListItem newsListItem2 = newsIndex + 1 < list.size() ? list.get(newsIndex + 1) : null;
            // The third argument is the negated isTag flag, so category labels are shown only when
            // the page is not a tag list.
            newList.add(new TwoNewsRvItem(newsListItem1, newsListItem2, !isTag));
        }
        addRows(newList);
    }

    public void addNewLatestPage(List<NewsListItem> list) {
        final List<RvItem<RvListener>> newList = new ArrayList<>();
        for (NewsListItem newsListItem : list) {
            newList.add(new LatestNewsRvItem(newsListItem));
        }
        addRows(newList);
    }

    public void addNewSearchPage(List<NewsListItem> list) {
        final List<RvItem<RvListener>> newList = new ArrayList<>();
        for (NewsListItem newsListItem : list) {
            newList.add(new NewsRvItem(newsListItem));
        }
        addRows(newList);
    }

    private void addRows(List<RvItem<RvListener>> newList) {
        // The start index is taken before addAll; for example, with 10 rows and 3 new ones, the
        // range 10 to 12 is notified, and an empty page notifies a range of 0.
        final int insertStart = mList.size();
        mList.addAll(newList);
        notifyItemRangeInserted(insertStart, newList.size());
    }
}
