/*
 * Creates a ChargeCashFragment at position 0 and a ChargeCoinsFragment at position 1. Each is
 * cached by position, so getItem returns the same instance on later calls. Page count and tab
 * labels come from titles.
 */
package cn.melvorio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import cn.melvorio.ui.fragment.ChargeCashFragment;
import cn.melvorio.ui.fragment.ChargeCoinsFragment;

/**
 * The type Two tab pager adapter2.
 */
public class TwoTabPagerAdapter2 extends FragmentPagerAdapter {
    private SparseArray<Fragment> fragments = new SparseArray<>();
    private String[] titles;

    /**
     * Instantiates a new Two tab pager adapter2.
     *
     * @param fm     the fm
     * @param titles the titles
     */
    public TwoTabPagerAdapter2(FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments.get(position) == null) {
            // The two checks are separate ifs, but a position can match at most one, so each call
            // creates at most one fragment.
            if (position == 0) {
                ChargeCashFragment fragment0 = new ChargeCashFragment();
                fragments.put(0, fragment0);
            }
            if (position == 1) {
                ChargeCoinsFragment fragment1 = new ChargeCoinsFragment();
                fragments.put(1, fragment1);
            }
        }
        // Positions past 1 stay empty in the cache and return null.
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
