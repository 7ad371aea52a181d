/*
 * Process-wide singleton that keeps a list of Void listeners and, on dispatchNull, notifies each
 * of them with null through the Listeners helpers.
 */
package cn.melvorio.netease.live.receiver;

import java.util.ArrayList;
import java.util.List;

public class ListenerHub {

    public static ListenerHub getInstance() {
        return InstanceHolder.INSTANCE;
    }

    /**
     * The holder class is loaded on the first getInstance call, which is when the single instance
     * is created.
     */
    private static class InstanceHolder {
        public static final ListenerHub INSTANCE = new ListenerHub();
    }

    private List<Listener<Void>> callbacks = new ArrayList<>(1);

    public void dispatchNull() {
        Listeners.dispatch(callbacks, null);
    }

    public void updateListener(Listener<Void> listener, boolean bind) {
        Listeners.updateListener(callbacks, listener, bind);
    }
}
