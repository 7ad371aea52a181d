/*
 * Serves pages from a SparseArray of ScrollableChildFragment built by the caller and never creates
 * fragments itself. The page count comes from titles, so any position within that count that has
 * no entry in the array yields null from getItem.
 */
package cn.melvorio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import cn.melvorio.v2.common.ScrollableChildFragment;

public class FragmentSparsePagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    /**
     * The caller's array is kept by reference, so entries it adds later are visible to getItem.
     */
    private SparseArray<ScrollableChildFragment> fragments;

    public FragmentSparsePagerAdapter(FragmentManager fm,
                                      String[] titles, SparseArray<ScrollableChildFragment> fragments) {
        super(fm);
        this.titles = titles;
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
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
