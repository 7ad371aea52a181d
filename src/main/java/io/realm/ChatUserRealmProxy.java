/*
 * Maps the ChatUser model onto a table named class_ChatUser with three string columns: id as the
 * primary key, plus username and useravar. Proxy instances read and write those columns through a
 * Row, using column positions held in ChatUserColumnInfo. The static helpers create, copy, insert,
 * update and detach ChatUser objects, first looking for an existing row by the id value, or by the
 * null key when id is null. validateTable checks a stored table against the expected layout and
 * returns the column info that the accessors and insert helpers index with. The copy and insert
 * helpers share a caller-supplied cache keyed by source object, so each source object maps to a
 * single result within one call chain.
 */
package io.realm;

import android.annotation.TargetApi;
import android.os.Build;
import android.util.JsonReader;
import android.util.JsonToken;

import cn.melvorio.model.db.ChatUser;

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
 * Overrides each realmGet$/realmSet$ accessor so that values come from and go to the table row
 * held in proxyState, not the object itself.
 */
public class ChatUserRealmProxy extends ChatUser
        implements RealmObjectProxy, ChatUserRealmProxyInterface {

    /**
     * Holds the position of each field's column in the table, so accessors and the native insert
     * calls can address columns by number rather than by name.
     */
    static final class ChatUserColumnInfo extends ColumnInfo {
        long idIndex;
        long usernameIndex;
        long useravarIndex;

        ChatUserColumnInfo(SharedRealm sharedRealm, Table table) {
            // The 3 passed to the base matches the three columns registered below; adding a field
            // means raising it as well.
            super(3);
            // Positions are looked up by column name, so they reflect wherever the stored table
            // actually keeps each column.
            this.idIndex = this.addColumnDetails(table, "id", RealmFieldType.STRING);
            this.usernameIndex = this.addColumnDetails(table, "username", RealmFieldType.STRING);
            this.useravarIndex = this.addColumnDetails(table, "useravar", RealmFieldType.STRING);
        }

        /**
         * Copy constructor: copy(src, this) carries over all three indexes, so a new field needs a
         * line in both copy(...) overrides.
         */
        ChatUserColumnInfo(ColumnInfo src, boolean isMutable) {
            super(src, isMutable);
            this.copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean isMutable) {
            // Returns a new instance with the same three indexes and the requested mutability; the
            // copy constructor does the field transfer.
            return new ChatUserColumnInfo(this, isMutable);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts assume ChatUserColumnInfo on each side; any other ColumnInfo subclass
            // throws ClassCastException here.
            final ChatUserColumnInfo source = (ChatUserColumnInfo) src;
            final ChatUserColumnInfo destination = (ChatUserColumnInfo) dst;
            destination.idIndex = source.idIndex;
            destination.usernameIndex = source.usernameIndex;
            destination.useravarIndex = source.useravarIndex;
        }
    }

    /**
     * Built once at class load; getSchemaInfo returns this same instance on every call.
     */
    private static final OsObjectSchemaInfo schemaInfo = buildSchemaInfo();
    /**
     * Field names in schema order, exposed through getFieldNames; the unmodifiable wrapper makes
     * add or remove calls throw UnsupportedOperationException.
     */
    private static final List<String> fieldNames;

    /**
     * Filled in a() from the thread's object context; every accessor reads its column positions
     * from here.
     */
    private ChatUserColumnInfo columnInfo;
    /**
     * Stays null until a() runs, which is what a() tests to decide whether to bind.
     */
    private ProxyState<ChatUser> proxyState;

    static {
        // Same order as the columns in buildSchemaInfo.
        List<String> fieldNamesList = new ArrayList<>();
        fieldNamesList.add("id");
        fieldNamesList.add("username");
        fieldNamesList.add("useravar");
        fieldNames = Collections.unmodifiableList(fieldNamesList);
    }

    /**
     * Package-private: the static helpers below construct proxies only while the thread's object
     * context has been filled for the target row.
     */
    ChatUserRealmProxy() {
        this.proxyState.g();
    }

    // Binds this proxy to the realm, row and column info held by the current thread's object context.
    @Override
    public void a() {
        // The null check makes later calls do nothing, so the first binding is kept.
        if (this.proxyState == null) {
            // The context is per thread, so binding sees only the values set on this thread just
            // before the proxy was built.
            final BaseRealm.RealmObjectContext realmThreadLocalRef = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (ChatUserColumnInfo) realmThreadLocalRef.c();
            this.proxyState = new ProxyState<>(this);
            this.proxyState.a(realmThreadLocalRef.a());
            this.proxyState.a(realmThreadLocalRef.b());
            this.proxyState.a(realmThreadLocalRef.d());
            this.proxyState.a(realmThreadLocalRef.e());
        }
    }

    @Override
    public String realmGet$id() {
        this.proxyState.a().k();
        // Reads the string in the id column of the row held by proxyState.
        return this.proxyState.b().k(this.columnInfo.idIndex);
    }

    @Override
    public void realmSet$id(String value) {
        // When f() is false the setter always throws, so id only gets its value through the
        // creation helpers, which pass it as the primary key.
        if (!this.proxyState.f()) {
            this.proxyState.a().k();
            throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$username() {
        this.proxyState.a().k();
        return this.proxyState.b().k(this.columnInfo.usernameIndex);
    }

    @Override
    public void realmSet$username(String value) {
        // Two paths: when f() is true the write happens only if c() also holds, and goes through
        // the row's table at the row's own position; otherwise the realm call runs first and the
        // row is written directly.
        if (this.proxyState.f()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                // null needs its own call on both paths because the string write cannot carry it.
                if (value == null) {
                    row.b().a(this.columnInfo.usernameIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.usernameIndex, row.c(), value, true);
                }
            }
        } else {
            this.proxyState.a().k();
            if (value == null) {
                this.proxyState.b().c(this.columnInfo.usernameIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.usernameIndex, value);
            }
        }
    }

    @Override
    public String realmGet$useravar() {
        // Same read as realmGet$id, against the useravar column.
        this.proxyState.a().k();
        return this.proxyState.b().k(this.columnInfo.useravarIndex);
    }

    @Override
    public void realmSet$useravar(String value) {
        // Same two-path write as realmSet$username, aimed at useravarIndex.
        if (this.proxyState.f()) {
            if (this.proxyState.c()) {
                Row row = this.proxyState.b();
                if (value == null) {
                    row.b().a(this.columnInfo.useravarIndex, row.c(), true);
                } else {
                    row.b().a(this.columnInfo.useravarIndex, row.c(), value, true);
                }
            }
        } else {
            this.proxyState.a().k();
            if (value == null) {
                this.proxyState.b().c(this.columnInfo.useravarIndex);
            } else {
                this.proxyState.b().a(this.columnInfo.useravarIndex, value);
            }
        }
    }

    /**
     * "ChatUser" here is the class name without the class_ prefix that getTableName and
     * validateTable use; id alone passes true for the two flags after its type.
     */
    private static OsObjectSchemaInfo buildSchemaInfo() {
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("ChatUser");
        builder.a("id", RealmFieldType.STRING, true, true, false);
        builder.a("username", RealmFieldType.STRING, false, false, false);
        builder.a("useravar", RealmFieldType.STRING, false, false, false);
        return builder.a();
    }

    public static OsObjectSchemaInfo getSchemaInfo() {
        return ChatUserRealmProxy.schemaInfo;
    }

    /**
     * Checks the stored table against the expected layout and throws RealmMigrationNeededException
     * at the first mismatch; on success returns column info built from the table's real positions.
     * The checks run in a fixed order: table exists, column count, primary key, then each field's
     * presence, type and the table.b test.
     */
    public static ChatUserColumnInfo validateTable(SharedRealm sharedRealm, boolean isMigration) {
        if (!sharedRealm.a("class_ChatUser")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "The 'ChatUser' class is missing from the schema for this Realm.");
        }
        final Table table = sharedRealm.b("class_ChatUser");
        final long columnCount = table.f();
        // More than three columns is tolerated, with a log line, only when isMigration is true;
        // fewer always fails. For example 4 columns pass during a migration but throw otherwise,
        // while 2 throw either way.
        if (columnCount != 3L) {
            if (columnCount < 3L) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is less than expected - expected 3 but was " + columnCount);
            }
            if (!isMigration) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is more than expected - expected 3 but was " + columnCount);
            }
            RealmLog.b("Field count is more than expected - expected 3 but was %1$d", columnCount);
        }
        // Name-to-type map of every stored column; the checks below read only the three expected
        // names, so extra columns are not inspected.
        final Map<String, RealmFieldType> columnTypes = new HashMap<>();
        for (long i = 0L; i < columnCount; ++i) {
            columnTypes.put(table.e(i), table.f(i));
        }
        // Built before the key checks because they compare the table's key column against its
        // idIndex.
        final ChatUserColumnInfo columnInfo = new ChatUserColumnInfo(sharedRealm, table);
        // The table must have a primary key, and it must sit on the id column; a key on username,
        // for example, yields the message naming username as the old field.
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
        // The same table.b test guards all three columns, each with its own message, and a false
        // result for any of them ends validation.
        if (!table.b(columnInfo.idIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
        }
        // id must also carry a search index; without one the table is rejected.
        if (!table.o(table.a("id"))) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("username")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'username' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("username") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'username' in existing Realm file.");
        }
        if (!table.b(columnInfo.usernameIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'username' is required. Either set @Required to field 'username' or migrate using RealmObjectSchema.setNullable().");
        }
        if (!columnTypes.containsKey("useravar")) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'useravar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("useravar") != RealmFieldType.STRING) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'useravar' in existing Realm file.");
        }
        if (!table.b(columnInfo.useravarIndex)) {
            throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'useravar' is required. Either set @Required to field 'useravar' or migrate using RealmObjectSchema.setNullable().");
        }
        return columnInfo;
    }

    public static String getTableName() {
        // Must match the name checked in validateTable.
        return "class_ChatUser";
    }

    public static List<String> getFieldNames() {
        return ChatUserRealmProxy.fieldNames;
    }

    /**
     * When update is true, the row whose key equals the JSON id, or the null-key row when id is
     * JSON null, is bound to a new proxy. Otherwise, or when no row matches, a new object is
     * created with the id as its key. Afterwards only fields present in the JSON are written.
     */
    public static ChatUser createOrUpdateFromJson(Realm context, JSONObject json, boolean update) throws JSONException {
        final List<String> excludeFields = Collections.emptyList();
        ChatUser obj = null;
        if (update) {
            final Table table = context.d(ChatUser.class);
            final long pkColumnKey = table.g();
            long rowIndex = -1L;
            // org.json reports isNull as true when the key is absent too, so a missing id searches
            // for the null-key row here; only the create branch below rejects a missing id.
            if (json.isNull("id")) {
                rowIndex = table.p(pkColumnKey);
            } else {
                rowIndex = table.c(pkColumnKey, json.getString("id"));
            }
            // -1 means no row matched, leaving obj null so the create branch runs.
            if (rowIndex != -1L) {
                final BaseRealm.RealmObjectContext realmThreadLocalRef = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
                // The context is filled just for the proxy construction, and the finally call on
                // it runs even if construction throws.
                try {
                    realmThreadLocalRef.a(context, table.i(rowIndex), context.h.c(ChatUser.class), false, Collections.emptyList());
                    obj = new ChatUserRealmProxy();
                } finally {
                    realmThreadLocalRef.f();
                }
            }
        }
        if (obj == null) {
            // Reached only when nothing was found: a missing id key is an error, while an explicit
            // JSON null creates the null-key object.
            if (!json.has("id")) {
                throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
            }
            if (json.isNull("id")) {
                obj = context.a(ChatUser.class, null, true, excludeFields);
            } else {
                obj = context.a(ChatUser.class, json.getString("id"), true, excludeFields);
            }
        }
        // Absent keys leave the column untouched, so a partial JSON update keeps other stored
        // values; an explicit null writes null.
        if (json.has("username")) {
            if (json.isNull("username")) {
                ((ChatUserRealmProxyInterface) obj).realmSet$username(null);
            } else {
                ((ChatUserRealmProxyInterface) obj).realmSet$username(json.getString("username"));
            }
        }
        if (json.has("useravar")) {
            if (json.isNull("useravar")) {
                ((ChatUserRealmProxyInterface) obj).realmSet$useravar(null);
            } else {
                ((ChatUserRealmProxyInterface) obj).realmSet$useravar(json.getString("useravar"));
            }
        }
        return obj;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public static ChatUser createFromJsonStream(Realm context, JsonReader reader) throws IOException{
        final ChatUser obj = new ChatUser();
        reader.beginObject();
        boolean hasPrimaryKey = false;
        while (reader.hasNext()) {
            final String name = reader.nextName();
            if (name.equals("id")) {
                // A NULL token must be consumed with skipValue, since nextString throws on it.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ChatUserRealmProxyInterface) obj).realmSet$id(null);
                } else {
                    ((ChatUserRealmProxyInterface) obj).realmSet$id(reader.nextString());
                }
                // Set for a null id as well as a string one, so an explicit null key passes the
                // check below.
                hasPrimaryKey = true;
            } else if (name.equals("username")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ChatUserRealmProxyInterface) obj).realmSet$username(null);
                } else {
                    ((ChatUserRealmProxyInterface) obj).realmSet$username(reader.nextString());
                }
            } else if (name.equals("useravar")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    ((ChatUserRealmProxyInterface) obj).realmSet$useravar(null);
                } else {
                    ((ChatUserRealmProxyInterface) obj).realmSet$useravar(reader.nextString());
                }
            } else {
                reader.skipValue();
            }
        }
        reader.endObject();
        if (!hasPrimaryKey) {
            throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
        }
        return context.copyToRealm(obj);
    }

    /**
     * Picks one of five outcomes: throw for an object whose realm differs from context in the
     * compared field, as the message states; return an object already managed by this realm
     * unchanged; return an earlier result from cache; update the row holding the same id when
     * update is true; otherwise copy into a new row.
     */
    public static ChatUser copyOrUpdate(Realm context, ChatUser obj, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        if (obj instanceof RealmObjectProxy && ((RealmObjectProxy) obj).e().a() != null && ((RealmObjectProxy) obj).e().a().e != context.e) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A source whose realm reports the same o() value as context is returned as is, with no
        // copy.
        if (obj instanceof RealmObjectProxy && ((RealmObjectProxy) obj).e().a() != null && ((RealmObjectProxy) obj).e().a().o().equals(context.o())) {
            return obj;
        }
        final BaseRealm.RealmObjectContext realmThreadLocalRef = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache keeps one result per source object for the whole copy chain, so repeat visits
        // return the same managed object.
        final RealmObjectProxy cachedRealmObject = cache.get(obj);
        if (cachedRealmObject != null) {
            return (ChatUser) cachedRealmObject;
        }
        ChatUser realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            final Table table = context.d(ChatUser.class);
            final long pkColumnKey = table.g();
            final String primaryKeyValue = ((ChatUserRealmProxyInterface) obj).realmGet$id();
            long rowIndex = -1L;
            if (primaryKeyValue == null) {
                rowIndex = table.p(pkColumnKey);
            } else {
                rowIndex = table.c(pkColumnKey, primaryKeyValue);
            }
            if (rowIndex != -1L) {
                try {
                    realmThreadLocalRef.a(context, table.i(rowIndex), context.h.c(ChatUser.class), false, Collections.emptyList());
                    realmObject = new ChatUserRealmProxy();
                    // Cached before update runs, so later lookups of obj in the same chain reuse
                    // this proxy.
                    cache.put(obj, (RealmObjectProxy) realmObject);
                } finally {
                    realmThreadLocalRef.f();
                }
            } else {
                // No row holds this id, so the object is copied as new even though update was
                // requested.
                canUpdate = false;
            }
        }
        if (canUpdate) {
            return update(context, realmObject, obj, cache);
        }
        return copyToRealm(context, obj, update, cache);
    }

    /**
     * Creates the row with newObject's id as the key, records it in cache before any field is
     * copied, then copies username and useravar through the managed setters.
     */
    public static ChatUser copyToRealm(Realm context, ChatUser newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        final RealmObjectProxy cachedRealmObject = cache.get(newObject);
        if (cachedRealmObject != null) {
            return (ChatUser) cachedRealmObject;
        }
        final ChatUser realmObject = (ChatUser) context.a(ChatUser.class, ((ChatUserRealmProxyInterface) newObject).realmGet$id(), false, Collections.emptyList());
        cache.put(newObject, (RealmObjectProxy) realmObject);
        ((ChatUserRealmProxyInterface) realmObject).realmSet$username(((ChatUserRealmProxyInterface) newObject).realmGet$username());
        ((ChatUserRealmProxyInterface) realmObject).realmSet$useravar(((ChatUserRealmProxyInterface) newObject).realmGet$useravar());
        return realmObject;
    }

    /**
     * Writes straight into the table with native calls, without building proxies, and returns the
     * row index. An object already managed by this realm just returns its current row. A new key
     * gets a new row; when a row with the key exists, Table.a is called with the key before the
     * fields are written.
     */
    public static long insert(Realm context, ChatUser object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e().a() != null && ((RealmObjectProxy) object).e().a().o().equals(context.o())) {
            return ((RealmObjectProxy) object).e().b().c();
        }
        final Table table = context.d(ChatUser.class);
        final long tableNativePtr = table.getNativePtr();
        final ChatUserColumnInfo columnInfo = (ChatUserColumnInfo) context.h.c(ChatUser.class);
        final long pkColumnKey = table.g();
        final String primaryKeyValue = ((ChatUserRealmProxyInterface) object).realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        // -1 means no row holds this key, or no null-key row when id is null.
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        } else {
            Table.a((Object) primaryKeyValue);
        }
        // The cache records each object's row so the list form can skip objects it has already
        // handled.
        cache.put(object, rowIndex);
        final String realmGet$username = ((ChatUserRealmProxyInterface) object).realmGet$username();
        // Null fields are skipped here, unlike insertOrUpdate, which writes explicit nulls.
        if (realmGet$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username, false);
        }
        final String realmGet$useravar = ((ChatUserRealmProxyInterface) object).realmGet$useravar();
        if (realmGet$useravar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.useravarIndex, rowIndex, realmGet$useravar, false);
        }
        return rowIndex;
    }

    /**
     * Runs the insert steps for each element but fetches the table, native pointer and column info
     * once for the batch. Elements already in the cache are skipped, so a repeated object is
     * written once per call; every element is cast to ChatUser.
     */
    public static void insertList(Realm context, Iterator<? extends RealmModel> object, Map<RealmModel, Long> cache) {
        final Table table = context.d(ChatUser.class);
        final long tableNativePtr = table.getNativePtr();
        final ChatUserColumnInfo columnInfo = (ChatUserColumnInfo) context.h.c(ChatUser.class);
        final long pkColumnKey = table.g();
        while (object.hasNext()) {
            final ChatUser next = (ChatUser) object.next();
            if (!cache.containsKey(next)) {
                if (next instanceof RealmObjectProxy && ((RealmObjectProxy) next).e().a() != null && ((RealmObjectProxy) next).e().a().o().equals(context.o())) {
                    cache.put(next, ((RealmObjectProxy) next).e().b().c());
                } else {
                    final String primaryKeyValue = ((ChatUserRealmProxyInterface) next).realmGet$id();
                    long rowIndex = -1L;
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                    }
                    if (rowIndex == -1L) {
                        rowIndex = OsObject.b(table, primaryKeyValue);
                    } else {
                        Table.a((Object) primaryKeyValue);
                    }
                    cache.put(next, rowIndex);
                    final String realmGet$username = ((ChatUserRealmProxyInterface) next).realmGet$username();
                    if (realmGet$username != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username, false);
                    }
                    final String realmGet$useravar = ((ChatUserRealmProxyInterface) next).realmGet$useravar();
                    if (realmGet$useravar != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.useravarIndex, rowIndex, realmGet$useravar, false);
                    }
                }
            }
        }
    }

    /**
     * Unlike insert, an existing row with the same key is reused directly and both fields are
     * always written, so nulls overwrite stored strings. For example, a source with id "a" and a
     * null username sets a stored username of "x" to null.
     */
    public static long insertOrUpdate(Realm context, ChatUser object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).e().a() != null && ((RealmObjectProxy) object).e().a().o().equals(context.o())) {
            return ((RealmObjectProxy) object).e().b().c();
        }
        final Table table = context.d(ChatUser.class);
        final long tableNativePtr = table.getNativePtr();
        final ChatUserColumnInfo columnInfo = (ChatUserColumnInfo) context.h.c(ChatUser.class);
        final long pkColumnKey = table.g();
        final String primaryKeyValue = ((ChatUserRealmProxyInterface) object).realmGet$id();
        long rowIndex = -1L;
        if (primaryKeyValue == null) {
            rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
        } else {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.b(table, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        final String realmGet$username = ((ChatUserRealmProxyInterface) object).realmGet$username();
        if (realmGet$username != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.usernameIndex, rowIndex, false);
        }
        final String realmGet$useravar = ((ChatUserRealmProxyInterface) object).realmGet$useravar();
        if (realmGet$useravar != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.useravarIndex, rowIndex, realmGet$useravar, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.useravarIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Batch form of insertOrUpdate with the same cache skip as insertList; table, pointer and
     * column info are fetched once.
     */
    public static void insertOrUpdateList(Realm context, Iterator<? extends RealmModel> object, Map<RealmModel, Long> cache) {
        final Table table = context.d(ChatUser.class);
        final long tableNativePtr = table.getNativePtr();
        final ChatUserColumnInfo columnInfo = (ChatUserColumnInfo) context.h.c(ChatUser.class);
        final long pkColumnKey = table.g();
        while (object.hasNext()) {
            final ChatUser next = (ChatUser) object.next();
            if (!cache.containsKey(next)) {
                if (next instanceof RealmObjectProxy && ((RealmObjectProxy) next).e().a() != null && ((RealmObjectProxy) next).e().a().o().equals(context.o())) {
                    cache.put(next, ((RealmObjectProxy) next).e().b().c());
                } else {
                    final String primaryKeyValue = ((ChatUserRealmProxyInterface) next).realmGet$id();
                    long rowIndex = -1L;
                    if (primaryKeyValue == null) {
                        rowIndex = Table.nativeFindFirstNull(tableNativePtr, pkColumnKey);
                    } else {
                        rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
                    }
                    if (rowIndex == -1L) {
                        rowIndex = OsObject.b(table, primaryKeyValue);
                    }
                    cache.put(next, rowIndex);
                    final String realmGet$username = ((ChatUserRealmProxyInterface) next).realmGet$username();
                    if (realmGet$username != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.usernameIndex, rowIndex, realmGet$username, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.usernameIndex, rowIndex, false);
                    }
                    final String realmGet$useravar = ((ChatUserRealmProxyInterface) next).realmGet$useravar();
                    if (realmGet$useravar != null) {
                        Table.nativeSetString(tableNativePtr, columnInfo.useravarIndex, rowIndex, realmGet$useravar, false);
                    } else {
                        Table.nativeSetNull(tableNativePtr, columnInfo.useravarIndex, rowIndex, false);
                    }
                }
            }
        }
    }

    /**
     * Builds an unmanaged ChatUser from a managed one, stopping past maxDepth. The cache maps each
     * managed object to its copy and the shallowest depth at which it was reached; a revisit at
     * the same or a greater depth returns the existing copy, while a shallower revisit refills it
     * and lowers minDepth. For example, seen first at depth 2 and then at depth 1, the copy is
     * refilled and minDepth becomes 1.
     */
    public static ChatUser createDetachedCopy(ChatUser realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Returns null past the limit, for example currentDepth 3 with maxDepth 2, and for a null
        // input.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
        ChatUser unmanagedObject = null;
        if (cachedObject == null) {
            unmanagedObject = new ChatUser();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (ChatUser) cachedObject.object;
            }
            unmanagedObject = (ChatUser) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        ((ChatUserRealmProxyInterface) unmanagedObject).realmSet$id(((ChatUserRealmProxyInterface) realmObject).realmGet$id());
        ((ChatUserRealmProxyInterface) unmanagedObject).realmSet$username(((ChatUserRealmProxyInterface) realmObject).realmGet$username());
        ((ChatUserRealmProxyInterface) unmanagedObject).realmSet$useravar(((ChatUserRealmProxyInterface) realmObject).realmGet$useravar());
        return unmanagedObject;
    }

    /**
     * Copies username and useravar onto the managed object; id is left alone because the row was
     * found by that id. context and cache are not read.
     */
    static ChatUser update(Realm context, ChatUser realmObject, ChatUser newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((ChatUserRealmProxyInterface) realmObject).realmSet$username(((ChatUserRealmProxyInterface) newObject).realmGet$username());
        ((ChatUserRealmProxyInterface) realmObject).realmSet$useravar(((ChatUserRealmProxyInterface) newObject).realmGet$useravar());
        return realmObject;
    }

    @Override
    public String toString() {
        // The validity check comes first so the getters are not called on an invalid object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text such as ChatUser = proxy[{id:7},{username:null},{useravar:x}], with null
        // fields printed as the word null.
        final StringBuilder append = new StringBuilder("ChatUser = proxy[").append("{id:");
        String s;
        if (this.realmGet$id() != null) {
            s = this.realmGet$id();
        } else {
            s = "null";
        }
        append.append(s).append("}").append(",");
        append.append("{username:");
        String s2;
        if (this.realmGet$username() != null) {
            s2 = this.realmGet$username();
        } else {
            s2 = "null";
        }
        append.append(s2).append("}").append(",");
        append.append("{useravar:");
        String s3;
        if (this.realmGet$useravar() != null) {
            s3 = this.realmGet$useravar();
        } else {
            s3 = "null";
        }
        append.append(s3).append("}");
        append.append("]");
        return append.toString();
    }

    @Override
    public ProxyState<?> e() {
        return this.proxyState;
    }

    @Override
    public int hashCode() {
        // The hash uses the same three values that equals compares (the realm's o() string, the
        // table name and the row index), so equal proxies hash alike.
        final String realmName = this.proxyState.a().o();
        final String tableName = this.proxyState.b().b().m();
        final long objectIndex = this.proxyState.b().c();
        int result = 17;
        int n;
        if (realmName != null) {
            n = realmName.hashCode();
        } else {
            n = 0;
        }
        // With n the realm hash and t the table hash, this gives 31*(31*17 + n) + t; the row index
        // is then folded by XOR of its high and low 32 bits, so index 5 adds 5.
        result = 31 * (31 * result + n) + ((tableName != null) ? tableName.hashCode() : 0);
        return 31 * result + (int)(objectIndex ^ objectIndex >>> 32);
    }

    @Override
    public boolean equals(Object o) {
        // Two proxies are equal when their realm's o() string, table name and row index all match,
        // even if they are distinct Java objects; any other class, including a plain ChatUser, is
        // never equal.
        if (this == o) {
            return true;
        }
        if (o != null && this.getClass() == o.getClass()) {
            final ChatUserRealmProxy aChatUser = (ChatUserRealmProxy)o;
            final String path = this.proxyState.a().o();
            final String otherPath = aChatUser.proxyState.a().o();
            if ((path == null) ? (otherPath == null) : path.equals(otherPath)) {
                final String tableName = this.proxyState.b().b().m();
                final String otherTableName = aChatUser.proxyState.b().b().m();
                // The labelled block is left for return true only when both the table name and the
                // row index match; either mismatch falls through to return false.
                sameRow: {
                    if (tableName == null ? otherTableName == null : tableName.equals(otherTableName)) {
                        if (this.proxyState.b().c() == aChatUser.proxyState.b().c()) {
                            break sameRow;
                        }
                    }
                    return false;
                }
                return true;
            }
            return false;
        }
        return false;
    }
}
