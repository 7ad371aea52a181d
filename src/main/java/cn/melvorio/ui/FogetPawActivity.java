/*
 * Resets a password in two steps: a code is sent to the entered phone number, then the number,
 * code and new password are checked locally and on the server before the password changes. Tapping
 * the code button disables it and starts a 60-second countdown, and a failed send cancels the
 * countdown and restores the button at once. The confirm path chains two requests, validateCode
 * and then updatePwdByAccount, and only success of the second shows a toast and closes the page.
 */
package cn.melvorio.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.ActivityForgetPawBinding;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.StringUtils;

import java.util.HashMap;

/**
 * 忘记密码页面
 */
public class FogetPawActivity extends BaseActivity {
    private ActivityForgetPawBinding binding;
    /**
     * Built in initData and started on each accepted code request, so clicks on the code button
     * rely on initData having run.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_foget_paw;
    }

    @Override
    public void initView() {
        binding = (ActivityForgetPawBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.foget_paw_t));
    }

    @Override
    public void initListener() {
        // Both views send their clicks to onClick below through this activity.
        binding.tvGetvalidate.setOnClickListener(this);
        binding.btnOk.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Counts 60000 ms in 1000 ms steps, and onTick shows whole seconds left by integer
        // division, e.g. 59999 ms gives 59.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvGetvalidate.setText(millisUntilFinished / 1000 + "s后可获取");
            }

            @Override
            public void onFinish() {
                binding.tvGetvalidate.setText(getResources().getString(R.string.getvalidate));
                binding.tvGetvalidate.setEnabled(true);
            }
        };
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_getvalidate:
                String phone = binding.etUserphone.getEditText().getText().toString();
                // An empty or badly formed number stops here with a message and sends nothing.
                if (TextUtils.isEmpty(phone)) {
                    showSnackBbar(R.string.register_phone);
                    break;
                }
                if (!StringUtils.isPhoneNumber(phone)) {
                    showSnackBbar(R.string.register_phone_match);
                    break;
                }
                // The button is locked before the request returns, so repeated taps cannot send
                // several codes.
                countDownTimer.start();
                binding.tvGetvalidate.setEnabled(false);
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("phone", phone);
                ApiClient.sendTicketForForgetPwd(params, this, new ResultCallback() {
                    @Override
                    public void onResponse(JsonResult result) {

                        // On a failed send the countdown is cancelled and the label and button
                        // restored, so the user can retry at once.
                        if (!result.isSuccess()) {
                            showSnackBbar(result.getReason());
                            countDownTimer.cancel();
                            binding.tvGetvalidate.setText(getResources().getString(R.string.getvalidate));
                            binding.tvGetvalidate.setEnabled(true);
                        }
                    }
                });
                break;
            case R.id.btn_ok:
                KeyboardUtil.hideKeyboard(binding.getRoot());
                final String phone1 = binding.etUserphone.getEditText().getText().toString();
                final String code = binding.etValidate.getEditText().getText().toString();
                final String newPwd = binding.etNewPaw.getEditText().getText().toString();
                if (TextUtils.isEmpty(phone1)) {
                    showSnackBbar(R.string.register_phone);
                    break;
                }
                if (!StringUtils.isPhoneNumber(phone1)) {
                    showSnackBbar(R.string.register_phone_match);
                    break;
                }
                if (TextUtils.isEmpty(code)) {
                    showSnackBbar(R.string.register_validate);
                    break;
                }
                if (TextUtils.isEmpty(newPwd)) {
                    showSnackBbar(R.string.foget_new_paw);
                    break;
                }
                // Checks run in the order phone, format, code, password; the first failure shows
                // its message and nothing is sent.
                final HashMap<String, String> params1 = new HashMap<String, String>();
                params1.put("phone", phone1);
                params1.put("validateCode", code);
                ApiClient.validateCode(params1, this, new ResultCallback() {
                    @Override
                    public void onResponse(JsonResult result) {
                        if (result.isSuccess()) {
                            // Reuses the same map for the second request, which adds newPwd to the
                            // phone and code.
                            params1.clear();
                            params1.put("phone", phone1);
                            params1.put("newPwd", newPwd);
                            params1.put("validateCode", code);
                            ApiClient.updatePwdByAccount(params1, FogetPawActivity.this, new ResultCallback() {
                                @Override
                                public void onResponse(JsonResult result) {
                                    if (result.isSuccess()) {
                                        showToast("密码修改成功");
                                        finish();
                                    } else {
                                        showSnackBbar(result.getReason());
                                    }
                                }
                            });

                        } else {
                            showSnackBbar(result.getReason());
                        }
                    }
                });
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so that onTick and onFinish do not touch views after the activity
        // is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
