/*
 * Shows one WeatherFragment per WeatherData.Weather entry in a ViewPager, with each entry's name
 * as its tab title.
 */
package informer.novine.android.main.ui.adapter.view_pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import informer.novine.android.main.data.model.retrofit.WeatherData;
import informer.novine.android.main.ui.fragment.WeatherFragment;

import java.util.ArrayList;

public class WeatherPageAdapter extends FragmentPagerAdapter {

    private ArrayList<WeatherData.Weather> mList;

    public WeatherPageAdapter(FragmentManager fm, ArrayList<WeatherData.Weather> list) {
        super(fm);
        mList = list;
    }

    @Override
    public Fragment getItem(int position) {
        return WeatherFragment.getInstance(mList.get(position));
    }

    @Override
    public int getCount() {
        // A null list gives zero pages. getItem and getPageTitle index mList directly and rely on
        // the pager asking only for positions below this count.
        if (mList == null) {
            return 0;
        } else {
            return mList.size();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mList.get(position).name;
    }
}
