/*
 * Stand-in for Realm's RealmException: a failure inside Realm.
 */
package io.realm.exceptions;

public class RealmException extends RuntimeException {

    public RealmException(String detailMessage) {
        super(detailMessage);
    }
}
