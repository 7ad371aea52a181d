/*
 * Stand-in for Realm's RealmObject, the base of the stored models. An object is managed once a
 * Realm has stored it (it is then the stored object itself) and unmanaged before that, or when it
 * is a copy from copyFromRealm.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {

    // The store that manages this object; null while it is unmanaged.
    transient MemoryStore store;

    /**
     * Removes this managed object from its Realm. Must run inside a write transaction.
     */
    public final void deleteFromRealm() {
        if (store == null) {
            throw new IllegalStateException("Object malformed: an unmanaged object is not in a Realm and cannot be deleted from it.");
        }
        store.delete(this);
    }

    /**
     * An unmanaged object is always valid; a managed one while it is still stored.
     */
    public static <E extends RealmModel> boolean isValid(E object) {
        if (!(object instanceof RealmObject) || ((RealmObject) object).store == null) {
            return object != null;
        }
        return ((RealmObject) object).store.contains(object);
    }
}
