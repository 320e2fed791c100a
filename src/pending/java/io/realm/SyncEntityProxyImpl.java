package io.realm;

import app.roomstate.SyncEntity;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import realmproxy.ColumnIndices;
import realmproxy.ManagedProxy;
import realmproxy.RowHandle;

import java.util.HashMap;
import java.util.Iterator;

/**
 * Managed proxy for {@link SyncEntity}.
 */
@SuppressWarnings("all")
public final class SyncEntityProxyImpl
  extends SyncEntity
  implements ManagedProxy {

  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    long[] persistedProperties = new long[3];
    long[] computedProperties = new long[0];
    // nextBatch and filteredRoomId are strings; id below is an INTEGER and the primary key (fourth
    // argument true).
    RealmFieldType type = RealmFieldType.STRING;

    persistedProperties[0] = Property.nativeCreatePersistedProperty("nextBatch", "", Property.a(type, false), false, false);

    persistedProperties[1] = Property.nativeCreatePersistedProperty("id", "", Property.a(RealmFieldType.INTEGER, true), true, false);

    persistedProperties[2] = Property.nativeCreatePersistedProperty("filteredRoomId", "", Property.a(type, false), false, false);

    OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "SyncEntity", false);
    OsObjectSchemaInfo.a(info.H, persistedProperties, computedProperties);
    return info;
  }

  public SyncEntityProxyColumnInfo columnInfo;

  public i1_2<SyncEntity> proxyState;

  // CHECKSTYLE:OFF
  public static final class SyncEntityProxyColumnInfo
    extends ColumnIndices
  {

    public long nextBatchIndex;
    public long idIndex;
    public long filteredRoomIdIndex;

    public SyncEntityProxyColumnInfo(OsSchemaInfo schemaInfo)
    {
      // 3 columns, matching nextBatchIndex, idIndex and filteredRoomIdIndex.
      super(3, true);
      final OsObjectSchemaInfo sharedObject = schemaInfo.a("SyncEntity");

      this.nextBatchIndex = this.getValidColumnIndex(
              "nextBatch",
              "nextBatch",
              sharedObject
      );

      this.idIndex = this.getValidColumnIndex(
              "id",
              "id",
              sharedObject
      );

      this.filteredRoomIdIndex = this.getValidColumnIndex(
              "filteredRoomId",
              "filteredRoomId",
              sharedObject
      );
    }

    @Override
    public final void copyColumnInfo(ColumnIndices src, ColumnIndices dst)
    {
      final SyncEntityProxyColumnInfo srcInfo = (SyncEntityProxyColumnInfo) src;
      final SyncEntityProxyColumnInfo dstInfo = (SyncEntityProxyColumnInfo) dst;

      dstInfo.nextBatchIndex = srcInfo.nextBatchIndex;
      dstInfo.idIndex = srcInfo.idIndex;
      dstInfo.filteredRoomIdIndex = srcInfo.filteredRoomIdIndex;
    }
  }

  // CHECKSTYLE:ON

  public SyncEntityProxyImpl()
  {
    proxyState.c();
  }

  /**
   * Writes object keyed by id and returns the row key. Both string columns are always overwritten,
   * with null stored as null.
   */
  public static long insertOrUpdate(k1_2 realm, SyncEntity object, HashMap cache)
  {
    if (object instanceof ManagedProxy && !c2_2.tc(object)) {
      ManagedProxy proxy = (ManagedProxy) object;
      if (proxy.getProxyState().e != null && proxy.getProxyState().e.M.c.equals(realm.M.c)) {
        return proxy.getProxyState().c.getObjectKey();
      }
    }
    Table table = realm.Z0(SyncEntity.class);
    long tableNativePtr = table.H;
    SyncEntityProxyColumnInfo columnInfo = (SyncEntityProxyColumnInfo) realm.m1.c(SyncEntity.class);
    long pkColumnKey = columnInfo.idIndex;
    long foundKey;
    if (Long.valueOf(object.getId()) != null) {
      foundKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId());
    } else {
      foundKey = -1L;
    }
    // id is boxed for createRowWithPrimaryKey. A found row is reused without rewriting id.
    long objKey = foundKey == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, Long.valueOf(object.getId()))
            : foundKey;
    // The cache entry is added before the field writes, so it is present even if a later write
    // fails.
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
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.filteredRoomIdIndex, objKey, false);
    }
    return objKey;
  }

  /**
   * Does the same as insertOrUpdate for each element, with table and column lookups done once. An
   * object equal to one already in cache is skipped.
   */
  public static void insertOrUpdateAll(k1_2 realm, Iterator objects, HashMap cache)
  {
    Table table = realm.Z0(SyncEntity.class);
    long tableNativePtr = table.H;
    SyncEntityProxyColumnInfo columnInfo = (SyncEntityProxyColumnInfo) realm.m1.c(SyncEntity.class);
    long pkColumnKey = columnInfo.idIndex;
    while (objects.hasNext()) {
      SyncEntity object = (SyncEntity) objects.next();
      if (cache.containsKey(object)) {
        continue;
      }
      // An object already managed by a realm with the same M.c is recorded with its existing key
      // and not rewritten.
      if (object instanceof ManagedProxy && !c2_2.tc(object)) {
        ManagedProxy proxy = (ManagedProxy) object;
        if (proxy.getProxyState().e != null && proxy.getProxyState().e.M.c.equals(realm.M.c)) {
          cache.put(object, proxy.getProxyState().c.getObjectKey());
          continue;
        }
      }
      long objKey;
      if (Long.valueOf(object.getId()) != null) {
        objKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId());
      } else {
        objKey = -1L;
      }
      if (objKey == -1L) {
        objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.getId());
      }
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
        continue;
      }
      Table.nativeSetNull(tableNativePtr, columnInfo.filteredRoomIdIndex, objKey, false);
    }
  }

  @Override
  public final void inject()
  {
    if (proxyState != null) return;

    final a_2.b context = (a_2.b) a_2.l1.get();
    final ColumnIndices realmColumnInfo = context.c;

    columnInfo = (SyncEntityProxyColumnInfo) realmColumnInfo;

    final i1_2<SyncEntity> objectContext = new i1_2<>(SyncEntityProxyImpl.this);
    proxyState = objectContext;
    proxyState.e = context.a;
    proxyState.c = context.b;
    proxyState.f = context.d;
    proxyState.g = context.e;
  }

  @Override
  public final String toString()
  {
    if (!c2_2.uc(this)) {
      return "Invalid object";
    }
    final StringBuilder stringBuilder = new StringBuilder("SyncEntity = proxy[");
    stringBuilder.append("{nextBatch:");
    // Null fields print as the text "null".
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
  public final i1_2<?> getProxyState()
  {
    return proxyState;
  }

  @Override
  public final int hashCode()
  {
    String realmName = proxyState.e.M.c;
    String tableName = proxyState.c.getTable().s();
    long rowIndex = proxyState.c.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Key -1 gives -1 ^ 0x00000000FFFFFFFF = 0xFFFFFFFF00000000, which truncates to 0.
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
    // The exact class is compared, so neither a plain SyncEntity nor any other subclass equals a
    // proxy.
    if (SyncEntityProxyImpl.class == o.getClass()) {
      SyncEntityProxyImpl aSyncEntity = (SyncEntityProxyImpl) o;
      String path = proxyState.e.M.c;
      String otherPath = aSyncEntity.proxyState.e.M.c;
      if ((path != null ? !path.equals(otherPath) : otherPath != null)) {
        return false;
      }
      long version = proxyState.e.R();
      long otherVersion = aSyncEntity.proxyState.e.R();
      if (version != otherVersion) {
        return false;
      }
      Object versionId = proxyState.e.X.getVersionID();
      Object otherVersionId = aSyncEntity.proxyState.e.X.getVersionID();
      if (!versionId.equals(otherVersionId)) {
        return false;
      }
      String tableName = proxyState.c.getTable().s();
      String otherTableName = aSyncEntity.proxyState.c.getTable().s();
      if ((tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)) {
        return false;
      }
      if (proxyState.c.getObjectKey() != aSyncEntity.proxyState.c.getObjectKey() ) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public final String getNextBatch()
  {
    proxyState.e.f();
    return (java.lang.String) proxyState.c.getString(columnInfo.nextBatchIndex);
  }

  @Override
  public final void setNextBatch(String value)
  {
    // While under construction, defaults are only written when accepted.
    if (proxyState.b) {
      // With proxyState.b set, the value is written only when proxyState.f is also set. Null
      // clears the column through H instead of being rejected.
      if (proxyState.f) {
          RowHandle row = proxyState.c;
          if (value == null) {
            row.getTable().H(columnInfo.nextBatchIndex, row.getObjectKey());
          }
          else {
            row.getTable().I(columnInfo.nextBatchIndex, row.getObjectKey(), value);
          }
      }
      return;
    }

    proxyState.e.f();
    // Outside that path, null stores null rather than throwing, unlike eventId in
    // ReadMarkerEntity.
    if (value == null) {
        proxyState.c.setNull(columnInfo.nextBatchIndex);
        return;
    }
    proxyState.c.setString(columnInfo.nextBatchIndex, value);
  }

  @Override
  public final long getId()
  {
    proxyState.e.f();
    return (long) proxyState.c.getLong(columnInfo.idIndex);
  }

  @Override
  public final void setId(long value)
  {
    // When proxyState.b is set the call does nothing; id is set only when the row is created.
    if (!proxyState.b) {
      throw androidx.lifecycle.o0_2.l(proxyState
              .e, "Primary key field 'id' cannot be changed after object was created.");
    }
  }

  @Override
  public final String getFilteredRoomId()
  {
    proxyState.e.f();
    return (java.lang.String) proxyState.c.getString(columnInfo.filteredRoomIdIndex);
  }

  @Override
  public final void setFilteredRoomId(String value)
  {
    // Same rule as setNextBatch: written only when proxyState.f is also set, and null clears the
    // column.
    if (proxyState.b) {
      if (proxyState.f) {
          RowHandle row = proxyState.c;
          if (value == null) {
            row.getTable().H(columnInfo.filteredRoomIdIndex, row.getObjectKey());
          }
          else {
            row.getTable().I(columnInfo.filteredRoomIdIndex, row.getObjectKey(), value);
          }
      }
      return;
    }

    proxyState.e.f();
    if (value == null) {
        proxyState.c.setNull(columnInfo.filteredRoomIdIndex);
        return;
    }
    proxyState.c.setString(columnInfo.filteredRoomIdIndex, value);
  }
}
