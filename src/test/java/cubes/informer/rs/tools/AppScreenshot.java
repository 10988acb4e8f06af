/*
 * Starts the app from SplashActivity under Robolectric, follows the started intent to
 * MainActivity, waits for Home to show its news, and then saves the screen as a PNG and a text
 * dump of the visible view tree. capture draws the decor view into a bitmap and passes the same
 * root to dump, which walks the views depth first with one line per view. NATIVE graphics mode
 * makes Canvas draw real pixels, and the qualifiers fix the screen at 360 by 640 dp at xhdpi. The
 * output folder and file name come from the screenshot.dir and screenshot.name system properties.
 */
package cubes.informer.rs.tools;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cubes.informer.rs.AppRun;
import cubes.informer.rs.screens.main.MainActivity;
import cubes.informer.rs.screens.splash.SplashActivity;

/**
 * Not named *Test, so surefire skips it; RunApp runs it through JUnitCore. Starts the API
 * stand-in, launches SplashActivity the way Android does, follows it to MainActivity and writes
 * target/screenshots/home.png and home.txt once Home shows the stand-in's news.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppScreenshot {

    @Test
    public void startAndShowHome() throws Exception {
        AppRun run = new AppRun();
        // The finally block stops the server even when a wait or capture throws.
        try {
            Robolectric.buildActivity(SplashActivity.class).setup();
            Intent main = run.waitForStarted(MainActivity.class);
            Activity home = Robolectric.buildActivity(MainActivity.class, main).setup().get();
            run.waitFor(() -> AppRun.findText(home.getWindow().getDecorView(), "Kup utakmica odlozena zbog nevremena") != null);
            // settle lets work still queued after the text appears finish before the screen is
            // drawn.
            run.settle();
            capture(home, System.getProperty("screenshot.name", "home"));
        } finally {
            run.stop();
        }
    }

    static void capture(Activity a, String name) throws Exception {
        // The default path is relative, so it resolves against the working directory.
        File dir = new File(System.getProperty("screenshot.dir", "target/screenshots"));
        dir.mkdirs();
        View root = a.getWindow().getDecorView();
        // A decor view that has not been laid out has zero size, and createBitmap rejects a zero
        // width or height. It is therefore laid out at display size, which with these qualifiers
        // is 720 by 1280 pixels, since xhdpi has 2 pixels per dp.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            android.util.DisplayMetrics dm = a.getResources().getDisplayMetrics();
            root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, dm.widthPixels, dm.heightPixels);
        }
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File png = new File(dir, name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        File txt = new File(dir, name + ".txt");
        // Written in UTF-8 so that non-ASCII view text is kept.
        try (PrintWriter w = new PrintWriter(txt, "UTF-8")) {
            dump(root, 0, w);
        }
        System.out.println("wrote " + png.getAbsolutePath() + " and " + txt.getAbsolutePath());
    }

    static void dump(View v, int depth, PrintWriter w) {
        // Returning before the recursion also skips every child of a view that is not VISIBLE.
        if (v.getVisibility() != View.VISIBLE) return;
        StringBuilder sb = new StringBuilder();
        // Two spaces per level, so a view at depth 2 starts with four spaces.
        for (int i = 0; i < depth; i++) sb.append("  ");
        sb.append(v.getClass().getName());
        // NO_ID is -1, whose top byte is not 0, so it needs its own check. Ids with a zero top
        // byte, such as those from View.generateViewId, are not resource ids and get no name. When
        // the name lookup throws, the hex id is printed instead.
        if (v.getId() != View.NO_ID && (v.getId() >>> 24) != 0) {
            String name;
            try { name = v.getResources().getResourceEntryName(v.getId()); }
            catch (RuntimeException e) { name = "0x" + Integer.toHexString(v.getId()); }
            sb.append(" id=").append(name);
        }
        int[] loc = new int[2];
        v.getLocationInWindow(loc);
        // For example, a 720 by 96 view at window position 0,48 adds " [0,48 720x96]".
        sb.append(" [").append(loc[0]).append(',').append(loc[1]).append(' ')
          .append(v.getWidth()).append('x').append(v.getHeight()).append(']');
        // Alpha is written only when the view is partly transparent.
        if (v.getAlpha() < 1f) sb.append(" alpha=").append(v.getAlpha());
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) sb.append(" text=\"").append(t).append('"');
        }
        w.println(sb);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) dump(g.getChildAt(i), depth + 1, w);
        }
    }
}
