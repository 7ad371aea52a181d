/*
 * Freehand stroke kept in an Android Path that grows with every update.
 */
package cn.melvorio.netease.doodle.shape;

import android.graphics.Canvas;
import android.graphics.Path;

/**
 * 自由画笔: 经过的每个点连成一条平滑的线。
 */
public class PathShape extends Shape {
    private final Path path = new Path();

    public PathShape(float x, float y, int color, int size) {
        super(x, y, color, size);
        path.moveTo(x, y);
        // 只有一个点时也要画出一个点
        path.lineTo(x, y);
    }

    @Override
    public void update(float x, float y) {
        // Curves to the midpoint between the previous point and the new one, using the previous
        // point as the control point, which rounds the corners. The drawn path therefore ends at
        // the midpoint before the latest point.
        path.quadTo(endX, endY, (x + endX) / 2, (y + endY) / 2);
        // Must run after quadTo, because quadTo reads the previous endX and endY.
        super.update(x, y);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawPath(path, paint);
    }
}
