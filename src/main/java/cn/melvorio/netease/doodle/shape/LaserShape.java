/*
 * Draws twice with the shared paint: a stroked ring at a third of the alpha, then a filled dot at
 * full alpha.
 */
package cn.melvorio.netease.doodle.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 激光笔: 手指当前位置的一个实心圆点, 外面一圈粗细为画笔粗细的光晕。
 */
public class LaserShape extends Shape {
    private final float radius;

    public LaserShape(float x, float y, int color, int size, float radius) {
        super(x, y, color, size);
        this.radius = radius;
    }

    @Override
    public void draw(Canvas canvas) {
        int alpha = paint.getAlpha();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAlpha(alpha / 3);
        // Adding half the stroke width puts the ring's inner edge at the radius. With radius 10
        // and width 6, the ring spans 10 to 16; an alpha of 255 gives 85.
        canvas.drawCircle(endX, endY, radius + paint.getStrokeWidth() / 2, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setAlpha(alpha);
        canvas.drawCircle(endX, endY, radius, paint);
    }
}
