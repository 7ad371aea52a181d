/*
 * Stand-in for Realm's RealmSchema, holding only the members that the generated
 * io.realm.*RealmProxy classes name. The app never calls the proxies, so these do nothing.
 */
package io.realm;

import io.realm.internal.ColumnInfo;

public class RealmSchema {
    ColumnInfo c(Class<? extends RealmModel> clazz) { return null; }
}
