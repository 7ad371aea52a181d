/*
 * Maps the CoustomSysMessage model onto a table with twelve columns: a String primary key
 * messageId, six more String fields, two long fields, a boolean and an int. Each proxy instance
 * reads and writes one row through proxyState, using the column indexes held in
 * CoustomSysMessageColumnInfo, and a() fills both from the thread-local BaseRealm.objectContext.
 * The static methods cover the rest of the life cycle: they check an existing table against the
 * expected schema, build managed objects from a JSONObject or a JsonReader stream, copy unmanaged
 * objects in (copyOrUpdate, copy, update), write rows directly through native Table calls (insert,
 * insertOrUpdate and their list forms) and make detached unmanaged copies. The field list is
 * repeated in the column info, FIELD_NAMES, the schema builder, validateTable, both JSON readers,
 * every copier and toString, so adding or renaming a field means changing every one of those
 * sites.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import cn.melvorio.model.db.CoustomSysMessage;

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

public class CoustomSysMessageRealmProxy extends CoustomSysMessage
    implements RealmObjectProxy, CoustomSysMessageRealmProxyInterface {

    /**
     * Holds one column index per field, each returned by addColumnDetails given the field name and
     * its RealmFieldType. Accessors always go through these indexes rather than fixed positions,
     * so the proxy keeps working whatever physical order the table uses.
     */
    static final class CoustomSysMessageColumnInfo extends ColumnInfo {
        /**
         * Index fields start at 0 like any Java long; they only hold real column indexes after the
         * table constructor or copy() has filled them.
         */
        long messageIdIndex;
        long userIdIndex;
        long messageTypeIndex;
        long triggerIndex;
        long actionIndex;
        long targetIndex;
        long contentIndex;
        long expireTimeIndex;
        long createTimeIndex;
        long messageParamsIndex;
        long notificationIndex;
        long isreadIndex;

        CoustomSysMessageColumnInfo(SharedRealm realm, Table table) {
            // The 12 handed to ColumnInfo matches the twelve addColumnDetails calls below and the
            // exact column count validateTable demands; adding a field means raising all three
            // together.
            super(12);
            this.messageIdIndex = addColumnDetails(table, "messageId", RealmFieldType.STRING);
            this.userIdIndex = addColumnDetails(table, "userId", RealmFieldType.STRING);
            this.messageTypeIndex = addColumnDetails(table, "messageType", RealmFieldType.STRING);
            this.triggerIndex = addColumnDetails(table, "trigger", RealmFieldType.STRING);
            this.actionIndex = addColumnDetails(table, "action", RealmFieldType.STRING);
            this.targetIndex = addColumnDetails(table, "target", RealmFieldType.STRING);
            this.contentIndex = addColumnDetails(table, "content", RealmFieldType.STRING);
            this.expireTimeIndex = addColumnDetails(table, "expireTime", RealmFieldType.INTEGER);
            this.createTimeIndex = addColumnDetails(table, "createTime", RealmFieldType.INTEGER);
            this.messageParamsIndex = addColumnDetails(table, "messageParams", RealmFieldType.STRING);
            this.notificationIndex = addColumnDetails(table, "notification", RealmFieldType.BOOLEAN);
            this.isreadIndex = addColumnDetails(table, "isread", RealmFieldType.INTEGER);
        }

        /**
         * Copy constructor: passes src and mutable to the superclass, then copy(src, this) fills
         * the twelve index fields, which would otherwise stay at 0.
         */
        CoustomSysMessageColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CoustomSysMessageColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final CoustomSysMessageColumnInfo src = (CoustomSysMessageColumnInfo) rawSrc;
            final CoustomSysMessageColumnInfo dst = (CoustomSysMessageColumnInfo) rawDst;
            dst.messageIdIndex = src.messageIdIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.messageTypeIndex = src.messageTypeIndex;
            dst.triggerIndex = src.triggerIndex;
            dst.actionIndex = src.actionIndex;
            dst.targetIndex = src.targetIndex;
            dst.contentIndex = src.contentIndex;
            dst.expireTimeIndex = src.expireTimeIndex;
            dst.createTimeIndex = src.createTimeIndex;
            dst.messageParamsIndex = src.messageParamsIndex;
            dst.notificationIndex = src.notificationIndex;
            dst.isreadIndex = src.isreadIndex;
        }
    }

    /**
     * Built once at class load. It is initialized before the static block further down, and the
     * builder never reads FIELD_NAMES, so the order of the two static initializers does not
     * matter.
     */
    private static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();
    /**
     * Column indexes for this one proxy, taken from the object context in a().
     */
    private CoustomSysMessageColumnInfo columnInfo;
    /**
     * Null until a() runs. a() uses that null as its run-once guard, and the constructor and every
     * accessor dereference it, so a() must run before any of them.
     */
    private ProxyState<CoustomSysMessage> proxyState;
    /**
     * Field names in the same order as the column info and the schema builder. The list is wrapped
     * unmodifiable, so callers of getFieldNames share it without being able to change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        // Filled in declaration order: messageId first, isread last.
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("messageId");
        fieldNames.add("userId");
        fieldNames.add("messageType");
        fieldNames.add("trigger");
        fieldNames.add("action");
        fieldNames.add("target");
        fieldNames.add("content");
        fieldNames.add("expireTime");
        fieldNames.add("createTime");
        fieldNames.add("messageParams");
        fieldNames.add("notification");
        fieldNames.add("isread");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Dereferences proxyState, so by the time this body runs a() must already have set it for this
     * instance.
     */
    CoustomSysMessageRealmProxy() {
        proxyState.g();
    }

    @Override
    @SuppressWarnings("cast")
    public void a() {
        // Returns at once when proxyState is already set, so repeated calls keep the state and
        // column info from the first call and never read a newer context.
        if (this.proxyState != null) {
            return;
        }

        // Reads this thread's current context. createOrUpdateUsingJsonObject and copyOrUpdate call
        // objectContext.a(...) on this same thread-local object just before they construct a
        // proxy, and call f() on it in a finally block afterwards.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        // The cast needs the context's c() to hold a CoustomSysMessageColumnInfo; any other
        // ColumnInfo type throws ClassCastException here.
        this.columnInfo = (CoustomSysMessageColumnInfo) context.c();
        this.proxyState = new ProxyState<>(this);
        // Hands four more values from the context to the new ProxyState in turn: a(), b(), d() and
        // e(). The c() value is kept only as the column info above.
        proxyState.a(context.a());
        proxyState.a(context.b());
        proxyState.a(context.d());
        proxyState.a(context.e());
    }

    @Override
    public String realmGet$messageId() {
        // Like every getter here, calls k() on proxyState.a() before it touches the row, then
        // reads the String stored at messageIdIndex through the row's k(index).
        proxyState.a().k();
        return proxyState.b().k(columnInfo.messageIdIndex);
    }

    @Override
    public void realmSet$messageId(String value) {
        // Writes nothing on either path. When proxyState.f() is true the call falls straight
        // through; otherwise it runs the same k() call as the getters and then throws
        // RealmException, so the key can never change through this setter.
        if (!proxyState.f()) {
            // Primary Key
            proxyState.a().k();
            throw new RealmException("Primary key field 'messageId' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$userId() {
        proxyState.a().k();
        return proxyState.b().k(columnInfo.userIdIndex);
    }

    @Override
    public void realmSet$userId(String value) {
        // Chooses between two write paths on proxyState.f(). When f() is true the write happens
        // only if proxyState.c() is also true, and it goes through the row's b() with row.c() and
        // a trailing true. Otherwise the same k() call as the getters runs first and the value
        // goes straight to the row.
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                // A null value takes the overload that has no value argument instead of passing
                // null to the String overload; every other String setter below follows this same
                // shape.
                if (value == null) {
                    row.b().a(columnInfo.userIdIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.userIdIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().k();
            if (value == null) {
                // Null on this path goes through the row's c(index), the counterpart of the
                // value-less overload above.
                proxyState.b().c(columnInfo.userIdIndex);
            } else {
                proxyState.b().a(columnInfo.userIdIndex, value);
            }
        }
    }

    @Override
    public String realmGet$messageType() {
        proxyState.a().k();
        return proxyState.b().k(columnInfo.messageTypeIndex);
    }

    @Override
    public void realmSet$messageType(String value) {
        // Same two-path write as realmSet$userId, aimed at messageTypeIndex.
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.messageTypeIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.messageTypeIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().k();
            if (value == null) {
                proxyState.b().c(columnInfo.messageTypeIndex);
            } else {
                proxyState.b().a(columnInfo.messageTypeIndex, value);
            }
        }
    }

    @Override
    public String realmGet$trigger() {
        proxyState.a().k();
        return proxyState.b().k(columnInfo.triggerIndex);
    }

    @Override
    public void realmSet$trigger(String value) {
        // Same pattern again for triggerIndex; if proxyState.f() is true and proxyState.c() is
        // false, the value is silently dropped.
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.triggerIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.triggerIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().k();
            if (value == null) {
                proxyState.b().c(columnInfo.triggerIndex);
            } else {
                proxyState.b().a(columnInfo.triggerIndex, value);
            }
        }
    }

    @Override
    public String realmGet$action() {
        proxyState.a().k();
        return proxyState.b().k(columnInfo.actionIndex);
    }

    @Override
    public void realmSet$action(String value) {
        // Same pattern for actionIndex.
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.actionIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.actionIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().k();
            if (value == null) {
                proxyState.b().c(columnInfo.actionIndex);
            } else {
                proxyState.b().a(columnInfo.actionIndex, value);
            }
        }
    }

    @Override
    public String realmGet$target() {
        proxyState.a().k();
        return proxyState.b().k(columnInfo.targetIndex);
    }

    @Override
    public void realmSet$target(String value) {
        // Same pattern for targetIndex.
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.targetIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.targetIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().k();
            if (value == null) {
                proxyState.b().c(columnInfo.targetIndex);
            } else {
                proxyState.b().a(columnInfo.targetIndex, value);
            }
        }
    }

    @Override
    public String realmGet$content() {
        proxyState.a().k();
        return proxyState.b().k(columnInfo.contentIndex);
    }

    @Override
    public void realmSet$content(String value) {
        // Same pattern for contentIndex.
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
    public long realmGet$expireTime() {
        proxyState.a().k();
        // long columns are read through the row's f(index) rather than the k(index) used for
        // Strings.
        return proxyState.b().f(columnInfo.expireTimeIndex);
    }

    @Override
    public void realmSet$expireTime(long value) {
        // Primitive setters have no null branch, because a long can never be null, so each path
        // makes a single write call.
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                row.b().a(columnInfo.expireTimeIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().k();
            proxyState.b().a(columnInfo.expireTimeIndex, value);
        }
    }

    @Override
    public long realmGet$createTime() {
        proxyState.a().k();
        // Same f(index) read as expireTime, at createTimeIndex.
        return proxyState.b().f(columnInfo.createTimeIndex);
    }

    @Override
    public void realmSet$createTime(long value) {
        // Same single-call write as realmSet$expireTime, at createTimeIndex.
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                row.b().a(columnInfo.createTimeIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().k();
            proxyState.b().a(columnInfo.createTimeIndex, value);
        }
    }

    @Override
    public String realmGet$messageParams() {
        proxyState.a().k();
        return proxyState.b().k(columnInfo.messageParamsIndex);
    }

    @Override
    public void realmSet$messageParams(String value) {
        // String pattern again, for messageParamsIndex.
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                if (value == null) {
                    row.b().a(columnInfo.messageParamsIndex, row.c(), true);
                } else {
                    row.b().a(columnInfo.messageParamsIndex, row.c(), value, true);
                }
            }
        } else {
            proxyState.a().k();
            if (value == null) {
                proxyState.b().c(columnInfo.messageParamsIndex);
            } else {
                proxyState.b().a(columnInfo.messageParamsIndex, value);
            }
        }
    }

    @Override
    public boolean realmGet$notification() {
        proxyState.a().k();
        // booleans are read through the row's g(index).
        return proxyState.b().g(columnInfo.notificationIndex);
    }

    @Override
    public void realmSet$notification(boolean value) {
        // Same single-call pattern as the long setters, carrying a boolean.
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                row.b().a(columnInfo.notificationIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().k();
            proxyState.b().a(columnInfo.notificationIndex, value);
        }
    }

    @Override
    public int realmGet$isread() {
        proxyState.a().k();
        // The INTEGER column is read as a long and narrowed; the (int) cast keeps only the low 32
        // bits, so a stored 4294967297 would read back as 1. Any value written through
        // realmSet$isread is an int, so it reads back unchanged.
        return (int) proxyState.b().f(columnInfo.isreadIndex);
    }

    @Override
    public void realmSet$isread(int value) {
        // Same single-call pattern, writing the int into the INTEGER column at isreadIndex.
        if (proxyState.f()) {
            if (proxyState.c()) {
                Row row = proxyState.b();
                row.b().a(columnInfo.isreadIndex, row.c(), value, true);
            }
        } else {
            proxyState.a().k();
            proxyState.b().a(columnInfo.isreadIndex, value);
        }
    }

    /**
     * Declares the twelve properties under the bare class name, without the class_ prefix that
     * getTableName and validateTable use. Each builder.a call passes name, type and three flags:
     * the first two flags are true only for messageId, and the last is true only for the four
     * primitive fields.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("CoustomSysMessage");
        builder.a("messageId", RealmFieldType.STRING, true, true, false);
        builder.a("userId", RealmFieldType.STRING, false, false, false);
        builder.a("messageType", RealmFieldType.STRING, false, false, false);
        builder.a("trigger", RealmFieldType.STRING, false, false, false);
        builder.a("action", RealmFieldType.STRING, false, false, false);
        builder.a("target", RealmFieldType.STRING, false, false, false);
        builder.a("content", RealmFieldType.STRING, false, false, false);
        builder.a("expireTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("createTime", RealmFieldType.INTEGER, false, false, true);
        builder.a("messageParams", RealmFieldType.STRING, false, false, false);
        builder.a("notification", RealmFieldType.BOOLEAN, false, false, true);
        builder.a("isread", RealmFieldType.INTEGER, false, false, true);
        // The no-argument builder.a() returns the finished OsObjectSchemaInfo that is kept in
        // expectedObjectSchemaInfo.
        return builder.a();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        // Returns the one instance built at class load; every caller shares it.
        return expectedObjectSchemaInfo;
    }

    /**
     * Checks an existing table against this model and returns the column indexes to use with it.
     * Every mismatch throws RealmMigrationNeededException carrying sharedRealm.i() and a message
     * naming the field. The checks run one after another in field order, so only the first problem
     * found is reported.
     */
    public static CoustomSysMessageColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        // The table is looked up under the class_-prefixed name, the same string getTableName
        // returns.
        if (!sharedRealm.a("class_CoustomSysMessage")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "The 'CoustomSysMessage' class is missing from the schema for this Realm.");
        }
        Table table = sharedRealm.b("class_CoustomSysMessage");
        final long columnCount = table.f();
        // The column count must be exactly 12, except that extra columns are allowed when
        // allowExtraColumns is set. For example, 13 columns throws when the flag is false but only
        // logs and carries on when it is true, while 11 columns throws either way.
        if (columnCount != 12) {
            if (columnCount < 12) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is less than expected - expected 12 but was " + columnCount);
            }
            if (allowExtraColumns) {
                RealmLog.b("Field count is more than expected - expected 12 but was %1$d", columnCount);
            } else {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is more than expected - expected 12 but was " + columnCount);
            }
        }
        // Maps each column name to its type, so the checks below find fields by name. With extra
        // columns allowed the map also holds those columns, and nothing here reads them.
        Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
        for (long i = 0; i < columnCount; i++) {
            columnTypes.put(table.e(i), table.f(i));
        }

        // The indexes are built before the field checks run, so the primary-key checks can compare
        // table.g() against messageIdIndex.
        final CoustomSysMessageColumnInfo columnInfo = new CoustomSysMessageColumnInfo(sharedRealm, table);

        // Primary-key checks: table.h() must be true, and table.g() must equal messageIdIndex; the
        // second message names whichever column sits at table.g().
        if (!table.h()) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Primary key not defined for field 'messageId' in existing Realm file. @PrimaryKey was added.");
        }
        if (table.g() != columnInfo.messageIdIndex) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Primary Key annotation definition was changed, from field " + table.e(table.g()) + " to field messageId");
        }
        // Each field then gets the same three checks in turn: it must be in the map, it must have
        // the expected RealmFieldType, and table.b(index) must give the value expected for that
        // field.
        if (!columnTypes.containsKey("messageId")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'messageId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("messageId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'messageId' in existing Realm file.");
        }
        // For messageId, table.b(index) must be true, and then table.o(...) must also be true for
        // the column found by table.a("messageId").
        if (!table.b(columnInfo.messageIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "@PrimaryKey field 'messageId' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        if (!table.o(table.a("messageId"))) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Index not defined for field 'messageId' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("userId")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'userId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userId") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'userId' in existing Realm file.");
        }
        // Every String field requires table.b(index) to be true, the same as messageId.
        if (!table.b(columnInfo.userIdIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'userId' is required. Either set @Required to field 'userId' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("messageType")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'messageType' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("messageType") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'messageType' in existing Realm file.");
        }
        if (!table.b(columnInfo.messageTypeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'messageType' is required. Either set @Required to field 'messageType' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("trigger")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'trigger' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("trigger") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'trigger' in existing Realm file.");
        }
        if (!table.b(columnInfo.triggerIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'trigger' is required. Either set @Required to field 'trigger' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("action")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'action' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("action") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'action' in existing Realm file.");
        }
        if (!table.b(columnInfo.actionIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'action' is required. Either set @Required to field 'action' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("target")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'target' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("target") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'target' in existing Realm file.");
        }
        if (!table.b(columnInfo.targetIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'target' is required. Either set @Required to field 'target' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("content")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'content' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("content") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'content' in existing Realm file.");
        }
        if (!table.b(columnInfo.contentIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'content' is required. Either set @Required to field 'content' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("expireTime")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'expireTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("expireTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'long' for field 'expireTime' in existing Realm file.");
        }
        // The four primitive fields need the opposite: table.b(index) must be false.
        if (table.b(columnInfo.expireTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'expireTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'expireTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("createTime")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'createTime' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("createTime") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'long' for field 'createTime' in existing Realm file.");
        }
        if (table.b(columnInfo.createTimeIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'createTime' does support null values in the existing Realm file. Use corresponding boxed type for field 'createTime' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("messageParams")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'messageParams' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("messageParams") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'messageParams' in existing Realm file.");
        }
        if (!table.b(columnInfo.messageParamsIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'messageParams' is required. Either set @Required to field 'messageParams' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("notification")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'notification' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("notification") != RealmFieldType.BOOLEAN) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'notification' in existing Realm file.");
        }
        if (table.b(columnInfo.notificationIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'notification' does support null values in the existing Realm file. Use corresponding boxed type for field 'notification' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("isread")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'isread' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("isread") != RealmFieldType.INTEGER) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'int' for field 'isread' in existing Realm file.");
        }
        if (table.b(columnInfo.isreadIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'isread' does support null values in the existing Realm file. Use corresponding boxed type for field 'isread' or migrate using RealmObjectSchema.setNullable().");
        }

        // Reached only after all twelve fields have passed; the caller gets the indexes built at
        // the top.
        return columnInfo;
    }

    public static String getTableName() {
        // Same class_-prefixed name checked at the top of validateTable.
        return "class_CoustomSysMessage";
    }

    public static List<String> getFieldNames() {
        // Returns the shared unmodifiable list itself, not a copy.
        return FIELD_NAMES;
    }

    @SuppressWarnings("cast")
    public static CoustomSysMessage createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        // Always empty here; it is passed to realm.a when a new object is created.
        final List<String> excludeFields = Collections.<String> emptyList();
        CoustomSysMessage obj = null;
        // With update set, first looks for an existing row whose messageId equals the JSON key and
        // wraps that row in a proxy. If update is off, or no row matches, a new object is created
        // with the key further down, and only the fields present in the JSON are then applied.
        if (update) {
            Table table = realm.d(CoustomSysMessage.class);
            long pkColumnIndex = table.g();
            long rowIndex = -1L;
            // org.json's isNull is also true when the name is missing altogether. So with update
            // set and no messageId at all, the lookup runs through table.p(pkColumnIndex) as if
            // the key were null, and if that finds no row the has() check below throws.
            if (json.isNull("messageId")) {
                rowIndex = table.p(pkColumnIndex);
            } else {
                rowIndex = table.c(pkColumnIndex, json.getString("messageId"));
            }
            // -1 means no row matched. obj then stays null, so the creation branch below runs even
            // though update was asked for.
            if (rowIndex != -1L) {
                // The context is loaded with this realm, the found row, this class's column info,
                // false and an empty list immediately before the constructor runs, and f() is
                // called in the finally block even if construction throws.
                final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
                try {
                    objectContext.a(realm, table.i(rowIndex), realm.h.c(CoustomSysMessage.class), false, Collections.<String> emptyList());
                    obj = new CoustomSysMessageRealmProxy();
                } finally {
                    objectContext.f();
                }
            }
        }
        if (obj == null) {
            // Reached only when no existing row was used, so the missing-key error applies only to
            // new objects. An update that matched the null-key row needs no messageId in the JSON
            // at all.
            if (!json.has("messageId")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'messageId'.");
            }
            if (json.isNull("messageId")) {
                // A JSON null key creates the object with a null messageId. The cast expects
                // realm.a to hand back this proxy class.
                obj = (CoustomSysMessageRealmProxy) realm.a(CoustomSysMessage.class, null, true, excludeFields);
            } else {
                obj = (CoustomSysMessageRealmProxy) realm.a(CoustomSysMessage.class, json.getString("messageId"), true, excludeFields);
            }
        }

        // Each field is written only if its name is present. A missing name leaves the column
        // untouched, a JSON null clears a String field, and any other value goes through the proxy
        // setter.
        if (json.has("userId")) {
            if (json.isNull("userId")) {
                ((CoustomSysMessageRealmProxyInterface) obj).realmSet$userId(null);
            } else {
                ((CoustomSysMessageRealmProxyInterface) obj).realmSet$userId((String) json.getString("userId"));
            }
        }
        if (json.has("messageType")) {
            if (json.isNull("messageType")) {
                ((CoustomSysMessageRealmProxyInterface) obj).realmSet$messageType(null);
            } else {
                ((CoustomSysMessageRealmProxyInterface) obj).realmSet$messageType((String) json.getString("messageType"));
            }
        }
        if (json.has("trigger")) {
            if (json.isNull("trigger")) {
                ((CoustomSysMessageRealmProxyInterface) obj).realmSet$trigger(null);
            } else {
                ((CoustomSysMessageRealmProxyInterface) obj).realmSet$trigger((String) json.getString("trigger"));
            }
        }
        if (json.has("action")) {
            if (json.isNull("action")) {
                ((CoustomSysMessageRealmProxyInterface) obj).realmSet$action(null);
            } else {
                ((CoustomSysMessageRealmProxyInterface) obj).realmSet$action((String) json.getString("action"));
            }
        }
        if (json.has("target")) {
            if (json.isNull("target")) {
                ((CoustomSysMessageRealmProxyInterface) obj).realmSet$target(null);
            } else {
                ((CoustomSysMessageRealmProxyInterface) obj).realmSet$target((String) json.getString("target"));
            }
        }
        if (json.has("content")) {
            if (json.isNull("content")) {
                ((CoustomSysMessageRealmProxyInterface) obj).realmSet$content(null);
            } else {
                ((CoustomSysMessageRealmProxyInterface) obj).realmSet$content((String) json.getString("content"));
            }
        }
        // Primitive fields reject a JSON null with IllegalArgumentException. By this point the
        // object has already been created or looked up and the earlier fields set, and this method
        // does not undo those writes.
        if (json.has("expireTime")) {
            if (json.isNull("expireTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'expireTime' to null.");
            } else {
                ((CoustomSysMessageRealmProxyInterface) obj).realmSet$expireTime((long) json.getLong("expireTime"));
            }
        }
        // Same null rule as expireTime.
        if (json.has("createTime")) {
            if (json.isNull("createTime")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
            } else {
                ((CoustomSysMessageRealmProxyInterface) obj).realmSet$createTime((long) json.getLong("createTime"));
            }
        }
        if (json.has("messageParams")) {
            if (json.isNull("messageParams")) {
                ((CoustomSysMessageRealmProxyInterface) obj).realmSet$messageParams(null);
            } else {
                ((CoustomSysMessageRealmProxyInterface) obj).realmSet$messageParams((String) json.getString("messageParams"));
            }
        }
        // Same null rule; any other value is read with getBoolean.
        if (json.has("notification")) {
            if (json.isNull("notification")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'notification' to null.");
            } else {
                ((CoustomSysMessageRealmProxyInterface) obj).realmSet$notification((boolean) json.getBoolean("notification"));
            }
        }
        // Same null rule for the int field.
        if (json.has("isread")) {
            if (json.isNull("isread")) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'isread' to null.");
            } else {
                ((CoustomSysMessageRealmProxyInterface) obj).realmSet$isread((int) json.getInt("isread"));
            }
        }
        // Returns the proxy that was found or created, with every field present in the JSON
        // applied.
        return obj;
    }

    /**
     * Reads one JSON object into an unmanaged CoustomSysMessage and only then hands it to
     * realm.copyToRealm(obj). A throw partway through the object passes nothing to the realm from this call.
     * Unknown names are skipped, and when a name repeats its last value wins.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @SuppressWarnings("cast")
    public static CoustomSysMessage createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        // Starts as a plain unmanaged object, so the setters in the loop touch only Java fields,
        // never a row.
        CoustomSysMessage obj = new CoustomSysMessage();
        reader.beginObject();
        // Records that the name was seen, not what its value was, so a JSON null messageId still
        // counts as found.
        boolean messageIdFound = false;
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("messageId")) {
                // peek() must come before any read: a null token is consumed with skipValue() and
                // the field set to null, because nextString() does not accept a NULL token.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CoustomSysMessageRealmProxyInterface) obj).realmSet$messageId(null);
                } else {
                    ((CoustomSysMessageRealmProxyInterface) obj).realmSet$messageId((String) reader.nextString());
                }
                // Set after either branch, so a repeated messageId keeps the flag true and the
                // last value wins.
                messageIdFound = true;
            } else if (name.equals("userId")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CoustomSysMessageRealmProxyInterface) obj).realmSet$userId(null);
                } else {
                    ((CoustomSysMessageRealmProxyInterface) obj).realmSet$userId((String) reader.nextString());
                }
            } else if (name.equals("messageType")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CoustomSysMessageRealmProxyInterface) obj).realmSet$messageType(null);
                } else {
                    ((CoustomSysMessageRealmProxyInterface) obj).realmSet$messageType((String) reader.nextString());
                }
            } else if (name.equals("trigger")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CoustomSysMessageRealmProxyInterface) obj).realmSet$trigger(null);
                } else {
                    ((CoustomSysMessageRealmProxyInterface) obj).realmSet$trigger((String) reader.nextString());
                }
            } else if (name.equals("action")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CoustomSysMessageRealmProxyInterface) obj).realmSet$action(null);
                } else {
                    ((CoustomSysMessageRealmProxyInterface) obj).realmSet$action((String) reader.nextString());
                }
            } else if (name.equals("target")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CoustomSysMessageRealmProxyInterface) obj).realmSet$target(null);
                } else {
                    ((CoustomSysMessageRealmProxyInterface) obj).realmSet$target((String) reader.nextString());
                }
            } else if (name.equals("content")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CoustomSysMessageRealmProxyInterface) obj).realmSet$content(null);
                } else {
                    ((CoustomSysMessageRealmProxyInterface) obj).realmSet$content((String) reader.nextString());
                }
            } else if (name.equals("expireTime")) {
                // A null primitive is skipped first, then IllegalArgumentException ends the read
                // before endObject, leaving the reader inside the object.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'expireTime' to null.");
                } else {
                    ((CoustomSysMessageRealmProxyInterface) obj).realmSet$expireTime((long) reader.nextLong());
                }
            } else if (name.equals("createTime")) {
                // Same null rule as expireTime.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'createTime' to null.");
                } else {
                    ((CoustomSysMessageRealmProxyInterface) obj).realmSet$createTime((long) reader.nextLong());
                }
            } else if (name.equals("messageParams")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((CoustomSysMessageRealmProxyInterface) obj).realmSet$messageParams(null);
                } else {
                    ((CoustomSysMessageRealmProxyInterface) obj).realmSet$messageParams((String) reader.nextString());
                }
            } else if (name.equals("notification")) {
                // Same null rule, for the boolean.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'notification' to null.");
                } else {
                    ((CoustomSysMessageRealmProxyInterface) obj).realmSet$notification((boolean) reader.nextBoolean());
                }
            } else if (name.equals("isread")) {
                // Same null rule, for the int.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field 'isread' to null.");
                } else {
                    ((CoustomSysMessageRealmProxyInterface) obj).realmSet$isread((int) reader.nextInt());
                }
            } else {
                // An unknown name has its whole value skipped, nested objects and arrays included,
                // so reading carries on at the next name.
                reader.skipValue();
            }
        }
        // endObject runs before the key check, so a missing key is only reported after the whole
        // object has been read.
        reader.endObject();
        if (!messageIdFound) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'messageId'.");
        }
        return (CoustomSysMessage) realm.copyToRealm(obj);
    }

    public static CoustomSysMessage copyOrUpdate(Realm realm, CoustomSysMessage object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Rejects a proxy whose realm's e field differs from this realm's e. A proxy whose e().a()
        // is null gets past this check and the next one.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e().a() != null && ((RealmObjectProxy) object).e().a().e != realm.e) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy whose realm's o() equals this realm's o() is returned unchanged, with no copy
        // made and no cache entry added.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e().a() != null && ((RealmObjectProxy) object).e().a().o().equals(realm.o())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // The cache is keyed by the source object, so a source already handled earlier in the same
        // pass gets the same managed result back.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (CoustomSysMessage) cachedRealmObject;
        }
        CoustomSysMessage realmObject = null;
        boolean canUpdate = update;
        // Update mode looks the key up first: a null key is searched with table.p and any other
        // key with table.c, both on the column given by table.g(). For example, with update true
        // and key m1 but no matching row, the result is -1, so canUpdate turns false and the
        // object is copied in as a new one.
        if (canUpdate) {
            Table table = realm.d(CoustomSysMessage.class);
            long pkColumnIndex = table.g();
            String value = ((CoustomSysMessageRealmProxyInterface) object).realmGet$messageId();
            long rowIndex = -1L;
            if (value == null) {
                rowIndex = table.p(pkColumnIndex);
            } else {
                rowIndex = table.c(pkColumnIndex, value);
            }
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                try {
                    objectContext.a(realm, table.i(rowIndex), realm.h.c(CoustomSysMessage.class), false, Collections.<String> emptyList());
                    // Put in the cache before update() runs, so the source already maps to this
                    // proxy while its fields are being overwritten.
                    realmObject = new CoustomSysMessageRealmProxy();
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    objectContext.f();
                }
            }
        }
        if (canUpdate) {
            // update() copies every field except the key onto the row that was found.
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    public static CoustomSysMessage copy(Realm realm, CoustomSysMessage newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A source already in the cache returns its earlier result without writing anything again.
        RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (CoustomSysMessage) cachedRealmObject;
        } else {
            // Created with the source's messageId and false as the third argument, whereas the
            // JSON path passes true. The cache entry goes in before the fields are copied.
            CoustomSysMessage realmObject = realm.a(CoustomSysMessage.class, ((CoustomSysMessageRealmProxyInterface) newObject).realmGet$messageId(), false, Collections.<String>emptyList());
            cache.put(newObject, (RealmObjectProxy) realmObject);
            ((CoustomSysMessageRealmProxyInterface) realmObject).realmSet$userId(((CoustomSysMessageRealmProxyInterface) newObject).realmGet$userId());
            ((CoustomSysMessageRealmProxyInterface) realmObject).realmSet$messageType(((CoustomSysMessageRealmProxyInterface) newObject).realmGet$messageType());
            ((CoustomSysMessageRealmProxyInterface) realmObject).realmSet$trigger(((CoustomSysMessageRealmProxyInterface) newObject).realmGet$trigger());
            ((CoustomSysMessageRealmProxyInterface) realmObject).realmSet$action(((CoustomSysMessageRealmProxyInterface) newObject).realmGet$action());
            ((CoustomSysMessageRealmProxyInterface) realmObject).realmSet$target(((CoustomSysMessageRealmProxyInterface) newObject).realmGet$target());
            ((CoustomSysMessageRealmProxyInterface) realmObject).realmSet$content(((CoustomSysMessageRealmProxyInterface) newObject).realmGet$content());
            ((CoustomSysMessageRealmProxyInterface) realmObject).realmSet$expireTime(((CoustomSysMessageRealmProxyInterface) newObject).realmGet$expireTime());
            ((CoustomSysMessageRealmProxyInterface) realmObject).realmSet$createTime(((CoustomSysMessageRealmProxyInterface) newObject).realmGet$createTime());
            ((CoustomSysMessageRealmProxyInterface) realmObject).realmSet$messageParams(((CoustomSysMessageRealmProxyInterface) newObject).realmGet$messageParams());
            ((CoustomSysMessageRealmProxyInterface) realmObject).realmSet$notification(((CoustomSysMessageRealmProxyInterface) newObject).realmGet$notification());
            ((CoustomSysMessageRealmProxyInterface) realmObject).realmSet$isread(((CoustomSysMessageRealmProxyInterface) newObject).realmGet$isread());
            // All eleven non-key fields have been copied, nulls and zeros included, so the new row
            // holds exactly the source's values.
            return realmObject;
        }
    }

    public static long insert(Realm realm, CoustomSysMessage object, Map<RealmModel, Long> cache) {
        // A proxy that already belongs to this realm is not written; its own row index is returned
        // instead. Unlike the list form, this method does not check the cache first.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e().a() != null && ((RealmObjectProxy) object).e().a().o().equals(realm.o())) {
            return ((RealmObjectProxy) object).e().b().c();
        }
        // Works through the table's native pointer and the column info from realm.h rather than
        // through a proxy, so no object is constructed.
        Table table = realm.d(CoustomSysMessage.class);
        long tableNativePtr = table.getNativePtr();
        CoustomSysMessageColumnInfo columnInfo = (CoustomSysMessageColumnInfo) realm.h.c(CoustomSysMessage.class);
        long pkColumnIndex = table.g();
        String primaryKeyValue = ((CoustomSysMessageRealmProxyInterface) object).realmGet$messageId();
        // -1 means no row yet; nativeFindFirstNull is used for a null key and
        // nativeFindFirstString for any other.
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // When no row has the key, OsObject.b makes one from the table and the key; otherwise the
        // key is passed to Table.a((Object) ...) before any of the writes below.
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // The row is cached before its fields are written.
        cache.put(object, rowIndex);
        // Null Strings are skipped, so a null field leaves the column with whatever the new or
        // found row already held there.
        String realmGet$userId = ((CoustomSysMessageRealmProxyInterface) object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        }
        String realmGet$messageType = ((CoustomSysMessageRealmProxyInterface) object).realmGet$messageType();
        if (realmGet$messageType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageTypeIndex, rowIndex, realmGet$messageType, false);
        }
        String realmGet$trigger = ((CoustomSysMessageRealmProxyInterface) object).realmGet$trigger();
        if (realmGet$trigger != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.triggerIndex, rowIndex, realmGet$trigger, false);
        }
        String realmGet$action = ((CoustomSysMessageRealmProxyInterface) object).realmGet$action();
        if (realmGet$action != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
        }
        String realmGet$target = ((CoustomSysMessageRealmProxyInterface) object).realmGet$target();
        if (realmGet$target != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetIndex, rowIndex, realmGet$target, false);
        }
        String realmGet$content = ((CoustomSysMessageRealmProxyInterface) object).realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
        }
        // The four primitive fields are written every time, with no null test.
        Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeIndex, rowIndex, ((CoustomSysMessageRealmProxyInterface) object).realmGet$expireTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((CoustomSysMessageRealmProxyInterface) object).realmGet$createTime(), false);
        String realmGet$messageParams = ((CoustomSysMessageRealmProxyInterface) object).realmGet$messageParams();
        if (realmGet$messageParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageParamsIndex, rowIndex, realmGet$messageParams, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationIndex, rowIndex, ((CoustomSysMessageRealmProxyInterface) object).realmGet$notification(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isreadIndex, rowIndex, ((CoustomSysMessageRealmProxyInterface) object).realmGet$isread(), false);
        return rowIndex;
    }

    public static void insertList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Table, native pointer, column info and key column are fetched once for the whole
        // iterator.
        Table table = realm.d(CoustomSysMessage.class);
        long tableNativePtr = table.getNativePtr();
        CoustomSysMessageColumnInfo columnInfo = (CoustomSysMessageColumnInfo) realm.h.c(CoustomSysMessage.class);
        long pkColumnIndex = table.g();
        CoustomSysMessage object = null;
        while (objects.hasNext()) {
            object = (CoustomSysMessage) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator, or was written earlier in the same pass, is written only once.
            if(!cache.containsKey(object)) {
                // A proxy from this realm records its own row index in the cache instead of being
                // written.
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e().a() != null && ((RealmObjectProxy)object).e().a().o().equals(realm.o())) {
                    cache.put(object, ((RealmObjectProxy)object).e().b().c());
                    continue;
                }
                // From here each object goes through the same steps as insert().
                String primaryKeyValue = ((CoustomSysMessageRealmProxyInterface)object).realmGet$messageId();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // Same rule as insert: a missing key creates the row, and a found key goes to
                // Table.a.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                } else {
                    Table.a((Object)primaryKeyValue);
                }
                cache.put(object, rowIndex);
                String realmGet$userId = ((CoustomSysMessageRealmProxyInterface)object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                }
                String realmGet$messageType = ((CoustomSysMessageRealmProxyInterface)object).realmGet$messageType();
                if (realmGet$messageType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageTypeIndex, rowIndex, realmGet$messageType, false);
                }
                String realmGet$trigger = ((CoustomSysMessageRealmProxyInterface)object).realmGet$trigger();
                if (realmGet$trigger != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.triggerIndex, rowIndex, realmGet$trigger, false);
                }
                String realmGet$action = ((CoustomSysMessageRealmProxyInterface)object).realmGet$action();
                if (realmGet$action != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
                }
                String realmGet$target = ((CoustomSysMessageRealmProxyInterface)object).realmGet$target();
                if (realmGet$target != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.targetIndex, rowIndex, realmGet$target, false);
                }
                String realmGet$content = ((CoustomSysMessageRealmProxyInterface)object).realmGet$content();
                if (realmGet$content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
                }
                // Primitive fields are written every time, as in insert().
                Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeIndex, rowIndex, ((CoustomSysMessageRealmProxyInterface)object).realmGet$expireTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((CoustomSysMessageRealmProxyInterface)object).realmGet$createTime(), false);
                String realmGet$messageParams = ((CoustomSysMessageRealmProxyInterface)object).realmGet$messageParams();
                if (realmGet$messageParams != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageParamsIndex, rowIndex, realmGet$messageParams, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationIndex, rowIndex, ((CoustomSysMessageRealmProxyInterface)object).realmGet$notification(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isreadIndex, rowIndex, ((CoustomSysMessageRealmProxyInterface)object).realmGet$isread(), false);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, CoustomSysMessage object, Map<RealmModel, Long> cache) {
        // A proxy from this realm returns its row index without any write.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e().a() != null && ((RealmObjectProxy) object).e().a().o().equals(realm.o())) {
            return ((RealmObjectProxy) object).e().b().c();
        }
        Table table = realm.d(CoustomSysMessage.class);
        long tableNativePtr = table.getNativePtr();
        CoustomSysMessageColumnInfo columnInfo = (CoustomSysMessageColumnInfo) realm.h.c(CoustomSysMessage.class);
        long pkColumnIndex = table.g();
        String primaryKeyValue = ((CoustomSysMessageRealmProxyInterface)object).realmGet$messageId();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // Unlike insert, there is no Table.a step: a row that already has the key is reused and
        // overwritten.
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        // Unlike insert, a null String writes an explicit null with nativeSetNull. For example, if
        // the existing row has userId u1 and the object's userId is null, the column is null after
        // this call.
        String realmGet$userId = ((CoustomSysMessageRealmProxyInterface)object).realmGet$userId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
        }
        String realmGet$messageType = ((CoustomSysMessageRealmProxyInterface)object).realmGet$messageType();
        if (realmGet$messageType != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageTypeIndex, rowIndex, realmGet$messageType, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageTypeIndex, rowIndex, false);
        }
        String realmGet$trigger = ((CoustomSysMessageRealmProxyInterface)object).realmGet$trigger();
        if (realmGet$trigger != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.triggerIndex, rowIndex, realmGet$trigger, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.triggerIndex, rowIndex, false);
        }
        String realmGet$action = ((CoustomSysMessageRealmProxyInterface)object).realmGet$action();
        if (realmGet$action != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.actionIndex, rowIndex, false);
        }
        String realmGet$target = ((CoustomSysMessageRealmProxyInterface)object).realmGet$target();
        if (realmGet$target != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.targetIndex, rowIndex, realmGet$target, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.targetIndex, rowIndex, false);
        }
        String realmGet$content = ((CoustomSysMessageRealmProxyInterface)object).realmGet$content();
        if (realmGet$content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex, false);
        }
        // Primitive fields are always written, so zeros and false overwrite whatever the row held
        // before.
        Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeIndex, rowIndex, ((CoustomSysMessageRealmProxyInterface)object).realmGet$expireTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((CoustomSysMessageRealmProxyInterface)object).realmGet$createTime(), false);
        String realmGet$messageParams = ((CoustomSysMessageRealmProxyInterface)object).realmGet$messageParams();
        if (realmGet$messageParams != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageParamsIndex, rowIndex, realmGet$messageParams, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageParamsIndex, rowIndex, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationIndex, rowIndex, ((CoustomSysMessageRealmProxyInterface)object).realmGet$notification(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.isreadIndex, rowIndex, ((CoustomSysMessageRealmProxyInterface)object).realmGet$isread(), false);
        return rowIndex;
    }

    public static void insertOrUpdateList(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
        // Fetched once per call, as in insertList.
        Table table = realm.d(CoustomSysMessage.class);
        long tableNativePtr = table.getNativePtr();
        CoustomSysMessageColumnInfo columnInfo = (CoustomSysMessageColumnInfo) realm.h.c(CoustomSysMessage.class);
        long pkColumnIndex = table.g();
        CoustomSysMessage object = null;
        while (objects.hasNext()) {
            object = (CoustomSysMessage) objects.next();
            // Same cache skip and same-realm shortcut as insertList.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).e().a() != null && ((RealmObjectProxy)object).e().a().o().equals(realm.o())) {
                    cache.put(object, ((RealmObjectProxy)object).e().b().c());
                    continue;
                }
                String primaryKeyValue = ((CoustomSysMessageRealmProxyInterface)object).realmGet$messageId();
                long rowIndex = -1L;
                if (primaryKeyValue == null) {
                    rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnIndex);
                } else {
                    rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
                }
                // A found row is reused without any Table.a call, as in insertOrUpdate.
                if (rowIndex == -1L) {
                    rowIndex = OsObject.b(table, primaryKeyValue);
                }
                cache.put(object, rowIndex);
                // Nulls are written explicitly, as in insertOrUpdate.
                String realmGet$userId = ((CoustomSysMessageRealmProxyInterface)object).realmGet$userId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, rowIndex, realmGet$userId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, rowIndex, false);
                }
                String realmGet$messageType = ((CoustomSysMessageRealmProxyInterface)object).realmGet$messageType();
                if (realmGet$messageType != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageTypeIndex, rowIndex, realmGet$messageType, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.messageTypeIndex, rowIndex, false);
                }
                String realmGet$trigger = ((CoustomSysMessageRealmProxyInterface)object).realmGet$trigger();
                if (realmGet$trigger != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.triggerIndex, rowIndex, realmGet$trigger, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.triggerIndex, rowIndex, false);
                }
                String realmGet$action = ((CoustomSysMessageRealmProxyInterface)object).realmGet$action();
                if (realmGet$action != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.actionIndex, rowIndex, realmGet$action, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.actionIndex, rowIndex, false);
                }
                String realmGet$target = ((CoustomSysMessageRealmProxyInterface)object).realmGet$target();
                if (realmGet$target != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.targetIndex, rowIndex, realmGet$target, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.targetIndex, rowIndex, false);
                }
                String realmGet$content = ((CoustomSysMessageRealmProxyInterface)object).realmGet$content();
                if (realmGet$content != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, rowIndex, realmGet$content, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, rowIndex, false);
                }
                // Primitive fields are always written.
                Table.nativeSetLong(tableNativePtr, columnInfo.expireTimeIndex, rowIndex, ((CoustomSysMessageRealmProxyInterface)object).realmGet$expireTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.createTimeIndex, rowIndex, ((CoustomSysMessageRealmProxyInterface)object).realmGet$createTime(), false);
                String realmGet$messageParams = ((CoustomSysMessageRealmProxyInterface)object).realmGet$messageParams();
                if (realmGet$messageParams != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageParamsIndex, rowIndex, realmGet$messageParams, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.messageParamsIndex, rowIndex, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.notificationIndex, rowIndex, ((CoustomSysMessageRealmProxyInterface)object).realmGet$notification(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.isreadIndex, rowIndex, ((CoustomSysMessageRealmProxyInterface)object).realmGet$isread(), false);
            }
        }
    }

    public static CoustomSysMessage createDetachedCopy(CoustomSysMessage realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A call with currentDepth above maxDepth, or with a null object, returns null. For
        // example, with maxDepth 0 only a call at depth 0 makes a copy.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache remembers the shallowest depth at which each source was copied. A hit at the
        // same or a greater depth returns the earlier copy unchanged; a hit at a smaller depth
        // reuses that copy, lowers minDepth and fills it again below. For example, first copied at
        // depth 2 and asked for again at depth 1, it is refilled and minDepth becomes 1.
        RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        CoustomSysMessage unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CoustomSysMessage();
            // Entered in the cache before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                @SuppressWarnings("unchecked") CoustomSysMessage cachedRealmProxyBase = (CoustomSysMessage) cachedObject.object;
                return cachedRealmProxyBase;
            }
            unmanagedObject = (CoustomSysMessage) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((CoustomSysMessageRealmProxyInterface) unmanagedObject).realmSet$messageId(((CoustomSysMessageRealmProxyInterface) realmObject).realmGet$messageId());
        ((CoustomSysMessageRealmProxyInterface) unmanagedObject).realmSet$userId(((CoustomSysMessageRealmProxyInterface) realmObject).realmGet$userId());
        ((CoustomSysMessageRealmProxyInterface) unmanagedObject).realmSet$messageType(((CoustomSysMessageRealmProxyInterface) realmObject).realmGet$messageType());
        ((CoustomSysMessageRealmProxyInterface) unmanagedObject).realmSet$trigger(((CoustomSysMessageRealmProxyInterface) realmObject).realmGet$trigger());
        ((CoustomSysMessageRealmProxyInterface) unmanagedObject).realmSet$action(((CoustomSysMessageRealmProxyInterface) realmObject).realmGet$action());
        ((CoustomSysMessageRealmProxyInterface) unmanagedObject).realmSet$target(((CoustomSysMessageRealmProxyInterface) realmObject).realmGet$target());
        ((CoustomSysMessageRealmProxyInterface) unmanagedObject).realmSet$content(((CoustomSysMessageRealmProxyInterface) realmObject).realmGet$content());
        ((CoustomSysMessageRealmProxyInterface) unmanagedObject).realmSet$expireTime(((CoustomSysMessageRealmProxyInterface) realmObject).realmGet$expireTime());
        ((CoustomSysMessageRealmProxyInterface) unmanagedObject).realmSet$createTime(((CoustomSysMessageRealmProxyInterface) realmObject).realmGet$createTime());
        ((CoustomSysMessageRealmProxyInterface) unmanagedObject).realmSet$messageParams(((CoustomSysMessageRealmProxyInterface) realmObject).realmGet$messageParams());
        ((CoustomSysMessageRealmProxyInterface) unmanagedObject).realmSet$notification(((CoustomSysMessageRealmProxyInterface) realmObject).realmGet$notification());
        ((CoustomSysMessageRealmProxyInterface) unmanagedObject).realmSet$isread(((CoustomSysMessageRealmProxyInterface) realmObject).realmGet$isread());
        // Every field, messageId included, has been copied, because the result is a plain object
        // that no row backs.
        return unmanagedObject;
    }

    /**
     * Copies every field except messageId from newObject onto realmObject, nulls and zeros
     * included, overwriting what the row held. The realm and cache arguments are not read here.
     */
    static CoustomSysMessage update(Realm realm, CoustomSysMessage realmObject, CoustomSysMessage newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((CoustomSysMessageRealmProxyInterface) realmObject).realmSet$userId(((CoustomSysMessageRealmProxyInterface) newObject).realmGet$userId());
        ((CoustomSysMessageRealmProxyInterface) realmObject).realmSet$messageType(((CoustomSysMessageRealmProxyInterface) newObject).realmGet$messageType());
        ((CoustomSysMessageRealmProxyInterface) realmObject).realmSet$trigger(((CoustomSysMessageRealmProxyInterface) newObject).realmGet$trigger());
        ((CoustomSysMessageRealmProxyInterface) realmObject).realmSet$action(((CoustomSysMessageRealmProxyInterface) newObject).realmGet$action());
        ((CoustomSysMessageRealmProxyInterface) realmObject).realmSet$target(((CoustomSysMessageRealmProxyInterface) newObject).realmGet$target());
        ((CoustomSysMessageRealmProxyInterface) realmObject).realmSet$content(((CoustomSysMessageRealmProxyInterface) newObject).realmGet$content());
        ((CoustomSysMessageRealmProxyInterface) realmObject).realmSet$expireTime(((CoustomSysMessageRealmProxyInterface) newObject).realmGet$expireTime());
        ((CoustomSysMessageRealmProxyInterface) realmObject).realmSet$createTime(((CoustomSysMessageRealmProxyInterface) newObject).realmGet$createTime());
        ((CoustomSysMessageRealmProxyInterface) realmObject).realmSet$messageParams(((CoustomSysMessageRealmProxyInterface) newObject).realmGet$messageParams());
        ((CoustomSysMessageRealmProxyInterface) realmObject).realmSet$notification(((CoustomSysMessageRealmProxyInterface) newObject).realmGet$notification());
        ((CoustomSysMessageRealmProxyInterface) realmObject).realmSet$isread(((CoustomSysMessageRealmProxyInterface) newObject).realmGet$isread());
        // Returns the same managed object it was given.
        return realmObject;
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // An invalid object is reported without reading any field, because every getter touches
        // the row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output format is CoustomSysMessage = proxy[{messageId:...},{userId:...},...]; null
        // Strings print as the word null and primitives print their values. For example, messageId
        // m1 with everything else null, 0 or false gives
        // proxy[{messageId:m1},{userId:null},...,{notification:false},{isread:0}].
        StringBuilder stringBuilder = new StringBuilder("CoustomSysMessage = proxy[");
        stringBuilder.append("{messageId:");
        // Each String getter is called twice here, once for the null test and once for the value.
        stringBuilder.append(realmGet$messageId() != null ? realmGet$messageId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:");
        stringBuilder.append(realmGet$userId() != null ? realmGet$userId() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageType:");
        stringBuilder.append(realmGet$messageType() != null ? realmGet$messageType() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trigger:");
        stringBuilder.append(realmGet$trigger() != null ? realmGet$trigger() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{action:");
        stringBuilder.append(realmGet$action() != null ? realmGet$action() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{target:");
        stringBuilder.append(realmGet$target() != null ? realmGet$target() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(realmGet$content() != null ? realmGet$content() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{expireTime:");
        // Primitive values are appended directly, so 0 prints as 0.
        stringBuilder.append(realmGet$expireTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createTime:");
        stringBuilder.append(realmGet$createTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageParams:");
        stringBuilder.append(realmGet$messageParams() != null ? realmGet$messageParams() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{notification:");
        stringBuilder.append(realmGet$notification());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isread:");
        stringBuilder.append(realmGet$isread());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public ProxyState<?> e() {
        // Exposes this proxy's state. copyOrUpdate, insert and the list methods read e().a() and
        // e().b() through it to detect proxies that already belong to a realm.
        return proxyState;
    }

    @Override
    public int hashCode() {
        // Built from the realm's o(), the table's m() and the row's c(), the same three values
        // equals compares, so equal proxies always hash alike.
        String realmName = proxyState.a().o();
        String tableName = proxyState.b().b().m();
        long currentRow = proxyState.b().c();

        // Uses the 17/31 mixing scheme; the row index is folded to an int by XORing its high and
        // low halves, as Long.hashCode does. For example, row 5 gives 5 and row 2^32 gives 1.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (currentRow ^ (currentRow >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires exactly the same runtime class, so a plain CoustomSysMessage never equals a
        // proxy.
        if (o == null || getClass() != o.getClass()) return false;

        CoustomSysMessageRealmProxy aCoustomSysMessage = (CoustomSysMessageRealmProxy)o;

        String path = proxyState.a().o();
        String otherPath = aCoustomSysMessage.proxyState.a().o();
        // Null-tolerant comparison: two null paths count as equal, but one null against one
        // non-null does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = proxyState.b().b().m();
        String otherTableName = aCoustomSysMessage.proxyState.b().b().m();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last, the row positions must match. Field values are never compared, so two rows with
        // identical contents still count as unequal.
        if (proxyState.b().c() != aCoustomSysMessage.proxyState.b().c()) return false;

        return true;
    }

}
