/*
 * Maps the DistrictInfo model onto a four-column Realm table: a string primary key id, the
 * nullable strings name and fullname, and a non-null boolean ischoosed. Instances act as managed
 * proxies. Each getter and setter reads or writes the current row through proxyState, using the
 * column indexes held in a DistrictInfoColumnInfo. The static methods serve the surrounding Realm
 * code: validateTable checks an existing table against this shape and returns its column indexes,
 * the JSON methods build or update rows from org.json objects or an android JsonReader,
 * copyOrUpdate, copy and the insert family move unmanaged objects into rows keyed by id, and
 * createDetachedCopy goes the other way. The cache maps passed to the copy and insert methods let
 * an object seen twice in one operation resolve to the same row.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import cn.melvorio.model.DistrictInfo;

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

public class DistrictInfoRealmProxy extends DistrictInfo
    implements RealmObjectProxy,DistrictInfoRealmProxyInterface {

    /**
     * Holds the table's column index for each of the four fields, so proxies address cells by
     * index rather than by name; the values are resolved once per table and then carried into
     * snapshots by the copy methods.
     */
    static final class DistrictInfoColumnInfo extends ColumnInfo {

        long idIndex;
        long nameIndex;
        long fullnameIndex;
        long ischoosedIndex;

        /**
         * super(4) sizes the base for exactly four columns, and each index comes from
         * addColumnDetails with the field name and expected type; any field added or removed must
         * also change this list, FIELD_NAMES and the schema builder.
         */
        DistrictInfoColumnInfo(io.realm.internal.SharedRealm realm, Table table) {
            super(4);
            this.idIndex = addColumnDetails(table, "id", RealmFieldType.STRING);
            this.nameIndex = addColumnDetails(table, "name", RealmFieldType.STRING);
            this.fullnameIndex = addColumnDetails(table, "fullname", RealmFieldType.STRING);
            this.ischoosedIndex = addColumnDetails(table, "ischoosed", RealmFieldType.BOOLEAN);
        }

        /**
         * Builds a snapshot of src. The base constructor takes the mutable flag, and copy(src,
         * this) then carries over the four indexes, without which they would all stay 0.
         */
        DistrictInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a new snapshot of this column info with the requested mutability, built through
         * the copying constructor above.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DistrictInfoColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to DistrictInfoColumnInfo, so passing any other ColumnInfo
         * subtype throws ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final DistrictInfoColumnInfo src = (DistrictInfoColumnInfo) rawSrc;
            final DistrictInfoColumnInfo dst = (DistrictInfoColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.fullnameIndex = src.fullnameIndex;
            dst.ischoosedIndex = src.ischoosedIndex;
        }
    }

    /**
     * Names in the same order as the schema builder and the column info. The list is wrapped
     * unmodifiable, so getFieldNames can hand out the shared instance, and an add or remove by a
     * caller throws UnsupportedOperationException.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("fullname");
        fieldNames.add("ischoosed");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Both fields stay null until a() runs, and every accessor, toString, equals and hashCode
     * dereference them, so an instance is only usable after a() has filled them.
     */
    private DistrictInfoColumnInfo columnInfo;
    private ProxyState<DistrictInfo> proxyState;

    DistrictInfoRealmProxy() {
        proxyState.g();
    }

    @Override
    public void a() {
        if (this.proxyState != null) {
            return;
        }
        // take realm, row and column info prepared for this thread
        final BaseRealm.RealmObjectContext shared = BaseRealm.objectContext.get();
        this.columnInfo = (DistrictInfoColumnInfo) shared.c();
        this.proxyState = new ProxyState<DistrictInfo>(this);
        proxyState.a(shared.a());
        proxyState.a(shared.b());
        proxyState.a(shared.d());
        proxyState.a(shared.e());
    }


    @Override
    @SuppressWarnings("cast")
    public String realmGet$id() {
        // Each getter first makes the proxyState.a().k() call, then reads the cell at this field's
        // column index from the Row that proxyState.b() returns and casts it to String.
        this.proxyState.a().k();
        return (java.lang.String) this.proxyState.b().k(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // When proxyState.f() is true the call returns without effect; otherwise it always throws.
        // The id can therefore only be given when a row is created, as copy and the insert methods
        // do.
        if (this.proxyState.f()) {
            return;
        }
        this.proxyState.a().k();
        // Primary key
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$name() {
        this.proxyState.a().k();
        return (java.lang.String) this.proxyState.b().k(columnInfo.nameIndex);
    }

    @Override
    public void realmSet$name(String value) {
        // When proxyState.f() is true, the value is written only if proxyState.c() also holds,
        // through the row's b() call with the row's own index c() and a trailing true; a null
        // value takes the overload without a value argument. Otherwise the row is written
        // directly, with null routed to row.c(index) instead of the string setter.
        if (this.proxyState.f()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.nameIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.nameIndex, row.c(), value, true);
                }
            }
            return;
        }
        this.proxyState.a().k();
        final Row row = this.proxyState.b();
        if (value == null) {
            row.c(columnInfo.nameIndex);
            return;
        }
        row.a(columnInfo.nameIndex,  value);
    }

    @Override
    @SuppressWarnings("cast")
    public String realmGet$fullname() {
        this.proxyState.a().k();
        return (java.lang.String) this.proxyState.b().k(columnInfo.fullnameIndex);
    }

    @Override
    public void realmSet$fullname(String value) {
        // Same two paths as realmSet$name, applied to the fullname column.
        if (this.proxyState.f()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.fullnameIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.fullnameIndex, row.c(), value, true);
                }
            }
            return;
        }
        this.proxyState.a().k();
        final Row row = this.proxyState.b();
        if (value == null) {
            row.c(columnInfo.fullnameIndex);
            return;
        }
        row.a(columnInfo.fullnameIndex,  value);
    }

    @Override
    public boolean realmGet$ischoosed() {
        this.proxyState.a().k();
        // The boolean column is read with g rather than the k used for the string columns.
        return (boolean) this.proxyState.b().g(columnInfo.ischoosedIndex);
    }

    @Override
    public void realmSet$ischoosed(boolean value) {
        // Mirrors the string setters but has no null branch, since a primitive boolean cannot be
        // null.
        if (this.proxyState.f()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                row.b().a(columnInfo.ischoosedIndex, row.c(), value, true);
            }
            return;
        }
        this.proxyState.a().k();
        this.proxyState.b().a(columnInfo.ischoosedIndex,  value);
    }

    /**
     * Describes the expected table. The id column is the primary key and indexed but not required,
     * so a null id is allowed, and ischoosed is the only required field; validateTable checks the
     * same facts against an existing file.
     */
    private static OsObjectSchemaInfo createExpectedSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("DistrictInfo");
        // name, type, primary key, indexed, required
        builder.a("id", RealmFieldType.STRING, true, true, false);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("fullname", RealmFieldType.STRING, false, false, false);
        builder.a("ischoosed", RealmFieldType.BOOLEAN, false, false, true);
        return builder.a();
    }

    /**
     * Returns the single instance built during class initialization, so every call returns the
     * same object.
     */
    public static OsObjectSchemaInfo getSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Static initializers run in textual order, so FIELD_NAMES is already set when this runs, and
     * the schema is built exactly once.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedSchemaInfo();

    /**
     * Throws RealmMigrationNeededException on the first mismatch, checking in this order: the
     * table is present, the column count is right, a primary key exists and sits on id, and then
     * each field's presence, type and nullability. The count must be exactly 4, except that
     * allowExtraColumns turns a larger count into a log line. For example, 3 columns always fails,
     * and 5 columns fails when the flag is false but goes on to the per-field checks when it is
     * true.
     */
    public static DistrictInfoColumnInfo validateTable(io.realm.internal.SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_DistrictInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "The 'DistrictInfo' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_DistrictInfo");
        final long columnCount = table.f();
        if (columnCount != 4) {
            if (columnCount < 4) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is less than expected - expected 4 but was " + columnCount);
            }
            if (allowExtraColumns) {
                // The %1$d placeholder receives columnCount.
                RealmLog.b("Field count is more than expected - expected 4 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is more than expected - expected 4 but was " + columnCount);
            }
        }
        // The name-to-type map covers every column, extra ones included, so the later containsKey
        // and type checks find fields by name regardless of their position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Column indexes are resolved by name before the checks below, because those checks test
        // the id column and each field's nullability through these indexes.
        final DistrictInfoColumnInfo columnInfo = new DistrictInfoColumnInfo(sharedRealm, table);

        if (!table.h()) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        // Fails when the table's key column index differs from the one resolved for id, naming the
        // column that currently holds the key.
        if (table.g() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Primary Key annotation definition was changed, from field " + table.e(table.g()) + " to field id");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // For id, name and fullname, a false result from table.b on the column fails validation.
        // For ischoosed at the end the test is reversed and a true result fails, matching a schema
        // in which only ischoosed is required.
        if (!table.b(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.o(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        if (!table.b(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("fullname")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'fullname' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fullname") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'fullname' in existing Realm file.");
        }
        if (!table.b(columnInfo.fullnameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'fullname' is required. Either set @Required to field 'fullname' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("ischoosed")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'ischoosed' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ischoosed") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'ischoosed' in existing Realm file.");
        }
        if (table.b(columnInfo.ischoosedIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'ischoosed' does support null values in the existing Realm file. Use corresponding boxed type for field 'ischoosed' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    /**
     * The same name that validateTable looks up: the class name with a class_ prefix.
     */
    public static String getTableName() {
        return "class_DistrictInfo";
    }

    /**
     * Returns the shared unmodifiable list and never a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true, an existing row whose id matches the JSON id is wrapped in a proxy and its
     * fields are overwritten; otherwise a new row is created with the JSON id, and a JSON object
     * without an id key throws IllegalArgumentException. Only keys present in the JSON are
     * written, so absent keys leave the stored values in place on update. A JSON null for name or
     * fullname stores null, while a null ischoosed throws.
     */
    public static DistrictInfo createOrUpdateFromJson(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        List<String> excludeFields = Collections.<String> emptyList();
        DistrictInfoRealmProxy obj = null;
        if (update) {
            Table table = realm.d(DistrictInfo.class);
            long pkColumnIndex = table.g();
            long rowIndex;
            // org.json isNull is also true when the key is absent. With update set and no id key,
            // this therefore searches for the row whose id is null, and if one exists it is
            // updated and the missing-id exception below is never reached.
            if (json.isNull("id")) {
                rowIndex = table.p(pkColumnIndex);
            } else {
                rowIndex = table.c(pkColumnIndex, json.getString("id"));
            }
            // -1 means no matching row; obj then stays null and a new row is created below.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
                // The context is set only around the construction of the proxy and is cleared in
                // finally, so a failure during construction does not leave it set for later
                // objects on this thread.
                try {
                    context.a(realm, table.i(rowIndex), realm.h.c(DistrictInfo.class), false, Collections.<String>emptyList());
                    obj = new DistrictInfoRealmProxy();
                } finally {
                    context.f();
                }
            }
        }
        if (obj == null) {
            // The row must be created with its id up front, because realmSet$id cannot set it
            // afterwards on a managed proxy.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (DistrictInfoRealmProxy) realm.a(DistrictInfo.class, null, true, excludeFields);
                } else {
                    obj = (DistrictInfoRealmProxy) realm.a(DistrictInfo.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((DistrictInfoRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((DistrictInfoRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        if (json.has("fullname")) {
            if (json.isNull("fullname")) {
                ((DistrictInfoRealmProxyInterface) obj).realmSet$fullname(null);
            } else {
                ((DistrictInfoRealmProxyInterface) obj).realmSet$fullname((String) json.getString("fullname"));
            }
        }
        // ischoosed is primitive, so a JSON null cannot be stored; when the key is absent the
        // field is left unchanged.
        if (json.has("ischoosed")) {
            if (json.isNull("ischoosed")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ischoosed' to null.");
            } else {
                ((DistrictInfoRealmProxyInterface) obj).realmSet$ischoosed((boolean) json.getBoolean("ischoosed"));
            }
        }
        return obj;
    }

    /**
     * Reads one JSON object into a plain model object and copies it into the realm. Unlike
     * createOrUpdateFromJson, it never looks up an existing row. Unknown keys are skipped, and the
     * id key must appear, though its value may be null.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static DistrictInfo createFromJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        boolean jsonHasPrimaryKey = false;
        // A plain DistrictInfo rather than a proxy, so no row exists until the copy at the end.
        final DistrictInfo obj = new DistrictInfo();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A null token must be consumed with skipValue before the loop moves on; otherwise
                // the next nextName call would find the reader still positioned on the value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DistrictInfoRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((DistrictInfoRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }
                // Set for a null id as well, so only a missing key, not a null value, triggers the
                // exception after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DistrictInfoRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((DistrictInfoRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("fullname")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((DistrictInfoRealmProxyInterface) obj).realmSet$fullname(null);
                } else {
                    ((DistrictInfoRealmProxyInterface) obj).realmSet$fullname((String) reader.nextString());
                }
            } else if (name.equals("ischoosed")) {
                // The null is consumed before throwing, and the exception stops the parse with the
                // reader partway through the object and nothing copied into the realm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ischoosed' to null.");
                } else {
                    ((DistrictInfoRealmProxyInterface) obj).realmSet$ischoosed((boolean) reader.nextBoolean());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so the whole object has been read before a missing key is
        // reported.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // The object is built unmanaged first and handed to realm.copyToRealm only once every key has been
        // read.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed DistrictInfo for object. An object whose realm has a different e value
     * from this realm throws, and one whose realm path o() equals this realm's is returned as is.
     * Otherwise the cache is consulted first. With update true, an existing row with the same id
     * is reused and overwritten by updateEmbeddedObject; when no such row exists, or update is
     * false, copy creates a new row.
     */
    public static DistrictInfo copyOrUpdate(Realm realm, DistrictInfo object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e().a() != null && ((RealmObjectProxy) object).e().a().e != realm.e) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e().a() != null && ((RealmObjectProxy) object).e().a().o().equals(realm.o())) {
            return object;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (DistrictInfo) cachedRealmObject;
        } else {
            DistrictInfoRealmProxy realmObjectCopy = null;
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realm.d(DistrictInfo.class);
                long pkColumnIndex = table.g();
                long rowIndex;
                String primaryKeyValue = ((DistrictInfoRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = table.p(pkColumnIndex);
                } else {
                    rowIndex = table.c(pkColumnIndex, primaryKeyValue);
                }
                // The found row's proxy is cached before its fields are overwritten, so a later
                // lookup of the same source in this cache returns this proxy.
                if (rowIndex != -1L) {
                    try {
                        context.a(realm, table.i(rowIndex), realm.h.c(DistrictInfo.class), false, Collections.<String>emptyList());
                        realmObjectCopy = new DistrictInfoRealmProxy();
                        cache.put(object, (RealmObjectProxy) realmObjectCopy);
                    } finally {
                        context.f();
                    }
                } else {
                    // Falls back to copy when no row has this id; copy still receives the original
                    // update flag.
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                return updateEmbeddedObject(realm, realmObjectCopy, object, cache);
            } else {
                return copy(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row with the source's id and copies the other three fields through the proxy
     * setters. The id is passed at creation because realmSet$id throws on a managed proxy unless
     * proxyState.f() holds.
     */
    public static DistrictInfo copy(Realm realm, DistrictInfo newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (DistrictInfo) cachedRealmObject;
        } else {
            DistrictInfo realmObject = realm.a(DistrictInfo.class, ((DistrictInfoRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            // Cached before the fields are filled, so any later lookup of the same source during
            // this operation returns this object instead of creating a second row.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            DistrictInfoRealmProxyInterface realmObjectSource = (DistrictInfoRealmProxyInterface) newObject;
            DistrictInfoRealmProxyInterface realmObjectCopy = (DistrictInfoRealmProxyInterface) realmObject;

            realmObjectCopy.realmSet$name(realmObjectSource.realmGet$name());
            realmObjectCopy.realmSet$fullname(realmObjectSource.realmGet$fullname());
            realmObjectCopy.realmSet$ischoosed(realmObjectSource.realmGet$ischoosed());

            return realmObject;
        }
    }

    /**
     * Writes object straight through native table calls, without building a proxy, and returns the
     * row index. An object already managed by a realm with this path is not written, and its
     * existing row index is returned. Otherwise the row is found by id, where a null id matches
     * the row with a null key, and it is created with OsObject.b when none exists; when one does
     * exist, Table.a is called with the key instead.
     */
    public static long insert(Realm realm, DistrictInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e().a() != null && ((RealmObjectProxy)object).e().a().o().equals(realm.o())) {
            return ((RealmObjectProxy)object).e().b().c();
        }
        Table table = realm.d(DistrictInfo.class);
        long tableNativePtr = table.getNativePtr();
        DistrictInfoColumnInfo columnInfo = (DistrictInfoColumnInfo) realm.h.c(DistrictInfo.class);
        long pkColumnIndex = table.g();
        long rowIndex;
        String primarykeyValue = ((DistrictInfoRealmProxyInterface) object).realmGet$id();
        if (primarykeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primarykeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primarykeyValue);
        } else {
            Table.a((Object) primarykeyValue);
        }
        // Recorded before the fields are written, so callers can map this object to its row index.
        cache.put(object, rowIndex);
        // Null strings are skipped rather than written, unlike insertOrUpdate, which writes null
        // in that case.
        String realmGet$name = ((DistrictInfoRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$fullname = ((DistrictInfoRealmProxyInterface)object).realmGet$fullname();
        if (realmGet$fullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullnameIndex, rowIndex, realmGet$fullname, false);
        }
        // The boolean is always written, since it is a primitive.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ischoosedIndex, rowIndex, ((DistrictInfoRealmProxyInterface)object).realmGet$ischoosed(), false);

        return rowIndex;
    }

    /**
     * Applies the insert steps to each object from the iterator, fetching the table, native
     * pointer, column info and key column once for the whole batch. An object already in the cache
     * is skipped, so a duplicate in the iterator is written only once.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.d(DistrictInfo.class);
        long tableNativePtr = table.getNativePtr();
        DistrictInfoColumnInfo columnInfo = (DistrictInfoColumnInfo) realm.h.c(DistrictInfo.class);
        long pkColumnIndex = table.g();
        DistrictInfo object = null;
        while (objects.hasNext()) {
            object = (DistrictInfo) objects.next();
            if(!cache.containsKey(object)) {
                // A managed object of this realm is only recorded with its row index; none of its
                // fields are written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e().a() != null && ((RealmObjectProxy)object).e().a().o().equals(realm.o())) {
                    cache.put(object, ((RealmObjectProxy)object).e().b().c());
                    continue;
                }
                long rowIndex;
                String primarykeyValue = ((DistrictInfoRealmProxyInterface) object).realmGet$id();
                if (primarykeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primarykeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, primarykeyValue);
                } else {
                    Table.a((Object) primarykeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((DistrictInfoRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$fullname = ((DistrictInfoRealmProxyInterface)object).realmGet$fullname();
                if (realmGet$fullname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fullnameIndex, rowIndex, realmGet$fullname, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ischoosedIndex, rowIndex, ((DistrictInfoRealmProxyInterface)object).realmGet$ischoosed(), false);
            }
        }
    }

    /**
     * Uses the same lookup as insert, but an existing row with the same id is simply reused and
     * overwritten. A null name or fullname is written as null instead of being skipped, so a
     * stored name is cleared when the object's name is null.
     */
    public static long insertOrUpdate(Realm realm, DistrictInfo object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e().a() != null && ((RealmObjectProxy)object).e().a().o().equals(realm.o())) {
            return ((RealmObjectProxy)object).e().b().c();
        }
        Table table = realm.d(DistrictInfo.class);
        long tableNativePtr = table.getNativePtr();
        DistrictInfoColumnInfo columnInfo = (DistrictInfoColumnInfo) realm.h.c(DistrictInfo.class);
        long pkColumnIndex = table.g();
        long rowIndex;
        String primarykeyValue = ((DistrictInfoRealmProxyInterface) object).realmGet$id();
        if (primarykeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primarykeyValue);
        }
        // No Table.a call is made when the row already exists; that row is written as it is.
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primarykeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$name = ((DistrictInfoRealmProxyInterface)object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$fullname = ((DistrictInfoRealmProxyInterface)object).realmGet$fullname();
        if (realmGet$fullname != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fullnameIndex, rowIndex, realmGet$fullname, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fullnameIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ischoosedIndex, rowIndex, ((DistrictInfoRealmProxyInterface)object).realmGet$ischoosed(), false);

        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate, with the same per-object steps, setup shared across the batch
     * and cache-based skipping of objects already handled.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.d(DistrictInfo.class);
        long tableNativePtr = table.getNativePtr();
        DistrictInfoColumnInfo columnInfo = (DistrictInfoColumnInfo) realm.h.c(DistrictInfo.class);
        long pkColumnIndex = table.g();
        DistrictInfo object = null;
        while (objects.hasNext()) {
            object = (DistrictInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e().a() != null && ((RealmObjectProxy)object).e().a().o().equals(realm.o())) {
                    cache.put(object, ((RealmObjectProxy)object).e().b().c());
                    continue;
                }
                long rowIndex;
                String primarykeyValue = ((DistrictInfoRealmProxyInterface) object).realmGet$id();
                if (primarykeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primarykeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, primarykeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$name = ((DistrictInfoRealmProxyInterface)object).realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                }
                String realmGet$fullname = ((DistrictInfoRealmProxyInterface)object).realmGet$fullname();
                if (realmGet$fullname != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fullnameIndex, rowIndex, realmGet$fullname, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.fullnameIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.ischoosedIndex, rowIndex, ((DistrictInfoRealmProxyInterface)object).realmGet$ischoosed(), false);
            }
        }
    }

    /**
     * Returns a plain DistrictInfo holding the four values of realmObject, or null when
     * realmObject is null or currentDepth exceeds maxDepth; for example, with maxDepth 0 a call at
     * depth 0 copies, while a call at depth 1 returns null. The cache keeps one copy per source
     * along with the smallest depth at which it was reached. If a copy was first made at depth 2
     * and the source is met again at depth 1, that copy is refilled and its minDepth set to 1; met
     * at depth 3, the cached copy is returned unchanged.
     */
    public static DistrictInfo createDetachedCopy(DistrictInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        DistrictInfo unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new DistrictInfo();
            // The new copy is cached before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (DistrictInfo) cachedObject.object;
            }
            unmanagedObject = (DistrictInfo) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        DistrictInfoRealmProxyInterface unmanagedCopy = (DistrictInfoRealmProxyInterface) unmanagedObject;
        DistrictInfoRealmProxyInterface realmSource = (DistrictInfoRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        unmanagedCopy.realmSet$name(realmSource.realmGet$name());
        unmanagedCopy.realmSet$fullname(realmSource.realmGet$fullname());
        unmanagedCopy.realmSet$ischoosed(realmSource.realmGet$ischoosed());

        return unmanagedObject;
    }

    /**
     * Overwrites name, fullname and ischoosed of the managed realmObject with newObject's values
     * and returns realmObject. The id is left alone because copyOrUpdate found this row by
     * newObject's id.
     */
    static DistrictInfo updateEmbeddedObject(Realm realm, DistrictInfo realmObject, DistrictInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        DistrictInfoRealmProxyInterface realmObjectCopy = (DistrictInfoRealmProxyInterface) realmObject;
        DistrictInfoRealmProxyInterface realmObjectSource = (DistrictInfoRealmProxyInterface) newObject;
        realmObjectCopy.realmSet$name((realmObjectSource.realmGet$name()));
        realmObjectCopy.realmSet$fullname((realmObjectSource.realmGet$fullname()));
        realmObjectCopy.realmSet$ischoosed((realmObjectSource.realmGet$ischoosed()));
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy that is not valid is reported without any read of its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: id "7", name null, fullname "East" and ischoosed true give DistrictInfo =
        // proxy[{id:7},{name:null},{fullname:East},{ischoosed:true}].
        StringBuilder stringBuilder = new StringBuilder("DistrictInfo = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fullname:");
        stringBuilder.append(realmGet$fullname() != null ? realmGet$fullname() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ischoosed:");
        stringBuilder.append(realmGet$ischoosed());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * The copy and insert methods reach an object's realm and row through this accessor after
     * casting it to RealmObjectProxy.
     */
    @Override
    public ProxyState<?> e() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Built from the same three values that equals compares (realm path, table name and row
        // index), so equal proxies hash equally. For example, row index 5 contributes (int)(5 ^ 0)
        // = 5, while an index at or above 2^32 has its high half folded in by the xor before the
        // cast.
        String realmName = proxyState.a().o();
        String tableName = proxyState.b().b().m();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when both are exactly this class and point at the same row index
        // in the same table of the same realm path, whatever their field values; a null path or
        // table name equals only another null.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DistrictInfoRealmProxy aDistrictInfo = (DistrictInfoRealmProxy)o;

        String path = proxyState.a().o();
        String otherPath = aDistrictInfo.proxyState.a().o();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().m();
        String otherTableName = aDistrictInfo.proxyState.b().b().m();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aDistrictInfo.proxyState.b().c()) return false;

        return true;
    }

}
