/*
 * Binds a FlagRecord to one row of the ContentScannerInfoEntity table, which has a nullable string
 * text column and a nullable boolean enabled column. The nested column info holds the two column
 * keys resolved from the open schema. Before any accessor runs, realm$injectObjectContext must
 * fill that column info and proxyState from the per-thread object context. Getters and setters
 * check that the Realm is valid, then read or write the bound row. Setters called while the object
 * is still under construction write only when default values are accepted. The static
 * insertOrUpdate copies a plain FlagRecord into a fresh row and notes it in the caller's cache.
 */
package io.realm;

import app.model.FlagRecord;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Map;

/**
 * The managed content scanner info (the model {@link FlagRecord}, stored as ContentScannerInfoEntity, named as
 * ContentScannerRealmModuleMediator calls it): its accessors read and write the row it is bound to.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ContentScannerInfoEntityRealmProxy extends FlagRecord implements RealmObjectProxy {

    // Keys of the two columns; every accessor and insertOrUpdate address the row through them.
    public static final class ContentScannerInfoEntityColumnInfo extends ColumnInfo {
        public long textIndex, enabledIndex;

        public ContentScannerInfoEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // Two entries, one for each column registered below.
            super(2);
            OsObjectSchemaInfo info = schemaInfo.getObjectSchemaInfo("ContentScannerInfoEntity");
            textIndex = addColumnDetails("text", "text", info);
            enabledIndex = addColumnDetails("enabled", "enabled", info);
        }

        /**
         * Used by copy(boolean) to make a mutable or immutable duplicate that carries the same two
         * keys.
         */
        ContentScannerInfoEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected ColumnInfo copy(boolean mutable) {
            return new ContentScannerInfoEntityColumnInfo(this, mutable);
        }

        @Override
        protected void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            ContentScannerInfoEntityColumnInfo src = (ContentScannerInfoEntityColumnInfo) rawSrc;
            ContentScannerInfoEntityColumnInfo dst = (ContentScannerInfoEntityColumnInfo) rawDst;
            dst.textIndex = src.textIndex;
            dst.enabledIndex = src.enabledIndex;
        }
    }

    private static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Two persisted properties and no computed ones. All three flags are false, so neither
        // property is a primary key, indexed or required, and both accept null.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ContentScannerInfoEntity", false, 2, 0);
        builder.addPersistedProperty("", "text", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "enabled", RealmFieldType.BOOLEAN, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedObjectSchemaInfo;
    }

    private ContentScannerInfoEntityColumnInfo columnInfo;
    private ProxyState<FlagRecord> proxyState;

    // Injection has to run before setConstructionFinished, which dereferences proxyState.
    public ContentScannerInfoEntityRealmProxy() {
        realm$injectObjectContext();
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Makes injection one-shot: later calls keep the first row binding.
        if (proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        columnInfo = (ContentScannerInfoEntityColumnInfo) context.getColumnInfo();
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
    public static long insertOrUpdate(Realm realm, FlagRecord object, Map cache) {
        // An unfrozen managed object already stored in a Realm with the same path is not copied
        // again; its existing row key is returned.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            ProxyState<?> state = ((RealmObjectProxy) object).realmGet$proxyState();
            if (state.getRealm$realm() != null && state.getRealm$realm().getPath().equals(realm.getPath())) {
                return state.getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FlagRecord.class);
        long ptr = table.getNativePtr();
        ContentScannerInfoEntityColumnInfo columns = (ContentScannerInfoEntityColumnInfo) realm.getSchema().getColumnInfo(FlagRecord.class);
        long key = OsObject.createRow(table);
        // Recorded before the writes, so the caller's cache already maps this object to its row.
        cache.put(object, key);
        if (object.getText() != null) {
            Table.nativeSetString(ptr, columns.textIndex, key, object.getText(), false);
        } else {
            Table.nativeSetNull(ptr, columns.textIndex, key, false);
        }
        // enabled is a Boolean, so it is tested for null before unboxing; this avoids a
        // NullPointerException and stores NULL instead.
        if (object.getEnabled() != null) {
            Table.nativeSetBoolean(ptr, columns.enabledIndex, key, object.getEnabled(), false);
        } else {
            Table.nativeSetNull(ptr, columns.enabledIndex, key, false);
        }
        return key;
    }

    @Override
    public String getText() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.textIndex);
    }

    @Override
    public void setText(String value) {
        // During construction, the write happens only if defaults are accepted, and the value is
        // flagged as a default. Afterwards, the Realm is checked and the row is written, with null
        // becoming NULL.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.textIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.textIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.textIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.textIndex, value);
        }
    }

    @Override
    public Boolean getEnabled() {
        // NULL is checked first because getBoolean returns a primitive; a stored NULL comes back
        // as null, not false.
        proxyState.getRealm$realm().checkIfValid();
        Row row = proxyState.getRow$realm();
        return row.isNull(columnInfo.enabledIndex) ? null : row.getBoolean(columnInfo.enabledIndex);
    }

    @Override
    public void setEnabled(Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.enabledIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setBoolean(columnInfo.enabledIndex, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.enabledIndex);
        } else {
            proxyState.getRow$realm().setBoolean(columnInfo.enabledIndex, value);
        }
    }
}
