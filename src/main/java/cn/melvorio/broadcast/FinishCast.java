/*
 * Forwards every broadcast it receives to the listener given at construction, without reading the
 * Intent's action or extras; a null listener makes each receipt a no-op.
 */
package cn.melvorio.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 关闭界面广播：收到 finish_ui_broadcast_action（PayResultActivity 发出）时通知监听者。
 */
public class FinishCast extends BroadcastReceiver {
    private OnFinishListener listener;

    public FinishCast(OnFinishListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onFinishReceived();
        }
    }

    public interface OnFinishListener {
        void onFinishReceived();
    }
}
