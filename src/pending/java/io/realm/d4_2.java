package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import model.TrustLevelEntity;
import proxy.ColumnInfo;
import proxy.RealmObjectProxy;
import proxy.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class d4_2 extends TrustLevelEntity implements RealmObjectProxy {
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    public d4_2.a_2 columnInfo;
    public ProxyState<TrustLevelEntity> proxyState;

    static {
        // The order of the keys follows the declared properties. There are no link keys because
        // both fields are plain booleans.
        long[] persistedPropertyKeys = new long[2];
        long[] persistedLinkKeys = new long[0];

        persistedPropertyKeys[0] = Property.nativeCreatePersistedProperty("crossSignedVerified", "", Property.a(RealmFieldType.BOOLEAN, false), false, false);
        persistedPropertyKeys[1] = Property.nativeCreatePersistedProperty("locallyVerified", "", Property.a(RealmFieldType.BOOLEAN, false), false, false);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "TrustLevelEntity", false);

        OsObjectSchemaInfo.a(schemaInfo.H, persistedPropertyKeys, persistedLinkKeys);
        expectedObjectSchemaInfo = schemaInfo;
    }
    public d4_2(){
        this.proxyState.c();
    }
    public static TrustLevelEntity copyOrUpdate(Realm realm, d4_2.a_2 columnInfo, TrustLevelEntity object, HashMap cache, Set flags) {
        // A proxy whose realm has a different L from the target realm is rejected with an
        // IllegalArgumentException instead of being copied.
        if(object instanceof RealmObjectProxy && (!RealmObject.tc(((RealmObjectProxy)object))) && ((RealmObjectProxy)object).v5().e != null && (((RealmObjectProxy)object).v5().e.L != realm.L)) throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        // A proxy that already belongs to a realm with the same M.c as the target is returned
        // unchanged, so no second row is written.
        if(object instanceof RealmObjectProxy && (!RealmObject.tc(((RealmObjectProxy)object))) && ((RealmObjectProxy)object).v5().e != null && (((RealmObjectProxy)object).v5().e.M.c.equals(realm.M.c))) return object;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.l1.get();
        // The cache is keyed by the source object, so copying the same source twice in one
        // operation yields the same managed proxy.
        TrustLevelEntity cachedObject = (TrustLevelEntity)cache.get(object);
        if(cachedObject != null) return cachedObject;
        cachedObject = (TrustLevelEntity)cache.get(object);
        if(cachedObject != null) return cachedObject;
        else {
            io.realm.internal.Table table = realm.Z0(TrustLevelEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.c(columnInfo.crossSignedVerifiedColIndex, object.getCrossSignedVerified());
            builder.c(columnInfo.locallyVerifiedColIndex, object.getLocallyVerified());
            io.realm.internal.UncheckedRow row=builder.R();
            // The new proxy picks up its realm, row and column info from the thread's object context
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.l1.get();
            // The context has to be filled before the proxy is constructed, because the new proxy
            // takes its realm, row and column info from it.
            context.b(realm,row ,realm.m1.c(TrustLevelEntity.class),false, Collections.<String>emptyList());
            cachedObject = new d4_2();
            // This runs only after construction, so the values set just above are still in place
            // while the proxy reads them.
            context.a();
            cache.put(object, cachedObject);
            return cachedObject;
        }
    }
    public static TrustLevelEntity copy(TrustLevelEntity object, int depth, HashMap cache) {
        // A null source yields null rather than an empty copy.
        if(depth <= Integer.MAX_VALUE && object != null) {
            RealmObjectProxy.CacheData cachedData=(RealmObjectProxy.CacheData)cache.get(object);
            TrustLevelEntity unmanagedObject;
            if(cachedData == null) {
                unmanagedObject = new TrustLevelEntity();
                cache.put(object, new RealmObjectProxy.CacheData<>(depth, unmanagedObject));
            } else {
                // A copy cached at an equal or smaller depth is reused as is. For example, a copy
                // cached at depth 2 is returned for a request at depth 3, but a request at depth 1
                // refills it and records depth 1.
                if(depth >= cachedData.a) return (TrustLevelEntity)cachedData.b;
                unmanagedObject=(TrustLevelEntity)cachedData.b;
                cachedData.a = depth;
            }
            Realm realm=(Realm)((RealmObjectProxy)object).v5().e;
            unmanagedObject.setCrossSignedVerified(object.getCrossSignedVerified());
            unmanagedObject.setLocallyVerified(object.getLocallyVerified());
            return unmanagedObject;
        } else return null;
    }
    public static long insert(Realm realm, TrustLevelEntity object, HashMap cache) {
        // An object already managed by a realm with the same M.c keeps its existing row, and that
        // row's key is returned without writing anything.
        if(object instanceof RealmObjectProxy && (!RealmObject.tc(((RealmObjectProxy)object))) && ((RealmObjectProxy)object).v5().e != null && (((RealmObjectProxy)object).v5().e.M.c.equals(realm.M.c))) return ((RealmObjectProxy)object).v5().c.getObjectKey();
        io.realm.internal.Table table = realm.Z0(TrustLevelEntity.class);
        long nativePtr = table.H;
        d4_2.a_2 columnInfo = (d4_2.a_2)realm.m1.c(TrustLevelEntity.class);
        long key = OsObject.createRow(table);
        cache.put(object, key);
        Boolean crossSignedVerified = object.getCrossSignedVerified();
        // A null field is skipped here, so the column keeps whatever the new row holds by default.
        if(crossSignedVerified != null) Table.nativeSetBoolean(nativePtr, columnInfo.crossSignedVerifiedColIndex, key, crossSignedVerified, false);
        Boolean locallyVerified = object.getLocallyVerified();
        if(locallyVerified != null) Table.nativeSetBoolean(nativePtr, columnInfo.locallyVerifiedColIndex, key, locallyVerified, false);
        return key;
    }
    public static long insertOrUpdate(Realm realm, TrustLevelEntity object, HashMap cache) {
        if(object instanceof RealmObjectProxy && (!RealmObject.tc(((RealmObjectProxy)object))) && ((RealmObjectProxy)object).v5().e != null && (((RealmObjectProxy)object).v5().e.M.c.equals(realm.M.c))) return ((RealmObjectProxy)object).v5().c.getObjectKey();
        io.realm.internal.Table table = realm.Z0(TrustLevelEntity.class);
        long nativePtr = table.H;
        d4_2.a_2 columnInfo = (d4_2.a_2)realm.m1.c(TrustLevelEntity.class);
        long key = OsObject.createRow(table);
        cache.put(object, key);
        Boolean crossSignedVerified = object.getCrossSignedVerified();
        // Unlike insert, a null field is written as an explicit null.
        if(crossSignedVerified != null) Table.nativeSetBoolean(nativePtr, columnInfo.crossSignedVerifiedColIndex, key, crossSignedVerified, false);
        else Table.nativeSetNull(nativePtr, columnInfo.crossSignedVerifiedColIndex, key, false);
        Boolean locallyVerified = object.getLocallyVerified();
        if(locallyVerified != null) Table.nativeSetBoolean(nativePtr, columnInfo.locallyVerifiedColIndex, key, locallyVerified, false);
        else Table.nativeSetNull(nativePtr, columnInfo.locallyVerifiedColIndex, key, false);
        return key;
    }
    @Override
    public Boolean getCrossSignedVerified() {
        this.proxyState.e.f();
        // A null column comes back as null, never as false.
        if(this.proxyState.c.isNull(this.columnInfo.crossSignedVerifiedColIndex)) return null;
        return this.proxyState.c.getBoolean(this.columnInfo.crossSignedVerifiedColIndex);
    }
    @Override
    public Boolean getLocallyVerified() {
        this.proxyState.e.f();
        if(this.proxyState.c.isNull(this.columnInfo.locallyVerifiedColIndex)) return null;
        return this.proxyState.c.getBoolean(this.columnInfo.locallyVerifiedColIndex);
    }
    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        // Only the exact proxy class matches, so a subclass instance is never equal.
        if(other != null && d4_2.class == other.getClass()) {
            d4_2 otherProxy = (d4_2) other;
            String thisValue = this.proxyState.e.M.c;
            BaseRealm otherRealm = otherProxy.proxyState.e;
            String otherValue = otherRealm.M.c;
            // Two proxies are equal only when realm path, R(), version ID, table name and object
            // key all match.
            if(thisValue != null ? !thisValue.equals(otherValue) : otherValue != null) return false;
            if(this.proxyState.e.R() != otherProxy.proxyState.e.R()) return false;
            if(!(this.proxyState.e.X.getVersionID().equals(otherProxy.proxyState.e.X.getVersionID()))) return false;
            thisValue = this.proxyState.c.getTable().s();
            otherValue = otherProxy.proxyState.c.getTable().s();
            if(thisValue != null ? !thisValue.equals(otherValue) : otherValue != null) return false;
            return this.proxyState.c.getObjectKey() == otherProxy.proxyState.c.getObjectKey();
        } else return false;
    }
    @Override
    public int hashCode() {
        // The version is left out of the hash, which still stays consistent with equals because
        // equal proxies share path, table and key.
        String realmPath = this.proxyState.e.M.c;
        String tableName = this.proxyState.c.getTable().s();
        long objectKey = this.proxyState.c.getObjectKey();
        // 527 is 17 * 31, the usual seed for a 31-based hash. The long key is folded into an int
        // by XOR-ing its high and low 32 bits.
        return ((((527 + (realmPath != null ? realmPath.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + (int)(objectKey ^ (objectKey >>> 32));
    }
    @Override
    public void p9() {
        // After the first call the state is kept, so repeated calls do not replace the row or
        // realm.
        if(this.proxyState != null) return;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.l1.get();
        this.columnInfo = (d4_2.a_2)context.c;
        ProxyState<TrustLevelEntity> state = new ProxyState<>(this);
        this.proxyState = state;
        this.proxyState.e = context.a;
        this.proxyState.c = context.b;
        this.proxyState.f = context.d;
        this.proxyState.g = context.e;
    }
    @Override
    public String toString() {
        // An invalid object is reported with a fixed string and its fields are never read.
        if(!RealmObject.uc(this)) return "Invalid object";
        else {
            StringBuilder builder = new StringBuilder("TrustLevelEntity = proxy[").append("{crossSignedVerified:");
            builder.append(getCrossSignedVerified() != null ? getCrossSignedVerified() : "null");
            builder.append("}");
            builder.append(",");
            builder.append("{locallyVerified:");
            builder.append(getLocallyVerified() != null ? getLocallyVerified() : "null");
            builder.append("}");
            builder.append("]");
            return builder.toString();
        }
    }
    @Override
    public ProxyState<?> v5() {
        return this.proxyState;
    }
    @Override
    public void setCrossSignedVerified(Boolean value) {
        if(this.proxyState.b) {
            // While the object is still being built, write to the table directly
            if(!this.proxyState.f) return;
            Row row = this.proxyState.c;
            if(value == null) {
                row.getTable().H(this.columnInfo.crossSignedVerifiedColIndex, row.getObjectKey());
                return;
            }
            row.getTable().D(this.columnInfo.crossSignedVerifiedColIndex, row.getObjectKey(), value);
        } else {
            this.proxyState.e.f();
            if(value == null) {
                this.proxyState.c.setNull(this.columnInfo.crossSignedVerifiedColIndex);
                return;
            }
            this.proxyState.c.setBoolean(this.columnInfo.crossSignedVerifiedColIndex, value);
        }
    }
    @Override
    public void setLocallyVerified(Boolean value) {
        if(this.proxyState.b) {
            // While the object is still being built, write to the table directly
            if(!this.proxyState.f) return;
            Row row = this.proxyState.c;
            if(value == null) {
                row.getTable().H(this.columnInfo.locallyVerifiedColIndex, row.getObjectKey());
                return;
            }
            row.getTable().D(this.columnInfo.locallyVerifiedColIndex, row.getObjectKey(), value);
        } else {
            this.proxyState.e.f();
            if(value == null) {
                this.proxyState.c.setNull(this.columnInfo.locallyVerifiedColIndex);
                return;
            }
            this.proxyState.c.setBoolean(this.columnInfo.locallyVerifiedColIndex, value);
        }
    }
    public static final class a_2 extends ColumnInfo {
        public long crossSignedVerifiedColIndex;
        public long locallyVerifiedColIndex;
        public a_2(OsSchemaInfo schemaInfo) {
            // The 2 must match the two column indices that are resolved below.
            super(2, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("TrustLevelEntity");
            crossSignedVerifiedColIndex = b("crossSignedVerified", "crossSignedVerified", objectSchemaInfo);
            locallyVerifiedColIndex = b("locallyVerified", "locallyVerified", objectSchemaInfo);
        }
        @Override
        public final void c(ColumnInfo source, ColumnInfo destination) {
            ((d4_2.a_2)destination).crossSignedVerifiedColIndex = ((d4_2.a_2)source).crossSignedVerifiedColIndex;
            ((d4_2.a_2)destination).locallyVerifiedColIndex = ((d4_2.a_2)source).locallyVerifiedColIndex;
        }
    }
}
