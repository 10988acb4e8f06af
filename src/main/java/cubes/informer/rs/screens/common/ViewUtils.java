/*
 * Static helpers for views: loading an image from a URL with Picasso, and padding a view by the
 * system bar insets.
 */
package cubes.informer.rs.screens.common;

import android.view.View;
import android.widget.ImageView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.squareup.picasso.Picasso;

public class ViewUtils {

    public static void loadImage(ImageView imageView, String url) {
        // A null or empty URL clears the image instead of loading. In a recycled row this stops an
        // old picture from staying visible.
        if (url != null && !url.isEmpty()) {
            Picasso.get().load(url).into(imageView);
        } else {
            imageView.setImageDrawable(null);
        }
    }

    /**
     * Replaces the view's padding with top padding equal to the status bar height, and sets the
     * other sides to 0. The listener runs again whenever insets are dispatched, so the padding
     * follows insets such as a bar that appears or hides.
     */
    public static void setStatusBarPadding(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
            v.setPadding(0, insets.top, 0, 0);
            // Returning the insets unconsumed lets child views see them too.
            return windowInsets;
        });
    }

    /**
     * Same as the status bar helper, but only bottom padding equal to the navigation bar inset is
     * kept.
     */
    public static void setNavigationBarPadding(View view) {
        ViewCompat.setOnApplyWindowInsetsListener(view, (v, windowInsets) -> {
            Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());

            view.setPadding(0, 0, 0, insets.bottom);
            return windowInsets;
        });
    }
}
