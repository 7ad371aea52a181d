/*
 * Maps the OssToken model onto a stored table of six string columns, with id as the primary key.
 * OssTokenColumnInfo holds the position of each column, and the realmGet$/realmSet$ accessors read
 * and write the Row held in proxyState at those positions. The static helpers do several jobs:
 * check an existing table against the expected layout, build or update rows from a JSONObject or a
 * JsonReader stream, and copy unmanaged objects in. Others write rows in bulk through native table
 * calls or make detached copies. A proxy's accessors dereference proxyState and columnInfo, so a()
 * must fill them from the thread-local BaseRealm.objectContext first; callers here fill that entry
 * just before construction and call f() on it in a finally.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import cn.melvorio.model.db.OssToken;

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
 * Subclasses OssToken so a managed object can be used wherever an OssToken is expected, while its
 * accessors go to the stored row instead of plain fields.
 */
public class OssTokenRealmProxy extends OssToken
    implements RealmObjectProxy, OssTokenRealmProxyInterface {

    /**
     * Caches the column index of each of the six fields, so accessors and bulk writers address
     * columns by number instead of by name. Adding a field means adding an index here, in both
     * constructors' work and in copy(src, dst).
     */
    static final class OssTokenColumnInfo extends ColumnInfo {
        long idIndex;
        long accessKeyIdIndex;
        long accessKeySecretIndex;
        long securityTokenIndex;
        long expirationIndex;
        long fileTypeIndex;

        /**
         * The count passed to super matches the six addColumnDetails calls below; each index is
         * looked up in the given table by its stored field name and expected type.
         */
        OssTokenColumnInfo(SharedRealm realm, Table table) {
            super(6);
            this.idIndex = addColumnDetails(table, "id", RealmFieldType.STRING);
            this.accessKeyIdIndex = addColumnDetails(table, "AccessKeyId", RealmFieldType.STRING);
            this.accessKeySecretIndex = addColumnDetails(table, "AccessKeySecret", RealmFieldType.STRING);
            this.securityTokenIndex = addColumnDetails(table, "SecurityToken", RealmFieldType.STRING);
            this.expirationIndex = addColumnDetails(table, "Expiration", RealmFieldType.STRING);
            this.fileTypeIndex = addColumnDetails(table, "fileType", RealmFieldType.STRING);
        }

        /**
         * Copy path: super receives the source and the mutable flag, then copy(src, this) brings
         * over the six indices.
         */
        OssTokenColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Produces a new column info carrying the same six indices with the requested mutable
         * flag.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new OssTokenColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must really be OssTokenColumnInfo; any other ColumnInfo makes these
            // casts throw ClassCastException.
            final OssTokenColumnInfo src = (OssTokenColumnInfo) rawSrc;
            final OssTokenColumnInfo dst = (OssTokenColumnInfo) rawDst;
            // Copies every index one by one; an index left out here would keep its default of 0 in
            // the destination.
            dst.idIndex = src.idIndex;
            dst.accessKeyIdIndex = src.accessKeyIdIndex;
            dst.accessKeySecretIndex = src.accessKeySecretIndex;
            dst.securityTokenIndex = src.securityTokenIndex;
            dst.expirationIndex = src.expirationIndex;
            dst.fileTypeIndex = src.fileTypeIndex;
        }
    }

    /**
     * Built once when the class loads, from createExpectedObjectSchemaInfo, and handed out
     * unchanged by getExpectedObjectSchemaInfo.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final List<String> FIELD_NAMES;

    static {
        // The six names appear in the same order as in the column info and the schema builder.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("AccessKeyId");
        fieldNames.add("AccessKeySecret");
        fieldNames.add("SecurityToken");
        fieldNames.add("Expiration");
        fieldNames.add("fileType");
        // Wrapped as unmodifiable so callers of getFieldNames cannot alter the shared list.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Set by a(); until then accessors that use column indices would fail on null.
     */
    private OssTokenColumnInfo columnInfo;
    /**
     * Set by a() from the thread-local context; also returned by e(), and read by hashCode and
     * equals.
     */
    private ProxyState<OssToken> proxyState;

    OssTokenRealmProxy() {
        proxyState.g();
    }

    /**
     * Binds this proxy to its context lazily; the null check makes any later call a no-op, so a
     * proxy keeps the first context it was given. It must run while BaseRealm.objectContext on
     * this thread still holds this object's data, that is, between the entry being filled and f()
     * being called on it.
     */
    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext threadLocalEntry = BaseRealm.objectContext.get();
        // The column info stored in the entry is cast to this model's type, so the entry must have
        // been filled with the OssToken column info, as the callers here do with
        // realm.h.c(OssToken.class).
        columnInfo = (OssTokenColumnInfo) threadLocalEntry.c();
        proxyState = new ProxyState<>(this);
        // The four values from the entry are passed to proxyState in this order through its a(...)
        // overloads.
        proxyState.a(threadLocalEntry.a());
        proxyState.a(threadLocalEntry.b());
        proxyState.a(threadLocalEntry.d());
        proxyState.a(threadLocalEntry.e());
    }

    @Override
    public String realmGet$id() {
        // k() is called on proxyState.a() before every read; the value then comes from the Row
        // given by proxyState.b(), at the cached index of the id column.
        proxyState.a().k();
        return proxyState.b().k(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // The id cannot change on an existing object: when f() is true the call simply returns,
        // and otherwise it calls k() and then always throws RealmException. For proxies the id
        // therefore enters only when the row is made, through realm.a(...) in copy or the JSON
        // path.
        if (proxyState.f()) {
            // Primary key
            return;
        } else {
            proxyState.a().k();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$AccessKeyId() {
        // Reads the AccessKeyId column the same way realmGet$id reads id, and may return null
        // since the column is read as a plain string.
        proxyState.a().k();
        return proxyState.b().k(columnInfo.accessKeyIdIndex);
    }

    @Override
    public void realmSet$AccessKeyId(String value) {
        // Two write paths chosen by proxyState.f(). When f() is true, nothing is written unless
        // c() is also true; then the write goes through row.b() with the row's c() index and a
        // trailing true flag, and a null value uses the overload that takes no value. When f() is
        // false, k() runs first, then null goes to Row.c(index) and any other value to
        // Row.a(index, value).
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                // Null must take this separate overload because the call with a value takes a
                // String argument.
                row.b().a(columnInfo.accessKeyIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.accessKeyIdIndex,  row.c(), value, true);
            }
        } else {
            proxyState.a().k();
            if (value == null) {
                // The return right after keeps the null case from falling through to the string
                // write below.
                proxyState.b().c(columnInfo.accessKeyIdIndex);
                return;
            }
            proxyState.b().a(columnInfo.accessKeyIdIndex, value);
        }
    }

    @Override
    public String realmGet$AccessKeySecret() {
        // Reads the AccessKeySecret column through the same Row and k() step as the other getters.
        proxyState.a().k();
        return proxyState.b().k(columnInfo.accessKeySecretIndex);
    }

    @Override
    public void realmSet$AccessKeySecret(String value) {
        // Same two-path scheme as realmSet$AccessKeyId, applied to the AccessKeySecret column
        // index.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.accessKeySecretIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.accessKeySecretIndex,  row.c(), value, true);
            }
        } else {
            proxyState.a().k();
            if (value == null) {
                proxyState.b().c(columnInfo.accessKeySecretIndex);
                return;
            }
            proxyState.b().a(columnInfo.accessKeySecretIndex, value);
        }
    }

    @Override
    public String realmGet$SecurityToken() {
        // Reads the SecurityToken column; the getter works only after a() has set columnInfo and
        // proxyState.
        proxyState.a().k();
        return proxyState.b().k(columnInfo.securityTokenIndex);
    }

    @Override
    public void realmSet$SecurityToken(String value) {
        // Same write scheme as the other non-key setters, for SecurityToken; a null value never
        // reaches the string-writing calls.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.securityTokenIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.securityTokenIndex,  row.c(), value, true);
            }
        } else {
            proxyState.a().k();
            if (value == null) {
                proxyState.b().c(columnInfo.securityTokenIndex);
                return;
            }
            proxyState.b().a(columnInfo.securityTokenIndex, value);
        }
    }

    @Override
    public String realmGet$Expiration() {
        // Reads Expiration as stored text; the code does no parsing or date checking on it.
        proxyState.a().k();
        return proxyState.b().k(columnInfo.expirationIndex);
    }

    @Override
    public void realmSet$Expiration(String value) {
        // Same two-path scheme, for the Expiration column.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.expirationIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.expirationIndex,  row.c(), value, true);
            }
        } else {
            proxyState.a().k();
            if (value == null) {
                proxyState.b().c(columnInfo.expirationIndex);
                return;
            }
            proxyState.b().a(columnInfo.expirationIndex, value);
        }
    }

    @Override
    public String realmGet$fileType() {
        // Reads the fileType column with the same k() step first.
        proxyState.a().k();
        return proxyState.b().k(columnInfo.fileTypeIndex);
    }

    @Override
    public void realmSet$fileType(String value) {
        // Same two-path scheme as the other setters, for the fileType column.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.fileTypeIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.fileTypeIndex,  row.c(), value, true);
            }
        } else {
            proxyState.a().k();
            if (value == null) {
                proxyState.b().c(columnInfo.fileTypeIndex);
                return;
            }
            proxyState.b().a(columnInfo.fileTypeIndex, value);
        }
    }

    /**
     * Declares the class name and, for each of the six fields, its type and three boolean flags.
     * id is the only field given true for the first two flags, which matches it being the primary
     * key that validateTable checks on an existing file.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("OssToken");
        builder.a("id", RealmFieldType.STRING, true, true, false);
        builder.a("AccessKeyId", RealmFieldType.STRING, false, false, false);
        builder.a("AccessKeySecret", RealmFieldType.STRING, false, false, false);
        builder.a("SecurityToken", RealmFieldType.STRING, false, false, false);
        builder.a("Expiration", RealmFieldType.STRING, false, false, false);
        builder.a("fileType", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    /**
     * Returns the schema built once at class load, so each caller gets the same instance.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Checks an existing table against this model and returns column info bound to it. It throws
     * RealmMigrationNeededException at the first mismatch, in this order: the table must exist,
     * the column count must fit, then the primary key, and then each field's presence, type and
     * the table.b(index) test.
     */
    public static OssTokenColumnInfo validateTable(SharedRealm sharedRealm,
                                                 boolean allowExtraColumns) {
        // The stored table name carries the class_ prefix, the same string that getTableName
        // returns.
        if (!sharedRealm.a("class_OssToken")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "The 'OssToken' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_OssToken");
        final long columnCount = table.f();
        // Worked cases: with 6 columns this block is skipped; with 5 it throws; with 7 it only
        // logs when allowExtraColumns is true and throws otherwise. Extra columns can be tolerated
        // because the checks below match fields by name, not by position.
        if (columnCount != 6) {
            if (columnCount < 6) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is less than expected - expected 6 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.b("Field count is more than expected - expected 6 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is more than expected - expected 6 but was " + columnCount);
            }
        }
        // Maps every column name to its type, so the presence and type checks below do not depend
        // on column order.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Indices are looked up by name in this table, so they follow the file's actual layout and
        // may differ from the order of FIELD_NAMES.
        final OssTokenColumnInfo columnInfo = new OssTokenColumnInfo(sharedRealm, table);

        // The primary key checks run before any per-field check, so a file whose key is missing
        // reports that first even if other fields are also wrong.
        if (!table.h()) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        // g() must point at the id column found above; otherwise the message names the column that
        // g() points to instead.
        if (table.g() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Primary Key annotation definition was changed, from field " + table.e(table.g()) + " to field id");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // Types are compared by identity; RealmFieldType is an enum, so != is a correct comparison
        // here.
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // Every one of the six fields, id included, must pass table.b at its own index, or the
        // file needs a migration.
        if (!table.b(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // id alone gets this extra table.o check, on the column index found by name through
        // table.a("id").
        if (!table.o(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("AccessKeyId")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'AccessKeyId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("AccessKeyId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'AccessKeyId' in existing Realm file.");
        }
        // From here each remaining field repeats the same three checks: present, of type STRING,
        // and passing table.b.
        if (!table.b(columnInfo.accessKeyIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'AccessKeyId' is required. Either set @Required to field 'AccessKeyId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("AccessKeySecret")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'AccessKeySecret' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("AccessKeySecret") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'AccessKeySecret' in existing Realm file.");
        }
        if (!table.b(columnInfo.accessKeySecretIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'AccessKeySecret' is required. Either set @Required to field 'AccessKeySecret' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("SecurityToken")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'SecurityToken' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("SecurityToken") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'SecurityToken' in existing Realm file.");
        }
        if (!table.b(columnInfo.securityTokenIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'SecurityToken' is required. Either set @Required to field 'SecurityToken' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("Expiration")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'Expiration' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("Expiration") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'Expiration' in existing Realm file.");
        }
        if (!table.b(columnInfo.expirationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'Expiration' is required. Either set @Required to field 'Expiration' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("fileType")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'fileType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("fileType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'fileType' in existing Realm file.");
        }
        if (!table.b(columnInfo.fileTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'fileType' is required. Either set @Required to field 'fileType' or migrate using RealmObjectSchema.setNullable().");
        }
        // Reached only when every check passed; the returned indices are the ones accessors and
        // bulk writers later use.
        return columnInfo;
    }

    /**
     * Must stay equal to the name used in validateTable, since both refer to the same stored
     * table.
     */
    public static String getTableName() {
        return "class_OssToken";
    }

    /**
     * Returns the shared unmodifiable list built in the static block.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Creates or updates one object from a JSONObject. Only keys present in the JSON are written,
     * so on update an absent key keeps its stored value, while an explicit JSON null writes null.
     * Example: {"id":"t1","Expiration":null} against an existing t1 clears only Expiration and
     * leaves the other four fields as they were.
     */
    public static OssToken createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Passed to realm.a below so no field is excluded from creation.
        final List<String> excludeFields = Collections.<String> emptyList();
        OssToken obj = null;
        if (update) {
            Table table = realm.d(OssToken.class);
            long pkColumnIndex = table.g();
            long rowIndex;
            // A null id is searched with p() on the key column instead of the string lookup, since
            // there is no string to match.
            if (json.isNull("id")) {
                rowIndex = table.p(pkColumnIndex);
            } else {
                rowIndex = table.c(pkColumnIndex, json.getString("id"));
            }
            // -1 is the not-found result; then obj stays null and the creation branch below runs.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext threadLocalEntry =
                    BaseRealm.objectContext.get();
                // The thread-local entry is filled only for constructing this proxy, and the
                // finally makes sure f() runs even if construction throws.
                try {
                    threadLocalEntry.a(realm, table.i(rowIndex), realm.h.c(OssToken.class), false, Collections.<String> emptyList());
                    obj = new OssTokenRealmProxy();
                } finally {
                    threadLocalEntry.f();
                }
            }
        }
        // Reached without update, or when update found no matching row. The JSON must then contain
        // id, even as null, or IllegalArgumentException is thrown.
        if (obj == null) {
            if (json.has("id")) {
                if (json.isNull("id")) {
                    // The id is given to realm.a at creation because the proxy's realmSet$id
                    // refuses to change it later.
                    obj = realm.a(OssToken.class, null, true, excludeFields);
                } else {
                    obj = realm.a(OssToken.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // Each field is only set when its key exists; has() is true for a key whose value is JSON
        // null, so isNull decides between null and getString.
        if (json.has("AccessKeyId")) {
            if (json.isNull("AccessKeyId")) {
                ((OssTokenRealmProxyInterface) obj).realmSet$AccessKeyId(null);
            } else {
                ((OssTokenRealmProxyInterface) obj).realmSet$AccessKeyId(json.getString("AccessKeyId"));
            }
        }
        if (json.has("AccessKeySecret")) {
            if (json.isNull("AccessKeySecret")) {
                ((OssTokenRealmProxyInterface) obj).realmSet$AccessKeySecret(null);
            } else {
                ((OssTokenRealmProxyInterface) obj).realmSet$AccessKeySecret(json.getString("AccessKeySecret"));
            }
        }
        if (json.has("SecurityToken")) {
            if (json.isNull("SecurityToken")) {
                ((OssTokenRealmProxyInterface) obj).realmSet$SecurityToken(null);
            } else {
                ((OssTokenRealmProxyInterface) obj).realmSet$SecurityToken(json.getString("SecurityToken"));
            }
        }
        if (json.has("Expiration")) {
            if (json.isNull("Expiration")) {
                ((OssTokenRealmProxyInterface) obj).realmSet$Expiration(null);
            } else {
                ((OssTokenRealmProxyInterface) obj).realmSet$Expiration(json.getString("Expiration"));
            }
        }
        if (json.has("fileType")) {
            if (json.isNull("fileType")) {
                ((OssTokenRealmProxyInterface) obj).realmSet$fileType(null);
            } else {
                ((OssTokenRealmProxyInterface) obj).realmSet$fileType(json.getString("fileType"));
            }
        }
        return obj;
    }

    /**
     * Builds an unmanaged OssToken from the stream and hands it to realm.copyToRealm(obj) only after the
     * whole object has been read. If a key repeats, its last value wins.
     */
    @TargetApi(11)
    public static OssToken createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // obj is a plain OssToken, not a proxy, so the setters below go to OssToken's own
        // implementation rather than to a stored row.
        OssToken obj = new OssToken();
        boolean jsonHasPrimaryKey = false;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                // A NULL token has to be consumed with skipValue, because nextString would throw
                // on it and the reader would not advance.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OssTokenRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((OssTokenRealmProxyInterface) obj).realmSet$id(reader.nextString());
                }
                // Set for a null id too, so {"id":null} passes the check below while an object
                // without id fails it.
                jsonHasPrimaryKey = true;
            } else if (name.equals("AccessKeyId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OssTokenRealmProxyInterface) obj).realmSet$AccessKeyId(null);
                } else {
                    ((OssTokenRealmProxyInterface) obj).realmSet$AccessKeyId(reader.nextString());
                }
            } else if (name.equals("AccessKeySecret")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OssTokenRealmProxyInterface) obj).realmSet$AccessKeySecret(null);
                } else {
                    ((OssTokenRealmProxyInterface) obj).realmSet$AccessKeySecret(reader.nextString());
                }
            } else if (name.equals("SecurityToken")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OssTokenRealmProxyInterface) obj).realmSet$SecurityToken(null);
                } else {
                    ((OssTokenRealmProxyInterface) obj).realmSet$SecurityToken(reader.nextString());
                }
            } else if (name.equals("Expiration")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OssTokenRealmProxyInterface) obj).realmSet$Expiration(null);
                } else {
                    ((OssTokenRealmProxyInterface) obj).realmSet$Expiration(reader.nextString());
                }
            } else if (name.equals("fileType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((OssTokenRealmProxyInterface) obj).realmSet$fileType(null);
                } else {
                    ((OssTokenRealmProxyInterface) obj).realmSet$fileType(reader.nextString());
                }
            } else {
                // Unknown keys are skipped, including any nested object or array they hold, so
                // extra JSON fields are tolerated.
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after the whole object is read, so id may appear anywhere among the keys.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Nothing is written to the realm until here, so a stream that fails midway leaves no
        // partial row behind.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a managed OssToken for the given object. Objects from another realm with a different
     * e are rejected, objects already in this realm come back unchanged, and cached ones reuse
     * their earlier copy. When update is true and a row with the same id exists, update overwrites
     * it; otherwise copy makes a new row.
     */
    public static OssToken copyOrUpdate(Realm realm, OssToken object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // e().a() being non-null marks an object already tied to some realm; its e field must
        // equal this realm's or IllegalArgumentException is thrown.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e().a() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).e().a();
            if (otherRealm.e != realm.e) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
        }
        // An object whose realm gives the same o() as this realm is already managed here, so it is
        // returned as is, without copying.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e().a() != null && ((RealmObjectProxy) object).e().a().o().equals(realm.o())) {
            return object;
        }
        final BaseRealm.RealmObjectContext threadLocalEntry = BaseRealm.objectContext.get();
        // cache maps source objects to their managed counterparts, so an object reached twice in
        // one operation is copied only once.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (OssToken) cachedRealmObject;
        }
        OssToken realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.d(OssToken.class);
            long pkColumnIndex = table.g();
            long rowIndex;
            Object primaryKeyValue = ((OssTokenRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                // A null id is looked up with p(), the same null handling used in the JSON path.
                rowIndex = table.p(pkColumnIndex);
            } else {
                rowIndex = table.c(pkColumnIndex, (String) primaryKeyValue);
            }
            if (rowIndex != -1L) {
                try {
                    threadLocalEntry.a(realm, table.i(rowIndex), realm.h.c(OssToken.class), false, Collections.<String> emptyList());
                    realmObject = new OssTokenRealmProxy();
                    // Cached before update runs so that later lookups in the same operation find
                    // this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    threadLocalEntry.f();
                }
            } else {
                // No row has this id, so the call falls back to copy, which creates one; update is
                // still passed on to it.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row keyed by the source's id and copies the other five fields onto it. The
     * cache entry is added right after the row is made and before the fields are set, so the
     * object is already registered while its fields are copied.
     */
    public static OssToken copy(Realm realm, OssToken newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (OssToken) cachedRealmObject;
        }
        // The id goes in at creation, with false as the third argument, unlike the JSON path,
        // which passes true.
        OssToken realmObject = realm.a(OssToken.class, ((OssTokenRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((OssTokenRealmProxyInterface) realmObject).realmSet$AccessKeyId(((OssTokenRealmProxyInterface) newObject).realmGet$AccessKeyId());
        ((OssTokenRealmProxyInterface) realmObject).realmSet$AccessKeySecret(((OssTokenRealmProxyInterface) newObject).realmGet$AccessKeySecret());
        ((OssTokenRealmProxyInterface) realmObject).realmSet$SecurityToken(((OssTokenRealmProxyInterface) newObject).realmGet$SecurityToken());
        ((OssTokenRealmProxyInterface) realmObject).realmSet$Expiration(((OssTokenRealmProxyInterface) newObject).realmGet$Expiration());
        ((OssTokenRealmProxyInterface) realmObject).realmSet$fileType(((OssTokenRealmProxyInterface) newObject).realmGet$fileType());
        return realmObject;
    }

    /**
     * Writes one object through native table calls without building a proxy and returns its row
     * index. Only non-null fields are written, so a column whose source value is null is left
     * untouched; insertOrUpdate instead writes null for it.
     */
    public static long insert(Realm realm, OssToken object, Map<RealmModel, Long> cache) {
        // An object already managed by this realm is not written again; its current row index c()
        // is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e().a() != null && ((RealmObjectProxy) object).e().a().o().equals(realm.o())) {
            return ((RealmObjectProxy) object).e().b().c();
        }
        Table table = realm.d(OssToken.class);
        // The native pointer is fetched once and reused for every field write below.
        long tableNativePtr = table.getNativePtr();
        OssTokenColumnInfo columnInfo = (OssTokenColumnInfo) realm.h.c(OssToken.class);
        long rowIndex;
        long pkColumnIndex = table.g();
        Object primaryKeyValue = ((OssTokenRealmProxyInterface) object).realmGet$id();
        // A null id is matched with nativeFindFirstNull, since there is no string to compare.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // -1 means no row has this id, and a new row index is taken from OsObject.b with the key.
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, (String) primaryKeyValue);
        } else {
            Table.a(primaryKeyValue);
        }
        // Recorded before the fields are written, so the caller's map holds the row index for this
        // object.
        cache.put(object, rowIndex);
        String realmGet$AccessKeyId = ((OssTokenRealmProxyInterface)object).realmGet$AccessKeyId();
        if (realmGet$AccessKeyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accessKeyIdIndex, rowIndex, realmGet$AccessKeyId, false);
        }
        String realmGet$AccessKeySecret = ((OssTokenRealmProxyInterface)object).realmGet$AccessKeySecret();
        if (realmGet$AccessKeySecret != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accessKeySecretIndex, rowIndex, realmGet$AccessKeySecret, false);
        }
        String realmGet$SecurityToken = ((OssTokenRealmProxyInterface)object).realmGet$SecurityToken();
        if (realmGet$SecurityToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.securityTokenIndex, rowIndex, realmGet$SecurityToken, false);
        }
        String realmGet$Expiration = ((OssTokenRealmProxyInterface)object).realmGet$Expiration();
        if (realmGet$Expiration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expirationIndex, rowIndex, realmGet$Expiration, false);
        }
        String realmGet$fileType = ((OssTokenRealmProxyInterface)object).realmGet$fileType();
        if (realmGet$fileType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, realmGet$fileType, false);
        }
        return rowIndex;
    }

    /**
     * Applies the same per-object steps as insert to each object from the iterator, fetching
     * table, native pointer and column info once for the whole run. Objects already in cache are
     * skipped, so one object appearing twice is written once.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.d(OssToken.class);
        long tableNativePtr = table.getNativePtr();
        OssTokenColumnInfo columnInfo = (OssTokenColumnInfo) realm.h.c(OssToken.class);
        OssToken object;
        long rowIndex;
        long pkColumnIndex = table.g();
        while (objects.hasNext()) {
            object = (OssToken)objects.next();
            if (!cache.containsKey(object)) {
                // A managed object of this realm is only recorded with its existing row index and
                // then skipped.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e().a() != null && ((RealmObjectProxy) object).e().a().o().equals(realm.o())) {
                    cache.put(object, ((RealmObjectProxy) object).e().b().c());
                    continue;
                }
                Object primaryKeyValue = ((OssTokenRealmProxyInterface) object).realmGet$id();
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, (String) primaryKeyValue);
                } else {
                    Table.a(primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$AccessKeyId = ((OssTokenRealmProxyInterface) object).realmGet$AccessKeyId();
                if (realmGet$AccessKeyId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accessKeyIdIndex, rowIndex, realmGet$AccessKeyId, false);
                }
                String realmGet$AccessKeySecret = ((OssTokenRealmProxyInterface) object).realmGet$AccessKeySecret();
                if (realmGet$AccessKeySecret != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accessKeySecretIndex, rowIndex, realmGet$AccessKeySecret, false);
                }
                String realmGet$SecurityToken = ((OssTokenRealmProxyInterface) object).realmGet$SecurityToken();
                if (realmGet$SecurityToken != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.securityTokenIndex, rowIndex, realmGet$SecurityToken, false);
                }
                String realmGet$Expiration = ((OssTokenRealmProxyInterface) object).realmGet$Expiration();
                if (realmGet$Expiration != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.expirationIndex, rowIndex, realmGet$Expiration, false);
                }
                String realmGet$fileType = ((OssTokenRealmProxyInterface) object).realmGet$fileType();
                if (realmGet$fileType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, realmGet$fileType, false);
                }
            }
        }
    }

    /**
     * Like insert, but the row found by id is reused in place, and every non-key column is
     * written, null included. Example: an object with Expiration null clears Expiration on the
     * existing row, where insert would leave the old value.
     */
    public static long insertOrUpdate(Realm realm, OssToken object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e().a() != null && ((RealmObjectProxy) object).e().a().o().equals(realm.o())) {
                    return ((RealmObjectProxy) object).e().b().c();
        }
        Table table = realm.d(OssToken.class);
        long tableNativePtr = table.getNativePtr();
        OssTokenColumnInfo columnInfo = (OssTokenColumnInfo) realm.h.c(OssToken.class);
        long rowIndex;
        long pkColumnIndex = table.g();
        Object primaryKeyValue = ((OssTokenRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
        }
        // There is no else branch here, so an existing row with the same id is simply overwritten
        // by the writes below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, (String) primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$AccessKeyId = ((OssTokenRealmProxyInterface)object).realmGet$AccessKeyId();
        if (realmGet$AccessKeyId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accessKeyIdIndex, rowIndex, realmGet$AccessKeyId, false);
        } else {
            // Null is written explicitly so the stored row matches the source object exactly.
            Table.nativeSetNull(tableNativePtr, columnInfo.accessKeyIdIndex, rowIndex, false);
        }
        String realmGet$AccessKeySecret = ((OssTokenRealmProxyInterface)object).realmGet$AccessKeySecret();
        if (realmGet$AccessKeySecret != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accessKeySecretIndex, rowIndex, realmGet$AccessKeySecret, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accessKeySecretIndex, rowIndex, false);
        }
        String realmGet$SecurityToken = ((OssTokenRealmProxyInterface)object).realmGet$SecurityToken();
        if (realmGet$SecurityToken != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.securityTokenIndex, rowIndex, realmGet$SecurityToken, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.securityTokenIndex, rowIndex, false);
        }
        String realmGet$Expiration = ((OssTokenRealmProxyInterface)object).realmGet$Expiration();
        if (realmGet$Expiration != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.expirationIndex, rowIndex, realmGet$Expiration, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.expirationIndex, rowIndex, false);
        }
        String realmGet$fileType = ((OssTokenRealmProxyInterface)object).realmGet$fileType();
        if (realmGet$fileType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, realmGet$fileType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Loop form of insertOrUpdate, with the table, native pointer and column info taken once
     * before the loop.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.d(OssToken.class);
        long tableNativePtr = table.getNativePtr();
        OssTokenColumnInfo columnInfo = (OssTokenColumnInfo) realm.h.c(OssToken.class);
        OssToken object;
        long rowIndex;
        long pkColumnIndex = table.g();
        while (objects.hasNext()) {
            object = (OssToken) objects.next();
            // Objects already handled in this run, or seen by an earlier call with the same map,
            // are skipped.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e().a() != null && ((RealmObjectProxy) object).e().a().o().equals(realm.o())) {
                cache.put(object, ((RealmObjectProxy) object).e().b().c());
                continue;
            }
            Object primaryKeyValue = ((OssTokenRealmProxyInterface) object).realmGet$id();
            if (primaryKeyValue == null) {
                rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
            } else {
                rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, (String) primaryKeyValue);
            }
            if (rowIndex == -1L) {
                rowIndex = OsObject.b(table, (String) primaryKeyValue);
            }
            cache.put(object, rowIndex);
            String realmGet$AccessKeyId = ((OssTokenRealmProxyInterface) object).realmGet$AccessKeyId();
            if (realmGet$AccessKeyId != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.accessKeyIdIndex, rowIndex, realmGet$AccessKeyId, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.accessKeyIdIndex, rowIndex, false);
            }
            String realmGet$AccessKeySecret = ((OssTokenRealmProxyInterface) object).realmGet$AccessKeySecret();
            if (realmGet$AccessKeySecret != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.accessKeySecretIndex, rowIndex, realmGet$AccessKeySecret, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.accessKeySecretIndex, rowIndex, false);
            }
            String realmGet$SecurityToken = ((OssTokenRealmProxyInterface) object).realmGet$SecurityToken();
            if (realmGet$SecurityToken != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.securityTokenIndex, rowIndex, realmGet$SecurityToken, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.securityTokenIndex, rowIndex, false);
            }
            String realmGet$Expiration = ((OssTokenRealmProxyInterface) object).realmGet$Expiration();
            if (realmGet$Expiration != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.expirationIndex, rowIndex, realmGet$Expiration, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.expirationIndex, rowIndex, false);
            }
            String realmGet$fileType = ((OssTokenRealmProxyInterface) object).realmGet$fileType();
            if (realmGet$fileType != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, realmGet$fileType, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.fileTypeIndex, rowIndex, false);
            }
        }
    }

    /**
     * Builds an unmanaged OssToken holding the managed object's values. The cache records the
     * depth at which each source was first copied; a null source or a depth past maxDepth gives
     * null.
     */
    public static OssToken createDetachedCopy(OssToken realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        OssToken standaloneObject;
        if (cachedObject == null) {
            standaloneObject = new OssToken();
            // Cached before its fields are filled, with currentDepth as the minimum depth reached
            // so far.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, standaloneObject));
        } else {
            // Worked case: first copied at depth 2 (minDepth 2), met again at depth 3, it is
            // returned as cached; met at depth 1, it is refilled below and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (OssToken)cachedObject.object;
            }
            standaloneObject = (OssToken)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((OssTokenRealmProxyInterface) standaloneObject).realmSet$id(((OssTokenRealmProxyInterface) realmObject).realmGet$id());
        ((OssTokenRealmProxyInterface) standaloneObject).realmSet$AccessKeyId(((OssTokenRealmProxyInterface) realmObject).realmGet$AccessKeyId());
        ((OssTokenRealmProxyInterface) standaloneObject).realmSet$AccessKeySecret(((OssTokenRealmProxyInterface) realmObject).realmGet$AccessKeySecret());
        ((OssTokenRealmProxyInterface) standaloneObject).realmSet$SecurityToken(((OssTokenRealmProxyInterface) realmObject).realmGet$SecurityToken());
        ((OssTokenRealmProxyInterface) standaloneObject).realmSet$Expiration(((OssTokenRealmProxyInterface) realmObject).realmGet$Expiration());
        ((OssTokenRealmProxyInterface) standaloneObject).realmSet$fileType(((OssTokenRealmProxyInterface) realmObject).realmGet$fileType());
        // The id is copied too, since the result is a plain OssToken rather than a proxy.
        return standaloneObject;
    }

    /**
     * Copies the five non-key fields from newObject onto the managed realmObject. id is left out
     * because copyOrUpdate found the row by that same id, and the proxy's setter would refuse a
     * change.
     */
    static OssToken update(Realm realm, OssToken realmObject, OssToken newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((OssTokenRealmProxyInterface) realmObject).realmSet$AccessKeyId(((OssTokenRealmProxyInterface) newObject).realmGet$AccessKeyId());
        ((OssTokenRealmProxyInterface) realmObject).realmSet$AccessKeySecret(((OssTokenRealmProxyInterface) newObject).realmGet$AccessKeySecret());
        ((OssTokenRealmProxyInterface) realmObject).realmSet$SecurityToken(((OssTokenRealmProxyInterface) newObject).realmGet$SecurityToken());
        ((OssTokenRealmProxyInterface) realmObject).realmSet$Expiration(((OssTokenRealmProxyInterface) newObject).realmGet$Expiration());
        ((OssTokenRealmProxyInterface) realmObject).realmSet$fileType(((OssTokenRealmProxyInterface) newObject).realmGet$fileType());
        return realmObject;
    }

    @Override
    public String toString() {
        // A proxy that fails RealmObject.isValid reads no fields and prints a fixed text instead.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Worked output: id "t1" with all other fields null gives OssToken =
        // proxy[{id:t1},{AccessKeyId:null},{AccessKeySecret:null},{SecurityToken:null},{Expiration:null},{fileType:null}].
        StringBuilder stringBuilder = new StringBuilder("OssToken = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AccessKeyId:");
        stringBuilder.append(realmGet$AccessKeyId() != null ? realmGet$AccessKeyId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{AccessKeySecret:");
        stringBuilder.append(realmGet$AccessKeySecret() != null ? realmGet$AccessKeySecret() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SecurityToken:");
        stringBuilder.append(realmGet$SecurityToken() != null ? realmGet$SecurityToken() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{Expiration:");
        stringBuilder.append(realmGet$Expiration() != null ? realmGet$Expiration() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{fileType:");
        stringBuilder.append(realmGet$fileType() != null ? realmGet$fileType() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> e() {
        return proxyState;
    }

    @Override
    public int hashCode() {
        // The hash is built from the values held in realmName, tableName and rowIndex, the same
        // three that equals compares, so equal proxies get equal hashes.
        String realmName = proxyState.a().o();
        String tableName = proxyState.b().b().m();
        long rowIndex = proxyState.b().c();

        // Standard 17/31 combination. Worked case: both strings null and rowIndex 5 give
        // 31*17=527, then 31*527=16337, then 31*16337+5=506452.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int by XOR of its two halves; for rowIndex 2^32+3 the
        // halves are 1 and 3, giving 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is compared strictly, so a plain OssToken never equals a proxy even with the
        // same field values.
        if (o == null || getClass() != o.getClass()) return false;

        OssTokenRealmProxy aOssToken = (OssTokenRealmProxy)o;

        String path = proxyState.a().o();
        String otherPath = aOssToken.proxyState.a().o();
        // Null-safe comparison: two null values count as equal, and one null with one non-null
        // counts as unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().m();
        String otherTableName = aOssToken.proxyState.b().b().m();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // After the same o() and the same table name, equal proxies must also share the row index
        // c(); field values are never compared.
        if (proxyState.b().c() != aOssToken.proxyState.b().c()) return false;

        return true;
    }

}
