/*
 * Lets the user reset the trade password, or change it when the intent carries
 * "intent_string_one", on a single form. A phone number gets a verification code, two six-digit
 * entries are typed through a numeric dialog, and the form is posted to the server. Tapping the
 * code button checks the phone, sends the request and starts a 60-second countdown that keeps the
 * button disabled; a failed request ends the countdown early. Each password box opens its own
 * dialog and keeps it in a field so that the box's change listener can close it. Submission checks
 * every field in a fixed order and stops at the first failure.
 */
package cn.melvorio.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;

import cn.melvorio.R;
import cn.melvorio.binding.ForgetTradePasswordBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.customview.PawView;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.LogUtils;
import cn.melvorio.util.StringUtils;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;

import com.lzy.okgo.request.base.Request;
import com.lzy.imagepicker.d.c_2;

import java.util.HashMap;

/**
 * FileName：FogetPayPaw
 * Use：密码忘记和修改
 */

public class FogetPayPaw extends BaseActivity {
    private ForgetTradePasswordBinding binding;
    /**
     * Created in initData, started on each accepted code request, and cancelled when that request
     * fails or in onDestroy.
     */
    private CountDownTimer countDownTimer;
    /**
     * Dialog that feeds the first password box; it is stored so the box's onPawChanged can dismiss
     * it, and it is replaced on each tap.
     */
    private AlertDialog firstPawDialog;
    /**
     * Same role as firstPawDialog, but for the confirmation box.
     */
    private AlertDialog secondPawDialog;

    @Override
    public int getLayoutId() {
        showStatus = false;
        return R.layout.foget_tradepassword;
    }

    @Override
    public void initView() {
        binding = (ForgetTradePasswordBinding) getViewDataBinding();
        c_2.a(this, getResources().getColor(R.color.text_white), 10);
        // Reset and change share this screen; when the extra is present, only the title differs.
        if (getIntent().hasExtra("intent_string_one")) {
            binding.tvTitle.setText("修改交易密码");
        }
    }

    @Override
    public void initListener() {
        binding.tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.paw.setOnClickListener(new OnClickListener() { //输入支付密码
            @Override
            public void onClick(View v) {
                // Clearing focus and hiding the soft keyboard leaves the numeric dialog as the
                // only input. The two setChage calls flip so that only one box is marked active at
                // a time.
                binding.etPhone.clearFocus();
                binding.etValidate.clearFocus();
                cn.dreamtobe.kpswitch.util.KeyboardUtil.hideKeyboard(binding.getRoot());
                binding.paw.setChage(true);
                binding.pawConfirm.setChage(false);
                firstPawDialog = null;
                firstPawDialog = DialogHelper.showNumberInputPawDialog(FogetPayPaw.this, new DialogHelper.PawInputListener() {
                    @Override
                    public void onInput(String paw) {
                        // Each key from the dialog is passed to the box, and onDelete removes its
                        // last digit.
                        binding.paw.setPaw(paw);
                    }

                    @Override
                    public void onDelete() {
                        binding.paw.deleteLast();
                    }
                });
            }
        });
        //再次输入支付密码
        binding.pawConfirm.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the first box: this box becomes active, and the other one is cleared.
                binding.etPhone.clearFocus();
                binding.etValidate.clearFocus();
                cn.dreamtobe.kpswitch.util.KeyboardUtil.hideKeyboard(binding.getRoot());
                binding.pawConfirm.setChage(true);
                binding.paw.setChage(false);
                secondPawDialog = null;
                secondPawDialog = DialogHelper.showNumberInputPawDialog(FogetPayPaw.this, new DialogHelper.PawInputListener() {
                    @Override
                    public void onInput(String paw) {
                        binding.pawConfirm.setPaw(paw);
                    }

                    @Override
                    public void onDelete() {
                        binding.pawConfirm.deleteLast();
                    }
                });
            }
        });
        binding.btnOk.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        // The code button is routed to this activity's onClick override below.
        binding.tvGetValidate.setOnClickListener(this);
        // When the first box reports a change through this listener, the dialog that fed it is
        // closed and the active mark is cleared.
        binding.paw.setInputedListener(new PawView.OnPawChangeListener() {
            @Override
            public void onPawChanged(String paw) {
                if (firstPawDialog != null) {
                    firstPawDialog.dismiss();
                }
                binding.paw.setChage(false);
            }
        });
        binding.pawConfirm.setInputedListener(new PawView.OnPawChangeListener() {
            @Override
            public void onPawChanged(String paw) {
                if (secondPawDialog != null) {
                    secondPawDialog.dismiss();
                }
                binding.pawConfirm.setChage(false);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_getvalidate:
                // The phone is checked for emptiness first and then for format, and only one
                // message is shown.
                String phone = binding.etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showSnackBbar(R.string.register_phone);
                } else if (!StringUtils.isPhoneNumber(phone)) {
                    showSnackBbar(R.string.register_phone_match);
                } else {
                    //倒计时60s，启动请求
                    sendValidateCode(phone);
                    // The countdown starts as soon as the request is sent, not when it succeeds;
                    // on failure sendValidateCode cancels it and re-enables the button.
                    countDownTimer.start();
                    binding.tvGetValidate.setEnabled(false);
                }
                break;
        }
    }

    @Override
    public void initData(Bundle bundle) {
        // Runs 60000 ms with a tick every 1000 ms. The label shows whole seconds by integer
        // division, so 45300 ms left reads as 45. onFinish restores the label and re-enables the
        // button.
        countDownTimer = new CountDownTimer(60000, 1000) {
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

    /**
     * 忘记密码获取验证码
     */
    private void sendValidateCode(String phone) {
        // Success only logs the result. Failure shows the server's reason and undoes the countdown
        // state set in onClick, so the user can ask for a new code at once.
        ApiClient.sendFoundPasswordTicket(phone, this, new ResultCallback() {
            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    LogUtils.debug("getValidate", String.valueOf(result.getResult()));
                } else {
                    showSnackBbar(result.getReason());
                    countDownTimer.cancel();
                    binding.tvGetValidate.setText(getResources().getString(R.string.getvalidate));
                    binding.tvGetValidate.setEnabled(true);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from updating the label after the activity is destroyed; the null
        // check covers destruction before initData has run.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Reads all four inputs and reports only the first failed check, in this order: phone empty,
     * phone format, code empty, first password empty or shorter than 6, the same two checks for
     * the second password, then a mismatch. For example, "12345" stops at the length check, while
     * "123456" with "123457" passes both length checks and stops at equality.
     */
    private void submit() {
        String phone = binding.etPhone.getText().toString();
        String validate = binding.etValidate.getText().toString();
        String paw = binding.paw.getPaw();
        String pawConfirm = binding.pawConfirm.getPaw();
        if (TextUtils.isEmpty(phone)) {
            showSnackBbar(R.string.register_phone);
        } else if (!StringUtils.isPhoneNumber(phone)) {
            showSnackBbar(R.string.register_phone_match);
        } else if (TextUtils.isEmpty(validate)) {
            showSnackBbar(R.string.register_validate);
        } else if (TextUtils.isEmpty(paw)) {
            showToast("密码不能为空");
        } else if (paw.length() < 6) {
            showToast("密码为6位数字密码");
        } else if (TextUtils.isEmpty(pawConfirm)) {
            showToast("请再次输入密码");
        } else if (pawConfirm.length() < 6) {
            showToast("密码为6位数字密码");
        } else if (!paw.equals(pawConfirm)) {
            showToast("两次密码输入不一致");
        } else {
            // Both entries are sent even though they already match at this point.
            HashMap<String, String> map = new HashMap<>();
            map.put("phone", phone);
            map.put("ticketNo", validate);
            map.put("password", paw);
            map.put("confirmPassword", pawConfirm);
            //提交修改交易密码
            ApiClient.updateTradePassword(map, this, new ResultCallback() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    showMyDialog("更新中...", false);
                }

                @Override
                public void onResponse(JsonResult result) {
                    if (result.isSuccess()) {
                        showToast("更新成功");
                        finish();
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
        }
    }
}
