// Stand-in for the image picker library's status-bar helper (obfuscated name com.lzy.imagepicker.d.c_2).
// alpha is how dark a black veil over the bar is, 0 (none) to 255 (black).
package com.lzy.imagepicker.d;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

public final class c_2 {

    private c_2() {
    }

    /** Colours the status bar with color under the veil. */
    public static void a(Activity activity, int color, int alpha) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(veiled(color, alpha));
    }

    /** Same for an activity whose content is a DrawerLayout, which draws the bar's background itself. */
    public static void a(Activity activity, DrawerLayout drawerLayout, int color, int alpha) {
        a(activity, color, alpha);
        drawerLayout.setStatusBarBackgroundColor(veiled(color, alpha));
    }

    /** Lets the content run under a see-through status bar; needOffsetView (if any) moves down below the bar. */
    public static void a(Activity activity, int alpha, View needOffsetView) {
        seeThrough(activity, alpha, needOffsetView);
    }

    /** The same as a(Activity, int, View): the app's calls don't tell the library's two names apart. */
    public static void b(Activity activity, int alpha, View needOffsetView) {
        seeThrough(activity, alpha, needOffsetView);
    }

    private static void seeThrough(Activity activity, int alpha, View needOffsetView) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.argb(alpha, 0, 0, 0));
        if (needOffsetView != null && needOffsetView.getTag(android.R.id.statusBarBackground) == null) {
            ViewGroup.LayoutParams params = needOffsetView.getLayoutParams();
            if (params instanceof ViewGroup.MarginLayoutParams) {
                ((ViewGroup.MarginLayoutParams) params).topMargin += statusBarHeight(activity);
                needOffsetView.setLayoutParams(params);
            }
            // Moved once, however often this runs.
            needOffsetView.setTag(android.R.id.statusBarBackground, Boolean.TRUE);
        }
    }

    private static int veiled(int color, int alpha) {
        float keep = 1 - alpha / 255f;
        int red = (int) (Color.red(color) * keep + 0.5);
        int green = (int) (Color.green(color) * keep + 0.5);
        int blue = (int) (Color.blue(color) * keep + 0.5);
        return Color.rgb(red, green, blue);
    }

    private static int statusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }
}
