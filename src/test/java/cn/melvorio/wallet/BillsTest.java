/*
 * Counts the bill list's adapter items before and after a 60-coin purchase paid from the balance,
 * and expects two more rows and a monthly spend of 6.00. The trade password is put on the
 * signed-in user's store record so that the typed 123456 is accepted. Each count reopens
 * BillActivity so the list is loaded fresh.
 */
package cn.melvorio.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.host.AppDriver;
import cn.melvorio.ui.BillActivity;
import cn.melvorio.ui.ChargeCoinsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Coins bought with the balance show in the bills: the payment and the coins received. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {

    private static int rows(Activity bills) throws Exception {
        final RecyclerView list = (RecyclerView) bills.findViewById(R.id.bill_recycler);
        final TextView head = (TextView) bills.findViewById(R.id.tv_month_cost);
        // The count is only read once the month header is shown, which is taken as the sign that
        // the list has loaded.
        assertTrue(AppDriver.waitUntil(() -> head != null && head.isShown(), 10000));
        // the list's adapter holds the header and footer besides the bills
        return list.getAdapter().getItemCount();
    }

    @Test
    public void billsListGrowsAfterPayment() throws Exception {
        Wallet.signIn("13800000001").put("tradePassword", "123456");
        int before = rows(Wallet.open(BillActivity.class));

        Activity charge = Wallet.open(ChargeCoinsActivity.class);
        final RecyclerView coins = (RecyclerView) charge.findViewById(R.id.charge_recycler);
        assertTrue(AppDriver.waitUntil(() -> Wallet.find(coins, "60") != null, 10000));
        Wallet.find(coins, "60").performClick();
        charge.findViewById(R.id.rl_balance_pay).performClick();
        charge.findViewById(R.id.btn_pay).performClick();
        Wallet.typePassword("123456");
        assertTrue(AppDriver.waitUntil(() -> Wallet.toastIs("支付成功"), 10000));

        Activity bills = Wallet.open(BillActivity.class);
        // Two new rows: one for the payment and one for the coins received.
        assertEquals(before + 2, rows(bills));
        assertEquals("本月支出 6.00元", ((TextView) bills.findViewById(R.id.tv_month_cost)).getText().toString());
    }
}
