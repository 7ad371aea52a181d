/*
 * Maps the AccessToken model onto a table named class_AccessToken with five columns, token_type,
 * expires_in, refresh_token, access_token and id, where id is the primary key. Each proxy instance
 * reads and writes its row through proxyState and the column indexes in AccessTokenColumnInfo, and
 * a() assigns both from BaseRealm.objectContext. The static methods check an existing table
 * against that layout and build or update rows from a JSONObject or a JsonReader stream. They also
 * bring plain AccessToken objects in through copyOrUpdate, copy and update, write them straight to
 * the table with the insert methods, and make detached copies.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import cn.melvorio.model.db.AccessToken;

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
 * Extends AccessToken so a proxy can be handed out wherever the model type is expected, and its
 * realmGet$ and realmSet$ overrides send every field access to the row behind proxyState. The
 * static methods also cast plain AccessToken instances to AccessTokenRealmProxyInterface. On those
 * instances the realmGet$ and realmSet$ calls run the model class's own versions, not these
 * overrides.
 */
@SuppressWarnings("all")
public class AccessTokenRealmProxy extends AccessToken
        implements RealmObjectProxy, AccessTokenRealmProxyInterface {

    /**
     * Holds the column index for each of the five fields, so the accessors and the insert methods
     * can address a column by number instead of by name. An instance comes either from a table
     * lookup or as a copy of another instance.
     */
    static final class AccessTokenColumnInfo extends ColumnInfo {
        /**
         * Each index is whatever the table reports for that column name, not the field's position
         * in fieldNames.
         */
        long tokenTypeIndex;
        long expiresInIndex;
        long refreshTokenIndex;
        long accessTokenIndex;
        long idIndex;

        /**
         * Looks each column up in the given table by name, together with the type it is expected
         * to have; sharedRealm is not used here. The value passed to super matches the five
         * columns recorded.
         */
        AccessTokenColumnInfo(SharedRealm sharedRealm, Table table) {
            super(5);
            this.tokenTypeIndex = addColumnDetails(table, "token_type", RealmFieldType.STRING);
            this.expiresInIndex = addColumnDetails(table, "expires_in", RealmFieldType.INTEGER);
            this.refreshTokenIndex = addColumnDetails(table, "refresh_token", RealmFieldType.STRING);
            this.accessTokenIndex = addColumnDetails(table, "access_token", RealmFieldType.STRING);
            this.idIndex = addColumnDetails(table, "id", RealmFieldType.STRING);
        }

        /**
         * super(src, mutable) sets up the base state, and copy(src, this) then fills the five
         * indexes, so the new instance starts with the same column numbers as src.
         */
        AccessTokenColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AccessTokenColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments are cast without a check, so any other ColumnInfo subclass throws
            // ClassCastException here.
            final AccessTokenColumnInfo src = (AccessTokenColumnInfo) rawSrc;
            final AccessTokenColumnInfo dst = (AccessTokenColumnInfo) rawDst;
            dst.tokenTypeIndex = src.tokenTypeIndex;
            dst.expiresInIndex = src.expiresInIndex;
            dst.refreshTokenIndex = src.refreshTokenIndex;
            dst.accessTokenIndex = src.accessTokenIndex;
            dst.idIndex = src.idIndex;
        }
    }

    /**
     * Assigned only in a(). Every accessor reads its indexes, so the accessors rely on a() having
     * run.
     */
    private AccessTokenColumnInfo columnInfo;
    /**
     * Stays null until a() runs. Because a() returns early once this is set, the first object
     * context it saw stays in effect for the life of the proxy.
     */
    private ProxyState<AccessToken> proxyState;
    /**
     * Built once when the class loads and shared by every caller of getSchemaInfo.
     */
    private static final OsObjectSchemaInfo schemaInfo = createSchemaInfo();

    /**
     * The same five names, in the same order, as the columns declared in createSchemaInfo. The
     * list is wrapped unmodifiable, so any change a caller of getFieldNames attempts throws
     * UnsupportedOperationException instead of altering the shared list.
     */
    private static final List<String> fieldNames;
    static {
        List<String> names = new ArrayList<String>();
        names.add("token_type");
        names.add("expires_in");
        names.add("refresh_token");
        names.add("access_token");
        names.add("id");
        fieldNames = Collections.unmodifiableList(names);
    }

    /**
     * proxyState is dereferenced here, and a field without an initializer is null unless something
     * has assigned it. a() must therefore have set it before this body runs, since a() is the only
     * place in this class that assigns it.
     */
    AccessTokenRealmProxy() {
        proxyState.g();
    }

    @Override
    public void a() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cast throws ClassCastException if the context holds a ColumnInfo of another type.
        this.columnInfo = (AccessTokenColumnInfo) objectContext.c();
        this.proxyState = new ProxyState<AccessToken>(this);
        proxyState.a(objectContext.a());
        proxyState.a(objectContext.b());
        proxyState.a(objectContext.d());
        proxyState.a(objectContext.e());
    }

    @Override
    public String realmGet$token_type() {
        // Like every getter in this class, it runs proxyState.a().k() first and then reads the row
        // held by proxyState.b() at the index from columnInfo, so a() must have run before any
        // getter is called.
        proxyState.a().k();
        return proxyState.b().k(columnInfo.tokenTypeIndex);
    }

    @Override
    public void realmSet$token_type(String value) {
        // There are two write paths. When proxyState.f() is true, the value goes through the row's
        // table with row.c() and a trailing true, and if proxyState.c() is false on that path the
        // call returns without writing anything. Otherwise proxyState.a().k() runs first and the
        // row is written directly.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            // Null is sent to a separate call on both paths instead of being passed to the string
            // overload. For example, realmSet$token_type(null) on the second path ends in
            // proxyState.b().c(tokenTypeIndex).
            if (value == null) {
                row.b().a(columnInfo.tokenTypeIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.tokenTypeIndex, row.c(), value, true);
            return;
        }
        proxyState.a().k();
        if (value == null) {
            proxyState.b().c(columnInfo.tokenTypeIndex);
            return;
        }
        proxyState.b().a(columnInfo.tokenTypeIndex, value);
    }

    @Override
    public long realmGet$expires_in() {
        proxyState.a().k();
        // A primitive long comes back, so unlike the string getters there is no null case for
        // callers to handle.
        return proxyState.b().f(columnInfo.expiresInIndex);
    }

    @Override
    public void realmSet$expires_in(long value) {
        // A long can't be null, so each path has a single write call; the same f() and c() gate as
        // the string setters applies.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.expiresInIndex, row.c(), value, true);
            return;
        }
        proxyState.a().k();
        proxyState.b().a(columnInfo.expiresInIndex, value);
    }

    @Override
    public String realmGet$refresh_token() {
        proxyState.a().k();
        return proxyState.b().k(columnInfo.refreshTokenIndex);
    }

    @Override
    public void realmSet$refresh_token(String value) {
        // Same two-path, null-aware write as realmSet$token_type, on refreshTokenIndex, including
        // the silent return when proxyState.c() is false.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.refreshTokenIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.refreshTokenIndex, row.c(), value, true);
            return;
        }
        proxyState.a().k();
        if (value == null) {
            proxyState.b().c(columnInfo.refreshTokenIndex);
            return;
        }
        proxyState.b().a(columnInfo.refreshTokenIndex, value);
    }

    @Override
    public String realmGet$access_token() {
        proxyState.a().k();
        return proxyState.b().k(columnInfo.accessTokenIndex);
    }

    @Override
    public void realmSet$access_token(String value) {
        // Mirrors realmSet$token_type for accessTokenIndex, with null again routed to its own call
        // on each path.
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.accessTokenIndex, row.c(), true);
                return;
            }
            row.b().a(columnInfo.accessTokenIndex, row.c(), value, true);
            return;
        }
        proxyState.a().k();
        if (value == null) {
            proxyState.b().c(columnInfo.accessTokenIndex);
            return;
        }
        proxyState.b().a(columnInfo.accessTokenIndex, value);
    }

    @Override
    public String realmGet$id() {
        proxyState.a().k();
        return proxyState.b().k(columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        if (proxyState.f()) {
            // Changes to the primary key during construction are ignored.
            return;
        }
        // Outside that branch the call always ends in RealmException after proxyState.a().k().
        // copy and update therefore never set id and rely on the key passed when the row is
        // created. createDetachedCopy and createUsingJsonStream call realmSet$id only on plain
        // AccessToken objects, which do not reach this override.
        proxyState.a().k();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    private static OsObjectSchemaInfo createSchemaInfo() {
        // Declares the same five names and types that validateTable later demands of an existing
        // table. id is the only entry whose first two flags are true, and expires_in is the only
        // one whose last flag is true.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("AccessToken");
        builder.a("token_type", RealmFieldType.STRING, false, false, false);
        builder.a("expires_in", RealmFieldType.INTEGER, false, false, true);
        builder.a("refresh_token", RealmFieldType.STRING, false, false, false);
        builder.a("access_token", RealmFieldType.STRING, false, false, false);
        builder.a("id", RealmFieldType.STRING, true, true, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        // Returns the instance built at class load, so every call yields the same object.
        return schemaInfo;
    }

    /**
     * Checks an existing class_AccessToken table against the expected layout and returns the
     * resolved column indexes on success. Every mismatch ends in RealmMigrationNeededException,
     * except surplus columns when allowExtraColumns is true, which are only logged.
     */
    public static AccessTokenColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_AccessToken")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "The 'AccessToken' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_AccessToken");
        final long columnCount = table.f();
        // Fewer than five columns always throws, and more than five is tolerated only when
        // allowExtraColumns is true. For example, six columns with the flag true logs a warning
        // and carries on, while four columns throws whatever the flag.
        if (columnCount != 5) {
            if (columnCount < 5) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is less than expected - expected 5 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.b("Field count is more than expected - expected 5 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is more than expected - expected 5 but was " + columnCount);
            }
        }
        // Maps the name of every column in the table, extra ones included, to its type; the
        // per-field existence and type checks below read from this map.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Indexes are resolved by name here, before the per-field checks below have confirmed that
        // each column exists.
        final AccessTokenColumnInfo columnInfo = new AccessTokenColumnInfo(sharedRealm, table);

        // The key checks run before the per-field ones. table.h() must hold, and table.g() must
        // equal the index found for id; otherwise the message names the column at table.g().
        if (!table.h()) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        } else {
            if (table.g() != columnInfo.idIndex) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Primary Key annotation definition was changed, from field " + table.e(table.g()) + " to field id");
            }
        }

        if (!columnTypes.containsKey("token_type")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'token_type' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("token_type") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'token_type' in existing Realm file.");
        }
        // For token_type, refresh_token, access_token and id, table.b on the column must be true.
        // expires_in below needs the opposite.
        if (!table.b(columnInfo.tokenTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'token_type' is required. Either set @Required to field 'token_type' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("expires_in")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'expires_in' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expires_in") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'long' for field 'expires_in' in existing Realm file.");
        }
        // The inverse test: expires_in fails when table.b is true, in line with its getter
        // returning a primitive long.
        if (table.b(columnInfo.expiresInIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'expires_in' does support null values in the existing Realm file. Use corresponding boxed type for field 'expires_in' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("refresh_token")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'refresh_token' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("refresh_token") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'refresh_token' in existing Realm file.");
        }
        if (!table.b(columnInfo.refreshTokenIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'refresh_token' is required. Either set @Required to field 'refresh_token' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("access_token")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'access_token' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("access_token") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'access_token' in existing Realm file.");
        }
        if (!table.b(columnInfo.accessTokenIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'access_token' is required. Either set @Required to field 'access_token' or migrate using RealmObjectSchema.setNullable().");
        }

        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        if (!table.b(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // The last check looks the id column up again by name through table.a, and that column
        // must pass table.o.
        if (!table.o(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }

        return columnInfo;
    }

    public static String getTableName() {
        // The fixed name that validateTable also looks up.
        return "class_AccessToken";
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list, not a copy.
        return fieldNames;
    }

    /**
     * Either reuses the row whose id matches the JSON, which happens only when update is true and
     * such a row exists, or creates a new row keyed by the JSON id. It then copies over only the
     * fields the JSON contains, so absent keys leave the row's values untouched, which on update
     * keeps the old data.
     */
    public static AccessToken createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        AccessToken obj = null;
        if (update) {
            Table table = realm.d(AccessToken.class);
            long pkColumnIndex = table.g();
            long rowIndex;
            // org.json's isNull is also true when the key is missing. With update true and no id
            // key, this looks up the row keyed by null: if one exists it is updated, and otherwise
            // the missing key throws further down.
            if (json.isNull("id")) {
                rowIndex = table.p(pkColumnIndex);
            } else {
                rowIndex = table.c(pkColumnIndex, json.getString("id"));
            }
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    // The order matters: the context is filled first so that the proxy constructor
                    // and a() pick up this realm and table.i(rowIndex). f() in the finally block
                    // runs whether construction succeeds or throws.
                    objectContext.a(realm, table.i(rowIndex), realm.h.c(AccessToken.class), false, Collections.<String> emptyList());
                    obj = new AccessTokenRealmProxy();
                } finally {
                    objectContext.f();
                }
            }
        }
        if (obj == null) {
            // A new row needs the id key. A JSON null id creates a row keyed by null, and a
            // missing key throws IllegalArgumentException.
            if (json.has("id")) {
                if (json.isNull("id")) {
                    obj = (AccessTokenRealmProxy) realm.a(AccessToken.class, null, true, excludeFields);
                } else {
                    obj = (AccessTokenRealmProxy) realm.a(AccessToken.class, json.getString("id"), true, excludeFields);
                }
            } else {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
        }
        // obj is either the proxy built above or the result of realm.a, and it is used through the
        // interface so the realmSet$ overrides write to the row.
        final AccessTokenRealmProxyInterface objProxy = (AccessTokenRealmProxyInterface) obj;
        if (json.has("token_type")) {
            if (json.isNull("token_type")) {
                objProxy.realmSet$token_type(null);
            } else {
                objProxy.realmSet$token_type(json.getString("token_type"));
            }
        }
        if (json.has("expires_in")) {
            if (json.isNull("expires_in")) {
                // This throw can come after token_type has already been written, because
                // token_type is handled first, so a failing call can leave a partly updated row.
                throw new IllegalArgumentException("Trying to set non-nullable field 'expires_in' to null.");
            } else {
                objProxy.realmSet$expires_in(json.getLong("expires_in"));
            }
        }
        if (json.has("refresh_token")) {
            if (json.isNull("refresh_token")) {
                objProxy.realmSet$refresh_token(null);
            } else {
                objProxy.realmSet$refresh_token(json.getString("refresh_token"));
            }
        }
        if (json.has("access_token")) {
            if (json.isNull("access_token")) {
                objProxy.realmSet$access_token(null);
            } else {
                objProxy.realmSet$access_token(json.getString("access_token"));
            }
        }
        // id is never written from JSON at this point; it was fixed when the row was found or
        // created.
        return obj;
    }

    /**
     * Builds an unmanaged AccessToken from the stream and hands it to realm.copyToRealm only after the whole
     * object has been read. Keys may come in any order. If a key repeats, its last value wins.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static AccessToken createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Set once an id key has been read, whatever its value, so an explicit null id still
        // passes the check after the loop.
        boolean jsonHasPrimaryKey = false;
        // Fields collect on a plain AccessToken, so none of the realmSet$ calls below, realmSet$id
        // included, touches a table before copyToRealm.
        final AccessToken obj = new AccessToken();
        final AccessTokenRealmProxyInterface objProxy = (AccessTokenRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("token_type")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$token_type(null);
                } else {
                    objProxy.realmSet$token_type(reader.nextString());
                }
            } else if (name.equals("expires_in")) {
                // The null is consumed before the throw, but the exception still ends the read.
                // Nothing is passed to realm.copyToRealm.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expires_in' to null.");
                } else {
                    objProxy.realmSet$expires_in(reader.nextLong());
                }
            } else if (name.equals("refresh_token")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$refresh_token(null);
                } else {
                    objProxy.realmSet$refresh_token(reader.nextString());
                }
            } else if (name.equals("access_token")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$access_token(null);
                } else {
                    objProxy.realmSet$access_token(reader.nextString());
                }
            } else if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$id(null);
                } else {
                    objProxy.realmSet$id(reader.nextString());
                }
                jsonHasPrimaryKey = true;
            } else {
                // Unknown keys are skipped together with their whole value, so nested objects or
                // arrays under them do not derail the loop.
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // Reached only when an id key was seen; copyToRealm then receives the complete object.
        return realm.copyToRealm(obj);
    }

    /**
     * Returns a realm-backed AccessToken for object. That is the object itself if it already
     * belongs to this realm, or the cached result if this copy operation already handled it.
     * Otherwise it is the existing row overwritten by update, when update is true and a row with
     * the same id exists, or a new row from copy.
     */
    public static AccessToken copyOrUpdate(Realm realm, AccessToken object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        // A proxy whose realm's e field differs from realm.e is rejected before anything is looked
        // up or cached.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e().a() != null && ((RealmObjectProxy)object).e().a().e != realm.e) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // Same realm path means there is nothing to copy, so the proxy is returned as is.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e().a() != null && ((RealmObjectProxy)object).e().a().o().equals(realm.o())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache maps source objects to their results across one copy operation, so an object
        // reached twice yields the same managed instance.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (AccessToken) cachedRealmObject;
        }

        AccessTokenRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.d(AccessToken.class);
            long pkColumnIndex = table.g();
            String value = ((AccessTokenRealmProxyInterface) object).realmGet$id();
            long rowIndex;
            if (value == null) {
                rowIndex = table.p(pkColumnIndex);
            } else {
                rowIndex = table.c(pkColumnIndex, value);
            }
            // A missing row turns canUpdate off, and copy then creates the row. A found row's
            // proxy is cached under the source object before update runs.
            if (rowIndex != -1L) {
                try {
                    objectContext.a(realm, table.i(rowIndex), realm.h.c(AccessToken.class), false, Collections.<String> emptyList());
                    realmObject = new io.realm.AccessTokenRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            } else {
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
     * Creates a row keyed by the source's id and caches it before copying fields, so a repeated
     * reference to newObject resolves to this row. It then copies the four other fields through
     * the proxy setters.
     */
    public static AccessToken copy(Realm realm, AccessToken newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (AccessToken) cachedRealmObject;
        } else {
            // id is supplied at creation because the proxy's realmSet$id would throw if called
            // afterwards.
            AccessToken realmObject = realm.a(AccessToken.class, ((AccessTokenRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            final AccessTokenRealmProxyInterface realmObjectSource = (AccessTokenRealmProxyInterface) newObject;
            final AccessTokenRealmProxyInterface realmObjectCopy = (AccessTokenRealmProxyInterface) realmObject;
            realmObjectCopy.realmSet$token_type(realmObjectSource.realmGet$token_type());
            realmObjectCopy.realmSet$expires_in(realmObjectSource.realmGet$expires_in());
            realmObjectCopy.realmSet$refresh_token(realmObjectSource.realmGet$refresh_token());
            realmObjectCopy.realmSet$access_token(realmObjectSource.realmGet$access_token());
            return realmObject;
        }
    }

    /**
     * Writes object straight into the table through native calls, without creating a proxy, and
     * returns the row index. An object already in this realm just returns its own row index.
     */
    public static long insert(Realm realm, AccessToken object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e().a() != null && ((RealmObjectProxy)object).e().a().o().equals(realm.o())) {
            return ((RealmObjectProxy)object).e().b().c();
        }
        Table table = realm.d(AccessToken.class);
        long tableNativePtr = table.getNativePtr();
        AccessTokenColumnInfo columnInfo = (AccessTokenColumnInfo) realm.h.c(AccessToken.class);
        long pkColumnIndex = table.g();
        String primaryKeyValue = ((AccessTokenRealmProxyInterface) object).realmGet$id();
        long rowIndex;
        // Looks the row up by id, searching for null as a value of its own. A result of -1 means
        // no match, and OsObject.b then makes a new row.
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        } else {
            // When a row with this id already exists, Table.a is called with the key instead of
            // creating a row. insertOrUpdate has no such call and writes over the found row.
            Table.a((Object) primaryKeyValue);
        }
        // The row index goes into the cache before any field is written.
        cache.put(object, rowIndex);
        String realmGet$token_type = ((AccessTokenRealmProxyInterface) object).realmGet$token_type();
        // Null strings are skipped, so a null field writes nothing to that column, whereas
        // insertOrUpdate writes an explicit null. expires_in is a primitive and is written every
        // time.
        if (realmGet$token_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenTypeIndex, rowIndex, realmGet$token_type, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.expiresInIndex, rowIndex, ((AccessTokenRealmProxyInterface) object).realmGet$expires_in(), false);
        String realmGet$refresh_token = ((AccessTokenRealmProxyInterface) object).realmGet$refresh_token();
        if (realmGet$refresh_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.refreshTokenIndex, rowIndex, realmGet$refresh_token, false);
        }
        String realmGet$access_token = ((AccessTokenRealmProxyInterface) object).realmGet$access_token();
        if (realmGet$access_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accessTokenIndex, rowIndex, realmGet$access_token, false);
        }
        return rowIndex;
    }

    /**
     * Runs the same per-object steps as insert, sharing one table, pointer and column-info lookup
     * across the iterator. Objects already in the cache are skipped, and objects already in this
     * realm are only recorded with their row index.
     */
    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.d(AccessToken.class);
        long tableNativePtr = table.getNativePtr();
        AccessTokenColumnInfo columnInfo = (AccessTokenColumnInfo) realm.h.c(AccessToken.class);
        long pkColumnIndex = table.g();
        AccessToken object = null;
        while (objects.hasNext()) {
            // The cast assumes every element is an AccessToken; any other element throws
            // ClassCastException.
            object = (AccessToken) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e().a() != null && ((RealmObjectProxy)object).e().a().o().equals(realm.o())) {
                    cache.put(object, ((RealmObjectProxy)object).e().b().c());
                    continue;
                }
                String primaryKeyValue = ((AccessTokenRealmProxyInterface) object).realmGet$id();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                } else {
                    Table.a((Object) primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$token_type = ((AccessTokenRealmProxyInterface) object).realmGet$token_type();
                if (realmGet$token_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tokenTypeIndex, rowIndex, realmGet$token_type, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.expiresInIndex, rowIndex, ((AccessTokenRealmProxyInterface) object).realmGet$expires_in(), false);
                String realmGet$refresh_token = ((AccessTokenRealmProxyInterface) object).realmGet$refresh_token();
                if (realmGet$refresh_token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.refreshTokenIndex, rowIndex, realmGet$refresh_token, false);
                }
                String realmGet$access_token = ((AccessTokenRealmProxyInterface) object).realmGet$access_token();
                if (realmGet$access_token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accessTokenIndex, rowIndex, realmGet$access_token, false);
                }
            }
        }
    }

    /**
     * Upserts by id into the matching row or a new one. Unlike insert, it sets every column and
     * writes null for null strings, so the row afterwards mirrors object; for example, a row
     * holding refresh_token "abc" ends with that column null when the object's refresh_token is
     * null.
     */
    public static long insertOrUpdate(Realm realm, AccessToken object, Map<RealmModel, Long> cache) {
        if(object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e().a() != null && ((RealmObjectProxy)object).e().a().o().equals(realm.o())) {
            return ((RealmObjectProxy)object).e().b().c();
        }
        Table table = realm.d(AccessToken.class);
        long tableNativePtr = table.getNativePtr();
        AccessTokenColumnInfo columnInfo = (AccessTokenColumnInfo) realm.h.c(AccessToken.class);
        long pkColumnIndex = table.g();
        String primaryKeyValue = ((AccessTokenRealmProxyInterface) object).realmGet$id();
        long rowIndex;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$token_type = ((AccessTokenRealmProxyInterface) object).realmGet$token_type();
        if (realmGet$token_type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenTypeIndex, rowIndex, realmGet$token_type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tokenTypeIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.expiresInIndex, rowIndex, ((AccessTokenRealmProxyInterface) object).realmGet$expires_in(), false);
        String realmGet$refresh_token = ((AccessTokenRealmProxyInterface) object).realmGet$refresh_token();
        if (realmGet$refresh_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.refreshTokenIndex, rowIndex, realmGet$refresh_token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.refreshTokenIndex, rowIndex, false);
        }
        String realmGet$access_token = ((AccessTokenRealmProxyInterface) object).realmGet$access_token();
        if (realmGet$access_token != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.accessTokenIndex, rowIndex, realmGet$access_token, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.accessTokenIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * The list form of insertOrUpdate, with the same cache skip and same-realm shortcut as
     * insertList and one shared table lookup for the whole iterator.
     */
    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        Table table = realm.d(AccessToken.class);
        long tableNativePtr = table.getNativePtr();
        AccessTokenColumnInfo columnInfo = (AccessTokenColumnInfo) realm.h.c(AccessToken.class);
        long pkColumnIndex = table.g();
        AccessToken object = null;
        while (objects.hasNext()) {
            object = (AccessToken) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e().a() != null && ((RealmObjectProxy)object).e().a().o().equals(realm.o())) {
                    cache.put(object, ((RealmObjectProxy)object).e().b().c());
                    continue;
                }
                String primaryKeyValue = ((AccessTokenRealmProxyInterface) object).realmGet$id();
                long rowIndex;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$token_type = ((AccessTokenRealmProxyInterface) object).realmGet$token_type();
                if (realmGet$token_type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.tokenTypeIndex, rowIndex, realmGet$token_type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.tokenTypeIndex, rowIndex, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.expiresInIndex, rowIndex, ((AccessTokenRealmProxyInterface) object).realmGet$expires_in(), false);
                String realmGet$refresh_token = ((AccessTokenRealmProxyInterface) object).realmGet$refresh_token();
                if (realmGet$refresh_token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.refreshTokenIndex, rowIndex, realmGet$refresh_token, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.refreshTokenIndex, rowIndex, false);
                }
                String realmGet$access_token = ((AccessTokenRealmProxyInterface) object).realmGet$access_token();
                if (realmGet$access_token != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.accessTokenIndex, rowIndex, realmGet$access_token, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.accessTokenIndex, rowIndex, false);
                }
            }
        }
    }

    /**
     * Copies a managed object into a plain AccessToken and tracks depth, so that repeated or
     * cyclic references reuse one copy. It returns null past maxDepth or for a null input.
     */
    public static AccessToken createDetachedCopy(AccessToken realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        AccessToken unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new AccessToken();
            // Registered before its fields are filled, recording the depth at which the object was
            // first seen.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse cached object or recreate it because it was encountered at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                return (AccessToken)cachedObject.object;
            }
            // Worked case: an object first copied at depth 3 and then met at depth 1 falls through
            // to here, so its copy is refilled and minDepth becomes 1. A later visit at depth 2
            // then returns the copy unchanged.
            unmanagedObject = (AccessToken)cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        final AccessTokenRealmProxyInterface unmanagedCopy = (AccessTokenRealmProxyInterface) unmanagedObject;
        final AccessTokenRealmProxyInterface realmSource = (AccessTokenRealmProxyInterface) realmObject;
        unmanagedCopy.realmSet$token_type(realmSource.realmGet$token_type());
        unmanagedCopy.realmSet$expires_in(realmSource.realmGet$expires_in());
        unmanagedCopy.realmSet$refresh_token(realmSource.realmGet$refresh_token());
        unmanagedCopy.realmSet$access_token(realmSource.realmGet$access_token());
        // id is copied too, because the target is a plain AccessToken whose own realmSet$id
        // accepts it.
        unmanagedCopy.realmSet$id(realmSource.realmGet$id());
        return unmanagedObject;
    }

    /**
     * Overwrites the four non-key fields of the existing proxy with newObject's values, nulls
     * included. id stays as it is, since it is what matched the row.
     */
    static AccessToken update(Realm realm, AccessToken realmObject, AccessToken newObject, Map<RealmModel, RealmObjectProxy> cache) {
        final AccessTokenRealmProxyInterface realmObjectTarget = (AccessTokenRealmProxyInterface) realmObject;
        final AccessTokenRealmProxyInterface realmObjectSource = (AccessTokenRealmProxyInterface) newObject;
        realmObjectTarget.realmSet$token_type(realmObjectSource.realmGet$token_type());
        realmObjectTarget.realmSet$expires_in(realmObjectSource.realmGet$expires_in());
        realmObjectTarget.realmSet$refresh_token(realmObjectSource.realmGet$refresh_token());
        realmObjectTarget.realmSet$access_token(realmObjectSource.realmGet$access_token());
        return realmObject;
    }

    @Override
    public String toString() {
        // Checked first because the getters below read the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as AccessToken =
        // proxy[{token_type:Bearer},{expires_in:3600},{refresh_token:null},{access_token:abc},{id:1}],
        // with null strings written as null.
        StringBuilder stringBuilder = new StringBuilder("AccessToken = proxy[");
        stringBuilder.append("{token_type:");
        stringBuilder.append(realmGet$token_type() != null ? realmGet$token_type() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expires_in:");
        stringBuilder.append(realmGet$expires_in());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{refresh_token:");
        stringBuilder.append(realmGet$refresh_token() != null ? realmGet$refresh_token() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{access_token:");
        stringBuilder.append(realmGet$access_token() != null ? realmGet$access_token() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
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
        // Built from the same three values that equals compares, so equal proxies always share a
        // hash.
        String realmName = proxyState.a().o();
        String tableName = proxyState.b().b().m();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into an int by XOR of its halves. For row 5 the term is 5,
        // and for row 4294967296 (2 to the 32nd) it is 1.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when they point at the same row: the realm path and table name
        // must match, each compared null-safely, and so must the row index. Only instances of
        // exactly this class qualify, so a plain AccessToken never equals a proxy.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AccessTokenRealmProxy aAccessToken = (AccessTokenRealmProxy)o;

        String path = proxyState.a().o();
        String otherPath = aAccessToken.proxyState.a().o();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().m();
        String otherTableName = aAccessToken.proxyState.b().b().m();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aAccessToken.proxyState.b().c()) return false;

        return true;
    }

}
