/*
 * Changes the login password from three inputs: the old password, the new password and its
 * confirmation. The OK button runs submitPasswordChange. That method checks the inputs in a fixed
 * order, shows the message of the first rule that fails, and sends them to the server only when
 * all pass. The submitting flag, set in the request's onStart and cleared in onFinish, makes
 * further clicks do nothing while a request is running. On success the screen returns RESULT_OK to
 * its caller and closes.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.UpdatePasswordBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;

import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

/**
 * 修改密码
 */
public class UpdatePassword extends BaseActivity{
    private UpdatePasswordBinding binding;
    /**
     * True from the request's onStart to its onFinish; the OK button reads it to skip repeat
     * submits.
     */
    private boolean submitting = false;//是否正在提交

    @Override
    public int getLayoutId() {
        return R.layout.update_password;
    }

    @Override
    public void initView() {
        binding= (UpdatePasswordBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("修改登录密码");

    }

    @Override
    public void initListener() {
        //完成按钮
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!submitting) {
                    submitPasswordChange();
                }
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    /**
     * 提交修改密码
     */
    private void submitPasswordChange() {
        String oldPwd = binding.etOldPaw.getEditText().getText().toString();
        String pwd = binding.etPaw.getEditText().getText().toString();
        String confirmPwd = binding.confirmPaw.getEditText().getText().toString();
        // Rules are tried in order and only the first failure is reported.
        if (TextUtils.isEmpty(oldPwd)) {
            showSnackBbar("请输入旧密码");
        } else if (TextUtils.isEmpty(pwd)) {
            showSnackBbar(R.string.register_paw);
        } else if (pwd.length() < 6 || pwd.length() > 16) {
            showSnackBbar(R.string.register_paw_match);
        } else if (TextUtils.isEmpty(confirmPwd)) {
            showSnackBbar(R.string.register_confirm);
        } else if (!pwd.equals(confirmPwd)) {
            showSnackBbar(R.string.register_paw_same);
        } else {
            HashMap<String, String> param = new HashMap<>();
            // All three values go to the server, including the confirmation already checked equal
            // above.
            param.put("oldPwd", oldPwd);
            param.put("newPwd", pwd);
            param.put("confirmPwd", confirmPwd);
            ApiClient.updatePassword(param, this, new ResultCallback() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    showMyDialog("", false);
                    submitting = true;
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dissMissMydialog();
                    // Cleared in onFinish so the button works again after either success or
                    // failure.
                    submitting = false;
                }

                @Override
                public void onResponse(JsonResult result) {
                    if (result.isSuccess()) {
                        showToast("修改密码成功");
                        Intent intent = new Intent();
                        // RESULT_OK with an empty Intent tells the caller the change went through;
                        // no data is returned.
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        showToast(result.getReason());
                    }
                }
            });
        }
    }
}
