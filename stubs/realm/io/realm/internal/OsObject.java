/*
 * Stand-in for Realm's OsObject, holding only the members that the generated io.realm.*RealmProxy
 * classes name. The app never calls the proxies, so these do nothing.
 */
package io.realm.internal;

public class OsObject {
    public static long b(Table table) { return -1; }
    public static long b(Table table, Object primaryKeyValue) { return -1; }
}
