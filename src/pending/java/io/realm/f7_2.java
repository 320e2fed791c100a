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
import model.ScalarTokenEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Managed proxy for ScalarTokenEntity. serverUrl acts as its primary key: inserts look rows up by
 * it, and its setter refuses changes outside construction. The token setter rejects null.
 */
public final class f7_2 extends ScalarTokenEntity
        implements RealmObjectProxy {

    public static final OsObjectSchemaInfo schemaInfo;

    static {
        long[] persistedKeys = new long[2];
        long[] linkKeys = new long[0];

        // serverUrl is the only property passed true as the first flag after the type, which
        // matches its use as the key below.
        persistedKeys[0] = Property.nativeCreatePersistedProperty("serverUrl", "",
                Property.a(RealmFieldType.STRING, true),
                true, false);

        persistedKeys[1] = Property.nativeCreatePersistedProperty("token", "",
                Property.a(RealmFieldType.STRING, true),
                false, false);

        OsObjectSchemaInfo copy = new OsObjectSchemaInfo("", "ScalarTokenEntity", false);
        OsObjectSchemaInfo.a(copy.H, persistedKeys, linkKeys);
        schemaInfo = copy;
    }

    public ScalarTokenEntityColumnInfo columnInfo;
    public ProxyState<ScalarTokenEntity> proxyState;

    public f7_2() {
        proxyState.c();
    }

    @Override
    public void p9() {
        if (proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.l1.get();
        columnInfo = (ScalarTokenEntityColumnInfo) context.c;
        proxyState = new ProxyState<ScalarTokenEntity>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    /**
     * Upserts by serverUrl. An existing row with the same value is reused and its token
     * overwritten, so inserting two unmanaged objects with serverUrl "x" leaves one row holding
     * the second token. An object already managed by a Realm with the same path just returns its
     * key.
     */
    public static long insert(Realm realm, ScalarTokenEntity object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.tc(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.v5().e != null) {
                if (proxy.v5().e.M.c.equals(
                        realm.M.c)) {
                    return proxy.v5().c.getObjectKey();
                }
            }
        }
        Table table = realm.Z0(ScalarTokenEntity.class);
        long tableNativePtr = table.H;
        ScalarTokenEntityColumnInfo columnInfo = (ScalarTokenEntityColumnInfo) realm.m1.c(ScalarTokenEntity.class);

        long pkColumnIndex = columnInfo.serverUrlIndex;

        String serverUrl = object.getServerUrl();
        // -1 means no row was found. A null serverUrl skips the lookup and always reaches
        // createRowWithPrimaryKey with null.
        long nativeFindFirstString = -1L;
        if (serverUrl != null) {
            nativeFindFirstString = Table.nativeFindFirstString(tableNativePtr, pkColumnIndex, serverUrl);
        }
        long nativeRowPtr = nativeFindFirstString;
        if (nativeFindFirstString == -1L) {
            long nativeCreateRowWithPrimaryKey = OsObject.createRowWithPrimaryKey(table, pkColumnIndex, serverUrl);
            nativeRowPtr = nativeCreateRowWithPrimaryKey;
        }
        // The source object is cached with its row before token is written.
        cache.put(object, nativeRowPtr);

        String tokenStr = object.getToken();
        if (tokenStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.tokenIndex, nativeRowPtr, tokenStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.tokenIndex, nativeRowPtr, false);
        }
        return nativeRowPtr;
    }


    /**
     * Follows the same per-object rules as insert. The table, column info and key column are
     * resolved once, and objects already in the cache are skipped.
     */
    public static void insertList(Realm realm, Iterator object, HashMap cache) {
        Table table = realm.Z0(ScalarTokenEntity.class);
        long tableNativePtr = table.H;
        ScalarTokenEntityColumnInfo columnInfo = (ScalarTokenEntityColumnInfo) realm.m1.c(ScalarTokenEntity.class);
        long pkColumnIndex = columnInfo.serverUrlIndex;
        ScalarTokenEntity object2 = null;
        while (object.hasNext()) {
            object2 = (ScalarTokenEntity) object.next();
            if (cache.containsKey(object2)) {
                continue;
            }
            if (object2 instanceof RealmObjectProxy && !RealmObject.tc(object2)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object2;
                if (proxy.v5().e != null) {
                    if (proxy.v5().e.M.c.equals(
                            realm.M.c)) {
                        long rowIndex = proxy.v5().c.getObjectKey();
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
        proxyState.e.f();
        return proxyState.c.getString(columnInfo.serverUrlIndex);
    }

    @Override
    public void setServerUrl(String str) {
        // The primary key may only be set while the object is being constructed.
        if (proxyState.b) {
            return;
        }
        // Outside that phase every call throws, whatever the value, even the current one.
        throw androidx.lifecycle.o0_2.l(proxyState.e, "Primary key field 'serverUrl' cannot be changed after object was created.");
    }

    @Override
    public String getToken() {
        proxyState.e.f();
        return proxyState.c.getString(columnInfo.tokenIndex);
    }

    @Override
    public void setToken(String str) {
        // When b is set but f is not, the value is dropped before the null check, so even null
        // passes silently. On every other path null is rejected with IllegalArgumentException.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            Row row = proxyState.c;
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'token' to null.");
            }
            row.getTable().I(columnInfo.tokenIndex, row.getObjectKey(), str);
            return;
        }
        proxyState.e.f();
        if (str == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'token' to null.");
        }
        proxyState.c.setString(columnInfo.tokenIndex, str);
    }

    /**
     * With update false, this always builds a new row. With update true, it first looks the row up
     * by serverUrl, and falls back to the create path when the lookup returns -1.
     */
    public static ScalarTokenEntity copyOrUpdate(Realm realm, ScalarTokenEntityColumnInfo columnInfo, ScalarTokenEntity object, boolean update, HashMap cache, Set excludeFields) {
        if (object instanceof RealmObjectProxy && !RealmObject.tc(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.v5().e != null) {
                BaseRealm otherRealm = proxy.v5().e;
                // A proxy whose Realm has a different L is rejected. One belonging to a Realm with
                // the same path is returned as it is.
                if (otherRealm.L != realm.L) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (otherRealm.M.c.equals(realm.M.c)) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.l1.get();
        ScalarTokenEntity scalarTokenEntity = null;
        RealmObjectProxy objectProxy = (RealmObjectProxy) cache.get(object);
        if (objectProxy != null) {
            return (ScalarTokenEntity) objectProxy;
        }

        f7_2 scalarTokenRealmProxy = null;
        if (update) {
            Table table = realm.Z0(ScalarTokenEntity.class);
            long pkColumnIndex = columnInfo.serverUrlIndex;
            long rowIndex = table.j(pkColumnIndex, object.getServerUrl());
            if (rowIndex == -1) {
                update = false;
            } else {
                // The finally block makes the a() reset run even when constructing the proxy
                // throws.
                try {
                    context.b(realm, table.u(rowIndex), columnInfo, false, Collections.<String>emptyList());
                    scalarTokenRealmProxy = new f7_2();
                    // The proxy is cached before the builder writes, so later lookups with this
                    // source object get the proxy for the existing row.
                    cache.put(object, scalarTokenRealmProxy);
                } finally {
                    context.a();
                }
            }
        }
        if (update) {
            final Table table = realm.Z0(ScalarTokenEntity.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, excludeFields);
            // Both fields, the unchanged key included, are given to the builder before W() is
            // called. The proxy returned is the one for the row found above.
            builder.L(columnInfo.serverUrlIndex, object.getServerUrl());
            builder.L(columnInfo.tokenIndex, object.getToken());
            builder.W();
            return scalarTokenRealmProxy;
        }
        RealmObjectProxy scalarTokenEntityProxy = (RealmObjectProxy) cache.get(object);
        if (scalarTokenEntityProxy != null) {
            scalarTokenEntity = (ScalarTokenEntity) scalarTokenEntityProxy;
        } else {
            f7_2 scalarTokenEntityProxy2 = null;
            Table table2 = realm.Z0(ScalarTokenEntity.class);
            OsObjectBuilder builder2 = new OsObjectBuilder(table2, excludeFields);
            builder2.L(columnInfo.serverUrlIndex, object.getServerUrl());
            builder2.L(columnInfo.tokenIndex, object.getToken());
            UncheckedRow row = builder2.R();
            // The context is set for the new row before the proxy is constructed and reset with
            // a() after.
            BaseRealm.RealmObjectContext context2 = (BaseRealm.RealmObjectContext) BaseRealm.l1.get();
            context2.b(realm, row, realm.m1.c(ScalarTokenEntity.class), false, Collections.emptyList());
            scalarTokenEntityProxy2 = new f7_2();
            context2.a();
            cache.put(object, scalarTokenEntityProxy2);
            scalarTokenEntity = scalarTokenEntityProxy2;
        }
        return scalarTokenEntity;
    }

    @Override
    public ProxyState<?> v5() {
        return proxyState;
    }

    @Override
    public String toString() {
        if (!RealmObject.uc(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ScalarTokenEntity = proxy[");
        stringBuilder.append("{serverUrl:");
        // Getter values are appended directly, and StringBuilder prints a null String as null.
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
        String realmName = proxyState.e.M.c;
        String tableName = proxyState.c.getTable().s();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        f7_2 aScalarTokenRealmProxy = (f7_2) o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aScalarTokenRealmProxy.proxyState.e;
        String path = realm.M.c;
        String otherPath = otherRealm.M.c;
        if (path != null) {
            if (!path.equals(otherPath)) return false;
        } else if (otherPath != null) return false;

        if (realm.R() != otherRealm.R()) return false;

        if (!realm.X.getVersionID().equals(otherRealm.X.getVersionID())) return false;

        String tableName = proxyState.c.getTable().s();
        String otherTableName = aScalarTokenRealmProxy.proxyState.c.getTable().s();
        if (tableName != null) {
            if (!tableName.equals(otherTableName)) return false;
        } else if (otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aScalarTokenRealmProxy.proxyState.c.getObjectKey())
            return false;

        return true;
    }

    public static final class ScalarTokenEntityColumnInfo extends ColumnInfo {
        public long serverUrlIndex;
        public long tokenIndex;

        public ScalarTokenEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The 2 must equal the number of index fields assigned below.
            super(2, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ScalarTokenEntity");
            serverUrlIndex = b("serverUrl", "serverUrl", objectSchemaInfo);
            tokenIndex = b("token", "token", objectSchemaInfo);
        }

        @Override
        public final void c(ColumnInfo src, ColumnInfo dst) {
            final ScalarTokenEntityColumnInfo srcInfo = (ScalarTokenEntityColumnInfo) src;
            final ScalarTokenEntityColumnInfo dstInfo = (ScalarTokenEntityColumnInfo) dst;
            dstInfo.serverUrlIndex = srcInfo.serverUrlIndex;
            dstInfo.tokenIndex = srcInfo.tokenIndex;
        }
    }
}
