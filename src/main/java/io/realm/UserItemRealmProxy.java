/*
 * Backs the UserItem model with a Realm table row: each getter and setter reads or writes one
 * column of the inherited row, using column indices held in a UserItemColumnInfo, after first
 * checking the Realm instance. Static helpers manage the table named class_UserItem. initTable
 * creates its fourteen columns with itemseq as the indexed primary key, and validateTable checks
 * an existing file against that same layout and returns the resolved column indices. Objects reach
 * the table from a JSONObject, from a streaming JsonReader, or by copying a plain UserItem, where
 * an update flag decides whether a row with the same itemseq is reused. Equality and hashing
 * depend on Realm path, table name and row index, never on field values.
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

import jp.co.dradanor.Snapeee.domain.model.UserItem;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Overrides the accessors of UserItem so values live in the row instead of Java fields. The
 * inherited realm and row must both be set before any accessor runs, either by the Realm when it
 * creates the object or by hand, as createOrUpdateUsingJsonObject and copyOrUpdate do.
 */
public class UserItemRealmProxy extends UserItem implements RealmObjectProxy {

    /**
     * Holds the column index of each of the fourteen fields for one opened table, resolved once in
     * the constructor and read directly by the proxy accessors.
     */
    static final class UserItemColumnInfo extends ColumnInfo {
        /**
         * Each index is a column position inside class_UserItem; being final, it cannot change
         * after lookup.
         */
        public final long itemseqIndex;
        public final long nameIndex;
        public final long commentIndex;
        public final long icon_urlIndex;
        public final long download_urlIndex;
        public final long priceIndex;
        public final long pointIndex;
        public final long brand_nmIndex;
        public final long price_displayIndex;
        public final long campaign_idIndex;
        public final long is_premiumIndex;
        public final long is_downloadedIndex;
        public final long is_deleteIndex;
        public final long is_distributeIndex;

        /**
         * The Realm path and the class name UserItem are handed to getValidColumnIndex with each
         * field name, and each result is stored both in its typed field and in the name-keyed map,
         * so the two forms always agree.
         */
        UserItemColumnInfo(String path, Table table) {
            // An initial capacity of 14 rounds up to 16 buckets; with the default load factor of
            // 0.75 the map resizes once, when the thirteenth entry goes in.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(14);
            this.itemseqIndex = getValidColumnIndex(path, table, "UserItem", "itemseq");
            indicesMap.put("itemseq", this.itemseqIndex);
            this.nameIndex = getValidColumnIndex(path, table, "UserItem", "name");
            indicesMap.put("name", this.nameIndex);
            this.commentIndex = getValidColumnIndex(path, table, "UserItem", "comment");
            indicesMap.put("comment", this.commentIndex);
            this.icon_urlIndex = getValidColumnIndex(path, table, "UserItem", "icon_url");
            indicesMap.put("icon_url", this.icon_urlIndex);
            this.download_urlIndex = getValidColumnIndex(path, table, "UserItem", "download_url");
            indicesMap.put("download_url", this.download_urlIndex);
            this.priceIndex = getValidColumnIndex(path, table, "UserItem", "price");
            indicesMap.put("price", this.priceIndex);
            this.pointIndex = getValidColumnIndex(path, table, "UserItem", "point");
            indicesMap.put("point", this.pointIndex);
            this.brand_nmIndex = getValidColumnIndex(path, table, "UserItem", "brand_nm");
            indicesMap.put("brand_nm", this.brand_nmIndex);
            this.price_displayIndex = getValidColumnIndex(path, table, "UserItem", "price_display");
            indicesMap.put("price_display", this.price_displayIndex);
            this.campaign_idIndex = getValidColumnIndex(path, table, "UserItem", "campaign_id");
            indicesMap.put("campaign_id", this.campaign_idIndex);
            this.is_premiumIndex = getValidColumnIndex(path, table, "UserItem", "is_premium");
            indicesMap.put("is_premium", this.is_premiumIndex);
            this.is_downloadedIndex = getValidColumnIndex(path, table, "UserItem", "is_downloaded");
            indicesMap.put("is_downloaded", this.is_downloadedIndex);
            this.is_deleteIndex = getValidColumnIndex(path, table, "UserItem", "is_delete");
            indicesMap.put("is_delete", this.is_deleteIndex);
            this.is_distributeIndex = getValidColumnIndex(path, table, "UserItem", "is_distribute");
            indicesMap.put("is_distribute", this.is_distributeIndex);

            // Registers the name-to-index map with the ColumnInfo base class, so lookups by field
            // name see the same indices as the typed fields above.
            setIndicesMap(indicesMap);
        }
    }

    /**
     * Typed view of the column indices, cast once in the constructor so every accessor reads a
     * plain field instead of looking up a name.
     */
    private final UserItemColumnInfo columnInfo;
    /**
     * Field names in the same order as the columns initTable adds, exposed read-only through
     * getFieldNames.
     */
    private static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("itemseq");
        fieldNames.add("name");
        fieldNames.add("comment");
        fieldNames.add("icon_url");
        fieldNames.add("download_url");
        fieldNames.add("price");
        fieldNames.add("point");
        fieldNames.add("brand_nm");
        fieldNames.add("price_display");
        fieldNames.add("campaign_id");
        fieldNames.add("is_premium");
        fieldNames.add("is_downloaded");
        fieldNames.add("is_delete");
        fieldNames.add("is_distribute");
        // Wrapped as unmodifiable, so every caller of getFieldNames shares this one list and an
        // add or remove through it throws UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    /**
     * The cast throws ClassCastException when given a ColumnInfo of another subclass, so callers
     * must pass the UserItemColumnInfo for this table. realm and row are left unset here and must
     * be assigned before any accessor is used.
     */
    UserItemRealmProxy(ColumnInfo columnInfo) {
        this.columnInfo = (UserItemColumnInfo) columnInfo;
    }

    /**
     * 商品シーケンス
     */
    @Override
    public long getItemseq() {
        // The Realm check runs before the row is touched, here and in every accessor below, so an
        // unusable Realm fails at the check instead of at the row read.
        realm.checkIfValid();
        return row.getLong(columnInfo.itemseqIndex);
    }

    /**
     * itemseq is the primary key column created in initTable; the stored long is what
     * findFirstLong matches in copyOrUpdate and createOrUpdateUsingJsonObject.
     */
    @Override
    public void setItemseq(long value) {
        realm.checkIfValid();
        row.setLong(columnInfo.itemseqIndex, value);
    }

    /**
     * 商品名
     */
    @Override
    public String getName() {
        // name is a nullable column, so callers must handle a null result.
        realm.checkIfValid();
        return row.getString(columnInfo.nameIndex);
    }

    @Override
    public void setName(String value) {
        realm.checkIfValid();
        // Null goes to setNull and the method returns early so setString never sees it; the other
        // String setters below use this same branch, matching the nullable String columns declared
        // in initTable.
        if (value == null) {
            row.setNull(columnInfo.nameIndex);
            return;
        }
        row.setString(columnInfo.nameIndex, value);
    }

    /**
     * 説明
     */
    @Override
    public String getComment() {
        // Nullable like name, so the result can be null.
        realm.checkIfValid();
        return row.getString(columnInfo.commentIndex);
    }

    @Override
    public void setComment(String value) {
        // Same null branch as setName: null clears the column, anything else is stored as given.
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.commentIndex);
            return;
        }
        row.setString(columnInfo.commentIndex, value);
    }

    /**
     * サムネイル
     */
    @Override
    public String getIcon_url() {
        // Nullable column; a null result means no value was stored or null was written.
        realm.checkIfValid();
        return row.getString(columnInfo.icon_urlIndex);
    }

    @Override
    public void setIcon_url(String value) {
        // Null is written as a column null, not as an empty string.
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.icon_urlIndex);
            return;
        }
        row.setString(columnInfo.icon_urlIndex, value);
    }

    /**
     * ダウンロードURL
     */
    @Override
    public String getDownload_url() {
        // Nullable column, read the same way as the other String getters.
        realm.checkIfValid();
        return row.getString(columnInfo.download_urlIndex);
    }

    @Override
    public void setDownload_url(String value) {
        // Same null-or-string branch as the other String setters.
        realm.checkIfValid();
        if (value == null) {
            row.setNull(columnInfo.download_urlIndex);
            return;
        }
        row.setString(columnInfo.download_urlIndex, value);
    }

    /**
     * 値段
     */
    @Override
    public int getPrice() {
        realm.checkIfValid();
        // The column stores a 64-bit long and the cast keeps only the low 32 bits, so a stored
        // 3000000000 would come back as -1294967296. Values written through setPrice always
        // round-trip, because an int widens to long without loss.
        return (int)row.getLong(columnInfo.priceIndex);
    }

    @Override
    public void setPrice(int value) {
        realm.checkIfValid();
        // The int widens to long for storage, so -5 is stored as -5L and read back as -5.
        row.setLong(columnInfo.priceIndex, value);
    }

    /**
     * ポイント
     */
    @Override
    public int getPoint() {
        realm.checkIfValid();
        // Same narrowing as getPrice: values written as int round-trip, wider stored values wrap.
        return (int)row.getLong(columnInfo.pointIndex);
    }

    @Override
    public void setPoint(int value) {
        realm.checkIfValid();
        // Widened to long like price; the column is non-nullable, so there is no null branch.
        row.setLong(columnInfo.pointIndex, value);
    }

    /**
     * ブランド
     */
    @Override
    public String getBrand_nm() {
        realm.checkIfValid();
        // Nullable String column, read the same way as name.
        return row.getString(columnInfo.brand_nmIndex);
    }

    @Override
    public void setBrand_nm(String value) {
        realm.checkIfValid();
        // Null clears the column through setNull; the early return skips setString.
        if (value == null) {
            row.setNull(columnInfo.brand_nmIndex);
            return;
        }
        row.setString(columnInfo.brand_nmIndex, value);
    }

    /**
     * 値段の表記
     */
    @Override
    public String getPrice_display() {
        realm.checkIfValid();
        // Nullable String column; this is text kept separately from the integer price column.
        return row.getString(columnInfo.price_displayIndex);
    }

    @Override
    public void setPrice_display(String value) {
        realm.checkIfValid();
        // Same null branch as the other String setters.
        if (value == null) {
            row.setNull(columnInfo.price_displayIndex);
            return;
        }
        row.setString(columnInfo.price_displayIndex, value);
    }

    /**
     * キャンペーンID
     */
    @Override
    public String getCampaign_id() {
        realm.checkIfValid();
        // Nullable column holding the identifier as text.
        return row.getString(columnInfo.campaign_idIndex);
    }

    @Override
    public void setCampaign_id(String value) {
        realm.checkIfValid();
        // Null clears the column; any other string, including an empty one, is stored as given.
        if (value == null) {
            row.setNull(columnInfo.campaign_idIndex);
            return;
        }
        row.setString(columnInfo.campaign_idIndex, value);
    }

    /**
     * プレミアム判定
     */
    @Override
    public boolean is_premium() {
        realm.checkIfValid();
        // Boolean columns are created non-nullable, so this returns a plain boolean with no null
        // case.
        return row.getBoolean(columnInfo.is_premiumIndex);
    }

    @Override
    public void setIs_premium(boolean value) {
        realm.checkIfValid();
        // Stored directly; createOrUpdateUsingJsonObject and createUsingJsonStream reject a JSON
        // null before reaching this setter.
        row.setBoolean(columnInfo.is_premiumIndex, value);
    }

    /**
     * ダウンロード済判定
     */
    @Override
    public boolean is_downloaded() {
        realm.checkIfValid();
        // Non-nullable boolean column read straight from the row.
        return row.getBoolean(columnInfo.is_downloadedIndex);
    }

    @Override
    public void setIs_downloaded(boolean value) {
        realm.checkIfValid();
        // Written directly; no null handling is needed for a primitive boolean.
        row.setBoolean(columnInfo.is_downloadedIndex, value);
    }

    /**
     * 削除済判定
     */
    @Override
    public boolean is_delete() {
        realm.checkIfValid();
        // Non-nullable boolean column, like the other three flags.
        return row.getBoolean(columnInfo.is_deleteIndex);
    }

    @Override
    public void setIs_delete(boolean value) {
        realm.checkIfValid();
        // Stored directly, with the same Realm check first as every other setter.
        row.setBoolean(columnInfo.is_deleteIndex, value);
    }

    @Override
    public boolean is_distribute() {
        realm.checkIfValid();
        return row.getBoolean(columnInfo.is_distributeIndex);
    }

    @Override
    public void setIs_distribute(boolean value) {
        realm.checkIfValid();
        row.setBoolean(columnInfo.is_distributeIndex, value);
    }

    /**
     * On first call, creates class_UserItem with its fourteen columns and returns it. Later calls
     * return the existing table untouched and do not check its layout; that check belongs to
     * validateTable.
     */
    public static Table initTable(ImplicitTransaction transaction) {
        if(!transaction.hasTable("class_UserItem")) {
            // The columns are then added in the same order FIELD_NAMES lists them.
            Table table = transaction.getTable("class_UserItem");
            // The third argument is nullability: integer and boolean columns get false, matching
            // primitive Java fields, and every String column gets true.
            table.addColumn(ColumnType.INTEGER, "itemseq", false);
            table.addColumn(ColumnType.STRING, "name", true);
            table.addColumn(ColumnType.STRING, "comment", true);
            table.addColumn(ColumnType.STRING, "icon_url", true);
            table.addColumn(ColumnType.STRING, "download_url", true);
            table.addColumn(ColumnType.INTEGER, "price", false);
            table.addColumn(ColumnType.INTEGER, "point", false);
            table.addColumn(ColumnType.STRING, "brand_nm", true);
            table.addColumn(ColumnType.STRING, "price_display", true);
            table.addColumn(ColumnType.STRING, "campaign_id", true);
            table.addColumn(ColumnType.BOOLEAN, "is_premium", false);
            table.addColumn(ColumnType.BOOLEAN, "is_downloaded", false);
            table.addColumn(ColumnType.BOOLEAN, "is_delete", false);
            table.addColumn(ColumnType.BOOLEAN, "is_distribute", false);
            // Both the search index and the primary key go on itemseq; validateTable later rejects
            // a file that lacks either one.
            table.addSearchIndex(table.getColumnIndex("itemseq"));
            table.setPrimaryKey("itemseq");
            return table;
        }
        return transaction.getTable("class_UserItem");
    }

    /**
     * Checks an existing file against the layout initTable creates and throws
     * RealmMigrationNeededException on the first mismatch; otherwise it returns the resolved
     * column indices. The checks run in order: table presence, column count, then each field's
     * existence, type and nullability, with the primary key and index also checked for itemseq.
     */
    public static UserItemColumnInfo validateTable(ImplicitTransaction transaction) {
        if (!transaction.hasTable("class_UserItem")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "The UserItem class is missing from the schema for this Realm.");
        }
        Table table = transaction.getTable("class_UserItem");
        // An exact count is required, so a file with an extra column fails here even when all
        // fourteen expected fields are present.
        if (table.getColumnCount() != 14) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field count does not match - expected 14 but was " + table.getColumnCount());
        }
        // Maps each column name to its type. The loop bound of 14 relies on the count check above,
        // so getColumnName is only asked for existing positions.
        Map<String, ColumnType> columnTypes = new HashMap<String, ColumnType>();
        for (long i = 0; i < 14; i++) {
            columnTypes.put(table.getColumnName(i), table.getColumnType(i));
        }

        // Built before the per-field checks because the nullability tests below read column
        // positions from it.
        final UserItemColumnInfo columnInfo = new UserItemColumnInfo(transaction.getPath(), table);

        if (!columnTypes.containsKey("itemseq")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'itemseq' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // ColumnType values are enum constants, so != compares identity; the message names the
        // Java type the model field uses.
        if (columnTypes.get("itemseq") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'long' for field 'itemseq' in existing Realm file.");
        }
        // Primitive fields need non-nullable columns, so a nullable itemseq column is rejected;
        // the String fields below need the opposite.
        if (table.isColumnNullable(columnInfo.itemseqIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'itemseq' does support null values in the existing Realm file. Use corresponding boxed type for field 'itemseq' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // getPrimaryKey yields a column index, compared here with the position of itemseq; a file
        // keyed on any other column fails.
        if (table.getPrimaryKey() != table.getColumnIndex("itemseq")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Primary key not defined for field 'itemseq' in existing Realm file. Add @PrimaryKey.");
        }
        // The search index on itemseq is required, mirroring addSearchIndex in initTable.
        if (!table.hasSearchIndex(table.getColumnIndex("itemseq"))) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Index not defined for field 'itemseq' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
        }
        if (!columnTypes.containsKey("name")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("name") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'name' in existing Realm file.");
        }
        // String columns must be nullable, because initTable creates them that way and the setters
        // write null through setNull; a non-nullable name column is rejected.
        if (!table.isColumnNullable(columnInfo.nameIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'name' is required. Either set @Required to field 'name' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("comment")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'comment' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("comment") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'comment' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.commentIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'comment' is required. Either set @Required to field 'comment' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("icon_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'icon_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("icon_url") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'icon_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.icon_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'icon_url' is required. Either set @Required to field 'icon_url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("download_url")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'download_url' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("download_url") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'download_url' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.download_urlIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'download_url' is required. Either set @Required to field 'download_url' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("price")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'price' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'price' in existing Realm file.");
        }
        // price is a primitive int, so its column must not accept null; the same rule applies to
        // point and the four booleans.
        if (table.isColumnNullable(columnInfo.priceIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'price' does support null values in the existing Realm file. Use corresponding boxed type for field 'price' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("point")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'point' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("point") != ColumnType.INTEGER) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'int' for field 'point' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.pointIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'point' does support null values in the existing Realm file. Use corresponding boxed type for field 'point' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("brand_nm")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'brand_nm' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("brand_nm") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'brand_nm' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.brand_nmIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'brand_nm' is required. Either set @Required to field 'brand_nm' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("price_display")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'price_display' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("price_display") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'price_display' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.price_displayIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'price_display' is required. Either set @Required to field 'price_display' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("campaign_id")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'campaign_id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        // The last String field checked; each String field runs the same three checks of
        // existence, STRING type and nullability.
        if (columnTypes.get("campaign_id") != ColumnType.STRING) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'String' for field 'campaign_id' in existing Realm file.");
        }
        if (!table.isColumnNullable(columnInfo.campaign_idIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'campaign_id' is required. Either set @Required to field 'campaign_id' or migrate using io.realm.internal.Table.convertColumnToNullable().");
        }
        if (!columnTypes.containsKey("is_premium")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_premium' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_premium") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_premium' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_premiumIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_premium' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_premium' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_downloaded")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_downloaded' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_downloaded") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_downloaded' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_downloadedIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_downloaded' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_downloaded' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_delete")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_delete' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_delete") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_delete' in existing Realm file.");
        }
        if (table.isColumnNullable(columnInfo.is_deleteIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_delete' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_delete' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        if (!columnTypes.containsKey("is_distribute")) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Missing field 'is_distribute' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
        }
        if (columnTypes.get("is_distribute") != ColumnType.BOOLEAN) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Invalid type 'boolean' for field 'is_distribute' in existing Realm file.");
        }
        // Last check: the final boolean column must be non-nullable like the other three.
        if (table.isColumnNullable(columnInfo.is_distributeIndex)) {
            throw new RealmMigrationNeededException(transaction.getPath(), "Field 'is_distribute' does support null values in the existing Realm file. Use corresponding boxed type for field 'is_distribute' or migrate using io.realm.internal.Table.convertColumnToNotNullable().");
        }
        // Reached only when every check passed; the returned indices match the live file and are
        // the kind the proxy constructor expects.
        return columnInfo;
    }

    /**
     * Same table name that initTable and validateTable use.
     */
    public static String getTableName() {
        return "class_UserItem";
    }

    /**
     * Returns the shared unmodifiable list itself, not a copy.
     */
    public static List<String> getFieldNames() {
        return FIELD_NAMES;
    }

    /**
     * Writes the fields present in json onto a row. With update true, it first looks for a row
     * whose itemseq equals json's and reuses it if one exists; otherwise it creates a new row. A
     * key absent from json leaves that column as it is, a null for a String field writes null, and
     * a null for an int, long or boolean field throws IllegalArgumentException.
     */
    @SuppressWarnings("cast")
    public static UserItem createOrUpdateUsingJsonObject(Realm realm, JSONObject json, boolean update)
        throws JSONException {
        UserItem obj = null;
        if (update) {
            Table table = realm.getTable(UserItem.class);
            final long pkColumnIndex = table.getPrimaryKey();
            boolean rowFound = false;
            long rowIndex = -1L;
            // JSONObject.isNull is true both for an explicit null and for a missing key, so an
            // absent itemseq skips the lookup and falls through to creating a new object.
            if (json.isNull("itemseq")) {
                rowFound = false;
            } else {
                // findFirstLong returns -1 when no row matches; for example, itemseq 42 with no
                // such row in the table gives -1, and rowFound stays false.
                rowIndex = table.findFirstLong(pkColumnIndex, json.getLong("itemseq"));
                rowFound = rowIndex != -1L;
            }
            if (rowFound) {
                // The proxy is wired by hand, with column info from the Realm and then realm and
                // row, and all of it happens before any setter runs, since the accessors read all
                // three.
                obj = new UserItemRealmProxy(realm.getColumnInfo(UserItem.class));
                obj.realm = realm;
                obj.row = table.getUncheckedRow(rowIndex);
            }
        }
        if (obj == null) {
            // Reached when update is false, when itemseq is missing or null, or when no row
            // matched.
            obj = realm.createObject(UserItem.class);
        }
        // On the reuse path this writes back the itemseq value that was just matched, so the key
        // does not change.
        if (json.has("itemseq")) {
            if (json.isNull("itemseq")) {
                // itemseq is processed first, so when this throws, the object created above exists
                // but has no other fields written from json.
                throw new IllegalArgumentException("Trying to set non-nullable field itemseq to null.");
            } else {
                obj.setItemseq((long) json.getLong("itemseq"));
            }
        }
        if (json.has("name")) {
            if (json.isNull("name")) {
                obj.setName(null);
            } else {
                // getString returns the value as text; the cast is a no-op on a String.
                obj.setName((String) json.getString("name"));
            }
        }
        if (json.has("comment")) {
            if (json.isNull("comment")) {
                obj.setComment(null);
            } else {
                obj.setComment((String) json.getString("comment"));
            }
        }
        if (json.has("icon_url")) {
            if (json.isNull("icon_url")) {
                obj.setIcon_url(null);
            } else {
                obj.setIcon_url((String) json.getString("icon_url"));
            }
        }
        if (json.has("download_url")) {
            if (json.isNull("download_url")) {
                obj.setDownload_url(null);
            } else {
                obj.setDownload_url((String) json.getString("download_url"));
            }
        }
        // price is non-nullable; an explicit null throws, while a missing key leaves the stored
        // value alone.
        if (json.has("price")) {
            if (json.isNull("price")) {
                throw new IllegalArgumentException("Trying to set non-nullable field price to null.");
            } else {
                // JSONObject.getInt truncates a fractional number, so 9.99 becomes 9, and it
                // throws JSONException for a value it cannot read as a number.
                obj.setPrice((int) json.getInt("price"));
            }
        }
        if (json.has("point")) {
            if (json.isNull("point")) {
                throw new IllegalArgumentException("Trying to set non-nullable field point to null.");
            } else {
                obj.setPoint((int) json.getInt("point"));
            }
        }
        if (json.has("brand_nm")) {
            if (json.isNull("brand_nm")) {
                obj.setBrand_nm(null);
            } else {
                obj.setBrand_nm((String) json.getString("brand_nm"));
            }
        }
        if (json.has("price_display")) {
            if (json.isNull("price_display")) {
                obj.setPrice_display(null);
            } else {
                obj.setPrice_display((String) json.getString("price_display"));
            }
        }
        if (json.has("campaign_id")) {
            if (json.isNull("campaign_id")) {
                obj.setCampaign_id(null);
            } else {
                obj.setCampaign_id((String) json.getString("campaign_id"));
            }
        }
        // Each boolean field follows the same rule: an explicit null throws, an absent key leaves
        // the column unchanged.
        if (json.has("is_premium")) {
            if (json.isNull("is_premium")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_premium to null.");
            } else {
                // JSONObject.getBoolean accepts a JSON boolean or the strings true and false in
                // any case; any other value throws JSONException.
                obj.setIs_premium((boolean) json.getBoolean("is_premium"));
            }
        }
        if (json.has("is_downloaded")) {
            if (json.isNull("is_downloaded")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_downloaded to null.");
            } else {
                obj.setIs_downloaded((boolean) json.getBoolean("is_downloaded"));
            }
        }
        if (json.has("is_delete")) {
            if (json.isNull("is_delete")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_delete to null.");
            } else {
                obj.setIs_delete((boolean) json.getBoolean("is_delete"));
            }
        }
        if (json.has("is_distribute")) {
            if (json.isNull("is_distribute")) {
                throw new IllegalArgumentException("Trying to set non-nullable field is_distribute to null.");
            } else {
                obj.setIs_distribute((boolean) json.getBoolean("is_distribute"));
            }
        }
        // Returns either the proxy for the reused row or the newly created object.
        return obj;
    }

    /**
     * Creates a new row first, then copies one JSON object's members onto it in whatever order
     * they arrive. This method has no update path and never looks up an existing row by itemseq.
     */
    public static UserItem createUsingJsonStream(Realm realm, JsonReader reader)
        throws IOException {
        UserItem obj = realm.createObject(UserItem.class);
        // The reader must be positioned at the start of an object; beginObject and endObject
        // bracket the loop.
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            if (name.equals("itemseq")) {
                // peek tests for null before reading, because nextLong on a null token throws. The
                // null is skipped first, so the reader has already consumed it when the
                // IllegalArgumentException propagates.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    // Fields read earlier in the stream have already been written to the row
                    // created above when this throws.
                    throw new IllegalArgumentException("Trying to set non-nullable field itemseq to null.");
                } else {
                    obj.setItemseq((long) reader.nextLong());
                }
            } else if (name.equals("name")) {
                // For nullable fields the null token is consumed and null is stored, and parsing
                // continues.
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setName(null);
                } else {
                    obj.setName((String) reader.nextString());
                }
            } else if (name.equals("comment")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setComment(null);
                } else {
                    obj.setComment((String) reader.nextString());
                }
            } else if (name.equals("icon_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setIcon_url(null);
                } else {
                    obj.setIcon_url((String) reader.nextString());
                }
            } else if (name.equals("download_url")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setDownload_url(null);
                } else {
                    obj.setDownload_url((String) reader.nextString());
                }
            } else if (name.equals("price")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field price to null.");
                } else {
                    // JsonReader.nextInt throws NumberFormatException for a number outside int
                    // range or one whose fraction would be lost, such as 1.5.
                    obj.setPrice((int) reader.nextInt());
                }
            } else if (name.equals("point")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field point to null.");
                } else {
                    obj.setPoint((int) reader.nextInt());
                }
            } else if (name.equals("brand_nm")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setBrand_nm(null);
                } else {
                    obj.setBrand_nm((String) reader.nextString());
                }
            } else if (name.equals("price_display")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setPrice_display(null);
                } else {
                    obj.setPrice_display((String) reader.nextString());
                }
            } else if (name.equals("campaign_id")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    obj.setCampaign_id(null);
                } else {
                    obj.setCampaign_id((String) reader.nextString());
                }
            } else if (name.equals("is_premium")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_premium to null.");
                } else {
                    // nextBoolean needs a true or false token; a string such as "true" makes it
                    // throw.
                    obj.setIs_premium((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_downloaded")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_downloaded to null.");
                } else {
                    obj.setIs_downloaded((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_delete")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_delete to null.");
                } else {
                    obj.setIs_delete((boolean) reader.nextBoolean());
                }
            } else if (name.equals("is_distribute")) {
                if (reader.peek() == JsonToken.NULL) {
                    reader.skipValue();
                    throw new IllegalArgumentException("Trying to set non-nullable field is_distribute to null.");
                } else {
                    obj.setIs_distribute((boolean) reader.nextBoolean());
                }
            } else {
                // Unknown member names are skipped along with their values, nested objects and
                // arrays included, so extra JSON keys do not stop the parse.
                reader.skipValue();
            }
        }
        // Consumes the closing brace, leaving the reader after this object for any caller that
        // reads further.
        reader.endObject();
        return obj;
    }

    /**
     * Returns object itself when it already belongs to a Realm with the same path. Otherwise, if
     * update is true and a row with the same itemseq exists, that row's proxy receives the new
     * values through update; in every other case copy creates a new row. cache maps each source
     * object to the managed proxy it produced.
     */
    public static UserItem copyOrUpdate(Realm realm, UserItem object, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        // Comparing paths instead of instances treats two Realm handles on the same file as one
        // Realm; an unmanaged object, or one from another file, falls through and is copied.
        if (object.realm != null && object.realm.getPath().equals(realm.getPath())) {
            return object;
        }
        UserItem realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(UserItem.class);
            final long pkColumnIndex = table.getPrimaryKey();
            // getItemseq reads the plain field of an unmanaged object, or the row of an object
            // managed by another Realm.
            long rowIndex = table.findFirstLong(pkColumnIndex, object.getItemseq());
            if (rowIndex != -1L) {
                realmObject = new UserItemRealmProxy(realm.getColumnInfo(UserItem.class));
                realmObject.realm = realm;
                realmObject.row = table.getUncheckedRow(rowIndex);
                // The source is cached against the found proxy before any of its fields are
                // written.
                cache.put(object, (RealmObjectProxy) realmObject);
            } else {
                // No matching row, so the method switches to the copy path even though update was
                // requested.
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
     * Creates a row keyed by newObject's itemseq, caches it against newObject, then copies all
     * fourteen values across with the getters and setters.
     */
    public static UserItem copy(Realm realm, UserItem newObject, boolean update, Map<RealmObject, RealmObjectProxy> cache) {
        UserItem realmObject = realm.createObject(UserItem.class, Long.valueOf(newObject.getItemseq()));
        // The cache entry is made before the fields are copied, the same order copyOrUpdate uses
        // on its update path.
        cache.put(newObject, (RealmObjectProxy) realmObject);
        // Writes itemseq again with the same value the row was created with.
        realmObject.setItemseq(newObject.getItemseq());
        realmObject.setName(newObject.getName());
        realmObject.setComment(newObject.getComment());
        realmObject.setIcon_url(newObject.getIcon_url());
        realmObject.setDownload_url(newObject.getDownload_url());
        realmObject.setPrice(newObject.getPrice());
        realmObject.setPoint(newObject.getPoint());
        realmObject.setBrand_nm(newObject.getBrand_nm());
        realmObject.setPrice_display(newObject.getPrice_display());
        realmObject.setCampaign_id(newObject.getCampaign_id());
        realmObject.setIs_premium(newObject.is_premium());
        realmObject.setIs_downloaded(newObject.is_downloaded());
        realmObject.setIs_delete(newObject.is_delete());
        realmObject.setIs_distribute(newObject.is_distribute());
        return realmObject;
    }

    /**
     * Copies every field except itemseq onto an existing managed row. itemseq is left alone
     * because the row was found by that very value, so the key stays the same.
     */
    static UserItem update(Realm realm, UserItem realmObject, UserItem newObject, Map<RealmObject, RealmObjectProxy> cache) {
        realmObject.setName(newObject.getName());
        realmObject.setComment(newObject.getComment());
        realmObject.setIcon_url(newObject.getIcon_url());
        realmObject.setDownload_url(newObject.getDownload_url());
        realmObject.setPrice(newObject.getPrice());
        realmObject.setPoint(newObject.getPoint());
        realmObject.setBrand_nm(newObject.getBrand_nm());
        realmObject.setPrice_display(newObject.getPrice_display());
        realmObject.setCampaign_id(newObject.getCampaign_id());
        realmObject.setIs_premium(newObject.is_premium());
        realmObject.setIs_downloaded(newObject.is_downloaded());
        realmObject.setIs_delete(newObject.is_delete());
        realmObject.setIs_distribute(newObject.is_distribute());
        return realmObject;
    }

    /**
     * Returns "Invalid object" for an object that is no longer valid; otherwise it builds a
     * bracketed list such as UserItem = [{itemseq:7},{name:null},...,{is_distribute:false}], where
     * null strings print as the word null.
     */
    @Override
    public String toString() {
        // Checked first so that none of the getters below runs for an invalid object.
        if (!isValid()) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserItem = [");
        stringBuilder.append("{itemseq:");
        stringBuilder.append(getItemseq());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        // For a non-null value the getter runs twice, once for the test and once to append, so
        // each String field is read from the row two times.
        stringBuilder.append(getName() != null ? getName() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{comment:");
        stringBuilder.append(getComment() != null ? getComment() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{icon_url:");
        stringBuilder.append(getIcon_url() != null ? getIcon_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{download_url:");
        stringBuilder.append(getDownload_url() != null ? getDownload_url() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price:");
        // The int and boolean fields need no null test, since their getters return primitives.
        stringBuilder.append(getPrice());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{point:");
        stringBuilder.append(getPoint());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{brand_nm:");
        stringBuilder.append(getBrand_nm() != null ? getBrand_nm() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{price_display:");
        stringBuilder.append(getPrice_display() != null ? getPrice_display() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{campaign_id:");
        stringBuilder.append(getCampaign_id() != null ? getCampaign_id() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_premium:");
        stringBuilder.append(is_premium());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_downloaded:");
        stringBuilder.append(is_downloaded());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_delete:");
        stringBuilder.append(is_delete());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{is_distribute:");
        stringBuilder.append(is_distribute());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Combines the same three values equals compares (realm path, table name and row index), so
     * equal proxies hash equally. For example, row index 5 adds 5 ^ 0 = 5 in the last step, while
     * row index 4294967297 folds to (int)(4294967297 ^ 1) = 0.
     */
    @Override
    public int hashCode() {
        String realmName = realm.getPath();
        String tableName = row.getTable().getName();
        long rowIndex = row.getIndex();

        // Starts from 17, multiplies by 31 before each addition, and counts a null name as 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XOR of the high and low 32 bits folds the long row index into an int before it is mixed
        // in.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Tests identity first, then an exact class match, so a plain UserItem never equals a proxy,
     * then path, table name and row index. Field values are not compared: two rows with identical
     * data are unequal, and one row seen through two proxies is equal.
     */
    @Override
    @SuppressWarnings("ArrayToString")
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserItemRealmProxy aUserItem = (UserItemRealmProxy)o;

        String path = realm.getPath();
        String otherPath = aUserItem.realm.getPath();
        // Null-tolerant comparison: true when both paths are null or both are equal strings.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = row.getTable().getName();
        String otherTableName = aUserItem.row.getTable().getName();
        // Same null-tolerant comparison for the table names of the two rows.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last test: the same row position in the same table of the same file means the same
        // object.
        if (row.getIndex() != aUserItem.row.getIndex()) return false;

        return true;
    }

}
