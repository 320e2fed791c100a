// Part of the stand-in for Realm's native core (see Core.java): result sets (RealmResults) over queries,
// snapshots and backlinks: their objects, sorting and distinct on them, deleting them, aggregates, listeners.
package realmcore;

import io.realm.internal.OsResults;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import realmcore.Core.Col;
import realmcore.Core.Obj;
import realmcore.Core.TableData;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Implements(value = OsResults.class, isInAndroidSdk = false)
public class ShadowOsResults {
    @RealObject
    private OsResults real;

    static Results r(long ptr) {
        return Core.get(ptr);
    }

    @Implementation
    protected static long nativeCreateResults(long sharedPtr, long queryPtr) {
        synchronized (Core.M) {
            Query q = Core.<Query>get(queryPtr).copy();
            return Core.put(new Results(Core.get(sharedPtr), q.table(), q, null, Results.MODE_QUERY));
        }
    }

    @Implementation
    protected static long nativeCreateSnapshot(long ptr) {
        synchronized (Core.M) {
            return Core.put(r(ptr).snapshot());
        }
    }

    @Implementation
    protected static long nativeGetRow(long ptr, int index) {
        synchronized (Core.M) {
            return r(ptr).rowAt(index);
        }
    }

    @Implementation
    protected static long nativeFirstRow(long ptr) {
        synchronized (Core.M) {
            Results r = r(ptr);
            return r.keys().isEmpty() ? 0 : r.rowAt(0);
        }
    }

    @Implementation
    protected static long nativeLastRow(long ptr) {
        synchronized (Core.M) {
            Results r = r(ptr);
            return r.keys().isEmpty() ? 0 : r.rowAt(r.keys().size() - 1);
        }
    }

    @Implementation
    protected static boolean nativeContains(long ptr, long rowPtr) {
        return nativeIndexOf(ptr, rowPtr) >= 0;
    }

    @Implementation
    protected static long nativeIndexOf(long ptr, long rowPtr) {
        synchronized (Core.M) {
            Results r = r(ptr);
            if (Core.rowTable(rowPtr).gid != r.gid) return -1;
            return r.keys().indexOf(Core.rowKey(rowPtr));
        }
    }

    @Implementation
    protected static void nativeClear(long ptr) {
        synchronized (Core.M) {
            Results r = r(ptr);
            TableData t = r.table();
            for (Long k : new ArrayList<>(r.keys())) t.delete(k);
        }
    }

    @Implementation
    protected static long nativeSize(long ptr) {
        synchronized (Core.M) {
            return r(ptr).keys().size();
        }
    }

    @Implementation
    protected static Object nativeAggregate(long ptr, long col, byte function) {
        synchronized (Core.M) {
            Results r = r(ptr);
            TableData t = r.table();
            Col c = t.col(col);
            List<Number> xs = new ArrayList<>();
            for (Long k : r.keys()) {
                Object x = t.rows.get(k).v.get(col);
                if (x instanceof Number) xs.add((Number) x);
            }
            Number out;
            switch (function) {
                case 1: out = ShadowTableQuery.max(xs, false); break;
                case 2: out = ShadowTableQuery.max(xs, true); break;
                case 3: return xs.isEmpty() ? null : ShadowTableQuery.avg(xs);
                default:
                    double s = ShadowTableQuery.sum(xs);
                    if (c.type == Core.INTEGER) return (long) s;
                    return c.type == Core.FLOAT ? (Object) (float) s : (Object) s;
            }
            if (out == null) return null;
            return c.type == Core.DATE ? new Date(out.longValue()) : out;
        }
    }

    /**
     * The mapping argument is ignored, so field names in the descriptor are used as they stand,
     * while Realm's core resolves them through that key-path mapping.
     */
    @Implementation
    protected static long nativeStringDescriptor(long ptr, String descriptor, long mapping) {
        synchronized (Core.M) {
            Results parent = r(ptr);
            return Core.put(new Results(parent.shared, parent.table(), null,
                    () -> Query.applyDescriptor(parent.table(), new ArrayList<>(parent.keys()), descriptor), Results.MODE_QUERY));
        }
    }

    @Implementation
    protected static boolean nativeDeleteFirst(long ptr) {
        synchronized (Core.M) {
            Results r = r(ptr);
            if (r.keys().isEmpty()) return false;
            r.table().delete(r.keys().get(0));
            return true;
        }
    }

    @Implementation
    protected static boolean nativeDeleteLast(long ptr) {
        synchronized (Core.M) {
            Results r = r(ptr);
            if (r.keys().isEmpty()) return false;
            r.table().delete(r.keys().get(r.keys().size() - 1));
            return true;
        }
    }

    @Implementation
    protected static void nativeDelete(long ptr, long index) {
        synchronized (Core.M) {
            Results r = r(ptr);
            r.table().delete(r.keys().get((int) index));
        }
    }

    @Implementation
    protected void nativeStartListening(long ptr) {
        r(ptr).startListening(real);
    }

    @Implementation
    protected void nativeStopListening(long ptr) {
        r(ptr).stopListening();
    }

    @Implementation
    protected static long nativeGetTable(long ptr) {
        synchronized (Core.M) {
            return Core.put(new Core.TableRef(r(ptr).table()));
        }
    }

    @Implementation
    protected static long nativeWhere(long ptr) {
        synchronized (Core.M) {
            Results r = r(ptr);
            return Core.put(new Query(r.table(), () -> new ArrayList<>(r.keys())));
        }
    }

    /**
     * Only the shared realm being closed makes results invalid here; Realm's core also reports
     * results invalid when the table they are based on no longer exists.
     */
    @Implementation
    protected static boolean nativeIsValid(long ptr) {
        return !r(ptr).shared.closed;
    }

    @Implementation
    protected static byte nativeGetMode(long ptr) {
        return r(ptr).mode;
    }

    @Implementation
    protected static long nativeCreateResultsFromBacklinks(long sharedPtr, long rowPtr, long srcTablePtr, long srcCol) {
        synchronized (Core.M) {
            TableData src = Core.table(srcTablePtr);
            long target = Core.rowKey(rowPtr);
            return Core.put(new Results(Core.get(sharedPtr), src, null, () -> {
                List<Long> out = new ArrayList<>();
                for (Obj o : src.store.byGid(src.gid).rows.values()) {
                    Object x = o.v.get(srcCol);
                    if (Long.valueOf(target).equals(x) || (x instanceof List && ((List<?>) x).contains(target))) out.add(o.key);
                }
                return out;
            }, Results.MODE_TABLEVIEW));
        }
    }

    /**
     * Does nothing in this stub, while Realm's core evaluates the results at this call if they
     * have not been evaluated yet.
     */
    @Implementation
    protected static void nativeEvaluateQueryIfNeeded(long ptr, boolean wantsNotifications) {}
}
