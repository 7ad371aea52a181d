/*
 * Declares four accessor pairs for a stored district: string id, name and fullname, and the
 * boolean ischoosed flag, which as a primitive can never read as null.
 */
package io.realm;

/**
 * The realmGet$/realmSet$ accessors of DistrictInfo that DistrictInfoRealmProxy overrides.
 */
public interface DistrictInfoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$fullname();
    public void realmSet$fullname(String value);
    public boolean realmGet$ischoosed();
    public void realmSet$ischoosed(boolean value);
}
