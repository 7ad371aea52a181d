/*
 * Title bar that inflates detail_title and sets its text from the Detail_Title attribute or
 * through setTvtitle.
 */
package cn.melvorio.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.melvorio.R;

public class DetailTitle extends FrameLayout {

    private TextView titleView;

    public DetailTitle(@NonNull Context context) {
        super(context);
        initView(context);
    }

    /**
     * Only this constructor reads attributes; a view built with just a context keeps the layout's
     * default text.
     */
    public DetailTitle(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Detail_Title);
        String title = typedArray.getString(0);
        typedArray.recycle();
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }

    private void initView(Context context) {
        // Full width and content height are set before inflation; params that a parent passes when
        // adding the view replace them.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(R.layout.detail_title, this, true);
        titleView = (TextView) findViewById(R.id.tv_title);
    }

    /**
     * 设置title
     */
    public void setTvtitle(String title) {
        // A null or empty title is ignored and the previous text stays, so this method cannot
        // clear the title.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        }
    }
}
