package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import org.gallarel.android.sdk.internal.database.model.BridgeEventEntity;
import org.gallarel.android.sdk.internal.database.model.EventEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The managed BridgeEventEntity: its accessors read and write the row it is bound to.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class BridgeEventEntityRealmProxy extends BridgeEventEntity implements RealmObjectProxy {

    public static final class BridgeEventEntityColumnInfo extends ColumnInfo {
        public long roomIdIndex;
        public long rootIndex;
        public long bridgeIndex;
        public long bridgeBotIndex;
        public long networkIndex;
        public long networkNameIndex;
        public long avatarUrlIndex;
        public long sendStatusStartIndex;
        public long deviceIDIndex;
        public long threadIDIndex;
        public long timeoutSecondsIndex;

        public BridgeEventEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("BridgeEventEntity");
            this.roomIdIndex = addColumnDetails("roomId", "roomId", objectSchemaInfo);
            this.rootIndex = addColumnDetails("root", "root", objectSchemaInfo);
            this.bridgeIndex = addColumnDetails("bridge", "bridge", objectSchemaInfo);
            this.bridgeBotIndex = addColumnDetails("bridgeBot", "bridgeBot", objectSchemaInfo);
            this.networkIndex = addColumnDetails("network", "network", objectSchemaInfo);
            this.networkNameIndex = addColumnDetails("networkName", "networkName", objectSchemaInfo);
            this.avatarUrlIndex = addColumnDetails("avatarUrl", "avatarUrl", objectSchemaInfo);
            this.sendStatusStartIndex = addColumnDetails("sendStatusStart", "sendStatusStart", objectSchemaInfo);
            this.deviceIDIndex = addColumnDetails("deviceID", "deviceID", objectSchemaInfo);
            this.threadIDIndex = addColumnDetails("threadID", "threadID", objectSchemaInfo);
            this.timeoutSecondsIndex = addColumnDetails("timeoutSeconds", "timeoutSeconds", objectSchemaInfo);
        }

        BridgeEventEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new BridgeEventEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            BridgeEventEntityColumnInfo src = (BridgeEventEntityColumnInfo) rawSrc;
            BridgeEventEntityColumnInfo dst = (BridgeEventEntityColumnInfo) rawDst;
            dst.roomIdIndex = src.roomIdIndex;
            dst.rootIndex = src.rootIndex;
            dst.bridgeIndex = src.bridgeIndex;
            dst.bridgeBotIndex = src.bridgeBotIndex;
            dst.networkIndex = src.networkIndex;
            dst.networkNameIndex = src.networkNameIndex;
            dst.avatarUrlIndex = src.avatarUrlIndex;
            dst.sendStatusStartIndex = src.sendStatusStartIndex;
            dst.deviceIDIndex = src.deviceIDIndex;
            dst.threadIDIndex = src.threadIDIndex;
            dst.timeoutSecondsIndex = src.timeoutSecondsIndex;
        }
    }

    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "BridgeEventEntity", false, 11, 0);
        builder.addPersistedProperty("", "roomId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedLinkProperty("", "root", RealmFieldType.OBJECT, "EventEntity");
        builder.addPersistedProperty("", "bridge", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "bridgeBot", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "network", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "networkName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "avatarUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "sendStatusStart", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "deviceID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "threadID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "timeoutSeconds", RealmFieldType.INTEGER, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    public BridgeEventEntityColumnInfo columnInfo;
    public ProxyState<BridgeEventEntity> proxyState;

    public BridgeEventEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (BridgeEventEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<BridgeEventEntity>(this);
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
    public final String getRoomId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.roomIdIndex);
    }

    @Override
    public final void setRoomId(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'roomId' cannot be changed after object was created.");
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
    public final String getBridge() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bridgeIndex);
    }

    @Override
    public final void setBridge(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bridgeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.bridgeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bridgeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bridgeIndex, value);
    }

    @Override
    public final String getBridgeBot() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bridgeBotIndex);
    }

    @Override
    public final void setBridgeBot(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.bridgeBotIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.bridgeBotIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.bridgeBotIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.bridgeBotIndex, value);
    }

    @Override
    public final String getNetwork() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.networkIndex);
    }

    @Override
    public final void setNetwork(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.networkIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.networkIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.networkIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.networkIndex, value);
    }

    @Override
    public final String getNetworkName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.networkNameIndex);
    }

    @Override
    public final void setNetworkName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.networkNameIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.networkNameIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.networkNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.networkNameIndex, value);
    }

    @Override
    public final String getAvatarUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.avatarUrlIndex);
    }

    @Override
    public final void setAvatarUrl(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.avatarUrlIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.avatarUrlIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.avatarUrlIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.avatarUrlIndex, value);
    }

    @Override
    public final Long getSendStatusStart() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.sendStatusStartIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getLong(columnInfo.sendStatusStartIndex);
    }

    @Override
    public final void setSendStatusStart(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.sendStatusStartIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.sendStatusStartIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.sendStatusStartIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.sendStatusStartIndex, value);
    }

    @Override
    public final String getDeviceID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deviceIDIndex);
    }

    @Override
    public final void setDeviceID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.deviceIDIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.deviceIDIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.deviceIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.deviceIDIndex, value);
    }

    @Override
    public final String getThreadID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.threadIDIndex);
    }

    @Override
    public final void setThreadID(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.threadIDIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.threadIDIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.threadIDIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.threadIDIndex, value);
    }

    @Override
    public final Integer getTimeoutSeconds() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.timeoutSecondsIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.timeoutSecondsIndex);
    }

    @Override
    public final void setTimeoutSeconds(Integer value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.timeoutSecondsIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.timeoutSecondsIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.timeoutSecondsIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.timeoutSecondsIndex, value);
    }

    public static BridgeEventEntity copyOrUpdate(Realm realm, BridgeEventEntityColumnInfo columnInfo, BridgeEventEntity object, boolean update, Map map, Set<ImportFlag> flags) {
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
            return (BridgeEventEntity) cachedRealmObject;
        }
        BridgeEventEntityRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(BridgeEventEntity.class);
            long objKey = table.findFirstString(columnInfo.roomIdIndex, object.getRoomId());
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new BridgeEventEntityRealmProxy();
                    map.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return canUpdate ? update(realm, columnInfo, realmObject, object, map, flags) : copy(realm, columnInfo, object, update, map, flags);
    }

    public static BridgeEventEntity copy(Realm realm, BridgeEventEntityColumnInfo columnInfo, BridgeEventEntity newObject, boolean update, Map map, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) map.get(newObject);
        if (cachedRealmObject != null) {
            return (BridgeEventEntity) cachedRealmObject;
        }
        Table table = realm.getTable(BridgeEventEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.roomIdIndex, newObject.getRoomId());
        builder.addString(columnInfo.bridgeIndex, newObject.getBridge());
        builder.addString(columnInfo.bridgeBotIndex, newObject.getBridgeBot());
        builder.addString(columnInfo.networkIndex, newObject.getNetwork());
        builder.addString(columnInfo.networkNameIndex, newObject.getNetworkName());
        builder.addString(columnInfo.avatarUrlIndex, newObject.getAvatarUrl());
        builder.addInteger(columnInfo.sendStatusStartIndex, newObject.getSendStatusStart());
        builder.addString(columnInfo.deviceIDIndex, newObject.getDeviceID());
        builder.addString(columnInfo.threadIDIndex, newObject.getThreadID());
        builder.addInteger(columnInfo.timeoutSecondsIndex, newObject.getTimeoutSeconds());
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(BridgeEventEntity.class), false, Collections.<String>emptyList());
        BridgeEventEntityRealmProxy managedCopy = new BridgeEventEntityRealmProxy();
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

    static BridgeEventEntity update(Realm realm, BridgeEventEntityColumnInfo columnInfo, BridgeEventEntity realmObject, BridgeEventEntity newObject, Map map, Set<ImportFlag> flags) {
        Table table = realm.getTable(BridgeEventEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.roomIdIndex, newObject.getRoomId());
        builder.addString(columnInfo.bridgeIndex, newObject.getBridge());
        builder.addString(columnInfo.bridgeBotIndex, newObject.getBridgeBot());
        builder.addString(columnInfo.networkIndex, newObject.getNetwork());
        builder.addString(columnInfo.networkNameIndex, newObject.getNetworkName());
        builder.addString(columnInfo.avatarUrlIndex, newObject.getAvatarUrl());
        builder.addInteger(columnInfo.sendStatusStartIndex, newObject.getSendStatusStart());
        builder.addString(columnInfo.deviceIDIndex, newObject.getDeviceID());
        builder.addString(columnInfo.threadIDIndex, newObject.getThreadID());
        builder.addInteger(columnInfo.timeoutSecondsIndex, newObject.getTimeoutSeconds());
        EventEntity rootObj = newObject.getRoot();
        if (rootObj == null) {
            builder.addNull(columnInfo.rootIndex);
        } else {
            EventEntity cachedRoot = (EventEntity) map.get(rootObj);
            builder.addObject(columnInfo.rootIndex, cachedRoot != null ? cachedRoot : EventEntityRealmProxy.copyOrUpdate(realm, (EventEntityRealmProxy.EventEntityColumnInfo) realm.getSchema().getColumnInfo(EventEntity.class), rootObj, true, (HashMap) map, flags));
        }
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    public static long insert(Realm realm, BridgeEventEntity object, Map map) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(BridgeEventEntity.class);
        long tableNativePtr = table.getNativePtr();
        BridgeEventEntityColumnInfo columnInfo = (BridgeEventEntityColumnInfo) realm.getSchema().getColumnInfo(BridgeEventEntity.class);
        String primaryKeyValue = object.getRoomId();
        long createRow = Table.nativeFindFirstString(tableNativePtr, columnInfo.roomIdIndex, primaryKeyValue);
        if (createRow == Table.NO_MATCH) {
            createRow = OsObject.createRowWithPrimaryKey(table, columnInfo.roomIdIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        map.put(object, createRow);
        EventEntity root = object.getRoot();
        if (root != null) {
            Long rootKey = (Long) map.get(root);
            if (rootKey == null) {
                rootKey = EventEntityRealmProxy.insert(realm, root, (HashMap) map);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.rootIndex, createRow, rootKey, false);
        }
        String bridge = object.getBridge();
        if (bridge != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bridgeIndex, createRow, bridge, false);
        }
        String bridgeBot = object.getBridgeBot();
        if (bridgeBot != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bridgeBotIndex, createRow, bridgeBot, false);
        }
        String network = object.getNetwork();
        if (network != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.networkIndex, createRow, network, false);
        }
        String networkName = object.getNetworkName();
        if (networkName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.networkNameIndex, createRow, networkName, false);
        }
        String avatarUrl = object.getAvatarUrl();
        if (avatarUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlIndex, createRow, avatarUrl, false);
        }
        Long sendStatusStart = object.getSendStatusStart();
        if (sendStatusStart != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sendStatusStartIndex, createRow, sendStatusStart.longValue(), false);
        }
        String deviceID = object.getDeviceID();
        if (deviceID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceIDIndex, createRow, deviceID, false);
        }
        String threadID = object.getThreadID();
        if (threadID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.threadIDIndex, createRow, threadID, false);
        }
        Integer timeoutSeconds = object.getTimeoutSeconds();
        if (timeoutSeconds != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.timeoutSecondsIndex, createRow, timeoutSeconds.longValue(), false);
        }
        return createRow;
    }

    public static void insert(Realm realm, Iterator objects, Map map) {
        while (objects.hasNext()) {
            BridgeEventEntity object = (BridgeEventEntity) objects.next();
            if (!map.containsKey(object)) {
                insert(realm, object, map);
            }
        }
    }

    public static long insertOrUpdate(Realm realm, BridgeEventEntity object, Map map) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(BridgeEventEntity.class);
        long tableNativePtr = table.getNativePtr();
        BridgeEventEntityColumnInfo columnInfo = (BridgeEventEntityColumnInfo) realm.getSchema().getColumnInfo(BridgeEventEntity.class);
        String primaryKeyValue = object.getRoomId();
        long createRow = Table.nativeFindFirstString(tableNativePtr, columnInfo.roomIdIndex, primaryKeyValue);
        if (createRow == Table.NO_MATCH) {
            createRow = OsObject.createRowWithPrimaryKey(table, columnInfo.roomIdIndex, primaryKeyValue);
        }
        map.put(object, createRow);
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
        String bridge = object.getBridge();
        if (bridge != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bridgeIndex, createRow, bridge, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bridgeIndex, createRow, false);
        }
        String bridgeBot = object.getBridgeBot();
        if (bridgeBot != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.bridgeBotIndex, createRow, bridgeBot, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.bridgeBotIndex, createRow, false);
        }
        String network = object.getNetwork();
        if (network != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.networkIndex, createRow, network, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.networkIndex, createRow, false);
        }
        String networkName = object.getNetworkName();
        if (networkName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.networkNameIndex, createRow, networkName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.networkNameIndex, createRow, false);
        }
        String avatarUrl = object.getAvatarUrl();
        if (avatarUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlIndex, createRow, avatarUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarUrlIndex, createRow, false);
        }
        Long sendStatusStart = object.getSendStatusStart();
        if (sendStatusStart != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.sendStatusStartIndex, createRow, sendStatusStart.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.sendStatusStartIndex, createRow, false);
        }
        String deviceID = object.getDeviceID();
        if (deviceID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.deviceIDIndex, createRow, deviceID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.deviceIDIndex, createRow, false);
        }
        String threadID = object.getThreadID();
        if (threadID != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.threadIDIndex, createRow, threadID, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.threadIDIndex, createRow, false);
        }
        Integer timeoutSeconds = object.getTimeoutSeconds();
        if (timeoutSeconds != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.timeoutSecondsIndex, createRow, timeoutSeconds.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeoutSecondsIndex, createRow, false);
        }
        return createRow;
    }

    public static void insertOrUpdate(Realm realm, Iterator objects, Map map) {
        while (objects.hasNext()) {
            BridgeEventEntity object = (BridgeEventEntity) objects.next();
            if (!map.containsKey(object)) {
                insertOrUpdate(realm, object, map);
            }
        }
    }

    public static BridgeEventEntity createDetachedCopy(BridgeEventEntity realmObject, int currentDepth, int maxDepth, Map cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmObject);
        BridgeEventEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new BridgeEventEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (BridgeEventEntity) cachedObject.object;
            }
            unmanagedObject = (BridgeEventEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setRoomId(realmObject.getRoomId());
        unmanagedObject.setRoot(EventEntityRealmProxy.createDetachedCopy(realmObject.getRoot(), currentDepth + 1, maxDepth, (HashMap) cache));
        unmanagedObject.setBridge(realmObject.getBridge());
        unmanagedObject.setBridgeBot(realmObject.getBridgeBot());
        unmanagedObject.setNetwork(realmObject.getNetwork());
        unmanagedObject.setNetworkName(realmObject.getNetworkName());
        unmanagedObject.setAvatarUrl(realmObject.getAvatarUrl());
        unmanagedObject.setSendStatusStart(realmObject.getSendStatusStart());
        unmanagedObject.setDeviceID(realmObject.getDeviceID());
        unmanagedObject.setThreadID(realmObject.getThreadID());
        unmanagedObject.setTimeoutSeconds(realmObject.getTimeoutSeconds());
        return unmanagedObject;
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("BridgeEventEntity = proxy[");
        stringBuilder.append("{roomId:").append(getRoomId()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{root:").append(getRoot() != null ? "EventEntity" : "null").append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bridge:").append(getBridge()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bridgeBot:").append(getBridgeBot()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{network:").append(getNetwork()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{networkName:").append(getNetworkName()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatarUrl:").append(getAvatarUrl()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sendStatusStart:").append(getSendStatusStart()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{deviceID:").append(getDeviceID()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{threadID:").append(getThreadID()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeoutSeconds:").append(getTimeoutSeconds()).append("}");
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
        BridgeEventEntityRealmProxy aBridgeEventEntity = (BridgeEventEntityRealmProxy) o;
        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aBridgeEventEntity.proxyState.getRealm$realm();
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
        String otherTableName = aBridgeEventEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        return proxyState.getRow$realm().getObjectKey() == aBridgeEventEntity.proxyState.getRow$realm().getObjectKey();
    }
}
