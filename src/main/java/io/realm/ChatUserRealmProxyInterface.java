package io.realm;

/**
 * The realmGet$/realmSet$ accessors of ChatUser that ChatUserRealmProxy overrides.
 */
public interface ChatUserRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$username();
    public void realmSet$username(String value);
    public String realmGet$useravar();
    public void realmSet$useravar(String value);
}
