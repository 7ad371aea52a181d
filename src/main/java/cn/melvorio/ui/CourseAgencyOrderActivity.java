/*
 * Shows course agency orders in tabbed pages and keeps them in sync through a broadcast. A
 * RefreshCast receiver, registered in initView for "refresh_ui_broadcast_action", calls onRefresh,
 * which moves a CourseInfo between pages according to its status and the extras present. onDestroy
 * unregisters the receiver. Pages 0, 1 and 3 are cast to CourseOrderFragment2 and page 4 to
 * QuitCourseFragment, so the adapter's page order must match these indexes.
 */
package cn.melvorio.ui;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import cn.melvorio.R;
import cn.melvorio.adapter.CourseOrderPagerAdapter2;
import cn.melvorio.binding.ActivityCourseOrderBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.broadcast.RefreshCast;
import cn.melvorio.util.ApiClient;
import cn.melvorio.model.CourseInfo;
import cn.melvorio.ui.fragment.QuitCourseFragment;
import cn.melvorio.ui.fragment.CourseOrderFragment2;

/**
 * 课程代理订单
 */
public class CourseAgencyOrderActivity extends BaseActivity implements RefreshCast.OnRefreshListener {
    private ActivityCourseOrderBinding binding;
    private CourseOrderPagerAdapter2 pagerAdapter;
    private String[] titles;
    private RefreshCast refreshReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_course_order;
    }

    @Override
    public void initView() {
        binding = (ActivityCourseOrderBinding) getViewDataBinding();
        titles = getResources().getStringArray(R.array.course_agency_titles);
        binding.titleBar.tvTitle.setText("我的课程");

        refreshReceiver = new RefreshCast(this);
        IntentFilter filter = new IntentFilter("refresh_ui_broadcast_action");
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);//设置广播的优先级最高
        registerReceiver(refreshReceiver, filter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        pagerAdapter = new CourseOrderPagerAdapter2(getSupportFragmentManager(), titles);
        binding.viewPager.setAdapter(pagerAdapter);
        // Keeps up to six pages on each side alive, so a broadcast can update pages the user is
        // not viewing. When getFragment returns null for a page, that page is skipped.
        binding.viewPager.setOffscreenPageLimit(6);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        ApiClient.loadSubjects(this, new ApiClient.LoadCallback() {
            @Override
            public void onLoaded() {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (refreshReceiver != null)
            unregisterReceiver(refreshReceiver);
    }

    @Override
    public void onRefresh(Context context, Intent intent) {
        if (intent != null) {
            // An order number updates the status on page 1, whether or not a course is also sent.
            if (intent.hasExtra("intent_string_four")) {
                String orderNo = intent.getStringExtra("intent_string_four");
                if (pagerAdapter.getFragment(1) != null)
                    ((CourseOrderFragment2) pagerAdapter.getFragment(1)).updateCourseStatus(orderNo);
            }
            CourseInfo course = intent.getParcelableExtra("intent_object");
            if (course != null) {

                // This extra moves a course out: a status 2 course leaves page 0, any other status
                // leaves page 1, and the course is added to page 4's list.
                if (intent.hasExtra("intent_string_one")) {
                    if (course.getStatus() == 2) {
                        if (pagerAdapter.getFragment(0) != null)
                            ((CourseOrderFragment2) pagerAdapter.getFragment(0)).removeCourse(course);
                    } else {
                        if (pagerAdapter.getFragment(1) != null)
                            ((CourseOrderFragment2) pagerAdapter.getFragment(1)).removeCourse(course);
                    }
                    if (pagerAdapter.getFragment(4) != null) {
                        QuitCourseFragment courseFragment = (QuitCourseFragment) pagerAdapter.getFragment(4);
                        if (courseFragment != null) {
                            // Page 4 wraps the list fragment, and getCourseFragment can return null before
                            // that list exists.
                            CourseOrderFragment2 fragment = courseFragment.getCourseFragment();
                            if (fragment != null)
                                fragment.addCourse(course);
                        }
                    }
                } else if (intent.hasExtra("intent_string_two")) {
                    if (pagerAdapter.getFragment(1) != null)
                        ((CourseOrderFragment2) pagerAdapter.getFragment(1)).enableTrial(course);
                } else {
                    // The default branch reverses the first one: status 2 goes to page 0, status 1
                    // to page 3 and anything else to page 1, and page 4's list drops the course.
                    // For example, a status 1 course with no extras lands on page 3 and leaves
                    // page 4.
                    if (course.getStatus() == 2) {
                        if (pagerAdapter.getFragment(0) != null)
                            ((CourseOrderFragment2) pagerAdapter.getFragment(0)).addCourse(course);
                    } else if (course.getStatus() == 1) {
                        if (pagerAdapter.getFragment(3) != null)
                            ((CourseOrderFragment2) pagerAdapter.getFragment(3)).addCourse(course);
                    } else {
                        if (pagerAdapter.getFragment(1) != null)
                            ((CourseOrderFragment2) pagerAdapter.getFragment(1)).addCourse(course);
                    }

                    if (pagerAdapter.getFragment(4) != null) {
                        QuitCourseFragment courseFragment = (QuitCourseFragment) pagerAdapter.getFragment(4);
                        if (courseFragment != null) {
                            CourseOrderFragment2 fragment = courseFragment.getCourseFragment();
                            if (fragment != null)
                                fragment.removeCourse(course);
                        }
                    }
                }
            }
        }
    }

}
