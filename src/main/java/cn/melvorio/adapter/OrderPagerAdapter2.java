/*
 * Backs a two-tab pager with a CourseSettingFragment at position 0 and a TeacherPubCourseFragment
 * at position 1. Each is passed its own position as "course_order_type". The class extends
 * FragmentStatePagerAdapter, which may destroy off-screen fragments and save their state, but
 * getItem keeps its own SparseArray. A position requested again therefore gets the instance first
 * built for it.
 */
package cn.melvorio.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;

import cn.melvorio.ui.fragment.CourseSettingFragment;
import cn.melvorio.ui.fragment.TeacherPubCourseFragment;

public class OrderPagerAdapter2 extends FragmentStatePagerAdapter {

    private String[] titles;
    private SparseArray<Fragment> fragments;

    public OrderPagerAdapter2(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
        fragments = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        // Only positions 0 and 1 are built; for a titles array longer than two, getItem returns
        // null for the other positions.
        if (fragments.get(position) == null) {
            if (position == 0) {
                CourseSettingFragment bc = new CourseSettingFragment();
                Bundle bun = new Bundle();
                // The type value equals the page index, 0 here and 1 for the second page.
                bun.putInt("course_order_type", position);
                bc.setArguments(bun);
                fragments.put(0, bc);
            } else if (position == 1) {
                TeacherPubCourseFragment df = new TeacherPubCourseFragment();
                Bundle bun = new Bundle();
                bun.putInt("course_order_type", position);
                df.setArguments(bun);
                fragments.put(1, df);
            }
        }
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
