/*
 * From a signed-in launch, the test taps the Me tab's coin button. It then checks that the wallet
 * screen's bound views show the balance label, the money and the coin line once the data has
 * arrived.
 */
package cn.melvorio.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import cn.melvorio.R;
import cn.melvorio.binding.MonkeyCoinsBinding;
import cn.melvorio.host.AppDriver;
import cn.melvorio.ui.MokeyCoinsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** From the app's start, the Me tab's coin button opens the wallet, which shows the signed-in user's balance and coins. */
@RunWith(RobolectricTestRunner.class)
public class BalanceTest {

    @Test
    public void signedInUserSeesBalance() throws Exception {
        Wallet.signIn("13800000001");
        final Activity main = Wallet.meTab();
        // The Me tab's views appear after its content loads, so the button is polled for up to
        // 10000 ms before the tap.
        assertTrue(AppDriver.waitUntil(() -> main.findViewById(R.id.monkey_coin) != null, 10000));
        main.findViewById(R.id.monkey_coin).performClick();

        MokeyCoinsActivity wallet = (MokeyCoinsActivity) AppDriver.followNext();
        final MonkeyCoinsBinding binding = (MonkeyCoinsBinding) wallet.getViewDataBinding();
        // An empty cash number means the wallet data has not come back yet.
        assertTrue(AppDriver.waitUntil(() -> binding.tvCashNumber.length() > 0, 10000));
        assertEquals("余额(元)", binding.tvLab.getText().toString());
        assertEquals("1000.00", binding.tvCashNumber.getText().toString());
        assertEquals("猴币150(含赠送币30)", binding.tvMonkeycons.getText().toString());
    }
}
