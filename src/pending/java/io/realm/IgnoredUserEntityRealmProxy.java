package io.realm;

import ex.ColumnInfo;
import ex.Row;
import ex.RealmObjectProxy;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

public final class IgnoredUserEntityRealmProxy extends model.IgnoredUserEntity
        implements RealmObjectProxy {

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    public IgnoredUserEntityColumnInfo columnInfo;
    public ProxyState<model.IgnoredUserEntity> proxyState;

    public IgnoredUserEntityRealmProxy() {
        // proxyState is injected by the base constructor through p9()
        proxyState.c();
    }

    public static final class IgnoredUserEntityColumnInfo extends ColumnInfo {

        public long userIdIndex;

        public IgnoredUserEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(1, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("IgnoredUserEntity");
            this.userIdIndex = b("userId", "userId", objectSchemaInfo);
        }

        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            final IgnoredUserEntityColumnInfo copy = (IgnoredUserEntityColumnInfo) dst;
            final IgnoredUserEntityColumnInfo original = (IgnoredUserEntityColumnInfo) src;
            copy.userIdIndex = original.userIdIndex;
        }
    }

    /**
     * Returns the object itself if it is already a proxy whose realm has the same M.c; it rejects
     * one whose realm has a different L. Otherwise it reuses the copy recorded in map, or creates
     * one new row and proxy.
     */
    public static model.IgnoredUserEntity copyOrUpdate(Realm realm, IgnoredUserEntityColumnInfo columnInfo, model.IgnoredUserEntity object, HashMap map, Set set) {
        if (object instanceof RealmObjectProxy && !RealmObject.tc(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.v5().e != null) {
                final BaseRealm realmRef = proxy.v5().e;
                if (realmRef.L != realm.L) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (realmRef.M.c.equals(realm.M.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext threadContext = (BaseRealm.RealmObjectContext) BaseRealm.l1.get();
        // map is keyed by source object; a hit means this object was already copied in the same
        // operation, so no second row is created.
        final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) map.get(object);
        if (cachedRealmObject != null) {
            return (model.IgnoredUserEntity) cachedRealmObject;
        }

        final RealmObjectProxy cachedRealmObject1 = (RealmObjectProxy) map.get(object);
        if (cachedRealmObject1 != null) {
            return (model.IgnoredUserEntity) cachedRealmObject1;
        }

        final Table table = realm.Z0(model.IgnoredUserEntity.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, set);

        builder.L(columnInfo.userIdIndex, object.getUserId());
        final UncheckedRow row = builder.R();
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.l1.get();

        // The context must be filled before the constructor runs, because p9() takes columnInfo
        // and the proxyState fields from the l1 context.
        context.b(realm, row, realm.m1.c(model.IgnoredUserEntity.class), false, Collections.<String>emptyList());

        final model.IgnoredUserEntity copy = new IgnoredUserEntityRealmProxy();

        context.a();

        // Record the copy so later references to the same source object resolve to this one proxy.
        map.put(object, copy);

        return copy;
    }

    /**
     * A proxy of this realm only returns its existing key. Otherwise each call creates a new row.
     * A null userId is not written here, unlike in insertOrUpdate.
     */
    public static long insert(Realm realm, model.IgnoredUserEntity object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.tc(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.v5().e != null &&
                    proxy.v5().e.M.c.equals(realm.M.c)) {
                return proxy.v5().c.getObjectKey();
            }
        }
        final Table table = realm.Z0(model.IgnoredUserEntity.class);
        final long tableNativePtr = table.H;
        final IgnoredUserEntityColumnInfo columnInfo = (IgnoredUserEntityColumnInfo) realm.m1.c(model.IgnoredUserEntity.class);
        final long objKey = OsObject.createRow(table);
        // The cache maps the source object to its row key, so callers can resolve later references
        // to it.
        cache.put(object, objKey);
        final String realmGet$userId = object.getUserId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, objKey, realmGet$userId, false);
        }
        return objKey;
    }

    /**
     * Same as insert, but a null userId is written explicitly as null. Each call still creates a
     * new row, with no lookup of an existing one.
     */
    public static long insertOrUpdate(Realm realm, model.IgnoredUserEntity object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.tc(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.v5().e != null &&
                    proxy.v5().e.M.c.equals(realm.M.c)) {
                return proxy.v5().c.getObjectKey();
            }
        }
        final Table table = realm.Z0(model.IgnoredUserEntity.class);
        final long tableNativePtr = table.H;
        final IgnoredUserEntityColumnInfo columnInfo = (IgnoredUserEntityColumnInfo) realm.m1.c(model.IgnoredUserEntity.class);
        final long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        final String realmGet$userId = object.getUserId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, objKey, realmGet$userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, objKey, false);
        }
        return objKey;
    }

    public static void insertList(Realm realm, Iterator iterator, HashMap cache) {
        final Table table = realm.Z0(model.IgnoredUserEntity.class);
        final long tableNativePtr = table.H;
        final IgnoredUserEntityColumnInfo columnInfo = (IgnoredUserEntityColumnInfo) realm.m1.c(model.IgnoredUserEntity.class);
        model.IgnoredUserEntity object = null;
        while (iterator.hasNext()) {
            object = (model.IgnoredUserEntity) iterator.next();
            // Objects already cached are skipped, so an object repeated in the iterator yields one
            // row.
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.tc(object)) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.v5().e != null &&
                            proxy.v5().e.M.c.equals(realm.M.c)) {
                        // A proxy of this realm is recorded under its existing key and gets no new
                        // row.
                        cache.put(object, proxy.v5().c.getObjectKey());
                        continue;
                    }
                }
                final long objKey = OsObject.createRow(table);
                cache.put(object, objKey);
                final String realmGet$userId = object.getUserId();
                if (realmGet$userId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, objKey, realmGet$userId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, objKey, false);
                }
            }
        }
    }

    /**
     * One persisted property, userId, of type STRING, and no computed properties. It is built
     * once, into expectedObjectSchemaInfo.
     */
    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        final long[] persistedProperties = new long[1];
        final long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("userId", "", Property.a(RealmFieldType.STRING, true), false, false);
        final OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "IgnoredUserEntity", false);
        OsObjectSchemaInfo.a(info.H, persistedProperties, computedProperties);
        return info;
    }

    @Override
    public void p9() {
        // A second call keeps the first state. The values come from the l1 context, so this must
        // run after copyOrUpdate has filled it on the same thread.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.l1.get();
        this.columnInfo = (IgnoredUserEntityColumnInfo) context.c;
        this.proxyState = new ProxyState<>(this);
        this.proxyState.e = context.a;
        this.proxyState.c = context.b;
        this.proxyState.f = context.d;
        this.proxyState.g = context.e;
    }

    @Override
    public ProxyState<?> v5() {
        return proxyState;
    }

    @Override
    public String getUserId() {
        this.proxyState.e.f();
        return this.proxyState.c.getString(this.columnInfo.userIdIndex);
    }

    @Override
    public void setUserId(String value) {
        if (this.proxyState.b) {
            // When proxyState.b is set and proxyState.f is not, the call returns without writing.
            if (!this.proxyState.f) {
                return;
            }
            final Row row = this.proxyState.c;
            // Null is rejected with IllegalArgumentException in both branches, before any write.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            }
            // This branch writes through the table by object key rather than through
            // row.setString.
            row.getTable().I(this.columnInfo.userIdIndex, row.getObjectKey(), value);
        } else {
            this.proxyState.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            }
            this.proxyState.c.setString(this.columnInfo.userIdIndex, value);
        }
    }

    @Override
    public String toString() {
        // Returns before getUserId() so an object that fails uc() has no column read.
        if (!RealmObject.uc(this)) {
            return "Invalid object";
        }
        return "IgnoredUserEntity = proxy[" +
                "{userId:" +
                getUserId() +
                "}" +
                "]";
    }

    @Override
    public int hashCode() {
        // Mixes the M.c path, table name and object key, which are among the fields equals
        // compares, so equal objects hash alike.
        final String realmName = this.proxyState.e.M.c;
        final String tableName = this.proxyState.c.getTable().s();
        final long rowIndex = this.proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // The long key is folded into an int by xoring its halves, e.g. key 0x100000002 gives 1 ^
        // 2 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        final IgnoredUserEntityRealmProxy aIgnoredUserEntity = (IgnoredUserEntityRealmProxy) o;

        final String path = this.proxyState.e.M.c;
        final String otherPath = aIgnoredUserEntity.proxyState.e.M.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // Objects from the same path still differ if their realms' R() results or version IDs
        // differ.
        if (this.proxyState.e.R() != aIgnoredUserEntity.proxyState.e.R()) {
            return false;
        }

        if (!this.proxyState.e.X.getVersionID().equals(aIgnoredUserEntity.proxyState.e.X.getVersionID())) {
            return false;
        }

        final String tableName = this.proxyState.c.getTable().s();
        final String otherTableName = aIgnoredUserEntity.proxyState.c.getTable().s();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        if (this.proxyState.c.getObjectKey() != aIgnoredUserEntity.proxyState.c.getObjectKey()) {
            return false;
        }

        return true;
    }

}
