/*
 * Binds a PusherDataEntity to a row of a Realm table with two nullable string columns, url and
 * format, and copies such objects into and out of a Realm. The static block builds the schema from
 * which the column info resolves column keys. A proxy takes its Realm, row and column keys from
 * the thread's object context in realm$injectObjectContext, so a creator sets that context before
 * constructing a proxy and clears it afterwards, as copyOrUpdate does. Getters and setters then
 * read and write the bound row after checkIfValid. The static insert methods write rows through
 * native setters and record each source object's row key in the caller's cache, while copy builds
 * detached PusherDataEntity instances from managed ones.
 */
package io.realm;

import org.gallarel.android.sdk.internal.database.model.PusherDataEntity;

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

/**
 * Proxy subclass whose overridden accessors send every field read and write to the bound table
 * row.
 */
public final class f6_2 extends PusherDataEntity
        implements RealmObjectProxy {
    /**
     * Built once in the static block and describes a table named PusherDataEntity with two
     * persisted string properties and no computed ones.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // The trailing 2 and 0 are the counts of persisted and computed properties added below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PusherDataEntity", false, 2, 0);
        // The three flags are primary key, indexed and required, all false here, so url is a plain
        // nullable string column; format below has the same flags.
        builder.addPersistedProperty("", "url", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "format", RealmFieldType.STRING, false, false, false);
        OsObjectSchemaInfo copy = builder.build();
        schemaInfo = copy;
    }

    /**
     * Column keys for url and format, taken from the context in realm$injectObjectContext and null
     * until then.
     */
    public PusherDataEntityColumnInfo columnInfo;
    /**
     * Holds the Realm, the row and the construction flags; every accessor dereferences it, so it
     * must be injected before any field access.
     */
    public ProxyState<PusherDataEntity> proxyState;

    public f6_2() {
        // proxyState must already have been set by realm$injectObjectContext when this line runs;
        // finishing construction moves the setters from their construction branch to the checked
        // write branch.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // A second call returns here, so the first context injected stays bound to this proxy.
        if (proxyState != null) {
            return;
        }
        // A per-thread holder that the creating code filled with set(...) before constructing this
        // proxy.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (PusherDataEntityColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<PusherDataEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // acceptDefaultValue decides whether setters called during construction write to the row
        // or are ignored.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Makes a detached PusherDataEntity carrying newObject's url and format, using cache so that
     * an object reached more than once maps to one copy.
     */
    public static PusherDataEntity copy(PusherDataEntity newObject, int currentDepth, HashMap cache) {
        if (currentDepth <= Integer.MAX_VALUE && newObject != null) {
            // The cache keeps the smallest depth at which each object was copied.
            final CacheData cacheData = (CacheData) cache.get(newObject);
            PusherDataEntity unmanagedCopy;
            // First visit: create the copy and record the depth at which it was reached.
            if (cacheData == null) {
                unmanagedCopy = new PusherDataEntity();
                cache.put(newObject, new RealmObjectProxy.CacheData<PusherDataEntity>(currentDepth, unmanagedCopy));
            } else {
                // Reached again at the same or a deeper level, so the earlier copy is returned.
                // Example: an object first copied at depth 3 and seen again at depth 5 returns the
                // cached copy; seen at depth 1, minDepth drops to 1 and the fields are copied
                // again below.
                if (currentDepth >= cacheData.minDepth) {
                    return (PusherDataEntity) cacheData.object;
                }
                unmanagedCopy = (PusherDataEntity) cacheData.object;
                cacheData.minDepth = currentDepth;
            }
            // The cast requires newObject to be a RealmObjectProxy; a plain PusherDataEntity
            // throws ClassCastException here.
            final Realm realm = (Realm) ((RealmObjectProxy) newObject).realmGet$proxyState().getRealm$realm();
            // Values are read through newObject's accessors, so for a managed object they come
            // from its row.
            unmanagedCopy.setUrl(newObject.getUrl());
            unmanagedCopy.setFormat(newObject.getFormat());
            return unmanagedCopy;
        }
        // A null input yields null.
        return null;
    }

    /**
     * Returns a managed PusherDataEntity for object: the object itself if a Realm at the same path
     * already manages it, a proxy already recorded in cache, or a proxy over a newly created row.
     */
    public static PusherDataEntity copyOrUpdate(Realm realm, PusherDataEntityColumnInfo columnInfo,
                                                    PusherDataEntity object, HashMap cache, Set excludeFields) {
        // Frozen objects skip this shortcut and go on to the cache lookup and the copy path.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A proxy whose Realm has a different threadId is rejected before anything is written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
                            " threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file path, so the object is already managed here and
                // nothing is copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // Cache hit: object was already copied earlier in this operation, so its proxy is reused
        // and no second row is made.
        RealmObjectProxy objectProxy = (RealmObjectProxy) cache.get(object);
        if (objectProxy != null) {
            return (PusherDataEntity) objectProxy;
        }

        PusherDataEntity realmObject;
        final RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            realmObject = (PusherDataEntity) cachedRealmObject;
        } else {
            Table table = realm.getTable(PusherDataEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
            // The builder collects both values and createNewObject writes them into one new row;
            // with no primary key, each call that gets this far adds a row.
            builder.addString(columnInfo.urlIndex, object.getUrl());
            builder.addString(columnInfo.formatIndex, object.getFormat());
            UncheckedRow row = builder.createNewObject();
            final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            // The context must hold the new row and its column info before the proxy is
            // constructed, because the constructor takes them from there through
            // realm$injectObjectContext; false means setters run during construction are ignored.
            objectContext.set(realm, row, realm.getSchema().getColumnInfo(PusherDataEntity.class), false, Collections.emptyList());
            realmObject = new f6_2();
            // Reset so that a later proxy built on this thread does not pick up this row.
            objectContext.clear();
            // Recording the result lets later references to the same object reuse this proxy.
            cache.put(object, realmObject);
        }
        return realmObject;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String toString() {
        // Avoids calling the getters, whose checkIfValid would throw, on an object that
        // RealmObject.isValid rejects.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example: url "a" and a null format give PusherDataEntity = proxy[{url:a},{format:null}].
        StringBuilder stringBuilder =  new StringBuilder("PusherDataEntity = proxy[");
        stringBuilder.append("{url:");
        stringBuilder.append(getUrl() != null ? getUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{format:");
        stringBuilder.append(getFormat() != null ? getFormat() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the Realm path, the table name and the object key, all of which equals also
        // compares; frozen state and version are left out, so proxies that equals accepts share a
        // hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 5 adds 5, while key 2^32 + 5 folds to 1 ^ 5 = 4.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Exact class match, so only two f6_2 proxies can be equal, never a proxy and a plain
        // PusherDataEntity.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        f6_2 other = (f6_2) o;
        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely; two null paths count as equal.
        if (path != null) {
                if (!path.equals(otherPath)) return false;
            } else if (otherPath != null) return false;

        // A frozen and a live proxy of the same row are unequal, and so are two proxies read at
        // different versions, checked next.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }

        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) {
                return false;
            }
        } else if (otherTableName != null) {
            return false;
        }

        // Within one table the object key identifies the row.
        if (proxyState.getRow$realm().getObjectKey() != other.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    @Override
    public void setUrl(String str) {
        // When b is set but f is not, the value is dropped without any error. When both are set,
        // the write goes through the table by object key, and null takes the setNull path.
        if (proxyState.isUnderConstruction()) {
            // During construction the value is written only when the context allowed defaults; the
            // final true marks the write as a default value.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (str == null) {
                row.getTable().setNull(columnInfo.urlIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.urlIndex, row.getObjectKey(), str, true);
            }
            return;
        }

        // checkIfValid() runs before the row is touched, in the same order as the getters.
        proxyState.getRealm$realm().checkIfValid();
        // A live object writes straight to its row, and null goes through setNull because the
        // column is nullable.
        if (str == null) {
            proxyState.getRow$realm().setNull(columnInfo.urlIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.urlIndex, str);
        }
    }

    @Override
    public String getUrl() {
        // Throws before the row is read if the Realm is closed or is used from a thread other than
        // its own.
        proxyState.getRealm$realm().checkIfValid();
        // May return null, since url is nullable.
        return proxyState.getRow$realm().getString(columnInfo.urlIndex);
    }

    @Override
    public void setFormat(String str) {
        // Same two branches as setUrl, writing the format column instead.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (str == null) {
                row.getTable().setNull(columnInfo.formatIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.formatIndex, row.getObjectKey(), str, true);
            }
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            proxyState.getRow$realm().setNull(columnInfo.formatIndex);
        } else {
            proxyState.getRow$realm().setString(columnInfo.formatIndex, str);
        }
    }

    @Override
    public String getFormat() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.formatIndex);
    }

    /**
     * Writes object as a new row, stores object mapped to the new key in cache and returns that
     * key; an object already managed by a Realm at the same path is not written, and its existing
     * key is returned.
     */
    public static long insert(Realm realm, PusherDataEntity object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(
                        realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(PusherDataEntity.class);
        long tableNativePtr = table.getNativePtr();
        PusherDataEntityColumnInfo columnInfo = (PusherDataEntityColumnInfo) realm.getSchema().getColumnInfo(PusherDataEntity.class);

        // No primary key is looked up, so a new row is created for each object that reaches this
        // point.
        long nativeRowPtr = OsObject.createRow(table);
        // The cache entry is made before the fields are written and is keyed by the source object.
        cache.put(object, nativeRowPtr);
        String urlStr = object.getUrl();
        // Null fields are skipped here, leaving whatever the new row holds, whereas insertList and
        // insertOrUpdate write an explicit null.
        if (urlStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, nativeRowPtr, urlStr, false);
        }

        String formatStr = object.getFormat();
        if (formatStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formatIndex, nativeRowPtr, formatStr, false);
        }
        return nativeRowPtr;
    }

    /**
     * Inserts each object from the iterator, looking up the table and column keys once for the
     * whole loop.
     */
    public static void insertList(Realm realm, Iterator object, HashMap cache) {
        Table table = realm.getTable(PusherDataEntity.class);
        long tableNativePtr = table.getNativePtr();
        PusherDataEntityColumnInfo columnInfo = (PusherDataEntityColumnInfo) realm.getSchema().getColumnInfo(PusherDataEntity.class);
        PusherDataEntity object2 = null;
        while (object.hasNext()) {
            object2 = (PusherDataEntity) object.next();
            // Objects already in cache were handled earlier in this operation and are skipped, so
            // an object repeated in the iterator adds one row.
            if (cache.containsKey(object2)) {
                continue;
            }
            if (object2 instanceof RealmObjectProxy && !RealmObject.isFrozen(object2)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object2;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(
                            realm.getPath())) {
                        // Already managed at this path: its key is recorded and nothing is
                        // written.
                        long rowIndex = proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                        cache.put(object2, rowIndex);
                        continue;
                    }
                }
            }

            long nativeRowPtr = OsObject.createRow(table);
            long rowIndex = nativeRowPtr;
            cache.put(object2, nativeRowPtr);
            String urlStr = object2.getUrl();
            if (urlStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, rowIndex, urlStr, false);
            } else {
                // Null is written explicitly, with the default flag false.
                Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, rowIndex, false);
            }

            String formatStr = object2.getFormat();
            if (formatStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.formatIndex, rowIndex, formatStr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.formatIndex, rowIndex, false);
            }
        }
    }

    /**
     * No key exists to match on, so apart from the same-path shortcut this creates a new row like
     * insert, except that null fields are written as null.
     */
    public static long insertOrUpdate(Realm realm, PusherDataEntity object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(PusherDataEntity.class);
        long tableNativePtr = table.getNativePtr();
        PusherDataEntityColumnInfo columnInfo = (PusherDataEntityColumnInfo) realm.getSchema().getColumnInfo(PusherDataEntity.class);

        long nativeRowPtr = OsObject.createRow(table);
        cache.put(object, nativeRowPtr);
        String urlStr = object.getUrl();
        if (urlStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.urlIndex, nativeRowPtr, urlStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.urlIndex, nativeRowPtr, false);
        }

        String formatStr = object.getFormat();
        if (formatStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.formatIndex, nativeRowPtr, formatStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.formatIndex, nativeRowPtr, false);
        }
        return nativeRowPtr;
    }

    /**
     * Maps the two field names to column keys resolved from the schema; proxies read urlIndex and
     * formatIndex on each access.
     */
    public static final class PusherDataEntityColumnInfo extends ColumnInfo {
        public long urlIndex;
        public long formatIndex;

        public PusherDataEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // 2 is the number of columns this info holds.
            super(2);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PusherDataEntity");
            // Looks up the url property in the PusherDataEntity schema and keeps its column key.
            this.urlIndex = addColumnDetails("url", "url", objectSchemaInfo);
            this.formatIndex = addColumnDetails("format", "format", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class copies its own state and copy(src, this) adds the two
         * keys.
         */
        PusherDataEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PusherDataEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts require PusherDataEntityColumnInfo instances; any other ColumnInfo type
            // throws ClassCastException.
            final PusherDataEntityColumnInfo srcInfo = (PusherDataEntityColumnInfo) src;
            final PusherDataEntityColumnInfo dstInfo = (PusherDataEntityColumnInfo) dst;
            dstInfo.urlIndex = srcInfo.urlIndex;
            dstInfo.formatIndex = srcInfo.formatIndex;
        }
    }
}
