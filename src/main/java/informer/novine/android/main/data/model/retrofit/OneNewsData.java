/*
 * Reply of the single-news call; body is the one NewsItem returned.
 */
package informer.novine.android.main.data.model.retrofit;

import informer.novine.android.main.data.model.NewsItem;

public class OneNewsData {

    public NewsItem body;

}
