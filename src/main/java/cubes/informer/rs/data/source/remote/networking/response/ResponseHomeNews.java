/*
 * Parses the homepage endpoint: data holds several named lists of news items, one for each
 * homepage section, plus category boxes.
 */
package cubes.informer.rs.data.source.remote.networking.response;

import cubes.informer.rs.data.source.remote.networking.model.NewsListItemApi;
import cubes.informer.rs.data.source.remote.networking.response.base.BaseResponseWithData;

import java.util.List;

public class ResponseHomeNews extends BaseResponseWithData<ResponseHomeNews.Data> 
{
	public static class Data
	{
		public List<NewsListItemApi> najnovije;
		public List<NewsListItemApi> chyron;
		public List<NewsListItemApi> video;
		public List<NewsListItemApi> foto;
		public List<NewsListItemApi> vest_dana;
		public List<NewsListItemApi> izbor_urednika;
		public List<NewsListItemApi> slider_izdvajamo;
		public List<CategoryBoxApi> category;
		public List<NewsListItemApi> videobox;
		public List<NewsListItemApi> top_price;
	}

	/**
	 * Unlike the plain lists, each category box pairs a category id and title with its own list of
	 * news items.
	 */
	public static class CategoryBoxApi
	{
		public int id;
		public String title;
		public List<NewsListItemApi> news;
	}
}
