/*
 * Static screen that shows fame_teacher_layout with its title set; it registers no listeners and
 * loads no data.
 */
package cn.melvorio.ui;

import android.os.Bundle;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.FameTeacherLayoutBinding;

public class FameTeacherActivity extends BaseActivity {
    private FameTeacherLayoutBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.fame_teacher_layout;
    }

    @Override
    public void initView() {
        binding = (FameTeacherLayoutBinding) getViewDataBinding();
        binding.titleLayout.tvTitle.setText("名师之路");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
