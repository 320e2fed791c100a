package io.realm;

import cache.RawCacheEntity;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;

import java.util.HashMap;

public final class RawCacheEntityRealmProxy extends RawCacheEntity implements RealmObjectProxy {

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public RawCacheEntityColumnInfo columnInfo;
    public ProxyState<RawCacheEntity> proxyState;

    public static final class RawCacheEntityColumnInfo extends ColumnInfo {
        public long urlIndex;
        public long dataIndex;
        public long lastUpdatedTimestampIndex;

        public RawCacheEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The count 3 matches the three column indices read below.
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RawCacheEntity");
            this.urlIndex = b("url", "url", objectSchemaInfo);
            this.dataIndex = b("data", "data", objectSchemaInfo);
            this.lastUpdatedTimestampIndex = b("lastUpdatedTimestamp", "lastUpdatedTimestamp", objectSchemaInfo);
        }

        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be RawCacheEntityColumnInfo, or the cast throws
            // ClassCastException.
            final RawCacheEntityColumnInfo srcInfo = (RawCacheEntityColumnInfo) src;
            final RawCacheEntityColumnInfo dstInfo = (RawCacheEntityColumnInfo) dst;
            dstInfo.urlIndex = srcInfo.urlIndex;
            dstInfo.dataIndex = srcInfo.dataIndex;
            dstInfo.lastUpdatedTimestampIndex = srcInfo.lastUpdatedTimestampIndex;
        }
    }

    public RawCacheEntityRealmProxy() {
        proxyState.c();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Only the first call installs the context; later calls leave the existing state
        // unchanged.
        if (this.proxyState != null) {
            return;
        }

        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.l1.get();
        this.columnInfo = (RawCacheEntityColumnInfo) context.c;

        this.proxyState = new ProxyState<RawCacheEntity>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public final String getUrl() {
        proxyState.e.f();
        return proxyState.c.getString(columnInfo.urlIndex);
    }

    @Override
    public final void setUrl(String value) {
        ProxyState<RawCacheEntity> proxyState = this.proxyState;
        // The primary key is only accepted while the object is under construction.
        if (!proxyState.b) {
            proxyState.e.f();
            throw new io.realm.exceptions.RealmException("Primary key field 'url' cannot be changed after object was created.");
        }
    }

    @Override
    public final String getData() {
        proxyState.e.f();
        return proxyState.c.getString(columnInfo.dataIndex);
    }

    @Override
    public final void setData(String value) {
        ProxyState<RawCacheEntity> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            // Null is rejected on this path too, before anything is written.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'data' to null.");
            }
            row.getTable().I(columnInfo.dataIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.f();
        // Null is rejected before the row is touched.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'data' to null.");
        }
        this.proxyState.c.setString(columnInfo.dataIndex, value);
    }

    @Override
    public final long getLastUpdatedTimestamp() {
        proxyState.e.f();
        return proxyState.c.getLong(columnInfo.lastUpdatedTimestampIndex);
    }

    @Override
    public final void setLastUpdatedTimestamp(long value) {
        ProxyState<RawCacheEntity> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            row.getTable().G(columnInfo.lastUpdatedTimestampIndex, row.getObjectKey(), value);
            return;
        }

        proxyState.e.f();
        this.proxyState.c.setLong(columnInfo.lastUpdatedTimestampIndex, value);
    }

    @Override
    public final ProxyState<?> realm$getProxyState() {
        return proxyState;
    }

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        // url is the only property created with the fourth flag set, matching its role as primary
        // key; the array order is url, data, lastUpdatedTimestamp.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("url", "", Property.a(RealmFieldType.STRING, true), true, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("data", "", Property.a(RealmFieldType.STRING, true), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("lastUpdatedTimestamp", "", Property.a(RealmFieldType.INTEGER, true), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RawCacheEntity", false);
        OsObjectSchemaInfo.a(info.H, persistedProperties, computedProperties);
        return info;
    }

    public static long insert(Realm realm, RawCacheEntity object, HashMap map) {
        if (object instanceof RealmObjectProxy && !RealmObject.tc(object)) {
            RealmObjectProxy rowObject = (RealmObjectProxy) object;
            // An object already attached to a realm at the same path is not copied again; its
            // existing key is returned.
            if (rowObject.realm$getProxyState().e != null && rowObject.realm$getProxyState().e.M.c.equals(realm.M.c)) {
                return rowObject.realm$getProxyState().c.getObjectKey();
            }
        }
        Table table = realm.Z0(RawCacheEntity.class);
        long tableNativePtr = table.H;
        RawCacheEntityColumnInfo columnInfo = (RawCacheEntityColumnInfo) realm.m1.c(RawCacheEntity.class);
        long pkColumnIndex = columnInfo.urlIndex;

        long rowIndex = Table.NO_MATCH;
        String primaryKeyValue = object.getUrl();
        if (primaryKeyValue != null) {
            // With a null url no lookup runs, so a new row is always created for it.
            rowIndex = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, primaryKeyValue);
        }
        // When a row with this url already exists it is reused, and the data and timestamp below
        // overwrite it.
        if (rowIndex == Table.NO_MATCH) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, primaryKeyValue);
        }
        // The mapping is recorded before the fields are written, so the map holds the key even if
        // a later write throws.
        map.put(object, rowIndex);
        String realmGet$data = object.getData();
        if (realmGet$data != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.dataIndex, rowIndex, realmGet$data, false);
        } else {
            // A null data value is written as null here, whereas setData rejects null.
            Table.nativeSetNull(tableNativePtr, columnInfo.dataIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.lastUpdatedTimestampIndex, rowIndex, object.getLastUpdatedTimestamp(), false);
        return rowIndex;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || RawCacheEntityRealmProxy.class != o.getClass()) return false;

        RawCacheEntityRealmProxy aRawCacheEntity = (RawCacheEntityRealmProxy) o;

        final io.realm.BaseRealm realm = this.proxyState.e;
        final io.realm.BaseRealm otherRealm = aRawCacheEntity.proxyState.e;
        String realmPath = realm.M.c;
        String otherPath = otherRealm.M.c;
        if (realmPath != null ? !realmPath.equals(otherPath) : otherPath != null) return false;
        if (realm.R() != otherRealm.R()) return false;
        // Equality also requires the same version, so the same row seen from two different
        // versions of the same file is not equal.
        if (!realm.X.getVersionID().equals(otherRealm.X.getVersionID())) return false;

        String tableName = proxyState.c.getTable().s();
        String otherTableName = aRawCacheEntity.proxyState.c.getTable().s();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Past the checks above, two proxies are equal only if they point at the same object key
        // in the same table of the same file.
        return proxyState.c.getObjectKey() == aRawCacheEntity.proxyState.c.getObjectKey();
    }

    @Override
    public final int hashCode() {
        // The hash uses only path, table name and key, all of which equality also checks, so equal
        // proxies always hash alike.
        String realmName = proxyState.e.M.c;
        String tableName = proxyState.c.getTable().s();
        long objKey = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The 64-bit key is folded into an int; key 0x1_00000002 contributes 0x1 ^ 0x2 = 3.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // Each getter below reads the row, so an invalid object is reported without reading it.
        if (!RealmObject.uc(this)) {
            return "Invalid object";
        }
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
