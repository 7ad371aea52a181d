/*
 * Shows the user's wallet: the cash balance and coin counts fetched from the server, with buttons
 * to top up, withdraw and view the account history. initView sets up the layout once, but the
 * balance is requested again in every onResume, so coming back from the top-up or withdrawal
 * screens refreshes the figures. The last successful response is kept in money. The withdrawal
 * button will not open its screen until that field is set, and then passes it to the screen as its
 * argument.
 */
package cn.melvorio.ui;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.binding.MonkeyCoinsBinding;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.Money;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.util.ScreenUtils;
import cn.melvorio.util.StringUtils;

import com.lzy.okgo.request.base.Request;
import com.lzy.imagepicker.d.c_2;

/**
 * 钱包
 */

public class MokeyCoinsActivity extends BaseActivity {

    private MonkeyCoinsBinding binding;
    private AlertDialog alertDialog;
    /**
     * Holds the last wallet that was parsed successfully. It is null until the first good
     * response, and a later failed or unparsable response leaves it unchanged.
     */
    private Money money;

    @Override
    public int getLayoutId() {
        showStatus = false;
        return R.layout.activity_monkey_coins;
    }

    @Override
    public void initView() {
        binding = (MonkeyCoinsBinding) getViewDataBinding();
        c_2.a(this, ContextCompat.getColor(this, R.color.text_white), 10);
        binding.titleBar.tvTitle.setText("钱包");
        // The height is half the screen width, so a 1080 px wide screen
        // gives a 540 px tall header.
        binding.rlTop.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils.screenWidth / 2));
    }

    @Override
    public void initListener() {
        binding.tvCharge.setOnClickListener(this);
        binding.tvCashOut.setOnClickListener(this);
        binding.tvDetail.setOnClickListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in initData means balances changed on another screen show up
        // when the user returns.
        loadWallet();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.tv_charge://充值
                goActivity(ChargeCoinsActivity.class);
                break;
            case R.id.tv_cash_out://提现
                // The withdrawal screen receives money as its argument. Before any load has
                // succeeded, the tap only shows a toast.
                if (money == null){
                    showToast("未获取到钱包信息");
                    return;
                }
                goActivity(WithCashOutActivity.class, money);
                break;
            case R.id.tv_detail://账户明细
                goActivity(BillActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * 加载钱包信息
     */
    private void loadWallet() {
        ApiClient.getBalance(this, new ResultCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                showMyDialog("", false);
            }

            @Override
            public void onResponse(JsonResult result) {
                if (result.isSuccess()) {
                    Money obj = JsonUtils.parseMoney(String.valueOf(result.getResult()));
                    if (obj != null) {
                        money = obj;
                        // A Constant.UUROLE of 1 selects the role-1 wording for the balance label
                        // and the third hint; any other value gets the default wording.
                        if (Constant.UUROLE == 1) {
                            binding.tvLab.setText("课时费(元)");
                            binding.tvThree.setText("③课时费可随时提现");
                        } else {
                            binding.tvLab.setText("余额(元)");
                            binding.tvThree.setText("③余额可随时提现");
                        }
                        // The money text is converted with parseFloatSafe and then formatted, so
                        // the amount is shown in StringUtils' money format.
                        binding.tvCashNumber.setText(StringUtils.formatMoney(StringUtils.parseFloatSafe(obj.getMoney())));
                        binding.tvMonkeycons.setText("猴币" + obj.getAllCoin() + "(含赠送币" + obj.getFreeCoin() + ")");
                    }
                } else {
                    showToast(result.getReason());
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // Runs after both success and failure, so the dialog opened in onStart is always
                // closed.
                dissMissMydialog();
            }
        });
    }
}
