package io.realm;

import internal.ColumnInfo;
import internal.RealmObjectProxy;
import internal.Row;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import model.OutboundGroupSessionInfoEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Managed proxy for OutboundGroupSessionInfoEntity. Getters and setters go to the bound row
 * instead of the fields of the superclass, so a proxy is only usable after its row and column info
 * are set.
 */
public final class OutboundGroupSessionInfoEntityRealmProxy extends OutboundGroupSessionInfoEntity
    implements RealmObjectProxy {

  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  // Native schema with three persisted columns and no computed ones.
  static {
    long[] persistedProperties = new long[3];
    long[] computedProperties = new long[0];
    persistedProperties[0] = Property.nativeCreatePersistedProperty("serializedOutboundSessionData", "", Property.a(RealmFieldType.STRING, false), false, false);
    persistedProperties[1] = Property.nativeCreatePersistedProperty("creationTime", "", Property.a(RealmFieldType.INTEGER, false), false, false);
    persistedProperties[2] = Property.nativeCreatePersistedProperty("shouldShareHistory", "", Property.a(RealmFieldType.BOOLEAN, true), false, false);
    OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "OutboundGroupSessionInfoEntity", false);
    OsObjectSchemaInfo.a(info.H, persistedProperties, computedProperties);
    expectedObjectSchemaInfo = info;
  }

  public OutboundGroupSessionInfoEntityColumnInfo columnInfo;
  public ProxyState<OutboundGroupSessionInfoEntity> proxyState;

  public OutboundGroupSessionInfoEntityRealmProxy() {
    proxyState.c();
  }

  @Override
  public void realm$injectObjectContext() {
    // Runs once. Later calls keep the state from the first injection.
    if (proxyState != null) {
      return;
    }
    // The realm, row and column info come from the context the caller set just before constructing
    // this proxy, as copyOrUpdate does.
    final BaseRealm.RealmObjectContext context = BaseRealm.l1.get();
    columnInfo = (OutboundGroupSessionInfoEntityColumnInfo) context.columnInfo;

    proxyState = new ProxyState<OutboundGroupSessionInfoEntity>(this);
    proxyState.realm = context.realm;
    proxyState.row = context.row;
    proxyState.acceptDefaultValue = context.acceptDefaultValue;
    proxyState.excludeFields = context.excludeFields;
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public String getSerializedOutboundSessionData() {
    proxyState.realm.f();
    return (java.lang.String) proxyState.row.getString(columnInfo.serializedOutboundSessionDataIndex);
  }

  @Override
  public void setSerializedOutboundSessionData(String value) {
    // While under construction, writes go straight to the table by object key. If defaults are not
    // accepted, the assignment is dropped and the column keeps whatever it already holds.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().H(columnInfo.serializedOutboundSessionDataIndex, row.getObjectKey());
        return ;
      }
      row.getTable().I(columnInfo.serializedOutboundSessionDataIndex, row.getObjectKey(), value);
      return;
    }

    proxyState.realm.f();
    if (value == null) {
      proxyState.row.setNull(columnInfo.serializedOutboundSessionDataIndex);
      return;
    }
    proxyState.row.setString(columnInfo.serializedOutboundSessionDataIndex, value);
  }

  @Override
  public Long getCreationTime() {
    proxyState.realm.f();
    // The column allows null, so the boxed getter checks for null first and returns null instead
    // of a number.
    if (proxyState.row.isNull(columnInfo.creationTimeIndex)) {
      return null;
    }
    return (java.lang.Long) proxyState.row.getLong(columnInfo.creationTimeIndex);
  }

  @Override
  public void setCreationTime(Long value) {
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      if (value == null) {
        row.getTable().H(columnInfo.creationTimeIndex, row.getObjectKey());
        return ;
      }
      row.getTable().G(columnInfo.creationTimeIndex, row.getObjectKey(), value);
      return;
    }

    proxyState.realm.f();
    if (value == null) {
      proxyState.row.setNull(columnInfo.creationTimeIndex);
      return;
    }
    proxyState.row.setLong(columnInfo.creationTimeIndex, value);
  }

  @Override
  public boolean getShouldShareHistory() {
    proxyState.realm.f();
    return (boolean) proxyState.row.getBoolean(columnInfo.shouldShareHistoryIndex);
  }

  @Override
  public void setShouldShareHistory(boolean value) {
    // Primitive boolean, so unlike the other setters there is no null branch.
    if (proxyState.underConstruction) {
      if (!proxyState.acceptDefaultValue) {
        return;
      }
      final Row row = proxyState.row;
      row.getTable().D(columnInfo.shouldShareHistoryIndex, row.getObjectKey(), value);
      return;
    }

    proxyState.realm.f();
    proxyState.row.setBoolean(columnInfo.shouldShareHistoryIndex, value);
  }

  public static final class OutboundGroupSessionInfoEntityColumnInfo extends ColumnInfo {
    public long serializedOutboundSessionDataIndex;

    public long creationTimeIndex;

    public long shouldShareHistoryIndex;

    public OutboundGroupSessionInfoEntityColumnInfo(OsSchemaInfo schemaInfo) {
      // 3 matches the number of persisted columns declared in the static schema.
      super(3, true);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.a("OutboundGroupSessionInfoEntity");
      this.serializedOutboundSessionDataIndex = b("serializedOutboundSessionData", "serializedOutboundSessionData", objectSchemaInfo);
      this.creationTimeIndex = b("creationTime", "creationTime", objectSchemaInfo);
      this.shouldShareHistoryIndex = b("shouldShareHistory", "shouldShareHistory", objectSchemaInfo);
    }

    /**
     * Copies every column index. A new column has to be added here as well as in the constructor.
     */
    @Override
    public final void c(ColumnInfo src,
        ColumnInfo dst) {
      final OutboundGroupSessionInfoEntityColumnInfo src_ = (OutboundGroupSessionInfoEntityColumnInfo) src;
      final OutboundGroupSessionInfoEntityColumnInfo dst_ = (OutboundGroupSessionInfoEntityColumnInfo) dst;
      dst_.serializedOutboundSessionDataIndex = src_.serializedOutboundSessionDataIndex;
      dst_.creationTimeIndex = src_.creationTimeIndex;
      dst_.shouldShareHistoryIndex = src_.shouldShareHistoryIndex;
    }
  }


  /**
   * Two proxies are equal only when they have the same canonical path, agree on R(), share the
   * same snapshot version, name the same table and hold the same object key. Field values are
   * never compared, so two rows with identical data are not equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    {
      OutboundGroupSessionInfoEntityRealmProxy aOutboundGroupSessionInfoEntity = (OutboundGroupSessionInfoEntityRealmProxy)o;

      BaseRealm otherRealm = aOutboundGroupSessionInfoEntity.proxyState.realm;

      String path = proxyState.realm.configuration.canonicalPath;
      String otherPath = otherRealm.configuration.canonicalPath;
      if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
      if (proxyState.realm.R() != otherRealm.R()) return false;
      if (!proxyState.realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

      String tableName = proxyState.row.getTable().s();
      String otherTableName = aOutboundGroupSessionInfoEntity.proxyState.row.getTable().s();
      if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

      if (proxyState.row.getObjectKey() != aOutboundGroupSessionInfoEntity.proxyState.row.getObjectKey()) return false;

      return true;
    }
  }

  /**
   * Hashes only path, table name and object key, all of which equals also checks, so equal proxies
   * always hash alike. The key is folded to 32 bits, e.g. key 0x1_0000_0000 gives 0x1_0000_0000 ^
   * 0x1 = 0x1_0000_0001, which casts to 1.
   */
  @Override
  public int hashCode() {
    String realmName = proxyState.realm.configuration.canonicalPath;
    String tableName = proxyState.row.getTable().s();
    long objectKey = proxyState.row.getObjectKey();

    int result = 17;
    result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
    result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
    result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
    return result;
  }

  /**
   * The cache is keyed by the source object. A cached copy reached again at the same or a greater
   * depth is returned as is. One reached at a smaller depth is refilled, and its minDepth drops to
   * the new depth.
   */
  public static OutboundGroupSessionInfoEntity createDetachedCopy(OutboundGroupSessionInfoEntity realmObject, int currentDepth, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    OutboundGroupSessionInfoEntity unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new OutboundGroupSessionInfoEntity();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      if (currentDepth >= cachedObject.minDepth) {
        return (OutboundGroupSessionInfoEntity) cachedObject.object;
      }
      unmanagedObject = (OutboundGroupSessionInfoEntity) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().realm;
    OutboundGroupSessionInfoEntity unmanagedCopy = unmanagedObject;
    unmanagedCopy.setSerializedOutboundSessionData(realmObject.getSerializedOutboundSessionData());
    unmanagedCopy.setCreationTime(realmObject.getCreationTime());
    unmanagedCopy.setShouldShareHistory(realmObject.getShouldShareHistory());

    return unmanagedObject;
  }

  public static OutboundGroupSessionInfoEntity copyOrUpdate(Realm realm, OutboundGroupSessionInfoEntityColumnInfo columnInfo, OutboundGroupSessionInfoEntity object, HashMap<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // A live proxy from another thread is rejected. One from the same canonical path is returned
    // unchanged with no copy. Frozen objects always take the copy path.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().realm;
      if (otherRealm != null) {
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        if (otherRealm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext threadContext = BaseRealm.l1.get();
    // A hit returns the earlier copy, so one source object yields one managed row per cache.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (OutboundGroupSessionInfoEntity) cachedRealmObject;
    }

    OutboundGroupSessionInfoEntity realmObject = null;
    // The copy step looks the object up in the cache again before creating a managed row.
    RealmObjectProxy cachedCopy = cache.get(object);
    if (cachedCopy == null) {
      Table table = realm.getTable(OutboundGroupSessionInfoEntity.class);
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.L(columnInfo.serializedOutboundSessionDataIndex, object.getSerializedOutboundSessionData());
      builder.o(columnInfo.creationTimeIndex, object.getCreationTime());
      builder.c(columnInfo.shouldShareHistoryIndex, object.getShouldShareHistory());
      UncheckedRow row = builder.R();
      final BaseRealm.RealmObjectContext context = BaseRealm.l1.get();

      // realm$injectObjectContext takes the realm, row and column info from this context. It is
      // cleared right after construction so later proxies don't bind to this row.
      // acceptDefaultValue is false, so setter calls while under construction are dropped.
      context.set(realm, row, realm.schema.getColumnInfo(OutboundGroupSessionInfoEntity.class), false, Collections.emptyList());
      realmObject = new OutboundGroupSessionInfoEntityRealmProxy();
      context.clear();
      cache.put(object, (RealmObjectProxy) realmObject);
    } else {
      realmObject = (OutboundGroupSessionInfoEntity) cachedCopy;
    }
    return realmObject;
  }

  /**
   * Objects already managed by a Realm at the same path return their existing key and no row is
   * added. Otherwise a new row is made and its key cached under the source object. Null fields are
   * skipped and the new row keeps its initial values for them.
   */
  public static long insert(Realm realm, OutboundGroupSessionInfoEntity object, HashMap<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.realmGet$proxyState().realm != null && objectProxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
        return objectProxy.realmGet$proxyState().row.getObjectKey();
      }
    }
    Table table = realm.getTable(OutboundGroupSessionInfoEntity.class);
    long tableNativePtr = table.H;
    OutboundGroupSessionInfoEntityColumnInfo columnInfo = (OutboundGroupSessionInfoEntityColumnInfo) realm.schema.getColumnInfo(OutboundGroupSessionInfoEntity.class);
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    String realmGet$serializedOutboundSessionData = object.getSerializedOutboundSessionData();
    if (realmGet$serializedOutboundSessionData != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.serializedOutboundSessionDataIndex, objKey, realmGet$serializedOutboundSessionData, false);
    }
    Long realmGet$creationTime = object.getCreationTime();
    if (realmGet$creationTime != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.creationTimeIndex, objKey, realmGet$creationTime, false);
    }
    // The boolean is always written since it cannot be null.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldShareHistoryIndex, objKey, object.getShouldShareHistory(), false);
    return objKey;
  }

  public static long insertOrUpdate(Realm realm, OutboundGroupSessionInfoEntity object, HashMap<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.realmGet$proxyState().realm != null && objectProxy.realmGet$proxyState().realm.configuration.canonicalPath.equals(realm.configuration.canonicalPath)) {
        return objectProxy.realmGet$proxyState().row.getObjectKey();
      }
    }
    Table table = realm.getTable(OutboundGroupSessionInfoEntity.class);
    long tableNativePtr = table.H;
    OutboundGroupSessionInfoEntityColumnInfo columnInfo = (OutboundGroupSessionInfoEntityColumnInfo) realm.schema.getColumnInfo(OutboundGroupSessionInfoEntity.class);
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    String realmGet$serializedOutboundSessionData = object.getSerializedOutboundSessionData();
    if (realmGet$serializedOutboundSessionData != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.serializedOutboundSessionDataIndex, objKey, realmGet$serializedOutboundSessionData, false);
    } else {
      // Unlike insert, nulls are written explicitly.
      Table.nativeSetNull(tableNativePtr, columnInfo.serializedOutboundSessionDataIndex, objKey, false);
    }
    Long realmGet$creationTime = object.getCreationTime();
    if (realmGet$creationTime != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.creationTimeIndex, objKey, realmGet$creationTime, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.creationTimeIndex, objKey, false);
    }
    Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldShareHistoryIndex, objKey, object.getShouldShareHistory(), false);
    return objKey;
  }


  @Override
  public String toString() {
    // Rows that are deleted or closed are never read. This returns a fixed text instead.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    // Example output: OutboundGroupSessionInfoEntity =
    // proxy[{serializedOutboundSessionData:null},{creationTime:5},{shouldShareHistory:false}]
    StringBuilder stringBuilder = new StringBuilder("OutboundGroupSessionInfoEntity = proxy[");
    stringBuilder.append("{serializedOutboundSessionData:");
    stringBuilder.append(getSerializedOutboundSessionData() != null ? getSerializedOutboundSessionData() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{creationTime:");
    stringBuilder.append(getCreationTime() != null ? getCreationTime() : "null");
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{shouldShareHistory:");
    stringBuilder.append(getShouldShareHistory());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }
}
