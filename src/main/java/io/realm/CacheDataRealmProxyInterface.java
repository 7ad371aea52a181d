package io.realm;

/**
 * The realmGet$/realmSet$ accessors of CacheData that CacheDataRealmProxy overrides.
 */
public interface CacheDataRealmProxyInterface {
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
}
