// Part of the stand-in for Realm's native core (see Core.java): the values of a new or updated object as
// generated proxies collect them (copyToRealm, copyToRealmOrUpdate), with its lists, then written at once.
package realmcore;

import io.realm.internal.objectstore.OsObjectBuilder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import realmcore.Core.Col;
import realmcore.Core.Obj;
import realmcore.Core.TableData;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@Implements(value = OsObjectBuilder.class, isInAndroidSdk = false)
public class ShadowOsObjectBuilder {
    static Map<Long, Object> b(long ptr) {
        return Core.get(ptr);
    }

    static List<Object> list(long ptr) {
        return Core.get(ptr);
    }

    @Implementation protected static long nativeCreateBuilder() { return Core.put(new LinkedHashMap<Long, Object>()); }
    @Implementation protected static void nativeDestroyBuilder(long ptr) { Core.free(ptr); }

    /**
     * The ignoreSame flag is not used, so every collected value is written even when it equals the
     * stored one. Realm's core, when asked to check same values, skips those writes so that
     * unchanged fields raise no notifications.
     */
    @Implementation
    protected static long nativeCreateOrUpdateTopLevelObject(long sharedPtr, long tablePtr, long ptr, boolean update, boolean ignoreSame) {
        synchronized (Core.M) {
            TableData t = Core.table(tablePtr);
            Map<Long, Object> values = b(ptr);
            Col pk = t.pkCol();
            Obj o = null;
            if (pk != null) {
                Object pkValue = values.get(pk.key);
                long existing = t.findFirst(pk, pkValue);
                if (existing >= 0) {
                    if (!update) {
                        throw new RealmPrimaryKeyConstraintException("Attempting to create an object of type '" + t.className()
                                + "' with an existing primary key value '" + pkValue + "'.");
                    }
                    o = t.obj(existing);
                } else {
                    o = t.create(pkValue);
                }
            } else {
                o = t.create(null);
            }
            setAll(t, o, values);
            return Core.rowPtr(t, o.key);
        }
    }

    /** The builder's values written onto the embedded object [objKey] (copyToRealm's account data of a room summary). */
    @Implementation
    protected static long nativeUpdateEmbeddedObject(long sharedPtr, long tablePtr, long ptr, long objKey, boolean ignoreSame) {
        synchronized (Core.M) {
            TableData t = Core.table(tablePtr);
            setAll(t, t.obj(objKey), b(ptr));
            return objKey;
        }
    }

    /** Writes each of the builder's values onto o, a list as a copy of its own. */
    private static void setAll(TableData t, Obj o, Map<Long, Object> values) {
        for (Map.Entry<Long, Object> e : values.entrySet()) {
            Object v = e.getValue();
            t.set(o, e.getKey(), v instanceof List ? new ArrayList<>((List<?>) v) : v);
        }
    }

    static void put(long ptr, long col, Object v) {
        b(ptr).put(col, v);
    }

    @Implementation protected static void nativeAddNull(long ptr, long col) { put(ptr, col, null); }
    @Implementation protected static void nativeAddInteger(long ptr, long col, long v) { put(ptr, col, v); }
    @Implementation protected static void nativeAddString(long ptr, long col, String v) { put(ptr, col, v); }
    @Implementation protected static void nativeAddFloat(long ptr, long col, float v) { put(ptr, col, v); }
    @Implementation protected static void nativeAddDouble(long ptr, long col, double v) { put(ptr, col, v); }
    @Implementation protected static void nativeAddBoolean(long ptr, long col, boolean v) { put(ptr, col, v); }
    @Implementation protected static void nativeAddByteArray(long ptr, long col, byte[] v) { put(ptr, col, v); }
    @Implementation protected static void nativeAddDate(long ptr, long col, long v) { put(ptr, col, v); }
    @Implementation protected static void nativeAddDecimal128(long ptr, long col, long low, long high) { put(ptr, col, new long[]{low, high}); }
    @Implementation protected static void nativeAddObjectId(long ptr, long col, String v) { put(ptr, col, new Core.Tagged("oid", v)); }
    @Implementation protected static void nativeAddUUID(long ptr, long col, String v) { put(ptr, col, new Core.Tagged("uuid", v)); }
    @Implementation protected static void nativeAddObject(long ptr, long col, long rowPtr) { put(ptr, col, Core.rowKey(rowPtr)); }

    @Implementation
    protected static void nativeAddObjectList(long ptr, long col, long[] rowPtrs) {
        List<Object> keys = new ArrayList<>();
        for (long p : rowPtrs) keys.add(Core.rowKey(p));
        put(ptr, col, keys);
    }

    /**
     * The size argument is ignored and the list grows as items are added, where Realm's core uses
     * it only to reserve room, so no behavior differs.
     */
    @Implementation protected static long nativeStartList(long size) { return Core.put(new ArrayList<Object>()); }

    @Implementation
    protected static void nativeStopList(long ptr, long col, long listPtr) {
        put(ptr, col, list(listPtr));
        Core.free(listPtr);
    }

    @Implementation protected static void nativeAddNullListItem(long l) { list(l).add(null); }
    @Implementation protected static void nativeAddIntegerListItem(long l, long v) { list(l).add(v); }
    @Implementation protected static void nativeAddStringListItem(long l, String v) { list(l).add(v); }
    @Implementation protected static void nativeAddFloatListItem(long l, float v) { list(l).add(v); }
    @Implementation protected static void nativeAddDoubleListItem(long l, double v) { list(l).add(v); }
    @Implementation protected static void nativeAddBooleanListItem(long l, boolean v) { list(l).add(v); }
    @Implementation protected static void nativeAddByteArrayListItem(long l, byte[] v) { list(l).add(v); }
    @Implementation protected static void nativeAddDateListItem(long l, long v) { list(l).add(v); }
    @Implementation protected static void nativeAddObjectListItem(long l, long rowPtr) { list(l).add(Core.rowKey(rowPtr)); }
}
