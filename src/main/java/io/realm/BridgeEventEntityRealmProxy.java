/*
 * Binds BridgeEventEntity to a Realm table. Each accessor reads or writes one column of the row
 * held in proxyState, using column keys cached in BridgeEventEntityColumnInfo, and the static
 * block declares the eleven expected columns with roomId as primary key. Static helpers move
 * objects into a Realm: insert and insertOrUpdate write columns straight to the native table and
 * return the row's object key, insertOrUpdateAll does so over an iterator, and copyOrUpdate builds
 * rows through OsObjectBuilder and returns managed proxies. createDetachedCopy goes the other way,
 * producing plain objects down to a depth limit. Each helper threads a HashMap through its calls,
 * including recursive calls into EventEntityRealmProxy for the root link, so shared or cyclic
 * references resolve to one row or copy; a proxy takes its realm, row and column info from the
 * thread-local BaseRealm.objectContext, which callers set just before constructing it.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import org.gallarel.android.sdk.internal.database.model.BridgeEventEntity;
import org.gallarel.android.sdk.internal.database.model.EventEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Managed view of one BridgeEventEntity row: the entity's getters and setters are overridden so
 * values go to and come from the database row rather than Java fields.
 */
public final class BridgeEventEntityRealmProxy extends BridgeEventEntity
        implements RealmObjectProxy {
    /**
     * Schema this class expects for its table, built once in the static block below from eleven
     * persisted properties.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column keys for this object's table, taken from the thread-local context in
     * realm$injectObjectContext; every accessor indexes the row through these keys.
     */
    public BridgeEventEntityColumnInfo columnInfo;
    /**
     * Holds the realm, row and construction flags for this proxy; it is null until
     * realm$injectObjectContext runs, and that method returns early once it is set, so a second
     * call keeps the first binding.
     */
    public ProxyState<BridgeEventEntity> proxyState;

    /**
     * Maps each persisted property to its column key in the open Realm's schema, one field per
     * column, eleven in all, matching the count passed to super.
     */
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

        /**
         * Looks up the BridgeEventEntity object schema and records each column's key; the same
         * name is passed twice because the Java field name and the stored column name are
         * identical here.
         */
        public BridgeEventEntityColumnInfo(OsSchemaInfo ss) {
            super(11);
            OsObjectSchemaInfo objectSchemaInfo = ss.getObjectSchemaInfo("BridgeEventEntity");
            roomIdIndex = addColumnDetails("roomId", "roomId", objectSchemaInfo);
            rootIndex = addColumnDetails("root", "root", objectSchemaInfo);
            bridgeIndex = addColumnDetails("bridge", "bridge", objectSchemaInfo);
            bridgeBotIndex = addColumnDetails("bridgeBot", "bridgeBot", objectSchemaInfo);
            networkIndex = addColumnDetails("network", "network", objectSchemaInfo);
            networkNameIndex = addColumnDetails("networkName", "networkName", objectSchemaInfo);
            avatarUrlIndex = addColumnDetails("avatarUrl", "avatarUrl", objectSchemaInfo);
            sendStatusStartIndex = addColumnDetails("sendStatusStart", "sendStatusStart", objectSchemaInfo);
            deviceIDIndex = addColumnDetails("deviceID", "deviceID", objectSchemaInfo);
            threadIDIndex = addColumnDetails("threadID", "threadID", objectSchemaInfo);
            timeoutSecondsIndex = addColumnDetails("timeoutSeconds", "timeoutSeconds", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base class takes the mutability flag, then copy(src, this)
         * transfers the eleven column keys into the new instance.
         */
        BridgeEventEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new BridgeEventEntityColumnInfo(this, mutable);
        }

        /**
         * Copies every column key from the first argument to the second; both must be
         * BridgeEventEntityColumnInfo or the casts throw ClassCastException. A new column needs a
         * line here as well as in the schema constructor, or copies will miss it.
         */
        @Override
        protected final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2) {
            BridgeEventEntityColumnInfo s = (BridgeEventEntityColumnInfo) columnInfo;
            BridgeEventEntityColumnInfo s2 = (BridgeEventEntityColumnInfo) columnInfo2;
            s2.roomIdIndex = s.roomIdIndex;
            s2.rootIndex = s.rootIndex;
            s2.bridgeIndex = s.bridgeIndex;
            s2.bridgeBotIndex = s.bridgeBotIndex;
            s2.networkIndex = s.networkIndex;
            s2.networkNameIndex = s.networkNameIndex;
            s2.avatarUrlIndex = s.avatarUrlIndex;
            s2.sendStatusStartIndex = s.sendStatusStartIndex;
            s2.deviceIDIndex = s.deviceIDIndex;
            s2.threadIDIndex = s.threadIDIndex;
            s2.timeoutSecondsIndex = s.timeoutSecondsIndex;
        }
    }

    static {
        // Declares the table named BridgeEventEntity, not embedded, with room for 11 persisted
        // properties and 0 computed ones.
        OsObjectSchemaInfo.Builder builder
                = new OsObjectSchemaInfo.Builder("", "BridgeEventEntity", false, 11, 0);
        // roomId is a STRING column with the primary-key and required flags set and the index flag
        // clear; the scalar columns below pass false for all three flags, so they may hold null.
        builder.addPersistedProperty("", "roomId", RealmFieldType.STRING, true, false, true);
        // root is a single link to a row of the EventEntity table; an empty link is what getRoot
        // reports as null.
        builder.addPersistedLinkProperty("", "root", RealmFieldType.OBJECT, "EventEntity");
        builder.addPersistedProperty("", "bridge", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "bridgeBot", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "network", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "networkName", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "avatarUrl", RealmFieldType.STRING, false, false, false);
        // sendStatusStart and timeoutSeconds are INTEGER columns holding 64-bit values; the
        // getters box them as Long and Integer respectively.
        builder.addPersistedProperty("", "sendStatusStart", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("", "deviceID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "threadID", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "timeoutSeconds", RealmFieldType.INTEGER, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    /**
     * Marks construction finished so later setter calls take the managed branch with validity
     * checks; proxyState must already have been filled by realm$injectObjectContext before this
     * line runs.
     */
    public BridgeEventEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Reads the realm, row, column info, default-value flag and excluded field names that the
     * caller put into BaseRealm.objectContext for this thread.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (proxyState != null) {
            return;
        }
        // The context must have been set on this thread through RealmObjectContext.set;
        // copyOrUpdate does so immediately before each new BridgeEventEntityRealmProxy().
        BaseRealm.RealmObjectContext r = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (BridgeEventEntityColumnInfo) r.getColumnInfo();
        ProxyState<BridgeEventEntity> ps =
                new ProxyState<BridgeEventEntity>(this);
        proxyState = ps;
        ps.setRealm$realm(r.getRealm());
        ps.setRow$realm(r.getRow());
        ps.setAcceptDefaultValue$realm(r.getAcceptDefaultValue());
        ps.setExcludeFields$realm(r.getExcludeFields());
    }

    /**
     * Checks that the owning Realm is still usable, then reads the primary-key string from the
     * bound row.
     */
    @Override
    public final String getRoomId() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.roomIdIndex);
    }

    /**
     * The primary key is write-once: while the proxy is under construction the call is ignored,
     * since copyOrUpdate passes roomId to OsObjectBuilder when the row is made; any later call
     * checks validity and then throws RealmException.
     */
    @Override
    public final void setRoomId(String str) {
        ProxyState<BridgeEventEntity> proxyState = this.proxyState;
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'roomId' cannot be changed after object was created.");
        }
    }

    /**
     * Returns null for an empty link; otherwise resolves the stored object key to a managed
     * EventEntity of the same Realm.
     */
    @Override
    public final EventEntity getRoot() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNullLink(columnInfo.rootIndex)) {
            return null;
        }
        return (EventEntity) proxyState.getRealm$realm().get(EventEntity.class, proxyState.getRow$realm().getLink(columnInfo.rootIndex), false, Collections.<String>emptyList());
    }

    /**
     * Stores a link to getvalue, or clears it for null. During construction it writes through the
     * table with the default flag, honouring acceptDefaultValue and excludeFields; afterwards it
     * checks the Realm and writes through the row.
     */
    @Override
    public final void setRoot(EventEntity getvalue) {
        ProxyState<BridgeEventEntity> proxyState = this.proxyState;
        BaseRealm realm = proxyState.getRealm$realm();
        Realm realm2 = (Realm) realm;
        if (proxyState.isUnderConstruction()) {
            // When default values are not accepted the construction-time write is dropped, leaving
            // the link as the row was built.
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            // A field named in the exclude list keeps its stored value during construction, so a
            // caller can leave the link untouched.
            if (proxyState.getExcludeFields$realm().contains("root")) {
                return;
            }
            // An unmanaged object is copied into the Realm before it can be linked
            if (getvalue != null && !(getvalue instanceof RealmObjectProxy)) {
                // Only non-proxy objects are copied; copyToRealm returns the managed copy whose
                // object key is linked below.
                getvalue = realm2.copyToRealm(getvalue);
            }
            ProxyState<BridgeEventEntity> proxyState2 = this.proxyState;
            Row row = proxyState2.getRow$realm();
            if (getvalue == null) {
                row.nullifyLink(columnInfo.rootIndex);
                return;
            }
            // Validates the target before its row is read; the cast to RealmObjectProxy on the
            // next line relies on getvalue being managed by now.
            proxyState2.checkValidObject(getvalue);
            // Sets the link through this row's table by object key; the trailing true marks the
            // write as a default value, like the other construction-time writes in this class.
            row.getTable().setLink(columnInfo.rootIndex, row.getObjectKey(), ((RealmObjectProxy) getvalue).realmGet$proxyState().getRow$realm().getObjectKey(), true);
            return;
        }
        // Managed path: checkIfValid runs before any write to the row.
        realm.checkIfValid();
        if (getvalue == null) {
            this.proxyState.getRow$realm().nullifyLink(columnInfo.rootIndex);
        } else {
            this.proxyState.checkValidObject(getvalue);
            // Stores the target's object key, so the link points at the managed row, not at
            // getvalue's Java identity.
            this.proxyState.getRow$realm().setLink(columnInfo.rootIndex, ((RealmObjectProxy) getvalue).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /**
     * Nullable column: an empty cell is returned as null, matching the cleared required flag in
     * the schema.
     */
    @Override
    public final String getBridge() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bridgeIndex);
    }

    /**
     * Same shape as each nullable scalar setter below: under construction it returns if defaults
     * are not accepted, otherwise writes through the table with the default flag true; once built
     * it checks validity and writes through the row. Null clears the cell. Unlike setRoot, these
     * setters do not consult excludeFields.
     */
    @Override
    public final void setBridge(String str) {
        ProxyState<BridgeEventEntity> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (str == null) {
                // The table-level setters take the column key, the row's object key and the
                // default flag, addressing the row through its table rather than through the Row
                // object.
                row.getTable().setNull(columnInfo.bridgeIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.bridgeIndex, row.getObjectKey(), str, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(columnInfo.bridgeIndex);
            } else {
                this.proxyState.getRow$realm().setString(columnInfo.bridgeIndex, str);
            }
        }
    }

    @Override
    public final String getBridgeBot() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.bridgeBotIndex);
    }

    /**
     * Follows the setBridge pattern for the bridgeBot column; null empties the cell rather than
     * storing a string.
     */
    @Override
    public final void setBridgeBot(String str) {
        ProxyState<BridgeEventEntity> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (str == null) {
                row.getTable().setNull(columnInfo.bridgeBotIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.bridgeBotIndex, row.getObjectKey(), str, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(columnInfo.bridgeBotIndex);
            } else {
                this.proxyState.getRow$realm().setString(columnInfo.bridgeBotIndex, str);
            }
        }
    }

    @Override
    public final String getNetwork() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.networkIndex);
    }

    /**
     * Follows the setBridge pattern for the network column.
     */
    @Override
    public final void setNetwork(String str) {
        ProxyState<BridgeEventEntity> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (str == null) {
                row.getTable().setNull(columnInfo.networkIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.networkIndex, row.getObjectKey(), str, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(columnInfo.networkIndex);
            } else {
                this.proxyState.getRow$realm().setString(columnInfo.networkIndex, str);
            }
        }
    }

    @Override
    public final String getNetworkName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.networkNameIndex);
    }

    /**
     * Follows the setBridge pattern for the networkName column.
     */
    @Override
    public final void setNetworkName(String str) {
        ProxyState<BridgeEventEntity> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (str == null) {
                row.getTable().setNull(columnInfo.networkNameIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.networkNameIndex, row.getObjectKey(), str, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(columnInfo.networkNameIndex);
            } else {
                this.proxyState.getRow$realm().setString(columnInfo.networkNameIndex, str);
            }
        }
    }

    @Override
    public final String getAvatarUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.avatarUrlIndex);
    }

    /**
     * Follows the setBridge pattern for the avatarUrl column.
     */
    @Override
    public final void setAvatarUrl(String str) {
        ProxyState<BridgeEventEntity> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (str == null) {
                row.getTable().setNull(columnInfo.avatarUrlIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.avatarUrlIndex, row.getObjectKey(), str, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(columnInfo.avatarUrlIndex);
            } else {
                this.proxyState.getRow$realm().setString(columnInfo.avatarUrlIndex, str);
            }
        }
    }

    /**
     * isNull is tested first so an empty cell comes back as null instead of going through getLong.
     */
    @Override
    public final Long getSendStatusStart() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.sendStatusStartIndex)) {
            return null;
        }
        return proxyState.getRow$realm().getLong(columnInfo.sendStatusStartIndex);
    }

    @Override
    public final void setSendStatusStart(Long l) {
        // The null test comes before setLong, so a null Long never reaches auto-unboxing; it
        // clears the column instead.
        ProxyState<BridgeEventEntity> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (l == null) {
                row.getTable().setNull(columnInfo.sendStatusStartIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.sendStatusStartIndex, row.getObjectKey(), l, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (l == null) {
                this.proxyState.getRow$realm().setNull(columnInfo.sendStatusStartIndex);
            } else {
                this.proxyState.getRow$realm().setLong(columnInfo.sendStatusStartIndex, l);
            }
        }
    }

    @Override
    public final String getDeviceID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.deviceIDIndex);
    }

    /**
     * Follows the setBridge pattern for the deviceID column.
     */
    @Override
    public final void setDeviceID(String str) {
        ProxyState<BridgeEventEntity> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (str == null) {
                row.getTable().setNull(columnInfo.deviceIDIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.deviceIDIndex, row.getObjectKey(), str, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(columnInfo.deviceIDIndex);
            } else {
                this.proxyState.getRow$realm().setString(columnInfo.deviceIDIndex, str);
            }
        }
    }

    @Override
    public final String getThreadID() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.threadIDIndex);
    }

    /**
     * Follows the setBridge pattern for the threadID column.
     */
    @Override
    public final void setThreadID(String str) {
        ProxyState<BridgeEventEntity> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (str == null) {
                row.getTable().setNull(columnInfo.threadIDIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.threadIDIndex, row.getObjectKey(), str, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(columnInfo.threadIDIndex);
            } else {
                this.proxyState.getRow$realm().setString(columnInfo.threadIDIndex, str);
            }
        }
    }

    /**
     * Stored as a 64-bit integer and narrowed with an int cast; values written by
     * setTimeoutSeconds come from Integer.intValue and so fit, e.g. 30 stored as 30L reads back as
     * 30.
     */
    @Override
    public final Integer getTimeoutSeconds() {
        proxyState.getRealm$realm().checkIfValid();
        if (proxyState.getRow$realm().isNull(columnInfo.timeoutSecondsIndex)) {
            return null;
        }
        return (int) proxyState.getRow$realm().getLong(columnInfo.timeoutSecondsIndex);
    }

    /**
     * num.intValue() widens to long for storage; a null num clears the column rather than being
     * unboxed.
     */
    @Override
    public final void setTimeoutSeconds(Integer num) {
        ProxyState<BridgeEventEntity> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (num == null) {
                row.getTable().setNull(columnInfo.timeoutSecondsIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setLong(columnInfo.timeoutSecondsIndex, row.getObjectKey(), num.intValue(), true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (num == null) {
                this.proxyState.getRow$realm().setNull(columnInfo.timeoutSecondsIndex);
            } else {
                this.proxyState.getRow$realm().setLong(columnInfo.timeoutSecondsIndex, num.intValue());
            }
        }
    }

    /**
     * Writes an object into a fresh row and returns its object key without creating a proxy. A
     * live proxy of the same Realm path is not written; its existing key is returned. A roomId
     * already present raises a duplicate-primary-key exception, so insert never overwrites a row.
     * map collects source object to row key across the recursive calls.
     */
    public static long insert(Realm realm, BridgeEventEntity bridgeevententity, HashMap map) {
        // Frozen objects fall through and are written as plain data, even when they are proxies.
        if ((bridgeevententity instanceof RealmObjectProxy) && !RealmObject.isFrozen(bridgeevententity)) {
            RealmObjectProxy realmobjectproxy = (RealmObjectProxy) bridgeevententity;
            // Path equality identifies the same Realm file; a proxy with no realm, or from another
            // file, is read through its getters and written as new data.
            if (!(realmobjectproxy.realmGet$proxyState().getRealm$realm() == null) && realmobjectproxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmobjectproxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(BridgeEventEntity.class);
        long l = table.getNativePtr();
        BridgeEventEntityColumnInfo bridgeevententitycolumninfo = (BridgeEventEntityColumnInfo) realm.getSchema().getColumnInfo(BridgeEventEntity.class);
        long l1 = bridgeevententitycolumninfo.roomIdIndex;
        String s = bridgeevententity.getRoomId();
        // A null key skips the search and goes straight to row creation; -1 is the search's
        // not-found value.
        long l2 = s != null ? Table.nativeFindFirstString(l, l1, s) : -1L;
        long l3 = 0;
        if (l2 == -1) {
            // Creates the row with roomId as its primary key; l3 is the new object key used by
            // every column write below.
            l3 = OsObject.createRowWithPrimaryKey(table, l1, s);
        } else {
            // A row with this primary key already exists
            Table.throwDuplicatePrimaryKeyException(s);
            throw null;
        }
        // Recorded before the root link is followed, so lookups in map during the recursive insert
        // can find this row.
        map.put(bridgeevententity, l3);
        EventEntity evententity = bridgeevententity.getRoot();
        if (evententity != null) {
            // Reuses a row already written for the same EventEntity in this call tree; otherwise
            // EventEntityRealmProxy.insert writes it and returns its key.
            Long long1 = (Long) map.get(evententity);
            if (long1 == null) {
                long1 = EventEntityRealmProxy.insert(realm, evententity, map);
            }
            // The final false marks these as ordinary writes, not default values.
            Table.nativeSetLink(l, bridgeevententitycolumninfo.rootIndex, l3, long1.longValue(), false);
        }
        // Null values are skipped: the freshly created row's nullable columns start empty, so only
        // present values need writing.
        String s1 = bridgeevententity.getBridge();
        if (s1 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.bridgeIndex, l3, s1, false);
        }
        String s2 = bridgeevententity.getBridgeBot();
        if (s2 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.bridgeBotIndex, l3, s2, false);
        }
        String s3 = bridgeevententity.getNetwork();
        if (s3 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.networkIndex, l3, s3, false);
        }
        String s4 = bridgeevententity.getNetworkName();
        if (s4 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.networkNameIndex, l3, s4, false);
        }
        String s5 = bridgeevententity.getAvatarUrl();
        if (s5 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.avatarUrlIndex, l3, s5, false);
        }
        // Boxed Long and Integer values are read as Number and widened with longValue(), e.g. an
        // Integer 30 is stored as 30L.
        Number number = bridgeevententity.getSendStatusStart();
        if (number != null) {
            Table.nativeSetLong(l, bridgeevententitycolumninfo.sendStatusStartIndex, l3, number.longValue(), false);
        }
        String s6 = bridgeevententity.getDeviceID();
        if (s6 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.deviceIDIndex, l3, s6, false);
        }
        String s7 = bridgeevententity.getThreadID();
        if (s7 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.threadIDIndex, l3, s7, false);
        }
        Number number1 = bridgeevententity.getTimeoutSeconds();
        if (number1 != null) {
            Table.nativeSetLong(l, bridgeevententitycolumninfo.timeoutSecondsIndex, l3, number1.longValue(), false);
        }
        // Returns the new row's object key, the same value stored in map for bridgeevententity.
        return l3;
    }

    /**
     * Like insert, but a row whose roomId already exists is reused and overwritten instead of
     * raising an error. Every column is written, with absent values cleared explicitly, because a
     * reused row may still hold old values.
     */
    public static long insertOrUpdate(Realm realm, BridgeEventEntity bridgeevententity, HashMap map) {
        if ((bridgeevententity instanceof RealmObjectProxy) && !RealmObject.isFrozen(bridgeevententity)) {
            RealmObjectProxy realmobjectproxy = (RealmObjectProxy) bridgeevententity;
            if (!(realmobjectproxy.realmGet$proxyState().getRealm$realm() == null) && realmobjectproxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return realmobjectproxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(BridgeEventEntity.class);
        long l = table.getNativePtr();
        BridgeEventEntityColumnInfo bridgeevententitycolumninfo = (BridgeEventEntityColumnInfo) realm.getSchema().getColumnInfo(BridgeEventEntity.class);
        long l1 = bridgeevententitycolumninfo.roomIdIndex;
        String s = bridgeevententity.getRoomId();
        long l2 = s != null ? Table.nativeFindFirstString(l, l1, s) : -1L;
        // Not found, or a null key: create the row; otherwise l2 already holds the existing row's
        // key.
        if (l2 == -1) {
            l2 = OsObject.createRowWithPrimaryKey(table, l1, s);
        }
        map.put(bridgeevententity, l2);
        EventEntity evententity = bridgeevententity.getRoot();
        if (evententity != null) {
            Long long1 = (Long) map.get(evententity);
            if (long1 == null) {
                // The linked object is written through insertOrUpdate as well, not insert, so the
                // update choice carries down the graph.
                long1 = EventEntityRealmProxy.insertOrUpdate(realm, evententity, map);
            }
            Table.nativeSetLink(l, bridgeevententitycolumninfo.rootIndex, l2, long1.longValue(), false);
        } else {
            // An absent root clears any link the reused row had.
            Table.nativeNullifyLink(l, bridgeevententitycolumninfo.rootIndex, l2);
        }
        String s1 = bridgeevententity.getBridge();
        if (s1 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.bridgeIndex, l2, s1, false);
        } else {
            // Explicit null write: without it a reused row would keep its previous value for this
            // column.
            Table.nativeSetNull(l, bridgeevententitycolumninfo.bridgeIndex, l2, false);
        }
        String s2 = bridgeevententity.getBridgeBot();
        if (s2 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.bridgeBotIndex, l2, s2, false);
        } else {
            Table.nativeSetNull(l, bridgeevententitycolumninfo.bridgeBotIndex, l2, false);
        }
        String s3 = bridgeevententity.getNetwork();
        if (s3 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.networkIndex, l2, s3, false);
        } else {
            Table.nativeSetNull(l, bridgeevententitycolumninfo.networkIndex, l2, false);
        }
        String s4 = bridgeevententity.getNetworkName();
        if (s4 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.networkNameIndex, l2, s4, false);
        } else {
            Table.nativeSetNull(l, bridgeevententitycolumninfo.networkNameIndex, l2, false);
        }
        String s5 = bridgeevententity.getAvatarUrl();
        if (s5 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.avatarUrlIndex, l2, s5, false);
        } else {
            Table.nativeSetNull(l, bridgeevententitycolumninfo.avatarUrlIndex, l2, false);
        }
        Number number = bridgeevententity.getSendStatusStart();
        if (number != null) {
            Table.nativeSetLong(l, bridgeevententitycolumninfo.sendStatusStartIndex, l2, number.longValue(), false);
        } else {
            Table.nativeSetNull(l, bridgeevententitycolumninfo.sendStatusStartIndex, l2, false);
        }
        String s6 = bridgeevententity.getDeviceID();
        if (s6 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.deviceIDIndex, l2, s6, false);
        } else {
            Table.nativeSetNull(l, bridgeevententitycolumninfo.deviceIDIndex, l2, false);
        }
        String s7 = bridgeevententity.getThreadID();
        if (s7 != null) {
            Table.nativeSetString(l, bridgeevententitycolumninfo.threadIDIndex, l2, s7, false);
        } else {
            Table.nativeSetNull(l, bridgeevententitycolumninfo.threadIDIndex, l2, false);
        }
        Number number1 = bridgeevententity.getTimeoutSeconds();
        if (number1 != null) {
            Table.nativeSetLong(l, bridgeevententitycolumninfo.timeoutSecondsIndex, l2, number1.longValue(), false);
        } else {
            Table.nativeSetNull(l, bridgeevententitycolumninfo.timeoutSecondsIndex, l2, false);
        }
        // Returns the key of the created or updated row.
        return l2;
    }

    /**
     * Applies the insertOrUpdate logic to each element of iterator, fetching the table, column
     * info and primary-key column once for the whole batch. Elements already present in map are
     * skipped, so an object repeated in the iterator, or already written through an earlier link,
     * is handled once.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator iterator, HashMap map) {
        Table table = realm.getTable(BridgeEventEntity.class);
        long l = table.getNativePtr();
        BridgeEventEntityColumnInfo bridgeevententitycolumninfo = (BridgeEventEntityColumnInfo) realm.getSchema().getColumnInfo(BridgeEventEntity.class);
        long l1 = bridgeevententitycolumninfo.roomIdIndex;
        // The loop ends only through the return when the iterator is exhausted; continue jumps
        // back to that hasNext test.
        do {
            if (!iterator.hasNext()) {
                return;
            }
            BridgeEventEntity bridgeevententity = (BridgeEventEntity) iterator.next();
            if (!map.containsKey(bridgeevententity)) {
                if ((bridgeevententity instanceof RealmObjectProxy) && !RealmObject.isFrozen(bridgeevententity)) {
                    RealmObjectProxy realmobjectproxy = (RealmObjectProxy) bridgeevententity;
                    if (!(realmobjectproxy.realmGet$proxyState().getRealm$realm() == null) && realmobjectproxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // A live proxy of this Realm is recorded with its existing key and not
                        // rewritten.
                        map.put(bridgeevententity, realmobjectproxy.realmGet$proxyState().getRow$realm().getObjectKey());
                        continue;
                    }
                }
                String s = bridgeevententity.getRoomId();
                // Same lookup-or-create as insertOrUpdate: a null key or a -1 result creates a new
                // row.
                long l2 = s != null ? Table.nativeFindFirstString(l, l1, s) : -1L;
                if (l2 == -1) {
                    l2 = OsObject.createRowWithPrimaryKey(table, l1, s);
                }
                // Stored before the root link so the recursive insertOrUpdate can see this object
                // in map.
                map.put(bridgeevententity, l2);
                EventEntity evententity = bridgeevententity.getRoot();
                if (evententity != null) {
                    Long long1 = (Long) map.get(evententity);
                    if (long1 == null) {
                        long1 = EventEntityRealmProxy.insertOrUpdate(realm, evententity, map);
                    }
                    Table.nativeSetLink(l, bridgeevententitycolumninfo.rootIndex, l2, long1.longValue(), false);
                } else {
                    // A null root clears the link; the scalar writes below likewise clear absent
                    // values so a reused row holds nothing stale.
                    Table.nativeNullifyLink(l, bridgeevententitycolumninfo.rootIndex, l2);
                }
                String s1 = bridgeevententity.getBridge();
                if (s1 != null) {
                    Table.nativeSetString(l, bridgeevententitycolumninfo.bridgeIndex, l2, s1, false);
                } else {
                    Table.nativeSetNull(l, bridgeevententitycolumninfo.bridgeIndex, l2, false);
                }
                String s2 = bridgeevententity.getBridgeBot();
                if (s2 != null) {
                    Table.nativeSetString(l, bridgeevententitycolumninfo.bridgeBotIndex, l2, s2, false);
                } else {
                    Table.nativeSetNull(l, bridgeevententitycolumninfo.bridgeBotIndex, l2, false);
                }
                String s3 = bridgeevententity.getNetwork();
                if (s3 != null) {
                    Table.nativeSetString(l, bridgeevententitycolumninfo.networkIndex, l2, s3, false);
                } else {
                    Table.nativeSetNull(l, bridgeevententitycolumninfo.networkIndex, l2, false);
                }
                String s4 = bridgeevententity.getNetworkName();
                if (s4 != null) {
                    Table.nativeSetString(l, bridgeevententitycolumninfo.networkNameIndex, l2, s4, false);
                } else {
                    Table.nativeSetNull(l, bridgeevententitycolumninfo.networkNameIndex, l2, false);
                }
                String s5 = bridgeevententity.getAvatarUrl();
                if (s5 != null) {
                    Table.nativeSetString(l, bridgeevententitycolumninfo.avatarUrlIndex, l2, s5, false);
                } else {
                    Table.nativeSetNull(l, bridgeevententitycolumninfo.avatarUrlIndex, l2, false);
                }
                Number number = bridgeevententity.getSendStatusStart();
                if (number != null) {
                    Table.nativeSetLong(l, bridgeevententitycolumninfo.sendStatusStartIndex, l2, number.longValue(), false);
                } else {
                    Table.nativeSetNull(l, bridgeevententitycolumninfo.sendStatusStartIndex, l2, false);
                }
                String s6 = bridgeevententity.getDeviceID();
                if (s6 != null) {
                    Table.nativeSetString(l, bridgeevententitycolumninfo.deviceIDIndex, l2, s6, false);
                } else {
                    Table.nativeSetNull(l, bridgeevententitycolumninfo.deviceIDIndex, l2, false);
                }
                String s7 = bridgeevententity.getThreadID();
                if (s7 != null) {
                    Table.nativeSetString(l, bridgeevententitycolumninfo.threadIDIndex, l2, s7, false);
                } else {
                    Table.nativeSetNull(l, bridgeevententitycolumninfo.threadIDIndex, l2, false);
                }
                Number number1 = bridgeevententity.getTimeoutSeconds();
                if (number1 != null) {
                    Table.nativeSetLong(l, bridgeevententitycolumninfo.timeoutSecondsIndex, l2, number1.longValue(), false);
                } else {
                    Table.nativeSetNull(l, bridgeevententitycolumninfo.timeoutSecondsIndex, l2, false);
                }
            }
        } while (true);
    }

    /**
     * Builds a plain BridgeEventEntity from a managed one, following the root link down to
     * maxDepth. i is the current depth; map holds CacheData per source object, pairing the copy
     * with the shallowest depth it was made at, so shared and cyclic references share one copy.
     * Returns null past maxDepth or for null input.
     */
    public static BridgeEventEntity createDetachedCopy(BridgeEventEntity bridgeevententity, int i, int maxDepth, HashMap map) {
        // Example: with maxDepth 0 the top object is copied at i 0 and its root is requested at
        // depth 1, which returns null, so the copy has no root.
        if (i <= maxDepth && bridgeevententity != null) {
            RealmObjectProxy.CacheData cachedata = (RealmObjectProxy.CacheData) map.get(bridgeevententity);
            BridgeEventEntity bridgeevententity1;
            if (cachedata == null) {
                bridgeevententity1 = new BridgeEventEntity();
                map.put(bridgeevententity, new RealmObjectProxy.CacheData<>(i, bridgeevententity1));
            } else {
                // A copy already made at the same or a shallower depth reached at least as far, so
                // it is returned unchanged.
                if (i >= cachedata.minDepth) {
                    return (BridgeEventEntity) cachedata.object;
                }
                // A copy made deeper had its links cut off sooner; it is reused and refilled from
                // this shallower depth, e.g. first met at depth 2 and now at depth 0, minDepth
                // drops to 0 and its root gets two more levels to copy.
                BridgeEventEntity bridgeevententity2 = (BridgeEventEntity) cachedata.object;
                cachedata.minDepth = i;
                bridgeevententity1 = bridgeevententity2;
            }
            Realm realm = (Realm) ((RealmObjectProxy) bridgeevententity).realmGet$proxyState().getRealm$realm();
            // These calls go to BridgeEventEntity's own setters, since bridgeevententity1 is a
            // plain object, not a proxy.
            bridgeevententity1.setRoomId(bridgeevententity.getRoomId());
            // The child is copied one level deeper; past maxDepth that call returns null and the
            // copy's root stays null.
            bridgeevententity1.setRoot(EventEntityRealmProxy.createDetachedCopy(bridgeevententity.getRoot(), i + 1, maxDepth, map));
            bridgeevententity1.setBridge(bridgeevententity.getBridge());
            bridgeevententity1.setBridgeBot(bridgeevententity.getBridgeBot());
            bridgeevententity1.setNetwork(bridgeevententity.getNetwork());
            bridgeevententity1.setNetworkName(bridgeevententity.getNetworkName());
            bridgeevententity1.setAvatarUrl(bridgeevententity.getAvatarUrl());
            bridgeevententity1.setSendStatusStart(bridgeevententity.getSendStatusStart());
            bridgeevententity1.setDeviceID(bridgeevententity.getDeviceID());
            bridgeevententity1.setThreadID(bridgeevententity.getThreadID());
            bridgeevententity1.setTimeoutSeconds(bridgeevententity.getTimeoutSeconds());
            return bridgeevententity1;
        } else {
            return null;
        }
    }

    /**
     * Returns a managed BridgeEventEntity for bridgeevententity. flag asks to update an existing
     * row with the same roomId; without it, or with no matching row, a new row is created. map
     * caches source-to-proxy results across recursive calls, and set is passed to each
     * OsObjectBuilder.
     */
    public static BridgeEventEntity copyOrUpdate(Realm realm, BridgeEventEntityColumnInfo bridgeevententitycolumninfo, BridgeEventEntity bridgeevententity, boolean flag, HashMap map, Set set) {
        // A live proxy is checked for thread and file before anything is copied.
        if ((bridgeevententity instanceof RealmObjectProxy) && !RealmObject.isFrozen(bridgeevententity)) {
            RealmObjectProxy realmobjectproxy = (RealmObjectProxy) bridgeevententity;
            if (realmobjectproxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm baserealm = realmobjectproxy.realmGet$proxyState().getRealm$realm();
                // Objects of a Realm open on another thread are rejected with
                // IllegalArgumentException, before the path test.
                if (baserealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already in this Realm: returned as is, with no copy and no update.
                if (baserealm.getPath().equals(realm.getPath())) {
                    return bridgeevententity;
                }
            }
        }
        ThreadLocal threadlocal = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext realmobjectcontext = (BaseRealm.RealmObjectContext) threadlocal.get();
        // A source object handled earlier in this call tree returns its proxy, which also stops
        // cycles.
        RealmObjectProxy cachedproxy = (RealmObjectProxy) map.get(bridgeevententity);
        if (cachedproxy != null) {
            return (BridgeEventEntity) cachedproxy;
        }
        boolean flag1;
        BridgeEventEntityRealmProxy bridgeevententityrealmproxy;
        // Update requested: look up by primary key; flag1 becomes true only when a matching row
        // exists, which selects the update branch below.
        if (flag) {
            Table table = realm.getTable(BridgeEventEntity.class);
            // findFirstString returns -1 when no row has this roomId.
            long l = table.findFirstString(bridgeevententitycolumninfo.roomIdIndex, bridgeevententity.getRoomId());
            if (l != -1L) {
                // A row with this primary key exists: wrap it and update it below
                try {
                    // Binds the thread-local context to the found row so the proxy constructor's
                    // realm$injectObjectContext picks it up; false turns off default-value writes
                    // during construction.
                    realmobjectcontext.set(realm, table.getUncheckedRow(l), bridgeevententitycolumninfo, false, Collections.emptyList());
                    bridgeevententityrealmproxy = new BridgeEventEntityRealmProxy();
                    // Cached before any field is written, so a root graph that leads back here
                    // resolves to this proxy.
                    map.put(bridgeevententity, bridgeevententityrealmproxy);
                } finally {
                    // Cleared in finally so a failure during construction does not leave this row
                    // bound to the thread's context.
                    realmobjectcontext.clear();
                }
                flag1 = flag;
            } else {
                // No matching row: fall through to creating one, as if no update had been asked.
                flag1 = false;
                bridgeevententityrealmproxy = null;
            }
        } else {
            flag1 = flag;
            bridgeevententityrealmproxy = null;
        }
        BridgeEventEntity result;
        if (flag1) {
            Table table = realm.getTable(BridgeEventEntity.class);
            // Update path: all eleven columns, root included, are gathered in the builder and
            // written to the existing row in one step by updateExistingTopLevelObject.
            OsObjectBuilder osobjectbuilder = new OsObjectBuilder(table, set);
            osobjectbuilder.addString(bridgeevententitycolumninfo.roomIdIndex, bridgeevententity.getRoomId());
            EventEntity evententity = bridgeevententity.getRoot();
            if (evententity == null) {
                osobjectbuilder.addNull(bridgeevententitycolumninfo.rootIndex);
            } else {
                // A root already copied in this call tree is reused from map.
                EventEntity evententity1 = (EventEntity) map.get(evententity);
                if (evententity1 != null) {
                    osobjectbuilder.addObject(bridgeevententitycolumninfo.rootIndex, evententity1);
                } else {
                    // Otherwise the root is copied recursively with the update flag true.
                    osobjectbuilder.addObject(bridgeevententitycolumninfo.rootIndex, EventEntityRealmProxy.copyOrUpdate(realm, (EventEntityRealmProxy.EventEntityColumnInfo) realm.getSchema().getColumnInfo(EventEntity.class), evententity, true, map, set));
                }
            }
            osobjectbuilder.addString(bridgeevententitycolumninfo.bridgeIndex, bridgeevententity.getBridge());
            osobjectbuilder.addString(bridgeevententitycolumninfo.bridgeBotIndex, bridgeevententity.getBridgeBot());
            osobjectbuilder.addString(bridgeevententitycolumninfo.networkIndex, bridgeevententity.getNetwork());
            osobjectbuilder.addString(bridgeevententitycolumninfo.networkNameIndex, bridgeevententity.getNetworkName());
            osobjectbuilder.addString(bridgeevententitycolumninfo.avatarUrlIndex, bridgeevententity.getAvatarUrl());
            osobjectbuilder.addInteger(bridgeevententitycolumninfo.sendStatusStartIndex, bridgeevententity.getSendStatusStart());
            osobjectbuilder.addString(bridgeevententitycolumninfo.deviceIDIndex, bridgeevententity.getDeviceID());
            osobjectbuilder.addString(bridgeevententitycolumninfo.threadIDIndex, bridgeevententity.getThreadID());
            osobjectbuilder.addInteger(bridgeevententitycolumninfo.timeoutSecondsIndex, bridgeevententity.getTimeoutSeconds());
            osobjectbuilder.updateExistingTopLevelObject();
            // The result is the proxy wrapping the found row, constructed above before the update.
            result = bridgeevententityrealmproxy;
        } else {
            RealmObjectProxy cachedproxy1 = (RealmObjectProxy) map.get(bridgeevententity);
            if (cachedproxy1 != null) {
                result = (BridgeEventEntity) cachedproxy1;
            } else {
                // Create path: scalar columns go into the builder, but root is left out and linked
                // once the row and its proxy exist.
                Table table = realm.getTable(BridgeEventEntity.class);
                OsObjectBuilder osobjectbuilder = new OsObjectBuilder(table, set);
                osobjectbuilder.addString(bridgeevententitycolumninfo.roomIdIndex, bridgeevententity.getRoomId());
                osobjectbuilder.addString(bridgeevententitycolumninfo.bridgeIndex, bridgeevententity.getBridge());
                osobjectbuilder.addString(bridgeevententitycolumninfo.bridgeBotIndex, bridgeevententity.getBridgeBot());
                osobjectbuilder.addString(bridgeevententitycolumninfo.networkIndex, bridgeevententity.getNetwork());
                osobjectbuilder.addString(bridgeevententitycolumninfo.networkNameIndex, bridgeevententity.getNetworkName());
                osobjectbuilder.addString(bridgeevententitycolumninfo.avatarUrlIndex, bridgeevententity.getAvatarUrl());
                osobjectbuilder.addInteger(bridgeevententitycolumninfo.sendStatusStartIndex, bridgeevententity.getSendStatusStart());
                osobjectbuilder.addString(bridgeevententitycolumninfo.deviceIDIndex, bridgeevententity.getDeviceID());
                osobjectbuilder.addString(bridgeevententitycolumninfo.threadIDIndex, bridgeevententity.getThreadID());
                osobjectbuilder.addInteger(bridgeevententitycolumninfo.timeoutSecondsIndex, bridgeevententity.getTimeoutSeconds());
                // createNewObject inserts the row and returns it as an UncheckedRow to bind to the
                // new proxy.
                UncheckedRow row = osobjectbuilder.createNewObject();
                BaseRealm.RealmObjectContext realmobjectcontext1 = (BaseRealm.RealmObjectContext) threadlocal.get();
                // Binds the context to the new row for the proxy constructor, with default-value
                // writes off and no excluded fields.
                realmobjectcontext1.set(realm, row, realm.getSchema().getColumnInfo(BridgeEventEntity.class), false, Collections.emptyList());
                BridgeEventEntityRealmProxy newproxy = new BridgeEventEntityRealmProxy();
                result = newproxy;
                // Cleared right after construction so later proxies on this thread do not inherit
                // this row.
                realmobjectcontext1.clear();
                // Cached before the root is copied so a cycle from root back to this object
                // resolves to newproxy.
                map.put(bridgeevententity, result);
                EventEntity evententity2 = bridgeevententity.getRoot();
                if (evententity2 == null) {
                    // setRoot runs on a fully constructed proxy, so it takes the managed branch
                    // with its validity check.
                    newproxy.setRoot(null);
                } else {
                    EventEntity evententity3 = (EventEntity) map.get(evententity2);
                    if (evententity3 != null) {
                        newproxy.setRoot(evententity3);
                    } else {
                        // The root is copied with the caller's flag, so the nested object gets the
                        // same update choice.
                        newproxy.setRoot(EventEntityRealmProxy.copyOrUpdate(realm, (EventEntityRealmProxy.EventEntityColumnInfo) realm.getSchema().getColumnInfo(EventEntity.class), evententity2, flag, map, set));
                    }
                }
            }
        }
        return result;
    }

    /**
     * Two proxies are equal when they share the exact class, Realm path, frozen state, transaction
     * version and table name and point at the same object key. A plain BridgeEventEntity never
     * equals a proxy, since its class differs.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> otherClass = obj.getClass();
            if (BridgeEventEntityRealmProxy.class == otherClass) {
                BridgeEventEntityRealmProxy other = (BridgeEventEntityRealmProxy) obj;
                BaseRealm baserealm = proxyState.getRealm$realm();
                BaseRealm otherrealm = other.proxyState.getRealm$realm();
                String s = baserealm.getPath();
                String s1 = otherrealm.getPath();
                // Null-tolerant path comparison: two null paths count as equal.
                if (s != null ? !s.equals(s1) : s1 != null) {
                    return false;
                }
                // A frozen and a live view of the same row are not equal.
                if (baserealm.isFrozen() != otherrealm.isFrozen()) {
                    return false;
                }
                // Objects seen at different versions of the Realm differ, even for the same row.
                if (!baserealm.sharedRealm.getVersionID().equals(otherrealm.sharedRealm.getVersionID())) {
                    return false;
                }
                String s2 = proxyState.getRow$realm().getTable().getName();
                String s3 = other.proxyState.getRow$realm().getTable().getName();
                if (s2 != null ? !s2.equals(s3) : s3 != null) {
                    return false;
                }
                // Same table and same object key identify the same row.
                return proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
            }
        }
        return false;
    }

    /**
     * Combines path, table name and object key, the fields equals checks apart from frozen state
     * and version, so equal proxies hash alike.
     */
    @Override
    public final int hashCode() {
        ProxyState<BridgeEventEntity> proxyState = this.proxyState;
        String s = proxyState.getRealm$realm().getPath();
        String s1 = proxyState.getRow$realm().getTable().getName();
        long l = this.proxyState.getRow$realm().getObjectKey();
        // 527 is 17 * 31; null parts add 0. The key is folded as (int)(l >>> 32 ^ l): for l =
        // 0x100000002 that is 1 ^ 0x100000002, whose low 32 bits give 3. With null path and table
        // name and key 5, the result is (527 * 31) * 31 + 5 = 506452.
        return ((527 + (s != null ? s.hashCode() : 0)) * 31 + (s1 != null ? s1.hashCode() : 0)) * 31
                + (int) (l >>> 32 ^ l);
    }

    /**
     * Builds a one-line dump such as BridgeEventEntity =
     * proxy[{roomId:...},{root:EventEntity},...]; each getter is called again for its value, so
     * each read repeats the validity check.
     */
    @Override
    public final String toString() {
        // Tested first so a deleted object or closed Realm yields a fixed string instead of
        // reaching the getters.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringbuilder = new StringBuilder("BridgeEventEntity = proxy[").append("{roomId:");
        stringbuilder.append(getRoomId());
        stringbuilder.append("}");
        stringbuilder.append(",");
        stringbuilder.append("{root:");
        // The link prints only as the text EventEntity, so the dump never walks into the linked
        // object.
        stringbuilder.append(getRoot() == null ? "null" : "EventEntity").append("}").append(",").append("{bridge:");
        stringbuilder.append(getBridge() == null ? "null" : getBridge()).append("}").append(",").append("{bridgeBot:");
        stringbuilder.append(getBridgeBot() == null ? "null" : getBridgeBot()).append("}").append(",").append("{network:");
        stringbuilder.append(getNetwork() == null ? "null" : getNetwork()).append("}").append(",").append("{networkName:");
        stringbuilder.append(getNetworkName() == null ? "null" : getNetworkName()).append("}").append(",").append("{avatarUrl:");
        stringbuilder.append(getAvatarUrl() == null ? "null" : getAvatarUrl()).append("}").append(",").append("{sendStatusStart:");
        // Numbers are appended as objects, e.g. {sendStatusStart:1500}; null prints as the text
        // null.
        stringbuilder.append(getSendStatusStart() != null ? (Object) getSendStatusStart() : "null").append("}").append(",").append("{deviceID:");
        stringbuilder.append(getDeviceID() == null ? "null" : getDeviceID()).append("}").append(",").append("{threadID:");
        stringbuilder.append(getThreadID() == null ? "null" : getThreadID()).append("}").append(",").append("{timeoutSeconds:");
        stringbuilder.append(getTimeoutSeconds() != null ? (Object) getTimeoutSeconds() : "null");
        stringbuilder.append("}");
        stringbuilder.append("]");
        return stringbuilder.toString();
    }

    /**
     * Exposes proxyState through RealmObjectProxy; insert, insertOrUpdate and copyOrUpdate use it
     * to reach another object's realm and row.
     */
    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }
}
