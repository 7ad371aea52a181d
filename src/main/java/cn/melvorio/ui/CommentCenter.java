/*
 * Shows the evaluation center as tabs over a ViewPager, with TwoPageFragmentAdapter supplying the
 * pages for the chosen titles. Which title set is used depends on Constant.UUROLE.
 */
package cn.melvorio.ui;

import android.os.Bundle;

import cn.melvorio.R;
import cn.melvorio.adapter.TwoPageFragmentAdapter;
import cn.melvorio.binding.CommentCenterBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.model.Constant;

/**
 * 评价中心
 */
public class CommentCenter extends BaseActivity {
    private CommentCenterBinding binding;
    private TwoPageFragmentAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.comment_center;
    }

    @Override
    public void initView() {
        binding = (CommentCenterBinding) getViewDataBinding();

        binding.titleBar.tvTitle.setText("评价中心");

    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String[] titles;
        // A role of 1 picks the t_comments_center_titles array, and any other value picks
        // s_comments_center_titles.
        if (Constant.UUROLE == 1)
            titles = getResources().getStringArray(R.array.t_comments_center_titles);
        else titles = getResources().getStringArray(R.array.s_comments_center_titles);
        pagerAdapter = new TwoPageFragmentAdapter(getSupportFragmentManager(), titles);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }
}
