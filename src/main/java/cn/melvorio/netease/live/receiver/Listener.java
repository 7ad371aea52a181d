/*
 * Single-callback receiver of a value of type T, also Serializable.
 */
package cn.melvorio.netease.live.receiver;

import java.io.Serializable;

public interface Listener<T> extends Serializable {

    void onValue(T value);
}
