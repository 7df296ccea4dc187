/*
 * Pager adapter whose pages and tab titles come from two parallel lists that the caller fills
 * before setting the adapter on a ViewPager.
 */
package org.jaldelia.app.schedule;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class DayPagerAdapter extends FragmentPagerAdapter
{

    /**
     * Index i here pairs with index i in titles; both lists must stay the same length.
     */
    List<Fragment> fragments = new ArrayList<>();
    List<String> titles = new ArrayList<>();


    public DayPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
