package io.realm;

import ex.c_2;
import ex.i;
import ex.k_2;
import model.DecryptionCharacteristicEntity;
import util.StringBuilderUtils;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.HashMap;
import java.util.Iterator;

public final class h3_2 extends DecryptionCharacteristicEntity implements i {
    public static final OsObjectSchemaInfo SCHEMA_INFO;
    public a_2 columnInfo;
    public i1_2<DecryptionCharacteristicEntity> proxyState;

    // Object schema of DecryptionCharacteristicEntity: localId is the primary key, roomId is indexed.
    static {
        // The 10 here must equal the number of properties added below and the 10 passed to a_2's
        // super constructor; a new field means updating all three, plus a_2's index fields and its
        // copy method.
        OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2(10, 0, "DecryptionCharacteristicEntity", false);
        RealmFieldType integerType = RealmFieldType.INTEGER;
        builder.c("localId", integerType, true, false, true);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.c("roomId", stringType, false, true, false);
        builder.c("eventId", stringType, false, false, false);
        builder.c("senderId", stringType, false, false, false);
        builder.c("senderDeviceId", stringType, false, false, false);
        builder.c("sessionId", stringType, false, false, false);
        builder.c("bridgeBotId", stringType, false, false, false);
        builder.c("characteristicsName", stringType, false, false, true);
        builder.c("characteristicsValue", stringType, false, false, true);
        builder.c("timestamp", integerType, false, false, true);
        SCHEMA_INFO = builder.e();
    }

    public h3_2() {
        // Nothing in this class assigns proxyState before this line and the field has no
        // initializer, so it must already be set when the constructor body runs, or this throws
        // NullPointerException.
        this.proxyState.c();
    }

    // Finds the row by localId (creating it if missing) and writes every field of the entity into it.
    public static long insert(k1_2 realm, DecryptionCharacteristicEntity entity, HashMap map) {
        long rowKey;
        // An entity that is an i proxy, fails the c2_2.tc check, and belongs to a realm with the
        // same path is not copied. Its existing object key is returned, nothing is written, and it
        // is not added to map.
        if ((entity instanceof i) && !c2_2.tc(entity)) {
            i proxy = (i) entity;
            if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                return proxy.v5().c.getObjectKey();
            }
        }
        Table table = realm.Z0(DecryptionCharacteristicEntity.class);
        long tableNativePtr = table.H;
        a_2 entityColumnInfo = (a_2) realm.m1.c(DecryptionCharacteristicEntity.class);
        long primaryKeyColumn = entityColumnInfo.localIdIndex;
        if (Long.valueOf(entity.getLocalId()) != null) {
            rowKey = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumn, entity.getLocalId());
        } else {
            rowKey = -1;
        }
        // An existing row with this localId is reused and every column below is overwritten, so
        // insert acts as an upsert. A new row is created only when the search returns -1.
        if (rowKey == -1) {
            rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, Long.valueOf(entity.getLocalId()));
        }
        long objectKey = rowKey;
        // The entity is recorded in map before any column is written, so the map already holds the
        // key if a later write throws.
        map.put(entity, Long.valueOf(objectKey));
        // Every nullable string is written explicitly, including null, so a reused row never keeps
        // a value from an earlier insert.
        String roomId = entity.getRoomId();
        if (roomId != null) {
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
        // timestamp is a primitive long and is always written; 0 is stored as is.
        Table.nativeSetLong(tableNativePtr, entityColumnInfo.timestampIndex, objectKey, entity.getTimestamp(), false);
        return objectKey;
    }

    /**
     * Batch form of insert. The table, column info and primary key column are looked up once for
     * the whole iterator. An empty iterator writes nothing.
     */
    public static void insertList(k1_2 realm, Iterator iterator, HashMap map) {
        long rowKey;
        Table table = realm.Z0(DecryptionCharacteristicEntity.class);
        long tableNativePtr = table.H;
        a_2 entityColumnInfo = (a_2) realm.m1.c(DecryptionCharacteristicEntity.class);
        long primaryKeyColumn = entityColumnInfo.localIdIndex;
        while (iterator.hasNext()) {
            DecryptionCharacteristicEntity entity = (DecryptionCharacteristicEntity) iterator.next();
            // Entities already in map are skipped. The same instance appearing twice is written
            // once, and entities written by an earlier call that shared this map are not
            // rewritten.
            if (!map.containsKey(entity)) {
                if ((entity instanceof i) && !c2_2.tc(entity)) {
                    i proxy = (i) entity;
                    if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                        // Unlike insert, this path records the existing key in map, so later
                        // occurrences of the same proxy are skipped by the check above.
                        map.put(entity, Long.valueOf(proxy.v5().c.getObjectKey()));
                        continue;
                    }
                }
                if (Long.valueOf(entity.getLocalId()) != null) {
                    rowKey = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumn, entity.getLocalId());
                } else {
                    rowKey = -1;
                }
                if (rowKey == -1) {
                    rowKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, entity.getLocalId());
                }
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
                Table.nativeSetLong(tableNativePtr, entityColumnInfo.timestampIndex, rowKey, entity.getTimestamp(), false);
            }
        }
    }

    @Override
    public String getBridgeBotId() {
        this.proxyState.e.f();
        return this.proxyState.c.getString(this.columnInfo.bridgeBotIdIndex);
    }

    @Override
    public String getCharacteristicsName() {
        this.proxyState.e.f();
        return this.proxyState.c.getString(this.columnInfo.characteristicsNameIndex);
    }

    @Override
    public String getCharacteristicsValue() {
        this.proxyState.e.f();
        return this.proxyState.c.getString(this.columnInfo.characteristicsValueIndex);
    }

    @Override
    public String getEventId() {
        this.proxyState.e.f();
        return this.proxyState.c.getString(this.columnInfo.eventIdIndex);
    }

    @Override
    public long getLocalId() {
        this.proxyState.e.f();
        return this.proxyState.c.getLong(this.columnInfo.localIdIndex);
    }

    @Override
    public String getRoomId() {
        this.proxyState.e.f();
        return this.proxyState.c.getString(this.columnInfo.roomIdIndex);
    }

    @Override
    public String getSenderDeviceId() {
        this.proxyState.e.f();
        return this.proxyState.c.getString(this.columnInfo.senderDeviceIdIndex);
    }

    @Override
    public String getSenderId() {
        this.proxyState.e.f();
        return this.proxyState.c.getString(this.columnInfo.senderIdIndex);
    }

    @Override
    public String getSessionId() {
        this.proxyState.e.f();
        return this.proxyState.c.getString(this.columnInfo.sessionIdIndex);
    }

    @Override
    public long getTimestamp() {
        this.proxyState.e.f();
        return this.proxyState.c.getLong(this.columnInfo.timestampIndex);
    }

    // Binds this proxy to the realm, row and column info prepared for the current thread.
    @Override
    public void p9() {
        // Returns once bound. A second call keeps the first realm, row and column info rather than
        // taking the current context again.
        if (this.proxyState != null) {
            return;
        }
        io.realm.a_2.b objectContext = (io.realm.a_2.b) io.realm.a_2.l1.get();
        this.columnInfo = (a_2) objectContext.c;
        i1_2<DecryptionCharacteristicEntity> proxyState = new i1_2<>(this);
        this.proxyState = proxyState;
        proxyState.e = objectContext.a;
        proxyState.c = objectContext.b;
        proxyState.f = objectContext.d;
        proxyState.g = objectContext.e;
    }

    @Override
    public void setBridgeBotId(String value) {
        i1_2<DecryptionCharacteristicEntity> proxyState = this.proxyState;
        // There are two paths, chosen by proxyState.b. When b is false, the write goes through the
        // bound row. When b is true, the write goes through the row's table by object key, and
        // only if proxyState.f is set; otherwise the value is dropped without error.
        if (!proxyState.b) {
            proxyState.e.f();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.bridgeBotIdIndex);
                return;
            } else {
                this.proxyState.c.setString(this.columnInfo.bridgeBotIdIndex, value);
                return;
            }
        }
        if (proxyState.f) {
            k_2 row = proxyState.c;
            if (value == null) {
                row.getTable().H(this.columnInfo.bridgeBotIdIndex, row.getObjectKey());
            } else {
                row.getTable().I(this.columnInfo.bridgeBotIdIndex, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public void setCharacteristicsName(String value) {
        i1_2<DecryptionCharacteristicEntity> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.f();
            // The null check comes before any write in both paths, so a rejected null leaves the
            // column unchanged. When b is true and f is false, the method returns without looking
            // at the value, so null passes silently there.
            if (value != null) {
                this.proxyState.c.setString(this.columnInfo.characteristicsNameIndex, value);
                return;
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'characteristicsName' to null.");
            }
        }
        if (proxyState.f) {
            k_2 row = proxyState.c;
            if (value != null) {
                row.getTable().I(this.columnInfo.characteristicsNameIndex, row.getObjectKey(), value);
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'characteristicsName' to null.");
            }
        }
    }

    @Override
    public void setCharacteristicsValue(String value) {
        i1_2<DecryptionCharacteristicEntity> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.f();
            if (value != null) {
                this.proxyState.c.setString(this.columnInfo.characteristicsValueIndex, value);
                return;
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'characteristicsValue' to null.");
            }
        }
        if (proxyState.f) {
            k_2 row = proxyState.c;
            if (value != null) {
                row.getTable().I(this.columnInfo.characteristicsValueIndex, row.getObjectKey(), value);
            } else {
                throw new IllegalArgumentException("Trying to set non-nullable field 'characteristicsValue' to null.");
            }
        }
    }

    @Override
    public void setEventId(String value) {
        i1_2<DecryptionCharacteristicEntity> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.f();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.eventIdIndex);
                return;
            } else {
                this.proxyState.c.setString(this.columnInfo.eventIdIndex, value);
                return;
            }
        }
        if (proxyState.f) {
            k_2 row = proxyState.c;
            if (value == null) {
                row.getTable().H(this.columnInfo.eventIdIndex, row.getObjectKey());
            } else {
                row.getTable().I(this.columnInfo.eventIdIndex, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public void setLocalId(long value) {
        i1_2<DecryptionCharacteristicEntity> proxyState = this.proxyState;
        // When proxyState.b is set, the call does nothing. In every other case it throws, so
        // localId can never be changed through this setter.
        if (proxyState.b) {
            return;
        }
        throw androidx.lifecycle.o0_2.l(proxyState.e, "Primary key field 'localId' cannot be changed after object was created.");
    }

    @Override
    public void setRoomId(String value) {
        i1_2<DecryptionCharacteristicEntity> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.f();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.roomIdIndex);
                return;
            } else {
                this.proxyState.c.setString(this.columnInfo.roomIdIndex, value);
                return;
            }
        }
        if (proxyState.f) {
            k_2 row = proxyState.c;
            if (value == null) {
                row.getTable().H(this.columnInfo.roomIdIndex, row.getObjectKey());
            } else {
                row.getTable().I(this.columnInfo.roomIdIndex, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public void setSenderDeviceId(String value) {
        i1_2<DecryptionCharacteristicEntity> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.f();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.senderDeviceIdIndex);
                return;
            } else {
                this.proxyState.c.setString(this.columnInfo.senderDeviceIdIndex, value);
                return;
            }
        }
        if (proxyState.f) {
            k_2 row = proxyState.c;
            if (value == null) {
                row.getTable().H(this.columnInfo.senderDeviceIdIndex, row.getObjectKey());
            } else {
                row.getTable().I(this.columnInfo.senderDeviceIdIndex, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public void setSenderId(String value) {
        i1_2<DecryptionCharacteristicEntity> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.f();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.senderIdIndex);
                return;
            } else {
                this.proxyState.c.setString(this.columnInfo.senderIdIndex, value);
                return;
            }
        }
        if (proxyState.f) {
            k_2 row = proxyState.c;
            if (value == null) {
                row.getTable().H(this.columnInfo.senderIdIndex, row.getObjectKey());
            } else {
                row.getTable().I(this.columnInfo.senderIdIndex, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public void setSessionId(String value) {
        i1_2<DecryptionCharacteristicEntity> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.f();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.sessionIdIndex);
                return;
            } else {
                this.proxyState.c.setString(this.columnInfo.sessionIdIndex, value);
                return;
            }
        }
        if (proxyState.f) {
            k_2 row = proxyState.c;
            if (value == null) {
                row.getTable().H(this.columnInfo.sessionIdIndex, row.getObjectKey());
            } else {
                row.getTable().I(this.columnInfo.sessionIdIndex, row.getObjectKey(), value);
            }
        }
    }

    @Override
    public void setTimestamp(long value) {
        i1_2<DecryptionCharacteristicEntity> proxyState = this.proxyState;
        if (!proxyState.b) {
            proxyState.e.f();
            // timestamp has no null case; any long, including negatives and 0, is stored
            // unchanged.
            this.proxyState.c.setLong(this.columnInfo.timestampIndex, value);
            return;
        }
        if (proxyState.f) {
            k_2 row = proxyState.c;
            row.getTable().G(this.columnInfo.timestampIndex, row.getObjectKey(), value);
        }
    }

    public String toString() {
        // When c2_2.uc reports false, no column is read and a fixed placeholder is returned.
        if (!c2_2.uc(this)) {
            return "Invalid object";
        }
        StringBuilder builder = android.support.v4.media.a_2.j("DecryptionCharacteristicEntity = proxy[", "{localId:");
        builder.append(getLocalId());
        builder.append("}");
        builder.append(",");
        builder.append("{roomId:");
        // Nullable strings are shown as the text "null". characteristicsName and
        // characteristicsValue have no such branch and are appended directly below.
        StringBuilderUtils.appendAll(builder, getRoomId() != null ? getRoomId() : "null", "}", ",", "{eventId:");
        StringBuilderUtils.appendAll(builder, getEventId() != null ? getEventId() : "null", "}", ",", "{senderId:");
        StringBuilderUtils.appendAll(builder, getSenderId() != null ? getSenderId() : "null", "}", ",", "{senderDeviceId:");
        StringBuilderUtils.appendAll(builder, getSenderDeviceId() != null ? getSenderDeviceId() : "null", "}", ",", "{sessionId:");
        StringBuilderUtils.appendAll(builder, getSessionId() != null ? getSessionId() : "null", "}", ",", "{bridgeBotId:");
        StringBuilderUtils.appendAll(builder, getBridgeBotId() != null ? getBridgeBotId() : "null", "}", ",", "{characteristicsName:");
        return android.support.v4.media.a_2.h(builder.append(getCharacteristicsName()).append("}").append(",")
                .append("{characteristicsValue:").append(getCharacteristicsValue()).append("}").append(",").append("{timestamp:")
                .append(getTimestamp()), "}", "]");
    }

    @Override
    public i1_2<?> v5() {
        return this.proxyState;
    }

    @Override
    public boolean equals(Object obj) {
        // Two proxies are equal only when they share the realm path, the R() result, the version
        // ID, the table name and the object key. Two proxies of the same row read at different
        // versions are therefore not equal.
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        h3_2 other = (h3_2) obj;
        String path = this.proxyState.e.M.c;
        String otherPath = other.proxyState.e.M.c;
        if (path == null ? otherPath != null : !path.equals(otherPath)) {
            return false;
        }
        if (this.proxyState.e.R() != other.proxyState.e.R() || !this.proxyState.e.X.getVersionID().equals(other.proxyState.e.X.getVersionID())) {
            return false;
        }
        String tableName = this.proxyState.c.getTable().s();
        String otherTableName = other.proxyState.c.getTable().s();
        if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) {
            return false;
        }
        return this.proxyState.c.getObjectKey() == other.proxyState.c.getObjectKey();
    }

    @Override
    public int hashCode() {
        // Uses only path, table name and object key, a subset of what equals compares, so equal
        // objects always hash alike. 527 is 17 * 31. With a null path, a null table name and
        // object key 5, the result is 527 * 31 * 31 + 5 = 506452. Int arithmetic wraps on
        // overflow.
        String path = this.proxyState.e.M.c;
        String tableName = this.proxyState.c.getTable().s();
        long objectKey = this.proxyState.c.getObjectKey();
        // The key is folded into an int. For key 4294967296 (2^32), key ^ (key >>> 32) is
        // 4294967297, and the int cast keeps only the low 32 bits, giving 1.
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31 + ((int) (objectKey ^ (objectKey >>> 32)));
    }

    /**
     * Holds one column key for each of the ten properties of DecryptionCharacteristicEntity. It
     * must stay in step with the schema built in the static block.
     */
    public static final class a_2 extends c_2 {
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

        public a_2(OsSchemaInfo osSchemaInfo) {
            super(10, true);
            // Each key is looked up under the property's name in schemaInfo, so a renamed property
            // must be renamed here and in the schema above.
            OsObjectSchemaInfo schemaInfo = osSchemaInfo.a("DecryptionCharacteristicEntity");
            this.localIdIndex = b("localId", "localId", schemaInfo);
            this.roomIdIndex = b("roomId", "roomId", schemaInfo);
            this.eventIdIndex = b("eventId", "eventId", schemaInfo);
            this.senderIdIndex = b("senderId", "senderId", schemaInfo);
            this.senderDeviceIdIndex = b("senderDeviceId", "senderDeviceId", schemaInfo);
            this.sessionIdIndex = b("sessionId", "sessionId", schemaInfo);
            this.bridgeBotIdIndex = b("bridgeBotId", "bridgeBotId", schemaInfo);
            this.characteristicsNameIndex = b("characteristicsName", "characteristicsName", schemaInfo);
            this.characteristicsValueIndex = b("characteristicsValue", "characteristicsValue", schemaInfo);
            this.timestampIndex = b("timestamp", "timestamp", schemaInfo);
        }

        // Copies all column keys from source into target.
        @Override
        public final void c(c_2 source, c_2 target) {
            a_2 sourceInfo = (a_2) source;
            a_2 targetInfo = (a_2) target;
            // All ten keys are copied. A field left out here would keep its old key in target.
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
