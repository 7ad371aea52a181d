/*
 * Lets the user enter a parent's phone number, request an SMS verification code for it, and submit
 * the number with the code to save it on the user's profile. The number arrives prefilled from the
 * "parent_phone" bundle extra. The get-code button sends the code request and starts a 60-second
 * countdown that keeps the button disabled until the countdown ends or the request fails. The
 * right-hand title-bar button submits; on success the shared base info is updated and cached, and
 * RESULT_OK is returned to the caller before the screen closes.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.ParentPhoneBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.LogUtils;
import cn.melvorio.util.RealmDao;
import cn.melvorio.util.StringUtils;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;

import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class ParentPhoneBind extends BaseActivity {
    private ParentPhoneBinding binding;
    /**
     * Shared by the click handler, the code-request callback and onDestroy; it is created in
     * initData, so the null check in onDestroy covers a screen destroyed before that ran.
     */
    private CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.parent_phone_layout;
    }

    @Override
    public void initView() {
        binding = (ParentPhoneBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("家长手机号绑定");
        // The right-hand title-bar text is made visible because onClick treats it as the submit
        // button.
        binding.titleBar.tvRight.setVisibility(View.VISIBLE);
        String parentPhone = getBundle().getString("parent_phone", "");
        binding.etPhone.getEditText().setText(parentPhone);
        // Places the cursor after the prefilled number; with no extra, the empty default gives
        // length 0 and the cursor sits at the start.
        binding.etPhone.getEditText().setSelection(parentPhone.length());
    }

    @Override
    public void initListener() {
        binding.tvGetValidate.setOnClickListener(this);
        binding.titleBar.tvRight.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // 60000 ms in total with a 1000 ms interval, so the label counts down about once a second;
        // for example, 42500 ms remaining shows 42 because the integer division truncates.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvGetValidate.setText((millisUntilFinished / 1000) + "s后可获取");
            }

            @Override
            public void onFinish() {
                // Restores the label and re-enables the button once the full minute has passed.
                binding.tvGetValidate.setText(getResources().getString(R.string.getvalidate));
                binding.tvGetValidate.setEnabled(true);
            }
        };
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_getvalidate:
                // An empty number and a number that fails the format check each show their own
                // message and leave the button enabled without starting the timer.
                String phone = binding.etPhone.getEditText().getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showSnackBbar(R.string.register_phone);
                } else {
                    if (!StringUtils.isPhoneNumber(phone)) {
                        showSnackBbar(R.string.register_phone_match);
                    } else {
                        requestValidateCode(phone);
                        // The request is asynchronous, so the timer is already running when its
                        // failure callback cancels it.
                        countDownTimer.start();
                        binding.tvGetValidate.setEnabled(false);
                    }
                }
                break;
            case R.id.tv_right:
                bindParentPhone();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void requestValidateCode(String phone) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("phone", phone);
        ApiClient.sendParentPhoneTicket(params, this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult jsonResult) {
                if (jsonResult.isSuccess()) {
                    // On success the result is only logged, and the countdown keeps running, so
                    // the button stays disabled for the full minute.
                    LogUtils.debug("getValidate", String.valueOf(jsonResult.getResult()));
                } else {
                    showSnackBbar(jsonResult.getReason());
                    // CountDownTimer.cancel does not call onFinish, so the label and enabled state
                    // are reset by hand here, letting the user retry at once.
                    countDownTimer.cancel();
                    binding.tvGetValidate.setText(getResources().getString(R.string.getvalidate));
                    binding.tvGetValidate.setEnabled(true);
                }
            }
        });
    }

    private void bindParentPhone() {
        // Both fields are checked only for being empty; each missing field shows its own message
        // and returns before any request is sent.
        final String parentPhone = binding.etPhone.getEditText().getText().toString();
        if (TextUtils.isEmpty(parentPhone)) {
            showSnackBbar(R.string.register_phone);
            return;
        }
        String validateCode = binding.etValidate.getEditText().getText().toString();
        if (TextUtils.isEmpty(validateCode)) {
            showSnackBbar(R.string.register_validate);
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("parentPhone", parentPhone);
        params.put("phoneVertifyCode", validateCode);
        ApiClient.submitUserInfo(false, params, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialogToast("保存中...", true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dismissMyDialog();
            }

            @Override
            public void onResponse(JsonResult jsonResult) {
                if (jsonResult.isSuccess()){
                    showToast("保存成功");
                    // The shared base info is updated before caching so that the cached copy holds
                    // the new number; the caller then receives RESULT_OK with an empty intent as
                    // the screen closes.
                    Constant.baseInfo.parentPhone = parentPhone;
                    RealmDao.cacheBaseInfo();
                    setResult(RESULT_OK, new Intent());
                    finish();
                } else {
                    // On failure the screen stays open with the entered values, so the user can
                    // correct them and resubmit.
                    showToast(jsonResult.getReason());
                }
            }
        });
    }
}
