/*
 * Supplies two pages, a CourseDetailFragment at position 0 and a SignupTabFragment at position 1.
 * Each receives the course parcelable under intent_object and is cached per position, so repeat
 * calls return the same fragment.
 */
package cn.melvorio.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import cn.melvorio.model.CourseInfo;
import cn.melvorio.ui.fragment.CourseDetailFragment;
import cn.melvorio.ui.fragment.SignupTabFragment;

/**
 * The type Course pager adapter4.
 */
public class CoursePagerAdapter4 extends FragmentPagerAdapter {
    private String[] titles;
    private SparseArray<Fragment> fragments;
    private CourseInfo course;

    /**
     * Instantiates a new Course pager adapter4.
     *
     * @param fm the fm
     */
    public CoursePagerAdapter4(FragmentManager fm, CourseInfo course, String[] titles) {
        super(fm);
        this.course = course;
        this.titles = titles;
        fragments = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        // The bundle is built on every call but is only used when the position has no cached
        // fragment yet.
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_object", course);
        if (fragments.get(position) == null) {
            if (position == 0) {
                CourseDetailFragment fragment0 = new CourseDetailFragment();
                fragment0.setArguments(bundle);
                fragments.put(position, fragment0);
            } else if (position == 1) {
                SignupTabFragment fragment2 = new SignupTabFragment();
                fragment2.setArguments(bundle);
                fragments.put(1, fragment2);
            }
        }
        // Positions other than 0 and 1 are never filled, so they return null; the page count taken
        // from titles lines up with this only for up to two titles.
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
