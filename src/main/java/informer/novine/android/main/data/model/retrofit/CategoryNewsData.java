/*
 * Shared reply of the category, subcategory, latest and tag news calls: a message plus a body
 * holding the entries list.
 */
package informer.novine.android.main.data.model.retrofit;

import informer.novine.android.main.data.model.NewsItem;

import java.util.ArrayList;

public class CategoryNewsData {

	public ClassBody body;
	public String message;

	public class ClassBody {
		public ArrayList<NewsItem> entries;
	}

}
