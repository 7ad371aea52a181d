/*
 * Backs a pager with exactly one page, a gift panel wired to the given listener, built on first
 * request and then returned from the cache. getFragment exposes that cached panel.
 */
package cn.melvorio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import cn.melvorio.ui.fragment.GiftPanelFragment;

public class SingleTabPagerAdapter extends FragmentPagerAdapter {

    private SparseArray<Fragment> fragments;
    private GiftPanelFragment.OnGiftSelectedListener callback;

    public SingleTabPagerAdapter(FragmentManager fm, GiftPanelFragment.OnGiftSelectedListener callback) {
        super(fm);
        this.callback = callback;
        this.fragments = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        if (fragments.get(position) == null) {
            GiftPanelFragment giftPanelFragment = new GiftPanelFragment();
            giftPanelFragment.setOnGiftSelectedListener(callback);
            // Always stored under key 0 whatever position was asked for. Since getCount is 1, the
            // pager only asks for position 0, so the lookup and the stored key match.
            fragments.put(0, giftPanelFragment);
        }

        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // Fixed at one page, which is why getItem can ignore the position it is given.
        return 1;
    }

    /**
     * 已经建好的那一页, 还没建时为 null。
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }
}
