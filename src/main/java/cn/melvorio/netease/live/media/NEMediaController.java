/*
 * Keeps only a showing flag and reports changes to two optional listeners; it has no view of its
 * own. toggle and hide are package-private and are called by NEVideoView on touch and on player
 * release.
 */
package cn.melvorio.netease.live.media;

import android.content.Context;

/**
 * 播放控制条: 点画面时显示或隐藏, 显示和隐藏时通知监听者 (播放页据此显示或隐藏它的工具栏)。
 */
public class NEMediaController {
    private final Context context;
    private final int style;
    private OnShowListener showListener;
    private OnHideListener hideListener;
    private boolean showing;

    public interface OnShowListener {
        void onShown();
    }

    public interface OnHideListener {
        void onHidden();
    }

    public NEMediaController(Context context, int style) {
        this.context = context;
        this.style = style;
    }

    public void setOnShownListener(OnShowListener listener) {
        this.showListener = listener;
    }

    public void setOnHiddenListener(OnHideListener listener) {
        this.hideListener = listener;
    }

    void toggle() {
        if (showing) {
            // Goes through hide rather than clearing the flag directly, so the hidden listener
            // fires.
            hide();
        } else {
            showing = true;
            if (showListener != null) {
                showListener.onShown();
            }
        }
    }

    void hide() {
        // Calling hide while already hidden does nothing, so the hidden listener fires only once
        // per show.
        if (showing) {
            showing = false;
            if (hideListener != null) {
                hideListener.onHidden();
            }
        }
    }

    public void destroy() {
        // Clears the flag without calling onHidden, so the listeners are not told of this last
        // hide.
        showListener = null;
        hideListener = null;
        showing = false;
    }
}
