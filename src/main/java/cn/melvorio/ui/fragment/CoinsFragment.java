/*
 * Shows the user's coin balance and bound Alipay account, and drives binding, unbinding and coin
 * withdrawal. initViews reads an optional Account and a Money snapshot from the arguments and
 * renders the labels, while initData wires the buttons and the amount field. Binding fetches an
 * OAuth sign from the server and hands it to PayHelper together with the host activity's handler.
 * Unbinding posts Constant.ALI_UNBIND to that same handler, and updateAccount redraws the account
 * labels whenever it is called with new state. Every handler casts getActivity() to BaseActivity,
 * so the fragment must be hosted by one.
 */
package cn.melvorio.ui.fragment;

import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.FragmentCoinsLayoutBinding;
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

import com.lzy.okgo.request.base.Request;

public class CoinsFragment extends BindingFragment {
    private FragmentCoinsLayoutBinding binding;
    /**
     * Null means no account is bound; this decides the bind label and blocks withdrawal.
     */
    private Account account;
    /**
     * Balance snapshot from the arguments, read by initViews and by the amount check; it is
     * dereferenced without a null check, so the argument must be supplied.
     */
    private Money money;
    /**
     * Kept in a field so the dialog's own callbacks can dismiss it.
     */
    private AlertDialog dialog;
    /**
     * True from onStart to onFinish of the sign request; bind taps while it is set are ignored, so
     * repeated taps do not start parallel requests.
     */
    private boolean requesting = false;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_coins_layout;
    }

    @Override
    public void initViews() {
        binding = (FragmentCoinsLayoutBinding) getBinding();
        account = getArguments().getParcelable("intent_object");
        money = getArguments().getParcelable("intent_object1");
        if (account != null) {
            // The real name is preferred, and the raw account string is used only when the real
            // name is empty.
            if (TextUtils.isEmpty(account.getRealName())) {
                binding.tvAccount.setText(account.getAccount());
            } else {
                binding.tvAccount.setText(account.getRealName());
            }
            // Unbind is made visible here only when an account exists; with no account this method
            // leaves the view's visibility as it is.
            binding.tvUnbind.setVisibility(View.VISIBLE);
            binding.tvBind.setText("重新绑定");
        } else {
            binding.tvBind.setText("绑定");
        }
        // Both coin totals are parsed and reformatted through formatMoney, while the withdrawable
        // amount is shown exactly as received.
        binding.tvTotal.setText("猴币总数:" + StringUtils.formatMoney(StringUtils.parseFloatSafe(money.getAllCoin())));
        binding.tvFree.setText("含赠送猴币:" + StringUtils.formatMoney(StringUtils.parseFloatSafe(money.getFreeCoin())));
        binding.tvCornMoney.setText("可提现金额:" + money.getAllowWithdrawCoinRmb());

    }


    @Override
    public void initData() {
        binding.tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!requesting) {
                    // The server returns the signed authorization string in the result; the
                    // progress dialog and the requesting flag bracket the whole call.
                    ApiClient.getAlipayOauthSign(getActivity(), new ResultCallback() {
                        @Override
                        public void onStart(Request<String, ? extends Request> request) {
                            super.onStart(request);
                            ((BaseActivity) getActivity()).showMyDialog("", false);
                            requesting = true;
                        }

                        @Override
                        public void onFinish() {
                            super.onFinish();
                            ((BaseActivity) getActivity()).dissMissMydialog();
                            requesting = false;
                        }

                        @Override
                        public void onResponse(JsonResult response) {
                            if (response.isSuccess()) {
                                String sign = String.valueOf(response.getResult());
                                // The result is turned into text and passed with the activity's
                                // mhandler to PayHelper.authAlipay.
                                PayHelper.authAlipay((BaseActivity) getActivity(), ((BaseActivity) getActivity()).mhandler, sign);
                            } else {
                                showToast(response.getReason());
                            }
                        }
                    });
                }
            }
        });
        binding.etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Compares the typed amount with the total coin count. For example, with allCoin
                // "100", typing "150" shows tvError and "80" hides it; an empty field always hides
                // it.
                if (!TextUtils.isEmpty(s)) {
                    if (StringUtils.parseFloatSafe(s.toString()) > StringUtils.parseFloatSafe(money.getAllCoin())) {
                        binding.tvError.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvError.setVisibility(View.INVISIBLE);
                    }
                } else {
                    binding.tvError.setVisibility(View.INVISIBLE);
                }

            }
        });
        binding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in order: a bound account first, then whether a trade password
                // exists, and only then the password prompt.
                if (account == null) {
                    showToast("请先绑定支付宝账号");
                    return;
                }
                // When baseInfo is null the existence check is skipped and the password dialog
                // opens directly.
                if (Constant.baseInfo != null && Constant.baseInfo != null && !Constant.baseInfo.existTradePass) {
                    ((BaseActivity) getActivity()).goActivity(SetTradePassword.class);
                    getActivity().overridePendingTransition(R.anim.bottom_sheet_in, R.anim.anim_stay);
                } else {
                    dialog = DialogHelper.showNumberInputDialog(getActivity(), false, new DialogHelper.PasswordListener() {
                        @Override
                        public void onInput(String password) {
                            // The input dialog is closed before the request starts, so only the
                            // progress dialog is visible during the call.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            // The request is sent with the entered password only.
                            ApiClient.createWithdrawCoinOrder(password, getActivity(), new ResultCallback() {
                                @Override
                                public void onStart(Request<String, ? extends Request> request) {
                                    super.onStart(request);
                                    ((BaseActivity) getActivity()).showMyDialog("处理中...", false);
                                }

                                @Override
                                public void onResponse(JsonResult response) {
                                    if (response.isSuccess()) {
                                        // On success the result is read as the new total. Unlike
                                        // initViews, it is not passed through formatMoney, so it
                                        // shows as a plain float.
                                        binding.tvTotal.setText("猴币总数:" + StringUtils.parseFloatSafe(String.valueOf(response.getResult())));
                                        ((BaseActivity) getActivity()).showStatusDialog(0, response.getReason(), true, null, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                ((BaseActivity) getActivity()).dissMissStatusdialog();
                                            }
                                        });
                                    } else {
                                        ((BaseActivity) getActivity()).showStatusDialog(1, response.getReason(), true, null, new View.OnClickListener() {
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
                            // Forgetting the password only closes the dialog; no navigation
                            // happens here.
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                        }
                    });
                }
            }
        });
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
     * Unlike initViews, the null branch also resets the account text and hides unbind, so it can
     * show both the bound and the unbound state.
     */
    public void updateAccount(Account account) {
        this.account = account;
        if (this.account != null) {
            if (TextUtils.isEmpty(this.account.getRealName())) {
                binding.tvAccount.setText(this.account.getAccount());
            } else {
                binding.tvAccount.setText(this.account.getRealName());
            }
            binding.tvUnbind.setVisibility(View.VISIBLE);
            binding.tvBind.setText("重新绑定");
        } else {
            binding.tvBind.setText("绑定");
            binding.tvAccount.setText("未绑定");
            binding.tvUnbind.setVisibility(View.GONE);
        }

    }


}
