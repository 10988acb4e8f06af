/*
 * Builds the main ViewPager. Page 0 is the latest-news fragment, page 1 the front-page fragment,
 * and each later page a NewsCategoryFragment for an entry of the static DataContainer.categories.
 * Page count and titles therefore depend on that shared list being loaded first.
 */
package informer.novine.android.main.ui.adapter.view_pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import informer.novine.android.main.GemiusConst;
import informer.novine.android.main.data.DataContainer;
import informer.novine.android.main.data.model.Category;
import informer.novine.android.main.ui.fragment.LatestNewsFragment;
import informer.novine.android.main.ui.fragment.NewsCategoryFragment;
import informer.novine.android.main.ui.fragment.NewsMainFragment;

public class MainPageAdapter extends FragmentPagerAdapter {

    public MainPageAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return new LatestNewsFragment().getInstance();
        } else if (position == 1) {
            return new NewsMainFragment().getInstance();
        }
        // Category pages are shifted past the two fixed pages. For example, position 3 shows
        // categories.get(1), while the GemiusConst ids, including a takeover id, are looked up
        // with the unshifted 3, and the last flag is true.
        Category cat = DataContainer.categories.get(position - 2);
        return NewsCategoryFragment.getInstance(cat, GemiusConst.getGemiusBillboardId(position), GemiusConst.getGemiusBoxId(position), GemiusConst.getGemiusFooterId(position), GemiusConst.getGemiusTakeoverId(position), true);
    }

    @Override
    public int getCount() {
        // Until categories is set the pager is empty; after that it has two more pages than there
        // are categories.
        if (DataContainer.categories == null) {
            return 0;
        } else {
            return DataContainer.categories.size() + 2;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (position == 0) {
            return "Najnovije";
        } else if (position == 1) {
            return "Naslovna";
        }
        return DataContainer.categories.get(position - 2).title;
    }
}
