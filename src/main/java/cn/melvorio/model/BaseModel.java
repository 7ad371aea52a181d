package cn.melvorio.model;

import cn.melvorio.model.db.AccessToken;

/**
 * 登录/注册结果: the signed-in user and the OAuth2 token pair issued for it.
 */
public class BaseModel {
    private AccessToken accessToken;
    private UserBase userBase;

    public BaseModel() {
    }

    public AccessToken getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(AccessToken accessToken) {
        this.accessToken = accessToken;
    }

    public UserBase getUserBase() {
        return userBase;
    }

    public void setUserBase(UserBase userBase) {
        this.userBase = userBase;
    }
}
