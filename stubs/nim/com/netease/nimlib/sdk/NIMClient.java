/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * the SDK's entry. init starts it (signing in again with a stored LoginInfo), getService hands out
 * the services, which do their work through the backend stand-in (see NimLink).
 */
package com.netease.nimlib.sdk;

import android.content.Context;

import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class NIMClient {

    private static final Map<Class<?>, Object> services = new ConcurrentHashMap<>();

    private NIMClient() {
    }

    /** With a LoginInfo the SDK signs that account in again by itself; a refused token ends in PWD_ERROR. */
    public static void init(Context context, LoginInfo info, SDKOptions options) {
        services.clear();
        NimLink.reset(context, options == null ? new SDKOptions() : options);
        if (info != null) {
            getService(AuthService.class).autoLogin(info);
        }
    }

    /** The service of that class (one per init). */
    public static <T> T getService(Class<T> clazz) {
        Object service = services.get(clazz);
        if (service == null) {
            try {
                Constructor<T> constructor = clazz.getDeclaredConstructor();
                constructor.setAccessible(true);
                service = constructor.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("no such NIM service: " + clazz.getName(), e);
            }
            Object earlier = services.putIfAbsent(clazz, service);
            if (earlier != null) {
                service = earlier;
            }
        }
        return clazz.cast(service);
    }

    public static StatusCode getStatus() {
        return NimLink.status();
    }

    /** Status bar notices on or off: the stand-in shows none, so there is nothing to switch. */
    public static void toggleNotification(boolean on) {
    }

    /** The texts of status bar notices: the stand-in shows none, so none are kept. */
    public static void updateStrings(NimStrings nimStrings) {
    }
}
