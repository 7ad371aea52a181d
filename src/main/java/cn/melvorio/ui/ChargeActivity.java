/*
 * Hosts the top-up screen as a tabbed pager and reacts to payment results. Two broadcast receivers
 * registered in initView call back into this activity: one closes it on a finish broadcast, and
 * the other reports a WeChat payment result. Alipay success arrives through the aliPayOk override.
 * Both receivers are unregistered in onDestroy.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.adapter.TwoTabPagerAdapter2;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.ChargeLayoutBinding;
import cn.melvorio.broadcast.FinishCast;
import cn.melvorio.broadcast.PayBroadCast;

public class ChargeActivity extends BaseActivity implements FinishCast.OnFinishListener, PayBroadCast.OnPayListener {

    private ChargeLayoutBinding binding;
    private TwoTabPagerAdapter2 pagerAdapter;
    private FinishCast finishReceiver;
    private PayBroadCast payReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.charge_layout;
    }

    @Override
    public void initView() {
        binding = (ChargeLayoutBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("充值");
        //注册关闭广播
        finishReceiver = new FinishCast(this);
        IntentFilter filter = new IntentFilter("finish_ui_broadcast_action");
        // Priority only affects ordered broadcasts, where it places this receiver ahead of
        // lower-priority ones for the same action.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        registerReceiver(finishReceiver, filter);
        //注册微信支付广播
        payReceiver = new PayBroadCast(this);
        IntentFilter filter1 = new IntentFilter("wechat_pay_cast_action");
        filter1.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        registerReceiver(payReceiver, filter1);
    }

    @Override
    public void initListener() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The tab titles come from a string array, and TwoTabPagerAdapter2 decides which pages to
        // build from them.
        String[] titles = getResources().getStringArray(R.array.charge_titles);
        pagerAdapter = new TwoTabPagerAdapter2(getSupportFragmentManager(), titles);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    @Override
    public void onFinishReceived() {
        finish();
    }

    @Override
    public void onPay(Intent intent) {
        // Only code 0 counts as success. Any other code, including the -1 default when the extra
        // is missing, shows the failure toast.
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
        // The base class's own Alipay handling runs first, then the same success dialog as a
        // WeChat code 0.
        super.aliPayOk();
        showStatusDialog(0, "充值成功", true, null, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dissMissStatusdialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null checks skip receivers that were never created, because unregisterReceiver
        // throws for a receiver that is not registered.
        if (finishReceiver != null) {
            unregisterReceiver(finishReceiver);
        }
        if (payReceiver != null) {
            unregisterReceiver(payReceiver);
        }
    }
}
