/*
 * Binds a RoomMemberSummaryEntity to one database row so that its six string properties are read
 * from and written to that row, and moves unmanaged instances into a Realm. The nested column-info
 * class maps each property to a column key, and each accessor reads that key through the proxy's
 * state. copyOrUpdate chooses between copy, which creates a new row, and update, which overwrites
 * an existing row matched by primary key. Both publish a row through the shared object context,
 * call the constructor, and then clear the context. insert and insertOrUpdate write straight to
 * the table without building proxies, and createDetachedCopy reads a row back into a plain object.
 */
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
import org.gallarel.android.sdk.internal.database.model.RoomMemberSummaryEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The managed RoomMemberSummaryEntity: its accessors read and write the row it is bound to.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RoomMemberSummaryEntityRealmProxy extends RoomMemberSummaryEntity implements RealmObjectProxy {

    // Holds the column key of each of the six persisted properties, so accessors need no name
    // lookups per call.
    public static final class RoomMemberSummaryEntityColumnInfo extends ColumnInfo {
        public long primaryKeyIndex;
        public long roomIdIndex;
        public long userIdIndex;
        public long displayNameIndex;
        public long avatarUrlIndex;
        public long membershipStrIndex;

        public RoomMemberSummaryEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity six, one slot for each addColumnDetails call below.
            super(6);
            // Each column key is looked up by property name in the live schema, so the fields hold
            // whatever keys that schema assigned.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RoomMemberSummaryEntity");
            this.primaryKeyIndex = addColumnDetails("primaryKey", "primaryKey", objectSchemaInfo);
            this.roomIdIndex = addColumnDetails("roomId", "roomId", objectSchemaInfo);
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.displayNameIndex = addColumnDetails("displayName", "displayName", objectSchemaInfo);
            this.avatarUrlIndex = addColumnDetails("avatarUrl", "avatarUrl", objectSchemaInfo);
            this.membershipStrIndex = addColumnDetails("membershipStr", "membershipStr", objectSchemaInfo);
        }

        /**
         * Builds a copy with the given mutability, then uses the two-argument copy to take over
         * all six keys.
         */
        RoomMemberSummaryEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RoomMemberSummaryEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both casts fail with ClassCastException if either side is a different ColumnInfo
            // subclass.
            RoomMemberSummaryEntityColumnInfo src = (RoomMemberSummaryEntityColumnInfo) rawSrc;
            RoomMemberSummaryEntityColumnInfo dst = (RoomMemberSummaryEntityColumnInfo) rawDst;
            dst.primaryKeyIndex = src.primaryKeyIndex;
            dst.roomIdIndex = src.roomIdIndex;
            dst.userIdIndex = src.userIdIndex;
            dst.displayNameIndex = src.displayNameIndex;
            dst.avatarUrlIndex = src.avatarUrlIndex;
            dst.membershipStrIndex = src.membershipStrIndex;
        }
    }

    // The schema this class expects for the table, compared against or used to create the on-disk
    // table.
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Declares a non-embedded class with six persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RoomMemberSummaryEntity", false, 6, 0);
        // primaryKey is the primary key and required; roomId and userId are indexed and required;
        // displayName is indexed and nullable; avatarUrl is nullable and not indexed;
        // membershipStr is required and not indexed, matching which setters reject null.
        builder.addPersistedProperty("", "primaryKey", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "roomId", RealmFieldType.STRING, false, true, true);
        builder.addPersistedProperty("", "userId", RealmFieldType.STRING, false, true, true);
        builder.addPersistedProperty("", "displayName", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "avatarUrl", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "membershipStr", RealmFieldType.STRING, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    // Set by realm$injectObjectContext from the shared context; every accessor depends on it for
    // column keys.
    public RoomMemberSummaryEntityColumnInfo columnInfo;
    // Holds the realm, row and construction flags; null until realm$injectObjectContext runs.
    public ProxyState<RoomMemberSummaryEntity> proxyState;

    // copy and copyOrUpdate set the shared object context before calling this and clear it
    // afterwards, so the proxy can pick up its row. Marking construction finished switches setters
    // from the under-construction path to direct row writes.
    public RoomMemberSummaryEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Runs at most once per proxy, so a second call keeps the row already bound.
        if (this.proxyState != null) {
            return;
        }
        // Reads the realm, row, column info and flags placed there by the caller that is
        // constructing this proxy.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (RoomMemberSummaryEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RoomMemberSummaryEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    // Each getter checks the realm first, so a closed realm or wrong-thread access fails before
    // any row is read.
    @Override
    public final String getPrimaryKey() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.primaryKeyIndex);
    }

    // The primary key cannot change after the object exists, so writes made while the proxy is
    // being built are ignored and any later write fails.
    @Override
    public final void setPrimaryKey(String value) {
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // Reached only after the validity check, so an invalid realm reports that problem rather
        // than this one.
        throw new RealmException("Primary key field 'primaryKey' cannot be changed after object was created.");
    }

    @Override
    public final String getRoomId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.roomIdIndex);
    }

    // Like each setter for a required column, rejects null in both paths, so a required column
    // never gets null through this accessor.
    @Override
    public final void setRoomId(String value) {
        if (proxyState.isUnderConstruction()) {
            // While the proxy is being built, writes are dropped unless the context accepted
            // default values. The copy paths shown pass false, so they drop them.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'roomId' to null.");
            }
            // Writes through the table by object key with the default-value flag set, because the
            // construction path goes through the table rather than the row.
            row.getTable().setString(columnInfo.roomIdIndex, row.getObjectKey(), value, true);
            return;
        }
        // After construction, the realm is checked before the null check, so an invalid realm is
        // reported first.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'roomId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.roomIdIndex, value);
    }

    @Override
    public final String getUserId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userIdIndex);
    }

    @Override
    public final void setUserId(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
            }
            row.getTable().setString(columnInfo.userIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'userId' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.userIdIndex, value);
    }

    @Override
    public final String getDisplayName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.displayNameIndex);
    }

    // displayName is nullable, so null becomes an explicit setNull in both paths instead of an
    // exception.
    @Override
    public final void setDisplayName(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.displayNameIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.displayNameIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            // Clears the cell rather than storing an empty string, so the getter returns null
            // afterwards.
            proxyState.getRow$realm().setNull(columnInfo.displayNameIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.displayNameIndex, value);
    }

    @Override
    public final String getAvatarUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.avatarUrlIndex);
    }

    // Same pattern as setDisplayName: avatarUrl is nullable, so null clears the cell.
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
    public final String getMembershipStr() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.membershipStrIndex);
    }

    // Same pattern as setRoomId: membershipStr is required, so null is rejected in both paths.
    @Override
    public final void setMembershipStr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'membershipStr' to null.");
            }
            row.getTable().setString(columnInfo.membershipStrIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'membershipStr' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.membershipStrIndex, value);
    }

    // Returns a managed object for the given one. A live proxy already in a realm with the same
    // path is returned unchanged; otherwise the result is a cached copy, an updated existing row,
    // or a new row.
    public static RoomMemberSummaryEntity copyOrUpdate(Realm realm, RoomMemberSummaryEntityColumnInfo columnInfo, RoomMemberSummaryEntity object, boolean update, Map map, Set<ImportFlag> flags) {
        // Frozen objects and unmanaged ones skip this check and are copied, even when they come
        // from this realm.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // Thread is checked before path, so a live object from another thread fails even when
            // the path matches.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same thread and same path means it is already managed here, so nothing is copied.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The map links source objects to the proxies already made in this call, so an object met
        // twice yields one managed instance.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) map.get(object);
        if (cachedRealmObject != null) {
            return (RoomMemberSummaryEntity) cachedRealmObject;
        }
        RoomMemberSummaryEntityRealmProxy realmObject = null;
        // Update is attempted only when requested and a row with the same primary key exists. For
        // example, update=true with key "a" absent falls through to copy, which creates the row.
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(RoomMemberSummaryEntity.class);
            long objKey = table.findFirstString(columnInfo.primaryKeyIndex, object.getPrimaryKey());
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                try {
                    // The existing row is exposed through the object context just long enough for
                    // the constructor to bind to it.
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new RoomMemberSummaryEntityRealmProxy();
                    map.put(object, realmObject);
                } finally {
                    // Cleared in finally, so a failing constructor does not leave a stale row for
                    // the next proxy built on this thread.
                    objectContext.clear();
                }
            }
        }
        // update overwrites the found row; copy inserts a new one and throws if the primary key
        // already exists.
        return canUpdate ? update(realm, columnInfo, realmObject, object, map, flags) : copy(realm, columnInfo, object, update, map, flags);
    }

    // Creates a new row from all six getters and wraps it in a proxy; the map check makes repeated
    // calls with the same source return one proxy.
    public static RoomMemberSummaryEntity copy(Realm realm, RoomMemberSummaryEntityColumnInfo columnInfo, RoomMemberSummaryEntity newObject, boolean update, Map map, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) map.get(newObject);
        if (cachedRealmObject != null) {
            return (RoomMemberSummaryEntity) cachedRealmObject;
        }
        Table table = realm.getTable(RoomMemberSummaryEntity.class);
        // Collects the values first and applies the import flags when the row is created.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.primaryKeyIndex, newObject.getPrimaryKey());
        builder.addString(columnInfo.roomIdIndex, newObject.getRoomId());
        builder.addString(columnInfo.userIdIndex, newObject.getUserId());
        builder.addString(columnInfo.displayNameIndex, newObject.getDisplayName());
        builder.addString(columnInfo.avatarUrlIndex, newObject.getAvatarUrl());
        builder.addString(columnInfo.membershipStrIndex, newObject.getMembershipStr());
        // Creates the row in a single call, including its primary key.
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // Binds the proxy to the column info from the realm's schema rather than the columnInfo
        // argument.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RoomMemberSummaryEntity.class), false, Collections.<String>emptyList());
        RoomMemberSummaryEntityRealmProxy managedCopy = new RoomMemberSummaryEntityRealmProxy();
        objectContext.clear();
        // Recorded after creation so later references to the same source object reuse this proxy.
        map.put(newObject, managedCopy);
        return managedCopy;
    }

    // Writes all six values of newObject into the row matched by primary key and returns the proxy
    // already bound to that row, so the caller's map entry stays valid.
    static RoomMemberSummaryEntity update(Realm realm, RoomMemberSummaryEntityColumnInfo columnInfo, RoomMemberSummaryEntity realmObject, RoomMemberSummaryEntity newObject, Map map, Set<ImportFlag> flags) {
        Table table = realm.getTable(RoomMemberSummaryEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.primaryKeyIndex, newObject.getPrimaryKey());
        builder.addString(columnInfo.roomIdIndex, newObject.getRoomId());
        builder.addString(columnInfo.userIdIndex, newObject.getUserId());
        builder.addString(columnInfo.displayNameIndex, newObject.getDisplayName());
        builder.addString(columnInfo.avatarUrlIndex, newObject.getAvatarUrl());
        builder.addString(columnInfo.membershipStrIndex, newObject.getMembershipStr());
        // Looks the row up by the primary key just added, so newObject's primary key decides which
        // row is overwritten.
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    // Adds one object without building a proxy and returns its row key. A live proxy already in a
    // realm with the same path returns its own key instead.
    public static long insert(Realm realm, RoomMemberSummaryEntity object, Map map) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RoomMemberSummaryEntity.class);
        long tableNativePtr = table.getNativePtr();
        RoomMemberSummaryEntityColumnInfo columnInfo = (RoomMemberSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(RoomMemberSummaryEntity.class);
        String primaryKeyValue = object.getPrimaryKey();
        // Searches the primary-key column. NO_MATCH creates the row; a hit throws, so inserting
        // key "a" twice from two distinct objects fails on the second.
        long createRow = Table.nativeFindFirstString(tableNativePtr, columnInfo.primaryKeyIndex, primaryKeyValue);
        if (createRow == Table.NO_MATCH) {
            createRow = OsObject.createRowWithPrimaryKey(table, columnInfo.primaryKeyIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // Records the row key so the iterator overload skips this same instance if it comes again.
        map.put(object, createRow);
        String roomId = object.getRoomId();
        // Null values are skipped, so such a column keeps the value it got when the row was
        // created.
        if (roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, createRow, roomId, false);
        }
        String userId = object.getUserId();
        if (userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, createRow, userId, false);
        }
        String displayName = object.getDisplayName();
        if (displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, createRow, displayName, false);
        }
        String avatarUrl = object.getAvatarUrl();
        if (avatarUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlIndex, createRow, avatarUrl, false);
        }
        String membershipStr = object.getMembershipStr();
        if (membershipStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.membershipStrIndex, createRow, membershipStr, false);
        }
        return createRow;
    }

    // Inserts each object not already in the map. The same instance listed twice is written once,
    // while two instances sharing a primary key make the second insert throw.
    public static void insert(Realm realm, Iterator objects, Map map) {
        while (objects.hasNext()) {
            RoomMemberSummaryEntity object = (RoomMemberSummaryEntity) objects.next();
            if (!map.containsKey(object)) {
                insert(realm, object, map);
            }
        }
    }

    // Like insert, but an existing row with the same primary key is reused and overwritten instead
    // of causing an exception.
    public static long insertOrUpdate(Realm realm, RoomMemberSummaryEntity object, Map map) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RoomMemberSummaryEntity.class);
        long tableNativePtr = table.getNativePtr();
        RoomMemberSummaryEntityColumnInfo columnInfo = (RoomMemberSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(RoomMemberSummaryEntity.class);
        String primaryKeyValue = object.getPrimaryKey();
        long createRow = Table.nativeFindFirstString(tableNativePtr, columnInfo.primaryKeyIndex, primaryKeyValue);
        if (createRow == Table.NO_MATCH) {
            createRow = OsObject.createRowWithPrimaryKey(table, columnInfo.primaryKeyIndex, primaryKeyValue);
        }
        // The map stores the row key, which is what the iterator overload checks to skip objects
        // already written.
        map.put(object, createRow);
        String roomId = object.getRoomId();
        if (roomId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.roomIdIndex, createRow, roomId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.roomIdIndex, createRow, false);
        }
        String userId = object.getUserId();
        if (userId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.userIdIndex, createRow, userId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.userIdIndex, createRow, false);
        }
        String displayName = object.getDisplayName();
        if (displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, createRow, displayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, createRow, false);
        }
        String avatarUrl = object.getAvatarUrl();
        if (avatarUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlIndex, createRow, avatarUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarUrlIndex, createRow, false);
        }
        String membershipStr = object.getMembershipStr();
        if (membershipStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.membershipStrIndex, createRow, membershipStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.membershipStrIndex, createRow, false);
        }
        return createRow;
    }

    // Writes each object not already in the map; repeats of the same instance are skipped, and
    // distinct objects with one primary key end in the last one's values.
    public static void insertOrUpdate(Realm realm, Iterator objects, Map map) {
        while (objects.hasNext()) {
            RoomMemberSummaryEntity object = (RoomMemberSummaryEntity) objects.next();
            if (!map.containsKey(object)) {
                insertOrUpdate(realm, object, map);
            }
        }
    }

    // Copies a managed object into a new unmanaged instance, limited by depth and shared through
    // the cache across one detach operation.
    public static RoomMemberSummaryEntity createDetachedCopy(RoomMemberSummaryEntity realmObject, int currentDepth, int maxDepth, Map cache) {
        // Depth beyond the limit yields null. With maxDepth 0, a call at depth 0 copies and one at
        // depth 1 returns null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmObject);
        RoomMemberSummaryEntity unmanagedObject;
        // The first visit stores the new instance with its depth, so later visits to the same row
        // reuse it.
        if (cachedObject == null) {
            unmanagedObject = new RoomMemberSummaryEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth is reused as is. Reached at depth 2
            // after a copy at depth 1, the cached object is returned.
            if (currentDepth >= cachedObject.minDepth) {
                return (RoomMemberSummaryEntity) cachedObject.object;
            }
            unmanagedObject = (RoomMemberSummaryEntity) cachedObject.object;
            // Reached at a shallower depth than before, the cached instance is refilled and its
            // recorded depth lowered.
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setPrimaryKey(realmObject.getPrimaryKey());
        unmanagedObject.setRoomId(realmObject.getRoomId());
        unmanagedObject.setUserId(realmObject.getUserId());
        unmanagedObject.setDisplayName(realmObject.getDisplayName());
        unmanagedObject.setAvatarUrl(realmObject.getAvatarUrl());
        unmanagedObject.setMembershipStr(realmObject.getMembershipStr());
        return unmanagedObject;
    }

    // Returns "Invalid object" for a deleted or closed-realm object instead of failing on the
    // getters.
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output: RoomMemberSummaryEntity =
        // proxy[{primaryKey:k},{roomId:r},...,{membershipStr:m}], with null shown as "null".
        StringBuilder stringBuilder = new StringBuilder("RoomMemberSummaryEntity = proxy[");
        stringBuilder.append("{primaryKey:").append(getPrimaryKey()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{roomId:").append(getRoomId()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{userId:").append(getUserId()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayName:").append(getDisplayName()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatarUrl:").append(getAvatarUrl()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{membershipStr:").append(getMembershipStr()).append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Combines realm path, table name and object key, the same identity that equals compares, so
    // equal proxies hash alike.
    @Override
    public final int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into 32 bits by XORing its halves; a key of 5 contributes 5.
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    // Two proxies are equal only if they share class, realm path, frozen state, realm version,
    // table and object key; stored values are not compared.
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RoomMemberSummaryEntityRealmProxy aRoomMemberSummaryEntity = (RoomMemberSummaryEntityRealmProxy) o;
        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aRoomMemberSummaryEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        // A frozen and a live object for the same row are unequal, even with the same version.
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        // The same row seen at two different versions is treated as two different objects.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRoomMemberSummaryEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        // With realm and table already matched, the object key alone identifies the row.
        return proxyState.getRow$realm().getObjectKey() == aRoomMemberSummaryEntity.proxyState.getRow$realm().getObjectKey();
    }
}
