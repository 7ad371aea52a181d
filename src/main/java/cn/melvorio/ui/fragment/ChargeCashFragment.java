/*
 * Lets the user top up a cash balance from a typed amount and a chosen payment channel. A text
 * watcher limits the amount field to at most five digits when there is no dot, and to two digits
 * after a dot. The pay button validates the amount and the channel, then chains two server calls.
 * The first call creates a recharge order, and its order number feeds the second call, which
 * returns a payment string for the Alipay or WeChat helper. The field tradeChannel is written on
 * each tap and read inside the nested callbacks, so both calls use the channel chosen at that tap.
 */
package cn.melvorio.ui.fragment;

import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import cn.melvorio.R;
import cn.melvorio.binding.FragmentChargeCashBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.PayHelper;

public class ChargeCashFragment extends BindingFragment {

    private FragmentChargeCashBinding binding;
    private AlertDialog dialog;
    private int tradeChannel;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_charge_cash;
    }

    @Override
    public void initViews() {
        binding = (FragmentChargeCashBinding) getBinding();
        binding.payView.hideBalancePay();
    }

    @Override
    public void initData() {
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
                // Each edit made to the Editable here fires this watcher again, so each pass
                // removes only one character until both limits hold.
                String temp = editable.toString();

                // 删除“.”后面超过2位后的数据
                int posDot = temp.indexOf(".");
                if (posDot < 0) {

                    // 限制最多输入5位数字
                    if (temp.length() > 5) {
                        // Deleting from index 5 to 6 drops the sixth character; for "123456" the
                        // field becomes "12345".
                        editable.delete(5, 6);
                    }
                } else {

                    // Counts the characters after the dot; for "12.345" posDot is 2 and 6 - 2 - 1
                    // = 3 exceeds 2, so delete(5, 6) drops the last digit and leaves "12.34".
                    if (temp.length() - posDot - 1 > 2) {
                        editable.delete(posDot + 3, posDot + 4);
                    }
                }
            }
        });

        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String amount = binding.etNumber.getText().toString();
                if (TextUtils.isEmpty(amount)) {
                    showToast("请输入金额");
                } else if (Float.parseFloat(amount) <= 0) {
                    showToast("金额不正确");
                } else {
                    tradeChannel = binding.payView.getTradeChanel();
                    // The pay view reports -11 when no channel has been picked, so the user is
                    // prompted to choose one.
                    if (tradeChannel == -11) {
                        showToast("请选择支付方式");
                    } else {
                        // The progress dialog opened in onStart stays up across both requests. It
                        // is closed on a network error, on a failed first response, or in the
                        // second request's onFinish.
                        ApiClient.createRechargeMoneyOrder(amount, getActivity(), new ResultCallback() {
                            @Override
                            public void onStart(Request<String, ? extends Request> request) {
                                super.onStart(request);
                                ((BaseActivity) getActivity()).showMyDialog("处理中...", false);
                            }

                            @Override
                            public void onError(Response<String> response) {
                                super.onError(response);
                                ((BaseActivity) getActivity()).dissMissMydialog();
                            }

                            @Override
                            public void onResponse(JsonResult result) {
                                if (result.isSuccess()) {
                                    // The order number from the first response is the only value
                                    // passed on to the payment-string call.
                                    final String orderNo = String.valueOf(result.getResult());
                                    ApiClient.createPayOrderString(tradeChannel, orderNo, getActivity(), new ResultCallback() {
                                        @Override
                                        public void onResponse(JsonResult result) {
                                            if (result.isSuccess()) {
                                                String orderString = String.valueOf(result.getResult());
                                                // Channel 1 goes to Alipay, with the activity's
                                                // handler receiving the result; every other channel
                                                // goes to WeChat.
                                                if (tradeChannel == 1) {
                                                    PayHelper.payAlipay(((BaseActivity) getActivity()), ((BaseActivity) getActivity()).mhandler,
                                                            orderString);
                                                } else {
                                                    PayHelper.payWechat(getActivity(), orderString);
                                                }
                                            } else {
                                                // A failed second call shows the server's reason,
                                                // and its onFinish still closes the progress dialog.
                                                showToast(result.getReason());
                                            }
                                        }

                                        @Override
                                        public void onFinish() {
                                            super.onFinish();
                                            ((BaseActivity) getActivity()).dissMissMydialog();
                                        }
                                    });

                                } else {
                                    ((BaseActivity) getActivity()).dissMissMydialog();
                                    showToast(result.getReason());
                                }
                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {

    }


}
