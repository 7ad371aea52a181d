/*
 * Stand-in for the marqueen library's MarqueeView (com.gongwen.marqueen), which Maven Central does
 * not serve. Written from the app's calls (setMarqueeFactory, startFlipping, stopFlipping): a
 * ViewFlipper that shows the factory's item views one after another, each sliding up into place
 * every 3 seconds.
 */
package com.gongwen.marqueen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewFlipper;

public class MarqueeView extends ViewFlipper {

    private static final int INTERVAL_MS = 3000;
    private static final int ANIMATION_MS = 500;

    private MarqueeFactory<? extends View, ?> factory;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(INTERVAL_MS);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIMATION_MS);
        return animation;
    }

    public void setMarqueeFactory(MarqueeFactory<? extends View, ?> factory) {
        if (this.factory != null && this.factory != factory) {
            this.factory.attachTo(null);
        }
        this.factory = factory;
        factory.attachTo(this);
        showItems(factory);
    }

    void showItems(MarqueeFactory<? extends View, ?> source) {
        if (source != factory) {
            return;
        }
        removeAllViews();
        for (View item : source.itemViews()) {
            if (item.getParent() instanceof ViewGroup) {
                ((ViewGroup) item.getParent()).removeView(item);
            }
            addView(item);
        }
    }
}
