/*
 * Maps CurrentStateEventEntity objects onto a Realm table with four string columns and one link to
 * EventEntity, and backs managed instances with a row. The static schema and the a_2 column-key
 * table describe those columns. copyOrUpdate, insert, insertOrUpdate and insertList turn plain
 * objects into rows, and each threads a shared identity map so that an object or its root
 * EventEntity reached twice is written once and its copy or key reused. createDetachedCopy goes
 * the other way, into unmanaged objects. Instances get their Realm, row and column keys from the
 * thread's object context, which must be set before construction; their getters and setters then
 * read and write that row directly.
 */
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
import io.realm.internal.ColumnInfo;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Proxy subclass standing in for a managed CurrentStateEventEntity; the accessors of all five
 * fields are overridden to go through proxyState's row instead of the superclass's own state.
 */
public final class p4_2 extends CurrentStateEventEntity implements RealmObjectProxy {
    /**
     * Built once in the static block and shared by every instance.
     */
    public static final OsObjectSchemaInfo schemaInfo;
    /**
     * Column keys for this instance's Realm; set by realm$injectObjectContext from the thread
     * context, not by the constructor.
     */
    public p4_2.a_2 columnInfo;
    /**
     * Null until realm$injectObjectContext runs; the constructor already dereferences it, so
     * injection must happen first.
     */
    public ProxyState<CurrentStateEventEntity> proxyState;

    /**
     * Resolves each field name to its column key in one schema's CurrentStateEventEntity table, so
     * accessors index rows by a long key rather than looking names up.
     */
    public static final class a_2 extends ColumnInfo {
        public long eventIdIndex;
        public long rootIndex;
        public long roomIdIndex;
        public long typeIndex;
        public long stateKeyIndex;

        public a_2(OsSchemaInfo osSchemaInfo) {
            // The capacity of 5 matches the five addColumnDetails calls below.
            super(5);
            OsObjectSchemaInfo schemaInfo = osSchemaInfo.getObjectSchemaInfo("CurrentStateEventEntity");
            this.eventIdIndex = addColumnDetails("eventId", "eventId", schemaInfo);
            this.rootIndex = addColumnDetails("root", "root", schemaInfo);
            this.roomIdIndex = addColumnDetails("roomId", "roomId", schemaInfo);
            this.typeIndex = addColumnDetails("type", "type", schemaInfo);
            this.stateKeyIndex = addColumnDetails("stateKey", "stateKey", schemaInfo);
        }

        /**
         * Copy constructor behind copy(boolean): the superclass records mutability, then copy(src,
         * this) fills the five keys.
         */
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new a_2(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts assume a_2 on each side; any other ColumnInfo subclass throws
            // ClassCastException here.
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
        // Declares the table with five persisted properties and none computed; these counts must
        // match the add calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CurrentStateEventEntity", false, 5, 0);
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        // The trailing true on each string column marks it required, which is why every string
        // setter rejects null; roomId, type and stateKey differ from eventId only in the flag
        // before it.
        builder.addPersistedProperty("", "eventId", realmFieldType, false, false, true);
        // root is a single-object link into the EventEntity table and may be null.
        builder.addPersistedLinkProperty("", "root", RealmFieldType.OBJECT, "EventEntity");
        builder.addPersistedProperty("", "roomId", realmFieldType, false, true, true);
        builder.addPersistedProperty("", "type", realmFieldType, false, true, true);
        builder.addPersistedProperty("", "stateKey", realmFieldType, false, true, true);
        schemaInfo = builder.build();
    }

    /**
     * If proxyState has not been injected yet, this line throws NullPointerException; marking
     * construction finished switches the setters from default-value writes to checked row writes.
     */
    public p4_2() {
        this.proxyState.setConstructionFinished();
    }

    public static CurrentStateEventEntity copyOrUpdate(Realm realm, p4_2.a_2 columnInfo, CurrentStateEventEntity currentStateEventEntity, boolean update, HashMap map, Set set) {
        // Live managed objects may be returned unchanged; frozen ones fall through and are copied
        // like unmanaged ones.
        if ((currentStateEventEntity instanceof RealmObjectProxy) && !RealmObject.isFrozen(currentStateEventEntity)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) currentStateEventEntity;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm baseRealm = realmObjectProxy.realmGet$proxyState().getRealm$realm();
                // Crossing threads is refused outright, while an object from another Realm file on
                // the same thread falls through and is copied.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                } else if (baseRealm.getPath().equals(realm.getPath())) {
                    // Already in this Realm file, so no copy is made and the same instance comes
                    // back.
                    return currentStateEventEntity;
                }
            }
        }
        BaseRealm.objectContext.get();
        // An object already copied in this call, for example a root reached through two entities,
        // returns its first copy.
        RealmObjectProxy realmObjectProxy2 = (RealmObjectProxy) map.get(currentStateEventEntity);
        if (realmObjectProxy2 != null) {
            return (CurrentStateEventEntity) realmObjectProxy2;
        }
        RealmObjectProxy realmObjectProxy3 = (RealmObjectProxy) map.get(currentStateEventEntity);
        if (realmObjectProxy3 != null) {
            return (CurrentStateEventEntity) realmObjectProxy3;
        }
        // The string columns go into one builder so the row is created with its values in a single
        // step; the link is set afterwards because it needs the target's row.
        Table table = realm.getTable(CurrentStateEventEntity.class);
        OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
        osObjectBuilder.addString(columnInfo.eventIdIndex, currentStateEventEntity.getEventId());
        osObjectBuilder.addString(columnInfo.roomIdIndex, currentStateEventEntity.getRoomId());
        osObjectBuilder.addString(columnInfo.typeIndex, currentStateEventEntity.getType());
        osObjectBuilder.addString(columnInfo.stateKeyIndex, currentStateEventEntity.getStateKey());
        UncheckedRow row = osObjectBuilder.createNewObject();
        BaseRealm.RealmObjectContext realmThreadContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The context must hold realm, row and column info before the constructor runs, since
        // realm$injectObjectContext reads them from it; here default values are not accepted and
        // no fields are excluded.
        realmThreadContext.set(realm, row, realm.getSchema().getColumnInfo(CurrentStateEventEntity.class), false, Collections.emptyList());
        p4_2 currentStateEventEntityRealmProxy = new p4_2();
        // Cleared right after construction so a later proxy built on this thread doesn't pick up
        // this row.
        realmThreadContext.clear();
        // Recorded before the root is copied, so a root that leads back to this entity finds this
        // copy instead of recursing without end.
        map.put(currentStateEventEntity, currentStateEventEntityRealmProxy);
        EventEntity root = currentStateEventEntity.getRoot();
        if (root == null) {
            // The new proxy is no longer under construction, so this takes setRoot's managed
            // branch and clears the link column.
            currentStateEventEntityRealmProxy.setRoot(null);
            return currentStateEventEntityRealmProxy;
        }
        // A root already copied in this call is linked directly rather than copied again.
        EventEntity eventEntity = (EventEntity) map.get(root);
        if (eventEntity != null) {
            currentStateEventEntityRealmProxy.setRoot(eventEntity);
        } else {
            currentStateEventEntityRealmProxy.setRoot(EventEntityRealmProxy.copyOrUpdate(realm, (EventEntityRealmProxy.EventEntityColumnInfo) realm.getSchema().getColumnInfo(EventEntity.class), root, update, map, set));
        }
        return currentStateEventEntityRealmProxy;
    }

    /**
     * Writes one row without building a proxy and returns its object key. Here map holds sources
     * to Long keys, not proxies, and is shared with EventEntityRealmProxy.insert. Null fields are
     * skipped, leaving the new row's defaults in place.
     */
    public static long insert(Realm realm, CurrentStateEventEntity currentStateEventEntity, HashMap map) {
        if ((currentStateEventEntity instanceof RealmObjectProxy) && !RealmObject.isFrozen(currentStateEventEntity)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) currentStateEventEntity;
            // A managed object in the same Realm file returns its existing key and nothing is
            // written; frozen objects are written again as new rows.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(CurrentStateEventEntity.class);
        long tableNativePtr = table.getNativePtr();
        p4_2.a_2 columnInfo = (p4_2.a_2) realm.getSchema().getColumnInfo(CurrentStateEventEntity.class);
        long createRow = OsObject.createRow(table);
        // Stored before the root is inserted, so a cycle back to this entity reuses this key.
        map.put(currentStateEventEntity, Long.valueOf(createRow));
        String eventId = currentStateEventEntity.getEventId();
        if (eventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, createRow, eventId, false);
        }
        EventEntity root = currentStateEventEntity.getRoot();
        if (root != null) {
            // A root already inserted in this call has its key linked; otherwise it is inserted
            // first and its new key used.
            Long rootKey = (Long) map.get(root);
            if (rootKey == null) {
                rootKey = Long.valueOf(EventEntityRealmProxy.insert(realm, root, map));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.rootIndex, createRow, rootKey.longValue(), false);
        }
        String roomId = currentStateEventEntity.getRoomId();
        if (roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, createRow, roomId, false);
        }
        String type = currentStateEventEntity.getType();
        if (type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, createRow, type, false);
        }
        String stateKey = currentStateEventEntity.getStateKey();
        if (stateKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateKeyIndex, createRow, stateKey, false);
        }
        return createRow;
    }

    /**
     * Same flow as insert, but each null field is written as an explicit null or a cleared link
     * instead of being skipped, and the root goes through EventEntityRealmProxy.insertOrUpdate.
     */
    public static long insertOrUpdate(Realm realm, CurrentStateEventEntity currentStateEventEntity, HashMap map) {
        if ((currentStateEventEntity instanceof RealmObjectProxy) && !RealmObject.isFrozen(currentStateEventEntity)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) currentStateEventEntity;
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(CurrentStateEventEntity.class);
        long tableNativePtr = table.getNativePtr();
        p4_2.a_2 columnInfo = (p4_2.a_2) realm.getSchema().getColumnInfo(CurrentStateEventEntity.class);
        long createRow = OsObject.createRow(table);
        map.put(currentStateEventEntity, Long.valueOf(createRow));
        String eventId = currentStateEventEntity.getEventId();
        if (eventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, createRow, eventId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventIdIndex, createRow, false);
        }
        EventEntity root = currentStateEventEntity.getRoot();
        if (root != null) {
            Long rootKey = (Long) map.get(root);
            if (rootKey == null) {
                rootKey = Long.valueOf(EventEntityRealmProxy.insertOrUpdate(realm, root, map));
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.rootIndex, createRow, rootKey.longValue(), false);
        } else {
            // Clears the link explicitly, where insert leaves the column untouched.
            Table.nativeNullifyLink(tableNativePtr, columnInfo.rootIndex, createRow);
        }
        String roomId = currentStateEventEntity.getRoomId();
        if (roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, createRow, roomId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, createRow, false);
        }
        String type = currentStateEventEntity.getType();
        if (type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, createRow, type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, createRow, false);
        }
        String stateKey = currentStateEventEntity.getStateKey();
        if (stateKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateKeyIndex, createRow, stateKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateKeyIndex, createRow, false);
        }
        return createRow;
    }

    /**
     * Batch form of insertOrUpdate: the table, native pointer and column keys are looked up once,
     * then each element is written. Nothing is returned; every element's key ends up in map.
     */
    public static void insertList(Realm realm, Iterator iterator, HashMap map) {
        Table table = realm.getTable(CurrentStateEventEntity.class);
        long tableNativePtr = table.getNativePtr();
        p4_2.a_2 columnInfo = (p4_2.a_2) realm.getSchema().getColumnInfo(CurrentStateEventEntity.class);
        while (iterator.hasNext()) {
            CurrentStateEventEntity currentStateEventEntity = (CurrentStateEventEntity) iterator.next();
            // Elements already in map, including repeats within the iterator, are skipped
            // entirely, so each source yields at most one row per call.
            if (!map.containsKey(currentStateEventEntity)) {
                if ((currentStateEventEntity instanceof RealmObjectProxy) && !RealmObject.isFrozen(currentStateEventEntity)) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) currentStateEventEntity;
                    if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Same-file managed objects are only recorded with their key, so later
                        // elements or roots pointing at them link to the existing row.
                        map.put(currentStateEventEntity, Long.valueOf(realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey()));
                        continue;
                    }
                }
                long createRow = OsObject.createRow(table);
                map.put(currentStateEventEntity, Long.valueOf(createRow));
                String eventId = currentStateEventEntity.getEventId();
                if (eventId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, createRow, eventId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.eventIdIndex, createRow, false);
                }
                EventEntity root = currentStateEventEntity.getRoot();
                if (root != null) {
                    Long rootKey = (Long) map.get(root);
                    if (rootKey == null) {
                        // Roots always go through insertOrUpdate here.
                        rootKey = Long.valueOf(EventEntityRealmProxy.insertOrUpdate(realm, root, map));
                    }
                    Table.nativeSetLink(tableNativePtr, columnInfo.rootIndex, createRow, rootKey.longValue(), false);
                } else {
                    Table.nativeNullifyLink(tableNativePtr, columnInfo.rootIndex, createRow);
                }
                String roomId = currentStateEventEntity.getRoomId();
                if (roomId != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, createRow, roomId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, createRow, false);
                }
                String type = currentStateEventEntity.getType();
                if (type != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, createRow, type, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, createRow, false);
                }
                String stateKey = currentStateEventEntity.getStateKey();
                if (stateKey != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.stateKeyIndex, createRow, stateKey, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, columnInfo.stateKeyIndex, createRow, false);
                }
            }
        }
    }

    /** The object as an unmanaged copy, its root down to maxDepth links; a copy made before in the same call is reused. */
    public static CurrentStateEventEntity createDetachedCopy(CurrentStateEventEntity realmObject, int currentDepth, int maxDepth, HashMap cache) {
        // Going past maxDepth returns null, which cuts the link off at that level; for example,
        // currentDepth 3 with maxDepth 2 returns null at once.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmObject);
        CurrentStateEventEntity unmanagedObject;
        // On the first visit the new copy is cached with its depth before its fields are filled,
        // so a cycle through root finds it instead of recursing.
        if (cachedObject == null) {
            unmanagedObject = new CurrentStateEventEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Reached again at the same or a deeper level, the cached copy already covers at least
            // as much of the graph. If instead it was cached at minDepth 1 and is now reached at
            // depth 0, it is refilled and minDepth drops to 0, so its root gets one more level.
            if (currentDepth >= cachedObject.minDepth) {
                return (CurrentStateEventEntity) cachedObject.object;
            }
            unmanagedObject = (CurrentStateEventEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setEventId(realmObject.getEventId());
        // The root is copied one level deeper with the same cache, so a root shared by several
        // entities stays a single copy.
        unmanagedObject.setRoot(EventEntityRealmProxy.createDetachedCopy(realmObject.getRoot(), currentDepth + 1, maxDepth, cache));
        unmanagedObject.setRoomId(realmObject.getRoomId());
        unmanagedObject.setType(realmObject.getType());
        unmanagedObject.setStateKey(realmObject.getStateKey());
        return unmanagedObject;
    }

    @Override
    public EventEntity getRoot() {
        // checkIfValid runs first, so a Realm that is closed or used off its thread fails before
        // the row is read.
        this.proxyState.getRealm$realm().checkIfValid();
        // A null link column gives null; otherwise the stored object key is looked up as a managed
        // EventEntity in this same Realm.
        if (this.proxyState.getRow$realm().isNullLink(this.columnInfo.rootIndex)) {
            return null;
        }
        ProxyState<CurrentStateEventEntity> proxyState = this.proxyState;
        return (EventEntity) proxyState.getRealm$realm().get(EventEntity.class, proxyState.getRow$realm().getLink(this.columnInfo.rootIndex), false, Collections.emptyList());
    }

    @Override
    public String getType() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.typeIndex);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Hands over the shared ProxyState that the static helpers use to find an object's Realm
        // and row.
        return this.proxyState;
    }

    @Override
    public void setRoot(EventEntity eventEntity) {
        ProxyState<CurrentStateEventEntity> proxyState = this.proxyState;
        BaseRealm baseRealm = proxyState.getRealm$realm();
        Realm realm = (Realm) baseRealm;
        // While under construction, the link is written only when default values are accepted and
        // 'root' is not excluded; otherwise the call does nothing.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm() && !proxyState.getExcludeFields$realm().contains("root")) {
                // Unmanaged objects are copied into the Realm before being linked
                if (eventEntity != null && !(eventEntity instanceof RealmObjectProxy)) {
                    eventEntity = realm.copyToRealm(eventEntity);
                }
                Row row = this.proxyState.getRow$realm();
                if (eventEntity == null) {
                    row.nullifyLink(this.columnInfo.rootIndex);
                    return;
                }
                // checkValidObject vets the target before its row key is read through the
                // RealmObjectProxy cast.
                this.proxyState.checkValidObject(eventEntity);
                // The trailing true marks this as a default-value write, as in the string setters.
                row.getTable().setLink(this.columnInfo.rootIndex, row.getObjectKey(), ((RealmObjectProxy) eventEntity).realmGet$proxyState().getRow$realm().getObjectKey(), true);
                return;
            }
            return;
        }
        // Managed branch: validity is checked before the link is either cleared or set.
        baseRealm.checkIfValid();
        if (eventEntity == null) {
            this.proxyState.getRow$realm().nullifyLink(this.columnInfo.rootIndex);
            return;
        }
        this.proxyState.checkValidObject(eventEntity);
        this.proxyState.getRow$realm().setLink(this.columnInfo.rootIndex, ((RealmObjectProxy) eventEntity).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public void setStateKey(String value) {
        ProxyState<CurrentStateEventEntity> proxyState = this.proxyState;
        // Null is rejected in both branches because the column is required; under construction
        // without acceptDefaultValue, the value is dropped silently.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stateKey' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.stateKeyIndex, value);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stateKey' to null.");
            }
            row.getTable().setString(this.columnInfo.stateKeyIndex, row.getObjectKey(), value, true);
        }
    }

    @Override
    public String getStateKey() {
        // Same validity check as the other getters; the read cannot yield a value for another
        // column, since stateKeyIndex came from this Realm's schema.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.stateKeyIndex);
    }

    @Override
    public void setRoomId(String value) {
        ProxyState<CurrentStateEventEntity> proxyState = this.proxyState;
        // Same two-branch rule as setStateKey: checked row write once constructed, default-value
        // write or silent drop while under construction.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'roomId' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.roomIdIndex, value);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'roomId' to null.");
            }
            row.getTable().setString(this.columnInfo.roomIdIndex, row.getObjectKey(), value, true);
        }
    }

    @Override
    public String getRoomId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.roomIdIndex);
    }

    @Override
    public void setEventId(String value) {
        ProxyState<CurrentStateEventEntity> proxyState = this.proxyState;
        // Same rules as setStateKey; eventId is required too, so null throws in either branch.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.eventIdIndex, value);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
            }
            row.getTable().setString(this.columnInfo.eventIdIndex, row.getObjectKey(), value, true);
        }
    }

    @Override
    public String getEventId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.eventIdIndex);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        p4_2 currentStateEventEntityRealmProxy;
        if (this == obj) {
            return true;
        }
        // Only another p4_2 can be equal; a plain CurrentStateEventEntity with the same values
        // never is.
        if (obj == null || p4_2.class != obj.getClass()) {
            return false;
        }
        p4_2 currentStateEventEntityRealmProxy2 = (p4_2) obj;
        BaseRealm baseRealm = this.proxyState.getRealm$realm();
        BaseRealm baseRealm2 = currentStateEventEntityRealmProxy2.proxyState.getRealm$realm();
        String path = baseRealm.getPath();
        String otherPath = baseRealm2.getPath();
        // Path, frozen state and version must all match, so the same row seen from a frozen
        // snapshot and from a live Realm compares unequal.
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        if (baseRealm.isFrozen() != baseRealm2.isFrozen() || !baseRealm.sharedRealm.getVersionID().equals(baseRealm2.sharedRealm.getVersionID())) {
            return false;
        }
        String s = this.proxyState.getRow$realm().getTable().getName();
        String s2 = currentStateEventEntityRealmProxy2.proxyState.getRow$realm().getTable().getName();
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
        // Once table names agree, identity comes down to the row's object key.
        return this.proxyState.getRow$realm().getObjectKey() == currentStateEventEntityRealmProxy.proxyState.getRow$realm().getObjectKey();
    }

    @Override // java.lang.Object
    public int hashCode() {
        ProxyState<CurrentStateEventEntity> proxyState = this.proxyState;
        String path = proxyState.getRealm$realm().getPath();
        String s = proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        // Combines path, table name and object key as 31-based hashes, folding the long key's high
        // and low halves with XOR. With a null path and name and key 5, it gives (527·31)·31 + 5 =
        // 506452. Version and frozen state are left out, and equals requires path, table name and
        // key to match, so objects that are equal always share a hash.
        return ((((527 + (path != null ? path.hashCode() : 0)) * 31) + (s != null ? s.hashCode() : 0)) * 31) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    @Override
    public void setType(String value) {
        ProxyState<CurrentStateEventEntity> proxyState = this.proxyState;
        // Same two-branch rule as setStateKey; type is required, so null throws whether or not the
        // object is under construction.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.typeIndex, value);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }
            row.getTable().setString(this.columnInfo.typeIndex, row.getObjectKey(), value, true);
        }
    }

    @Override
    public void realm$injectObjectContext() {
        // The null check makes later calls no-ops; the first call reads realm, row, column info,
        // the default-value flag and excluded fields from the context that copyOrUpdate sets
        // before constructing.
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext realmThreadContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (p4_2.a_2) realmThreadContext.getColumnInfo();
            ProxyState<CurrentStateEventEntity> proxyState = new ProxyState<>(this);
            this.proxyState = proxyState;
            proxyState.setRealm$realm(realmThreadContext.getRealm());
            proxyState.setRow$realm(realmThreadContext.getRow());
            proxyState.setAcceptDefaultValue$realm(realmThreadContext.getAcceptDefaultValue());
            proxyState.setExcludeFields$realm(realmThreadContext.getExcludeFields());
        }
    }

    @Override // java.lang.Object
    public String toString() {
        // Deleted or closed objects print a fixed string instead of throwing from the getters
        // below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder sb = new StringBuilder("CurrentStateEventEntity = proxy[").append("{eventId:");
        sb.append(getEventId());
        sb.append("}");
        sb.append(",");
        sb.append("{root:");
        // The linked root is shown only as its type name or null, so printing never walks into the
        // linked object.
        sb.append(getRoot() != null ? "EventEntity" : "null").append("}").append(",").append("{roomId:");
        sb.append(getRoomId());
        sb.append("}");
        sb.append(",");
        sb.append("{type:");
        sb.append(getType());
        sb.append("}");
        sb.append(",");
        sb.append("{stateKey:");
        return sb.append(getStateKey()).append("}").append("]").toString();
    }
}
