/*
 * Draws an oval inside the rectangle spanned by the start point and the latest point. Using min
 * and max keeps the rectangle valid when dragging up or left; for example, start 10,10 and end
 * 4,20 give 4,10 to 10,20.
 */
package cn.melvorio.netease.doodle.shape;

import android.graphics.Canvas;
import android.graphics.RectF;

/**
 * 椭圆: 画在起点和手指当前位置围成的矩形里。
 */
public class CircleShape extends Shape {

    public CircleShape(float x, float y, int color, int size) {
        super(x, y, color, size);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawOval(new RectF(Math.min(startX, endX), Math.min(startY, endY), Math.max(startX, endX), Math.max(startY, endY)), paint);
    }
}
