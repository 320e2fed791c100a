/*
 * Maps the EditionOfEvent model onto a Realm table row. Every getter and setter goes through
 * proxyState's row, using column keys held in EditionOfEventColumnInfo, and first checks that the
 * Realm can still be used. Static helpers move data the other way: copyOrUpdate and insert write
 * an unmanaged object's fields into the table, update rewrites an existing embedded object, and
 * createDetachedCopy builds an unmanaged copy from a managed one. Each helper threads a cache
 * through linked objects so that a shared event is reused, while a messageSendStatus already in
 * the cache is rejected. createNewObject fills the thread's object context before constructing a
 * proxy, because realm$injectObjectContext reads the realm, row and column info from that context.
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
import org.gallarel.android.sdk.internal.database.model.EditionOfEvent;
import org.gallarel.android.sdk.internal.database.model.EventEntity;
import org.gallarel.android.sdk.internal.database.model.MessageSendStatusEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Realm proxy for {@link EditionOfEvent}.
 */
@SuppressWarnings("all")
public final class EditionOfEventRealmProxy extends EditionOfEvent
    implements RealmObjectProxy {

    /**
     * Holds one column key for each of the seven persisted properties, looked up by name in the
     * "EditionOfEvent" object schema. The count passed to super matches the seven addColumnDetails
     * calls. Adding a property means adding a field, a call in the constructor and a line in
     * copy(ColumnInfo, ColumnInfo).
     */
    public static final class EditionOfEventColumnInfo extends ColumnInfo {
        public long senderIdColumnIndex;
        public long eventIdColumnIndex;
        public long contentColumnIndex;
        public long timestampColumnIndex;
        public long isLocalEchoColumnIndex;
        public long messageSendStatusColumnIndex;
        public long eventColumnIndex;

        /**
         * Each addColumnDetails call pairs a Java field name with its internal column name, which
         * is identical here, and its returned key is kept in the matching field for the accessors
         * to use.
         */
        public EditionOfEventColumnInfo(OsSchemaInfo schemaInfo) {
            super(7);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("EditionOfEvent");
            this.senderIdColumnIndex = addColumnDetails("senderId", "senderId", objectSchemaInfo);
            this.eventIdColumnIndex = addColumnDetails("eventId", "eventId", objectSchemaInfo);
            this.contentColumnIndex = addColumnDetails("content", "content", objectSchemaInfo);
            this.timestampColumnIndex = addColumnDetails("timestamp", "timestamp", objectSchemaInfo);
            this.isLocalEchoColumnIndex = addColumnDetails("isLocalEcho", "isLocalEcho", objectSchemaInfo);
            this.messageSendStatusColumnIndex = addColumnDetails("messageSendStatus", "messageSendStatus", objectSchemaInfo);
            this.eventColumnIndex = addColumnDetails("event", "event", objectSchemaInfo);
        }

        /**
         * super(src, mutable) handles the base-class state. copy(src, this) then copies the seven
         * keys, so the new instance addresses the same columns as src.
         */
        EditionOfEventColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a copy of this same subclass, so callers that cast the result to
            // EditionOfEventColumnInfo keep working.
            return new EditionOfEventColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final EditionOfEventColumnInfo src = (EditionOfEventColumnInfo) rawSrc;
            final EditionOfEventColumnInfo dst = (EditionOfEventColumnInfo) rawDst;
            dst.senderIdColumnIndex = src.senderIdColumnIndex;
            dst.eventIdColumnIndex = src.eventIdColumnIndex;
            dst.contentColumnIndex = src.contentColumnIndex;
            dst.timestampColumnIndex = src.timestampColumnIndex;
            dst.isLocalEchoColumnIndex = src.isLocalEchoColumnIndex;
            dst.messageSendStatusColumnIndex = src.messageSendStatusColumnIndex;
            dst.eventColumnIndex = src.eventColumnIndex;
        }
    }

    /**
     * Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
     * them without a check.
     */
    public EditionOfEventColumnInfo columnInfo;
    public ProxyState<EditionOfEvent> proxyState;

    public EditionOfEventRealmProxy() {
        // proxyState must already be set by realm$injectObjectContext when this runs. After this
        // line, isUnderConstruction() is false, so setters take their validated, direct-row
        // branch.
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Returning early keeps a second call from replacing the column info or the proxy state
        // that is already bound.
        if (proxyState != null) { return; }
        // The context is the object that createNewObject fills with threadContext.set just before
        // constructing the proxy. Its column info must belong to EditionOfEvent, or the cast on
        // the next line fails.
        final BaseRealm.RealmObjectContext realmThreadContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (EditionOfEventColumnInfo) realmThreadContext.getColumnInfo();

        // The new ProxyState takes the realm, row, default-value flag and excluded field names
        // from the context. The setters later consult the flag and the excluded names while the
        // object is under construction.
        final ProxyState proxyState = new ProxyState(this);
        this.proxyState = proxyState;
        proxyState.setRealm$realm(realmThreadContext.getRealm());
        proxyState.setRow$realm(realmThreadContext.getRow());
        proxyState.setAcceptDefaultValue$realm(realmThreadContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(realmThreadContext.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() { return this.proxyState; }


    @Override
    public String getSenderId() {
        // checkIfValid runs before the row is read, so a Realm that can no longer be used throws
        // here instead of the read returning stale data.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.senderIdColumnIndex);
    }

    @Override
    public void setSenderId(String value) {
        // When proxyState.isUnderConstruction() is set and proxyState.getAcceptDefaultValue$realm() is not, every setter returns silently, so the
        // write is dropped.
        if (proxyState.isUnderConstruction()) {
            // Unlike the normal branch, this path writes through the row's table and object key,
            // and it skips checkIfValid.
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }

            final Row row = proxyState.getRow$realm();

            // senderId is registered as required in the schema block, so null is rejected with
            // IllegalArgumentException in both branches and nothing is written.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'senderId' to null.");
            }
            row.getTable().setString(columnInfo.senderIdColumnIndex,
                row.getObjectKey(), value, true);

        } else {
            // The validity check comes before the null check, so an unusable Realm throws first,
            // even when value is null.
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'senderId' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.senderIdColumnIndex, value);
        }
    }

    @Override
    public String getEventId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.eventIdColumnIndex);
    }

    @Override
    public void setEventId(String value) {
        // Same pattern as setSenderId: eventId is a required string, so null throws in either
        // branch and construction-time writes go through the table.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
            }
            row.getTable().setString(columnInfo.eventIdColumnIndex,
                row.getObjectKey(), value, true);

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.eventIdColumnIndex, value);
        }
    }

    @Override
    public String getContent() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.contentColumnIndex);
    }

    @Override
    public void setContent(String value) {
        // content is the only string registered with required set to false. For that reason null
        // here clears the column with setNull instead of throwing, in both branches.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }

            final Row row = proxyState.getRow$realm();

            if (value == null) {
                row.getTable().setNull(columnInfo.contentColumnIndex,
                    row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.contentColumnIndex,
                    row.getObjectKey(), value, true);
            }

        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.contentColumnIndex);
            } else {
                proxyState.getRow$realm().setString(columnInfo.contentColumnIndex, value);
            }
        }
    }

    @Override
    public long getTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.timestampColumnIndex);
    }

    @Override
    public void setTimestamp(long value) {
        // A primitive long needs no null check. The two branches differ only in the validity check
        // and in writing through the table or the row.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }

            final Row row = proxyState.getRow$realm();

            row.getTable().setLong(columnInfo.timestampColumnIndex,
                row.getObjectKey(), value, true);

        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.timestampColumnIndex, value);
        }
    }

    @Override
    public boolean isLocalEcho() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isLocalEchoColumnIndex);
    }

    @Override
    public void setIsLocalEcho(boolean value) {
        // Same shape as setTimestamp: no null case, and a construction-time write without the
        // default-value flag is dropped.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }

            final Row row = proxyState.getRow$realm();

            row.getTable().setBoolean(columnInfo.isLocalEchoColumnIndex,
                row.getObjectKey(), value, true);

        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.isLocalEchoColumnIndex, value);
        }
    }

    @SuppressWarnings("cast")
    @Override
    public MessageSendStatusEntity getMessageSendStatus() {
        proxyState.getRealm$realm().checkIfValid();
        // An empty link returns null without touching the linked table. Otherwise the realm builds
        // a MessageSendStatusEntity proxy over the linked object key, with no excluded fields.
        if (proxyState.getRow$realm().isNullLink(columnInfo.messageSendStatusColumnIndex)) {
            return null;
        }
        return (MessageSendStatusEntity) proxyState.getRealm$realm()
            .get(MessageSendStatusEntity.class,
                proxyState.getRow$realm().getLink(columnInfo.messageSendStatusColumnIndex), false,
                Collections.<String>emptyList());
    }

    @Override
    public void setMessageSendStatus(MessageSendStatusEntity value) {
        final ProxyState<EditionOfEvent> proxyState = this.proxyState;
        final BaseRealm realm = (BaseRealm) proxyState.getRealm$realm();
        final Realm objectRealm = (Realm) realm;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }
            // When the field name is listed in proxyState.getExcludeFields$realm(), the setter returns without writing
            // anything.
            if (proxyState.getExcludeFields$realm().contains("messageSendStatus")) {
                return;
            }
            // A value that is already a managed proxy skips the copy and is linked by its own
            // object key below.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                // An unmanaged value is copied into an embedded object owned by this object
                final MessageSendStatusEntity _value = (MessageSendStatusEntity) objectRealm.createEmbeddedObject(MessageSendStatusEntity.class, this, "messageSendStatus");
                new HashMap<>();
                MessageSendStatusEntityProxy.updateEmbeddedObject(objectRealm, value, _value, Collections.<ImportFlag>emptySet());

                value = _value;
            }

            final Row row = this.proxyState.getRow$realm();
            // Null clears the link and returns before checkValidObject, which is never given a
            // null value.
            if (value == null) {
                row.nullifyLink(columnInfo.messageSendStatusColumnIndex);
                return;
            }

            // checkValidObject runs before the value's proxy state and object key are read for
            // linking.
            this.proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.messageSendStatusColumnIndex,
                row.getObjectKey(),
                ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);

            return;
        }

        // From here the object is fully constructed, so the Realm is checked first, then null
        // clears the link.
        realm.checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.messageSendStatusColumnIndex);
            return;
        }
        // Only managed values can be checked. An unmanaged value goes straight to the copy into a
        // new embedded child.
        if (value instanceof RealmObjectProxy) {
            proxyState.checkValidObject(value);
        }
        // A new embedded child is created even when a managed value was passed, and
        // updateEmbeddedObject copies the value's fields into it, with no import flags.
        final MessageSendStatusEntity _value = (MessageSendStatusEntity) objectRealm.createEmbeddedObject(MessageSendStatusEntity.class, this, "messageSendStatus");
        new HashMap<>();
        MessageSendStatusEntityProxy.updateEmbeddedObject(objectRealm, value, _value, Collections.<ImportFlag>emptySet());
    }

    @SuppressWarnings("cast")
    @Override
    public EventEntity getEvent() {
        proxyState.getRealm$realm().checkIfValid();
        // Same lookup as getMessageSendStatus, but against the EventEntity table, which is linked
        // normally.
        if (proxyState.getRow$realm().isNullLink(columnInfo.eventColumnIndex)) {
            return null;
        }
        return (EventEntity) proxyState.getRealm$realm()
            .get(EventEntity.class,
                proxyState.getRow$realm().getLink(columnInfo.eventColumnIndex), false,
                Collections.<String>emptyList());
    }

    @Override
    public void setEvent(EventEntity value) {
        final ProxyState<EditionOfEvent> proxyState = this.proxyState;
        final BaseRealm realm = (BaseRealm) proxyState.getRealm$realm();
        final Realm objectRealm = (Realm) realm;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) { return; }
            // When "event" is listed in proxyState.getExcludeFields$realm(), the link is left as it is.
            if (proxyState.getExcludeFields$realm().contains("event")) {
                return;
            }

            // During construction, an unmanaged event is first copied into the realm with
            // copyToRealm, and the returned managed object is what gets linked.
            if (value != null && !(value instanceof RealmObjectProxy)) {
                value = objectRealm.copyToRealm(value);
            }

            final Row row = this.proxyState.getRow$realm();
            if (value == null) {
                row.nullifyLink(columnInfo.eventColumnIndex);
                return;
            }

            this.proxyState.checkValidObject(value);
            row.getTable().setLink(columnInfo.eventColumnIndex,
                row.getObjectKey(),
                ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);

            return;
        }

        // Outside construction, a non-null value must already be a managed object.
        // checkValidObject runs before it is cast to RealmObjectProxy to read its row key.
        realm.checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().nullifyLink(columnInfo.eventColumnIndex);
            return;
        }
        proxyState.checkValidObject(value);
        proxyState.getRow$realm().setLink(columnInfo.eventColumnIndex, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
    }

    @Override
    public String toString() {
        // Any object for which RealmObject.isValid returns false prints as "Invalid object"
        // instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Scalars print their values. The two links print only their type name or "null", so
        // printing never recurses into linked objects.
        StringBuilder stringBuilder = new StringBuilder("EditionOfEvent = proxy[");
        stringBuilder.append("{senderId:");
        stringBuilder.append(getSenderId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{eventId:");
        stringBuilder.append(getEventId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{content:");
        stringBuilder.append(getContent() != null ? getContent() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timestamp:");
        stringBuilder.append(getTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLocalEcho:");
        stringBuilder.append(isLocalEcho());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{messageSendStatus:");
        stringBuilder.append(getMessageSendStatus() != null ? "MessageSendStatusEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{event:");
        stringBuilder.append(getEvent() != null ? "EventEntity" : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }


    @Override
    public int hashCode() {
        // Combines the Realm path, table name and object key with the 17/31 scheme. The key's two
        // 32-bit halves are XORed; for example, key 0x100000002 contributes 1 ^ 2 = 3. Objects
        // that equals treats as equal share all three inputs, so they get the same hash.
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
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        // The exact class comparison means an unmanaged EditionOfEvent never equals a proxy, even
        // with identical field values.
        if (EditionOfEventRealmProxy.class != o.getClass()) {
            return false;
        }

        EditionOfEventRealmProxy other = (EditionOfEventRealmProxy)o;
        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;
        if (proxyState.getRow$realm().getObjectKey() != other.proxyState.getRow$realm().getObjectKey()) {
            return false;
        }

        return true;
    }

    /**
     * Builds an unmanaged EditionOfEvent from a managed one. realmObject maps each source to
     * CacheData holding the depth it was first copied at and the copy itself. If the source is met
     * again at the same or a greater depth, the existing copy is returned. If it is met at a
     * shallower depth, the same copy is refilled and minDepth lowered: first met at depth 3, then
     * at depth 1, gives 1 < 3, so its fields are copied again and minDepth becomes 1. A null
     * source returns null.
     */
    public static EditionOfEvent createDetachedCopy(EditionOfEvent realmSource, int currentDepth, HashMap realmObject) {
        if (currentDepth > Integer.MAX_VALUE || realmSource == null) {
            return null;
        }
        RealmObjectProxy.CacheData cache = (RealmObjectProxy.CacheData) realmObject.get(realmSource);
        final EditionOfEvent _source;
        if (cache == null) {
            // The copy is put into the map before its links are followed, so a cycle that leads
            // back to realmSource returns this same instance.
            _source = (EditionOfEvent) new EditionOfEvent();
            realmObject.put(realmSource, new RealmObjectProxy.CacheData<>(currentDepth, _source));
        } else {
            if (currentDepth >= cache.minDepth) {
                return (EditionOfEvent) cache.object;
            }
            _source = (EditionOfEvent) cache.object;
            cache.minDepth = currentDepth;
        }
        final Realm objectRealm = (Realm) ((RealmObjectProxy) realmSource).realmGet$proxyState().getRealm$realm();

        _source.setSenderId(realmSource.getSenderId());


        _source.setEventId(realmSource.getEventId());


        _source.setContent(realmSource.getContent());


        _source.setTimestamp(realmSource.getTimestamp());


        _source.setIsLocalEcho(realmSource.isLocalEcho());


        // Linked objects are copied one level deeper, sharing the same map. For event,
        // Integer.MAX_VALUE is passed as the depth limit.
        _source.setMessageSendStatus(MessageSendStatusEntityProxy.createDetachedCopy(realmSource.getMessageSendStatus(), currentDepth + 1, realmObject));


        _source.setEvent(EventEntityRealmProxy.createDetachedCopy(realmSource.getEvent(), currentDepth + 1, Integer.MAX_VALUE, realmObject));


        return  _source;
    }

    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // Registers the "EditionOfEvent" class for the schema. The count 7 matches the seven
        // addPersisted calls below.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "EditionOfEvent", true, 7, 0);

        final RealmFieldType fieldType_senderId = RealmFieldType.STRING;
        final boolean indexedValue_senderId = false;
        final boolean isPrimaryKeyValue_senderId = false;
        // senderId, eventId, timestamp and isLocalEcho are registered as required while content is
        // not. The setters' null handling follows these flags.
        final boolean required_senderId = true;
        builder.addPersistedProperty("", "senderId", fieldType_senderId, indexedValue_senderId, isPrimaryKeyValue_senderId, required_senderId);

        final RealmFieldType fieldType_eventId = RealmFieldType.STRING;
        final boolean indexedValue_eventId = false;
        final boolean isPrimaryKeyValue_eventId = false;
        final boolean required_eventId = true;
        builder.addPersistedProperty("", "eventId", fieldType_eventId, indexedValue_eventId, isPrimaryKeyValue_eventId, required_eventId);

        final RealmFieldType fieldType_content = RealmFieldType.STRING;
        final boolean indexedValue_content = false;
        final boolean isPrimaryKeyValue_content = false;
        final boolean required_content = false;
        builder.addPersistedProperty("", "content", fieldType_content, indexedValue_content, isPrimaryKeyValue_content, required_content);

        final RealmFieldType fieldType_timestamp = RealmFieldType.INTEGER;
        final boolean indexedValue_timestamp = false;
        final boolean isPrimaryKeyValue_timestamp = false;
        final boolean required_timestamp = true;
        builder.addPersistedProperty("", "timestamp", fieldType_timestamp, indexedValue_timestamp, isPrimaryKeyValue_timestamp, required_timestamp);

        final RealmFieldType fieldType_isLocalEcho = RealmFieldType.BOOLEAN;
        final boolean indexedValue_isLocalEcho = false;
        final boolean isPrimaryKeyValue_isLocalEcho = false;
        final boolean required_isLocalEcho = true;
        builder.addPersistedProperty("", "isLocalEcho", fieldType_isLocalEcho, indexedValue_isLocalEcho, isPrimaryKeyValue_isLocalEcho, required_isLocalEcho);

        // The two links name their target classes by their internal names; the accessors resolve
        // the linked rows from these columns.
        final RealmFieldType fieldType_messageSendStatus = RealmFieldType.OBJECT;
        final String linkTargetClass_messageSendStatus = "MessageSendStatusEntity";
        builder.addPersistedLinkProperty("", "messageSendStatus", fieldType_messageSendStatus, linkTargetClass_messageSendStatus);

        final RealmFieldType fieldType_event = RealmFieldType.OBJECT;
        final String linkTargetClass_event = "EventEntity";
        builder.addPersistedLinkProperty("", "event", fieldType_event, linkTargetClass_event);

        schemaInfo = builder.build();
    }

    /**
     * Copies an unmanaged, frozen or foreign-path object into realm as a new row. A live managed
     * object from the same Realm path is returned as it is. One from a Realm on another thread
     * throws IllegalArgumentException. cache maps each source object to its copy, so an object
     * reached twice in one pass becomes one row.
     */
    public static EditionOfEvent copyOrUpdate(Realm realm, EditionOfEventColumnInfo columnInfo,
                                              EditionOfEvent object, boolean update, HashMap cache, Set limits) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if ((proxy.realmGet$proxyState().getRealm$realm() != null)) {
                final BaseRealm realm$ = proxy.realmGet$proxyState().getRealm$realm();
                if (realm$.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (realm$.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext realmThreadContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        final RealmObjectProxy cached = (RealmObjectProxy) cache.get(object);
        if (cached != null) {
            return (EditionOfEvent) cached;
        }

        EditionOfEvent realmObject = null;
        final RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
        if (cachedProxy != null) {
            realmObject = (EditionOfEvent) cachedProxy;
        } else {
            // The scalar fields are collected in an OsObjectBuilder, and the row is created in a
            // single step by createNewObject before any link is set.
            final Table table = realm.getTable(EditionOfEvent.class);
            final OsObjectBuilder builder = new OsObjectBuilder(table, limits);

            builder.addString(columnInfo.senderIdColumnIndex, object.getSenderId() );

            builder.addString(columnInfo.eventIdColumnIndex, object.getEventId() );

            builder.addString(columnInfo.contentColumnIndex, object.getContent() );

            builder.addInteger(columnInfo.timestampColumnIndex, object.getTimestamp());

            builder.addBoolean(columnInfo.isLocalEchoColumnIndex, object.isLocalEcho());


            final UncheckedRow uncheckedRow = builder.createNewObject();

            final EditionOfEventRealmProxy _realm$ = createNewObject(realm, uncheckedRow);

            // The new proxy is cached before its links are followed, so a link that leads back to
            // object reuses this row instead of copying it again.
            cache.put(object, _realm$);

            final MessageSendStatusEntity msg_messageSendStatus = object.getMessageSendStatus();
            if (msg_messageSendStatus == null) {
                _realm$.setMessageSendStatus(null);
            } else {
                // An embedded child can have only one parent. If the same messageSendStatus
                // instance was already copied in this pass, copying stops with
                // IllegalArgumentException.
                final MessageSendStatusEntity msg_messageSendStatus_cached = (MessageSendStatusEntity) cache.get(msg_messageSendStatus);
                if (msg_messageSendStatus_cached != null) {
                    throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachemessageSendStatus.toString()");
                }
                // The child row is created directly under the new row's messageSendStatus column.
                // It is then wrapped in a proxy, cached, and filled from the source by
                // updateEmbeddedObject.
                long nativeObjectKey = _realm$.proxyState.getRow$realm().createEmbeddedObject(columnInfo.messageSendStatusColumnIndex, RealmFieldType.OBJECT);
                MessageSendStatusEntity nativeMessageSendStatus = MessageSendStatusEntityProxy.newProxyInstance(realm, realm.getTable(MessageSendStatusEntity.class).getUncheckedRow(nativeObjectKey));
                cache.put(msg_messageSendStatus, (RealmObjectProxy) nativeMessageSendStatus);
                MessageSendStatusEntityProxy.updateEmbeddedObject(realm, msg_messageSendStatus, nativeMessageSendStatus, limits);
            }


            final EventEntity msg_event = object.getEvent();
            if (msg_event == null) {
                _realm$.setEvent(null);
            } else {
                // Unlike the embedded link, an event that has already been copied is simply linked
                // again. Otherwise it is copied recursively with the same update flag, cache and
                // limits.
                final EventEntity msg_event_cached = (EventEntity) cache.get(msg_event);
                if (msg_event_cached != null) {
                    _realm$.setEvent(msg_event_cached);
                } else {
                    _realm$.setEvent(EventEntityRealmProxy.copyOrUpdate(realm, (EventEntityRealmProxy.EventEntityColumnInfo) realm.getSchema().getColumnInfo(EventEntity.class), msg_event, update, cache, limits));
                }
            }

            realmObject = _realm$;

        }
        return realmObject;
    }

    /**
     * Writes object as an embedded child of the row parentObjectKey, in column parentColumnKey,
     * using native table setters instead of proxies. cache maps each source object to its row key
     * as a Long. An object already managed in a Realm at the same path returns without writing.
     */
    public static void insert(Realm realm, Table table, long parentColumnKey, long parentObjectKey, EditionOfEvent object, Map cache) {
        if (object instanceof RealmObjectProxy
                && !RealmObject.isFrozen(object)){
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            if ((proxy.realmGet$proxyState().getRealm$realm() != null)
                    && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                return;
            }
        }
        final Table tableWithPk = realm.getTable(EditionOfEvent.class);
        final long tableNativePtr = tableWithPk.getNativePtr();
        final EditionOfEventColumnInfo columnInfo = (EditionOfEventColumnInfo) realm.getSchema().getColumnInfo(EditionOfEvent.class);
        long rowIndex;
        // The new row's key is cached right after creation, before its fields and links are
        // written, so later lookups in this pass find it.
        rowIndex = OsObject.createEmbeddedObject(table, parentObjectKey, parentColumnKey);
        cache.put(object, rowIndex);
        // Each string writes null when the getter returns null and the string otherwise. The
        // setters and schema differ only for content, which may be null.
        String senderIdTemp = object.getSenderId();
        if (senderIdTemp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.senderIdColumnIndex, rowIndex, senderIdTemp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.senderIdColumnIndex, rowIndex, false);
        }
        String eventIdTemp = object.getEventId();
        if (eventIdTemp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventIdColumnIndex, rowIndex, eventIdTemp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventIdColumnIndex, rowIndex, false);
        }
        String contentTemp = object.getContent();
        if (contentTemp != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentColumnIndex, rowIndex, contentTemp, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentColumnIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.timestampColumnIndex, rowIndex, object.getTimestamp(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLocalEchoColumnIndex, rowIndex, object.isLocalEcho(), false);

        final MessageSendStatusEntity messageSendStatusobj = object.getMessageSendStatus();
        if (messageSendStatusobj != null) {
            // A messageSendStatus already present in cache means it was written under another
            // parent, which throws with the cached key in the message. Otherwise it is inserted as
            // an embedded child of this row.
            final Long cachemessageSendStatus = (Long) cache.get(messageSendStatusobj);
            if (cachemessageSendStatus == null) {
                MessageSendStatusEntityProxy.insert(realm, tableWithPk, columnInfo.messageSendStatusColumnIndex, rowIndex, messageSendStatusobj, (HashMap) cache);
            } else {
                throw new IllegalArgumentException(new StringBuilder("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: "
                ).append(cachemessageSendStatus.toString()).toString());
            }
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.messageSendStatusColumnIndex, rowIndex);
        }


        final EventEntity eventobj = object.getEvent();
        Long cacheevent;
        if (eventobj != null) {
            // A cached event key is reused. Otherwise EventEntityRealmProxy.insert writes it and
            // returns its key, and that key is then linked.
            cacheevent = (Long) cache.get(eventobj);
            if (cacheevent == null) {
                cacheevent = EventEntityRealmProxy.insert(realm, eventobj, cache);
            }
            Table.nativeSetLink(tableNativePtr, columnInfo.eventColumnIndex, rowIndex, cacheevent, false);
        } else {
            Table.nativeNullifyLink(tableNativePtr, columnInfo.eventColumnIndex, rowIndex);
        }

    }

    public static EditionOfEventRealmProxy createNewObject(BaseRealm realm, UncheckedRow row) {
        // The context must be set before the constructor runs, because construction reads it
        // through realm$injectObjectContext. Clearing it afterward stops a later construction on
        // this thread from picking up this row. acceptDefaultValue is false, so any setter called
        // while the proxy is under construction returns without writing.
        final BaseRealm.RealmObjectContext threadContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        threadContext.set(realm, row, realm.getSchema().getColumnInfo(EditionOfEvent.class), false, Collections.<String>emptyList());
        final EditionOfEventRealmProxy obj = new EditionOfEventRealmProxy();
        threadContext.clear();
        return obj;
    }

    /**
     * Overwrites the existing embedded object realmObject with every field of newObject. Scalars,
     * null links and the event link are collected in the builder and written only when the builder
     * is applied at the end. A non-null messageSendStatus is written straight away as a new
     * embedded child of realmObject.
     */
    public static void update(Realm realm, EditionOfEvent newObject, EditionOfEvent realmObject, HashMap cache, Set limits) {
        final EditionOfEventColumnInfo columnInfo = (EditionOfEventColumnInfo) realm.getSchema().getColumnInfo(EditionOfEvent.class);
        final Table table = realm.getTable(EditionOfEvent.class);
        final OsObjectBuilder builder = new OsObjectBuilder(table, limits);


            builder.addString(columnInfo.senderIdColumnIndex, newObject.getSenderId());



            builder.addString(columnInfo.eventIdColumnIndex, newObject.getEventId());



            builder.addString(columnInfo.contentColumnIndex, newObject.getContent());



            builder.addInteger(columnInfo.timestampColumnIndex, newObject.getTimestamp());



            builder.addBoolean(columnInfo.isLocalEchoColumnIndex, newObject.isLocalEcho());



        final MessageSendStatusEntity msg_messageSendStatus = newObject.getMessageSendStatus();
        if (msg_messageSendStatus == null) {
            builder.addNull(columnInfo.messageSendStatusColumnIndex);
        } else {
            // As in copyOrUpdate, a messageSendStatus that was already copied in this pass is
            // rejected, because an embedded object cannot have two parents.
            final MessageSendStatusEntity msg_messageSendStatus_cached  = (MessageSendStatusEntity) cache.get(msg_messageSendStatus);
            if (msg_messageSendStatus_cached != null) {
                throw new IllegalArgumentException("Embedded objects can only have one parent pointing to them. This object was already copied, so another object is pointing to it: cachemessageSendStatus.toString()");
            }

            long nativeObjectKey = ((RealmObjectProxy) realmObject).realmGet$proxyState().getRow$realm().createEmbeddedObject(columnInfo.messageSendStatusColumnIndex, RealmFieldType.OBJECT);
            MessageSendStatusEntity nativemessageSendStatus = MessageSendStatusEntityProxy.newProxyInstance(realm, realm.getTable(MessageSendStatusEntity.class).getUncheckedRow(nativeObjectKey));
            cache.put(msg_messageSendStatus, (RealmObjectProxy) nativemessageSendStatus);
            MessageSendStatusEntityProxy.updateEmbeddedObject(realm, msg_messageSendStatus, nativemessageSendStatus, limits);
        }

        final EventEntity msg_event = newObject.getEvent();
        if (msg_event == null) {
            builder.addNull(columnInfo.eventColumnIndex);
        } else {
            // A cached event is reused. Otherwise it is copied or updated with update set to true,
            // and the result is added to the builder.
            final EventEntity msg_event_cached = (EventEntity) cache.get(msg_event);
            if (msg_event_cached != null) {
                builder.addObject(columnInfo.eventColumnIndex, msg_event_cached);
            } else {
                builder.addObject(columnInfo.eventColumnIndex, EventEntityRealmProxy.copyOrUpdate(realm, (EventEntityRealmProxy.EventEntityColumnInfo) realm.getSchema().getColumnInfo(EventEntity.class), msg_event, true, cache, limits));
            }
        }

        // Applies the values collected in the builder to realmObject's existing row.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) realmObject);
    }
}
