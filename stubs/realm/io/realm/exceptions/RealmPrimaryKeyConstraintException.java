/*
 * Stand-in for Realm's RealmPrimaryKeyConstraintException: copyToRealm was given an object whose
 * primary key is already stored.
 */
package io.realm.exceptions;

public class RealmPrimaryKeyConstraintException extends RealmException {

    public RealmPrimaryKeyConstraintException(String detailMessage) {
        super(detailMessage);
    }
}
