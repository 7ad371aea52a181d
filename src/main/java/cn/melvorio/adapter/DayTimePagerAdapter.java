/*
 * Makes one CourseTableFragment page per DayTime entry, handing each page its DayTime as the
 * Parcelable "intent_object" argument; the page count is the list size.
 */
package cn.melvorio.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.melvorio.model.DayTime;
import cn.melvorio.ui.fragment.CourseTableFragment;

import java.util.List;

public class DayTimePagerAdapter extends android.support.v4.app.FragmentStatePagerAdapter {
    private List<DayTime> dayTimes;

    public DayTimePagerAdapter(FragmentManager fm, List<DayTime> dayTimes) {
        super(fm);
        this.dayTimes = dayTimes;
    }

    @Override
    public Fragment getItem(int position) {
        DayTime dayTime = dayTimes.get(position);
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent_object", dayTime);
        CourseTableFragment fragment = new CourseTableFragment();
        fragment.setArguments(bundle);
        // A new fragment is built on each call with no cache; the list must not shrink below the
        // pager's positions, or the get call throws.
        return fragment;
    }

    @Override
    public int getCount() {
        return dayTimes.size();
    }
}
