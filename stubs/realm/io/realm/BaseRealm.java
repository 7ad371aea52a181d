/*
 * Stand-in for Realm's BaseRealm, the base of Realm. It holds only the members that the generated
 * io.realm.*RealmProxy classes name; the app never calls the proxies, so these do nothing.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.List;

public abstract class BaseRealm {

    static final ThreadLocal<RealmObjectContext> objectContext = new ThreadLocal<>();

    final long e = 0;
    final RealmSchema h = new RealmSchema();

    void k() { }

    String o() { return null; }

    Table d(Class<? extends RealmModel> clazz) { return null; }

    <E extends RealmModel> E a(Class<E> clazz, boolean acceptDefaultValue, List<String> excludeFields) { return null; }

    <E extends RealmModel> E a(Class<E> clazz, Object primaryKeyValue, boolean acceptDefaultValue, List<String> excludeFields) { return null; }

    static final class RealmObjectContext {
        void a(BaseRealm realm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) { }
        BaseRealm a() { return null; }
        Row b() { return null; }
        ColumnInfo c() { return null; }
        boolean d() { return false; }
        List<String> e() { return null; }
        void f() { }
    }
}
