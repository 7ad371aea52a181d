package cn.melvorio.netease.doodle;

/**
 * 白板图形的种类; getValue 是 DoodleEvent 里传的 shapeType。文字是 4, 图片是 9 (与图片事件的 type 相同)。
 */
public enum ShapeType {
    Point(0), Path(1), Rect(2), Circle(3), Text(4), Line(5), Image(9);

    private final int value;

    ShapeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
