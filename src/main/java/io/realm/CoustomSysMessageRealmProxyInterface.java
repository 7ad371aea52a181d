/*
 * Declares accessor pairs for the twelve stored fields of a custom system message. Most fields are
 * strings; the exceptions are two long times, the boolean notification flag and the int isread.
 */
package io.realm;

/**
 * The realmGet$/realmSet$ accessors of CoustomSysMessage that CoustomSysMessageRealmProxy overrides.
 */
public interface CoustomSysMessageRealmProxyInterface {
    public String realmGet$messageId();
    public void realmSet$messageId(String value);
    public String realmGet$userId();
    public void realmSet$userId(String value);
    public String realmGet$messageType();
    public void realmSet$messageType(String value);
    public String realmGet$trigger();
    public void realmSet$trigger(String value);
    public String realmGet$action();
    public void realmSet$action(String value);
    public String realmGet$target();
    public void realmSet$target(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    /**
     * Both times are primitive long columns, so a stored row can never yield null for them.
     */
    public long realmGet$expireTime();
    public void realmSet$expireTime(long value);
    public long realmGet$createTime();
    public void realmSet$createTime(long value);
    public String realmGet$messageParams();
    public void realmSet$messageParams(String value);
    public boolean realmGet$notification();
    public void realmSet$notification(boolean value);
    /**
     * isread is an int rather than a boolean, so callers pass a number, not true or false.
     */
    public int realmGet$isread();
    public void realmSet$isread(int value);
}
