/*
 * Links a third-party login id to a phone-number account. The user picks a role with the radio
 * group, requests an SMS code for the phone, and then submits the phone, code, password, role and
 * third-party id. On success the user's id and type go to preferences and the access token goes to
 * RealmDao. The screen then returns RESULT_OK and finishes. One countdown timer, created in
 * initData, is shared by the code button, the code-request failure path and onDestroy.
 */
package cn.melvorio.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.RadioGroup;

import cn.melvorio.R;
import cn.melvorio.binding.ActivityThirdBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.LogUtils;
import cn.melvorio.util.PrefUtils;
import cn.melvorio.util.RealmDao;
import cn.melvorio.util.StringUtils;
import cn.melvorio.model.BaseModel;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.UserBase;
import cn.melvorio.model.db.AccessToken;

import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * 第三方登录绑定手机号码
 */
public class ThirdBindActivity extends BaseActivity {
    private ActivityThirdBinding binding;
    private CountDownTimer countDownTimer;
    /**
     * Starts at 0. Only a check of one of the two radio ids changes it.
     */
    private int userType = 0;//0-学生 1-老师
    private String thirdId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_third;
    }

    @Override
    public void initView() {
        binding = (ActivityThirdBinding) getViewDataBinding();
        // The third-party id from the caller, sent unchanged as "thirdId" in the bind request.
        thirdId = getIntent().getStringExtra("third_part_id");
    }

    @Override
    public void initListener() {
        // The activity itself handles both clicks, dispatching by view id in onClick.
        binding.tvGetValidate.setOnClickListener(this);
        binding.btnLogin.setOnClickListener(this);
        binding.roleCheck.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                switch (i) {
                    case R.id.radio_student:
                        userType = 0;
                        break;
                    case R.id.radio_teacher:
                        userType = 1;
                        break;
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Sixty seconds with one-second ticks; integer division gives labels such as "59s后可获取". It
        // is built in initData, and onClick's countDownTimer.start relies on that.
        countDownTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long l) {
                binding.tvGetValidate.setText(l / 1000 + "s后可获取");
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the original label comes back and the button can be
                // tapped again.
                binding.tvGetValidate.setText(getResources().getString(R.string.getvalidate));
                binding.tvGetValidate.setEnabled(true);
            }
        };
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further ticks from touching views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void sendValidateCode(String phone) {
        // On success the result is only logged. On failure the reason is shown, the countdown is
        // stopped and the button is restored, so the user can retry at once.
        ApiClient.sendBindThirdAccountTicket(phone, this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult jsonResult) {
                if (jsonResult.isSuccess()) {
                    LogUtils.debug("getValidate", String.valueOf(jsonResult.getResult()));
                } else {
                    showSnackBbar(jsonResult.getReason());
                    countDownTimer.cancel();
                    binding.tvGetValidate.setText(getResources().getString(R.string.getvalidate));
                    binding.tvGetValidate.setEnabled(true);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_getvalidate://获取验证码
                String phone = binding.etUsername.getEditText().getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showSnackBbar(R.string.register_phone);
                } else if (!StringUtils.isPhoneNumber(phone)) {
                    showSnackBbar(R.string.register_phone_match);
                } else {
                    // The request is sent before the countdown starts. A failing response cancels
                    // the countdown through the callback above.
                    sendValidateCode(phone);
                    countDownTimer.start();
                    binding.tvGetValidate.setEnabled(false);
                }
                break;
            case R.id.btn_login://绑定
                bindThird();
                break;
        }
    }

    private void bindThird() {
        String phone = binding.etUsername.getEditText().getText().toString();
        String validate = binding.etValidate.getEditText().getText().toString();
        String paw = binding.etPaw.getEditText().getText().toString();
        // Checks run in order and the first failure shows its message and stops. Passwords must be
        // 6 to 16 characters inclusive, so a 5-character password fails.
        if (TextUtils.isEmpty(phone)) {
            showSnackBbar(R.string.register_phone);
        } else if (!StringUtils.isPhoneNumber(phone)) {
            showSnackBbar(R.string.register_phone_match);
        } else if (TextUtils.isEmpty(paw)) {
            showSnackBbar(R.string.register_paw);
        } else if (paw.length() < 6 || paw.length() > 16) {
            showSnackBbar(R.string.register_paw_match);
        } else if (TextUtils.isEmpty(validate)) {
            showSnackBbar(R.string.register_validate);
        } else if (userType == -1) {
            showSnackBbar(R.string.role_check);
        } else {
            // Request fields: phone, SMS code as ticketNo, role as type, the third-party id and
            // the password.
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("phone", phone);
            map.put("ticketNo", validate);
            map.put("type", String.valueOf(userType));
            map.put("thirdId", thirdId);
            map.put("password", paw);
            ApiClient.bindThirdPartyPhone(map, this, new ResultCallback() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    showMyDialog("绑定中...", true);
                }

                @Override
                public void onResponse(JsonResult jsonResult) {
                    if (jsonResult.isSuccess()) {
                        // The result is parsed as a BaseModel, and its user base and access token
                        // are dereferenced without null checks.
                        BaseModel baseModel = JsonUtils.parseBaseModel(String.valueOf(jsonResult.getResult()));
                        UserBase userBase = baseModel.getUserBase();
                        PrefUtils.saveUser(ThirdBindActivity.this, userBase.getId(), userBase.getType());
                        AccessToken realmAccessToken = baseModel.getAccessToken();
                        // The token is given the user's id before it is saved.
                        realmAccessToken.setId(userBase.getId());
                        RealmDao.saveAccessToken(realmAccessToken);
                        Intent intent = new Intent();
                        // The caller gets only the result code; the intent carries no extras.
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    } else {
                        showSnackBbar(String.valueOf(jsonResult.getReason()));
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
}
