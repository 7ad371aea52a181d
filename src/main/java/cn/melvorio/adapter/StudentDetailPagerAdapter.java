/*
 * Supplies three pages for one student. Page 0 is a StudentBaseFragment that receives the whole
 * StudentInfo as a parcelable. Pages 1 and 2 are MyPubFragment instances that receive the
 * student's id, with course_order_type 0 and 1 respectively. Fragments are created lazily and
 * cached by position, and getFragment reads that cache without creating anything.
 */
package cn.melvorio.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import cn.melvorio.model.StudentInfo;
import cn.melvorio.ui.fragment.MyPubFragment;
import cn.melvorio.ui.fragment.StudentBaseFragment;

public class StudentDetailPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private SparseArray<Fragment> fragments;
    /**
     * Positions 1 and 2 call getId on this object, so it must be non-null by the time those pages
     * are requested.
     */
    private StudentInfo studentInfo;

    public StudentDetailPagerAdapter(FragmentManager fm, String[] titles, StudentInfo studentInfo) {
        super(fm);
        this.titles = titles;
        fragments = new SparseArray<>();
        this.studentInfo = studentInfo;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments.get(position) == null) {
            // Only positions 0 to 2 create a fragment. For any other position the cache stays
            // empty and null is returned.
            if (position == 0) {
                StudentBaseFragment fragment = new StudentBaseFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelable("intent_object", studentInfo);
                fragment.setArguments(bundle);
                fragments.put(position, fragment);
            } else if (position == 1) {
                MyPubFragment fragment = new MyPubFragment();
                Bundle bundle = new Bundle();
                // The two MyPubFragment tabs differ only in this value, 0 for position 1 and 1 for
                // position 2.
                bundle.putInt("course_order_type", 0);
                bundle.putString("intent_string_one", studentInfo.getId());
                fragment.setArguments(bundle);
                fragments.put(position, fragment);
            } else if (position == 2) {
                MyPubFragment fragment = new MyPubFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("course_order_type", 1);
                bundle.putString("intent_string_one", studentInfo.getId());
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
