/*
 * Filled dot at the latest point whose radius is half the stroke width, so size 8 gives a dot 8
 * pixels across. The start point is not used.
 */
package cn.melvorio.netease.doodle.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 一个点, 跟着手指移动, 直径是画笔粗细。
 */
public class PointShape extends Shape {

    public PointShape(float x, float y, int color, int size) {
        super(x, y, color, size);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawCircle(endX, endY, paint.getStrokeWidth() / 2, paint);
    }
}
