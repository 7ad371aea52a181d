/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * sign-in. login succeeds only when the backend knows the account with that IM token; the
 * account is then polled for what the service holds for it.
 */
package com.netease.nimlib.sdk.auth;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.InvocationFuture;
import com.netease.nimlib.sdk.NimFuture;
import com.netease.nimlib.sdk.NimLink;
import com.netease.nimlib.sdk.ResponseCode;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.uinfo.UserService;
import com.netease.nimlib.sdk.NIMClient;

public class AuthService {

    private AuthService() {
    }

    public AbortableFuture<LoginInfo> login(final LoginInfo info) {
        return signIn(info, StatusCode.UNLOGIN);
    }

    /** NIMClient.init with a stored LoginInfo: a refused token ends in PWD_ERROR. */
    public void autoLogin(LoginInfo info) {
        signIn(info, StatusCode.PWD_ERROR);
    }

    private NimFuture<LoginInfo> signIn(final LoginInfo info, final StatusCode refused) {
        if (info == null || info.getAccount() == null || info.getToken() == null) {
            return NimLink.failed(ResponseCode.RES_EPARAM);
        }
        NimLink.loggingIn();
        return NimLink.async(() -> {
            try {
                NIMClient.getService(UserService.class).remember(
                        NimLink.callAs(info.getAccount(), info.getToken(), "login").getJSONObject("users"));
            } catch (NimLink.Failure e) {
                NimLink.setStatus(refused);
                throw e;
            } catch (java.io.IOException e) {
                NimLink.setStatus(StatusCode.NET_BROKEN);
                throw e;
            }
            NimLink.signedIn(info.getAccount(), info.getToken());
            return info;
        });
    }

    public void logout() {
        NimLink.signedOut();
    }

    /** The stand-in reports no other devices, so there is none to sign out. */
    public InvocationFuture<Void> kickOtherClient(OnlineClient client) {
        return NimLink.failed(ResponseCode.RES_ENONEXIST);
    }
}
