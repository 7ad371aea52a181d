/*
 * Mutable holder for a student's id, nickname, avatar, province and city names and the trial flag,
 * filled through setters.
 */
package cn.melvorio.model;

/**
 * A student enrolled in a course (course/students); trial marks one who only takes the trial.
 */
public class Student {
    private String id;
    private String nickName;
    private String avatar;
    private String provinceName;
    private String cityName;
    /**
     * trial is a primitive boolean, so it defaults to false and a Student built without setTrial
     * reads as not trial.
     */
    private boolean trial;

    /**
     * Strings stay null until set, so the location names can be null for display code.
     */
    public Student() {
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

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public boolean isTrial() {
        return trial;
    }

    public void setTrial(boolean trial) {
        this.trial = trial;
    }
}
