/*
 * Feeds a ViewPager with one GalleryFragment per gallery item, each built only from the item's
 * file_name.
 */
package informer.novine.android.main.ui.adapter.view_pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import informer.novine.android.main.data.model.NewsItem;
import informer.novine.android.main.ui.fragment.GalleryFragment;

import java.util.ArrayList;

public class GalleryPageAdapter extends FragmentPagerAdapter {

    private ArrayList<NewsItem.GalleryData.GalleryItem> mList;

    public GalleryPageAdapter(FragmentManager fm, ArrayList<NewsItem.GalleryData.GalleryItem> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        // A new fragment is built only when FragmentPagerAdapter has none cached for this
        // position.
        return GalleryFragment.getInstance(mList.get(position).file_name);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        if (mList != null) {
            return mList.size();
        }

        return 0;
    }
}
