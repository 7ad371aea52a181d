/*
 * Stand-in for Realm's Realm: an object store kept in memory for the life of the process. Each
 * thread gets its own instance of a Realm; all instances of the same configuration share the
 * stored objects. Writes (copyToRealm, copyToRealmOrUpdate, RealmObject.deleteFromRealm) must
 * run inside a write transaction, which one thread at a time can hold.
 */
package io.realm;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Realm extends BaseRealm {

    static volatile Context applicationContext;
    private static volatile RealmConfiguration defaultConfiguration;

    final MemoryStore store;
    private final Thread thread = Thread.currentThread();
    // How many times the thread has opened this instance and not closed it yet.
    int openCount;

    Realm(MemoryStore store) {
        this.store = store;
    }

    /**
     * Sets the default configuration to default.realm in the files directory of the context.
     */
    public static synchronized void init(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        Context application = context.getApplicationContext();
        applicationContext = application != null ? application : context;
        setDefaultConfiguration(new RealmConfiguration.Builder().build());
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    /**
     * The calling thread's instance of the default Realm.
     */
    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        return MemoryStore.of(configuration.path).open();
    }

    public void beginTransaction() {
        checkIfValid();
        store.begin();
    }

    public void commitTransaction() {
        checkIfValid();
        store.commit();
    }

    public boolean isInTransaction() {
        checkIfValid();
        return store.inTransaction();
    }

    /**
     * Undoes the changes of the open write transaction and ends it.
     */
    public void cancelTransaction() {
        checkIfValid();
        store.cancel();
    }

    /**
     * Closes one open of this instance; after the last one the instance can no longer be used and
     * the thread's next getDefaultInstance opens a new one.
     */
    public void close() {
        checkIfValid();
        if (--openCount == 0) {
            store.release();
        }
    }

    /**
     * Runs the transaction inside a write transaction. If it throws, its changes are undone and the
     * exception is passed on.
     */
    public void executeTransaction(Transaction transaction) {
        if (transaction == null) {
            throw new IllegalArgumentException("Transaction should not be null");
        }
        beginTransaction();
        try {
            transaction.execute(this);
        } catch (RuntimeException | Error e) {
            if (store.inTransaction()) {
                store.cancel();
            }
            throw e;
        }
        commitTransaction();
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    /**
     * Stores a copy of the object and returns the stored one. An object whose primary key is
     * already stored is refused.
     */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkIfValid();
        return store.copyIn(object, false);
    }

    /**
     * Stores a copy of the object, or, when an object with its primary key is stored, gives that
     * one the object's values. Returns the stored object.
     */
    public <E extends RealmModel> E copyToRealmOrUpdate(E object) {
        checkIfValid();
        return store.copyIn(object, true);
    }

    public <E extends RealmModel> List<E> copyToRealmOrUpdate(Iterable<E> objects) {
        checkIfValid();
        List<E> stored = new ArrayList<>();
        if (objects != null) {
            for (E object : objects) {
                stored.add(store.copyIn(object, true));
            }
        }
        return stored;
    }

    /**
     * Unmanaged copies of stored objects; changing them changes nothing stored.
     */
    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> realmObjects) {
        checkIfValid();
        List<E> copies = new ArrayList<>();
        if (realmObjects != null) {
            for (E object : realmObjects) {
                if (!(object instanceof RealmObject) || ((RealmObject) object).store != store || !store.contains(object)) {
                    throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
                }
                copies.add(MemoryStore.copyOf(object));
            }
        }
        return copies;
    }

    /**
     * An unmanaged copy of one stored object.
     */
    public <E extends RealmModel> E copyFromRealm(E realmObject) {
        return copyFromRealm(Collections.singletonList(realmObject)).get(0);
    }

    void checkIfValid() {
        if (openCount == 0) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (thread != Thread.currentThread()) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instances can only be used on the thread that opened them.");
        }
    }

    public interface Transaction {
        void execute(Realm realm);
    }
}
