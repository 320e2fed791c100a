/*
 * Binds a MessageRecord to one row of the ContentScanResultEntity table and sets out the shape
 * that table is expected to have. The nested column info looks up the five column keys in the open
 * schema, and every accessor reaches the row through those keys. An accessor works only after
 * realm$injectObjectContext has filled columnInfo and proxyState from the per-thread object
 * context. Outside construction, reads and writes first check that the Realm is still valid;
 * during construction, writes are kept only when default values are accepted. The static
 * insertOrUpdate copies a plain object into a fresh row through native setters and records it in
 * the caller's cache.
 */
package io.realm;

import app.model.MessageRecord;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Map;

/**
 * The managed content scan result (the model {@link MessageRecord}, stored as ContentScanResultEntity, named as
 * ContentScannerRealmModuleMediator calls it): its accessors read and write the row it is bound to.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ContentScanResultEntityRealmProxy extends MessageRecord implements RealmObjectProxy {

    // Holds the column keys for the five properties, looked up by name. The keys come from the
    // open file's schema rather than being fixed, so code must read them from here and not assume
    // them.
    public static final class ContentScanResultEntityColumnInfo extends ColumnInfo {
        public long labelIndex, noteIndex, tagIndex, timestampIndex, extraIndex;

        public ContentScanResultEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // Five is the number of columns registered below; it sizes the table of column
            // details.
            super(5);
            OsObjectSchemaInfo info = schemaInfo.getObjectSchemaInfo("ContentScanResultEntity");
            // Each call registers a property under its Java name and its stored name (the same
            // here) and returns the column key taken from the schema info.
            labelIndex = addColumnDetails("label", "label", info);
            noteIndex = addColumnDetails("note", "note", info);
            tagIndex = addColumnDetails("tag", "tag", info);
            timestampIndex = addColumnDetails("timestamp", "timestamp", info);
            extraIndex = addColumnDetails("extra", "extra", info);
        }

        /**
         * Used by copy(boolean): the base class copies the shared details, then copy(src, this)
         * carries over the five keys.
         */
        ContentScanResultEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected ColumnInfo copy(boolean mutable) {
            return new ContentScanResultEntityColumnInfo(this, mutable);
        }

        /**
         * Both arguments must be of this class; otherwise the casts throw ClassCastException.
         */
        @Override
        protected void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            ContentScanResultEntityColumnInfo src = (ContentScanResultEntityColumnInfo) rawSrc;
            ContentScanResultEntityColumnInfo dst = (ContentScanResultEntityColumnInfo) rawDst;
            dst.labelIndex = src.labelIndex;
            dst.noteIndex = src.noteIndex;
            dst.tagIndex = src.tagIndex;
            dst.timestampIndex = src.timestampIndex;
            dst.extraIndex = src.extraIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Declares five persisted properties and no computed ones, matching the calls below. The
        // three flags after each type mark a property as primary key, indexed and required, so all
        // five here are plain nullable columns.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ContentScanResultEntity", false, 5, 0);
        builder.addPersistedProperty("", "label", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "note", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "tag", RealmFieldType.STRING, false, false, false);
        // timestamp is an INTEGER column, which getTimestamp and setTimestamp expose as a nullable
        // Long.
        builder.addPersistedProperty("", "timestamp", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "extra", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    private ContentScanResultEntityColumnInfo columnInfo;
    private ProxyState<MessageRecord> proxyState;

    // The object counts as under construction until setConstructionFinished runs, and that is the
    // window in which setters take the default-value path. setConstructionFinished dereferences
    // proxyState, so injection has to come first.
    public ContentScanResultEntityRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early makes injection one-shot, so a later call cannot rebind the proxy to
        // another row.
        if (proxyState != null) {
            return;
        }
        // BaseRealm.objectContext is a per-thread slot. The code creating the object fills it with
        // the Realm, row, column info and flags for that object.
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ContentScanResultEntityColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /** Writes the object into a new row (the model has no primary key) and returns the row's key. */
    public static long insertOrUpdate(Realm realm, MessageRecord object, Map cache) {
        // A live managed object of the same Realm file (same path) already has a row, so its key
        // is returned and nothing is written. Frozen objects, plain objects and objects of another
        // file are copied into a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
            if (state.getRealm$realm() != null && state.getRealm$realm().getPath().equals(realm.getPath())) {
                return state.getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(MessageRecord.class);
        long ptr = table.getNativePtr();
        ContentScanResultEntityColumnInfo columns = (ContentScanResultEntityColumnInfo) realm.getSchema().getColumnInfo(MessageRecord.class);
        long key = OsObject.createRow(table);
        // The key is cached before the fields are written, so the caller can tell that this object
        // has already been handled.
        cache.put(object, key);
        setOrNull(ptr, columns.labelIndex, key, object.getLabel());
        setOrNull(ptr, columns.noteIndex, key, object.getNote());
        setOrNull(ptr, columns.tagIndex, key, object.getTag());
        // A null Long is stored as NULL; unboxing it would throw NullPointerException.
        if (object.getTimestamp() != null) {
            Table.nativeSetLong(ptr, columns.timestampIndex, key, object.getTimestamp(), false);
        } else {
            Table.nativeSetNull(ptr, columns.timestampIndex, key, false);
        }
        setOrNull(ptr, columns.extraIndex, key, object.getExtra());
        return key;
    }

    // Writes a string column, or NULL when the value is null; the final false marks the value as
    // not a default.
    private static void setOrNull(long ptr, long column, long key, String value) {
        if (value != null) {
            Table.nativeSetString(ptr, column, key, value, false);
        } else {
            Table.nativeSetNull(ptr, column, key, false);
        }
    }

    // checkIfValid throws if the Realm is closed or is used from the wrong thread, and it runs
    // before the row is read.
    private String string(long column) {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(column);
    }

    // During construction, a value is written only when defaults are accepted, and it is then
    // flagged as a default (the final true); otherwise the assignment is dropped. After
    // construction, the Realm is checked and the row is written directly. Null becomes NULL
    // because every column here is nullable.
    private void setString(long column, String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(column, row.getObjectKey(), true);
            } else {
                row.getTable().setString(column, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(column);
        } else {
            proxyState.getRow$realm().setString(column, value);
        }
    }

    @Override
    public String getLabel() {
        return string(columnInfo.labelIndex);
    }

    @Override
    public void setLabel(String value) {
        setString(columnInfo.labelIndex, value);
    }

    @Override
    public String getNote() {
        return string(columnInfo.noteIndex);
    }

    @Override
    public void setNote(String value) {
        setString(columnInfo.noteIndex, value);
    }

    @Override
    public String getTag() {
        return string(columnInfo.tagIndex);
    }

    @Override
    public void setTag(String value) {
        setString(columnInfo.tagIndex, value);
    }

    @Override
    public Long getTimestamp() {
        // NULL is checked first because getLong returns a primitive and cannot report a missing
        // value.
        proxyState.getRealm$realm().checkIfValid();
        Row row = proxyState.getRow$realm();
        return row.isNull(columnInfo.timestampIndex) ? null : row.getLong(columnInfo.timestampIndex);
    }

    @Override
    public void setTimestamp(Long value) {
        // Follows the same rules as setString, with the value written as a long.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timestampIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.timestampIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timestampIndex);
        } else {
            proxyState.getRow$realm().setLong(columnInfo.timestampIndex, value);
        }
    }

    @Override
    public String getExtra() {
        return string(columnInfo.extraIndex);
    }

    @Override
    public void setExtra(String value) {
        setString(columnInfo.extraIndex, value);
    }
}
