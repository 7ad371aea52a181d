/*
 * Mutable pen settings and shape list for one drawer, held in public fields whose setters only
 * assign.
 */
package cn.melvorio.netease.doodle;

import cn.melvorio.netease.doodle.shape.Shape;

import java.util.ArrayList;
import java.util.List;

/**
 * 一个人的画笔: 颜色、粗细、图形种类, 正在画的图形和已画完的图形。
 */
public class PaintState {
    /**
     * Defaults are opaque black, width 1 and the freehand path shape.
     */
    public int color = 0xFF000000;
    public int size = 1;
    public int shapeType = ShapeType.Path.getValue();
    public Shape currentShape;
    public List<Shape> shapes = new ArrayList<>();

    public void setColor(int color) {
        this.color = color;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setShapeType(int shapeType) {
        this.shapeType = shapeType;
    }

    /**
     * 橡皮擦: 用背景色画 type 种类的图形。
     */
    public void setEraseType(int clearColor, int type) {
        // Overwrites the colour and shape type but not the size, so the eraser keeps the current
        // width. A later setColor is needed to leave erase mode.
        this.color = clearColor;
        this.shapeType = type;
    }
}
