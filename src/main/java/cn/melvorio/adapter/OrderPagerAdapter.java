/*
 * Supplies one StudentOrderFragment per tab, with the tab's position passed as
 * "course_order_type". It extends FragmentStatePagerAdapter, but it also keeps every fragment it
 * creates in its own SparseArray. Repeated getItem calls therefore return the same instance, and
 * getFragment can return pages that were already created. The count and titles come from the
 * titles array.
 */
package cn.melvorio.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import cn.melvorio.ui.fragment.StudentOrderFragment;

public class OrderPagerAdapter extends FragmentStatePagerAdapter {
    private String[] titles;
    private SparseArray<Fragment> fragments;

    public OrderPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
        fragments = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        // The bundle is built on every call but used only when no fragment is cached for this
        // position yet.
        Bundle bundle = new Bundle();
        bundle.putInt("course_order_type", position);
        if(fragments.get(position) == null){
            StudentOrderFragment fragment = new StudentOrderFragment();
            fragment.setArguments(bundle);
            // The fragment stays in this cache even if the pager later destroys its state. A page
            // that comes back gets the same instance.
            fragments.put(position, fragment);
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
