/*
 * Stand-in for Realm's Row, holding only the members that the generated io.realm.*RealmProxy
 * classes name. The app never calls the proxies, so these do nothing.
 */
package io.realm.internal;

public interface Row {
    Table b();
    long c();
    void c(long columnIndex);
    void a(long columnIndex, String value);
    void a(long columnIndex, long value);
    void a(long columnIndex, boolean value);
    long f(long columnIndex);
    boolean g(long columnIndex);
    String k(long columnIndex);
}
