/*
 * Pages through news items as DetailNewsFragments and keeps weak references to the attached
 * fragments, so a live page can be reached or given a new font. instantiateItem records each
 * fragment by position and destroyItem drops it, so mFragments follows the pages the pager holds.
 * The weak references let a fragment be collected even while it is still listed here.
 */
package informer.novine.android.main.ui.adapter.view_pager;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import informer.novine.android.main.data.model.NewsItem;
import informer.novine.android.main.ui.fragment.DetailNewsFragment;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class PreviewNewsPageAdapter extends FragmentPagerAdapter {

    /**
     * The constructor copies the caller's items into this list, so later changes to the caller's
     * list do not change the page count.
     */
    private ArrayList<NewsItem> mNewsList = new ArrayList<>();
    private SparseArray<WeakReference<DetailNewsFragment>> mFragments;

    public PreviewNewsPageAdapter(FragmentManager fm, ArrayList<NewsItem> list) {
        super(fm);
        if (list != null)
            mNewsList.addAll(list);
    }

    @Override
    public Fragment getItem(int position) {
        if (mNewsList == null) {
            return DetailNewsFragment.getInstance();
        } else {
            return DetailNewsFragment.getInstance(mNewsList.get(position));
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        DetailNewsFragment fragment = (DetailNewsFragment) super.instantiateItem(container, position);
        if (mFragments == null) {
            mFragments = new SparseArray<>();
        }
        // super may return a fragment the FragmentManager already had, so recording here covers
        // both new and restored pages.
        mFragments.put(position, new WeakReference<>(fragment));
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        if (mFragments != null) {
            mFragments.remove(position);
        }
        super.destroyItem(container, position, object);
    }

    @Override
    public int getCount() {
        if (mNewsList == null) {
            return 0;
        } else {
            return mNewsList.size();
        }
    }

    /**
     * Returns null when the position was never instantiated, was destroyed, or its fragment has
     * been garbage-collected.
     */
    DetailNewsFragment getCurrentFragment(int pos) {
        if (mFragments != null && mFragments.get(pos) != null) {
            return mFragments.get(pos).get();
        } else {
            return null;
        }
    }

    public void setUpFont(int font) {
        if (mFragments == null) return;

        // Positions run over the whole list, but only tracked fragments that are still reachable
        // get the new font; the rest are skipped.
        for (int i = 0; i < mNewsList.size(); i++) {
            if (mFragments.get(i) != null && mFragments.get(i).get() != null) {
                mFragments.get(i).get().setUpFont(font);
            }
        }
    }
}
