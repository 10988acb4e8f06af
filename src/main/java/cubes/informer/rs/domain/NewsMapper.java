/*
 * Converts API news objects into domain news for lists and for the details screen. mapToDetails
 * reuses mapToListItems for the related, category and recommended lists, and hands comments to
 * CommentsMapper with the user's votes. Integer flags are compared with 1 to become booleans, null
 * lists become empty mutable lists, a null category becomes an empty category, and a null click
 * type becomes an empty string.
 */
package cubes.informer.rs.domain;

import cubes.informer.rs.data.source.remote.networking.model.NewsDetailsApi;
import cubes.informer.rs.data.source.remote.networking.model.NewsListItemApi;
import cubes.informer.rs.domain.comments.CommentsMapper;
import cubes.informer.rs.domain.comments.votes.VotedComment;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.news_details.domain.model.NewsDetails;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps API news to domain news. Lists come back mutable and never null, the 0/1 flags become
 * booleans, and a missing subcategory stays null.
 */
public class NewsMapper {

    public static List<NewsListItem> mapToListItems(List<NewsListItemApi> list) {
        List<NewsListItem> items = new ArrayList<>();
        // A null API list maps to an empty list, so screens can add to or iterate the result
        // without a null check.
        if (list == null) return items;
        for (NewsListItemApi item : list) {
            items.add(mapToListItem(item));
        }
        return items;
    }

    /**
     * news and votedComments must be non-null, because their fields are read directly and
     * CommentsMapper streams the votes list.
     */
    public static NewsDetails mapToDetails(NewsDetailsApi news, List<VotedComment> votedComments) {
        // Each flag is true only when the API value is exactly 1, so 0, 2 or any other value gives
        // false.
        return new NewsDetails(
                news.id, news.brid_tv_id, news.image, news.image_source, news.source, news.author_name,
                mapCategory(news.category), news.title, news.has_video == 1, news.has_gallery == 1, news.description,
                news.created_at, news.created_at_friendly, news.comment_enabled == 1, news.comments_count, news.shares_count,
                news.url, mapClickType(news.click_type), news.external_link, news.lead_photo == 1, news.showheading == 1,
                mapToListItems(news.related_news),
                news.tags != null ? news.tags : new ArrayList<>(),
                CommentsMapper.mapComments(news.comments_top_n, votedComments),
                mapToListItems(news.category_news),
                mapToListItems(news.ai_recommendations),
                news.live_badge == 1
        );
    }

    private static NewsListItem mapToListItem(NewsListItemApi item) {
        return new NewsListItem(
                item.id, item.brid_tv_id, item.image, item.image_source, item.source, item.author_name,
                mapCategory(item.category), item.title, item.has_video == 1, item.has_gallery == 1, item.description,
                item.created_at, item.created_at_friendly, item.comment_enabled == 1, item.comments_count, item.shares_count,
                item.url, mapClickType(item.click_type), item.external_link, item.lead_photo == 1, item.showheading == 1,
                item.live_badge == 1
        );
    }

    private static NewsListItem.Category mapCategory(NewsListItemApi.Category category) {
        // An item with no category still gets a Category object, so later code can read its fields
        // without a null check.
        if (category == null) return NewsListItem.Category.empty();
        return new NewsListItem.Category(category.type, category.id, category.parent_id, category.name, category.color,
                mapSubcategory(category.subcategory));
    }

    private static NewsListItem.Subcategory mapSubcategory(NewsListItemApi.Subcategory subcategory) {
        // Unlike the category, a missing subcategory maps to null, so readers of it must check for
        // null.
        if (subcategory == null) return null;
        return new NewsListItem.Subcategory(subcategory.type, subcategory.id, subcategory.parent_id, subcategory.name, subcategory.color);
    }

    /**
     * Navigation compares the click type with equals, so it is never null.
     */
    private static String mapClickType(String clickType) {
        return clickType != null ? clickType : "";
    }
}
