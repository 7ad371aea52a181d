/*
 * LinearLayout that passes each touch and key event to TouchKeyDispatcher.intercept before its
 * normal dispatch. When intercept returns true, the event counts as handled and neither the layout
 * nor its children see it.
 */
package cn.melvorio.customview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.LinearLayout;

import cn.melvorio.util.TouchKeyDispatcher;

/**
 * 事件先交给分发器处理，未被消费时再交给父类
 */
public class AGLinearLayout extends LinearLayout {
    public AGLinearLayout(Context context) {
        super(context);
    }

    public AGLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AGLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean dispatchTouchEvent(@NonNull MotionEvent ev) {
        if (TouchKeyDispatcher.intercept(ev,this)) return true;
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean dispatchKeyEvent(@NonNull KeyEvent event) {
        // Key events follow the same rule: a true result from the dispatcher keeps the key from
        // reaching the view hierarchy.
        if (TouchKeyDispatcher.intercept(event, this)) return true;
        return super.dispatchKeyEvent(event);
    }
}
