/*
 * A signed-in teacher asks twice for the deposit back through CashDepositOutActivity, and the
 * status dialog's text tells the outcome each time. The first request is stored as one
 * depositBacks row. The second, made while that row waits, gets the under-review message.
 */
package cn.melvorio.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import cn.melvorio.R;
import cn.melvorio.host.AppDriver;
import cn.melvorio.model.Constant;
import cn.melvorio.ui.CashDepositOutActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** A teacher who paid the deposit asks for it back once; a second request is refused while the first waits. */
@RunWith(RobolectricTestRunner.class)
public class DepositTest {

    private static String askBack() throws Exception {
        Activity out = Wallet.open(CashDepositOutActivity.class);
        assertEquals("¥499.0", ((TextView) out.findViewById(R.id.tv_deposit)).getText().toString());
        out.findViewById(R.id.btn_pay).performClick();
        // The confirm dialog is shown after the tap; a short idle lets it appear before
        // ShadowDialog is asked for it.
        AppDriver.idleFor(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(AppDriver.waitUntil(() -> Wallet.statusMessage() != null, 10000));
        return Wallet.statusMessage();
    }

    @Test
    public void teacherAsksDepositBack() throws Exception {
        Wallet.signIn("13900000001");
        Wallet.meTab();
        // The Me tab loads the user's base info into Constant.baseInfo, and the test waits for it
        // before opening the deposit screen.
        assertTrue(AppDriver.waitUntil(() -> Constant.baseInfo != null, 10000));

        assertEquals("退还申请已提交，审核通过后押金将退回原支付账户", askBack());
        assertEquals(1, StubServer.store().table("depositBacks").size());
        assertEquals("退还申请审核中，请耐心等待", askBack());
    }
}
