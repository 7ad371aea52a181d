/*
 * Mutable holder for a student's id, nickname, avatar and personal signature, with no logic beyond
 * getters and setters.
 */
package cn.melvorio.model;

/**
 * Basic public profile of a student.
 */
public class StudentBase {
    private String id;
    private String nickName;
    private String avatar;
    private String personalSignature;

    /**
     * All four fields stay null until set, so an unset avatar or signature reads back as null.
     */
    public StudentBase() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPersonalSignature() {
        return personalSignature;
    }

    public void setPersonalSignature(String personalSignature) {
        this.personalSignature = personalSignature;
    }
}
