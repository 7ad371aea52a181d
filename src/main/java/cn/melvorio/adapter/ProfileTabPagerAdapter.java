/*
 * Supplies two pager pages and keeps one fragment per position: followed teachers at 0 and
 * followed agencies at 1. Fragments are built lazily in getItem and cached, and the titles array
 * sets the page count and tab labels.
 */
package cn.melvorio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import cn.melvorio.ui.fragment.FollowAgencyFragment;
import cn.melvorio.ui.fragment.FollowTeacherFragment;

public class ProfileTabPagerAdapter extends FragmentPagerAdapter{

    private String[] titles;
    private SparseArray<Fragment> fragments;


    public ProfileTabPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles=titles;
        this.fragments = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        // Each position is built once and then reused. Positions other than 0 and 1 never get a
        // fragment, so getItem returns null for them.
        if (fragments.get(position) == null) {
            if (position==0) {
                FollowTeacherFragment fragment = new FollowTeacherFragment();

                fragments.put(0, fragment);
            }
            if (position==1) {
                FollowAgencyFragment fragment = new FollowAgencyFragment();

                fragments.put(1, fragment);
            }
        }

        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The number of titles decides how many pages are requested, so more than two titles would
        // reach positions with no fragment.
        return titles.length;
    }
    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
