/*
 * Shows the profile screen by adding a student or teacher detail fragment to the container, chosen
 * by the user role stored in preferences: role 0 gets the student fragment, any other value the
 * teacher one.
 */
package cn.melvorio.ui;

import android.os.Bundle;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.MeInfoDetailsBinding;
import cn.melvorio.ui.fragment.StudentInfoFragment;
import cn.melvorio.ui.fragment.TeacherInfoFragment;
import cn.melvorio.util.PrefUtils;

/**
 * 个人资料
 */
public class PersonalnfoActivity extends BaseActivity {

    private MeInfoDetailsBinding binding;
    private int userRole;

    @Override
    public int getLayoutId() {
        showStatus = true;
        return R.layout.me_info_details;
    }

    @Override
    public void initView() {
        binding = (MeInfoDetailsBinding) getViewDataBinding();
        userRole = PrefUtils.getUserRole(this);
        binding.titleBar.tvTitle.setText("个人资料");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // On recreation the fragment manager restores the fragment already added, so adding one
        // here again would stack a second copy.
        if (savedInstanceState != null) {
            return;
        }
        if (userRole == 0) {
            StudentInfoFragment sif = new StudentInfoFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container, sif).commit();
        } else {
            TeacherInfoFragment tif = new TeacherInfoFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container, tif).commit();
        }
    }
}
