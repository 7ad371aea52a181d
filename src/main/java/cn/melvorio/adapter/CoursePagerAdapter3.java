/*
 * Supplies one StudentManagerFragment per tab. The page count and titles come from the titles
 * array. Each fragment receives its own position as "course_order_type", so tab 0 gets 0 and tab 2
 * gets 2. Created fragments are cached by position, so repeated getItem calls return the same
 * instance.
 */
package cn.melvorio.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import cn.melvorio.ui.fragment.StudentManagerFragment;

public class CoursePagerAdapter3 extends FragmentPagerAdapter {

    private String[] titles;
    /**
     * The cache is filled lazily in getItem. Positions that have not been requested yet have no
     * entry.
     */
    private SparseArray<Fragment> fragments;

    public CoursePagerAdapter3(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
        fragments = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        // A fragment is created only on the first request for a position. Later calls skip this
        // block and return the cached one.
        if(fragments.get(position) == null){
            StudentManagerFragment fragment = new StudentManagerFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("course_order_type", position);
            fragment.setArguments(bundle);
            fragments.put(position, fragment);
        }
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
