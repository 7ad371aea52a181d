/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * users' names and avatars. getUserInfo answers from what this client has heard (the service
 * sends the facts of the users that come up in its answers); fetchUserInfo asks the service.
 */
package com.netease.nimlib.sdk.uinfo;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimLink;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class UserService {

    private final Map<String, NimUserInfo> known = new ConcurrentHashMap<>();

    private UserService() {
    }

    /** The user's facts as last heard, or null. */
    public NimUserInfo getUserInfo(String account) {
        return account == null ? null : known.get(account);
    }

    /** The facts of the accounts that the service knows, in the order asked. */
    public InvocationFuture<List<NimUserInfo>> fetchUserInfo(final List<String> accounts) {
        return NimLink.async(() -> {
            remember(NimLink.call("user/get", "accids", String.join(",", accounts)).getJSONObject("users"));
            List<NimUserInfo> found = new ArrayList<>();
            for (String account : accounts) {
                NimUserInfo info = known.get(account);
                if (info != null) {
                    found.add(info);
                }
            }
            return found;
        });
    }

    /** The stand-in's own: {account: {name, avatar}} from an answer of the service. */
    public void remember(JSONObject users) {
        if (users == null) {
            return;
        }
        for (String account : users.keySet()) {
            JSONObject user = users.getJSONObject(account);
            known.put(account, new NimUserInfo(user.getString("name"), user.getString("avatar")));
        }
    }
}
