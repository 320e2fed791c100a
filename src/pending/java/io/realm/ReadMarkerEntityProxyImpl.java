package io.realm;

import app.roomstate.ReadMarkerEntity;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import realmproxy.ColumnIndices;
import realmproxy.ManagedProxy;
import realmproxy.RowHandle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

/**
 * Managed proxy for {@link ReadMarkerEntity}.
 */
@SuppressWarnings("all")
public final class ReadMarkerEntityProxyImpl
  extends ReadMarkerEntity
  implements ManagedProxy {

  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    // The array length must equal the number of properties filled in below. Adding a field without
    // growing it throws ArrayIndexOutOfBoundsException.
    long[] persistedProperties = new long[2];
    long[] computedProperties = new long[0];
    RealmFieldType type = RealmFieldType.STRING;

    // roomId is the primary key (fourth argument true); eventId below is not.
    persistedProperties[0] = Property.nativeCreatePersistedProperty("roomId", "", Property.a(type, true), true, false);

    persistedProperties[1] = Property.nativeCreatePersistedProperty("eventId", "", Property.a(type, true), false, false);

    OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "ReadMarkerEntity", false);
    OsObjectSchemaInfo.a(info.H, persistedProperties, computedProperties);
    return info;
  }

  public ReadMarkerEntityProxyColumnInfo columnInfo;

  public i1_2<ReadMarkerEntity> proxyState;

  // CHECKSTYLE:OFF
  public static final class ReadMarkerEntityProxyColumnInfo
    extends ColumnIndices
  {

    public long roomIdIndex;
    public long eventIdIndex;

    public ReadMarkerEntityProxyColumnInfo(OsSchemaInfo schemaInfo)
    {
      // 2 columns, matching roomIdIndex and eventIdIndex.
      super(2, true);
      final OsObjectSchemaInfo sharedObject = schemaInfo.a("ReadMarkerEntity");
      this.roomIdIndex = this.getValidColumnIndex(
              "roomId",
              "roomId",
              sharedObject
      );
      this.eventIdIndex = this.getValidColumnIndex(
              "eventId",
              "eventId",
              sharedObject
      );
    }

    @Override
    public final void copyColumnInfo(ColumnIndices src, ColumnIndices dst)
    {
      final ReadMarkerEntityProxyColumnInfo srcInfo = (ReadMarkerEntityProxyColumnInfo) src;
      final ReadMarkerEntityProxyColumnInfo dstInfo = (ReadMarkerEntityProxyColumnInfo) dst;

      dstInfo.roomIdIndex = srcInfo.roomIdIndex;
      dstInfo.eventIdIndex = srcInfo.eventIdIndex;
    }
  }

  // CHECKSTYLE:ON

  public ReadMarkerEntityProxyImpl()
  {
    proxyState.c();
  }

  /**
   * Returns a managed ReadMarkerEntity for object. An object already managed by a realm with the
   * same M.c is returned as is. With update set, a row with the same roomId is overwritten;
   * otherwise, or when no row matches, a new row is created.
   */
  public static ReadMarkerEntity copyOrUpdate(k1_2 realm, ReadMarkerEntityProxyColumnInfo columnInfo, ReadMarkerEntity object, boolean update, HashMap cache, Set flags)
  {
    if (object instanceof ManagedProxy && !c2_2.tc(object)) {
      ManagedProxy proxy = (ManagedProxy) object;
      if (proxy.getProxyState().e != null) {
        a_2 otherRealm = proxy.getProxyState().e;
        // An object whose realm has a different L cannot be copied and is rejected with
        // IllegalArgumentException.
        if (otherRealm.L != realm.L) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.M.c.equals(realm.M.c)) {
          return object;
        }
      }
    }
    ThreadLocal objectContext = a_2.l1;
    a_2.b context = (a_2.b) objectContext.get();
    // An object already copied in this call returns the same proxy, so a graph that reaches it
    // twice yields one row.
    ManagedProxy cachedRealmObject = (ManagedProxy) cache.get(object);
    if (cachedRealmObject != null) {
      return (ReadMarkerEntity) cachedRealmObject;
    }
    ReadMarkerEntity realmObject = null;
    if (update) {
      Table table = realm.Z0(ReadMarkerEntity.class);
      long objKey = table.j(columnInfo.roomIdIndex, object.getRoomId());
      // No row has this roomId, so the create path below is used instead.
      if (objKey == -1L) {
        update = false;
      } else {
        try {
          // context.b must run before the constructor because inject reads these values from
          // a_2.l1. The finally block calls context.a() even when construction throws.
          context.b(realm, table.u(objKey), columnInfo, false, Collections.emptyList());
          realmObject = new ReadMarkerEntityProxyImpl();
          cache.put(object, realmObject);
        } finally {
          context.a();
        }
      }
    }
    if (update) {
      Table table = realm.Z0(ReadMarkerEntity.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.L(columnInfo.roomIdIndex, object.getRoomId());
      builder.L(columnInfo.eventIdIndex, object.getEventId());
      // Writes both columns onto the matched row; realmObject is the proxy made above.
      builder.W();
    } else {
      ManagedProxy cachedCopy = (ManagedProxy) cache.get(object);
      if (cachedCopy != null) {
        realmObject = (ReadMarkerEntity) cachedCopy;
      } else {
        Table table = realm.Z0(ReadMarkerEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.L(columnInfo.roomIdIndex, object.getRoomId());
        builder.L(columnInfo.eventIdIndex, object.getEventId());
        // R() creates the row from the builder values. The proxy is then bound to it through the
        // thread-local context, as in the update branch.
        UncheckedRow row = builder.R();
        a_2.b newContext = (a_2.b) objectContext.get();
        newContext.b(realm, row, realm.m1.c(ReadMarkerEntity.class), false, Collections.emptyList());
        realmObject = new ReadMarkerEntityProxyImpl();
        newContext.a();
        cache.put(object, realmObject);
      }
    }
    return realmObject;
  }

  /**
   * Writes object by roomId, reusing the row with that key or creating one, and returns the row
   * key. eventId is always written, with null stored as null.
   */
  public static long insertOrUpdate(k1_2 realm, ReadMarkerEntity object, HashMap cache)
  {
    if (object instanceof ManagedProxy && !c2_2.tc(object)) {
      ManagedProxy proxy = (ManagedProxy) object;
      if (proxy.getProxyState().e != null && proxy.getProxyState().e.M.c.equals(realm.M.c)) {
        return proxy.getProxyState().c.getObjectKey();
      }
    }
    Table table = realm.Z0(ReadMarkerEntity.class);
    long tableNativePtr = table.H;
    ReadMarkerEntityProxyColumnInfo columnInfo = (ReadMarkerEntityProxyColumnInfo) realm.m1.c(ReadMarkerEntity.class);
    long pkColumnKey = columnInfo.roomIdIndex;
    String primaryKeyValue = object.getRoomId();
    long foundKey;
    if (primaryKeyValue != null) {
      foundKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    } else {
      foundKey = -1L;
    }
    // -1 means no row has this roomId.
    long objKey = foundKey == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue) : foundKey;
    // The cache entry is added before the field writes, so it is present even if a later write
    // fails.
    cache.put(object, objKey);
    String eventId = object.getEventId();
    if (eventId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, objKey, eventId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.eventIdIndex, objKey, false);
    }
    return objKey;
  }

  /**
   * Does the same as insertOrUpdate for each element, but looks up the table and columns once for
   * the whole iterator. An object equal to one already in cache is skipped, so the first
   * occurrence wins.
   */
  public static void insertOrUpdateAll(k1_2 realm, Iterator objects, HashMap cache)
  {
    Table table = realm.Z0(ReadMarkerEntity.class);
    long tableNativePtr = table.H;
    ReadMarkerEntityProxyColumnInfo columnInfo = (ReadMarkerEntityProxyColumnInfo) realm.m1.c(ReadMarkerEntity.class);
    long pkColumnKey = columnInfo.roomIdIndex;
    while (objects.hasNext()) {
      ReadMarkerEntity object = (ReadMarkerEntity) objects.next();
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
      String primaryKeyValue = object.getRoomId();
      long objKey;
      if (primaryKeyValue != null) {
        objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
      } else {
        objKey = -1L;
      }
      if (objKey == -1L) {
        objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      }
      cache.put(object, objKey);
      String eventId = object.getEventId();
      if (eventId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, objKey, eventId, false);
        // Skips the null branch below.
        continue;
      }
      Table.nativeSetNull(tableNativePtr, columnInfo.eventIdIndex, objKey, false);
    }
  }

  @Override
  public final void inject()
  {
    if (proxyState != null) return;

    final a_2.b context = (a_2.b) a_2.l1.get();
    final ColumnIndices realmColumnInfo = context.c;

    columnInfo = (ReadMarkerEntityProxyColumnInfo) realmColumnInfo;

    final i1_2<ReadMarkerEntity> objectContext = new i1_2<>(ReadMarkerEntityProxyImpl.this);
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
    final StringBuilder stringBuilder = new StringBuilder("ReadMarkerEntity = proxy[");
    stringBuilder.append("{roomId:");
    stringBuilder.append(getRoomId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{eventId:");
    stringBuilder.append( getEventId());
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
    if (ReadMarkerEntityProxyImpl.class == o.getClass()) {
      ReadMarkerEntityProxyImpl aReadMarkerEntity = (ReadMarkerEntityProxyImpl) o;
      String path = proxyState.e.M.c;
      String otherPath = aReadMarkerEntity.proxyState.e.M.c;
      if ((path != null ? !path.equals(otherPath) : otherPath != null)) {
        return false;
      }
      long version = proxyState.e.R();
      long otherVersion = aReadMarkerEntity.proxyState.e.R();
      if (version != otherVersion) {
        return false;
      }
      Object versionId = proxyState.e.X.getVersionID();
      Object otherVersionId = aReadMarkerEntity.proxyState.e.X.getVersionID();
      if (!versionId.equals(otherVersionId)) {
        return false;
      }
      String tableName = proxyState.c.getTable().s();
      String otherTableName = aReadMarkerEntity.proxyState.c.getTable().s();
      if ((tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)) {
        return false;
      }
      if (proxyState.c.getObjectKey() != aReadMarkerEntity.proxyState.c.getObjectKey() ) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public final String getRoomId()
  {
    proxyState.e.f();
    return (java.lang.String) proxyState.c.getString(columnInfo.roomIdIndex);
  }

  @Override
  public final void setRoomId(String value)
  {
    // When proxyState.b is set the call does nothing; roomId is set only when the row is created.
    if (!proxyState.b) {
      throw androidx.lifecycle.o0_2.l(proxyState
              .e, "Primary key field 'roomId' cannot be changed after object was created.");
    }
  }

  @Override
  public final String getEventId()
  {
    proxyState.e.f();
    return (java.lang.String) proxyState.c.getString(columnInfo.eventIdIndex);
  }

  @Override
  public final void setEventId(String value)
  {
    // While under construction, defaults are only written when accepted.
    if (proxyState.b) {
      // With proxyState.b set, the value is written only when proxyState.f is also set; otherwise
      // it is dropped.
      if (proxyState.f) {
          RowHandle row = proxyState.c;
          // Null is rejected on both paths with IllegalArgumentException.
          if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
          }
          else {
            // Writes through the table by object key rather than through row.setString.
            row.getTable().I(columnInfo.eventIdIndex, row.getObjectKey(), value);
          }
      }
      return;
    }

    proxyState.e.f();
    if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
    }
    proxyState.c.setString(columnInfo.eventIdIndex, value);
  }
}
