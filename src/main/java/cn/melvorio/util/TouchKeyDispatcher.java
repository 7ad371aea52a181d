package cn.melvorio.util;

import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

/**
 * 事件分发器：AGLinearLayout 在正常分发之前先把触摸和按键事件交给这里，返回 true 表示事件已被消费。
 * Nothing in the app installs a handler of its own, so every event goes on to the normal dispatch.
 */
public class TouchKeyDispatcher {

    public static boolean intercept(MotionEvent event, View view) {
        return false;
    }

    public static boolean intercept(KeyEvent event, View view) {
        return false;
    }
}
