/*
 * Supplies two tabs: StuPubOneFragment at position 0 and PubCourseFragment at position 1, each
 * given its position as "course_order_type". It extends FragmentStatePagerAdapter but keeps every
 * fragment it creates in its own SparseArray. getItem therefore returns the same instance for a
 * position, and getFragment can hand back pages that already exist. The count and titles come from
 * titles.
 */
package cn.melvorio.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import cn.melvorio.ui.fragment.PubCourseFragment;
import cn.melvorio.ui.fragment.StuPubOneFragment;

public class TwoTabPagerAdapter extends FragmentStatePagerAdapter {
    private String[] titles;
    private SparseArray<Fragment> fragments;

    public TwoTabPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
        fragments = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {

        // A fragment is created only on the first request for a position, and later requests
        // return the cached instance.
        if(fragments.get(position) == null){
            Bundle bundle;
            // Only positions 0 and 1 create a fragment. For any other position the cache stays
            // empty and null is returned.
            if(position == 0){
                StuPubOneFragment stuPubOneFragment = new StuPubOneFragment();
                bundle = new Bundle();
                bundle.putInt("course_order_type", position);
                stuPubOneFragment.setArguments(bundle);
                fragments.put(0, stuPubOneFragment);
            }else if(position == 1){
                PubCourseFragment pubCourseFragment = new PubCourseFragment();
                bundle = new Bundle();
                bundle.putInt("course_order_type", position);
                pubCourseFragment.setArguments(bundle);
                fragments.put(1, pubCourseFragment);
            }

        }
        return fragments.get(position);
    }

    /**
     * 已创建的页面, 尚未创建时为 null
     */
    public Fragment getFragment(int position) {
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
