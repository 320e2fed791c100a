/*
 * Maps a six-column string entity onto rows of a Realm table. A static schema description declares
 * the columns. The nested a_2 looks up each column's key in the open realm's schema, and the
 * proxy's getters and setters read and write its bound row through those keys. A proxy gets its
 * realm, row and column info from realm$injectObjectContext, which must have set proxyState before
 * the constructor body runs, since that body dereferences it. insert copies any object not already
 * managed by the same realm into a fresh row without creating a proxy, and equals and hashCode
 * identify an object by realm path, table name and object key.
 */
package io.realm;

import org.gallarel.android.sdk.internal.crypto.store.db.model.WithHeldSessionEntity;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.HashMap;

public final class h4_2 extends WithHeldSessionEntity implements RealmObjectProxy {
    /**
     * Built once in the static initializer and never reassigned afterwards.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Holds the column keys that every getter and setter uses. It is assigned only in
     * realm$injectObjectContext and stays null until then.
     */
    public a_2 columnInfo;
    /**
     * Ties this proxy to its realm and row. It is null until realm$injectObjectContext runs, and
     * the constructor and every accessor dereference it.
     */
    public ProxyState<WithHeldSessionEntity> proxyState;

    static {
        // Sized for six persisted properties and no computed ones, matching the six
        // addPersistedProperty calls below.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "WithHeldSessionEntity", false, 6, 0);
        // All six columns share this STRING type.
        RealmFieldType realmFieldType = RealmFieldType.STRING;
        builder.addPersistedProperty("", "roomId", realmFieldType, false, false, false);
        builder.addPersistedProperty("", "algorithm", realmFieldType, false, false, false);
        // Only sessionId and senderKey pass true as isIndexed; the other four columns pass
        // false there.
        builder.addPersistedProperty("", "sessionId", realmFieldType, false, true, false);
        builder.addPersistedProperty("", "senderKey", realmFieldType, false, true, false);
        builder.addPersistedProperty("", "codeString", realmFieldType, false, false, false);
        builder.addPersistedProperty("", "reason", realmFieldType, false, false, false);
        // The builder is finished only after all six columns are added, so the schema describes
        // the complete table.
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Holds one key per column, resolved by property name so accessors need no name lookup per
     * call.
     */
    public static final class a_2 extends ColumnInfo {
        public long algorithmIndex;
        public long codeStringIndex;
        public long reasonIndex;
        public long roomIdIndex;
        public long senderKeyIndex;
        public long sessionIdIndex;

        public a_2(OsSchemaInfo osSchemaInfo) {
            // Six is the column count, matching the six addColumnDetails calls below.
            super(6);
            // The class name here must match the one given to the static builder, or the lookup
            // does not find this table.
            OsObjectSchemaInfo objectSchemaInfo = osSchemaInfo.getObjectSchemaInfo("WithHeldSessionEntity");
            // Each call returns the key of the named column, and the fields keep it for the
            // accessors.
            this.roomIdIndex = addColumnDetails("roomId", "roomId", objectSchemaInfo);
            this.algorithmIndex = addColumnDetails("algorithm", "algorithm", objectSchemaInfo);
            this.sessionIdIndex = addColumnDetails("sessionId", "sessionId", objectSchemaInfo);
            this.senderKeyIndex = addColumnDetails("senderKey", "senderKey", objectSchemaInfo);
            this.codeStringIndex = addColumnDetails("codeString", "codeString", objectSchemaInfo);
            this.reasonIndex = addColumnDetails("reason", "reason", objectSchemaInfo);
        }

        // Copies the column keys of source into target.
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            // Without this call the six key fields keep Java's default of 0, because super only
            // knows the base class's state.
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Copies through the two-argument constructor, so the new instance carries the same
            // six keys.
            return new a_2(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo source, ColumnInfo target) {
            // Both casts throw ClassCastException unless source and target are a_2 instances.
            a_2 sourceInfo = (a_2) source;
            a_2 targetInfo = (a_2) target;
            targetInfo.roomIdIndex = sourceInfo.roomIdIndex;
            targetInfo.algorithmIndex = sourceInfo.algorithmIndex;
            targetInfo.sessionIdIndex = sourceInfo.sessionIdIndex;
            targetInfo.senderKeyIndex = sourceInfo.senderKeyIndex;
            targetInfo.codeStringIndex = sourceInfo.codeStringIndex;
            targetInfo.reasonIndex = sourceInfo.reasonIndex;
        }
    }

    public h4_2() {
        // This needs proxyState to be set already, or it throws NullPointerException. It marks
        // construction as finished, which is the state the setters test with isUnderConstruction.
        this.proxyState.setConstructionFinished();
    }

    // Writes the entity into a new row and returns its object key; an object already managed by this realm keeps its key.
    public static long insert(Realm realm, WithHeldSessionEntity withHeldSessionEntity, HashMap hashMap) {
        // Only a non-frozen proxy can reuse its row. A frozen proxy or a plain object always gets
        // a new row.
        if ((withHeldSessionEntity instanceof RealmObjectProxy) && !RealmObject.isFrozen(withHeldSessionEntity)) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) withHeldSessionEntity;
            // Realms are matched by file path, so a proxy from a different realm file, or one with
            // no realm, is copied into a new row.
            if (realmObjectProxy.realmGet$proxyState().getRealm$realm() != null && realmObjectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                // This early return writes nothing and adds no entry to hashMap.
                return realmObjectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(WithHeldSessionEntity.class);
        long tableNativePtr = table.getNativePtr();
        // Column keys come from the target realm's schema, not from the source object's realm.
        a_2 withHeldSessionEntityColumnInfo = (a_2) realm.getSchema().getColumnInfo(WithHeldSessionEntity.class);
        long createRow = OsObject.createRow(table);
        // Records the source object against its new key, so the caller can find the row later. A
        // null hashMap throws here after the row already exists.
        hashMap.put(withHeldSessionEntity, createRow);
        String roomId = withHeldSessionEntity.getRoomId();
        if (roomId != null) {
            // insert passes false as the last argument throughout, while the setters'
            // under-construction branch passes true.
            Table.nativeSetString(tableNativePtr, withHeldSessionEntityColumnInfo.roomIdIndex, createRow, roomId, false);
        } else {
            // A null field is written as an explicit null, so the column is not left with whatever
            // createRow gave it.
            Table.nativeSetNull(tableNativePtr, withHeldSessionEntityColumnInfo.roomIdIndex, createRow, false);
        }
        String algorithm = withHeldSessionEntity.getAlgorithm();
        if (algorithm != null) {
            Table.nativeSetString(tableNativePtr, withHeldSessionEntityColumnInfo.algorithmIndex, createRow, algorithm, false);
        } else {
            Table.nativeSetNull(tableNativePtr, withHeldSessionEntityColumnInfo.algorithmIndex, createRow, false);
        }
        String sessionId = withHeldSessionEntity.getSessionId();
        if (sessionId != null) {
            Table.nativeSetString(tableNativePtr, withHeldSessionEntityColumnInfo.sessionIdIndex, createRow, sessionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, withHeldSessionEntityColumnInfo.sessionIdIndex, createRow, false);
        }
        String senderKey = withHeldSessionEntity.getSenderKey();
        if (senderKey != null) {
            Table.nativeSetString(tableNativePtr, withHeldSessionEntityColumnInfo.senderKeyIndex, createRow, senderKey, false);
        } else {
            Table.nativeSetNull(tableNativePtr, withHeldSessionEntityColumnInfo.senderKeyIndex, createRow, false);
        }
        String codeString = withHeldSessionEntity.getCodeString();
        if (codeString != null) {
            Table.nativeSetString(tableNativePtr, withHeldSessionEntityColumnInfo.codeStringIndex, createRow, codeString, false);
        } else {
            Table.nativeSetNull(tableNativePtr, withHeldSessionEntityColumnInfo.codeStringIndex, createRow, false);
        }
        String reason = withHeldSessionEntity.getReason();
        if (reason != null) {
            Table.nativeSetString(tableNativePtr, withHeldSessionEntityColumnInfo.reasonIndex, createRow, reason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, withHeldSessionEntityColumnInfo.reasonIndex, createRow, false);
        }
        // By this point all six columns of the new row have been written, each with the source
        // value or null.
        return createRow;
    }

    @Override
    public final String getAlgorithm() {
        // Every getter first checks that the realm can still be used, then reads its column from
        // the bound row. A null column comes back as null.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.algorithmIndex);
    }

    @Override
    public final String getCodeString() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Same check-then-read pattern as getAlgorithm, for the codeString column.
        return this.proxyState.getRow$realm().getString(this.columnInfo.codeStringIndex);
    }

    @Override
    public final String getReason() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.reasonIndex);
    }

    @Override
    public final String getRoomId() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Same check-then-read pattern, for the roomId column.
        return this.proxyState.getRow$realm().getString(this.columnInfo.roomIdIndex);
    }

    @Override
    public final String getSenderKey() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.senderKeyIndex);
    }

    @Override
    public final String getSessionId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.sessionIdIndex);
    }

    @Override
    public final void setAlgorithm(String str) {
        // When proxyState.isUnderConstruction() is set, the value is written only if proxyState.getAcceptDefaultValue$realm() is also set;
        // otherwise the call does nothing.
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    // A null argument writes null rather than being ignored, and the true last
                    // argument contrasts with the false that insert passes.
                    row.getTable().setNull(this.columnInfo.algorithmIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.columnInfo.algorithmIndex, row.getObjectKey(), str, true);
                }
            }
        } else {
            // On a finished proxy the realm is checked first, then the row is written directly
            // through the column key.
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.algorithmIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.algorithmIndex, str);
            }
        }
    }

    @Override
    public final void setCodeString(String str) {
        // Follows the same two-branch rule as setAlgorithm, for the codeString column.
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    row.getTable().setNull(this.columnInfo.codeStringIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.columnInfo.codeStringIndex, row.getObjectKey(), str, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.codeStringIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.codeStringIndex, str);
            }
        }
    }

    @Override
    public final void setReason(String str) {
        // Follows the same two-branch rule as setAlgorithm, for the reason column.
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    row.getTable().setNull(this.columnInfo.reasonIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.columnInfo.reasonIndex, row.getObjectKey(), str, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.reasonIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.reasonIndex, str);
            }
        }
    }

    @Override
    public final void setRoomId(String str) {
        // Follows the same two-branch rule as setAlgorithm, for the roomId column.
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    row.getTable().setNull(this.columnInfo.roomIdIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.columnInfo.roomIdIndex, row.getObjectKey(), str, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.roomIdIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.roomIdIndex, str);
            }
        }
    }

    @Override
    public final void setSenderKey(String str) {
        // Follows the same two-branch rule as setAlgorithm, for the senderKey column. senderKey is
        // one of the two indexed columns.
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    row.getTable().setNull(this.columnInfo.senderKeyIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.columnInfo.senderKeyIndex, row.getObjectKey(), str, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.senderKeyIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.senderKeyIndex, str);
            }
        }
    }

    @Override
    public final void setSessionId(String str) {
        // Follows the same two-branch rule as setAlgorithm, for the sessionId column, the other
        // indexed column.
        if (this.proxyState.isUnderConstruction()) {
            if (this.proxyState.getAcceptDefaultValue$realm()) {
                Row row = this.proxyState.getRow$realm();
                if (str == null) {
                    row.getTable().setNull(this.columnInfo.sessionIdIndex, row.getObjectKey(), true);
                } else {
                    row.getTable().setString(this.columnInfo.sessionIdIndex, row.getObjectKey(), str, true);
                }
            }
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.sessionIdIndex);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.sessionIdIndex, str);
            }
        }
    }

    // Binds this proxy to the realm, row and column info held by the current thread's object context.
    @Override
    public final void realm$injectObjectContext() {
        // A second call does nothing, so the state bound by the first call is kept.
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            // The cast assumes the context was prepared for this class, and it throws
            // ClassCastException otherwise.
            this.columnInfo = (a_2) realmObjectContext.getColumnInfo();
            ProxyState<WithHeldSessionEntity> proxyState = new ProxyState<>(this);
            this.proxyState = proxyState;
            proxyState.setRealm$realm(realmObjectContext.getRealm());
            this.proxyState.setRow$realm(realmObjectContext.getRow());
            // Copies the flag that decides whether setters write while the object is still under
            // construction.
            this.proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
            this.proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
        }
    }

    // Returns the proxy state of this object.
    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public final String toString() {
        // Any object for which RealmObject.isValid returns false prints as "Invalid object" without reading
        // any column. Null columns print as the text "null", for example {reason:null}.
        if (RealmObject.isValid(this)) {
            // For example, a row with roomId r1 and all other columns null prints as
            // WithHeldSessionEntity =
            // proxy[{roomId:r1},{algorithm:null},{sessionId:null},{senderKey:null},{codeString:null},{reason:null}].
            StringBuilder sb = new StringBuilder();
            sb.append("WithHeldSessionEntity = proxy[");
            sb.append("{roomId:");
            // A non-null value is read twice, and each read repeats the realm validity check.
            sb.append(getRoomId() != null ? getRoomId() : "null");
            sb.append("}");
            sb.append(",");
            sb.append("{algorithm:");
            sb.append(getAlgorithm() != null ? getAlgorithm() : "null");
            sb.append("}");
            sb.append(",");
            sb.append("{sessionId:");
            sb.append(getSessionId() != null ? getSessionId() : "null");
            sb.append("}");
            sb.append(",");
            sb.append("{senderKey:");
            sb.append(getSenderKey() != null ? getSenderKey() : "null");
            sb.append("}");
            sb.append(",");
            sb.append("{codeString:");
            sb.append(getCodeString() != null ? getCodeString() : "null");
            sb.append("}");
            sb.append(",");
            sb.append("{reason:");
            sb.append(getReason() != null ? getReason() : "null");
            sb.append("}");
            sb.append("]");
            return sb.toString();
        }
        return "Invalid object";
    }

    @Override
    public final int hashCode() {
        // The hash combines only path, table name and key, so it agrees with equals, which
        // requires all three to match.
        String path = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        int hashCode = path != null ? path.hashCode() : 0;
        // Worked example: a null path and a null table name give 527 * 31 = 16337. An object key
        // of 5 then gives 16337 * 31 + 5 = 506452.
        int result = ((hashCode + 527) * 31) + (tableName != null ? tableName.hashCode() : 0);
        // XOR-ing the key's high and low 32 bits lets both halves of the long affect the hash.
        return (result * 31) + ((int) ((objectKey >>> 32) ^ objectKey));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The exact class comparison means a plain WithHeldSessionEntity is never equal to a
        // proxy, even with matching values.
        if (obj == null || h4_2.class != obj.getClass()) {
            return false;
        }
        h4_2 withHeldSessionEntityRealmProxy = (h4_2) obj;
        // Both proxies must already have proxyState set, or these calls throw
        // NullPointerException.
        BaseRealm realm = this.proxyState.getRealm$realm();
        BaseRealm realm2 = withHeldSessionEntityRealmProxy.proxyState.getRealm$realm();
        String path = realm.getPath();
        String path2 = realm2.getPath();
        if (path == null ? path2 == null : path.equals(path2)) {
            // Same path is not enough: both realms must be frozen or both live and be at the same
            // version ID, so proxies to one row read at different versions compare unequal.
            if (realm.isFrozen() != realm2.isFrozen() || !realm.sharedRealm.getVersionID().equals(realm2.sharedRealm.getVersionID())) {
                return false;
            }
            String tableName = this.proxyState.getRow$realm().getTable().getName();
            String otherTableName = withHeldSessionEntityRealmProxy.proxyState.getRow$realm().getTable().getName();
            if (tableName == null ? otherTableName == null : tableName.equals(otherTableName)) {
                // Within the same realm version and table, object keys compared with == decide
                // equality.
                return this.proxyState.getRow$realm().getObjectKey() == withHeldSessionEntityRealmProxy.proxyState.getRow$realm().getObjectKey();
            }
            return false;
        }
        // Different realm paths always compare unequal, whatever the row contents.
        return false;
    }
}
