/*
 * Stand-in for Realm's ColumnInfo, holding only the members that the generated
 * io.realm.*RealmProxy classes name. The app never calls the proxies, so these do nothing.
 */
package io.realm.internal;

import io.realm.RealmFieldType;

public abstract class ColumnInfo {
    protected ColumnInfo(int columnCount) { }
    protected ColumnInfo(ColumnInfo src, boolean mutable) { }
    protected final long addColumnDetails(Table table, String columnName, RealmFieldType columnType) { return -1; }
    protected abstract ColumnInfo copy(boolean mutable);
    protected abstract void copy(ColumnInfo src, ColumnInfo dst);
}
