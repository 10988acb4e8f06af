/*
 * Screen for the news list of one tag: start puts the tag title and id into the intent, and
 * onCreate reads them back to build the toolbar and the list fragment. The layout is inflated
 * through view binding and gets status bar and navigation bar padding before it becomes the
 * content.
 */
package cubes.informer.rs.screens.tag;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import cubes.informer.rs.R;
import cubes.informer.rs.databinding.ActivityTagBinding;
import cubes.informer.rs.screens.common.BaseActivity;
import cubes.informer.rs.screens.common.ViewUtils;
import cubes.informer.rs.screens.news_list_category.CategoryNewsListFragment;

/**
 * News list of one tag: a toolbar with the tag and the category list screen in tag mode.
 */
public class TagActivity extends BaseActivity {

    /**
     * The "title" and "tagId" keys must match the ones read in onCreate.
     */
    public static void start(Activity activity, String title, int tagId) {
        Intent intent = new Intent(activity, TagActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("tagId", tagId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityTagBinding binding = ActivityTagBinding.inflate(LayoutInflater.from(this));
        ViewUtils.setStatusBarPadding(binding.toolbar);
        ViewUtils.setNavigationBarPadding(binding.getRoot());
        setContentView(binding.getRoot());

        String title = getIntent().getStringExtra("title");
        // A missing extra gives 0.
        int tagId = getIntent().getIntExtra("tagId", 0);

        // The title is formatted into the R.string.tag resource; a missing title extra passes null
        // to it.
        binding.title.setText(getString(R.string.tag, title));
        // The back icon does the same as the system back.
        binding.backIcon.setOnClickListener(view -> onBackPressed());

        // A recreated activity gets its fragment back from the fragment manager.
        if (savedInstanceState == null) {
            // The fragment gets the tag id and title with a fixed colour string and three flags
            // whose meaning newInstance defines.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(binding.fragmentContainer.getId(),
                            CategoryNewsListFragment.newInstance(tagId, title, "#E6272A", true, false, false))
                    .commit();
        }
    }
}
