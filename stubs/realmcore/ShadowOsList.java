// Part of the stand-in for Realm's native core (see Core.java): a list property of an object (RealmList): of
// links to other objects or of values.
package realmcore;

import io.realm.internal.OsList;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import realmcore.Core.ListRef;
import realmcore.Core.TableData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Implements(value = OsList.class, isInAndroidSdk = false)
public class ShadowOsList {
    static ListRef l(long ptr) {
        return Core.get(ptr);
    }

    static void add(long ptr, Object v) {
        synchronized (Core.M) {
            ListRef l = l(ptr);
            l.items().add(v);
            l.changed();
        }
    }

    static void insert(long ptr, long index, Object v) {
        synchronized (Core.M) {
            ListRef l = l(ptr);
            l.items().add((int) index, v);
            l.changed();
        }
    }

    static void set(long ptr, long index, Object v) {
        synchronized (Core.M) {
            ListRef l = l(ptr);
            l.items().set((int) index, v);
            l.changed();
        }
    }

    @Implementation
    protected static long[] nativeCreate(long sharedPtr, long rowPtr, long col) {
        synchronized (Core.M) {
            TableData t = Core.rowTable(rowPtr);
            ListRef l = new ListRef(t, Core.rowKey(rowPtr), col);
            TableData target = l.target();
            return new long[]{Core.put(l), target == null ? 0 : Core.put(new Core.TableRef(target))};
        }
    }

    /** A new object of the list's embedded class, put in the list at [index]; its key. */
    @Implementation
    protected static long nativeCreateAndAddEmbeddedObject(long ptr, long index) {
        synchronized (Core.M) {
            ListRef l = l(ptr);
            long key = l.target().create(null).key;
            l.items().add((int) index, key);
            l.changed();
            return key;
        }
    }

    @Implementation
    protected static long nativeGetRow(long ptr, long index) {
        synchronized (Core.M) {
            ListRef l = l(ptr);
            return Core.rowPtr(l.target(), (Long) l.items().get((int) index));
        }
    }

    @Implementation protected static void nativeAddRow(long ptr, long key) { add(ptr, key); }
    @Implementation protected static void nativeInsertRow(long ptr, long index, long key) { insert(ptr, index, key); }
    @Implementation protected static void nativeSetRow(long ptr, long index, long key) { set(ptr, index, key); }

    @Implementation
    protected static void nativeMove(long ptr, long from, long to) {
        synchronized (Core.M) {
            ListRef l = l(ptr);
            List<Object> items = l.items();
            items.add((int) to, items.remove((int) from));
            l.changed();
        }
    }

    @Implementation
    protected static void nativeRemove(long ptr, long index) {
        synchronized (Core.M) {
            ListRef l = l(ptr);
            l.items().remove((int) index);
            l.changed();
        }
    }

    @Implementation
    protected static void nativeRemoveAll(long ptr) {
        synchronized (Core.M) {
            ListRef l = l(ptr);
            l.items().clear();
            l.changed();
        }
    }

    @Implementation
    protected static long nativeSize(long ptr) {
        synchronized (Core.M) {
            ListRef l = l(ptr);
            return l.valid() ? l.items().size() : 0;
        }
    }

    @Implementation
    protected static long nativeGetQuery(long ptr) {
        synchronized (Core.M) {
            ListRef l = l(ptr);
            return Core.put(new Query(l.target(), () -> {
                List<Long> keys = new ArrayList<>();
                if (l.valid()) for (Object k : l.items()) keys.add((Long) k);
                return keys;
            }));
        }
    }

    @Implementation
    protected static boolean nativeIsValid(long ptr) {
        synchronized (Core.M) {
            return l(ptr).valid();
        }
    }

    @Implementation
    protected static void nativeDelete(long ptr, long index) {
        synchronized (Core.M) {
            ListRef l = l(ptr);
            l.target().delete((Long) l.items().get((int) index));
        }
    }

    @Implementation
    protected static void nativeDeleteAll(long ptr) {
        synchronized (Core.M) {
            ListRef l = l(ptr);
            for (Object k : new ArrayList<>(l.items())) l.target().delete((Long) k);
        }
    }

    @Implementation protected static void nativeAddNull(long ptr) { add(ptr, null); }
    @Implementation protected static void nativeInsertNull(long ptr, long index) { insert(ptr, index, null); }
    @Implementation protected static void nativeSetNull(long ptr, long index) { set(ptr, index, null); }
    @Implementation protected static void nativeAddLong(long ptr, long v) { add(ptr, v); }
    @Implementation protected static void nativeInsertLong(long ptr, long index, long v) { insert(ptr, index, v); }
    @Implementation protected static void nativeSetLong(long ptr, long index, long v) { set(ptr, index, v); }
    @Implementation protected static void nativeAddDouble(long ptr, double v) { add(ptr, v); }
    @Implementation protected static void nativeInsertDouble(long ptr, long index, double v) { insert(ptr, index, v); }
    @Implementation protected static void nativeSetDouble(long ptr, long index, double v) { set(ptr, index, v); }
    @Implementation protected static void nativeAddFloat(long ptr, float v) { add(ptr, v); }
    @Implementation protected static void nativeInsertFloat(long ptr, long index, float v) { insert(ptr, index, v); }
    @Implementation protected static void nativeSetFloat(long ptr, long index, float v) { set(ptr, index, v); }
    @Implementation protected static void nativeAddBoolean(long ptr, boolean v) { add(ptr, v); }
    @Implementation protected static void nativeInsertBoolean(long ptr, long index, boolean v) { insert(ptr, index, v); }
    @Implementation protected static void nativeSetBoolean(long ptr, long index, boolean v) { set(ptr, index, v); }
    @Implementation protected static void nativeAddBinary(long ptr, byte[] v) { add(ptr, v); }
    @Implementation protected static void nativeInsertBinary(long ptr, long index, byte[] v) { insert(ptr, index, v); }
    @Implementation protected static void nativeSetBinary(long ptr, long index, byte[] v) { set(ptr, index, v); }
    @Implementation protected static void nativeAddDate(long ptr, long v) { add(ptr, v); }
    @Implementation protected static void nativeInsertDate(long ptr, long index, long v) { insert(ptr, index, v); }
    @Implementation protected static void nativeSetDate(long ptr, long index, long v) { set(ptr, index, v); }
    @Implementation protected static void nativeAddString(long ptr, String v) { add(ptr, v); }
    @Implementation protected static void nativeInsertString(long ptr, long index, String v) { insert(ptr, index, v); }
    @Implementation protected static void nativeSetString(long ptr, long index, String v) { set(ptr, index, v); }

    @Implementation
    protected static Object nativeGetValue(long ptr, long index) {
        synchronized (Core.M) {
            ListRef l = l(ptr);
            Object v = l.items().get((int) index);
            if (v != null && l.column().type == Core.PRIMITIVE_LIST + Core.DATE) return new Date((Long) v);
            return v;
        }
    }
}
