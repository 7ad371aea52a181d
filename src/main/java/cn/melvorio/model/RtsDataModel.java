/*
 * Describes one drawing event record: a tool code, an operator code, a brush color string and
 * thickness, an x/y point and a free-form JSON string. The object is Serializable, so all fields
 * travel together when it is serialized. The Tool and Operator interfaces list the numeric codes.
 * isSync, isPaint and isSyncRequest compare the fields against the literals 7, 1 and 8, which
 * equal Operator.SYNC, Tool.Pen and Operator.SYNC_REQUEST.
 */
package cn.melvorio.model;

import java.io.Serializable;

public class RtsDataModel implements Serializable {
    private String uuid;
    /**
     * Defaults to 0, which is Tool.Pointer.
     */
    private int ToolType;
    private String BrushCorlor;
    private int BrushThickness;
    /**
     * Defaults to 0, which is Operator.DrawStart, so a new object reads as a draw start until its
     * operator type is set.
     */
    private int OperatorType = 0;
    private double XPoint;
    private double YPoint;
    private String JsonExtension;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getToolType() {
        return ToolType;
    }

    public void setToolType(int toolType) {
        ToolType = toolType;
    }

    public String getBrushCorlor() {
        return BrushCorlor;
    }

    public void setBrushCorlor(String brushCorlor) {
        BrushCorlor = brushCorlor;
    }

    public int getBrushThickness() {
        return BrushThickness;
    }

    public void setBrushThickness(int brushThickness) {
        BrushThickness = brushThickness;
    }

    public int getOperatorType() {
        return OperatorType;
    }

    public void setOperatorType(int operatorType) {
        OperatorType = operatorType;
    }

    public double getXPoint() {
        return XPoint;
    }

    public void setXPoint(double x) {
        this.XPoint = x;
    }

    public double getYPoint() {
        return YPoint;
    }

    public void setYPoint(double y) {
        this.YPoint = y;
    }

    public String getJsonExtension() {
        return JsonExtension;
    }

    public void setJsonExtension(String jsonExtension) {
        JsonExtension = jsonExtension;
    }

    /**
     * 7 is the same value as Operator.SYNC; if one changes, the other must change with it.
     */
    public boolean isSync() {
        return this.OperatorType == 7;
    }

    /**
     * 1 is the same value as Tool.Pen.
     */
    public boolean isPaint() {
        return this.ToolType == 1;
    }

    /**
     * 8 is the same value as Operator.SYNC_REQUEST.
     */
    public boolean isSyncRequest(){return this.OperatorType==8;}

    /**
     * The codes are bytes but are stored in the int field ToolType. Tool.Close and Operator.SYNC
     * are both 7, so a code only has meaning together with the field it is compared against.
     */
    public interface Tool {
        byte Pointer = 0;
        byte Pen = 1;
        byte Rectangle = 2;
        byte Ellipse = 3;
        byte TextArea = 4;
        byte ArrowLine = 5;
        byte Undo = 6;
        byte Close = 7;
        byte ScreenShot = 8;
    }

    /**
     * Operator codes are compared against OperatorType, never against ToolType.
     */
    public interface Operator {
        byte DrawStart = 0;
        byte DrawMove = 1;
        byte DrawEnd = 2;
        byte Create = 3;
        byte Delete = 4;
        byte ContentChanged = 5;
        byte Pointer = 6;
        byte SYNC = 7;
        byte SYNC_REQUEST = 8;
    }
}
