/*
 * Shows a month-style grid of calendar days, one cell per MyDate in the list. Each cell is
 * square-ish, with its height set to one seventh of the screen width. A null entry is drawn as an
 * empty, non-clickable cell. A real day shows its number, grey if past and black otherwise, a "今"
 * mark for today and a "排" mark when it has logs. Tapping a real day opens TakeLogActivity with
 * the course and that day. The context must be a BaseActivity, because the click handler casts it
 * to one.
 */
package cn.melvorio.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingViewHolder;
import cn.melvorio.binding.DayItemBinding;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.MyDate;
import cn.melvorio.ui.TakeLogActivity;
import cn.melvorio.util.ScreenUtils;

import java.util.List;

/**
 * 日历日期适配器
 */
public class CalendarDayAdapter2 extends RecyclerView.Adapter {
    private List<MyDate> days;
    private Context context;
    private CourseInfo courseInfo;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((BindingViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    public CalendarDayAdapter2(Context context, List<MyDate> days, CourseInfo courseInfo) {
        this.days = days;
        this.context = context;
        this.courseInfo = courseInfo;
    }


    public BindingViewHolder createItemHolder(ViewGroup parent, int viewType) {
        // The view is inflated with a null parent, so any layout params in the XML root are lost;
        // bindItem sets them again on every bind.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.day_item, null, false);
        BindingViewHolder holder = new BindingViewHolder(binding);
        return holder;
    }

    public void bindItem(final BindingViewHolder holder, int position) {
        final DayItemBinding binding = (DayItemBinding) holder.getBinding();
        // Integer division sets the row height: on a 1080 px wide screen each cell is 1080 / 7 =
        // 154 px tall.
        binding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth / 7));
        final MyDate day = days.get(position);//日期
        // Holders are recycled, so both branches must set every field. Otherwise a blank cell
        // could keep the text of a day it showed before.
        if (day != null) {
            binding.getRoot().setVisibility(View.VISIBLE);
            if (day.isPast()) {
                binding.tvDay.setTextColor(context.getResources().getColor(R.color.text_sub_color));
            } else {
                binding.tvDay.setTextColor(context.getResources().getColor(R.color.text_black));
            }

            if (day.isToday()) {
                binding.tvToday.setText("今");
            } else {
                binding.tvToday.setText("");
            }

            // The "排" mark appears only when the day has at least one log entry.
            if (day.getLogs().size() > 0) {//大于零 当天有排课记录
                binding.tvPai.setText("排");
            } else {
                binding.tvPai.setText("");
            }
            binding.tvDay.setText(day.getDay());
        } else {
            binding.tvToday.setText("");
            binding.tvPai.setText("");
            binding.tvDay.setText("");
            // Clears any selected state that a reused holder may carry over from an earlier day.
            binding.getRoot().setSelected(false);
        }
        // The listener is set or cleared on every bind, so a recycled blank cell never keeps an
        // earlier day's click handler.
        if (day != null) {
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Both objects travel as Intent extras, so CourseInfo and MyDate must be types
                    // that putExtra accepts.
                    Intent intent=new Intent(context,TakeLogActivity.class);
                    intent.putExtra("intent_object",courseInfo);
                    intent.putExtra("intent_object1",day);
                    // The next step casts context to BaseActivity to replace the default
                    // transition with a bottom slide-in.
                    context.startActivity(intent);
                    ((BaseActivity) context).overridePendingTransition(R.anim.bottom_sheet_in, 0);
                }
            });
        } else {
            binding.getRoot().setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        return days.size();
    }
}
