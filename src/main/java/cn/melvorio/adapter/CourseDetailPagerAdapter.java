/*
 * Supplies the course detail tabs: page 0 is a CourseDetailFragment and page 1 a
 * TeacherBaseFragment, each given the course as the "intent_object" parcelable. Fragments are
 * cached in a SparseArray on first request, so getFragment can return the same instance later. The
 * page count and titles both come from the titles array.
 */
package cn.melvorio.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import cn.melvorio.model.CourseInfo;
import cn.melvorio.ui.fragment.CourseDetailFragment;
import cn.melvorio.ui.fragment.TeacherBaseFragment;

public class CourseDetailPagerAdapter extends FragmentPagerAdapter {

	private String[] titles;
	private CourseInfo course;
	private SparseArray<Fragment> fragments;

	public CourseDetailPagerAdapter(FragmentManager fm, String[] titles,
			CourseInfo course) {
		super(fm);
		this.titles = titles;
		this.course = course;
		fragments = new SparseArray<>();
	}

	@Override
	public Fragment getItem(int position) {
		// A new Bundle is built on each call but is used only when a fragment is created.
		Bundle args = new Bundle();
		args.putParcelable("intent_object", course);
		if (fragments.get(position) == null) {
			// Only positions 0 and 1 create a fragment; any other position returns null.
			if (position == 0) {
				CourseDetailFragment bc = new CourseDetailFragment();
				bc.setArguments(args);
				fragments.put(0, bc);
			} else if (position == 1) {
				TeacherBaseFragment df = new TeacherBaseFragment();
				df.setArguments(args);
				fragments.put(1, df);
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
