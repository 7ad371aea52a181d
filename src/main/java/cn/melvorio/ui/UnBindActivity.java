/*
 * Lists the QQ, WeChat and Weibo accounts linked to the current user and lets the user unlink each
 * one. initData fetches the binding status. For each platform whose status is 1, it labels that
 * platform's status view "解绑" and attaches this activity as its click listener. onClick maps the
 * view to a platform code (1 QQ, 2 WeChat, 3 Weibo) and opens a confirm dialog. Confirming sends
 * that code to the unbind request, whose success clears the account name and sets the label to
 * "未绑定". The label doubles as state: taps on a view labelled "未绑定" are ignored even though its
 * listener stays attached.
 */
package cn.melvorio.ui;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.ActivityUnbindBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.model.BindStatus;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;

import com.lzy.okgo.request.base.Request;

/**
 * 解绑第三方
 */

public class UnBindActivity extends BaseActivity {

    private ActivityUnbindBinding binding;
    /**
     * Dialog from the latest showConfirmDialog call, kept so its own cancel and ok callbacks can
     * dismiss it.
     */
    private AlertDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_unbind;
    }

    @Override
    public void initView() {
        binding = (ActivityUnbindBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("解绑三方账号");
    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ApiClient.getThirdPartyBindStatus(this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult result) {
                if(result.isSuccess()){
                    BindStatus status = JsonUtils.parseValue(result.getResult(), BindStatus.class);
                    if(status != null){
                        binding.qqAccount.setText(status.getQqStatus().getName());
                        // Status 1 means bound; any other value leaves the view without a
                        // listener, so a tap on it never reaches onClick.
                        if(status.getQqStatus().getStatus() == 1){
                            binding.qqStatus.setText("解绑");
                            binding.qqStatus.setOnClickListener(UnBindActivity.this);
                        }else {
                            binding.qqStatus.setText("未绑定");
                        }

                        binding.wechatAccount.setText(status.getWeixinStatus().getName());
                        if(status.getWeixinStatus().getStatus() == 1){
                            binding.wechatStatus.setText("解绑");
                            binding.wechatStatus.setOnClickListener(UnBindActivity.this);
                        }else {
                            binding.wechatStatus.setText("未绑定");
                        }

                        binding.sinaAccount.setText(status.getWeiboStatus().getName());
                        if(status.getWeiboStatus().getStatus() == 1){
                            binding.sinaStatus.setText("解绑");
                            binding.sinaStatus.setOnClickListener(UnBindActivity.this);
                        }else {
                            binding.sinaStatus.setText("未绑定");
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Only the three status views are handled; any other id does nothing beyond the base
        // class's onClick.
        switch (v.getId()) {
            case R.id.wechat_status://微信
                // Checked against the label because a successful unbind sets "未绑定" without
                // removing the listener.
                if (!binding.wechatStatus.getText().toString().equals("未绑定")) {
                    showConfirmDialog(2);
                }
                break;
            case R.id.qq_status://qq
                if (!binding.qqStatus.getText().toString().equals("未绑定")) {
                    showConfirmDialog(1);
                }
                break;
            case R.id.sina_status://微博
                if (!binding.sinaStatus.getText().toString().equals("未绑定")) {
                    showConfirmDialog(3);
                }
                break;
        }
    }

    /**
     * 展示确认对话框
     */
    private void showConfirmDialog(int type) {
        // The title stays empty for a type other than 1, 2 or 3.
        dialog = null;
        String title = "";
        if (type == 1) {
            title = "您要解除当前账号绑定的QQ账号吗?";
        } else if (type == 2) {
            title = "您要解除当前账号绑定的微信账号吗?";
        } else if (type == 3) {
            title = "您要解除当前账号绑定的微博账号吗?";
        }
        dialog = DialogHelper.showMessageDialog(UnBindActivity.this, title, new DialogHelper.ConfirmListener() {
            @Override
            public void cancel() {
                // The null checks let a callback that finds the field unset simply skip the
                // dismiss.
                if (dialog != null)
                    dialog.dismiss();
            }

            @Override
            public void ok() {
                if (dialog != null)
                    dialog.dismiss();
                // The dialog is closed before the request starts, so the progress dialog from
                // onStart is the only one on screen.
                unbindPlatform(type);
            }
        });
    }

    //解绑第三方
    private void unbindPlatform(final int type) {
        ApiClient.unbindThirdParty(type, this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                // The progress dialog is shown in onStart and closed in onFinish, bracketing the
                // request whether it succeeds or fails.
                showMyDialog("解绑中...", true);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                dissMissMydialog();
            }

            @Override
            public void onResponse(JsonResult result) {
                // The type captured from the click picks which row to reset; e.g. type 2 clears
                // the WeChat account name and label.
                if (result.isSuccess()) {
                    if (type == 3) {//微博
                        binding.sinaAccount.setText("");//清除账号信息
                        binding.sinaStatus.setText("未绑定");
                    } else if (type == 2) {//微信
                        binding.wechatAccount.setText("");
                        binding.wechatStatus.setText("未绑定");
                    } else if (type == 1) {//qq
                        binding.qqAccount.setText("");
                        binding.qqStatus.setText("未绑定");

                    }

                } else {
                    // On failure the server's reason is shown and the row keeps its "解绑" label, so
                    // the user can try again.
                    showToast(result.getReason());
                }
            }
        });
    }
}
