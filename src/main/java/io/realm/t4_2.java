/*
 * Backs EditAggregatedSummaryEntity with a Realm row whose only persisted field is the editions
 * list of embedded EditionOfEvent objects. An instance takes its Realm, row and column indexes
 * from the thread-local object context in realm$injectObjectContext, and then getEditions and
 * setEditions read and write the row's list through OsList. The static copy, createDetachedCopy
 * and insert methods move whole objects between unmanaged and managed form. They share a cache
 * keyed by source object, and an embedded child found in that cache again raises an
 * IllegalArgumentException. expectedObjectSchemaInfo declares the single list property that the
 * table must match.
 */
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
import org.gallarel.android.sdk.internal.database.model.EditAggregatedSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.EditionOfEvent;
import org.gallarel.android.sdk.internal.database.model.EventEntity;
import org.gallarel.android.sdk.internal.database.model.MessageSendStatusEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Managed proxy subclass, so the inherited getter and setter are overridden to go to the database
 * row instead of to plain fields.
 */
public final class t4_2 extends EditAggregatedSummaryEntity
    implements RealmObjectProxy {

    /**
     * Fills columnInfo and proxyState from the RealmObjectContext held in BaseRealm.objectContext
     * for the current thread. copy sets that context before it constructs a proxy and clears it
     * afterwards.
     */
    @Override
    public final void realm$injectObjectContext() {
        // Makes the call idempotent, so a second call never replaces state that is already set up.
        if (proxyState != null) {
            return;
        }
        final io.realm.BaseRealm.RealmObjectContext context = (io.realm.BaseRealm.RealmObjectContext) io.realm.BaseRealm.objectContext.get();
        columnInfo = (EditAggregatedSummaryEntityColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<EditAggregatedSummaryEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // The accept-default-value flag and the excluded field names are copied here because
        // setEditions checks both while the object is still under construction.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }
    /**
     * Holds the column index of the editions property, which is resolved once from the schema and
     * then reused by every read and write.
     */
    public static final class EditAggregatedSummaryEntityColumnInfo extends ColumnInfo {
        public long editionsIndex;

        public EditAggregatedSummaryEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(1);
            // The index is looked up by the property name "editions" in the
            // EditAggregatedSummaryEntity object schema, so a renamed property breaks this lookup.
            editionsIndex = addColumnDetails("editions", "editions", schemaInfo.getObjectSchemaInfo("EditAggregatedSummaryEntity"));
        }

        /**
         * Copy constructor used by copy(boolean); the base class takes the mutability flag and
         * copy(src, this) then fills in editionsIndex.
         */
        EditAggregatedSummaryEntityColumnInfo(ColumnInfo src, boolean mutable) {

            super(src, mutable);

            copy(src, this);

        }


        @Override

        protected final ColumnInfo copy(boolean mutable) {

            return new EditAggregatedSummaryEntityColumnInfo(this, mutable);

        }


        /**
         * Values flow from the first argument into the second, so the parameter named copy is the
         * source and modifyWith is the one that is changed.
         */
        @Override
        protected final void copy(ColumnInfo copy, ColumnInfo modifyWith) {
            EditAggregatedSummaryEntityColumnInfo orig = (EditAggregatedSummaryEntityColumnInfo) copy;
            EditAggregatedSummaryEntityColumnInfo modifyWithWithType = (EditAggregatedSummaryEntityColumnInfo) modifyWith;
            modifyWithWithType.editionsIndex = orig.editionsIndex;
        }
    }

    /**
     * Set by realm$injectObjectContext; it supplies editionsIndex for every list access.
     */
    public EditAggregatedSummaryEntityColumnInfo columnInfo;
    public ProxyState<EditAggregatedSummaryEntity> proxyState;
    /**
     * Lazily created wrapper around the row's list, so repeated getEditions calls return the same
     * RealmList instance.
     */
    public RealmList<EditionOfEvent> editionsRealmList;

    /**
     * proxyState must already be set when this body runs, or the call throws NullPointerException;
     * the flag it sets ends the under-construction phase that setEditions checks.
     */
    public t4_2() {
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public final RealmList<EditionOfEvent> getEditions() {
        // Validates the Realm before the cached list is returned, so use after the Realm becomes
        // invalid fails here rather than later.
        proxyState.getRealm$realm().checkIfValid();
        // use the cached value if available
        if (editionsRealmList != null) {
            return editionsRealmList;
        } else {
            // The OsList is bound to this object's row and the editions column; the RealmList
            // wraps it, so its changes go straight to the database.
            OsList osList = proxyState.getRow$realm().getModelList(columnInfo.editionsIndex);
            editionsRealmList = new RealmList<EditionOfEvent>(EditionOfEvent.class, osList, proxyState.getRealm$realm());
            return editionsRealmList;
        }
    }

    @Override
    public final void setEditions(RealmList<EditionOfEvent> value) {
        if (proxyState.isUnderConstruction()) {
            // While the object is being built, a value is dropped if defaults are not accepted or
            // if "editions" is among the excluded fields.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("editions")) {
                return;
            }
            // A new list is built so the caller's list is left unchanged; items that are neither
            // null nor RealmObjectProxy are passed through realm.h0 before being stored.
            if (value != null && !value.isManaged()) {
                // Only unmanaged lists reach this point, and copyToRealm needs the concrete Realm,
                // hence the cast.
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<EditionOfEvent> original = value;
                value = new RealmList<EditionOfEvent>();
                for (EditionOfEvent item : original) {
                    if (item == null || item instanceof RealmObjectProxy) {
                        value.add(item);
                    } else {
                        value.add(realm.copyToRealm(item));
                    }
                }
            }
        }

        // From here on the list is written the same way whether or not the object is under
        // construction.
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.editionsIndex);
        // When the sizes match, elements are written by index; otherwise the stored list is
        // rebuilt by appending. A null value takes the second branch and returns right after
        // osList.removeAll(), with nothing appended.
        if (value != null && value.size() == osList.size()) {
            // For lists of equal lengths, each element is set directly.
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                // Every element goes through proxyState.a before its key is read, and must be an
                // RealmObjectProxy or the cast fails.
                proxyState.checkValidObject(value.get(i));
                osList.setRow(i, ((RealmObjectProxy) value.get(i)).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        } else {
            // Clearing before the null check means setEditions(null) leaves an empty stored list
            // rather than the old contents.
            osList.removeAll();
            if (value == null) {
                return;
            }
            int objects = value.size();
            for (int i = 0; i < objects; i++) {
                // Each element is validated against this Realm before its object key is appended.
                proxyState.checkValidObject(value.get(i));
                osList.addRow(((RealmObjectProxy) value.get(i)).realmGet$proxyState().getRow$realm().getObjectKey());
            }
        }
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final String toString() {
        // Returning early avoids reading the list of a deleted or closed object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("EditAggregatedSummaryEntity = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("editions:");
        // Only the list length is printed, for example "EditAggregatedSummaryEntity =
        // proxy[{editions:RealmList<EditionOfEvent>[2]}]".
        stringBuilder.append("RealmList<EditionOfEvent>[").append(getEditions().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Two proxies are equal only when they share the Realm path, frozen state, database version,
     * table name and object key; the list contents are never compared.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        t4_2 aEditAggregatedSummaryEntity = (t4_2)o;
        io.realm.BaseRealm realm = proxyState.getRealm$realm();
        io.realm.BaseRealm otherRealm = aEditAggregatedSummaryEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // The version check keeps objects taken from different snapshots of the same file apart.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEditAggregatedSummaryEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != aEditAggregatedSummaryEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Uses the path, table name and object key, a subset of what equals compares, so equal objects
     * always get equal hashes.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits: key 5 gives 5, and key 4294967297 gives (4294967297 ^
        // 1), cast to int, which is 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    /**
     * Copies an unmanaged object into realm and returns the managed proxy. An object already live
     * in a Realm at the same path is returned unchanged; one owned by another thread throws.
     */
    public static EditAggregatedSummaryEntity copy(Realm realm, EditAggregatedSummaryEntity object, Map cache, Set flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                io.realm.BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        ThreadLocal localContext = io.realm.BaseRealm.objectContext;
        io.realm.BaseRealm.RealmObjectContext currentContext = (io.realm.BaseRealm.RealmObjectContext) localContext.get();
        // A source object that was already copied during this operation maps to its earlier proxy,
        // so shared references resolve to one row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (EditAggregatedSummaryEntity) cachedRealmObject;
        }
        RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
        EditAggregatedSummaryEntity realmObjectCopy;
        if (cachedCopy != null) {
            realmObjectCopy = (EditAggregatedSummaryEntity) cachedCopy;
        } else {
            Table table = realm.getTable(EditAggregatedSummaryEntity.class);
            // OsObjectBuilder creates the row using the given flags; the thread-local context is
            // set next so that the new proxy's constructor picks up this row.
            UncheckedRow row = new OsObjectBuilder(table, flags).createNewObject();
            io.realm.BaseRealm.RealmObjectContext objectContext = (io.realm.BaseRealm.RealmObjectContext) localContext.get();
            objectContext.set(realm, row, realm.getSchema().getColumnInfo(EditAggregatedSummaryEntity.class), false, Collections.emptyList());
            t4_2 proxyObject = new t4_2();
            realmObjectCopy = proxyObject;
            // The context is cleared straight after construction so a later proxy on this thread
            // cannot inherit this row.
            objectContext.clear();
            // The copy is cached before the children are processed, so a child that refers back to
            // this object finds the cached copy.
            cache.put(object, realmObjectCopy);
            RealmList<EditionOfEvent> editionsUnmanagedList = object.getEditions();
            if (editionsUnmanagedList != null) {
                RealmList<EditionOfEvent> editionsManagedList = proxyObject.getEditions();
                // The freshly created list is cleared before the items are appended, so only the
                // source items end up in it.
                editionsManagedList.clear();
                for (int i = 0; i < editionsUnmanagedList.size(); i++) {
                    EditionOfEvent editionsUnmanagedItem = editionsUnmanagedList.get(i);
                    // embedded objects may only have a single parent
                    if ((EditionOfEvent) cache.get(editionsUnmanagedItem) != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cacheeditions.toString()");
                    }
                    // Each item becomes a new embedded row created inside this list, and update
                    // then copies the item's fields into the proxy made for that row.
                    long objKey = editionsManagedList.getOsList().createAndAddEmbeddedObject();
                    EditionOfEventRealmProxy linkedObject = EditionOfEventRealmProxy.createNewObject(realm, realm.getTable(EditionOfEvent.class).getUncheckedRow(objKey));
                    // The source item is cached so that the same instance appearing again in
                    // another list triggers the check above.
                    cache.put(editionsUnmanagedItem, linkedObject);
                    EditionOfEventRealmProxy.update(realm, editionsUnmanagedItem, linkedObject, new HashMap<>(), Collections.EMPTY_SET);
                }
            }
        }
        return realmObjectCopy;
    }

    /**
     * Builds an unmanaged copy of a managed object; cache maps each source object to CacheData
     * holding its copy and the smallest depth at which it was reached.
     */
    public static EditAggregatedSummaryEntity createDetachedCopy(EditAggregatedSummaryEntity realmObject, int curDepth, HashMap cache) {
        if (curDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        final RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        final EditAggregatedSummaryEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EditAggregatedSummaryEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(curDepth, unmanagedObject));
        } else {
            // A copy reached again at an equal or greater depth is reused as it is. Reached at a
            // smaller depth, for example 1 after 3, its minDepth drops to 1 and its list is
            // rebuilt with more depth to spare.
            if (curDepth >= cachedObject.minDepth) {
                return (EditAggregatedSummaryEntity) cachedObject.object;
            }
            unmanagedObject = (EditAggregatedSummaryEntity) cachedObject.object;
            cachedObject.minDepth = curDepth;
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // At the depth limit the list is set to null instead of being copied.
        if (curDepth == Integer.MAX_VALUE) {
            unmanagedObject.setEditions(null);
        } else {
            RealmList<EditionOfEvent> managededitionsList = realmObject.getEditions();
            RealmList<EditionOfEvent> unmanagededitionsList = new RealmList<EditionOfEvent>();
            // A new list is assigned before it is filled, which replaces any list built on an
            // earlier, deeper visit.
            unmanagedObject.setEditions(unmanagededitionsList);
            int nextDepth = curDepth + 1;
            int size = managededitionsList.size();
            for (int i = 0; i < size; i++) {
                // Children are copied at curDepth + 1, through the same cache, so shared children
                // map to one copy.
                EditionOfEvent item = EditionOfEventRealmProxy.createDetachedCopy(managededitionsList.get(i), nextDepth, cache);
                unmanagededitionsList.add(item);
            }
        }
        return unmanagedObject;
    }

    /**
     * Writes an object straight into the table without creating proxies and returns its object
     * key; an object already live in a Realm at the same path just returns its existing key.
     */
    public static long insert(Realm realm, EditAggregatedSummaryEntity object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(EditAggregatedSummaryEntity.class);
        EditAggregatedSummaryEntityColumnInfo columnInfo = (EditAggregatedSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(EditAggregatedSummaryEntity.class);
        long objKey = OsObject.createRow(table);
        // cache maps each source object to its object key, which both rejects repeated embedded
        // items and reuses rows already inserted.
        cache.put(object, objKey);
        RealmList<EditionOfEvent> editionsList = object.getEditions();
        if (editionsList != null) {
            new OsList(table.getUncheckedRow(objKey), columnInfo.editionsIndex);
            for (EditionOfEvent editionsItem : editionsList) {
                Long cacheItemIndexeditions = (Long) cache.get(editionsItem);
                if (cacheItemIndexeditions != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheItemIndexeditions.toString());
                }
                OsObjectSchemaInfo osObjectSchemaInfo = EditionOfEventRealmProxy.schemaInfo;
                Table editionsTable = realm.getTable(EditionOfEvent.class);
                long editionsTableNativePtr = editionsTable.getNativePtr();
                EditionOfEventRealmProxy.EditionOfEventColumnInfo eColumnInfo = (EditionOfEventRealmProxy.EditionOfEventColumnInfo) realm.getSchema().getColumnInfo(EditionOfEvent.class);
                // Creates the embedded EditionOfEvent row inside the parent's editions column and
                // returns its key, which all the field writes below use.
                long eOsRowPtrIndex = OsObject.createEmbeddedObject(table, objKey, columnInfo.editionsIndex);
                long objectKeyIndex = eOsRowPtrIndex;
                cache.put(editionsItem, objectKeyIndex);
                String senderIdStr = editionsItem.getSenderId();
                // Null strings are skipped, so those columns keep whatever the new row starts
                // with, while timestamp and isLocalEcho are always written.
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
                    // messageSendStatus is embedded too, so a status object found in the cache is
                    // rejected rather than shared.
                    MessageSendStatusEntityProxy.insert(realm, editionsTable, eColumnInfo.messageSendStatusColumnIndex, objectKeyIndex, messageSendStatusObj, cache);
                }
                EventEntity eventObj = editionsItem.getEvent();
                if (eventObj != null) {
                    Long cacheIndexevent = (Long) cache.get(eventObj);
                    // The event is a plain link: an event already in the cache reuses its key, and
                    // otherwise it is inserted first so that the link has a target.
                    if (cacheIndexevent == null) {
                        cacheIndexevent = EventEntityRealmProxy.insert(realm, eventObj, cache);
                    }
                    Table.nativeSetLink(editionsTableNativePtr, eColumnInfo.eventColumnIndex, objectKeyIndex, cacheIndexevent, false);
                }
            }
        }
        return objKey;
    }

    /**
     * Same insert, but each edition is written by EditionOfEventRealmProxy.insert, which puts the
     * embedded row under objKey in the editions column.
     */
    public static long insertList(Realm realm, EditAggregatedSummaryEntity object, Map<RealmModel, Long> cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(EditAggregatedSummaryEntity.class);
        EditAggregatedSummaryEntityColumnInfo columnInfo = (EditAggregatedSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(EditAggregatedSummaryEntity.class);
        long objKey = OsObject.createRow(table);
        cache.put(object, objKey);
        OsList editionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.editionsIndex);
        RealmList<EditionOfEvent> editionsList = object.getEditions();
        // The list of the new row is cleared before the items are added, so it holds exactly the
        // source items.
        editionsOsList.removeAll();
        if (editionsList != null) {
            for (EditionOfEvent editionsItem : editionsList) {
                Long cacheItemIndexeditions = cache.get(editionsItem);
                if (cacheItemIndexeditions != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheItemIndexeditions.toString());
                }
                EditionOfEventRealmProxy.insert(realm, table, columnInfo.editionsIndex, objKey, editionsItem, cache);
            }
        }
        return objKey;
    }

    /**
     * Inserts many objects with one table and column lookup. Objects already in the cache are
     * skipped, and objects live in a Realm at the same path are only recorded under their existing
     * keys.
     */
    public static void insertIterator(Realm realm, Iterator objects, HashMap cache) {
        Table table = realm.getTable(EditAggregatedSummaryEntity.class);
        EditAggregatedSummaryEntityColumnInfo columnInfo = (EditAggregatedSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(EditAggregatedSummaryEntity.class);
        EditAggregatedSummaryEntity object = null;
        while (objects.hasNext()) {
            object = (EditAggregatedSummaryEntity) objects.next();
            // Skipping cached objects means an object that appears twice in the iterator is
            // written once.
            if(cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                cache.put(object, ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey());
                continue;
            }
            long objKey = OsObject.createRow(table);
            cache.put(object, objKey);
            OsList editionsOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.editionsIndex);
            RealmList<EditionOfEvent> editionsList = object.getEditions();
            editionsOsList.removeAll();
            if (editionsList != null) {
                for (EditionOfEvent editionsItem : editionsList) {
                    Long cacheItemIndexeditions = (Long) cache.get(editionsItem);
                    if (cacheItemIndexeditions != null) {
                        throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: " + cacheItemIndexeditions.toString());
                    }
                    EditionOfEventRealmProxy.insert(realm, table, columnInfo.editionsIndex, objKey, editionsItem, cache);
                }
            }
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    static {
        // Declares the table EditAggregatedSummaryEntity that the schema is checked against.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "EditAggregatedSummaryEntity", false, 1, 0);
        // editions is a LIST of links to EditionOfEvent rows, which is why the writers above go
        // through OsList and embedded-object calls.
        builder.addPersistedLinkProperty("", "editions", RealmFieldType.LIST, "EditionOfEvent");
        expectedObjectSchemaInfo = builder.build();
    }

}
