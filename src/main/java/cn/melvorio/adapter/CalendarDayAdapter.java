/*
 * Binds one month's day cells into a grid, one MyDate per cell, with null entries shown as blank
 * cells. Each cell is colored by whether its day is past. A cell is highlighted when its year,
 * month and day strings match the shared Constant.selectedDate. Clicks on days that are not past
 * go to the OnDateSelectListener handed down from CalendarMonthAdapter.
 */
package cn.melvorio.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BindingViewHolder;
import cn.melvorio.binding.ChangeDayItemBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.model.MyDate;
import cn.melvorio.util.ScreenUtils;

import java.util.List;

public class CalendarDayAdapter extends RecyclerView.Adapter<BindingViewHolder> {
    private Context context;
    /**
     * Entries may be null; a null entry renders as an empty, unselected cell with no click
     * handler.
     */
    private List<MyDate> days;
    private CalendarMonthAdapter.OnDateSelectListener dateListener;

    /**
     * Instantiates a new Day adapter.
     *
     * @param context the context
     * @param days    the days
     */
    public CalendarDayAdapter(Context context, List<MyDate> days, CalendarMonthAdapter.OnDateSelectListener dateListener) {
        this.days = days;
        this.context = context;
        this.dateListener = dateListener;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without a parent, so the root gets no layout params from the XML;
        // onBindViewHolder sets them on every bind.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.change_day_item, null, false);
        return new BindingViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        ChangeDayItemBinding dataBinding = (ChangeDayItemBinding) holder.getBinding();
        // Cell height is 3/28 of the screen width; on a 1080-pixel-wide screen that is 1080 * 3 /
        // 28, about 115 pixels.
        dataBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth * 3 / 28));
        final MyDate day = days.get(position);
        if (day != null) {
            dataBinding.getRoot().setVisibility(View.VISIBLE);
            if (day.isPast()) {
                dataBinding.tvDay.setTextColor(context.getResources().getColor(R.color.text_sub_color));
            } else {
                dataBinding.tvDay.setTextColor(context.getResources().getColor(R.color.text_black));
            }
            dataBinding.tvDay.setText(day.getDay());
            // 仅选择一个的情况下，设置
            if (Constant.selectedDate != null) {
                // Dates are compared by joining year, month and day into one string, ignoring
                // case. This adapter never writes Constant.selectedDate, so the highlight only
                // moves when cells are bound again after that field changes.
                if ((Constant.selectedDate.getYear() + Constant.selectedDate.getMonth() + Constant.selectedDate.getDay()).
                        equalsIgnoreCase(day.getYear() + day.getMonth() + day.getDay())) {
                    dataBinding.getRoot().setSelected(true);
                } else {
                    dataBinding.getRoot().setSelected(false);
                }
            }
        } else {
            dataBinding.tvDay.setText("");
            dataBinding.getRoot().setSelected(false);
        }
        // Both branches set the listener because holders are reused: a cell that showed a future
        // day must lose its handler when it next shows a past or null day.
        if (day != null && !day.isPast()) {
            dataBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (dateListener != null) {
                        dateListener.onDateSelected(day);
                    }
                }
            });
        } else {
            dataBinding.getRoot().setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return days.size();
    }
}
