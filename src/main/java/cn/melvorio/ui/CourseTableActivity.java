/*
 * Shows the live-class timetable: a pager of calendar days with custom tabs, a countdown to the
 * next class, and a button for entering a live classroom. initView registers two receivers and
 * onDestroy unregisters them. onDestroy also clears and nulls the shared Constant.courseTabhashMap
 * that initView creates. For role 1 the button only shows a status dialog. For other roles it
 * loads the classes now in session, lets the user pick one when there are several, then calls
 * enterLiveRoom. enterLiveRoom asks the server for room data and, after a three-second delay,
 * checks the end time before starting LiveClassActivity.
 */
package cn.melvorio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.adapter.DayTimePagerAdapter;
import cn.melvorio.binding.CourseTableBinding;
import cn.melvorio.binding.DayTimeItemBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.MenuProvider;
import cn.melvorio.model.Constant;
import cn.melvorio.model.CourseTab;
import cn.melvorio.model.DayTime;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.LiveModle;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.netease.interaction.activity.LiveClassActivity;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 直播课程表
 */

public class CourseTableActivity extends BaseActivity {
    private CourseTableBinding tableBinding;

    private DayTimePagerAdapter pagerAdapter;

    private List<DayTime> dayTimes;
    private CourseTab courseTab;
    /**
     * Reloads the countdown on "qingjia_cast_action" broadcasts.
     */
    private QingjiaReceiver qingjiaReceiver;
    private Calendar calendar;
    /**
     * Shows a notice on "kickout_by_other" broadcasts.
     */
    private KickoutReceiver kickoutReceiver;
    private AlertDialog kickoutDialog, classDialog;
    /**
     * The day marked selected in the calendar list, or null when none is marked.
     */
    private DayTime selectedDay;//当前日期
    /**
     * True while loadTeacherCourses has a request running, so repeated taps do not send a second
     * request.
     */
    private boolean loading = false;

    @Override
    public int getLayoutId() {
        return R.layout.course_table;
    }


    @Override
    public void initView() {
        tableBinding = (CourseTableBinding) getViewDataBinding();
        tableBinding.titleBar.tvTitle.setText("课程表");
        // Role 1 gets the teacher button text; every other role gets the student text.
        if( Constant.UUROLE==1){
            tableBinding.btnTake.setText(getResources().getString(R.string.teacher_take_class));
        }else{
            tableBinding.btnTake.setText(getResources().getString(R.string.student_take_class));
        }
        //初始化当前课程表map
        if (Constant.courseTabhashMap == null) {
            Constant.courseTabhashMap = new HashMap<>();
        }
        calendar = Calendar.getInstance();
        qingjiaReceiver = new QingjiaReceiver();
        IntentFilter intentFilter = new IntentFilter("qingjia_cast_action");
        // The priority only orders this receiver among others for ordered broadcasts.
        intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        // Both receivers are registered here and unregistered in onDestroy, so they live exactly
        // as long as the activity.
        registerReceiver(qingjiaReceiver, intentFilter);

        kickoutReceiver = new KickoutReceiver();
        IntentFilter kickout = new IntentFilter("kickout_by_other");
        kickout.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        registerReceiver(kickoutReceiver, kickout);
    }

    @Override
    public void initListener() {
        tableBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the month label in step with the page the user swipes to.
                tableBinding.tvMonth.setText(String.valueOf(dayTimes.get(i).month + "月"));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //进入教室直播
        tableBinding.btnTake.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Role 1 only sees a status dialog with the teacher text; no classroom request is
                // made.
                if( Constant.UUROLE==1){
                    showStatusDialog(0, getResources().getString(R.string.teacher_take_class), true, null, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dissMissStatusdialog();
                        }
                    });
                }else{
                    // Ignores taps while the previous schedule request is still running.
                    if (!loading) {
                        //最近上课
                        loadTeacherCourses();
                    }
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        //日期列表
        dayTimes = MenuProvider.getCalendarDays();
        int currentIndex = 0;
        for (int i = 0; i < dayTimes.size(); i++) {
            DayTime dayTime = dayTimes.get(i);
            if (dayTime.selected) {
                currentIndex = i;
                selectedDay = dayTime;
                break;
            }
        }

        pagerAdapter = new DayTimePagerAdapter(getSupportFragmentManager(), dayTimes);
        tableBinding.viewPager.setAdapter(pagerAdapter);

        tableBinding.tabLayout.setupWithViewPager(tableBinding.viewPager);

        //为每个标签设置自定义视图
        int tabCount = pagerAdapter.getCount();
        // Custom tab views are set after setupWithViewPager, because that call builds the tabs
        // from the pager adapter; earlier views would be replaced.
        for (int i = 0; i < tabCount; i++) {
            DayTimeItemBinding binding = (DayTimeItemBinding) DataBindingUtil.inflate(LayoutInflater.from(CourseTableActivity.this), R.layout.day_time_item, null, false);
            tableBinding.tabLayout.getTabAt(i).setCustomView(binding.getRoot());
            binding.tvWeek.setText(String.valueOf(dayTimes.get(i).week));
            binding.tvDay.setText(String.valueOf(dayTimes.get(i).num));

        }
        // Passing false jumps straight to today's page without a scroll animation.
        tableBinding.viewPager.setCurrentItem(currentIndex, false);
        tableBinding.tvMonth.setText(String.valueOf(dayTimes.get(currentIndex).month + "月"));
        loadCurrentCourseTab();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown timer so it no longer ticks after the screen is gone.
        tableBinding.countDown.cancelTimer();
        // Clears and drops the shared map; initView recreates it for the next timetable screen.
        Constant.courseTabhashMap.clear();
        Constant.courseTabhashMap = null;
        if (qingjiaReceiver != null) {
            unregisterReceiver(qingjiaReceiver);
        }
        if (kickoutReceiver != null) {
            unregisterReceiver(kickoutReceiver);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //清除选中日期
        Constant.selectedDate = null;
    }

    /**
     * 返回当前或者即将发生的课程
     */
    private void loadCurrentCourseTab() {
        ApiClient.getRecentClass(this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult response) {
                if (response.isSuccess()) {
                    courseTab = JsonUtils.parseValue(response.getResult(), CourseTab.class);
                    //100小时内开始的课程才设置倒计时
                    if (courseTab != null && (courseTab.getClassTime() - System.currentTimeMillis()) <= 360000000) {
                        tableBinding.countDown.setStartTime(courseTab.getClassTime());
                    }
                } else {
                    showToast(response.getReason());
                }

            }
        });


    }

    /**
     * 加载正在上课的课程
     */
    private void loadTeacherCourses() {
        HashMap<String, String> map = new HashMap<>();
        // Asks only for classes that are in session now.
        map.put("isHavingClass", "true");
        ApiClient.getClassSchedule(Constant.UUROLE, map, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                loading = true;
            }

            @Override
            public void onFinish() {
                super.onFinish();
                loading = false;
            }


            @Override
            public void onResponse(JsonResult response) {
                if (response.isSuccess()) {
                    List<CourseTab> tabList = JsonUtils.parseList(String.valueOf(response.getResult()), CourseTab.class);
                    if (tabList != null) {
                        // Several classes open a picker, one enters directly, and none shows a
                        // toast. A null parse result does nothing.
                        if (tabList.size() > 1) {
                            // Reset before showing so the listener dismisses this picker.
                            classDialog = null;
                            classDialog = DialogHelper.showRecentClassDialog(CourseTableActivity.this, tabList, new DialogHelper.CourseClassListener() {
                                @Override
                                public void onCourseSelected(CourseTab courseTab) {
                                    if (classDialog != null) {
                                        classDialog.dismiss();
                                    }
                                    enterLiveRoom(courseTab);
                                }

                                @Override
                                public void onCancel() {
                                    if (classDialog != null) {
                                        classDialog.dismiss();
                                    }
                                }
                            });
                        } else if (tabList.size() == 1) {
                            enterLiveRoom(tabList.get(0));
                        } else {
                            showToast("最近没有老师开课");
                        }
                    }
                } else {
                    showToast(response.getReason());
                }
            }
        });

    }

    /**
     * 进入直播间
     *
     * @param courseTab
     */
    private void enterLiveRoom(final CourseTab courseTab) {
        // The loading dialog shown on start is dismissed on error, on an unsuccessful or unparsable
        // response, or when the delayed task runs.
        ApiClient.takeClass(courseTab.getId(), String.valueOf(courseTab.getType()), CourseTableActivity.this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("正在进入教室...", true);
            }


            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dissMissMydialog();
                showToast("进入教室失败!");
            }

            @Override
            public void onResponse(JsonResult response) {
                if (response.isSuccess()) {
                    final LiveModle modle = JsonUtils.parseValue(response.getResult(), LiveModle.class);
                    if (modle != null) {
                        // The loading dialog stays up for the 3000 ms delay and is dismissed when
                        // the task runs.
                        mhandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dissMissMydialog();
                                // 课程结束时间：开始时间加上课时长和延时时长，再加30秒
                                int m = modle.getTotalMinute() + modle.getDelayMinute();
                                int s = m * 60;
                                long endTime = modle.getStartTime() + s * 1000 + 30000;
                                //当前已到课程结束的时间
                                Date date = Calendar.getInstance().getTime();
                                // Entry is refused once the current time passes endTime, including
                                // the 30-second margin.
                                if (date.getTime() > endTime) {
                                    showToast("当前课程已经结束，不能再进入教室");
                                } else {
                                    // The room id, live mode, host id, seat count and computed end
                                    // time are passed to the classroom screen together with the
                                    // chosen CourseTab.
                                    Intent entLive = new Intent(CourseTableActivity.this, LiveClassActivity.class);
                                    entLive.putExtra("intent_object", courseTab);
                                    entLive.putExtra("intent_string_one", modle.getAllowJoinCount());
                                    entLive.putExtra("intent_string_two", modle.getHostId());
                                    entLive.putExtra("liveroom_id", modle.getRoomId());
                                    entLive.putExtra("liveroom_modle", modle.getLiveMode());
                                    entLive.putExtra("liveroom_end_time", endTime);
                                    startActivity(entLive);
                                }

                            }
                        }, 3000);

                    } else {
                        dissMissMydialog();
                        showToast("进入教室失败!");
                    }

                } else {
                    dissMissMydialog();
                    showToast(response.getReason());
                }
            }
        });
    }


    /**
     * 被迫离开教室或直播结束时的提示
     */
    private class KickoutReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                // The filter registered in initView has only this action, so this check always
                // passes for broadcasts received through it.
                if (action.equals("kickout_by_other")) {
                    String message = "";
                    // Only the presence of the extra matters: with it the notice says the class
                    // ended, without it that the user signed in on another device.
                    if (intent.hasExtra("intent_string_two")) {
                        message = "直播课程已结束,已自动离开虚拟教室!";
                    } else {
                        message = "您已在其他设备进入了虚拟教室!您已被迫下线";
                    }
                    // Reset before showing so OK dismisses this notice.
                    kickoutDialog = null;
                    kickoutDialog = DialogHelper.showToastMessageDialog(CourseTableActivity.this, message, new DialogHelper.ConfirmListener() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void ok() {
                            if (kickoutDialog != null) {
                                kickoutDialog.dismiss();
                            }
                        }
                    });
                }
            }
        }
    }

    private class QingjiaReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                // Any non-null intent refetches the upcoming class and may restart the countdown;
                // the intent's contents are not read.
                loadCurrentCourseTab();
            }
        }
    }


}
