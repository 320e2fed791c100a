package io.realm;

import internal.ColumnInfo;
import internal.RealmObjectProxy;
import internal.Row;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import model.RoomTagEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

@SuppressWarnings({"unchecked", "cast"})
public final class d7_2 extends RoomTagEntity
        implements RealmObjectProxy {

    // Holds the native column keys for the two persisted fields; the 2 passed to super matches the
    // two keys looked up below.
    public static final class RoomTagEntityColumnInfo extends ColumnInfo {
        public long tagNameColKey;
        public long tagOrderColKey;

        public RoomTagEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(2, true);
            // The class name and both property names must match the ones registered in
            // expectedObjectSchemaInfo, or these lookups won't match the static schema.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("RoomTagEntity");
            this.tagNameColKey = b("tagName", "tagName", objectSchemaInfo);
            this.tagOrderColKey = b("tagOrder", "tagOrder", objectSchemaInfo);
        }

        @Override
        public final void c(ColumnInfo other, ColumnInfo otherSrc) {
            final RoomTagEntityColumnInfo src = (RoomTagEntityColumnInfo) other;
            final RoomTagEntityColumnInfo dst = (RoomTagEntityColumnInfo) otherSrc;
            dst.tagNameColKey = src.tagNameColKey;
            dst.tagOrderColKey = src.tagOrderColKey;
        }
    }

    public RoomTagEntityColumnInfo columnInfo;
    public ProxyState<RoomTagEntity> proxyState;

    public d7_2() {
        proxyState.c();
    }

    @Override
    public final void realm$injectObjectContext() {
        // A repeated call keeps the existing state instead of replacing it with whatever the
        // thread context now holds.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.l1.get();
        this.columnInfo = (RoomTagEntityColumnInfo) context.c;
        this.proxyState = new ProxyState<RoomTagEntity>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public final String getTagName() {
        proxyState.e.f();
        return (java.lang.String) proxyState.c.getString(columnInfo.tagNameColKey);
    }

    @Override
    @SuppressWarnings("cast")
    public final Double getTagOrder() {
        proxyState.e.f();
        // The null check comes first because getDouble returns a primitive and can't express a
        // missing value.
        if (proxyState.c.isNull(columnInfo.tagOrderColKey)) {
            return null;
        }
        return (java.lang.Double) proxyState.c.getDouble(columnInfo.tagOrderColKey);
    }

    @Override
    public final void setTagName(String value) {
        ProxyState<RoomTagEntity> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            // tagName is rejected as null in both branches, while tagOrder below accepts null and
            // clears the column.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tagName' to null.");
            } else {
                row.getTable().I(columnInfo.tagNameColKey, row.getObjectKey(), value);
            }
        } else {
            proxyState.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tagName' to null.");
            } else {
                this.proxyState.c.setString(columnInfo.tagNameColKey, value);
            }
        }
    }

    @Override
    public final void setTagOrder(Double value) {
        ProxyState<RoomTagEntity> proxyState = this.proxyState;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (value == null) {
                row.getTable().H(columnInfo.tagOrderColKey, row.getObjectKey());
            } else {
                Table table = row.getTable();
                long objectKey = row.getObjectKey();
                table.d();
                Table.nativeSetDouble(table.H, columnInfo.tagOrderColKey, objectKey, value, true);
            }
        } else {
            proxyState.e.f();
            if (value == null) {
                this.proxyState.c.setNull(columnInfo.tagOrderColKey);
            } else {
                this.proxyState.c.setDouble(columnInfo.tagOrderColKey, value);
            }
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        long[] persistedProperties = new long[2];
        long[] computedProperties = new long[0];
        // Property order here fixes the array layout; the second argument of Property.a differs
        // between the two fields, matching tagName refusing null and tagOrder allowing it.
        persistedProperties[0] = Property.nativeCreatePersistedProperty("tagName", "",
                Property.a(RealmFieldType.STRING, true), false, false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("tagOrder", "",
                Property.a(RealmFieldType.DOUBLE, false), false, false);
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "RoomTagEntity", false);
        OsObjectSchemaInfo.a(info.H, persistedProperties, computedProperties);
        expectedObjectSchemaInfo = info;
    }

    public static RoomTagEntity copyOrUpdate(Realm realm, RoomTagEntityColumnInfo columnInfo,
                                             RoomTagEntity object,
                                             HashMap cache, Set flags) {
        // An object already managed by a Realm with the same path is returned as is; one from a
        // Realm whose L differs is refused with an exception.
        if (object instanceof RealmObjectProxy && !RealmObject.tc(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().e != null) {
                final BaseRealm otherRealm = objProxy.realmGet$proxyState().e;
                if (otherRealm.L != realm.L) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.M.c.equals(realm.M.c)) {
                    return object;
                }
            }
        }
        // The thread's object context is looked up here but not used.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.l1.get();
        // The cache maps each source object to its managed copy, so an object reached twice in one
        // call is copied only once.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (RoomTagEntity) cachedRealmObject;
        }

        RoomTagEntity realmObject = null;
        RealmObjectProxy cachedRealmObject2 = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject2 != null) {
            realmObject = (RoomTagEntity) cachedRealmObject2;
        } else {
            Table table = realm.Z0(RoomTagEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.L(columnInfo.tagNameColKey, object.getTagName());
            builder.f(columnInfo.tagOrderColKey, object.getTagOrder());
            UncheckedRow row = builder.R();
            BaseRealm.RealmObjectContext threadContext = (BaseRealm.RealmObjectContext) BaseRealm.l1.get();
            // The proxy has to be constructed after the context is filled, because
            // realm$injectObjectContext copies its column info and row from that same context.
            threadContext.b(realm, row, realm.m1.c(RoomTagEntity.class), false, Collections.<String>emptyList());
            realmObject = new d7_2();
            threadContext.a();
            // Registering the copy lets later lookups with the same source return this proxy.
            cache.put(object, realmObject);
        }
        return realmObject;
    }

    public static long insert(Realm realm, RoomTagEntity object,
            HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.tc(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().e != null && objProxy.realmGet$proxyState().e.M.c.equals(realm.M.c)) {
                return objProxy.realmGet$proxyState().c.getObjectKey();
            }
        }
        Table table = realm.Z0(RoomTagEntity.class);
        long tableNativePtr = table.H;
        RoomTagEntityColumnInfo columnInfo = (RoomTagEntityColumnInfo) realm.m1.c(RoomTagEntity.class);
        // Every object not already managed by this Realm gets a new row; here the cache maps the
        // object to its row key, not to a proxy.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$tagName = object.getTagName();
        // Null fields are skipped, so they keep whatever value a new row starts with.
        if (realmGet$tagName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagNameColKey, objKey, realmGet$tagName, false);
        }
        Double realmGet$tagOrder = object.getTagOrder();
        if (realmGet$tagOrder != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.tagOrderColKey, objKey, realmGet$tagOrder, false);
        }
        return objKey;
    }

    public static long insertOrUpdate(Realm realm, RoomTagEntity object,
            HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.tc(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().e != null && objProxy.realmGet$proxyState().e.M.c.equals(realm.M.c)) {
                return objProxy.realmGet$proxyState().c.getObjectKey();
            }
        }
        Table table = realm.Z0(RoomTagEntity.class);
        long tableNativePtr = table.H;
        RoomTagEntityColumnInfo columnInfo = (RoomTagEntityColumnInfo) realm.m1.c(RoomTagEntity.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$tagName = object.getTagName();
        // Unlike insert, nulls are written out explicitly with nativeSetNull.
        if (realmGet$tagName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tagNameColKey, objKey, realmGet$tagName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagNameColKey, objKey, false);
        }
        Double realmGet$tagOrder = object.getTagOrder();
        if (realmGet$tagOrder != null) {
            Table.nativeSetDouble(tableNativePtr, columnInfo.tagOrderColKey, objKey, realmGet$tagOrder, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tagOrderColKey, objKey, false);
        }
        return objKey;
    }

    public static void insertOrUpdate(Realm realm, Iterator objects,
            HashMap cache) {
        Table table = realm.Z0(RoomTagEntity.class);
        long tableNativePtr = table.H;
        RoomTagEntityColumnInfo columnInfo = (RoomTagEntityColumnInfo) realm.m1.c(RoomTagEntity.class);
        while (objects.hasNext()) {
            RoomTagEntity object = (RoomTagEntity) objects.next();
            // Objects seen earlier in this pass are skipped, so a duplicate in the iterator yields
            // one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.tc(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().e != null && objProxy.realmGet$proxyState().e.M.c.equals(realm.M.c)) {
                    // An object already managed here only records its existing key; no row is
                    // created.
                    cache.put(object, objProxy.realmGet$proxyState().c.getObjectKey());
                    continue;
                }
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            String realmGet$tagName = object.getTagName();
            if (realmGet$tagName != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tagNameColKey, objKey, realmGet$tagName, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tagNameColKey, objKey, false);
            }
            Double realmGet$tagOrder = object.getTagOrder();
            if (realmGet$tagOrder != null) {
                Table.nativeSetDouble(tableNativePtr, columnInfo.tagOrderColKey, objKey, realmGet$tagOrder, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tagOrderColKey, objKey, false);
            }
        }
    }

    public static RoomTagEntity createDetachedCopy(RoomTagEntity realmObject, int currentDepth,
                                                   HashMap cache) {
        // The maximum depth is fixed at Integer.MAX_VALUE.
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        // The cache holds a CacheData per managed object: the depth it was first reached at and
        // its detached copy.
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        RoomTagEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RoomTagEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused. If the object is reached at
            // a shallower depth, for example cached at 3 and now seen at 1, the same instance is
            // kept, its depth is lowered to 1, and its fields are copied again.
            if (currentDepth >= cachedObject.a) {
                return (RoomTagEntity) cachedObject.b;
            } else {
                unmanagedObject = (RoomTagEntity) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().e;
        unmanagedObject.setTagName(realmObject.getTagName());
        unmanagedObject.setTagOrder(realmObject.getTagOrder());
        return unmanagedObject;
    }

    @Override
    public final String toString() {
        // The getters below are only reached when RealmObject.uc(this) returns true.
        if (!RealmObject.uc(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RoomTagEntity = proxy[");
        stringBuilder.append("{tagName:");
        stringBuilder.append(getTagName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagOrder:");
        // A null tagOrder is printed as the text "null".
        stringBuilder.append(getTagOrder() != null ? getTagOrder() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        String realmName = proxyState.e.M.c;
        String tableName = proxyState.c.getTable().s();
        long rowIndex = proxyState.c.getObjectKey();

        // This uses the realm path, table name and object key, a subset of what equals compares,
        // so equal objects get equal hashes.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by xoring its halves. For example, key 0x100000002
        // gives 1 ^ 2 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Only an exact d7_2 can be equal; a plain RoomTagEntity never is.
        if (d7_2.class != o.getClass()) return false;
        d7_2 that = (d7_2) o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = that.proxyState.e;
        String path = realm.M.c;
        String otherPath = otherRealm.M.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.R() != otherRealm.R()) return false;
        // The version IDs must also match, so the same row read at two different versions is not
        // equal.
        if (!realm.X.getVersionID().equals(otherRealm.X.getVersionID())) return false;

        String tableName = proxyState.c.getTable().s();
        String otherTableName = that.proxyState.c.getTable().s();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        if (proxyState.c.getObjectKey() != that.proxyState.c.getObjectKey()) return false;

        return true;
    }
}
