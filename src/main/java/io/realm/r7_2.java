/*
 * Backs UndecryptedEventEntity with a Realm table row. A ColumnInfo subclass holds the ten column
 * keys, and a static OsObjectSchemaInfo declares the ten persisted properties. Getters and setters
 * reach the row through proxyState. realm$injectObjectContext fills proxyState and columnInfo from
 * the current object context. Until the constructor marks construction finished, setters take a
 * default-value path instead of writing straight to the row. The static insert copies a plain
 * object's fields into a row keyed by eventId, and equals, hashCode and toString work from the
 * row's realm, table and object key.
 */
package io.realm;

import org.gallarel.android.sdk.internal.database.model.UndecryptedEventEntity;

import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.HashMap;


/**
 * Each getter and setter reads or writes this object's row through proxyState and columnInfo, so
 * both must be set up by realm$injectObjectContext before any field is used.
 */
public final class r7_2 extends UndecryptedEventEntity
        implements RealmObjectProxy {

    /**
     * Stays null until realm$injectObjectContext runs, which treats null as its signal to set up
     * the proxy. Assigning it anywhere else first would make that method skip filling columnInfo
     * and the row.
     */
    public ProxyState<UndecryptedEventEntity> proxyState;

    //region ColumnInfo
    public UndecryptedEventEntityColumnInfo columnInfo;
    /**
     * Maps each of the ten persisted properties to its column key in the UndecryptedEventEntity
     * table. The keys are read from the schema passed in rather than fixed in code.
     */
    public static final class UndecryptedEventEntityColumnInfo extends ColumnInfo {

        /**
         * One column key per persisted property. Each getter and setter picks its column through
         * one of these, via the columnInfo field.
         */
        public long eventIdColKey;
        public long utdSinceTimestampColKey;
        public long lastReportedTimestampColKey;
        public long initialSecureSetupColKey;
        public long initialDecryptionErrorTimestampColKey;
        public long initialDecryptionErrorCodeColKey;
        public long initialDecryptionErrorReasonColKey;
        public long reportedDecryptionErrorCodeColKey;
        public long reportedDecryptionErrorReasonColKey;
        public long uniqueDecryptionErrorCountColKey;

        public UndecryptedEventEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The 10 matches the ten addColumnDetails calls below and the ten properties the
            // static schema declares.
            super(10);
            // Every key below is looked up in this object schema, so the name must match the class
            // name given to the builder in the static block.
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UndecryptedEventEntity");
            this.eventIdColKey = addColumnDetails("eventId", "eventId", objectSchemaInfo);
            this.utdSinceTimestampColKey = addColumnDetails("utdSinceTimestamp", "utdSinceTimestamp", objectSchemaInfo);
            this.lastReportedTimestampColKey = addColumnDetails("lastReportedTimestamp", "lastReportedTimestamp", objectSchemaInfo);
            this.initialSecureSetupColKey = addColumnDetails("initialSecureSetup", "initialSecureSetup", objectSchemaInfo);
            this.initialDecryptionErrorTimestampColKey = addColumnDetails("initialDecryptionErrorTimestamp", "initialDecryptionErrorTimestamp", objectSchemaInfo);
            this.initialDecryptionErrorCodeColKey = addColumnDetails("initialDecryptionErrorCode", "initialDecryptionErrorCode", objectSchemaInfo);
            this.initialDecryptionErrorReasonColKey = addColumnDetails("initialDecryptionErrorReason", "initialDecryptionErrorReason", objectSchemaInfo);
            this.reportedDecryptionErrorCodeColKey = addColumnDetails("reportedDecryptionErrorCode", "reportedDecryptionErrorCode", objectSchemaInfo);
            this.reportedDecryptionErrorReasonColKey = addColumnDetails("reportedDecryptionErrorReason", "reportedDecryptionErrorReason", objectSchemaInfo);
            this.uniqueDecryptionErrorCountColKey = addColumnDetails("uniqueDecryptionErrorCount", "uniqueDecryptionErrorCount", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean). The base class takes the mutability flag, then
         * copy(src, this) copies all ten keys across.
         */
        UndecryptedEventEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Returns a copy that has the requested mutability; the source keys stay untouched.
            return new UndecryptedEventEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo other, ColumnInfo other2) {
            // Both arguments must be UndecryptedEventEntityColumnInfo; any other ColumnInfo type
            // fails this cast with ClassCastException.
            final UndecryptedEventEntityColumnInfo src = (UndecryptedEventEntityColumnInfo) other;
            final UndecryptedEventEntityColumnInfo dst = (UndecryptedEventEntityColumnInfo) other2;
            dst.eventIdColKey = src.eventIdColKey;
            dst.utdSinceTimestampColKey = src.utdSinceTimestampColKey;
            dst.lastReportedTimestampColKey = src.lastReportedTimestampColKey;
            dst.initialSecureSetupColKey = src.initialSecureSetupColKey;
            dst.initialDecryptionErrorTimestampColKey = src.initialDecryptionErrorTimestampColKey;
            dst.initialDecryptionErrorCodeColKey = src.initialDecryptionErrorCodeColKey;
            dst.initialDecryptionErrorReasonColKey = src.initialDecryptionErrorReasonColKey;
            dst.reportedDecryptionErrorCodeColKey = src.reportedDecryptionErrorCodeColKey;
            dst.reportedDecryptionErrorReasonColKey = src.reportedDecryptionErrorReasonColKey;
            dst.uniqueDecryptionErrorCountColKey = src.uniqueDecryptionErrorCountColKey;
        }
    }

    public static final OsObjectSchemaInfo schemaInfo;
    static {
        // The 10 and 0 size the builder for ten persisted properties and no computed ones.
        final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "UndecryptedEventEntity", false, 10, 0);
        // The last three flags are primary key, indexed and required. eventId is the only primary
        // key. The five integer columns are required, and the four error code and reason strings
        // are nullable.
        builder.addPersistedProperty("", "eventId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "utdSinceTimestamp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "lastReportedTimestamp", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "initialSecureSetup", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("", "initialDecryptionErrorTimestamp", RealmFieldType.INTEGER, false, false, true);
        // Because this column is nullable, its setter and insert carry a setNull branch; the
        // integer columns have none.
        builder.addPersistedProperty("", "initialDecryptionErrorCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "initialDecryptionErrorReason", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "reportedDecryptionErrorCode", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "reportedDecryptionErrorReason", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "uniqueDecryptionErrorCount", RealmFieldType.INTEGER, false, false, true);
        schemaInfo = builder.build();
    }
    //endregion

    public r7_2() {
        // Dereferences proxyState, so it must already be set when this body runs. After this call,
        // isUnderConstruction() is clear and every setter writes straight through the row.
        this.proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Running again is a no-op, so an existing row binding is never replaced.
        if (this.proxyState != null) {
            return;
        }
        // Everything the proxy needs comes from this context: realm, row, column keys,
        // default-value flag and excluded fields.
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (UndecryptedEventEntityColumnInfo) context.getColumnInfo();
        final ProxyState<UndecryptedEventEntity> proxyState = new ProxyState<UndecryptedEventEntity>(this);
        this.proxyState = proxyState;
        // The realm and row set here are what every later checkIfValid and getter call uses.
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @SuppressWarnings("cast")
    @Override
    public int getInitialSecureSetup() {
        // Checks that the realm is still usable before reading, so reads on a closed realm fail
        // here instead of in the row.
        this.proxyState.getRealm$realm().checkIfValid();
        // The column holds a long that is narrowed to int; for example, a stored 4294967297 (2^32
        // + 1) comes back as 1.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.initialSecureSetupColKey);
    }

    @Override
    public void setInitialSecureSetup(final int value) {
        // When proxyState.isUnderConstruction() is clear, the value goes straight through the row. The rest of the
        // method runs only while it is set.
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.initialSecureSetupColKey, value);
            return;
        }
        // Still under construction: write to the table only when default values are accepted
        if (!this.proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        final Row row = this.proxyState.getRow$realm();
        final Table table = row.getTable();
        final long columnIndex = this.columnInfo.initialSecureSetupColKey;
        final long rowIndex = row.getObjectKey();
        // The final true flags this write as a default value, unlike the direct write above, which
        // goes through the Row.
        table.setLong(columnIndex, rowIndex, value, true);
    }

    @SuppressWarnings("cast")
    @Override
    public int getUniqueDecryptionErrorCount() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Same int narrowing as getInitialSecureSetup: only the low 32 bits of the stored long are
        // returned.
        return (int) this.proxyState.getRow$realm().getLong(this.columnInfo.uniqueDecryptionErrorCountColKey);
    }

    @Override
    public void setUniqueDecryptionErrorCount(final int value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.uniqueDecryptionErrorCountColKey, (long) value);
            return;
        }
        if (!this.proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        final Row row = this.proxyState.getRow$realm();
        final Table table = row.getTable();
        final long columnIndex = this.columnInfo.uniqueDecryptionErrorCountColKey;
        final long rowIndex = row.getObjectKey();
        // Same construction-phase path as setInitialSecureSetup: nothing is written unless default
        // values are accepted.
        table.setLong(columnIndex, rowIndex, value, true);
    }

    @Override
    public long getUtdSinceTimestamp() {
        this.proxyState.getRealm$realm().checkIfValid();
        // Returned as a full long with no narrowing, unlike the two int getters.
        return this.proxyState.getRow$realm().getLong(this.columnInfo.utdSinceTimestampColKey);
    }

    @Override
    public void setUtdSinceTimestamp(final long value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.utdSinceTimestampColKey, value);
            return;
        }
        if (!this.proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        final Row row = this.proxyState.getRow$realm();
        final Table table = row.getTable();
        final long columnIndex = this.columnInfo.utdSinceTimestampColKey;
        final long rowIndex = row.getObjectKey();
        table.setLong(columnIndex, rowIndex, value, true);
    }

    @Override
    public long getLastReportedTimestamp() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.lastReportedTimestampColKey);
    }

    @Override
    public void setLastReportedTimestamp(final long value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.lastReportedTimestampColKey, value);
            return;
        }
        if (!this.proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        final Row row = this.proxyState.getRow$realm();
        final Table table = row.getTable();
        final long columnIndex = this.columnInfo.lastReportedTimestampColKey;
        final long rowIndex = row.getObjectKey();
        table.setLong(columnIndex, rowIndex, value, true);
    }

    @Override
    public long getInitialDecryptionErrorTimestamp() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getLong(this.columnInfo.initialDecryptionErrorTimestampColKey);
    }

    @Override
    public void setInitialDecryptionErrorTimestamp(final long value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            this.proxyState.getRow$realm().setLong(this.columnInfo.initialDecryptionErrorTimestampColKey, value);
            return;
        }
        if (!this.proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        final Row row = this.proxyState.getRow$realm();
        final Table table = row.getTable();
        final long columnIndex = this.columnInfo.initialDecryptionErrorTimestampColKey;
        final long rowIndex = row.getObjectKey();
        table.setLong(columnIndex, rowIndex, value, true);
    }

    @Override
    public String getInitialDecryptionErrorCode() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.initialDecryptionErrorCodeColKey);
    }

    @Override
    public void setInitialDecryptionErrorCode(final String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            // A null value clears the column, which the schema allows because this string column
            // is not required.
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.initialDecryptionErrorCodeColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.initialDecryptionErrorCodeColKey, value);
            }
            return;
        }
        if (!this.proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        final Row row = this.proxyState.getRow$realm();
        final long columnIndex = this.columnInfo.initialDecryptionErrorCodeColKey;
        if (value == null) {
            // Construction-phase null is also written as a default, so a null default overrides
            // nothing else.
            row.getTable().setNull(columnIndex, row.getObjectKey(), true);
        } else {
            row.getTable().setString(columnIndex, row.getObjectKey(), value, true);
        }
    }

    @Override
    public String getEventId() {
        this.proxyState.getRealm$realm().checkIfValid();
        // May be null if insert created the row from an object whose eventId was null.
        return this.proxyState.getRow$realm().getString(this.columnInfo.eventIdColKey);
    }

    @Override
    public void setEventId(final String value) {
        if (!this.proxyState.isUnderConstruction()) {
            // The call only gets past this check while proxyState.isUnderConstruction() is set, and even then nothing
            // is stored. eventId is written only when insert creates the row with
            // createRowWithPrimaryKey.
            this.proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'eventId' cannot be changed after object was created.");
        }
    }

    @Override
    public String getReportedDecryptionErrorReason() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.reportedDecryptionErrorReasonColKey);
    }

    @Override
    public void setReportedDecryptionErrorReason(final String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // Null clears the nullable column rather than storing an empty string.
                this.proxyState.getRow$realm().setNull(this.columnInfo.reportedDecryptionErrorReasonColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.reportedDecryptionErrorReasonColKey, value);
            }
            return;
        }
        if (!this.proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        final Row row = this.proxyState.getRow$realm();
        final long columnIndex = this.columnInfo.reportedDecryptionErrorReasonColKey;
        if (value == null) {
            row.getTable().setNull(columnIndex, row.getObjectKey(), true);
        } else {
            row.getTable().setString(columnIndex, row.getObjectKey(), value, true);
        }
    }

    @Override
    public String getReportedDecryptionErrorCode() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.reportedDecryptionErrorCodeColKey);
    }

    @Override
    public void setReportedDecryptionErrorCode(final String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                // Same null handling as the other three nullable string columns.
                this.proxyState.getRow$realm().setNull(this.columnInfo.reportedDecryptionErrorCodeColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.reportedDecryptionErrorCodeColKey, value);
            }
            return;
        }
        if (!this.proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        final Row row = this.proxyState.getRow$realm();
        final long columnIndex = this.columnInfo.reportedDecryptionErrorCodeColKey;
        if (value == null) {
            row.getTable().setNull(columnIndex, row.getObjectKey(), true);
        } else {
            row.getTable().setString(columnIndex, row.getObjectKey(), value, true);
        }
    }

    @Override
    public String getInitialDecryptionErrorReason() {
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.initialDecryptionErrorReasonColKey);
    }

    @Override
    public void setInitialDecryptionErrorReason(final String value) {
        if (!this.proxyState.isUnderConstruction()) {
            this.proxyState.getRealm$realm().checkIfValid();
            if (value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.initialDecryptionErrorReasonColKey);
            } else {
                this.proxyState.getRow$realm().setString(this.columnInfo.initialDecryptionErrorReasonColKey, value);
            }
            return;
        }
        if (!this.proxyState.getAcceptDefaultValue$realm()) {
            return;
        }
        final Row row = this.proxyState.getRow$realm();
        final long columnIndex = this.columnInfo.initialDecryptionErrorReasonColKey;
        if (value == null) {
            row.getTable().setNull(columnIndex, row.getObjectKey(), true);
        } else {
            row.getTable().setString(columnIndex, row.getObjectKey(), value, true);
        }
    }

    /**
     * Copies an object into the table and returns its object key. Rows are matched by eventId. If
     * a row with that eventId exists, its fields are overwritten; otherwise a new row is created.
     * The object and its key are added to cache.
     */
    public static long insert(final Realm realm, final UndecryptedEventEntity object, final HashMap cache) {
        // A managed object of the same Realm is already stored: reuse its row
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy proxy = (RealmObjectProxy) object;
            // Paths must match: an object managed by another realm file is copied into this one.
            // On a match, the key is returned without writing any field or touching cache.
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        final Table table = realm.getTable(UndecryptedEventEntity.class);
        final long tableNativePtr = table.getNativePtr();
        // Column keys come from this realm's schema, not from any proxy's columnInfo.
        final UndecryptedEventEntityColumnInfo columnInfo = (UndecryptedEventEntityColumnInfo) realm.getSchema().getColumnInfo(UndecryptedEventEntity.class);
        final long primaryKeyColKey = columnInfo.eventIdColKey;
        final String primaryKeyValue = object.getEventId();
        // A null eventId skips the search and always creates a new row. For example, "e1" already
        // in the table returns that row's key, and every field below is overwritten.
        long objectKey = (primaryKeyValue != null) ? Table.nativeFindFirstString(tableNativePtr, primaryKeyColKey, primaryKeyValue) : -1L;
        if (objectKey == -1L) {
            // Reached only when no row holds this eventId; the primary key value is set at
            // creation, which is why setEventId never writes it.
            objectKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColKey, primaryKeyValue);
        }
        // Recorded before the field writes, so the object maps to its row even while the row is
        // still being filled.
        cache.put(object, objectKey);
        // The false marks these as ordinary writes, not defaults, in contrast to the
        // construction-phase setters.
        Table.nativeSetLong(tableNativePtr, columnInfo.utdSinceTimestampColKey, objectKey, object.getUtdSinceTimestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastReportedTimestampColKey, objectKey, object.getLastReportedTimestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.initialSecureSetupColKey, objectKey, object.getInitialSecureSetup(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.initialDecryptionErrorTimestampColKey, objectKey, object.getInitialDecryptionErrorTimestamp(), false);
        final String realmGet$initialDecryptionErrorCode = object.getInitialDecryptionErrorCode();
        // Each nullable string is written as null when the object holds null, so a row found by
        // eventId loses any earlier value.
        if (realmGet$initialDecryptionErrorCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.initialDecryptionErrorCodeColKey, objectKey, realmGet$initialDecryptionErrorCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.initialDecryptionErrorCodeColKey, objectKey, false);
        }
        final String realmGet$initialDecryptionErrorReason = object.getInitialDecryptionErrorReason();
        if (realmGet$initialDecryptionErrorReason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.initialDecryptionErrorReasonColKey, objectKey, realmGet$initialDecryptionErrorReason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.initialDecryptionErrorReasonColKey, objectKey, false);
        }
        final String realmGet$reportedDecryptionErrorCode = object.getReportedDecryptionErrorCode();
        if (realmGet$reportedDecryptionErrorCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reportedDecryptionErrorCodeColKey, objectKey, realmGet$reportedDecryptionErrorCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reportedDecryptionErrorCodeColKey, objectKey, false);
        }
        final String realmGet$reportedDecryptionErrorReason = object.getReportedDecryptionErrorReason();
        if (realmGet$reportedDecryptionErrorReason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reportedDecryptionErrorReasonColKey, objectKey, realmGet$reportedDecryptionErrorReason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reportedDecryptionErrorReasonColKey, objectKey, false);
        }
        // The int count is widened to long for storage; the getter narrows it back.
        Table.nativeSetLong(tableNativePtr, columnInfo.uniqueDecryptionErrorCountColKey, objectKey, object.getUniqueDecryptionErrorCount(), false);
        return objectKey;
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Only instances of this exact proxy class can be equal, so the cast below cannot fail.
        if (getClass() != obj.getClass()) {
            return false;
        }
        final r7_2 aUndecryptedEventEntity = (r7_2) obj;
        final BaseRealm realm2 = this.proxyState.getRealm$realm();
        final BaseRealm realm3 = aUndecryptedEventEntity.proxyState.getRealm$realm();
        final String canonicalPath = realm2.getPath();
        final String canonicalPath2 = realm3.getPath();
        // The path being null on both sides counts as a match.
        if (!((canonicalPath != null) ? canonicalPath.equals(canonicalPath2) : (canonicalPath2 == null))) {
            return false;
        }
        if (realm2.isFrozen() != realm3.isFrozen()) {
            return false;
        }
        // A frozen and a live copy, or two frozen copies at different versions, fail here even
        // when they point to the same row.
        if (!realm2.sharedRealm.getVersionID().equals(realm3.sharedRealm.getVersionID())) {
            return false;
        }
        final String s = this.proxyState.getRow$realm().getTable().getName();
        final String s2 = aUndecryptedEventEntity.proxyState.getRow$realm().getTable().getName();
        if ((s != null) ? !s.equals(s2) : (s2 != null)) {
            return false;
        }
        final long objectKey = this.proxyState.getRow$realm().getObjectKey();
        final long objectKey2 = aUndecryptedEventEntity.proxyState.getRow$realm().getObjectKey();
        // Object keys are compared only after realm and table already match, since a key alone
        // does not identify a row across tables.
        return objectKey == objectKey2;
    }

    @Override
    public final int hashCode() {
        final ProxyState<UndecryptedEventEntity> proxyState = this.proxyState;
        final String path = proxyState.getRealm$realm().getPath();
        final String s = proxyState.getRow$realm().getTable().getName();
        final long objectKey = proxyState.getRow$realm().getObjectKey();
        int hashCode;
        if (path != null) {
            hashCode = path.hashCode();
        } else {
            hashCode = 0;
        }
        final int n2 = (hashCode + 527) * 31;
        int hashCode2;
        if (s != null) {
            hashCode2 = s.hashCode();
        } else {
            hashCode2 = 0;
        }
        final int n = (n2 + hashCode2) * 31;
        // Folds the 64-bit key into an int by XOR-ing its high and low halves.
        return n + (int)(objectKey ^ objectKey >>> 32);
    }

    @Override
    public final String toString() {
        // An invalid proxy is never read, so no getter runs against a deleted row or a closed
        // realm.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Produces text like UndecryptedEventEntity =
        // proxy[{eventId:e1},{utdSinceTimestamp:0},...], with one braced pair per field in schema
        // order.
        final StringBuilder builder = new StringBuilder("UndecryptedEventEntity = proxy[").append("{eventId:");
        builder.append(this.getEventId());
        builder.append("}");
        builder.append(",");
        builder.append("{utdSinceTimestamp:");
        builder.append(this.getUtdSinceTimestamp());
        builder.append("}");
        builder.append(",");
        builder.append("{lastReportedTimestamp:");
        builder.append(this.getLastReportedTimestamp());
        builder.append("}");
        builder.append(",");
        builder.append("{initialSecureSetup:");
        builder.append(this.getInitialSecureSetup());
        builder.append("}");
        builder.append(",");
        builder.append("{initialDecryptionErrorTimestamp:");
        builder.append(this.getInitialDecryptionErrorTimestamp());
        builder.append("}");
        builder.append(",");
        builder.append("{initialDecryptionErrorCode:");
        // Each nullable string getter is called twice, once to test for null and once to append,
        // so each reads the row twice.
        builder.append((this.getInitialDecryptionErrorCode() != null) ? this.getInitialDecryptionErrorCode() : "null").append("}").append(",").append("{initialDecryptionErrorReason:");
        builder.append((this.getInitialDecryptionErrorReason() != null) ? this.getInitialDecryptionErrorReason() : "null").append("}").append(",").append("{reportedDecryptionErrorCode:");
        builder.append((this.getReportedDecryptionErrorCode() != null) ? this.getReportedDecryptionErrorCode() : "null").append("}").append(",").append("{reportedDecryptionErrorReason:");
        builder.append((this.getReportedDecryptionErrorReason() != null) ? this.getReportedDecryptionErrorReason() : "null").append("}").append(",").append("{uniqueDecryptionErrorCount:");
        // The last field closes both its brace and the proxy[ bracket.
        return builder.append(this.getUniqueDecryptionErrorCount()).append("}").append("]").toString();
    }
}
