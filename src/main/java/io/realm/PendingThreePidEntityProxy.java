/*
 * Maps the PendingThreePidEntity model onto a six-column Realm table, and gives managed instances
 * getters and setters that read and write their table row directly. The static schema built when
 * the class loads and the column keys looked up from the live schema both use the same six
 * property names, and every accessor goes through the row held in proxyState using those keys.
 * Unmanaged objects enter the database through copyOrUpdate, which returns a new managed proxy, or
 * through insert and insertList, which write rows straight into the native table and return only
 * object keys. A proxy takes its realm, row and column keys from the thread-local object context,
 * so that context must be set before a proxy is constructed and cleared after.
 */
package io.realm;

import org.gallarel.android.sdk.internal.database.model.PendingThreePidEntity;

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
import java.util.Iterator;
import java.util.Set;

/**
 * Subclass that replaces every accessor of the model, so that a managed instance holds no field
 * values of its own and each call goes to its database row.
 */
public final class PendingThreePidEntityProxy extends PendingThreePidEntity implements RealmObjectProxy {
    /**
     * Column keys for this table, taken from the object context in realm$injectObjectContext;
     * every getter and setter indexes the row with these.
     */
    public PendingThreePidEntityColumnInfo columnInfo;
    /**
     * Holds the realm, the row and the construction flags for this instance; it stays null until
     * realm$injectObjectContext runs, and every accessor dereferences it.
     */
    public ProxyState<PendingThreePidEntity> proxyState;

    /**
     * Caches the column key of each of the six properties so accessors need not look columns up by
     * name on every call.
     */
    public static final class PendingThreePidEntityColumnInfo extends ColumnInfo {
        public long clientSecretIndex;
        public long emailIndex;
        public long msisdnIndex;
        public long sendAttemptIndex;
        public long sidIndex;
        public long submitUrlIndex;

        /**
         * Resolves each property name against the schema entry named PendingThreePidEntity; the 6
         * passed to super matches the six addColumnDetails calls that follow.
         */
        public PendingThreePidEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PendingThreePidEntity");
            this.emailIndex = addColumnDetails("email", "email", objectSchemaInfo);
            this.msisdnIndex = addColumnDetails("msisdn", "msisdn", objectSchemaInfo);
            this.clientSecretIndex = addColumnDetails("clientSecret", "clientSecret", objectSchemaInfo);
            this.sendAttemptIndex = addColumnDetails("sendAttempt", "sendAttempt", objectSchemaInfo);
            this.sidIndex = addColumnDetails("sid", "sid", objectSchemaInfo);
            this.submitUrlIndex = addColumnDetails("submitUrl", "submitUrl", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base class copies its own state, then
         * copy(src, this) copies the six keys.
         */
        PendingThreePidEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        /**
         * Returns a fresh holder with the same keys, mutable or not as asked.
         */
        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PendingThreePidEntityColumnInfo(this, mutable);
        }

        /**
         * Both arguments are cast to this holder type, so passing any other ColumnInfo subclass
         * throws ClassCastException.
         */
        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            PendingThreePidEntityColumnInfo srcInfo = (PendingThreePidEntityColumnInfo) src;
            PendingThreePidEntityColumnInfo dstInfo = (PendingThreePidEntityColumnInfo) dst;
            dstInfo.emailIndex = srcInfo.emailIndex;
            dstInfo.msisdnIndex = srcInfo.msisdnIndex;
            dstInfo.clientSecretIndex = srcInfo.clientSecretIndex;
            dstInfo.sendAttemptIndex = srcInfo.sendAttemptIndex;
            dstInfo.sidIndex = srcInfo.sidIndex;
            dstInfo.submitUrlIndex = srcInfo.submitUrlIndex;
        }
    }

    /**
     * Static schema for the table, built once when the class loads.
     */
    public static final OsObjectSchemaInfo schemaInfo;

    static {
        // The 6 is the number of persisted properties added below and the 0 is the number of
        // computed ones; the false marks the class as not embedded.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PendingThreePidEntity", false, 6, 0);
        builder.addPersistedProperty("", "email", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "msisdn", RealmFieldType.STRING, false, false, false);
        // In Realm's addPersistedProperty the flags are primary key, indexed and required;
        // clientSecret, sendAttempt and sid are marked required, which matches the setters that
        // reject null for clientSecret and sid.
        builder.addPersistedProperty("", "clientSecret", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "sendAttempt", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "sid", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "submitUrl", RealmFieldType.STRING, false, false, false);
        schemaInfo = builder.build();
    }

    /**
     * The body assumes proxyState is already non-null when it runs; copyOrUpdate fills the
     * thread-local context before it constructs a proxy and clears it afterwards.
     */
    public PendingThreePidEntityProxy() {
        this.proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed PendingThreePidEntity for the given object. A live managed object already
     * in a realm with the same path is returned unchanged. If map already holds a copy of it, that
     * copy is returned. Otherwise all six fields go into one new row and a new proxy is built over
     * it. map is keyed by source object, so several references to one object inside a single copy
     * share one row.
     */
    public static PendingThreePidEntity copyOrUpdate(Realm realm, PendingThreePidEntityColumnInfo columnInfo, PendingThreePidEntity pendingThreePidEntity, HashMap map, Set set) {
        // Frozen objects and unmanaged objects skip these checks and are always copied.
        if (pendingThreePidEntity instanceof RealmObjectProxy && !RealmObject.isFrozen(pendingThreePidEntity)) {
            RealmObjectProxy proxy = (RealmObjectProxy) pendingThreePidEntity;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm baseRealm = proxy.realmGet$proxyState().getRealm$realm();
                // Realm instances are confined to their threads, so a live object that belongs to
                // another thread's instance cannot be read here and is refused.
                if (baseRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same file, so the object is already stored there and nothing has to be copied.
                if (baseRealm.getPath().equals(realm.getPath())) {
                    return pendingThreePidEntity;
                }
            }
        }
        BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // Cache hit: this source was already copied earlier in the same operation.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) map.get(pendingThreePidEntity);
        if (cachedRealmObject != null) {
            return (PendingThreePidEntity) cachedRealmObject;
        }
        RealmObjectProxy cachedCopy = (RealmObjectProxy) map.get(pendingThreePidEntity);
        PendingThreePidEntity realmObject;
        if (cachedCopy != null) {
            realmObject = (PendingThreePidEntity) cachedCopy;
        } else {
            // The builder collects every column value and then creates the row with all of them at
            // once, so required columns are never left empty between steps.
            Table table = realm.getTable(PendingThreePidEntity.class);
            OsObjectBuilder osObjectBuilder = new OsObjectBuilder(table, set);
            osObjectBuilder.addString(columnInfo.emailIndex, pendingThreePidEntity.getEmail());
            osObjectBuilder.addString(columnInfo.msisdnIndex, pendingThreePidEntity.getMsisdn());
            osObjectBuilder.addString(columnInfo.clientSecretIndex, pendingThreePidEntity.getClientSecret());
            osObjectBuilder.addInteger(columnInfo.sendAttemptIndex, Integer.valueOf(pendingThreePidEntity.getSendAttempt()));
            osObjectBuilder.addString(columnInfo.sidIndex, pendingThreePidEntity.getSid());
            osObjectBuilder.addString(columnInfo.submitUrlIndex, pendingThreePidEntity.getSubmitUrl());
            // The context must hold the realm, the new row and the column keys before the proxy is
            // constructed, because its construction reads them from there. It is cleared right
            // after so the next proxy on this thread cannot pick up stale values. The false means
            // no default values are accepted.
            UncheckedRow row = osObjectBuilder.createNewObject();
            BaseRealm.RealmObjectContext newObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            newObjectContext.set(realm, row, realm.getSchema().getColumnInfo(PendingThreePidEntity.class), false, Collections.emptyList());
            realmObject = new PendingThreePidEntityProxy();
            newObjectContext.clear();
            map.put(pendingThreePidEntity, realmObject);
        }
        return realmObject;
    }

    /**
     * Writes one object as a new row and returns its object key without building a proxy. A live
     * managed object already in a realm with the same path is not written again, and its existing
     * key is returned.
     */
    public static long insert(Realm realm, PendingThreePidEntity pendingThreePidEntity, HashMap map) {
        if ((pendingThreePidEntity instanceof RealmObjectProxy) && !RealmObject.isFrozen(pendingThreePidEntity) && ((RealmObjectProxy) pendingThreePidEntity).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy) pendingThreePidEntity).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) pendingThreePidEntity).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(PendingThreePidEntity.class);
        long tablePtr = table.getNativePtr();
        PendingThreePidEntityColumnInfo columnInfo = (PendingThreePidEntityColumnInfo) realm.getSchema().getColumnInfo(PendingThreePidEntity.class);
        long createRow = OsObject.createRow(table);
        // The key is stored in map before the columns are filled, so later inserts in the same
        // operation can resolve this source to its row.
        map.put(pendingThreePidEntity, Long.valueOf(createRow));
        String email = pendingThreePidEntity.getEmail();
        // A null field is written as an explicit null with nativeSetNull rather than being
        // skipped.
        if (email != null) {
            Table.nativeSetString(tablePtr, columnInfo.emailIndex, createRow, email, false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.emailIndex, createRow, false);
        }
        String msisdn = pendingThreePidEntity.getMsisdn();
        if (msisdn != null) {
            Table.nativeSetString(tablePtr, columnInfo.msisdnIndex, createRow, msisdn, false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.msisdnIndex, createRow, false);
        }
        String clientSecret = pendingThreePidEntity.getClientSecret();
        if (clientSecret != null) {
            Table.nativeSetString(tablePtr, columnInfo.clientSecretIndex, createRow, clientSecret, false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.clientSecretIndex, createRow, false);
        }
        // The int from getSendAttempt is widened to long, so any int value is stored exactly.
        Table.nativeSetLong(tablePtr, columnInfo.sendAttemptIndex, createRow, pendingThreePidEntity.getSendAttempt(), false);
        String sid = pendingThreePidEntity.getSid();
        if (sid != null) {
            Table.nativeSetString(tablePtr, columnInfo.sidIndex, createRow, sid, false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.sidIndex, createRow, false);
        }
        String submitUrl = pendingThreePidEntity.getSubmitUrl();
        if (submitUrl != null) {
            Table.nativeSetString(tablePtr, columnInfo.submitUrlIndex, createRow, submitUrl, false);
        } else {
            Table.nativeSetNull(tablePtr, columnInfo.submitUrlIndex, createRow, false);
        }
        return createRow;
    }

    /**
     * Bulk form of insert that looks up the table pointer and column keys only once for the whole
     * iterator. Objects already in map, including repeats within this iterator, are skipped, so
     * each distinct object is written at most once.
     */
    public static void insertList(Realm realm, Iterator iterator, HashMap map) {
        Table table = realm.getTable(PendingThreePidEntity.class);
        long tablePtr = table.getNativePtr();
        PendingThreePidEntityColumnInfo columnInfo = (PendingThreePidEntityColumnInfo) realm.getSchema().getColumnInfo(PendingThreePidEntity.class);
        while (iterator.hasNext()) {
            PendingThreePidEntity pendingThreePidEntity = (PendingThreePidEntity) iterator.next();
            if (!map.containsKey(pendingThreePidEntity)) {
                // Same test as in insert, inverted: a row is written for objects that are
                // unmanaged, frozen, without a realm, or stored in a different file.
                if (!(pendingThreePidEntity instanceof RealmObjectProxy) || RealmObject.isFrozen(pendingThreePidEntity) || ((RealmObjectProxy) pendingThreePidEntity).realmGet$proxyState().getRealm$realm() == null || !((RealmObjectProxy) pendingThreePidEntity).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    long createRow = OsObject.createRow(table);
                    map.put(pendingThreePidEntity, Long.valueOf(createRow));
                    String email = pendingThreePidEntity.getEmail();
                    if (email != null) {
                        Table.nativeSetString(tablePtr, columnInfo.emailIndex, createRow, email, false);
                    } else {
                        Table.nativeSetNull(tablePtr, columnInfo.emailIndex, createRow, false);
                    }
                    String msisdn = pendingThreePidEntity.getMsisdn();
                    if (msisdn != null) {
                        Table.nativeSetString(tablePtr, columnInfo.msisdnIndex, createRow, msisdn, false);
                    } else {
                        Table.nativeSetNull(tablePtr, columnInfo.msisdnIndex, createRow, false);
                    }
                    String clientSecret = pendingThreePidEntity.getClientSecret();
                    if (clientSecret != null) {
                        Table.nativeSetString(tablePtr, columnInfo.clientSecretIndex, createRow, clientSecret, false);
                    } else {
                        Table.nativeSetNull(tablePtr, columnInfo.clientSecretIndex, createRow, false);
                    }
                    Table.nativeSetLong(tablePtr, columnInfo.sendAttemptIndex, createRow, pendingThreePidEntity.getSendAttempt(), false);
                    String sid = pendingThreePidEntity.getSid();
                    if (sid != null) {
                        Table.nativeSetString(tablePtr, columnInfo.sidIndex, createRow, sid, false);
                    } else {
                        Table.nativeSetNull(tablePtr, columnInfo.sidIndex, createRow, false);
                    }
                    String submitUrl = pendingThreePidEntity.getSubmitUrl();
                    if (submitUrl != null) {
                        Table.nativeSetString(tablePtr, columnInfo.submitUrlIndex, createRow, submitUrl, false);
                    } else {
                        Table.nativeSetNull(tablePtr, columnInfo.submitUrlIndex, createRow, false);
                    }
                } else {
                    // Already stored in this realm: only its existing key is recorded, and no row
                    // is written.
                    map.put(pendingThreePidEntity, Long.valueOf(((RealmObjectProxy) pendingThreePidEntity).realmGet$proxyState().getRow$realm().getObjectKey()));
                }
            }
        }
    }

    /**
     * Each getter first checks that the realm is still usable and then reads the column straight
     * from the row, so it sees the current database value and no cached field.
     */
    @Override
    public String getClientSecret() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.clientSecretIndex);
    }

    @Override
    public String getMsisdn() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.msisdnIndex);
    }

    /**
     * The stored long is narrowed to int; values written through setSendAttempt always fit, but a
     * larger value stored by other means would wrap, for example 2147483648 reads back as
     * -2147483648.
     */
    @Override
    public int getSendAttempt() {
        this.proxyState.getRealm$realm().checkIfValid();
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.sendAttemptIndex);
    }

    @Override
    public String getSid() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.sidIndex);
    }

    @Override
    public String getEmail() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.emailIndex);
    }

    @Override
    public String getSubmitUrl() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.submitUrlIndex);
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    /**
     * Runs only while proxyState is still null, so repeat calls leave the first binding in place.
     * It copies the column keys, realm, row, default-value flag and excluded fields from the
     * thread-local context into a new ProxyState.
     */
    @Override
    public void realm$injectObjectContext() {
        if (this.proxyState == null) {
            BaseRealm.RealmObjectContext realmObjectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            this.columnInfo = (PendingThreePidEntityColumnInfo) realmObjectContext.getColumnInfo();
            ProxyState<PendingThreePidEntity> proxyState = new ProxyState<>(this);
            this.proxyState = proxyState;
            proxyState.setRealm$realm(realmObjectContext.getRealm());
            proxyState.setRow$realm(realmObjectContext.getRow());
            proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
            proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
        }
    }

    /**
     * The setters share one pattern. Once construction has finished, each checks the realm and
     * writes to the row. While the object is under construction, a write happens only if default
     * values are accepted; it then goes through the table with the final flag set to true, and
     * otherwise the value is dropped without error. clientSecret is required, so null is rejected
     * in both modes.
     */
    @Override
    public void setClientSecret(String str) {
        ProxyState<PendingThreePidEntity> proxyState = this.proxyState;
        // An object that is under construction is not yet bound to a live accessor, so this branch
        // must not be taken for it.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'clientSecret' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.clientSecretIndex, str);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            // The row comes from proxyState because the object has no live accessor yet; the write
            // is addressed by object key through the row's table.
            Row row = proxyState.getRow$realm();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'clientSecret' to null.");
            }
            row.getTable().setString(this.columnInfo.clientSecretIndex, row.getObjectKey(), str, true);
        }
    }

    /**
     * email is nullable: null becomes an explicit null in the column instead of an error, in both
     * modes.
     */
    @Override
    public void setEmail(String str) {
        ProxyState<PendingThreePidEntity> proxyState = this.proxyState;
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.emailIndex);
                return;
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.emailIndex, str);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (str == null) {
                row.getTable().setNull(this.columnInfo.emailIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.emailIndex, row.getObjectKey(), str, true);
            }
        }
    }

    @Override
    public void setMsisdn(String str) {
        ProxyState<PendingThreePidEntity> proxyState = this.proxyState;
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.msisdnIndex);
                return;
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.msisdnIndex, str);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (str == null) {
                row.getTable().setNull(this.columnInfo.msisdnIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.msisdnIndex, row.getObjectKey(), str, true);
            }
        }
    }

    /**
     * sendAttempt is primitive, so there is no null case; the int is widened to long before it is
     * stored.
     */
    @Override
    public void setSendAttempt(int i) {
        ProxyState<PendingThreePidEntity> proxyState = this.proxyState;
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.sendAttemptIndex, (long) i);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.sendAttemptIndex, row.getObjectKey(), (long) i, true);
        }
    }

    /**
     * sid is required, so a null value throws in both the normal and the under-construction
     * branch.
     */
    @Override
    public void setSid(String str) {
        ProxyState<PendingThreePidEntity> proxyState = this.proxyState;
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sid' to null.");
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.sidIndex, str);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (str == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'sid' to null.");
            }
            row.getTable().setString(this.columnInfo.sidIndex, row.getObjectKey(), str, true);
        }
    }

    @Override
    public void setSubmitUrl(String str) {
        ProxyState<PendingThreePidEntity> proxyState = this.proxyState;
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (str == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.submitUrlIndex);
                return;
            }
            this.proxyState.getRow$realm().setString(this.columnInfo.submitUrlIndex, str);
        } else if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (str == null) {
                row.getTable().setNull(this.columnInfo.submitUrlIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.submitUrlIndex, row.getObjectKey(), str, true);
            }
        }
    }

    /**
     * Two proxies are equal only when they are the same class and share the realm file path, the
     * frozen state, the database version, the table name and the object key. The same row seen
     * through a frozen instance and through a live one, or at two versions, is therefore not
     * equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class<?> otherClass = o.getClass();
            if (PendingThreePidEntityProxy.class == otherClass) {
                PendingThreePidEntityProxy other = (PendingThreePidEntityProxy) o;
                BaseRealm baseRealm = this.proxyState.getRealm$realm();
                BaseRealm otherRealm = other.proxyState.getRealm$realm();
                String path = baseRealm.getPath();
                String otherPath = otherRealm.getPath();
                // Null-safe comparison: two null paths count as equal here.
                if (path != null ? !path.equals(otherPath) : otherPath != null) {
                    return false;
                }
                if (baseRealm.isFrozen() != otherRealm.isFrozen()) {
                    return false;
                }
                // The version check separates snapshots of one file; frozen objects taken at
                // different versions differ even when they refer to the same row.
                if (!baseRealm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
                    return false;
                }
                String tableName = this.proxyState.getRow$realm().getTable().getName();
                String otherTableName = other.proxyState.getRow$realm().getTable().getName();
                if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                    return false;
                }
                // Last test: within one file, version and table, the object key picks out the row.
                return this.proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
            }
        }
        return false;
    }

    /**
     * Uses only the path, table name and object key, all of which must match for equals to return
     * true, so equal objects always get equal hashes.
     */
    @Override
    public int hashCode() {
        ProxyState<PendingThreePidEntity> proxyState = this.proxyState;
        String path = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        // A null path or table name adds 0. The 64-bit key is folded by XOR of its high and low
        // halves. Example: path and table both null with key 5 gives 527*31*31 + 5 = 506452; key
        // 4294967297 (2^32+1) folds to (int) 4294967296 = 0.
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objectKey >>> 32 ^ objectKey);
    }

    /**
     * A deleted object, or one whose realm is closed, prints as "Invalid object" instead of being
     * read, since the getters would throw.
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder builder = new StringBuilder("PendingThreePidEntity = proxy[");
        builder.append("{email:");
        builder.append(getEmail() != null ? getEmail() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{msisdn:");
        builder.append(getMsisdn() != null ? getMsisdn() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{clientSecret:");
        // clientSecret, sendAttempt and sid are required columns and are appended directly; only
        // the three nullable fields use the explicit "null" fallback.
        builder.append(getClientSecret());
        builder.append("}");
        builder.append(",");
        builder.append("{sendAttempt:");
        builder.append(getSendAttempt());
        builder.append("}");
        builder.append(",");
        builder.append("{sid:");
        builder.append(getSid());
        builder.append("}");
        builder.append(",");
        builder.append("{submitUrl:");
        builder.append(getSubmitUrl() != null ? getSubmitUrl() : "null");
        builder.append("}");
        builder.append("]");
        return builder.toString();
    }
}
