/*
 * Backs a pager with one FreeTimeFragment per DayTime. Each fragment receives intentString and its
 * DayTime as arguments. Fragments are cached in a SparseArray by position, so getItem builds each
 * page at most once and returns the same instance afterwards.
 */
package cn.melvorio.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.SparseArray;

import cn.melvorio.model.DayTime;
import cn.melvorio.ui.fragment.FreeTimeFragment;

import java.util.List;

/**
 * 按天分页，每页的 Fragment 只创建一次并缓存
 */
public class DayPagerAdapter extends android.support.v4.app.FragmentPagerAdapter {
    private List<DayTime> dayTimes;

    private String intentString;
    /**
     * Keyed by page position; entries are never removed, so the cache only grows.
     */
    private SparseArray<Fragment> fragments;
    public DayPagerAdapter(android.support.v4.app.FragmentManager fm, List<DayTime> times,String intentString) {
        super(fm);
        dayTimes = times;
        this.intentString=intentString;
        fragments = new SparseArray<>();
    }

    @Override
    public Fragment getItem(int position) {

        // A fragment is created only on the first request for a position; later calls return the
        // cached one.
        if (fragments.get(position) == null) {
            DayTime time = dayTimes.get(position);
            Bundle bunble = new Bundle();
            bunble.putString("intent_string_one",intentString);
            // DayTime must be Parcelable for putParcelable to accept it.
            bunble.putParcelable("intent_object", time);
            Fragment fragment=new FreeTimeFragment();
            fragment.setArguments(bunble);
            fragments.put(position,fragment);
        }
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return dayTimes.size();
    }
}
