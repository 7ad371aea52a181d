/*
 * Stand-in for SmartRefreshLayout's ClassicsHeader (com.scwang.smartrefresh.layout.header), which
 * Maven Central does not serve. Written from the app's calls: the static pull-down text a,
 * a(boolean) shows or hides the last-update line, b(Drawable) sets the arrow image, a(float) the
 * title text size in sp. The SmartRefreshLayout stand-in tells it each state.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.e;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassicsHeader extends LinearLayout implements e {

    /** The text shown while the header is being pulled; shared by every header made afterwards. */
    public static String a = "下拉可以刷新";

    private final ImageView arrow;
    private final TextView title;
    private final TextView lastTime;

    public ClassicsHeader(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        arrow = new ImageView(context);
        addView(arrow);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER_HORIZONTAL);
        texts.setPadding(pad, 0, 0, 0);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setText(a);
        lastTime = new TextView(context);
        lastTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        texts.addView(title);
        texts.addView(lastTime);
        addView(texts);
        stampLastTime();
    }

    /** Shows or hides the last-update line. */
    public void a(boolean shown) {
        lastTime.setVisibility(shown ? VISIBLE : GONE);
    }

    /** Sets the arrow image. */
    public void b(Drawable drawable) {
        arrow.setImageDrawable(drawable);
    }

    /** Sets the title text size, in sp. */
    public void a(float size) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    private void stampLastTime() {
        lastTime.setText("上次更新 " + new SimpleDateFormat("M-d HH:mm", Locale.CHINA).format(new Date()));
    }

    @Override
    public void onStateChanged(int state) {
        arrow.setRotation(state == SmartRefreshLayout.STATE_RELEASE_TO_ACT ? 180f : 0f);
        switch (state) {
            case SmartRefreshLayout.STATE_RELEASE_TO_ACT:
                title.setText("释放立即刷新");
                break;
            case SmartRefreshLayout.STATE_WORKING:
                title.setText("正在刷新...");
                break;
            case SmartRefreshLayout.STATE_FINISHED:
                title.setText("刷新完成");
                stampLastTime();
                break;
            default:
                title.setText(a);
                break;
        }
    }
}
