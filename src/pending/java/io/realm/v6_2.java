package io.realm;

import app.roomstate.model.RoomAccountDataEntity;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Proxy for RoomAccountDataEntity; its getters and setters read and write the bound row through
 * the column keys in c rather than through fields.
 */
public final class v6_2 extends RoomAccountDataEntity
        implements RealmObjectProxy {

    public static final OsObjectSchemaInfo e;

    static {
        // Two persisted string properties, "type" then "contentStr"; a_2 looks the columns up by
        // these same names.
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        RealmFieldType type = RealmFieldType.STRING;
        persistedProperties[0] = Property.nativeCreatePersistedProperty("type", "", Property.a(type, false), false, true);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("contentStr", "", Property.a(type, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RoomAccountDataEntity", true);
        OsObjectSchemaInfo.a(info.H, persistedProperties, computedProperties);
        e = info;
    }

    public a_2 c;
    public ProxyState<RoomAccountDataEntity> d;

    public v6_2() {
        d.c();
    }

    // Copies the object into an unmanaged one, reusing copies already in the cache.
    public static RoomAccountDataEntity vc(RoomAccountDataEntity roomAccountDataEntity, int maxDepth, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        if (maxDepth > Integer.MAX_VALUE || roomAccountDataEntity == null) {
            return null;
        }

        // The cache holds one copy per source object. A hit is reused as is when the request
        // allows at least the cached depth; otherwise the same instance is refilled and the
        // smaller depth is recorded. For example, a copy cached at depth 2 that is requested at
        // depth 1 is refilled and then stored as depth 1.
        RealmObjectProxy.CacheData<RealmModel> cachedData = cache.get(roomAccountDataEntity);
        RoomAccountDataEntity realmObject;
        if (cachedData == null) {
            realmObject = new RoomAccountDataEntity();
            cache.put(roomAccountDataEntity, new RealmObjectProxy.CacheData<RealmModel>(maxDepth, realmObject));
        } else {
            if (maxDepth >= cachedData.a) {
                return (RoomAccountDataEntity) cachedData.b;
            }
            realmObject = (RoomAccountDataEntity) cachedData.b;
            cachedData.a = maxDepth;
        }
        final Realm objRealm = (Realm) ((RealmObjectProxy) roomAccountDataEntity).v5().e;
        realmObject.setType(roomAccountDataEntity.getType());
        realmObject.setContentStr(roomAccountDataEntity.getContentStr());
        return realmObject;
    }

    // Inserts the object as an embedded object of the given parent object.
    public static void wc(Realm realm, Table table, long columnKey, long objKey, RoomAccountDataEntity object, HashMap<RealmModel,Long> cache) {
        // An object that is already managed by a Realm with the same path is not copied again. It
        // returns here without adding a cache entry.
        if (object instanceof RealmObjectProxy && !RealmObject.tc(object)
                && ((RealmObjectProxy)object).v5().e != null
                && ((RealmObjectProxy)object).v5().e.M.c.equals(realm.M.c)) {
            ((RealmObjectProxy)object).v5().c.getObjectKey();
            return;
        }
        Table realmObjectTable = realm.Z0(RoomAccountDataEntity.class);
        long tableNativePtr = realmObjectTable.H;
        a_2 columnInfo = (a_2) realm.m1.c(RoomAccountDataEntity.class);
        // The new object lives under the parent objKey in column columnKey. The cache maps the
        // source object to the new key.
        long embeddedObjKey = OsObject.createEmbeddedObject(table, objKey, columnKey);
        cache.put(object, embeddedObjKey);
        String realmGet$type = object.getType();
        // Null is written explicitly, so an existing value is cleared instead of being left in
        // place.
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, embeddedObjKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.e, embeddedObjKey, false);
        }
        String realmGet$contentStr = object.getContentStr();
        if (realmGet$contentStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, embeddedObjKey, realmGet$contentStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, embeddedObjKey, false);
        }
    }

    // Creates a proxy bound to the given row.
    public static v6_2 xc(BaseRealm realm, UncheckedRow row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.l1.get();
        // The context is filled before the proxy is constructed; p9 later copies its fields into
        // the proxy state.
        objectContext.b(realm, row, realm.O().c(RoomAccountDataEntity.class), false, Collections.<String>emptyList());
        v6_2 obj = new v6_2();
        objectContext.a();
        return obj;
    }

    // Writes the values of object into the existing embedded object newObject.
    public static void yc(Realm realm, RoomAccountDataEntity object, RoomAccountDataEntity newObject, Set<ImportFlag> flags) {
        a_2 columnInfo = (a_2) realm.m1.c(RoomAccountDataEntity.class);
        Table table = realm.Z0(RoomAccountDataEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // Both columns are always added to the builder, whatever their values.
        builder.addString(columnInfo.e, object.getType());
        builder.addString(columnInfo.f, object.getContentStr());
        builder.S((RealmObjectProxy) newObject);
    }

    // Binds this proxy to the context prepared for the object being created.
    @Override
    public void p9() {
        // An existing state is kept, so only the first call binds the proxy.
        if (this.d != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.l1.get();
        this.c = (a_2) objectContext.c;
        this.d = new ProxyState<RoomAccountDataEntity>(this);
        d.e = objectContext.a;
        d.c = objectContext.b;
        d.f = objectContext.d;
        d.g = objectContext.e;
    }

    @Override
    @SuppressWarnings("cast")
    public String getType() {
        d.e.f();
        return (java.lang.String) d.c.getString(c.e);
    }

    @Override
    public void setType(String value) {
        // While d.b is set, the write goes straight to the table at this row's object key, and it
        // is skipped entirely when d.f is false.
        if (d.b) {
            if (!d.f) {
                return;
            }
            final Row row = d.c;
            if (value == null) {
                row.getTable().H(c.e, row.getObjectKey());
            } else {
                row.getTable().I(c.e, row.getObjectKey(), value);
            }
            return;
        }
        d.e.f();
        if (value == null) {
            d.c.setNull(c.e);
        } else {
            d.c.setString(c.e, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getContentStr() {
        d.e.f();
        return (java.lang.String) d.c.getString(c.f);
    }

    @Override
    public void setContentStr(String value) {
        // Same path as setType, applied to the contentStr column.
        if (d.b) {
            if (!d.f) {
                return;
            }
            final Row row = d.c;
            if (value == null) {
                row.getTable().H(c.f, row.getObjectKey());
            } else {
                row.getTable().I(c.f, row.getObjectKey(), value);
            }
            return;
        }
        d.e.f();
        if (value == null) {
            d.c.setNull(c.f);
        } else {
            d.c.setString(c.f, value);
        }
    }

    @Override
    public ProxyState<?> v5() {
        return d;
    }

    @Override
    public boolean equals(Object o) {
        // Objects are equal only when they share the realm path, the R() result, the version ID,
        // the table name and the object key.
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        v6_2 aRoomAccountDataEntity = (v6_2)o;

        final BaseRealm realm = d.e;
        final BaseRealm otherRealm = aRoomAccountDataEntity.d.e;
        String path = realm.M.c;
        String otherPath = otherRealm.M.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.R() != otherRealm.R()) return false;
        if (realm.X.getVersionID().equals(otherRealm.X.getVersionID()) == false) return false;

        String tableName = d.c.getTable().s();
        String otherTableName = aRoomAccountDataEntity.d.c.getTable().s();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (d.c.getObjectKey() != aRoomAccountDataEntity.d.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = d.e.M.c;
        String tableName = d.c.getTable().s();
        long objectKey = d.c.getObjectKey();

        // The version is left out so that objects equal under equals() still hash alike. The key
        // is folded to 32 bits; key 2^32 contributes 1.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An invalid object prints a fixed text and no column is read. A valid one prints as
        // RoomAccountDataEntity = proxy[{type:a},{contentStr:null}].
        if (!RealmObject.uc(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RoomAccountDataEntity = proxy[");
        {
            stringBuilder.append("{type:");
            stringBuilder.append(getType() != null ? getType() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{contentStr:");
            stringBuilder.append(getContentStr() != null ? getContentStr() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds the column keys for "type" (e) and "contentStr" (f); the count of 2 passed to super
     * matches them.
     */
    public static final class a_2 extends ColumnInfo {
        public long e;
        public long f;

        public a_2(OsSchemaInfo schemaInfo) {
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RoomAccountDataEntity");
            this.e = addColumnDetails("type", "type", objectSchemaInfo);
            this.f = addColumnDetails("contentStr", "contentStr", objectSchemaInfo);
        }

        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            // Copies both column keys from src to dst.
            final a_2 src1 = (a_2) src;
            final a_2 dst1 = (a_2) dst;
            dst1.e = src1.e;
            dst1.f = src1.f;
        }
    }
}
