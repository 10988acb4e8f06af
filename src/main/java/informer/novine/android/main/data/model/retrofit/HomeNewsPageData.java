/*
 * Reply of the home page call: data groups the page's sections as lists of NewsItem, and that
 * call's query asks for 7 items each in homeslider and topstory. Each categorybox entry is a block
 * with its own title, color and news list.
 */
package informer.novine.android.main.data.model.retrofit;

import informer.novine.android.main.data.model.NewsItem;

import java.util.ArrayList;

public class HomeNewsPageData {

    public ClassData data;

    public class ClassData {
        public ArrayList<NewsItem> homeslider;
        public ArrayList<NewsItem> topstory;
        public ArrayList<NewsItem> izborurednika;
        public ArrayList<NewsItem> izdvajamozavas;
        public ArrayList<NewsItem> videobox;
        public ArrayList<ClassCategoryBox> categorybox;
    }

    public class ClassCategoryBox {
        public String title;
        public String color;
        public ArrayList<NewsItem> news;
    }

}
