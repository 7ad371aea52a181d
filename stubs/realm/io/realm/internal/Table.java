/*
 * Stand-in for Realm's Table, holding only the members that the generated io.realm.*RealmProxy
 * classes name. The app never calls the proxies, so these do nothing.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

/**
 * Every method here returns a fixed value (-1, 0, false or null) or does nothing, whereas Realm's
 * Table reads and writes a stored table.
 */
public class Table {
    public static long nativeFindFirstNull(long nativePtr, long columnIndex) { return -1; }
    public static long nativeFindFirstString(long nativePtr, long columnIndex, String value) { return -1; }
    public static void nativeSetBoolean(long nativePtr, long columnIndex, long rowIndex, boolean value, boolean isDefault) { }
    public static void nativeSetLong(long nativePtr, long columnIndex, long rowIndex, long value, boolean isDefault) { }
    public static void nativeSetNull(long nativePtr, long columnIndex, long rowIndex, boolean isDefault) { }
    public static void nativeSetString(long nativePtr, long columnIndex, long rowIndex, String value, boolean isDefault) { }
    public static void a(Object primaryKeyValue) { }
    public long getNativePtr() { return 0; }
    public long a(String columnName) { return -1; }
    public void a(long columnIndex, long rowIndex, boolean isDefault) { }
    public void a(long columnIndex, long rowIndex, String value, boolean isDefault) { }
    public void a(long columnIndex, long rowIndex, long value, boolean isDefault) { }
    public void a(long columnIndex, long rowIndex, boolean value, boolean isDefault) { }
    public boolean b(long columnIndex) { return false; }
    public long c(long columnIndex, String value) { return -1; }
    public String e(long columnIndex) { return null; }
    public long f() { return 0; }
    public RealmFieldType f(long columnIndex) { return null; }
    public long g() { return -1; }
    public boolean h() { return false; }
    public Row i(long rowIndex) { return null; }
    public String m() { return null; }
    public boolean o(long columnIndex) { return false; }
    public long p(long columnIndex) { return -1; }
}
