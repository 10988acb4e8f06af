/*
 * Turns news items into the rows a RecyclerView shows, using one of four layouts fixed at
 * construction time: latest news, tag, subcategory or plain category. Each full load builds a
 * fresh row list, diffs it against the current mList, swaps it in and dispatches the changes.
 * Later pages are appended in place with a range insert instead. Most layouts place ad rows at
 * fixed news positions and group news two per row, with a null second item when the count is odd.
 */
package cubes.informer.rs.screens.news_list_category.view;

import androidx.recyclerview.widget.DiffUtil;

import cubes.informer.rs.common.tools.Tools;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.ads.AdPosition;
import cubes.informer.rs.screens.ads.GoogleAdsManager;
import cubes.informer.rs.screens.common.rv.BaseRvAdapter;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.RvItem;
import cubes.informer.rs.screens.common.rv.common_items.AdRvItem;
import cubes.informer.rs.screens.news_home.view.rv_items.horizontal.HorizontalRvItem;
import cubes.informer.rs.screens.news_home.view.rv_items.section.HomeSectionFirstNewsRvItem;
import cubes.informer.rs.screens.news_list_category.view.rv.TwoNewsRvItem;
import cubes.informer.rs.screens.news_list_category.view.rv.latest.LatestNewsRvItem;
import cubes.informer.rs.screens.news_list_category.view.rv.live_tv.LiveTvRvItem;
import cubes.informer.rs.screens.news_list_category.view.rv.live_tv.WebChromeClientCustom;
import cubes.informer.rs.screens.news_list_category.view.rv.tag.TagTitleRvItem;
import cubes.informer.rs.screens.news_list_category.view.rv.title.TitleRvItem;

import java.util.ArrayList;
import java.util.List;

public class RvAdapterCategoryNewsList extends BaseRvAdapter {

    private final boolean mIsLatestNews;
    private final boolean mIsTagNews;
    private final boolean mIsSubcategory;
    private final boolean mIsLiveTvCategory;

    public RvAdapterCategoryNewsList(RvListener rvListener,
                                     GoogleAdsManager adsManager,
                                     boolean isLatestNews,
                                     boolean isTagNews,
                                     boolean isSubcategory,
                                     WebChromeClientCustom webChromeClientCustom,
                                     boolean isLiveTvCategory) {
        super(rvListener, adsManager, webChromeClientCustom);
        mIsLatestNews = isLatestNews;
        mIsTagNews = isTagNews;
        mIsSubcategory = isSubcategory;
        mIsLiveTvCategory = isLiveTvCategory;
    }

    /**
     * An empty list returns at once and leaves the previous rows on screen. The checks run in
     * order, so a list flagged as both latest and tag gets the latest layout.
     */
    public void setData(List<NewsListItem> newsList, String title, String color) {

        if(newsList.isEmpty())
            return;

        // latest news
        if(mIsLatestNews) {
            setLatestData(newsList);
            return;
        }

        // tag
        if(mIsTagNews) {
            setTagData(newsList, title);
            return;
        }

        // subcategory
        if(mIsSubcategory) {
            setSubcategoryData(newsList, title, color);
            return;
        }

        // category
        setDataList(newsList, title, color);
    }

    /**
     * Rows are the title, an optional live TV row, the first news as a lead row, then pairs. The
     * lead reads newsList.get(0), which the empty check in setData guarantees.
     */
    private void setSubcategoryData(List<NewsListItem> newsList, String title, String color) {
        final List<RvItem<RvListener>> list = new ArrayList<>();

        list.add(new TitleRvItem(title, color));

        if(mIsLiveTvCategory) {
            list.add(new LiveTvRvItem());
        }

        list.add(new HomeSectionFirstNewsRvItem(newsList.get(0), true, true));

        // Pairs follow the lead for two or more news. With 5 news you get the lead plus pairs (1,2)
        // and (3,4).
        if(newsList.size() > 1) {
            for (int newsIndex = 1; newsIndex < newsList.size(); newsIndex+=2 ) {
                NewsListItem newsListItem1 = newsList.get(newsIndex);
                NewsListItem newsListItem2 = newsIndex + 1 < newsList.size() ? newsList.get(newsIndex + 1) : null;
                list.add(new TwoNewsRvItem(newsListItem1, newsListItem2));
            }
        }

        // The diff has to be taken against the old mList before it is replaced, and updates are
        // dispatched after the swap so the adapter already holds the new rows when notified.
        DiffUtil.DiffResult diffResult = calculateDiff(mList, list);
        mList = list;
        diffResult.dispatchUpdatesTo(this);
    }

    private void setTagData(List<NewsListItem> newsList, String tag) {
        List<RvItem<RvListener>> list = new ArrayList<>();
        list.add(new TagTitleRvItem(tag));
        list.add(new AdRvItem(AdPosition.Top));
        // newsIndex steps by two, so an ad goes before the pair starting at 6, 12, 18 or 24. With
        // 8 news the rows are title, top ad, (0,1), (2,3), (4,5), P1 ad, (6,7).
        for (int newsIndex = 0; newsIndex < newsList.size(); newsIndex+=2 ) {

            if(newsIndex == 6)
                list.add(new AdRvItem(AdPosition.P1));

            if(newsIndex == 12)
                list.add(new AdRvItem(AdPosition.P2));

            if(newsIndex == 18)
                list.add(new AdRvItem(AdPosition.P3));

            if(newsIndex == 24)
                list.add(new AdRvItem(AdPosition.P4));

            NewsListItem newsListItem1 = newsList.get(newsIndex);
            NewsListItem newsListItem2 = newsIndex + 1 < newsList.size() ? newsList.get(newsIndex + 1) : null;
            // This path runs only when mIsTagNews is set, so the third argument is always false
            // here.
            list.add(new TwoNewsRvItem(newsListItem1, newsListItem2, !mIsTagNews));
        }

        DiffUtil.DiffResult diffResult = calculateDiff(mList, list);
        mList = list;
        Tools.log("setData, count: " + mList.size());
        diffResult.dispatchUpdatesTo(this);
    }

    private void setLatestData(List<NewsListItem> newsList) {
        List<RvItem<RvListener>> list = new ArrayList<>();
        list.add(new TitleRvItem("najnovije vesti", "#E6272A"));
        list.add(new AdRvItem(AdPosition.Top));
        list.add(new LiveTvRvItem());
        // One row per news after a fixed title, top ad and live TV row, with ads before news 3, 6,
        // 9, 12 and 15. For 5 news: title, top ad, live TV, news 0 to 2, P1 ad, news 3 and 4.
        for (int i = 0; i < newsList.size(); i++ ) {

            if(i == 3)
                list.add(new AdRvItem(AdPosition.P1));

            if(i == 6)
                list.add(new AdRvItem(AdPosition.P2));

            if(i == 9)
                list.add(new AdRvItem(AdPosition.P3));

            if(i == 12)
                list.add(new AdRvItem(AdPosition.P4));

            if(i == 15)
                list.add(new AdRvItem(AdPosition.P5));

            list.add(new LatestNewsRvItem(newsList.get(i)));
        }
        DiffUtil.DiffResult diffResult = calculateDiff(mList, list);
        mList = list;
        Tools.log("setData, count: " + mList.size());
        diffResult.dispatchUpdatesTo(this);
    }

    private void setDataList(List<NewsListItem> newsList, String title, String color) {

        final List<RvItem<RvListener>> list = new ArrayList<>();

        // A live TV category uses the subcategory layout instead, so it gets a live TV row but no
        // horizontal lead or top ad.
        if(mIsLiveTvCategory) {
            setSubcategoryData(newsList, title, color);
            return;
        }

        // category
        list.add(new TitleRvItem(title + " - Top pri\u010de", color));
        // The first news gets its own horizontal row, so pairs start at index 1.
        list.add(new HorizontalRvItem(newsList.get(0), false));
        list.add(new AdRvItem(AdPosition.Top));

        for (int newsIndex = 1; newsIndex < newsList.size(); newsIndex+=2 ) {

            // Pairs start at odd indices, so the ad checks use 7, 13 and 19, each after three
            // pairs; no ads follow P3.
            if(newsIndex == 7)
                list.add(new AdRvItem(AdPosition.P1));

            if(newsIndex == 13)
                list.add(new AdRvItem(AdPosition.P2));

            if(newsIndex == 19)
                list.add(new AdRvItem(AdPosition.P3));

            NewsListItem newsListItem1 = newsList.get(newsIndex);
            NewsListItem newsListItem2 = newsIndex + 1 < newsList.size() ? newsList.get(newsIndex + 1) : null;
            list.add(new TwoNewsRvItem(newsListItem1, newsListItem2));
        }

        final DiffUtil.DiffResult diffResult = calculateDiff(mList, list);
        mList = list;
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Appends a following page without diffing: pairs start at index 0, with a P4 ad before the
     * pair at 4 and a P5 ad before the pair at 10. For 6 news the new rows are (0,1), (2,3), P4
     * ad, (4,5).
     */
    public void addNewPageWithAds(List<NewsListItem> list) {
        final List<RvItem<RvListener>> newList = new ArrayList<>();

        for (int newsIndex = 0; newsIndex < list.size(); newsIndex+=2 ) {

            if(newsIndex == 4)
                newList.add(new AdRvItem(AdPosition.P4));

            if(newsIndex == 10)
                newList.add(new AdRvItem(AdPosition.P5));

            NewsListItem newsListItem1 = list.get(newsIndex);
            NewsListItem newsListItem2 = newsIndex + 1 < list.size() ? list.get(newsIndex + 1) : null;
            newList.add(new TwoNewsRvItem(newsListItem1, newsListItem2, !mIsTagNews));
        }

        // insertStart is the old row count, so the new rows are reported right after the existing
        // ones; an empty page reports a zero-length range.
        final int insertStart = mList.size();
        mList.addAll(newList);
        notifyItemRangeInserted(insertStart, newList.size());
    }

}
