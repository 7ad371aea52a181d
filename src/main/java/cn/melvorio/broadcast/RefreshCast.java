package cn.melvorio.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 刷新广播：收到 refresh_ui_broadcast_action 或 refresh_data_change_broadcast_action 时通知监听者。
 * The receiving screen registers it with its own IntentFilter and unregisters it in onDestroy.
 */
public class RefreshCast extends BroadcastReceiver {
    private OnRefreshListener listener;

    public RefreshCast(OnRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onRefresh(context, intent);
        }
    }

    public interface OnRefreshListener {
        void onRefresh(Context context, Intent intent);
    }
}
