/*
 * Stand-in for Realm's SharedRealm, holding only the members that the generated
 * io.realm.*RealmProxy classes name. The app never calls the proxies, so these do nothing.
 */
package io.realm.internal;

public class SharedRealm {
    public boolean a(String tableName) { return false; }
    public Table b(String tableName) { return null; }
    public String i() { return null; }
}
