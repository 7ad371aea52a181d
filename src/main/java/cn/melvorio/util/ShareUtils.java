package cn.melvorio.util;

import android.app.Activity;

import cn.melvorio.base.BaseActivity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 分享业务类
 */
public class ShareUtils {

    /**
     * 三方授权
     *
     * @param context 上下文
     * @param media   类型
     */
    public static void authorize(BaseActivity context, SHARE_MEDIA media, UMAuthListener authListener) {
        // The platform profile, or the failure, is delivered to authListener and not returned.
        UMShareAPI.get(context).getPlatformInfo(context, media, authListener);
    }

    /**
     * Short Description: shareAction
     *
     * @param activity       上下文
     * @param shareMedia     分享类型
     * @param shareActionLis 监听
     * @return return ShareAction
     */
    public static ShareAction buildShareAction(Activity activity, SHARE_MEDIA shareMedia, UMShareListener shareActionLis) {
        // Only the platform and callback are set here; the caller adds the content before sharing.
        ShareAction shareAction = new ShareAction(activity);
        shareAction.setPlatform(shareMedia);
        shareAction.setCallback(shareActionLis);
        return shareAction;
    }
}
