/*
 * Extends a list item with the extra content of a full article: tags, related, same-category and
 * recommended items, and a set of top comments.
 */
package cubes.informer.rs.data.source.remote.networking.model;

import java.util.List;

public class NewsDetailsApi extends NewsListItemApi
{
	public List<TagApi> tags;
	public List<NewsListItemApi> related_news;
	public List<NewsListItemApi> category_news;
	public List<NewsListItemApi> ai_recommendations;
	public List<CommentApi> comments_top_n;

	public static class TagApi
	{
		public int id;
		public String title;
	}
}
