/*
 * Shows the student's course management screen as tabs titled from stu_course_titles, with pages
 * supplied by StudentPagerAdapter. A receiver for "update_order_cast_action" is registered in
 * initView and unregistered in onDestroy. When that broadcast arrives, it calls lazyLoad() on the
 * pages at positions 1 and 3 if they are CourseManageFragments.
 */
package cn.melvorio.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import cn.melvorio.R;
import cn.melvorio.adapter.StudentPagerAdapter;
import cn.melvorio.binding.StudentCourseManageBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.ui.fragment.CourseManageFragment;

/**
 * 学生课程管理
 */

public class StudentCourseManage extends BaseActivity {
    private StudentCourseManageBinding binding;
    private StudentPagerAdapter pagerAdapter;
    private CourseUpdateReceiver receiver;

    @Override
    public int getLayoutId() {
        return R.layout.student_course_manage;
    }

    @Override
    public void initView() {
        binding = (StudentCourseManageBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("课程管理");
        receiver = new CourseUpdateReceiver();
        IntentFilter filter = new IntentFilter("update_order_cast_action");
        // Priority 1000 puts this receiver ahead of lower-priority receivers when the action is
        // sent as an ordered broadcast.
        filter.setPriority(1000);
        registerReceiver(receiver, filter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String[] titles = getResources().getStringArray(R.array.stu_course_titles);
        pagerAdapter = new StudentPagerAdapter(getSupportFragmentManager(), titles);
        // 设置缓存数量
        binding.viewPager.setOffscreenPageLimit(4);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The receiver was registered in initView, and it must be unregistered here so that it
        // does not outlive the activity.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }

    /**
     * Reloads the course pages at positions 1 and 3 when an order update is broadcast; other pages
     * are left as they are.
     */
    class CourseUpdateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                Fragment fragment = pagerAdapter.getFragment(1);

                if (fragment != null && fragment instanceof CourseManageFragment) {
                    ((CourseManageFragment) fragment).lazyLoad();
                }

                Fragment fragment1 = pagerAdapter.getFragment(3);

                if (fragment1 != null && fragment1 instanceof CourseManageFragment) {
                    ((CourseManageFragment) fragment1).lazyLoad();
                }
            }
        }
    }

}
