/*
 * Holds the app's fixed server paths, account values and tab colors, plus a lookup that turns a
 * tab index into a color string by reading the category list in DataContainer. Most endpoint
 * entries are slash-led paths with no host, while URL_ONE_NEWS_CONTENT carries the full host
 * itself. The index lookup depends on DataContainer.categories being filled before tabs past the
 * second ask for a color.
 */
package informer.novine.android.main;

import informer.novine.android.main.data.DataContainer;

import java.util.HashMap;
import java.util.Map;

public class Const {

    public static final String FIREBASE_NOTIFICATION_TOPIC = "news_android";

    public static final String BASE_LOGO_URL = "https://news-portal.example/template/img/logo-informer.svg?v=5";
    public static final String BASE_LOGO = "https://news-portal.example/template/img/logo.png";
    public static final String BASE_URL = "https://news-portal.example";
    public static final String API_EMAIL = "mobile.app@news-portal.example";
    public static final String API_PASSWORD = "YOUR_API_PASSWORD";
    public static final String URL_ONE_NEWS = "/api/mobile-app-single-news/";
    public static final String URL_ONE_NEWS_CONTENT = "https://news-portal.example/api/mobile-app-single-news-web-view/";
    public static final String URL_NEWS_COMMENTS = "/api/mobile-app-comments/";
    public static final String URL_NEWS_COMMENTS_ADD = "/add-comment";
    public static final String URL_NEWS_COMMENTS_VOTE = "/add-comment-vote";
    /**
     * The query string fixes both the slider and the top-story counts at seven.
     */
    public static final String URL_NEWS_MAIN_PAGE = "/api/mobile-app-home?homeslider_count=7&topstory_count=7";
    public static final String URL_NEWS_BY_TAG = "/api/mobile-app-news-by-tag";
    public static final String URL_SURVEY_VOTE = "/add-survey-vote";
    public static final String URL_NEWS_LATEST = "/api/latest-news";
    public static final String URL_NEWS_BY_CETEGORY = "/api/filter/category";
    public static final String URL_NEWS_BY_SUBCETEGORY = "/api/filter/subcategory";
    public static final String URL_WEATHER = "/api/mobile-app-weather";
    public static final String URL_HOROSCOPE = "/api/mobile-app-horoscope";
    public static final String URL_CURRENCY = "/api/mobile-app-exchange-rate";
    public static final String URL_CATEGORIES = "/api/mobile-app-categories";
    public static final String URL_TOKEN = "/api/auth/login";
    public static final String URL_UPDATE_DIALOG = "/storage/assets/settings.json";

    /**
     * Public and mutable, so other code can add or replace entries; keys are lowercase color names
     * and values are hex strings with a leading #.
     */
    public static Map<String, String> colorMap = new HashMap<>();

    static {
        colorMap.put("red", "#ed1c24");
        colorMap.put("purple", "#cf3bc7");
        colorMap.put("blue", "#125fae");
        colorMap.put("light-blue", "#04c1c3");
        colorMap.put("green", "#66c500");
        colorMap.put("grey", "#929292");
        colorMap.put("orange", "#ff9600");
    }

    /**
     * Returns its argument unchanged; colorMap is not consulted, so "blue" comes back as "blue".
     */
    public static String getTabColor(String color) {
        return color;
    }

    public static final int CMP_ACCOUNT_ID = 1573;
    public static final int CMP_PROPERTY_ID = 14733;
    public static final String CMP_PM_ID = "YOUR_CMP_PM_ID";
    public static final String CMP_PROPERTY_NAME = "YOUR_CMP_PROPERTY_NAME";

    public static int IMAGE_TRANSMITION_SPEED = 15000;

    /**
     * Index 0 is folded into 1, and index 1 or a missing or empty category list yields #ed1c24.
     * Any other index reads categories.get(tabIndex - 2), so index 3 returns the color of category
     * 1. An index below 0, or at or above size + 2, throws IndexOutOfBoundsException.
     */
    public static String getTabColor(int tabIndex) {

        if (tabIndex == 0) tabIndex = 1;

        if (tabIndex == 1 || DataContainer.categories == null || DataContainer.categories.size() <= 0)
            return "#ed1c24";

        // the first two tabs are not backed by a category
        return DataContainer.categories.get(tabIndex - 2).color;
    }

}
