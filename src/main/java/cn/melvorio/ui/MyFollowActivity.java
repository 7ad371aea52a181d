/*
 * Shows the user's followed accounts as tabbed pages: a pager backed by ProfileTabPagerAdapter,
 * with tab titles taken from the follow_titles string array.
 */
package cn.melvorio.ui;

import android.os.Bundle;

import cn.melvorio.R;
import cn.melvorio.adapter.ProfileTabPagerAdapter;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.MyFollowListBinding;

/**
 * 我的关注
 */
public class MyFollowActivity extends BaseActivity {

    private MyFollowListBinding binding;
    private ProfileTabPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.my_follow_list;
    }

    @Override
    public void initView() {
        binding = (MyFollowListBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("我的关注");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        pagerAdapter = new ProfileTabPagerAdapter(getSupportFragmentManager(),getResources().getStringArray(R.array.follow_titles));
        binding.viewPager.setAdapter(pagerAdapter);
        // The tabs are linked only after the adapter is set, so they take their titles from it.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
