/*
 * Supplies one news list page per subcategory of a category, in list order, for the subcategories
 * pager.
 */
package cubes.informer.rs.screens.subcategories;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import cubes.informer.rs.domain.model.Category;
import cubes.informer.rs.screens.news_list_category.CategoryNewsListFragment;

public class ViewPagerAdapter extends FragmentStateAdapter {

    private final Category mData;

    public ViewPagerAdapter(FragmentActivity fragmentActivity, Category data) {
        super(fragmentActivity);
        mData = data;
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        Category.Subcategory subcategory = mData.subcategories().get(position);
        return CategoryNewsListFragment.newInstance(
                subcategory.id(),
                subcategory.name(),
                mData.color(),
                false,
                true,
                subcategory.isLiveSubcategory()
        );
    }

    @Override
    public int getItemCount() {
        return mData.subcategories().size();
    }

}
