/*
 * Static helpers the receivers share to add or remove listeners in a list and to notify every
 * listener in it with one value.
 */
package cn.melvorio.netease.live.receiver;

import java.util.ArrayList;
import java.util.List;

public class Listeners {

    /**
     * Iterates over a copy, so a callback may add or remove listeners during dispatch without
     * disturbing the loop; a null or empty list does nothing.
     */
    public static <T> void dispatch(List<Listener<T>> listeners, T value) {
        if (listeners != null && !listeners.isEmpty()) {
            List<Listener<T>> callbacks = new ArrayList<Listener<T>>(listeners.size());
            callbacks.addAll(listeners);
            for (Listener<T> callback : callbacks) {
                callback.onValue(value);
            }
        }
    }

    /**
     * A null list or null listener is ignored; duplicates can be added, and remove drops only the
     * first matching entry.
     */
    public static <T> void updateListener(List<Listener<T>> data, Listener<T> listener, boolean add) {
        if (data != null) {
            if (listener != null) {
                if (add) {
                    data.add(listener);
                } else {
                    data.remove(listener);
                }
            }

        }
    }

}
