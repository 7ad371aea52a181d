/*
 * Plain data holder for the logged-in user handed to the pages. Every field is private with one
 * getter and one setter that just assign or return it. The no-argument constructor leaves the
 * strings null and type at zero until the setters run.
 */
package cn.melvorio.model.js;

/**
 * The logged-in user handed to the web pages.
 */
public class JSUser {
    private String id;
    private int type;
    /**
     * The underscore is part of the field and accessor names (getAccess_token, getRefresh_token),
     * so bean-style property names derived from these accessors keep the underscore too.
     */
    private String access_token;
    private String refresh_token;
    private String avatar;
    private String nickName;
    private String realName;
    private String account;

    public JSUser() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getRefresh_token() {
        return refresh_token;
    }

    public void setRefresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }
}
