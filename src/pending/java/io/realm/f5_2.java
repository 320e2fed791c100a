package io.realm;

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

import model.FileCacheEntity;

public final class f5_2 extends FileCacheEntity
        implements ex.i {
    public static final OsObjectSchemaInfo h;
    public f5_2.a_2 f;
    public ProxyState<FileCacheEntity> g;

    static {
        // The 5 here, the 5 in a_2's super call, the five properties and the five key fields must
        // all stay in step. The last flag is true for filename, whose setter rejects null, and
        // false for mimeType, which accepts null.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2(5, 0, "FileCacheEntity", false);
        builder.c("url", RealmFieldType.STRING, true, false, true);
        builder.c("filename", RealmFieldType.STRING, false, false, true);
        builder.c("mimeType", RealmFieldType.STRING, false, false, false);
        builder.c("isEncrypted", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("lastAccessedTimestamp", RealmFieldType.INTEGER, false, false, true);
        h = builder.e();
    }

    public f5_2() {
        g.c();
    }

    /**
     * Copies an object into the Realm, or, when updating, overwrites the row that has the same url.
     */
    public static FileCacheEntity vc(Realm realm, f5_2.a_2 columnInfo, FileCacheEntity object, boolean update, HashMap cache, Set flags) {
        if (object instanceof ex.i && !RealmObject.tc(object)) {
            ex.i proxy = (ex.i) object;
            if (proxy.v5().e != null) {
                BaseRealm otherRealm = proxy.v5().e;
                // A managed object whose Realm differs in L is rejected before anything is
                // written.
                if (otherRealm.L != realm.L) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // An object already managed by a Realm at the same path is returned as is, and
                // nothing is copied or updated.
                if (otherRealm.M.c.equals(realm.M.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContext = BaseRealm.l1;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
        ex.i cachedObject = (ex.i) cache.get(object);
        if (cachedObject != null) {
            return (FileCacheEntity) cachedObject;
        }
        FileCacheEntity realmObject = null;
        if (update) {
            Table table = realm.Z0(FileCacheEntity.class);
            long objectKey = table.j(columnInfo.e, object.realmGet$url());
            // If no row has this url, the update falls back to inserting a new row.
            if (objectKey == -1L) {
                update = false;
            } else {
                try {
                    // The context must be filled before the proxy is built, because p9 reads the
                    // realm, row, column info and the two flags for the new instance from
                    // BaseRealm.l1. The finally makes context.a() run even if construction throws.
                    context.b(realm, table.u(objectKey), columnInfo, false, Collections.emptyList());
                    realmObject = new f5_2();
                    // When updating, the proxy for the existing row is cached before its fields
                    // are overwritten below.
                    cache.put(object, realmObject);
                } finally {
                    context.a();
                }
            }
        }
        if (update) {
            Table table = realm.Z0(FileCacheEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.L(columnInfo.e, object.realmGet$url());
            builder.L(columnInfo.f, object.realmGet$filename());
            builder.L(columnInfo.g, object.realmGet$mimeType());
            builder.c(columnInfo.h, object.realmGet$isEncrypted());
            builder.o(columnInfo.i, object.realmGet$lastAccessedTimestamp());
            // W() writes into the row found above, so realmObject is the proxy created for that
            // row.
            builder.W();
        } else {
            ex.i copiedObject = (ex.i) cache.get(object);
            if (copiedObject != null) {
                realmObject = (FileCacheEntity) copiedObject;
            } else {
                Table table = realm.Z0(FileCacheEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.L(columnInfo.e, object.realmGet$url());
                builder.L(columnInfo.f, object.realmGet$filename());
                builder.L(columnInfo.g, object.realmGet$mimeType());
                builder.c(columnInfo.h, object.realmGet$isEncrypted());
                builder.o(columnInfo.i, object.realmGet$lastAccessedTimestamp());
                UncheckedRow row = builder.R();
                BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
                // The column info is taken from the realm rather than from the columnInfo
                // argument.
                newContext.b(realm, row, realm.m1.c(FileCacheEntity.class), false, Collections.emptyList());
                realmObject = new f5_2();
                newContext.a();
                cache.put(object, realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Inserts a new row; an existing row with the same url is an error.
     */
    public static long wc(Realm realm, FileCacheEntity object, HashMap cache) {
        // An object already managed in this Realm's path is not inserted again. Its existing key
        // is returned.
        if (object instanceof ex.i && !RealmObject.tc(object)) {
            ex.i proxy = (ex.i) object;
            if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                return proxy.v5().c.getObjectKey();
            }
        }
        Table table = realm.Z0(FileCacheEntity.class);
        long tablePointer = table.H;
        f5_2.a_2 columnInfo = (f5_2.a_2) realm.m1.c(FileCacheEntity.class);
        long primaryKeyColumn = columnInfo.e;
        String url = object.realmGet$url();
        // A null url skips the lookup and counts as absent, so a row keyed by null is created.
        if ((url != null ? Table.nativeFindFirstString(tablePointer, primaryKeyColumn, url) : -1L) != -1L) {
            Table.K(url);
            throw null;
        }
        long createRowWithPrimaryKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, url);
        // The cache maps objects to row keys (Long) here and in yc, but to proxies in vc. The
        // entry is added before the fields are written.
        cache.put(object, createRowWithPrimaryKey);
        // Null strings are skipped here, which is enough only because wc always works on a freshly
        // created row.
        String filename = object.realmGet$filename();
        if (filename != null) {
            Table.nativeSetString(tablePointer, columnInfo.f, createRowWithPrimaryKey, filename, false);
        }
        String mimeType = object.realmGet$mimeType();
        if (mimeType != null) {
            Table.nativeSetString(tablePointer, columnInfo.g, createRowWithPrimaryKey, mimeType, false);
        }
        // Boolean and long values cannot be null, so they are written unconditionally.
        Table.nativeSetBoolean(tablePointer, columnInfo.h, createRowWithPrimaryKey, object.realmGet$isEncrypted(), false);
        Table.nativeSetLong(tablePointer, columnInfo.i, createRowWithPrimaryKey, object.realmGet$lastAccessedTimestamp(), false);
        return createRowWithPrimaryKey;
    }

    /**
     * Inserts a row, or overwrites the row that has the same url.
     */
    public static long xc(Realm realm, FileCacheEntity object, HashMap cache) {
        if (object instanceof ex.i && !RealmObject.tc(object)) {
            ex.i proxy = (ex.i) object;
            if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                return proxy.v5().c.getObjectKey();
            }
        }
        Table table = realm.Z0(FileCacheEntity.class);
        long tablePointer = table.H;
        f5_2.a_2 columnInfo = (f5_2.a_2) realm.m1.c(FileCacheEntity.class);
        long primaryKeyColumn = columnInfo.e;
        String url = object.realmGet$url();
        long nativeFindFirstString;
        if (url != null) {
            nativeFindFirstString = Table.nativeFindFirstString(tablePointer, primaryKeyColumn, url);
        } else {
            nativeFindFirstString = -1L;
        }
        // xc overwrites rather than rejects. Unlike wc, it also writes null explicitly below,
        // because a reused row may still hold values from an earlier insert.
        long objectKey = nativeFindFirstString == -1L ? OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, url) : nativeFindFirstString;
        cache.put(object, objectKey);
        String filename = object.realmGet$filename();
        if (filename != null) {
            Table.nativeSetString(tablePointer, columnInfo.f, objectKey, filename, false);
        } else {
            Table.nativeSetNull(tablePointer, columnInfo.f, objectKey, false);
        }
        String mimeType = object.realmGet$mimeType();
        if (mimeType != null) {
            Table.nativeSetString(tablePointer, columnInfo.g, objectKey, mimeType, false);
        } else {
            Table.nativeSetNull(tablePointer, columnInfo.g, objectKey, false);
        }
        Table.nativeSetBoolean(tablePointer, columnInfo.h, objectKey, object.realmGet$isEncrypted(), false);
        Table.nativeSetLong(tablePointer, columnInfo.i, objectKey, object.realmGet$lastAccessedTimestamp(), false);
        return objectKey;
    }

    /**
     * Inserts or overwrites every object of the iterator, skipping objects already in the cache.
     */
    public static void yc(Realm realm, Iterator iterator, HashMap cache) {
        // The table and column info are resolved once for the whole batch.
        Table table = realm.Z0(FileCacheEntity.class);
        long tablePointer = table.H;
        f5_2.a_2 columnInfo = (f5_2.a_2) realm.m1.c(FileCacheEntity.class);
        long primaryKeyColumn = columnInfo.e;
        while (iterator.hasNext()) {
            FileCacheEntity object = (FileCacheEntity) iterator.next();
            // An object that appears twice in the iterator, or that was stored earlier in the same
            // cache, is written only once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof ex.i && !RealmObject.tc(object)) {
                ex.i proxy = (ex.i) object;
                if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                    cache.put(object, proxy.v5().c.getObjectKey());
                    continue;
                }
            }
            String url = object.realmGet$url();
            long nativeFindFirstString;
            if (url != null) {
                nativeFindFirstString = Table.nativeFindFirstString(tablePointer, primaryKeyColumn, url);
            } else {
                nativeFindFirstString = -1L;
            }
            if (nativeFindFirstString == -1L) {
                nativeFindFirstString = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, url);
            }
            cache.put(object, nativeFindFirstString);
            String filename = object.realmGet$filename();
            if (filename != null) {
                Table.nativeSetString(tablePointer, columnInfo.f, nativeFindFirstString, filename, false);
            } else {
                Table.nativeSetNull(tablePointer, columnInfo.f, nativeFindFirstString, false);
            }
            String mimeType = object.realmGet$mimeType();
            if (mimeType != null) {
                Table.nativeSetString(tablePointer, columnInfo.g, nativeFindFirstString, mimeType, false);
            } else {
                Table.nativeSetNull(tablePointer, columnInfo.g, nativeFindFirstString, false);
            }
            Table.nativeSetBoolean(tablePointer, columnInfo.h, nativeFindFirstString, object.realmGet$isEncrypted(), false);
            Table.nativeSetLong(tablePointer, columnInfo.i, nativeFindFirstString, object.realmGet$lastAccessedTimestamp(), false);
        }
    }

    @Override
    public final void realmSet$isEncrypted(boolean value) {
        ProxyState<FileCacheEntity> proxyState = this.g;
        // When b is set and f is not, the write is dropped silently. With both set, the table is
        // written directly by object key.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            ex.k_2 row = proxyState.c;
            row.getTable().D(f.h, row.getObjectKey(), value);
            return;
        }
        // e.f() runs before every row read or write in the getters and in the setters' non-b
        // branch.
        proxyState.e.f();
        this.g.c.setBoolean(f.h, value);
    }

    @Override
    public final String realmGet$mimeType() {
        g.e.f();
        return g.c.getString(f.g);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class otherClass = o.getClass();
            if (f5_2.class == otherClass) {
                f5_2 other = (f5_2) o;
                BaseRealm realm = g.e;
                BaseRealm otherRealm = other.g.e;
                String path = realm.M.c;
                String otherPath = otherRealm.M.c;
                if (path != null ? !path.equals(otherPath) : otherPath != null) {
                    return false;
                }
                if (realm.R() != otherRealm.R()) {
                    return false;
                }
                // Proxies with the same path and key but read at different versions compare
                // unequal.
                if (!realm.X.getVersionID().equals(otherRealm.X.getVersionID())) {
                    return false;
                }
                String tableName = g.c.getTable().s();
                String otherTableName = other.g.c.getTable().s();
                if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                    return false;
                }
                return g.c.getObjectKey() == other.g.c.getObjectKey();
            }
        }
        return false;
    }

    @Override
    public final void realmSet$lastAccessedTimestamp(long value) {
        ProxyState<FileCacheEntity> proxyState = this.g;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            ex.k_2 row = proxyState.c;
            row.getTable().G(f.i, row.getObjectKey(), value);
            return;
        }
        proxyState.e.f();
        this.g.c.setLong(f.i, value);
    }

    @Override
    public final void realmSet$url(String value) {
        ProxyState<FileCacheEntity> proxyState = this.g;
        // The primary key is never written through the proxy. Without b this throws, and with b
        // the value is ignored.
        if (!proxyState.b) {
            throw androidx.lifecycle.o0_2.l(proxyState.e, "Primary key field 'url' cannot be changed after object was created.");
        }
    }

    @Override
    public final int hashCode() {
        ProxyState<FileCacheEntity> proxyState = this.g;
        String path = proxyState.e.M.c;
        String tableName = proxyState.c.getTable().s();
        long objectKey = this.g.c.getObjectKey();
        // 527 is 17 * 31. The key is folded to 32 bits: key 5 gives 5, and key 0x100000002 gives 1
        // ^ 2 = 3. Only the path, table name and key are hashed. Equal objects share all three, so
        // the hash stays consistent with equals even though equals also checks R() and the version
        // ID.
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objectKey >>> 32 ^ objectKey);
    }

    @Override
    public final String realmGet$url() {
        g.e.f();
        return g.c.getString(f.e);
    }

    @Override
    public final void realmSet$mimeType(String value) {
        ProxyState<FileCacheEntity> proxyState = this.g;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            ex.k_2 row = proxyState.c;
            // mimeType is the only string here that accepts null. It is cleared through H or
            // setNull rather than stored as a string.
            if (value == null) {
                row.getTable().H(f.g, row.getObjectKey());
                return;
            }
            row.getTable().I(f.g, row.getObjectKey(), value);
            return;
        }
        proxyState.e.f();
        if (value == null) {
            this.g.c.setNull(f.g);
            return;
        }
        this.g.c.setString(f.g, value);
    }

    @Override
    public final long realmGet$lastAccessedTimestamp() {
        g.e.f();
        return g.c.getLong(f.i);
    }

    @Override
    public final boolean realmGet$isEncrypted() {
        g.e.f();
        return g.c.getBoolean(f.h);
    }

    @Override
    public final String realmGet$filename() {
        g.e.f();
        return g.c.getString(f.f);
    }

    @Override
    public final void p9() {
        // A proxy that already has state keeps it, so a second call does not take the context of
        // whatever object is being built next.
        if (g != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.l1.get();
        f = (f5_2.a_2) context.c;
        ProxyState<FileCacheEntity> proxyState = new ProxyState<>(this);
        g = proxyState;
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public final String toString() {
        // This check comes first because every getter below reads the row.
        if (!RealmObject.uc(this)) {
            return "Invalid object";
        }
        StringBuilder builder = new StringBuilder("FileCacheEntity = proxy[");
        builder.append("{url:");
        builder.append(realmGet$url());
        builder.append("}");
        builder.append(",");
        builder.append("{filename:");
        builder.append(realmGet$filename());
        builder.append("}");
        builder.append(",");
        builder.append("{mimeType:");
        // A null mimeType is printed as the text null.
        builder.append(realmGet$mimeType() != null ? realmGet$mimeType() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{isEncrypted:");
        builder.append(realmGet$isEncrypted()).append("}").append(",")
                .append("{lastAccessedTimestamp:").append(realmGet$lastAccessedTimestamp());
        builder.append("}");
        builder.append("]");
        return builder.toString();
    }

    @Override
    public final ProxyState<?> v5() {
        return g;
    }

    @Override
    public final void realmSet$filename(String value) {
        ProxyState<FileCacheEntity> proxyState = this.g;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            ex.k_2 row = proxyState.c;
            // filename rejects null in both branches, matching the non-null handling of url and
            // filename in vc and wc.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'filename' to null.");
            }
            row.getTable().I(f.f, row.getObjectKey(), value);
            return;
        }
        proxyState.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'filename' to null.");
        }
        this.g.c.setString(f.f, value);
    }

    /**
     * Column keys of the FileCacheEntity table.
     */
    public static final class a_2 extends ex.c_2 {
        public long e;
        public long f;
        public long g;
        public long h;
        public long i;

        /**
         * Each field name is looked up in the FileCacheEntity schema. e through i are the url,
         * filename, mimeType, isEncrypted and lastAccessedTimestamp keys, in that order.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            super(5, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("FileCacheEntity");
            e = b("url", "url", objectSchemaInfo);
            f = b("filename", "filename", objectSchemaInfo);
            g = b("mimeType", "mimeType", objectSchemaInfo);
            h = b("isEncrypted", "isEncrypted", objectSchemaInfo);
            i = b("lastAccessedTimestamp", "lastAccessedTimestamp", objectSchemaInfo);
        }

        @Override
        public final void c(ex.c_2 source, ex.c_2 destination) {
            f5_2.a_2 src = (f5_2.a_2) source;
            f5_2.a_2 dst = (f5_2.a_2) destination;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
            dst.h = src.h;
            dst.i = src.i;
        }
    }
}
