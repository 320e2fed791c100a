/*
 * Maps the IgnoredUserEntity model onto a Realm table holding one string column, userId. The
 * static helpers write plain instances into a Realm. copyOrUpdate builds a native row, fills the
 * objectContext thread-local, and then constructs a proxy. The proxy's realm$injectObjectContext
 * reads that thread-local to bind itself to the realm, row and column info, so the context must be
 * set before construction and cleared after it. Getters and setters then read and write the row
 * through proxyState and columnInfo. equals and hashCode identify a proxy by realm path, table and
 * object key.
 */
package io.realm;

import org.gallarel.android.sdk.internal.database.model.IgnoredUserEntity;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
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

/**
 * Subclass whose userId accessors go to a native row instead of a Java field, so each instance is
 * only usable once proxyState and columnInfo have been injected.
 */
public final class IgnoredUserEntityRealmProxy extends IgnoredUserEntity
        implements RealmObjectProxy {

    /**
     * Built once when the class loads: the expected schema for this model, named
     * "IgnoredUserEntity", with userId as its single STRING property.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    /**
     * Holds the column key that every read and write of userId uses; it is taken from the context
     * during injection.
     */
    public IgnoredUserEntityColumnInfo columnInfo;
    public ProxyState<IgnoredUserEntity> proxyState;

    /**
     * By the time this body runs, proxyState is already set. Ending construction here switches
     * setUserId from its default-value branch to its normal branch.
     */
    public IgnoredUserEntityRealmProxy() {
        // proxyState is injected by the base constructor through realm$injectObjectContext()
        proxyState.setConstructionFinished();
    }

    /**
     * Caches the column key of userId for one schema; the copy members let Realm duplicate it as
     * mutable or immutable.
     */
    public static final class IgnoredUserEntityColumnInfo extends ColumnInfo {

        public long userIdIndex;

        public IgnoredUserEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // Room for exactly one column, userId.
            super(1);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("IgnoredUserEntity");
            // Looks up userId by its public and internal name in the object schema and keeps the
            // returned key.
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
        }

        /**
         * copy(src, this) carries over userIdIndex, which is a field of this subclass only.
         */
        IgnoredUserEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new IgnoredUserEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts assume IgnoredUserEntityColumnInfo; any other ColumnInfo type throws
            // ClassCastException here.
            final IgnoredUserEntityColumnInfo copy = (IgnoredUserEntityColumnInfo) dst;
            final IgnoredUserEntityColumnInfo original = (IgnoredUserEntityColumnInfo) src;
            copy.userIdIndex = original.userIdIndex;
        }
    }

    /**
     * Returns the object itself if it is already a proxy whose realm has the same path; it rejects
     * one whose realm has a different threadId. Otherwise it reuses the copy recorded in map, or creates
     * one new row and proxy.
     */
    public static IgnoredUserEntity copyOrUpdate(Realm realm, IgnoredUserEntityColumnInfo columnInfo, IgnoredUserEntity object, HashMap map, Set set) {
        // Frozen proxies skip this shortcut and fall through to the copy path, even when they come
        // from the same file.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm realmRef = proxy.realmGet$proxyState().getRealm$realm();
                if (realmRef.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (realmRef.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext threadContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // Keys are source objects, so passing the same source twice in one operation returns the
        // copy made the first time.
        final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) map.get(object);
        if (cachedRealmObject != null) {
            return (IgnoredUserEntity) cachedRealmObject;
        }

        final RealmObjectProxy cachedRealmObject1 = (RealmObjectProxy) map.get(object);
        if (cachedRealmObject1 != null) {
            return (IgnoredUserEntity) cachedRealmObject1;
        }

        final Table table = realm.getTable(IgnoredUserEntity.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, set);

        // The builder only collects the value; createNewObject then inserts the row with userId
        // already set.
        builder.addString(columnInfo.userIdIndex, object.getUserId());
        final UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();

        // The context must be filled before the constructor runs, because realm$injectObjectContext() takes columnInfo
        // and the proxyState fields from the objectContext thread-local.
        context.set(realm, row, realm.getSchema().getColumnInfo(IgnoredUserEntity.class), false, Collections.<String>emptyList());

        // The constructor's injection takes columnInfo from the schema lookup above, not from the
        // columnInfo parameter.
        final IgnoredUserEntity copy = new IgnoredUserEntityRealmProxy();

        // Clearing keeps a later proxy construction on this thread from binding to this realm and
        // row.
        context.clear();

        map.put(object, copy);

        return copy;
    }

    /**
     * Writes an object straight into the table without building a proxy and returns its object
     * key. An object already managed by a realm with the same path returns its existing key. A
     * null userId leaves the column at its default. The cache is only written here, not read.
     */
    public static long insert(Realm realm, IgnoredUserEntity object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null &&
                    proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        final Table table = realm.getTable(IgnoredUserEntity.class);
        final long tableNativePtr = table.getNativePtr();
        final IgnoredUserEntityColumnInfo columnInfo = (IgnoredUserEntityColumnInfo) realm.getSchema().getColumnInfo(IgnoredUserEntity.class);
        // The row is created first with default values; the columns are set afterwards by object
        // key.
        final long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        final String realmGet$userId = object.getUserId();
        if (realmGet$userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, objKey, realmGet$userId, false);
        }
        return objKey;
    }

    /**
     * Works like insert, except that a null userId is written as an explicit null. Each unmanaged
     * object gets a fresh row from createRow; no existing row is looked up.
     */
    public static long insertOrUpdate(Realm realm, IgnoredUserEntity object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null &&
                    proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        final Table table = realm.getTable(IgnoredUserEntity.class);
        final long tableNativePtr = table.getNativePtr();
        final IgnoredUserEntityColumnInfo columnInfo = (IgnoredUserEntityColumnInfo) realm.getSchema().getColumnInfo(IgnoredUserEntity.class);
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

    /**
     * Resolves the table, its native pointer and the column info once, then walks the iterator. An
     * object already in the cache is skipped, so duplicates in the input produce one row. A
     * managed object from the same path is recorded under its existing key and gets no new row. An
     * empty iterator writes nothing.
     */
    public static void insertList(Realm realm, Iterator iterator, HashMap cache) {
        final Table table = realm.getTable(IgnoredUserEntity.class);
        final long tableNativePtr = table.getNativePtr();
        final IgnoredUserEntityColumnInfo columnInfo = (IgnoredUserEntityColumnInfo) realm.getSchema().getColumnInfo(IgnoredUserEntity.class);
        IgnoredUserEntity object = null;
        while (iterator.hasNext()) {
            object = (IgnoredUserEntity) iterator.next();
            if(!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy proxy = (RealmObjectProxy) object;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null &&
                            proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                // Recording the key before setting values marks this object as handled, even if
                // later objects in the iterator repeat it.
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

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // The arguments give the class name "IgnoredUserEntity", one persisted property and no
        // computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "IgnoredUserEntity", false, 1, 0);
        // The flags passed here go with userId being a non-null string; setUserId rejects null in
        // both of its branches.
        builder.addPersistedProperty("", "userId", RealmFieldType.STRING, false, false, true);
        OsObjectSchemaInfo info = builder.build();
        return info;
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call keeps the first state. The values come from the objectContext thread-local, so this must
        // run after copyOrUpdate has filled it on the same thread.
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (IgnoredUserEntityColumnInfo) context.getColumnInfo();
        // A fresh ProxyState tied to this instance; each of the following setters copies one value
        // out of the context.
        this.proxyState = new ProxyState<>(this);
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String getUserId() {
        // checkIfValid runs before the row is touched, so a read on a realm that can no longer be
        // used fails there rather than at the native row.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.userIdIndex);
    }

    @Override
    public void setUserId(String value) {
        // This branch runs only while the constructor has not finished. The write goes through the
        // table by object key instead of through the row accessor.
        if (this.proxyState.isUnderConstruction()) {
            // When proxyState.isUnderConstruction() is set and proxyState.getAcceptDefaultValue$realm() is not, the call returns without writing.
            if (!this.proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            }
            // The final true marks this write as a default value, unlike the plain setString used
            // after construction.
            row.getTable().setString(this.columnInfo.userIdIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.userIdIndex, value);
        }
    }

    @Override
    public String toString() {
        // Returns a placeholder for a deleted object or a closed realm, so the row is never read
        // in those cases.
        if (!RealmObject.isValid(this)) {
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
        // Mixes the path, table name and object key, which are among the fields equals
        // compares, so equal objects hash alike.
        final String realmName = this.proxyState.getRealm$realm().getPath();
        final String tableName = this.proxyState.getRow$realm().getTable().getName();
        final long rowIndex = this.proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 mix. For example, object key 5 has zero high bits, so the fold adds
        // exactly 5 after the path and table hashes.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folding the high 32 bits into the low ones keeps keys that differ only above bit 31 from
        // colliding.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Comparing classes means a plain IgnoredUserEntity never equals a proxy, even when it
        // holds the same userId.
        if (getClass() != o.getClass()) return false;
        final IgnoredUserEntityRealmProxy aIgnoredUserEntity = (IgnoredUserEntityRealmProxy) o;

        final String path = this.proxyState.getRealm$realm().getPath();
        final String otherPath = aIgnoredUserEntity.proxyState.getRealm$realm().getPath();
        // Null-aware comparison: two null paths count as equal, and one null path does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // Objects from the same path still differ if their realms' frozen states or version IDs
        // differ.
        if (this.proxyState.getRealm$realm().isFrozen() != aIgnoredUserEntity.proxyState.getRealm$realm().isFrozen()) {
            return false;
        }

        if (!this.proxyState.getRealm$realm().sharedRealm.getVersionID().equals(aIgnoredUserEntity.proxyState.getRealm$realm().sharedRealm.getVersionID())) {
            return false;
        }

        final String tableName = this.proxyState.getRow$realm().getTable().getName();
        final String otherTableName = aIgnoredUserEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }

        // Object keys are compared last, once path, frozen state, version and table all match.
        if (this.proxyState.getRow$realm().getObjectKey() != aIgnoredUserEntity.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

}
