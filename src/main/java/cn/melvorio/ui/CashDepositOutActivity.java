/*
 * Shows the current deposit from the shared base info and picks one of two badge images by that
 * amount. Tapping the pay button asks for confirmation, then sends the deposit-return request. The
 * confirmation dialog is dismissed first, and a progress dialog covers the request from onStart to
 * onFinish. The result dialog closes the screen on either outcome.
 */
package cn.melvorio.ui;

import android.os.Bundle;
import android.view.View;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.CashDepositOutBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.ui.fragment.CommonDialog;
import cn.melvorio.util.ApiClient;

import com.lzy.okgo.request.base.Request;
import com.lzy.imagepicker.d.c_2;

/**
 * 退还押金
 */
public class CashDepositOutActivity extends BaseActivity {

    private CashDepositOutBinding binding;

    @Override
    public int getLayoutId() {
        showStatus = false;
        return R.layout.cash_deposit_out;
    }

    @Override
    public void initView() {
        binding = (CashDepositOutBinding) getViewDataBinding();
        c_2.a(this, getResources().getColor(R.color.text_white), 10);
        binding.titleBar.tvTitle.setText("退还押金");
    }

    @Override
    public void initListener() {
        binding.btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showMyDialog("退还押金后,你将失去押金徽章!确认退还?", new CommonDialog.ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        // The confirmation is closed before the request starts, so only the
                        // progress dialog opened in onStart is on screen while it runs.
                        dismissMyDialog();
                        //申请退还押金
                        ApiClient.applyBackDeposit(CashDepositOutActivity.this, new ResultCallback() {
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
                            public void onResponse(JsonResult rs) {
                                if (rs.isSuccess()) {
                                    // Success and failure differ only in the first argument, 0
                                    // here and 1 below. Both show the server's reason and finish
                                    // the screen when tapped, so the user leaves whatever the
                                    // outcome. String.valueOf turns a null reason into the text
                                    // "null".
                                    showStatusDialog(0, String.valueOf(rs.getReason()), true, null, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dissMissStatusdialog();
                                            finish();
                                        }
                                    });
                                } else {
                                    showStatusDialog(1, String.valueOf(rs.getReason()), true, null, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dissMissStatusdialog();
                                            finish();
                                        }
                                    });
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
        // The stored amount is shown as-is after the yuan sign; for example, 199.0 displays as
        // "¥199.0".
        binding.tvDeposit.setText("¥" + Constant.baseInfo.deposit);
        //根据押金金额设置图标
        if (Constant.baseInfo.deposit == 199.0f) {
            // The test above is exact equality. Only an amount of exactly 199 gets badge_one, and
            // any other amount, including zero, gets badge_two.
            binding.ivBadge.setImageResource(R.drawable.badge_one);
        } else {
            binding.ivBadge.setImageResource(R.drawable.badge_two);
        }
    }
}
