/*
 * One whiteboard event and its text encoding. The make and with methods overwrite this object's
 * step and related fields and return the same object for chaining, while makeSyncClear and
 * syncCopy build new objects. encode writes eighteen fields in a fixed order and parse reads them
 * back by position, so the two must change together. pack joins encoded events, each followed by a
 * semicolon, and unpack splits them again, dropping any entry parse rejects.
 */
package cn.melvorio.netease.doodle;

import android.text.TextUtils;

import cn.melvorio.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 白板上的一个事件。step 是事件种类: 画图 1 落笔、2 移动、3 抬笔, 14 物品、15 加文字、17 改文字、18 激光笔、
 * 19 删除图片、20 收起激光笔; 控制 4 撤销、5 清除、6 全部清除、7 请求同步、8 同步前清空、9 翻页。
 * 坐标是除以白板宽高后的比例。同步事件 (isSyncEvent) 是白板创建者补发的记录, uid 是画它的人。
 * 在 RTS 通道上一组事件写成 "字段,字段,...;字段,...;" 的文字, 文字字段先各自做一次 URL 编码。
 */
public class DoodleEvent {
    /**
     * The control steps form the contiguous range 4 to 9. isDrawEvent relies on that, so a new
     * control step outside this range would be treated as a draw.
     */
    private static final byte STEP_UNDO = 4;
    private static final byte STEP_CLEAR = 5;
    private static final byte STEP_CLEAR_ALL = 6;
    private static final byte STEP_SYNC_REQUEST = 7;
    private static final byte STEP_SYNC_CLEAR = 8;
    private static final byte STEP_FLIP = 9;
    private static final byte STEP_ITEM = 14;

    private byte step;
    private byte shapeType;
    private float x;
    private float y;
    private int color;
    private int size;
    private int drawMode;
    private int type;
    private int flag;
    private int pageIndex;
    private boolean sync;
    /**
     * The text fields start empty rather than null, and the builders below map null to empty, so
     * encode always has a string to URL-encode.
     */
    private String uid = "";
    private String textId = "";
    private String text = "";
    private String docId = "";
    private int itemKey;
    private int itemId;
    private int itemType;

    public DoodleEvent() {
    }

    public DoodleEvent(byte shapeType, byte step, float x, float y, int color, int size) {
        this.shapeType = shapeType;
        this.step = step;
        this.x = x;
        this.y = y;
        this.color = color;
        this.size = size;
    }

    public byte getStep() {
        return step;
    }

    public void setStep(byte step) {
        this.step = step;
    }

    public byte getShapeType() {
        return shapeType;
    }

    public int getDrawMode() {
        return drawMode;
    }

    public int getType() {
        return type;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public int getColor() {
        return color;
    }

    public int getSize() {
        return size;
    }

    public String getUid() {
        return uid;
    }

    public String getTextId() {
        return textId;
    }

    public String getText() {
        return text;
    }

    public String getDocId() {
        return docId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public boolean isSyncEvent() {
        return sync;
    }

    public boolean isDrawEvent() {
        // True for steps below 4 or above 9, for example step 1 (pen down) or 14 (item). Step 0
        // from a default-constructed event also counts as a draw.
        return step < STEP_UNDO || step > STEP_FLIP;
    }

    public boolean isUndo() {
        return step == STEP_UNDO;
    }

    public boolean isClear() {
        return step == STEP_CLEAR;
    }

    public boolean isClearAll() {
        return step == STEP_CLEAR_ALL;
    }

    public boolean isSyncRequest() {
        return step == STEP_SYNC_REQUEST;
    }

    public boolean isSyncClear() {
        return step == STEP_SYNC_CLEAR;
    }

    public boolean isFlip() {
        return step == STEP_FLIP;
    }

    /**
     * 发给 toUser 的物品事件。
     */
    public DoodleEvent withItem(String toUser, int itemKey, int itemId, int itemType) {
        // Reuses uid to hold the target user, with a null toUser becoming empty. Fields this
        // method does not set, such as x, y and color, keep whatever this object already held.
        this.step = STEP_ITEM;
        this.uid = toUser == null ? "" : toUser;
        this.itemKey = itemKey;
        this.itemId = itemId;
        this.itemType = itemType;
        return this;
    }

    /**
     * 所有人的白板全部清除。
     */
    public DoodleEvent makeReset() {
        this.step = STEP_CLEAR_ALL;
        return this;
    }

    /**
     * 文档翻到 pageIndex 页 (从 1 起), 0 是合上文档。
     */
    public DoodleEvent makeFlip(String docId, int pageIndex, int drawMode, int type) {
        // Only the step and the four flip fields are overwritten. Nothing else is reset, so
        // earlier coordinates stay in the event and are encoded with it.
        this.step = STEP_FLIP;
        this.docId = docId == null ? "" : docId;
        this.pageIndex = pageIndex;
        this.drawMode = drawMode;
        this.type = type;
        return this;
    }

    public DoodleEvent makeSyncRequest() {
        this.step = STEP_SYNC_REQUEST;
        return this;
    }

    static DoodleEvent makeSyncClear() {
        DoodleEvent event = new DoodleEvent();
        event.step = STEP_SYNC_CLEAR;
        return event;
    }

    /**
     * 补发给别人的副本: 标为同步事件, uid 是画它的人。
     */
    DoodleEvent syncCopy(String owner, int drawMode) {
        // Round-trips through encode and parse to get a separate copy carrying every encoded
        // field. Marking the copy as sync therefore leaves the original event in the board's
        // record untouched. A field added to the class but not to both encode and parse would be
        // lost in the copy.
        DoodleEvent copy = parse(encode());
        copy.sync = true;
        copy.uid = owner == null ? "" : owner;
        copy.drawMode = drawMode;
        return copy;
    }

    String encode() {
        // Numbers are written with their default string form, which parse reads back with the
        // matching parse methods. Only the four text fields go through StringUtils.urlEncode. For
        // example, an event with step 1, shape 1, x 0.5, y 0.25, color -16777216 and size 3 starts
        // "1,1,0.5,0.25,-16777216,3,0,0,0,0,0,".
        return step + "," + shapeType + "," + x + "," + y + "," + color + "," + size + "," + drawMode + "," + type
                + "," + flag + "," + pageIndex + "," + (sync ? 1 : 0) + "," + StringUtils.urlEncode(uid)
                + "," + StringUtils.urlEncode(textId) + "," + StringUtils.urlEncode(text) + "," + StringUtils.urlEncode(docId)
                + "," + itemKey + "," + itemId + "," + itemType;
    }

    static DoodleEvent parse(String text) {
        // The limit -1 keeps empty entries at the end as well, so the field count matches what
        // encode wrote. A short record fails at f[n] with ArrayIndexOutOfBoundsException, and a
        // malformed number throws NumberFormatException; unpack catches both.
        String[] f = text.split(",", -1);
        DoodleEvent e = new DoodleEvent();
        e.step = Byte.parseByte(f[0]);
        e.shapeType = Byte.parseByte(f[1]);
        e.x = Float.parseFloat(f[2]);
        e.y = Float.parseFloat(f[3]);
        e.color = Integer.parseInt(f[4]);
        e.size = Integer.parseInt(f[5]);
        e.drawMode = Integer.parseInt(f[6]);
        e.type = Integer.parseInt(f[7]);
        e.flag = Integer.parseInt(f[8]);
        e.pageIndex = Integer.parseInt(f[9]);
        // Any value other than exactly "1" reads as false.
        e.sync = "1".equals(f[10]);
        e.uid = StringUtils.urlDecode(f[11]);
        e.textId = StringUtils.urlDecode(f[12]);
        e.text = StringUtils.urlDecode(f[13]);
        e.docId = StringUtils.urlDecode(f[14]);
        e.itemKey = Integer.parseInt(f[15]);
        e.itemId = Integer.parseInt(f[16]);
        e.itemType = Integer.parseInt(f[17]);
        return e;
    }

    /**
     * Null entries are skipped. Every event, including the last, ends with a semicolon, so two
     * events give "A;B;", and an empty list gives an empty string.
     */
    static String pack(List<DoodleEvent> events) {
        StringBuilder packet = new StringBuilder();
        for (DoodleEvent event : events) {
            if (event != null) {
                packet.append(event.encode()).append(';');
            }
        }
        return packet.toString();
    }

    /**
     * 读不懂的事件跳过。
     */
    static List<DoodleEvent> unpack(String packet) {
        List<DoodleEvent> events = new ArrayList<>();
        if (TextUtils.isEmpty(packet)) {
            return events;
        }
        // split without a limit drops trailing empty pieces. The isEmpty check drops empty pieces
        // left by leading or doubled semicolons.
        for (String text : packet.split(";")) {
            if (!text.isEmpty()) {
                try {
                    // Catching RuntimeException covers the index and number errors from parse and
                    // any unchecked exception from StringUtils.urlDecode. Reading continues with
                    // the next piece of the packet.
                    events.add(parse(text));
                } catch (RuntimeException e) {
                    // skipped
                }
            }
        }
        return events;
    }
}
