/*
 * Gives a ViewPager2 one news details fragment per news id, in the same order as the array passed
 * in.
 */
package cubes.informer.rs.screens.news_details.view;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cubes.informer.rs.screens.news_details.NewsDetailsFragment;

public class ViewPagerAdapter extends FragmentStateAdapter {

    private final int[] mNewsIds;

    public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity, int[] newsIds) {
        super(fragmentActivity);
        mNewsIds = newsIds;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // Position is used directly as the array index. With ids {5, 9}, page 1 opens the fragment
        // for news 9.
        return NewsDetailsFragment.newInstance(mNewsIds[position]);
    }

    @Override
    public int getItemCount() {
        return mNewsIds.length;
    }
}
