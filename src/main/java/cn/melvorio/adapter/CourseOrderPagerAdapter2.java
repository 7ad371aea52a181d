/*
 * Builds the tab fragments of a course order pager on demand and keeps each one in a
 * position-keyed cache, so getItem and getFragment hand back the same instance for a position.
 * Position 4 is a QuitCourseFragment and position 2 is a TrialListFragment. Every other position
 * is a CourseOrderFragment2 whose type argument depends on the position.
 */
package cn.melvorio.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import cn.melvorio.model.Constant;
import cn.melvorio.ui.fragment.CourseOrderFragment2;
import cn.melvorio.ui.fragment.QuitCourseFragment;
import cn.melvorio.ui.fragment.TrialListFragment;

/**
 * The type Course order pager adapter2.
 */
public class CourseOrderPagerAdapter2 extends FragmentStatePagerAdapter {
    private String[] titles;
    /**
     * Entries stay cached even after the state adapter destroys a page, so a page that is rebuilt
     * receives the same fragment object again.
     */
    private SparseArray<Fragment> fragments;

    /**
     * Instantiates a new Course order pager adapter2.
     *
     * @param fm the fm
     */
    public CourseOrderPagerAdapter2(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
        fragments = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments.get(position) == null) {
            if (position == 4) {
                QuitCourseFragment fragment4 = new QuitCourseFragment();
                fragments.put(position, fragment4);
            } else if (position == 2) {
                TrialListFragment fragment2 = new TrialListFragment();
                Bundle bundle2 = new Bundle();
                bundle2.putInt("intent_string_one", 1);
                // The second argument is the literal string teacherId. Constant.UUID is read once
                // here, so a cached fragment keeps the value from its first creation.
                bundle2.putString("intent_string_two", "teacherId");
                bundle2.putString("intent_string_three", Constant.UUID);
                fragment2.setArguments(bundle2);
                fragments.put(position, fragment2);
            } else {
                CourseOrderFragment2 f2 = new CourseOrderFragment2();
                Bundle bundle = new Bundle();
                // Positions map to types as 0 to 0, 1 to 1, 3 to 2 and 5 to 4; any other position
                // gets an empty bundle.
                switch (position) {
                    case 0:
                        bundle.putInt("course_order_type", 0);
                        break;
                    case 1:
                        bundle.putInt("course_order_type", 1);
                        break;
                    case 3:
                        bundle.putInt("course_order_type", 2);
                        break;
                    case 5:
                        bundle.putInt("course_order_type", 4);
                        break;
                }
                f2.setArguments(bundle);
                fragments.put(position, f2);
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
