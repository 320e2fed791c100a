// Part of the stand-in for Realm's native core (see Core.java): a table: its columns, objects by key, the values
// that generated proxies set by table and key, lookups by primary key, and queries on it.
package realmcore;

import io.realm.internal.Table;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import realmcore.Core.Col;
import realmcore.Core.Obj;
import realmcore.Core.TableData;

import java.util.ArrayList;

@Implements(value = Table.class, isInAndroidSdk = false)
public class ShadowTable {
    static TableData t(long ptr) {
        return Core.table(ptr);
    }

    static void set(long ptr, long col, long key, Object value) {
        synchronized (Core.M) {
            TableData t = t(ptr);
            t.set(t.obj(key), col, value);
        }
    }

    static Object get(long ptr, long col, long key) {
        synchronized (Core.M) {
            return Core.value(t(ptr), key, col);
        }
    }

    @Implementation
    protected boolean nativeIsValid(long ptr) {
        synchronized (Core.M) {
            return Core.<Core.TableRef>get(ptr).store.byGid(Core.<Core.TableRef>get(ptr).gid) != null;
        }
    }

    private static long add(long ptr, int type, String name, boolean nullable, String target) {
        synchronized (Core.M) {
            TableData t = t(ptr);
            Col c = t.addColumn(name, type, nullable, target);
            for (Obj o : t.rows.values()) {
                o.v.put(c.key, Core.isCollection(type) ? new ArrayList<>() : c.nullable ? null : Core.defaultValue(type));
            }
            return c.key;
        }
    }

    @Implementation
    protected long nativeAddColumn(long ptr, int type, String name, boolean nullable) {
        return add(ptr, type, name, nullable, null);
    }

    @Implementation
    protected long nativeAddPrimitiveListColumn(long ptr, int type, String name, boolean nullable) {
        return add(ptr, Core.PRIMITIVE_LIST + type, name, nullable, null);
    }

    @Implementation
    protected long nativeAddPrimitiveSetColumn(long ptr, int type, String name, boolean nullable) {
        return add(ptr, Core.SET + type, name, nullable, null);
    }

    @Implementation
    protected long nativeAddPrimitiveDictionaryColumn(long ptr, int type, String name, boolean nullable) {
        return add(ptr, Core.DICTIONARY + type, name, nullable, null);
    }

    @Implementation
    protected long nativeAddColumnLink(long ptr, int type, String name, long targetPtr) {
        return add(ptr, type, name, true, t(targetPtr).name);
    }

    @Implementation
    protected long nativeAddColumnSetLink(long ptr, int type, String name, long targetPtr) {
        return add(ptr, Core.LINK_SET, name, true, t(targetPtr).name);
    }

    @Implementation
    protected long nativeAddColumnDictionaryLink(long ptr, int type, String name, long targetPtr) {
        return add(ptr, Core.LINK_DICTIONARY, name, true, t(targetPtr).name);
    }

    @Implementation
    protected void nativeRenameColumn(long ptr, long col, String name) {
        synchronized (Core.M) {
            TableData t = t(ptr);
            Col c = t.col(col);
            if (c.name.equals(t.pk)) t.pk = name;
            c.name = name;
            c.publicName = null;
            t.store.mod++;
        }
    }

    @Implementation
    protected void nativeRemoveColumn(long ptr, long col) {
        synchronized (Core.M) {
            TableData t = t(ptr);
            Col c = t.cols.remove(col);
            if (c != null && c.name.equals(t.pk)) t.pk = null;
            for (Obj o : t.rows.values()) o.v.remove(col);
            t.store.mod++;
        }
    }

    @Implementation
    protected boolean nativeIsColumnNullable(long ptr, long col) {
        synchronized (Core.M) {
            return t(ptr).col(col).nullable;
        }
    }

    @Implementation
    protected void nativeConvertColumnToNullable(long ptr, long col, boolean isPrimaryKey) {
        synchronized (Core.M) {
            t(ptr).col(col).nullable = true;
        }
    }

    @Implementation
    protected void nativeConvertColumnToNotNullable(long ptr, long col, boolean isPrimaryKey) {
        synchronized (Core.M) {
            TableData t = t(ptr);
            Col c = t.col(col);
            c.nullable = false;
            for (Obj o : t.rows.values()) if (o.v.get(col) == null) o.v.put(col, Core.defaultValue(c.type));
        }
    }

    @Implementation
    protected long nativeSize(long ptr) {
        synchronized (Core.M) {
            return t(ptr).rows.size();
        }
    }

    @Implementation
    protected void nativeClear(long ptr) {
        synchronized (Core.M) {
            TableData t = t(ptr);
            for (Long k : new ArrayList<>(t.rows.keySet())) t.delete(k);
        }
    }

    @Implementation
    protected long nativeGetColumnCount(long ptr) {
        synchronized (Core.M) {
            return t(ptr).cols.size();
        }
    }

    @Implementation
    protected String nativeGetColumnName(long ptr, long col) {
        synchronized (Core.M) {
            return t(ptr).col(col).name;
        }
    }

    @Implementation
    protected String[] nativeGetColumnNames(long ptr) {
        synchronized (Core.M) {
            return t(ptr).cols.values().stream().map(c -> c.name).toArray(String[]::new);
        }
    }

    @Implementation
    protected long nativeGetColumnKey(long ptr, String name) {
        synchronized (Core.M) {
            Col c = t(ptr).colByName(name);
            return c == null ? -1 : c.key;
        }
    }

    @Implementation
    protected int nativeGetColumnType(long ptr, long col) {
        synchronized (Core.M) {
            return t(ptr).col(col).type;
        }
    }

    @Implementation
    protected void nativeMoveLastOver(long ptr, long key) {
        synchronized (Core.M) {
            t(ptr).delete(key);
        }
    }

    @Implementation
    protected long nativeGetLong(long ptr, long col, long key) {
        return Core.asLong(get(ptr, col, key));
    }

    @Implementation
    protected boolean nativeGetBoolean(long ptr, long col, long key) {
        return Boolean.TRUE.equals(get(ptr, col, key));
    }

    @Implementation
    protected float nativeGetFloat(long ptr, long col, long key) {
        Object x = get(ptr, col, key);
        return x == null ? 0f : ((Number) x).floatValue();
    }

    @Implementation
    protected double nativeGetDouble(long ptr, long col, long key) {
        Object x = get(ptr, col, key);
        return x == null ? 0d : ((Number) x).doubleValue();
    }

    @Implementation
    protected long nativeGetTimestamp(long ptr, long col, long key) {
        return Core.asLong(get(ptr, col, key));
    }

    @Implementation
    protected String nativeGetString(long ptr, long col, long key) {
        return (String) get(ptr, col, key);
    }

    @Implementation
    protected byte[] nativeGetByteArray(long ptr, long col, long key) {
        return (byte[]) get(ptr, col, key);
    }

    @Implementation
    protected long nativeGetLink(long ptr, long col, long key) {
        Object x = get(ptr, col, key);
        return x == null ? -1 : (Long) x;
    }

    @Implementation
    protected long nativeGetLinkTarget(long ptr, long col) {
        synchronized (Core.M) {
            TableData t = t(ptr);
            return Core.put(new Core.TableRef(t.store.tableOrThrow(t.col(col).target)));
        }
    }

    @Implementation
    protected boolean nativeIsNull(long ptr, long col, long key) {
        return get(ptr, col, key) == null;
    }

    @Implementation
    protected long nativeGetRowPtr(long ptr, long key) {
        synchronized (Core.M) {
            TableData t = t(ptr);
            t.obj(key);
            return Core.rowPtr(t, key);
        }
    }

    @Implementation
    protected static void nativeSetLong(long ptr, long col, long key, long value, boolean isDefault) {
        set(ptr, col, key, value);
    }

    @Implementation
    protected static void nativeIncrementLong(long ptr, long col, long key, long value) {
        synchronized (Core.M) {
            set(ptr, col, key, Core.asLong(get(ptr, col, key)) + value);
        }
    }

    @Implementation
    protected static void nativeSetBoolean(long ptr, long col, long key, boolean value, boolean isDefault) {
        set(ptr, col, key, value);
    }

    @Implementation
    protected static void nativeSetFloat(long ptr, long col, long key, float value, boolean isDefault) {
        set(ptr, col, key, value);
    }

    @Implementation
    protected static void nativeSetDouble(long ptr, long col, long key, double value, boolean isDefault) {
        set(ptr, col, key, value);
    }

    @Implementation
    protected static void nativeSetTimestamp(long ptr, long col, long key, long value, boolean isDefault) {
        set(ptr, col, key, value);
    }

    @Implementation
    protected static void nativeSetString(long ptr, long col, long key, String value, boolean isDefault) {
        set(ptr, col, key, value);
    }

    @Implementation
    protected static void nativeSetNull(long ptr, long col, long key, boolean isDefault) {
        set(ptr, col, key, null);
    }

    @Implementation
    protected static void nativeSetByteArray(long ptr, long col, long key, byte[] value, boolean isDefault) {
        set(ptr, col, key, value);
    }

    @Implementation
    protected static void nativeSetDecimal128(long ptr, long col, long key, long low, long high, boolean isDefault) {
        set(ptr, col, key, new long[]{low, high});
    }

    @Implementation
    protected static void nativeSetObjectId(long ptr, long col, long key, String value, boolean isDefault) {
        set(ptr, col, key, value == null ? null : new Core.Tagged("oid", value));
    }

    @Implementation
    protected static void nativeSetUUID(long ptr, long col, long key, String value, boolean isDefault) {
        set(ptr, col, key, value == null ? null : new Core.Tagged("uuid", value));
    }

    @Implementation
    protected static void nativeSetLink(long ptr, long col, long key, long target, boolean isDefault) {
        set(ptr, col, key, target);
    }

    @Implementation
    protected static void nativeNullifyLink(long ptr, long col, long key) {
        set(ptr, col, key, null);
    }

    @Implementation
    protected void nativeAddSearchIndex(long ptr, long col) {
        synchronized (Core.M) {
            t(ptr).col(col).indexed = true;
        }
    }

    @Implementation
    protected void nativeRemoveSearchIndex(long ptr, long col) {
        synchronized (Core.M) {
            t(ptr).col(col).indexed = false;
        }
    }

    @Implementation
    protected boolean nativeHasSearchIndex(long ptr, long col) {
        synchronized (Core.M) {
            return t(ptr).col(col).indexed;
        }
    }

    @Implementation
    protected boolean nativeIsNullLink(long ptr, long col, long key) {
        return get(ptr, col, key) == null;
    }

    @Implementation
    protected long nativeWhere(long ptr) {
        synchronized (Core.M) {
            return Core.put(new Query(t(ptr), null));
        }
    }

    private static long findFirst(long ptr, long col, Object value) {
        synchronized (Core.M) {
            TableData t = t(ptr);
            return t.findFirst(t.col(col), value);
        }
    }

    @Implementation
    protected static long nativeFindFirstInt(long ptr, long col, long value) {
        return findFirst(ptr, col, value);
    }

    @Implementation
    protected long nativeFindFirstBool(long ptr, long col, boolean value) {
        return findFirst(ptr, col, value);
    }

    @Implementation
    protected long nativeFindFirstFloat(long ptr, long col, float value) {
        return findFirst(ptr, col, value);
    }

    @Implementation
    protected long nativeFindFirstDouble(long ptr, long col, double value) {
        return findFirst(ptr, col, value);
    }

    @Implementation
    protected long nativeFindFirstTimestamp(long ptr, long col, long value) {
        return findFirst(ptr, col, value);
    }

    @Implementation
    protected static long nativeFindFirstString(long ptr, long col, String value) {
        return findFirst(ptr, col, value);
    }

    @Implementation
    protected static long nativeFindFirstObjectId(long ptr, long col, String value) {
        return findFirst(ptr, col, new Core.Tagged("oid", value));
    }

    @Implementation
    protected static long nativeFindFirstUUID(long ptr, long col, String value) {
        return findFirst(ptr, col, new Core.Tagged("uuid", value));
    }

    @Implementation
    protected static long nativeFindFirstNull(long ptr, long col) {
        return findFirst(ptr, col, null);
    }

    @Implementation
    protected String nativeGetName(long ptr) {
        synchronized (Core.M) {
            return t(ptr).name;
        }
    }

    /**
     * Only two references to one table give true here; the real call also gives true for distinct
     * tables whose columns match.
     */
    @Implementation
    protected boolean nativeHasSameSchema(long ptr, long other) {
        return Core.<Core.TableRef>get(ptr).gid == Core.<Core.TableRef>get(other).gid;
    }

    @Implementation
    protected static boolean nativeIsEmbedded(long ptr) {
        synchronized (Core.M) {
            return t(ptr).embedded;
        }
    }

    /**
     * The resolve flag is ignored and the result is always true; the real call can give false when
     * existing objects break the embedded-class rules.
     */
    @Implementation
    protected static boolean nativeSetEmbedded(long ptr, boolean embedded, boolean resolveEmbeddedClassConstraints) {
        synchronized (Core.M) {
            t(ptr).embedded = embedded;
            return true;
        }
    }
}
