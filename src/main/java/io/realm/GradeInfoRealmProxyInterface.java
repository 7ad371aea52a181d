/*
 * Declares six accessor pairs for a stored grade entry: the strings id, name, gradeName and
 * gradeId, a long time, and the boolean ischoose, each backed by the matching column.
 */
package io.realm;

/**
 * The realmGet$/realmSet$ accessors of GradeInfo that GradeInfoRealmProxy overrides.
 */
public interface GradeInfoRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public long realmGet$time();
    public void realmSet$time(long value);
    public String realmGet$gradeName();
    public void realmSet$gradeName(String value);
    public String realmGet$gradeId();
    public void realmSet$gradeId(String value);
    public boolean realmGet$ischoose();
    public void realmSet$ischoose(boolean value);
}
