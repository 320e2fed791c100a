// Stand-in for Realm's native core (librealm-jni.so, Realm Java 10.18.0), which is built for Android and does
// not load on the JVM. This file holds the data in memory: one store per Realm file path for the life of the
// process (tables, columns, objects with their keys, links and lists, write transactions, schema versions),
// the queries Realm Java sends as predicate strings, and the change notifications. The shadow classes beside it
// (Shadow*.java, registered in src/test/resources/robolectric.properties) route Realm's native methods here;
// Realm's own Java classes run as they are.
package realmcore;

import io.realm.exceptions.RealmPrimaryKeyConstraintException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Pointers given to Realm Java are keys into a Java map, or packed table-and-key numbers, where
 * the native library hands out addresses. All data lives in Java maps, so a store starts empty for
 * each new application object even though its marker file remains. Realm instead reads back the
 * file's contents whenever the file is opened again.
 */
public final class Core {
    private Core() {}

    /** Every native call runs under this monitor; write transactions also hold their store's write lock. */
    public static final Object M = new Object();

    // ---- native pointers: a registry of objects; row pointers carry their table and key instead ----

    private static final Map<Long, Object> HANDLES = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT = new AtomicLong(1);
    private static final long ROW = 1L << 62;

    public static long put(Object o) {
        long p = NEXT.getAndIncrement();
        HANDLES.put(p, o);
        return p;
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(long p) {
        Object o = HANDLES.get(p);
        if (o == null) throw new IllegalStateException("Realm stand-in: no native object at " + p);
        return (T) o;
    }

    public static void free(long p) {
        if ((p & ROW) == 0) HANDLES.remove(p);
    }

    private static final Map<Integer, Store> TABLE_STORES = new ConcurrentHashMap<>();
    private static final AtomicInteger NEXT_TABLE = new AtomicInteger(1);

    public static long rowPtr(TableData t, long key) {
        return ROW | ((long) t.gid << 32) | key;
    }

    public static TableData rowTable(long ptr) {
        int gid = (int) ((ptr & ~ROW) >>> 32);
        return TABLE_STORES.get(gid).byGid(gid);
    }

    public static long rowKey(long ptr) {
        return ptr & 0xffffffffL;
    }

    public static Obj rowObj(long ptr) {
        return rowTable(ptr).obj(rowKey(ptr));
    }

    public static boolean rowValid(long ptr) {
        TableData t = rowTable(ptr);
        return t != null && t.rows.containsKey(rowKey(ptr));
    }

    // ---- column types (RealmFieldType's native values) ----

    public static final int INTEGER = 0, BOOLEAN = 1, STRING = 2, BINARY = 4, MIXED = 6, DATE = 8, FLOAT = 9,
            DOUBLE = 10, DECIMAL = 11, OBJECT = 12, LIST = 13, LINKING_OBJECTS = 14, OBJECT_ID = 15, UUID = 17,
            PRIMITIVE_LIST = 128, SET = 256, LINK_SET = 268, DICTIONARY = 512, LINK_DICTIONARY = 524;

    private static final int[] PROPERTY_TO_FIELD = {INTEGER, BOOLEAN, STRING, BINARY, DATE, FLOAT, DOUBLE, OBJECT,
            LINKING_OBJECTS, MIXED, OBJECT_ID, DECIMAL, UUID};

    /** The column type of a property type (Property.TYPE_* with its NULLABLE/ARRAY/SET/DICTIONARY flags). */
    public static int fieldType(int propertyType) {
        int base = PROPERTY_TO_FIELD[propertyType & 63];
        if ((propertyType & 128) != 0) return base == OBJECT ? LIST : PRIMITIVE_LIST + base;
        if ((propertyType & 256) != 0) return SET + base;
        if ((propertyType & 512) != 0) return DICTIONARY + base;
        return base;
    }

    public static int propertyType(Col c) {
        int t = c.type, flags = c.nullable ? 64 : 0;
        if (t == LIST) return 7 | 128;
        if (t >= DICTIONARY) { flags |= 512; t -= DICTIONARY; } else if (t >= SET) { flags |= 256; t -= SET; }
        else if (t >= PRIMITIVE_LIST) { flags |= 128; t -= PRIMITIVE_LIST; }
        for (int i = 0; i < PROPERTY_TO_FIELD.length; i++) if (PROPERTY_TO_FIELD[i] == t) return i | flags;
        return flags;
    }

    static boolean isCollection(int type) {
        return type == LIST || type >= PRIMITIVE_LIST;
    }

    static boolean isLink(int type) {
        return type == OBJECT || type == LIST || type == LINK_SET || type == LINK_DICTIONARY;
    }

    // ---- values ----

    /** A link value seen by queries: the target table and object key. */
    public static final class Link {
        final int gid;
        final long key;

        public Link(int gid, long key) { this.gid = gid; this.key = key; }

        @Override public boolean equals(Object o) { return o instanceof Link && ((Link) o).gid == gid && ((Link) o).key == key; }

        @Override public int hashCode() { return Objects.hash(gid, key); }
    }

    /** An ObjectId or UUID value (kept as its string) and the marker of a null argument. */
    public static final class Tagged {
        final String kind, value;

        public Tagged(String kind, String value) { this.kind = kind; this.value = value; }

        @Override public boolean equals(Object o) { return o instanceof Tagged && ((Tagged) o).kind.equals(kind) && ((Tagged) o).value.equals(value); }

        @Override public int hashCode() { return value.hashCode(); }

        @Override public String toString() { return value; }
    }

    public static final Object NULL = new Object();

    // ---- data ----

    public static final class Col {
        public long key;
        public String name, publicName;
        public int type;
        public boolean nullable, indexed;
        public String target;

        Col copy() {
            Col c = new Col();
            c.key = key; c.name = name; c.publicName = publicName; c.type = type; c.nullable = nullable;
            c.indexed = indexed; c.target = target;
            return c;
        }
    }

    public static final class Obj {
        public final long key;
        public final HashMap<Long, Object> v = new HashMap<>();
        public long version;

        Obj(long key) { this.key = key; }

        Obj copy() {
            Obj o = new Obj(key);
            o.version = version;
            for (Map.Entry<Long, Object> e : v.entrySet()) {
                Object x = e.getValue();
                o.v.put(e.getKey(), x instanceof List ? new ArrayList<>((List<?>) x) : x);
            }
            return o;
        }
    }

    public static final class TableData {
        public final int gid;
        public final Store store;
        public String name;
        public final LinkedHashMap<Long, Col> cols = new LinkedHashMap<>();
        public String pk;
        public final TreeMap<Long, Obj> rows = new TreeMap<>();
        /** Deleted objects as they were last: still read by a reader that holds them, as Realm's older versions keep them. */
        final Map<Long, Obj> gone = new HashMap<>();
        public long nextKey;
        public boolean embedded;

        TableData(Store store, int gid, String name) { this.store = store; this.gid = gid; this.name = name; }

        TableData copy() {
            TableData t = new TableData(store, gid, name);
            for (Col c : cols.values()) t.cols.put(c.key, c.copy());
            t.pk = pk; t.nextKey = nextKey; t.embedded = embedded;
            for (Obj o : rows.values()) t.rows.put(o.key, o.copy());
            t.gone.putAll(gone);
            return t;
        }

        public Col col(long key) {
            Col c = cols.get(key);
            if (c == null) throw new IllegalArgumentException("Realm stand-in: no column " + key + " in " + name);
            return c;
        }

        public Col colByName(String n) {
            for (Col c : cols.values()) if (c.name.equals(n)) return c;
            for (Col c : cols.values()) if (n.equals(c.publicName)) return c;
            return null;
        }

        public Col pkCol() { return pk == null ? null : colByName(pk); }

        public Obj obj(long key) {
            Obj o = rows.get(key);
            if (o == null) throw new IllegalStateException("Object is no longer valid to operate on. Was it deleted by another thread?");
            return o;
        }

        public String className() { return name.startsWith("class_") ? name.substring(6) : name; }

        public Col addColumn(String colName, int type, boolean nullable, String target) {
            if (colByName(colName) != null) throw new IllegalArgumentException("'" + colName + "' already exists in " + className());
            Col c = new Col();
            c.key = store.nextCol++;
            c.name = colName; c.type = type; c.nullable = nullable || type == OBJECT; c.target = target;
            cols.put(c.key, c);
            store.mod++;
            return c;
        }

        public Obj create(Object pkValue) {
            Col p = pkCol();
            if (p != null) {
                if (findFirst(p, pkValue) >= 0) {
                    throw new RealmPrimaryKeyConstraintException("Attempting to create an object of type '" + className()
                            + "' with an existing primary key value '" + pkValue + "'.");
                }
            }
            Obj o = new Obj(nextKey++);
            for (Col c : cols.values()) {
                if (isCollection(c.type)) o.v.put(c.key, new ArrayList<>());
                else if (!c.nullable) o.v.put(c.key, defaultValue(c.type));
            }
            if (p != null) o.v.put(p.key, pkValue);
            rows.put(o.key, o);
            touch(o);
            return o;
        }

        public long findFirst(Col c, Object value) {
            for (Obj o : rows.values()) if (Objects.equals(norm(o.v.get(c.key)), norm(value))) return o.key;
            return -1;
        }

        public void set(Obj o, long colKey, Object value) {
            Col c = col(colKey);
            if (value == null && !c.nullable && !isCollection(c.type)) {
                throw new IllegalArgumentException("Realm stand-in: column '" + c.name + "' of " + className() + " is not nullable");
            }
            o.v.put(colKey, value);
            touch(o);
        }

        public void touch(Obj o) {
            o.version = store.version + 1;
            store.mod++;
        }

        public void delete(long key) {
            Obj removed = rows.remove(key);
            if (removed == null) return;
            gone.put(key, removed);
            store.mod++;
            for (TableData t : store.tables.values()) {
                for (Col c : t.cols.values()) {
                    if (!name.equals(c.target)) continue;
                    for (Obj o : t.rows.values()) {
                        Object x = o.v.get(c.key);
                        if (c.type == OBJECT && Long.valueOf(key).equals(x)) { o.v.put(c.key, null); t.touch(o); }
                        else if (x instanceof List && ((List<?>) x).removeIf(e -> Long.valueOf(key).equals(e))) t.touch(o);
                    }
                }
            }
        }
    }

    static Object defaultValue(int type) {
        switch (type) {
            case INTEGER: return 0L;
            case BOOLEAN: return false;
            case STRING: return "";
            case BINARY: return new byte[0];
            case DATE: return 0L;
            case FLOAT: return 0f;
            case DOUBLE: return 0d;
            default: return null;
        }
    }

    /** Values as compared: numbers by value, byte arrays by content. */
    static Object norm(Object x) {
        if (x instanceof Integer || x instanceof Short || x instanceof Byte) return ((Number) x).longValue();
        if (x instanceof java.util.Date) return ((java.util.Date) x).getTime();
        if (x instanceof byte[]) return new String((byte[]) x, java.nio.charset.StandardCharsets.ISO_8859_1);
        return x;
    }

    public static final class Store {
        public final String path;
        public long schemaVersion = -1;
        public LinkedHashMap<String, TableData> tables = new LinkedHashMap<>();
        public long nextCol = 1;
        public long version = 1;
        public long mod;
        public final ReentrantLock write = new ReentrantLock();
        public final List<Shared> open = new CopyOnWriteArrayList<>();
        private LinkedHashMap<String, TableData> backup;
        private long backupSchemaVersion, backupNextCol;

        Store(String path) { this.path = path; }

        /** The tables as this thread reads them: while another thread writes, the last committed ones, as in Realm. */
        private LinkedHashMap<String, TableData> view() {
            // Only two copies of the tables exist: the writer's working copy and one committed
            // copy. Once a commit is made, every other thread's next read sees it. Realm instead
            // keeps a thread that has not refreshed on the version it last read.
            LinkedHashMap<String, TableData> committed = backup;
            return committed != null && !write.isHeldByCurrentThread() ? committed : tables;
        }

        public TableData table(String name) { return view().get(name); }

        public TableData byGid(int gid) {
            for (TableData t : view().values()) if (t.gid == gid) return t;
            return null;
        }

        public TableData tableOrThrow(String name) {
            TableData t = view().get(name);
            if (t == null) throw new IllegalArgumentException("The class '" + name + "' doesn't exist in this Realm.");
            return t;
        }

        public TableData createTable(String name) {
            if (tables.containsKey(name)) throw new IllegalArgumentException("The class '" + name + "' already exists.");
            int gid = NEXT_TABLE.getAndIncrement();
            TABLE_STORES.put(gid, this);
            TableData t = new TableData(this, gid, name);
            tables.put(name, t);
            mod++;
            return t;
        }

        void begin() {
            backup = new LinkedHashMap<>();
            for (Map.Entry<String, TableData> e : tables.entrySet()) backup.put(e.getKey(), e.getValue().copy());
            backupSchemaVersion = schemaVersion;
            backupNextCol = nextCol;
        }

        void commit() {
            backup = null;
            version++;
            mod++;
        }

        void rollback() {
            tables = backup;
            schemaVersion = backupSchemaVersion;
            nextCol = backupNextCol;
            backup = null;
            mod++;
        }

        void clear() {
            tables = new LinkedHashMap<>();
            schemaVersion = -1;
            mod++;
        }
    }

    /** The stores by path, per application: a process has one (under Robolectric each test starts a new one). */
    private static final Map<Object, Map<String, Store>> STORES = new java.util.WeakHashMap<>();

    /** The store of a Realm file: kept while the file exists (a marker file is written at the path). */
    public static Store store(String path, boolean inMemory) {
        Object app;
        try {
            app = android.app.ActivityThread.currentApplication();
        } catch (NullPointerException betweenTests) {
            app = Core.class; // under Robolectric, between two tests there is no application: a store opened then is kept apart
        }
        Map<String, Store> stores = STORES.computeIfAbsent(app, k -> new HashMap<>());
        Store s = stores.get(path);
        File file = new File(path);
        if (s != null && !inMemory && !file.exists() && s.open.isEmpty()) s = null;
        if (s == null) {
            s = new Store(path);
            stores.put(path, s);
        }
        // Only an empty file is created here, and the data is never written to it. Realm, by
        // contrast, writes each commit into the file at this path.
        if (!inMemory && !file.exists()) {
            try {
                File dir = file.getParentFile();
                if (dir != null) dir.mkdirs();
                file.createNewFile();
            } catch (IOException ignored) {
                // the store stays in memory all the same
            }
        }
        return s;
    }

    // ---- schema descriptions (OsSchemaInfo, OsObjectSchemaInfo, Property) ----

    public static final class Prop {
        public String name, publicName, linkedClass, originClass, originField;
        public int type;
        public boolean primary, indexed, computed;
        public long colKey = -1;
    }

    public static final class ObjSchema {
        public String className;
        public boolean embedded;
        public final List<Prop> props = new ArrayList<>();

        public Prop prop(String n) {
            for (Prop p : props) if (p.name.equals(n)) return p;
            for (Prop p : props) if (n.equals(p.publicName)) return p;
            return null;
        }
    }

    public static final class SchemaData {
        public final List<ObjSchema> classes = new ArrayList<>();

        public ObjSchema get(String className) {
            for (ObjSchema o : classes) if (o.className.equals(className)) return o;
            return null;
        }
    }

    /** The schema as a store holds it, with the columns' keys. */
    public static SchemaData schemaOf(Store s) {
        SchemaData d = new SchemaData();
        for (TableData t : s.tables.values()) {
            if (!t.name.startsWith("class_")) continue;
            ObjSchema o = new ObjSchema();
            o.className = t.className();
            o.embedded = t.embedded;
            for (Col c : t.cols.values()) {
                Prop p = new Prop();
                p.name = c.name; p.publicName = c.publicName; p.type = propertyType(c); p.colKey = c.key;
                p.primary = c.name.equals(t.pk); p.indexed = c.indexed;
                if (c.target != null) p.linkedClass = c.target.substring(6);
                o.props.add(p);
            }
            d.classes.add(o);
        }
        return d;
    }

    /** Adds the tables and columns of [schema] that the store lacks. */
    public static void applySchema(Store s, SchemaData schema) {
        for (ObjSchema o : schema.classes) {
            String name = "class_" + o.className;
            TableData t = s.table(name);
            if (t == null) t = s.createTable(name);
            t.embedded = o.embedded;
        }
        for (ObjSchema o : schema.classes) {
            TableData t = s.table("class_" + o.className);
            for (Prop p : o.props) {
                if (p.computed) continue;
                Col c = t.colByName(p.name);
                if (c == null) {
                    c = t.addColumn(p.name, fieldType(p.type), (p.type & 64) != 0,
                            p.linkedClass == null ? null : "class_" + p.linkedClass);
                    for (Obj row : t.rows.values()) {
                        row.v.put(c.key, isCollection(c.type) ? new ArrayList<>() : c.nullable ? null : defaultValue(c.type));
                    }
                }
                if (p.publicName != null && !p.publicName.isEmpty()) c.publicName = p.publicName;
                c.indexed |= p.indexed;
                if (p.primary) t.pk = p.name;
            }
        }
    }

    // ---- configurations and shared realms ----

    public static final class Config {
        public String path;
        public boolean inMemory;
        public byte schemaMode;
        public long schemaVersion;
        public long schemaPtr;
        public Object migrationCallback, initCallback, javaConfig;
    }

    public static final class Shared {
        public Store store;
        public Config config;
        public io.realm.internal.RealmNotifier notifier;
        public boolean closed, inTx, autoRefresh = true;
        boolean scheduled;
        public final List<Listener> listeners = new CopyOnWriteArrayList<>();

        public void begin() {
            store.write.lock();
            synchronized (M) {
                store.begin();
                inTx = true;
            }
        }

        public void commit() {
            synchronized (M) {
                if (!inTx) throw new IllegalStateException("Can't commit a non-existing write transaction");
                store.commit();
                inTx = false;
            }
            store.write.unlock();
            for (Shared s : store.open) s.schedule();
        }

        public void cancel() {
            synchronized (M) {
                if (!inTx) throw new IllegalStateException("Can't cancel a non-existing write transaction");
                store.rollback();
                inTx = false;
            }
            store.write.unlock();
        }

        public void checkWrite() {
            if (!inTx) throw new IllegalStateException("Cannot modify managed objects outside of a write transaction.");
        }

        /** Posts a delivery of the change notifications to the thread of this Realm. */
        public void schedule() {
            if (notifier == null || closed) return;
            synchronized (this) {
                if (scheduled) return;
                scheduled = true;
            }
            if (!notifier.post(this::deliver)) {
                synchronized (this) { scheduled = false; }
            }
        }

        void deliver() {
            synchronized (this) { scheduled = false; }
            if (closed) return;
            call(notifier, "beforeNotify");
            call(notifier, "didChange");
            call(notifier, "willSendNotifications");
            for (Listener l : listeners) {
                if (closed) break;
                l.deliver();
            }
            call(notifier, "didSendNotifications");
        }
    }

    /** A collection or object that Realm Java listens to, with what it last told. */
    public interface Listener {
        void deliver();
    }

    public static Object call(Object target, String method, Object... args) {
        try {
            for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
                for (java.lang.reflect.Method m : c.getDeclaredMethods()) {
                    if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                        m.setAccessible(true);
                        return m.invoke(target, args);
                    }
                }
            }
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        throw new IllegalStateException("Realm stand-in: no method " + method + " on " + target.getClass());
    }

    public static Object callStatic(Class<?> c, String method, Object... args) {
        try {
            for (java.lang.reflect.Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(method) && m.getParameterCount() == args.length) {
                    m.setAccessible(true);
                    return m.invoke(null, args);
                }
            }
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) throw (RuntimeException) cause;
            if (cause instanceof Error) throw (Error) cause;
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        throw new IllegalStateException("Realm stand-in: no method " + method + " on " + c);
    }

    // ---- tables as Realm Java holds them ----

    /** A table pointer: the store and the table's id (a table keeps its id when renamed). */
    public static final class TableRef {
        public final Store store;
        public final int gid;

        public TableRef(TableData t) { this.store = t.store; this.gid = t.gid; }

        public TableData t() {
            TableData t = store.byGid(gid);
            if (t == null) throw new IllegalStateException("Realm stand-in: the table was removed");
            return t;
        }
    }

    public static TableData table(long tablePtr) {
        return Core.<TableRef>get(tablePtr).t();
    }

    /** A list column of an object, as OsList holds it. */
    public static final class ListRef {
        public final Store store;
        public final int gid;
        public final long key, col;

        public ListRef(TableData t, long key, long col) { this.store = t.store; this.gid = t.gid; this.key = key; this.col = col; }

        public TableData owner() { return store.byGid(gid); }

        public Col column() { return owner().col(col); }

        public boolean valid() {
            TableData t = owner();
            return t != null && t.rows.containsKey(key);
        }

        @SuppressWarnings("unchecked")
        public List<Object> items() {
            Obj o = owner().obj(key);
            Object x = o.v.get(col);
            if (x == null) { x = new ArrayList<>(); o.v.put(col, x); }
            return (List<Object>) x;
        }

        public TableData target() { return store.table(column().target); }

        public void changed() { owner().touch(owner().obj(key)); }
    }

    // ---- reading a value for Realm Java ----

    public static Object value(TableData t, long key, long colKey) {
        t.col(colKey);
        Obj deleted = t.rows.containsKey(key) ? null : t.gone.get(key);
        return (deleted != null ? deleted : t.obj(key)).v.get(colKey);
    }

    public static long asLong(Object x) {
        return x == null ? 0 : ((Number) x).longValue();
    }
}
