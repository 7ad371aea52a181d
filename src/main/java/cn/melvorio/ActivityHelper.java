/*
 * Shrinks the first child of the activity's content frame to the visible area while the soft
 * keyboard is open, and restores it to full height when the keyboard closes. setup registers a
 * global-layout listener, so every layout pass calls resize. resize compares the visible frame's
 * bottom edge with the value seen on the last pass. It only changes the layout params when that
 * edge has moved.
 */
package cn.melvorio;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * 透明状态栏下 adjustResize 不起作用: 软键盘弹出时把页面内容的高度缩到可见区域，收起时还原，
 * 网页里的输入框才不会被键盘挡住
 */
public class ActivityHelper {

    private final View content;
    private int usableHeightPrevious;

    private ActivityHelper(Activity activity) {
        FrameLayout frame = (FrameLayout) activity.findViewById(android.R.id.content);
        content = frame.getChildAt(0);
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                resize();
            }
        });
    }

    public static void setup(Activity activity) {
        new ActivityHelper(activity);
    }

    private void resize() {
        Rect r = new Rect();
        content.getWindowVisibleDisplayFrame(r);
        int usableHeightNow = r.bottom;
        // usableHeightPrevious starts at 0, so the first layout pass always runs this block.
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = content.getRootView().getHeight();
            int keyboardHeight = usableHeightSansKeyboard - usableHeightNow;
            ViewGroup.LayoutParams params = content.getLayoutParams();
            // The keyboard counts as open only when it covers over a quarter of the root height.
            // With a root of 2000 and a visible bottom of 1200, the gap of 800 is above 500, so
            // the content height becomes 1200. With a visible bottom of 1900, the 100-pixel gap is
            // only a navigation bar, so the content goes back to MATCH_PARENT.
            if (keyboardHeight > usableHeightSansKeyboard / 4) {
                params.height = usableHeightSansKeyboard - keyboardHeight;
            } else {
                params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            content.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
