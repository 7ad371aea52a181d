package io.realm;

/**
 * Stand-in for Realm's RealmModel: the mark of a class whose objects a Realm can store.
 */
public interface RealmModel {
}
