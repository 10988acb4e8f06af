/*
 * API model for a news article and its nested parts: author, tags, gallery, survey and the related
 * lists. Gson fills every public field by its JSON key. Fields the JSON lacks stay null, and
 * comment_count, being an int, stays 0. Because the class and all its nested types are
 * Serializable, a whole article, related lists included, can be put into an intent extra.
 */
package informer.novine.android.main.data.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One news item as the API sends it, in lists and as a single article. Gson fills the fields from
 * the JSON keys of the same name. It and its nested types are Serializable because screens pass
 * them as extras.
 */
public class NewsItem implements Serializable {

    public String id;
    public String title;
    /**
     * HTML text.
     */
    public String intro;
    /**
     * The public address of the article, used for sharing.
     */
    public String url;
    /**
     * "yyyy-MM-dd HH:mm:ss".
     */
    public String created_at;
    public int comment_count;
    /**
     * 1 when the article has a gallery.
     */
    public Integer is_gallery;
    public String image;
    public Category root_category;
    public Category subcategory;
    public AuthorData author_data;

    // sent only with a single article
    public ArrayList<TagData> tags;
    public ArrayList<NewsItem> related_news;
    public ArrayList<NewsItem> read_more_box;
    public GalleryData gallery_data;
    public SurveyData survey;

    /**
     * The lead image of the article.
     */
    public String getImageUrl() {
        return image;
    }

    public static class AuthorData implements Serializable {
        public String name;
    }

    public static class TagData implements Serializable {
        public String id;
        public String title;

        /**
         * Lets a tag be built in code as well as by Gson.
         */
        public TagData(String id, String title) {
            this.id = id;
            this.title = title;
        }
    }

    public static class GalleryData implements Serializable {
        public String title;
        public ArrayList<GalleryItem> items;

        public static class GalleryItem implements Serializable {
            /**
             * The image address.
             */
            public String file_name;
        }
    }

    public static class SurveyData implements Serializable {
        public String id;
        /**
         * The question.
         */
        public String anchor_text;
        public ArrayList<SurveyAnswer> answers;
    }

    public static class SurveyAnswer implements Serializable {
        public String id;
        public String answer;
        /**
         * The result text shown after voting.
         */
        public String anchor_text;
        /**
         * Set by the survey list, not read from the JSON.
         */
        public transient boolean isSelected;
    }
}
