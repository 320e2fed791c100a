package io.realm;

import org.gallarel.android.sdk.internal.database.model.CurrentStateEventEntity;
import org.gallarel.android.sdk.internal.database.model.EventEntity;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import util.StringBuilderUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Proxy for CurrentStateEventEntity backed by a row with four string columns (eventId, roomId,
 * type, stateKey) and one link column (root) to EventEntity. A field added to the entity must be
 * added in a_2, in the static schema block and in every copy, insert and accessor method below.
 */
public final class p4_2 extends CurrentStateEventEntity implements RealmObjectProxy {
    public static final OsObjectSchemaInfo schemaInfo;
    public p4_2.a_2 columnInfo;
    public ProxyState<CurrentStateEventEntity> proxyState;

    /**
     * Column keys for the five fields, looked up by name in the "CurrentStateEventEntity" schema.
     * The 5 passed to super must match the number of keys resolved in the constructor.
     */
    public static final class a_2 extends ex.ColumnInfo {
        public long eventIdIndex;
        public long rootIndex;
        public long roomIdIndex;
        public long typeIndex;
        public long stateKeyIndex;

        public a_2(OsSchemaInfo osSchemaInfo) {
            super(5, true);
            OsObjectSchemaInfo schemaInfo = osSchemaInfo.a("CurrentStateEventEntity");
            this.eventIdIndex = b("eventId", "eventId", schemaInfo);
            this.rootIndex = b("root", "root", schemaInfo);
            this.roomIdIndex = b("roomId", "roomId", schemaInfo);
            this.typeIndex = b("type", "type", schemaInfo);
            this.stateKeyIndex = b("stateKey", "stateKey", schemaInfo);
        }

        @Override
        public final void c(ex.ColumnInfo src, ex.ColumnInfo dst) {
            a_2 src_i = (a_2) src;
            a_2 dst_i = (a_2) dst;
            dst_i.eventIdIndex = src_i.eventIdIndex;
            dst_i.rootIndex = src_i.rootIndex;
            dst_i.roomIdIndex = src_i.roomIdIndex;
            dst_i.typeIndex = src_i.typeIndex;
            dst_i.stateKeyIndex = src_i.stateKeyIndex;
        }
    }

    static {
        // The class name and the counts (5 properties, 0 computed) must agree with the fields
        // registered below and with the name a_2 looks up.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(5, 0, "CurrentStateEventEntity", false);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        builder.c("eventId", realmFieldType, false, false, true);
        // The link target is named by its schema name, so it must match the name EventEntity is
        // registered under.
        builder.b("root", RealmFieldType.OBJECT, "EventEntity");
        builder.c("roomId", realmFieldType, false, true, true);
        builder.c("type", realmFieldType, false, true, true);
        builder.c("stateKey", realmFieldType, false, true, true);
        schemaInfo = builder.e();
    }

    public p4_2() {
        this.proxyState.c();
    }

    /**
     * Returns an object already managed by a Realm at the same path unchanged, and throws for one
     * whose Realm has a different L than this one. The map memoises source-to-copy, so a source
     * reached twice yields a single copy.
     */
    public static CurrentStateEventEntity copyOrUpdate(Realm realm, p4_2.a_2 columnInfo, CurrentStateEventEntity currentStateEventEntity, boolean update, HashMap map, Set set) {
        if ((currentStateEventEntity instanceof RealmObjectProxy) && !RealmObject.tc(currentStateEventEntity)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) currentStateEventEntity;
            if (realmObjectProxy.realmGet$proxyState().e != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().e;
                if (baseRealm.L != realm.L) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.M.c.equals(realm.M.c)) {
                    return currentStateEventEntity;
                }
            }
        }
        BaseRealm.l1.get();
        RealmObjectProxy realmObjectProxy2 = (RealmObjectProxy) map.get(currentStateEventEntity);
        if (realmObjectProxy2 != null) {
            return (CurrentStateEventEntity) realmObjectProxy2;
        }
        RealmObjectProxy realmObjectProxy3 = (RealmObjectProxy) map.get(currentStateEventEntity);
        if (realmObjectProxy3 != null) {
            return (CurrentStateEventEntity) realmObjectProxy3;
        }
        Table table = realm.Z0(CurrentStateEventEntity.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        // Only the string columns go through the builder; root is linked after the row exists
        // because the linked object may need copying first.
        osObjectBuilder.L(columnInfo.eventIdIndex, currentStateEventEntity.realmGet$eventId());
        osObjectBuilder.L(columnInfo.roomIdIndex, currentStateEventEntity.realmGet$roomId());
        osObjectBuilder.L(columnInfo.typeIndex, currentStateEventEntity.realmGet$type());
        osObjectBuilder.L(columnInfo.stateKeyIndex, currentStateEventEntity.realmGet$stateKey());
        UncheckedRow row = osObjectBuilder.R();
        // The thread-local context is filled before the proxy is constructed, because inject()
        // takes its realm, row, column info and field set from this same context.
        BaseRealm.RealmObjectContext realmThreadContext = (BaseRealm.RealmObjectContext) BaseRealm.l1.get();
        realmThreadContext.b(realm, row, realm.m1.c(CurrentStateEventEntity.class), false, Collections.emptyList());
        p4_2 currentStateEventEntityRealmProxy = new p4_2();
        realmThreadContext.a();
        // Registered before root is followed, so if root's graph leads back to this source the
        // recursion finds this proxy in the map and does not copy it again.
        map.put(currentStateEventEntity, currentStateEventEntityRealmProxy);
        EventEntity root = currentStateEventEntity.realmGet$root();
        if (root == null) {
            currentStateEventEntityRealmProxy.realmSet$root(null);
            return currentStateEventEntityRealmProxy;
        }
        EventEntity eventEntity = (EventEntity) map.get(root);
        if (eventEntity != null) {
            currentStateEventEntityRealmProxy.realmSet$root(eventEntity);
        } else {
            // update is not consulted for this class's own row, which is always built new; it only
            // reaches the copy of the linked EventEntity.
            currentStateEventEntityRealmProxy.realmSet$root(z4_2.copyOrUpdate(realm, (z4_2.a_2) realm.m1.c(EventEntity.class), root, update, map, set));
        }
        return currentStateEventEntityRealmProxy;
    }

    /**
     * Writes the object as a new row and returns its key; an object already managed by a Realm at
     * the same path just returns its existing key.
     */
    public static long insert(Realm realm, CurrentStateEventEntity currentStateEventEntity, HashMap map) {
        if ((currentStateEventEntity instanceof RealmObjectProxy) && !RealmObject.tc(currentStateEventEntity)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) currentStateEventEntity;
            if (realmObjectProxy.realmGet$proxyState().e != null && realmObjectProxy.realmGet$proxyState().e.M.c.equals(realm.M.c)) {
                return realmObjectProxy.realmGet$proxyState().c.getObjectKey();
            }
        }
        Table table = realm.Z0(CurrentStateEventEntity.class);
        long tableNativePtr = table.H;
        p4_2.a_2 columnInfo = (p4_2.a_2) realm.m1.c(CurrentStateEventEntity.class);
        long createRow = OsObject.createRow(table);
        // Recorded before the link is followed, so a cycle through root reuses this row key
        // instead of inserting again.
        map.put(currentStateEventEntity, Long.valueOf(createRow));
        String eventId = currentStateEventEntity.realmGet$eventId();
        // Null strings are skipped here, leaving the column's initial value on the new row, unlike
        // insertOrUpdate, which writes null explicitly.
        if (eventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, createRow, eventId, false);
        }
        EventEntity root = currentStateEventEntity.realmGet$root();
        if (root != null) {
            Long rootKey = (Long) map.get(root);
            if (rootKey == null) {
                rootKey = Long.valueOf(z4_2.insert(realm, root, map));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.rootIndex, createRow, rootKey.longValue(), false);
        }
        String roomId = currentStateEventEntity.realmGet$roomId();
        if (roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, createRow, roomId, false);
        }
        String type = currentStateEventEntity.realmGet$type();
        if (type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, createRow, type, false);
        }
        String stateKey = currentStateEventEntity.realmGet$stateKey();
        if (stateKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateKeyIndex, createRow, stateKey, false);
        }
        return createRow;
    }

    /**
     * A new row is always created here; there is no lookup of an existing row. Every column is
     * written, with nulls stored as null and a null root as an empty link.
     */
    public static long insertOrUpdate(Realm realm, CurrentStateEventEntity currentStateEventEntity, HashMap map) {
        if ((currentStateEventEntity instanceof RealmObjectProxy) && !RealmObject.tc(currentStateEventEntity)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) currentStateEventEntity;
            if (realmObjectProxy.realmGet$proxyState().e != null && realmObjectProxy.realmGet$proxyState().e.M.c.equals(realm.M.c)) {
                return realmObjectProxy.realmGet$proxyState().c.getObjectKey();
            }
        }
        Table table = realm.Z0(CurrentStateEventEntity.class);
        long tableNativePtr = table.H;
        p4_2.a_2 columnInfo = (p4_2.a_2) realm.m1.c(CurrentStateEventEntity.class);
        long createRow = OsObject.createRow(table);
        map.put(currentStateEventEntity, Long.valueOf(createRow));
        String eventId = currentStateEventEntity.realmGet$eventId();
        if (eventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, createRow, eventId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventIdIndex, createRow, false);
        }
        EventEntity root = currentStateEventEntity.realmGet$root();
        if (root != null) {
            Long rootKey = (Long) map.get(root);
            if (rootKey == null) {
                rootKey = Long.valueOf(z4_2.insertOrUpdate(realm, root, map));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.rootIndex, createRow, rootKey.longValue(), false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.rootIndex, createRow);
        }
        String roomId = currentStateEventEntity.realmGet$roomId();
        if (roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, createRow, roomId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, createRow, false);
        }
        String type = currentStateEventEntity.realmGet$type();
        if (type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, createRow, type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, createRow, false);
        }
        String stateKey = currentStateEventEntity.realmGet$stateKey();
        if (stateKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateKeyIndex, createRow, stateKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateKeyIndex, createRow, false);
        }
        return createRow;
    }

    /**
     * Table, native pointer and column info are fetched once for the whole iterator. Elements
     * already in the map, including repeats within the same iterator, are written only once.
     */
    public static void insertList(Realm realm, Iterator iterator, HashMap map) {
        Table table = realm.Z0(CurrentStateEventEntity.class);
        long tableNativePtr = table.H;
        p4_2.a_2 columnInfo = (p4_2.a_2) realm.m1.c(CurrentStateEventEntity.class);
        while (iterator.hasNext()) {
            CurrentStateEventEntity currentStateEventEntity = (CurrentStateEventEntity) iterator.next();
            if (!map.containsKey(currentStateEventEntity)) {
                if ((currentStateEventEntity instanceof RealmObjectProxy) && !RealmObject.tc(currentStateEventEntity)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) currentStateEventEntity;
                    if (realmObjectProxy.realmGet$proxyState().e != null && realmObjectProxy.realmGet$proxyState().e.M.c.equals(realm.M.c)) {
                        // Objects already managed at this path are recorded by their key and not
                        // rewritten, so later links to them resolve through the map.
                        map.put(currentStateEventEntity, Long.valueOf(realmObjectProxy.realmGet$proxyState().c.getObjectKey()));
                        continue;
                    }
                }
                long createRow = OsObject.createRow(table);
                map.put(currentStateEventEntity, Long.valueOf(createRow));
                String eventId = currentStateEventEntity.realmGet$eventId();
                if (eventId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, createRow, eventId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventIdIndex, createRow, false);
                }
                EventEntity root = currentStateEventEntity.realmGet$root();
                if (root != null) {
                    Long rootKey = (Long) map.get(root);
                    if (rootKey == null) {
                        rootKey = Long.valueOf(z4_2.insertOrUpdate(realm, root, map));
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.rootIndex, createRow, rootKey.longValue(), false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.rootIndex, createRow);
                }
                String roomId = currentStateEventEntity.realmGet$roomId();
                if (roomId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, createRow, roomId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, createRow, false);
                }
                String type = currentStateEventEntity.realmGet$type();
                if (type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, createRow, type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, createRow, false);
                }
                String stateKey = currentStateEventEntity.realmGet$stateKey();
                if (stateKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateKeyIndex, createRow, stateKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stateKeyIndex, createRow, false);
                }
            }
        }
    }

    @Override
    public EventEntity realmGet$root() {
        this.proxyState.e.f();
        // An empty link reads as null rather than as an object.
        if (this.proxyState.c.isNullLink(this.columnInfo.rootIndex)) {
            return null;
        }
        ProxyState<CurrentStateEventEntity> proxyState = this.proxyState;
        return (EventEntity) proxyState.e.q(EventEntity.class, proxyState.c.getLink(this.columnInfo.rootIndex), Collections.emptyList());
    }

    @Override
    public String realmGet$type() {
        this.proxyState.e.f();
        return this.proxyState.c.getString(this.columnInfo.typeIndex);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public void realmSet$root(EventEntity eventEntity) {
        ProxyState<CurrentStateEventEntity> proxyState = this.proxyState;
        BaseRealm baseRealm = proxyState.e;
        Realm realm = (Realm) baseRealm;
        // When b is set, the write goes through the table only if f is set and "root" is not
        // listed in g; otherwise the call does nothing.
        if (proxyState.b) {
            if (proxyState.f && !proxyState.g.contains("root")) {
                // Unmanaged objects are copied into the Realm before being linked
                if (eventEntity != null && !(eventEntity instanceof RealmObjectProxy)) {
                    eventEntity = (EventEntity) realm.h0(eventEntity);
                }
                Row row = this.proxyState.c;
                if (eventEntity == null) {
                    row.nullifyLink(this.columnInfo.rootIndex);
                    return;
                }
                // The object passed in is handed to proxyState.a before its key is read for the
                // link.
                this.proxyState.a(eventEntity);
                // After the copy above, any non-null value is a RealmObjectProxy, so the cast
                // cannot fail here.
                row.getTable().F(this.columnInfo.rootIndex, row.getObjectKey(), ((RealmObjectProxy) eventEntity).realmGet$proxyState().c.getObjectKey());
                return;
            }
            return;
        }
        baseRealm.f();
        if (eventEntity == null) {
            this.proxyState.c.nullifyLink(this.columnInfo.rootIndex);
            return;
        }
        this.proxyState.a(eventEntity);
        this.proxyState.c.setLink(this.columnInfo.rootIndex, ((RealmObjectProxy) eventEntity).realmGet$proxyState().c.getObjectKey());
    }

    @Override
    public void realmSet$stateKey(String value) {
        ProxyState<CurrentStateEventEntity> proxyState = this.proxyState;
        // All four string setters follow this shape: null is rejected on both paths with
        // IllegalArgumentException, and when b is set but f is not, the value is ignored without
        // error.
        if (!proxyState.b) {
            proxyState.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stateKey' to null.");
            }
            this.proxyState.c.setString(this.columnInfo.stateKeyIndex, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stateKey' to null.");
            }
            row.getTable().I(this.columnInfo.stateKeyIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public String realmGet$stateKey() {
        this.proxyState.e.f();
        return this.proxyState.c.getString(this.columnInfo.stateKeyIndex);
    }

    @Override
    public void realmSet$roomId(String value) {
        ProxyState<CurrentStateEventEntity> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'roomId' to null.");
            }
            this.proxyState.c.setString(this.columnInfo.roomIdIndex, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'roomId' to null.");
            }
            row.getTable().I(this.columnInfo.roomIdIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public String realmGet$roomId() {
        this.proxyState.e.f();
        return this.proxyState.c.getString(this.columnInfo.roomIdIndex);
    }

    @Override
    public void realmSet$eventId(String value) {
        ProxyState<CurrentStateEventEntity> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
            }
            this.proxyState.c.setString(this.columnInfo.eventIdIndex, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
            }
            row.getTable().I(this.columnInfo.eventIdIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public String realmGet$eventId() {
        this.proxyState.e.f();
        return this.proxyState.c.getString(this.columnInfo.eventIdIndex);
    }

    /**
     * Two proxies are equal only if they share Realm path, R(), version ID, table name and object
     * key. Proxies of other classes, even subclasses, never compare equal.
     */
    @Override // java.lang.Object
    public boolean equals(Object obj) {
        p4_2 currentStateEventEntityRealmProxy;
        if (this == obj) {
            return true;
        }
        if (obj == null || p4_2.class != obj.getClass()) {
            return false;
        }
        p4_2 currentStateEventEntityRealmProxy2 = (p4_2) obj;
        BaseRealm baseRealm = this.proxyState.e;
        BaseRealm baseRealm2 = currentStateEventEntityRealmProxy2.proxyState.e;
        String path = baseRealm.M.c;
        String otherPath = baseRealm2.M.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        if (baseRealm.R() != baseRealm2.R() || !baseRealm.X.getVersionID().equals(baseRealm2.X.getVersionID())) {
            return false;
        }
        String s = this.proxyState.c.getTable().s();
        String s2 = currentStateEventEntityRealmProxy2.proxyState.c.getTable().s();
        if (s != null) {
            if (!s.equals(s2)) {
                return false;
            }
            currentStateEventEntityRealmProxy = currentStateEventEntityRealmProxy2;
        } else {
            currentStateEventEntityRealmProxy = currentStateEventEntityRealmProxy2;
            if (s2 != null) {
                return false;
            }
        }
        // Identity of a row within a table is its object key, so two proxies of the same row
        // compare equal even though they are distinct instances.
        return this.proxyState.c.getObjectKey() == currentStateEventEntityRealmProxy.proxyState.c.getObjectKey();
    }

    @Override // java.lang.Object
    public int hashCode() {
        ProxyState<CurrentStateEventEntity> proxyState = this.proxyState;
        String path = proxyState.e.M.c;
        String s = proxyState.c.getTable().s();
        long objectKey = this.proxyState.c.getObjectKey();
        // 527 is 17 * 31, the usual seed folded once. The long key is folded to an int by XOR of
        // its halves, for example key 0x100000002 gives 1 ^ 2 = 3. Only path, table name and key
        // are hashed, all of which equals also compares, so equal proxies always hash equal.
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (s != null ? s.hashCode() : 0)) * 31) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    @Override
    public void realmSet$type(String value) {
        ProxyState<CurrentStateEventEntity> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }
            this.proxyState.c.setString(this.columnInfo.typeIndex, value);
        } else if (proxyState.f) {
            Row row = proxyState.c;
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }
            row.getTable().I(this.columnInfo.typeIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public void inject() {
        // Runs once; later calls keep the first context so the proxy never switches rows.
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext realmThreadContext = (BaseRealm.RealmObjectContext) BaseRealm.l1.get();
            this.columnInfo = (p4_2.a_2) realmThreadContext.c;
            ProxyState<CurrentStateEventEntity> proxyState = new ProxyState<>(this);
            this.proxyState = proxyState;
            proxyState.e = realmThreadContext.a;
            proxyState.c = realmThreadContext.b;
            proxyState.f = realmThreadContext.d;
            proxyState.g = realmThreadContext.e;
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Checked first because every getter below reads the row; an invalid object prints a fixed
        // text instead.
        if (!RealmObject.uc(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("CurrentStateEventEntity = proxy[").append("{eventId:");
        sb.append(realmGet$eventId());
        sb.append("}");
        sb.append(",");
        sb.append("{root:");
        // Root prints only as "EventEntity" or "null", so the linked object's own fields are never
        // read and a cycle through root cannot recurse.
        StringBuilderUtils.appendAll(sb, realmGet$root() != null ? "EventEntity" : "null", "}", ",", "{roomId:");
        sb.append(realmGet$roomId());
        sb.append("}");
        sb.append(",");
        sb.append("{type:");
        sb.append(realmGet$type());
        sb.append("}");
        sb.append(",");
        sb.append("{stateKey:");
        return sb.append(realmGet$stateKey()).append("}").append("]").toString();
    }
}
