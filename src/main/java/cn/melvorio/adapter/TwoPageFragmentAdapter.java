/*
 * Creates a CommentFragment at position 0 and a CommentListFragment at position 1, passing neither
 * any arguments. Each is cached by position, so repeat getItem calls return the same instance. The
 * titles supply both the page count and the tab labels.
 */
package cn.melvorio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import cn.melvorio.ui.fragment.CommentFragment;
import cn.melvorio.ui.fragment.CommentListFragment;

/**
 * 包含两个resource的ViewPager适配器
 */
public class TwoPageFragmentAdapter extends FragmentPagerAdapter {
    private String[] titles;
    private SparseArray<Fragment> fragments;

    public TwoPageFragmentAdapter(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
        fragments = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments.get(position) == null) {
            if (position == 0) {
                CommentFragment fragment0 = new CommentFragment();
                fragments.put(0, fragment0);
            } else if (position == 1) {
                CommentListFragment fragment1 = new CommentListFragment();
                fragments.put(1, fragment1);
            }
        }
        // Any position other than 0 or 1 is never cached and returns null.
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
