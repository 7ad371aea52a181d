/*
 * Row of page indicator dots. Each dot is an ImageView centered in its own RelativeLayout of
 * dotSize square; dots holds the ImageViews, and showing or hiding a dot toggles both it and its
 * container. createDots builds the row with the first dot selected, and showDots shows the first
 * N, adding hidden dots when N exceeds the row. selectDot and swapDots move the selected drawable.
 */
package cn.melvorio.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.melvorio.R;
import cn.melvorio.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class EmoticonsIndicatorView extends LinearLayout {
    private Context context;
    private Drawable selectedDot;
    private Drawable normalDot;
    private List<ImageView> dots;
    /**
     * Starts at 12 and is replaced in init by ScreenUtils.dp2px(12), the side length of each dot
     * container.
     */
    private int dotSize = 12;

    public EmoticonsIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public EmoticonsIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        this(context, null);
    }

    public EmoticonsIndicatorView(Context context) {
        this(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        this.context = context;
        dotSize = ScreenUtils.dp2px(dotSize);
        selectedDot = context.getResources().getDrawable(R.drawable.idot_indica);
        normalDot = context.getResources().getDrawable(R.drawable.idot_indica_n);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    public void createDots(int dotCount) {
        dots = new ArrayList<ImageView>();
        for (int i = 0; i < dotCount; i++) {

            RelativeLayout relativeLayout = new RelativeLayout(context);

            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize, dotSize);
            RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rp.addRule(RelativeLayout.CENTER_IN_PARENT);

            ImageView iv = new ImageView(context);
            if (i == 0) {
                iv.setImageDrawable(selectedDot);
                relativeLayout.addView(iv, rp);
            } else {
                iv.setImageDrawable(normalDot);
                relativeLayout.addView(iv, rp);
            }
            this.addView(relativeLayout, lp);
            dots.add(iv);
        }
    }

    public void showDots(int pageCount) {
        // Nothing happens before createDots has run.
        if (dots != null) {
            for (int i = 0; i < dots.size(); i++) {
                // With 5 dots, showDots(3) shows dots 0 to 2 and hides dots 3 and 4.
                if (i >= pageCount) {
                    dots.get(i).setVisibility(View.GONE);
                    ((View) dots.get(i).getParent()).setVisibility(View.GONE);
                } else {
                    dots.get(i).setVisibility(View.VISIBLE);
                    ((View) dots.get(i).getParent()).setVisibility(View.VISIBLE);
                }
            }
            // New dots are added hidden, so showDots(7) on 5 dots shows all 5 and appends 2 hidden
            // ones. EmojiPanel then calls showDots again with the current group's count.
            if (pageCount > dots.size()) {
                int add = pageCount - dots.size();
                for (int i = 0; i < add; i++) {
                    RelativeLayout relativeLayout = new RelativeLayout(context);
                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dotSize, dotSize);
                    RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    rp.addRule(RelativeLayout.CENTER_IN_PARENT);

                    ImageView iv = new ImageView(context);
                    iv.setImageDrawable(normalDot);
                    relativeLayout.addView(iv, rp);
                    relativeLayout.setVisibility(View.GONE);
                    iv.setVisibility(View.GONE);

                    this.addView(relativeLayout, lp);
                    dots.add(iv);
                }
            }
        }
    }

    /**
     * The drawables are dropped on detach and reloaded on attach. Dots already drawn keep theirs,
     * but a selectDot or swapDots call while detached sets a null drawable and blanks those dots.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (selectedDot != null) {
            selectedDot = null;
        }
        if (normalDot != null) {
            normalDot = null;
        }
    }

    /**
     * A reload happens only after a detach, since init loads both drawables at construction.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (selectedDot == null) {
            selectedDot = context.getResources().getDrawable(R.drawable.idot_indica);
        }
        if (normalDot == null) {
            normalDot = context.getResources().getDrawable(R.drawable.idot_indica_n);
        }
    }

    /**
     * 选中某个点
     */
    public void selectDot(int index) {
        // Requires createDots to have run and index to be below the dot count; every dot is reset
        // before one is selected.
        for (ImageView dot : dots)
            dot.setImageDrawable(normalDot);
        dots.get(index).setImageDrawable(selectedDot);
    }

    /**
     * 取消第一个点的选中并选中第二个点
     */
    public void swapDots(int postionFrom, int postionTo) {
        // Touches only these two dots, so it assumes the from dot was the selected one; both
        // indexes must be below the dot count.
        ImageView from = dots.get(postionFrom);
        ImageView to = dots.get(postionTo);
        from.setImageDrawable(normalDot);
        to.setImageDrawable(selectedDot);
    }
}
