/*
 * Shapes the paged news list returned by the category, tag, search and latest endpoints: data
 * holds the news items together with their pagination numbers.
 */
package cubes.informer.rs.data.source.remote.networking.response;

import cubes.informer.rs.data.source.remote.networking.model.NewsListItemApi;
import cubes.informer.rs.data.source.remote.networking.response.base.BaseResponseWithData;

import java.util.List;

public class ResponseCategoryNewsList extends BaseResponseWithData<ResponseCategoryNewsList.Data>
{
	public static class Data
	{
		public Pagination pagination;
		public List<NewsListItemApi> news;
	}

	public static class Pagination
	{
		public int current_page;
		public int per_page;
		public int total;
		public int last_page;
		public int count;
		/**
		 * Read from the server rather than worked out from current_page and last_page.
		 */
		public boolean has_more_pages;
	}

}
