package cn.melvorio.v2.common;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.ActivityMainV2Binding;
import cn.melvorio.model.Constant;
import cn.melvorio.util.PrefUtils;

public class MainActivity extends BaseActivity {

    private ActivityMainV2Binding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main_v2;
    }

    @Override
    public void initView() {
        // Both shared static fields are filled before the view binding is taken.
        Constant.UUID = PrefUtils.getUserId(this);
        Constant.UUROLE = PrefUtils.getUserRole(this);
        // With no stored user id, the stored user role is replaced by the role kept for users who
        // are not logged in.
        if (TextUtils.isEmpty(Constant.UUID)) {
            Constant.UUROLE = PrefUtils.getNotLoginUserRole(this);
        }
        binding = (ActivityMainV2Binding) getViewDataBinding();

        // Storage and phone-state permissions are checked every time the view is set up.
        chekPermission(b.a.e.WRITE_EXTERNAL_STORAGE, b.a.e.READ_EXTERNAL_STORAGE, b.a.e.READ_PHONE_STATE);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
