// Part of the stand-in for Realm's native core (see Core.java): an object as generated proxies read and write it.
// A row pointer carries its table and object key (see Core.rowPtr).
package realmcore;

import io.realm.internal.UncheckedRow;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import realmcore.Core.Col;
import realmcore.Core.TableData;

@Implements(value = UncheckedRow.class, isInAndroidSdk = false)
public class ShadowUncheckedRow {
    static Object get(long row, long col) {
        synchronized (Core.M) {
            return Core.value(Core.rowTable(row), Core.rowKey(row), col);
        }
    }

    /**
     * Stores the value whatever the column's type, with no type check; Realm's core rejects a
     * write of the wrong type with an exception.
     */
    static void set(long row, long col, Object value) {
        synchronized (Core.M) {
            TableData t = Core.rowTable(row);
            t.set(t.obj(Core.rowKey(row)), col, value);
        }
    }

    static long columnKey(long row, String name) {
        synchronized (Core.M) {
            Col c = Core.rowTable(row).colByName(name);
            return c == null ? -1 : c.key;
        }
    }

    static String[] columnNames(long row) {
        synchronized (Core.M) {
            return Core.rowTable(row).cols.values().stream().map(c -> c.name).toArray(String[]::new);
        }
    }

    static int columnType(long row, long col) {
        synchronized (Core.M) {
            return Core.rowTable(row).col(col).type;
        }
    }

    static long link(long row, long col) {
        Object x = get(row, col);
        return x == null ? -1 : (Long) x;
    }

    static float asFloat(Object x) { return x == null ? 0f : ((Number) x).floatValue(); }

    static double asDouble(Object x) { return x == null ? 0d : ((Number) x).doubleValue(); }

    static long[] decimal(Object x) { return x == null ? null : (long[]) x; }

    static String tagged(Object x) { return x == null ? null : x.toString(); }

    @Implementation protected long nativeGetColumnCount(long row) { synchronized (Core.M) { return Core.rowTable(row).cols.size(); } }
    @Implementation protected long nativeGetColumnKey(long row, String name) { return columnKey(row, name); }
    @Implementation protected String[] nativeGetColumnNames(long row) { return columnNames(row); }
    @Implementation protected int nativeGetColumnType(long row, long col) { return columnType(row, col); }
    @Implementation protected long nativeGetObjectKey(long row) { return Core.rowKey(row); }
    @Implementation protected long nativeGetLong(long row, long col) { return Core.asLong(get(row, col)); }
    @Implementation protected boolean nativeGetBoolean(long row, long col) { return Boolean.TRUE.equals(get(row, col)); }
    @Implementation protected float nativeGetFloat(long row, long col) { return asFloat(get(row, col)); }
    @Implementation protected double nativeGetDouble(long row, long col) { return asDouble(get(row, col)); }
    @Implementation protected long nativeGetTimestamp(long row, long col) { return Core.asLong(get(row, col)); }
    @Implementation protected String nativeGetString(long row, long col) { return (String) get(row, col); }
    @Implementation protected boolean nativeIsNullLink(long row, long col) { return get(row, col) == null; }
    @Implementation protected byte[] nativeGetByteArray(long row, long col) { return (byte[]) get(row, col); }
    @Implementation protected long[] nativeGetDecimal128(long row, long col) { return decimal(get(row, col)); }
    @Implementation protected String nativeGetObjectId(long row, long col) { return tagged(get(row, col)); }
    @Implementation protected String nativeGetUUID(long row, long col) { return tagged(get(row, col)); }
    @Implementation protected void nativeSetLong(long row, long col, long value) { set(row, col, value); }
    @Implementation protected void nativeSetBoolean(long row, long col, boolean value) { set(row, col, value); }
    @Implementation protected void nativeSetFloat(long row, long col, float value) { set(row, col, value); }
    @Implementation protected long nativeGetLink(long row, long col) { return link(row, col); }
    @Implementation protected void nativeSetDouble(long row, long col, double value) { set(row, col, value); }
    @Implementation protected void nativeSetTimestamp(long row, long col, long value) { set(row, col, value); }
    @Implementation protected void nativeSetString(long row, long col, String value) { set(row, col, value); }
    @Implementation protected void nativeSetByteArray(long row, long col, byte[] value) { set(row, col, value); }
    @Implementation protected void nativeSetDecimal128(long row, long col, long low, long high) { set(row, col, new long[]{low, high}); }
    @Implementation protected void nativeSetObjectId(long row, long col, String value) { set(row, col, value == null ? null : new Core.Tagged("oid", value)); }
    @Implementation protected void nativeSetUUID(long row, long col, String value) { set(row, col, value == null ? null : new Core.Tagged("uuid", value)); }
    @Implementation protected void nativeSetLink(long row, long col, long target) { set(row, col, target); }
    @Implementation protected void nativeNullifyLink(long row, long col) { set(row, col, null); }
    @Implementation protected boolean nativeIsValid(long row) { synchronized (Core.M) { return Core.rowValid(row); } }
    @Implementation protected boolean nativeHasColumn(long row, String name) { return columnKey(row, name) != -1; }
    @Implementation protected boolean nativeIsNull(long row, long col) { return get(row, col) == null; }
    /**
     * Stores null even in a required column, where Realm throws IllegalArgumentException for a
     * non-nullable field.
     */
    @Implementation protected void nativeSetNull(long row, long col) { set(row, col, null); }
}
