package cn.melvorio.customview;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * The ViewPager that the tabbed order and course screens place in their layouts; it pages like a
 * plain ViewPager, since none of them turns swiping off.
 */
public class MyViewPager extends ViewPager {

    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
