/*
 * Pages through months, one pager page per inner list of MyDate cells. Each bind titles the page
 * from its last date and lays out a seven-column grid. It then gives the grid a fresh
 * CalendarDayAdapter carrying the current date listener, so date clicks travel from the day cell
 * to the listener set here.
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
import cn.melvorio.binding.ChangeClassItemBinding;
import cn.melvorio.model.MyDate;

import java.util.List;

/**
 * The type Month adapter.
 */
public class CalendarMonthAdapter extends ViewHolderPagerAdapter<CalendarMonthAdapter.MonthViewHolder> {
    /**
     * Every day adapter built in onBindItem receives this listener. Set it before pages are
     * bound, because day adapters that already exist keep the listener they were built with.
     */
    private OnDateSelectListener dateListener;
    /**
     * The outer list holds one entry per page; each inner list is one month's cells, which the day
     * adapter allows to contain nulls.
     */
    private List<List<MyDate>> months;
    private Context context;

    /**
     * Called by day cells with the tapped MyDate; only days that are not past can trigger it.
     */
    public interface OnDateSelectListener {

        /**
         * On date selected.
         *
         * @param day the day
         */
        void onDateSelected(MyDate day);
    }

    /**
     * Instantiates a new Month adapter.
     *
     * @param months  the months
     * @param context the context
     */
    public CalendarMonthAdapter(List<List<MyDate>> months, Context context) {
        this.months = months;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return months.size();
    }

    @Override
    public MonthViewHolder onCreateItemViewHolder(ViewGroup container, int position) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.chaneg_class_item, container, false);
        return new MonthViewHolder(binding);
    }

    @Override
    public void onBindItem(MonthViewHolder holder, int position) {
        List<MyDate> dates = months.get(position);
        ChangeClassItemBinding dataBinding = (ChangeClassItemBinding) holder.getBinding();
        dataBinding.recyclerDay.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT));
        dataBinding.recyclerDay.setLayoutManager(new GridLayoutManager(context, 7));
        // The last cell is read, not the first, so the list must be non-empty and end with a
        // non-null date; year Y and month M show as Y年M月.
        dataBinding.title.setText(dates.get(dates.size() - 1).getYear() + "年" + dates.get(dates.size() - 1).getMonth() + "月");
        // A new day adapter is built on every bind, so rebinding a page also picks up
        // Constant.selectedDate as it stands at that moment.
        CalendarDayAdapter dayAdapter = new CalendarDayAdapter(context, dates, dateListener);
        dataBinding.recyclerDay.setAdapter(dayAdapter);
    }

    public void setDateListener(OnDateSelectListener dateListener) {
        this.dateListener = dateListener;
    }

    /**
     * Keeps the binding so onBindItem can cast it to ChangeClassItemBinding; only the root view
     * goes to the pager's base holder.
     */
    public class MonthViewHolder extends ViewHolderPagerAdapter.ViewHolder {
        private ViewDataBinding binding;

        public MonthViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
