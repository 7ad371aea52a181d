/*
 * Builds the withdrawal screen: it loads the trade account, then fills a tabbed pager whose pages
 * get that account and the Money object passed in the intent. Tab titles and money must be set in
 * initView before the account response arrives, because the adapter is built from them at that
 * moment. Later account changes reach the same two pages from three places: a returned activity
 * result, a successful login after the ALI_SDK_AUTH_FLAG message, or an unbind after the
 * ALI_UNBIND message. Each path sets page 0 through WithdrawFragment.setAccount and page 1 through
 * CoinsFragment.updateAccount. Until the first load succeeds the adapter is null, so those updates
 * are dropped.
 */
package cn.melvorio.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import cn.melvorio.R;
import cn.melvorio.adapter.AccountPagerAdapter;
import cn.melvorio.binding.WithCashOutLayoutBinding;
import cn.melvorio.base.BaseActivity;
import cn.melvorio.util.ApiClient;
import cn.melvorio.util.JsonUtils;
import cn.melvorio.model.Account;
import cn.melvorio.model.AuthResult;
import cn.melvorio.model.Constant;
import cn.melvorio.model.JsonResult;
import cn.melvorio.model.Money;
import cn.melvorio.model.ResultCallback;
import cn.melvorio.ui.fragment.CoinsFragment;
import cn.melvorio.ui.fragment.WithdrawFragment;

import com.lzy.okgo.request.base.Request;

import java.util.HashMap;

public class WithCashOutActivity extends BaseActivity {

    /**
     * Data binding for the layout; set in initView and used by every later step that touches
     * views.
     */
    private WithCashOutLayoutBinding binding;
    /**
     * Taken unchanged from the intent's "intent_object" extra and handed to the adapter; null if
     * the extra is missing.
     */
    private Money money;
    /**
     * Tab titles chosen by role; read when the adapter is built.
     */
    private String[] titles;
    /**
     * Null until loadAccount succeeds; every account update checks it first.
     */
    private AccountPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.with_cash_out_layout;
    }

    @Override
    public void initView() {
        binding = (WithCashOutLayoutBinding) getViewDataBinding();
        // A UUROLE of 1 picks the t_cashout_titles array; any other value picks s_cashout_titles.
        if (Constant.UUROLE == 1) {
            titles = getResources().getStringArray(R.array.t_cashout_titles);
        } else {
            titles = getResources().getStringArray(R.array.s_cashout_titles);
        }
        binding.titleBar.tvTitle.setText("提现");
        money = getIntent().getParcelableExtra("intent_object");

    }

    @Override
    public void initListener() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loadAccount();
    }

    private void loadAccount() {
        // A blocking dialog opens on start and closes in onFinish, whether the request succeeds or
        // fails.
        ApiClient.getTradeAccountInfo(this, new ResultCallback() {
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
            public void onResponse(JsonResult response) {
                if (response.isSuccess()) {
                    // The result object is turned into a string with String.valueOf and then
                    // parsed into an Account.
                    Account account = JsonUtils.parseAccount(String.valueOf(response.getResult()));
                    // The adapter is created only on success; on failure the pager stays empty and
                    // only the reason is shown.
                    pagerAdapter = new AccountPagerAdapter(getSupportFragmentManager(), titles, account, money);
                    binding.viewPager.setAdapter(pagerAdapter);
                    // The tabs are linked after the adapter is set, so they are built from the
                    // adapter's pages and titles.
                    binding.tabLayout.setupWithViewPager(binding.viewPager);
                } else {
                    showToast(response.getReason());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 10 that carries data is handled; its "intent_object" extra is sent to
        // both pages.
        if (data != null && requestCode == 10) {
            Account account = data.getParcelableExtra("intent_object");
            if (pagerAdapter != null) {
                // Each page is checked for null on its own, so an unbuilt page is skipped while
                // the other is still updated; the casts assume page 0 and page 1 are these
                // fragment types.
                if (pagerAdapter.getFragment(0) != null) {
                    ((WithdrawFragment) pagerAdapter.getFragment(0)).setAccount(account);
                }
                if (pagerAdapter.getFragment(1) != null) {
                    ((CoinsFragment) pagerAdapter.getFragment(1)).updateAccount(account);
                }
            }
        }
        // The base class still gets every result, handled or not.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == Constant.ALI_SDK_AUTH_FLAG) {
            // This message must carry a HashMap<String, String> in obj, or this cast fails.
            AuthResult result = new AuthResult((HashMap<String, String>) msg.obj, true);
            String resultStatus = result.getResultStatus();
            // Both the status and the code must equal these exact strings before the auth code is
            // exchanged; any other pair shows the failure toast.
            if (TextUtils.equals(resultStatus, "9000") && TextUtils.equals(result.getResultCode(), "200")) {
                ApiClient.oauthLogin(result.getAuthCode(), this, new ResultCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> request) {
                        super.onStart(request);
                        showMyDialog("绑定中...", false);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        dissMissMydialog();
                    }

                    @Override
                    public void onResponse(JsonResult response) {
                        // A failed response leaves both pages as they were and shows no message.
                        if (response.isSuccess()) {
                            Account account = JsonUtils.parseAccount(String.valueOf(response.getResult()));
                            if (pagerAdapter != null) {
                                if (pagerAdapter.getFragment(0) != null) {
                                    ((WithdrawFragment) pagerAdapter.getFragment(0)).setAccount(account);
                                }
                                if (pagerAdapter.getFragment(1) != null) {
                                    ((CoinsFragment) pagerAdapter.getFragment(1)).updateAccount(account);
                                }
                            }
                        }
                    }
                });
            } else {
                showToast("授权失败");
            }
        }
        // A separate if rather than else-if, so each message is checked against both flags.
        if (msg.what == Constant.ALI_UNBIND) {
            // The unbind call is passed 4 as it stands; on success both pages get a null account.
            ApiClient.unbindThirdParty(4, this, new ResultCallback() {
                @Override
                public void onStart(Request<String, ? extends Request> request) {
                    super.onStart(request);
                    showMyDialog("解绑中...", false);
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    dissMissMydialog();
                }

                @Override
                public void onResponse(JsonResult response) {
                    if (response.isSuccess()) {
                        if (pagerAdapter != null) {
                            if (pagerAdapter.getFragment(0) != null) {
                                ((WithdrawFragment) pagerAdapter.getFragment(0)).setAccount(null);
                            }
                            if (pagerAdapter.getFragment(1) != null) {
                                ((CoinsFragment) pagerAdapter.getFragment(1)).updateAccount(null);
                            }
                        }
                    }
                }
            });
        }
        // Every message is still passed to the base handler, whose return value is returned.
        return super.handleMessage(msg);
    }

}
