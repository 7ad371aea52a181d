package cn.melvorio.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import cn.melvorio.R;
import cn.melvorio.host.AppDriver;
import cn.melvorio.model.Order;
import cn.melvorio.ui.PayResultActivity;
import cn.melvorio.ui.PayWayActivity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** An order paid by balance: the right trade password pays it, a wrong one is refused. */
@RunWith(RobolectricTestRunner.class)
public class PayOrderTest {

    private JSONObject order;

    /** The signed-in student's unpaid course order of 120 yuan, on the pay screen, paid by balance. */
    private void payByBalance(String password) throws Exception {
        JSONObject user = Wallet.signIn("13800000001");
        user.put("tradePassword", "123456");
        order = JSON.parseObject("{\"id\":\"900\",\"orderNo\":\"20250301000000900\",\"title\":\"初二数学提高班\","
                + "\"targetId\":\"30001\",\"totalMoney\":\"120\",\"orderStatus\":0,\"orderType\":0,\"userId\":\"10001\"}");
        StubServer.store().table("orders").add(order);
        Intent intent = new Intent(AppDriver.app(), PayWayActivity.class);
        intent.putExtra("intent_object", JSON.parseObject(order.toJSONString(), Order.class));
        Activity pay = AppDriver.start(intent);
        pay.findViewById(R.id.rl_balance_pay).performClick();
        pay.findViewById(R.id.btn_pay).performClick();
        Wallet.typePassword(password);
    }

    @Test
    public void rightPasswordPaysOrder() throws Exception {
        payByBalance("123456");
        // the server marks the order paid before the app hears back: wait for the result screen too
        assertTrue(AppDriver.waitUntil(() -> order.getIntValue("orderStatus") == 3
                && shadowOf(AppDriver.app()).peekNextStartedActivity() != null, 10000));
        assertEquals(PayResultActivity.class, AppDriver.followNext().getClass());
        assertEquals("880.00", Wallet.wallet("10001").getString("money"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        payByBalance("654321");
        assertTrue(AppDriver.waitUntil(() -> Wallet.toastIs("交易密码错误"), 10000));
        assertEquals(0, order.getIntValue("orderStatus"));
        assertEquals("1000.00", Wallet.wallet("10001").getString("money"));
    }
}
