package io.realm;

import internal.ColumnInfo;
import internal.Row;
import internal.RealmObjectProxy;
import model.ReactionAggregatedSummaryEntity;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Managed form of ReactionAggregatedSummaryEntity: accessors read and write a stored row through
 * proxyState instead of the entity's own fields.
 */
@SuppressWarnings("all")
public final class ReactionAggregatedSummaryEntityRealmProxy extends ReactionAggregatedSummaryEntity
        implements RealmObjectProxy {

    /**
     * Holds the column key of each field, looked up by name in the
     * "ReactionAggregatedSummaryEntity" schema.
     */
    public static final class ReactionAggregatedSummaryEntityColumnInfo extends ColumnInfo {
        public long keyIndex;
        public long countIndex;
        public long addedByMeIndex;
        public long firstTimestampIndex;
        public long sourceEventsIndex;
        public long sourceLocalEchoIndex;

        public ReactionAggregatedSummaryEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // 6 is the number of columns looked up below; adding a field means raising it and
            // adding a lookup and a copy line.
            super(6,true);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("ReactionAggregatedSummaryEntity");
            this.keyIndex = b("key", "key", objectSchemaInfo);
            this.countIndex = b("count", "count", objectSchemaInfo);
            this.addedByMeIndex = b("addedByMe", "addedByMe", objectSchemaInfo);
            this.firstTimestampIndex = b("firstTimestamp", "firstTimestamp", objectSchemaInfo);
            this.sourceEventsIndex = b("sourceEvents", "sourceEvents", objectSchemaInfo);
            this.sourceLocalEchoIndex = b("sourceLocalEcho", "sourceLocalEcho", objectSchemaInfo);
        }

        /**
         * Copies every column key from src to dst. A column missing here keeps its old key in dst.
         */
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ReactionAggregatedSummaryEntityColumnInfo src = (ReactionAggregatedSummaryEntityColumnInfo) rawSrc;
            final ReactionAggregatedSummaryEntityColumnInfo dst = (ReactionAggregatedSummaryEntityColumnInfo) rawDst;
            dst.keyIndex = src.keyIndex;
            dst.countIndex = src.countIndex;
            dst.addedByMeIndex = src.addedByMeIndex;
            dst.firstTimestampIndex = src.firstTimestampIndex;
            dst.sourceEventsIndex = src.sourceEventsIndex;
            dst.sourceLocalEchoIndex = src.sourceLocalEchoIndex;
        }
    }

    public ReactionAggregatedSummaryEntityColumnInfo columnInfo;
    public ProxyState<ReactionAggregatedSummaryEntity> proxyState;
    /**
     * These hold list wrappers built on first access by the getters; they stay null until then.
     */
    public RealmList<String> sourceEvents;
    public RealmList<String> sourceLocalEcho;

    public ReactionAggregatedSummaryEntityRealmProxy() {
        proxyState.c();
    }

    /**
     * Runs at most once per instance: a non-null proxyState means setup is done. Column info and
     * state come from the context held by BaseRealm.l1.
     */
    @Override
    public final void p9() {
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.l1.get();
        this.columnInfo = (ReactionAggregatedSummaryEntityColumnInfo) context.c;
        this.proxyState = new ProxyState<>(this);
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @Override
    public final ProxyState<?> v5() {
        return proxyState;
    }

    @Override
    public final String getKey() {
        proxyState.e.f();
        return proxyState.c.getString(columnInfo.keyIndex);
    }

    @Override
    public final void setKey(String value) {
        // When proxyState.b is set, the write only happens if proxyState.f is also set, and it
        // goes through the table by object key. Otherwise it writes to the row directly. Both
        // branches reject null before writing.
        if (proxyState.b) {
            if (proxyState.f) {
                final Row row = proxyState.c;
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'key' to null.");
                }
                row.getTable().I(columnInfo.keyIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.e.f();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'key' to null.");
            }
            proxyState.c.setString(columnInfo.keyIndex, value);
        }
    }

    @Override
    public final int getCount() {
        proxyState.e.f();
        // The column holds a long, and the cast keeps only the low 32 bits. For example, a stored
        // 4294967301 (2^32 + 5) reads back as 5.
        return (int) proxyState.c.getLong(columnInfo.countIndex);
    }

    @Override
    public final void setCount(int value) {
        if (proxyState.b) {
            if (proxyState.f) {
                final Row row = proxyState.c;
                row.getTable().G(columnInfo.countIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.e.f();
            proxyState.c.setLong(columnInfo.countIndex, value);
        }
    }

    @Override
    public final boolean getAddedByMe() {
        proxyState.e.f();
        return proxyState.c.getBoolean(columnInfo.addedByMeIndex);
    }

    @Override
    public final void setAddedByMe(boolean value) {
        if (proxyState.b) {
            if (proxyState.f) {
                final Row row = proxyState.c;
                row.getTable().D(columnInfo.addedByMeIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.e.f();
            proxyState.c.setBoolean(columnInfo.addedByMeIndex, value);
        }
    }

    @Override
    public final long getFirstTimestamp() {
        proxyState.e.f();
        return proxyState.c.getLong(columnInfo.firstTimestampIndex);
    }

    @Override
    public final void setFirstTimestamp(long value) {
        if (proxyState.b) {
            if (proxyState.f) {
                final Row row = proxyState.c;
                row.getTable().G(columnInfo.firstTimestampIndex, row.getObjectKey(), value);
            }
        } else {
            proxyState.e.f();
            proxyState.c.setLong(columnInfo.firstTimestampIndex, value);
        }
    }

    /**
     * The RealmList wrapper is created once and returned on every later call.
     */
    @Override
    public final RealmList<String> getSourceEvents() {
        proxyState.e.f();
        if (sourceEvents != null) {
            return sourceEvents;
        }
        OsList osList = proxyState.c.getValueList(columnInfo.sourceEventsIndex, RealmFieldType.STRING_LIST);
        sourceEvents = new RealmList<String>(proxyState.e, osList, java.lang.String.class);
        return sourceEvents;
    }

    /**
     * When proxyState.b is set, the call does nothing unless proxyState.f is set and the field
     * name is absent from proxyState.g. Null entries go through i(), others through m(). A null
     * value throws NullPointerException in the for-each.
     */
    @Override
    public final void setSourceEvents(RealmList<String> value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("sourceEvents")) {
                return;
            }
        }

        proxyState.e.f();
        OsList osList = proxyState.c.getValueList(columnInfo.sourceEventsIndex, RealmFieldType.STRING_LIST);
        osList.M();
        for (String realmModelEntry : value) {
            if (realmModelEntry == null) {
                osList.i();
            } else {
                osList.m(realmModelEntry);
            }
        }
    }

    @Override
    public final RealmList<String> getSourceLocalEcho() {
        proxyState.e.f();
        if (sourceLocalEcho != null) {
            return sourceLocalEcho;
        }
        OsList osList = proxyState.c.getValueList(columnInfo.sourceLocalEchoIndex, RealmFieldType.STRING_LIST);
        sourceLocalEcho = new RealmList<String>(proxyState.e, osList, java.lang.String.class);
        return sourceLocalEcho;
    }

    /**
     * Same rules as setSourceEvents, keyed on the name "sourceLocalEcho".
     */
    @Override
    public final void setSourceLocalEcho(RealmList<String> value) {
        if (proxyState.b) {
            if (!proxyState.f) {
                return;
            }
            if (proxyState.g.contains("sourceLocalEcho")) {
                return;
            }
        }

        proxyState.e.f();
        OsList osList = proxyState.c.getValueList(columnInfo.sourceLocalEchoIndex, RealmFieldType.STRING_LIST);
        osList.M();
        for (String realmModelEntry : value) {
            if (realmModelEntry == null) {
                osList.i();
            } else {
                osList.m(realmModelEntry);
            }
        }
    }

    /**
     * Returns "Invalid object" when RealmObject.uc(this) is false. Lists are shown only by size,
     * for example "RealmList<String>[3]".
     */
    @Override
    public final String toString() {
        if (!RealmObject.uc(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("ReactionAggregatedSummaryEntity = proxy[");
        stringBuilder.append("{key:");
        stringBuilder.append(getKey());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{count:");
        stringBuilder.append(getCount());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{addedByMe:");
        stringBuilder.append(getAddedByMe());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{firstTimestamp:");
        stringBuilder.append(getFirstTimestamp());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceEvents:");
        stringBuilder.append("RealmList<String>[").append(getSourceEvents().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sourceLocalEcho:");
        stringBuilder.append("RealmList<String>[").append(getSourceLocalEcho().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Mixes realm path, table name and object key, the same inputs equals compares, so equal
     * proxies hash alike. The key is folded as key ^ (key >>> 32); for example, 0x100000002
     * becomes 3.
     */
    @Override
    public final int hashCode() {
        String realmName = proxyState.e.M.c;
        String tableName = proxyState.c.getTable().s();
        long rowIndex = proxyState.c.getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Requires the exact proxy class, the same realm path, equal R(), the same version ID, the
     * same table name and the same object key. An unmanaged entity never equals a proxy.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (ReactionAggregatedSummaryEntityRealmProxy.class != o.getClass()) return false;
        ReactionAggregatedSummaryEntityRealmProxy aReactionAggregatedSummaryEntity = (ReactionAggregatedSummaryEntityRealmProxy) o;

        BaseRealm realm = proxyState.e;
        BaseRealm otherRealm = aReactionAggregatedSummaryEntity.proxyState.e;
        String path = realm.M.c;
        String otherPath = otherRealm.M.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.R() != otherRealm.R()) return false;
        if (!realm.X.getVersionID().equals(otherRealm.X.getVersionID())) return false;

        String tableName = proxyState.c.getTable().s();
        String otherTableName = aReactionAggregatedSummaryEntity.proxyState.c.getTable().s();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.c.getObjectKey() != aReactionAggregatedSummaryEntity.proxyState.c.getObjectKey()) return false;

        return true;
    }

    /**
     * Field names here must match the names looked up in
     * ReactionAggregatedSummaryEntityColumnInfo. The count 6 passed to the builder matches the
     * four scalar and two list declarations.
     */
    public static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO;

    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder(6, 0, "ReactionAggregatedSummaryEntity", false);

        builder.c("key", RealmFieldType.STRING, false, false, true);
        builder.c("count", RealmFieldType.INTEGER, false, false, true);
        builder.c("addedByMe", RealmFieldType.BOOLEAN, false, false, true);
        builder.c("firstTimestamp", RealmFieldType.INTEGER, false, false, true);
        builder.d("sourceEvents", RealmFieldType.STRING_LIST);
        builder.d("sourceLocalEcho", RealmFieldType.STRING_LIST);

        EXPECTED_OBJECT_SCHEMA_INFO = builder.e();
    }

    /**
     * Objects already in p_values are skipped. Proxies that are not tc and already belong to a
     * realm with this path only have their existing key recorded. Every other object gets a new
     * row; no lookup for an existing row happens here.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator iterator, HashMap p_values) {

        Table table = realm.Z0(ReactionAggregatedSummaryEntity.class);
        long nativePtr = table.H;
        ReactionAggregatedSummaryEntityColumnInfo columnInfo = (ReactionAggregatedSummaryEntityColumnInfo) realm.m1.c(ReactionAggregatedSummaryEntity.class);
        while (iterator.hasNext()) {
            ReactionAggregatedSummaryEntity object = (ReactionAggregatedSummaryEntity) iterator.next();
            if( !p_values.containsKey(object)) {
                if (object instanceof RealmObjectProxy && !RealmObject.tc(object) && ((RealmObjectProxy)object).v5().e != null && ((RealmObjectProxy)object).v5().e.M.c.equals(realm.M.c)) {
                    p_values.put(object, ((RealmObjectProxy)object).v5().c.getObjectKey());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                p_values.put(object, rowIndex);
                String realmGet$key = object.getKey();
                // A null key is written as null here and in insertOrUpdate, while insert leaves
                // the column untouched.
                if (realmGet$key != null) {
                    Table.nativeSetString(nativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
                } else {
                    Table.nativeSetNull(nativePtr, columnInfo.keyIndex, rowIndex, false);
                }
                Table.nativeSetLong(nativePtr, columnInfo.countIndex, rowIndex, object.getCount(), false);
                Table.nativeSetBoolean(nativePtr, columnInfo.addedByMeIndex, rowIndex, object.getAddedByMe(), false);
                Table.nativeSetLong(nativePtr, columnInfo.firstTimestampIndex, rowIndex, object.getFirstTimestamp(), false);

                OsList sourceEventsOsList = new OsList(table.u(rowIndex), columnInfo.sourceEventsIndex);
                sourceEventsOsList.M();
                RealmList<String> sourceEventsList = object.getSourceEvents();
                // A null list leaves the new row's list without entries. An empty list behaves the
                // same.
                if (sourceEventsList != null) {
                    for (String sourceEventsItem : sourceEventsList) {
                        if (sourceEventsItem == null) {
                            sourceEventsOsList.i();
                        } else {
                            sourceEventsOsList.m((String) sourceEventsItem);
                        }
                    }
                }


                OsList sourceLocalEchoOsList = new OsList(table.u(rowIndex), columnInfo.sourceLocalEchoIndex);
                sourceLocalEchoOsList.M();
                RealmList<String> sourceLocalEchoList = object.getSourceLocalEcho();
                if (sourceLocalEchoList != null) {
                    for (String sourceLocalEchoItem : sourceLocalEchoList) {
                        if (sourceLocalEchoItem == null) {
                            sourceLocalEchoOsList.i();
                        } else {
                            sourceLocalEchoOsList.m((String) sourceLocalEchoItem);
                        }
                    }
                }

            }
        }
    }

    /**
     * Returns the existing key for an object already in a realm with this path. Otherwise it
     * creates one new row and records it in cache before the fields are read.
     */
    public static long insert(Realm realm, ReactionAggregatedSummaryEntity realmObject, HashMap cache) {
        if (realmObject instanceof RealmObjectProxy && !RealmObject.tc(realmObject) && ((RealmObjectProxy)realmObject).v5().e != null && ((RealmObjectProxy)realmObject).v5().e.M.c.equals(realm.M.c)) {
            return ((RealmObjectProxy)realmObject).v5().c.getObjectKey();
        }
        Table table = realm.Z0(ReactionAggregatedSummaryEntity.class);
        long nativePtr = table.H;
        ReactionAggregatedSummaryEntityColumnInfo columnInfo = (ReactionAggregatedSummaryEntityColumnInfo) realm.m1.c(ReactionAggregatedSummaryEntity.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(realmObject, rowIndex);
        String realmGet$key = realmObject.getKey();
        if (realmGet$key != null) {
            Table.nativeSetString(nativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        }
        Table.nativeSetLong(nativePtr, columnInfo.countIndex, rowIndex, realmObject.getCount(), false);
        Table.nativeSetBoolean(nativePtr, columnInfo.addedByMeIndex, rowIndex, realmObject.getAddedByMe(), false);
        Table.nativeSetLong(nativePtr, columnInfo.firstTimestampIndex, rowIndex, realmObject.getFirstTimestamp(), false);

        RealmList<String> sourceEventsList = realmObject.getSourceEvents();
        // The OsList is only opened when the source list is non-null, and M() is not called on
        // this path.
        if (sourceEventsList != null) {
            OsList sourceEventsOsList = new OsList(table.u(rowIndex), columnInfo.sourceEventsIndex);
            for (String sourceEventsItem : sourceEventsList) {
                if (sourceEventsItem == null) {
                    sourceEventsOsList.i();
                } else {
                    sourceEventsOsList.m((String) sourceEventsItem);
                }
            }
        }

        RealmList<String> sourceLocalEchoList = realmObject.getSourceLocalEcho();
        if (sourceLocalEchoList != null) {
            OsList sourceLocalEchoOsList = new OsList(table.u(rowIndex), columnInfo.sourceLocalEchoIndex);
            for (String sourceLocalEchoItem : sourceLocalEchoList) {
                if (sourceLocalEchoItem == null) {
                    sourceLocalEchoOsList.i();
                } else {
                    sourceLocalEchoOsList.m((String) sourceLocalEchoItem);
                }
            }
        }
        return rowIndex;
    }

    public static long insertOrUpdate(Realm realm, ReactionAggregatedSummaryEntity object, Map<RealmModel, Long> p_values) {
        if (object instanceof RealmObjectProxy && !RealmObject.tc(object) && ((RealmObjectProxy)object).v5().e != null && ((RealmObjectProxy)object).v5().e.M.c.equals(realm.M.c)) {
            return ((RealmObjectProxy)object).v5().c.getObjectKey();
        }
        Table table = realm.Z0(ReactionAggregatedSummaryEntity.class);
        long nativePtr = table.H;
        ReactionAggregatedSummaryEntityColumnInfo columnInfo = (ReactionAggregatedSummaryEntityColumnInfo) realm.m1.c(ReactionAggregatedSummaryEntity.class);
        long rowIndex = OsObject.createRow(table);
        p_values.put(object, rowIndex);
        String realmGet$key = object.getKey();
        if (realmGet$key != null) {
            Table.nativeSetString(nativePtr, columnInfo.keyIndex, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.keyIndex, rowIndex, false);
        }
        Table.nativeSetLong(nativePtr, columnInfo.countIndex, rowIndex, object.getCount(), false);
        Table.nativeSetBoolean(nativePtr, columnInfo.addedByMeIndex, rowIndex, object.getAddedByMe(), false);
        Table.nativeSetLong(nativePtr, columnInfo.firstTimestampIndex, rowIndex, object.getFirstTimestamp(), false);

        OsList sourceEventsOsList = new OsList(table.u(rowIndex), columnInfo.sourceEventsIndex);
        sourceEventsOsList.M();
        RealmList<String> sourceEventsList = object.getSourceEvents();
        if (sourceEventsList != null) {
            for (String sourceEventsItem : sourceEventsList) {
                if (sourceEventsItem == null) {
                    sourceEventsOsList.i();
                } else {
                    sourceEventsOsList.m((String) sourceEventsItem);
                }
            }
        }

        OsList sourceLocalEchoOsList = new OsList(table.u(rowIndex), columnInfo.sourceLocalEchoIndex);
        sourceLocalEchoOsList.M();
        RealmList<String> sourceLocalEchoList = object.getSourceLocalEcho();
        if (sourceLocalEchoList != null) {
            for (String sourceLocalEchoItem : sourceLocalEchoList) {
                if (sourceLocalEchoItem == null) {
                    sourceLocalEchoOsList.i();
                } else {
                    sourceLocalEchoOsList.m((String) sourceLocalEchoItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * cache maps each source object to CacheData holding a depth and the copy. A copy cached at a
     * depth no greater than currentDepth is returned as is. Otherwise the cached copy is reused,
     * its depth is lowered, and it is refilled.
     */
    public static ReactionAggregatedSummaryEntity createDetachedCopy(ReactionAggregatedSummaryEntity realmObject,
            int currentDepth, HashMap cache) {
        // the depth limit is Integer.MAX_VALUE
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        ReactionAggregatedSummaryEntity unmanagedObject;
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.a) {
                return (ReactionAggregatedSummaryEntity)cachedObject.b;
            } else {
                unmanagedObject = (ReactionAggregatedSummaryEntity)cachedObject.b;
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new ReactionAggregatedSummaryEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).v5().e;
        unmanagedObject.setKey(realmObject.getKey());
        unmanagedObject.setCount(realmObject.getCount());
        unmanagedObject.setAddedByMe(realmObject.getAddedByMe());
        unmanagedObject.setFirstTimestamp(realmObject.getFirstTimestamp());
        // Each list is copied into a fresh RealmList, so the detached copy never shares a list
        // instance with the source.
        unmanagedObject.setSourceEvents(new RealmList<String>());
        unmanagedObject.getSourceEvents().addAll(realmObject.getSourceEvents());
        unmanagedObject.setSourceLocalEcho(new RealmList<String>());
        unmanagedObject.getSourceLocalEcho().addAll(realmObject.getSourceLocalEcho());
        return unmanagedObject;
    }

    /**
     * Returns the object itself when it is already attached to a realm with the same path. It
     * throws when that realm's L differs from this one, because the message treats that case as a
     * copy across threads.
     */
    public static ReactionAggregatedSummaryEntity copyOrUpdate(Realm realm, ReactionAggregatedSummaryEntityColumnInfo columnInfo, ReactionAggregatedSummaryEntity object, Map cache, Set flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.tc(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.v5().e != null) {
                BaseRealm otherRealm = proxy.v5().e;
                if (otherRealm.L != realm.L) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.M.c.equals(realm.M.c)) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.l1.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (ReactionAggregatedSummaryEntity) cachedRealmObject;
        }

        // copy the object into this Realm
        RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
        ReactionAggregatedSummaryEntity realmObjectCopy;
        if (cachedCopy != null) {
            realmObjectCopy = (ReactionAggregatedSummaryEntity) cachedCopy;
        } else {
            Table table = realm.Z0(ReactionAggregatedSummaryEntity.class);
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.L(columnInfo.keyIndex, object.getKey());
            builder.k(columnInfo.countIndex, object.getCount());
            builder.c(columnInfo.addedByMeIndex, object.getAddedByMe());
            builder.o(columnInfo.firstTimestampIndex, object.getFirstTimestamp());
            builder.O(columnInfo.sourceEventsIndex, object.getSourceEvents());
            builder.O(columnInfo.sourceLocalEchoIndex, object.getSourceLocalEcho());
            // All six fields are handed to the builder first, and the row is only produced here.
            // The row therefore never exists with some of its columns unset.
            UncheckedRow row = builder.R();
            BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.l1.get();
            // The context is filled before the proxy is constructed, and a() is called right
            // after. p9 copies columnInfo and proxyState values from this same context, so this
            // order must not change.
            copyContext.b(realm, row, realm.m1.c(ReactionAggregatedSummaryEntity.class), false, Collections.emptyList());
            realmObjectCopy = new ReactionAggregatedSummaryEntityRealmProxy();
            copyContext.a();
            cache.put(object, realmObjectCopy);
        }
        return realmObjectCopy;
    }
}
