/*
 * Holds one course work entry together with the handed-in records under it; the type parameter
 * StudentRelationWorkInfo names the kind of child kept in childList. Apart from the child list,
 * each member only stores or returns a single value.
 */
package cn.melvorio.model;

import java.util.List;

/**
 * 课后作业: one course work, with the students' handed-in files as its children in the
 * expandable list (childList).
 */
public class CourseWorkInfo implements com.b.a.a.b_2<StudentRelationWorkInfo> {
    private String id;
    private String courseId;
    private String detail;//作业内容
    private String gradeName;
    private String subjectName;
    private String teacherName;
    private String uploadFileUrl;//作业附件
    /**
     * childList is null until setChildList runs, so code that walks the children should check for
     * null first.
     */
    private List<StudentRelationWorkInfo> childList;

    public CourseWorkInfo() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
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

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getUploadFileUrl() {
        return uploadFileUrl;
    }

    public void setUploadFileUrl(String uploadFileUrl) {
        this.uploadFileUrl = uploadFileUrl;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from it changes this
     * object's children.
     */
    public List<StudentRelationWorkInfo> getChildList() {
        return childList;
    }

    /**
     * Keeps the caller's list reference; later changes the caller makes to that list show up here
     * too.
     */
    public void setChildList(List<StudentRelationWorkInfo> childList) {
        this.childList = childList;
    }
}
