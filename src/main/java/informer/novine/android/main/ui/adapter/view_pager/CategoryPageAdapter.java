/*
 * Supplies a ViewPager with one NewsCategoryFragment per subcategory in the given list, titled
 * with that subcategory's title. Page count and titles both come from that list.
 */
package informer.novine.android.main.ui.adapter.view_pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import informer.novine.android.main.GemiusConst;
import informer.novine.android.main.data.model.Category;
import informer.novine.android.main.ui.fragment.NewsCategoryFragment;

import java.util.ArrayList;

public class CategoryPageAdapter extends FragmentPagerAdapter {

    private ArrayList<Category> mSubcategoryList;
    private int categoryPosition;

    public CategoryPageAdapter(FragmentManager fm, ArrayList<Category> list, int catPosition) {
        super(fm);
        mSubcategoryList = list;
        categoryPosition = catPosition;
    }

    @Override
    public Fragment getItem(int position) {
        // The category is fetched before position is shifted, so it still indexes mSubcategoryList
        // from zero.
        Category cat = mSubcategoryList.get(position);
        // Gemius ids are offset by two
        position += 2;
        // After the shift, subcategory 0 uses the GemiusConst lookups for 2, the same index
        // MainPageAdapter uses for its first category page. No takeover id is passed here, and the
        // last flag is false.
        return NewsCategoryFragment.getInstance(cat, GemiusConst.getGemiusBillboardId(position), GemiusConst.getGemiusBoxId(position), GemiusConst.getGemiusFooterId(position), null, false);
    }

    @Override
    public int getCount() {
        if (mSubcategoryList == null) {
            return 0;
        } else {
            return mSubcategoryList.size();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mSubcategoryList.get(position).title;
    }
}
