/*
 * Covers buying 60 coins through the two outside payment channels, where the payment does not
 * complete, plus WeChat Pay's cancel answer delivered the way the WeChat SDK delivers it.
 * buySixtyCoins holds the shared path: it picks the 60 item and the channel row passed in, then
 * pays. It waits for that channel's toast and checks that the newest order is an unpaid coin order
 * and that the coin count is 120.
 */
package cn.melvorio.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import cn.melvorio.R;
import cn.melvorio.host.AppDriver;
import cn.melvorio.ui.ChargeCoinsActivity;
import cn.melvorio.wxapi.WXPayEntryActivity;

import com.alibaba.fastjson.JSONObject;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** Buying coins with Alipay or WeChat Pay ends unpaid: the app says so and the order stays unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ChargeCoinsTest {

    private void buySixtyCoins(int payRow, String message) throws Exception {
        Wallet.signIn("13800000001");
        Activity charge = Wallet.open(ChargeCoinsActivity.class);
        final RecyclerView coins = (RecyclerView) charge.findViewById(R.id.charge_recycler);
        assertTrue(AppDriver.waitUntil(() -> Wallet.find(coins, "60") != null, 10000));
        Wallet.find(coins, "60").performClick();
        charge.findViewById(payRow).performClick();
        charge.findViewById(R.id.btn_pay).performClick();

        assertTrue(AppDriver.waitUntil(() -> Wallet.toastIs(message), 10000));
        // The newest order is the last row of the orders table, the one this purchase created.
        JSONObject order = StubServer.store().table("orders").get(StubServer.store().table("orders").size() - 1);
        assertEquals("充值60猴币", order.getString("title"));
        // orderStatus 0 is the unpaid state the test expects after a payment that did not finish.
        assertEquals(0, order.getIntValue("orderStatus"));
        assertEquals(120, Wallet.wallet("10001").getIntValue("monkeyCoin"));
    }

    @Test
    public void alipayEndsUnpaid() throws Exception {
        buySixtyCoins(R.id.rl_ali_pay, "支付未完成");
    }

    @Test
    public void wechatPayEndsUnpaid() throws Exception {
        buySixtyCoins(R.id.rl_wechat_pay, "充值失败");
    }

    /** WeChat's own answer, a payment the user left, reaches the screen through WXPayEntryActivity. */
    @Test
    public void wechatCancelReachesTheScreen() throws Exception {
        Wallet.signIn("13800000001");
        Wallet.open(ChargeCoinsActivity.class);
        // A PayResp with the user-cancel code is written into a bundle with toBundle. It is then
        // sent through the SDK's MMessageActV2 to this app's WXPayEntryActivity, the same route a
        // reply from WeChat takes.
        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        MMessageActV2.Args answer = new MMessageActV2.Args();
        answer.targetPkgName = AppDriver.app().getPackageName();
        answer.targetClassName = WXPayEntryActivity.class.getName();
        answer.bundle = new Bundle();
        resp.toBundle(answer.bundle);
        answer.bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        answer.token = "com.tencent.mm.openapi.token";
        answer.content = "weixin://sendresp?appid=wx0000melvorio000";
        MMessageActV2.send(AppDriver.app(), answer);

        // The entry screen is expected to finish after handling the answer, and the cancel shows
        // as 充值失败.
        assertTrue(AppDriver.followNext().isFinishing());
        assertTrue(AppDriver.waitUntil(() -> Wallet.toastIs("充值失败"), 5000));
    }
}
