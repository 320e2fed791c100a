package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import org.gallarel.android.sdk.internal.database.model.CurrentStateEventEntity;
import org.gallarel.android.sdk.internal.database.model.EventEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The managed CurrentStateEventEntity: its accessors read and write the row it is bound to.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class p4_2 extends CurrentStateEventEntity implements RealmObjectProxy {

    public static final class CurrentStateEventEntityColumnInfo extends ColumnInfo {
        public long eventIdIndex;
        public long rootIndex;
        public long roomIdIndex;
        public long typeIndex;
        public long stateKeyIndex;

        public CurrentStateEventEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("CurrentStateEventEntity");
            this.eventIdIndex = addColumnDetails("eventId", "eventId", objectSchemaInfo);
            this.rootIndex = addColumnDetails("root", "root", objectSchemaInfo);
            this.roomIdIndex = addColumnDetails("roomId", "roomId", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.stateKeyIndex = addColumnDetails("stateKey", "stateKey", objectSchemaInfo);
        }

        CurrentStateEventEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new CurrentStateEventEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            CurrentStateEventEntityColumnInfo src = (CurrentStateEventEntityColumnInfo) rawSrc;
            CurrentStateEventEntityColumnInfo dst = (CurrentStateEventEntityColumnInfo) rawDst;
            dst.eventIdIndex = src.eventIdIndex;
            dst.rootIndex = src.rootIndex;
            dst.roomIdIndex = src.roomIdIndex;
            dst.typeIndex = src.typeIndex;
            dst.stateKeyIndex = src.stateKeyIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "CurrentStateEventEntity", false, 5, 0);
        builder.addPersistedProperty("", "eventId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedLinkProperty("", "root", RealmFieldType.OBJECT, "EventEntity");
        builder.addPersistedProperty("", "roomId", RealmFieldType.STRING, false, true, true);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, true, true);
        builder.addPersistedProperty("", "stateKey", RealmFieldType.STRING, false, true, true);
        expectedObjectSchemaInfo = builder.build();
    }

    public CurrentStateEventEntityColumnInfo columnInfo;
    public ProxyState<CurrentStateEventEntity> proxyState;

    public p4_2() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (CurrentStateEventEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<CurrentStateEventEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final String getEventId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.eventIdIndex);
    }

    @Override
    public final void setEventId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
            }
            row.getTable().setString(columnInfo.eventIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.eventIdIndex, value);
    }

    @Override
    public final EventEntity getRoot() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.rootIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(EventEntity.class, proxyState.getRow$realm().getLink(columnInfo.rootIndex), false, Collections.<String>emptyList());
    }

    @Override
    public final void setRoot(EventEntity value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("root")) {
                return;
            }
            if (value != null && !RealmObject.isManaged(value)) {
                value = ((Realm) proxyState.getRealm$realm()).copyToRealm(value);
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.rootIndex);
                return;
            }
            proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.rootIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.rootIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.rootIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public final String getRoomId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.roomIdIndex);
    }

    @Override
    public final void setRoomId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'roomId' to null.");
            }
            row.getTable().setString(columnInfo.roomIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'roomId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.roomIdIndex, value);
    }

    @Override
    public final String getType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    @Override
    public final void setType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
            }
            row.getTable().setString(columnInfo.typeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'type' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
    }

    @Override
    public final String getStateKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.stateKeyIndex);
    }

    @Override
    public final void setStateKey(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'stateKey' to null.");
            }
            row.getTable().setString(columnInfo.stateKeyIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'stateKey' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.stateKeyIndex, value);
    }

    public static CurrentStateEventEntity copyOrUpdate(Realm realm, CurrentStateEventEntityColumnInfo columnInfo, CurrentStateEventEntity object, boolean update, Map map, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) map.get(object);
        if (cachedRealmObject != null) {
            return (CurrentStateEventEntity) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, map, flags);
    }

    public static CurrentStateEventEntity copy(Realm realm, CurrentStateEventEntityColumnInfo columnInfo, CurrentStateEventEntity newObject, boolean update, Map map, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) map.get(newObject);
        if (cachedRealmObject != null) {
            return (CurrentStateEventEntity) cachedRealmObject;
        }
        Table table = realm.getTable(CurrentStateEventEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.eventIdIndex, newObject.getEventId());
        builder.addString(columnInfo.roomIdIndex, newObject.getRoomId());
        builder.addString(columnInfo.typeIndex, newObject.getType());
        builder.addString(columnInfo.stateKeyIndex, newObject.getStateKey());
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(CurrentStateEventEntity.class), false, Collections.<String>emptyList());
        p4_2 managedCopy = new p4_2();
        objectContext.clear();
        map.put(newObject, managedCopy);
        EventEntity rootObj = newObject.getRoot();
        if (rootObj == null) {
            managedCopy.setRoot(null);
        } else {
            EventEntity cachedRoot = (EventEntity) map.get(rootObj);
            managedCopy.setRoot(cachedRoot != null ? cachedRoot : EventEntityRealmProxy.copyOrUpdate(realm, (EventEntityRealmProxy.EventEntityColumnInfo) realm.getSchema().getColumnInfo(EventEntity.class), rootObj, update, (HashMap) map, flags));
        }
        return managedCopy;
    }

    public static long insert(Realm realm, CurrentStateEventEntity object, Map map) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(CurrentStateEventEntity.class);
        long tableNativePtr = table.getNativePtr();
        CurrentStateEventEntityColumnInfo columnInfo = (CurrentStateEventEntityColumnInfo) realm.getSchema().getColumnInfo(CurrentStateEventEntity.class);
        long createRow = OsObject.createRow(table);
        map.put(object, createRow);
        String eventId = object.getEventId();
        if (eventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, createRow, eventId, false);
        }
        EventEntity root = object.getRoot();
        if (root != null) {
            Long rootKey = (Long) map.get(root);
            if (rootKey == null) {
                rootKey = EventEntityRealmProxy.insert(realm, root, (HashMap) map);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.rootIndex, createRow, rootKey, false);
        }
        String roomId = object.getRoomId();
        if (roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, createRow, roomId, false);
        }
        String type = object.getType();
        if (type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, createRow, type, false);
        }
        String stateKey = object.getStateKey();
        if (stateKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateKeyIndex, createRow, stateKey, false);
        }
        return createRow;
    }

    public static void insert(Realm realm, Iterator objects, Map map) {
        while (objects.hasNext()) {
            CurrentStateEventEntity object = (CurrentStateEventEntity) objects.next();
            if (!map.containsKey(object)) {
                insert(realm, object, map);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, CurrentStateEventEntity object, Map map) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(CurrentStateEventEntity.class);
        long tableNativePtr = table.getNativePtr();
        CurrentStateEventEntityColumnInfo columnInfo = (CurrentStateEventEntityColumnInfo) realm.getSchema().getColumnInfo(CurrentStateEventEntity.class);
        long createRow = OsObject.createRow(table);
        map.put(object, createRow);
        String eventId = object.getEventId();
        if (eventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, createRow, eventId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventIdIndex, createRow, false);
        }
        EventEntity root = object.getRoot();
        if (root != null) {
            Long rootKey = (Long) map.get(root);
            if (rootKey == null) {
                rootKey = EventEntityRealmProxy.insertOrUpdate(realm, root, (HashMap) map);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.rootIndex, createRow, rootKey, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.rootIndex, createRow);
        }
        String roomId = object.getRoomId();
        if (roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, createRow, roomId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, createRow, false);
        }
        String type = object.getType();
        if (type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, createRow, type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, createRow, false);
        }
        String stateKey = object.getStateKey();
        if (stateKey != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.stateKeyIndex, createRow, stateKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.stateKeyIndex, createRow, false);
        }
        return createRow;
    }

    public static void insertOrUpdate(Realm realm, Iterator objects, Map map) {
        while (objects.hasNext()) {
            CurrentStateEventEntity object = (CurrentStateEventEntity) objects.next();
            if (!map.containsKey(object)) {
                insertOrUpdate(realm, object, map);
            }
        }
    }

    public static CurrentStateEventEntity createDetachedCopy(CurrentStateEventEntity realmObject, int currentDepth, int maxDepth, Map cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmObject);
        CurrentStateEventEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new CurrentStateEventEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (CurrentStateEventEntity) cachedObject.object;
            }
            unmanagedObject = (CurrentStateEventEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setEventId(realmObject.getEventId());
        unmanagedObject.setRoot(EventEntityRealmProxy.createDetachedCopy(realmObject.getRoot(), currentDepth + 1, maxDepth, (HashMap) cache));
        unmanagedObject.setRoomId(realmObject.getRoomId());
        unmanagedObject.setType(realmObject.getType());
        unmanagedObject.setStateKey(realmObject.getStateKey());
        return unmanagedObject;
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CurrentStateEventEntity = proxy[");
        stringBuilder.append("{eventId:").append(getEventId()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{root:").append(getRoot() != null ? "EventEntity" : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomId:").append(getRoomId()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:").append(getType()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{stateKey:").append(getStateKey()).append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        p4_2 aCurrentStateEventEntity = (p4_2) o;
        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aCurrentStateEventEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aCurrentStateEventEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        return proxyState.getRow$realm().getObjectKey() == aCurrentStateEventEntity.proxyState.getRow$realm().getObjectKey();
    }
}
