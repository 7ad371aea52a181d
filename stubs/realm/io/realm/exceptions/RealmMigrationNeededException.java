/*
 * Stand-in for Realm's RealmMigrationNeededException, which the generated proxies throw when a
 * stored schema differs from the model.
 */
package io.realm.exceptions;

public class RealmMigrationNeededException extends RuntimeException {

    public RealmMigrationNeededException(String canonicalRealmPath, String detailMessage) {
        super(detailMessage);
    }
}
