/*
 * Stand-in for the NetEase IM (NIM) SDK, which is not served and whose service can't be reached:
 * a video render view, a renderer: a plain View that shows a solid placeholder colour.
 */
package com.netease.nimlib.sdk.avchat.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVChatSurfaceViewRenderer extends View {

    /** The placeholder shown where video would be. */
    public static final int PLACEHOLDER_COLOR = 0xFF37474F;

    public AVChatSurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(PLACEHOLDER_COLOR);
    }
}
