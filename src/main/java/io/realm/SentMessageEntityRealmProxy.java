/*
 * Maps the SentMessageEntity model onto a Realm table row. Each getter checks that the owning
 * realm is still valid and then reads one column of the bound row. Each setter either writes a
 * default value while the object is being built, or writes straight through the row afterwards.
 * The nested column-info class resolves the column keys by name from the schema, and every
 * accessor and both insert methods index the row through those keys. A proxy works only after
 * realm$injectObjectContext has filled columnInfo and proxyState, and the static insert methods
 * copy objects into the table by primary key, sharing an identity cache.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import org.gallarel.android.sdk.internal.database.model.EventEntity;
import org.gallarel.android.sdk.internal.database.model.SentMessageEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

// Managed proxy of SentMessageEntity backed by a Realm row.
public final class SentMessageEntityRealmProxy extends SentMessageEntity
    implements RealmObjectProxy {

    /**
     * Holds the column key of each of the eight persisted fields, looked up by the names used in
     * the schema, so accessors never resolve a name on each call.
     */
    public static final class SentMessageEntityColumnInfo extends ColumnInfo {
        /**
         * Each field is a column key returned by addColumnDetails, not a position in the Java
         * class, and it is only meaningful for the table schema it was read from.
         */
        public long localIdIndex;
        public long eventIdIndex;
        public long messageEventIndex;
        public long startTimeIndex;
        public long serverEchoIndex;
        public long failedIndex;
        public long bridgeIndex;
        public long createdWithTrackerRevisionIndex;

        public SentMessageEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The capacity of 8 matches the eight columns registered below and the property count
            // declared in createExpectedObjectSchemaInfo.
            super(8);
            final OsObjectSchemaInfo objectSchemaInfo =  schemaInfo.getObjectSchemaInfo("SentMessageEntity");
            this.localIdIndex = addColumnDetails("localId", "localId", objectSchemaInfo);
            this.eventIdIndex = addColumnDetails("eventId", "eventId", objectSchemaInfo);
            this.messageEventIndex = addColumnDetails("messageEvent", "messageEvent", objectSchemaInfo);
            this.startTimeIndex = addColumnDetails("startTime", "startTime", objectSchemaInfo);
            this.serverEchoIndex = addColumnDetails("serverEcho", "serverEcho", objectSchemaInfo);
            this.failedIndex = addColumnDetails("failed", "failed", objectSchemaInfo);
            this.bridgeIndex = addColumnDetails("bridge", "bridge", objectSchemaInfo);
            this.createdWithTrackerRevisionIndex = addColumnDetails("createdWithTrackerRevision", "createdWithTrackerRevision", objectSchemaInfo);
        }

        /**
         * Builds a copy of another column info with the given mutability; copy(src, this) then
         * transfers the eight keys, so src must be a SentMessageEntityColumnInfo or the cast in
         * copy throws ClassCastException.
         */
        SentMessageEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new SentMessageEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both casts assume the two infos describe this same model, and every key is copied
            // one to one, so a column added above also needs a line here.
            final SentMessageEntityColumnInfo srcInfo = (SentMessageEntityColumnInfo) src;
            final SentMessageEntityColumnInfo dstInfo = (SentMessageEntityColumnInfo) dst;
            dstInfo.localIdIndex = srcInfo.localIdIndex;
            dstInfo.eventIdIndex = srcInfo.eventIdIndex;
            dstInfo.messageEventIndex = srcInfo.messageEventIndex;
            dstInfo.startTimeIndex = srcInfo.startTimeIndex;
            dstInfo.serverEchoIndex = srcInfo.serverEchoIndex;
            dstInfo.failedIndex = srcInfo.failedIndex;
            dstInfo.bridgeIndex = srcInfo.bridgeIndex;
            dstInfo.createdWithTrackerRevisionIndex = srcInfo.createdWithTrackerRevisionIndex;
        }
    }

    /**
     * Both fields stay unset until realm$injectObjectContext runs, and every accessor dereferences
     * them without a null check.
     */
    public SentMessageEntityColumnInfo columnInfo;
    public ProxyState<SentMessageEntity> proxyState;

    public SentMessageEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public void realm$injectObjectContext() {
        // Returning early makes repeated injection a no-op, so a proxy already bound to a row is
        // never rebound to a different context.
        if (proxyState != null) {
            return;
        }
        // Column info and state are taken from the context held in BaseRealm.objectContext at the time of the
        // call.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The cast relies on the context having been prepared for this model; the realm, row,
        // default-value flag and excluded field names below all come from that same context.
        columnInfo = (SentMessageEntityColumnInfo) context.getColumnInfo();
        proxyState = new ProxyState<SentMessageEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public long getLocalId() {
        // The validity check runs before the row is touched, so reading through a closed or
        // invalid realm fails there instead of reading the row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.localIdIndex);
    }

    @Override
    public void setLocalId(long value) {
        // The primary key can only be assigned while the object is under construction.
        if (!proxyState.isUnderConstruction()) {
            // While under construction the call returns without writing anything; afterwards the
            // validity check runs before the exception, so an invalid realm is reported first.
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'localId' cannot be changed after object was created.");
        }
    }

    @Override
    public String getEventId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.eventIdIndex);
    }

    @Override
    public void setEventId(String value) {
        // Under construction, a false default-value flag means values set by the model's own
        // initialisation must not reach the row, so the setter returns silently; otherwise the
        // value goes through the table with the last argument true, marking it as a default.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            // The null check sits inside the construction branch too, so even a null default is
            // rejected rather than stored in this required column.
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
    public EventEntity getMessageEvent() {
        proxyState.getRealm$realm().checkIfValid();
        // A null link returns null without looking up EventEntity; otherwise the target is fetched
        // through the realm by its object key, with an empty excluded-field list.
        if (proxyState.getRow$realm().isNullLink(columnInfo.messageEventIndex)) {
            return null;
        }
        return proxyState.getRealm$realm().get(EventEntity.class, proxyState.getRow$realm().getLink(columnInfo.messageEventIndex), false, Collections.<String>emptyList());
    }

    @Override
    public void setMessageEvent(EventEntity value) {
        // The cast to Realm is needed for copyToRealm below, so this setter requires the proxy's
        // realm to be a Realm instance.
        final Realm realm = (Realm) proxyState.getRealm$realm();
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            // Links listed among the excluded fields are left untouched.
            if (proxyState.getExcludeFields$realm().contains("messageEvent")) {
                return;
            }

            // An unmanaged EventEntity has no row to link to, so it is first copied into this
            // realm and the returned managed object is linked instead.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = realm.copyToRealm(value);
            }

            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.messageEventIndex);
                return;
            }
            // checkValidObject runs only on a non-null target and after the optional copy, so both
            // a passed-in proxy and a fresh copy are checked before their key is used.
            proxyState.checkValidObject(value);

            // The link stores only the target's object key, taken from the target proxy's own row.
            row.getTable().setLink(columnInfo.messageEventIndex, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        // Outside construction, null clears the link instead of throwing, because this link
        // column, unlike eventId and bridge, is optional.
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.messageEventIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.messageEventIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public long getStartTime() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.startTimeIndex);
    }

    @Override
    public void setStartTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            // Primitive setters need no null check; during construction the value goes through the
            // table as a default, afterwards through the row.
            row.getTable().setLong(columnInfo.startTimeIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.startTimeIndex, value);
    }

    @Override
    public boolean getServerEcho() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.serverEchoIndex);
    }

    @Override
    public void setServerEcho(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.serverEchoIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.serverEchoIndex, value);
    }

    @Override
    public boolean getFailed() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.failedIndex);
    }

    @Override
    public void setFailed(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.failedIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.failedIndex, value);
    }

    @Override
    public String getBridge() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bridgeIndex);
    }

    @Override
    public void setBridge(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            // Same rule as eventId: null is refused in both branches because bridge is a required
            // column.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'bridge' to null.");
            }
            row.getTable().setString(columnInfo.bridgeIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'bridge' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.bridgeIndex, value);
    }

    @Override
    public int getCreatedWithTrackerRevision() {
        proxyState.getRealm$realm().checkIfValid();
        // Stored as a 64-bit integer but exposed as int; the narrowing cast keeps the low 32 bits,
        // which round-trips any value written by the int setter below.
        return (int) proxyState.getRow$realm().getLong(columnInfo.createdWithTrackerRevisionIndex);
    }

    @Override
    public void setCreatedWithTrackerRevision(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }

            final Row row = proxyState.getRow$realm();
            // The int widens to long, so -3 is stored as -3L and the getter's cast returns -3
            // unchanged.
            row.getTable().setLong(columnInfo.createdWithTrackerRevisionIndex, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setLong(columnInfo.createdWithTrackerRevisionIndex, value);
    }

    /**
     * Writes object into realm's table and returns the object key of its row; cache maps each
     * model object already written to its key and is filled as it goes, so the same map is passed
     * on to linked inserts.
     */
    public static long insertObject(Realm realm, SentMessageEntity object, HashMap cache) {
        // A live proxy already managed by a realm with the same path is not copied and its
        // existing key is returned; frozen proxies fall through and are written like unmanaged
        // objects.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy)object;
            final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
            if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        final Table table = realm.getTable(SentMessageEntity.class);
        final long nativePtr = table.getNativePtr();
        final SentMessageEntityColumnInfo columnInfo = (SentMessageEntityColumnInfo) realm.getSchema().getColumnInfo(SentMessageEntity.class);
        long localIdIndex = columnInfo.localIdIndex;
        Long primaryKeyValue = object.getLocalId();
        long rowIndex = -1L;
        if (primaryKeyValue != null) {
            // Looks for an existing row whose localId equals the key; -1 means none, so an object
            // whose key already exists updates that row in place rather than adding a second one.
            rowIndex = Table.nativeFindFirstInt(nativePtr, localIdIndex, object.getLocalId());
        }
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, localIdIndex, object.getLocalId());
        }
        // The object is cached before its link is followed, so if the EventEntity insert reaches
        // this object again it finds the key instead of inserting it twice.
        cache.put(object, rowIndex);
        String realmGet$eventId = object.getEventId();
        // Every column is rewritten, nulls included, so values left on a reused row by an earlier
        // object with the same key are replaced; the false flag marks these as ordinary,
        // non-default writes.
        if (realmGet$eventId != null) {
            Table.nativeSetString(nativePtr, columnInfo.eventIdIndex, rowIndex, realmGet$eventId, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.eventIdIndex, rowIndex, false);
        }

        EventEntity eventEntityObj = object.getMessageEvent();
        if (eventEntityObj != null) {
            // An EventEntity already written with this cache is reused through its key; only an
            // uncached one is inserted through EventEntityRealmProxy.insert, which receives the
            // same cache.
            Long cacheEventEntity = (Long) cache.get(eventEntityObj);
            if (cacheEventEntity == null) {
                cacheEventEntity = EventEntityRealmProxy.insert(realm, eventEntityObj, cache);
            }
            Table.nativeSetLink(nativePtr, columnInfo.messageEventIndex, rowIndex, cacheEventEntity, false);
        } else {
            // A missing event clears any link left on a reused row.
            Table.nativeNullifyLink(nativePtr, columnInfo.messageEventIndex, rowIndex);
        }
        Table.nativeSetLong(nativePtr, columnInfo.startTimeIndex, rowIndex, object.getStartTime(), false);
        Table.nativeSetBoolean(nativePtr, columnInfo.serverEchoIndex, rowIndex, object.getServerEcho(), false);
        Table.nativeSetBoolean(nativePtr, columnInfo.failedIndex, rowIndex, object.getFailed(), false);
        String realmGet$bridge = object.getBridge();
        if (realmGet$bridge != null) {
            Table.nativeSetString(nativePtr, columnInfo.bridgeIndex, rowIndex, realmGet$bridge, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.bridgeIndex, rowIndex, false);
        }
        Table.nativeSetLong(nativePtr, columnInfo.createdWithTrackerRevisionIndex, rowIndex, object.getCreatedWithTrackerRevision(), false);
        return rowIndex;
    }

    /**
     * Runs the same per-object steps as insertObject, but looks up the table, native pointer and
     * column keys once for the whole iteration and returns nothing; the keys are recorded only in
     * cache.
     */
    public static void insertList(Realm realm, Iterator objects, HashMap cache) {
        Table table = realm.getTable(SentMessageEntity.class);
        long nativePtr = table.getNativePtr();
        SentMessageEntityColumnInfo columnInfo = (SentMessageEntityColumnInfo) realm.getSchema().getColumnInfo(SentMessageEntity.class);
        long localIdIndex = columnInfo.localIdIndex;
        while (objects.hasNext()) {
            SentMessageEntity object = (SentMessageEntity) objects.next();
            // Objects already in cache, including one that appears twice in the iterator, are
            // skipped, so each is written at most once per cache.
            if (!cache.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                    final RealmObjectProxy proxy = (RealmObjectProxy)object;
                    final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm != null && otherRealm.getPath().equals(realm.getPath())) {
                        // A same-realm proxy is only recorded with its existing key, so later
                        // links in this pass can point at it without a copy.
                        cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                long rowIndex = -1L;
                Long primaryKeyValue = object.getLocalId();
                if (primaryKeyValue != null) {
                    rowIndex = Table.nativeFindFirstInt(nativePtr, localIdIndex, object.getLocalId());
                }
                if (rowIndex == -1L) {
                    rowIndex = OsObject.createRowWithPrimaryKey(table, localIdIndex, object.getLocalId());
                }
                cache.put(object, rowIndex);
                String realmGet$eventId = object.getEventId();
                if (realmGet$eventId != null) {
                    Table.nativeSetString(nativePtr, columnInfo.eventIdIndex, rowIndex, realmGet$eventId, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.eventIdIndex, rowIndex, false);
                }

                EventEntity eventEntityObj = object.getMessageEvent();
                if (eventEntityObj != null) {
                    Long cacheEventEntity = (Long) cache.get(eventEntityObj);
                    if (cacheEventEntity == null) {
                        cacheEventEntity = EventEntityRealmProxy.insert(realm, eventEntityObj, cache);
                    }
                    Table.nativeSetLink(nativePtr, columnInfo.messageEventIndex, rowIndex, cacheEventEntity, false);
                } else {
                    Table.nativeNullifyLink(nativePtr, columnInfo.messageEventIndex, rowIndex);
                }
                Table.nativeSetLong(nativePtr, columnInfo.startTimeIndex, rowIndex, object.getStartTime(), false);
                Table.nativeSetBoolean(nativePtr, columnInfo.serverEchoIndex, rowIndex, object.getServerEcho(), false);
                Table.nativeSetBoolean(nativePtr, columnInfo.failedIndex, rowIndex, object.getFailed(), false);
                String realmGet$bridge = object.getBridge();
                if (realmGet$bridge != null) {
                    Table.nativeSetString(nativePtr, columnInfo.bridgeIndex, rowIndex, realmGet$bridge, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.bridgeIndex, rowIndex, false);
                }
                Table.nativeSetLong(nativePtr, columnInfo.createdWithTrackerRevisionIndex, rowIndex, object.getCreatedWithTrackerRevision(), false);
            }
        }
    }

    @Override
    @SuppressWarnings("ArrayToString")
    public String toString() {
        // Checking validity first keeps the getters' validity checks from throwing on a deleted or
        // closed object.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // For localId 7 and eventId "e", the output begins SentMessageEntity =
        // proxy[{localId:7},{eventId:e}, and each later field follows in the same braces-and-comma
        // form.
        StringBuilder stringBuilder = new StringBuilder("SentMessageEntity = proxy[");
        stringBuilder.append("{localId:");
        stringBuilder.append(getLocalId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventId:");
        stringBuilder.append(getEventId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageEvent:");
        // The linked event is shown only as its type name or null, so printing never walks into
        // the linked object's fields.
        stringBuilder.append(getMessageEvent() != null ? "EventEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{startTime:");
        stringBuilder.append(getStartTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{serverEcho:");
        stringBuilder.append(getServerEcho());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{failed:");
        stringBuilder.append(getFailed());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{bridge:");
        stringBuilder.append(getBridge());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdWithTrackerRevision:");
        stringBuilder.append(getCreatedWithTrackerRevision());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public int hashCode() {
        // Combines the realm path, table name and object key, the same fields equals compares, so
        // any two objects equal under equals get the same hash even though version and frozen
        // state are not hashed.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR of its two halves; for key 5 the high half is 0,
        // so the term is 5.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing classes exactly means a plain SentMessageEntity never equals a proxy, even
        // with matching values.
        if (o == null || getClass() != o.getClass()) return false;

        SentMessageEntityRealmProxy aSentMessageEntity = (SentMessageEntityRealmProxy)o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aSentMessageEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Paths are compared null-safely; both realms must then agree on frozen state and on their
        // shared realm's version ID, so the same row seen at two versions is not equal.
        if (path == null ? otherPath != null : !path.equals(otherPath)) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aSentMessageEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;
        // Finally both must point into the same table and at the same object key.
        if (proxyState.getRow$realm().getObjectKey() != aSentMessageEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Built once when the class initialises and describes the table layout this model expects.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

    private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
        // Declares 8 persisted and 0 computed properties, matching the capacity given to the
        // column info.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SentMessageEntity", false, 8, 0);
        RealmFieldType fieldType = RealmFieldType.INTEGER;
        // The three flags after the type are primary key, indexed and required: localId is the
        // required primary key, eventId is required and indexed, and the remaining columns are
        // required and not indexed.
        builder.addPersistedProperty("", "localId", fieldType, true, false, true);
        fieldType = RealmFieldType.STRING;
        builder.addPersistedProperty("", "eventId", fieldType, false, true, true);
        // messageEvent is declared as an OBJECT link to the EventEntity table, which is why its
        // column is read with getLink and can be nullified.
        builder.addPersistedLinkProperty("", "messageEvent", RealmFieldType.OBJECT, "EventEntity");
        fieldType = RealmFieldType.INTEGER;
        builder.addPersistedProperty("", "startTime", fieldType, false, false, true);
        fieldType = RealmFieldType.BOOLEAN;
        builder.addPersistedProperty("", "serverEcho", fieldType, false, false, true);
        fieldType = RealmFieldType.BOOLEAN;
        builder.addPersistedProperty("", "failed", fieldType, false, false, true);
        fieldType = RealmFieldType.STRING;
        builder.addPersistedProperty("", "bridge", fieldType, false, false, true);
        fieldType = RealmFieldType.INTEGER;
        builder.addPersistedProperty("", "createdWithTrackerRevision", fieldType, false, false, true);
        return builder.build();
    }
}
