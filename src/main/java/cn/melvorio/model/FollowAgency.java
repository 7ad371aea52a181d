/*
 * Stores one followed account as a plain bean; each field is null until its setter runs, and the
 * getters return values unchanged.
 */
package cn.melvorio.model;

/**
 * An agency the user follows (user/myFollows).
 */
public class FollowAgency {
    /**
     * userId identifies the followed account; userName, avatarUrl and signature are display data
     * for it.
     */
    private String userId;
    private String userName;
    private String avatarUrl;
    private String signature;

    public FollowAgency() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }
}
