/*
 * Maps ReactionAggregatedSummaryEntity objects onto rows of a Realm table holding a key string, an
 * int count, an addedByMe flag, a long firstTimestamp and two string lists. A nested ColumnInfo
 * class resolves each column key from the schema once. Each managed proxy then reads and writes
 * its own row through those keys, checking the realm's validity first. Static methods move plain
 * objects into the table (insert, insertOrUpdate, insertOrUpdateAll, copyOrUpdate) or copy managed
 * ones out (createDetachedCopy), using a caller-supplied map so that an object seen twice resolves
 * to the same row or copy. Creating a proxy depends on BaseRealm.objectContext being filled before
 * the constructor runs and cleared after.
 */
package io.realm;

import org.gallarel.android.sdk.internal.database.model.ReactionAggregatedSummaryEntity;

import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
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

@SuppressWarnings("all")
public final class ReactionAggregatedSummaryEntityRealmProxy extends ReactionAggregatedSummaryEntity
        implements RealmObjectProxy {

    /**
     * Holds the column key of each of the six persisted fields, looked up by name in the
     * "ReactionAggregatedSummaryEntity" object schema. Accessors and the static writers reach row
     * cells only through these keys, so a key left unset here would address the wrong column.
     */
    public static final class ReactionAggregatedSummaryEntityColumnInfo extends ColumnInfo {
        public long keyColKey;
        public long countColKey;
        public long addedByMeColKey;
        public long firstTimestampColKey;
        public long sourceEventsColKey;
        public long sourceLocalEchoColKey;

        public ReactionAggregatedSummaryEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The 6 passed to super matches the six addColumnDetails calls below; adding a field
            // means raising this count and adding a lookup in step.
            super(6);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("ReactionAggregatedSummaryEntity");
            // Each lookup passes the same name for both name arguments and stores the returned key
            // in the matching field.
            this.keyColKey = addColumnDetails("key", "key", objectSchemaInfo);
            this.countColKey = addColumnDetails("count", "count", objectSchemaInfo);
            this.addedByMeColKey = addColumnDetails("addedByMe", "addedByMe", objectSchemaInfo);
            this.firstTimestampColKey = addColumnDetails("firstTimestamp", "firstTimestamp", objectSchemaInfo);
            this.sourceEventsColKey = addColumnDetails("sourceEvents", "sourceEvents", objectSchemaInfo);
            this.sourceLocalEchoColKey = addColumnDetails("sourceLocalEcho", "sourceLocalEcho", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): super records mutability from the source, then copy(src, this)
         * fills all six keys.
         */
        ReactionAggregatedSummaryEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new ReactionAggregatedSummaryEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final ReactionAggregatedSummaryEntityColumnInfo src = (ReactionAggregatedSummaryEntityColumnInfo) rawSrc;
            final ReactionAggregatedSummaryEntityColumnInfo dst = (ReactionAggregatedSummaryEntityColumnInfo) rawDst;
            dst.keyColKey = src.keyColKey;
            dst.countColKey = src.countColKey;
            dst.addedByMeColKey = src.addedByMeColKey;
            dst.firstTimestampColKey = src.firstTimestampColKey;
            dst.sourceEventsColKey = src.sourceEventsColKey;
            dst.sourceLocalEchoColKey = src.sourceLocalEchoColKey;
        }
    }

    /**
     * columnInfo and proxyState stay null until realm$injectObjectContext runs, and every accessor
     * dereferences both, so that call must happen before any getter or setter.
     */
    public ReactionAggregatedSummaryEntityColumnInfo columnInfo;
    public ProxyState<ReactionAggregatedSummaryEntity> proxyState;
    /**
     * Cached list wrappers, built on the first getter call and returned unchanged afterwards; the
     * setters write through the native list and never reassign these fields.
     */
    public RealmList<String> sourceEvents;
    public RealmList<String> sourceLocalEcho;

    /**
     * Marks construction finished, after which the setters stop taking their under-construction
     * branch and write straight to the row.
     */
    public ReactionAggregatedSummaryEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Runs at most once per instance: a non-null proxyState means setup is done. Column info and
     * state come from the context held by BaseRealm.objectContext.
     */
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // The context must already hold the realm, row, column info, default-value flag and
        // excluded fields for this object; copyOrUpdate fills it just before constructing the
        // proxy.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (ReactionAggregatedSummaryEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // These two values decide whether setters called during construction write anything at
        // all.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final String getKey() {
        // Validity is checked before every row read so a read on a realm that can no longer be
        // used fails here.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.keyColKey);
    }

    @Override
    public final void setKey(String value) {
        // When proxyState.isUnderConstruction() is set, the write only happens if proxyState.getAcceptDefaultValue$realm() is also set, and it
        // goes through the table by object key. Otherwise it writes to the row directly. Both
        // branches reject null before writing.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                if (value == null) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'key' to null.");
                }
                row.getTable().setString(columnInfo.keyColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'key' to null.");
            }
            proxyState.getRow$realm().setString(columnInfo.keyColKey, value);
        }
    }

    @Override
    public final int getCount() {
        proxyState.getRealm$realm().checkIfValid();
        // The column holds a 64-bit value and the cast keeps only the low 32 bits, so a stored
        // 4294967297 (2^32 + 1) reads back as 1.
        return (int) proxyState.getRow$realm().getLong(columnInfo.countColKey);
    }

    @Override
    public final void setCount(int value) {
        // Same pattern as setKey: during construction without the default-value flag the value is
        // dropped, not stored.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                // Under construction the write goes through the table by object key with the
                // trailing flag true, unlike the false used by the static insert methods.
                row.getTable().setLong(columnInfo.countColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.countColKey, value);
        }
    }

    @Override
    public final boolean getAddedByMe() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.addedByMeColKey);
    }

    @Override
    public final void setAddedByMe(boolean value) {
        // No null check is needed here because a primitive boolean cannot be null.
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                row.getTable().setBoolean(columnInfo.addedByMeColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setBoolean(columnInfo.addedByMeColKey, value);
        }
    }

    @Override
    public final long getFirstTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        // No narrowing here, unlike getCount: the full 64-bit value is returned.
        return proxyState.getRow$realm().getLong(columnInfo.firstTimestampColKey);
    }

    @Override
    public final void setFirstTimestamp(long value) {
        if (proxyState.isUnderConstruction()) {
            if (proxyState.getAcceptDefaultValue$realm()) {
                final Row row = proxyState.getRow$realm();
                // Same table-by-key write as the other setters during construction.
                row.getTable().setLong(columnInfo.firstTimestampColKey, row.getObjectKey(), value, true);
            }
        } else {
            proxyState.getRealm$realm().checkIfValid();
            proxyState.getRow$realm().setLong(columnInfo.firstTimestampColKey, value);
        }
    }

    @Override
    public final RealmList<String> getSourceEvents() {
        proxyState.getRealm$realm().checkIfValid();
        // Returns the cached wrapper, so repeated calls give the same RealmList instance backed by
        // the same native list.
        if (sourceEvents != null) {
            return sourceEvents;
        }
        // Opens the native list for the column as a string list; the wrapper built from it reads
        // and writes the stored data directly.
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.sourceEventsColKey, RealmFieldType.STRING_LIST);
        sourceEvents = new RealmList<String>(java.lang.String.class, osList, proxyState.getRealm$realm());
        return sourceEvents;
    }

    /**
     * When proxyState.isUnderConstruction() is set, the call does nothing unless proxyState.getAcceptDefaultValue$realm() is set and the field
     * name is absent from proxyState.getExcludeFields$realm(). Null entries go through i(), others through m(). A null
     * value leaves the list empty.
     */
    @Override
    public final void setSourceEvents(RealmList<String> value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("sourceEvents")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.sourceEventsColKey, RealmFieldType.STRING_LIST);
        // Clearing first makes the call a replacement, not an append: setting [a, b] on a stored
        // [x] leaves [a, b].
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Each entry is written in order and nulls stay as null elements, so [a, null, b] stores
        // three elements with the null in the middle.
        for (String realmModelEntry : value) {
            if (realmModelEntry == null) {
                osList.addNull();
            } else {
                osList.addString(realmModelEntry);
            }
        }
    }

    @Override
    public final RealmList<String> getSourceLocalEcho() {
        proxyState.getRealm$realm().checkIfValid();
        // Lazily built and cached like getSourceEvents, but for the second list column.
        if (sourceLocalEcho != null) {
            return sourceLocalEcho;
        }
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.sourceLocalEchoColKey, RealmFieldType.STRING_LIST);
        sourceLocalEcho = new RealmList<String>(java.lang.String.class, osList, proxyState.getRealm$realm());
        return sourceLocalEcho;
    }

    @Override
    public final void setSourceLocalEcho(RealmList<String> value) {
        // Same gate as setSourceEvents, checked against the "sourceLocalEcho" field name.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            if (proxyState.getExcludeFields$realm().contains("sourceLocalEcho")) {
                return;
            }
        }

        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getValueList(columnInfo.sourceLocalEchoColKey, RealmFieldType.STRING_LIST);
        // Stored contents are cleared before the new entries are appended, so the list ends up
        // holding only the given values.
        osList.removeAll();
        if (value == null) {
            return;
        }
        // Order and null entries are kept, the same as for sourceEvents.
        for (String realmModelEntry : value) {
            if (realmModelEntry == null) {
                osList.addNull();
            } else {
                osList.addString(realmModelEntry);
            }
        }
    }

    /**
     * Returns "Invalid object" when RealmObject.isValid(this) is false. Lists are shown only by size,
     * for example "RealmList<String>[3]".
     */
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Fields appear in schema order, each wrapped as {name:value} and separated by commas.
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

    @Override
    public final int hashCode() {
        // Combines only the realm path, table name and object key. equals compares these same
        // three plus frozen state and version, which can only narrow equality, so equal proxies
        // always hash alike.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long rowIndex = proxyState.getRow$realm().getObjectKey();

        // Standard 17/31 combination; a null path or table name contributes 0.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit object key into an int by XOR-ing its halves: key 4294967298 (2^32 + 2)
        // gives 2 ^ 1 = 3.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Requires the exact proxy class, the same realm path, equal frozen state, the same version ID, the
     * same table name and the same object key. An unmanaged entity never equals a proxy.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        // Exact class match, so a plain ReactionAggregatedSummaryEntity or any other subclass is
        // never equal to this proxy.
        if (ReactionAggregatedSummaryEntityRealmProxy.class != o.getClass()) return false;
        ReactionAggregatedSummaryEntityRealmProxy aReactionAggregatedSummaryEntity = (ReactionAggregatedSummaryEntityRealmProxy) o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aReactionAggregatedSummaryEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Null-safe path comparison: two null paths count as equal, one null and one non-null do
        // not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The same row read at two different realm versions counts as unequal.
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aReactionAggregatedSummaryEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Last check: with the realm and table matched, the object key identifies the row.
        if (proxyState.getRow$realm().getObjectKey() != aReactionAggregatedSummaryEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    /**
     * Schema this class expects, built once in the static block below.
     */
    public static final OsObjectSchemaInfo EXPECTED_OBJECT_SCHEMA_INFO;

    static {
        // Builder for the "ReactionAggregatedSummaryEntity" class, sized for six properties.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ReactionAggregatedSummaryEntity", false, 6, 0);

        // The trailing flags mark key as not a primary key, not indexed and required, which
        // matches setKey refusing null.
        builder.addPersistedProperty("", "key", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "count", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "addedByMe", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "firstTimestamp", RealmFieldType.INTEGER, false, false, true);
        // The list columns hold strings whose final flag is false, and the writers here do store
        // null elements in them via addNull.
        builder.addPersistedValueListProperty("", "sourceEvents", RealmFieldType.STRING_LIST, false);
        builder.addPersistedValueListProperty("", "sourceLocalEcho", RealmFieldType.STRING_LIST, false);

        EXPECTED_OBJECT_SCHEMA_INFO = builder.build();
    }

    /**
     * For each object not already in p_values, a proxy that is not frozen and belongs to a realm
     * with this path is recorded under its existing object key. Any other object gets a new row
     * filled field by field. p_values serves both to skip repeats and as the output map from
     * object to row key.
     */
    public static void insertOrUpdateAll(Realm realm, Iterator iterator, HashMap p_values) {

        Table table = realm.getTable(ReactionAggregatedSummaryEntity.class);
        long nativePtr = table.getNativePtr();
        ReactionAggregatedSummaryEntityColumnInfo columnInfo = (ReactionAggregatedSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(ReactionAggregatedSummaryEntity.class);
        while (iterator.hasNext()) {
            ReactionAggregatedSummaryEntity object = (ReactionAggregatedSummaryEntity) iterator.next();
            // Objects already in the map, including repeats in the iterator, are skipped, so each
            // gets at most one row.
            if( !p_values.containsKey(object)) {
                // Frozen proxies and proxies from a realm with another path fall through and are
                // copied as plain data into a new row.
                if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    p_values.put(object, ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
                long rowIndex = OsObject.createRow(table);
                // The new row key is recorded before the fields are written.
                p_values.put(object, rowIndex);
                String realmGet$key = object.getKey();
                if (realmGet$key != null) {
                    Table.nativeSetString(nativePtr, columnInfo.keyColKey, rowIndex, realmGet$key, false);
                } else {
                    // A null key is written as an explicit null rather than being skipped.
                    Table.nativeSetNull(nativePtr, columnInfo.keyColKey, rowIndex, false);
                }
                Table.nativeSetLong(nativePtr, columnInfo.countColKey, rowIndex, object.getCount(), false);
                Table.nativeSetBoolean(nativePtr, columnInfo.addedByMeColKey, rowIndex, object.getAddedByMe(), false);
                Table.nativeSetLong(nativePtr, columnInfo.firstTimestampColKey, rowIndex, object.getFirstTimestamp(), false);

                // Each row gets its own native list view; clearing before filling makes the row
                // hold exactly the object's entries.
                OsList sourceEventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sourceEventsColKey);
                sourceEventsOsList.removeAll();
                RealmList<String> sourceEventsList = object.getSourceEvents();
                // A null source list leaves the cleared list empty.
                if (sourceEventsList != null) {
                    for (String sourceEventsItem : sourceEventsList) {
                        if (sourceEventsItem == null) {
                            sourceEventsOsList.addNull();
                        } else {
                            sourceEventsOsList.addString((String) sourceEventsItem);
                        }
                    }
                }


                // Same fill as above for the second list column.
                OsList sourceLocalEchoOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sourceLocalEchoColKey);
                sourceLocalEchoOsList.removeAll();
                RealmList<String> sourceLocalEchoList = object.getSourceLocalEcho();
                if (sourceLocalEchoList != null) {
                    for (String sourceLocalEchoItem : sourceLocalEchoList) {
                        if (sourceLocalEchoItem == null) {
                            sourceLocalEchoOsList.addNull();
                        } else {
                            sourceLocalEchoOsList.addString((String) sourceLocalEchoItem);
                        }
                    }
                }

            }
        }
    }

    /**
     * Returns the row key: the existing key for a non-frozen proxy from a realm with this path,
     * otherwise the key of a newly created row, which is also put into cache.
     */
    public static long insert(Realm realm, ReactionAggregatedSummaryEntity realmObject, HashMap cache) {
        if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject) && ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)realmObject).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)realmObject).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ReactionAggregatedSummaryEntity.class);
        long nativePtr = table.getNativePtr();
        ReactionAggregatedSummaryEntityColumnInfo columnInfo = (ReactionAggregatedSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(ReactionAggregatedSummaryEntity.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(realmObject, rowIndex);
        String realmGet$key = realmObject.getKey();
        // When the key is null no string is written and the cell keeps the value the new row was
        // created with.
        if (realmGet$key != null) {
            Table.nativeSetString(nativePtr, columnInfo.keyColKey, rowIndex, realmGet$key, false);
        }
        // The scalar fields are written directly through the native table pointer with the
        // trailing flag false.
        Table.nativeSetLong(nativePtr, columnInfo.countColKey, rowIndex, realmObject.getCount(), false);
        Table.nativeSetBoolean(nativePtr, columnInfo.addedByMeColKey, rowIndex, realmObject.getAddedByMe(), false);
        Table.nativeSetLong(nativePtr, columnInfo.firstTimestampColKey, rowIndex, realmObject.getFirstTimestamp(), false);

        RealmList<String> sourceEventsList = realmObject.getSourceEvents();
        // The OsList is only opened when the source list is non-null, and removeAll() is not called on
        // this path.
        if (sourceEventsList != null) {
            OsList sourceEventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sourceEventsColKey);
            for (String sourceEventsItem : sourceEventsList) {
                if (sourceEventsItem == null) {
                    sourceEventsOsList.addNull();
                } else {
                    sourceEventsOsList.addString((String) sourceEventsItem);
                }
            }
        }

        // As with sourceEvents, entries are appended in order and nulls kept as null elements.
        RealmList<String> sourceLocalEchoList = realmObject.getSourceLocalEcho();
        if (sourceLocalEchoList != null) {
            OsList sourceLocalEchoOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sourceLocalEchoColKey);
            for (String sourceLocalEchoItem : sourceLocalEchoList) {
                if (sourceLocalEchoItem == null) {
                    sourceLocalEchoOsList.addNull();
                } else {
                    sourceLocalEchoOsList.addString((String) sourceLocalEchoItem);
                }
            }
        }
        // The row key of the newly created row.
        return rowIndex;
    }

    /**
     * Writes one object the same way insertOrUpdateAll writes each entry, but without first
     * consulting p_values: calling it twice with the same plain object creates two rows, and the
     * map keeps the later key.
     */
    public static long insertOrUpdate(Realm realm, ReactionAggregatedSummaryEntity object, Map<RealmModel, Long> p_values) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(ReactionAggregatedSummaryEntity.class);
        long nativePtr = table.getNativePtr();
        ReactionAggregatedSummaryEntityColumnInfo columnInfo = (ReactionAggregatedSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(ReactionAggregatedSummaryEntity.class);
        // A fresh row is created for each call; nothing is looked up by key.
        long rowIndex = OsObject.createRow(table);
        p_values.put(object, rowIndex);
        String realmGet$key = object.getKey();
        if (realmGet$key != null) {
            Table.nativeSetString(nativePtr, columnInfo.keyColKey, rowIndex, realmGet$key, false);
        } else {
            Table.nativeSetNull(nativePtr, columnInfo.keyColKey, rowIndex, false);
        }
        Table.nativeSetLong(nativePtr, columnInfo.countColKey, rowIndex, object.getCount(), false);
        Table.nativeSetBoolean(nativePtr, columnInfo.addedByMeColKey, rowIndex, object.getAddedByMe(), false);
        Table.nativeSetLong(nativePtr, columnInfo.firstTimestampColKey, rowIndex, object.getFirstTimestamp(), false);

        // Cleared before filling, so the new row holds exactly the object's sourceEvents entries.
        OsList sourceEventsOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sourceEventsColKey);
        sourceEventsOsList.removeAll();
        RealmList<String> sourceEventsList = object.getSourceEvents();
        if (sourceEventsList != null) {
            for (String sourceEventsItem : sourceEventsList) {
                if (sourceEventsItem == null) {
                    sourceEventsOsList.addNull();
                } else {
                    sourceEventsOsList.addString((String) sourceEventsItem);
                }
            }
        }

        // Same clear-then-fill for the second list column.
        OsList sourceLocalEchoOsList = new OsList(table.getUncheckedRow(rowIndex), columnInfo.sourceLocalEchoColKey);
        sourceLocalEchoOsList.removeAll();
        RealmList<String> sourceLocalEchoList = object.getSourceLocalEcho();
        if (sourceLocalEchoList != null) {
            for (String sourceLocalEchoItem : sourceLocalEchoList) {
                if (sourceLocalEchoItem == null) {
                    sourceLocalEchoOsList.addNull();
                } else {
                    sourceLocalEchoOsList.addString((String) sourceLocalEchoItem);
                }
            }
        }
        return rowIndex;
    }

    /**
     * Builds a plain, unmanaged copy of a managed object. cache maps each source to CacheData
     * holding the copy and the smallest depth at which it was produced, so one source yields one
     * copy per call tree.
     */
    public static ReactionAggregatedSummaryEntity createDetachedCopy(ReactionAggregatedSummaryEntity realmObject,
            int currentDepth, HashMap cache) {
        // the depth limit is Integer.MAX_VALUE
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        ReactionAggregatedSummaryEntity unmanagedObject;
        // With a cache hit at the same or a shallower depth the earlier copy is returned as is. A
        // hit recorded deeper is refilled and its depth lowered: cached at depth 3 and requested
        // at depth 1, 1 < 3 so the copy is refilled and minDepth becomes 1.
        if (cachedObject != null) {
            if (currentDepth >= cachedObject.minDepth) {
                return (ReactionAggregatedSummaryEntity)cachedObject.object;
            } else {
                unmanagedObject = (ReactionAggregatedSummaryEntity)cachedObject.object;
                cachedObject.minDepth = currentDepth;
            }
        } else {
            unmanagedObject = new ReactionAggregatedSummaryEntity();
            // The copy is cached before its fields are filled.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        Realm realm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
        unmanagedObject.setKey(realmObject.getKey());
        unmanagedObject.setCount(realmObject.getCount());
        unmanagedObject.setAddedByMe(realmObject.getAddedByMe());
        unmanagedObject.setFirstTimestamp(realmObject.getFirstTimestamp());
        // Fresh RealmLists make the copy's lists independent of the managed ones; addAll then
        // copies the current elements across.
        unmanagedObject.setSourceEvents(new RealmList<String>());
        unmanagedObject.getSourceEvents().addAll(realmObject.getSourceEvents());
        unmanagedObject.setSourceLocalEcho(new RealmList<String>());
        unmanagedObject.getSourceLocalEcho().addAll(realmObject.getSourceLocalEcho());
        return unmanagedObject;
    }

    /**
     * Returns the object itself when it is already attached to a realm with the same path. It
     * throws when that realm's threadId differs from this one, because the message treats that case as a
     * copy across threads.
     */
    public static ReactionAggregatedSummaryEntity copyOrUpdate(Realm realm, ReactionAggregatedSummaryEntityColumnInfo columnInfo, ReactionAggregatedSummaryEntity object, Map cache, Set flags) {
        // Frozen objects and objects that are not proxies skip this block and are always copied
        // into a new row.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy)object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // The thread check comes before the path check, so a proxy from a realm on another
                // thread throws even when the path matches.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A source already copied during this operation returns its earlier copy, so one source
        // maps to one managed object.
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
            Table table = realm.getTable(ReactionAggregatedSummaryEntity.class);
            // The builder collects all six values, and createNewObject writes them into a single
            // new row of this table with the given flags.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.keyColKey, object.getKey());
            builder.addInteger(columnInfo.countColKey, object.getCount());
            builder.addBoolean(columnInfo.addedByMeColKey, object.getAddedByMe());
            builder.addInteger(columnInfo.firstTimestampColKey, object.getFirstTimestamp());
            // Both string lists are handed to the builder whole, nulls included, instead of being
            // appended afterward.
            builder.addStringList(columnInfo.sourceEventsColKey, object.getSourceEvents());
            builder.addStringList(columnInfo.sourceLocalEchoColKey, object.getSourceLocalEcho());
            UncheckedRow row = builder.createNewObject();
            BaseRealm.RealmObjectContext copyContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            // The context is filled before the proxy is constructed, and clear() is called right
            // after. realm$injectObjectContext copies columnInfo and proxyState values from this same context, so this
            // order must not change.
            copyContext.set(realm, row, realm.getSchema().getColumnInfo(ReactionAggregatedSummaryEntity.class), false, Collections.emptyList());
            realmObjectCopy = new ReactionAggregatedSummaryEntityRealmProxy();
            copyContext.clear();
            // Caching the new proxy under the source object lets later lookups in the same
            // operation reuse it.
            cache.put(object, realmObjectCopy);
        }
        // Either the earlier cached copy or the new proxy over the freshly created row.
        return realmObjectCopy;
    }
}
