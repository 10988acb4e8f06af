/*
 * Builds the flat list of RecyclerView rows for the home screen from a HomeNews snapshot and swaps
 * it in with a DiffUtil diff. setData first refills a stack of ad positions. It then appends the
 * fixed sections in order (chyron, slider, top stories, podcast, editor's choice, news of the
 * day), followed by each non-empty category section. Every section except the chyron ends with an
 * ad row while positions remain. Diffing and view binding go through BaseRvAdapter and the RvItem
 * classes.
 */
package cubes.informer.rs.screens.news_home.view;

import androidx.recyclerview.widget.DiffUtil;

import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.ads.AdPosition;
import cubes.informer.rs.screens.ads.GoogleAdsManager;
import cubes.informer.rs.screens.common.rv.BaseRvAdapter;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.RvItem;
import cubes.informer.rs.screens.common.rv.common_items.AdRvItem;
import cubes.informer.rs.screens.common.rv.common_items.NewsRvItem;
import cubes.informer.rs.screens.news_home.domain.model.HomeNews;
import cubes.informer.rs.screens.news_home.view.rv_items.chyron.ChyronSectionRvItem;
import cubes.informer.rs.screens.news_home.view.rv_items.editors_choice.EditorsChoiceRvItem;
import cubes.informer.rs.screens.news_home.view.rv_items.horizontal.HorizontalRvItem;
import cubes.informer.rs.screens.news_home.view.rv_items.news_otd.NewsOTDRvItem;
import cubes.informer.rs.screens.news_home.view.rv_items.podcast.PodcastRvItem;
import cubes.informer.rs.screens.news_home.view.rv_items.section.HomeSectionFirstNewsRvItem;
import cubes.informer.rs.screens.news_home.view.rv_items.section.HomeSectionTitleRvItem;
import cubes.informer.rs.screens.news_home.view.rv_items.top_stories.BigNewsRvItem;
import cubes.informer.rs.screens.news_home.view.rv_items.top_stories.TopStoriesRvItem;
import cubes.informer.rs.screens.news_list_category.view.rv.title.TitleRvItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Stack;

public class RvAdapterHomeNews extends BaseRvAdapter {

    public RvAdapterHomeNews(RvListener listener, GoogleAdsManager googleAdsManager) {
        super(listener, googleAdsManager);
    }

    /**
     * Ad positions still available during the current setData pass; it is refilled at the start of
     * each pass, so every rebuild uses the same sequence.
     */
    private final Stack<AdPosition> mHomeAdsStack = new Stack<>();

    private void setAllAdPosition() {
        mHomeAdsStack.clear();
        // Reversing before pushing makes the stack pop positions in the order listAds returns
        // them; for example, [A, B, C] is pushed as C, B, A, so A pops first.
        List<AdPosition> allAds = new ArrayList<>(AdPosition.listAds());
        Collections.reverse(allAds);

        for (AdPosition adPosition : allAds){
            mHomeAdsStack.push(adPosition);
        }
    }

    private void addAd(List<RvItem<RvListener>> list) {
        // Once every position is used, later sections get no ad row, and pop is never called on an
        // empty stack, which would throw.
        if (mHomeAdsStack.empty()) return;

        list.add(new AdRvItem(mHomeAdsStack.pop()));
    }

    public void setData(HomeNews data) {
        //init stack
        setAllAdPosition();

        List<RvItem<RvListener>> list = new ArrayList<>();

        //RVChyron
        if (!data.chyron().isEmpty()){
            list.add(new ChyronSectionRvItem(data.chyron()));
        }

        //Feed Slider
        if (!data.slider().isEmpty()) {
            list.add(new TitleRvItem("Izdvajamo", "#E6272A"));

            // The first slider item gets a single horizontal row; the rest follow in pairs.
            list.add(new HorizontalRvItem(data.slider().get(0), true));

            // Pairs start at index 1 and step by 2, and an even size leaves the last pair with a
            // null right side; for example, 4 items give row 0, then pairs (1,2) and (3,null).
            for (int i = 1; i < data.slider().size(); i = i + 2) {
                NewsListItem left = data.slider().get(i);

                NewsListItem right = null;
                if (i + 1 < data.slider().size()) {
                    right = data.slider().get(i + 1);
                }

                list.add(new TopStoriesRvItem(left, right));
            }

            addAd(list);
        }

        //top stories
        if (!data.topStories().isEmpty()) {
            list.add(new TitleRvItem("top priče", "#E6272A"));

            List<NewsListItem> topStories = data.topStories();

            // Index 0 becomes the big row, and the rest are paired as in the slider; a single
            // story yields no pair rows.
            list.add(new BigNewsRvItem(topStories.get(0)));

            if (topStories.size() > 1) {

                for (int i = 1; i < data.topStories().size(); i = i + 2) {
                    NewsListItem left = data.topStories().get(i);

                    NewsListItem right = null;
                    if (i + 1 < data.topStories().size()) {
                        right = data.topStories().get(i + 1);
                    }

                    list.add(new TopStoriesRvItem(left, right));
                }
            }

            addAd(list);
        }

        //podcast
        if (!data.podcast().isEmpty()){
            list.add(new TitleRvItem("video", "#E6272A"));

            // The podcast lead row passes false for both flags, while category sections pass true
            // first.
            list.add(new HomeSectionFirstNewsRvItem(data.podcast().get(0), false, false));

            for (int i = 1; i < data.podcast().size(); i = i + 2) {

                NewsListItem left = data.podcast().get(i);
                NewsListItem right = null;

                if (i + 1 < data.podcast().size()) {
                    right = data.podcast().get(i + 1);
                }

                list.add(new PodcastRvItem(left, right));
            }

            addAd(list);
        }

        //Editors Choice
        if (!data.editorsChoice().isEmpty()) {
            list.add(new TitleRvItem("izbor urednika", "#E6272A"));

            for (int i = 0; i < data.editorsChoice().size(); i++) {
                // Editor's choice rows carry a 1-based rank, so the item at index 0 gets 1.
                list.add(new EditorsChoiceRvItem(data.editorsChoice().get(i), i + 1));
            }

            addAd(list);
        }

//        Vest dana
        if (!data.newsOfTheDay().isEmpty()){
            list.add(new TitleRvItem("vest dana", "#E6272A"));

            // Only the first news-of-the-day item is shown; any others are not used.
            list.add(new NewsOTDRvItem(data.newsOfTheDay().get(0)));

            addAd(list);
        }

        List<HomeNews.Section> sections = data.sections();

        for (int i = 0; i < sections.size(); i++) {

            HomeNews.Section section = sections.get(i);

            // Sections with no items are skipped entirely, so they add neither a title nor an ad
            // and use up no ad position.
            if (!section.data().isEmpty()) {
                addSection(list, section);
            }
        }

        // The diff is computed against the previous list before it is replaced, and updates are
        // dispatched after mList is swapped, so rows rebound on notification read the new list.
        DiffUtil.DiffResult result = calculateDiff(mList, list);
        mList = list;
        result.dispatchUpdatesTo(this);
    }

    private void addSection(List<RvItem<RvListener>> list, HomeNews.Section section) {
        list.add(new HomeSectionTitleRvItem(section));
        // Layout: first item large; with more than 2 items, items 1 and 2 as a pair and the rest
        // as news rows (e.g. 5 items give pair (1,2) and rows for 3 and 4); otherwise
        // everything after the first as news rows.
        list.add(new HomeSectionFirstNewsRvItem(section.data().get(0), true, false));
        if (section.data().size() > 2) {
            list.add(new TopStoriesRvItem(section.data().get(1), section.data().get(2)));

            section.data().stream()
                    .skip(3)
                    .map(NewsRvItem::new)
                    .forEach(list::add);
        } else {
            section.data().stream()
                    .skip(1)
                    .map(NewsRvItem::new)
                    .forEach(list::add);
        }

        // Each category section takes the next remaining ad position, if there is one.
        addAd(list);
    }
}
