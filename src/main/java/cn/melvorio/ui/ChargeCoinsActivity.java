/*
 * Hosts the coin top-up screen. It holds a single ChargeCoinsFragment in R.id.container, plus a
 * receiver for WeChat payment results that is registered in initView and unregistered in
 * onDestroy. Alipay success arrives through the aliPayOk override and shows the same success
 * dialog as a WeChat result with code 0.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.ChargeCoinsLayoutBinding;
import cn.melvorio.broadcast.PayBroadCast;
import cn.melvorio.ui.fragment.ChargeCoinsFragment;

public class ChargeCoinsActivity extends BaseActivity implements PayBroadCast.OnPayListener {

    private ChargeCoinsLayoutBinding binding;
    private ChargeCoinsFragment fragment;
    private PayBroadCast payReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.charge_coins_layout;
    }

    @Override
    public void initView() {
        binding = (ChargeCoinsLayoutBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("充值猴币");
        //注册微信支付广播
        payReceiver = new PayBroadCast(this);
        IntentFilter filter1 = new IntentFilter("wechat_pay_cast_action");
        filter1.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        // This registration is paired with the unregister in onDestroy. Without that pairing, the
        // receiver would stay registered to a destroyed activity.
        registerReceiver(payReceiver, filter1);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // A new fragment is created and added to R.id.container only while neither the field nor
        // the container holds one. Otherwise the held or restored instance is reused.
        if (fragment == null) {
            fragment = (ChargeCoinsFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        if (fragment == null) {
            fragment = new ChargeCoinsFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment).commit();
        } else {
            // A reused fragment is shown rather than added again, because adding a fragment the
            // manager already holds throws.
            getSupportFragmentManager().beginTransaction().show(fragment).commit();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (payReceiver != null) {
            unregisterReceiver(payReceiver);
        }
    }

    @Override
    public void onPay(Intent intent) {
        // Only code 0 is success. A missing extra reads as -1 and, like any other nonzero code,
        // shows the failure toast.
        int payCode = intent.getIntExtra("wechat_pay_code", -1);
        if (payCode == 0) {
            showStatusDialog(0, "充值成功", true, null, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dissMissStatusdialog();
                }
            });
        } else {
            showToast("充值失败");
        }
    }

    @Override
    public void aliPayOk() {
        // The base class's Alipay handling runs before this screen opens its own success dialog.
        super.aliPayOk();
        showStatusDialog(0, "充值成功", true, null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissMissStatusdialog();
            }
        });
    }
}
