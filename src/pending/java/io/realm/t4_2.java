package io.realm;


import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import model.EditAggregatedSummaryEntity;
import model.EditionOfEvent;
import org.gallarel.android.sdk.internal.database.model.EventEntity;
import org.gallarel.android.sdk.internal.database.model.MessageSendStatusEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class t4_2 extends EditAggregatedSummaryEntity
    implements RealmObjectProxy {

    @Override
    public final void p9() {
        // Initialization runs once per proxy; later calls keep the column info and state picked up
        // the first time.
        if (proxyState != null) {
            return;
        }
        // The context is read from a thread-local, so it must be filled on this thread before the
        // proxy is built, as copy does around its constructor call.
        final io.realm.BaseRealm.RealmObjectContext context = (io.realm.BaseRealm.RealmObjectContext) io.realm.BaseRealm.objectContext.get();
        columnInfo = (EditAggregatedSummaryEntityColumnInfo) context.c;
        proxyState = new i1_2<EditAggregatedSummaryEntity>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }
    public static final class EditAggregatedSummaryEntityColumnInfo extends ColumnInfo {
        public long editionsIndex;

        public EditAggregatedSummaryEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(1, true);
            // The column is looked up by the names "editions" and "EditAggregatedSummaryEntity",
            // which must match the schema built in the static block.
            editionsIndex = b("editions", "editions", schemaInfo.a("EditAggregatedSummaryEntity"));
        }

        @Override
        public final void c(ColumnInfo copy, ColumnInfo modifyWith) {
            EditAggregatedSummaryEntityColumnInfo orig = (EditAggregatedSummaryEntityColumnInfo) copy;
            EditAggregatedSummaryEntityColumnInfo modifyWithWithType = (EditAggregatedSummaryEntityColumnInfo) modifyWith;
            // The index flows from the first argument into the second, despite the parameter
            // names.
            modifyWithWithType.editionsIndex = orig.editionsIndex;
        }
    }

    public EditAggregatedSummaryEntityColumnInfo columnInfo;
    public i1_2<EditAggregatedSummaryEntity> proxyState;
    public u1_2<EditionOfEvent> editionsRealmList;

    public t4_2() {
        proxyState.c();
    }

    @Override
    @SuppressWarnings("cast")
    public final u1_2<EditionOfEvent> getEditions() {
        proxyState.e.f();
        // use the cached value if available
        if (editionsRealmList != null) {
            return editionsRealmList;
        } else {
            OsList osList = proxyState.c.getModelList(columnInfo.editionsIndex);
            editionsRealmList = new u1_2<EditionOfEvent>(proxyState.e, osList, EditionOfEvent.class);
            return editionsRealmList;
        }
    }

    @Override
    public final void setEditions(u1_2<EditionOfEvent> value) {
        if (proxyState.b) {
            if (!proxyState.f || proxyState.g.contains("editions")) {
                return;
            }
            // A new list is built so the caller's list is left unchanged; items that are neither
            // null nor RealmObjectProxy are passed through realm.h0 before being stored.
            if (value != null && !value.O()) {
                final Realm realm = (Realm) proxyState.e;
                final u1_2<EditionOfEvent> original = value;
                value = new u1_2<EditionOfEvent>();
                for (EditionOfEvent item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.h0(item));
                    }
                }
            }
        }

        proxyState.e.f();
        OsList osList = proxyState.c.getModelList(columnInfo.editionsIndex);
        // When the sizes match, elements are written by index; otherwise the stored list is
        // rebuilt by appending. A null value takes the second branch and returns right after
        // osList.M(), with nothing appended.
        if (value != null && value.size() == osList.b0()) {
            // For lists of equal lengths, each element is set directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                // Every element goes through proxyState.a before its key is read, and must be an
                // RealmObjectProxy or the cast fails.
                proxyState.a(value.get(i));
                osList.Y(i, ((RealmObjectProxy) value.get(i)).v5().c.getObjectKey());
            }
        } else {
            osList.M();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                proxyState.a(value.get(i));
                osList.l(((RealmObjectProxy) value.get(i)).v5().c.getObjectKey());
            }
        }
    }

    @Override
    public final i1_2<?> v5() {
        return proxyState;
    }

    @Override
    public final String toString() {
        if (!c2_2.uc(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EditAggregatedSummaryEntity = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("editions:");
        // Only the element count is printed, never the editions themselves.
        stringBuilder.append("RealmList<EditionOfEvent>[").append(getEditions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        t4_2 aEditAggregatedSummaryEntity = (t4_2)o;
        io.realm.BaseRealm realm = proxyState.e;
        io.realm.BaseRealm otherRealm = aEditAggregatedSummaryEntity.proxyState.e;
        String path = realm.M.c;
        String otherPath = otherRealm.M.c;
        // Equality needs the same path, the same R() result, the same version ID, the same table
        // name and the same object key.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.R() != otherRealm.R()) {
            return false;
        }
        if (!realm.X.getVersionID().equals(otherRealm.X.getVersionID())) {
            return false;
        }

        String tableName = proxyState.c.getTable().s();
        String otherTableName = aEditAggregatedSummaryEntity.proxyState.c.getTable().s();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aEditAggregatedSummaryEntity.proxyState.c.getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        String realmName = proxyState.e.M.c;
        String tableName = proxyState.c.getTable().s();
        long objKey = proxyState.c.getObjectKey();

        // Uses a subset of what equals compares, so equal objects get equal hashes. The key's two
        // halves are folded: 0x1_00000002 gives 2 ^ 1 = 3.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    public static EditAggregatedSummaryEntity copy(Realm realm, EditAggregatedSummaryEntity object, Map cache, Set flags) {
        // An object already managed by a Realm with the same path is returned as is; one whose
        // Realm has a different L is rejected.
        if (object instanceof RealmObjectProxy && !c2_2.tc(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.v5().e != null) {
                io.realm.BaseRealm otherRealm = proxy.v5().e;
                if (otherRealm.L != realm.L) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.M.c.equals(realm.M.c)) {
                    return object;
                }
            }
        }
        ThreadLocal localContext = io.realm.BaseRealm.objectContext;
        io.realm.BaseRealm.RealmObjectContext currentContext = (io.realm.BaseRealm.RealmObjectContext) localContext.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (EditAggregatedSummaryEntity) cachedRealmObject;
        }
        RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
        EditAggregatedSummaryEntity realmObjectCopy;
        if (cachedCopy != null) {
            realmObjectCopy = (EditAggregatedSummaryEntity) cachedCopy;
        } else {
            Table table = realm.Z0(EditAggregatedSummaryEntity.class);
            UncheckedRow row = new OsObjectBuilder(table, flags).R();
            io.realm.BaseRealm.RealmObjectContext objectContext = (io.realm.BaseRealm.RealmObjectContext) localContext.get();
            objectContext.b(realm, row, realm.m1.c(EditAggregatedSummaryEntity.class), false, Collections.emptyList());
            t4_2 proxyObject = new t4_2();
            realmObjectCopy = proxyObject;
            objectContext.a();
            // The copy is cached before its list is filled, so a later lookup of the same source
            // object finds it instead of creating a second row.
            cache.put(object, realmObjectCopy);
            u1_2<EditionOfEvent> editionsUnmanagedList = object.getEditions();
            if (editionsUnmanagedList != null) {
                u1_2<EditionOfEvent> editionsManagedList = proxyObject.getEditions();
                // The new row's list is emptied before the source items are added.
                editionsManagedList.clear();
                for (int i = 0; i < editionsUnmanagedList.size(); i++) {
                    EditionOfEvent editionsUnmanagedItem = editionsUnmanagedList.get(i);
                    // embedded objects may only have a single parent
                    if ((EditionOfEvent) cache.get(editionsUnmanagedItem) != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheeditions.toString()");
                    }
                    long objKey = editionsManagedList.v().o();
                    v4 linkedObject = v4.newProxyInstance(realm, realm.Z0(EditionOfEvent.class).u(objKey));
                    // The item is cached before its fields are copied, so a repeat of it in this
                    // list is caught by the check above.
                    cache.put(editionsUnmanagedItem, linkedObject);
                    v4.updateEmbeddedObject(realm, editionsUnmanagedItem, linkedObject, new HashMap<>(), Collections.EMPTY_SET);
                }
            }
        }
        return realmObjectCopy;
    }

    public static EditAggregatedSummaryEntity createDetachedCopy(EditAggregatedSummaryEntity realmObject, int curDepth, HashMap cache) {
        if (curDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        final EditAggregatedSummaryEntity unmanagedObject;
        // The cache maps each managed object to the depth at which it was copied.
        if (cachedObject == null) {
            unmanagedObject = new EditAggregatedSummaryEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(curDepth, unmanagedObject));
        } else {
            // An object already copied at this depth or shallower is reused. If it is now reached
            // at a smaller depth, the same instance is refilled so its children are copied further
            // down; for example, first met at depth 3 and later at depth 1, it is refilled from
            // depth 1.
            if (curDepth >= cachedObject.a) {
                return (EditAggregatedSummaryEntity) cachedObject.b;
            }
            unmanagedObject = (EditAggregatedSummaryEntity) cachedObject.b;
            cachedObject.a = curDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).v5().e;
        // At the maximum depth the list is left null instead of copied.
        if (curDepth == Integer.MAX_VALUE) {
            unmanagedObject.setEditions(null);
        } else {
            u1_2<EditionOfEvent> managededitionsList = realmObject.getEditions();
            u1_2<EditionOfEvent> unmanagededitionsList = new u1_2<EditionOfEvent>();
            unmanagedObject.setEditions(unmanagededitionsList);
            int nextDepth = curDepth + 1;
            int size = managededitionsList.size();
            for (int i = 0; i < size; i++) {
                EditionOfEvent item = v4.createDetachedCopy(managededitionsList.get(i), nextDepth, cache);
                unmanagededitionsList.add(item);
            }
        }
        return unmanagedObject;
    }

    public static long insert(Realm realm, EditAggregatedSummaryEntity object, HashMap cache) {
        // An object already managed by a Realm with the same path is not inserted again; its
        // existing key is returned.
        if (object instanceof RealmObjectProxy && !c2_2.tc(object) && ((RealmObjectProxy) object).v5().e != null && ((RealmObjectProxy) object).v5().e.M.c.equals(realm.M.c)) {
            return ((RealmObjectProxy) object).v5().c.getObjectKey();
        }
        Table table = realm.Z0(EditAggregatedSummaryEntity.class);
        EditAggregatedSummaryEntityColumnInfo columnInfo = (EditAggregatedSummaryEntityColumnInfo) realm.m1.c(EditAggregatedSummaryEntity.class);
        long objKey = OsObject.createRow(table);
        // The row key is cached before the list is written, so objects met again resolve to this
        // row.
        cache.put(object, objKey);
        u1_2<EditionOfEvent> editionsList = object.getEditions();
        if (editionsList != null) {
            new OsList(table.u(objKey), columnInfo.editionsIndex);
            for (EditionOfEvent editionsItem : editionsList) {
                Long cacheItemIndexeditions = (Long) cache.get(editionsItem);
                if (cacheItemIndexeditions != null) {
                    // An edition already in the cache would have two parents, which embedded
                    // objects cannot have.
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheItemIndexeditions.toString());
                }
                OsObjectSchemaInfo osObjectSchemaInfo = v4.schemaInfo;
                Table editionsTable = realm.Z0(EditionOfEvent.class);
                long editionsTableNativePtr = editionsTable.H;
                io.realm.EditionOfEventColumnInfo eColumnInfo = (io.realm.EditionOfEventColumnInfo) realm.m1.c(EditionOfEvent.class);
                long eOsRowPtrIndex = OsObject.createEmbeddedObject(table, objKey, columnInfo.editionsIndex);
                long objectKeyIndex = eOsRowPtrIndex;
                cache.put(editionsItem, objectKeyIndex);
                String senderIdStr = editionsItem.getSenderId();
                // Null strings are skipped, leaving those columns at their defaults.
                if (senderIdStr != null) {
                    Table.nativeSetString(editionsTableNativePtr, eColumnInfo.senderIdColumnIndex, objectKeyIndex, senderIdStr, false);
                }
                String eventIdStr = editionsItem.getEventId();
                if (eventIdStr != null) {
                    Table.nativeSetString(editionsTableNativePtr, eColumnInfo.eventIdColumnIndex, objectKeyIndex, eventIdStr, false);
                }
                String contentStr = editionsItem.getContent();
                if (contentStr != null) {
                    Table.nativeSetString(editionsTableNativePtr, eColumnInfo.contentColumnIndex, objectKeyIndex, contentStr, false);
                }
                Table.nativeSetLong(editionsTableNativePtr, eColumnInfo.timestampColumnIndex, objectKeyIndex, editionsItem.getTimestamp(), false);
                Table.nativeSetBoolean(editionsTableNativePtr, eColumnInfo.isLocalEchoColumnIndex, objectKeyIndex, editionsItem.isLocalEcho(), false);
                MessageSendStatusEntity messageSendStatusObj = editionsItem.getMessageSendStatus();
                if (messageSendStatusObj != null) {
                    Long cacheIndexmessageSendStatus = (Long) cache.get(messageSendStatusObj);
                    if (cacheIndexmessageSendStatus != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheIndexmessageSendStatus.toString());
                    }
                    r5_2.insertEmbedded(realm, editionsTable, eColumnInfo.messageSendStatusColumnIndex, objectKeyIndex, messageSendStatusObj, cache);
                }
                EventEntity eventObj = editionsItem.getEvent();
                if (eventObj != null) {
                    Long cacheIndexevent = (Long) cache.get(eventObj);
                    // A linked event is inserted only if the cache has no key for it yet, so
                    // shared events get one row.
                    if (cacheIndexevent == null) {
                        cacheIndexevent = EventEntityRealmProxy.insert(realm, eventObj, cache);
                    }
                    Table.nativeSetLink(editionsTableNativePtr, eColumnInfo.eventColumnIndex, objectKeyIndex, cacheIndexevent, false);
                }
            }
        }
        return objKey;
    }

    public static long insertList(Realm realm, EditAggregatedSummaryEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !c2_2.tc(object) && ((RealmObjectProxy) object).v5().e != null && ((RealmObjectProxy) object).v5().e.M.c.equals(realm.M.c)) {
            return ((RealmObjectProxy) object).v5().c.getObjectKey();
        }
        Table table = realm.Z0(EditAggregatedSummaryEntity.class);
        EditAggregatedSummaryEntityColumnInfo columnInfo = (EditAggregatedSummaryEntityColumnInfo) realm.m1.c(EditAggregatedSummaryEntity.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        OsList editionsOsList = new OsList(table.u(objKey), columnInfo.editionsIndex);
        u1_2<EditionOfEvent> editionsList = object.getEditions();
        editionsOsList.M();
        if (editionsList != null) {
            for (EditionOfEvent editionsItem : editionsList) {
                Long cacheItemIndexeditions = cache.get(editionsItem);
                if (cacheItemIndexeditions != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheItemIndexeditions.toString());
                }
                v4.insertEmbedded(realm, table, columnInfo.editionsIndex, objKey, editionsItem, cache);
            }
        }
        return objKey;
    }

    public static void insertIterator(Realm realm, Iterator objects, HashMap cache) {
        Table table = realm.Z0(EditAggregatedSummaryEntity.class);
        EditAggregatedSummaryEntityColumnInfo columnInfo = (EditAggregatedSummaryEntityColumnInfo) realm.m1.c(EditAggregatedSummaryEntity.class);
        EditAggregatedSummaryEntity object = null;
        while (objects.hasNext()) {
            object = (EditAggregatedSummaryEntity) objects.next();
            // An object repeated in the iterator is inserted only once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !c2_2.tc(object) && ((RealmObjectProxy) object).v5().e != null && ((RealmObjectProxy) object).v5().e.M.c.equals(realm.M.c)) {
                // A managed object from a Realm with the same path is cached under its existing
                // key instead of getting a new row.
                cache.put(object, ((RealmObjectProxy) object).v5().c.getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            OsList editionsOsList = new OsList(table.u(objKey), columnInfo.editionsIndex);
            u1_2<EditionOfEvent> editionsList = object.getEditions();
            editionsOsList.M();
            if (editionsList != null) {
                for (EditionOfEvent editionsItem : editionsList) {
                    Long cacheItemIndexeditions = (Long) cache.get(editionsItem);
                    if (cacheItemIndexeditions != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheItemIndexeditions.toString());
                    }
                    v4.insertEmbedded(realm, table, columnInfo.editionsIndex, objKey, editionsItem, cache);
                }
            }
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    static {
        // The schema has one persisted property, a list link to EditionOfEvent, and no computed
        // properties.
        final long[] nLinks = new long[1];
        final long[] lplv = new long[0];
        nLinks[0] = Property.nativeCreatePersistedLinkProperty("editions", "", Property.a(RealmFieldType.LIST, false), "EditionOfEvent");
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("", "EditAggregatedSummaryEntity", false);
        OsObjectSchemaInfo.a(schemaInfo.H, nLinks, lplv);
        expectedObjectSchemaInfo = schemaInfo;
    }

}
