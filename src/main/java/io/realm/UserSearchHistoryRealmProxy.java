/*
 * Binds the UserSearchHistory model to one row of a Realm table. Each getter and setter first
 * checks the owning Realm, then reads or writes a column of the inherited row, using column
 * indices held by the nested column-info class. The static methods create the table when it is
 * absent (initTable) and check an existing table column by column (validateTable), which also
 * returns the indices. Other static methods fill managed objects from a JSONObject, from a
 * streaming JsonReader, or from an unmanaged instance, where copyOrUpdate chooses between update
 * and copy. userseq is the primary key: a lookup by its value decides whether an existing row is
 * rewritten or a new one is created, and equals and hashCode compare row identity rather than
 * field values.
 */
package io.realm;

import android.util.JsonReader;
import android.util.JsonToken;

import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.ColumnType;
import io.realm.internal.ImplicitTransaction;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Table;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.dradanor.Snapeee.domain.model.UserSearchHistory;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSearchHistoryRealmProxy extends UserSearchHistory
        implements RealmObjectProxy {

    /**
     * Column indices for the table this proxy's row belongs to. Every accessor addresses its
     * column through these, so they must come from the same Realm file as the row.
     */
    private final UserSearchHistoryColumnInfo columnInfo;

    /**
     * Names are in the same order as the columns initTable adds. The list is wrapped as
     * unmodifiable, so getFieldNames can hand it out without callers being able to change it.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("userseq");
        fieldNames.add("user_id");
        fieldNames.add("user_image_url");
        fieldNames.add("user_nm");
        fieldNames.add("user_official_kbn");
        fieldNames.add("is_follow");
        fieldNames.add("create_date");
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Only the column info is stored here. The inherited realm and row fields stay unset until the
     * caller assigns them, as createOrUpdateUsingJsonObject and copyOrUpdate do right after
     * construction, so no accessor may be called before that. Passing any other ColumnInfo
     * subclass fails the cast with ClassCastException.
     */
    UserSearchHistoryRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (UserSearchHistoryColumnInfo) columnInfo;
    }

    @Override
    public long getUserseq() {
        // Every accessor calls checkIfValid before touching row, so a read or write through a
        // Realm that can no longer be used is rejected first.
        realm.checkIfValid();
        return row.getLong(columnInfo.userseqIndex);
    }

    @Override
    public void setUserseq(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.userseqIndex, value);
    }

    @Override
    public String getUser_id() {
        realm.checkIfValid();
        return row.getString(columnInfo.user_idIndex);
    }

    @Override
    public void setUser_id(String value) {
        realm.checkIfValid();
        // A null is stored as an explicit null cell. initTable creates this column as nullable,
        // and validateTable refuses to open a file where it is not.
        if (value == null) {
            row.setNull(columnInfo.user_idIndex);
            return;
        }
        row.setString(columnInfo.user_idIndex, value);
    }

    @Override
    public String getUser_image_url() {
        realm.checkIfValid();
        return row.getString(columnInfo.user_image_urlIndex);
    }

    @Override
    public void setUser_image_url(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.user_image_urlIndex);
            return;
        }
        row.setString(columnInfo.user_image_urlIndex, value);
    }

    @Override
    public String getUser_nm() {
        realm.checkIfValid();
        return row.getString(columnInfo.user_nmIndex);
    }

    @Override
    public void setUser_nm(String value) {
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.user_nmIndex);
            return;
        }
        row.setString(columnInfo.user_nmIndex, value);
    }

    @Override
    public int getUser_official_kbn() {
        realm.checkIfValid();
        // The column holds a 64-bit integer and the cast keeps only its low 32 bits. A stored
        // value of 2^32 + 5, for example, is returned as 5.
        return (int) row.getLong(columnInfo.user_official_kbnIndex);
    }

    @Override
    public void setUser_official_kbn(int value) {
        realm.checkIfValid();
        // The int widens to long without loss, so any int written here reads back unchanged
        // through the getter.
        row.setLong(columnInfo.user_official_kbnIndex, value);
    }

    @Override
    public boolean is_follow() {
        realm.checkIfValid();
        return row.getBoolean(columnInfo.is_followIndex);
    }

    @Override
    public void setIs_follow(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_followIndex, value);
    }

    @Override
    public long getCreate_date() {
        realm.checkIfValid();
        return row.getLong(columnInfo.create_dateIndex);
    }

    @Override
    public void setCreate_date(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.create_dateIndex, value);
    }

    public static Table initTable(ImplicitTransaction transaction) {
        // The schema is created only when the table does not exist yet. An existing table is
        // returned as it is, and its shape is left for validateTable to check.
        if (!transaction.hasTable("class_UserSearchHistory")) {
            Table table = transaction.getTable("class_UserSearchHistory");
            // The third argument is the nullable flag: false for the primitive-backed fields and
            // true for the three String fields. The order of these calls fixes column indices 0 to
            // 6, matching FIELD_NAMES.
            table.addColumn(ColumnType.INTEGER, "userseq", false);
            table.addColumn(ColumnType.STRING, "user_id", true);
            table.addColumn(ColumnType.STRING, "user_image_url", true);
            table.addColumn(ColumnType.STRING, "user_nm", true);
            table.addColumn(ColumnType.INTEGER, "user_official_kbn", false);
            table.addColumn(ColumnType.BOOLEAN, "is_follow", false);
            table.addColumn(ColumnType.INTEGER, "create_date", false);
            // The search index and primary key on userseq serve the findFirstLong lookups in
            // createOrUpdateUsingJsonObject and copyOrUpdate. validateTable requires both to be
            // present.
            table.addSearchIndex(table.getColumnIndex("userseq"));
            table.setPrimaryKey("userseq");
            return table;
        }
        return transaction.getTable("class_UserSearchHistory");
    }

    /**
     * Every mismatch throws RealmMigrationNeededException carrying the file path, so the first
     * failed check stops the whole validation. Column info is returned only when all seven columns
     * match in name, type, nullability and, for userseq, key and index.
     */
    public static UserSearchHistoryColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_UserSearchHistory")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The UserSearchHistory class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_UserSearchHistory");
        // The column count must be exactly 7, so an extra column fails here even when all expected
        // columns exist.
        if (table.getColumnCount() != 7) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 7 but was " + table.getColumnCount());
        }
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        // Collects name-to-type pairs for columns 0 to 6. Reading those indices is in range
        // because the count was just confirmed to be 7.
        for (long i = 0; i < 7; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // The indices are resolved before the per-field checks because the nullability checks
        // below address columns through them.
        final UserSearchHistoryColumnInfo columnInfo = new UserSearchHistoryColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("userseq")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'userseq' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("userseq") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'userseq' in existing Realm file.");
        }
        // A primitive long cannot hold null, so a nullable userseq column is rejected rather than
        // silently mapped.
        if (table.isColumnNullable(columnInfo.userseqIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'userseq' does support null values in the existing Realm file. Use corresponding boxed type for field 'userseq' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // The table's primary key must be the userseq column itself, not merely some column.
        if (table.getPrimaryKey() != table.getColumnIndex("userseq")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'userseq' in existing Realm file. Add @PrimaryKey.");
        }
        if (!table.hasSearchIndex(table.getColumnIndex("userseq"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'userseq' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("user_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_id") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'user_id' in existing Realm file.");
        }
        // This is the reverse of the primitive case: the String field may hold null, so the column
        // must be nullable.
        if (!table.isColumnNullable(columnInfo.user_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'user_id' is required. Either set @Required to field 'user_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("user_image_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user_image_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_image_url") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'user_image_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.user_image_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'user_image_url' is required. Either set @Required to field 'user_image_url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("user_nm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user_nm' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_nm") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'user_nm' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.user_nmIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'user_nm' is required. Either set @Required to field 'user_nm' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("user_official_kbn")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'user_official_kbn' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("user_official_kbn") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'user_official_kbn' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.user_official_kbnIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'user_official_kbn' does support null values in the existing Realm file. Use corresponding boxed type for field 'user_official_kbn' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_follow")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_follow' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_follow") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_follow' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_followIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_follow' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_follow' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("create_date")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'create_date' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("create_date") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'create_date' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.create_dateIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'create_date' does support null values in the existing Realm file. Use corresponding boxed type for field 'create_date' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reaching this point means all seven columns passed, so every index in columnInfo is
        // usable by the accessors.
        return columnInfo;
    }

    public static String getTableName() {
        return "class_UserSearchHistory";
    }

    /**
     * The same unmodifiable instance is returned on every call.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * With update true and a non-null userseq in the JSON, an existing row with that key is bound
     * to a new proxy; otherwise a new object comes from createObject. After that, only the keys
     * present in the JSON are written, and absent keys keep the row's current values. Example:
     * update is true, the JSON is {"userseq":5,"user_nm":null} and row 5 exists, so row 5 gets a
     * null user_nm and its other columns stay unchanged.
     */
    public static UserSearchHistory createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        UserSearchHistory obj = null;
        if (update) {
            Table table = realm.getTable(UserSearchHistory.class);
            long pkColumnIndex = table.getPrimaryKey();
            if (!json.isNull("userseq")) {
                // findFirstLong returns -1 when no row holds this key, and the code then falls
                // through to createObject below.
                long rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("userseq"));
                if (rowIndex != -1L) {
                    // The proxy is wired by hand: column info through the constructor, then realm
                    // and row. All three must be set before any setter below runs.
                    obj = new UserSearchHistoryRealmProxy(realm.getColumnInfo(UserSearchHistory.class));
                    obj.realm = realm;
                    obj.row = table.getUncheckedRow(rowIndex);
                }
            }
        }
        if (obj == null) {
            obj = realm.createObject(UserSearchHistory.class);
        }
        // For each primitive-backed field, a key that is absent is skipped, while an explicit JSON
        // null throws IllegalArgumentException. On the update path this rewrites userseq with the
        // same value it was found by.
        if (json.has("userseq")) {
            if (json.isNull("userseq")) {
                throw new IllegalArgumentException("Trying to set non-nullable field userseq to null.");
            } else {
                obj.setUserseq(json.getLong("userseq"));
            }
        }
        if (json.has("user_id")) {
            if (json.isNull("user_id")) {
                // The String fields accept a JSON null and store it as a null cell.
                obj.setUser_id(null);
            } else {
                obj.setUser_id(json.getString("user_id"));
            }
        }
        if (json.has("user_image_url")) {
            if (json.isNull("user_image_url")) {
                obj.setUser_image_url(null);
            } else {
                obj.setUser_image_url(json.getString("user_image_url"));
            }
        }
        if (json.has("user_nm")) {
            if (json.isNull("user_nm")) {
                obj.setUser_nm(null);
            } else {
                obj.setUser_nm(json.getString("user_nm"));
            }
        }
        if (json.has("user_official_kbn")) {
            if (json.isNull("user_official_kbn")) {
                throw new IllegalArgumentException("Trying to set non-nullable field user_official_kbn to null.");
            } else {
                obj.setUser_official_kbn(json.getInt("user_official_kbn"));
            }
        }
        if (json.has("is_follow")) {
            if (json.isNull("is_follow")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_follow to null.");
            } else {
                obj.setIs_follow(json.getBoolean("is_follow"));
            }
        }
        if (json.has("create_date")) {
            if (json.isNull("create_date")) {
                throw new IllegalArgumentException("Trying to set non-nullable field create_date to null.");
            } else {
                obj.setCreate_date(json.getLong("create_date"));
            }
        }
        return obj;
    }

    /**
     * Always creates a new object and never looks up an existing row by userseq. Fields are
     * applied in stream order, so a key that appears twice ends with its last value. The reader
     * must be positioned at the start of a JSON object.
     */
    public static UserSearchHistory createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        UserSearchHistory obj = realm.createObject(UserSearchHistory.class);
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("userseq")) {
                // skipValue consumes the null token before the exception is thrown, so the reader
                // is left just past that value.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field userseq to null.");
                } else {
                    // The key is set through the setter after createObject has made the row,
                    // unlike copy, which passes the key to createObject.
                    obj.setUserseq(reader.nextLong());
                }
            } else if (name.equals("user_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUser_id(null);
                } else {
                    obj.setUser_id(reader.nextString());
                }
            } else if (name.equals("user_image_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUser_image_url(null);
                } else {
                    obj.setUser_image_url(reader.nextString());
                }
            } else if (name.equals("user_nm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setUser_nm(null);
                } else {
                    obj.setUser_nm(reader.nextString());
                }
            } else if (name.equals("user_official_kbn")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field user_official_kbn to null.");
                } else {
                    obj.setUser_official_kbn(reader.nextInt());
                }
            } else if (name.equals("is_follow")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_follow to null.");
                } else {
                    obj.setIs_follow(reader.nextBoolean());
                }
            } else if (name.equals("create_date")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field create_date to null.");
                } else {
                    obj.setCreate_date(reader.nextLong());
                }
            } else {
                // Unknown names are skipped together with their whole value, including nested
                // objects or arrays, so extra JSON keys do no harm.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader just after this object for the caller.
        reader.endObject();
        return obj;
    }

    /**
     * Returns the object unchanged when it already belongs to a Realm at the same path. Otherwise,
     * with update true, it looks up a row by userseq and, if found, overwrites it through update.
     * With update false or no match, copy creates a new row. Example: update is true and no row
     * has userseq 42, so canUpdate turns false and copy creates a row keyed 42.
     */
    public static UserSearchHistory copyOrUpdate(Realm realm, UserSearchHistory object, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        // Only the file path is compared, so an object managed by another Realm instance on the
        // same file is also returned as it is.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        UserSearchHistory realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(UserSearchHistory.class);
            long pkColumnIndex = table.getPrimaryKey();
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getUserseq());
            if (rowIndex != -1L) {
                realmObject = new UserSearchHistoryRealmProxy(realm.getColumnInfo(UserSearchHistory.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The cache maps the source object to its managed proxy, so callers sharing this
                // cache can reuse that proxy for the same source.
                cache.put(object, (RealmObjectProxy) realmObject);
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
     * The row is created with the primary key value passed to createObject, and it is registered
     * in the cache before any field is copied.
     */
    public static UserSearchHistory copy(Realm realm, UserSearchHistory newObject, boolean update, Map<RealmObject,RealmObjectProxy> cache) {
        UserSearchHistory realmObject = realm.createObject(UserSearchHistory.class, Long.valueOf(newObject.getUserseq()));
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // This rewrites the key with the same value that was already given to createObject.
        realmObject.setUserseq(newObject.getUserseq());
        realmObject.setUser_id(newObject.getUser_id());
        realmObject.setUser_image_url(newObject.getUser_image_url());
        realmObject.setUser_nm(newObject.getUser_nm());
        realmObject.setUser_official_kbn(newObject.getUser_official_kbn());
        realmObject.setIs_follow(newObject.is_follow());
        realmObject.setCreate_date(newObject.getCreate_date());
        return realmObject;
    }

    /**
     * Overwrites every non-key field from newObject, null Strings included. userseq is left alone
     * because the row was found by that value.
     */
    static UserSearchHistory update(Realm realm, UserSearchHistory realmObject, UserSearchHistory newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setUser_id(newObject.getUser_id());
        realmObject.setUser_image_url(newObject.getUser_image_url());
        realmObject.setUser_nm(newObject.getUser_nm());
        realmObject.setUser_official_kbn(newObject.getUser_official_kbn());
        realmObject.setIs_follow(newObject.is_follow());
        realmObject.setCreate_date(newObject.getCreate_date());
        return realmObject;
    }

    @Override
    public String toString() {
        // An invalid object yields a placeholder string instead of reaching the getters, each of
        // which would call checkIfValid.
        if (!isValid()) { return "Invalid object"; }
        // Example output: UserSearchHistory =
        // [{userseq:5},{user_id:null},{user_image_url:null},{user_nm:a},{user_official_kbn:0},{is_follow:false},{create_date:0}].
        StringBuilder stringBuilder = new StringBuilder("UserSearchHistory = [");
        stringBuilder.append("{userseq:");
        stringBuilder.append(getUserseq());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_id:");
        stringBuilder.append(getUser_id() != null ? getUser_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_image_url:");
        stringBuilder.append(getUser_image_url() != null ? getUser_image_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_nm:");
        stringBuilder.append(getUser_nm() != null ? getUser_nm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{user_official_kbn:");
        stringBuilder.append(getUser_official_kbn());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_follow:");
        stringBuilder.append(is_follow());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{create_date:");
        stringBuilder.append(getCreate_date());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the Realm path, table name and row index with the 17/31 scheme, matching the fields
     * equals compares. Two proxies created separately for the same row therefore hash alike.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long row index is folded into an int by XOR-ing its high and low halves. A row index
        // of 3 contributes 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Identity means the same Realm path, the same table name and the same row index; field values
     * are not compared. The exact class check means an unmanaged UserSearchHistory never equals a
     * proxy.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserSearchHistoryRealmProxy aUserSearchHistory = (UserSearchHistoryRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aUserSearchHistory.realm.getPath();
        // Null-safe comparison: two null paths count as equal, while a single null path makes the
        // objects unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aUserSearchHistory.row.getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (row.getIndex() != aUserSearchHistory.row.getIndex()) return false;

        return true;
    }

    /**
     * Holds the seven column indices, each looked up by field name in the given table. It also
     * passes a name-to-index map to the ColumnInfo base class.
     */
    static final class UserSearchHistoryColumnInfo extends ColumnInfo {

        public final long userseqIndex;
        public final long user_idIndex;
        public final long user_image_urlIndex;
        public final long user_nmIndex;
        public final long user_official_kbnIndex;
        public final long is_followIndex;
        public final long create_dateIndex;

        UserSearchHistoryColumnInfo(String path, Table table) {
            // Sized for the seven entries added below.
            Map<String, Long> indicesMap = new HashMap<String, Long>(7);
            this.userseqIndex = getValidColumnIndex(path, table, "UserSearchHistory", "userseq");
            indicesMap.put("userseq", this.userseqIndex);
            this.user_idIndex = getValidColumnIndex(path, table, "UserSearchHistory", "user_id");
            indicesMap.put("user_id", this.user_idIndex);
            this.user_image_urlIndex = getValidColumnIndex(path, table, "UserSearchHistory", "user_image_url");
            indicesMap.put("user_image_url", this.user_image_urlIndex);
            this.user_nmIndex = getValidColumnIndex(path, table, "UserSearchHistory", "user_nm");
            indicesMap.put("user_nm", this.user_nmIndex);
            this.user_official_kbnIndex = getValidColumnIndex(path, table, "UserSearchHistory", "user_official_kbn");
            indicesMap.put("user_official_kbn", this.user_official_kbnIndex);
            this.is_followIndex = getValidColumnIndex(path, table, "UserSearchHistory", "is_follow");
            indicesMap.put("is_follow", this.is_followIndex);
            this.create_dateIndex = getValidColumnIndex(path, table, "UserSearchHistory", "create_date");
            indicesMap.put("create_date", this.create_dateIndex);

            // Hands the completed name-to-index map to the base class once all seven indices are
            // resolved.
            setIndicesMap(indicesMap);
        }
    }
}
