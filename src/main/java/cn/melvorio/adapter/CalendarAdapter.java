/*
 * Shows a calendar one week per page, with each week given as a list of MyDate. Binding a page
 * inflates calendar_item and titles it with the year and month of the week's last date. It then
 * fills a seven-column grid through a new CalendarDayAdapter2 built from that week and the course.
 */
package cn.melvorio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.binding.CalendarItemBinding;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.MyDate;

import java.util.List;

public class CalendarAdapter extends ViewHolderPagerAdapter<CalendarAdapter.CalendarViewHolder> {
	private List<List<MyDate>> weeks;
	private Context context;
	private CourseInfo course;

	public CalendarAdapter(List<List<MyDate>> weeks, Context context,
			CourseInfo course) {
		this.weeks = weeks;
		this.context = context;
		this.course = course;
	}

	@Override
	public int getItemCount() {
		return weeks.size();
	}

	@Override
	public CalendarViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
		ViewDataBinding binding = DataBindingUtil.inflate(
				LayoutInflater.from(context), R.layout.calendar_item, parent,
				false);
		return new CalendarViewHolder(binding);
	}

	@Override
	public void onBindItem(CalendarViewHolder holder, int position) {
		// Each inner list must be non-empty, because the title reads its last element.
		List<MyDate> week = weeks.get(position);
		CalendarItemBinding binding = (CalendarItemBinding) holder.getBinding();
		binding.recyclerDay.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		// Seven columns give one grid row per seven dates.
		binding.recyclerDay.setLayoutManager(new GridLayoutManager(context, 7));
		// Uses the last entry, so a week that crosses a month boundary is titled by that entry's
		// month.
		binding.title.setText(week.get(week.size() - 1).getYear() + "年"
				+ week.get(week.size() - 1).getMonth() + "月");
		// A new day adapter is built on every bind, so rebinding a page rebuilds its whole grid.
		CalendarDayAdapter2 adapter = new CalendarDayAdapter2(context, week,
				course);
		binding.recyclerDay.setAdapter(adapter);
	}

	/**
	 * Keeps the inflated binding so onBindItem can cast it and reach the typed views.
	 */
	class CalendarViewHolder extends ViewHolderPagerAdapter.ViewHolder {

		private ViewDataBinding binding;

		public CalendarViewHolder(ViewDataBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		public ViewDataBinding getBinding() {
			return binding;
		}
	}
}
