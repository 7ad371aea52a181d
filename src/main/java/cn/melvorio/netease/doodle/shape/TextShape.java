/*
 * Draws the string with its baseline starting at the latest point. Null text becomes empty, so
 * drawText is never handed null.
 */
package cn.melvorio.netease.doodle.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 文字: 画在手指当前位置, 字号是画笔粗细。
 */
public class TextShape extends Shape {
    private final String text;

    public TextShape(String text, float x, float y, int color, int size) {
        super(x, y, color, size);
        this.text = text == null ? "" : text;
        paint.setStyle(Paint.Style.FILL);
        // The size serves as both the stroke width and the text size in pixels.
        paint.setTextSize(size);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawText(text, endX, endY, paint);
    }
}
