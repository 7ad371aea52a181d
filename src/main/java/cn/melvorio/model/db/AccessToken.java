/*
 * Stores one OAuth2 token set as a Realm row keyed by user id. The public getters and setters go
 * through the realmGet$ and realmSet$ pairs, which Realm's proxy overrides for managed objects, so
 * reads and writes reach the database instead of the plain fields. Only the access and refresh
 * tokens have public getters.
 */
package cn.melvorio.model.db;

import io.realm.AccessTokenRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * OAuth2 令牌，按用户id存储。fastjson fills it from the token answer through the setters.
 */
public class AccessToken extends RealmObject implements AccessTokenRealmProxyInterface {

    private String token_type;
    /**
     * A raw long whose unit is not given here. Nothing in this class compares it with the current
     * time.
     */
    private long expires_in;
    private String refresh_token;
    private String access_token;
    /**
     * Realm keeps at most one row for each id value, so each user has a single stored token.
     */
    @PrimaryKey
    private String id;//用户id

    /**
     * Realm needs a public no-argument constructor.
     */
    public AccessToken() {
    }

    /**
     * Reads through the accessor rather than the field, because for a managed object the field
     * itself is not filled.
     */
    public String getAccess_token() {
        return realmGet$access_token();
    }

    public void setAccess_token(String access_token) {
        realmSet$access_token(access_token);
    }

    public String getRefresh_token() {
        return realmGet$refresh_token();
    }

    public void setRefresh_token(String refresh_token) {
        realmSet$refresh_token(refresh_token);
    }

    public void setToken_type(String token_type) {
        realmSet$token_type(token_type);
    }

    public void setExpires_in(long expires_in) {
        realmSet$expires_in(expires_in);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    @Override
    public String realmGet$token_type() {
        return token_type;
    }

    @Override
    public void realmSet$token_type(String token_type) {
        this.token_type = token_type;
    }

    @Override
    public long realmGet$expires_in() {
        return expires_in;
    }

    @Override
    public void realmSet$expires_in(long expires_in) {
        this.expires_in = expires_in;
    }

    @Override
    public String realmGet$refresh_token() {
        return refresh_token;
    }

    @Override
    public void realmSet$refresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    @Override
    public String realmGet$access_token() {
        return access_token;
    }

    @Override
    public void realmSet$access_token(String access_token) {
        this.access_token = access_token;
    }

    /**
     * The primary key has to be set before the object is stored.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }
}
