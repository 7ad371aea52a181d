/*
 * Supplies three teacher-detail tabs: a TeacherDetailFragment, a TeacherCourseFragment and a
 * CommentFragment2. Each is created on first request and cached by position. Only the comment page
 * gets arguments, read from the static TeacherDetail.teacherInfo, so that field must be set before
 * position 2 is first requested.
 */
package cn.melvorio.adapter;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.SparseArray;

import cn.melvorio.ui.TeacherDetail;
import cn.melvorio.ui.fragment.CommentFragment2;
import cn.melvorio.ui.fragment.TeacherCourseFragment;
import cn.melvorio.ui.fragment.TeacherDetailFragment;

public class TeacherDetailPagerAdapter extends FragmentPagerAdapter {

	private String[] titles;
	private SparseArray<Fragment> fragments;

	public TeacherDetailPagerAdapter(FragmentManager fm, String[] titles) {
		super(fm);
		this.titles = titles;
		fragments = new SparseArray<>();
	}

	@Override
	public Fragment getItem(int position) {
		if (fragments.get(position) == null) {
			if (position == 0) {
				TeacherDetailFragment bc = new TeacherDetailFragment();
				fragments.put(position, bc);
			} else if (position == 1) {
				TeacherCourseFragment df = new TeacherCourseFragment();
				fragments.put(position, df);
			} else if (position == 2) {
				CommentFragment2 cf = new CommentFragment2();
				Bundle args = new Bundle();
				// The teacher id is stored as a string under "intent_string_one", and the score as
				// a float under "intent_string_two".
				args.putString("intent_string_one",
						TeacherDetail.teacherInfo.getId());
				args.putFloat("intent_string_two",
						TeacherDetail.teacherInfo.getScore());
				cf.setArguments(args);
				fragments.put(position, cf);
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
