/*
 * Receives the result of a WeChat payment and passes it on to the app as a broadcast. Both
 * onCreate and onNewIntent hand their intent to the SDK's handleIntent, which calls back onResp.
 * onResp broadcasts the error code of a pay response and closes the screen. An intent the SDK
 * cannot handle closes the activity at once.
 */
package cn.melvorio.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付结果: 微信支付结束后由微信打开, 把结果码以 wechat_pay_cast_action 广播(wechat_pay_code, 0 为成功)
 * 交给等待结果的页面, 然后关闭。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No app id is given here; the api object only parses the intents handed to handleIntent.
        api = WXAPIFactory.createWXAPI(this, null);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest delivery, so a later read sees this
        // payment rather than the first one.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are broadcast; a response of any other type just closes the screen.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            sendPayResult(this, resp.errCode);
        }
        finish();
    }

    /**
     * 通知等待微信支付结果的页面(PayBroadCast)
     */
    public static void sendPayResult(Context context, int code) {
        Intent intent = new Intent("wechat_pay_cast_action");
        intent.putExtra("wechat_pay_code", code);
        context.sendBroadcast(intent);
    }
}
