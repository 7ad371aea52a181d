/*
 * Supplies three pages for one course: a catalog, a teacher base page and a class log. Each is
 * created lazily with the same CourseInfo passed as a parcelable under "intent_object". Created
 * fragments are cached by position in a SparseArray. getItem fills that cache, and getFragment
 * only reads from it. The page count is the length of titles, not the number of fragment kinds.
 */
package cn.melvorio.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import cn.melvorio.model.CourseInfo;
import cn.melvorio.ui.fragment.CourseCatalogFragment;
import cn.melvorio.ui.fragment.TakeClassLogFragment;
import cn.melvorio.ui.fragment.TeacherBaseFragment;

public class CourseTabPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    private SparseArray<Fragment> fragments;
    /**
     * This course is shared by all three pages, and each gets it parcelled into its own arguments.
     */
    private CourseInfo courseInfo;

    public CourseTabPagerAdapter(FragmentManager fm, String[] titles, CourseInfo courseInfo) {
        super(fm);
        this.titles = titles;
        this.courseInfo = courseInfo;
        fragments = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        // A new bundle is built on every call, but it is attached only when this call creates a
        // fragment. For cached positions it is thrown away.
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_object", courseInfo);
        // Only positions 0, 1 and 2 create a fragment. For any other position nothing is put in
        // the cache, so SparseArray.get returns null.
        if (fragments.get(position) == null) {
            if (position == 0) {
                CourseCatalogFragment fragment = new CourseCatalogFragment();
                fragment.setArguments(bundle);
                fragments.put(0, fragment);
            } else if (position == 1) {
                TeacherBaseFragment teacherBaseFragment = new TeacherBaseFragment();
                teacherBaseFragment.setArguments(bundle);
                fragments.put(1, teacherBaseFragment);
            } else if (position == 2) {
                TakeClassLogFragment takeClassLogFragment = new TakeClassLogFragment();
                takeClassLogFragment.setArguments(bundle);
                fragments.put(2, takeClassLogFragment);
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
