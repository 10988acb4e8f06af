/*
 * Embeds the live TV web page as a list row. The constructor sets up the WebView, hides the
 * progress bar when loading completes and starts the page load once, so binding redoes none of
 * this.
 */
package cubes.informer.rs.screens.news_list_category.view.rv.live_tv;

import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cubes.informer.rs.databinding.RvLiveTvItemBinding;
import cubes.informer.rs.screens.common.rv.RvListener;
import cubes.informer.rs.screens.common.rv.base_items.BaseRvItemView;
import cubes.informer.rs.screens.common.rv.base_items.RvItemView;

public class LiveTvItemView extends BaseRvItemView<RvLiveTvItemBinding, RvListener> implements RvItemView<RvLiveTvItemBinding, RvListener> {

    public LiveTvItemView(RvLiveTvItemBinding binding, WebChromeClientCustom webChromeClientCustom) {
        super(binding);

        WebView webView = binding.webView;

        // Hide the progress bar once the page has fully loaded
        webChromeClientCustom.setLoadingListener(progress -> {
            // Only a reported progress above 99 hides the bar, and nothing here shows it again.
            if (progress > 99) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });

        webView.setWebChromeClient(webChromeClientCustom);
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to another app.
        webView.setWebViewClient(new WebViewClient());

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        // Compatibility mode lets a secure page load some plain-HTTP content, such as images, as
        // current browsers do.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        webView.loadUrl("https://newsportal.example/api/tvlivewebview?platform=android");
    }

}
