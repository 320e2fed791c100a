// Part of the stand-in for Realm's native core (see Core.java): a query as Realm Java builds it (predicate
// strings, groups, OR, NOT, descriptors) and what it finds, counts, sums or deletes (see Query.java).
package realmcore;

import io.realm.internal.TableQuery;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import realmcore.Core.TableData;

import java.util.ArrayList;
import java.util.List;

@Implements(value = TableQuery.class, isInAndroidSdk = false)
public class ShadowTableQuery {
    static Query q(long ptr) {
        return Core.get(ptr);
    }

    /** The values of a column over the query's matches, nulls left out. */
    static List<Number> numbers(long ptr, long col) {
        synchronized (Core.M) {
            Query q = q(ptr);
            TableData t = q.table();
            List<Number> out = new ArrayList<>();
            for (Long k : q.keys()) {
                Object x = t.rows.get(k).v.get(col);
                if (x instanceof Number) out.add((Number) x);
            }
            return out;
        }
    }

    static Double sum(List<Number> xs) {
        double s = 0;
        for (Number x : xs) s += x.doubleValue();
        return s;
    }

    static Number max(List<Number> xs, boolean max) {
        Number best = null;
        for (Number x : xs) if (best == null || (Query.compare(x, best) > 0) == max && Query.compare(x, best) != 0) best = x;
        return best;
    }

    static double avg(List<Number> xs) {
        return xs.isEmpty() ? 0 : sum(xs) / xs.size();
    }

    @Implementation
    protected long nativeFind(long ptr) {
        synchronized (Core.M) {
            List<Long> keys = q(ptr).keys();
            return keys.isEmpty() ? -1 : keys.get(0);
        }
    }

    @Implementation
    protected long nativeCount(long ptr) {
        synchronized (Core.M) {
            return q(ptr).keys().size();
        }
    }

    @Implementation
    protected long nativeRemove(long ptr) {
        synchronized (Core.M) {
            Query q = q(ptr);
            List<Long> keys = q.keys();
            for (Long k : keys) q.table().delete(k);
            return keys.size();
        }
    }

    /**
     * The mapping pointer is not used, so field names in the predicate are taken as written; the
     * real call resolves them through that key path mapping.
     */
    @Implementation
    protected void nativeRawPredicate(long ptr, String predicate, long[] args, long mapping) {
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Object v = Core.get(args[i]);
            values[i] = v == Core.NULL ? null : v;
        }
        synchronized (Core.M) {
            q(ptr).predicate(predicate, values);
        }
    }

    /**
     * The mapping pointer is unused here too, so sort and distinct fields are taken as written.
     */
    @Implementation
    protected void nativeRawDescriptor(long ptr, String descriptor, long mapping) {
        synchronized (Core.M) {
            q(ptr).descriptor(descriptor);
        }
    }

    @Implementation protected void nativeBeginGroup(long ptr) { synchronized (Core.M) { q(ptr).group(); } }
    @Implementation protected void nativeEndGroup(long ptr) { synchronized (Core.M) { q(ptr).endGroup(); } }
    @Implementation protected void nativeOr(long ptr) { synchronized (Core.M) { q(ptr).or(); } }
    @Implementation protected void nativeNot(long ptr) { synchronized (Core.M) { q(ptr).not(); } }
    /**
     * Always the empty string, so no query is ever reported invalid here; the real call returns
     * the error message of a broken query.
     */
    @Implementation protected String nativeValidateQuery(long ptr) { return ""; }

    @Implementation protected long nativeSumInt(long ptr, long col) { return sum(numbers(ptr, col)).longValue(); }
    @Implementation protected Long nativeMaximumInt(long ptr, long col) { Number n = max(numbers(ptr, col), true); return n == null ? null : n.longValue(); }
    @Implementation protected Long nativeMinimumInt(long ptr, long col) { Number n = max(numbers(ptr, col), false); return n == null ? null : n.longValue(); }
    @Implementation protected double nativeAverageInt(long ptr, long col) { return avg(numbers(ptr, col)); }
    @Implementation protected double nativeSumFloat(long ptr, long col) { return sum(numbers(ptr, col)); }
    @Implementation protected Float nativeMaximumFloat(long ptr, long col) { Number n = max(numbers(ptr, col), true); return n == null ? null : n.floatValue(); }
    @Implementation protected Float nativeMinimumFloat(long ptr, long col) { Number n = max(numbers(ptr, col), false); return n == null ? null : n.floatValue(); }
    @Implementation protected double nativeAverageFloat(long ptr, long col) { return avg(numbers(ptr, col)); }
    @Implementation protected double nativeSumDouble(long ptr, long col) { return sum(numbers(ptr, col)); }
    @Implementation protected Double nativeMaximumDouble(long ptr, long col) { Number n = max(numbers(ptr, col), true); return n == null ? null : n.doubleValue(); }
    @Implementation protected Double nativeMinimumDouble(long ptr, long col) { Number n = max(numbers(ptr, col), false); return n == null ? null : n.doubleValue(); }
    @Implementation protected double nativeAverageDouble(long ptr, long col) { return avg(numbers(ptr, col)); }
    @Implementation protected Long nativeMaximumTimestamp(long ptr, long col) { Number n = max(numbers(ptr, col), true); return n == null ? null : n.longValue(); }
    @Implementation protected Long nativeMinimumTimestamp(long ptr, long col) { Number n = max(numbers(ptr, col), false); return n == null ? null : n.longValue(); }
}
