/*
 * Stand-in for SmartRefreshLayout's ClassicsFooter (com.scwang.smartrefresh.layout.footer), which
 * Maven Central does not serve. Written from the app's calls: a(float) sets the text size in sp,
 * b(int) the image beside the text (a drawable resource). The SmartRefreshLayout stand-in tells it
 * each state.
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

    private final ImageView image;
    private final TextView title;

    public ClassicsFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        setPadding(0, pad, 0, pad);
        image = new ImageView(context);
        addView(image);
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setPadding(pad, 0, 0, 0);
        title.setText("上拉加载更多");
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
        switch (state) {
            case SmartRefreshLayout.STATE_RELEASE_TO_ACT:
                title.setText("释放立即加载");
                break;
            case SmartRefreshLayout.STATE_WORKING:
                title.setText("正在加载...");
                break;
            case SmartRefreshLayout.STATE_FINISHED:
                title.setText("加载完成");
                break;
            default:
                title.setText("上拉加载更多");
                break;
        }
    }
}
