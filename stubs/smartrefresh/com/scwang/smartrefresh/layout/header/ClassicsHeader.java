/*
 * Stand-in for SmartRefreshLayout's ClassicsHeader (com.scwang.smartrefresh.layout.header), which
 * Maven Central does not serve. Own code, written from the app's calls: the static text a shown
 * while pulling, a(boolean) shows or hides the line with the time of the last refresh, b(Drawable)
 * sets the image beside the text, a(float) the text size in sp. The SmartRefreshLayout stand-in
 * tells it each state.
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

    /** The text shown while the header is pulled; read by each header made after it is set. */
    public static String a = "往下拉可刷新";

    private final ImageView image;
    private final TextView title;
    private final TextView time;

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        image = new ImageView(context);
        addView(image);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        texts.setGravity(Gravity.CENTER);
        texts.setPadding(pad, 0, 0, 0);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setText(a);
        time = new TextView(context);
        time.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        texts.addView(title);
        texts.addView(time);
        addView(texts);
        markTime();
    }

    /** Shows or hides the line with the time of the last refresh. */
    public void a(boolean shown) {
        time.setVisibility(shown ? VISIBLE : GONE);
    }

    /** Sets the image beside the text. */
    public void b(Drawable drawable) {
        image.setImageDrawable(drawable);
    }

    /** Sets the text size, in sp. */
    public void a(float size) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    private void markTime() {
        time.setText("更新于 " + new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date()));
    }

    @Override
    public void onStateChanged(int state) {
        if (state == SmartRefreshLayout.STATE_RELEASE_TO_ACT) {
            title.setText("松手开始刷新");
        } else if (state == SmartRefreshLayout.STATE_WORKING) {
            title.setText("刷新中，请稍候");
        } else if (state == SmartRefreshLayout.STATE_FINISHED) {
            title.setText("已经刷新");
            markTime();
        } else {
            title.setText(a);
        }
    }
}
