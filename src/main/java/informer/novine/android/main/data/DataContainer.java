/*
 * Holds the loaded category tree in one static field that screens read directly.
 */
package informer.novine.android.main.data;

import informer.novine.android.main.data.model.Category;

import java.util.ArrayList;

/**
 * Data shared by every screen for the life of the process. Screens treat a null categories list
 * as "not loaded yet" and go back to the start screen.
 */
public class DataContainer {

    public static ArrayList<Category> categories;

}
