/*
 * Stand-in for Realm's RealmObjectProxy, holding only the members that the generated
 * io.realm.*RealmProxy classes name. The app never calls the proxies, so these do nothing.
 */
package io.realm.internal;

import io.realm.ProxyState;
import io.realm.RealmModel;

public interface RealmObjectProxy extends RealmModel {
    void a();
    ProxyState<?> e();

    class CacheData<E extends RealmModel> {
        public int minDepth;
        public final E object;
        public CacheData(int minDepth, E object) { this.minDepth = minDepth; this.object = object; }
    }
}
