package io.realm;

import internal.ColumnInfo;
import internal.RealmObjectProxy;
import internal.Row;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import model.AuditTrailEntity;
import text.StringBuilderUtils;
import app.roomstate.MatrixUtils;

import java.util.HashMap;
import java.util.Iterator;

public final class z2_2 extends AuditTrailEntity implements RealmObjectProxy {
    public static final OsObjectSchemaInfo schemaInfo;
    public AuditTrailEntityColumnInfo columnInfo;
    public ProxyState<AuditTrailEntity> proxyState;

    public static final class AuditTrailEntityColumnInfo extends ColumnInfo {
        public long ageLocalTsIndex;
        public long contentJsonIndex;
        public long typeIndex;

        public AuditTrailEntityColumnInfo(OsSchemaInfo osSchemaInfo) {
            // The 3 is the number of columns looked up below. Adding a field needs a new index
            // here, a change to the count and a new line in c.
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.a("AuditTrailEntity");
            this.ageLocalTsIndex = b("ageLocalTs", "ageLocalTs", objectSchemaInfo);
            this.typeIndex = b("type", "type", objectSchemaInfo);
            this.contentJsonIndex = b("contentJson", "contentJson", objectSchemaInfo);
        }

        @Override
        public final void c(ColumnInfo source, ColumnInfo target) {
            AuditTrailEntityColumnInfo sourceInfo = (AuditTrailEntityColumnInfo) source;
            AuditTrailEntityColumnInfo targetInfo = (AuditTrailEntityColumnInfo) target;
            targetInfo.ageLocalTsIndex = sourceInfo.ageLocalTsIndex;
            targetInfo.typeIndex = sourceInfo.typeIndex;
            targetInfo.contentJsonIndex = sourceInfo.contentJsonIndex;
        }
    }

    static {
        // The properties array must hold exactly the three persisted fields. Its order,
        // ageLocalTs, type, contentJson, matches the column lookups in AuditTrailEntityColumnInfo.
        long[] computedProperties = new long[0];
        long[] properties = new long[3];
        properties[0] = Property.nativeCreatePersistedProperty("ageLocalTs", "", Property.a(RealmFieldType.INTEGER, false), false, false);
        properties[1] = Property.nativeCreatePersistedProperty("type", "", Property.a(RealmFieldType.STRING, false), false, true);
        properties[2] = Property.nativeCreatePersistedProperty("contentJson", "", Property.a(RealmFieldType.STRING, false), false, false);
        OsObjectSchemaInfo osObjectSchemaInfo = new OsObjectSchemaInfo("", "AuditTrailEntity", false);
        OsObjectSchemaInfo.a(osObjectSchemaInfo.H, properties, computedProperties);
        schemaInfo = osObjectSchemaInfo;
    }

    public z2_2() {
        this.proxyState.c();
    }

    public static long insert(Realm realm, AuditTrailEntity auditTrailEntity, HashMap hashMap) {
        // Object already belongs to a realm at the same path: reuse its row
        if ((auditTrailEntity instanceof RealmObjectProxy) && !RealmObject.tc(auditTrailEntity)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) auditTrailEntity;
            // The realm paths must match exactly. An object from a realm at another path falls
            // through and gets a new row with its values copied.
            if (realmObjectProxy.v5().e != null && realmObjectProxy.v5().e.M.c.equals(realm.M.c)) {
                return realmObjectProxy.v5().c.getObjectKey();
            }
        }
        Table table = realm.Z0(AuditTrailEntity.class);
        long tableNativePtr = table.H;
        AuditTrailEntityColumnInfo auditTrailEntityColumnInfo = (AuditTrailEntityColumnInfo) realm.m1.c(AuditTrailEntity.class);
        long createRow = OsObject.createRow(table);
        // The object is mapped to its new row key before its fields are written. Callers reading
        // the map get the key as soon as the row exists.
        hashMap.put(auditTrailEntity, Long.valueOf(createRow));
        Long ageLocalTs = auditTrailEntity.getAgeLocalTs();
        if (ageLocalTs != null) {
            Table.nativeSetLong(tableNativePtr, auditTrailEntityColumnInfo.ageLocalTsIndex, createRow, ageLocalTs.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, auditTrailEntityColumnInfo.ageLocalTsIndex, createRow, false);
        }
        String type = auditTrailEntity.getType();
        if (type != null) {
            Table.nativeSetString(tableNativePtr, auditTrailEntityColumnInfo.typeIndex, createRow, type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, auditTrailEntityColumnInfo.typeIndex, createRow, false);
        }
        String contentJson = auditTrailEntity.getContentJson();
        if (contentJson != null) {
            Table.nativeSetString(tableNativePtr, auditTrailEntityColumnInfo.contentJsonIndex, createRow, contentJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, auditTrailEntityColumnInfo.contentJsonIndex, createRow, false);
        }
        return createRow;
    }

    public static void insertCollection(Realm realm, Iterator iterator, HashMap hashMap) {
        // The table, its native pointer and the column info are looked up once, outside the loop,
        // and used for every element.
        Table table = realm.Z0(AuditTrailEntity.class);
        long tableNativePtr = table.H;
        AuditTrailEntityColumnInfo auditTrailEntityColumnInfo = (AuditTrailEntityColumnInfo) realm.m1.c(AuditTrailEntity.class);
        while (iterator.hasNext()) {
            AuditTrailEntity auditTrailEntity = (AuditTrailEntity) iterator.next();
            // Objects already in the map are skipped, so an object that appears twice in the
            // iterator gets only one row.
            if (!hashMap.containsKey(auditTrailEntity)) {
                // Object already belongs to a realm at the same path: reuse its row
                if ((auditTrailEntity instanceof RealmObjectProxy) && !RealmObject.tc(auditTrailEntity)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) auditTrailEntity;
                    if (realmObjectProxy.v5().e != null && realmObjectProxy.v5().e.M.c.equals(realm.M.c)) {
                        // A reused object is still put in the map with its existing key, so the
                        // map covers every object the iterator returned.
                        hashMap.put(auditTrailEntity, Long.valueOf(realmObjectProxy.v5().c.getObjectKey()));
                        continue;
                    }
                }
                long createRow = OsObject.createRow(table);
                hashMap.put(auditTrailEntity, Long.valueOf(createRow));
                Long ageLocalTs = auditTrailEntity.getAgeLocalTs();
                if (ageLocalTs != null) {
                    Table.nativeSetLong(tableNativePtr, auditTrailEntityColumnInfo.ageLocalTsIndex, createRow, ageLocalTs.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, auditTrailEntityColumnInfo.ageLocalTsIndex, createRow, false);
                }
                String type = auditTrailEntity.getType();
                if (type != null) {
                    Table.nativeSetString(tableNativePtr, auditTrailEntityColumnInfo.typeIndex, createRow, type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, auditTrailEntityColumnInfo.typeIndex, createRow, false);
                }
                String contentJson = auditTrailEntity.getContentJson();
                if (contentJson != null) {
                    Table.nativeSetString(tableNativePtr, auditTrailEntityColumnInfo.contentJsonIndex, createRow, contentJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, auditTrailEntityColumnInfo.contentJsonIndex, createRow, false);
                }
            }
        }
    }

    @Override
    public final String getContentJson() {
        // proxyState.e.f() is called before every row read and write in this class. Keep it ahead
        // of the row access.
        this.proxyState.e.f();
        return this.proxyState.c.getString(this.columnInfo.contentJsonIndex);
    }

    @Override
    public final Long getAgeLocalTs() {
        this.proxyState.e.f();
        // isNull is checked first so that a stored null comes back as a null Long.
        return !this.proxyState.c.isNull(this.columnInfo.ageLocalTsIndex) ? Long.valueOf(this.proxyState.c.getLong(this.columnInfo.ageLocalTsIndex)) : null;
    }

    /**
     * Two proxies are equal only when path, R(), version ID, table name and object key all match.
     * Null paths or table names count as equal only to each other.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean isEqual = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || z2_2.class != obj.getClass()) {
            return false;
        }
        z2_2 other = (z2_2) obj;
        BaseRealm baseRealm = this.proxyState.e;
        BaseRealm otherRealm = other.proxyState.e;
        String path = baseRealm.M.c;
        String otherPath = otherRealm.M.c;
        if (path != null) {
            if (!path.equals(otherPath)) {
                return false;
            }
        } else if (otherPath != null) {
            return false;
        }
        if (baseRealm.R() != otherRealm.R()) {
            return false;
        }
        if (!baseRealm.X.getVersionID().equals(otherRealm.X.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.c.getTable().s();
        String otherTableName = other.proxyState.c.getTable().s();
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) {
                return false;
            }
        } else if (otherTableName != null) {
            return false;
        }
        if (this.proxyState.c.getObjectKey() != other.proxyState.c.getObjectKey()) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public final void setAgeLocalTs(Long ageLocalTs) {
        // When proxyState.b is set, the write goes through the row's table by object key, and only
        // if proxyState.f is also set. Otherwise the value is dropped and the method returns
        // without touching the row.
        ProxyState proxyState = this.proxyState;
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                if (ageLocalTs == null) {
                    row.getTable().H(this.columnInfo.ageLocalTsIndex, row.getObjectKey());
                } else {
                    row.getTable().G(this.columnInfo.ageLocalTsIndex, row.getObjectKey(), ageLocalTs);
                }
            }
            return;
        }
        proxyState.e.f();
        if (ageLocalTs == null) {
            this.proxyState.c.setNull(this.columnInfo.ageLocalTsIndex);
        } else {
            this.proxyState.c.setLong(this.columnInfo.ageLocalTsIndex, ageLocalTs.longValue());
        }
    }

    @Override
    public final int hashCode() {
        ProxyState proxyState = this.proxyState;
        String path = proxyState.e.M.c;
        String tableName = proxyState.c.getTable().s();
        long objectKey = this.proxyState.c.getObjectKey();
        // Worked example: with null path and table name and object key 5, the result is (527 * 31
        // + 0) * 31 + 5 = 506452. The key is folded to 32 bits by XOR-ing its high half into its
        // low half, so key 1L << 32 contributes 1. Only path, table name and key are used, all of
        // which equals also compares, so equal objects hash alike.
        return (((((path != null ? path.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override
    public final void p9() {
        // Runs only while proxyState is null. Later calls keep the first state and column info
        // taken from the context.
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.l1.get();
            this.columnInfo = (AuditTrailEntityColumnInfo) realmObjectContext.c;
            ProxyState proxyState = new ProxyState(this);
            this.proxyState = proxyState;
            proxyState.e = realmObjectContext.a;
            proxyState.c = realmObjectContext.b;
            proxyState.f = realmObjectContext.d;
            proxyState.g = realmObjectContext.e;
        }
    }

    @Override
    public final String toString() {
        // An object failing uc yields "Invalid object" and none of the getters are called.
        if (!RealmObject.uc(this)) {
            return "Invalid object";
        }
        // The shared value variable starts as "null". It stands in for a null type before it is
        // overwritten with contentJson, so the type fallback is not affected.
        StringBuilder builder = android.support.v4.media.a_2.j("AuditTrailEntity = proxy[", "{ageLocalTs:");
        Long ageLocalTs = getAgeLocalTs();
        String value = "null";
        MatrixUtils.appendObjects(builder, ageLocalTs != null ? ageLocalTs : value, "}", ",", "{type:");
        String type = getType();
        if (type == null) {
            type = value;
        }
        StringBuilderUtils.appendNamedValue(builder, type, "}", ",", "{contentJson:");
        String contentJson = getContentJson();
        if (contentJson != null) {
            value = contentJson;
        }
        return MatrixUtils.appendStrings(builder, value, "}", "]");
    }

    @Override
    public final ProxyState<?> v5() {
        return this.proxyState;
    }

    @Override
    public final String getType() {
        this.proxyState.e.f();
        return this.proxyState.c.getString(this.columnInfo.typeIndex);
    }

    @Override
    public final void setContentJson(String contentJson) {
        ProxyState proxyState = this.proxyState;
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                if (contentJson == null) {
                    row.getTable().H(this.columnInfo.contentJsonIndex, row.getObjectKey());
                } else {
                    row.getTable().I(this.columnInfo.contentJsonIndex, row.getObjectKey(), contentJson);
                }
            }
            return;
        }
        proxyState.e.f();
        if (contentJson == null) {
            this.proxyState.c.setNull(this.columnInfo.contentJsonIndex);
        } else {
            this.proxyState.c.setString(this.columnInfo.contentJsonIndex, contentJson);
        }
    }

    @Override
    public final void setType(String type) {
        ProxyState proxyState = this.proxyState;
        if (proxyState.b) {
            if (proxyState.f) {
                Row row = proxyState.c;
                if (type == null) {
                    row.getTable().H(this.columnInfo.typeIndex, row.getObjectKey());
                } else {
                    row.getTable().I(this.columnInfo.typeIndex, row.getObjectKey(), type);
                }
            }
            return;
        }
        proxyState.e.f();
        if (type == null) {
            this.proxyState.c.setNull(this.columnInfo.typeIndex);
        } else {
            this.proxyState.c.setString(this.columnInfo.typeIndex, type);
        }
    }
}
