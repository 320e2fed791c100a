package io.realm;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.HashMap;

import model.UndecryptedEventEntity;
import util.StringBuilderUtils;

/**
 * Each getter and setter reads or writes this object's row through proxyState and columnInfo, so
 * both must be set up by p9 before any field is used.
 */
public final class r7_2 extends UndecryptedEventEntity
        implements ex.i {

    public ProxyState<UndecryptedEventEntity> proxyState;

    //region ColumnInfo
    public UndecryptedEventEntityColumnInfo columnInfo;
    public static final class UndecryptedEventEntityColumnInfo extends ex.c_2 {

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
            // The 10 must equal the number of keys assigned below, so a new column means changing
            // both.
            super(10, true);
            final OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("UndecryptedEventEntity");
            this.eventIdColKey = b("eventId", "eventId", objectSchemaInfo);
            this.utdSinceTimestampColKey = b("utdSinceTimestamp", "utdSinceTimestamp", objectSchemaInfo);
            this.lastReportedTimestampColKey = b("lastReportedTimestamp", "lastReportedTimestamp", objectSchemaInfo);
            this.initialSecureSetupColKey = b("initialSecureSetup", "initialSecureSetup", objectSchemaInfo);
            this.initialDecryptionErrorTimestampColKey = b("initialDecryptionErrorTimestamp", "initialDecryptionErrorTimestamp", objectSchemaInfo);
            this.initialDecryptionErrorCodeColKey = b("initialDecryptionErrorCode", "initialDecryptionErrorCode", objectSchemaInfo);
            this.initialDecryptionErrorReasonColKey = b("initialDecryptionErrorReason", "initialDecryptionErrorReason", objectSchemaInfo);
            this.reportedDecryptionErrorCodeColKey = b("reportedDecryptionErrorCode", "reportedDecryptionErrorCode", objectSchemaInfo);
            this.reportedDecryptionErrorReasonColKey = b("reportedDecryptionErrorReason", "reportedDecryptionErrorReason", objectSchemaInfo);
            this.uniqueDecryptionErrorCountColKey = b("uniqueDecryptionErrorCount", "uniqueDecryptionErrorCount", objectSchemaInfo);
        }

        @Override
        public final void c(ex.c_2 other, ex.c_2 other2) {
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
        // The 10 must equal the number of columns added below.
        final OsObjectSchemaInfo.a_2 builder = new OsObjectSchemaInfo.a_2(10, 0, "UndecryptedEventEntity", false);
        // eventId is the only column with the first flag set. It is also the key that insert
        // searches on and creates rows with.
        builder.c("eventId", RealmFieldType.STRING, true, false, true);
        builder.c("utdSinceTimestamp", RealmFieldType.INTEGER, false, false, true);
        builder.c("lastReportedTimestamp", RealmFieldType.INTEGER, false, false, true);
        builder.c("initialSecureSetup", RealmFieldType.INTEGER, false, false, true);
        builder.c("initialDecryptionErrorTimestamp", RealmFieldType.INTEGER, false, false, true);
        // The four error string columns are the only ones with the last flag false. They are also
        // the only fields whose setters accept null.
        builder.c("initialDecryptionErrorCode", RealmFieldType.STRING, false, false, false);
        builder.c("initialDecryptionErrorReason", RealmFieldType.STRING, false, false, false);
        builder.c("reportedDecryptionErrorCode", RealmFieldType.STRING, false, false, false);
        builder.c("reportedDecryptionErrorReason", RealmFieldType.STRING, false, false, false);
        builder.c("uniqueDecryptionErrorCount", RealmFieldType.INTEGER, false, false, true);
        schemaInfo = builder.e();
    }
    //endregion

    public r7_2() {
        this.proxyState.c();
    }

    @Override
    public final void p9() {
        // A repeated call returns early, keeping the first proxy state and columnInfo.
        if (this.proxyState != null) {
            return;
        }
        // columnInfo and the proxy state fields all come from the one context object, so they
        // describe the same realm and row.
        final BaseRealm.b context = (BaseRealm.b) BaseRealm.l1.get();
        this.columnInfo = (UndecryptedEventEntityColumnInfo) context.c;
        final ProxyState<UndecryptedEventEntity> proxyState = new ProxyState<UndecryptedEventEntity>(this);
        this.proxyState = proxyState;
        proxyState.e = context.a;
        proxyState.c = context.b;
        proxyState.f = context.d;
        proxyState.g = context.e;
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$initialSecureSetup() {
        this.proxyState.e.f();
        // The column holds a long and the cast keeps only the low 32 bits, so a stored 4294967297
        // reads back as 1.
        return (int) this.proxyState.c.getLong(this.columnInfo.initialSecureSetupColKey);
    }

    @Override
    public void realmSet$initialSecureSetup(final int value) {
        // When proxyState.b is clear, the value goes straight through the row. The rest of the
        // method runs only while it is set.
        if (!this.proxyState.b) {
            this.proxyState.e.f();
            this.proxyState.c.setLong(this.columnInfo.initialSecureSetupColKey, value);
            return;
        }
        // Still under construction: write to the table only when default values are accepted
        if (!this.proxyState.f) {
            // The value is dropped here with no error, so the caller cannot tell it was ignored.
            return;
        }
        final ex.k_2 row = this.proxyState.c;
        final Table table = row.getTable();
        final long columnIndex = this.columnInfo.initialSecureSetupColKey;
        final long rowIndex = row.getObjectKey();
        // The int widens to long, so any int survives a write and a later read unchanged.
        table.G(columnIndex, rowIndex, value);
    }

    @SuppressWarnings("cast")
    @Override
    public int realmGet$uniqueDecryptionErrorCount() {
        this.proxyState.e.f();
        return (int) this.proxyState.c.getLong(this.columnInfo.uniqueDecryptionErrorCountColKey);
    }

    @Override
    public void realmSet$uniqueDecryptionErrorCount(final int value) {
        if (!this.proxyState.b) {
            this.proxyState.e.f();
            this.proxyState.c.setLong(this.columnInfo.uniqueDecryptionErrorCountColKey, (long) value);
            return;
        }
        if (!this.proxyState.f) {
            return;
        }
        final ex.k_2 row = this.proxyState.c;
        final Table table = row.getTable();
        final long columnIndex = this.columnInfo.uniqueDecryptionErrorCountColKey;
        final long rowIndex = row.getObjectKey();
        table.G(columnIndex, rowIndex, value);
    }

    @Override
    public long realmGet$utdSinceTimestamp() {
        this.proxyState.e.f();
        return this.proxyState.c.getLong(this.columnInfo.utdSinceTimestampColKey);
    }

    @Override
    public void realmSet$utdSinceTimestamp(final long value) {
        if (!this.proxyState.b) {
            this.proxyState.e.f();
            this.proxyState.c.setLong(this.columnInfo.utdSinceTimestampColKey, value);
            return;
        }
        if (!this.proxyState.f) {
            return;
        }
        final ex.k_2 row = this.proxyState.c;
        final Table table = row.getTable();
        final long columnIndex = this.columnInfo.utdSinceTimestampColKey;
        final long rowIndex = row.getObjectKey();
        table.G(columnIndex, rowIndex, value);
    }

    @Override
    public long realmGet$lastReportedTimestamp() {
        this.proxyState.e.f();
        return this.proxyState.c.getLong(this.columnInfo.lastReportedTimestampColKey);
    }

    @Override
    public void realmSet$lastReportedTimestamp(final long value) {
        if (!this.proxyState.b) {
            this.proxyState.e.f();
            this.proxyState.c.setLong(this.columnInfo.lastReportedTimestampColKey, value);
            return;
        }
        if (!this.proxyState.f) {
            return;
        }
        final ex.k_2 row = this.proxyState.c;
        final Table table = row.getTable();
        final long columnIndex = this.columnInfo.lastReportedTimestampColKey;
        final long rowIndex = row.getObjectKey();
        table.G(columnIndex, rowIndex, value);
    }

    @Override
    public long realmGet$initialDecryptionErrorTimestamp() {
        this.proxyState.e.f();
        return this.proxyState.c.getLong(this.columnInfo.initialDecryptionErrorTimestampColKey);
    }

    @Override
    public void realmSet$initialDecryptionErrorTimestamp(final long value) {
        if (!this.proxyState.b) {
            this.proxyState.e.f();
            this.proxyState.c.setLong(this.columnInfo.initialDecryptionErrorTimestampColKey, value);
            return;
        }
        if (!this.proxyState.f) {
            return;
        }
        final ex.k_2 row = this.proxyState.c;
        final Table table = row.getTable();
        final long columnIndex = this.columnInfo.initialDecryptionErrorTimestampColKey;
        final long rowIndex = row.getObjectKey();
        table.G(columnIndex, rowIndex, value);
    }

    @Override
    public String realmGet$initialDecryptionErrorCode() {
        this.proxyState.e.f();
        return this.proxyState.c.getString(this.columnInfo.initialDecryptionErrorCodeColKey);
    }

    @Override
    public void realmSet$initialDecryptionErrorCode(final String value) {
        if (!this.proxyState.b) {
            this.proxyState.e.f();
            // Null clears the column with setNull. These four string columns are the only ones
            // built with the last schema flag false, which matches this null path.
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.initialDecryptionErrorCodeColKey);
            } else {
                this.proxyState.c.setString(this.columnInfo.initialDecryptionErrorCodeColKey, value);
            }
            return;
        }
        if (!this.proxyState.f) {
            return;
        }
        final ex.k_2 row = this.proxyState.c;
        final long columnIndex = this.columnInfo.initialDecryptionErrorCodeColKey;
        if (value == null) {
            row.getTable().H(columnIndex, row.getObjectKey());
        } else {
            row.getTable().I(columnIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public String realmGet$eventId() {
        this.proxyState.e.f();
        return this.proxyState.c.getString(this.columnInfo.eventIdColKey);
    }

    @Override
    public void realmSet$eventId(final String value) {
        if (!this.proxyState.b) {
            // The call only gets past this check while proxyState.b is set, and even then nothing
            // is stored. eventId is written only when insert creates the row with
            // createRowWithPrimaryKey.
            throw androidx.lifecycle.o0_2.l(this.proxyState.e,
                    "Primary key field 'eventId' cannot be changed after object was created.");
        }
    }

    @Override
    public String realmGet$reportedDecryptionErrorReason() {
        this.proxyState.e.f();
        return this.proxyState.c.getString(this.columnInfo.reportedDecryptionErrorReasonColKey);
    }

    @Override
    public void realmSet$reportedDecryptionErrorReason(final String value) {
        if (!this.proxyState.b) {
            this.proxyState.e.f();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.reportedDecryptionErrorReasonColKey);
            } else {
                this.proxyState.c.setString(this.columnInfo.reportedDecryptionErrorReasonColKey, value);
            }
            return;
        }
        if (!this.proxyState.f) {
            return;
        }
        final ex.k_2 row = this.proxyState.c;
        final long columnIndex = this.columnInfo.reportedDecryptionErrorReasonColKey;
        if (value == null) {
            row.getTable().H(columnIndex, row.getObjectKey());
        } else {
            row.getTable().I(columnIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public String realmGet$reportedDecryptionErrorCode() {
        this.proxyState.e.f();
        return this.proxyState.c.getString(this.columnInfo.reportedDecryptionErrorCodeColKey);
    }

    @Override
    public void realmSet$reportedDecryptionErrorCode(final String value) {
        if (!this.proxyState.b) {
            this.proxyState.e.f();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.reportedDecryptionErrorCodeColKey);
            } else {
                this.proxyState.c.setString(this.columnInfo.reportedDecryptionErrorCodeColKey, value);
            }
            return;
        }
        if (!this.proxyState.f) {
            return;
        }
        final ex.k_2 row = this.proxyState.c;
        final long columnIndex = this.columnInfo.reportedDecryptionErrorCodeColKey;
        if (value == null) {
            row.getTable().H(columnIndex, row.getObjectKey());
        } else {
            row.getTable().I(columnIndex, row.getObjectKey(), value);
        }
    }

    @Override
    public String realmGet$initialDecryptionErrorReason() {
        this.proxyState.e.f();
        return this.proxyState.c.getString(this.columnInfo.initialDecryptionErrorReasonColKey);
    }

    @Override
    public void realmSet$initialDecryptionErrorReason(final String value) {
        if (!this.proxyState.b) {
            this.proxyState.e.f();
            if (value == null) {
                this.proxyState.c.setNull(this.columnInfo.initialDecryptionErrorReasonColKey);
            } else {
                this.proxyState.c.setString(this.columnInfo.initialDecryptionErrorReasonColKey, value);
            }
            return;
        }
        if (!this.proxyState.f) {
            return;
        }
        final ex.k_2 row = this.proxyState.c;
        final long columnIndex = this.columnInfo.initialDecryptionErrorReasonColKey;
        if (value == null) {
            row.getTable().H(columnIndex, row.getObjectKey());
        } else {
            row.getTable().I(columnIndex, row.getObjectKey(), value);
        }
    }

    /**
     * Writes the object into realm and returns the key of the row it occupies. The cache collects
     * every object written along with its key.
     */
    public static long insert(final Realm realm, final UndecryptedEventEntity object, final HashMap cache) {
        // A managed object of the same Realm is already stored: reuse its row
        if (object instanceof ex.i && !RealmObject.tc(object)) {
            final ex.i proxy = (ex.i) object;
            if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                return proxy.v5().c.getObjectKey();
            }
        }
        final Table table = realm.Z0(UndecryptedEventEntity.class);
        final long tableNativePtr = table.H;
        final UndecryptedEventEntityColumnInfo columnInfo = (UndecryptedEventEntityColumnInfo) realm.m1.c(UndecryptedEventEntity.class);
        final long primaryKeyColKey = columnInfo.eventIdColKey;
        final String primaryKeyValue = object.realmGet$eventId();
        // Only a non-null eventId is searched for, and -1 is taken to mean no matching row. A null
        // eventId skips the search and always gets a new row.
        long objectKey = (primaryKeyValue != null) ? Table.nativeFindFirstString(tableNativePtr, primaryKeyColKey, primaryKeyValue) : -1L;
        // A row that already has this eventId is reused, so insert overwrites that row instead of
        // failing on a duplicate key.
        if (objectKey == -1L) {
            objectKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColKey, primaryKeyValue);
        }
        // The cache entry mapping the object to its row key is made before any column is written.
        cache.put(object, objectKey);
        // Every column is written, nulls included, so a reused row keeps none of its earlier
        // values.
        Table.nativeSetLong(tableNativePtr, columnInfo.utdSinceTimestampColKey, objectKey, object.realmGet$utdSinceTimestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.lastReportedTimestampColKey, objectKey, object.realmGet$lastReportedTimestamp(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.initialSecureSetupColKey, objectKey, object.realmGet$initialSecureSetup(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.initialDecryptionErrorTimestampColKey, objectKey, object.realmGet$initialDecryptionErrorTimestamp(), false);
        final String realmGet$initialDecryptionErrorCode = object.realmGet$initialDecryptionErrorCode();
        if (realmGet$initialDecryptionErrorCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.initialDecryptionErrorCodeColKey, objectKey, realmGet$initialDecryptionErrorCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.initialDecryptionErrorCodeColKey, objectKey, false);
        }
        final String realmGet$initialDecryptionErrorReason = object.realmGet$initialDecryptionErrorReason();
        if (realmGet$initialDecryptionErrorReason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.initialDecryptionErrorReasonColKey, objectKey, realmGet$initialDecryptionErrorReason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.initialDecryptionErrorReasonColKey, objectKey, false);
        }
        final String realmGet$reportedDecryptionErrorCode = object.realmGet$reportedDecryptionErrorCode();
        if (realmGet$reportedDecryptionErrorCode != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reportedDecryptionErrorCodeColKey, objectKey, realmGet$reportedDecryptionErrorCode, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reportedDecryptionErrorCodeColKey, objectKey, false);
        }
        final String realmGet$reportedDecryptionErrorReason = object.realmGet$reportedDecryptionErrorReason();
        if (realmGet$reportedDecryptionErrorReason != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.reportedDecryptionErrorReasonColKey, objectKey, realmGet$reportedDecryptionErrorReason, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.reportedDecryptionErrorReasonColKey, objectKey, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.uniqueDecryptionErrorCountColKey, objectKey, object.realmGet$uniqueDecryptionErrorCount(), false);
        return objectKey;
    }

    @Override
    public final ProxyState<?> v5() {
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
        if (getClass() != obj.getClass()) {
            return false;
        }
        final r7_2 aUndecryptedEventEntity = (r7_2) obj;
        final BaseRealm realm2 = this.proxyState.e;
        final BaseRealm realm3 = aUndecryptedEventEntity.proxyState.e;
        final String canonicalPath = realm2.M.c;
        final String canonicalPath2 = realm3.M.c;
        // M.c being null on both sides counts as a match.
        if (!((canonicalPath != null) ? canonicalPath.equals(canonicalPath2) : (canonicalPath2 == null))) {
            return false;
        }
        if (realm2.R() != realm3.R()) {
            return false;
        }
        // Proxies must also share the version id, so the same row read at two different versions
        // compares unequal.
        if (!realm2.X.getVersionID().equals(realm3.X.getVersionID())) {
            return false;
        }
        final String s = this.proxyState.c.getTable().s();
        final String s2 = aUndecryptedEventEntity.proxyState.c.getTable().s();
        // Tables with null names on both sides count as the same table.
        if ((s != null) ? !s.equals(s2) : (s2 != null)) {
            return false;
        }
        final long objectKey = this.proxyState.c.getObjectKey();
        final long objectKey2 = aUndecryptedEventEntity.proxyState.c.getObjectKey();
        return objectKey == objectKey2;
    }

    @Override
    public final int hashCode() {
        final ProxyState<UndecryptedEventEntity> proxyState = this.proxyState;
        final String path = proxyState.e.M.c;
        final String s = proxyState.c.getTable().s();
        final long objectKey = proxyState.c.getObjectKey();
        int hashCode;
        if (path != null) {
            hashCode = path.hashCode();
        } else {
            hashCode = 0;
        }
        // 527 is 17 * 31. With a null path, a null table name and object key 5: 527 * 31 = 16337,
        // then 16337 * 31 = 506447, and adding 5 gives 506452. The int arithmetic wraps silently
        // on overflow.
        final int n2 = (hashCode + 527) * 31;
        int hashCode2;
        if (s != null) {
            hashCode2 = s.hashCode();
        } else {
            hashCode2 = 0;
        }
        final int n = (n2 + hashCode2) * 31;
        // The 64-bit key is folded to 32 bits by xor of its halves. Key 4294967297 gives 1 ^ 1 in
        // the low bits, so it contributes 0.
        return n + (int)(objectKey ^ objectKey >>> 32);
    }

    @Override
    public final String toString() {
        // An object that fails uc prints as "Invalid object" without reading any column.
        if (!RealmObject.uc(this)) {
            return "Invalid object";
        }
        final StringBuilder builder = android.support.v4.media.a_2.j("UndecryptedEventEntity = proxy[", "{eventId:");
        builder.append(this.realmGet$eventId());
        builder.append("}");
        builder.append(",");
        builder.append("{utdSinceTimestamp:");
        builder.append(this.realmGet$utdSinceTimestamp());
        builder.append("}");
        builder.append(",");
        builder.append("{lastReportedTimestamp:");
        builder.append(this.realmGet$lastReportedTimestamp());
        builder.append("}");
        builder.append(",");
        builder.append("{initialSecureSetup:");
        builder.append(this.realmGet$initialSecureSetup());
        builder.append("}");
        builder.append(",");
        builder.append("{initialDecryptionErrorTimestamp:");
        builder.append(this.realmGet$initialDecryptionErrorTimestamp());
        builder.append("}");
        builder.append(",");
        builder.append("{initialDecryptionErrorCode:");
        // A null string prints as the text null, the same as a stored "null".
        StringBuilderUtils.appendAll(builder, (this.realmGet$initialDecryptionErrorCode() != null) ? this.realmGet$initialDecryptionErrorCode() : "null", "}", ",", "{initialDecryptionErrorReason:");
        StringBuilderUtils.appendAll(builder, (this.realmGet$initialDecryptionErrorReason() != null) ? this.realmGet$initialDecryptionErrorReason() : "null", "}", ",", "{reportedDecryptionErrorCode:");
        StringBuilderUtils.appendAll(builder, (this.realmGet$reportedDecryptionErrorCode() != null) ? this.realmGet$reportedDecryptionErrorCode() : "null", "}", ",", "{reportedDecryptionErrorReason:");
        StringBuilderUtils.appendAll(builder, (this.realmGet$reportedDecryptionErrorReason() != null) ? this.realmGet$reportedDecryptionErrorReason() : "null", "}", ",", "{uniqueDecryptionErrorCount:");
        return builder.append(this.realmGet$uniqueDecryptionErrorCount()).append("}").append("]").toString();
    }
}
