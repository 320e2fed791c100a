package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;

import java.util.HashMap;

import model.WellknownIntegrationManagerConfigEntity;

/**
 * Realm-managed subclass of WellknownIntegrationManagerConfigEntity. Accessors read and write the
 * row in e.c through the column keys held in d, not through Java fields.
 */
public final class b8_2 extends WellknownIntegrationManagerConfigEntity
    implements ex.i {

    public static final OsObjectSchemaInfo f;
    public b8_2.a_2 d;
    public i1_2<WellknownIntegrationManagerConfigEntity> e;

    static {
        // The schema has exactly three persisted properties and no computed ones. Only "id" passes
        // true as the fourth flag. The names must match the ones looked up in a_2 and quoted in
        // the error messages.
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.INTEGER, true), true, false);
        RealmFieldType stringType = RealmFieldType.STRING;
        persistedProperties[1] = Property.nativeCreatePersistedProperty("apiUrl", "", Property.a(stringType, true), false, false);
        persistedProperties[2] = Property.nativeCreatePersistedProperty("uiUrl", "", Property.a(stringType, true), false, false);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "WellknownIntegrationManagerConfigEntity", false);
        OsObjectSchemaInfo.a(schemaInfo.H, persistedProperties, computedProperties);
        f = schemaInfo;
    }

    public b8_2() {
        e.c();
    }

    @Override
    public final void p9() {
        // Runs only once per instance. Later calls return here, so d and e are never rebound to a
        // different context.
        if (e != null) {
            return;
        }

        final io.realm.a_2.b context = (io.realm.a_2.b) io.realm.a_2.l1.get();
        this.d = (b8_2.a_2) context.c;

        this.e = new i1_2<WellknownIntegrationManagerConfigEntity>(this);
        e.e = context.a;
        e.c = context.b;
        e.f = context.d;
        e.g = context.e;
    }

    @Override
    public final long r0() {
        // Every getter calls e.e.f() before it touches the row, and new accessors should keep that
        // order.
        e.e.f();
        return e.c.getLong(d.e);
    }

    @Override
    public final void U(long primaryKey) {
        // When e.b is set, a write to the key is ignored. Otherwise it always throws, so id is
        // fixed once the row exists.
        if (e.b) {
            // default value of the primary key is always ignored
            return;
        }

        // Primary Key
        throw androidx.lifecycle.o0_2.l(e.e, "Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final String o6() {
        e.e.f();
        return e.c.getString(d.f);
    }

    @Override
    public final void w5(String value) {
        // When e.b is set, the write goes through the table by object key, and it is dropped
        // unless e.f is set. Null is rejected on both paths.
        if (e.b) {
            if (!e.f) {
                return;
            }
            final ex.k_2 row = e.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'apiUrl' to null.");
            }
            row.getTable().I(d.f, row.getObjectKey(), value);
            return;
        }

        e.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'apiUrl' to null.");
        }
        this.e.c.setString(d.f, value);
    }

    @Override
    public final String f9() {
        e.e.f();
        return e.c.getString(d.g);
    }

    @Override
    public final void ha(String value) {
        // Same two write paths as apiUrl, with the same null rejection and the same e.f guard.
        if (e.b) {
            if (!e.f) {
                return;
            }
            final ex.k_2 row = e.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uiUrl' to null.");
            }
            row.getTable().I(d.g, row.getObjectKey(), value);
            return;
        }

        e.e.f();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'uiUrl' to null.");
        }
        this.e.c.setString(d.g, value);
    }

    @Override
    public final i1_2<?> v5() {
        return e;
    }

    /**
     * Stores an object in realm and returns its row key. Every object handled is also recorded in
     * cache.
     */
    public static long vc(k1_2 realm, WellknownIntegrationManagerConfigEntity object, HashMap cache) {
        // An object already stored in this Realm keeps its row
        if (object instanceof ex.i && !c2_2.tc(object)) {
            final ex.i objectProxy = (ex.i) object;
            // Matching is by Realm path string only. A proxy from a Realm at another path gets a
            // new row.
            if (objectProxy.v5().e != null && objectProxy.v5().e.M.c.equals(realm.M.c)) {
                return objectProxy.v5().c.getObjectKey();
            }
        }
        Table table = realm.Z0(WellknownIntegrationManagerConfigEntity.class);
        long tableNativePtr = table.H;
        final b8_2.a_2 columnInfo = (b8_2.a_2) realm.m1.c(WellknownIntegrationManagerConfigEntity.class);
        long pkColumnKey = columnInfo.e;

        long rowKey = -1L;
        if (Long.valueOf(object.r0()) != null) {
            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.r0());
        }
        // -1 means no row has this id. Only then is a row created, so an existing id is
        // overwritten and never duplicated.
        if (rowKey == -1L) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, Long.valueOf(object.r0()));
        }
        // The cache entry is written before the field values are copied.
        cache.put(object, rowKey);

        String realmGet$apiUrl = object.o6();
        // A null value clears the column instead of skipping it, so the copy always overwrites
        // both strings.
        if (realmGet$apiUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, rowKey, realmGet$apiUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.f, rowKey, false);
        }

        String realmGet$uiUrl = object.f9();
        if (realmGet$uiUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, realmGet$uiUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
        }

        return rowKey;
    }

    @SuppressWarnings("cast")
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes with getClass means an instance of a different class is never equal,
        // even when it points to the same row.
        if (o == null || getClass() != o.getClass()) return false;

        b8_2 other = (b8_2) o;

        io.realm.a_2 realm = e.e;
        io.realm.a_2 otherRealm = other.e.e;
        String path = realm.M.c;
        String otherPath = otherRealm.M.c;
        // Equal only for the same Realm path, the same R() result, the same version ID, the same
        // table name and the same object key. The same row read at two versions is therefore not
        // equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.R() != otherRealm.R()) return false;
        if (!realm.X.getVersionID().equals(otherRealm.X.getVersionID())) return false;

        String tableName = e.c.getTable().s();
        String otherTableName = other.e.c.getTable().s();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (e.c.getObjectKey() != other.e.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        String realmName = e.e.M.c;
        String tableName = e.c.getTable().s();
        long objectKey = e.c.getObjectKey();

        // Uses only path, table name and object key. These are all part of equals, so equal
        // objects hash equal.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the high 32 bits into the low ones. Key 5 gives 5, and key 1L<<32 gives 1.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // When c2_2.uc fails, no getter is called and a fixed text is returned.
        if (!c2_2.uc(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("WellknownIntegrationManagerConfigEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(r0());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apiUrl:");
        stringBuilder.append(o6());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uiUrl:");
        stringBuilder.append(f9());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Column keys: e is id, f is apiUrl and g is uiUrl.
     */
    public static final class a_2 extends ex.c_2 {
        public long e;
        public long f;
        public long g;

        public a_2(OsSchemaInfo schemaInfo) {
            // 3 is the number of columns read below.
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("WellknownIntegrationManagerConfigEntity");
            this.e = this.b("id", "id", objectSchemaInfo);
            this.f = this.b("apiUrl", "apiUrl", objectSchemaInfo);
            this.g = this.b("uiUrl", "uiUrl", objectSchemaInfo);
        }

        @Override
        public final void c(ex.c_2 src, ex.c_2 dst) {
            final b8_2.a_2 src_ = (b8_2.a_2) src;
            final b8_2.a_2 dst_ = (b8_2.a_2) dst;
            dst_.e = src_.e;
            dst_.f = src_.f;
            dst_.g = src_.g;
        }
    }
}
