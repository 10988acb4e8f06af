/*
 * Declares the news site's HTTP endpoints as a Retrofit interface; each method returns a Call that
 * has not run yet and is later enqueued through ApiUtils. Relative paths resolve against the
 * Retrofit base URL, while the leading slash in getUpdateInfo makes it resolve from the host root.
 */
package cubes.informer.rs.data.source.remote.networking;

import cubes.informer.rs.data.source.remote.networking.response.ResponseCategoryNewsList;
import cubes.informer.rs.data.source.remote.networking.response.ResponseComments;
import cubes.informer.rs.data.source.remote.networking.response.ResponseGallery;
import cubes.informer.rs.data.source.remote.networking.response.ResponseHomeNews;
import cubes.informer.rs.data.source.remote.networking.response.ResponseNavigation;
import cubes.informer.rs.data.source.remote.networking.response.ResponseNewsDetails;
import cubes.informer.rs.data.source.remote.networking.response.ResponseUpdateInfo;
import cubes.informer.rs.data.source.remote.networking.response.base.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface NewsApi 
{
	@GET("api/homepage")
	Call<ResponseHomeNews> getHomeNews();

	@GET("api/categories")
	Call<ResponseNavigation> getCategories();

	/**
	 * The page number goes in the query string, and the response's Pagination tells whether more
	 * pages follow.
	 */
	@GET("api/category")
	Call<ResponseCategoryNewsList> getNewsCategoryList(@Query("id") int categoryId, @Query("page") int page);

	/**
	 * Returns the same list shape as the category listing, but selected by tag id.
	 */
	@GET("api/tag")
	Call<ResponseCategoryNewsList> getTagNewsList(@Query("tag") int tagId, @Query("page") int page);

	@GET("api/newsdetails")
	Call<ResponseNewsDetails> getNewsDetails(@Query("id") int id, @Query("uid") String uid);

	@GET("api/gallery/{id}")
	Call<ResponseGallery> getGallery(@Path("id") int id);

	@GET("api/comments")
	Call<ResponseComments> getComments(@Query("id") int id);

	/**
	 * Search, category, tag and latest all return ResponseCategoryNewsList, so their items and
	 * pagination are parsed the same way.
	 */
	@GET("api/search")
	Call<ResponseCategoryNewsList> getSearchResultsNewsList(@Query(value = "search_parameter") String query, @Query("page") int page);

	@GET("api/latest")
	Call<ResponseCategoryNewsList> getLatestNews(@Query("page") int page);

	@GET("/update_info_android.json")
	Call<ResponseUpdateInfo> getUpdateInfo();

	/**
	 * articleIds is a single string parameter, so several ids must already be joined into one
	 * value by the caller.
	 */
	@GET("api/ai-reader-data?")
	Call<BaseResponse> sendReadNewsIds(@Query("uid") String uid, @Query("articleIds") String articleIds);

	/**
	 * Retrofit requires FormUrlEncoded for Field parameters; the values are sent as a form body,
	 * not in the URL.
	 */
	@FormUrlEncoded
	@POST("api/commentinsert")
	Call<BaseResponse> sendComment(@Field("news")int newsId, @Field("reply_id")int parentCommentId, @Field("name")String name, @Field("content")String comment);

	/**
	 * Unlike sendComment, the vote goes as query parameters on a POST with no body, and the
	 * boolean is sent as the text true or false.
	 */
	@POST("api/commentvote")
	Call<BaseResponse> voteComment(@Query("comment")int commentId, @Query("vote")boolean positiveVote);

}
