/*
 * Wraps a list of Category items, read from a categories key, for Gson.
 */
package informer.novine.android.main.data.model.retrofit;

import informer.novine.android.main.data.model.Category;

import java.util.ArrayList;

public class CategoryData {
	ArrayList<Category> categories;
}
