/*
 * Base for the whiteboard shapes. It keeps the start point, the latest point and a per-shape
 * anti-aliased Paint that subclasses draw with.
 */
package cn.melvorio.netease.doodle.shape;

import android.graphics.Canvas;
import android.graphics.Paint;

/**
 * 白板上的一个图形: 以起点、颜色和粗细创建, update 给出手指的新位置。
 */
public abstract class Shape {
    protected float startX;
    protected float startY;
    protected float endX;
    protected float endY;
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    protected Shape(float x, float y, int color, int size) {
        // Start and end both begin at the touch point, so a shape drawn before any update has zero
        // extent.
        startX = endX = x;
        startY = endY = y;
        paint.setColor(color);
        paint.setStrokeWidth(size);
        // Defaults to a round-capped stroke. Filled shapes switch the style in their own
        // constructors, after this runs.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    public void update(float x, float y) {
        endX = x;
        endY = y;
    }

    /**
     * 第一次画到画布之前调用; 需要按画布调整的图形在这里做。
     */
    public void prepare(Canvas canvas) {
    }

    public abstract void draw(Canvas canvas);
}
