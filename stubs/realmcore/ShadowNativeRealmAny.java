// Part of the stand-in for Realm's native core (see Core.java): a value of any type, as query arguments pass.
package realmcore;

import io.realm.internal.core.NativeRealmAny;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.Date;

@Implements(value = NativeRealmAny.class, isInAndroidSdk = false)
public class ShadowNativeRealmAny {
    private static final int NULL = -1, INTEGER = 0, BOOLEAN = 1, STRING = 2, BINARY = 4, DATE = 8, FLOAT = 9,
            DOUBLE = 10, DECIMAL = 11, OBJECT = 12, OBJECT_ID = 15, UUID = 17;

    @Implementation protected static long nativeCreateNull() { return Core.put(Core.NULL); }
    @Implementation protected static long nativeCreateBoolean(boolean v) { return Core.put(v); }
    @Implementation protected static boolean nativeAsBoolean(long p) { return (Boolean) Core.get(p); }
    @Implementation protected static long nativeCreateLong(long v) { return Core.put(v); }
    @Implementation protected static long nativeAsLong(long p) { return ((Number) Core.get(p)).longValue(); }
    @Implementation protected static long nativeCreateFloat(float v) { return Core.put(v); }
    @Implementation protected static float nativeAsFloat(long p) { return ((Number) Core.get(p)).floatValue(); }
    @Implementation protected static long nativeCreateDouble(double v) { return Core.put(v); }
    @Implementation protected static double nativeAsDouble(long p) { return ((Number) Core.get(p)).doubleValue(); }
    @Implementation protected static long nativeCreateString(String v) { return Core.put(v == null ? Core.NULL : v); }
    @Implementation protected static String nativeAsString(long p) { return (String) Core.get(p); }
    @Implementation protected static long nativeCreateBinary(byte[] v) { return Core.put(v == null ? Core.NULL : v); }
    @Implementation protected static byte[] nativeAsBinary(long p) { return (byte[]) Core.get(p); }
    @Implementation protected static long nativeCreateDate(long v) { return Core.put(new Date(v)); }
    @Implementation protected static long nativeAsDate(long p) { return ((Date) Core.get(p)).getTime(); }
    @Implementation protected static long nativeCreateObjectId(String v) { return Core.put(new Core.Tagged("oid", v)); }
    @Implementation protected static String nativeAsObjectId(long p) { return Core.get(p).toString(); }
    @Implementation protected static long nativeCreateDecimal128(long low, long high) { return Core.put(new long[]{low, high}); }
    @Implementation protected static long[] nativeAsDecimal128(long p) { return Core.get(p); }
    @Implementation protected static long nativeCreateUUID(String v) { return Core.put(new Core.Tagged("uuid", v)); }
    @Implementation protected static String nativeAsUUID(long p) { return Core.get(p).toString(); }

    @Implementation
    protected static long nativeCreateLink(long tablePtr, long key) {
        synchronized (Core.M) {
            return Core.put(new Core.Link(Core.table(tablePtr).gid, key));
        }
    }

    @Implementation
    protected static int nativeGetType(long p) {
        Object v = Core.get(p);
        if (v == Core.NULL) return NULL;
        if (v instanceof Boolean) return BOOLEAN;
        if (v instanceof Long) return INTEGER;
        if (v instanceof Float) return FLOAT;
        if (v instanceof Double) return DOUBLE;
        if (v instanceof String) return STRING;
        if (v instanceof byte[]) return BINARY;
        if (v instanceof Date) return DATE;
        if (v instanceof long[]) return DECIMAL;
        if (v instanceof Core.Link) return OBJECT;
        return "oid".equals(((Core.Tagged) v).kind) ? OBJECT_ID : UUID;
    }

    @Implementation
    protected static boolean nativeEquals(long a, long b) {
        return java.util.Objects.equals(Core.norm(Core.get(a)), Core.norm(Core.get(b)));
    }
}
