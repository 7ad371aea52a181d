/*
 * Shows one page per day from MenuProvider.getWeekDays in a ViewPager with a matching tab strip,
 * and lets the teacher's free hours be saved. When the intent carries "intent_string_one", its
 * value is handed to the page adapter and the title changes, with no save button shown. Otherwise
 * the save action collects each page fragment's selected hours and posts them as a JSON list. The
 * month label above the tabs follows the selected page.
 */
package cn.melvorio.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.adapter.DayPagerAdapter;
import cn.melvorio.binding.DayTimeItemBinding;
import cn.melvorio.binding.FreeTimeLayoutBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.ui.fragment.FreeTimeFragment;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.MenuProvider;
import cn.melvorio.model.DayTime;
import cn.melvorio.model.FreeTimeAll;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;

import com.lzy.okgo.request.base.Request;

import java.util.ArrayList;
import java.util.List;

/**
 * FileName：FreeTimeActivity
 * Use：老师空闲时间设置
 */

public class FreeTimeActivity extends BaseActivity {
    private FreeTimeLayoutBinding binding;
    private DayPagerAdapter pagerAdapter;
    private List<DayTime> dayTimes;
    /**
     * Stays empty unless the extra is present; it is read in initView and passed unchanged to
     * DayPagerAdapter in initData.
     */
    private String intentValue = "";

    @Override
    public int getLayoutId() {
        return R.layout.free_time_layout;
    }

    @Override
    public void initView() {
        binding = (FreeTimeLayoutBinding) getViewDataBinding();
        if (getIntent().hasExtra("intent_string_one")) {
            intentValue = getIntent().getStringExtra("intent_string_one");
            binding.titleBar.tvTitle.setText("老师空闲时间");
        } else {
            // Only this branch shows the save action, so the listener on tvRight is reachable only
            // in this mode.
            binding.titleBar.tvTitle.setText("设置空闲时间");
            binding.titleBar.tvRight.setText("保存");
            binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initListener() {
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) { //设置顶部月份的显示
                // Uses the month of the day on the selected page, read from dayTimes at the same
                // index.
                binding.tvMonth.setText(String.valueOf(dayTimes.get(position).month + "月"));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        binding.titleBar.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { //保存空闲时间，进行遍历碎片获取选择的空闲时间
                // There is one candidate entry per day page. Pages whose fragment is null, whose
                // getWeekNo returns -11, or whose hour text is null are left out, and the list is
                // sent even when it ends up empty.
                List<FreeTimeAll> times = new ArrayList<>();
                if (pagerAdapter != null) {
                    for (int i = 0; i < dayTimes.size(); i++) {
                        // Fragments are taken from the adapter by index, one for each entry in
                        // dayTimes.
                        FreeTimeFragment fragment = (FreeTimeFragment) pagerAdapter.getItem(i);
                        if (fragment != null) {
                            int day = fragment.getWeekNo();
                            String hour = fragment.getSelectedHoursText();
                            if (day != -11 && hour != null) {
                                FreeTimeAll freeTime = new FreeTimeAll();
                                freeTime.setDayOfWeek(day);
                                freeTime.setFreeHour(hour);
                                times.add(freeTime);
                            }
                        }
                    }
                }
                // The whole list goes out in one call, serialized by JsonUtils. Only success is
                // reported to the user, while the progress dialog closes in onFinish either way.
                ApiClient.changeAllFreeTime(JsonUtils.toJson(times), FreeTimeActivity.this, new ResultCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showMyDialog("保存中...", false);
                    }

                    @Override
                    public void onResponse(JsonResult result) {
                        if (result.isSuccess()) {
                            showToast("保存成功");
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissMydialog();
                    }
                });
            }
        });
    }

    @Override
    public void initData(Bundle bundle) { //初始化日期数据
        // dayTimes feeds both the adapter and the tab headers. The loop below runs to the
        // adapter's count and reads dayTimes at the same index, so the adapter must not report
        // more pages than dayTimes holds.
        dayTimes = MenuProvider.getWeekDays();
        pagerAdapter = new DayPagerAdapter(getSupportFragmentManager(), dayTimes, intentValue);
        binding.viewPager.setAdapter(pagerAdapter);
        // setupWithViewPager creates the tabs, so the custom views can only be attached after this
        // call.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            DayTimeItemBinding dayItemBinding = (DayTimeItemBinding) DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.day_time_item, null, false);
            binding.tabLayout.getTabAt(i).setCustomView(dayItemBinding.getRoot());//设置tablayout的头部view
            dayItemBinding.tvWeek.setText(String.valueOf(dayTimes.get(i).week));
            dayItemBinding.tvDay.setText(String.valueOf(dayTimes.get(i).num));
            // The day number is filled in but hidden, so each tab shows only the weekday.
            dayItemBinding.tvDay.setVisibility(View.GONE);
        }
        // Sets the initial label from the first day, because no page has been selected yet.
        binding.tvMonth.setText(String.valueOf(dayTimes.get(0).month + "月"));
    }
}
