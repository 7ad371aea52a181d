/*
 * Shows the available balance and the bound Alipay account, and lets the user withdraw part of
 * that balance. The fragment arguments supply the account and the money when the view is built,
 * and setAccount updates the bound state afterwards. The amount field's watcher trims the input
 * and also toggles tvError, and the OK button later reads that visibility as its over-balance
 * check. A tap that passes every check opens a password dialog and sends the withdrawal. On
 * success, the shown balance is reduced locally by the amount withdrawn.
 */
package cn.melvorio.ui.fragment;

import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lzy.okgo.request.base.Request;

import cn.melvorio.R;
import cn.melvorio.binding.FragmentBalanceLayoutBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.model.Account;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.Money;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.ui.SetTradePassword;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.PayHelper;
import cn.melvorio.util.StringUtils;

public class WithdrawFragment extends BindingFragment {


    private FragmentBalanceLayoutBinding binding;
    /**
     * Null means no Alipay account is bound, and the OK button then refuses to withdraw.
     */
    private Account account;
    /**
     * Kept as a formatted string and parsed again for each comparison and subtraction.
     */
    private String availableBalance;
    /**
     * Blocks repeat taps on the bind link while the authorization-sign request is running; onStart
     * sets it and onFinish clears it.
     */
    private boolean submitting = false;
    private Money money;
    private AlertDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_balance_layout;
    }

    @Override
    public void initViews() {
        binding = (FragmentBalanceLayoutBinding) getBinding();
        // Both values come from the fragment arguments under these keys. money is read below
        // without a null check, so it must be supplied.
        account = getArguments().getParcelable("intent_object");
        money = getArguments().getParcelable("intent_object1");
        // The real name is shown when present, and the raw account string otherwise.
        if (account != null) {
            if (TextUtils.isEmpty(account.getRealName())) {
                binding.tvAccount.setText(account.getAccount());
            } else {
                binding.tvAccount.setText(account.getRealName());
            }
            binding.tvUnbind.setVisibility(View.VISIBLE);
            binding.tvBind.setText("重新绑定");
        } else {
            binding.tvBind.setText("绑定");
        }

        // Parsing and then formatting turns the raw money text into the same format the later
        // comparisons and subtraction work from.
        availableBalance = StringUtils.formatMoney(StringUtils.parseFloatSafe(money.getMoney()));
        binding.tvTotal.setText("可用余额:" + availableBalance);
    }

    @Override
    public void initData() {
        binding.tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!submitting) {
                    ApiClient.getAlipayOauthSign(getActivity(), new ResultCallback() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            ((BaseActivity) getActivity()).showMyDialog("", false);
                            submitting = true;
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            ((BaseActivity) getActivity()).dissMissMydialog();
                            submitting = false;
                        }

                        @Override
                        public void onResponse(JsonResult result) {
                            if (result.isSuccess()) {
                                String orderString = String.valueOf(result.getResult());
                                // The signed string returned by the server starts Alipay
                                // authorization, and the result is delivered to the activity's
                                // handler.
                                PayHelper.authAlipay(((BaseActivity) getActivity()), ((BaseActivity) getActivity()).mhandler,
                                        orderString);
                            } else {
                                showToast(result.getReason());
                            }
                        }
                    });
                }

            }
        });
        binding.etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString();
                // For example, with a balance of "50.00", typing "60" shows tvError and typing
                // "40" hides it; an empty field also hides it.
                if (!TextUtils.isEmpty(temp)) {
                    if (StringUtils.parseFloatSafe(editable.toString()) > Float
                            .parseFloat(availableBalance)) {
                        binding.tvError.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvError.setVisibility(View.INVISIBLE);
                    }
                } else {
                    binding.tvError.setVisibility(View.INVISIBLE);
                }


                // 删除“.”后面超过2位后的数据
                int posDot = temp.indexOf(".");
                // With no dot, only the 5-character limit applies.
                // Pasting "1234567" loses one character per pass: "123457", then "12345".
                if (posDot < 0) {

                    // 限制最多输入5位数字
                    if (temp.length() > 5) {
                        editable.delete(5, 6);
                    }
                } else {

                    if (temp.length() - posDot - 1 > 2) {
                        editable.delete(posDot + 3, posDot + 4);
                    }
                }
            }
        });

        binding.tvOutAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.etNumber.requestFocus();

                // A zero balance fills in "0.00"; otherwise the formatted balance is copied in.
                // The cursor then moves to the end of the text.
                if (Float.parseFloat(availableBalance) == 0.0f) {
                    binding.etNumber.setText("0.00");
                } else {
                    binding.etNumber.setText(String.valueOf(availableBalance));
                }
                int length = binding.etNumber.getText().length();

                binding.etNumber.setSelection(length);
            }
        });

        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in this order: a bound account, a non-empty amount, the amount within
                // balance (read from tvError), an amount above zero, and an existing trade
                // password. Only when all of them pass does withdraw open the password dialog.
                if (account == null) {
                    ((BaseActivity) getActivity()).showToast("请绑定支付宝账号");
                } else if (TextUtils.isEmpty(binding.etNumber.getText().toString())) {
                    ((BaseActivity) getActivity()).showToast("请输入金额");
                } else if (binding.tvError.getVisibility() == View.VISIBLE) {
                    ((BaseActivity) getActivity()).showToast("可用余额不足");
                } else if (StringUtils.parseFloatSafe(binding.etNumber.getText().toString()) <= 0) {
                    ((BaseActivity) getActivity()).showToast("金额不正确");
                } else if (Constant.baseInfo != null && !Constant.baseInfo.existTradePass) {
                    ((BaseActivity) getActivity()).goActivity(SetTradePassword.class);
                    getActivity().overridePendingTransition(R.anim.bottom_sheet_in, R.anim.anim_stay);
                } else {
                    withdraw(binding.etNumber.getText().toString());
                }

            }
        });

        // Unbinding is passed to the activity as an ALI_UNBIND message; this fragment's views
        // change only when setAccount is called.
        binding.tvUnbind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).mhandler.sendEmptyMessage(Constant.ALI_UNBIND);
            }
        });
    }

    @Override
    public void loadData() {

    }

    /**
     * Unlike initViews, the null branch also resets the account text and hides the unbind link, so
     * it can switch a bound screen back to the unbound state.
     */
    public void setAccount(Account account) {
        this.account = account;
        if (account != null) {
            if (TextUtils.isEmpty(account.getRealName())) {
                binding.tvAccount.setText(account.getAccount());
            } else {
                binding.tvAccount.setText(account.getRealName());
            }
            binding.tvUnbind.setVisibility(View.VISIBLE);
            binding.tvBind.setText("重新绑定");
        } else {
            binding.tvBind.setText("绑定");
            binding.tvAccount.setText("未绑定");
            binding.tvUnbind.setVisibility(View.GONE);
        }
    }

    private void withdraw(final String amount) {
        // The returned dialog is kept in a field so the listener can dismiss it before the request
        // is sent.
        dialog = DialogHelper.showNumberInputDialog(getActivity(), false, new DialogHelper.PasswordListener() {
            @Override
            public void onInput(String password) {
                if (dialog != null) {
                    dialog.dismiss();
                }
                ApiClient.createWithdrawMoneyApply(password, amount, getActivity(), new ResultCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        ((BaseActivity) getActivity()).showMyDialog("处理中...", false);
                    }

                    @Override
                    public void onResponse(JsonResult result) {
                        // Success and failure both show the server's reason in a status dialog,
                        // with type 0 for success and 1 for failure; the button only closes that
                        // dialog.
                        if (result.isSuccess()) {
                            // Clearing the field reruns the watcher, which hides tvError for the
                            // empty text.
                            binding.etNumber.setText("");
                            // The new balance is computed locally without reloading; for example,
                            // "100.00" minus "30.5" is formatted from 69.5 and shown as the new
                            // available balance.
                            availableBalance = StringUtils.formatMoney(StringUtils.
                                    parseFloatSafe(availableBalance) - StringUtils.parseFloatSafe(amount));
                            // A zero result is shown as the fixed text "0.00".
                            if (Float.parseFloat(availableBalance) == 0.0f) {
                                binding.tvTotal.setText("可用余额:0.00");
                            } else {
                                binding.tvTotal.setText("可用余额:" + availableBalance);
                            }
                            ((BaseActivity) getActivity()).showStatusDialog(0, result.getReason(), true, null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((BaseActivity) getActivity()).dissMissStatusdialog();
                                }
                            });
                        } else {
                            ((BaseActivity) getActivity()).showStatusDialog(1, result.getReason(), true, null, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ((BaseActivity) getActivity()).dissMissStatusdialog();
                                }
                            });
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        ((BaseActivity) getActivity()).dissMissMydialog();
                    }
                });
            }

            @Override
            public void onForget() {
                // Forgetting the password only closes the dialog; no withdrawal is sent.
                if (dialog != null) {
                    dialog.dismiss();
                }
            }
        });
    }
}
