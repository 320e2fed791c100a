/*
 * Maps RawCacheEntity's getters and setters onto one row of a Realm table, reading and writing
 * through a bound row rather than Java fields. Column keys are looked up by name once into
 * RawCacheEntityColumnInfo. realm$injectObjectContext must run before any accessor, since every
 * accessor dereferences proxyState and columnInfo. Writes take one path while the object is under
 * construction and another after it. insertOrUpdate finds or creates a row by its url primary key
 * and copies an object's values into it. equals and hashCode identify an object by realm path,
 * table name and object key.
 */
package io.realm;

import org.gallarel.android.sdk.internal.database.model.RawCacheEntity;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.Map;

public final class RawCacheEntityRealmProxy extends RawCacheEntity implements RealmObjectProxy {

    /**
     * Built once at class load and describes the table the code expects: three persisted
     * properties, with url as the primary key.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public RawCacheEntityColumnInfo columnInfo;
    public ProxyState<RawCacheEntity> proxyState;

    /**
     * Caches the native column keys resolved by name from the schema, so accessors index the row
     * directly instead of looking up names on each call.
     */
    public static final class RawCacheEntityColumnInfo extends ColumnInfo {
        public long urlIndex;
        public long dataIndex;
        public long lastUpdatedTimestampIndex;

        public RawCacheEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // Sized for the three columns registered below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RawCacheEntity");
            this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
            this.dataIndex = addColumnDetails("data", "data", objectSchemaInfo);
            this.lastUpdatedTimestampIndex = addColumnDetails("lastUpdatedTimestamp", "lastUpdatedTimestamp", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean) to produce a separate instance, passing the
         * mutable flag to the base class.
         */
        RawCacheEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RawCacheEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            final RawCacheEntityColumnInfo srcInfo = (RawCacheEntityColumnInfo) src;
            final RawCacheEntityColumnInfo dstInfo = (RawCacheEntityColumnInfo) dst;
            dstInfo.urlIndex = srcInfo.urlIndex;
            dstInfo.dataIndex = srcInfo.dataIndex;
            dstInfo.lastUpdatedTimestampIndex = srcInfo.lastUpdatedTimestampIndex;
        }
    }

    public RawCacheEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (RawCacheEntityColumnInfo) context.getColumnInfo();

        this.proxyState = new ProxyState<RawCacheEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public final String getUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    @Override
    public final void setUrl(String value) {
        ProxyState<RawCacheEntity> proxyState = this.proxyState;
        // The primary key is only accepted while the object is under construction.
        if (!proxyState.isUnderConstruction()) {
            // Validity is checked before throwing, so a closed or invalid realm is reported ahead
            // of the primary-key error.
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'url' cannot be changed after object was created.");
        }
    }

    @Override
    public final String getData() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.dataIndex);
    }

    @Override
    public final void setData(String value) {
        ProxyState<RawCacheEntity> proxyState = this.proxyState;
        // During construction the value is written only when default values are accepted;
        // otherwise the call silently does nothing.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'data' to null.");
            }
            // Writes through the table with the default flag set, because construction-time values
            // are treated as defaults.
            row.getTable().setString(columnInfo.dataIndex, row.getObjectKey(), value, true);
            return;
        }

        // After construction, the realm must still be valid, and the value goes straight to the
        // bound row.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'data' to null.");
        }
        this.proxyState.getRow$realm().setString(columnInfo.dataIndex, value);
    }

    @Override
    public final long getLastUpdatedTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.lastUpdatedTimestampIndex);
    }

    @Override
    public final void setLastUpdatedTimestamp(long value) {
        ProxyState<RawCacheEntity> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Same construction-time path as setData, but a primitive long needs no null check.
            row.getTable().setLong(columnInfo.lastUpdatedTimestampIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(columnInfo.lastUpdatedTimestampIndex, value);
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RawCacheEntity", false, 3, 0);
        // Every property is added with the same public and internal name, and all three are marked
        // as required.
        builder.addPersistedProperty("", "url", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "data", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "lastUpdatedTimestamp", RealmFieldType.INTEGER, false, false, true);
        OsObjectSchemaInfo info = builder.build();
        return info;
    }

    /**
     * Returns the row key of the stored object and records object → key in map for callers that
     * track what was written.
     */
    public static long insertOrUpdate(Realm realm, RawCacheEntity object, Map map) {
        // An unfrozen proxy already bound to a realm with the same path is returned by key without
        // any write. The realm itself is not compared.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy rowObject = (RealmObjectProxy) object;
            if (rowObject.realmGet$proxyState().getRealm$realm() != null && rowObject.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return rowObject.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RawCacheEntity.class);
        long tableNativePtr = table.getNativePtr();
        RawCacheEntityColumnInfo columnInfo = (RawCacheEntityColumnInfo) realm.getSchema().getColumnInfo(RawCacheEntity.class);
        long pkColumnIndex = columnInfo.urlIndex;

        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object.getUrl();
        // A null url skips the lookup, so a row is created with a null primary key.
        if (primaryKeyValue != null) {
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The mapping is recorded before fields are copied, so the map holds the key even if a
        // later write fails.
        map.put(object, rowIndex);
        String realmGet$data = object.getData();
        if (realmGet$data != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataIndex, rowIndex, realmGet$data, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.dataIndex, rowIndex, false);
        }
        // The timestamp is always written, so an existing row's value is replaced even when it is
        // zero.
        Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdatedTimestampIndex, rowIndex, object.getLastUpdatedTimestamp(), false);
        return rowIndex;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact proxy class, so a plain RawCacheEntity never equals a proxy.
        if (o == null || RawCacheEntityRealmProxy.class != o.getClass()) return false;

        RawCacheEntityRealmProxy aRawCacheEntity = (RawCacheEntityRealmProxy) o;

        final io.realm.BaseRealm realm = this.proxyState.getRealm$realm();
        final io.realm.BaseRealm otherRealm = aRawCacheEntity.proxyState.getRealm$realm();
        String realmPath = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (realmPath != null ? !realmPath.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Compares version IDs, so the same row seen at two different versions counts as unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRawCacheEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        return proxyState.getRow$realm().getObjectKey() == aRawCacheEntity.proxyState.getRow$realm().getObjectKey();
    }

    @Override
    public final int hashCode() {
        // Uses the same path, table and key as equals, so equal objects hash alike. equals adds
        // the frozen and version checks, which only make it stricter.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int. For example, key 0x100000002 has a high word of 1 and
        // a low word of 2, so 1 XOR 2 gives 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // Checked first because the getters below call checkIfValid and would throw on an invalid
        // object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // With url "a", data "b" and timestamp 5, the result is "RawCacheEntity =
        // proxy[{url:a},{data:b},{lastUpdatedTimestamp:5}]".
        StringBuilder stringBuilder = new StringBuilder("RawCacheEntity = proxy[");
        stringBuilder.append("{url:");
        stringBuilder.append(getUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{data:");
        stringBuilder.append(getData());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastUpdatedTimestamp:");
        stringBuilder.append(getLastUpdatedTimestamp());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }
}
