/*
 * Maps the CacheData model onto a stored table with two string columns, content and id, where id
 * is the primary key. Instances act as managed objects: the field accessors read and write the row
 * held by proxyState, using column positions from CacheDataColumnInfo. Static helpers check a
 * stored table against the expected schema, build objects from a JSON object or a JSON stream,
 * copy or update unmanaged objects into a Realm, write objects straight into the table by row
 * index, and make detached unmanaged copies. Each copy and insert helper records the objects it
 * handles in a cache passed in by the caller, so an object met twice maps to one result.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The static helpers below build instances by filling the thread's object context and then calling
 * the package-private constructor, and they clear the context afterwards.
 */
public class CacheDataRealmProxy extends cn.melvorio.model.db.CacheData
        implements CacheDataRealmProxyInterface, RealmObjectProxy {

    // Column indices of the CacheData table.
    static final class CacheDataColumnInfo extends ColumnInfo {
        /**
         * Column position of content; the first constructor reads it from the table, the copy
         * constructor takes it from another info.
         */
        long contentIndex;
        long idIndex;

        /**
         * Passes 2 to the base class, matching the two addColumnDetails calls that find each
         * column by name and expected type.
         */
        CacheDataColumnInfo(SharedRealm sharedRealm, Table table) {
            super(2);
            this.contentIndex = addColumnDetails(table, "content", RealmFieldType.STRING);
            this.idIndex = addColumnDetails(table, "id", RealmFieldType.STRING);
        }

        /**
         * Used by copy(boolean); copy(src, this) carries both indices over so the new info points
         * at the same columns as src.
         */
        CacheDataColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CacheDataColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts throw ClassCastException if either argument is some other ColumnInfo
            // subclass.
            CacheDataColumnInfo src = (CacheDataColumnInfo) rawSrc;
            CacheDataColumnInfo dst = (CacheDataColumnInfo) rawDst;
            dst.contentIndex = src.contentIndex;
            dst.idIndex = src.idIndex;
        }
    }

    // Binds this proxy to the realm and row held by the current thread's object context.
    @Override
    public void a() {
        // Runs its body once: after the first call proxyState is non-null, so later calls keep the
        // existing binding.
        if (proxyState == null) {
            BaseRealm.RealmObjectContext entry = BaseRealm.objectContext.get();
            // The context must hold CacheData column info, or this cast throws.
            columnInfo = (CacheDataColumnInfo) entry.c();
            proxyState = new ProxyState<>(this);
            proxyState.a(entry.a());
            proxyState.a(entry.b());
            proxyState.a(entry.d());
            proxyState.a(entry.e());
        }
    }

    /**
     * Built once at class load; getExpectedObjectSchemaInfo hands out this same instance on every
     * call.
     */
    private static final OsObjectSchemaInfo schemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Both fields stay null until a() sets them together; every accessor dereferences proxyState.
     */
    private CacheDataColumnInfo columnInfo;
    private ProxyState<cn.melvorio.model.db.CacheData> proxyState;

    CacheDataRealmProxy() {
        proxyState.g();
    }

    @Override
    public String realmGet$content() {
        // Calls proxyState.a().k() before reading the content column from the row; the same call
        // comes before each managed read and write here.
        proxyState.a().k();
        return proxyState.b().k(columnInfo.contentIndex);
    }

    @Override
    public void realmSet$content(String value) {
        // When proxyState.f() holds, the value goes through row.b() with row.c() and a trailing
        // true, and only if proxyState.c() also holds; otherwise the call writes nothing. When f()
        // is false, null goes to c(contentIndex) and a string to a(contentIndex, value).
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.contentIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.contentIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().k();
            if (value == null) {
                proxyState.b().c(columnInfo.contentIndex);
            } else {
                proxyState.b().a(columnInfo.contentIndex, value);
            }
        }
    }

    @Override
    public String realmGet$id() {
        proxyState.a().k();
        return proxyState.b().k(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // id can only be given before f() turns false: while f() holds the call returns without
        // writing, and after that it throws for any value, even one equal to the current id.
        if (proxyState.f()) {
            return;
        }
        proxyState.a().k();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CacheData");
        // content is declared with all three flags false, while id has the first two set;
        // validateTable checks the id column against these traits.
        builder.a("content", RealmFieldType.STRING, false, false, false);
        builder.a("id", RealmFieldType.STRING, true, true, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return schemaInfo;
    }

    // Checks that the table stored in the Realm file matches the expected CacheData schema.
    public static CacheDataColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.a("class_CacheData")) {
            Table table = sharedRealm.b("class_CacheData");
            long columnCount = table.f();
            // Fewer than two columns always fails; more than two only logs when allowExtraColumns
            // is true, so a table with 3 columns and allowExtraColumns set logs "expected 2 but
            // was 3" and goes on to the field checks.
            if (columnCount != 2) {
                if (columnCount < 2) {
                    throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is less than expected - expected 2 but was " + columnCount);
                } else if (allowExtraColumns) {
                    RealmLog.b("Field count is more than expected - expected 2 but was %1$d", Long.valueOf(columnCount));
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is more than expected - expected 2 but was " + columnCount);
                }
            }
            // Maps every column name to its type, extra columns included, so each field check
            // below can look up by name.
            Map<String, RealmFieldType> columnTypes = new HashMap<>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.e(i), table.f(i));
            }
            // Column positions are read before the checks, so the primary-key comparison can use
            // idIndex.
            CacheDataColumnInfo columnInfo = new CacheDataColumnInfo(sharedRealm, table);
            // The checks run in a fixed order and the first failure throws; the column info is
            // returned only when all pass, the last being the test on the id column found by name.
            if (!table.h()) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
            } else if (table.g() != columnInfo.idIndex) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Primary Key annotation definition was changed, from field " + table.e(table.g()) + " to field id");
            } else if (!columnTypes.containsKey("content")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'content' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("content") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'content' in existing Realm file.");
            } else if (!table.b(columnInfo.contentIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'content' is required. Either set @Required to field 'content' or migrate using RealmObjectSchema.setNullable().");
            } else if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            } else if (columnTypes.get("id") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'id' in existing Realm file.");
            } else if (!table.b(columnInfo.idIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            } else if (table.o(table.a("id"))) {
                return columnInfo;
            } else {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
        } else {
            // A table that is absent is reported as a migration need too; nothing is created here.
            throw new RealmMigrationNeededException(sharedRealm.i(), "The 'CacheData' class is missing from the schema for this Realm.");
        }
    }

    public static String getTableName() {
        return "class_CacheData";
    }

    public static List<String> getFieldNames() {
        // The list is unmodifiable, so callers cannot change the field names or their order.
        return fieldNames;
    }

    public static cn.melvorio.model.db.CacheData createOrUpdateUsingJsonObject(Realm realmContext, JSONObject json, boolean update) throws JSONException {
        CacheDataRealmProxy obj = null;
        // With update set, first looks for a row whose key matches the JSON id, using p() when id
        // is JSON null and c() with the string otherwise; -1 means no match.
        if (update) {
            Table table = realmContext.d(cn.melvorio.model.db.CacheData.class);
            long pkColumnIndex = table.g();
            long rowIndex;
            if (json.isNull("id")) {
                rowIndex = table.p(pkColumnIndex);
            } else {
                rowIndex = table.c(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != -1) {
                // The entry is filled just before the proxy is built, and entry.f() runs in
                // finally so it happens even if construction throws; a() reads this same
                // thread-local entry.
                BaseRealm.RealmObjectContext entry = BaseRealm.objectContext.get();
                try {
                    entry.a(realmContext, table.i(rowIndex), realmContext.h.c(cn.melvorio.model.db.CacheData.class), false, Collections.emptyList());
                    obj = new CacheDataRealmProxy();
                } finally {
                    entry.f();
                }
            }
        }
        // Reached when update is false or no row matched: a JSON object with no id key is
        // rejected, an explicit null id is passed on as null, and otherwise the string id keys the
        // new object.
        if (obj == null) {
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            } else if (json.isNull("id")) {
                obj = (CacheDataRealmProxy) realmContext.a(cn.melvorio.model.db.CacheData.class, null, true, Collections.emptyList());
            } else {
                obj = (CacheDataRealmProxy) realmContext.a(cn.melvorio.model.db.CacheData.class, json.getString("id"), true, Collections.emptyList());
            }
        }
        // content is touched only when its key is present, so {"id":"a"} with update leaves a
        // matched row's content as it was, while "content":null stores null.
        if (json.has("content")) {
            if (json.isNull("content")) {
                ((CacheDataRealmProxyInterface) obj).realmSet$content(null);
            } else {
                ((CacheDataRealmProxyInterface) obj).realmSet$content(json.getString("content"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static cn.melvorio.model.db.CacheData createUsingJsonStream(Realm realmContext, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        // Fields are gathered into an unmanaged object first, and it is copied into the Realm only
        // after the whole JSON object has been read.
        cn.melvorio.model.db.CacheData obj = new cn.melvorio.model.db.CacheData();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            // Keys other than content and id are skipped; JSON null values are consumed with
            // skipValue so the reader moves past them.
            if (!name.equals("content")) {
                if (!name.equals("id")) {
                    reader.skipValue();
                } else if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CacheDataRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((CacheDataRealmProxyInterface) obj).realmSet$id(reader.nextString());
                }
                // Set when an id key appears, including "id":null, so a null id still counts as
                // given.
                jsonHasPrimaryKey = jsonHasPrimaryKey || name.equals("id");
            } else if (reader.peek() == JsonToken.NULL) {
                reader.skipValue();
                ((CacheDataRealmProxyInterface) obj).realmSet$content(null);
            } else {
                ((CacheDataRealmProxyInterface) obj).realmSet$content(reader.nextString());
            }
        }
        reader.endObject();
        // For example {"content":"x"} has no id key, so it is read to the end and then reaches the
        // throw without anything being written.
        if (jsonHasPrimaryKey) {
            return (cn.melvorio.model.db.CacheData) realmContext.copyToRealm(obj);
        }
        throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
    }

    public static cn.melvorio.model.db.CacheData copyOrUpdate(Realm realmContext, cn.melvorio.model.db.CacheData object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Refuses a proxy whose realm's e field differs from realmContext.e; a proxy whose realm's
        // o() equals realmContext.o(), the value equals() compares as path, is returned unchanged.
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).e().a() != null && ((RealmObjectProxy) object).e().a().e != realmContext.e) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        } else if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).e().a() != null && ((RealmObjectProxy) object).e().a().o().equals(realmContext.o())) {
            return object;
        } else {
            BaseRealm.RealmObjectContext threadLocals = BaseRealm.objectContext.get();
            // The cache maps each source object to its managed result, so the same source reached
            // twice yields one managed object.
            RealmObjectProxy cachedRealmObject = cache.get(object);
            if (cachedRealmObject != null) {
                return (cn.melvorio.model.db.CacheData) cachedRealmObject;
            }
            cn.melvorio.model.db.CacheData realmObject = null;
            boolean canUpdate = update;
            // In update mode a row with the object's id is looked up as in
            // createOrUpdateUsingJsonObject; if none is found canUpdate becomes false and a new
            // object is created.
            if (canUpdate) {
                Table table = realmContext.d(cn.melvorio.model.db.CacheData.class);
                long pkColumnIndex = table.g();
                String value = ((CacheDataRealmProxyInterface) object).realmGet$id();
                long rowIndex;
                if (value == null) {
                    rowIndex = table.p(pkColumnIndex);
                } else {
                    rowIndex = table.c(pkColumnIndex, value);
                }
                if (rowIndex != -1) {
                    try {
                        threadLocals.a(realmContext, table.i(rowIndex), realmContext.h.c(cn.melvorio.model.db.CacheData.class), false, Collections.emptyList());
                        CacheDataRealmProxy realmObjectCopy = new CacheDataRealmProxy();
                        // The managed object is cached before update fills it.
                        cache.put(object, realmObjectCopy);
                        realmObject = realmObjectCopy;
                    } finally {
                        threadLocals.f();
                    }
                } else {
                    canUpdate = false;
                }
            }
            // update only rewrites content, since the found row already has this id; copy creates
            // a new row with the id.
            return canUpdate ? update(realmContext, realmObject, object, cache) : copy(realmContext, object, update, cache);
        }
    }

    public static cn.melvorio.model.db.CacheData copy(Realm realmContext, cn.melvorio.model.db.CacheData newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (cn.melvorio.model.db.CacheData) cachedRealmObject;
        }
        // The new row is keyed by the source object's id; this call passes false where
        // createOrUpdateUsingJsonObject passes true.
        cn.melvorio.model.db.CacheData realmObject = (cn.melvorio.model.db.CacheData) realmContext.a(cn.melvorio.model.db.CacheData.class, ((CacheDataRealmProxyInterface) newObject).realmGet$id(), false, Collections.emptyList());
        // Cached before content is set, so the cache already points at the new object while its
        // field is filled.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((CacheDataRealmProxyInterface) realmObject).realmSet$content(((CacheDataRealmProxyInterface) newObject).realmGet$content());
        return realmObject;
    }

    // Writes the object directly into the table; a null content is left unset.
    public static long insert(Realm realmContext, cn.melvorio.model.db.CacheData object, Map<RealmModel, Long> cache) {
        // An object already managed by this realm is not written again; its row index,
        // e().b().c(), is returned.
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).e().a() != null && ((RealmObjectProxy) object).e().a().o().equals(realmContext.o())) {
            return ((RealmObjectProxy) object).e().b().c();
        }
        Table table = realmContext.d(cn.melvorio.model.db.CacheData.class);
        long nativePtr = table.getNativePtr();
        CacheDataColumnInfo columnInfo = (CacheDataColumnInfo) realmContext.h.c(cn.melvorio.model.db.CacheData.class);
        long pkColumnIndex = table.g();
        String realmGet$id = ((CacheDataRealmProxyInterface) object).realmGet$id();
        // Searches the key column for the id, with the null search when the id is null.
        long rowIndex = realmGet$id == null ? Table.nativeFindFirstNull(nativePtr, pkColumnIndex) : Table.nativeFindFirstString(nativePtr, pkColumnIndex, realmGet$id);
        // A miss (-1) creates a row keyed by the id through OsObject.b; a hit calls Table.a with
        // the id, which is the only difference from insertOrUpdate at this step.
        if (rowIndex == -1) {
            rowIndex = OsObject.b(table, realmGet$id);
        } else {
            Table.a((Object) realmGet$id);
        }
        // Records the source object's row index; the list variant checks such a map to skip
        // objects it has seen.
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$content = ((CacheDataRealmProxyInterface) object).realmGet$content();
        // A null content writes nothing, so an existing row keeps whatever content it had.
        if (realmGet$content != null) {
            Table.nativeSetString(nativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
        }
        return rowIndex;
    }

    public static void insertList(Realm realmContext, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, native pointer, column info and key column are fetched once and reused for every
        // object in the iterator.
        Table table = realmContext.d(cn.melvorio.model.db.CacheData.class);
        long nativePtr = table.getNativePtr();
        CacheDataColumnInfo columnInfo = (CacheDataColumnInfo) realmContext.h.c(cn.melvorio.model.db.CacheData.class);
        long pkColumnIndex = table.g();
        while (objects.hasNext()) {
            cn.melvorio.model.db.CacheData object = (cn.melvorio.model.db.CacheData) objects.next();
            // Objects already in the cache are skipped, so a duplicate in the iterator is handled
            // once.
            if (!cache.containsKey(object)) {
                // Objects managed by this realm only have their current row index recorded.
                if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).e().a() != null && ((RealmObjectProxy) object).e().a().o().equals(realmContext.o())) {
                    cache.put(object, Long.valueOf(((RealmObjectProxy) object).e().b().c()));
                } else {
                    String realmGet$id = ((CacheDataRealmProxyInterface) object).realmGet$id();
                    long rowIndex = realmGet$id == null ? Table.nativeFindFirstNull(nativePtr, pkColumnIndex) : Table.nativeFindFirstString(nativePtr, pkColumnIndex, realmGet$id);
                    if (rowIndex == -1) {
                        rowIndex = OsObject.b(table, realmGet$id);
                    } else {
                        // As in insert, a found row goes to Table.a with the id before its content
                        // is written.
                        Table.a((Object) realmGet$id);
                    }
                    cache.put(object, Long.valueOf(rowIndex));
                    String realmGet$content = ((CacheDataRealmProxyInterface) object).realmGet$content();
                    if (realmGet$content != null) {
                        Table.nativeSetString(nativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
                    }
                }
            }
        }
    }

    // Like insert, but an existing row is overwritten and a null content is stored as null.
    public static long insertOrUpdate(Realm realmContext, cn.melvorio.model.db.CacheData object, Map<RealmModel, Long> cache) {
        if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).e().a() != null && ((RealmObjectProxy) object).e().a().o().equals(realmContext.o())) {
            return ((RealmObjectProxy) object).e().b().c();
        }
        Table table = realmContext.d(cn.melvorio.model.db.CacheData.class);
        long nativePtr = table.getNativePtr();
        CacheDataColumnInfo columnInfo = (CacheDataColumnInfo) realmContext.h.c(cn.melvorio.model.db.CacheData.class);
        long pkColumnIndex = table.g();
        String realmGet$id = ((CacheDataRealmProxyInterface) object).realmGet$id();
        long rowIndex = realmGet$id == null ? Table.nativeFindFirstNull(nativePtr, pkColumnIndex) : Table.nativeFindFirstString(nativePtr, pkColumnIndex, realmGet$id);
        // Unlike insert, a found row is reused with no further call, and its content is
        // overwritten below.
        if (rowIndex == -1) {
            rowIndex = OsObject.b(table, realmGet$id);
        }
        cache.put(object, Long.valueOf(rowIndex));
        String realmGet$content = ((CacheDataRealmProxyInterface) object).realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(nativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
        } else {
            // For example an object with id a and null content found at row 4 gets nativeSetNull
            // on row 4, clearing its earlier content.
            Table.nativeSetNull(nativePtr, columnInfo.contentIndex, rowIndex, false);
        }
        return rowIndex;
    }

    public static void insertOrUpdateList(Realm realmContext, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realmContext.d(cn.melvorio.model.db.CacheData.class);
        long nativePtr = table.getNativePtr();
        CacheDataColumnInfo columnInfo = (CacheDataColumnInfo) realmContext.h.c(cn.melvorio.model.db.CacheData.class);
        long pkColumnIndex = table.g();
        while (objects.hasNext()) {
            cn.melvorio.model.db.CacheData object = (cn.melvorio.model.db.CacheData) objects.next();
            // Same cache-skip and managed-object rules as insertList; only the found-row and
            // null-content handling differ, as in insertOrUpdate.
            if (!cache.containsKey(object)) {
                if ((object instanceof RealmObjectProxy) && ((RealmObjectProxy) object).e().a() != null && ((RealmObjectProxy) object).e().a().o().equals(realmContext.o())) {
                    cache.put(object, Long.valueOf(((RealmObjectProxy) object).e().b().c()));
                } else {
                    String realmGet$id = ((CacheDataRealmProxyInterface) object).realmGet$id();
                    long rowIndex = realmGet$id == null ? Table.nativeFindFirstNull(nativePtr, pkColumnIndex) : Table.nativeFindFirstString(nativePtr, pkColumnIndex, realmGet$id);
                    if (rowIndex == -1) {
                        rowIndex = OsObject.b(table, realmGet$id);
                    }
                    cache.put(object, Long.valueOf(rowIndex));
                    String realmGet$content = ((CacheDataRealmProxyInterface) object).realmGet$content();
                    if (realmGet$content != null) {
                        Table.nativeSetString(nativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
                    } else {
                        Table.nativeSetNull(nativePtr, columnInfo.contentIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    // Copies a managed object into an unmanaged one, reusing copies already made at a lower depth.
    public static cn.melvorio.model.db.CacheData createDetachedCopy(cn.melvorio.model.db.CacheData realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        RealmObjectProxy.CacheData<RealmModel> cachedObject;
        cn.melvorio.model.db.CacheData unmanagedObject;
        // Returns null once currentDepth exceeds maxDepth, e.g. depth 3 with maxDepth 2, and for a
        // null object.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        cachedObject = cache.get(realmObject);
        // First visit: a new unmanaged object is cached together with the current depth.
        if (cachedObject == null) {
            unmanagedObject = new cn.melvorio.model.db.CacheData();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else if (currentDepth >= cachedObject.minDepth) {
            return (cn.melvorio.model.db.CacheData) cachedObject.object;
        } else {
            // Met at a smaller depth than before: the same unmanaged object is refilled and its
            // recorded depth lowered, e.g. from 2 to 1.
            unmanagedObject = (cn.melvorio.model.db.CacheData) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((CacheDataRealmProxyInterface) unmanagedObject).realmSet$content(((CacheDataRealmProxyInterface) realmObject).realmGet$content());
        ((CacheDataRealmProxyInterface) unmanagedObject).realmSet$id(((CacheDataRealmProxyInterface) realmObject).realmGet$id());
        return unmanagedObject;
    }

    static cn.melvorio.model.db.CacheData update(Realm realmContext, cn.melvorio.model.db.CacheData realmObject, cn.melvorio.model.db.CacheData newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((CacheDataRealmProxyInterface) realmObject).realmSet$content(((CacheDataRealmProxyInterface) newObject).realmGet$content());
        // Only content is taken from newObject; id stays as it is, since the row was found by that
        // id.
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object gets a fixed text and none of its fields is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // A null field prints as the word null, e.g. CacheData = proxy[{content:null},{id:k1}].
        return "CacheData = proxy[" +
                "{content:" +
                (realmGet$content() != null ? realmGet$content() : "null") +
                "}" +
                "," +
                "{id:" +
                (realmGet$id() != null ? realmGet$id() : "null") +
                "}" +
                "]";
    }

    @Override
    public ProxyState<?> e() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Uses the same three values that equals compares (realm o(), table m() name, row index),
        // so equal proxies get equal hashes.
        String realmName = proxyState.a().o();
        String tableName = proxyState.b().b().m();
        long rowIndex = proxyState.b().c();
        int i = 0;
        // Follows the 17 and 31 scheme: 527 is 17 times 31, added to the first hash before
        // multiplying by 31 again.
        int result = ((((realmName != null ? realmName.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31;
        // Folds the 64-bit row index into an int by XOR of its high and low halves; row 0 would
        // fold to 0 anyway, so the test only skips the arithmetic.
        if (rowIndex != 0) {
            i = (int) (rowIndex ^ (rowIndex >>> 32));
        }
        return result + i;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass test means only another CacheDataRealmProxy can be equal, never a plain
        // CacheData.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CacheDataRealmProxy aCacheData = (CacheDataRealmProxy) o;
        String path = proxyState.a().o();
        String otherPath = aCacheData.proxyState.a().o();
        // Null-aware comparison: two null values match, one null against a non-null does not.
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        String tableName = proxyState.b().b().m();
        String otherTableName = aCacheData.proxyState.b().b().m();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        // Same realm and table, so equality rests on the row index alone.
        return proxyState.b().c() == aCacheData.proxyState.b().c();
    }

    /**
     * Assigned in the static block below; getFieldNames returns this list.
     */
    private static final List<String> fieldNames;
    static {
        List<String> fieldNamesList = new ArrayList<>();
        // The order follows the schema declaration: content first, then id.
        fieldNamesList.add("content");
        fieldNamesList.add("id");
        fieldNames = Collections.unmodifiableList(fieldNamesList);
    }
}
