/*
 * Turns system screen broadcasts into ScreenEvent values for the listeners bound here. Binding a
 * listener through updateListener adds it and registers the inner BroadcastReceiver with the
 * stored context for the screen-on, screen-off and user-present actions; unbinding removes it and
 * unregisters once the list is empty. The registered flag makes unregister return early when
 * nothing is registered, so it can be called more than once.
 */
package cn.melvorio.netease.live.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * 监听屏幕状态
 */
public class ScreenStateReceiver {
    public enum ScreenEvent {
        SCREEN_ON,
        SCREEN_OFF,
        USER_PRESENT,
    }

    private Context context;
    private ScreenBroadcastReceiver receiver;
    private boolean registered;
    private List<Listener<ScreenEvent>> listeners = new ArrayList<>(1);

    public ScreenStateReceiver(Context context) {
        this.context = context;
        receiver = new ScreenBroadcastReceiver();
    }

    /**
     * 屏幕监听
     */
    private class ScreenBroadcastReceiver extends BroadcastReceiver {
        private String lastAction = null;

        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is matched against the three filtered actions; any other action
            // dispatches nothing.
            lastAction = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(lastAction)) {
                // 开屏
                Listeners.dispatch(listeners, ScreenEvent.SCREEN_ON);
            } else if (Intent.ACTION_SCREEN_OFF.equals(lastAction)) {
                // 锁屏
                Listeners.dispatch(listeners, ScreenEvent.SCREEN_OFF);
            } else if (Intent.ACTION_USER_PRESENT.equals(lastAction)) {
                // 解锁
                Listeners.dispatch(listeners, ScreenEvent.USER_PRESENT);
            }
        }
    }

    public void updateListener(Listener<ScreenEvent> listener, boolean bind) {
        Listeners.updateListener(listeners, listener, bind);
        // register runs on every bind, not only the first; unregistering waits until no listener
        // remains, so unbinding one of several listeners keeps broadcasts arriving for the rest.
        if (bind) {
            register();
        } else if (listeners.isEmpty()) {
            unregister();
        }
    }

    public void unregister() {
        if (!registered) {
            return;
        }
        // The flag is cleared before unregisterReceiver, so a second call returns at the check
        // above.
        registered = false;
        context.unregisterReceiver(receiver);
    }

    private void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        context.registerReceiver(receiver, filter);
        registered = true;
    }
}
