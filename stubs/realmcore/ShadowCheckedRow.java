// Part of the stand-in for Realm's native core (see Core.java): an object as dynamic objects read and write it
// (the same as ShadowUncheckedRow, whose shadow it extends as CheckedRow extends UncheckedRow).
package realmcore;

import io.realm.internal.CheckedRow;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import static realmcore.ShadowUncheckedRow.*;

/**
 * Unlike CheckedRow, whose native calls check the column's type and throw on a mismatch, these
 * pass straight to the same unchecked reads and writes, so a wrong type goes unnoticed or shows up
 * as a ClassCastException.
 */
@Implements(value = CheckedRow.class, isInAndroidSdk = false)
public class ShadowCheckedRow extends ShadowUncheckedRow {
    @Implementation protected long nativeGetColumnCount(long row) { synchronized (Core.M) { return Core.rowTable(row).cols.size(); } }
    @Implementation protected long nativeGetColumnKey(long row, String name) { return columnKey(row, name); }
    @Implementation protected int nativeGetColumnType(long row, long col) { return columnType(row, col); }
    @Implementation protected long nativeGetLong(long row, long col) { return Core.asLong(get(row, col)); }
    @Implementation protected boolean nativeGetBoolean(long row, long col) { return Boolean.TRUE.equals(get(row, col)); }
    @Implementation protected float nativeGetFloat(long row, long col) { return asFloat(get(row, col)); }
    @Implementation protected double nativeGetDouble(long row, long col) { return asDouble(get(row, col)); }
    @Implementation protected long nativeGetTimestamp(long row, long col) { return Core.asLong(get(row, col)); }
    @Implementation protected String nativeGetString(long row, long col) { return (String) get(row, col); }
    @Implementation protected boolean nativeIsNullLink(long row, long col) { return get(row, col) == null; }
    @Implementation protected byte[] nativeGetByteArray(long row, long col) { return (byte[]) get(row, col); }
    @Implementation protected void nativeSetLong(long row, long col, long value) { set(row, col, value); }
    @Implementation protected void nativeSetBoolean(long row, long col, boolean value) { set(row, col, value); }
    @Implementation protected void nativeSetFloat(long row, long col, float value) { set(row, col, value); }
    @Implementation protected long nativeGetLink(long row, long col) { return link(row, col); }
    @Implementation protected void nativeSetDouble(long row, long col, double value) { set(row, col, value); }
    @Implementation protected void nativeSetTimestamp(long row, long col, long value) { set(row, col, value); }
    @Implementation protected void nativeSetString(long row, long col, String value) { set(row, col, value); }
    @Implementation protected void nativeSetByteArray(long row, long col, byte[] value) { set(row, col, value); }
    @Implementation protected void nativeSetLink(long row, long col, long target) { set(row, col, target); }
    @Implementation protected void nativeNullifyLink(long row, long col) { set(row, col, null); }
    @Implementation protected long[] nativeGetDecimal128(long row, long col) { return decimal(get(row, col)); }
    @Implementation protected String nativeGetObjectId(long row, long col) { return tagged(get(row, col)); }
    @Implementation protected void nativeSetDecimal128(long row, long col, long low, long high) { set(row, col, new long[]{low, high}); }
    @Implementation protected void nativeSetObjectId(long row, long col, String value) { set(row, col, value == null ? null : new Core.Tagged("oid", value)); }
}
