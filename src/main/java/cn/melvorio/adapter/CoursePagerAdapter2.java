/*
 * Pager of MyPubCourseFragment pages, one per title, each created lazily in getItem and cached by
 * position so getFragment can return the live instance.
 */
package cn.melvorio.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import cn.melvorio.ui.fragment.MyPubCourseFragment;

public class CoursePagerAdapter2 extends android.support.v4.app.FragmentPagerAdapter {
    private String[] titles = null;
    private SparseArray<MyPubCourseFragment> fragments = null;

    public CoursePagerAdapter2(android.support.v4.app.FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
        fragments = new SparseArray<MyPubCourseFragment>();
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments.get(position) == null) {
            MyPubCourseFragment fragment = new MyPubCourseFragment();
            Bundle bundle = new Bundle();
            // Each page gets its own position as course_order_type, so page 0 receives 0 and page
            // 2 receives 2.
            bundle.putInt("course_order_type", position);
            fragment.setArguments(bundle);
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
        // The page count, and so the range of course_order_type values, is titles.length.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
