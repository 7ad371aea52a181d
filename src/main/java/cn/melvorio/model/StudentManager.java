/*
 * Mutable holder that pairs its own id with a student's id, name, avatar and signature, filled
 * through setters.
 */
package cn.melvorio.model;

/**
 * A student of the teacher's courses (course/studentManager).
 */
public class StudentManager {
    /**
     * id and studentId are stored as separate fields, and nothing in this class ties one to the
     * other.
     */
    private String id;
    private String studentId;
    private String studentName;
    private String studentAvatar;
    private String personalSignature;

    /**
     * The no-argument constructor leaves all five strings null until their setters run.
     */
    public StudentManager() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getStudentName() {
        return studentName;
    }

    public void setStudentName(String studentName) {
        this.studentName = studentName;
    }

    public String getStudentAvatar() {
        return studentAvatar;
    }

    public void setStudentAvatar(String studentAvatar) {
        this.studentAvatar = studentAvatar;
    }

    public String getPersonalSignature() {
        return personalSignature;
    }

    public void setPersonalSignature(String personalSignature) {
        this.personalSignature = personalSignature;
    }
}
