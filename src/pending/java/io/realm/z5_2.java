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

import model.PushConditionEntity;

/**
 * Each instance is bound to one row in the PushConditionEntity table with four string columns:
 * kind, key, pattern and iz.
 */
public final class z5_2 extends PushConditionEntity implements ex.i {
    public static final OsObjectSchemaInfo g;
    public z5_2.a_2 e;
    public i1_2<PushConditionEntity> f;

    static {
        // The schema has four properties and no computed ones. The column order here matches the
        // order the copy and insert methods write in.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2(4, 0, "PushConditionEntity", false);
        RealmFieldType type = RealmFieldType.STRING;
        builder.c("kind", type, false, false, true);
        builder.c("key", type, false, false, false);
        builder.c("pattern", type, false, false, false);
        builder.c("iz", type, false, false, false);
        g = builder.e();
    }

    public z5_2() {
        f.c();
    }

    public static PushConditionEntity vc(k1_2 realm, z5_2.a_2 info, PushConditionEntity object, HashMap map, Set set) {
        if (object instanceof ex.i && !c2_2.tc(object)) {
            ex.i proxy = (ex.i) object;
            if (proxy.v5().e != null) {
                io.realm.a_2 otherRealm = proxy.v5().e;
                // Copying is refused when the source is bound to a different thread's instance,
                // even if both point at the same file.
                if (otherRealm.L != realm.L) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already stored in the same Realm file: nothing to copy
                if (otherRealm.M.c.equals(realm.M.c)) {
                    return object;
                }
            }
        }
        ThreadLocal objectContext = io.realm.a_2.l1;
        io.realm.a_2.b threadContext = (io.realm.a_2.b) objectContext.get();
        // The map is keyed by source object, so an object reached more than once during one copy
        // gets a single row.
        ex.i cached = (ex.i) map.get(object);
        if (cached != null) {
            return (PushConditionEntity) cached;
        }
        ex.i cachedAgain = (ex.i) map.get(object);
        PushConditionEntity copy;
        if (cachedAgain != null) {
            copy = (PushConditionEntity) cachedAgain;
        } else {
            Table table = realm.Z0(PushConditionEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, set);
            builder.L(info.e, object.getKind());
            builder.L(info.f, object.getKey());
            builder.L(info.g, object.getPattern());
            builder.L(info.h, object.getIz());
            UncheckedRow uncheckedRow = builder.R();
            io.realm.a_2.b context = (io.realm.a_2.b) objectContext.get();
            // The thread-local context must be filled in before the proxy is constructed, because
            // p9 reads its fields to bind the new proxy to this row. context.a() runs only after
            // construction, so no other proxy picks up these values.
            context.b(realm, uncheckedRow, realm.m1.c(PushConditionEntity.class), false, Collections.emptyList());
            copy = new z5_2();
            context.a();
            map.put(object, copy);
        }
        return copy;
    }

    public static PushConditionEntity wc(PushConditionEntity object, int depth, HashMap map) {
        if (depth <= Integer.MAX_VALUE && object != null) {
            ex.i.a_2 cacheData = (ex.i.a_2) map.get(object);
            PushConditionEntity realmModel;
            if (cacheData == null) {
                realmModel = new PushConditionEntity();
                map.put(object, new ex.i.a_2<>(depth, realmModel));
            } else {
                // A cached copy made at the same or a shallower depth is reused as is. A deeper
                // cached entry is refilled and its depth lowered, so the shallowest request wins.
                // All fields here are strings, so depth only affects caching.
                if (depth >= cacheData.a) {
                    return (PushConditionEntity) cacheData.b;
                }
                realmModel = (PushConditionEntity) cacheData.b;
                cacheData.a = depth;
            }
            k1_2 realm = (k1_2) ((ex.i) object).v5().e;
            realmModel.setKind(object.getKind());
            realmModel.setKey(object.getKey());
            realmModel.setPattern(object.getPattern());
            realmModel.setIz(object.getIz());
            return realmModel;
        }
        return null;
    }

    public static long xc(k1_2 realm, PushConditionEntity object, HashMap map) {
        if (object instanceof ex.i && !c2_2.tc(object)) {
            ex.i proxy = (ex.i) object;
            if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                return proxy.v5().c.getObjectKey();
            }
        }
        Table table = realm.Z0(PushConditionEntity.class);
        long tablePtr = table.H;
        z5_2.a_2 columnInfo = (z5_2.a_2) realm.m1.c(PushConditionEntity.class);
        long rowKey = OsObject.createRow(table);
        // Recording the row key before the fields are written lets repeated references in the same
        // batch resolve to this row.
        map.put(object, rowKey);
        String kind = object.getKind();
        // A null value is skipped, not written, so the column keeps whatever value a freshly
        // created row starts with. yc writes null explicitly instead.
        if (kind != null) {
            Table.nativeSetString(tablePtr, columnInfo.e, rowKey, kind, false);
        }
        String key = object.getKey();
        if (key != null) {
            Table.nativeSetString(tablePtr, columnInfo.f, rowKey, key, false);
        }
        String pattern = object.getPattern();
        if (pattern != null) {
            Table.nativeSetString(tablePtr, columnInfo.g, rowKey, pattern, false);
        }
        String iz = object.getIz();
        if (iz != null) {
            Table.nativeSetString(tablePtr, columnInfo.h, rowKey, iz, false);
        }
        return rowKey;
    }

    public static long yc(k1_2 realm, PushConditionEntity object, HashMap map) {
        if (object instanceof ex.i && !c2_2.tc(object)) {
            ex.i proxy = (ex.i) object;
            if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                return proxy.v5().c.getObjectKey();
            }
        }
        Table table = realm.Z0(PushConditionEntity.class);
        long tablePtr = table.H;
        z5_2.a_2 columnInfo = (z5_2.a_2) realm.m1.c(PushConditionEntity.class);
        long rowKey = OsObject.createRow(table);
        map.put(object, rowKey);
        String kind = object.getKind();
        if (kind != null) {
            Table.nativeSetString(tablePtr, columnInfo.e, rowKey, kind, false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.e, rowKey, false);
        }
        String key = object.getKey();
        if (key != null) {
            Table.nativeSetString(tablePtr, columnInfo.f, rowKey, key, false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.f, rowKey, false);
        }
        String pattern = object.getPattern();
        if (pattern != null) {
            Table.nativeSetString(tablePtr, columnInfo.g, rowKey, pattern, false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.g, rowKey, false);
        }
        String iz = object.getIz();
        if (iz != null) {
            Table.nativeSetString(tablePtr, columnInfo.h, rowKey, iz, false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.h, rowKey, false);
        }
        return rowKey;
    }

    public static void zc(k1_2 realm, Iterator iterator, HashMap map) {
        Table table = realm.Z0(PushConditionEntity.class);
        long tablePtr = table.H;
        z5_2.a_2 columnInfo = (z5_2.a_2) realm.m1.c(PushConditionEntity.class);
        while (iterator.hasNext()) {
            PushConditionEntity realmModel = (PushConditionEntity) iterator.next();
            // An object already in the map is skipped, so duplicates in the iterator produce one
            // row, and rows made earlier with the same map are reused.
            if (map.containsKey(realmModel)) {
                continue;
            }
            if (realmModel instanceof ex.i && !c2_2.tc(realmModel)) {
                ex.i proxy = (ex.i) realmModel;
                if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                    map.put(realmModel, proxy.v5().c.getObjectKey());
                    continue;
                }
            }
            long nextRow = OsObject.createRow(table);
            map.put(realmModel, nextRow);
            String value = realmModel.getKind();
            if (value != null) {
                Table.nativeSetString(tablePtr, columnInfo.e, nextRow, value, false);
            } else {
                Table.nativeSetNull(tablePtr, columnInfo.e, nextRow, false);
            }
            value = realmModel.getKey();
            if (value != null) {
                Table.nativeSetString(tablePtr, columnInfo.f, nextRow, value, false);
            } else {
                Table.nativeSetNull(tablePtr, columnInfo.f, nextRow, false);
            }
            value = realmModel.getPattern();
            if (value != null) {
                Table.nativeSetString(tablePtr, columnInfo.g, nextRow, value, false);
            } else {
                Table.nativeSetNull(tablePtr, columnInfo.g, nextRow, false);
            }
            value = realmModel.getIz();
            if (value != null) {
                Table.nativeSetString(tablePtr, columnInfo.h, nextRow, value, false);
                // Skips the null write that follows, which is only for an absent iz.
                continue;
            }
            Table.nativeSetNull(tablePtr, columnInfo.h, nextRow, false);
        }
    }

    @Override
    public final void setKind(String string) {
        i1_2<PushConditionEntity> proxyState = this.f;
        // When b is set and f is clear, the write is silently ignored. When both are set, the
        // value goes through the table by object key instead of through the row.
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            ex.k_2 row = proxyState.c;
            // kind is the only property declared with a final flag of true in the schema, and null
            // is rejected on both write paths to match.
            if (string == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'kind' to null.");
            }
            row.getTable().I(this.e.e, row.getObjectKey(), string);
            return;
        }
        // Called before every row access in this class, on both reads and writes.
        proxyState.e.f();
        if (string == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'kind' to null.");
        }
        this.f.c.setString(this.e.e, string);
    }

    @Override
    public final void setKey(String string) {
        i1_2<PushConditionEntity> proxyState = this.f;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            ex.k_2 row = proxyState.c;
            if (string == null) {
                row.getTable().H(this.e.f, row.getObjectKey());
                return;
            }
            row.getTable().I(this.e.f, row.getObjectKey(), string);
            return;
        }
        proxyState.e.f();
        if (string == null) {
            this.f.c.setNull(this.e.f);
            return;
        }
        this.f.c.setString(this.e.f, string);
    }

    @Override
    public final String getPattern() {
        this.f.e.f();
        return this.f.c.getString(this.e.g);
    }

    @Override
    public final String getKey() {
        this.f.e.f();
        return this.f.c.getString(this.e.f);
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
        io.realm.a_2 realm = this.f.e;
        io.realm.a_2 otherRealm = other.f.e;
        String path = realm.M.c;
        String otherPath = otherRealm.M.c;
        if (path != null) {
            if (!path.equals(otherPath)) {
                return false;
            }
        } else {
            if (otherPath != null) {
                return false;
            }
        }
        if (realm.R() != otherRealm.R()) {
            return false;
        }
        if (!realm.X.getVersionID().equals(otherRealm.X.getVersionID())) {
            return false;
        }
        String str = this.f.c.getTable().s();
        String str3 = other.f.c.getTable().s();
        if (str != null) {
            if (!str.equals(str3)) {
                return false;
            }
        } else {
            if (str3 != null) {
                return false;
            }
        }
        return this.f.c.getObjectKey() == other.f.c.getObjectKey();
    }

    @Override
    public final void setPattern(String string) {
        i1_2<PushConditionEntity> proxyState = this.f;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            ex.k_2 row = proxyState.c;
            if (string == null) {
                row.getTable().H(this.e.g, row.getObjectKey());
                return;
            }
            row.getTable().I(this.e.g, row.getObjectKey(), string);
            return;
        }
        proxyState.e.f();
        if (string == null) {
            this.f.c.setNull(this.e.g);
            return;
        }
        this.f.c.setString(this.e.g, string);
    }

    @Override
    public final int hashCode() {
        i1_2<PushConditionEntity> proxyState = this.f;
        String str = proxyState.e.M.c;
        String str2 = proxyState.c.getTable().s();
        long objectKey = this.f.c.getObjectKey();
        return ((527 + (str != null ? str.hashCode() : 0)) * 31 + (str2 != null ? str2.hashCode() : 0)) * 31
                + (int) (objectKey >>> 32 ^ objectKey);
    }

    @Override
    public final void p9() {
        // Runs once per instance: a second call keeps the first binding rather than reading a
        // context that may since have been reset.
        if (this.f != null) {
            return;
        }
        io.realm.a_2.b context = (io.realm.a_2.b) io.realm.a_2.l1.get();
        this.e = (z5_2.a_2) context.c;
        i1_2 proxy = new i1_2<>(this);
        this.f = proxy;
        proxy.e = context.a;
        proxy.c = context.b;
        proxy.f = context.d;
        proxy.g = context.e;
    }

    @Override
    public final String getKind() {
        this.f.e.f();
        return this.f.c.getString(this.e.e);
    }

    @Override
    public final void setIz(String string) {
        i1_2<PushConditionEntity> proxyState = this.f;
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            ex.k_2 row = proxyState.c;
            if (string == null) {
                row.getTable().H(this.e.h, row.getObjectKey());
                return;
            }
            row.getTable().I(this.e.h, row.getObjectKey(), string);
            return;
        }
        proxyState.e.f();
        if (string == null) {
            this.f.c.setNull(this.e.h);
            return;
        }
        this.f.c.setString(this.e.h, string);
    }

    @Override
    public final String toString() {
        if (!c2_2.uc(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("PushConditionEntity = proxy[");
        stringBuilder.append("{kind:");
        // kind is printed without a null check because the schema makes it non-nullable. The other
        // fields print the text "null" when absent.
        stringBuilder.append(getKind());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{key:");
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
    public final i1_2<?> v5() {
        return this.f;
    }

    @Override
    public final String getIz() {
        this.f.e.f();
        return this.f.c.getString(this.e.h);
    }

    /**
     * Holds the column keys for kind (e), key (f), pattern (g) and iz (h), resolved by name from
     * the schema.
     */
    public static final class a_2 extends ex.c_2 {
        public long e;
        public long f;
        public long g;
        public long h;

        public a_2(OsSchemaInfo osSchemaInfo) {
            super(4, true);
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.a("PushConditionEntity");
            this.e = b("kind", "kind", objectSchemaInfo);
            this.f = b("key", "key", objectSchemaInfo);
            this.g = b("pattern", "pattern", objectSchemaInfo);
            this.h = b("iz", "iz", objectSchemaInfo);
        }

        @Override
        public final void c(ex.c_2 columnInfo, ex.c_2 columnInfo2) {
            z5_2.a_2 source = (z5_2.a_2) columnInfo;
            z5_2.a_2 target = (z5_2.a_2) columnInfo2;
            target.e = source.e;
            target.f = source.f;
            target.g = source.g;
            target.h = source.h;
        }
    }
}
