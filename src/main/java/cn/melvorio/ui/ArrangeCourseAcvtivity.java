/*
 * Shows a twelve-month calendar pager that starts at the current month, where the user sets class
 * times for a course. buildMonthDays makes one list of days per month, padded at the front so that
 * day 1 falls under its weekday. The class logs for each month are fetched the first time its page
 * is shown, matched to days on the main thread, and then the page is redrawn through a handler
 * message. A registered broadcast receiver replaces one day's logs on the current page when they
 * change elsewhere.
 */
package cn.melvorio.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Message;
import android.support.v4.view.ViewPager;

import cn.melvorio.R;
import cn.melvorio.adapter.CalendarAdapter;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.ArrangeCourseBinding;
import cn.melvorio.broadcast.RefreshCast;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.MyDate;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.TakeClassLog;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DateUtils;
import cn.melvorio.util.JsonUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class ArrangeCourseAcvtivity extends BaseActivity implements RefreshCast.OnRefreshListener {

    private ArrangeCourseBinding binding;
    /**
     * Index i holds the month i months from now; the leading nulls are padding cells.
     */
    private List<List<MyDate>> monthDays;
    private CourseInfo course;
    private CalendarAdapter adapter;
    private RefreshCast refreshReceiver;
    /**
     * Records the page positions whose logs were loaded successfully, so each month is fetched
     * once; the value is only a marker.
     */
    private HashMap<Integer, String> refreshedMonths = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.arrange_course;
    }

    @Override
    public void initView() {
        binding = (ArrangeCourseBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("设置上课时间");
        course = (CourseInfo) getIntent().getParcelableExtra("intent_object");
        refreshReceiver = new RefreshCast(this);
        IntentFilter filter = new IntentFilter("refresh_data_change_broadcast_action");
        // Registered here and unregistered in onDestroy.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        registerReceiver(refreshReceiver, filter);
    }

    @Override
    public void initListener() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(final int position) {
                Calendar calendar = Calendar.getInstance();
                // The position is used as a month offset from now, in the same way as
                // buildMonthDays: position 2 viewed in November gives January of next year.
                calendar.add(Calendar.MONTH, position);
                // A page whose request failed is not marked, so selecting it again retries the
                // load.
                if (refreshedMonths.get(position) == null)
                    loadMonthLogs(position, calendar);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        monthDays = new ArrayList<>();
        buildMonthDays();
        adapter = new CalendarAdapter(monthDays, this, course);
        binding.viewPager.setAdapter(adapter);
        // The first page is loaded directly, since selecting a page is what triggers a load and
        // the initial page is never selected.
        loadMonthLogs(0, Calendar.getInstance());
    }

    private void buildMonthDays() {
        Calendar calendar = Calendar.getInstance();
        // One Calendar is reused. The inner loop leaves it on the month's last day, and adding a
        // month clamps the day: the 31st of January plus one month gives the last day of February,
        // which is still the next month.
        for (int i = 0; i < 12; i++) {
            if (i > 0)
                calendar.add(Calendar.MONTH, 1);
            final int month = calendar.get(Calendar.MONTH);
            int year = calendar.get(Calendar.YEAR);
            // Read before the inner loop changes DATE. It is only used for the current month (i ==
            // 0), where past days and today are flagged.
            int today = calendar.get(Calendar.DATE);
            int maximum = calendar.getActualMaximum(Calendar.DATE);
            List<MyDate> mdates = new ArrayList<>();
            for (int j = 1; j <= maximum; j++) {
                calendar.set(Calendar.DATE, j);
                // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday.
                int date = calendar.get(Calendar.DAY_OF_WEEK);
                MyDate mdate = new MyDate();
                mdate.setDay(String.valueOf(j));
                mdate.setYear(String.valueOf(year));
                mdate.setWeek(date);
                mdate.setMonth(String.valueOf(month + 1));
                if (i == 0) {
                    if (j < today)
                        mdate.setPast(true);
                    if (j == today)
                        mdate.setToday(true);
                }
                mdates.add(mdate);
            }
            // pad the first week so day 1 lands under its weekday
            int day = mdates.get(0).getWeek();
            // Sunday gives no padding, and Wednesday (4) inserts three nulls, so every grid starts
            // on a Sunday column.
            int offset = day - 1;
            for (int k = 0; k < offset; k++) {
                mdates.add(0, null);
            }
            monthDays.add(mdates);
        }
    }

    private void loadMonthLogs(final int position, Calendar calendar) {
        final int month = calendar.get(Calendar.MONTH);
        final int year = calendar.get(Calendar.YEAR);
        final int maximum = calendar.getActualMaximum(Calendar.DATE);
        // Calendar months are zero-based, so month 2 becomes "03".
        String monthString = month + 1 < 10 ? "0" + (month + 1) : String.valueOf(month + 1);
        HashMap<String, String> params = new HashMap<>();
        params.put("courseId", course.getId());
        // The range runs from day 01 to the month's last day, comma-separated, e.g. ending in
        // "-30" for a 30-day month.
        params.put("regionTime", year + "-" + monthString + "-" + "01" + "," + year + "-" + monthString + "-" + String.valueOf(maximum));
        ApiClient.getTakeClassByCourse(params, this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    final List<TakeClassLog> logs = JsonUtils.parseList(String.valueOf(result.getResult()), TakeClassLog.class);
                    final List<MyDate> days = monthDays.get(position);
                    // The logs are matched on the main thread, which reads and changes the same days.
                    mhandler.post(new Runnable() {
                        @Override
                        public void run() {
                            for (MyDate day : days) {
                                if (day != null) {
                                    String mon = day.getMonth();
                                    String date = day.getDay();
                                    // The stored month and day are unpadded, so they are padded
                                    // here to compare with the "yyyy-MM-dd" form from
                                    // DateUtils.formatDate.
                                    if (Integer.parseInt(mon) < 10)
                                        mon = "0" + day.getMonth();
                                    if (Integer.parseInt(date) < 10)
                                        date = "0" + date;
                                    String currentDay = day.getYear() + "-" + mon + "-" + date;
                                    for (TakeClassLog log : logs) {
                                        // Every log whose class time formats to this day's date is
                                        // passed to setLogs.
                                        if (DateUtils.formatDate(log.getClassTime()).equalsIgnoreCase(currentDay))
                                            day.setLogs(log);
                                    }
                                }
                            }
                            // Marked only after a successful response has been matched, so failed
                            // months can load again.
                            refreshedMonths.put(position, "refreshed");
                            Message message = Message.obtain();
                            message.what = 1;
                            message.arg1 = position;
                            // The page refresh goes through the activity's handler.
                            ArrangeCourseAcvtivity.this.mhandler.sendMessage(message);
                        }
                    });

                }
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Message 1 carries the page index to redraw in arg1.
        if (msg.what == 1) {
            int currentItem = msg.arg1;
            adapter.notifyItemChanged(currentItem);
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onRefresh(Context context, Intent intent) {
        // Only the page shown now is searched. Days are compared in unpadded "year-month-day"
        // form, the same form the incoming date uses.
        int currentItem = binding.viewPager.getCurrentItem();
        MyDate date = intent.getParcelableExtra("intent_object");
        if (date != null) {
            String month = date.getMonth();
            String day1 = date.getDay();
            String day = date.getYear() + "-" + month + "-" + day1;
            List<MyDate> myDates = monthDays.get(currentItem);
            for (MyDate date1 : myDates) {
                if (date1 != null) {
                    String s = date1.getYear() + "-" + date1.getMonth() + "-" + date1.getDay();
                    if (day.equalsIgnoreCase(s)) {
                        // That day's logs are replaced with the broadcast's logs, and the search
                        // stops at the first match.
                        date1.getLogs().clear();
                        date1.getLogs().addAll(date.getLogs());
                        break;
                    }
                }
            }
            adapter.notifyItemChanged(currentItem);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registerReceiver call in initView.
        if (refreshReceiver != null) {
            unregisterReceiver(refreshReceiver);
        }
    }
}
