/*
 * Binds the GradeInfo model to a Realm table named class_GradeInfo through a proxy subclass whose
 * accessors read and write columns of one row instead of Java fields. The nested column-info class
 * holds the six column indices used by the accessors and by the bulk writers. createSchemaInfo
 * describes the table layout, and validateTable checks an existing table against it and returns
 * those indices. Data enters through JSON objects, streamed JSON, copies of model objects and
 * direct native inserts, each keyed by the string column id, which validateTable requires to be
 * the primary key. createDetachedCopy goes the other way and builds plain GradeInfo objects, while
 * equals and hashCode identify a proxy by realm path, table name and row index.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import cn.melvorio.model.db.GradeInfo;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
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
 * Subclass of GradeInfo whose accessors go to a database row rather than the inherited fields;
 * columnInfo and the values handed to proxyState come from the thread-local context in a().
 */
public class GradeInfoRealmProxy extends GradeInfo
    implements RealmObjectProxy, GradeInfoRealmProxyInterface {

    /**
     * Holds the column index of each GradeInfo field in the current table. The accessors and the
     * native insert methods pass these numbers straight to the table, so they must match the open
     * file, which is why validateTable builds this object from the live table.
     */
    static final class GradeInfoColumnInfo extends ColumnInfo {
        long idIndex;
        long nameIndex;
        long timeIndex;
        long gradeNameIndex;
        long gradeIdIndex;
        long ischooseIndex;

        /**
         * Stores, for each of the six field names paired with its expected column type, the value
         * addColumnDetails returns for the given table; the 6 passed to super matches the six
         * calls below, so both change together when a field is added.
         */
        GradeInfoColumnInfo(SharedRealm realm, Table table) {
            super(6);
            this.idIndex = addColumnDetails(table, "id", RealmFieldType.STRING);
            this.nameIndex = addColumnDetails(table, "name", RealmFieldType.STRING);
            this.timeIndex = addColumnDetails(table, "time", RealmFieldType.INTEGER);
            this.gradeNameIndex = addColumnDetails(table, "gradeName", RealmFieldType.STRING);
            this.gradeIdIndex = addColumnDetails(table, "gradeId", RealmFieldType.STRING);
            this.ischooseIndex = addColumnDetails(table, "ischoose", RealmFieldType.BOOLEAN);
        }

        /**
         * Copies all six indices from src through copy(src, this) and passes mutable through to the
         * base class.
         */
        GradeInfoColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh GradeInfoColumnInfo built from this one, so the copy holds the same six
         * indices.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new GradeInfoColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to GradeInfoColumnInfo, so passing the column info of another
         * model throws ClassCastException instead of copying.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final GradeInfoColumnInfo src = (GradeInfoColumnInfo) rawSrc;
            final GradeInfoColumnInfo dst = (GradeInfoColumnInfo) rawDst;
            dst.idIndex = src.idIndex;
            dst.nameIndex = src.nameIndex;
            dst.timeIndex = src.timeIndex;
            dst.gradeNameIndex = src.gradeNameIndex;
            dst.gradeIdIndex = src.gradeIdIndex;
            dst.ischooseIndex = src.ischooseIndex;
        }
    }

    /**
     * Both instance fields stay null until a() runs; every accessor dereferences proxyState and
     * columnInfo, so a() must have filled them before any get or set.
     */
    private GradeInfoColumnInfo columnInfo;
    private ProxyState<GradeInfo> proxyState;
    /**
     * Field names in the same order as the columns in GradeInfoColumnInfo and createSchemaInfo,
     * wrapped as unmodifiable so callers of getFieldNames cannot alter the shared list.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("time");
        fieldNames.add("gradeName");
        fieldNames.add("gradeId");
        fieldNames.add("ischoose");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    GradeInfoRealmProxy() {
        proxyState.g();
    }

    /**
     * Fills columnInfo and proxyState from the thread-local BaseRealm.objectContext entry; the
     * early return turns repeat calls into no-ops once proxyState exists. createOrUpdateFromJson
     * and copyOrUpdate populate that entry just before they construct a proxy, so this method
     * reads whatever was last placed there on the same thread.
     */
    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext realmThreadLocalEntry = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The value from c() is cast to GradeInfoColumnInfo, so the context must hold this model's
        // column info, as the callers supply it through realmContext.h.c(GradeInfo.class).
        this.columnInfo = (GradeInfoColumnInfo) realmThreadLocalEntry.c();
        this.proxyState = new ProxyState<GradeInfo>(this);
        proxyState.a(realmThreadLocalEntry.a());
        proxyState.a(realmThreadLocalEntry.b());
        proxyState.a(realmThreadLocalEntry.d());
        proxyState.a(realmThreadLocalEntry.e());
    }

    /**
     * Getter pattern shared by every realmGet$ method: call proxyState.a().k() first, then read
     * the column at the stored index from the Row that proxyState.b() yields; the inherited field
     * is never consulted.
     */
    @Override
    public String realmGet$id() {
        proxyState.a().k();
        return proxyState.b().k(columnInfo.idIndex);
    }

    /**
     * The primary key is written only when the row is created, so this setter never stores a
     * value: it returns quietly when proxyState.f() is true, and otherwise throws RealmException
     * after proxyState.a().k().
     */
    @Override
    public void realmSet$id(String value) {
        if (proxyState.f()) {
            return;
        }
        proxyState.a().k();
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public String realmGet$name() {
        proxyState.a().k();
        return proxyState.b().k(columnInfo.nameIndex);
    }

    /**
     * Setter pattern shared by the name, gradeName and gradeId setters. When proxyState.f() is
     * true, the write goes through the row's table with the index from row.c() and a trailing
     * true, and is skipped entirely when proxyState.c() is false; otherwise it goes to the row
     * directly. A null value takes a separate call in both branches rather than being passed as a
     * string.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.nameIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.nameIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().k();
        if (value == null) {
            proxyState.b().c(columnInfo.nameIndex);
        } else {
            proxyState.b().a(columnInfo.nameIndex, value);
        }
    }

    @Override
    public long realmGet$time() {
        proxyState.a().k();
        return proxyState.b().f(columnInfo.timeIndex);
    }

    /**
     * Same two branches as realmSet$name, but a primitive long cannot be null, so there is no null
     * case.
     */
    @Override
    public void realmSet$time(long value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.timeIndex, row.c(), value, true);
            return;
        }
        proxyState.a().k();
        proxyState.b().a(columnInfo.timeIndex, value);

    }

    @Override
    public String realmGet$gradeName() {
        proxyState.a().k();
        return proxyState.b().k(columnInfo.gradeNameIndex);
    }

    @Override
    public void realmSet$gradeName(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.gradeNameIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.gradeNameIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().k();
        if (value == null) {
            proxyState.b().c(columnInfo.gradeNameIndex);
        } else {
            proxyState.b().a(columnInfo.gradeNameIndex, value);
        }
    }

    @Override
    public String realmGet$gradeId() {
        proxyState.a().k();
        return proxyState.b().k(columnInfo.gradeIdIndex);
    }

    @Override
    public void realmSet$gradeId(String value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.gradeIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.gradeIdIndex, row.c(), value, true);
            }
            return;
        }
        proxyState.a().k();
        if (value == null) {
            proxyState.b().c(columnInfo.gradeIdIndex);
        } else {
            proxyState.b().a(columnInfo.gradeIdIndex, value);
        }
    }

    @Override
    public boolean realmGet$ischoose() {
        proxyState.a().k();
        return proxyState.b().g(columnInfo.ischooseIndex);
    }

    /**
     * Boolean counterpart of realmSet$time: no null branch, and the same silent skip when
     * proxyState.f() is true and proxyState.c() is false.
     */
    @Override
    public void realmSet$ischoose(boolean value) {
        if (proxyState.f()) {
            if (!proxyState.c()) {
                return;
            }
            final Row row = proxyState.b();
            row.b().a(columnInfo.ischooseIndex, row.c(), value, true);
            return;
        }
        proxyState.a().k();
        proxyState.b().a(columnInfo.ischooseIndex, value);

    }

    /**
     * Describes GradeInfo with its six fields in column order. Only id gets true for the first two
     * flags, and only time and ischoose, the two primitive fields, get true for the last flag;
     * these are the same two columns for which validateTable requires table.b to return false.
     */
    private static OsObjectSchemaInfo createSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("GradeInfo");
        builder.a("id", RealmFieldType.STRING, true, true, false);
        builder.a("name", RealmFieldType.STRING, false, false, false);
        builder.a("time", RealmFieldType.INTEGER, false, false, true);
        builder.a("gradeName", RealmFieldType.STRING, false, false, false);
        builder.a("gradeId", RealmFieldType.STRING, false, false, false);
        builder.a("ischoose", RealmFieldType.BOOLEAN, false, false, true);
        return builder.a();
    }

    /**
     * Built once at class load from createSchemaInfo and shared by every getSchemaInfo call.
     */
    private static final OsObjectSchemaInfo SCHEMA_INFO = createSchemaInfo();

    public static OsObjectSchemaInfo getSchemaInfo() {
        return SCHEMA_INFO;
    }

    /**
     * Checks that an existing file's class_GradeInfo table matches this model and returns the
     * column indices read from it. A count below 6 always throws. A count above 6 only logs when
     * allowExtraColumns is true, so with 7 columns and true the checks go on, and with false they
     * throw. Every other mismatch throws RealmMigrationNeededException at the first failed check.
     */
    public static GradeInfoColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_GradeInfo")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "The 'GradeInfo' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_GradeInfo");
        final long columnCount = table.f();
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
        // Maps each column name to its type over all columns, extra ones included, so the
        // per-field checks below can ask by name whatever the column position.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Built before the per-field checks so that the primary-key and table.b tests can use the
        // indices looked up by name.
        final GradeInfoColumnInfo columnInfo = new GradeInfoColumnInfo(sharedRealm, table);

        // Primary-key checks come first: table.h() must be true, and table.g() must equal the id
        // index, otherwise the message names the column table.g() currently points at.
        if (!table.h()) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.g() != columnInfo.idIndex) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Primary Key annotation definition was changed, from field " + table.e(table.g()) + " to field id");
        }
        if (!columnTypes.containsKey("id")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("id") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'id' in existing Realm file.");
        }
        // For id and the three string fields table.b must return true; for time and ischoose
        // further down it must return false.
        if (!table.b(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // id alone also needs table.o to be true for its column, found by name through
        // table.a("id") rather than through columnInfo.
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
        if (!columnTypes.containsKey("time")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("time") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'long' for field 'time' in existing Realm file.");
        }
        if (table.b(columnInfo.timeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'time' does support null values in the existing Realm file. Use corresponding boxed type for field 'time' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("gradeName")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'gradeName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gradeName") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'gradeName' in existing Realm file.");
        }
        if (!table.b(columnInfo.gradeNameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'gradeName' is required. Either set @Required to field 'gradeName' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("gradeId")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'gradeId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("gradeId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'gradeId' in existing Realm file.");
        }
        if (!table.b(columnInfo.gradeIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'gradeId' is required. Either set @Required to field 'gradeId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("ischoose")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'ischoose' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("ischoose") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'ischoose' in existing Realm file.");
        }
        if (table.b(columnInfo.ischooseIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'ischoose' does support null values in the existing Realm file. Use corresponding boxed type for field 'ischoose' or migrate using RealmObjectSchema.setNullable().");
        }

        return columnInfo;
    }

    /**
     * The class name with a class_ prefix, the same string validateTable checks for.
     */
    public static String getTableName() {
        return "class_GradeInfo";
    }

    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Applies one JSON object to the realm. With update true it first looks for an existing row by
     * id and wraps a match in a proxy; otherwise, or with update false, it creates a new object
     * keyed by id. Afterwards only keys present in the JSON are written, so keys left out keep a
     * found row's columns as they were.
     */
    public static GradeInfo createOrUpdateFromJson(Realm realmContext,
            JSONObject json,
            boolean update)
        throws JSONException {
        // Passed when a new object is created; nothing is excluded for this model.
        final List<String> excludeFields = Collections.emptyList();
        GradeInfo obj = null;
        if (update) {
            Table table = realmContext.d(GradeInfo.class);
            long pkColumnIndex = table.g();
            long rowIndex = -1L;
            // org.json's isNull is also true when the key is absent, so with update true a JSON
            // object lacking id is looked up as the row with a null key.
            if (json.isNull("id")) {
                rowIndex = table.p(pkColumnIndex);
            } else {
                rowIndex = table.c(pkColumnIndex, json.getString("id"));
            }
            // -1 means no row matched. For a match, the thread-local entry is filled with
            // realmContext, table.i(rowIndex) and the column info before the proxy is constructed,
            // so that the proxy's a() can pick them up; the finally call to f() runs even if
            // construction throws.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext realmThreadLocalEntry = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                try {
                    realmThreadLocalEntry.a(realmContext, table.i(rowIndex), realmContext.h.c(GradeInfo.class), false, Collections.<String> emptyList());
                    obj = new GradeInfoRealmProxy();
                } finally {
                    realmThreadLocalEntry.f();
                }
            }
        }
        // Reached when update is false or no row matched. Here id must be present as a key, but
        // its value may be JSON null, which creates the object with a null key.
        if (obj == null) {
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = (GradeInfoRealmProxy) realmContext.a(GradeInfo.class, null, true, excludeFields);
            } else {
                obj = (GradeInfoRealmProxy) realmContext.a(GradeInfo.class, json.getString("id"), true, excludeFields);
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                ((GradeInfoRealmProxyInterface) obj).realmSet$name(null);
            } else {
                ((GradeInfoRealmProxyInterface) obj).realmSet$name((String) json.getString("name"));
            }
        }
        // time and ischoose are primitives, so an explicit JSON null throws
        // IllegalArgumentException, while an absent key leaves the column alone. Fields handled
        // before the failing one, such as name, have already been written by then.
        if (json.has("time")) {
            if (json.isNull("time")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
            } else {
                ((GradeInfoRealmProxyInterface) obj).realmSet$time((long) json.getLong("time"));
            }
        }
        if (json.has("gradeName")) {
            if (json.isNull("gradeName")) {
                ((GradeInfoRealmProxyInterface) obj).realmSet$gradeName(null);
            } else {
                ((GradeInfoRealmProxyInterface) obj).realmSet$gradeName((String) json.getString("gradeName"));
            }
        }
        if (json.has("gradeId")) {
            if (json.isNull("gradeId")) {
                ((GradeInfoRealmProxyInterface) obj).realmSet$gradeId(null);
            } else {
                ((GradeInfoRealmProxyInterface) obj).realmSet$gradeId((String) json.getString("gradeId"));
            }
        }
        if (json.has("ischoose")) {
            if (json.isNull("ischoose")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'ischoose' to null.");
            } else {
                ((GradeInfoRealmProxyInterface) obj).realmSet$ischoose((boolean) json.getBoolean("ischoose"));
            }
        }
        return obj;
    }

    /**
     * Streams one JSON object into an unmanaged GradeInfo, then copies it into the realm with
     * copyToRealm. Keys may come in any order, unknown keys are skipped, and a repeated key
     * overwrites the earlier value; for example, {"time":1,"time":2} leaves time at 2. obj is a
     * plain GradeInfo, so these set calls reach the model's own accessors, not the proxy's.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static GradeInfo createFromJsonReader(Realm realmContext, JsonReader reader) throws IOException {
        boolean jsonHasPrimaryKey = false;
        final GradeInfo obj = new GradeInfo();
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GradeInfoRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((GradeInfoRealmProxyInterface) obj).realmSet$id((String) reader.nextString());
                }
                // Set after the value is consumed; a null id still counts as present, so only a
                // missing key fails the check after the loop.
                jsonHasPrimaryKey = true;
            } else if (name.equals("name")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GradeInfoRealmProxyInterface) obj).realmSet$name(null);
                } else {
                    ((GradeInfoRealmProxyInterface) obj).realmSet$name((String) reader.nextString());
                }
            } else if (name.equals("time")) {
                // skipValue consumes the null before the throw; nothing has reached the realm yet,
                // because copyToRealm runs only after the loop.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'time' to null.");
                } else {
                    ((GradeInfoRealmProxyInterface) obj).realmSet$time((long) reader.nextLong());
                }
            } else if (name.equals("gradeName")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GradeInfoRealmProxyInterface) obj).realmSet$gradeName(null);
                } else {
                    ((GradeInfoRealmProxyInterface) obj).realmSet$gradeName((String) reader.nextString());
                }
            } else if (name.equals("gradeId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((GradeInfoRealmProxyInterface) obj).realmSet$gradeId(null);
                } else {
                    ((GradeInfoRealmProxyInterface) obj).realmSet$gradeId((String) reader.nextString());
                }
            } else if (name.equals("ischoose")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'ischoose' to null.");
                } else {
                    ((GradeInfoRealmProxyInterface) obj).realmSet$ischoose((boolean) reader.nextBoolean());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        // Checked only after endObject, so a missing id is reported once the whole object has been
        // read.
        if (!jsonHasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        // copyToRealm does the actual write, so nothing is stored unless parsing finished and the
        // id check passed.
        return realmContext.copyToRealm(obj);
    }

    /**
     * Returns a managed GradeInfo for object. A proxy whose realm's e field differs from
     * realmContext.e is rejected; a proxy whose realm path o() equals this realm's is returned
     * unchanged; an object already in cache is returned from there. Otherwise, with update true
     * and a row matching the id, the row is wrapped and overwritten by update; in every other case
     * copy creates a new row.
     */
    public static GradeInfo copyOrUpdate(Realm realmContext, GradeInfo object, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e().a() != null && ((RealmObjectProxy)object).e().a().e != realmContext.e) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e().a() != null && ((RealmObjectProxy)object).e().a().o().equals(realmContext.o())) {
            return object;
        }
        final BaseRealm.RealmObjectContext threadLocalEntry = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        GradeInfo realmObject = null;
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            realmObject = (GradeInfo) cachedRealmObject;
        } else {
            // canUpdate drops to false when no row has the id, so an update request for an unknown
            // key falls through to copy, which still receives the original update flag.
            boolean canUpdate = update;
            if (canUpdate) {
                Table table = realmContext.d(GradeInfo.class);
                long pkColumnIndex = table.g();
                long rowIndex = -1L;
                String value = ((GradeInfoRealmProxyInterface) object).realmGet$id();
                if (value == null) {
                    rowIndex = table.p(pkColumnIndex);
                } else {
                    rowIndex = table.c(pkColumnIndex, value);
                }
                if (rowIndex != -1L) {
                    try {
                        threadLocalEntry.a(realmContext, table.i(rowIndex), realmContext.h.c(GradeInfo.class), false, Collections.<String> emptyList());
                        realmObject = new GradeInfoRealmProxy();
                        // The new proxy is cached under the source object before update runs, so a
                        // later lookup of the same object with this cache returns the same proxy.
                        cache.put(object, (RealmObjectProxy) realmObject);
                    } finally {
                        threadLocalEntry.f();
                    }
                } else {
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                return update(realmContext, realmObject, object, cache);
            } else {
                return copy(realmContext, object, update, cache);
            }
        }
        return realmObject;
    }

    /**
     * Creates a new row keyed by the source id and copies the other five fields through the
     * accessors. The cache entry is added right after creation and before the fields are set, so a
     * lookup of newObject during the copy finds this row instead of creating another; a cache hit
     * returns the earlier result without touching any field.
     */
    public static GradeInfo copy(Realm realmContext, GradeInfo newObject, boolean update, Map<RealmModel,RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (GradeInfo) cachedRealmObject;
        } else {
            GradeInfo realmObject = realmContext.a(GradeInfo.class, ((GradeInfoRealmProxyInterface) newObject).realmGet$id(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((GradeInfoRealmProxyInterface) realmObject).realmSet$name(((GradeInfoRealmProxyInterface) newObject).realmGet$name());
            ((GradeInfoRealmProxyInterface) realmObject).realmSet$time(((GradeInfoRealmProxyInterface) newObject).realmGet$time());
            ((GradeInfoRealmProxyInterface) realmObject).realmSet$gradeName(((GradeInfoRealmProxyInterface) newObject).realmGet$gradeName());
            ((GradeInfoRealmProxyInterface) realmObject).realmSet$gradeId(((GradeInfoRealmProxyInterface) newObject).realmGet$gradeId());
            ((GradeInfoRealmProxyInterface) realmObject).realmSet$ischoose(((GradeInfoRealmProxyInterface) newObject).realmGet$ischoose());
            return realmObject;
        }
    }

    /**
     * Writes object through native table calls, records its row index in cache and returns that
     * index; an object already managed by a realm with the same path returns its existing index. A
     * key with no row gets its index from OsObject.b, while a found key goes to Table.a. Strings
     * are written only when non-null, so a null name is simply not written, whereas time and
     * ischoose are always written.
     */
    public static long insert(Realm realmContext, GradeInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e().a() != null && ((RealmObjectProxy)object).e().a().o().equals(realmContext.o())) {
            return ((RealmObjectProxy)object).e().b().c();
        }
        Table table = realmContext.d(GradeInfo.class);
        // The native pointer and the column indices are read once and reused by every set call
        // below.
        long tableNativePtr = table.getNativePtr();
        GradeInfoColumnInfo columnInfo = (GradeInfoColumnInfo) realmContext.h.c(GradeInfo.class);
        long pkColumnIndex = table.g();
        long rowIndex = -1L;
        String primaryKeyValue = ((GradeInfoRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // -1 from either native find means no row has this key.
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$name = ((GradeInfoRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((GradeInfoRealmProxyInterface) object).realmGet$time(), false);
        String realmGet$gradeName = ((GradeInfoRealmProxyInterface) object).realmGet$gradeName();
        if (realmGet$gradeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gradeNameIndex, rowIndex, realmGet$gradeName, false);
        }
        String realmGet$gradeId = ((GradeInfoRealmProxyInterface) object).realmGet$gradeId();
        if (realmGet$gradeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gradeIdIndex, rowIndex, realmGet$gradeId, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ischooseIndex, rowIndex, ((GradeInfoRealmProxyInterface) object).realmGet$ischoose(), false);
        return rowIndex;
    }

    /**
     * Runs the insert steps for each object from the iterator, reading the table, pointer and
     * column info once. Objects already in cache, including repeats within the iterator, are
     * skipped, so each distinct object is written at most once per cache.
     */
    public static void insertList(Realm realmContext, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realmContext.d(GradeInfo.class);
        long tableNativePtr = table.getNativePtr();
        GradeInfoColumnInfo columnInfo = (GradeInfoColumnInfo) realmContext.h.c(GradeInfo.class);
        long pkColumnIndex = table.g();
        GradeInfo object = null;
        while (objects.hasNext()) {
            object = (GradeInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e().a() != null && ((RealmObjectProxy)object).e().a().o().equals(realmContext.o())) {
                    cache.put(object, ((RealmObjectProxy)object).e().b().c());
                } else {
                    long rowIndex = -1L;
                    String primaryKeyValue = ((GradeInfoRealmProxyInterface) object).realmGet$id();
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
                    String realmGet$name = ((GradeInfoRealmProxyInterface) object).realmGet$name();
                    if (realmGet$name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((GradeInfoRealmProxyInterface) object).realmGet$time(), false);
                    String realmGet$gradeName = ((GradeInfoRealmProxyInterface) object).realmGet$gradeName();
                    if (realmGet$gradeName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.gradeNameIndex, rowIndex, realmGet$gradeName, false);
                    }
                    String realmGet$gradeId = ((GradeInfoRealmProxyInterface) object).realmGet$gradeId();
                    if (realmGet$gradeId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.gradeIdIndex, rowIndex, realmGet$gradeId, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.ischooseIndex, rowIndex, ((GradeInfoRealmProxyInterface) object).realmGet$ischoose(), false);
                }
            }
        }
    }

    /**
     * Like insert, but a row found by key is reused and overwritten instead of being passed to
     * Table.a, and null strings are written as explicit nulls through nativeSetNull, so a null
     * name clears a value stored by an earlier write.
     */
    public static long insertOrUpdate(Realm realmContext, GradeInfo object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e().a() != null && ((RealmObjectProxy)object).e().a().o().equals(realmContext.o())) {
            return ((RealmObjectProxy)object).e().b().c();
        }
        Table table = realmContext.d(GradeInfo.class);
        long tableNativePtr = table.getNativePtr();
        GradeInfoColumnInfo columnInfo = (GradeInfoColumnInfo) realmContext.h.c(GradeInfo.class);
        long pkColumnIndex = table.g();
        long rowIndex = -1L;
        String primaryKeyValue = ((GradeInfoRealmProxyInterface) object).realmGet$id();
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        String realmGet$name = ((GradeInfoRealmProxyInterface) object).realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((GradeInfoRealmProxyInterface) object).realmGet$time(), false);
        String realmGet$gradeName = ((GradeInfoRealmProxyInterface) object).realmGet$gradeName();
        if (realmGet$gradeName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gradeNameIndex, rowIndex, realmGet$gradeName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gradeNameIndex, rowIndex, false);
        }
        String realmGet$gradeId = ((GradeInfoRealmProxyInterface) object).realmGet$gradeId();
        if (realmGet$gradeId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.gradeIdIndex, rowIndex, realmGet$gradeId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.gradeIdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.ischooseIndex, rowIndex, ((GradeInfoRealmProxyInterface) object).realmGet$ischoose(), false);
        return rowIndex;
    }

    /**
     * List form of insertOrUpdate, with the same cache-based skipping as insertList; the table,
     * pointer and column info are read once before the loop.
     */
    public static void insertOrUpdateList(Realm realmContext, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        Table table = realmContext.d(GradeInfo.class);
        long tableNativePtr = table.getNativePtr();
        GradeInfoColumnInfo columnInfo = (GradeInfoColumnInfo) realmContext.h.c(GradeInfo.class);
        long pkColumnIndex = table.g();
        GradeInfo object = null;
        while (objects.hasNext()) {
            object = (GradeInfo) objects.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e().a() != null && ((RealmObjectProxy)object).e().a().o().equals(realmContext.o())) {
                    cache.put(object, ((RealmObjectProxy)object).e().b().c());
                } else {
                    long rowIndex = -1L;
                    String primaryKeyValue = ((GradeInfoRealmProxyInterface) object).realmGet$id();
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                    }
                    if (rowIndex == -1L) {
                        rowIndex = OsObject.b(table, primaryKeyValue);
                    }
                    cache.put(object, rowIndex);
                    String realmGet$name = ((GradeInfoRealmProxyInterface) object).realmGet$name();
                    if (realmGet$name != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
                    }
                    Table.nativeSetLong(tableNativePtr, columnInfo.timeIndex, rowIndex, ((GradeInfoRealmProxyInterface) object).realmGet$time(), false);
                    String realmGet$gradeName = ((GradeInfoRealmProxyInterface) object).realmGet$gradeName();
                    if (realmGet$gradeName != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.gradeNameIndex, rowIndex, realmGet$gradeName, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.gradeNameIndex, rowIndex, false);
                    }
                    String realmGet$gradeId = ((GradeInfoRealmProxyInterface) object).realmGet$gradeId();
                    if (realmGet$gradeId != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.gradeIdIndex, rowIndex, realmGet$gradeId, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.gradeIdIndex, rowIndex, false);
                    }
                    Table.nativeSetBoolean(tableNativePtr, columnInfo.ischooseIndex, rowIndex, ((GradeInfoRealmProxyInterface) object).realmGet$ischoose(), false);
                }
            }
        }
    }

    /**
     * Builds an unmanaged GradeInfo from a managed one. It returns null when realmObject is null
     * or currentDepth exceeds maxDepth, for example depth 3 with max 2. The cache maps each source
     * to its copy and the smallest depth at which it was reached; a revisit at the same or a
     * greater depth returns the cached copy without filling it again.
     */
    public static GradeInfo createDetachedCopy(GradeInfo realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        GradeInfo unmanagedObject;
        if (cachedObject == null) {
            // First visit: create a new unmanaged copy and remember its depth.
            unmanagedObject = new GradeInfo();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else if (currentDepth < cachedObject.minDepth) {
            // Seen deeper before: refill the cached copy and record the shallower depth.
            cachedObject.minDepth = currentDepth;
            unmanagedObject = (GradeInfo) cachedObject.object;
        } else {
            return (GradeInfo) cachedObject.object;
        }
        ((GradeInfoRealmProxyInterface) unmanagedObject).realmSet$id(((GradeInfoRealmProxyInterface) realmObject).realmGet$id());
        ((GradeInfoRealmProxyInterface) unmanagedObject).realmSet$name(((GradeInfoRealmProxyInterface) realmObject).realmGet$name());
        ((GradeInfoRealmProxyInterface) unmanagedObject).realmSet$time(((GradeInfoRealmProxyInterface) realmObject).realmGet$time());
        ((GradeInfoRealmProxyInterface) unmanagedObject).realmSet$gradeName(((GradeInfoRealmProxyInterface) realmObject).realmGet$gradeName());
        ((GradeInfoRealmProxyInterface) unmanagedObject).realmSet$gradeId(((GradeInfoRealmProxyInterface) realmObject).realmGet$gradeId());
        ((GradeInfoRealmProxyInterface) unmanagedObject).realmSet$ischoose(((GradeInfoRealmProxyInterface) realmObject).realmGet$ischoose());
        // Unlike update, this path copies id as well, because the target is a new unmanaged object
        // rather than an existing row.
        return unmanagedObject;
    }

    /**
     * Overwrites the five non-key fields of a managed row with the values from newObject. id is
     * left out because realmSet$id on a proxy never stores a value. realmContext and cache are not
     * read here.
     */
    static GradeInfo update(Realm realmContext, GradeInfo realmObject, GradeInfo newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((GradeInfoRealmProxyInterface) realmObject).realmSet$name(((GradeInfoRealmProxyInterface) newObject).realmGet$name());
        ((GradeInfoRealmProxyInterface) realmObject).realmSet$time(((GradeInfoRealmProxyInterface) newObject).realmGet$time());
        ((GradeInfoRealmProxyInterface) realmObject).realmSet$gradeName(((GradeInfoRealmProxyInterface) newObject).realmGet$gradeName());
        ((GradeInfoRealmProxyInterface) realmObject).realmSet$gradeId(((GradeInfoRealmProxyInterface) newObject).realmGet$gradeId());
        ((GradeInfoRealmProxyInterface) realmObject).realmSet$ischoose(((GradeInfoRealmProxyInterface) newObject).realmGet$ischoose());
        return realmObject;
    }

    /**
     * Renders the row as GradeInfo = proxy[{id:…},{name:…},…] in field order, for example {time:5}
     * for a time of 5. Null strings print as the text null, and an invalid object prints Invalid
     * object without reading any column.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("GradeInfo = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(realmGet$id() != null ? realmGet$id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gradeName:");
        stringBuilder.append(realmGet$gradeName() != null ? realmGet$gradeName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{gradeId:");
        stringBuilder.append(realmGet$gradeId() != null ? realmGet$gradeId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{ischoose:");
        stringBuilder.append(realmGet$ischoose());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes the state set up in a(); copyOrUpdate and the insert methods reach through it to
     * compare realm paths and read the row index.
     */
    @Override
    public ProxyState<?> e() {
        return proxyState;
    }

    /**
     * Combines realm path, table name and row index with the 17/31 scheme. These are the same
     * three values equals compares, so equal proxies share a hash. The long index is folded to an
     * int by XOR of its two halves; for example, row 3 gives 3.
     */
    @Override
    public int hashCode() {
        String realmName = proxyState.a().o();
        String tableName = proxyState.b().b().m();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal only when they have exactly this class and point at the same row index
     * of a table with the same name, in a realm with the same path. Field values are not compared,
     * so two rows holding identical data are still unequal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GradeInfoRealmProxy aGrade = (GradeInfoRealmProxy)o;

        String path = proxyState.a().o();
        String otherPath = aGrade.proxyState.a().o();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().m();
        String otherTableName = aGrade.proxyState.b().b().m();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.b().c() != aGrade.proxyState.b().c()) return false;

        return true;
    }

}
