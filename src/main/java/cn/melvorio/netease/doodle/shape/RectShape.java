/*
 * Axis-aligned rectangle outline. min and max order the corners, so start 50,50 with end 10,30
 * draws from 10,30 to 50,50.
 */
package cn.melvorio.netease.doodle.shape;

import android.graphics.Canvas;

/**
 * 矩形: 起点和手指当前位置是两个对角。
 */
public class RectShape extends Shape {

    public RectShape(float x, float y, int color, int size) {
        super(x, y, color, size);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(Math.min(startX, endX), Math.min(startY, endY), Math.max(startX, endX), Math.max(startY, endY), paint);
    }
}
