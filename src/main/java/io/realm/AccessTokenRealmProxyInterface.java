/*
 * Declares the stored fields of an access token: four strings and the long expires_in, each as a
 * getter and setter pair whose type matches its column.
 */
package io.realm;

/**
 * The realmGet$/realmSet$ accessors of AccessToken that AccessTokenRealmProxy overrides.
 */
public interface AccessTokenRealmProxyInterface {
    public String realmGet$token_type();
    public void realmSet$token_type(String value);
    public long realmGet$expires_in();
    public void realmSet$expires_in(long value);
    public String realmGet$refresh_token();
    public void realmSet$refresh_token(String value);
    public String realmGet$access_token();
    public void realmSet$access_token(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
}
