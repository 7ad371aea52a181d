/*
 * Provides two course pages: position 0 is a StudentListFragment and position 1 an
 * AuditionListFragment. Both receive the course under "intent_object", and each is created on
 * first request and then cached by position for getItem and getFragment.
 */
package cn.melvorio.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import cn.melvorio.model.CourseInfo;
import cn.melvorio.ui.fragment.AuditionListFragment;
import cn.melvorio.ui.fragment.StudentListFragment;

public class CourseInfoPagerAdapter extends FragmentPagerAdapter {
	private CourseInfo course;
	private SparseArray<Fragment> fragments;

	public CourseInfoPagerAdapter(FragmentManager fm, CourseInfo course) {
		super(fm);
		this.course = course;
		fragments = new SparseArray<>();
	}

	@Override
	public Fragment getItem(int position) {
		Bundle args = new Bundle();
		args.putParcelable("intent_object", course);
		// A page is built only on the first request for its position; later calls return the
		// cached instance.
		if (fragments.get(position) == null) {
			if (position == 0) {
				StudentListFragment slf = new StudentListFragment();
				slf.setArguments(args);
				fragments.put(0, slf);
			} else if (position == 1) {
				AuditionListFragment alf = new AuditionListFragment();
				alf.setArguments(args);
				fragments.put(1, alf);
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
		// Fixed at two, matching the positions getItem can build.
		return 2;
	}
}
