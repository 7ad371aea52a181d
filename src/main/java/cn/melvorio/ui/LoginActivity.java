/*
 * Runs the sign-in screen, which offers three routes to a session: account and password, phone
 * number plus SMS code, and third-party authorization through the Umeng share API. onClick
 * dispatches clicks by view id, and each route posts a request through ApiClient. On success,
 * LoginCallback or the third-party callback stores the user id and type in preferences, saves the
 * access token with the user id attached, logs into the IM service through NimManager, and
 * finishes with RESULT_OK. Third-party results arrive on authListener and are passed as a
 * THIRD_LOGIN_SUCCESS message to handleMessage, which calls thirdPartyLogin. An unbound account
 * opens ThirdBindActivity and keeps its OAuth data, so the login can be replayed when that screen
 * returns data.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.ActivityLoginBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.LogUtils;
import cn.melvorio.util.NimManager;
import cn.melvorio.util.PrefUtils;
import cn.melvorio.util.RealmDao;
import cn.melvorio.util.ShareUtils;
import cn.melvorio.util.StringUtils;
import cn.melvorio.model.BaseModel;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.model.UserBase;
import cn.melvorio.model.db.AccessToken;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class LoginActivity extends BaseActivity {

    /**
     * Assigned in initView; every click handler and callback reads inputs and toggles views
     * through it, so initView must run before any of them.
     */
    private ActivityLoginBinding binding;
    /**
     * Created in initData, so the get-code click depends on initData having run; it is cancelled
     * on a failed send and in onDestroy.
     */
    private CountDownTimer validateTimer;

    /**
     * Set only when the server reports an unbound third-party account, then replayed by
     * onActivityResult when REQ_THIRD returns with data.
     */
    private Map<String, String> pendingOauthInfo;
    private int pendingOauthType; //一般为微信登录、微博登录、QQ登录

    @Override
    public int getLayoutId() {
        showStatus = false;
        return R.layout.activity_login;
    }

    @Override
    public void initView() {
        binding = (ActivityLoginBinding) getViewDataBinding();

        // 改变沉浸状态栏颜色的方法
        com.lzy.imagepicker.d.c_2.a(this, ContextCompat.getColor(this, R.color.text_white), 10);

        // The account tab starts selected to match viewSwitcher child 0, the child btn_login reads
        // to choose password login.
        binding.tvLoginAccount.setSelected(true);
    }

    @Override
    public void initListener() {
        binding.btnLogin.setOnClickListener(this);
        binding.ivQq.setOnClickListener(this);
        binding.ivSina.setOnClickListener(this);
        binding.ivWechat.setOnClickListener(this);

        binding.tvForgetPaw.setOnClickListener(this);
        binding.tvRegister.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvGetValidate.setOnClickListener(this);

        binding.tvLoginAccount.setOnClickListener(this);
        binding.tvLoginValidateCode.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle bundle) {
        // Counts 60 seconds in 1-second ticks, showing whole seconds by integer division: 59400 ms
        // left shows "59s后可获取". onFinish restores the label and re-enables the button.
        validateTimer = new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                binding.tvGetValidate.setText(millisUntilFinished / 1000 + "s后可获取");

            }

            @Override
            public void onFinish() {
                binding.tvGetValidate.setText(getResources().getString(R.string.getvalidate));
                binding.tvGetValidate.setEnabled(true);
            }
        };
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_getvalidate:
                cn.dreamtobe.kpswitch.util.KeyboardUtil.hideKeyboard(binding.getRoot());
                String phone = binding.etUserPhone.getEditText().getText().toString();
                // Checks run in order, empty first and then phone format; each failure shows a
                // snackbar and returns before the timer starts or any request is sent.
                if (TextUtils.isEmpty(phone)) {
                    showSnackBbar(R.string.register_phone);
                    return;
                }

                if (!StringUtils.isPhoneNumber(phone)) {
                    showSnackBbar(R.string.register_phone_match);
                    return;
                }

                // The countdown starts and the button is disabled as soon as the request is
                // posted, without waiting for the reply; the failure branch of sendValidateCode
                // undoes both.
                sendValidateCode(phone);
                validateTimer.start();
                binding.tvGetValidate.setEnabled(false);
                break;

            case R.id.tv_cacel:
                finish();
                break;
            case R.id.tv_login_account:
                binding.tvLoginAccount.setSelected(true);
                binding.tvLoginValidateCode.setSelected(false);
                // Child 0 holds the account and password form, and child 1 the phone and code
                // form; btn_login branches on this index.
                binding.viewSwitcher.setDisplayedChild(0);
                break;
            case R.id.tv_login_validate_code:
                binding.tvLoginAccount.setSelected(false);
                binding.tvLoginValidateCode.setSelected(true);
                binding.viewSwitcher.setDisplayedChild(1);
                break;
            case R.id.tv_foget_paw:
                goActivity(FogetPawActivity.class);
                break;

            case R.id.tv_register:
                // When registration comes back with data under LOGIN_TO_REGISTER, onActivityResult
                // finishes this screen with RESULT_OK as well.
                goActivityForResult(RegisterActivity.class, Constant.LOGIN_TO_REGISTER);
                break;

            case R.id.btn_login:
                //登录
                cn.dreamtobe.kpswitch.util.KeyboardUtil.hideKeyboard(binding.getRoot());
                // Index 0 means password login; any other index means code login, which reads the
                // same phone field that the get-code button validates.
                if (binding.viewSwitcher.getDisplayedChild() == 0) {
                    String username = binding.etUsername.getEditText().getText().toString();
                    String paw = binding.etPaw.getEditText().getText().toString();
                    if (TextUtils.isEmpty(username)) {
                        showSnackBbar(R.string.register_phone);
                        return;
                    }

                    if (TextUtils.isEmpty(paw)) {
                        showSnackBbar(R.string.register_paw);
                        return;
                    }

                    loginWithPassword(username, paw);
                } else {
                    String phoneNo = binding.etUserPhone.getEditText().getText().toString();
                    String validateCode = binding.etValidate.getEditText().getText().toString();
                    if (TextUtils.isEmpty(phoneNo)) {
                        showSnackBbar(R.string.register_phone);
                        return;
                    }
                    if (TextUtils.isEmpty(validateCode)) {
                        showSnackBbar(R.string.register_confirm);
                        return;
                    }
                    loginWithValidateCode(phoneNo, validateCode);
                }
                break;
            case R.id.tv_wechat:
                // The platform is kept in a field so onDestroy can delete the OAuth for the last
                // one chosen; the authorization outcome is delivered to authListener.
                platform = SHARE_MEDIA.WEIXIN;
                ShareUtils.authorize(this, platform, authListener);
                break;
            case R.id.tv_qq:
                platform = SHARE_MEDIA.QQ;
                ShareUtils.authorize(this, platform, authListener);
                break;
            case R.id.tv_sina:
                platform = SHARE_MEDIA.SINA;
                ShareUtils.authorize(this, platform, authListener);
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendValidateCode(String phoneNo) {
        ApiClient.sendTradePasswordTicket(phoneNo, this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult jsonResult) {
                // A successful send only logs the result; the countdown keeps running so the
                // button stays disabled.
                if (jsonResult.isSuccess()) {
                    LogUtils.debug("getValidate", String.valueOf(jsonResult.getResult()));
                } else {
                    showSnackBbar(jsonResult.getReason());
                    // CountDownTimer.cancel does not call onFinish, so the label and the enabled
                    // state are restored by hand here.
                    validateTimer.cancel();
                    binding.tvGetValidate.setText(getResources().getString(R.string.getvalidate));
                    binding.tvGetValidate.setEnabled(true);
                }

            }
        });
    }

    /**
     * 密码登录
     *
     * @param account
     * @param password
     */
    private void loginWithPassword(String account, String password) {

        // Builds password-grant parameters; password login and code login both hand their reply to
        // a new LoginCallback, so both follow the same success path.
        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("client_id", "mobile");
        requestParams.put("client_secret", "YOUR_CLIENT_SECRET");
        requestParams.put("grant_type", "password");
        requestParams.put("scope", "read write");
        requestParams.put("account", account);
        requestParams.put("password", password);
        ApiClient.login(requestParams, this, new LoginCallback());
    }

    /**
     * 验证码登录
     *
     * @param phoneNo
     * @param verificationCode
     */
    private void loginWithValidateCode(String phoneNo, String verificationCode) {
        HashMap<String, String> requestParams = new HashMap<String, String>();
        requestParams.put("phone", phoneNo);
        requestParams.put("ticketNo", verificationCode);
        ApiClient.loginByTicket(requestParams, this, new LoginCallback());
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The dialog opened by authListener.onStart is closed first. The result is then forwarded
        // to UMShareAPI so the SDK receives its authorization result whatever the request code.
        dismissMyDialog();
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Both the register and the bind branches, and the superclass call, run only when data is
        // non-null.
        if (data != null) {
            // A result that carries no data is ignored.
            if (requestCode == Constant.LOGIN_TO_REGISTER) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
            // Replays thirdPartyLogin with the saved map and type, which sends the same login
            // request again once binding has returned.
            if (requestCode == Constant.REQ_THIRD && pendingOauthInfo != null) {
                thirdPartyLogin(pendingOauthInfo, pendingOauthType);
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 三方登录回调接口
     */
    com.umeng.socialize.UMAuthListener authListener = new com.umeng.socialize.UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            showMyDialog("", true);
        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> stringStringMap) {
            LogUtils.error("onComplete", "onComplete" + platform);
            if (stringStringMap != null) {
                // The message carries the raw user map in obj and a numeric type in arg1 (QQ 0,
                // WeChat 1, Sina 2), which thirdPartyLogin sends as oauthType. A null map posts
                // nothing.
                Message msg = Message.obtain();
                msg.obj = stringStringMap;
                if (platform.equals(SHARE_MEDIA.QQ)) {
                    msg.arg1 = 0;
                } else if (platform.equals(SHARE_MEDIA.SINA)) {
                    msg.arg1 = 2;
                } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                    msg.arg1 = 1;
                }
                msg.what = Constant.THIRD_LOGIN_SUCCESS;

                // Posting through the handler moves the login into handleMessage instead of
                // running it inside the SDK callback.
                mhandler.sendMessage(msg);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            LogUtils.error("onError", "onError" + platform);
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            LogUtils.error("onCancel", "onCancel" + platform);
        }
    };

    private SHARE_MEDIA platform;

    @Override
    protected void onDestroy() {

        // Deletes the OAuth for the last chosen platform, then clears the listener and platform
        // after releasing the share API.
        UMShareAPI.get(this).deleteOauth(this, platform, authListener);
        authListener = null;
        UMShareAPI.get(this).release();
        platform = null;
        if (validateTimer != null) {
            // Stops pending ticks so onTick and onFinish no longer touch the binding after the
            // screen is gone.
            validateTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including coming back from a platform authorization
        // screen, so a progress dialog from authListener.onStart does not stay up.
        dissMissMydialog();
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case Constant.THIRD_LOGIN_SUCCESS:
                // In this class only authListener posts this what value, always with a String map
                // in obj, which makes the cast hold.
                thirdPartyLogin((Map<String, String>) msg.obj, msg.arg1);
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * 第三方登录
     *
     * @param stringStringMap
     * @param oauthType
     */
    private void thirdPartyLogin(Map<String, String> stringStringMap, int oauthType) {
        // The SDK map key uid is sent as openId and openid as weixinOpenId; absent keys give null
        // values in the request.
        String uID = stringStringMap.get("uid");
        String name = stringStringMap.get("name");
        String gender = stringStringMap.get("gender");
        String iconurl = stringStringMap.get("iconurl");
        String openId = stringStringMap.get("openid");
        HashMap<String, String> requestParams = new HashMap<String, String>();

        requestParams.put("oauthType", String.valueOf(oauthType));
        requestParams.put("openId", uID);
        requestParams.put("nickname", name);

        requestParams.put("weixinOpenId", openId);
        // Gender "男" maps to "1", and every other value maps to "0".
        if (gender.equals("男")) {
            requestParams.put("gender", String.valueOf(1));
        } else {
            requestParams.put("gender", String.valueOf(0));
        }
        requestParams.put("avatar", iconurl);
        // This path uses its own ResultCallback instead of LoginCallback because an unbound
        // account needs the bind flow below.
        ApiClient.loginByThirdParty(requestParams, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("登录中...", true);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult jsonResult) {

                if (jsonResult.isSuccess()) {
                    BaseModel baseModel = JsonUtils.parseBaseModel(String.valueOf(jsonResult.getResult()));
                    UserBase user = baseModel.getUserBase();
                    //保存用户Id和类型
                    PrefUtils.saveUser(LoginActivity.this, user.getId(), user.getType());
                    AccessToken accessToken = baseModel.getAccessToken();
                    accessToken.setId(user.getId());
                    //保存accessToken
                    RealmDao.saveAccessToken(accessToken);

                    // The user and the token are already stored by this point, so they stay saved
                    // even when the IM login is skipped for a missing id or IM token.
                    if (TextUtils.isEmpty(user.getId()) || TextUtils.isEmpty(user.getImToken())) {
                        dissMissMydialog();
                        showToast("消息服务不可用");
                        return;
                    }
                    NimManager.getInstance().login(user.getId(), user.getImToken(), new RequestCallback() {
                        @Override
                        public void onSuccess(Object o) {
                            LogUtils.debug("main", "登录聊天服务器成功！");
                            dissMissMydialog();
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void onFailed(int i) {
                            dissMissMydialog();
                            showToast("消息服务不可用");
                        }

                        @Override
                        public void onException(Throwable throwable) {
                            dissMissMydialog();
                            showToast("消息服务不可用");
                        }
                    });
                } else {
                    //10010用户没有绑定
                    if (jsonResult.getErrorCode().trim().equals("10010")) {
                        // The result value is passed to ThirdBindActivity as third_part_id. The
                        // OAuth map and type are kept so onActivityResult can retry, and the
                        // dialog stays open while binding runs.
                        String thirdPartid = String.valueOf(jsonResult.getResult());
                        Intent thirdBindIntent = new Intent(LoginActivity.this, ThirdBindActivity.class);
                        thirdBindIntent.putExtra("third_part_id", thirdPartid);
                        startActivityForResult(thirdBindIntent, Constant.REQ_THIRD);
                        pendingOauthInfo = stringStringMap;
                        pendingOauthType = oauthType;
                    } else {
                        dissMissMydialog();
                        showSnackBbar(jsonResult.getReason());
                    }
                }
            }
        });

    }


    /**
     * Shared by password and code login: it shows the logging-in dialog when the request starts
     * and dismisses it on a network error or a failed reply.
     */
    private class LoginCallback extends ResultCallback {
        @Override
        public void onStart(Request<String, ? extends Request> request) {
            super.onStart(request);
            showMyDialogToast(getResources().getString(R.string.logining), true);
        }

        @Override
        public void onError(Response<String> response) {
            super.onError(response);
            dismissMyDialog();
        }

        @Override
        public void onResponse(JsonResult jsonResult) {

            // On success the user id and type go to preferences, and the access token is tagged
            // with the user id before being stored.
            if (jsonResult.isSuccess()) {
                BaseModel baseModel = JsonUtils.parseBaseModel(String.valueOf(jsonResult.getResult()));
                UserBase user = baseModel.getUserBase();
                //保存用户Id和类型
                PrefUtils.saveUser(LoginActivity.this, user.getId(), user.getType());

                AccessToken accessToken = baseModel.getAccessToken();
                accessToken.setId(user.getId());
                //保存accessToken
                RealmDao.saveAccessToken(accessToken);
                // Unlike the third-party path, a successful IM login here also saves the token
                // reported in the returned LoginInfo.
                NimManager.getInstance().login(user.getId(), user.getImToken(), new RequestCallback() {
                    @Override
                    public void onSuccess(Object o) {
                        finishLogin((LoginInfo) o);
                    }

                    public void finishLogin(LoginInfo o) {
                        LogUtils.debug("main", "登录聊天服务器成功！");
                        PrefUtils.saveImToken(LoginActivity.this, o.getToken());
                        dismissMyDialog();
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void onFailed(int i) {
                        // An IM failure only dismisses the dialog and logs the code, so the screen
                        // stays open while the user and token remain stored.
                        dismissMyDialog();
                        LogUtils.debug("code", i + "");
                    }

                    @Override
                    public void onException(Throwable throwable) {
                        dismissMyDialog();
                    }
                });
            } else {
                dismissMyDialog();
                showSnackBbar(jsonResult.getReason());
            }
        }
    }

}
