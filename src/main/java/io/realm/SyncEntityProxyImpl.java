/*
 * Binds a SyncEntity to a row keyed by a long id, with nullable nextBatch and filteredRoomId
 * columns, and writes plain SyncEntity objects into that table. insertOrUpdate and
 * insertOrUpdateAll find or create the row by id, write both string columns and record object to
 * row key in the caller's cache, without building proxies. A proxy gets its realm and row from the
 * thread-local context in realm$injectObjectContext. While it is under construction its setters
 * write only when defaults are accepted; afterwards they write through the row, and setId throws.
 */
package io.realm;

import org.gallarel.android.sdk.internal.database.model.SyncEntity;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Managed proxy for {@link SyncEntity}.
 */
@SuppressWarnings("all")
public final class SyncEntityProxyImpl
  extends SyncEntity
  implements RealmObjectProxy {

  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    // The count 3 matches the three addPersistedProperty calls below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "SyncEntity", false, 3, 0);
    // Only id is the primary key; nextBatch and filteredRoomId are not required, which is why
    // their setters accept null.
    builder.addPersistedProperty("", "nextBatch", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
    builder.addPersistedProperty("", "filteredRoomId", RealmFieldType.STRING, false, false, false);
    OsObjectSchemaInfo info = builder.build();
    return info;
  }

  /**
   * Set from the context in realm$injectObjectContext; the static writers take their keys from the
   * realm's schema instead.
   */
  public SyncEntityProxyColumnInfo columnInfo;

  public ProxyState<SyncEntity> proxyState;

  // CHECKSTYLE:OFF
  public static final class SyncEntityProxyColumnInfo
    extends ColumnInfo
  {

    /**
     * Column keys from addColumnDetails, one for each property in the schema above.
     */
    public long nextBatchIndex;
    public long idIndex;
    public long filteredRoomIdIndex;

    public SyncEntityProxyColumnInfo(OsSchemaInfo schemaInfo)
    {
      // Sized for the three columns registered below.
      super(3);
      final OsObjectSchemaInfo sharedObject = schemaInfo.getObjectSchemaInfo("SyncEntity");

      this.nextBatchIndex = this.addColumnDetails(
              "nextBatch",
              "nextBatch",
              sharedObject
      );

      this.idIndex = this.addColumnDetails(
              "id",
              "id",
              sharedObject
      );

      this.filteredRoomIdIndex = this.addColumnDetails(
              "filteredRoomId",
              "filteredRoomId",
              sharedObject
      );
    }

    /**
     * Used by copy(boolean); copy(src, this) fills the three key fields after the base class
     * copies its own state.
     */
    SyncEntityProxyColumnInfo(ColumnInfo src, boolean mutable) {
        super(src, mutable);
        copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
        return new SyncEntityProxyColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst)
    {
      final SyncEntityProxyColumnInfo srcInfo = (SyncEntityProxyColumnInfo) src;
      final SyncEntityProxyColumnInfo dstInfo = (SyncEntityProxyColumnInfo) dst;

      // All three keys must be copied; one left out keeps 0 in the copy.
      dstInfo.nextBatchIndex = srcInfo.nextBatchIndex;
      dstInfo.idIndex = srcInfo.idIndex;
      dstInfo.filteredRoomIdIndex = srcInfo.filteredRoomIdIndex;
    }
  }

  // CHECKSTYLE:ON

  public SyncEntityProxyImpl()
  {
    // After this, setId throws and the string setters write straight to the row.
    proxyState.setConstructionFinished();
  }

  public static long insertOrUpdate(Realm realm, SyncEntity object, HashMap cache)
  {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // An object already managed by this realm returns its own key and is not rewritten.
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(SyncEntity.class);
    long tableNativePtr = table.getNativePtr();
    SyncEntityProxyColumnInfo columnInfo = (SyncEntityProxyColumnInfo) realm.getSchema().getColumnInfo(SyncEntity.class);
    long pkColumnKey = columnInfo.idIndex;
    long foundKey;
    if (Long.valueOf(object.getId()) != null) {
      // nativeFindFirstInt gives -1 when no row holds this id.
      foundKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId());
    } else {
      foundKey = -1L;
    }
    // Example: id 0 with no row creates a row with id 0; id 0 already at key 3 gives objKey 3, and
    // both string columns are rewritten.
    long objKey = foundKey == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, Long.valueOf(object.getId()))
            : foundKey;
    cache.put(object, objKey);
    // Each nullable column is written in both cases, and null sets it to null, so an update clears
    // a value left from before.
    String nextBatch = object.getNextBatch();
    if (nextBatch != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.nextBatchIndex, objKey, nextBatch, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.nextBatchIndex, objKey, false);
    }
    String filteredRoomId = object.getFilteredRoomId();
    if (filteredRoomId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.filteredRoomIdIndex, objKey, filteredRoomId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.filteredRoomIdIndex, objKey, false);
    }
    return objKey;
  }

  public static void insertOrUpdateAll(Realm realm, Iterator objects, HashMap cache)
  {
    // Table, native pointer and column keys are fetched once for the whole iterator.
    Table table = realm.getTable(SyncEntity.class);
    long tableNativePtr = table.getNativePtr();
    SyncEntityProxyColumnInfo columnInfo = (SyncEntityProxyColumnInfo) realm.getSchema().getColumnInfo(SyncEntity.class);
    long pkColumnKey = columnInfo.idIndex;
    while (objects.hasNext()) {
      SyncEntity object = (SyncEntity) objects.next();
      // An object already handled in this operation is skipped, so a duplicate in the input is
      // written once.
      if (cache.containsKey(object)) {
        continue;
      }
      // An object already managed by a realm with the same path is recorded with its existing key
      // and not rewritten.
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long objKey;
      if (Long.valueOf(object.getId()) != null) {
        // Same lookup as insertOrUpdate: -1 means a new row is created with this id.
        objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId());
      } else {
        objKey = -1L;
      }
      if (objKey == -1L) {
        objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.getId());
      }
      // Recorded before the string columns are written.
      cache.put(object, objKey);
      String nextBatch = object.getNextBatch();
      if (nextBatch != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.nextBatchIndex, objKey, nextBatch, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.nextBatchIndex, objKey, false);
      }
      String filteredRoomId = object.getFilteredRoomId();
      if (filteredRoomId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.filteredRoomIdIndex, objKey, filteredRoomId, false);
        // continue only skips the nativeSetNull below.
        continue;
      }
      Table.nativeSetNull(tableNativePtr, columnInfo.filteredRoomIdIndex, objKey, false);
    }
  }

  @Override
  public final void realm$injectObjectContext()
  {
    // A proxy already bound keeps its first realm and row.
    if (proxyState != null) return;

    // Reads the realm, row, column info, accept-default flag and excluded fields that were placed
    // in the thread-local context before construction.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    final ColumnInfo realmColumnInfo = context.getColumnInfo();

    columnInfo = (SyncEntityProxyColumnInfo) realmColumnInfo;

    final ProxyState<SyncEntity> objectContext = new ProxyState<>(SyncEntityProxyImpl.this);
    proxyState = objectContext;
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public final String toString()
  {
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    final StringBuilder stringBuilder = new StringBuilder("SyncEntity = proxy[");
    stringBuilder.append("{nextBatch:");
    // A null field prints as the text null, e.g. SyncEntity =
    // proxy[{nextBatch:null},{id:0},{filteredRoomId:null}].
    stringBuilder.append(getNextBatch() != null ? getNextBatch() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{id:");
    stringBuilder.append(getId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{filteredRoomId:");
    stringBuilder.append(getFilteredRoomId() != null ? getFilteredRoomId() : "null");
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public final ProxyState<?> realmGet$proxyState()
  {
    return proxyState;
  }

  @Override
  public final int hashCode()
  {
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long rowIndex = proxyState.getRow$realm().getObjectKey();

    // Path, table name and row key only; equal objects also agree on version, so they hash alike.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // The long key is folded to an int by XORing its upper and lower 32 bits.
    result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
    return result;
  }

  @Override
  public final boolean equals(Object o)
  {
    if (this == o) return true;
    if (o == null) {
      return false;
    }
    // Only exact SyncEntityProxyImpl instances compare; a plain SyncEntity with the same id is not
    // equal.
    if (SyncEntityProxyImpl.class == o.getClass()) {
      SyncEntityProxyImpl aSyncEntity = (SyncEntityProxyImpl) o;
      String path = proxyState.getRealm$realm().getPath();
      String otherPath = aSyncEntity.proxyState.getRealm$realm().getPath();
      if ((path != null ? !path.equals(otherPath) : otherPath != null)) {
        return false;
      }
      // The same row read at different realm versions or version IDs is not equal.
      long version = proxyState.getRealm$realm().getVersion();
      long otherVersion = aSyncEntity.proxyState.getRealm$realm().getVersion();
      if (version != otherVersion) {
        return false;
      }
      Object versionId = proxyState.getRealm$realm().sharedRealm.getVersionID();
      Object otherVersionId = aSyncEntity.proxyState.getRealm$realm().sharedRealm.getVersionID();
      if (!versionId.equals(otherVersionId)) {
        return false;
      }
      String tableName = proxyState.getRow$realm().getTable().getName();
      String otherTableName = aSyncEntity.proxyState.getRow$realm().getTable().getName();
      if ((tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)) {
        return false;
      }
      if (proxyState.getRow$realm().getObjectKey() != aSyncEntity.proxyState.getRow$realm().getObjectKey() ) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public final String getNextBatch()
  {
    // The validity check runs before the row is read, the same as in the other getters.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.nextBatchIndex);
  }

  @Override
  public final void setNextBatch(String value)
  {
    // While under construction, defaults are only written when accepted.
    if (proxyState.isUnderConstruction()) {
      // With proxyState.isUnderConstruction() set, the value is written only when proxyState.getAcceptDefaultValue$realm() is also set. Null
      // clears the column through setNull instead of being rejected.
      if (proxyState.getAcceptDefaultValue$realm()) {
          // The write goes through the row's table with the row key and true as the last argument;
          // after construction the row's own setters are used instead.
          Row row = proxyState.getRow$realm();
          if (value == null) {
            row.getTable().setNull(columnInfo.nextBatchIndex, row.getObjectKey(), true);
          }
          else {
            row.getTable().setString(columnInfo.nextBatchIndex, row.getObjectKey(), value, true);
          }
      }
      return;
    }

    // Outside construction the validity check runs first; null then clears the column and returns
    // before setString.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.nextBatchIndex);
        return;
    }
    proxyState.getRow$realm().setString(columnInfo.nextBatchIndex, value);
  }

  @Override
  public final long getId()
  {
    proxyState.getRealm$realm().checkIfValid();
    // id is read as a long from the row; there is no null case for it.
    return (long) proxyState.getRow$realm().getLong(columnInfo.idIndex);
  }

  @Override
  public final void setId(long value)
  {
    // When proxyState.isUnderConstruction() is set the call does nothing; id is set only when the row is created.
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }
  }

  @Override
  public final String getFilteredRoomId()
  {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.filteredRoomIdIndex);
  }

  @Override
  public final void setFilteredRoomId(String value)
  {
    // Same rule as setNextBatch: written only when proxyState.getAcceptDefaultValue$realm() is also set, and null clears the
    // column.
    if (proxyState.isUnderConstruction()) {
      if (proxyState.getAcceptDefaultValue$realm()) {
          // During construction the write goes through the row's table, the same as in
          // setNextBatch.
          Row row = proxyState.getRow$realm();
          if (value == null) {
            row.getTable().setNull(columnInfo.filteredRoomIdIndex, row.getObjectKey(), true);
          }
          else {
            row.getTable().setString(columnInfo.filteredRoomIdIndex, row.getObjectKey(), value, true);
          }
      }
      return;
    }

    // Outside construction the validity check runs first, then null clears the column through
    // setNull.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
        proxyState.getRow$realm().setNull(columnInfo.filteredRoomIdIndex);
        return;
    }
    proxyState.getRow$realm().setString(columnInfo.filteredRoomIdIndex, value);
  }
}
