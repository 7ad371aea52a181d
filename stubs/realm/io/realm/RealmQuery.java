/*
 * Stand-in for Realm's RealmQuery: conditions on the fields of one model class, run against the
 * objects stored in the Realm. Field values are read by reflection on the model's fields.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Field> fields = new ArrayList<>();
    private final List<Object> values = new ArrayList<>();
    // Per condition: true keeps the rows whose value differs instead of those that equal it.
    private final List<Boolean> negated = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    /**
     * Keeps the objects whose String field equals value (null matches null).
     */
    public RealmQuery<E> equalTo(String fieldName, String value) {
        realm.checkIfValid();
        Field field = MemoryStore.field(clazz, fieldName);
        if (field.getType() != String.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was STRING, expected "
                    + field.getType().getSimpleName() + ".");
        }
        fields.add(field);
        values.add(value);
        negated.add(false);
        return this;
    }

    /**
     * Keeps the objects whose int field differs from value.
     */
    public RealmQuery<E> notEqualTo(String fieldName, int value) {
        realm.checkIfValid();
        Field field = MemoryStore.field(clazz, fieldName);
        if (field.getType() != int.class && field.getType() != Integer.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was INTEGER, expected "
                    + field.getType().getSimpleName() + ".");
        }
        fields.add(field);
        values.add(value);
        negated.add(true);
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        List<E> rows = new ArrayList<>();
        for (E row : realm.store.rows(clazz)) {
            if (matches(row)) {
                rows.add(row);
            }
        }
        return new RealmResults<>(rows);
    }

    /**
     * Like findAll, ordered by the value of the field; nulls come first in ascending order.
     */
    public RealmResults<E> findAllSorted(String fieldName, final Sort sortOrder) {
        realm.checkIfValid();
        final Field field = MemoryStore.field(clazz, fieldName);
        if (!field.getType().isPrimitive() && !Comparable.class.isAssignableFrom(field.getType())) {
            throw new IllegalArgumentException("Field '" + fieldName + "' of type "
                    + field.getType().getSimpleName() + " cannot be sorted.");
        }
        RealmResults<E> results = findAll();
        Collections.sort(results.rows, new Comparator<E>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(E a, E b) {
                Object x = MemoryStore.read(field, a);
                Object y = MemoryStore.read(field, b);
                int order = x == null ? (y == null ? 0 : -1) : y == null ? 1 : ((Comparable<Object>) x).compareTo(y);
                return sortOrder == Sort.ASCENDING ? order : -order;
            }
        });
        return results;
    }

    /**
     * The first matching object in table order, or null when none matches.
     */
    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    public long count() {
        return findAll().size();
    }

    private boolean matches(E row) {
        for (int i = 0; i < fields.size(); i++) {
            Object value = MemoryStore.read(fields.get(i), row);
            boolean equal = value == null ? values.get(i) == null : value.equals(values.get(i));
            if (equal == negated.get(i)) {
                return false;
            }
        }
        return true;
    }
}
