/*
 * Stand-in for Realm's RealmLog, holding only the members that the generated io.realm.*RealmProxy
 * classes name. The app never calls the proxies, so these do nothing.
 */
package io.realm.log;

public final class RealmLog {
    public static void b(String message, Object... args) { }
}
