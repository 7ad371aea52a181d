// Stand-in for the Umeng share SDK's UMShareAPI: sign-in with QQ, WeChat and Sina. With no
// platform to ask, the profile is made from Java system properties, each defaulting to a value
// made from the platform's name ("weixin" below stands for the platform in lower case):
//   melvorio.umeng.uid      (default "weixin_uid")
//   melvorio.umeng.openid   (default "weixin_openid")
//   melvorio.umeng.name     (default "weixin_user")
//   melvorio.umeng.gender   (default "", the platform's "男"/"女" when set)
//   melvorio.umeng.iconurl  (default "")
// Listeners hear back on the main thread, as from the service.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_DELETE = 1;
    private static final int ACTION_GET_PROFILE = 2;

    private static UMShareAPI instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    /** Signs in with the platform and answers its user's profile to the listener. */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        final Map<String, String> profile = profileOf(platform);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                listener.onComplete(platform, ACTION_GET_PROFILE, profile);
            }
        });
    }

    /** Drops the app's authorisation with the platform; nothing is kept, so it is done at once. */
    public void deleteOauth(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                listener.onComplete(platform, ACTION_DELETE, null);
            }
        });
    }

    /** Results of a platform app's screens; no platform app is started, so there is none to read. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    /** Lets go of the screens that asked; nothing is held between calls. */
    public void release() {
    }

    private static Map<String, String> profileOf(SHARE_MEDIA platform) {
        String key = platform.name().toLowerCase(Locale.US);
        Map<String, String> profile = new HashMap<String, String>();
        profile.put("uid", System.getProperty("melvorio.umeng.uid", key + "_uid"));
        profile.put("openid", System.getProperty("melvorio.umeng.openid", key + "_openid"));
        profile.put("name", System.getProperty("melvorio.umeng.name", key + "_user"));
        profile.put("gender", System.getProperty("melvorio.umeng.gender", ""));
        profile.put("iconurl", System.getProperty("melvorio.umeng.iconurl", ""));
        return profile;
    }
}
