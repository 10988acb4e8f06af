/*
 * Plain data holder for a category and its subcategories, filled by Gson and passed between
 * screens through serialization.
 */
package informer.novine.android.main.data.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A category or subcategory; Gson fills the fields from the JSON keys of the same name. It is
 * Serializable because it travels inside NewsItem extras.
 */
public class Category implements Serializable {

    public String id;
    public String title;
    /**
     * A "#rrggbb" colour string.
     */
    public String color;
    /**
     * The subcategories of a top-level category.
     */
    public ArrayList<Category> children;

}
