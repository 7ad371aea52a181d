/*
 * Shows the payment result: on data initialization it broadcasts "finish_ui_broadcast_action" for
 * any listening screens, and its order button opens StudentOrderActivity and closes this screen.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.PayResultLayoutBinding;
import cn.melvorio.base.BaseActivity;

public class PayResultActivity extends BaseActivity {
    private PayResultLayoutBinding binding;
    @Override
    public int getLayoutId() {
        return R.layout.pay_result_layout;
    }

    @Override
    public void initView() {
        binding = (PayResultLayoutBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("支付结果");
    }

    @Override
    public void initListener() {
        binding.tvMyOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goActivity(StudentOrderActivity.class);
                // Finishing keeps the result screen off the back stack once the order list is
                // open.
                finish();
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        sendBroadcast(new Intent("finish_ui_broadcast_action"));
    }
}
