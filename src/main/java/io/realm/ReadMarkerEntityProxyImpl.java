/*
 * Binds a ReadMarkerEntity to a row keyed by roomId with a required eventId column, and moves data
 * between plain objects and that table. copyOrUpdate returns managed proxies, building each one by
 * filling the thread-local BaseRealm.objectContext that realm$injectObjectContext reads during
 * construction. insert, insertOrUpdate and insertOrUpdateAll write by column key without building
 * proxies and record object to row key in the caller's cache. createDetachedCopy goes the other
 * way and makes plain objects. The cache passed to each call is what keeps one object from being
 * written or copied twice in one operation.
 */
package io.realm;

import org.gallarel.android.sdk.internal.database.model.ReadMarkerEntity;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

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
  implements RealmObjectProxy {

  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    // The count 2 matches the two addPersistedProperty calls below.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "ReadMarkerEntity", false, 2, 0);
    builder.addPersistedProperty("", "roomId", RealmFieldType.STRING, true, false, true);
    // eventId is required but not the key, which is why setEventId rejects null.
    builder.addPersistedProperty("", "eventId", RealmFieldType.STRING, false, false, true);
    OsObjectSchemaInfo info = builder.build();
    return info;
  }

  /**
   * Set from the context in realm$injectObjectContext; the static write methods instead take
   * column keys from the realm's schema.
   */
  public ReadMarkerEntityProxyColumnInfo columnInfo;

  public ProxyState<ReadMarkerEntity> proxyState;

  // CHECKSTYLE:OFF
  public static final class ReadMarkerEntityProxyColumnInfo
    extends ColumnInfo
  {

    /**
     * Column keys from addColumnDetails, not positions; the static writers and the accessors both
     * index by them.
     */
    public long roomIdIndex;
    public long eventIdIndex;

    public ReadMarkerEntityProxyColumnInfo(OsSchemaInfo schemaInfo)
    {
      // Sized for the two columns registered below.
      super(2);
      final OsObjectSchemaInfo sharedObject = schemaInfo.getObjectSchemaInfo("ReadMarkerEntity");
      this.roomIdIndex = this.addColumnDetails(
              "roomId",
              "roomId",
              sharedObject
      );
      this.eventIdIndex = this.addColumnDetails(
              "eventId",
              "eventId",
              sharedObject
      );
    }

    /**
     * Used by copy(boolean); copy(src, this) fills both key fields after the base class copies its
     * own state.
     */
    ReadMarkerEntityProxyColumnInfo(ColumnInfo src, boolean mutable) {
        super(src, mutable);
        copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
        return new ReadMarkerEntityProxyColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst)
    {
      final ReadMarkerEntityProxyColumnInfo srcInfo = (ReadMarkerEntityProxyColumnInfo) src;
      final ReadMarkerEntityProxyColumnInfo dstInfo = (ReadMarkerEntityProxyColumnInfo) dst;

      // Both keys must be copied; a key left out keeps 0 in the copy.
      dstInfo.roomIdIndex = srcInfo.roomIdIndex;
      dstInfo.eventIdIndex = srcInfo.eventIdIndex;
    }
  }

  // CHECKSTYLE:ON

  public ReadMarkerEntityProxyImpl()
  {
    // Ends construction; afterwards setRoomId throws and setEventId writes through the row.
    proxyState.setConstructionFinished();
  }

  /**
   * Returns a managed ReadMarkerEntity for object. An object already managed by a realm with the
   * same path is returned as is. With update set, a row with the same roomId is overwritten;
   * otherwise, or when no row matches, a new row is created.
   */
  public static ReadMarkerEntity copyOrUpdate(Realm realm, ReadMarkerEntityProxyColumnInfo columnInfo, ReadMarkerEntity object, boolean update, HashMap cache, Set flags)
  {
    // Only unfrozen proxies can be returned as is; a frozen object falls through and is copied
    // even when it comes from this realm.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null) {
        BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
        // An object whose realm has a different threadId cannot be copied and is rejected with
        // IllegalArgumentException.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // The thread check comes first, so an object from another thread throws even if its path
        // matches.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    ThreadLocal objectContext = BaseRealm.objectContext;
    BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
    // An object already copied earlier in this operation returns its earlier proxy, so repeated
    // references map to one managed object.
    RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
    if (cachedRealmObject != null) {
      return (ReadMarkerEntity) cachedRealmObject;
    }
    ReadMarkerEntity realmObject = null;
    if (update) {
      Table table = realm.getTable(ReadMarkerEntity.class);
      // Example: roomId "r1" stored at key 4 binds the new proxy to row 4; no match gives -1, and
      // update is turned off so the create branch below runs.
      long objKey = table.findFirstString(columnInfo.roomIdIndex, object.getRoomId());
      if (objKey == -1L) {
        update = false;
      } else {
        try {
          // context.getRow() must run before the constructor because inject reads these values from
          // BaseRealm.objectContext. The finally block calls context.clear() even when construction throws.
          context.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.emptyList());
          realmObject = new ReadMarkerEntityProxyImpl();
          // Cached before the fields are written, so a later reference to the same object in this
          // operation gets this proxy.
          cache.put(object, realmObject);
        } finally {
          context.clear();
        }
      }
    }
    // The proxy built above is bound to the row with this roomId; the builder then writes roomId
    // and eventId into that existing object.
    if (update) {
      Table table = realm.getTable(ReadMarkerEntity.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.addString(columnInfo.roomIdIndex, object.getRoomId());
      builder.addString(columnInfo.eventIdIndex, object.getEventId());
      builder.updateExistingTopLevelObject();
    } else {
      RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
      if (cachedCopy != null) {
        realmObject = (ReadMarkerEntity) cachedCopy;
      } else {
        Table table = realm.getTable(ReadMarkerEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.roomIdIndex, object.getRoomId());
        builder.addString(columnInfo.eventIdIndex, object.getEventId());
        // createNewObject() creates the row from the builder values. The proxy is then bound to it through the
        // thread-local context, as in the update branch.
        UncheckedRow row = builder.createNewObject();
        BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
        // Column info here comes from the realm's schema, not from the columnInfo argument used in
        // the update branch.
        newContext.set(realm, row, realm.getSchema().getColumnInfo(ReadMarkerEntity.class), false, Collections.emptyList());
        realmObject = new ReadMarkerEntityProxyImpl();
        // Cleared right after construction so the next proxy built on this thread does not bind to
        // this row.
        newContext.clear();
        cache.put(object, realmObject);
      }
    }
    return realmObject;
  }

  /**
   * Writes object as a new row and returns its key; a row that has the same roomId already throws
   * RealmPrimaryKeyConstraintException.
   */
  public static long insert(Realm realm, ReadMarkerEntity object, HashMap cache)
  {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      // An object already managed by this realm returns its own key, with no duplicate check.
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(ReadMarkerEntity.class);
    long tableNativePtr = table.getNativePtr();
    ReadMarkerEntityProxyColumnInfo columnInfo = (ReadMarkerEntityProxyColumnInfo) realm.getSchema().getColumnInfo(ReadMarkerEntity.class);
    String primaryKeyValue = object.getRoomId();
    // Any result other than -1 means the roomId exists. Example: inserting roomId "r1" twice into
    // one realm succeeds once and throws the second time.
    if (Table.nativeFindFirstString(tableNativePtr, columnInfo.roomIdIndex, primaryKeyValue) != -1L) {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // The row is created with its key first, and eventId is written into it afterwards.
    long objKey = OsObject.createRowWithPrimaryKey(table, columnInfo.roomIdIndex, primaryKeyValue);
    // The cache entry is made before eventId is written.
    cache.put(object, objKey);
    Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, objKey, object.getEventId(), false);
    return objKey;
  }

  public static long insertOrUpdate(Realm realm, ReadMarkerEntity object, HashMap cache)
  {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(ReadMarkerEntity.class);
    long tableNativePtr = table.getNativePtr();
    ReadMarkerEntityProxyColumnInfo columnInfo = (ReadMarkerEntityProxyColumnInfo) realm.getSchema().getColumnInfo(ReadMarkerEntity.class);
    long pkColumnKey = columnInfo.roomIdIndex;
    String primaryKeyValue = object.getRoomId();
    long foundKey;
    // A null roomId skips the search and goes straight to createRowWithPrimaryKey.
    if (primaryKeyValue != null) {
      foundKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    } else {
      foundKey = -1L;
    }
    // Example: roomId "r1" already at key 9 gives objKey 9, and only eventId is rewritten; an
    // unknown roomId gets a new row.
    long objKey = foundKey == -1L ? OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue) : foundKey;
    cache.put(object, objKey);
    String eventId = object.getEventId();
    // A null eventId goes through nativeSetNull rather than nativeSetString.
    if (eventId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, objKey, eventId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.eventIdIndex, objKey, false);
    }
    return objKey;
  }

  /**
   * Returns an unmanaged copy of a managed ReadMarkerEntity; one copied before in this call is
   * reused.
   */
  public static ReadMarkerEntity createDetachedCopy(ReadMarkerEntity realmObject, int currentDepth, int maxDepth, HashMap cache)
  {
    // Depth counts from 0. With maxDepth 0, depth 0 is copied and depth 1 returns null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
    ReadMarkerEntity unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new ReadMarkerEntity();
      cache.put(realmObject, new RealmObjectProxy.CacheData(currentDepth, unmanagedObject));
    } else {
      // A copy cached at the same or a lower depth is reused as is; reaching the object at a lower
      // depth refills it and lowers minDepth. Example: cached at minDepth 2, depth 3 returns it
      // unchanged, while depth 1 refills it and sets minDepth to 1.
      if (currentDepth >= cachedObject.minDepth) {
        return (ReadMarkerEntity) cachedObject.object;
      }
      unmanagedObject = (ReadMarkerEntity) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    // unmanagedObject is a plain ReadMarkerEntity, so these calls go to the model's setters and
    // not to the primary-key check in this proxy.
    unmanagedObject.setRoomId(realmObject.getRoomId());
    unmanagedObject.setEventId(realmObject.getEventId());
    return unmanagedObject;
  }

  public static void insertOrUpdateAll(Realm realm, Iterator objects, HashMap cache)
  {
    // Table, native pointer and column keys are fetched once and reused for every object in the
    // iterator.
    Table table = realm.getTable(ReadMarkerEntity.class);
    long tableNativePtr = table.getNativePtr();
    ReadMarkerEntityProxyColumnInfo columnInfo = (ReadMarkerEntityProxyColumnInfo) realm.getSchema().getColumnInfo(ReadMarkerEntity.class);
    long pkColumnKey = columnInfo.roomIdIndex;
    while (objects.hasNext()) {
      ReadMarkerEntity object = (ReadMarkerEntity) objects.next();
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
      String primaryKeyValue = object.getRoomId();
      long objKey;
      if (primaryKeyValue != null) {
        // Same lookup as insertOrUpdate: -1 for no match or a null roomId, and then a new row is
        // made.
        objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
      } else {
        objKey = -1L;
      }
      if (objKey == -1L) {
        objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
      }
      // Recorded before eventId is written, as in insertOrUpdate.
      cache.put(object, objKey);
      String eventId = object.getEventId();
      if (eventId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.eventIdIndex, objKey, eventId, false);
        // continue only skips the nativeSetNull below.
        continue;
      }
      Table.nativeSetNull(tableNativePtr, columnInfo.eventIdIndex, objKey, false);
    }
  }

  @Override
  public final void realm$injectObjectContext()
  {
    // A proxy already bound keeps its first realm and row.
    if (proxyState != null) return;

    // Receives what copyOrUpdate passed to set: realm, row, column info, the accept-default flag
    // and the excluded fields, which are Collections.emptyList() there.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    final ColumnInfo realmColumnInfo = context.getColumnInfo();

    columnInfo = (ReadMarkerEntityProxyColumnInfo) realmColumnInfo;

    final ProxyState<ReadMarkerEntity> objectContext = new ProxyState<>(ReadMarkerEntityProxyImpl.this);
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
    // Example output: ReadMarkerEntity = proxy[{roomId:r1},{eventId:e5}].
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

    // Uses path, table name and row key but no version, so objects equal under equals also hash
    // the same.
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
    // Only exact ReadMarkerEntityProxyImpl instances compare; any other class, including a plain
    // ReadMarkerEntity, is unequal.
    if (ReadMarkerEntityProxyImpl.class == o.getClass()) {
      ReadMarkerEntityProxyImpl aReadMarkerEntity = (ReadMarkerEntityProxyImpl) o;
      String path = proxyState.getRealm$realm().getPath();
      String otherPath = aReadMarkerEntity.proxyState.getRealm$realm().getPath();
      if ((path != null ? !path.equals(otherPath) : otherPath != null)) {
        return false;
      }
      // The same row seen from realms at different versions or version IDs is not equal.
      long version = proxyState.getRealm$realm().getVersion();
      long otherVersion = aReadMarkerEntity.proxyState.getRealm$realm().getVersion();
      if (version != otherVersion) {
        return false;
      }
      Object versionId = proxyState.getRealm$realm().sharedRealm.getVersionID();
      Object otherVersionId = aReadMarkerEntity.proxyState.getRealm$realm().sharedRealm.getVersionID();
      if (!versionId.equals(otherVersionId)) {
        return false;
      }
      String tableName = proxyState.getRow$realm().getTable().getName();
      String otherTableName = aReadMarkerEntity.proxyState.getRow$realm().getTable().getName();
      if ((tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)) {
        return false;
      }
      // Row keys are compared last, once the realm and table are known to match.
      if (proxyState.getRow$realm().getObjectKey() != aReadMarkerEntity.proxyState.getRow$realm().getObjectKey() ) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public final String getRoomId()
  {
    // The validity check runs before the row is read, the same as in every getter here.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.roomIdIndex);
  }

  @Override
  public final void setRoomId(String value)
  {
    // When proxyState.isUnderConstruction() is set the call does nothing; roomId is set only when the row is created.
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      throw new io.realm.exceptions.RealmException("Primary key field 'roomId' cannot be changed after object was created.");
    }
  }

  @Override
  public final String getEventId()
  {
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.eventIdIndex);
  }

  @Override
  public final void setEventId(String value)
  {
    // While under construction, defaults are only written when accepted.
    if (proxyState.isUnderConstruction()) {
      // With proxyState.isUnderConstruction() set, the value is written only when proxyState.getAcceptDefaultValue$realm() is also set; otherwise
      // it is dropped.
      if (proxyState.getAcceptDefaultValue$realm()) {
          // During construction the write goes through the row's table with the row key and true
          // as the last argument, unlike the row.setString used once construction is done.
          Row row = proxyState.getRow$realm();
          if (value == null) {
            // Null throws only when defaults are accepted; when they are not, any value, null
            // included, reaches the return below without a check.
            throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
          }
          else {
            row.getTable().setString(columnInfo.eventIdIndex, row.getObjectKey(), value, true);
          }
      }
      return;
    }

    // Outside construction the validity check runs before the null check, so a closed realm fails
    // first even for a null value.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
    }
    proxyState.getRow$realm().setString(columnInfo.eventIdIndex, value);
  }
}
