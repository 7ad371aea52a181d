/*
 * Part of the Realm stand-in: the objects of one Realm file, kept in memory for the life of the
 * process. Each model class is a table, a list of the stored objects in the order they were first
 * stored. A write transaction holds the write lock; cancelling it restores the tables and the
 * field values they had when it began.
 */
package io.realm;

import io.realm.annotations.PrimaryKey;
import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

final class MemoryStore {

    private static final Map<String, MemoryStore> STORES = new HashMap<>();

    private final ReentrantLock writeLock = new ReentrantLock();
    private final ThreadLocal<Realm> threadRealm = new ThreadLocal<>();
    private final Map<Class<?>, List<RealmModel>> tables = new HashMap<>();
    // The tables and each stored object's values when the open write transaction began.
    private Map<Class<?>, List<RealmModel>> savedTables;
    private Map<RealmModel, RealmModel> savedValues;

    static synchronized MemoryStore of(String path) {
        MemoryStore store = STORES.get(path);
        if (store == null) {
            store = new MemoryStore();
            STORES.put(path, store);
        }
        return store;
    }

    // The calling thread's instance, counted once for each open.
    Realm open() {
        Realm realm = threadRealm.get();
        if (realm == null) {
            realm = new Realm(this);
            threadRealm.set(realm);
        }
        realm.openCount++;
        return realm;
    }

    // Called when the calling thread's instance is closed for the last time.
    void release() {
        threadRealm.remove();
    }

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void begin() {
        if (inTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        writeLock.lock();
        synchronized (this) {
            savedTables = new HashMap<>();
            savedValues = new IdentityHashMap<>();
            for (Map.Entry<Class<?>, List<RealmModel>> entry : tables.entrySet()) {
                savedTables.put(entry.getKey(), new ArrayList<>(entry.getValue()));
                for (RealmModel object : entry.getValue()) {
                    // The snapshot is shallow, so a list held in a field and changed in place
                    // during the transaction keeps that change after cancel, whereas Realm's
                    // cancelTransaction reverts list contents too.
                    savedValues.put(object, copyOf(object));
                }
            }
        }
    }

    void commit() {
        checkInTransaction();
        savedTables = null;
        savedValues = null;
        writeLock.unlock();
    }

    void cancel() {
        checkInTransaction();
        synchronized (this) {
            for (List<RealmModel> table : tables.values()) {
                for (RealmModel object : table) {
                    ((RealmObject) object).store = null;
                }
            }
            tables.clear();
            tables.putAll(savedTables);
            for (List<RealmModel> table : tables.values()) {
                for (RealmModel object : table) {
                    copyFields(savedValues.get(object), object);
                    ((RealmObject) object).store = this;
                }
            }
        }
        savedTables = null;
        savedValues = null;
        writeLock.unlock();
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmModel> E copyIn(E object, boolean update) {
        checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        if (!(object instanceof RealmObject)) {
            throw new IllegalArgumentException("Only RealmObject models can be stored: " + object.getClass().getName());
        }
        if (((RealmObject) object).store == this) {
            if (!containsObject(object)) {
                throw new IllegalArgumentException("A deleted object cannot be copied into Realm.");
            }
            return object;
        }
        Class<?> clazz = object.getClass();
        Field key = primaryKey(clazz);
        if (update && key == null) {
            throw new IllegalArgumentException("A RealmObject with no @PrimaryKey cannot be updated: " + clazz);
        }
        List<RealmModel> table = table(clazz);
        if (key != null) {
            Object value = read(key, object);
            for (RealmModel stored : table) {
                Object storedValue = read(key, stored);
                if (value == null ? storedValue == null : value.equals(storedValue)) {
                    if (!update) {
                        throw new RealmPrimaryKeyConstraintException("Value already exists: " + value);
                    }
                    copyFields(object, stored);
                    return (E) stored;
                }
            }
        }
        // The copy is shallow: a linked RealmObject or list field still points at the caller's
        // objects, which are not added to their own tables, whereas Realm's copyToRealm copies
        // linked objects into the Realm as well.
        E copy = copyOf(object);
        ((RealmObject) copy).store = this;
        table.add(copy);
        return copy;
    }

    synchronized void delete(RealmModel object) {
        checkInTransaction();
        List<RealmModel> table = table(object.getClass());
        for (int i = 0; i < table.size(); i++) {
            if (table.get(i) == object) {
                table.remove(i);
                return;
            }
        }
        throw new IllegalStateException("Object is no longer valid: it was deleted from the Realm.");
    }

    synchronized boolean contains(RealmModel object) {
        return containsObject(object);
    }

    @SuppressWarnings("unchecked")
    synchronized <E extends RealmModel> List<E> rows(Class<E> clazz) {
        return new ArrayList<>((List<E>) table(clazz));
    }

    private boolean containsObject(RealmModel object) {
        for (RealmModel stored : table(object.getClass())) {
            if (stored == object) {
                return true;
            }
        }
        return false;
    }

    private List<RealmModel> table(Class<?> clazz) {
        List<RealmModel> table = tables.get(clazz);
        if (table == null) {
            table = new ArrayList<>();
            tables.put(clazz, table);
        }
        return table;
    }

    private void checkInTransaction() {
        if (!inTransaction()) {
            throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }
    }

    // The stored fields of a model: its own and its superclasses' up to RealmObject, neither
    // static nor transient.
    static List<Field> fields(Class<?> clazz) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = clazz; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // The @Ignore annotation is not checked, so a field carrying it is stored, copied
                // and restored like any other, whereas Realm leaves static, transient and @Ignore
                // fields out.
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
        return fields;
    }

    static Field field(Class<?> clazz, String name) {
        for (Field field : fields(clazz)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        throw new IllegalArgumentException("Invalid query: field '" + name + "' not found in class '" + clazz.getSimpleName() + "'.");
    }

    static Field primaryKey(Class<?> clazz) {
        for (Field field : fields(clazz)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot read field '" + field.getName() + "': " + e);
        }
    }

    static void copyFields(Object from, Object to) {
        try {
            for (Field field : fields(from.getClass())) {
                field.set(to, field.get(from));
            }
        } catch (IllegalAccessException e) {
            throw new RealmException("Cannot copy " + from.getClass().getName() + ": " + e);
        }
    }

    // A new unmanaged object of the same class with the same field values.
    @SuppressWarnings("unchecked")
    static <E> E copyOf(E object) {
        try {
            Constructor<?> constructor = object.getClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            E copy = (E) constructor.newInstance();
            copyFields(object, copy);
            return copy;
        } catch (ReflectiveOperationException e) {
            throw new RealmException("Cannot create " + object.getClass().getName() + ": " + e);
        }
    }
}
