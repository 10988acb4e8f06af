/*
 * One static helper that plays a short tap feedback animation on any view.
 */
package informer.novine.android.main.tools;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class AnimationTools {

    /**
     * Shrinks the view a little around its centre and springs it back, as feedback for a tap.
     */
    public static void buttonClickAnimation(View view) {
        // Scales from 1 to 0.8 in 100 ms, then one reversed repeat brings it back to 1, so the
        // whole bounce takes 200 ms.
        ScaleAnimation animation = new ScaleAnimation(1f, 0.8f, 1f, 0.8f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(100);
        animation.setRepeatCount(1);
        animation.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animation);
    }
}
