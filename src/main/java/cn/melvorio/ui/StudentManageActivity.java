/*
 * Shows a two-level student management screen: initView sets the title, and initData fills a
 * ViewPager with a CoursePagerAdapter3 built from the student_manager_titles array, then links the
 * tab layout to it.
 */
package cn.melvorio.ui;

import android.os.Bundle;

import cn.melvorio.R;
import cn.melvorio.adapter.CoursePagerAdapter3;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.ActivityStudentManageBinding;

public class StudentManageActivity extends BaseActivity {

    private ActivityStudentManageBinding binding;
    private CoursePagerAdapter3 pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_student_manage;
    }

    @Override
    public void initView() {
        this.binding = (ActivityStudentManageBinding) this.getViewDataBinding();
        this.binding.titleBar.tvTitle.setText("学员管理");
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String[] titles = this.getResources().getStringArray(R.array.student_manager_titles);
        this.pagerAdapter = new CoursePagerAdapter3(this.getSupportFragmentManager(), titles);
        // The adapter is set before setupWithViewPager, so the tabs are created from its page
        // titles.
        this.binding.viewPager.setAdapter(this.pagerAdapter);
        this.binding.tabLayout.setupWithViewPager(this.binding.viewPager);
    }
}
