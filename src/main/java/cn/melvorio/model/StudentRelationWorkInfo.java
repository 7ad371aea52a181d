/*
 * Mutable holder for a handed-in file's id, the student's name and avatar, the file address and
 * its creation time.
 */
package cn.melvorio.model;

/**
 * A student's handed-in file for one course work.
 */
public class StudentRelationWorkInfo {
    private String id;
    private String studentName;
    private String avatar;
    private String fileUrl;
    /**
     * createTime is a primitive long that stays 0 until setCreateTime is called; no time unit is
     * fixed in this class.
     */
    private long createTime;

    /**
     * The no-argument constructor leaves the four strings null.
     */
    public StudentRelationWorkInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}
