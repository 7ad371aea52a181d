/*
 * Stand-in for SmartRefreshLayout's ClassicsFooter (com.scwang.smartrefresh.layout.footer), which
 * Maven Central does not serve. Own code, written from the app's calls: a(float) sets the text
 * size in sp, b(int) the image beside the text (a drawable resource). The SmartRefreshLayout
 * stand-in tells it each state.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.d_2;

public class ClassicsFooter extends LinearLayout implements d_2 {

    private static final String PULL_TEXT = "往上拉载入下一页";

    private final ImageView image;
    private final TextView title;

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        image = new ImageView(context);
        addView(image);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        title.setPadding(pad, 0, 0, 0);
        title.setText(PULL_TEXT);
        addView(title);
    }

    /** Sets the text size, in sp. */
    public void a(float size) {
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** Sets the image beside the text. */
    public void b(int resId) {
        image.setImageResource(resId);
    }

    @Override
    public void onStateChanged(int state) {
        if (state == SmartRefreshLayout.STATE_RELEASE_TO_ACT) {
            title.setText("松手载入下一页");
        } else if (state == SmartRefreshLayout.STATE_WORKING) {
            title.setText("下一页载入中");
        } else if (state == SmartRefreshLayout.STATE_FINISHED) {
            title.setText("已经载入");
        } else {
            title.setText(PULL_TEXT);
        }
    }
}
