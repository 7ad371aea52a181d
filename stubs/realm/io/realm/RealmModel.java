/*
 * Stand-in for Realm's RealmModel: the mark of a class whose objects a Realm can store.
 */
package io.realm;

public interface RealmModel {
}
