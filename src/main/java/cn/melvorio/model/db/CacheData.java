/*
 * Caches one piece of content as a Realm row keyed by id, so a second write under the same id
 * targets the same row. Writing happens through the public setters, which route through realmSet$
 * so that a managed copy updates the database.
 */
package cn.melvorio.model.db;

import io.realm.CacheDataRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 接口数据缓存：content holds the JSON text, stored under id.
 */
public class CacheData extends RealmObject implements CacheDataRealmProxyInterface {

    private String content;
    /**
     * Realm allows only one row per id value.
     */
    @PrimaryKey
    private String id;

    /**
     * Realm needs a public no-argument constructor.
     */
    public CacheData() {
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }
}
