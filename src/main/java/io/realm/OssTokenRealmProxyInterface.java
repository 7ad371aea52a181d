/*
 * Declares six string accessor pairs for a stored token record: id, AccessKeyId, AccessKeySecret,
 * SecurityToken, fileType, and Expiration. Expiration is kept as text rather than a number, so any
 * comparison with a time must parse it first.
 */
package io.realm;

/**
 * The realmGet$/realmSet$ accessors of OssToken that OssTokenRealmProxy overrides.
 */
public interface OssTokenRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$AccessKeyId();
    public void realmSet$AccessKeyId(String value);
    public String realmGet$AccessKeySecret();
    public void realmSet$AccessKeySecret(String value);
    public String realmGet$SecurityToken();
    public void realmSet$SecurityToken(String value);
    public String realmGet$Expiration();
    public void realmSet$Expiration(String value);
    public String realmGet$fileType();
    public void realmSet$fileType(String value);
}
