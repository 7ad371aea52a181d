/*
 * Lets a teacher pay a deposit by choosing one of two amounts (199 or 499) and Alipay or WeChat,
 * then paying in two server steps. The first request creates a deposit order, and its result
 * string is passed to a second request that returns the pay string for the chosen payment SDK.
 * onClick sets payType and depositAmount, and submitDeposit reads them when the pay button is
 * tapped. Success comes back through aliPayOk or through a broadcast that onPay handles; both
 * record the payment in the shared base info and move on to the deposit-out screen.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.ActivityCashDepositBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.broadcast.PayBroadCast;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.PayHelper;
import cn.melvorio.util.RealmDao;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.lzy.imagepicker.d.c_2;

public class TeacherCashDepositActivity extends BaseActivity implements PayBroadCast.OnPayListener {

    /**
     * Payment channel, where 1 is Alipay and 2 is WeChat; submitDeposit acts on these two values
     * only and starts no payment for any other.
     */
    private int payType = 1;
    /**
     * Amount sent to the server as a string; it starts at 199, so the first option is used if the
     * user never taps a row.
     */
    private int depositAmount = 199;
    private ActivityCashDepositBinding binding;
    private PayBroadCast payReceiver;

    @Override
    public int getLayoutId() {
        showStatus = false;
        return R.layout.activity_cash_deposit;
    }

    @Override
    public void initView() {
        binding = (ActivityCashDepositBinding) getViewDataBinding();
        c_2.a(this, getResources().getColor(R.color.text_white), 10);
        binding.titleBarWhite.tvTitle.setText("教师保证金");
        binding.rlOne.setOnClickListener(this);
        binding.rlTwo.setOnClickListener(this);
        binding.rlAliPay.setOnClickListener(this);
        binding.rlWechatPay.setOnClickListener(this);
        binding.btnPay.setOnClickListener(this);
        // The receiver is registered here and unregistered in onDestroy; the null check there
        // covers a destroy that happens before this method ran.
        payReceiver = new PayBroadCast(this);
        // WeChat results reach onPay through this action and not through a callback, so the
        // receiver must stay registered for as long as a WeChat payment can complete.
        IntentFilter filter = new IntentFilter("wechat_pay_cast_action");
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        registerReceiver(payReceiver, filter);
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The two amount rows and the two channel rows each behave as a radio pair: tapping one
        // checks it and unchecks its partner, and also updates the matching field.
        switch (v.getId()) {
            case R.id.rl_one:
                if (binding.checkboxTwo.isChecked()) {
                    binding.checkboxTwo.setChecked(false);
                }
                binding.checkboxOne.setChecked(true);
                binding.ivBadge.setImageResource(R.drawable.badge_one);
                depositAmount = 199;
                break;
            case R.id.rl_two:
                if (binding.checkboxOne.isChecked()) {
                    binding.checkboxOne.setChecked(false);
                }
                binding.checkboxTwo.setChecked(true);
                binding.ivBadge.setImageResource(R.drawable.badge_two);
                depositAmount = 499;
                break;
            case R.id.rl_ali_pay:
                if (binding.checkboxWechat.isChecked()) {
                    binding.checkboxWechat.setChecked(false);
                }
                binding.checkboxAli.setChecked(true);
                payType = 1;
                break;
            case R.id.rl_wechat_pay:
                if (binding.checkboxAli.isChecked()) {
                    binding.checkboxAli.setChecked(false);
                }
                binding.checkboxWechat.setChecked(true);
                payType = 2;
                break;
            case R.id.btn_pay:
                submitDeposit();
                break;
        }
    }

    private void submitDeposit() {
        // Example: with the second amount and WeChat chosen, "499" is sent first, then payType 2
        // together with the returned order string.
        ApiClient.createDepositOrder(String.valueOf(depositAmount), this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // On outer success this non-cancelable dialog stays open through the second
                // request and is closed in that request's onFinish; on outer failure or error it
                // is closed here.
                showMyDialog("", false);
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    String json = String.valueOf(result.getResult());
                    ApiClient.createPayOrderString(payType, json, TeacherCashDepositActivity.this, new ResultCallback() {
                        @Override
                        public void onResponse(JsonResult result) {
                            if (result.isSuccess()) {
                                String payInfo = String.valueOf(result.getResult());
                                if (payType == 1) {
                                    // mhandler from the base class is passed so that the Alipay
                                    // result can come back to this activity; this class reacts to
                                    // success in aliPayOk.
                                    PayHelper.payAlipay(TeacherCashDepositActivity.this, mhandler, payInfo);
                                } else if (payType == 2) {
                                    PayHelper.payWechat(TeacherCashDepositActivity.this, payInfo);
                                }
                            } else {
                                showToast(result.getReason());
                            }
                        }
                        @Override
                        public void onFinish() {
                            super.onFinish();
                            dissMissMydialog();
                        }
                    });
                } else {
                    dissMissMydialog();
                    showToast(result.getReason());
                }
            }
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dissMissMydialog();
            }
        });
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
        if (intent != null) {
            // A missing extra defaults to -1, so only an explicit code of 0 counts as success.
            int key = intent.getIntExtra("wechat_pay_code", -1);
            if (key == 0) {
                showToast("支付成功");
                // The paid flag and amount are set on the shared base info, persisted through
                // RealmDao, and flagged with updatestatus before this screen is replaced.
                Constant.baseInfo.isPayDeposit = 1;
                Constant.baseInfo.deposit = depositAmount;
                RealmDao.cacheBaseInfo();
                Constant.updatestatus = true;
                goActivity(CashDepositOutActivity.class);
                finish();
            } else {
                showToast("支付失败");
            }
        }
    }

    @Override
    public void aliPayOk() {
        // Applies the same state changes as the WeChat success branch in onPay, so the two paths
        // must be kept in step.
        super.aliPayOk();
        Constant.baseInfo.isPayDeposit = 1;
        Constant.baseInfo.deposit = depositAmount;
        RealmDao.cacheBaseInfo();
        Constant.updatestatus = true;
        goActivity(CashDepositOutActivity.class);
        finish();
    }
}
