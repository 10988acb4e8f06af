/*
 * Wires a footer banner ad into a given view and supplies the fixed HTML head placed before
 * article content in a web view. Both initFooterBanner overloads do nothing unless the banner id
 * is non-null and non-empty. The id is only checked, not passed on: each load goes through
 * GoogleAdsManager.INSTANCE with AdPosition.Test into the frameBillboard container. In both
 * overloads the closeAddIcon view hides that container.
 */
package informer.novine.android.main.tools;

import android.app.Activity;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import informer.novine.android.main.R;
import informer.novine.android.main.ads.AdPosition;
import informer.novine.android.main.ads.GoogleAdsManager;

public class Tools {

    /**
     * The container is made visible only when the listener reports a loaded ad; close and failure
     * callbacks do nothing, so after a failed load the container keeps whatever visibility the
     * layout gave it.
     */
    public static void initFooterBanner(View mainView, String bannerPlayerId) {
        if (bannerPlayerId != null && !bannerPlayerId.equalsIgnoreCase("")) {
            FrameLayout frameLayout = mainView.findViewById(R.id.frameBillboard);
            ImageView imageView = mainView.findViewById(R.id.closeAddIcon);

            GoogleAdsManager.INSTANCE.loadAd(frameLayout, AdPosition.Test, new GoogleAdsManager.Listener() {
                @Override
                public void onAdLoaded() {
                    frameLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdClosed() {

                }

                @Override
                public void onAdFailedToLoad() {

                }
            });

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // GONE rather than INVISIBLE, so the banner's space collapses as well.
                    frameLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    /**
     * A null listener is passed, so nothing here makes the container visible. onFinishLoad runs
     * only when the user taps close, not when the ad finishes loading.
     */
    public static void initFooterBanner(View mainView, String bannerPlayerId, OnFinishLoad onFinishLoad) {
        if (bannerPlayerId != null && !bannerPlayerId.equalsIgnoreCase("")) {
            FrameLayout frameLayout = mainView.findViewById(R.id.frameBillboard);
            ImageView imageView = mainView.findViewById(R.id.closeAddIcon);

            GoogleAdsManager.INSTANCE.loadAd(frameLayout, AdPosition.Test, null);

            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    frameLayout.setVisibility(View.GONE);
                    if (onFinishLoad != null) {
                        onFinishLoad.onFinish();
                    }
                }
            });
        }
    }

    public static void initFullScreenBaner(Activity activity, String bannerId) {

        if (bannerId != null && !bannerId.equalsIgnoreCase("")) {

            Display display = activity.getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            int height = display.getHeight();
        }
    }

    /**
     * Callback the second initFooterBanner overload runs after the user closes the footer banner.
     */
    public interface OnFinishLoad {
        void onFinish();
    }

    /**
     * The head links a stylesheet by a root-relative path, which resolves against the web view's
     * base URL. It also styles h3, bold and paragraph line height and sets a viewport. It ends
     * with two div elements left open, so the caller appends the article body and closes them.
     */
    public static String getWebViewHeader() {
        return "<head><link rel=\"stylesheet\" href=\"/css/main" +
                ".05a834e56d4dc8e90955b7799846f08c.css\" type=\"text/css\" media=\"screen\"><meta http" +
                "-equiv=\"Content-Type\" content=\"text/html;charset=UTF-8\"><meta http-equiv=\"X-UA" +
                "-Compatible\" content=\"IE=edge\"><link href=\"https://fonts.googleapis.com/css?fam" +
                "ily=Oswald:400,600\" rel=\"stylesheet\"><link href=\"https://fonts.googleapis.com/c" +
                "ss?family=Ubuntu:400,500,500i,700&amp;subset=latin-ext\" rel=\"stylesheet\"><style>h" +
                "3 {\n" +
                "    display: block;\n" +
                "    font-size: 1.17em;\n" +
                "    -webkit-margin-before: 1em;\n" +
                "    -webkit-margin-after: 1em;\n" +
                "    -webkit-margin-start: 0px;\n" +
                "    -webkit-margin-end: 0px;\n" +
                "    font-weight: bold;\n" +
                "}strong, b {\n" +
                "    font-weight: bold;\n" +
                "}p {\n" +
                "    display: block;\n" +
                "    -webkit-margin-start: 0px;\n" +
                "    -webkit-margin-end: 0px;\n" +
                " line-height:1.2rem !important}p strong span{line-height:2.0rem;}.st-partnarrow{marg" +
                "in-bottom:10px !important;}</style><meta name=\"viewport\" content=\"width=device-wid" +
                "th, initial-scale=1.0\"></head><div class='detail-page'><div class='single-news__sto" +
                "ry-content'>";
    }
}
