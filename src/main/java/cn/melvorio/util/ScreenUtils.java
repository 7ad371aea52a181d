/*
 * Caches display metrics in static fields that initScreen fills. density starts at 0, so dp2px
 * returns 0 for every input until initScreen has run.
 */
package cn.melvorio.util;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸: 启动时由 initScreen 读取，之后各页面按屏幕宽高和密度计算尺寸
 */
public class ScreenUtils {

    public static int screenWidth;
    public static int screenHeight;
    public static float density;

    public static void initScreen(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        density = metrics.density;
    }

    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds to the nearest pixel. 3dp at density 1.5 is 4.5, plus
        // 0.5 gives 5.
        return (int) (dp * density + 0.5f);
    }
}
