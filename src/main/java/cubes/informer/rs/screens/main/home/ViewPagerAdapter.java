/*
 * Supplies one page fragment per category for the home ViewPager2, keeping a reference to the list
 * it was given so that item count and pages follow it. Position 0 always becomes the general news
 * home page. Every other position becomes a category news list built from that category's id,
 * name, color and live TV flag.
 */
package cubes.informer.rs.screens.main.home;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cubes.informer.rs.domain.model.Category;
import cubes.informer.rs.screens.news_home.HomeNewsFragment;
import cubes.informer.rs.screens.news_list_category.CategoryNewsListFragment;

import java.util.List;

public class ViewPagerAdapter extends FragmentStateAdapter {
    private final List<Category> mData;

    public ViewPagerAdapter(Fragment fragment, List<Category> data) {
        super(fragment);
        mData = data;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Category category = mData.get(position);
        if (position == 0)
            return new HomeNewsFragment();
        return CategoryNewsListFragment.newInstance(
                category.id(),
                category.name(),
                category.color(),
                false,
                false,
                category.isLiveTvCategory());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
}
