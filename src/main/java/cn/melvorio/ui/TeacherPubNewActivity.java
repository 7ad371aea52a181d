/*
 * Shows a tabbed publishing screen: a ViewPager filled by OrderPagerAdapter2, given the fragment
 * manager and the tab titles, with a TabLayout linked to it.
 */
package cn.melvorio.ui;

import android.os.Bundle;

import cn.melvorio.R;
import cn.melvorio.adapter.OrderPagerAdapter2;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.TeacherPubNewBinding;

public class TeacherPubNewActivity extends BaseActivity {
    private TeacherPubNewBinding binding;
    private OrderPagerAdapter2 adapter;
    private String[] titles;



    @Override
    public int getLayoutId() {
        return R.layout.teacher_pub_new;
    }

    @Override
    public void initView() {
        binding = (TeacherPubNewBinding) getViewDataBinding();
        // Tab titles come from a string array resource; initData hands them to the adapter, so
        // they must already be loaded there.
        titles = getResources().getStringArray(R.array.teacherpub_title);
        binding.titleBar.tvTitle.setText("发布");

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        adapter = new OrderPagerAdapter2(getSupportFragmentManager(),titles);
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);



    }
}
