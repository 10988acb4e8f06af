/*
 * Central navigation for one FragmentActivity. Screen requests become fragment replacements in a
 * given container, activity launches (mostly through each target's static start helper), system
 * intents for links and sharing, or calls forwarded to the activity or to a fragment that
 * implements a listener interface. The activity passed in is held for the navigator's whole life
 * and is the context for every launch. Calls that need a listener the host does not implement are
 * silently dropped.
 */
package cubes.informer.rs.screens.common.screen_navigator;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import cubes.informer.rs.common.tools.Tools;
import cubes.informer.rs.data.source.remote.networking.model.NewsDetailsApi;
import cubes.informer.rs.domain.model.Category;
import cubes.informer.rs.domain.model.NewsListItem;
import cubes.informer.rs.screens.comments.CommentsActivity;
import cubes.informer.rs.screens.gallery.GalleryActivity;
import cubes.informer.rs.screens.leave_comment.LeaveCommentActivity;
import cubes.informer.rs.screens.main.ShowCategoryListener;
import cubes.informer.rs.screens.main.categories.CategoriesFragment;
import cubes.informer.rs.screens.main.home.HomeFragment;
import cubes.informer.rs.screens.main.home.ShowMoreListener;
import cubes.informer.rs.screens.main.search.SearchFragment;
import cubes.informer.rs.screens.news_details.ImageFullScreenActivity;
import cubes.informer.rs.screens.news_details.NewsDetailsActivity;
import cubes.informer.rs.screens.news_details.domain.model.NewsDetails;
import cubes.informer.rs.screens.news_list_category.CategoryNewsListFragment;
import cubes.informer.rs.screens.settings.SettingsActivity;
import cubes.informer.rs.screens.subcategories.SubcategoriesActivity;
import cubes.informer.rs.screens.tag.TagActivity;
import cubes.informer.rs.screens.webview.WebViewActivity;

import java.util.List;

public class ScreenNavigator {

	private final FragmentActivity mActivity;

	public ScreenNavigator(FragmentActivity activity) {
		this.mActivity = activity;
	}

	/**
	 * Swaps the fragment into the container by the view's id, so the container must carry an id
	 * inside the activity's layout; commit schedules the transaction rather than running it at
	 * once.
	 */
	private void replaceFragment(Fragment fragment, View view) {
		mActivity.getSupportFragmentManager()
				.beginTransaction()
				.replace(view.getId(), fragment)
				.commit();
	}

	public void showHome(View container, int categoryId) {
		replaceFragment(HomeFragment.newInstance(categoryId), container);
	}

	public void showCategories(FrameLayout container) {
		replaceFragment(new CategoriesFragment(), container);
	}

	public void showLatest(FrameLayout container) {
		// Latest news reuses the category list screen with category id LATEST_ID and a fixed title
		// and color.
		replaceFragment(CategoryNewsListFragment.newInstance(Category.LATEST_ID,
				"Najnovije vesti dana", "#E6272A", false,
				false, false), container);
	}

	public void showSearch(FrameLayout container) {
		replaceFragment(new SearchFragment(), container);
	}

	/**
	 * Forwarded to the hosting activity; if it does not implement ShowCategoryListener, nothing
	 * happens.
	 */
	public void showCategory(Category category) {
		if (mActivity instanceof ShowCategoryListener) {
			((ShowCategoryListener) mActivity).showCategory(category);
		}
	}

	public void openUrl(String url) {
		try {
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			mActivity.startActivity(intent);
		} catch (ActivityNotFoundException ignored) {
			// When no app can open the link a message is shown, except for links containing both
			// the TikTok host and "embed", which fail without any notice.
			if (!(url.contains("www.tiktok.com") && url.contains("embed"))) {
				Tools.showMessage(mActivity,
						"Nije pronađen pretraživač za otvaranje vesti.");
			}
		}
	}

	/**
	 * Sends the url as plain text through the system chooser with an empty title; if nothing can
	 * handle it, the stack trace is printed and a short message is shown.
	 */
	public void share(String url) {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_TEXT, url);
		sendIntent.setType("text/plain");
		try {
			mActivity.startActivity(Intent.createChooser(sendIntent, ""));
		} catch (ActivityNotFoundException exception) {
			exception.printStackTrace();
			Tools.showMessage(mActivity, "Share failed");
		}
	}

	/**
	 * In-app items open the details screen with the ids of every in-app item in the list, in list
	 * order. For example, with ids 5 (in-app), 7 (external) and 9 (in-app), clicking 9 starts at 9
	 * with {5, 9}. Other items open their url externally.
	 */
	public void openDetails(NewsListItem item, List<NewsListItem> list) {
		if (item.clickType().equals("in-app")) {
			int[] ids = list.stream()
					.filter(e -> e.clickType().equals("in-app"))
					.mapToInt(NewsListItem::id)
					.toArray();
			NewsDetailsActivity.start(mActivity, item.id(), ids);
		} else {
			openUrl(item.url());
		}
	}

	public void openTag(NewsDetailsApi.TagApi tag) {
		TagActivity.start(mActivity, tag.title, tag.id);
	}

	public void openSubcategory(Category category, Category.Subcategory subcategory) {
		SubcategoriesActivity.start(mActivity, category, subcategory);
	}

	public void openWebView(String title, String url) {
		WebViewActivity.start(mActivity, url, title);
	}

	public void openSettings() {
		mActivity.startActivity(new Intent(mActivity, SettingsActivity.class));
	}

	public void openComments(NewsDetails news) {
		CommentsActivity.start(mActivity, news.id(), news.title(), news.url(),
				news.category().name(), String.valueOf(news.commentsCount()));
	}

	public void openLeaveCommentScreen(int newsId, int commentId) {
		LeaveCommentActivity.start(mActivity, newsId, commentId);
	}

	public void onBackClick() {
		mActivity.onBackPressed();
	}

	/**
	 * Starts details with an id array holding only this news id, so the details screen receives no
	 * other ids.
	 */
	public void openDetails(int newsId) {
		int[] ids = {newsId};
		NewsDetailsActivity.start(mActivity, newsId, ids);
	}

	public void openGallery(int galleryId) {
		GalleryActivity.start(mActivity, galleryId);
	}

	public void showMore(int categoryId) {
		// Only the first attached fragment implementing ShowMoreListener receives the call; if
		// none is attached, nothing happens.
		mActivity.getSupportFragmentManager().getFragments().stream()
				.filter(e -> e instanceof ShowMoreListener)
				.findFirst()
				.ifPresent(e -> {
					((ShowMoreListener) e).showMore(categoryId);
				});
	}

	public void openImage(String url) {
		ImageFullScreenActivity.start(mActivity, url);
	}
}
