// Stand-in for the Umeng share SDK's SHARE_MEDIA: the platforms the app shares to and signs in
// with. Passed between screens as a Serializable extra.
package com.umeng.socialize.bean;

import com.umeng.socialize.shareboard.SnsPlatform;

import java.util.Locale;

public enum SHARE_MEDIA {
    QQ, WEIXIN, SINA, QZONE, WEIXIN_CIRCLE, WEIXIN_FAVORITE;

    /**
     * The share-menu entry of this platform: its label and icon are resource names
     * ("umeng_socialize_text_" / "umeng_socialize_" + the platform's name in lower case), read with
     * ResContainer from the app's resources.
     */
    public SnsPlatform toSnsPlatform() {
        String key = name().toLowerCase(Locale.US);
        SnsPlatform platform = new SnsPlatform();
        platform.mShowWord = "umeng_socialize_text_" + key;
        platform.mIcon = "umeng_socialize_" + key;
        return platform;
    }
}
