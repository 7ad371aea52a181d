/*
 * Drives the withdraw screen, WithCashOutActivity, whose first pager page holds the bound account,
 * the amount field and the OK button. moneyPage waits for the pager's adapter and returns that
 * page's view. cashOutPage opens the screen directly with a Money of 1000.00 for the input checks.
 * The first test instead reaches the screen from the wallet's withdraw button and follows the
 * request into the bills.
 */
package cn.melvorio.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.adapter.AccountPagerAdapter;
import cn.melvorio.host.AppDriver;
import cn.melvorio.model.Money;
import cn.melvorio.ui.BillActivity;
import cn.melvorio.ui.MokeyCoinsActivity;
import cn.melvorio.ui.WithCashOutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The wallet's withdraw button: a withdrawal to the bound Alipay account is asked and listed in the bills. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

    /** The withdraw screen's first page, once the trade account has loaded. */
    private static View moneyPage(Activity cashOut) throws Exception {
        final ViewPager pager = (ViewPager) cashOut.findViewById(R.id.viewpager);
        // Polling for the adapter avoids reading fragment 0 before it exists; the short idle then
        // lets the fragment create its view.
        assertTrue(AppDriver.waitUntil(() -> pager.getAdapter() != null, 10000));
        AppDriver.idleFor(100);
        return ((AccountPagerAdapter) pager.getAdapter()).getFragment(0).getView();
    }

    /** The first page of the withdraw screen opened for a student with 1000.00, signed in. */
    private static View cashOutPage() throws Exception {
        Wallet.signIn("13800000001");
        Money money = new Money();
        money.setMoney("1000.00");
        // The Money extra gives the screen its available amount without a trip through the wallet
        // screen.
        Intent intent = new Intent(AppDriver.app(), WithCashOutActivity.class).putExtra("intent_object", money);
        return moneyPage(AppDriver.start(intent));
    }

    @Test
    public void withdrawalIsListedInBills() throws Exception {
        Wallet.signIn("13800000001").put("tradePassword", "123456");
        final Activity wallet = Wallet.open(MokeyCoinsActivity.class);
        assertTrue(AppDriver.waitUntil(() -> ((TextView) wallet.findViewById(R.id.tv_cash_number)).length() > 0, 10000));
        wallet.findViewById(R.id.tv_cash_out).performClick();
        View page = moneyPage(AppDriver.followNext());
        assertEquals("张小明", ((TextView) page.findViewById(R.id.tv_account)).getText().toString());

        ((EditText) page.findViewById(R.id.et_number)).setText("30");
        page.findViewById(R.id.btn_ok).performClick();
        Wallet.typePassword("123456");
        assertTrue(AppDriver.waitUntil(() -> "提现申请已提交，审核通过后到账".equals(Wallet.statusMessage()), 10000));
        // Available balance after the request: 1000.00 − 30 = 970.00, shown on the same page
        // without reopening it.
        assertEquals("可用余额:970.00", ((TextView) page.findViewById(R.id.tv_total)).getText().toString());

        Activity bills = Wallet.open(BillActivity.class);
        final RecyclerView list = (RecyclerView) bills.findViewById(R.id.bill_recycler);
        // The bill for the withdrawal shows the amount as -30.00 with the title 余额提现.
        assertTrue(AppDriver.waitUntil(() -> Wallet.find(list, "-30.00") != null, 10000));
        assertNotNull(Wallet.find(list, "余额提现"));
    }

    @Test
    public void leadingDotAmountIsCutToTwoDecimals() throws Exception {
        View page = cashOutPage();
        EditText amount = (EditText) page.findViewById(R.id.et_number);
        amount.setText(".1234");
        // Input is cut to two digits after the dot as it is set: .1234 keeps .12.
        assertEquals(".12", amount.getText().toString());
    }

    @Test
    public void loneDotIsAWrongAmount() throws Exception {
        View page = cashOutPage();
        ((EditText) page.findViewById(R.id.et_number)).setText(".");
        page.findViewById(R.id.btn_ok).performClick();
        // The toast is checked right after the click with no wait, so the refusal comes
        // synchronously from the click.
        assertTrue(Wallet.toastIs("金额不正确"));
    }
}
