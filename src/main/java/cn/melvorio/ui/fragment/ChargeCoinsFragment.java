/*
 * Lets the user buy coins by picking one package from a server-loaded list and a payment channel.
 * loadData fills coinsList, and the adapter draws each package with a checkbox and keeps at most
 * one selectedCoins. The pay button reads that selection and the channel from the pay view, then
 * creates a recharge order. For channel 3, the user next enters a trade password in a number
 * dialog and the order is paid through payComposite. Other channels fetch a payment string and
 * hand it to Alipay for channel 1, or to WeChat otherwise. payType and dialog are fields because
 * the nested callbacks read them after the click handler has returned.
 */
package cn.melvorio.ui.fragment;

import android.databinding.ViewDataBinding;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

import cn.melvorio.R;
import cn.melvorio.binding.CoinsItemBinding;
import cn.melvorio.binding.FragmentChargeCoinsBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.base.BindingFragment;
import cn.melvorio.base.BindingRecyclerAdapter;
import cn.melvorio.model.Coins;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.ui.SetTradePassword;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.PayHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ChargeCoinsFragment extends BindingFragment {

    private FragmentChargeCoinsBinding binding;
    private BindingRecyclerAdapter<Coins> coinsAdapter;
    /**
     * The single chosen package, or null when none is chosen; bindItem compares each row's money
     * with it to decide that row's checkbox.
     */
    private Coins selectedCoins;
    /**
     * The adapter holds this same list object, so loadData refreshes the rows by clearing and
     * refilling it rather than replacing it.
     */
    private List<Coins> coinsList;
    private int payType;
    private AlertDialog dialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_charge_coins;
    }

    @Override
    public void initViews() {
        binding = (FragmentChargeCoinsBinding) getBinding();
        // The list is created only once, so a recreated view gets an adapter over the packages
        // that were already loaded.
        if (coinsList == null) {
            coinsList = new ArrayList<>();
        }

        coinsAdapter = new BindingRecyclerAdapter<Coins>(coinsList,
                R.layout.coins_item) {
            @Override
            public void bindItem(ViewDataBinding binding,
                                 final Coins coins, final int position) {
                final CoinsItemBinding coinsBinding = (CoinsItemBinding) binding;
                // A row needs both a money text and a coin count to be shown and clickable;
                // otherwise it falls through to the blank branch below.
                if (!TextUtils.isEmpty(coins.getMoney()) && !TextUtils.isEmpty(coins.getCoinNum())) {
                    coinsBinding.cashText.setText(
                            "¥ " + coins.getMoney());
                    coinsBinding.coinsText.setText(coins.getCoinNum());

                    if (selectedCoins != null) {
                        // Rows are matched by money text, ignoring case, so two packages with
                        // equal money would both appear checked.
                        if (selectedCoins.getMoney().equalsIgnoreCase(coins.getMoney())) {
                            coinsBinding.checkBox.setChecked(true);
                        } else {
                            coinsBinding.checkBox.setChecked(false);
                        }

                    } else {
                        coinsBinding.checkBox.setChecked(false);
                    }

                    coinsBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Tapping the checked row clears the selection, and tapping any other
                            // row selects it. notifyDataSetChanged then rebinds every row, so the
                            // previously checked row unchecks.
                            if (coinsBinding.checkBox.isChecked()) {
                                coinsBinding.checkBox.setChecked(false);
                                selectedCoins = null;
                            } else {
                                coinsBinding.checkBox.setChecked(true);
                                selectedCoins = coins;
                            }
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    coinsBinding.cashText.setText("");
                    coinsBinding.coinsText.setText("");
                    coinsBinding.checkBox.setChecked(false);
                    // Row views are recycled, so the listener is cleared to keep a blank row from
                    // acting on a package that row showed earlier.
                    coinsBinding.getRoot().setOnClickListener(null);
                }
            }

        };
        binding.chargeRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        binding.chargeRecycler.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        binding.chargeRecycler.setAdapter(coinsAdapter);

    }

    @Override
    public void initData() {
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                if (selectedCoins == null) {
                    showToast("请选择要充值的金额");
                } else {
                    payType = binding.payView.getTradeChanel();
                    // -11 means no channel was picked. Channel 3 is the trade-password payment, so
                    // when base info reports that no trade password exists, the user is sent to
                    // set one and no order is created. If baseInfo is null, the check is skipped
                    // and the order proceeds.
                    if (payType == -11) {
                        showToast("请选择支付方式");
                    } else if (payType == 3 && Constant.baseInfo != null && !Constant.baseInfo.existTradePass) {
                        ((BaseActivity) getActivity()).goActivity(SetTradePassword.class);
                        getActivity().overridePendingTransition(R.anim.bottom_sheet_in, R.anim.anim_stay);
                    } else {
                        // The order is created from the package's coin count and the channel as a
                        // string. The progress dialog opened in onStart is not closed by this
                        // request's onFinish, so it stays up until one of the response branches
                        // closes it.
                        ApiClient.createRechargeCoinOrder(selectedCoins.getCoinNum(), String.valueOf(payType), getActivity(), new ResultCallback() {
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
                                    final String orderNo = String.valueOf(result.getResult());
                                    // Every channel except 3 needs a payment string from the
                                    // server before the third-party payment can start.
                                    if (payType != 3) {
                                        ApiClient.createPayOrderString(payType, orderNo, getActivity(), new ResultCallback() {
                                            @Override
                                            public void onResponse(JsonResult result) {
                                                if (result.isSuccess()) {
                                                    String orderString = String.valueOf(result.getResult());
                                                    // Channel 1 pays through Alipay with the activity's
                                                    // handler; any other channel goes to WeChat.
                                                    if (payType == 1) {
                                                        PayHelper.payAlipay(((BaseActivity) getActivity()), ((BaseActivity) getActivity()).mhandler,
                                                                orderString);
                                                    } else {
                                                        PayHelper.payWechat(getActivity(), orderString);
                                                    }
                                                } else {
                                                    showToast(result.getReason());
                                                }
                                            }

                                            @Override
                                            public void onFinish() {
                                                // Closes the progress dialog that was opened by the
                                                // order request, after the payment-string request
                                                // ends.
                                                super.onFinish();
                                                ((BaseActivity) getActivity()).dissMissMydialog();
                                            }
                                        });

                                    } else {
                                        ((BaseActivity) getActivity()).dissMissMydialog();
                                        // The progress dialog is closed before the password dialog
                                        // appears. The returned dialog is kept in a field so the
                                        // listener callbacks can dismiss it.
                                        dialog = DialogHelper.showNumberInputDialog(getActivity(), false, new DialogHelper.PasswordListener() {
                                            @Override
                                            public void onInput(String password) {
                                                if (dialog != null) {
                                                    dialog.dismiss();
                                                }
                                                // The composite payment sends the order number from
                                                // the first response, the password just entered, and
                                                // the channel, which is 3 on this path.
                                                HashMap<String, String> params = new HashMap<>();
                                                params.put("orderNo", orderNo);
                                                params.put("tradePassword", password);
                                                params.put("type", String.valueOf(payType));
                                                ApiClient.payComposite(params, getActivity(), new ResultCallback() {
                                                    @Override
                                                    public void onStart(Request<String, ? extends Request> request) {
                                                        super.onStart(request);
                                                        ((BaseActivity) getActivity()).showMyDialog("", false);
                                                    }

                                                    @Override
                                                    public void onFinish() {
                                                        super.onFinish();
                                                        ((BaseActivity) getActivity()).dissMissMydialog();
                                                    }

                                                    @Override
                                                    public void onResponse(JsonResult result) {
                                                        if (result.isSuccess()) {
                                                            showToast("支付成功");
                                                        } else {
                                                            showToast(result.getReason());
                                                        }
                                                    }
                                                });
                                            }

                                            @Override
                                            public void onForget() {
                                                // Forgetting the password only closes the dialog;
                                                // the created order is left unpaid and nothing else
                                                // is requested.
                                                if (dialog != null) {
                                                    dialog.dismiss();
                                                }
                                            }
                                        });
                                    }

                                } else {
                                    ((BaseActivity) getActivity()).dissMissMydialog();
                                    showToast(result.getReason());
                                }
                            }

                            @Override
                            public void onFinish() {
                                // Nothing is closed here, which lets the progress dialog stay up
                                // while the payment-string request runs.
                                super.onFinish();

                            }
                        });
                    }
                }
            }
        });
    }

    @Override
    public void loadData() {
        ApiClient.getCoinList(getActivity(), new ResultCallback() {

            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                ((BaseActivity) getActivity()).showMyDialog("", true);
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    List<Coins> list = JsonUtils.parseList(String.valueOf(result.getResult()), Coins.class);
                    // A failed, empty or unparseable response leaves the previously shown packages
                    // unchanged.
                    if (list != null && list.size() > 0) {
                        coinsList.clear();
                        coinsList.addAll(list);
                        coinsAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                ((BaseActivity) getActivity()).dissMissMydialog();

            }
        });
    }


}
