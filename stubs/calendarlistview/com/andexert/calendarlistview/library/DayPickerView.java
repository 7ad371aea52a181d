// Stand-in for the calendar list view library's DayPickerView: a vertical list of months, from the
// current month to December of the controller's last year, whose days can be tapped; the first tap
// starts a range and the second ends it, each reported to the controller.
package com.andexert.calendarlistview.library;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Calendar;

public class DayPickerView extends RecyclerView {

    private c_2 controller;
    private final e.b_2<e.a_2> range = new e.b_2<>();
    private int[] picked;
    private int firstYear;
    private int firstMonth;

    /**
     * Layout attributes reach only RecyclerView here. The library's DayPickerView also reads its
     * own styling attributes, such as colours and text sizes, from them.
     */
    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }

    public void setController(c_2 controller) {
        this.controller = controller;
        Calendar now = Calendar.getInstance();
        firstYear = now.get(Calendar.YEAR);
        firstMonth = now.get(Calendar.MONTH);
        setAdapter(new MonthAdapter());
    }

    private void onDayTapped(int year, int month, int day) {
        controller.a(year, month, day);
        e.a_2 tapped = new e.a_2(year, month, day);
        if (picked == null) {
            picked = new int[]{year, month, day};
            range.setFirst(tapped);
            range.setLast(null);
        } else {
            range.setLast(tapped);
            picked = null;
            controller.a(range);
        }
        getAdapter().notifyDataSetChanged();
    }

    private class MonthAdapter extends Adapter<ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LinearLayout month = new LinearLayout(parent.getContext());
            month.setOrientation(LinearLayout.VERTICAL);
            month.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            TextView title = new TextView(parent.getContext());
            title.setGravity(Gravity.CENTER);
            title.setTextColor(Color.DKGRAY);
            title.setPadding(0, 16, 0, 8);
            month.addView(title);
            GridLayout days = new GridLayout(parent.getContext());
            days.setColumnCount(7);
            month.addView(days);
            return new ViewHolder(month) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            LinearLayout month = (LinearLayout) holder.itemView;
            Calendar calendar = Calendar.getInstance();
            calendar.clear();
            calendar.set(firstYear, firstMonth, 1);
            calendar.add(Calendar.MONTH, position);
            final int year = calendar.get(Calendar.YEAR);
            final int monthNumber = calendar.get(Calendar.MONTH) + 1;
            ((TextView) month.getChildAt(0)).setText(year + "年" + monthNumber + "月");
            GridLayout days = (GridLayout) month.getChildAt(1);
            days.removeAllViews();
            int cellWidth = getWidth() > 0 ? getWidth() / 7 : 60;
            for (int blank = 1; blank < calendar.get(Calendar.DAY_OF_WEEK); blank++) {
                days.addView(new View(getContext()), cellWidth, 1);
            }
            int count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= count; d++) {
                final int day = d;
                TextView cell = new TextView(getContext());
                cell.setText(String.valueOf(d));
                cell.setGravity(Gravity.CENTER);
                cell.setPadding(0, 12, 0, 12);
                // Only the first day of an open range is shaded. Once the second tap ends the
                // range, picked is null again and no day is shaded. The library's month views also
                // mark the chosen range.
                boolean selected = picked != null && picked[0] == year && picked[1] == monthNumber && picked[2] == d;
                cell.setTextColor(selected ? Color.WHITE : Color.BLACK);
                cell.setBackgroundColor(selected ? Color.rgb(0x2e, 0x7d, 0x32) : Color.TRANSPARENT);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onDayTapped(year, monthNumber, day);
                    }
                });
                days.addView(cell, cellWidth, LayoutParams.WRAP_CONTENT);
            }
        }

        @Override
        public int getItemCount() {
            return controller == null ? 0 : (controller.a() - firstYear) * 12 + (12 - firstMonth);
        }
    }
}
