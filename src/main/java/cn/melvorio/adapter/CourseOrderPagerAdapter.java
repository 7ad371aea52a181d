/*
 * Supplies two order-list pages: a CourseOrderFragment2 at position 0 and a StudentOrderFragment2
 * at position 1. Each is created once and cached by position. The two receive different
 * "course_order_type" arguments, 3 and 1, rather than their page index.
 */
package cn.melvorio.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import cn.melvorio.ui.fragment.CourseOrderFragment2;
import cn.melvorio.ui.fragment.StudentOrderFragment2;

public class CourseOrderPagerAdapter extends FragmentPagerAdapter {

	/**
	 * Cache keyed by page position; getItem fills it lazily and getFragment reads it.
	 */
	private SparseArray<Fragment> fragments = new SparseArray<>();

	public CourseOrderPagerAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int position) {
		if (fragments.get(position) == null) {
			if (position == 0) {
				CourseOrderFragment2 courseOrderFragment = new CourseOrderFragment2();
				Bundle bun = new Bundle();
				// Position 0 passes type 3, and position 1 below passes type 1.
				bun.putInt("course_order_type", 3);
				courseOrderFragment.setArguments(bun);
				fragments.put(position, courseOrderFragment);
			} else if (position == 1) {
				StudentOrderFragment2 studentOrder = new StudentOrderFragment2();
				Bundle bun = new Bundle();
				bun.putInt("course_order_type", 1);
				studentOrder.setArguments(bun);
				fragments.put(position, studentOrder);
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
		return 2;
	}
}
