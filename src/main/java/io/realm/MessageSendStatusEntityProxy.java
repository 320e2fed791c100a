/*
 * Backs a record of nine values with one row of a Realm database: a success flag, a network text,
 * retry and certainty flags, error, message and reason texts, a server timestamp and an event id.
 * Every getter and setter reads or writes a column of that row instead of a Java field. A static
 * block declares the expected columns, and MessageSendStatusEntityColumnInfo maps each one to its
 * column key in the open schema. newProxyInstance fills a thread-local context and then constructs
 * the proxy, and realm$injectObjectContext moves the realm, row and column keys from that context
 * into proxyState and columnInfo, which every accessor shares. The static helpers move values
 * between plain instances and rows, either writing embedded rows directly under a parent or going
 * through an OsObjectBuilder.
 */
package io.realm;

import org.gallarel.android.sdk.internal.database.model.MessageSendStatusEntity;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Overrides every accessor of the plain entity, so code typed against MessageSendStatusEntity
 * reads and writes the database whenever it holds one of these proxies.
 */
public final class MessageSendStatusEntityProxy extends MessageSendStatusEntity
    implements RealmObjectProxy {

    /**
     * Schema the stored table is expected to match, built once when the class loads.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    /**
     * Column keys for this table; realm$injectObjectContext sets it and every accessor reads it,
     * so any field access before injection fails with a NullPointerException.
     */
    public MessageSendStatusEntityColumnInfo columnInfo;
    /**
     * Holds the realm, row, default-value flag and excluded fields for this object; it stays null
     * until realm$injectObjectContext runs, and that null check also stops the injection from
     * running twice.
     */
    public ProxyState<MessageSendStatusEntity> proxyState;

    static {
        // The count 9 must match the nine addPersistedProperty calls below; adding or removing a
        // property means changing both.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "MessageSendStatusEntity", true, 9, 0);
        RealmFieldType booleanType = RealmFieldType.BOOLEAN;
        // The last argument is true only for success and network: success is a primitive boolean
        // and setNetwork rejects null, so these two columns are declared required while the other
        // seven allow null.
        builder.addPersistedProperty("", "success", booleanType, false, false, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.addPersistedProperty("", "network", stringType, false, false, true);
        builder.addPersistedProperty("", "canRetry", booleanType, false, false, false);
        builder.addPersistedProperty("", "error", stringType, false, false, false);
        builder.addPersistedProperty("", "message", stringType, false, false, false);
        builder.addPersistedProperty("", "reason", stringType, false, false, false);
        builder.addPersistedProperty("", "isCertain", booleanType, false, false, false);
        // originServerTs is the only INTEGER column; its accessors use getLong and setLong and map
        // Java null to a null column.
        builder.addPersistedProperty("", "originServerTs", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "eventId", stringType, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Each index field holds the column key that addColumnDetails looked up by name, not a
     * position; the copy methods keep these keys in step whenever the column info is duplicated.
     */
    public static final class MessageSendStatusEntityColumnInfo extends ColumnInfo {
        public long successIndex;
        public long networkIndex;
        public long canRetryIndex;
        public long errorIndex;
        public long messageIndex;
        public long reasonIndex;
        public long isCertainIndex;
        public long originServerTsIndex;
        public long eventIdIndex;

        public MessageSendStatusEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // 9 is the number of columns registered below, one for each index field.
            super(9);
            // Looks up the table's schema by name; every name passed to addColumnDetails must
            // match one declared in the static block.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("MessageSendStatusEntity");
            this.successIndex = addColumnDetails("success", "success", objectSchemaInfo);
            this.networkIndex = addColumnDetails("network", "network", objectSchemaInfo);
            this.canRetryIndex = addColumnDetails("canRetry", "canRetry", objectSchemaInfo);
            this.errorIndex = addColumnDetails("error", "error", objectSchemaInfo);
            this.messageIndex = addColumnDetails("message", "message", objectSchemaInfo);
            this.reasonIndex = addColumnDetails("reason", "reason", objectSchemaInfo);
            this.isCertainIndex = addColumnDetails("isCertain", "isCertain", objectSchemaInfo);
            this.originServerTsIndex = addColumnDetails("originServerTs", "originServerTs", objectSchemaInfo);
            this.eventIdIndex = addColumnDetails("eventId", "eventId", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean); super copies the shared details and copy(src, this) brings over
         * the nine keys this subclass adds.
         */
        MessageSendStatusEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a duplicate that holds the same nine keys, with the mutability given by the
            // flag.
            return new MessageSendStatusEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            // Both arguments must be MessageSendStatusEntityColumnInfo, or these casts throw
            // ClassCastException; any new index field has to be copied here too, or duplicates
            // will hold 0 for it.
            final MessageSendStatusEntityColumnInfo src = (MessageSendStatusEntityColumnInfo) rawSrc;
            final MessageSendStatusEntityColumnInfo dst = (MessageSendStatusEntityColumnInfo) rawDst;
            dst.successIndex = src.successIndex;
            dst.networkIndex = src.networkIndex;
            dst.canRetryIndex = src.canRetryIndex;
            dst.errorIndex = src.errorIndex;
            dst.messageIndex = src.messageIndex;
            dst.reasonIndex = src.reasonIndex;
            dst.isCertainIndex = src.isCertainIndex;
            dst.originServerTsIndex = src.originServerTsIndex;
            dst.eventIdIndex = src.eventIdIndex;
        }
    }

    /**
     * The body relies on proxyState already being non-null when it runs; in this class only
     * realm$injectObjectContext assigns it, from the context that newProxyInstance sets. Once
     * construction is marked finished, setters stop taking their under-construction branch.
     */
    public MessageSendStatusEntityProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    @SuppressWarnings("cast")
    public final void realm$injectObjectContext() {
        // Returning early keeps a second call from replacing the state of an object that is
        // already bound to a row.
        if (this.proxyState != null) {
            return;
        }
        // Reads the per-thread context, so this must run between objectContext.set and
        // objectContext.clear in newProxyInstance.
        final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
        this.columnInfo = (MessageSendStatusEntityColumnInfo) context.getColumnInfo();
        // A fresh ProxyState for each object; the next lines bind it to the context's realm and
        // row, and every accessor below works on that one row.
        this.proxyState = new ProxyState<MessageSendStatusEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public final boolean isSuccess() {
        // Validates the realm before touching the row, as every getter does and as the
        // non-construction branch of every setter does.
        proxyState.getRealm$realm().checkIfValid();
        return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.successIndex);
    }

    @Override
    public final void setSuccess(boolean value) {
        // During construction a setter writes only when default values are accepted, and then it
        // goes through the table by object key. After construction it validates the realm and
        // writes through the row directly.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.successIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.successIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final java.lang.String getNetwork() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.networkIndex);
    }

    @Override
    public final void setNetwork(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // network is the only string column that rejects null: both branches throw
            // IllegalArgumentException instead of clearing the column. In the construction branch
            // the throw comes after the default-value check, so an ignored default never throws.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'network' to null.");
            }
            row.getTable().setString(columnInfo.networkIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'network' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.networkIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final java.lang.Boolean getCanRetry() {
        proxyState.getRealm$realm().checkIfValid();
        // The null check must come first because getBoolean returns a primitive, so a null column
        // is reported as null rather than as false; isCertain and originServerTs follow the same
        // pattern.
        if (proxyState.getRow$realm().isNull(columnInfo.canRetryIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.canRetryIndex);
    }

    @Override
    public final void setCanRetry(java.lang.Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // A null Boolean clears the column instead of being unboxed, which would throw a
                // NullPointerException.
                row.getTable().setNull(columnInfo.canRetryIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.canRetryIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.canRetryIndex);
                return;
            }
            proxyState.getRow$realm().setBoolean(columnInfo.canRetryIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final java.lang.String getError() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.errorIndex);
    }

    @Override
    public final void setError(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Unlike setNetwork, a null here clears the column; setMessage, setReason and
            // setEventId behave the same way.
            if (value == null) {
                row.getTable().setNull(columnInfo.errorIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.errorIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.errorIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.errorIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final java.lang.String getMessage() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.messageIndex);
    }

    @Override
    public final void setMessage(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.messageIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.messageIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.messageIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.messageIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final java.lang.String getReason() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.reasonIndex);
    }

    @Override
    public final void setReason(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.reasonIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.reasonIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.reasonIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.reasonIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final java.lang.Boolean getIsCertain() {
        proxyState.getRealm$realm().checkIfValid();
        // Nullable like canRetry, so a null column comes back as null rather than false.
        if (proxyState.getRow$realm().isNull(columnInfo.isCertainIndex)) {
            return null;
        }
        return (java.lang.Boolean) proxyState.getRow$realm().getBoolean(columnInfo.isCertainIndex);
    }

    @Override
    public final void setIsCertain(java.lang.Boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.isCertainIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(columnInfo.isCertainIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.isCertainIndex);
                return;
            }
            proxyState.getRow$realm().setBoolean(columnInfo.isCertainIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final java.lang.Long getOriginServerTs() {
        proxyState.getRealm$realm().checkIfValid();
        // Checked before getLong, since the row would otherwise hand back a primitive long for a
        // null column.
        if (proxyState.getRow$realm().isNull(columnInfo.originServerTsIndex)) {
            return null;
        }
        return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.originServerTsIndex);
    }

    @Override
    public final void setOriginServerTs(java.lang.Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.originServerTsIndex, row.getObjectKey(), true);
                return;
            }
            // value is unboxed to long here; the null case has already returned above.
            row.getTable().setLong(columnInfo.originServerTsIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.originServerTsIndex);
                return;
            }
            proxyState.getRow$realm().setLong(columnInfo.originServerTsIndex, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public final java.lang.String getEventId() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventIdIndex);
    }

    @Override
    public final void setEventId(java.lang.String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.eventIdIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.eventIdIndex, row.getObjectKey(), value, true);
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                proxyState.getRow$realm().setNull(columnInfo.eventIdIndex);
                return;
            }
            proxyState.getRow$realm().setString(columnInfo.eventIdIndex, value);
        }
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        // Exposes the shared state, so that static helpers such as copyOrUpdate and insertOrUpdate
        // can see which realm and row back an object.
        return proxyState;
    }

    @Override
    public final boolean equals(Object o) {
        // Checks identity first, then null and exact class. Two proxies are equal only when they
        // share realm path, frozen state and version, and point at the same table and object key.
        if (this == o) return true;
        if (o == null) return false;
        //noinspection EqualsBetweenInconvertibleTypes
        if (this.getClass() != o.getClass()) return false;
        MessageSendStatusEntityProxy aMessageSendStatusEntity = (MessageSendStatusEntityProxy)o;

        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aMessageSendStatusEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe comparison: two null paths count as equal, but one null path against a
        // non-null one does not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // Two instances of the same row read at different realm versions compare unequal here,
        // even if their values match.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aMessageSendStatusEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared as longs, so equal objects must have the very same key.
        if (proxyState.getRow$realm().getObjectKey() != aMessageSendStatusEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines path, table name and object key, which is a subset of what equals compares, so
        // equal objects always hash alike; frozen state and version are left out, so snapshots of
        // one row share a hash.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Starts at 17 and multiplies by 31 before each addition; a null path or table name adds
        // 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XORing its halves: key 5 gives 5, and key 2^32 + 5
        // gives 1 ^ 5 = 4 once the high bits are cut off.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    public static MessageSendStatusEntityProxy newProxyInstance(BaseRealm realm, UncheckedRow row) {
        // The context must be set before the constructor runs, because injection reads it during
        // construction. It is cleared right after, so it is not left holding this realm and row.
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(MessageSendStatusEntity.class), false, Collections.emptyList());
        MessageSendStatusEntityProxy obj = new MessageSendStatusEntityProxy();
        objectContext.clear();
        return obj;
    }

    @Override
    public final String toString() {
        // A proxy that fails RealmObject.isValid prints as "Invalid object" and never reaches the
        // getters below.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // The output looks like MessageSendStatusEntity =
        // proxy[{success:true},{network:x},...,{eventId:null}], with the fields in schema order.
        StringBuilder stringBuilder = new StringBuilder("MessageSendStatusEntity = proxy[");
        stringBuilder.append("{");
        stringBuilder.append("success:");
        stringBuilder.append(isSuccess());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("network:");
        stringBuilder.append(getNetwork());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("canRetry:");
        // Nullable fields print the text null when empty; each of these getters is called twice,
        // so the row is read twice for a non-null value.
        stringBuilder.append(getCanRetry() != null ? getCanRetry() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("error:");
        stringBuilder.append(getError() != null ? getError() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("message:");
        stringBuilder.append(getMessage() != null ? getMessage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("reason:");
        stringBuilder.append(getReason() != null ? getReason() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("isCertain:");
        stringBuilder.append(getIsCertain() != null ? getIsCertain() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("originServerTs:");
        stringBuilder.append(getOriginServerTs() != null ? getOriginServerTs() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{");
        stringBuilder.append("eventId:");
        stringBuilder.append(getEventId() != null ? getEventId() : "null");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Writes a new embedded object under the given parent; null values are left unset.
    public static void insert(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, MessageSendStatusEntity object, HashMap cache) {
        // The native table pointer and column keys are looked up once per call and then used for
        // every write below.
        long tableNativePtr = realm.getTable(MessageSendStatusEntity.class).getNativePtr();
        MessageSendStatusEntityColumnInfo columnInfo = (MessageSendStatusEntityColumnInfo) realm.getSchema().getColumnInfo(MessageSendStatusEntity.class);
        // Creates the new row inside the parent object at parentObjectKey, under its column
        // parentColumnKey, and returns the new row's key.
        long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
        // Records the key written for this source object, so that callers walking an object graph
        // can find rows that are already written.
        cache.put(object, objKey);
        // success is primitive, so it is always written; every other column is written only after
        // a null check.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.successIndex, objKey, object.isSuccess(), false);
        String realmGet$network = object.getNetwork();
        if (realmGet$network != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.networkIndex, objKey, realmGet$network, false);
        }
        Boolean realmGet$canRetry = object.getCanRetry();
        if (realmGet$canRetry != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.canRetryIndex, objKey, realmGet$canRetry, false);
        }
        String realmGet$error = object.getError();
        if (realmGet$error != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.errorIndex, objKey, realmGet$error, false);
        }
        String realmGet$message = object.getMessage();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, objKey, realmGet$message, false);
        }
        String realmGet$reason = object.getReason();
        if (realmGet$reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reasonIndex, objKey, realmGet$reason, false);
        }
        Boolean realmGet$isCertain = object.getIsCertain();
        if (realmGet$isCertain != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCertainIndex, objKey, realmGet$isCertain, false);
        }
        // originServerTs is read as a Number and written with longValue, only once the null check
        // has passed.
        Number realmGet$originServerTs = object.getOriginServerTs();
        if (realmGet$originServerTs != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.originServerTsIndex, objKey, realmGet$originServerTs.longValue(), false);
        }
        String realmGet$eventId = object.getEventId();
        if (realmGet$eventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, objKey, realmGet$eventId, false);
        }
    }

    // Like insert, but skips objects already managed by this Realm and clears null values.
    public static void insertOrUpdate(Realm realm, Table parentObjectTable, long parentColumnKey, long parentObjectKey, MessageSendStatusEntity object, Map cache) {
        // A live proxy from a realm with the same path counts as already stored. Frozen proxies
        // and objects from other realms fall through and are written as a new embedded row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                return;
            }
        }
        long tableNativePtr = realm.getTable(MessageSendStatusEntity.class).getNativePtr();
        MessageSendStatusEntityColumnInfo columnInfo = (MessageSendStatusEntityColumnInfo) realm.getSchema().getColumnInfo(MessageSendStatusEntity.class);
        long objKey = OsObject.createEmbeddedObject(parentObjectTable, parentObjectKey, parentColumnKey);
        cache.put(object, objKey);
        // Unlike insert, every column is written, and a null value is stored as an explicit null
        // instead of leaving the column untouched.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.successIndex, objKey, object.isSuccess(), false);
        String realmGet$network = object.getNetwork();
        if (realmGet$network != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.networkIndex, objKey, realmGet$network, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.networkIndex, objKey, false);
        }
        Boolean realmGet$canRetry = object.getCanRetry();
        if (realmGet$canRetry != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.canRetryIndex, objKey, realmGet$canRetry, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.canRetryIndex, objKey, false);
        }
        String realmGet$error = object.getError();
        if (realmGet$error != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.errorIndex, objKey, realmGet$error, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.errorIndex, objKey, false);
        }
        String realmGet$message = object.getMessage();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, objKey, realmGet$message, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageIndex, objKey, false);
        }
        String realmGet$reason = object.getReason();
        if (realmGet$reason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reasonIndex, objKey, realmGet$reason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reasonIndex, objKey, false);
        }
        Boolean realmGet$isCertain = object.getIsCertain();
        if (realmGet$isCertain != null) {
            Table.nativeSetBoolean(tableNativePtr, columnInfo.isCertainIndex, objKey, realmGet$isCertain, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.isCertainIndex, objKey, false);
        }
        Number realmGet$originServerTs = object.getOriginServerTs();
        if (realmGet$originServerTs != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.originServerTsIndex, objKey, realmGet$originServerTs.longValue(), false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.originServerTsIndex, objKey, false);
        }
        String realmGet$eventId = object.getEventId();
        if (realmGet$eventId != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, objKey, realmGet$eventId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.eventIdIndex, objKey, false);
        }
    }

    /**
     * Returns the object itself when it already lives in this realm, and otherwise a new proxy
     * over a freshly created row; cache maps each source object to its copy, so each source is
     * copied only once.
     */
    public static MessageSendStatusEntity copyOrUpdate(Realm realm, MessageSendStatusEntityColumnInfo columnInfo, MessageSendStatusEntity object, HashMap cache, Set imports) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                final BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Objects bound to a realm on another thread are refused rather than copied.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same path mean the object is already managed here, so no copy is
                // made; frozen objects skip this whole block and are copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        // A source seen earlier with this cache returns the proxy made then, so copying one
        // unmanaged object twice with the same cache yields one row.
        RealmObjectProxy realmModel = (RealmObjectProxy) cache.get(object);
        if (realmModel != null) {
            return (MessageSendStatusEntity) realmModel;
        }

        MessageSendStatusEntity realmObject = null;
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            realmObject = (MessageSendStatusEntity) cachedRealmObject;
        } else {
            Table table = realm.getTable(MessageSendStatusEntity.class);
            // imports carries the flags for the write; every column, nulls included, is handed to
            // the builder before the row is created in one step.
            OsObjectBuilder builder = new OsObjectBuilder(table, imports);
            builder.addBoolean(columnInfo.successIndex, object.isSuccess());
            builder.addString(columnInfo.networkIndex, object.getNetwork());
            builder.addBoolean(columnInfo.canRetryIndex, object.getCanRetry());
            builder.addString(columnInfo.errorIndex, object.getError());
            builder.addString(columnInfo.messageIndex, object.getMessage());
            builder.addString(columnInfo.reasonIndex, object.getReason());
            builder.addBoolean(columnInfo.isCertainIndex, object.getIsCertain());
            builder.addInteger(columnInfo.originServerTsIndex, object.getOriginServerTs());
            builder.addString(columnInfo.eventIdIndex, object.getEventId());
            // createNewObject builds the row and newProxyInstance binds a proxy to it; the cache
            // entry is added only once that succeeds.
            realmObject = newProxyInstance(realm, builder.createNewObject());
            cache.put(object, realmObject);
        }
        return realmObject;
    }

    /**
     * Copies a managed object into a new plain instance. cache maps each source to a CacheData
     * that holds the copy and the smallest depth at which the source was reached.
     */
    public static MessageSendStatusEntity createDetachedCopy(MessageSendStatusEntity realmObject, int currentDepth, HashMap cache) {
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        MessageSendStatusEntity unmanagedObject;
        // On the first visit the copy is made and the depth it was reached at is remembered.
        if (cachedObject == null) {
            unmanagedObject = new MessageSendStatusEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedObject));
        } else {
            // A revisit at the same or a deeper level reuses the copy as it is, while a shallower
            // visit refills it and lowers minDepth. For example, a first visit at depth 3 creates
            // the copy, a visit at depth 1 refills it and sets 1, and a visit at depth 2 returns
            // the cached copy because 2 >= 1.
            if (currentDepth >= cachedObject.minDepth) {
                return (MessageSendStatusEntity) cachedObject.object;
            }
            unmanagedObject = (MessageSendStatusEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        // The cast requires realmObject to be a managed proxy; passing a plain instance throws
        // ClassCastException here.
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        // Each value is read through the proxy's getters, so the realm is validated on every read
        // before the value is set on the plain copy.
        unmanagedObject.setSuccess(realmObject.isSuccess());
        unmanagedObject.setNetwork(realmObject.getNetwork());
        unmanagedObject.setCanRetry(realmObject.getCanRetry());
        unmanagedObject.setError(realmObject.getError());
        unmanagedObject.setMessage(realmObject.getMessage());
        unmanagedObject.setReason(realmObject.getReason());
        unmanagedObject.setIsCertain(realmObject.getIsCertain());
        unmanagedObject.setOriginServerTs(realmObject.getOriginServerTs());
        unmanagedObject.setEventId(realmObject.getEventId());
        return unmanagedObject;
    }

    // Copies the values of an unmanaged object onto an existing managed embedded object.
    public static void updateEmbeddedObject(Realm realm, MessageSendStatusEntity unmanagedObject, MessageSendStatusEntity managedObject, Set flags) {
        // Column keys come from the realm's current schema, as in insert, rather than from a
        // proxy's cached columnInfo.
        MessageSendStatusEntityColumnInfo columnInfo = (MessageSendStatusEntityColumnInfo) realm.getSchema().getColumnInfo(MessageSendStatusEntity.class);
        Table table = realm.getTable(MessageSendStatusEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        // All nine values are passed to the builder, nulls included, so no column is left out of
        // the update.
        builder.addBoolean(columnInfo.successIndex, unmanagedObject.isSuccess());
        builder.addString(columnInfo.networkIndex, unmanagedObject.getNetwork());
        builder.addBoolean(columnInfo.canRetryIndex, unmanagedObject.getCanRetry());
        builder.addString(columnInfo.errorIndex, unmanagedObject.getError());
        builder.addString(columnInfo.messageIndex, unmanagedObject.getMessage());
        builder.addString(columnInfo.reasonIndex, unmanagedObject.getReason());
        builder.addBoolean(columnInfo.isCertainIndex, unmanagedObject.getIsCertain());
        builder.addInteger(columnInfo.originServerTsIndex, unmanagedObject.getOriginServerTs());
        builder.addString(columnInfo.eventIdIndex, unmanagedObject.getEventId());
        // Writes the collected values onto the existing row behind managedObject, which must be a
        // RealmObjectProxy or the cast throws ClassCastException; no new row is created.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) managedObject);
    }
}
