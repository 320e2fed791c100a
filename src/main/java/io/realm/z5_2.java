/*
 * Proxy for PushConditionEntity that backs its four string fields (kind, key, pattern, iz) with a
 * Realm table row instead of Java fields. The static schema in g and the column keys in the nested
 * a_2 describe that table. vc copies an object in through an OsObjectBuilder and binds a new proxy
 * to the row. xc, yc and zc write rows directly through native setters, and wc copies a managed
 * object back out into a plain PushConditionEntity. Every proxy getter and setter depends on
 * proxyState and columnInfo, which realm$injectObjectContext fills from the thread-local object
 * context; that context must be set before a proxy is constructed.
 */
package io.realm;

import org.gallarel.android.sdk.internal.database.model.PushConditionEntity;

import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;


public final class z5_2 extends PushConditionEntity implements RealmObjectProxy {
    /**
     * Schema for the PushConditionEntity table, built once when the class loads.
     */
    public static final OsObjectSchemaInfo g;
    /**
     * Column keys used by every getter and setter; assigned from the thread-local context in
     * realm$injectObjectContext.
     */
    public z5_2.a_2 columnInfo;
    /**
     * Realm, row and construction flags for this proxy; null until realm$injectObjectContext runs.
     */
    public ProxyState<PushConditionEntity> proxyState;

    static {
        // The builder reserves room for four persisted properties and no computed ones, which
        // matches the four addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PushConditionEntity", false, 4, 0);
        RealmFieldType type = RealmFieldType.STRING;
        // The last argument marks kind as required, which is why setKind rejects null; key,
        // pattern and iz are optional.
        builder.addPersistedProperty("", "kind", type, false, false, true);
        builder.addPersistedProperty("", "key", type, false, false, false);
        builder.addPersistedProperty("", "pattern", type, false, false, false);
        builder.addPersistedProperty("", "iz", type, false, false, false);
        g = builder.build();
    }

    /**
     * Precondition: proxyState must already be set by realm$injectObjectContext before this line
     * runs, or the call fails with a NullPointerException.
     */
    public z5_2() {
        // Ends the construction phase, so later setter calls write through the row instead of
        // taking the under-construction path.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies object into realm and returns a managed proxy. Objects already managed by the same
     * Realm file come back unchanged, and map links each source object to its copy so that it is
     * copied only once.
     */
    public static PushConditionEntity vc(Realm realm, z5_2.a_2 info, PushConditionEntity object, HashMap map, Set set) {
        // Frozen objects skip this check and are always copied, even when they come from the same
        // file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Managed objects from another thread's Realm are rejected before any row is
                // created.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already stored in the same Realm file: nothing to copy
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        ThreadLocal objectContext = io.realm.BaseRealm.objectContext;
        io.realm.BaseRealm.RealmObjectContext threadContext = (io.realm.BaseRealm.RealmObjectContext) objectContext.get();
        // A source object already copied during this operation returns its earlier proxy, so no
        // second row is created.
        RealmObjectProxy cached = (RealmObjectProxy) map.get(object);
        if (cached != null) {
            return (PushConditionEntity) cached;
        }
        RealmObjectProxy cachedAgain = (RealmObjectProxy) map.get(object);
        PushConditionEntity copy;
        if (cachedAgain != null) {
            copy = (PushConditionEntity) cachedAgain;
        } else {
            Table table = realm.getTable(PushConditionEntity.class);
            // The set passed here goes to the builder together with the table.
            OsObjectBuilder builder = new OsObjectBuilder(table, set);
            builder.addString(info.kindColKey, object.getKind());
            builder.addString(info.keyColKey, object.getKey());
            builder.addString(info.patternColKey, object.getPattern());
            builder.addString(info.izColKey, object.getIz());
            // All four values are written in one builder call, so the row exists with its data
            // before any proxy sees it.
            UncheckedRow uncheckedRow = builder.createNewObject();
            io.realm.BaseRealm.RealmObjectContext context = (io.realm.BaseRealm.RealmObjectContext) objectContext.get();
            // The thread-local context must be filled in before the proxy is constructed, because
            // realm$injectObjectContext reads its fields to bind the new proxy to this row. context.clear() runs only after
            // construction, so no other proxy picks up these values.
            context.set(realm, uncheckedRow, realm.getSchema().getColumnInfo(PushConditionEntity.class), false, Collections.emptyList());
            copy = new z5_2();
            context.clear();
            // Recording the copy lets later references to the same source object in this operation
            // reuse this proxy.
            map.put(object, copy);
        }
        return copy;
    }

    /**
     * Builds an unmanaged PushConditionEntity holding the values of the managed object. map caches
     * each result with the shallowest depth at which it was reached.
     */
    public static PushConditionEntity wc(PushConditionEntity object, int depth, HashMap map) {
        if (depth <= Integer.MAX_VALUE && object != null) {
            // object must be a managed proxy, since it is cast to RealmObjectProxy further down.
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) map.get(object);
            PushConditionEntity realmModel;
            if (cacheData == null) {
                realmModel = new PushConditionEntity();
                map.put(object, new RealmObjectProxy.CacheData<>(depth, realmModel));
            } else {
                // A cached copy made at the same or a smaller depth is returned as it is. Example:
                // cached at minDepth 1, reached again at depth 3, so 3 >= 1 and the cached object
                // is returned.
                if (depth >= cacheData.minDepth) {
                    return (PushConditionEntity) cacheData.object;
                }
                // Reached at a smaller depth than before (for example 1 after 3): the same object
                // is reused, minDepth drops to 1 and its fields are filled again.
                realmModel = (PushConditionEntity) cacheData.object;
                cacheData.minDepth = depth;
            }
            Realm realm = (Realm) ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            realmModel.setKind(object.getKind());
            realmModel.setKey(object.getKey());
            realmModel.setPattern(object.getPattern());
            realmModel.setIz(object.getIz());
            return realmModel;
        }
        return null;
    }

    /**
     * Inserts object as a new row and returns its object key. Null fields are not written, so
     * those columns keep the value a new row starts with.
     */
    public static long xc(Realm realm, PushConditionEntity object, HashMap map) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            // A non-frozen object already managed by the same Realm file is not inserted again;
            // its existing key is returned.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PushConditionEntity.class);
        long tablePtr = table.getNativePtr();
        z5_2.a_2 columnInfo = (z5_2.a_2) realm.getSchema().getColumnInfo(PushConditionEntity.class);
        long rowKey = OsObject.createRow(table);
        // The map is filled before the fields are written, so callers can find the key for this
        // object.
        map.put(object, rowKey);
        String kind = object.getKind();
        if (kind != null) {
            Table.nativeSetString(tablePtr, columnInfo.kindColKey, rowKey, kind, false);
        }
        String key = object.getKey();
        if (key != null) {
            Table.nativeSetString(tablePtr, columnInfo.keyColKey, rowKey, key, false);
        }
        String pattern = object.getPattern();
        if (pattern != null) {
            Table.nativeSetString(tablePtr, columnInfo.patternColKey, rowKey, pattern, false);
        }
        String iz = object.getIz();
        if (iz != null) {
            Table.nativeSetString(tablePtr, columnInfo.izColKey, rowKey, iz, false);
        }
        return rowKey;
    }

    /**
     * Like xc, but each null field is written explicitly with nativeSetNull, so every one of the
     * four columns is set on the new row.
     */
    public static long yc(Realm realm, PushConditionEntity object, HashMap map) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PushConditionEntity.class);
        long tablePtr = table.getNativePtr();
        z5_2.a_2 columnInfo = (z5_2.a_2) realm.getSchema().getColumnInfo(PushConditionEntity.class);
        long rowKey = OsObject.createRow(table);
        map.put(object, rowKey);
        String kind = object.getKind();
        if (kind != null) {
            Table.nativeSetString(tablePtr, columnInfo.kindColKey, rowKey, kind, false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.kindColKey, rowKey, false);
        }
        String key = object.getKey();
        if (key != null) {
            Table.nativeSetString(tablePtr, columnInfo.keyColKey, rowKey, key, false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.keyColKey, rowKey, false);
        }
        String pattern = object.getPattern();
        if (pattern != null) {
            Table.nativeSetString(tablePtr, columnInfo.patternColKey, rowKey, pattern, false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.patternColKey, rowKey, false);
        }
        String iz = object.getIz();
        if (iz != null) {
            Table.nativeSetString(tablePtr, columnInfo.izColKey, rowKey, iz, false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.izColKey, rowKey, false);
        }
        return rowKey;
    }

    /**
     * Batch form of yc: each element of iterator either gets a new row or, if already handled, no
     * write. map collects the object key for every element.
     */
    public static void zc(Realm realm, Iterator iterator, HashMap map) {
        Table table = realm.getTable(PushConditionEntity.class);
        long tablePtr = table.getNativePtr();
        // The table pointer and column keys are looked up once and reused for every element.
        z5_2.a_2 columnInfo = (z5_2.a_2) realm.getSchema().getColumnInfo(PushConditionEntity.class);
        while (iterator.hasNext()) {
            PushConditionEntity realmModel = (PushConditionEntity) iterator.next();
            // Elements already in map (duplicates in the iterator or objects handled earlier) are
            // skipped, so one row per object.
            if (map.containsKey(realmModel)) {
                continue;
            }
            if (realmModel instanceof RealmObjectProxy && !RealmObject.isFrozen(realmModel)) {
                RealmObjectProxy proxy = (RealmObjectProxy) realmModel;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // Non-frozen proxies from the same Realm file are mapped to their existing row
                    // without writing.
                    map.put(realmModel, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long nextRow = OsObject.createRow(table);
            map.put(realmModel, nextRow);
            String value = realmModel.getKind();
            if (value != null) {
                Table.nativeSetString(tablePtr, columnInfo.kindColKey, nextRow, value, false);
            } else {
                Table.nativeSetNull(tablePtr, columnInfo.kindColKey, nextRow, false);
            }
            value = realmModel.getKey();
            if (value != null) {
                Table.nativeSetString(tablePtr, columnInfo.keyColKey, nextRow, value, false);
            } else {
                Table.nativeSetNull(tablePtr, columnInfo.keyColKey, nextRow, false);
            }
            value = realmModel.getPattern();
            if (value != null) {
                Table.nativeSetString(tablePtr, columnInfo.patternColKey, nextRow, value, false);
            } else {
                Table.nativeSetNull(tablePtr, columnInfo.patternColKey, nextRow, false);
            }
            value = realmModel.getIz();
            if (value != null) {
                Table.nativeSetString(tablePtr, columnInfo.izColKey, nextRow, value, false);
                // The continue skips the nativeSetNull below, which runs only when iz is null.
                continue;
            }
            Table.nativeSetNull(tablePtr, columnInfo.izColKey, nextRow, false);
        }
    }

    @Override
    public final void setKind(String string) {
        // Kind is required, so null is rejected on both paths and the column never receives null.
        ProxyState<PushConditionEntity> proxyState = this.proxyState;
        // When b is set and proxyState is clear, the write is silently ignored. When both are set, the
        // value goes through the table by object key instead of through the row.
        if (proxyState.isUnderConstruction()) {
            // While the proxy is under construction, writes that are not accepted as default
            // values are dropped without effect.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (string == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'kind' to null.");
            }
            // The trailing true marks this as a default-value write made during construction.
            row.getTable().setString(this.columnInfo.kindColKey, row.getObjectKey(), string, true);
            return;
        }
        // Outside construction, the Realm must still be valid before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        if (string == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'kind' to null.");
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.kindColKey, string);
    }

    @Override
    public final void setKey(String string) {
        // Same flow as setKind, except that key is optional, so null is stored as a null value
        // instead of throwing.
        ProxyState<PushConditionEntity> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (string == null) {
                row.getTable().setNull(this.columnInfo.keyColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.keyColKey, row.getObjectKey(), string, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (string == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.keyColKey);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.keyColKey, string);
    }

    @Override
    public final String getPattern() {
        // Reads go straight to the row, so the value is whatever the Realm holds now, after
        // validity is checked.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.patternColKey);
    }

    @Override
    public final String getKey() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.keyColKey);
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null) {
            return false;
        }
        if (getClass() != object.getClass()) {
            return false;
        }
        z5_2 other = (z5_2) object;
        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        // Paths are compared with null-safe logic: two null paths count as equal.
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null) {
            if (!path.equals(otherPath)) {
                return false;
            }
        } else {
            if (otherPath != null) {
                return false;
            }
        }
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Objects from different versions of the same Realm are not equal, even when they point to
        // the same row.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String str = this.proxyState.getRow$realm().getTable().getName();
        String str3 = other.proxyState.getRow$realm().getTable().getName();
        if (str != null) {
            if (!str.equals(str3)) {
                return false;
            }
        } else {
            if (str3 != null) {
                return false;
            }
        }
        // Reached only when Realm and table match; the object key alone then decides identity.
        return this.proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
    }

    @Override
    public final void setPattern(String string) {
        ProxyState<PushConditionEntity> proxyState = this.proxyState;
        // Same flow as setKey: an optional column, so null is written as null both during and
        // after construction.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (string == null) {
                row.getTable().setNull(this.columnInfo.patternColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.patternColKey, row.getObjectKey(), string, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (string == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.patternColKey);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.patternColKey, string);
    }

    @Override
    public final int hashCode() {
        ProxyState<PushConditionEntity> proxyState = this.proxyState;
        String str = proxyState.getRealm$realm().getPath();
        String str2 = proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        // 527 is 17 * 31, the starting seed. The object key is folded into an int by XOR of its
        // high and low halves. Example: key 0x100000002 gives 1 ^ 0x100000002 = 0x100000003, cast
        // to int 3.
        return ((527 + (str != null ? str.hashCode() : 0)) * 31 + (str2 != null ? str2.hashCode() : 0)) * 31
                + (int) (objectKey >>> 32 ^ objectKey);
    }

    @Override
    public final void realm$injectObjectContext() {
        // An early return keeps the first binding if this is called again.
        if (this.proxyState != null) {
            return;
        }
        io.realm.BaseRealm.RealmObjectContext context = (io.realm.BaseRealm.RealmObjectContext) io.realm.BaseRealm.objectContext.get();
        // The context's column info must be an a_2 for this class, or the cast fails.
        this.columnInfo = (z5_2.a_2) context.getColumnInfo();
        ProxyState proxy = new ProxyState<>(this);
        this.proxyState = proxy;
        proxy.setRealm$realm(context.getRealm());
        proxy.setRow$realm(context.getRow());
        // This flag decides whether setters called during construction write or are ignored.
        proxy.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxy.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public final String getKind() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.kindColKey);
    }

    @Override
    public final void setIz(String string) {
        ProxyState<PushConditionEntity> proxyState = this.proxyState;
        // Same flow as setKey for the optional iz column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (string == null) {
                row.getTable().setNull(this.columnInfo.izColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(this.columnInfo.izColKey, row.getObjectKey(), string, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (string == null) {
            this.proxyState.getRow$realm().setNull(this.columnInfo.izColKey);
            return;
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.izColKey, string);
    }

    @Override
    public final String toString() {
        // A deleted object or closed Realm prints a fixed marker instead of reading the row, which
        // would fail.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("PushConditionEntity = proxy[");
        stringBuilder.append("{kind:");
        // Kind is appended directly because the required column never holds null.
        stringBuilder.append(getKind());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
        // Optional fields print the word null when empty.
        stringBuilder.append(getKey() != null ? getKey() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{pattern:");
        stringBuilder.append(getPattern() != null ? getPattern() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{iz:");
        stringBuilder.append(getIz() != null ? getIz() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public final String getIz() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.izColKey);
    }

    /**
     * Holds the column keys for kind (columnInfo), key (proxyState), pattern (g) and iz (h), resolved by name from
     * the schema.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * Column key for kind, resolved from the schema in the first constructor and shared by the
         * proxy's getters and setters.
         */
        public long kindColKey;
        /**
         * Column key for key.
         */
        public long keyColKey;
        /**
         * Column key for pattern.
         */
        public long patternColKey;
        /**
         * Column key for iz.
         */
        public long izColKey;

        public a_2(OsSchemaInfo osSchemaInfo) {
            // Capacity for the four columns added below.
            super(4);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("PushConditionEntity");
            // Each key is looked up by its column name in the PushConditionEntity schema, so it
            // follows the schema of the opened file.
            this.kindColKey = addColumnDetails("kind", "kind", objectSchemaInfo);
            this.keyColKey = addColumnDetails("key", "key", objectSchemaInfo);
            this.patternColKey = addColumnDetails("pattern", "pattern", objectSchemaInfo);
            this.izColKey = addColumnDetails("iz", "iz", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class copies shared state, then copy(src, this) transfers the
         * four column keys.
         */
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new a_2(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            z5_2.a_2 source = (z5_2.a_2) columnInfo;
            z5_2.a_2 target = (z5_2.a_2) columnInfo2;
            target.kindColKey = source.kindColKey;
            target.keyColKey = source.keyColKey;
            target.patternColKey = source.patternColKey;
            target.izColKey = source.izColKey;
        }
    }
}
