// Part of the stand-in for Realm's native core (see Core.java): a result set (OsResults) over a table: a query's
// matches, a list's or backlinks' objects, or a snapshot; live unless a snapshot, and what its listeners were
// told last, to tell them of changes after each commit.
package realmcore;

import realmcore.Core.Obj;
import realmcore.Core.TableData;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

public final class Results implements Core.Listener {
    public static final byte MODE_QUERY = 3, MODE_TABLEVIEW = 4;

    public final Core.Shared shared;
    public final Core.Store store;
    public final int gid;
    public final Supplier<List<Long>> source;
    public final Query query;
    public final byte mode;
    private List<Long> cache;
    private long cacheMod = -1;

    /** The Java OsResults (or OsList) told of changes, while it listens. */
    public Object listener;
    private List<Long> told;
    private long toldVersion;

    public Results(Core.Shared shared, TableData t, Query query, Supplier<List<Long>> source, byte mode) {
        this.shared = shared;
        this.store = t.store;
        this.gid = t.gid;
        this.query = query;
        this.source = query != null ? query::keys : source;
        this.mode = mode;
    }

    public TableData table() { return store.byGid(gid); }

    public List<Long> keys() {
        if (cache == null || cacheMod != store.mod) {
            cache = source.get();
            cacheMod = store.mod;
        }
        return cache;
    }

    public Results snapshot() {
        List<Long> fixed = new ArrayList<>(keys());
        return new Results(shared, table(), null, () -> fixed, MODE_TABLEVIEW);
    }

    public long rowAt(int index) {
        List<Long> k = keys();
        if (index < 0 || index >= k.size()) throw new ArrayIndexOutOfBoundsException("Out of range  in " + table().className() + ": " + index);
        return Core.rowPtr(table(), k.get(index));
    }

    public void startListening(Object javaObject) {
        synchronized (Core.M) {
            listener = javaObject;
            told = new ArrayList<>(keys());
            toldVersion = store.version;
        }
        shared.listeners.add(this);
        if (!((Boolean) Core.call(javaObject, "isLoaded"))) {
            told = null;
            shared.schedule();
        }
    }

    public void stopListening() {
        shared.listeners.remove(this);
        listener = null;
    }

    @Override
    public void deliver() {
        Object target = listener;
        if (target == null) return;
        long changeSet = 0;
        synchronized (Core.M) {
            if (table() == null) return;
            List<Long> now = new ArrayList<>(keys());
            if (told != null) {
                ChangeSet cs = new ChangeSet();
                // Any difference in the key list is reported as deleting every old row and
                // inserting every new one, where Realm's core reports only the rows actually
                // inserted or deleted, so listeners here see whole-range changes.
                if (!now.equals(told)) {
                    cs.deletions = new int[]{0, told.size()};
                    cs.insertions = new int[]{0, now.size()};
                } else {
                    List<Integer> changed = new ArrayList<>();
                    TableData t = table();
                    for (int i = 0; i < now.size(); i++) {
                        Obj o = t.rows.get(now.get(i));
                        if (o != null && o.version > toldVersion) changed.add(i);
                    }
                    if (changed.isEmpty()) return;
                    cs.changes = changed.stream().mapToInt(Integer::intValue).toArray();
                }
                changeSet = Core.put(cs);
            }
            told = now;
            toldVersion = store.version;
        }
        Core.call(target, "notifyChangeListeners", changeSet);
    }

    /** The changes told to a listener: ranges as (start, length) pairs, and indices. */
    public static final class ChangeSet {
        public int[] deletions = new int[0], insertions = new int[0], changes = new int[0];

        public int[] ranges(int type) {
            int[] idx = indices(type);
            if (type == 2) {
                int[] r = new int[idx.length * 2];
                for (int i = 0; i < idx.length; i++) { r[2 * i] = idx[i]; r[2 * i + 1] = 1; }
                return r;
            }
            int[] pair = type == 0 ? deletions : insertions;
            return pair.length == 0 || pair[1] == 0 ? new int[0] : pair;
        }

        public int[] indices(int type) {
            if (type == 2) return changes;
            int[] pair = type == 0 ? deletions : insertions;
            if (pair.length == 0) return new int[0];
            int[] out = new int[pair[1]];
            for (int i = 0; i < out.length; i++) out[i] = pair[0] + i;
            return out;
        }
    }
}
