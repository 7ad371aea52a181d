/*
 * Shows the activity_discout layout through BaseActivity; its view, listener and data hooks do
 * nothing, so the screen has no behavior beyond that layout.
 */
package cn.melvorio.ui;

import android.os.Bundle;

import cn.melvorio.R;
import cn.melvorio.binding.ActivityDiscoutBinding;
import cn.melvorio.base.BaseActivity;

public class DiscoutActivity extends BaseActivity {

    private ActivityDiscoutBinding binding;


    @Override
    public int getLayoutId() {
        return R.layout.activity_discout;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }
}
