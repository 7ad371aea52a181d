/*
 * Declares accessor pairs for one user's stored message settings, keyed by the userid string. The
 * other six fields are boolean switches for vibration, tone, speaker and the two disabled flags.
 * As primitives, they can hold only true or false, never null.
 */
package io.realm;

/**
 * The realmGet$/realmSet$ accessors of MessageSetting that MessageSettingRealmProxy overrides.
 */
public interface MessageSettingRealmProxyInterface {
    public String realmGet$userid();
    public void realmSet$userid(String value);
    public boolean realmGet$VibrateAndPlayToneOn();
    public void realmSet$VibrateAndPlayToneOn(boolean value);
    public boolean realmGet$VibrateOn();
    public void realmSet$VibrateOn(boolean value);
    public boolean realmGet$PlayToneOn();
    public void realmSet$PlayToneOn(boolean value);
    public boolean realmGet$SpakerOn();
    public void realmSet$SpakerOn(boolean value);
    public boolean realmGet$DisabledGroups();
    public void realmSet$DisabledGroups(boolean value);
    public boolean realmGet$DisabledIds();
    public void realmSet$DisabledIds(boolean value);
}
