/*
 * Singleton map from an integer shape type to a Shape subclass. Registering the same type again
 * replaces the earlier class.
 */
package cn.melvorio.netease.doodle;

import cn.melvorio.netease.doodle.shape.Shape;

import java.util.HashMap;
import java.util.Map;

/**
 * 白板图形种类 (ShapeType 的值) 与图形类的对应。
 */
public class DoodleShapeRegistry {
    private static final DoodleShapeRegistry instance = new DoodleShapeRegistry();
    private final Map<Integer, Class<? extends Shape>> shapes = new HashMap<>();

    public static DoodleShapeRegistry getInstance() {
        return instance;
    }

    public void register(int shapeType, Class<? extends Shape> shapeClass) {
        shapes.put(shapeType, shapeClass);
    }
}
