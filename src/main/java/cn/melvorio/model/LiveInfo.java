/*
 * Holds what a player needs to join a public course live: the record id, the chat room id, the
 * stream pull address and the teacher's id, each null until set.
 */
package cn.melvorio.model;

/**
 * Where to watch a public course live (pubCourse/liveInfo).
 */
public class LiveInfo {
    private String id;
    private String roomId;//聊天室id
    private String pullUrl;//拉流地址
    private String teacherId;

    public LiveInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Returns the pull address as stored; this class does not check its format.
     */
    public String getPullUrl() {
        return pullUrl;
    }

    public void setPullUrl(String pullUrl) {
        this.pullUrl = pullUrl;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }
}
