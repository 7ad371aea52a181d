/*
 * Passes each received Intent unchanged to the listener set in the constructor. Which actions
 * arrive depends on the IntentFilter used at registration, and with a null listener receipts are
 * dropped.
 */
package cn.melvorio.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 微信支付结果广播：收到 wechat_pay_cast_action 时把广播的 Intent（其中 wechat_pay_code 为结果码）交给监听者。
 */
public class PayBroadCast extends BroadcastReceiver {
    private OnPayListener listener;

    public PayBroadCast(OnPayListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onPay(intent);
        }
    }

    public interface OnPayListener {
        void onPay(Intent intent);
    }
}
