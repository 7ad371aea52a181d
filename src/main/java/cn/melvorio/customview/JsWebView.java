/*
 * Extends the bridged web view only to report scrolling: each scroll change is passed on to one
 * listener as the step since the last change, new minus old position on each axis.
 */
package cn.melvorio.customview;

import android.content.Context;
import android.util.AttributeSet;

import wendu.dsbridge.DWebView;

/**
 * 网页容器: 带 JS 桥的 X5 网页，滚动时把每次的位移告诉监听者（标题栏随滚动渐显）
 */
public class JsWebView extends DWebView {

    private OnScrolledListener onScrolledListener;

    public JsWebView(Context context) {
        super(context);
    }

    public JsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangeListener(OnScrolledListener listener) {
        this.onScrolledListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrolledListener != null) {
            // Example: scrolling from top 120 to 150 reports dy = 30; scrolling back up gives a
            // negative dy.
            onScrolledListener.onScrolled(l - oldl, t - oldt);
        }
    }

    public interface OnScrolledListener {
        void onScrolled(int dx, int dy);
    }
}
