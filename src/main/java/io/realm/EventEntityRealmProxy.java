/*
 * Binds an EventEntity to one row of the EventEntity table and supplies the static operations that
 * move such objects into and out of a Realm. The column info resolves eight column keys, and each
 * accessor goes through those keys and the proxyState filled by realm$injectObjectContext.
 * copyOrUpdate and copy turn a plain object into a managed proxy. insert and insertOrUpdate write
 * plain objects straight into new rows, and createDetachedCopy makes a plain copy back out. These
 * operations share a caller-supplied map that remembers each object already handled, so an object
 * met twice in one operation is written once. Equality and hashing rest on the Realm file path,
 * the table name and the row key.
 */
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
import org.gallarel.android.sdk.internal.database.model.EventEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The managed EventEntity: its accessors read and write the row it is bound to.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class EventEntityRealmProxy extends EventEntity implements RealmObjectProxy {

    // One column key per persisted property. The keys come from the open file's schema, so code
    // must read them from here rather than assume them.
    public static final class EventEntityColumnInfo extends ColumnInfo {
        public long eventIdIndex;
        public long roomIdIndex;
        public long typeIndex;
        public long contentIndex;
        public long senderIdIndex;
        public long originServerTsIndex;
        public long decryptionErrorCodeIndex;
        public long decryptionErrorReasonIndex;

        public EventEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // Eight entries, matching the eight columns registered below.
            super(8);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EventEntity");
            // addColumnDetails records the Java name and the stored name (identical here) and
            // returns the column key from the schema info.
            this.eventIdIndex = addColumnDetails("eventId", "eventId", objectSchemaInfo);
            this.roomIdIndex = addColumnDetails("roomId", "roomId", objectSchemaInfo);
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.contentIndex = addColumnDetails("content", "content", objectSchemaInfo);
            this.senderIdIndex = addColumnDetails("senderId", "senderId", objectSchemaInfo);
            this.originServerTsIndex = addColumnDetails("originServerTs", "originServerTs", objectSchemaInfo);
            this.decryptionErrorCodeIndex = addColumnDetails("decryptionErrorCode", "decryptionErrorCode", objectSchemaInfo);
            this.decryptionErrorReasonIndex = addColumnDetails("decryptionErrorReason", "decryptionErrorReason", objectSchemaInfo);
        }

        /**
         * Duplicates src, mutable or not, through copy(src, this), which transfers all eight keys.
         */
        EventEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new EventEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be EventEntityColumnInfo; otherwise the casts throw
            // ClassCastException.
            EventEntityColumnInfo src = (EventEntityColumnInfo) rawSrc;
            EventEntityColumnInfo dst = (EventEntityColumnInfo) rawDst;
            dst.eventIdIndex = src.eventIdIndex;
            dst.roomIdIndex = src.roomIdIndex;
            dst.typeIndex = src.typeIndex;
            dst.contentIndex = src.contentIndex;
            dst.senderIdIndex = src.senderIdIndex;
            dst.originServerTsIndex = src.originServerTsIndex;
            dst.decryptionErrorCodeIndex = src.decryptionErrorCodeIndex;
            dst.decryptionErrorReasonIndex = src.decryptionErrorReasonIndex;
        }
    }

    // Built once when the class loads; it describes the table this class expects.
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Eight persisted properties and no computed ones. The flags after each type mark primary
        // key, indexed and required. eventId, roomId and type are indexed and required; the other
        // five are nullable and unindexed; no property is a primary key.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "EventEntity", false, 8, 0);
        builder.addPersistedProperty("", "eventId", RealmFieldType.STRING, false, true, true);
        builder.addPersistedProperty("", "roomId", RealmFieldType.STRING, false, true, true);
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, true, true);
        builder.addPersistedProperty("", "content", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "senderId", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "originServerTs", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "decryptionErrorCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "decryptionErrorReason", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    // columnInfo and proxyState are set only by realm$injectObjectContext, and every accessor
    // dereferences both.
    public EventEntityColumnInfo columnInfo;
    public ProxyState<EventEntity> proxyState;

    // Ends the construction window: from here on, setters check the Realm and write the row
    // directly instead of taking the default-value path. This line dereferences proxyState, which
    // must already be set when it runs.
    public EventEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Later calls return at once, so the first binding holds.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context, which copy fills just before it creates a proxy and clears
        // just after.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (EventEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<EventEntity>(this);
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
        // checkIfValid throws if the Realm is closed or is accessed from another thread; the row
        // is read only after that check passes.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.eventIdIndex);
    }

    @Override
    public final void setEventId(String value) {
        // During construction, the value is kept only when defaults are accepted, and it is then
        // written with the default flag set. eventId is required, so on both paths null is
        // rejected with IllegalArgumentException rather than stored.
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
    public final String getRoomId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.roomIdIndex);
    }

    @Override
    public final void setRoomId(String value) {
        // Same rules as setEventId: roomId is required, so null throws IllegalArgumentException
        // instead of being written.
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
        // type is required too, so null throws IllegalArgumentException on both the construction
        // path and the normal path.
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
    public final String getContent() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.contentIndex);
    }

    @Override
    public final void setContent(String value) {
        // content is nullable, so null is stored as NULL on both the construction path and the
        // normal path; the early return keeps the string write from running as well.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contentIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.contentIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contentIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.contentIndex, value);
    }

    @Override
    public final String getSenderId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.senderIdIndex);
    }

    @Override
    public final void setSenderId(String value) {
        // Follows the same nullable pattern as setContent.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.senderIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.senderIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.senderIdIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.senderIdIndex, value);
    }

    @Override
    public final Long getOriginServerTs() {
        proxyState.getRealm$realm().checkIfValid();
        // NULL is checked before getLong, which returns a primitive; a missing timestamp comes
        // back as null.
        if (proxyState.getRow$realm().isNull(columnInfo.originServerTsIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getLong(columnInfo.originServerTsIndex);
    }

    @Override
    public final void setOriginServerTs(Long value) {
        // Follows the same pattern as the nullable strings, with a long write; null becomes NULL.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.originServerTsIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setLong(columnInfo.originServerTsIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.originServerTsIndex);
            return;
        }
        proxyState.getRow$realm().setLong(columnInfo.originServerTsIndex, value);
    }

    @Override
    public final String getDecryptionErrorCode() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.decryptionErrorCodeIndex);
    }

    @Override
    public final void setDecryptionErrorCode(String value) {
        // Nullable column, handled like setContent.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.decryptionErrorCodeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.decryptionErrorCodeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.decryptionErrorCodeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.decryptionErrorCodeIndex, value);
    }

    @Override
    public final String getDecryptionErrorReason() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.decryptionErrorReasonIndex);
    }

    @Override
    public final void setDecryptionErrorReason(String value) {
        // Nullable column, handled like setContent.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.decryptionErrorReasonIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.decryptionErrorReasonIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.decryptionErrorReasonIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.decryptionErrorReasonIndex, value);
    }

    // Turns object into a managed EventEntity in realm. A live, unfrozen managed object that
    // belongs to a Realm on another thread (a different threadId) is rejected with
    // IllegalArgumentException. One that belongs to the same file is returned as it is. Anything
    // else is looked up in map and, if absent there, copied into a new row.
    public static EventEntity copyOrUpdate(Realm realm, EventEntityColumnInfo columnInfo, EventEntity object, boolean update, Map map, Set<ImportFlag> flags) {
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
        // map holds the objects already converted in this operation, so the same instance reached
        // twice yields the same managed proxy.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) map.get(object);
        if (cachedRealmObject != null) {
            return (EventEntity) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, map, flags);
    }

    // Creates the row with all eight values at once through OsObjectBuilder, then wraps that row
    // in a new proxy and records the pair in map.
    public static EventEntity copy(Realm realm, EventEntityColumnInfo columnInfo, EventEntity newObject, boolean update, Map map, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) map.get(newObject);
        if (cachedRealmObject != null) {
            return (EventEntity) cachedRealmObject;
        }
        Table table = realm.getTable(EventEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.eventIdIndex, newObject.getEventId());
        builder.addString(columnInfo.roomIdIndex, newObject.getRoomId());
        builder.addString(columnInfo.typeIndex, newObject.getType());
        builder.addString(columnInfo.contentIndex, newObject.getContent());
        builder.addString(columnInfo.senderIdIndex, newObject.getSenderId());
        builder.addInteger(columnInfo.originServerTsIndex, newObject.getOriginServerTs());
        builder.addString(columnInfo.decryptionErrorCodeIndex, newObject.getDecryptionErrorCode());
        builder.addString(columnInfo.decryptionErrorReasonIndex, newObject.getDecryptionErrorReason());
        // createNewObject writes the collected values into one new row of table and returns that
        // row.
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The last two arguments turn off default values and exclude no fields. With defaults off,
        // setters called on the new proxy during construction do nothing.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(EventEntity.class), false, Collections.<String>emptyList());
        EventEntityRealmProxy managedCopy = new EventEntityRealmProxy();
        // Clearing right after creation keeps this row from carrying over into the next object
        // built on this thread.
        objectContext.clear();
        // From now on, map sends the plain object to its managed copy.
        map.put(newObject, managedCopy);
        return managedCopy;
    }

    // Writes object into a new row without returning a proxy. An unfrozen managed object already
    // in a Realm with the same path is not rewritten; its row key is returned. Null fields are
    // skipped, so those columns stay as OsObject.createRow left them rather than being set to
    // NULL.
    public static long insert(Realm realm, EventEntity object, Map map) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(EventEntity.class);
        long tableNativePtr = table.getNativePtr();
        EventEntityColumnInfo columnInfo = (EventEntityColumnInfo) realm.getSchema().getColumnInfo(EventEntity.class);
        long createRow = OsObject.createRow(table);
        // The key is recorded before the fields are written; the iterator overload relies on map
        // to skip objects already handled.
        map.put(object, createRow);
        String eventId = object.getEventId();
        if (eventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, createRow, eventId, false);
        }
        String roomId = object.getRoomId();
        if (roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, createRow, roomId, false);
        }
        String type = object.getType();
        if (type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, createRow, type, false);
        }
        String content = object.getContent();
        if (content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, createRow, content, false);
        }
        String senderId = object.getSenderId();
        if (senderId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.senderIdIndex, createRow, senderId, false);
        }
        Long originServerTs = object.getOriginServerTs();
        if (originServerTs != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.originServerTsIndex, createRow, originServerTs.longValue(), false);
        }
        String decryptionErrorCode = object.getDecryptionErrorCode();
        if (decryptionErrorCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.decryptionErrorCodeIndex, createRow, decryptionErrorCode, false);
        }
        String decryptionErrorReason = object.getDecryptionErrorReason();
        if (decryptionErrorReason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.decryptionErrorReasonIndex, createRow, decryptionErrorReason, false);
        }
        return createRow;
    }

    // Writes each object not yet in map. Because insert adds every object it writes, a repeat
    // later in the iterator is skipped. Example: the objects a, b, a produce two rows.
    public static void insert(Realm realm, Iterator objects, Map map) {
        while (objects.hasNext()) {
            EventEntity object = (EventEntity) objects.next();
            if (!map.containsKey(object)) {
                insert(realm, object, map);
            }
        }
    }

    // Takes the same shortcut and creates the row the same way as insert, but writes every null
    // field as NULL explicitly instead of skipping it. Apart from the same-Realm shortcut, the
    // object gets a fresh row; no existing row is matched and updated.
    public static long insertOrUpdate(Realm realm, EventEntity object, Map map) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(EventEntity.class);
        long tableNativePtr = table.getNativePtr();
        EventEntityColumnInfo columnInfo = (EventEntityColumnInfo) realm.getSchema().getColumnInfo(EventEntity.class);
        long createRow = OsObject.createRow(table);
        map.put(object, createRow);
        String eventId = object.getEventId();
        if (eventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, createRow, eventId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventIdIndex, createRow, false);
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
        String content = object.getContent();
        if (content != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentIndex, createRow, content, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentIndex, createRow, false);
        }
        String senderId = object.getSenderId();
        if (senderId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.senderIdIndex, createRow, senderId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.senderIdIndex, createRow, false);
        }
        Long originServerTs = object.getOriginServerTs();
        if (originServerTs != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.originServerTsIndex, createRow, originServerTs.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originServerTsIndex, createRow, false);
        }
        String decryptionErrorCode = object.getDecryptionErrorCode();
        if (decryptionErrorCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.decryptionErrorCodeIndex, createRow, decryptionErrorCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.decryptionErrorCodeIndex, createRow, false);
        }
        String decryptionErrorReason = object.getDecryptionErrorReason();
        if (decryptionErrorReason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.decryptionErrorReasonIndex, createRow, decryptionErrorReason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.decryptionErrorReasonIndex, createRow, false);
        }
        return createRow;
    }

    // Skips duplicates the same way as the insert overload: an object already in map is not
    // written again.
    public static void insertOrUpdate(Realm realm, Iterator objects, Map map) {
        while (objects.hasNext()) {
            EventEntity object = (EventEntity) objects.next();
            if (!map.containsKey(object)) {
                insertOrUpdate(realm, object, map);
            }
        }
    }

    // Makes a plain EventEntity holding the values of realmObject. It returns null when
    // realmObject is null or when currentDepth is beyond maxDepth. cache maps each managed object
    // to its copy and to the smallest depth at which it was copied.
    public static EventEntity createDetachedCopy(EventEntity realmObject, int currentDepth, int maxDepth, Map cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmObject);
        EventEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new EventEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at this depth or a shallower one is reused as it is. If this
            // visit is shallower, the same plain object is refilled and minDepth is lowered.
            // Example: an object first copied at depth 3 and met again at depth 1 fails the test 1
            // >= 3, so its fields are copied again and minDepth becomes 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (EventEntity) cachedObject.object;
            }
            unmanagedObject = (EventEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // Each getter checks that the source Realm is valid, so copying from a closed Realm
        // throws.
        unmanagedObject.setEventId(realmObject.getEventId());
        unmanagedObject.setRoomId(realmObject.getRoomId());
        unmanagedObject.setType(realmObject.getType());
        unmanagedObject.setContent(realmObject.getContent());
        unmanagedObject.setSenderId(realmObject.getSenderId());
        unmanagedObject.setOriginServerTs(realmObject.getOriginServerTs());
        unmanagedObject.setDecryptionErrorCode(realmObject.getDecryptionErrorCode());
        unmanagedObject.setDecryptionErrorReason(realmObject.getDecryptionErrorReason());
        return unmanagedObject;
    }

    @Override
    public final String toString() {
        // A deleted object or a closed Realm yields the fixed text instead of a row read, which
        // would throw.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like EventEntity = proxy[{eventId:…},{roomId:…},…], and null fields
        // print as null.
        StringBuilder stringBuilder = new StringBuilder("EventEntity = proxy[");
        stringBuilder.append("{eventId:").append(getEventId()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomId:").append(getRoomId()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{type:").append(getType()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:").append(getContent()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{senderId:").append(getSenderId()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{originServerTs:").append(getOriginServerTs()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{decryptionErrorCode:").append(getDecryptionErrorCode()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{decryptionErrorReason:").append(getDecryptionErrorReason()).append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // The hash combines the Realm file path, the table name and the row key, all of which
        // equals also compares.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();
        // Uses the 17/31 combination; a null name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XORing its halves. Example: key 5 gives 5, while
        // key 2^32 + 1 gives (2^32 + 1) ^ 1 = 2^32, which casts to 0.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    // Two proxies are equal only if they are of the same class and agree on Realm path, frozen
    // state, Realm version, table name and row key. hashCode leaves out frozen state and version,
    // and the two stay consistent because equal objects still share path, table and key.
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The getClass() comparison means that any other class, even a plain EventEntity with the
        // same values, is never equal to a proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        EventEntityRealmProxy aEventEntity = (EventEntityRealmProxy) o;
        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aEventEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely, so two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // Versions must match, so the same row seen through snapshots taken at different versions
        // is not equal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aEventEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        // The same table and the same key mean the same row.
        return proxyState.getRow$realm().getObjectKey() == aEventEntity.proxyState.getRow$realm().getObjectKey();
    }
}
