/*
 * Shows the bound parent phone number partly masked and lets the user unbind it after a
 * confirmation dialog. A successful unbind clears the number in the shared base info, caches that
 * info through RealmDao, returns RESULT_OK to the caller and closes the screen. On failure the
 * server's reason is shown as a toast and the screen stays open.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.BindParentPhoneBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.RealmDao;

import com.lzy.okgo.request.base.Request;
import com.lzy.imagepicker.d.c_2;

public class BindParentPhoneSuccess extends BaseActivity {
    private BindParentPhoneBinding binding;
    private AlertDialog confirmDialog;

    @Override
    public int getLayoutId() {
        showStatus = false;
        return R.layout.bind_parent_phone;
    }

    @Override
    public void initView() {
        binding = (BindParentPhoneBinding) getViewDataBinding();
        c_2.a(this, ContextCompat.getColor(this, R.color.text_white), 10);
        binding.titleBarWhite.tvTitle.setText("绑定号码");
    }

    @Override
    public void initListener() {
        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new dialog is built on each tap. The field holds it so the cancel and ok
                // callbacks can dismiss that same instance.
                confirmDialog = null;
                confirmDialog = DialogHelper.showMessageDialog(BindParentPhoneSuccess.this, "你确定要解绑家长手机号码吗？解绑后家长将不能收到任何短信消息!是否解绑？", new DialogHelper.ConfirmListener() {
                    @Override
                    public void cancel() {
                        if (confirmDialog != null) {
                            confirmDialog.dismiss();
                        }
                    }

                    @Override
                    public void ok() {
                        if (confirmDialog != null) {
                            confirmDialog.dismiss();
                        }
                        // The confirmation dialog is closed before the request, and a separate
                        // progress dialog covers the request from onStart to onFinish.
                        ApiClient.cancelParentPhone(BindParentPhoneSuccess.this, new ResultCallback() {
                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                                showMyDialog("解绑中...", true);
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                dissMissMydialog();
                            }

                            @Override
                            public void onResponse(JsonResult rs) {
                                if (rs.isSuccess()) {
                                    showToast("解绑成功");
                                    // The number is cleared before caching, so the cached base
                                    // info no longer holds it. The caller gets RESULT_OK with an
                                    // empty intent.
                                    Constant.baseInfo.parentPhone = "";
                                    RealmDao.cacheBaseInfo();
                                    Intent intent = new Intent();
                                    setResult(RESULT_OK, intent);
                                    finish();
                                } else {
                                    showToast(rs.getReason());
                                }
                            }
                        });
                    }
                });
            }
        });
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Keeps the first three and last three characters and puts five asterisks between them, so
        // "12345678901" becomes "123*****901". The stored number needs at least six characters,
        // because otherwise the end index falls before the start and replace throws.
        StringBuilder sb = new StringBuilder(Constant.baseInfo.parentPhone);
        binding.tvPhone.setText(sb.replace(3, sb.length() - 3, "*****"));
    }
}
