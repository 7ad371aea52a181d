package io.realm.exceptions;

/**
 * Stand-in for Realm's RealmPrimaryKeyConstraintException: copyToRealm was given an object whose
 * primary key is already stored.
 */
public class RealmPrimaryKeyConstraintException extends RealmException {

    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
