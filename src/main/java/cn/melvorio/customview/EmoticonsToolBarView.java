/*
 * Builds a horizontally scrolling row of icon buttons, one per EmojiData group added, inside a
 * single LinearLayout child. Clicks report the button's group to the listener. setToolBtnSelect
 * marks one button by index and scrolls until that button is fully shown. The buttons list keeps
 * the same order as the container's children, so indexes follow the order of addItem calls.
 */
package cn.melvorio.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.melvorio.R;
import cn.melvorio.entity.EmojiData;
import cn.melvorio.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:表情面板底部的分组工具条，每组一个图标按钮，当前组的按钮高亮
 */
public class EmoticonsToolBarView extends HorizontalScrollView {
    private LinearLayout container;
    private List<View> buttons = new ArrayList<>();
    private ToolBarItemListener listener;

    public EmoticonsToolBarView(Context context) {
        this(context, null);
    }

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        // Wrap-content width lets the row grow past the screen so the scroll view can scroll it.
        addView(container, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 添加一个分组按钮，图标为该组的 titleicon
     */
    public void addItem(final EmojiData data) {
        ImageView button = new ImageView(getContext());
        int padding = ScreenUtils.dp2px(8);
        button.setPadding(padding, padding, padding, padding);
        button.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // A titleicon of 0 names no resource, so the button is left without an image rather than
        // loading id 0.
        if (data.getTitleicon() != 0) {
            button.setImageResource(data.getTitleicon());
        }
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after the buttons were added
                // still gets their clicks.
                if (listener != null) {
                    listener.onItemClick(data);
                }
            }
        });
        container.addView(button, new LinearLayout.LayoutParams(ScreenUtils.dp2px(50), LinearLayout.LayoutParams.MATCH_PARENT));
        buttons.add(button);
    }

    /**
     * 高亮第 position 个按钮并让它滚动到可见处；超出范围的位置不做处理
     */
    public void setToolBtnSelect(int position) {
        if (position < 0 || position >= buttons.size()) return;
        for (int i = 0; i < buttons.size(); i++) {
            buttons.get(i).setBackgroundColor(getResources().getColor(i == position ? R.color.divider_color : R.color.transparent));
        }
        final View selected = buttons.get(position);
        // Posted so the button's left and right are read after layout; a button just added may not
        // have a position yet.
        post(new Runnable() {
            @Override
            public void run() {
                int left = selected.getLeft();
                int right = selected.getRight();
                // Example: a button spanning 500 to 650 px in a 400 px wide view scrolled to 0
                // takes the second branch and scrolls to 250, so its right edge meets the view's
                // right edge.
                if (left < getScrollX()) {
                    smoothScrollTo(left, 0);
                } else if (right > getScrollX() + getWidth()) {
                    smoothScrollTo(right - getWidth(), 0);
                }
            }
        });
    }

    public void setOnToolBarItemClickListener(ToolBarItemListener listener) {
        this.listener = listener;
    }

    public interface ToolBarItemListener {
        void onItemClick(EmojiData data);
    }
}
