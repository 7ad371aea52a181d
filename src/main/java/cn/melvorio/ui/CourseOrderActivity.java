/*
 * Hosts the teacher's course lists as tabs and keeps them in step with changes made on other
 * screens. initView registers a RefreshCast receiver for refresh_ui_broadcast_action at priority
 * 1000, and onDestroy unregisters it. initData builds the pager from the course_titles array.
 * onRefresh routes each broadcast by the string extra it carries and by the course's status,
 * adding or removing the course in the tab fragments. Tabs 0 to 2 are cast to
 * CourseOrderFragment2, and tab 3 is a QuitCourseFragment that holds its own inner list.
 */
package cn.melvorio.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import cn.melvorio.R;
import cn.melvorio.adapter.CourseTabPagerAdapter2;
import cn.melvorio.binding.ActivityCourseOrderBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.broadcast.RefreshCast;
import cn.melvorio.util.ApiClient;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.ui.fragment.QuitCourseFragment;
import cn.melvorio.ui.fragment.CourseOrderFragment2;

/**
 * 课程订单页面
 */
public class CourseOrderActivity extends BaseActivity implements RefreshCast.OnRefreshListener {
    private ActivityCourseOrderBinding binding;
    private String[] titles;
    private CourseTabPagerAdapter2 pagerAdapter;
    private RefreshCast refreshCast;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_order;
    }

    @Override
    public void initView() {
        binding = (ActivityCourseOrderBinding) getViewDataBinding();

        titles = getResources().getStringArray(R.array.course_titles);
        binding.titleBar.tvTitle.setText("我的课程");

        refreshCast = new RefreshCast(this);
        IntentFilter filter = new IntentFilter("refresh_ui_broadcast_action");
        filter.setPriority(1000);
        // Registered here and unregistered in onDestroy only when created, so the two calls stay
        // paired.
        registerReceiver(refreshCast, filter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        pagerAdapter = new CourseTabPagerAdapter2(getSupportFragmentManager(), titles);
        binding.viewPager.setAdapter(pagerAdapter);
        // Keeps up to five pages on each side attached, so the tab fragments stay available to
        // onRefresh while another tab is shown.
        binding.viewPager.setOffscreenPageLimit(5);

        binding.tabLayout.setupWithViewPager(binding.viewPager);

        // The subjects load with a callback that does nothing when it finishes.
        ApiClient.loadSubjects(this, new ApiClient.LoadCallback() {
            @Override
            public void onLoaded() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshCast != null) {
            unregisterReceiver(refreshCast);
        }
    }

    @Override
    public void onRefresh(Context context, Intent intent) {
        if (intent != null) {
            // Checked before the course object, so a broadcast carrying only "intent_string_four"
            // still updates tab 1.
            if (intent.hasExtra("intent_string_four")) {
                String result = intent.getStringExtra("intent_string_four");
                if(pagerAdapter.getFragment(1) != null)
                    ((CourseOrderFragment2)pagerAdapter.getFragment(1)).updateCourseStatus(result);
            }
            CourseInfo c_success = intent.getParcelableExtra("intent_object");
            // Every branch below needs the course, so a broadcast without one stops here.
            if (c_success == null) {
                return;
            }
            // Withdrawal refresh: status 2 removes the course from tab 0 and any other status from
            // tab 1, and the course is then added to the quit tab's inner list. The
            // "intent_string_two" branch instead calls enableTrial on tab 1.
            if (intent.hasExtra("intent_string_one")) {
                //申请退课后的刷新
                if (c_success.getStatus() == 2) {
                    if (pagerAdapter.getFragment(0) != null)
                        ((CourseOrderFragment2) pagerAdapter.getFragment(0)).removeCourse(c_success);
                } else {
                    if(pagerAdapter.getFragment(1) != null)
                        ((CourseOrderFragment2)pagerAdapter.getFragment(1)).removeCourse(c_success);
                }
                if (pagerAdapter.getFragment(3) != null) {
                    QuitCourseFragment fragment = (QuitCourseFragment) pagerAdapter.getFragment(3);
                    if (fragment != null) {
                        CourseOrderFragment2 fragment2 = fragment.getCourseFragment();
                        if (fragment2 != null) {
                            fragment2.addCourse(c_success);
                        }
                    }
                }
            } else if (intent.hasExtra("intent_string_two")) {
                //关闭试听后的刷新
                if(pagerAdapter.getFragment(1) != null)
                    ((CourseOrderFragment2)pagerAdapter.getFragment(1)).enableTrial(c_success);
            } else {
                //其余课程状态变化
                if(c_success.getStatus() == 2){
                    // General changes pick the tab by status: 2 goes to tab 0, 1 to tab 2, any
                    // other value to tab 1; e.g. a cancelled withdrawal that returns status 2
                    // lands in tab 0.
                    if (pagerAdapter.getFragment(0) != null)
                        ((CourseOrderFragment2) pagerAdapter.getFragment(0)).addCourse(c_success);
                }else if(c_success.getStatus() == 1){
                    if(pagerAdapter.getFragment(2) != null)
                        ((CourseOrderFragment2)pagerAdapter.getFragment(2)).addCourse(c_success);
                }else {
                    if (pagerAdapter.getFragment(1) != null)
                        ((CourseOrderFragment2) pagerAdapter.getFragment(1)).addCourse(c_success);
                }

                // The same course then leaves the quit tab's inner list, reversing what the
                // withdrawal branch added.
                if (pagerAdapter.getFragment(3) != null) {
                    QuitCourseFragment fragment = (QuitCourseFragment) pagerAdapter.getFragment(3);
                    if (fragment != null) {
                        CourseOrderFragment2 fragment2 = fragment.getCourseFragment();
                        if (fragment2 != null) {
                            fragment2.removeCourse(c_success);
                        }
                    }
                }
            }
        }
    }
}
