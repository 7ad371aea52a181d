/*
 * Caches one chat user's display name and avatar as a Realm row keyed by id. Its public getters
 * read through realmGet$, which Realm's proxy redirects to the database for managed objects. The
 * values are written only through the realmSet$ methods.
 */
package cn.melvorio.model.db;

import io.realm.ChatUserRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 本地缓存的聊天用户：名称和头像。
 */
public class ChatUser extends RealmObject implements ChatUserRealmProxyInterface {

    /**
     * Realm allows only one row per id.
     */
    @PrimaryKey
    private String id;
    private String username;//用户名称
    private String useravar;//用户头像

    /**
     * Realm needs a public no-argument constructor.
     */
    public ChatUser() {
    }

    /**
     * Returns null if the row was stored without a name.
     */
    public String getUsername() {
        return realmGet$username();
    }

    public String getUseravar() {
        return realmGet$useravar();
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$username() {
        return username;
    }

    @Override
    public void realmSet$username(String username) {
        this.username = username;
    }

    @Override
    public String realmGet$useravar() {
        return useravar;
    }

    @Override
    public void realmSet$useravar(String useravar) {
        this.useravar = useravar;
    }
}
