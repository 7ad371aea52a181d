/*
 * Straight segment from the first touch to the latest update, stroked with the round caps set up
 * in Shape.
 */
package cn.melvorio.netease.doodle.shape;

import android.graphics.Canvas;

/**
 * 直线: 从起点到手指当前位置。
 */
public class LineShape extends Shape {

    public LineShape(float x, float y, int color, int size) {
        super(x, y, color, size);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawLine(startX, startY, endX, endY, paint);
    }
}
