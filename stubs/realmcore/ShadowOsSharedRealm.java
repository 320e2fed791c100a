// Part of the stand-in for Realm's native core (see Core.java): a Realm opened on a thread (OsSharedRealm): its
// store, the schema update on opening (tables added, the initialization or migration callback run in a write
// transaction), write transactions, tables, and the change notifications it posts to its thread.
package realmcore;

import io.realm.internal.OsRealmConfig;
import io.realm.internal.OsSharedRealm;
import io.realm.internal.RealmNotifier;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import realmcore.Core.Col;
import realmcore.Core.SchemaData;
import realmcore.Core.Shared;
import realmcore.Core.Store;
import realmcore.Core.TableData;

import java.util.ArrayList;
import java.util.List;

@Implements(value = OsSharedRealm.class, isInAndroidSdk = false)
public class ShadowOsSharedRealm {
    private static final byte SOFT_RESET_FILE = 3;

    /**
     * Does nothing here; the real call sets the temporary directory that the native core uses.
     */
    @Implementation
    protected static void nativeInit(String tempDir) {}

    /**
     * The version and index arguments are ignored, so every Realm opens on the store's current
     * data; the real call uses them to open a frozen Realm at that version.
     */
    @Implementation
    protected static long nativeGetSharedRealm(long configPtr, long version, long index, RealmNotifier notifier) {
        Core.Config c = Core.get(configPtr);
        Shared s = new Shared();
        synchronized (Core.M) {
            s.store = Core.store(c.path, c.inMemory);
        }
        s.config = c;
        s.notifier = notifier;
        long ptr = Core.put(s);
        s.store.open.add(s);
        if (c.schemaPtr != 0) {
            try {
                updateSchema(s, c);
            } catch (RuntimeException | Error e) {
                s.store.open.remove(s);
                s.closed = true;
                throw e;
            }
        }
        return ptr;
    }

    private static void updateSchema(Shared s, Core.Config c) {
        SchemaData expected = Core.get(c.schemaPtr);
        Store st = s.store;
        long old;
        boolean lacking;
        synchronized (Core.M) {
            old = st.schemaVersion;
            lacking = lacks(st, expected);
            if (old != -1 && old > c.schemaVersion) {
                throw new IllegalArgumentException("Provided schema version " + c.schemaVersion
                        + " is less than last set version " + old + ".");
            }
        }
        if (old != -1 && old == c.schemaVersion && !lacking) return;
        s.begin();
        boolean ok = false;
        try {
            synchronized (Core.M) {
                if (old != -1 && c.schemaMode == SOFT_RESET_FILE) {
                    st.clear();
                }
            }
            boolean fresh = st.schemaVersion == -1;
            if (!fresh && c.migrationCallback != null && old != c.schemaVersion) {
                Core.callStatic(OsSharedRealm.class, "runMigrationCallback", alias(s), c.javaConfig, c.migrationCallback, old);
            }
            synchronized (Core.M) {
                Core.applySchema(st, expected);
                st.schemaVersion = c.schemaVersion;
            }
            if (fresh && c.initCallback != null) {
                Core.callStatic(OsSharedRealm.class, "runInitializationCallback", alias(s), c.javaConfig, c.initCallback);
            }
            ok = true;
        } finally {
            if (ok) s.commit();
            else s.cancel();
        }
    }

    /** Another pointer to the same Realm, for the Java realm the callbacks get (Realm Java frees it on its own). */
    private static long alias(Shared s) {
        Shared a = new Shared();
        a.store = s.store;
        a.config = s.config;
        a.inTx = true;
        return Core.put(a);
    }

    private static boolean lacks(Store st, SchemaData expected) {
        for (Core.ObjSchema o : expected.classes) {
            TableData t = st.table("class_" + o.className);
            if (t == null) return true;
            for (Core.Prop p : o.props) if (!p.computed && t.colByName(p.name) == null) return true;
        }
        return false;
    }

    @Implementation
    protected static void nativeCloseSharedRealm(long ptr) {
        Shared s = Core.get(ptr);
        if (s.closed) return;
        if (s.inTx && s.store.write.isHeldByCurrentThread()) s.cancel();
        s.closed = true;
        s.store.open.remove(s);
    }

    @Implementation
    protected static boolean nativeIsClosed(long ptr) {
        return Core.<Shared>get(ptr).closed;
    }

    @Implementation
    protected static void nativeBeginTransaction(long ptr) {
        Shared s = Core.get(ptr);
        if (s.inTx) throw new IllegalStateException("The Realm is already in a write transaction");
        s.begin();
    }

    @Implementation
    protected static void nativeCommitTransaction(long ptr) {
        Core.<Shared>get(ptr).commit();
    }

    @Implementation
    protected static void nativeCancelTransaction(long ptr) {
        Core.<Shared>get(ptr).cancel();
    }

    @Implementation
    protected static boolean nativeIsInTransaction(long ptr) {
        return Core.<Shared>get(ptr).inTx;
    }

    @Implementation
    protected static boolean nativeIsEmpty(long ptr) {
        synchronized (Core.M) {
            for (TableData t : Core.<Shared>get(ptr).store.tables.values()) if (!t.rows.isEmpty()) return false;
            return true;
        }
    }

    /**
     * Does nothing here, since each Realm reads the store it shares with others on that path
     * directly; the real call moves the read transaction to the latest version.
     */
    @Implementation
    protected static void nativeRefresh(long ptr) {}

    /**
     * The index part is always 0 here.
     */
    @Implementation
    protected static long[] nativeGetVersionID(long ptr) {
        return new long[]{Core.<Shared>get(ptr).store.version, 0};
    }

    @Implementation
    protected static long nativeGetTableRef(long ptr, String name) {
        synchronized (Core.M) {
            return Core.put(new Core.TableRef(Core.<Shared>get(ptr).store.tableOrThrow(name)));
        }
    }

    @Implementation
    protected static long nativeCreateTable(long ptr, String name) {
        Shared s = Core.get(ptr);
        s.checkWrite();
        synchronized (Core.M) {
            return Core.put(new Core.TableRef(s.store.createTable(name)));
        }
    }

    @Implementation
    protected static long nativeCreateTableWithPrimaryKeyField(long ptr, String name, String pkField, int type, boolean nullable) {
        Shared s = Core.get(ptr);
        s.checkWrite();
        synchronized (Core.M) {
            TableData t = s.store.createTable(name);
            Col c = t.addColumn(pkField, type, nullable, null);
            c.indexed = true;
            t.pk = pkField;
            return Core.put(new Core.TableRef(t));
        }
    }

    @Implementation
    protected static String[] nativeGetTablesName(long ptr) {
        synchronized (Core.M) {
            return Core.<Shared>get(ptr).store.tables.keySet().toArray(new String[0]);
        }
    }

    @Implementation
    protected static boolean nativeHasTable(long ptr, String name) {
        synchronized (Core.M) {
            return Core.<Shared>get(ptr).store.table(name) != null;
        }
    }

    @Implementation
    protected static void nativeRenameTable(long ptr, String from, String to) {
        synchronized (Core.M) {
            Store st = Core.<Shared>get(ptr).store;
            TableData t = st.tableOrThrow(from);
            st.tables.remove(from);
            t.name = to;
            st.tables.put(to, t);
            for (TableData other : st.tables.values()) {
                for (Col c : other.cols.values()) if (from.equals(c.target)) c.target = to;
            }
            st.mod++;
        }
    }

    @Implementation
    protected static long nativeSize(long ptr) {
        synchronized (Core.M) {
            return Core.<Shared>get(ptr).store.tables.size();
        }
    }

    /**
     * Reports success without compacting anything, unlike the real call, which rewrites the file
     * to reclaim its free space.
     */
    @Implementation
    protected static boolean nativeCompact(long ptr) {
        return true;
    }

    @Implementation
    protected static void nativeSetAutoRefresh(long ptr, boolean autoRefresh) {
        Core.<Shared>get(ptr).autoRefresh = autoRefresh;
    }

    @Implementation
    protected static boolean nativeIsAutoRefresh(long ptr) {
        return Core.<Shared>get(ptr).autoRefresh;
    }

    @Implementation
    protected static long nativeGetSchemaInfo(long ptr) {
        synchronized (Core.M) {
            return Core.put(Core.schemaOf(Core.<Shared>get(ptr).store));
        }
    }

    /**
     * Always 1 here; the real call gives the number of versions the file holds.
     */
    @Implementation
    protected static long nativeNumberOfVersions(long ptr) {
        return 1;
    }
}
