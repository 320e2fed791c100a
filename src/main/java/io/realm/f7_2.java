/*
 * Binds a ScalarTokenEntity to a row of a Realm table keyed by a required string primary key,
 * serverUrl, with a required string column, token. A proxy takes its Realm, row and column keys
 * from the thread's object context in realm$injectObjectContext, so creators set the context
 * before constructing one and clear it afterwards. insert and insertList look up a row by
 * serverUrl and reuse it if one exists, otherwise create it, then write token; copyOrUpdate does
 * the same through OsObjectBuilder when update is true. A constructed proxy refuses to change
 * serverUrl, and setToken rejects null.
 */
package io.realm;

import org.gallarel.android.sdk.internal.database.model.ScalarTokenEntity;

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

public final class f7_2 extends ScalarTokenEntity
        implements RealmObjectProxy {

    /**
     * Built once in the static block and describes a table named ScalarTokenEntity with two
     * persisted properties.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ScalarTokenEntity", false, 2, 0);
        // Flags are primary key true, indexed false and required true, so serverUrl identifies the
        // row.
        builder.addPersistedProperty("", "serverUrl", RealmFieldType.STRING, true, false, true);
        // token is required but is not a key, which is why setToken rejects null.
        builder.addPersistedProperty("", "token", RealmFieldType.STRING, false, false, true);
        OsObjectSchemaInfo copy = builder.build();
        schemaInfo = copy;
    }

    /**
     * Column keys injected by realm$injectObjectContext; null until then.
     */
    public ScalarTokenEntityColumnInfo columnInfo;
    public ProxyState<ScalarTokenEntity> proxyState;

    public f7_2() {
        // Requires proxyState to have been set by realm$injectObjectContext before this line runs.
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Later calls keep the first injected context.
        if (proxyState != null) {
            return;
        }
        // Reads the per-thread context that the creating code, such as copyOrUpdate, fills before
        // construction.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (ScalarTokenEntityColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<ScalarTokenEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    /**
     * Writes object into the row that holds its serverUrl, creating that row if none matches, and
     * returns the row key; cache maps object to that key.
     */
    public static long insert(Realm realm, ScalarTokenEntity object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(
                        realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
        }
        Table table = realm.getTable(ScalarTokenEntity.class);
        long tableNativePtr = table.getNativePtr();
        ScalarTokenEntityColumnInfo columnInfo = (ScalarTokenEntityColumnInfo) realm.getSchema().getColumnInfo(ScalarTokenEntity.class);

        long pkColumnIndex = columnInfo.serverUrlIndex;

        String serverUrl = object.getServerUrl();
        // -1 means no match; a null serverUrl skips the lookup and so leads to creating a row.
        long nativeFindFirstString = -1L;
        if (serverUrl != null) {
            // Primary-key lookup: an existing row with this serverUrl is reused, so inserting
            // serverUrl "a" twice updates one row's token and does not add a second row.
            nativeFindFirstString = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, serverUrl);
        }
        long nativeRowPtr = nativeFindFirstString;
        if (nativeFindFirstString == -1L) {
            // The key value is set when the row is created.
            long nativeCreateRowWithPrimaryKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, serverUrl);
            nativeRowPtr = nativeCreateRowWithPrimaryKey;
        }
        cache.put(object, nativeRowPtr);

        // Only token is written afterwards, because the key column was fixed when the row was
        // found or created.
        String tokenStr = object.getToken();
        if (tokenStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, nativeRowPtr, tokenStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tokenIndex, nativeRowPtr, false);
        }
        return nativeRowPtr;
    }


    /**
     * Applies the same find-or-create as insert to each object, with the table and column keys
     * looked up once for the loop.
     */
    public static void insertList(Realm realm, Iterator object, HashMap cache) {
        Table table = realm.getTable(ScalarTokenEntity.class);
        long tableNativePtr = table.getNativePtr();
        ScalarTokenEntityColumnInfo columnInfo = (ScalarTokenEntityColumnInfo) realm.getSchema().getColumnInfo(ScalarTokenEntity.class);
        long pkColumnIndex = columnInfo.serverUrlIndex;
        ScalarTokenEntity object2 = null;
        while (object.hasNext()) {
            object2 = (ScalarTokenEntity) object.next();
            // Skipped when already handled in this operation.
            if (cache.containsKey(object2)) {
                continue;
            }
            if (object2 instanceof RealmObjectProxy && !RealmObject.isFrozen(object2)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object2;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    if (proxy.realmGet$proxyState().getRealm$realm().getPath().equals(
                            realm.getPath())) {
                        // Managed at this path: its key is recorded and nothing is written.
                        long rowIndex = proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                        cache.put(object2, rowIndex);
                        continue;
                    }
                }
            }

            String serverUrl = object2.getServerUrl();
            long nativeFindFirstString = -1L;
            if (serverUrl != null) {
                nativeFindFirstString = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, serverUrl);
            }
            long rowIndex;
            // Example: two distinct objects with serverUrl "a" both resolve to one row, and the
            // token of the later one wins.
            if (nativeFindFirstString == -1L) {
                long nativeCreateRowWithPrimaryKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, serverUrl);
                rowIndex = nativeCreateRowWithPrimaryKey;
            } else {
                rowIndex = nativeFindFirstString;
            }
            cache.put(object2, rowIndex);

            String tokenStr = object2.getToken();
            if (tokenStr != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, rowIndex, tokenStr, false);
            } else {
                Table.nativeSetNull(tableNativePtr, columnInfo.tokenIndex, rowIndex, false);
            }
        }
    }


    @Override
    public String getServerUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.serverUrlIndex);
    }

    @Override
    public void setServerUrl(String str) {
        // The primary key may only be set while the object is being constructed.
        if (proxyState.isUnderConstruction()) {
            // Returns without writing, so the value passed here is ignored; the key was set when
            // the row was created.
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // On a constructed proxy every call ends in an exception, either from checkIfValid or this
        // one.
        throw new io.realm.exceptions.RealmException("Primary key field 'serverUrl' cannot be changed after object was created.");
    }

    @Override
    public String getToken() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.tokenIndex);
    }

    @Override
    public void setToken(String str) {
        if (proxyState.isUnderConstruction()) {
            // With defaults not accepted the call returns before the null check, so even null is
            // ignored without error.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (str == null) {
                // Null is rejected in both branches.
                throw new IllegalArgumentException("Trying to set non-nullable field 'token' to null.");
            }
            // true marks this as a default-value write made during construction.
            row.getTable().setString(columnInfo.tokenIndex, row.getObjectKey(), str, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'token' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.tokenIndex, str);
    }

    /**
     * Returns a managed ScalarTokenEntity for object: the object itself if it is already managed
     * at the same path, a proxy already in cache, the existing row matching serverUrl updated from
     * object when update is true, or otherwise a new row.
     */
    public static ScalarTokenEntity copyOrUpdate(Realm realm, ScalarTokenEntityColumnInfo columnInfo, ScalarTokenEntity object, boolean update, HashMap cache, Set excludeFields) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A proxy whose Realm has a different threadId is rejected. One belonging to a Realm with
                // the same path is returned as it is.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        ScalarTokenEntity scalarTokenEntity = null;
        // A cache hit returns the earlier result without touching the table.
        RealmObjectProxy objectProxy = (RealmObjectProxy) cache.get(object);
        if (objectProxy != null) {
            return (ScalarTokenEntity) objectProxy;
        }

        f7_2 scalarTokenRealmProxy = null;
        if (update) {
            Table table = realm.getTable(ScalarTokenEntity.class);
            long pkColumnIndex = columnInfo.serverUrlIndex;
            // Primary-key lookup, giving -1 when no row holds this serverUrl.
            long rowIndex = table.findFirstString(pkColumnIndex, object.getServerUrl());
            if (rowIndex == -1) {
                // No match, so control falls through to creating a new row as if update had been
                // false.
                update = false;
            } else {
                // The finally block makes the clear() reset run even when constructing the proxy
                // throws.
                try {
                    // Binds the found row so that the new proxy picks it up in
                    // realm$injectObjectContext.
                    context.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    scalarTokenRealmProxy = new f7_2();
                    // Cached before the write so that repeated references map to this proxy.
                    cache.put(object, scalarTokenRealmProxy);
                } finally {
                    context.clear();
                }
            }
        }
        if (update) {
            final Table table = realm.getTable(ScalarTokenEntity.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
            // The builder writes both values into the row matched by the primary key; serverUrl
            // equals the key just matched, and token is overwritten.
            builder.addString(columnInfo.serverUrlIndex, object.getServerUrl());
            builder.addString(columnInfo.tokenIndex, object.getToken());
            builder.updateExistingTopLevelObject();
            // Returns the proxy bound earlier, which reads the updated values.
            return scalarTokenRealmProxy;
        }
        RealmObjectProxy scalarTokenEntityProxy = (RealmObjectProxy) cache.get(object);
        if (scalarTokenEntityProxy != null) {
            scalarTokenEntity = (ScalarTokenEntity) scalarTokenEntityProxy;
        } else {
            f7_2 scalarTokenEntityProxy2 = null;
            Table table2 = realm.getTable(ScalarTokenEntity.class);
            OsObjectBuilder builder2 = new OsObjectBuilder(table2, excludeFields);
            builder2.addString(columnInfo.serverUrlIndex, object.getServerUrl());
            builder2.addString(columnInfo.tokenIndex, object.getToken());
            // Creates a new row keyed by serverUrl, holding token.
            UncheckedRow row = builder2.createNewObject();
            // The context is set for the new row before the proxy is constructed and reset with
            // clear() after.
            BaseRealm.RealmObjectContext context2 = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            context2.set(realm, row, realm.getSchema().getColumnInfo(ScalarTokenEntity.class), false, Collections.emptyList());
            scalarTokenEntityProxy2 = new f7_2();
            context2.clear();
            // Cached so that later references to object reuse this proxy.
            cache.put(object, scalarTokenEntityProxy2);
            scalarTokenEntity = scalarTokenEntityProxy2;
        }
        return scalarTokenEntity;
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public String toString() {
        // Keeps the getters, which would throw in checkIfValid, from running on an object that
        // RealmObject.isValid rejects.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ScalarTokenEntity = proxy[");
        stringBuilder.append("{serverUrl:");
        // StringBuilder.append writes "null" for a null String; for example serverUrl "a" and
        // token "t" give ScalarTokenEntity = proxy[{serverUrl:a},{token:t}].
        stringBuilder.append(getServerUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{token:");
        stringBuilder.append(getToken());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Hashes the same path, table name and object key that equals compares, folding the 64-bit
        // key into an int.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only another f7_2 can be equal.
        if (o == null || getClass() != o.getClass()) return false;

        f7_2 aScalarTokenRealmProxy = (f7_2) o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aScalarTokenRealmProxy.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null) {
            if (!path.equals(otherPath)) return false;
        } else if (otherPath != null) return false;

        // A frozen and a live proxy differ, as do proxies at different versions, checked next.
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;

        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aScalarTokenRealmProxy.proxyState.getRow$realm().getTable().getName();
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) return false;
        } else if (otherTableName != null) return false;

        // Same table and object key means the same row.
        if (proxyState.getRow$realm().getObjectKey() != aScalarTokenRealmProxy.proxyState.getRow$realm().getObjectKey())
            return false;

        return true;
    }

    /**
     * Holds the column keys for serverUrl, the primary key, and for token, resolved by name from
     * the ScalarTokenEntity schema.
     */
    public static final class ScalarTokenEntityColumnInfo extends ColumnInfo {
        public long serverUrlIndex;
        public long tokenIndex;

        public ScalarTokenEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // Room for two columns.
            super(2);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ScalarTokenEntity");
            serverUrlIndex = addColumnDetails("serverUrl", "serverUrl", objectSchemaInfo);
            tokenIndex = addColumnDetails("token", "token", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class copies its own state and copy(src, this) adds the two
         * keys.
         */
        ScalarTokenEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a new instance with the requested mutability and the same keys.
            return new ScalarTokenEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts require ScalarTokenEntityColumnInfo instances; any other ColumnInfo type
            // throws ClassCastException.
            final ScalarTokenEntityColumnInfo srcInfo = (ScalarTokenEntityColumnInfo) src;
            final ScalarTokenEntityColumnInfo dstInfo = (ScalarTokenEntityColumnInfo) dst;
            dstInfo.serverUrlIndex = srcInfo.serverUrlIndex;
            dstInfo.tokenIndex = srcInfo.tokenIndex;
        }
    }
}
