/*
 * Lets the user pay an order received as a parcelable extra, by a zero-amount confirmation, a
 * trade password, or an external Alipay or WeChat payment. initView reads the order, parses its
 * total to decide whether the payment-method view is shown, and registers a receiver for the
 * WeChat result broadcast, which onDestroy unregisters. The pay button branches first on that
 * view's visibility and then on the selected channel: channels 0 and 3 submit a trade password,
 * channel 1 passes a server-built payment string to Alipay, and the other channels pass it to
 * WeChat. External results arrive in onPay or aliPayOk, which broadcast an order update and open
 * either the result screen or the redirect URL.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.binding.PayWayBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.broadcast.PayBroadCast;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.DialogHelper;
import cn.melvorio.util.PayHelper;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.Order;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.web.JsWebActivity;

import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class PayWayActivity extends BaseActivity implements PayBroadCast.OnPayListener {
    private PayWayBinding binding;
    /**
     * If this is null or empty after initView, a successful payment opens PayResultActivity;
     * otherwise the URL is opened in JsWebActivity.
     */
    private String redirectUrl = "";
    private Order order;
    private PayBroadCast payResultReceiver;
    /**
     * Kept as a field because the asynchronous payment callbacks read it after the click handler
     * has returned, for example to choose Alipay when it is 1.
     */
    private int tradeChannel;
    /**
     * Held in a field so the password listener can dismiss the dialog it belongs to.
     */
    private AlertDialog payDialog;
    private String pendingTitle;
    private String pendingMessage;


    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_way;
    }

    @Override
    public void initView() {
        binding = (PayWayBinding) getViewDataBinding();
        binding.titleBar.tvTitle.setText("支付");
        order = getIntent().getParcelableExtra("intent_object");
        redirectUrl = getIntent().getStringExtra("intent_string_url");
        // Only the presence of this extra matters, not its value; if it is present, the balance
        // option is hidden.
        if (getIntent().hasExtra("intent_string_three")) {
            binding.payView.hideBalancePay();
        }

        float v;
        // A null or unparsable total counts as 0, so null or "abc" gives v = 0 and the zero-amount
        // path, while "12.50" gives 12.5 and shows the method selector.
        try {
            v = Float.parseFloat(order.getTotalMoney());
        } catch (Exception e) {
            e.printStackTrace();
            v = 0;
        }
        if (v <= 0) {
            // The pay button checks for INVISIBLE to choose the zero-amount request, so this value
            // and that check must stay the same.
            binding.payView.setVisibility(View.INVISIBLE);
        } else {
            binding.payView.setVisibility(View.VISIBLE);
        }


        payResultReceiver = new PayBroadCast(this);
        IntentFilter filter = new IntentFilter("wechat_pay_cast_action");
        // The priority only affects the order of receivers when this action is sent as an ordered
        // broadcast.
        filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
        // Registered here and unregistered in onDestroy; the null check there covers an activity
        // destroyed before this line ran.
        registerReceiver(payResultReceiver, filter);

    }

    @Override
    public void initListener() {
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            // A zero-amount order skips method selection and confirms payment with the order
            // number alone.
            if (binding.payView.getVisibility() == View.INVISIBLE){
                //支付0元
                ApiClient.payZero(order.getOrderNo(),PayWayActivity.this,new ResultCallback(){
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showMyDialog("支付中...", true);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissMydialog();
                    }

                    @Override
                    public void onResponse(JsonResult jsonResult) {
                        if (jsonResult.isSuccess()){
                            goActivity(PayResultActivity.class);
                            finish();
                        }else {
                            showToast(jsonResult.getReason());
                        }
                    }
                });
            }else {
                tradeChannel = binding.payView.getTradeChanel();
                // -11 is the value this code treats as no payment method selected.
                if (tradeChannel == -11) {
                    showToast("请选择支付方式");
                    return;
                }

                if (tradeChannel == 0 || tradeChannel == 3) {
                    // these channels are paid with the trade password
                    if (Constant.baseInfo != null && !Constant.baseInfo.existTradePass) {
                        goActivity(SetTradePassword.class);
                        overridePendingTransition(R.anim.bottom_sheet_in, R.anim.anim_stay);
                        return;
                    }
                    payDialog = DialogHelper.showNumberInputDialog(PayWayActivity.this, false, new DialogHelper.PasswordListener() {
                        @Override
                        public void onInput(String pwStr) {
                            // The dialog is closed before the request is sent so it does not stay
                            // open under the progress dialog.
                            if (payDialog != null) {
                                payDialog.dismiss();
                            }
                            String orderNo = order.getOrderNo();
                            HashMap<String, String> params = new HashMap<>();
                            params.put("orderNo", orderNo);
                            params.put("tradePassword", pwStr);
                            // The selected channel, 0 or 3, is sent as the payment type along with
                            // the password.
                            params.put("type", String.valueOf(tradeChannel));
                            ApiClient.payComposite(params,PayWayActivity.this,new ResultCallback(){

                                @Override
                                public void onStart(Request<String, ? extends Request> request) {
                                    super.onStart(request);
                                    showMyDialog("", false);
                                }

                                @Override
                                public void onFinish() {
                                    super.onFinish();
                                    dissMissMydialog();
                                }

                                @Override
                                public void onResponse(JsonResult jsonResult) {
                                    if (jsonResult.isSuccess()){
                                        // finish is called before startActivity, which still works
                                        // because finish only requests that the activity close.
                                        finish();
                                        Intent intent = new Intent(PayWayActivity.this, PayResultActivity.class);
                                        startActivity(intent);
                                    }else {
                                        showToast(jsonResult.getReason());
                                    }
                                }
                            });
                        }

                        @Override
                        public void onForget() {
                            // Choosing forget-password only closes the dialog; no other action is
                            // taken here.
                            if (payDialog != null) {
                                payDialog.dismiss();
                            }
                        }
                    });
                    return;
                }

                String orderNo = order.getOrderNo();
                // For the remaining channels, the server first builds a payment string for the
                // order, which is then passed to the matching payment helper.
                ApiClient.createPayOrderString(tradeChannel, orderNo, PayWayActivity.this, new ResultCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showMyDialog("", false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissMydialog();
                    }

                    @Override
                    public void onResponse(JsonResult jsonResult) {
                        if (jsonResult.isSuccess()) {
                            String payInfo = String.valueOf(jsonResult.getResult());
                            // Only channel 1 goes to Alipay; every other channel value that
                            // reaches this point goes to WeChat.
                            if (tradeChannel == 1) {
                                //支付宝支付
                                PayHelper.payAlipay(PayWayActivity.this, mhandler, payInfo);
                            } else {
                                //微信支付
                                PayHelper.payWechat(PayWayActivity.this, payInfo);
                            }

                        } else {
                            showToast(jsonResult.getReason());
                        }
                    }
                });
            }
            }
        });


    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Uses the order read from the intent in initView to show the price.
        binding.tvPrice.setText(order.getTotalMoney());
    }

    @Override
    public void onPay(Intent intent) {
        if (intent != null) {
            // A missing code defaults to -1 and counts as failure; only 0 counts as success.
            int wechatResult = intent.getIntExtra("wechat_pay_code", -1);
            if (wechatResult == 0) {
                // Other screens are sent an order-update broadcast carrying this order's target id
                // before the screen moves on.
                Intent intent1 = new Intent("update_order_cast_action");
                intent1.putExtra("intent_string_three", order.getTargetId());
                sendBroadcast(intent1);
                showMyDialog("支付结果确认中", false);
                // The confirmation dialog stays up for 1000 ms, then the screen opens the result
                // page or the redirect URL and closes itself.
                mhandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dissMissMydialog();
                        Intent intent;
                        if (TextUtils.isEmpty(redirectUrl)) {
                            intent = new Intent(PayWayActivity.this, PayResultActivity.class);
                        } else {
                            intent = new Intent(PayWayActivity.this, JsWebActivity.class);
                            intent.putExtra("intent_string_url", redirectUrl);
                            intent.putExtra("intent_string_one", "");
                        }
                        startActivity(intent);
                        finish();
                    }
                }, 1000);
            } else {
                showToast("支付失败");
            }
        }
    }

    @Override
    public void aliPayOk() {
        super.aliPayOk();
        // Sends the same update broadcast and makes the same destination choice as the WeChat
        // success path, but without the one-second delay.
        Intent intent1 = new Intent("update_order_cast_action");
        intent1.putExtra("intent_string_three", order.getTargetId());
        sendBroadcast(intent1);
        Intent intent;
        if (TextUtils.isEmpty(redirectUrl)) {
            intent = new Intent(PayWayActivity.this, PayResultActivity.class);
        } else {
            intent = new Intent(PayWayActivity.this, JsWebActivity.class);
            intent.putExtra("intent_string_url", redirectUrl);
            intent.putExtra("intent_string_one", "");
        }
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceiver in initView; without this call the receiver would still be
        // registered after the activity is destroyed.
        if (payResultReceiver != null) {
            unregisterReceiver(payResultReceiver);
        }
    }
}
