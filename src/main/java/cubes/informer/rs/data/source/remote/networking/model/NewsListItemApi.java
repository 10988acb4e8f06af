/*
 * Holds one news item as parsed from the API, with a nested category that can carry one
 * subcategory. Fields such as showheading, has_video and has_gallery are ints rather than
 * booleans, so they keep whatever number the server sends.
 */
package cubes.informer.rs.data.source.remote.networking.model;

public class NewsListItemApi 
{
	public int id;
	public String title;
	public String description;
	public String image;
	public String image_source;
	public Category category;
	public String url;
	public String external_link;
	public String created_at;
	public String created_at_friendly;
	public int showheading;
	public int comment_enabled;
	public int comments_count;
	public int has_video;
	public int has_gallery;
	public int brid_tv_id;
	public int live_badge;
	public int shares_count;
	public int lead_photo;
	public String click_type;
	public String source;
	public String author_name;

	public static class Category
	{
		public int id;
		public int parent_id;
		public String name;
		public String color;
		public String type;
		public Subcategory subcategory;
	}

	/**
	 * Same fields as Category but with no further nested level, so nesting stops here.
	 */
	public static class Subcategory
	{
		public int id;
		public int parent_id;
		public String name;
		public String color;
		public String type;
	}

}
