/*
 * Supplies the pages of a student screen. Tab 0 is a TrialListFragment, and every later tab is a
 * CourseManageFragment. Each fragment is created on first request, given its arguments, and cached
 * by position in a SparseArray. getFragment reads that cache without creating anything. The page
 * count comes from titles.
 */
package cn.melvorio.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import cn.melvorio.model.Constant;
import cn.melvorio.ui.fragment.CourseManageFragment;
import cn.melvorio.ui.fragment.TrialListFragment;

public class StudentPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private SparseArray<Fragment> fragments;

    public StudentPagerAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
        fragments = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle;
        if(fragments.get(position) == null){
            if(position == 0){
                TrialListFragment fragment = new TrialListFragment();
                bundle = new Bundle();
                // The value under "intent_string_one" is an int, 0, not a string, so the receiving
                // fragment has to read it with getInt.
                bundle.putInt("intent_string_one", 0);
                bundle.putString("intent_string_two", "studentId");
                // The value is read from Constant.UUID when the fragment is created, so a later
                // change to it does not reach an existing tab.
                bundle.putString("intent_string_three", Constant.UUID);
                fragment.setArguments(bundle);
                fragments.put(position, fragment);
            }else{
                CourseManageFragment fragment = new CourseManageFragment();
                bundle = new Bundle();
                // Position 1 gets order type 0 and position 2 gets order type 2. Any higher
                // position gets a CourseManageFragment whose bundle has no "course_order_type".
                switch (position) {
                    case 1:
                        bundle.putInt("course_order_type", 0);
                        break;
                    case 2:
                        bundle.putInt("course_order_type", 2);
                        break;
                }
                fragment.setArguments(bundle);
                fragments.put(position, fragment);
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
