/*
 * Declares the Retrofit endpoints the app calls. RemoteHttpApiService builds the one
 * implementation, and each method returns an unexecuted Call whose JSON reply Gson maps onto the
 * matching model class. Reads are GETs, and the three writes are form-encoded POSTs. Every path
 * starts with a slash, so it resolves from the host root. Paged list calls take the page size and
 * page index as strings and send them as the items_per_page and current_page query parameters.
 */
package informer.novine.android.main.data.networking;

import informer.novine.android.main.data.model.Category;
import informer.novine.android.main.data.model.retrofit.AddCommentData;
import informer.novine.android.main.data.model.retrofit.CategoryNewsData;
import informer.novine.android.main.data.model.retrofit.CommentData;
import informer.novine.android.main.data.model.retrofit.CurrencyData;
import informer.novine.android.main.data.model.retrofit.DialogUpdateData;
import informer.novine.android.main.data.model.retrofit.HomeNewsPageData;
import informer.novine.android.main.data.model.retrofit.HoroscopeData;
import informer.novine.android.main.data.model.retrofit.OneNewsData;
import informer.novine.android.main.data.model.retrofit.SurveyData;
import informer.novine.android.main.data.model.retrofit.WeatherData;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface RemoteHttpApiInterface {

    @GET("/api/mobile-app-weather")
    Call<WeatherData> getWeather();

    @GET("/api/mobile-app-exchange-rate")
    Call<CurrencyData> getCurrency();

    @GET("/api/mobile-app-horoscope")
    Call<HoroscopeData> getHoroscope();

    /**
     * Posts the five fields as a form body; Retrofit leaves out any field whose value is null, so
     * a null reply_id sends no reply_id field at all.
     */
    @FormUrlEncoded
    @POST("/add-comment")
    Call<AddCommentData> sendComment(@Field("name") String name, @Field("email") String email,
                                     @Field("news") String newsId, @Field("content") String content,
                                     @Field("reply_id") String reply_id);

    @FormUrlEncoded
    @POST("/add-comment-vote")
    Call<AddCommentData> sendVote(@Field("vote") String vote,
                                  @Field("comment") String comment);

    @FormUrlEncoded
    @POST("/add-survey-vote")
    Call<SurveyData> sendSurveyVote(@Field("answer") String answer,
                                  @Field("survey") String pollId);


    /**
     * Unlike the other reads, this reply is a bare JSON array that maps straight onto a list, not
     * onto a wrapper object.
     */
    @GET("/api/mobile-app-categories")
    Call<ArrayList<Category>> getNavigation();

    /**
     * For example, pageSize "10" and pageIndex "2" add items_per_page=10 and current_page=2 to the
     * query; a null argument drops that parameter.
     */
    @GET("/api/filter/category")
    Call<CategoryNewsData> getNewsByCategory(@Query("category") String category,
                                             @Query("items_per_page") String pageSize,
                                             @Query("current_page") String pageIndex);

    @GET("/api/filter/subcategory")
    Call<CategoryNewsData> getNewsBySubategory(@Query("subcategory") String subcategory,
                                               @Query("items_per_page") String pageSize,
                                               @Query("current_page") String pageIndex);

    // 2 params
    @GET("/api/latest-news")
    Call<CategoryNewsData> getNewsLatest(@Query("items_per_page") String pageSize,
                                         @Query("current_page") String pageIndex);

    // 1 params
    @GET("/api/mobile-app-single-news/{newsId}")
    Call<OneNewsData> getOneNews(@Path("newsId") String newsId);

    // 1 params
    @GET("/api/mobile-app-comments/{newsId}")
    Call<CommentData> getNewsComment(@Path("newsId") String newsId);

    /**
     * The counts for homeslider and topstory are fixed in the path, so every call asks for 7 items
     * of each.
     */
    @GET("/api/mobile-app-home?homeslider_count=7&topstory_count=7")
    Call<HomeNewsPageData> getNewsMainPage();

    @GET("/api/mobile-app-news-by-tag")
    Call<CategoryNewsData> getNewsByTag(@Query("tag") String tagId,
                                         @Query("items_per_page") String pageSize,
                                         @Query("current_page") String pageIndex);

    /**
     * Fetches a static settings file rather than an api route; its JSON fills DialogUpdateData.
     */
    @GET("/storage/assets/settings.json")
    Call<DialogUpdateData> getUpdateDialog();
}
