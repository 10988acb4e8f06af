/*
 * Static helpers: log writes debug-level lines under one shared tag, and showMessage shows a short
 * toast in the given context.
 */
package cubes.informer.rs.common.tools;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class Tools {

    private static final String TAG = "NewsApp";

    public static void log(String text) {
        Log.d(TAG, text);
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
