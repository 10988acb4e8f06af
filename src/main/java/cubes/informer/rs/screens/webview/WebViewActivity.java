/*
 * Opens a page in an in-app WebView: start carries the url and title as intent extras, and
 * onCreate sets up the toolbar, turns on JavaScript and DOM storage, then loads the url. No page
 * state is restored, so each time onCreate runs the page loads again from the intent.
 */
package cubes.informer.rs.screens.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;

import cubes.informer.rs.databinding.ActivityWebViewBinding;
import cubes.informer.rs.screens.common.BaseActivity;
import cubes.informer.rs.screens.common.ViewUtils;

/**
 * Shows one web page of the portal under a toolbar with its title.
 */
public class WebViewActivity extends BaseActivity {

    /**
     * The "url" and "title" keys must match the ones read in onCreate.
     */
    public static void start(Activity activity, String url, String title) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        activity.startActivity(intent);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityWebViewBinding binding = ActivityWebViewBinding.inflate(LayoutInflater.from(this));
        ViewUtils.setStatusBarPadding(binding.toolbar);
        ViewUtils.setNavigationBarPadding(binding.getRoot());
        setContentView(binding.getRoot());

        // A missing title extra gives null here, which leaves the title empty.
        binding.title.setText(getIntent().getStringExtra("title"));
        binding.backIcon.setOnClickListener(view -> onBackPressed());

        // A plain WebViewClient keeps links inside this page instead of opening another app.
        binding.webView.setWebViewClient(new WebViewClient());
        // The settings are applied before loadUrl, so the first page load already runs with
        // JavaScript and DOM storage on.
        WebSettings settings = binding.webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        binding.webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
