/*
 * Serves a fixed two-page pager in which each page is an AgencyCourseFragment2. Each page gets the
 * same user and its own position as the "course_order_type" argument. Fragments are cached by
 * position in a SparseArray, so getFragment returns the instance getItem built, or null before
 * that page was requested.
 */
package cn.melvorio.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import cn.melvorio.model.UserBase;
import cn.melvorio.ui.fragment.AgencyCourseFragment2;

public class CoursePagerAdapter extends FragmentPagerAdapter {
    private UserBase user;
    private SparseArray<Fragment> fragments;

    public CoursePagerAdapter(FragmentManager fm, UserBase user) {
        super(fm);
        this.user = user;
        fragments = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        // A fragment is built only on the first request for a position, and later calls return the
        // cached one.
        if (fragments.get(position) == null) {
            AgencyCourseFragment2 f = new AgencyCourseFragment2();
            Bundle bundle = new Bundle();
            bundle.putParcelable("intent_object", user);
            // The page position, 0 or 1, is passed on as the order type.
            bundle.putInt("course_order_type", position);
            f.setArguments(bundle);
            fragments.put(position, f);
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
        return 2;
    }
}
