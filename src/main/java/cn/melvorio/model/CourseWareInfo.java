/*
 * Carries one course file entry as a bean: an empty constructor plus a getter and setter per
 * field, with no checks, so every field stays null (or 0 for createTime) until its setter runs.
 */
package cn.melvorio.model;

/**
 * 课件: one uploaded course file of courseWare/list.
 */
public class CourseWareInfo {
    private String id;
    private String title;
    private String url;//文件地址
    private long createTime;
    private String gradeName;
    private String subjectName;
    private String teacherAvatar;

    /**
     * The no-argument constructor leaves all fields unset; callers fill them one by one through
     * the setters.
     */
    public CourseWareInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returns createTime exactly as it was set, with no conversion of unit or time zone.
     */
    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public String getGradeName() {
        return gradeName;
    }

    public void setGradeName(String gradeName) {
        this.gradeName = gradeName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public String getTeacherAvatar() {
        return teacherAvatar;
    }

    public void setTeacherAvatar(String teacherAvatar) {
        this.teacherAvatar = teacherAvatar;
    }
}
