// Part of the stand-in for Realm's native core (see Core.java): creating objects (with or without a primary
// key) and telling an object's listeners of its changes.
package realmcore;

import io.realm.internal.OsObject;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import realmcore.Core.Obj;
import realmcore.Core.TableData;

@Implements(value = OsObject.class, isInAndroidSdk = false)
public class ShadowOsObject {
    @RealObject
    private OsObject real;

    /** An object that Realm Java listens to, with the version it last told. */
    static final class Watched implements Core.Listener {
        final Core.Shared shared;
        final long row;
        Object target;
        long told;

        Watched(Core.Shared shared, long row) { this.shared = shared; this.row = row; }

        @Override
        public void deliver() {
            Object t = target;
            if (t == null) return;
            String[] fields;
            synchronized (Core.M) {
                TableData table = Core.rowTable(row);
                Obj o = table == null ? null : table.rows.get(Core.rowKey(row));
                if (o != null && o.version <= told) return;
                told = o == null ? Long.MAX_VALUE : o.version;
                // Every column name of the table goes to the listener whenever the object's
                // version has moved past the last one told, whether or not that column changed;
                // Realm's core passes only the names of the fields that changed.
                fields = o == null ? null : table.cols.values().stream().map(c -> c.name).toArray(String[]::new);
            }
            if (fields == null) shared.listeners.remove(this);
            Core.call(t, "notifyChangeListeners", (Object) fields);
        }
    }

    @Implementation
    protected static long nativeCreate(long sharedPtr, long rowPtr) {
        return Core.put(new Watched(Core.get(sharedPtr), rowPtr));
    }

    @Implementation
    protected void nativeStartListening(long ptr) {
        Watched w = Core.get(ptr);
        synchronized (Core.M) {
            w.target = real;
            Obj o = Core.rowTable(w.row).rows.get(Core.rowKey(w.row));
            w.told = o == null ? 0 : o.version;
        }
        w.shared.listeners.add(w);
    }

    @Implementation
    protected void nativeStopListening(long ptr) {
        Watched w = Core.get(ptr);
        w.target = null;
        w.shared.listeners.remove(w);
    }

    static Obj create(long tablePtr, Object pk) {
        synchronized (Core.M) {
            return Core.table(tablePtr).create(pk);
        }
    }

    static long ptr(long tablePtr, Obj o) {
        synchronized (Core.M) {
            return Core.rowPtr(Core.table(tablePtr), o.key);
        }
    }

    @Implementation
    protected static long nativeCreateNewObject(long tablePtr) {
        return ptr(tablePtr, create(tablePtr, null));
    }

    @Implementation
    protected static long nativeCreateRow(long tablePtr) {
        return create(tablePtr, null).key;
    }

    @Implementation
    protected static long nativeCreateNewObjectWithLongPrimaryKey(long sharedPtr, long tablePtr, long col, long value, boolean isNull) {
        return ptr(tablePtr, create(tablePtr, isNull ? null : value));
    }

    @Implementation
    protected static long nativeCreateRowWithLongPrimaryKey(long sharedPtr, long tablePtr, long col, long value, boolean isNull) {
        return create(tablePtr, isNull ? null : value).key;
    }

    @Implementation
    protected static long nativeCreateNewObjectWithStringPrimaryKey(long sharedPtr, long tablePtr, long col, String value) {
        return ptr(tablePtr, create(tablePtr, value));
    }

    @Implementation
    protected static long nativeCreateRowWithStringPrimaryKey(long sharedPtr, long tablePtr, long col, String value) {
        return create(tablePtr, value).key;
    }

    @Implementation
    protected static long nativeCreateRowWithObjectIdPrimaryKey(long sharedPtr, long tablePtr, long col, String value) {
        return create(tablePtr, value == null ? null : new Core.Tagged("oid", value)).key;
    }

    @Implementation
    protected static long nativeCreateNewObjectWithObjectIdPrimaryKey(long sharedPtr, long tablePtr, long col, String value) {
        return ptr(tablePtr, create(tablePtr, value == null ? null : new Core.Tagged("oid", value)));
    }

    @Implementation
    protected static long nativeCreateRowWithUUIDPrimaryKey(long sharedPtr, long tablePtr, long col, String value) {
        return create(tablePtr, value == null ? null : new Core.Tagged("uuid", value)).key;
    }

    @Implementation
    protected static long nativeCreateNewObjectWithUUIDPrimaryKey(long sharedPtr, long tablePtr, long col, String value) {
        return ptr(tablePtr, create(tablePtr, value == null ? null : new Core.Tagged("uuid", value)));
    }
}
