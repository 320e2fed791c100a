/*
 * Maps DecryptionCharacteristicEntity objects onto rows of a Realm table. A static schema
 * description declares ten persisted columns, and the nested a_2 column-info class resolves each
 * column name to a column key. insert and insertList copy plain entities into the table keyed by
 * localId, reusing a row that already has that key or creating one, then overwriting every other
 * column. They record written entities and their object keys in the caller's map. A proxy instance
 * is bound to a row by realm$injectObjectContext, which fills proxyState and columnInfo from a
 * thread-local context, and every getter and setter then reads or writes through those two fields.
 */
package io.realm;

import org.gallarel.android.sdk.internal.crypto.store.db.model.DecryptionCharacteristicEntity;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Proxy subclass of the entity whose accessors read and write the bound row instead of Java
 * fields. Equality and hashing are based on realm path, table name and object key rather than
 * field values.
 */
public final class h3_2 extends DecryptionCharacteristicEntity implements RealmObjectProxy {
    /**
     * Built once in the static block below and shared by every instance; describes the column
     * names, types and flags of the table.
     */
    public static final OsObjectSchemaInfo SCHEMA_INFO;
    /**
     * Column keys for each property, set by realm$injectObjectContext; every accessor indexes the
     * row with one of these, so it must be set before any getter or setter runs.
     */
    public a_2 columnInfo;
    /**
     * Holds the realm, row and construction flags for this proxy; stays null until
     * realm$injectObjectContext assigns it.
     */
    public ProxyState<DecryptionCharacteristicEntity> proxyState;

    // Object schema of DecryptionCharacteristicEntity: localId is the primary key, roomId is indexed.
    static {
        // The 10 matches the count of addPersistedProperty calls below and the super(10) in a_2,
        // so adding or removing a property means updating all three together.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DecryptionCharacteristicEntity", false, 10, 0);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        // The three booleans after the type are the primary-key, indexed and required flags;
        // localId is the only property with the primary-key flag set.
        builder.addPersistedProperty("", "localId", integerType, true, false, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.addPersistedProperty("", "roomId", stringType, false, true, false);
        builder.addPersistedProperty("", "eventId", stringType, false, false, false);
        builder.addPersistedProperty("", "senderId", stringType, false, false, false);
        builder.addPersistedProperty("", "senderDeviceId", stringType, false, false, false);
        builder.addPersistedProperty("", "sessionId", stringType, false, false, false);
        builder.addPersistedProperty("", "bridgeBotId", stringType, false, false, false);
        // The last flag marks characteristicsName, characteristicsValue and timestamp as required,
        // which is why their setters below reject null with IllegalArgumentException.
        builder.addPersistedProperty("", "characteristicsName", stringType, false, false, true);
        builder.addPersistedProperty("", "characteristicsValue", stringType, false, false, true);
        builder.addPersistedProperty("", "timestamp", integerType, false, false, true);
        SCHEMA_INFO = builder.build();
    }

    public h3_2() {
        this.proxyState.setConstructionFinished();
    }

    // Finds the row by localId (creating it if missing) and writes every field of the entity into it.
    public static long insert(Realm realm, DecryptionCharacteristicEntity entity, HashMap map) {
        long rowKey;
        // An entity that is an i proxy, fails the RealmObject.isFrozen check, and belongs to a realm with the
        // same path is not copied. Its existing object key is returned, nothing is written, and it
        // is not added to map.
        if ((entity instanceof RealmObjectProxy) && !RealmObject.isFrozen(entity)) {
            RealmObjectProxy proxy = (RealmObjectProxy) entity;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        // Table, native pointer and column info are looked up once per call and then used for
        // every column write below.
        Table table = realm.getTable(DecryptionCharacteristicEntity.class);
        long tableNativePtr = table.getNativePtr();
        // The cast assumes the schema registered a_2 for this class; the column keys in it are
        // what the native setters below address.
        a_2 entityColumnInfo = (a_2) realm.getSchema().getColumnInfo(DecryptionCharacteristicEntity.class);
        long primaryKeyColumn = entityColumnInfo.localIdIndex;
        if (Long.valueOf(entity.getLocalId()) != null) {
            // nativeFindFirstInt yields -1 when no row has this localId, which the next check uses
            // to decide whether a row must be created.
            rowKey = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumn, entity.getLocalId());
        } else {
            rowKey = -1;
        }
        if (rowKey == -1) {
            // Creates a new row whose primary key is already localId, so the field writes below
            // never need to set the key column. For example, localId 42 with no existing row gets
            // a fresh row with key 42, while a second insert with localId 42 reuses it and
            // overwrites every other column.
            rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, Long.valueOf(entity.getLocalId()));
        }
        long objectKey = rowKey;
        // The entity is mapped to its object key before the field writes, so a caller can look up
        // which row each written entity went to.
        map.put(entity, Long.valueOf(objectKey));
        String roomId = entity.getRoomId();
        if (roomId != null) {
            // The final false marks these as ordinary writes, unlike the true passed by the
            // setters while an object is under construction.
            Table.nativeSetString(tableNativePtr, entityColumnInfo.roomIdIndex, objectKey, roomId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, entityColumnInfo.roomIdIndex, objectKey, false);
        }
        String eventId = entity.getEventId();
        if (eventId != null) {
            Table.nativeSetString(tableNativePtr, entityColumnInfo.eventIdIndex, objectKey, eventId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, entityColumnInfo.eventIdIndex, objectKey, false);
        }
        String senderId = entity.getSenderId();
        if (senderId != null) {
            Table.nativeSetString(tableNativePtr, entityColumnInfo.senderIdIndex, objectKey, senderId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, entityColumnInfo.senderIdIndex, objectKey, false);
        }
        String senderDeviceId = entity.getSenderDeviceId();
        if (senderDeviceId != null) {
            Table.nativeSetString(tableNativePtr, entityColumnInfo.senderDeviceIdIndex, objectKey, senderDeviceId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, entityColumnInfo.senderDeviceIdIndex, objectKey, false);
        }
        String sessionId = entity.getSessionId();
        if (sessionId != null) {
            Table.nativeSetString(tableNativePtr, entityColumnInfo.sessionIdIndex, objectKey, sessionId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, entityColumnInfo.sessionIdIndex, objectKey, false);
        }
        String bridgeBotId = entity.getBridgeBotId();
        if (bridgeBotId != null) {
            Table.nativeSetString(tableNativePtr, entityColumnInfo.bridgeBotIdIndex, objectKey, bridgeBotId, false);
        } else {
            Table.nativeSetNull(tableNativePtr, entityColumnInfo.bridgeBotIdIndex, objectKey, false);
        }
        String characteristicsName = entity.getCharacteristicsName();
        if (characteristicsName != null) {
            Table.nativeSetString(tableNativePtr, entityColumnInfo.characteristicsNameIndex, objectKey, characteristicsName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, entityColumnInfo.characteristicsNameIndex, objectKey, false);
        }
        String characteristicsValue = entity.getCharacteristicsValue();
        if (characteristicsValue != null) {
            Table.nativeSetString(tableNativePtr, entityColumnInfo.characteristicsValueIndex, objectKey, characteristicsValue, false);
        } else {
            Table.nativeSetNull(tableNativePtr, entityColumnInfo.characteristicsValueIndex, objectKey, false);
        }
        // timestamp is a primitive long, so there is no null branch; it is always written, with
        // zero when the entity never set it.
        Table.nativeSetLong(tableNativePtr, entityColumnInfo.timestampIndex, objectKey, entity.getTimestamp(), false);
        // The key returned is the row just written, whether it was found by localId or created
        // above.
        return objectKey;
    }

    /**
     * Same row lookup and field writes as insert, applied to each element of the iterator. Table,
     * pointer and column info are resolved once before the loop, and the map is consulted so that
     * an entity already present, including one repeated in the iterator, is written only once.
     */
    public static void insertList(Realm realm, Iterator iterator, HashMap map) {
        long rowKey;
        Table table = realm.getTable(DecryptionCharacteristicEntity.class);
        long tableNativePtr = table.getNativePtr();
        a_2 entityColumnInfo = (a_2) realm.getSchema().getColumnInfo(DecryptionCharacteristicEntity.class);
        long primaryKeyColumn = entityColumnInfo.localIdIndex;
        while (iterator.hasNext()) {
            DecryptionCharacteristicEntity entity = (DecryptionCharacteristicEntity) iterator.next();
            // Entities already in the map are skipped entirely, so their row is not rewritten even
            // if the entity changed since it was recorded.
            if (!map.containsKey(entity)) {
                if ((entity instanceof RealmObjectProxy) && !RealmObject.isFrozen(entity)) {
                    RealmObjectProxy proxy = (RealmObjectProxy) entity;
                    if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                        // Unlike insert, a managed entity of the same realm is recorded in the map
                        // with its existing key before being skipped, so later duplicates of it
                        // are also skipped by the containsKey check.
                        map.put(entity, Long.valueOf(proxy.realmGet$proxyState().getRow$realm().getObjectKey()));
                        continue;
                    }
                }
                if (Long.valueOf(entity.getLocalId()) != null) {
                    rowKey = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumn, entity.getLocalId());
                } else {
                    rowKey = -1;
                }
                if (rowKey == -1) {
                    // As in insert, a missing localId row is created with the key already set, and
                    // the loop then overwrites all non-key columns of the found or created row.
                    rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, entity.getLocalId());
                }
                // Recorded before the column writes, matching insert's order.
                map.put(entity, Long.valueOf(rowKey));
                String roomId = entity.getRoomId();
                if (roomId != null) {
                    Table.nativeSetString(tableNativePtr, entityColumnInfo.roomIdIndex, rowKey, roomId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, entityColumnInfo.roomIdIndex, rowKey, false);
                }
                String eventId = entity.getEventId();
                if (eventId != null) {
                    Table.nativeSetString(tableNativePtr, entityColumnInfo.eventIdIndex, rowKey, eventId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, entityColumnInfo.eventIdIndex, rowKey, false);
                }
                String senderId = entity.getSenderId();
                if (senderId != null) {
                    Table.nativeSetString(tableNativePtr, entityColumnInfo.senderIdIndex, rowKey, senderId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, entityColumnInfo.senderIdIndex, rowKey, false);
                }
                String senderDeviceId = entity.getSenderDeviceId();
                if (senderDeviceId != null) {
                    Table.nativeSetString(tableNativePtr, entityColumnInfo.senderDeviceIdIndex, rowKey, senderDeviceId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, entityColumnInfo.senderDeviceIdIndex, rowKey, false);
                }
                String sessionId = entity.getSessionId();
                if (sessionId != null) {
                    Table.nativeSetString(tableNativePtr, entityColumnInfo.sessionIdIndex, rowKey, sessionId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, entityColumnInfo.sessionIdIndex, rowKey, false);
                }
                String bridgeBotId = entity.getBridgeBotId();
                if (bridgeBotId != null) {
                    Table.nativeSetString(tableNativePtr, entityColumnInfo.bridgeBotIdIndex, rowKey, bridgeBotId, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, entityColumnInfo.bridgeBotIdIndex, rowKey, false);
                }
                String characteristicsName = entity.getCharacteristicsName();
                if (characteristicsName != null) {
                    Table.nativeSetString(tableNativePtr, entityColumnInfo.characteristicsNameIndex, rowKey, characteristicsName, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, entityColumnInfo.characteristicsNameIndex, rowKey, false);
                }
                String characteristicsValue = entity.getCharacteristicsValue();
                if (characteristicsValue != null) {
                    Table.nativeSetString(tableNativePtr, entityColumnInfo.characteristicsValueIndex, rowKey, characteristicsValue, false);
                } else {
                    Table.nativeSetNull(tableNativePtr, entityColumnInfo.characteristicsValueIndex, rowKey, false);
                }
                // Written last and unconditionally as a primitive; after this the loop moves to
                // the next element with the same pointer and column keys.
                Table.nativeSetLong(tableNativePtr, entityColumnInfo.timestampIndex, rowKey, entity.getTimestamp(), false);
            }
        }
    }

    /**
     * Each getter first calls checkIfValid on the bound realm and only then reads the column
     * through columnInfo, so a getter called on a proxy whose realm cannot be used fails before
     * touching the row.
     */
    @Override
    public String getBridgeBotId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.bridgeBotIdIndex);
    }

    @Override
    public String getCharacteristicsName() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.characteristicsNameIndex);
    }

    @Override
    public String getCharacteristicsValue() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.characteristicsValueIndex);
    }

    @Override
    public String getEventId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.eventIdIndex);
    }

    /**
     * localId and timestamp are read with getLong because both columns are declared INTEGER in the
     * schema; the string getters may return null for nullable columns.
     */
    @Override
    public long getLocalId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.localIdIndex);
    }

    @Override
    public String getRoomId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.roomIdIndex);
    }

    @Override
    public String getSenderDeviceId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.senderDeviceIdIndex);
    }

    @Override
    public String getSenderId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.senderIdIndex);
    }

    @Override
    public String getSessionId() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.sessionIdIndex);
    }

    /**
     * Returns the stored long directly; a row written by insert without a set timestamp reads back
     * as zero.
     */
    @Override
    public long getTimestamp() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.timestampIndex);
    }

    // Binds this proxy to the realm, row and column info prepared for the current thread.
    @Override
    public void realm$injectObjectContext() {
        // Once proxyState is set, later calls return at once, so a proxy stays bound to the first
        // realm and row it was given.
        if (this.proxyState != null) {
            return;
        }
        // The context is read from a thread-local, so whoever creates the proxy must fill it on
        // the same thread before this runs.
        io.realm.BaseRealm.RealmObjectContext objectContext = (io.realm.BaseRealm.RealmObjectContext) io.realm.BaseRealm.objectContext.get();
        // The column info comes from the context rather than being built here, so this proxy uses
        // the same column keys as the realm that created it.
        this.columnInfo = (a_2) objectContext.getColumnInfo();
        ProxyState<DecryptionCharacteristicEntity> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        // The accept-default flag copied here decides later whether setters called during
        // construction write or drop their value.
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    @Override
    public void setBridgeBotId(String value) {
        ProxyState<DecryptionCharacteristicEntity> proxyState = this.proxyState;
        // There are two paths, chosen by proxyState.isUnderConstruction(). When b is false, the write goes through the
        // bound row. When b is true, the write goes through the row's table by object key, and
        // only if proxyState.getAcceptDefaultValue$realm() is set; otherwise the value is dropped without error.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.bridgeBotIdIndex);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.bridgeBotIdIndex, value);
                return;
            }
        }
        // Reached only while the proxy is under construction; with the accept-default flag off,
        // this setter returns without writing, whatever the value.
        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                // Writes by object key through the table with the default flag true, in contrast
                // to the row-based write used once construction is finished.
                row.getTable().setNull(this.columnInfo.bridgeBotIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.bridgeBotIdIndex, row.getObjectKey(), value, true);
            }
        }
    }

    @Override
    public void setCharacteristicsName(String value) {
        ProxyState<DecryptionCharacteristicEntity> proxyState = this.proxyState;
        // characteristicsName is required, so null throws in the finished path. In the
        // construction path it throws only when accept-default is set; with the flag off, null is
        // dropped like any other value without error.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value != null) {
                this.proxyState.getRow$realm().setString(this.columnInfo.characteristicsNameIndex, value);
                return;
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'characteristicsName' to null.");
            }
        }
        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value != null) {
                row.getTable().setString(this.columnInfo.characteristicsNameIndex, row.getObjectKey(), value, true);
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'characteristicsName' to null.");
            }
        }
    }

    @Override
    public void setCharacteristicsValue(String value) {
        ProxyState<DecryptionCharacteristicEntity> proxyState = this.proxyState;
        // Same rules as setCharacteristicsName: a finished proxy throws on null, and an
        // under-construction proxy throws on null only when it accepts default values.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value != null) {
                this.proxyState.getRow$realm().setString(this.columnInfo.characteristicsValueIndex, value);
                return;
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'characteristicsValue' to null.");
            }
        }
        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value != null) {
                row.getTable().setString(this.columnInfo.characteristicsValueIndex, row.getObjectKey(), value, true);
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'characteristicsValue' to null.");
            }
        }
    }

    @Override
    public void setEventId(String value) {
        ProxyState<DecryptionCharacteristicEntity> proxyState = this.proxyState;
        // Nullable column: null is stored as null through setNull instead of being rejected, in
        // both the finished and the construction paths.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.eventIdIndex);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.eventIdIndex, value);
                return;
            }
        }
        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.eventIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.eventIdIndex, row.getObjectKey(), value, true);
            }
        }
    }

    @Override
    public void setLocalId(long value) {
        ProxyState<DecryptionCharacteristicEntity> proxyState = this.proxyState;
        // When proxyState.isUnderConstruction() is set, the call does nothing. In every other case it throws, so
        // localId can never be changed through this setter.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        // The validity check runs before the throw, so a proxy whose realm cannot be used fails on
        // that check rather than with the primary-key message.
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'localId' cannot be changed after object was created.");
    }

    @Override
    public void setRoomId(String value) {
        ProxyState<DecryptionCharacteristicEntity> proxyState = this.proxyState;
        // Same two-path pattern as setEventId; roomId is nullable, so null is written as null.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.roomIdIndex);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.roomIdIndex, value);
                return;
            }
        }
        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.roomIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.roomIdIndex, row.getObjectKey(), value, true);
            }
        }
    }

    @Override
    public void setSenderDeviceId(String value) {
        ProxyState<DecryptionCharacteristicEntity> proxyState = this.proxyState;
        // Same two-path pattern as the other nullable string setters; null clears senderDeviceId.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.senderDeviceIdIndex);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.senderDeviceIdIndex, value);
                return;
            }
        }
        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.senderDeviceIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.senderDeviceIdIndex, row.getObjectKey(), value, true);
            }
        }
    }

    @Override
    public void setSenderId(String value) {
        ProxyState<DecryptionCharacteristicEntity> proxyState = this.proxyState;
        // Same two-path pattern as the other nullable string setters; null clears senderId.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.senderIdIndex);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.senderIdIndex, value);
                return;
            }
        }
        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.senderIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.senderIdIndex, row.getObjectKey(), value, true);
            }
        }
    }

    @Override
    public void setSessionId(String value) {
        ProxyState<DecryptionCharacteristicEntity> proxyState = this.proxyState;
        // Same two-path pattern as the other nullable string setters; null clears sessionId.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.sessionIdIndex);
                return;
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.sessionIdIndex, value);
                return;
            }
        }
        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(this.columnInfo.sessionIdIndex, row.getObjectKey(), true);
            } else {
                row.getTable().setString(this.columnInfo.sessionIdIndex, row.getObjectKey(), value, true);
            }
        }
    }

    @Override
    public void setTimestamp(long value) {
        ProxyState<DecryptionCharacteristicEntity> proxyState = this.proxyState;
        // A primitive value cannot be null, so unlike the string setters there is no null branch
        // in either path.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.timestampIndex, value);
            return;
        }
        // While under construction, the timestamp is written only when default values are
        // accepted; otherwise the call has no effect.
        if (proxyState.getAcceptDefaultValue$realm()) {
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(this.columnInfo.timestampIndex, row.getObjectKey(), value, true);
        }
    }

    public String toString() {
        // When RealmObject.isValid reports false, no column is read and a fixed placeholder is returned.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Output shape, traced for localId 7, all nullable strings null, name "n", value "v" and
        // timestamp 0: DecryptionCharacteristicEntity =
        // proxy[{localId:7},{roomId:null},{eventId:null},{senderId:null},{senderDeviceId:null},{sessionId:null},{bridgeBotId:null},{characteristicsName:n},{characteristicsValue:v},{timestamp:0}].
        StringBuilder builder = new StringBuilder("DecryptionCharacteristicEntity = proxy[").append("{localId:");
        builder.append(getLocalId());
        builder.append("}");
        builder.append(",");
        builder.append("{roomId:");
        // Each nullable getter is called twice, once for the null test and once for the value, so
        // each call reads the row again.
        builder.append(getRoomId() != null ? getRoomId() : "null").append("}").append(",").append("{eventId:");
        builder.append(getEventId() != null ? getEventId() : "null").append("}").append(",").append("{senderId:");
        builder.append(getSenderId() != null ? getSenderId() : "null").append("}").append(",").append("{senderDeviceId:");
        builder.append(getSenderDeviceId() != null ? getSenderDeviceId() : "null").append("}").append(",").append("{sessionId:");
        builder.append(getSessionId() != null ? getSessionId() : "null").append("}").append(",").append("{bridgeBotId:");
        builder.append(getBridgeBotId() != null ? getBridgeBotId() : "null").append("}").append(",").append("{characteristicsName:");
        // The two required string fields are appended without a null test; StringBuilder would
        // print a null String as "null" anyway.
        return builder.append(getCharacteristicsName()).append("}").append(",")
                .append("{characteristicsValue:").append(getCharacteristicsValue()).append("}").append(",").append("{timestamp:")
                .append(getTimestamp()).append("}").append("]").toString();
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        // Exposes the binding to insert and insertList, which use it to tell whether an entity
        // already lives in the target realm.
        return this.proxyState;
    }

    @Override
    public boolean equals(Object obj) {
        // Two proxies are equal only when they share the realm path, the frozen state, the version
        // ID, the table name and the object key. Two proxies of the same row read at different
        // versions are therefore not equal.
        if (this == obj) {
            return true;
        }
        // Comparing getClass excludes plain entity instances and other subclasses, so a proxy
        // never equals an unmanaged entity with the same field values.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        h3_2 other = (h3_2) obj;
        String path = this.proxyState.getRealm$realm().getPath();
        String otherPath = other.proxyState.getRealm$realm().getPath();
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        // The version ID comes from the shared realm, so a proxy compared with one obtained after
        // a later commit is unequal even for the same row.
        if (this.proxyState.getRealm$realm().isFrozen() != other.proxyState.getRealm$realm().isFrozen() || !this.proxyState.getRealm$realm().sharedRealm.getVersionID().equals(other.proxyState.getRealm$realm().sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        // Object keys are compared as longs, so the last step distinguishes different rows of the
        // same table.
        return this.proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
    }

    @Override
    public int hashCode() {
        // Only path, table name and object key feed the hash. Since equals also requires those
        // three to match, equal proxies always hash alike, while the version and frozen checks
        // only make more pairs unequal.
        String path = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        // 527 is 17 times 31; each field folds in with a factor of 31. The key is reduced to an
        // int by xoring its high and low halves, so objectKey 1 contributes 1 and objectKey
        // 4294967296 also contributes 1.
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31 + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    /**
     * Holds the column key of each of the ten properties, looked up by name from the table schema;
     * every accessor and insert path reads these fields rather than fixed positions.
     */
    public static final class a_2 extends ColumnInfo {
        public long localIdIndex;
        public long roomIdIndex;
        public long eventIdIndex;
        public long senderIdIndex;
        public long senderDeviceIdIndex;
        public long sessionIdIndex;
        public long bridgeBotIdIndex;
        public long characteristicsNameIndex;
        public long characteristicsValueIndex;
        public long timestampIndex;

        /**
         * Each addColumnDetails call resolves one property name against the schema and returns its
         * column key, so a property missing from the schema surfaces here rather than at first
         * access.
         */
        public a_2(OsSchemaInfo osSchemaInfo) {
            super(10);
            OsObjectSchemaInfo schemaInfo = osSchemaInfo.getObjectSchemaInfo("DecryptionCharacteristicEntity");
            this.localIdIndex = addColumnDetails("localId", "localId", schemaInfo);
            this.roomIdIndex = addColumnDetails("roomId", "roomId", schemaInfo);
            this.eventIdIndex = addColumnDetails("eventId", "eventId", schemaInfo);
            this.senderIdIndex = addColumnDetails("senderId", "senderId", schemaInfo);
            this.senderDeviceIdIndex = addColumnDetails("senderDeviceId", "senderDeviceId", schemaInfo);
            this.sessionIdIndex = addColumnDetails("sessionId", "sessionId", schemaInfo);
            this.bridgeBotIdIndex = addColumnDetails("bridgeBotId", "bridgeBotId", schemaInfo);
            this.characteristicsNameIndex = addColumnDetails("characteristicsName", "characteristicsName", schemaInfo);
            this.characteristicsValueIndex = addColumnDetails("characteristicsValue", "characteristicsValue", schemaInfo);
            this.timestampIndex = addColumnDetails("timestamp", "timestamp", schemaInfo);
        }

        // Copies all column keys from source into target.
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Produces a new instance through the copying constructor, carrying over every column
            // key together with the given mutable flag.
            return new a_2(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo source, ColumnInfo target) {
            // Both arguments are cast to a_2, so passing column info of another class raises
            // ClassCastException before anything is copied.
            a_2 sourceInfo = (a_2) source;
            a_2 targetInfo = (a_2) target;
            targetInfo.localIdIndex = sourceInfo.localIdIndex;
            targetInfo.roomIdIndex = sourceInfo.roomIdIndex;
            targetInfo.eventIdIndex = sourceInfo.eventIdIndex;
            targetInfo.senderIdIndex = sourceInfo.senderIdIndex;
            targetInfo.senderDeviceIdIndex = sourceInfo.senderDeviceIdIndex;
            targetInfo.sessionIdIndex = sourceInfo.sessionIdIndex;
            targetInfo.bridgeBotIdIndex = sourceInfo.bridgeBotIdIndex;
            targetInfo.characteristicsNameIndex = sourceInfo.characteristicsNameIndex;
            targetInfo.characteristicsValueIndex = sourceInfo.characteristicsValueIndex;
            targetInfo.timestampIndex = sourceInfo.timestampIndex;
        }
    }
}
