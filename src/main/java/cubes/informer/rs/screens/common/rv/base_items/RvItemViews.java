/*
 * Maps a row layout id to the row view class for that layout. The factory inflates the layout and
 * wraps the result in the matching generated view binding and row view. The eighteen supported ids
 * cover home screen rows, category and latest news rows, titles, ads, loading and live TV. An id
 * outside this set throws instead of returning a default view.
 */
package cubes.informer.rs.screens.common.rv.base_items;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import cubes.informer.rs.R;
import cubes.informer.rs.databinding.RvAdItemBinding;
import cubes.informer.rs.databinding.RvChyronItemBinding;
import cubes.informer.rs.databinding.RvChyronSectionItemBinding;
import cubes.informer.rs.databinding.RvHomeEditorsChoiceItemBinding;
import cubes.informer.rs.databinding.RvHomeHorizontalNewsItemBinding;
import cubes.informer.rs.databinding.RvHomeNewsOfTheDayBinding;
import cubes.informer.rs.databinding.RvHomePodcastNewsItemBinding;
import cubes.informer.rs.databinding.RvHomeSectionFirstItemBinding;
import cubes.informer.rs.databinding.RvHomeSectionTitleItemBinding;
import cubes.informer.rs.databinding.RvHomeTopStoriesTwoNewsBinding;
import cubes.informer.rs.databinding.RvLiveTvItemBinding;
import cubes.informer.rs.databinding.RvNewsBigItemBinding;
import cubes.informer.rs.databinding.RvNewsLatestItemBinding;
import cubes.informer.rs.databinding.RvNewsListItemBinding;
import cubes.informer.rs.databinding.RvNewsLoadingItemBinding;
import cubes.informer.rs.databinding.RvNewsTwoItemBinding;
import cubes.informer.rs.databinding.RvTagTitleItemBinding;
import cubes.informer.rs.databinding.RvTitleItemBinding;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.common_items.AdItemView;
import cubes.informer.rs.screens.common.rv.common_items.LoadingItemView;
import cubes.informer.rs.screens.common.rv.common_items.NewsItemView;
import cubes.informer.rs.screens.news_home.view.rv_items.chyron.ChyronItemView;
import cubes.informer.rs.screens.news_home.view.rv_items.chyron.ChyronSectionItemView;
import cubes.informer.rs.screens.news_home.view.rv_items.editors_choice.EditorsChoiceItemView;
import cubes.informer.rs.screens.news_home.view.rv_items.horizontal.HorizontalItemView;
import cubes.informer.rs.screens.news_home.view.rv_items.news_otd.NewsOTDItemView;
import cubes.informer.rs.screens.news_home.view.rv_items.podcast.PodcastItemView;
import cubes.informer.rs.screens.news_home.view.rv_items.section.HomeSectionFirstNewsItemView;
import cubes.informer.rs.screens.news_home.view.rv_items.section.HomeSectionTitleItemView;
import cubes.informer.rs.screens.news_home.view.rv_items.top_stories.BigNewsItemView;
import cubes.informer.rs.screens.news_home.view.rv_items.top_stories.TopStoriesItemView;
import cubes.informer.rs.screens.news_list_category.view.rv.TwoNewsItemView;
import cubes.informer.rs.screens.news_list_category.view.rv.latest.LatestNewsItemView;
import cubes.informer.rs.screens.news_list_category.view.rv.live_tv.LiveTvItemView;
import cubes.informer.rs.screens.news_list_category.view.rv.live_tv.WebChromeClientCustom;
import cubes.informer.rs.screens.news_list_category.view.rv.tag.TagTitleItemView;
import cubes.informer.rs.screens.news_list_category.view.rv.title.TitleItemView;

public class RvItemViews {

    /**
     * Returns a new row view whose listener type is RvListener. Only the live TV row uses
     * webChromeClientCustom; every other case ignores it, so callers can pass null for lists
     * without live TV rows. parent gives the context and layout params and must not be null.
     */
    public static RvItemView<? extends ViewBinding, RvListener> getRvItemView(int layout, ViewGroup parent, WebChromeClientCustom webChromeClientCustom) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is still
        // passed so the layout's root layout params resolve against it.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        // Each case must bind with the binding class generated for that same layout, because bind
        // checks that the inflated view's children match.
        switch (layout) {
            case R.layout.rv_home_news_of_the_day:
                return new NewsOTDItemView(RvHomeNewsOfTheDayBinding.bind(itemView));
            case R.layout.rv_home_section_title_item:
                return new HomeSectionTitleItemView(RvHomeSectionTitleItemBinding.bind(itemView));
            case R.layout.rv_home_section_first_item:
                return new HomeSectionFirstNewsItemView(RvHomeSectionFirstItemBinding.bind(itemView));
            case R.layout.rv_home_horizontal_news_item:
                return new HorizontalItemView(RvHomeHorizontalNewsItemBinding.bind(itemView));
            case R.layout.rv_home_podcast_news_item:
                return new PodcastItemView(RvHomePodcastNewsItemBinding.bind(itemView));
            case R.layout.rv_news_big_item:
                return new BigNewsItemView(RvNewsBigItemBinding.bind(itemView));
            case R.layout.rv_chyron_item:
                return new ChyronItemView(RvChyronItemBinding.bind(itemView));
            // The only case that receives an extra dependency besides the binding.
            case R.layout.rv_live_tv_item:
                return new LiveTvItemView(RvLiveTvItemBinding.bind(itemView), webChromeClientCustom);
            case R.layout.rv_home_editors_choice_item:
                return new EditorsChoiceItemView(RvHomeEditorsChoiceItemBinding.bind(itemView));
            case R.layout.rv_chyron_section_item:
                return new ChyronSectionItemView(RvChyronSectionItemBinding.bind(itemView));
            case R.layout.rv_home_top_stories_two_news:
                return new TopStoriesItemView(RvHomeTopStoriesTwoNewsBinding.bind(itemView));
            // The plain news row, shared by several list screens.
            case R.layout.rv_news_list_item:
                return new NewsItemView(RvNewsListItemBinding.bind(itemView));
            // Placeholder row, used for loading.
            case R.layout.rv_news_loading_item:
                return new LoadingItemView(RvNewsLoadingItemBinding.bind(itemView));
            case R.layout.rv_ad_item:
                return new AdItemView(RvAdItemBinding.bind(itemView));
            case R.layout.rv_title_item:
                return new TitleItemView(RvTitleItemBinding.bind(itemView));
            case R.layout.rv_tag_title_item:
                return new TagTitleItemView(RvTagTitleItemBinding.bind(itemView));
            case R.layout.rv_news_two_item:
                return new TwoNewsItemView(RvNewsTwoItemBinding.bind(itemView));
            case R.layout.rv_news_latest_item:
                return new LatestNewsItemView(RvNewsLatestItemBinding.bind(itemView));
            // Any layout id not listed here, including 0, ends up here and throws at row creation.
            // A new row type needs both its layout id and a case here.
            default:
                throw new IllegalArgumentException("No matching layout");
        }
    }
}
