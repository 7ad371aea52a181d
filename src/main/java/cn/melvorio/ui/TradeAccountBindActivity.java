/*
 * Binds or changes the user's payout account after SMS verification. An Account extra puts the
 * screen in edit mode, which changes only the title and the progress and success texts; both modes
 * send the same request. Requesting a code validates the phone and starts a shared 60-second
 * countdown that disables the button. Submitting validates all fields and calls bindTradeAccount.
 * On success the screen returns a locally built Account as its result and finishes.
 */
package cn.melvorio.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.TradeAccountBindBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.LogUtils;
import cn.melvorio.util.StringUtils;
import cn.melvorio.model.Account;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;

import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * 支付宝账号绑定
 */
public class TradeAccountBindActivity extends BaseActivity {
    private TradeAccountBindBinding binding;
    private CountDownTimer countDownTimer;
    /**
     * Only its presence is read, to pick edit-mode or bind-mode texts; its fields are never used.
     */
    private Account account;

    @Override
    public int getLayoutId() {
        return R.layout.trade_account_bind;
    }

    @Override
    public void initView() {
        binding = (TradeAccountBindBinding) getViewDataBinding();
        account = getIntent().getParcelableExtra("intent_object");
        // Non-null means an account already exists, so the title offers to modify it instead of
        // binding one.
        if(account!=null){
            binding.titleBar.tvTitle.setText("修改账号");
        }else{
            binding.titleBar.tvTitle.setText("支付宝绑定");
        }
    }

    @Override
    public void initListener() {
        binding.tvGetvalidate.setOnClickListener(this);
        binding.btnOk.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sixty seconds with one-second ticks; the label counts down in whole seconds. onClick
        // starts this timer, so initData must run first.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                binding.tvGetvalidate.setText(l / 1000 + "s后可获取");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the original label comes back and the button can be
                // tapped again.
                binding.tvGetvalidate.setText(getResources().getString(R.string.getvalidate));
                binding.tvGetvalidate.setEnabled(true);
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_getvalidate:
                String phone = binding.etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showSnackBbar(R.string.register_phone);
                } else if (!StringUtils.isPhoneNumber(phone)) {
                    showSnackBbar(R.string.register_phone_match);
                } else {
                    // The request is sent before the countdown starts; a failing response cancels
                    // it through the callback.
                    sendValidateCode(phone);
                    countDownTimer.start();
                    binding.tvGetvalidate.setEnabled(false);
                }
                break;
            case R.id.btn_ok:
                submitBind();
                break;
        }
    }

    private void sendValidateCode(String phone) {
        // On success the result is only logged. On failure the reason is shown and the countdown
        // and button are reset so the user can retry.
        ApiClient.sendBindTradeTicket(phone, this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult jsonResult) {
                if (jsonResult.isSuccess()) {
                    LogUtils.debug("getValidate", String.valueOf(jsonResult.getResult()));
                } else {
                    showSnackBbar(jsonResult.getReason());
                    countDownTimer.cancel();
                    binding.tvGetvalidate.setText(getResources().getString(R.string.getvalidate));
                    binding.tvGetvalidate.setEnabled(true);
                }
            }
        });
    }

    private void submitBind() {
        String phone = binding.etPhone.getText().toString();
        String validate = binding.etValidate.getText().toString();
        final String realname = binding.etRealname.getText().toString();
        final String accountNo = binding.etAccount.getText().toString();
        // Checks run in order and the first failure shows its message and stops. Real name and
        // account number only have to be non-empty.
        if (TextUtils.isEmpty(phone)) {
            showSnackBbar(R.string.register_phone);
        } else if (!StringUtils.isPhoneNumber(phone)) {
            showSnackBbar(R.string.register_phone_match);
        } else if (TextUtils.isEmpty(validate)) {
            showSnackBbar(R.string.register_validate);
        } else if (TextUtils.isEmpty(realname)) {
            showSnackBbar("真实姓名不能为空");
        } else if (TextUtils.isEmpty(accountNo)) {
            showSnackBbar("支付宝账号不能为空");
        } else {
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("phone", phone);
            map.put("ticketNo", validate);
            // Type is always sent as "0", matching the type set on the returned Account.
            map.put("type", String.valueOf(0));
            map.put("realName", realname);
            map.put("account", accountNo);
            ApiClient.bindTradeAccount(map, this, new ResultCallback() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    if(account!=null) {
                        showMyDialog("更新中...", false);
                    }else{
                        showMyDialog("绑定中...", false);
                    }
                }

                @Override
                public void onResponse(JsonResult jsonResult) {
                    if (jsonResult.isSuccess()) {
                        if(account!=null) {
                            showToast("修改成功");
                        }else{
                            showToast("绑定成功");
                        }
                        // The returned Account is built from the form input and Constant.UUID, not
                        // from the server response, so it reflects exactly what was typed.
                        Account baseModel = new Account();
                        baseModel.setRealName(realname);
                        baseModel.setAccount(accountNo);
                        baseModel.setType(0);
                        baseModel.setUserId(Constant.UUID);
                        Intent intent = new Intent();
                        intent.putExtra("intent_object", baseModel);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        // On failure the screen stays open with the entered values and shows the
                        // server's reason.
                        showToast(jsonResult.getReason());
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dissMissMydialog();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so they do not update the label after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
