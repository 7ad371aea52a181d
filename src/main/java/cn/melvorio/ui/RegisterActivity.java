/*
 * Registration screen that collects a phone number, password, confirmation, verification code and
 * a role, and returns the new user to its caller. Requesting a code checks the phone, sends it,
 * and starts a 60-second countdown that keeps the code button disabled. Submitting checks the
 * fields in a fixed order, posts the registration, stores the user and access token, logs into the
 * NIM chat service, and only then finishes with RESULT_OK. Choosing a role and toggling the
 * agreement control together decide whether the register button is enabled. The countdown timer is
 * shared by the code request, its failure path and onDestroy.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;
import cn.melvorio.R;
import cn.melvorio.binding.ActivityRegisterBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.LogUtils;
import cn.melvorio.util.NimManager;
import cn.melvorio.util.PrefUtils;
import cn.melvorio.util.RealmDao;
import cn.melvorio.util.StringUtils;
import cn.melvorio.model.BaseModel;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.UserBase;
import cn.melvorio.model.db.AccessToken;

import com.lzy.okgo.request.base.Request;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.util.HashMap;

public class RegisterActivity extends BaseActivity {
    /**
     * Assigned in initView; every other method reaches the views through it.
     */
    private ActivityRegisterBinding binding;
    /**
     * Built in initData, so a code request needs initData to have run first; it is cancelled when
     * the code request fails or the screen is destroyed.
     */
    private CountDownTimer countDownTimer;
    /**
     * The role handler sets this to 0 (student) or 1 (teacher); it picks the agreement page and is
     * sent as the "type" field.
     */
    private int userType = 0;

    @Override
    public int getLayoutId() {
        return  R.layout.activity_register;
    }

    @Override
    public void initView() {
        binding=(ActivityRegisterBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText(getResources().getString(R.string.register));
    }

    @Override
    public void initListener() {
        binding.tvGetValidate.setOnClickListener(this);
        binding.btnRegister.setOnClickListener(this);
        // Any role change withdraws acceptance and disables register, so the agreement for the
        // newly chosen role has to be accepted again.
        binding.roleCheck.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i){
                    case R.id.radio_student:
                        userType=0;
                        binding.radioPermission.setSelected(false);
                        binding.btnRegister.setEnabled(false);
                        break;
                    case R.id.radio_teacher:
                        userType=1;
                        binding.radioPermission.setSelected(false);
                        binding.btnRegister.setEnabled(false);
                        break;
                }
            }
        });
        // Acts as a toggle: when not accepted it opens the current role's agreement in WebActivity
        // and at once marks it accepted, enabling register; when already accepted it clears both.
        binding.radioPermission.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!binding.radioPermission.isSelected()) {
                    if (userType == 0) {
                        Intent intent = new Intent(RegisterActivity.this, WebActivity.class);
                        intent.putExtra("intent_string_url", ApiClient.getStudentAgreementUrl());
                        startActivity(intent);
                    } else if (userType == 1) {
                        Intent intent = new Intent(RegisterActivity.this, WebActivity.class);
                        intent.putExtra("intent_string_url", ApiClient.getTeacherAgreementUrl());
                        startActivity(intent);
                    }
                    binding.btnRegister.setEnabled(true);
                    binding.radioPermission.setSelected(true);
                }else {
                    binding.radioPermission.setSelected(false);
                    binding.btnRegister.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Counts 60 seconds, ticking once a second; integer division truncates, so 45500 ms left
        // shows "45".
        countDownTimer=new CountDownTimer(60*1000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvGetValidate.setText((millisUntilFinished/1000)+"s后可获取");

            }

            @Override
            public void onFinish() {
                // When the countdown ends, the label returns to its default text and the button
                // can be pressed again.
                binding.tvGetValidate.setText(getResources().getString(R.string.getvalidate));
                binding.tvGetValidate.setEnabled(true);
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_register:
                submitRegister();
                break;
            case R.id.tv_getvalidate:
                KeyboardUtil.hideKeyboard(binding.getRoot());
                String phone=binding.etUsername.getEditText().getText().toString();
                // The empty check runs before the format check so that each case gets its own
                // message.
                if (TextUtils.isEmpty(phone)) {
                    showSnackBbar(R.string.register_phone);
                }else if(!StringUtils.isPhoneNumber(phone)){
                    showSnackBbar(R.string.register_phone_match);
                }else {
                    // The countdown starts and the button is disabled before any reply arrives;
                    // the failure branch in sendValidateCode undoes both.
                    sendValidateCode(phone);
                    countDownTimer.start();
                    binding.tvGetValidate.setEnabled(false);
                }
                break;
        }
    }

    private void sendValidateCode(String phone) {
        HashMap<String,String> params=new HashMap<>();
        params.put("phone",phone);
        // A successful reply is only logged; a failed one shows the server's reason and resets the
        // countdown so the user can retry at once.
        ApiClient.sendRegTicket(params, this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult response) {
                if (response.isSuccess()) {
                    LogUtils.debug("getValidate", String.valueOf(response.getResult()));
                } else {
                    showSnackBbar(response.getReason());
                    countDownTimer.cancel();
                    binding.tvGetValidate.setText(getResources().getString(R.string.getvalidate));
                    binding.tvGetValidate.setEnabled(true);
                }
            }
        });
    }

    private void submitRegister(){
        String phone=binding.etUsername.getEditText().getText().toString();
        String paw=binding.etPaw.getEditText().getText().toString();
        String psASame=binding.etConfirm.getEditText().getText().toString();
        String validate=binding.etValidate.getEditText().getText().toString();
        // Checks run in order and only the first failure is shown; passwords of 6 to 16 characters
        // inclusive pass, so 5 characters fail and 16 pass.
        if (TextUtils.isEmpty(phone)) {
            showSnackBbar(R.string.register_phone);
        }else if(!StringUtils.isPhoneNumber(phone)){
            showSnackBbar(R.string.register_phone_match);
        }else if(TextUtils.isEmpty(paw)){
            showSnackBbar(R.string.register_paw);
        }else if(!(paw.length()>=6&&paw.length()<=16)){
            showSnackBbar(R.string.register_paw_match);
        }else if(TextUtils.isEmpty(psASame)){
            showSnackBbar(R.string.register_confirm);
        }else if(!(paw.equals(psASame))){
            showSnackBbar(R.string.register_paw_same);
        }else if(TextUtils.isEmpty(validate)){
            showSnackBbar(R.string.register_validate);
        }else if(userType==-1){
            showSnackBbar(R.string.role_check);
        }else {//做注册方法
            HashMap<String, String> params = new HashMap<>();
            params.put("phone", phone);
            params.put("password", paw);
            params.put("confirmPassword", psASame);
            params.put("ticketNo", validate);
            // Sent as "0" or "1" as set by the role handler.
            params.put("type", String.valueOf(userType));
            ApiClient.registerAccount(params, this, new ResultCallback() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    // The non-cancelable dialog stays up until chat login succeeds, fails or
                    // throws, or the server rejects the registration.
                    showMyDialog("注册中...",false);
                }

                @Override
                public void onResponse(JsonResult response) {
                    if (response.isSuccess()) {
                        // The user id and type go to preferences, and the access token is stored
                        // with the user id attached, before the chat login is attempted.
                        BaseModel model = JsonUtils.parseBaseModel(String.valueOf(response.getResult()));
                        final UserBase userBase = model.getUserBase();
                        // 保存用户信息
                        PrefUtils.saveUser(RegisterActivity.this, userBase.getId(), userBase.getType());
                        AccessToken accessToken = model.getAccessToken();
                        accessToken.setId(userBase.getId());
                        RealmDao.saveAccessToken(accessToken);
                        // Chat login uses the new user id and IM token; only success saves the IM
                        // token and returns the UserBase under "intent_object". On failure the
                        // dialog closes and the screen stays, although the account data is already
                        // stored.
                        NimManager.getInstance().login(userBase.getId(), userBase.getImToken(), new RequestCallback() {
                            @Override
                            public void onSuccess(Object o) {
                                onLoginSuccess((LoginInfo) o);
                            }

                            public void onLoginSuccess(LoginInfo info) {
                                LogUtils.debug("main", "登录聊天服务器成功！");
                                PrefUtils.saveImToken(RegisterActivity.this, info.getToken());
                                dismissMyDialog();
                                Intent intent = new Intent();
                                intent.putExtra("intent_object", userBase);
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            @Override
                            public void onFailed(int code) {
                                dismissMyDialog();
                                LogUtils.debug("code", code + "");
                            }

                            @Override
                            public void onException(Throwable throwable) {
                                dismissMyDialog();
                                LogUtils.debug("exception", String.valueOf(throwable));
                            }
                        });

                    } else {
                        // The server rejected the registration, so the dialog is closed and its
                        // reason is shown.
                        dissMissMydialog();
                        showSnackBbar(response.getReason());
                    }
                }
            });
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops pending ticks so the timer no longer updates views after the screen is gone.
        if(countDownTimer!=null){
            countDownTimer.cancel();
        }
    }
}
