/*
 * Maps AuditTrailEntity objects onto rows of a Realm table with three nullable columns: a Long
 * ageLocalTs, an indexed String type and a String contentJson. A static block describes the
 * table's schema, and the nested column-info class resolves each column name to a column key. The
 * static insert methods copy field values from plain or managed objects into new rows. Instances
 * act as managed proxies: realm$injectObjectContext must fill proxyState and columnInfo from the
 * current thread's object context before any accessor runs, and each getter or setter then reads
 * or writes the bound row through those column keys.
 */
package io.realm;

import org.gallarel.android.sdk.internal.crypto.store.db.model.AuditTrailEntity;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Iterator;

public final class z2_2 extends AuditTrailEntity implements RealmObjectProxy {
    /**
     * Built once in the static block below and shared by every instance; it describes the
     * AuditTrailEntity table layout.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Set by realm$injectObjectContext; every accessor indexes the row through the keys held here.
     */
    public AuditTrailEntityColumnInfo columnInfo;
    /**
     * Holds the owning realm, the bound row and the construction flags; it stays null until
     * realm$injectObjectContext runs.
     */
    public ProxyState<AuditTrailEntity> proxyState;

    /**
     * Holds one column key per persisted field; the copy constructor and the two copy overrides
     * let a copy carry the same three keys.
     */
    public static final class AuditTrailEntityColumnInfo extends ColumnInfo {
        public long ageLocalTsColKey;
        public long contentJsonColKey;
        public long typeColKey;

        public AuditTrailEntityColumnInfo(OsSchemaInfo osSchemaInfo) {
            // The capacity of 3 matches the three addColumnDetails calls below.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("AuditTrailEntity");
            // addColumnDetails looks the column up by name in the AuditTrailEntity schema and
            // returns its key; the public name and the internal name are the same here.
            this.ageLocalTsColKey = addColumnDetails("ageLocalTs", "ageLocalTs", objectSchemaInfo);
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.contentJsonColKey = addColumnDetails("contentJson", "contentJson", objectSchemaInfo);
        }

        AuditTrailEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // After the base copy, the three keys are copied so the new instance addresses the
            // same columns as src.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new AuditTrailEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo source, ColumnInfo target) {
            // Both casts throw ClassCastException if a ColumnInfo of another type is passed.
            AuditTrailEntityColumnInfo sourceInfo = (AuditTrailEntityColumnInfo) source;
            AuditTrailEntityColumnInfo targetInfo = (AuditTrailEntityColumnInfo) target;
            targetInfo.ageLocalTsColKey = sourceInfo.ageLocalTsColKey;
            targetInfo.typeColKey = sourceInfo.typeColKey;
            targetInfo.contentJsonColKey = sourceInfo.contentJsonColKey;
        }
    }

    static {
        // Names the class AuditTrailEntity, not embedded, with room for three persisted properties
        // and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "AuditTrailEntity", false, 3, 0);
        builder.addPersistedProperty("", "ageLocalTs", RealmFieldType.INTEGER, false, false, false);
        // The flags mark type as indexed. No property is a primary key and none is required, so
        // each column may hold null.
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "contentJson", RealmFieldType.STRING, false, false, false);
        OsObjectSchemaInfo osObjectSchemaInfo = builder.build();
        schemaInfo = osObjectSchemaInfo;
    }

    public z2_2() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns the key of the row that holds the object. When a new row is made, hashMap gets an
     * entry from the object to that row's key.
     */
    public static long insert(Realm realm, AuditTrailEntity auditTrailEntity, HashMap hashMap) {
        // Object already belongs to a realm at the same path: reuse its row
        if ((auditTrailEntity instanceof RealmObjectProxy) && !RealmObject.isFrozen(auditTrailEntity)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) auditTrailEntity;
            // Only a live proxy whose realm has the same file path is reused. Frozen objects and
            // objects from another realm always get a fresh row, and this reuse branch leaves
            // hashMap unchanged.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(AuditTrailEntity.class);
        long tableNativePtr = table.getNativePtr();
        AuditTrailEntityColumnInfo auditTrailEntityColumnInfo = (AuditTrailEntityColumnInfo) realm.getSchema().getColumnInfo(AuditTrailEntity.class);
        // The row is created and recorded in hashMap before any column is written; each field is
        // then set, with null written explicitly rather than skipped.
        long createRow = OsObject.createRow(table);
        hashMap.put(auditTrailEntity, Long.valueOf(createRow));
        Long ageLocalTs = auditTrailEntity.getAgeLocalTs();
        if (ageLocalTs != null) {
            // The trailing false is the default-value flag, so these writes are treated as
            // ordinary values.
            Table.nativeSetLong(tableNativePtr, auditTrailEntityColumnInfo.ageLocalTsColKey, createRow, ageLocalTs.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, auditTrailEntityColumnInfo.ageLocalTsColKey, createRow, false);
        }
        String type = auditTrailEntity.getType();
        if (type != null) {
            Table.nativeSetString(tableNativePtr, auditTrailEntityColumnInfo.typeColKey, createRow, type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, auditTrailEntityColumnInfo.typeColKey, createRow, false);
        }
        String contentJson = auditTrailEntity.getContentJson();
        if (contentJson != null) {
            Table.nativeSetString(tableNativePtr, auditTrailEntityColumnInfo.contentJsonColKey, createRow, contentJson, false);
        } else {
            Table.nativeSetNull(tableNativePtr, auditTrailEntityColumnInfo.contentJsonColKey, createRow, false);
        }
        return createRow;
    }

    public static void insertCollection(Realm realm, Iterator iterator, HashMap hashMap) {
        // The table pointer and column keys are fetched once and reused for every object in the
        // iterator.
        Table table = realm.getTable(AuditTrailEntity.class);
        long tableNativePtr = table.getNativePtr();
        AuditTrailEntityColumnInfo auditTrailEntityColumnInfo = (AuditTrailEntityColumnInfo) realm.getSchema().getColumnInfo(AuditTrailEntity.class);
        while (iterator.hasNext()) {
            AuditTrailEntity auditTrailEntity = (AuditTrailEntity) iterator.next();
            // Objects already present in hashMap are skipped. An object that appears twice is
            // therefore inserted once, and a caller may prefill the map to exclude objects.
            if (!hashMap.containsKey(auditTrailEntity)) {
                // Object already belongs to a realm at the same path: reuse its row
                if ((auditTrailEntity instanceof RealmObjectProxy) && !RealmObject.isFrozen(auditTrailEntity)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) auditTrailEntity;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Unlike insert, the reused key is recorded in hashMap, so later
                        // duplicates in the iterator are skipped too.
                        hashMap.put(auditTrailEntity, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey()));
                        continue;
                    }
                }
                long createRow = OsObject.createRow(table);
                hashMap.put(auditTrailEntity, Long.valueOf(createRow));
                Long ageLocalTs = auditTrailEntity.getAgeLocalTs();
                if (ageLocalTs != null) {
                    Table.nativeSetLong(tableNativePtr, auditTrailEntityColumnInfo.ageLocalTsColKey, createRow, ageLocalTs.longValue(), false);
                } else {
                    Table.nativeSetNull(tableNativePtr, auditTrailEntityColumnInfo.ageLocalTsColKey, createRow, false);
                }
                String type = auditTrailEntity.getType();
                if (type != null) {
                    Table.nativeSetString(tableNativePtr, auditTrailEntityColumnInfo.typeColKey, createRow, type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, auditTrailEntityColumnInfo.typeColKey, createRow, false);
                }
                String contentJson = auditTrailEntity.getContentJson();
                if (contentJson != null) {
                    Table.nativeSetString(tableNativePtr, auditTrailEntityColumnInfo.contentJsonColKey, createRow, contentJson, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, auditTrailEntityColumnInfo.contentJsonColKey, createRow, false);
                }
            }
        }
    }

    @Override
    public final String getContentJson() {
        // proxyState.getRealm$realm().checkIfValid() is called before every row read and write in this class. Keep it ahead
        // of the row access.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.contentJsonColKey);
    }

    @Override
    public final Long getAgeLocalTs() {
        this.proxyState.getRealm$realm().checkIfValid();
        // The null check comes first so that a null column is returned as null and never read as a
        // long.
        return !this.proxyState.getRow$realm().isNull(this.columnInfo.ageLocalTsColKey) ? Long.valueOf(this.proxyState.getRow$realm().getLong(this.columnInfo.ageLocalTsColKey)) : null;
    }

    /**
     * Two proxies are equal only when path, frozen state, version ID, table name and object key all match.
     * Null paths or table names count as equal only to each other.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean isEqual = true;
        if (this == obj) {
            return true;
        }
        // The exact class is compared, so an instance of any other class, subclasses included, is
        // never equal.
        if (obj == null || z2_2.class != obj.getClass()) {
            return false;
        }
        z2_2 other = (z2_2) obj;
        BaseRealm baseRealm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        String path = baseRealm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null) {
            if (!path.equals(otherPath)) {
                return false;
            }
        } else if (otherPath != null) {
            return false;
        }
        if (baseRealm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Two proxies for the same row read from different snapshot versions of one realm compare
        // unequal.
        if (!baseRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) {
                return false;
            }
        } else if (otherTableName != null) {
            return false;
        }
        // Objects are matched by row key only after the path, frozen state, version and table name
        // all agree.
        if (this.proxyState.getRow$realm().getObjectKey() != other.proxyState.getRow$realm().getObjectKey()) {
            isEqual = false;
        }
        return isEqual;
    }

    @Override
    public final void setAgeLocalTs(Long ageLocalTs) {
        // When proxyState.isUnderConstruction() is set, the write goes through the row's table by object key, and only
        // if proxyState.getAcceptDefaultValue$realm() is also set. Otherwise the value is dropped and the method returns
        // without touching the row.
        ProxyState proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (ageLocalTs == null) {
                    row.getTable().setNull(this.columnInfo.ageLocalTsColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setLong(this.columnInfo.ageLocalTsColKey, row.getObjectKey(), ageLocalTs, true);
                }
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (ageLocalTs == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.ageLocalTsColKey);
        } else {
            this.proxyState.getRow$realm().setLong(this.columnInfo.ageLocalTsColKey, ageLocalTs.longValue());
        }
    }

    @Override
    public final int hashCode() {
        ProxyState proxyState = this.proxyState;
        String path = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        // Hashes path, table name and the folded 64-bit object key, and leaves out frozen state
        // and version, so equal proxies always hash alike. With null path, null table name and key
        // 5: (527*31)*31+5 = 506452. Key 2^32+1 folds to 0, because both 32-bit halves are 1.
        return (((((path != null ? path.hashCode() : 0) + 527) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    @Override
    public final void realm$injectObjectContext() {
        // The null check makes the injection run at most once; a second call keeps the existing
        // state.
        if (this.proxyState == null) {
            // The context is read from the thread-local BaseRealm.objectContext, so this must run
            // on the thread that prepared it.
            BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (AuditTrailEntityColumnInfo) realmObjectContext.getColumnInfo();
            ProxyState proxyState = new ProxyState(this);
            this.proxyState = proxyState;
            proxyState.setRealm$realm(realmObjectContext.getRealm());
            proxyState.setRow$realm(realmObjectContext.getRow());
            // Copies the default-value flag the setters check while the proxy is under
            // construction.
            proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
            proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
        }
    }

    @Override
    public final String toString() {
        // An object failing RealmObject.isValid yields "Invalid object" and none of the getters are called.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: AuditTrailEntity = proxy[{ageLocalTs:5},{type:null},{contentJson:null}].
        StringBuilder builder = new StringBuilder("AuditTrailEntity = proxy[").append("{ageLocalTs:");
        Long ageLocalTs = getAgeLocalTs();
        // value starts as "null" and serves as the fallback for each field; it is overwritten only
        // by contentJson, the last field read.
        String value = "null";
        builder.append(ageLocalTs != null ? ageLocalTs : value).append("}").append(",").append("{type:");
        String type = getType();
        if (type == null) {
            type = value;
        }
        builder.append(type).append("}").append(",").append("{contentJson:");
        String contentJson = getContentJson();
        if (contentJson != null) {
            value = contentJson;
        }
        return builder.append(value).append("}").append("]").toString();
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public final String getType() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Same checkIfValid-first rule as the other getters.
        return this.proxyState.getRow$realm().getString(this.columnInfo.typeColKey);
    }

    @Override
    public final void setContentJson(String contentJson) {
        ProxyState proxyState = this.proxyState;
        // The construction-time rule is the same as in setAgeLocalTs: the value is written through
        // the table by object key only when default values are accepted, and the method always
        // returns early.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (contentJson == null) {
                    row.getTable().setNull(this.columnInfo.contentJsonColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.columnInfo.contentJsonColKey, row.getObjectKey(), contentJson, true);
                }
            }
            return;
        }
        // After construction, the realm is checked and the value goes straight to the bound row,
        // with null stored as a null column.
        proxyState.getRealm$realm().checkIfValid();
        if (contentJson == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.contentJsonColKey);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.contentJsonColKey, contentJson);
        }
    }

    @Override
    public final void setType(String type) {
        ProxyState proxyState = this.proxyState;
        // Same construction-time branch as the other two setters, applied to the indexed type
        // column.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                Row row = proxyState.getRow$realm();
                if (type == null) {
                    row.getTable().setNull(this.columnInfo.typeColKey, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.columnInfo.typeColKey, row.getObjectKey(), type, true);
                }
            }
            return;
        }
        // Checked before the row write, as in the other setters.
        proxyState.getRealm$realm().checkIfValid();
        if (type == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.typeColKey);
        } else {
            this.proxyState.getRow$realm().setString(this.columnInfo.typeColKey, type);
        }
    }
}
