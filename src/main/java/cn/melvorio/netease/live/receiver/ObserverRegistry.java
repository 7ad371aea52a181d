/*
 * Keeps one process-wide list of Integer listeners behind the shared instance returned by
 * getInstance. The observe method passes that list, the listener and the register flag to
 * Listeners.updateListener.
 */
package cn.melvorio.netease.live.receiver;

import java.util.ArrayList;
import java.util.List;

/**
 * 来电状态的观察者: 0 空闲, 1 响铃。
 */
public class ObserverRegistry {
    private static final ObserverRegistry instance = new ObserverRegistry();
    private final List<Listener<Integer>> observers = new ArrayList<>(1);

    public static ObserverRegistry getInstance() {
        return instance;
    }

    public void observe(Listener<Integer> observer, boolean register) {
        Listeners.updateListener(observers, observer, register);
    }
}
