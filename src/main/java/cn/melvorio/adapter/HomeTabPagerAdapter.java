/*
 * Supplies the pages of a tabbed pager and keeps one fragment per position. Position 0 is an image
 * picker wired to the primary callback, and position 1 is a gift panel wired to the secondary
 * callback. Fragments are created lazily in getItem and remembered, so getFragment can return them
 * later. The page count and titles come from the titles array.
 */
package cn.melvorio.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import cn.melvorio.ui.fragment.GiftPanelFragment;
import cn.melvorio.ui.fragment.ImagePickerFragment;

public class HomeTabPagerAdapter extends FragmentPagerAdapter {

    private String[] titles;
    /**
     * Keyed by page position and filled only by getItem, so it stays empty until the pager first
     * requests a page.
     */
    private SparseArray<Fragment> fragments;
    private ImagePickerFragment.OnImagesSelectedListener primaryCallback;
    private GiftPanelFragment.OnGiftSelectedListener secondaryCallback;

    public HomeTabPagerAdapter(FragmentManager fm,
                               String[] titles,
                               ImagePickerFragment.OnImagesSelectedListener primaryCallback,
                               GiftPanelFragment.OnGiftSelectedListener secondaryCallback) {
        super(fm);
        this.titles = titles;
        this.primaryCallback = primaryCallback;
        this.secondaryCallback = secondaryCallback;
        this.fragments = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {
        // Each page is built once, and later calls for the same position return the cached
        // instance with its listener already set. Only positions 0 and 1 are built, so any other
        // position returns null.
        if (fragments.get(position) == null) {
            if (position == 0) {
                ImagePickerFragment imagePickerFragment = new ImagePickerFragment();
                imagePickerFragment.setOnImagesSelectedListener(primaryCallback);
                fragments.put(0, imagePickerFragment);
            } else if (position == 1) {
                GiftPanelFragment giftPanelFragment = new GiftPanelFragment();
                giftPanelFragment.setOnGiftSelectedListener(secondaryCallback);
                fragments.put(1, giftPanelFragment);
            }
        }

        return fragments.get(position);
    }

    /**
     * The fragment made for that position, or null before the pager asked for it.
     */
    public Fragment getFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // The titles array alone decides how many pages the pager asks for and what each tab is
        // labelled.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
