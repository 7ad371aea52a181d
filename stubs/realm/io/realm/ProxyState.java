/*
 * Stand-in for Realm's ProxyState, holding only the members that the generated
 * io.realm.*RealmProxy classes name. The app never calls the proxies, so these do nothing.
 */
package io.realm;

import io.realm.internal.Row;

import java.util.List;

public final class ProxyState<E extends RealmModel> {
    public ProxyState(E model) { }
    public BaseRealm a() { return null; }
    public void a(BaseRealm realm) { }
    public void a(Row row) { }
    public void a(boolean acceptDefaultValue) { }
    public void a(List<String> excludeFields) { }
    public Row b() { return null; }
    public boolean c() { return false; }
    public boolean f() { return false; }
    public void g() { }
}
