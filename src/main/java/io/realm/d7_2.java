/*
 * Backs a RoomTagEntity with one row of a Realm table: its getters and setters read and write that
 * row through `proxyState`, using the column keys held in `columnInfo`. Both fields are filled by
 * `realm$injectObjectContext` from the thread's object context, so that context must be set before
 * a proxy is built and cleared afterwards, as `copyOrUpdate` does. The static helpers copy plain
 * objects into a Realm as new rows, write rows directly through the table's native pointer, or
 * build unmanaged copies from managed ones. Each helper uses a caller-supplied identity cache so
 * an object met twice in one pass is handled once. Equality and hashing depend on the row's
 * location, not on field values.
 */
package io.realm;

import org.gallarel.android.sdk.internal.database.model.RoomTagEntity;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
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

@SuppressWarnings({"unchecked", "cast"})
public final class d7_2 extends RoomTagEntity
        implements RealmObjectProxy {

    // Maps the two field names of the "RoomTagEntity" object schema to the column keys used by
    // every read and write in this class.
    public static final class RoomTagEntityColumnInfo extends ColumnInfo {
        public long tagNameColKey;
        public long tagOrderColKey;

        /**
         * Resolves each column key by name from the live schema; the super(2) capacity matches the
         * two columns registered here.
         */
        public RoomTagEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RoomTagEntity");
            this.tagNameColKey = addColumnDetails("tagName", "tagName", objectSchemaInfo);
            this.tagOrderColKey = addColumnDetails("tagOrder", "tagOrder", objectSchemaInfo);
        }

        /**
         * Builds a copy with the given mutability, then copies the key fields across, since the
         * base constructor does not know about them.
         */
        RoomTagEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RoomTagEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo other, ColumnInfo otherSrc) {
            final RoomTagEntityColumnInfo src = (RoomTagEntityColumnInfo) other;
            final RoomTagEntityColumnInfo dst = (RoomTagEntityColumnInfo) otherSrc;
            dst.tagNameColKey = src.tagNameColKey;
            dst.tagOrderColKey = src.tagOrderColKey;
        }
    }

    // Set once in `realm$injectObjectContext`; the accessors dereference it directly, so they need
    // that injection to have happened first.
    public RoomTagEntityColumnInfo columnInfo;
    // Holds the Realm, row, default-value flag and excluded fields for this proxy; it stays null
    // until `realm$injectObjectContext` runs.
    public ProxyState<RoomTagEntity> proxyState;

    public d7_2() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // Reads the context that `copyOrUpdate` sets just before `new d7_2()` and clears right
        // after; outside that window the values read here would not belong to this object.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (RoomTagEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RoomTagEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    @SuppressWarnings("cast")
    public final String getTagName() {
        // Validity is checked before the row is touched, so reading from a closed or otherwise
        // invalid Realm fails here.
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.tagNameColKey);
    }

    @Override
    @SuppressWarnings("cast")
    public final Double getTagOrder() {
        proxyState.getRealm$realm().checkIfValid();
        // `getDouble` yields a primitive, so a null cell has to be detected first; without this
        // check a null `tagOrder` would be read back as a number instead of null.
        if (proxyState.getRow$realm().isNull(columnInfo.tagOrderColKey)) {
            return null;
        }
        return (java.lang.Double) proxyState.getRow$realm().getDouble(columnInfo.tagOrderColKey);
    }

    @Override
    public final void setTagName(String value) {
        // Two write paths: during construction, the value goes to the table by object key; after
        // construction, it goes through the row accessor once the Realm has been checked.
        ProxyState<RoomTagEntity> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            // When the context does not accept default values, writes made while the object is
            // still being constructed are dropped, so the row keeps what was already stored.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // `tagName` is required by the schema, so null is rejected on both paths and the row
            // is left unchanged.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tagName' to null.");
            } else {
                row.getTable().setString(columnInfo.tagNameColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'tagName' to null.");
            } else {
                this.proxyState.getRow$realm().setString(columnInfo.tagNameColKey, value);
            }
        }
    }

    @Override
    public final void setTagOrder(Double value) {
        ProxyState<RoomTagEntity> proxyState = this.proxyState;
        // Same two paths as `setTagName`, except that null is allowed here and is stored as a null
        // cell instead of being rejected.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.tagOrderColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setDouble(columnInfo.tagOrderColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(columnInfo.tagOrderColKey);
            } else {
                this.proxyState.getRow$realm().setDouble(columnInfo.tagOrderColKey, value);
            }
        }
    }

    // Schema that this proxy expects for "RoomTagEntity": `tagName` is a required string and
    // `tagOrder` is a nullable double, matching the null handling in the two setters.
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RoomTagEntity", false, 2, 0);
        builder.addPersistedProperty("", "tagName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "tagOrder", RealmFieldType.DOUBLE, false, false, false);
        OsObjectSchemaInfo info = builder.build();
        expectedObjectSchemaInfo = info;
    }

    public static RoomTagEntity copyOrUpdate(Realm realm, RoomTagEntityColumnInfo columnInfo,
                                             RoomTagEntity object,
                                             HashMap cache, Set flags) {
        // An object already managed by a Realm with the same path is returned as is; one from a
        // Realm with another threadId is refused with an exception.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            // A managed, unfrozen object from another thread throws even when its path matches.
            // The thread check runs before the path check, and only a same-thread, same-path
            // object is returned unchanged.
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = objProxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // The thread's object context is looked up here but not used.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cache maps source objects to the proxies already created for them in this pass, so
        // the same source is never turned into two rows.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (RoomTagEntity) cachedRealmObject;
        }

        RoomTagEntity realmObject = null;
        RealmObjectProxy cachedRealmObject2 = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject2 != null) {
            realmObject = (RoomTagEntity) cachedRealmObject2;
        } else {
            Table table = realm.getTable(RoomTagEntity.class);
            // Both fields are collected in the builder and the row is created in one step, so the
            // new row holds both values from the start.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.tagNameColKey, object.getTagName());
            builder.addDouble(columnInfo.tagOrderColKey, object.getTagOrder());
            UncheckedRow row = builder.createNewObject();
            BaseRealm.RealmObjectContext threadContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            // The context must hold this Realm and row while `new d7_2()` runs so that injection
            // binds the proxy to the new row. It is cleared right away so later constructions on
            // this thread do not pick up these values.
            threadContext.set(realm, row, realm.getSchema().getColumnInfo(RoomTagEntity.class), false, Collections.<String>emptyList());
            realmObject = new d7_2();
            threadContext.clear();
            // The new proxy is recorded under the source object, so a later call in the same pass
            // returns this proxy from the cache.
            cache.put(object, realmObject);
        }
        return realmObject;
    }

    public static long insert(Realm realm, RoomTagEntity object,
            HashMap cache) {
        // An object already managed by a Realm with the same path just returns its existing object
        // key, and nothing is written.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RoomTagEntity.class);
        long tableNativePtr = table.getNativePtr();
        RoomTagEntityColumnInfo columnInfo = (RoomTagEntityColumnInfo) realm.getSchema().getColumnInfo(RoomTagEntity.class);
        long objKey = OsObject.createRow(table);
        // The key is cached before the fields are written. For example, a first call that creates
        // key 7 stores object→7, so other code working with the same cache can look up that key.
        cache.put(object, objKey);
        String realmGet$tagName = object.getTagName();
        // Only non-null values are written; a null field leaves the new row's cell as it was
        // created.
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
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy objProxy = (RealmObjectProxy) object;
            if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(RoomTagEntity.class);
        long tableNativePtr = table.getNativePtr();
        RoomTagEntityColumnInfo columnInfo = (RoomTagEntityColumnInfo) realm.getSchema().getColumnInfo(RoomTagEntity.class);
        // Every call that gets this far creates a fresh row; no existing row is looked up to be
        // updated.
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        String realmGet$tagName = object.getTagName();
        // Unlike `insert`, a null field is written explicitly as null, so each cell of the new row
        // is set from the object.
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
        // The table, native pointer and column info are resolved once for the whole batch instead
        // of once per object.
        Table table = realm.getTable(RoomTagEntity.class);
        long tableNativePtr = table.getNativePtr();
        RoomTagEntityColumnInfo columnInfo = (RoomTagEntityColumnInfo) realm.getSchema().getColumnInfo(RoomTagEntity.class);
        while (objects.hasNext()) {
            RoomTagEntity object = (RoomTagEntity) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator, or was handled earlier with the same cache, gets only one row.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy objProxy = (RealmObjectProxy) object;
                if (objProxy.realmGet$proxyState().getRealm$realm() != null && objProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A same-path managed object adds its existing key to the cache instead of
                    // getting a new row.
                    cache.put(object, objProxy.realmGet$proxyState().getRow$realm().getObjectKey());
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
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        RoomTagEntity unmanagedObject;
        // The cache keys each managed object to its unmanaged copy and the smallest depth it was
        // reached at, so shared references reuse one copy.
        if (cachedObject == null) {
            unmanagedObject = new RoomTagEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // Reached again at the same or a greater depth, the existing copy is returned as is.
            // Reached at a smaller depth, for example first at 3 and now at 1, `minDepth` drops to
            // 1 and the fields are copied again.
            if (currentDepth >= cachedObject.minDepth) {
                return (RoomTagEntity) cachedObject.object;
            } else {
                unmanagedObject = (RoomTagEntity) cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        }
        Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Copies both field values into the unmanaged object through its own setters.
        unmanagedObject.setTagName(realmObject.getTagName());
        unmanagedObject.setTagOrder(realmObject.getTagOrder());
        return unmanagedObject;
    }

    @Override
    public final String toString() {
        // The getters below are only reached when RealmObject.isValid(this) returns true.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Builds text such as "RoomTagEntity = proxy[{tagName:a},{tagOrder:null}]"; a null
        // `tagOrder` is printed as the word null.
        StringBuilder stringBuilder = new StringBuilder("RoomTagEntity = proxy[");
        stringBuilder.append("{tagName:");
        stringBuilder.append(getTagName());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{tagOrder:");
        stringBuilder.append(getTagOrder() != null ? getTagOrder() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // The hash uses only the Realm path, the table name and the object key, so it stays the
        // same when field values change.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: for key 4294967299 (2^32+3), shifting right 32 gives
        // 1, XOR gives 4294967298, and the int cast keeps 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // The exact runtime class is compared, so a plain RoomTagEntity never equals a proxy, even
        // with the same field values.
        if (d7_2.class != o.getClass()) return false;
        d7_2 that = (d7_2) o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = that.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        // Two proxies for one row still differ if one Realm is frozen and the other is not, or if
        // they see different versions.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = that.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

        // Once path, frozen state, version and table all match, the object key alone decides
        // equality.
        if (proxyState.getRow$realm().getObjectKey() != that.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }
}
