package cn.melvorio.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

import cn.melvorio.R;

/**
 * The app's pull-to-refresh container: a SwipeRefreshLayout whose spinner takes the app's primary
 * color.
 */
public class MySwipRefreshLayout extends SwipeRefreshLayout {

    public MySwipRefreshLayout(Context context) {
        this(context, null);
    }

    public MySwipRefreshLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setColorSchemeResources(R.color.colorPrimary);
    }
}
