package cn.melvorio.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import cn.melvorio.R;

/**
 * One cell of PawView: shows the masked character typed into it, with a divider on its right
 * unless it is the last cell. A change listener hears every change of the cell's text.
 */
public class NumberInput extends TextView {
    private ChangeListener changeListener;
    private boolean last = false;
    private Paint dividerPaint;

    public NumberInput(Context context) {
        this(context, null);
    }

    public NumberInput(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberInput(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        setTextColor(getResources().getColor(R.color.text_black));
        dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dividerPaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        dividerPaint.setColor(getResources().getColor(R.color.divider_color));
    }

    /**
     * Marks the row's last cell, which draws no divider after it.
     */
    public void setAsLast() {
        last = true;
        invalidate();
    }

    public void setChangeListener(ChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public void setTextInfo(String text) {
        setText(text);
        if (changeListener != null) {
            changeListener.onChange();
        }
    }

    /**
     * The selected state darkens the divider, so the whole row reads as the active one.
     */
    public void setSelectedState(boolean selected) {
        setSelected(selected);
        dividerPaint.setColor(getResources().getColor(selected ? R.color.text_sub_color : R.color.divider_color));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!last) {
            float x = getWidth() - dividerPaint.getStrokeWidth() / 2;
            canvas.drawLine(x, 0, x, getHeight(), dividerPaint);
        }
    }

    public interface ChangeListener {
        void onChange();
    }
}
