/*
 * Supplies the course tab pages and caches each created fragment by position, so getItem and
 * getFragment return the same instance. Position 3 is a QuitCourseFragment. Every other position
 * is a CourseOrderFragment2 that receives its own position as "course_order_type". Page count and
 * titles come from the titles array.
 */
package cn.melvorio.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.SparseArray;

import cn.melvorio.ui.fragment.CourseOrderFragment2;
import cn.melvorio.ui.fragment.QuitCourseFragment;

/**
 * 按位置缓存已创建的fragment，第3页为退课列表
 */
public class CourseTabPagerAdapter2 extends android.support.v4.app.FragmentStatePagerAdapter {
    private SparseArray<Fragment> fragmentCache;
    private String[] titles;
    public CourseTabPagerAdapter2(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
        fragmentCache = new SparseArray<Fragment>();
    }

    @Override
    public Fragment getItem(int position) {
        if(fragmentCache.get(position) == null){
            // For example, positions 0, 1 and 2 give CourseOrderFragment2 pages with types 0, 1
            // and 2, while position 3 gives the withdrawn-course list.
            if(position == 3){
                QuitCourseFragment fragment = new QuitCourseFragment();
                fragmentCache.put(3, fragment);
            }else {
                CourseOrderFragment2 fragment = new CourseOrderFragment2();
                Bundle bundle = new Bundle();
                bundle.putInt("course_order_type", position);
                fragment.setArguments(bundle);
                fragmentCache.put(position, fragment);
            }

        }
        // When the pager asks again for a position it already built, this returns the cached
        // instance instead of a new one.
        return fragmentCache.get(position);
    }

    /**
     * 已创建的页面, 尚未创建时为 null
     */
    public Fragment getFragment(int position) {
        return fragmentCache.get(position);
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
