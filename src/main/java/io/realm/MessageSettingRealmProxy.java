/*
 * Maps a MessageSetting onto the "class_MessageSetting" table of a Realm database, where it has
 * one string column (userid) and six boolean columns. MessageSettingColumnInfo records each
 * column's index once, and every realmGet$/realmSet$ accessor on an instance reads that columnInfo
 * and the row held by proxyState. Both fields are only assigned in a(), so a() has to run before
 * any accessor, equals or hashCode is used. The static helpers check an existing table against the
 * expected layout (validateTable) and build managed objects from a JSONObject or a JsonReader.
 * They also copy unmanaged objects in, write rows directly through the native Table setters, and
 * make detached copies. The copy, insert and detach helpers each take an identity cache map, so
 * one source object is turned into at most one target.
 */
package io.realm;

import android.annotation.TargetApi;
import android.util.JsonReader;
import android.util.JsonToken;

import cn.melvorio.model.MessageSetting;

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

public class MessageSettingRealmProxy extends MessageSetting implements io.realm.internal.RealmObjectProxy, MessageSettingRealmProxyInterface {

    /**
     * Holds one column index per field of MessageSetting. The value 7 passed to super is the field
     * count, and it must stay equal to the number of addColumnDetails calls and to the checks in
     * validateTable.
     */
    static final class MessageSettingColumnInfo extends ColumnInfo {
        /**
         * Each index is the column position of the named field in the table. The first constructor
         * fills it through addColumnDetails, and the copy methods carry it across to other
         * instances.
         */
        long userIdIndex;
        long vibrateAndPlayToneOnIndex;
        long vibrateOnIndex;
        long playToneOnIndex;
        long spakerOnIndex;
        long disabledGroupsIndex;
        long disabledIdsIndex;

        /**
         * Looks up every field by its stored column name, such as "userid" or "SpakerOn", not by
         * the Java field name. These names must match FIELD_NAMES, createExpectedObjectSchemaInfo
         * and validateTable exactly, or the index found will not be the column the accessors
         * expect.
         */
        MessageSettingColumnInfo(SharedRealm realm, Table table) {
            super(7);
            this.userIdIndex = addColumnDetails(table, "userid", RealmFieldType.STRING);
            this.vibrateAndPlayToneOnIndex = addColumnDetails(table, "VibrateAndPlayToneOn", RealmFieldType.BOOLEAN);
            this.vibrateOnIndex = addColumnDetails(table, "VibrateOn", RealmFieldType.BOOLEAN);
            this.playToneOnIndex = addColumnDetails(table, "PlayToneOn", RealmFieldType.BOOLEAN);
            this.spakerOnIndex = addColumnDetails(table, "SpakerOn", RealmFieldType.BOOLEAN);
            this.disabledGroupsIndex = addColumnDetails(table, "DisabledGroups", RealmFieldType.BOOLEAN);
            this.disabledIdsIndex = addColumnDetails(table, "DisabledIds", RealmFieldType.BOOLEAN);
        }

        /**
         * Copies every index from src through copy(src, this), which must list all seven fields or
         * the copy keeps stale zeros.
         */
        MessageSettingColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new MessageSettingColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final MessageSettingColumnInfo src = (MessageSettingColumnInfo) rawSrc;
            final MessageSettingColumnInfo dst = (MessageSettingColumnInfo) rawDst;
            dst.userIdIndex = src.userIdIndex;
            dst.vibrateAndPlayToneOnIndex = src.vibrateAndPlayToneOnIndex;
            dst.vibrateOnIndex = src.vibrateOnIndex;
            dst.playToneOnIndex = src.playToneOnIndex;
            dst.spakerOnIndex = src.spakerOnIndex;
            dst.disabledGroupsIndex = src.disabledGroupsIndex;
            dst.disabledIdsIndex = src.disabledIdsIndex;
        }
    }

    /**
     * Stays null until a() runs. Every accessor dereferences it to pick the column to read or
     * write.
     */
    private MessageSettingColumnInfo columnInfo;
    /**
     * Set only in a(). The accessors use its a() for the k() call made before each read or write,
     * its b() for the row, and its f() and c() to pick the write path.
     */
    private ProxyState<MessageSetting> proxyState;
    /**
     * Built at class load from the field initializer. This runs before the static block below,
     * which is fine only because createExpectedObjectSchemaInfo does not read FIELD_NAMES.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    private static final List<String> FIELD_NAMES;
    static {
        // Lists the stored column names in the same order as the column info and the schema
        // builder. The list is wrapped unmodifiable so getFieldNames callers cannot change it.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("userid");
        fieldNames.add("VibrateAndPlayToneOn");
        fieldNames.add("VibrateOn");
        fieldNames.add("PlayToneOn");
        fieldNames.add("SpakerOn");
        fieldNames.add("DisabledGroups");
        fieldNames.add("DisabledIds");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    MessageSettingRealmProxy() {
        proxyState.g();
    }

    @Override
    public void a() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext threadLocalEntry = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (MessageSettingColumnInfo) threadLocalEntry.c();
        proxyState = new ProxyState<MessageSetting>(this);
        proxyState.a(threadLocalEntry.a());
        proxyState.a(threadLocalEntry.b());
        proxyState.a(threadLocalEntry.d());
        proxyState.a(threadLocalEntry.e());
    }

    @Override
    public String realmGet$userid() {
        proxyState.a().k();
        return proxyState.b().k(columnInfo.userIdIndex);
    }

    @Override
    public void realmSet$userid(String value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
            final Row row = proxyState.b();
            if (value == null) {
                row.b().a(columnInfo.userIdIndex, row.c(), true);
            } else {
                row.b().a(columnInfo.userIdIndex, row.c(), value, true);
            }
        }
        return;
    }

        proxyState.a().k();
// A null value goes through the row's c(index) instead of a(index, value), so userid accepts null
// on both write paths.
if (value == null) {
            proxyState.b().c(columnInfo.userIdIndex);
        } else {
            proxyState.b().a(columnInfo.userIdIndex, value);
        }
    }

    @Override
    public boolean realmGet$VibrateAndPlayToneOn() {
        proxyState.a().k();
        return proxyState.b().g(columnInfo.vibrateAndPlayToneOnIndex);
    }

    @Override
    public void realmSet$VibrateAndPlayToneOn(boolean value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
            final Row row = proxyState.b();
            row.b().a(columnInfo.vibrateAndPlayToneOnIndex, row.c(), value, true);
        }
        return;
    }

        proxyState.a().k();
proxyState.b().a(columnInfo.vibrateAndPlayToneOnIndex, value);
    }

    @Override
    public boolean realmGet$VibrateOn() {
        proxyState.a().k();
        return proxyState.b().g(columnInfo.vibrateOnIndex);
    }

    @Override
    public void realmSet$VibrateOn(boolean value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
            final Row row = proxyState.b();
            row.b().a(columnInfo.vibrateOnIndex, row.c(), value, true);
        }
        return;
    }

        proxyState.a().k();
proxyState.b().a(columnInfo.vibrateOnIndex, value);
    }

    @Override
    public boolean realmGet$PlayToneOn() {
        proxyState.a().k();
        return proxyState.b().g(columnInfo.playToneOnIndex);
    }

    @Override
    public void realmSet$PlayToneOn(boolean value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
            final Row row = proxyState.b();
            row.b().a(columnInfo.playToneOnIndex, row.c(), value, true);
        }
        return;
    }

        proxyState.a().k();
proxyState.b().a(columnInfo.playToneOnIndex, value);
    }

    @Override
    public boolean realmGet$SpakerOn() {
        proxyState.a().k();
        return proxyState.b().g(columnInfo.spakerOnIndex);
    }

    @Override
    public void realmSet$SpakerOn(boolean value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
            final Row row = proxyState.b();
            row.b().a(columnInfo.spakerOnIndex, row.c(), value, true);
        }
        return;
    }

        proxyState.a().k();
proxyState.b().a(columnInfo.spakerOnIndex, value);
    }

    @Override
    public boolean realmGet$DisabledGroups() {
        proxyState.a().k();
        return proxyState.b().g(columnInfo.disabledGroupsIndex);
    }

    @Override
    public void realmSet$DisabledGroups(boolean value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
            final Row row = proxyState.b();
            row.b().a(columnInfo.disabledGroupsIndex, row.c(), value, true);
        }
        return;
    }

        proxyState.a().k();
proxyState.b().a(columnInfo.disabledGroupsIndex, value);
    }

    @Override
    public boolean realmGet$DisabledIds() {
        proxyState.a().k();
        return proxyState.b().g(columnInfo.disabledIdsIndex);
    }

    @Override
    public void realmSet$DisabledIds(boolean value) {
        if (proxyState.f()) {
            if (proxyState.c()) {
            final Row row = proxyState.b();
            row.b().a(columnInfo.disabledIdsIndex, row.c(), value, true);
        }
        return;
    }

        proxyState.a().k();
proxyState.b().a(columnInfo.disabledIdsIndex, value);
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The schema uses the bare class name "MessageSetting", while getTableName and
        // validateTable use the "class_" prefixed table name. The only column whose last builder
        // flag is false is the string userid, and each boolean column passes true.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("MessageSetting");
        builder.a("userid", RealmFieldType.STRING, false, false, false);
        builder.a("VibrateAndPlayToneOn", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("VibrateOn", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("PlayToneOn", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("SpakerOn", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("DisabledGroups", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("DisabledIds", RealmFieldType.BOOLEAN, false, false, true);
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    /**
     * Checks run in a fixed order and the first failure throws RealmMigrationNeededException. The
     * order is: the table exists, then the column count, then the name-to-type map, the column
     * info, the table-level h() check, and for each field its presence, its type and the
     * table.b(index) result. For example, 6 columns always throws, while 8 columns only logs when
     * allowExtraColumns is true and throws otherwise.
     */
    public static MessageSettingColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (!sharedRealm.a("class_MessageSetting")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "The 'MessageSetting' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_MessageSetting");
        final long columnCount = table.f();
        if (columnCount != 7) {
            if (columnCount < 7) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is less than expected - expected 7 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.b("Field count is more than expected - expected 7 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is more than expected - expected 7 but was " + columnCount);
            }
        }
        // The map holds every column, including extra ones, keyed by name. Extra columns are then
        // never checked, because only the seven expected names are looked up.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // Column indexes are resolved before the per-field checks, so the table.b calls below use
        // indexes found by addColumnDetails for each name.
        final MessageSettingColumnInfo columnInfo = new MessageSettingColumnInfo(sharedRealm, table);

        // Any table for which h() is true is rejected, and the message names the column at index
        // g().
        if (table.h()) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Primary Key defined for field " + table.e(table.g()) + " was removed.");
        }
        if (!columnTypes.containsKey("userid")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'userid' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userid") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'userid' in existing Realm file.");
        }
        // For userid, the table is rejected when table.b(index) is false. For the six boolean
        // columns below, the opposite result, true, is what throws.
        if (!table.b(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'userid' is required. Either set @Required to field 'userid' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("VibrateAndPlayToneOn")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'VibrateAndPlayToneOn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("VibrateAndPlayToneOn") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'VibrateAndPlayToneOn' in existing Realm file.");
        }
        if (table.b(columnInfo.vibrateAndPlayToneOnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'VibrateAndPlayToneOn' does support null values in the existing Realm file. Use corresponding boxed type for field 'VibrateAndPlayToneOn' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("VibrateOn")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'VibrateOn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("VibrateOn") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'VibrateOn' in existing Realm file.");
        }
        if (table.b(columnInfo.vibrateOnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'VibrateOn' does support null values in the existing Realm file. Use corresponding boxed type for field 'VibrateOn' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("PlayToneOn")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'PlayToneOn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("PlayToneOn") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'PlayToneOn' in existing Realm file.");
        }
        if (table.b(columnInfo.playToneOnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'PlayToneOn' does support null values in the existing Realm file. Use corresponding boxed type for field 'PlayToneOn' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("SpakerOn")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'SpakerOn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("SpakerOn") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'SpakerOn' in existing Realm file.");
        }
        if (table.b(columnInfo.spakerOnIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'SpakerOn' does support null values in the existing Realm file. Use corresponding boxed type for field 'SpakerOn' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("DisabledGroups")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'DisabledGroups' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("DisabledGroups") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'DisabledGroups' in existing Realm file.");
        }
        if (table.b(columnInfo.disabledGroupsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'DisabledGroups' does support null values in the existing Realm file. Use corresponding boxed type for field 'DisabledGroups' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("DisabledIds")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'DisabledIds' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("DisabledIds") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'DisabledIds' in existing Realm file.");
        }
        if (table.b(columnInfo.disabledIdsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'DisabledIds' does support null values in the existing Realm file. Use corresponding boxed type for field 'DisabledIds' or migrate using RealmObjectSchema.setNullable().");
        }
        // This columnInfo is the one that carries the indexes used by the accessors for this
        // table.
        return columnInfo;
    }

    public static String getTableName() {
        // The "class_" prefix must match the name validateTable looks up.
        return "class_MessageSetting";
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list, so an attempt to add or remove names throws
        // UnsupportedOperationException.
        return FIELD_NAMES;
    }

    public static MessageSetting createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        // Creates a managed object first with an empty exclude list, then sets only the keys
        // present in the JSON. Missing keys keep whatever the new row holds. For example,
        // {"userid":null,"VibrateOn":true} sets userid to null and VibrateOn to true and touches
        // nothing else.
        MessageSetting obj = realm.a(MessageSetting.class, true, excludeFields);
        final MessageSettingRealmProxyInterface objProxy = (MessageSettingRealmProxyInterface) obj;
        if (json.has("userid")) {
            if (json.isNull("userid")) {
                objProxy.realmSet$userid(null);
            } else {
                objProxy.realmSet$userid(json.getString("userid"));
            }
        }
        if (json.has("VibrateAndPlayToneOn")) {
            // A JSON null for a boolean key throws after the object was already created and any
            // earlier keys were set. Those earlier writes are not undone here.
            if (json.isNull("VibrateAndPlayToneOn")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'VibrateAndPlayToneOn' to null.");
            } else {
                // org.json getBoolean also accepts the strings "true" and "false" in any letter
                // case, and throws JSONException for other values.
                objProxy.realmSet$VibrateAndPlayToneOn(json.getBoolean("VibrateAndPlayToneOn"));
            }
        }
        if (json.has("VibrateOn")) {
            if (json.isNull("VibrateOn")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'VibrateOn' to null.");
            } else {
                objProxy.realmSet$VibrateOn(json.getBoolean("VibrateOn"));
            }
        }
        if (json.has("PlayToneOn")) {
            if (json.isNull("PlayToneOn")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'PlayToneOn' to null.");
            } else {
                objProxy.realmSet$PlayToneOn(json.getBoolean("PlayToneOn"));
            }
        }
        if (json.has("SpakerOn")) {
            if (json.isNull("SpakerOn")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'SpakerOn' to null.");
            } else {
                objProxy.realmSet$SpakerOn(json.getBoolean("SpakerOn"));
            }
        }
        if (json.has("DisabledGroups")) {
            if (json.isNull("DisabledGroups")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'DisabledGroups' to null.");
            } else {
                objProxy.realmSet$DisabledGroups(json.getBoolean("DisabledGroups"));
            }
        }
        if (json.has("DisabledIds")) {
            if (json.isNull("DisabledIds")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'DisabledIds' to null.");
            } else {
                objProxy.realmSet$DisabledIds(json.getBoolean("DisabledIds"));
            }
        }
        return obj;
    }

    @TargetApi(11)
    public static MessageSetting createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // The values are collected on a plain MessageSetting first, and the object is handed to
        // realm.copyToRealm only after the whole JSON object has been read.
        MessageSetting obj = new MessageSetting();
        final MessageSettingRealmProxyInterface objProxy = (MessageSettingRealmProxyInterface) obj;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userid")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    objProxy.realmSet$userid(null);
                } else {
                    objProxy.realmSet$userid(reader.nextString());
                }
            } else if (name.equals("VibrateAndPlayToneOn")) {
                if (reader.peek() == JsonToken.NULL) {
                    // The null token is consumed before the throw, so the reader is left just
                    // after that value, still inside the object.
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'VibrateAndPlayToneOn' to null.");
                } else {
                    objProxy.realmSet$VibrateAndPlayToneOn(reader.nextBoolean());
                }
            } else if (name.equals("VibrateOn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'VibrateOn' to null.");
                } else {
                    objProxy.realmSet$VibrateOn(reader.nextBoolean());
                }
            } else if (name.equals("PlayToneOn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'PlayToneOn' to null.");
                } else {
                    objProxy.realmSet$PlayToneOn(reader.nextBoolean());
                }
            } else if (name.equals("SpakerOn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'SpakerOn' to null.");
                } else {
                    objProxy.realmSet$SpakerOn(reader.nextBoolean());
                }
            } else if (name.equals("DisabledGroups")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'DisabledGroups' to null.");
                } else {
                    objProxy.realmSet$DisabledGroups(reader.nextBoolean());
                }
            } else if (name.equals("DisabledIds")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'DisabledIds' to null.");
                } else {
                    objProxy.realmSet$DisabledIds(reader.nextBoolean());
                }
            } else {
                // Keeps the loop in step with the reader for any name not in the seven known
                // fields, whatever the value's type.
                reader.skipValue();
            }
        }
        // Consumes the closing brace. It is only reached when no null boolean caused a throw, so
        // copyToRealm never receives a half-read object.
        reader.endObject();
        return realm.copyToRealm(obj);
    }

    public static MessageSetting copyOrUpdate(Realm realm, MessageSetting object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A proxy whose owning realm (e().a()) has an e value different from realm.e is rejected
        // before anything is copied.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e().a() != null && ((RealmObjectProxy)object).e().a().e != realm.e) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy already owned by a realm whose o() equals realm.o() is returned unchanged, with
        // no copy.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e().a() != null && ((RealmObjectProxy)object).e().a().o().equals(realm.o())) {
            return object;
        }
        final BaseRealm.RealmObjectContext threadLocalEntry = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // Returns the managed object already made for this source during the same copy operation.
        // Otherwise it copies, and copy performs the same cache lookup again.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MessageSetting) cachedRealmObject;
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static MessageSetting copy(Realm realm, MessageSetting newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (MessageSetting) cachedRealmObject;
        } else {
            // Creates the managed target with the false flag and an empty exclude list. This
            // differs from the JSON path, which passes true.
            MessageSetting realmObject = realm.a(MessageSetting.class, false, Collections.<String>emptyList());
            // The source is cached before its fields are copied, so any later lookup of the same
            // source during this operation returns this target instead of creating another row.
            cache.put(newObject, (RealmObjectProxy) realmObject);

            // Copy every field from the source object into the managed one.
                final MessageSettingRealmProxyInterface realmObjectSource = (MessageSettingRealmProxyInterface) newObject;
                final MessageSettingRealmProxyInterface realmObjectCopy = (MessageSettingRealmProxyInterface) realmObject;
                realmObjectCopy.realmSet$userid(realmObjectSource.realmGet$userid());
                realmObjectCopy.realmSet$VibrateAndPlayToneOn(realmObjectSource.realmGet$VibrateAndPlayToneOn());
                realmObjectCopy.realmSet$VibrateOn(realmObjectSource.realmGet$VibrateOn());
                realmObjectCopy.realmSet$PlayToneOn(realmObjectSource.realmGet$PlayToneOn());
                realmObjectCopy.realmSet$SpakerOn(realmObjectSource.realmGet$SpakerOn());
                realmObjectCopy.realmSet$DisabledGroups(realmObjectSource.realmGet$DisabledGroups());
                realmObjectCopy.realmSet$DisabledIds(realmObjectSource.realmGet$DisabledIds());
            return realmObject;
        }
    }

    public static long insert(Realm realm, MessageSetting object, Map<RealmModel, Long> cache) {
        // An object already managed by this realm is not written again. Its existing row index,
        // e().b().c(), is returned.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e().a() != null && ((RealmObjectProxy)object).e().a().o().equals(realm.o())) {
            return ((RealmObjectProxy)object).e().b().c();
        }
        Table table = realm.d(MessageSetting.class);
        long tableNativePtr = table.getNativePtr();
        MessageSettingColumnInfo columnInfo = (MessageSettingColumnInfo) realm.h.c(MessageSetting.class);
        // The row index returned by OsObject.b(table) is cached and then used for every native
        // write below.
        long rowIndex = OsObject.b(table);
        cache.put(object, rowIndex);
        String realmGet$userid = ((MessageSettingRealmProxyInterface)object).realmGet$userid();
        // When userid is null, no write is made, so the column keeps the new row's initial value.
        if (realmGet$userid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userid, false);
        }
        // Booleans are always written, and the final false argument is passed to each native
        // setter.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.vibrateAndPlayToneOnIndex, rowIndex, ((MessageSettingRealmProxyInterface)object).realmGet$VibrateAndPlayToneOn(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.vibrateOnIndex, rowIndex, ((MessageSettingRealmProxyInterface)object).realmGet$VibrateOn(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.playToneOnIndex, rowIndex, ((MessageSettingRealmProxyInterface)object).realmGet$PlayToneOn(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.spakerOnIndex, rowIndex, ((MessageSettingRealmProxyInterface)object).realmGet$SpakerOn(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.disabledGroupsIndex, rowIndex, ((MessageSettingRealmProxyInterface)object).realmGet$DisabledGroups(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.disabledIdsIndex, rowIndex, ((MessageSettingRealmProxyInterface)object).realmGet$DisabledIds(), false);
        return rowIndex;
    }

    public static void insertAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // The table, its native pointer and the column info are fetched once, outside the loop,
        // and reused for every object.
        Table table = realm.d(MessageSetting.class);
        long tableNativePtr = table.getNativePtr();
        MessageSettingColumnInfo columnInfo = (MessageSettingColumnInfo) realm.h.c(MessageSetting.class);
        MessageSetting object = null;
        while (objects.hasNext()) {
            object = (MessageSetting) objects.next();
            // An object already in the cache, including a repeat later in the same iterator, is
            // skipped. For example, the sequence A, B, A writes two rows.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e().a() != null && ((RealmObjectProxy)object).e().a().o().equals(realm.o())) {
                    // An object already managed by this realm is recorded with its existing row
                    // index, and no new row is made for it.
                    cache.put(object, ((RealmObjectProxy)object).e().b().c());
                    continue;
                }
                long rowIndex = OsObject.b(table);
                cache.put(object, rowIndex);
                String realmGet$userid = ((MessageSettingRealmProxyInterface)object).realmGet$userid();
                if (realmGet$userid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userid, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.vibrateAndPlayToneOnIndex, rowIndex, ((MessageSettingRealmProxyInterface)object).realmGet$VibrateAndPlayToneOn(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.vibrateOnIndex, rowIndex, ((MessageSettingRealmProxyInterface)object).realmGet$VibrateOn(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.playToneOnIndex, rowIndex, ((MessageSettingRealmProxyInterface)object).realmGet$PlayToneOn(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.spakerOnIndex, rowIndex, ((MessageSettingRealmProxyInterface)object).realmGet$SpakerOn(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.disabledGroupsIndex, rowIndex, ((MessageSettingRealmProxyInterface)object).realmGet$DisabledGroups(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.disabledIdsIndex, rowIndex, ((MessageSettingRealmProxyInterface)object).realmGet$DisabledIds(), false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, MessageSetting object, Map<RealmModel, Long> cache) {
        // Follows the same steps as insert, and like insert it adds a row from OsObject.b(table)
        // for any object not already managed by this realm. The difference is that a null userid
        // is written explicitly.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e().a() != null && ((RealmObjectProxy)object).e().a().o().equals(realm.o())) {
            return ((RealmObjectProxy)object).e().b().c();
        }
        Table table = realm.d(MessageSetting.class);
        long tableNativePtr = table.getNativePtr();
        MessageSettingColumnInfo columnInfo = (MessageSettingColumnInfo) realm.h.c(MessageSetting.class);
        long rowIndex = OsObject.b(table);
        cache.put(object, rowIndex);
        String realmGet$userid = ((MessageSettingRealmProxyInterface)object).realmGet$userid();
        if (realmGet$userid != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userid, false);
        } else {
            // Writes null into userid instead of leaving the column untouched as insert does.
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.vibrateAndPlayToneOnIndex, rowIndex, ((MessageSettingRealmProxyInterface)object).realmGet$VibrateAndPlayToneOn(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.vibrateOnIndex, rowIndex, ((MessageSettingRealmProxyInterface)object).realmGet$VibrateOn(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.playToneOnIndex, rowIndex, ((MessageSettingRealmProxyInterface)object).realmGet$PlayToneOn(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.spakerOnIndex, rowIndex, ((MessageSettingRealmProxyInterface)object).realmGet$SpakerOn(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.disabledGroupsIndex, rowIndex, ((MessageSettingRealmProxyInterface)object).realmGet$DisabledGroups(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.disabledIdsIndex, rowIndex, ((MessageSettingRealmProxyInterface)object).realmGet$DisabledIds(), false);
        return rowIndex;
    }

    public static void insertOrUpdateAll(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Follows the same steps as insertAll, except that a null userid is written explicitly
        // with nativeSetNull.
        Table table = realm.d(MessageSetting.class);
        long tableNativePtr = table.getNativePtr();
        MessageSettingColumnInfo columnInfo = (MessageSettingColumnInfo) realm.h.c(MessageSetting.class);
        MessageSetting object = null;
        while (objects.hasNext()) {
            object = (MessageSetting) objects.next();
            // The cache check is the same as in insertAll, so each distinct object gets at most
            // one row per call.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e().a() != null && ((RealmObjectProxy)object).e().a().o().equals(realm.o())) {
                    cache.put(object, ((RealmObjectProxy)object).e().b().c());
                    continue;
                }
                long rowIndex = OsObject.b(table);
                cache.put(object, rowIndex);
                String realmGet$userid = ((MessageSettingRealmProxyInterface)object).realmGet$userid();
                if (realmGet$userid != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userid, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.vibrateAndPlayToneOnIndex, rowIndex, ((MessageSettingRealmProxyInterface)object).realmGet$VibrateAndPlayToneOn(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.vibrateOnIndex, rowIndex, ((MessageSettingRealmProxyInterface)object).realmGet$VibrateOn(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.playToneOnIndex, rowIndex, ((MessageSettingRealmProxyInterface)object).realmGet$PlayToneOn(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.spakerOnIndex, rowIndex, ((MessageSettingRealmProxyInterface)object).realmGet$SpakerOn(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.disabledGroupsIndex, rowIndex, ((MessageSettingRealmProxyInterface)object).realmGet$DisabledGroups(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.disabledIdsIndex, rowIndex, ((MessageSettingRealmProxyInterface)object).realmGet$DisabledIds(), false);
            }
        }
    }

    /**
     * Returns null when realmObject is null or currentDepth is past maxDepth, for example depth 1
     * with maxDepth 0. Each source maps to one unmanaged MessageSetting in the cache, together
     * with the shallowest depth at which it was reached.
     */
    public static MessageSetting createDetachedCopy(MessageSetting realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        MessageSetting unmanagedObject;
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedObject = new MessageSetting();
            // The new copy is cached before its fields are set, at the current depth as its
            // minimum.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reuse the cached copy, or refill it when it is now reached at a lower depth.
            if (currentDepth >= cachedObject.minDepth) {
                // For example, an object first copied at depth 2 and reached again at depth 3 is
                // returned as is. When it is reached again at depth 1, its fields are refilled and
                // minDepth becomes 1.
                return (MessageSetting) cachedObject.object;
            }
            unmanagedObject = (MessageSetting) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Copy every field into the detached object.
        ((MessageSettingRealmProxyInterface)unmanagedObject).realmSet$userid(((MessageSettingRealmProxyInterface)realmObject).realmGet$userid());
        ((MessageSettingRealmProxyInterface)unmanagedObject).realmSet$VibrateAndPlayToneOn(((MessageSettingRealmProxyInterface)realmObject).realmGet$VibrateAndPlayToneOn());
        ((MessageSettingRealmProxyInterface)unmanagedObject).realmSet$VibrateOn(((MessageSettingRealmProxyInterface)realmObject).realmGet$VibrateOn());
        ((MessageSettingRealmProxyInterface)unmanagedObject).realmSet$PlayToneOn(((MessageSettingRealmProxyInterface)realmObject).realmGet$PlayToneOn());
        ((MessageSettingRealmProxyInterface)unmanagedObject).realmSet$SpakerOn(((MessageSettingRealmProxyInterface)realmObject).realmGet$SpakerOn());
        ((MessageSettingRealmProxyInterface)unmanagedObject).realmSet$DisabledGroups(((MessageSettingRealmProxyInterface)realmObject).realmGet$DisabledGroups());
        ((MessageSettingRealmProxyInterface)unmanagedObject).realmSet$DisabledIds(((MessageSettingRealmProxyInterface)realmObject).realmGet$DisabledIds());
        return unmanagedObject;
    }

    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            // The check comes first, so no getter is called on an object that isValid rejects.
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MessageSetting = proxy[");
        stringBuilder.append("{userid:");
        stringBuilder.append(realmGet$userid() != null ? realmGet$userid() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VibrateAndPlayToneOn:");
        stringBuilder.append(realmGet$VibrateAndPlayToneOn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{VibrateOn:");
        stringBuilder.append(realmGet$VibrateOn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{PlayToneOn:");
        stringBuilder.append(realmGet$PlayToneOn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{SpakerOn:");
        stringBuilder.append(realmGet$SpakerOn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DisabledGroups:");
        stringBuilder.append(realmGet$DisabledGroups());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{DisabledIds:");
        stringBuilder.append(realmGet$DisabledIds());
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
        String realmName = proxyState.a().o();
        String tableName = proxyState.b().b().m();
        long rowIndex = proxyState.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits. For example, row 5 gives 5, and row 2^32+1
        // gives (2^32+1) ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The classes must match exactly, so a plain MessageSetting never equals a proxy, even if
        // all its fields are the same.
        if (o == null || getClass() != o.getClass()) return false;

        MessageSettingRealmProxy aMessageSetting = (MessageSettingRealmProxy)o;

        String path = proxyState.a().o();
        String otherPath = aMessageSetting.proxyState.a().o();
        // Null-safe comparison: two null paths count as equal, and a null path against a non-null
        // path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().m();
        String otherTableName = aMessageSetting.proxyState.b().b().m();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The objects are equal only when the realm path, the table name and the row index all
        // match. Field values are never compared.
        if (proxyState.b().c() != aMessageSetting.proxyState.b().c()) return false;

        return true;
    }

}
