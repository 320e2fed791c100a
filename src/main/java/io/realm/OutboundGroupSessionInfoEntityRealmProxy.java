/*
 * Binds OutboundGroupSessionInfoEntity objects to rows of a Realm table with three columns: a
 * nullable session-data string, a nullable creation-time integer and a required boolean. The
 * static block declares the expected schema. The nested column-info class resolves each column's
 * key from the live schema. An instance reads and writes its row through those keys once
 * realm$injectObjectContext has pulled the realm, row and column info from the thread-local object
 * context. copyOrUpdate, insert and insertOrUpdate turn plain objects into new rows, and
 * createDetachedCopy turns a managed row back into a plain object.
 */
package io.realm;

import org.gallarel.android.sdk.internal.crypto.store.db.model.OutboundGroupSessionInfoEntity;

import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

/**
 * Managed view of one row: the accessors override the entity's getters and setters and go straight
 * to the row instead of the inherited fields.
 */
public final class OutboundGroupSessionInfoEntityRealmProxy extends OutboundGroupSessionInfoEntity
    implements RealmObjectProxy {

  /**
   * Built once when the class loads and shared by every proxy instance.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

  // Native schema with three persisted columns and no computed ones.
  static {
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "OutboundGroupSessionInfoEntity", false, 3, 0);
    builder.addPersistedProperty("", "serializedOutboundSessionData", RealmFieldType.STRING, false, false, false);
    builder.addPersistedProperty("", "creationTime", RealmFieldType.INTEGER, false, false, false);
    // The last flag marks shouldShareHistory as required, matching its primitive boolean
    // accessors; the other two columns are optional, which is why their setters have null
    // branches.
    builder.addPersistedProperty("", "shouldShareHistory", RealmFieldType.BOOLEAN, false, false, true);
    OsObjectSchemaInfo info = builder.build();
    expectedObjectSchemaInfo = info;
  }

  /**
   * Both fields stay null until realm$injectObjectContext fills them, and every accessor
   * dereferences them.
   */
  public OutboundGroupSessionInfoEntityColumnInfo columnInfo;
  public ProxyState<OutboundGroupSessionInfoEntity> proxyState;

  public OutboundGroupSessionInfoEntityRealmProxy() {
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Returns early so a second call cannot replace the realm and row already bound to this proxy.
    if (proxyState != null) {
      return;
    }
    // The caller must have filled the thread-local context before constructing the proxy, as
    // copyOrUpdate does.
    final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();
    columnInfo = (OutboundGroupSessionInfoEntityColumnInfo) context.getColumnInfo();

    proxyState = new ProxyState<OutboundGroupSessionInfoEntity>(this);
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public String getSerializedOutboundSessionData() {
    // Fails before touching the row if the owning Realm can no longer be used.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.serializedOutboundSessionDataIndex);
  }

  @Override
  public void setSerializedOutboundSessionData(String value) {
    // While the proxy is still being constructed, writes go through the table with the
    // default-value flag (the trailing true) rather than through the row.
    if (proxyState.isUnderConstruction()) {
      // copyOrUpdate sets this flag to false, so any setter calls made during construction are
      // ignored and the values the object builder already wrote are kept.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.serializedOutboundSessionDataIndex, row.getObjectKey(), true);
        return ;
      }
      row.getTable().setString(columnInfo.serializedOutboundSessionDataIndex, row.getObjectKey(), value, true);
      return;
    }

    // After construction every write first checks that the Realm is still valid, then writes
    // directly to the row.
    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.serializedOutboundSessionDataIndex);
      return;
    }
    proxyState.getRow$realm().setString(columnInfo.serializedOutboundSessionDataIndex, value);
  }

  @Override
  public Long getCreationTime() {
    proxyState.getRealm$realm().checkIfValid();
    // getLong returns a primitive, so without this check a null cell would come back as a number
    // instead of null.
    if (proxyState.getRow$realm().isNull(columnInfo.creationTimeIndex)) {
      return null;
    }
    return (java.lang.Long) proxyState.getRow$realm().getLong(columnInfo.creationTimeIndex);
  }

  @Override
  public void setCreationTime(Long value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      if (value == null) {
        row.getTable().setNull(columnInfo.creationTimeIndex, row.getObjectKey(), true);
        return ;
      }
      row.getTable().setLong(columnInfo.creationTimeIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      proxyState.getRow$realm().setNull(columnInfo.creationTimeIndex);
      return;
    }
    proxyState.getRow$realm().setLong(columnInfo.creationTimeIndex, value);
  }

  @Override
  public boolean getShouldShareHistory() {
    proxyState.getRealm$realm().checkIfValid();
    return (boolean) proxyState.getRow$realm().getBoolean(columnInfo.shouldShareHistoryIndex);
  }

  @Override
  public void setShouldShareHistory(boolean value) {
    // No null branch here because the column is required and the value is a primitive.
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      final Row row = proxyState.getRow$realm();
      row.getTable().setBoolean(columnInfo.shouldShareHistoryIndex, row.getObjectKey(), value, true);
      return;
    }

    proxyState.getRealm$realm().checkIfValid();
    proxyState.getRow$realm().setBoolean(columnInfo.shouldShareHistoryIndex, value);
  }

  /**
   * Holds the column key of each persisted field, looked up by name so accessors never depend on
   * column order.
   */
  public static final class OutboundGroupSessionInfoEntityColumnInfo extends ColumnInfo {
    public long serializedOutboundSessionDataIndex;

    public long creationTimeIndex;

    public long shouldShareHistoryIndex;

    public OutboundGroupSessionInfoEntityColumnInfo(OsSchemaInfo schemaInfo) {
      // The capacity of 3 matches the three columns registered below.
      super(3);
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("OutboundGroupSessionInfoEntity");
      // addColumnDetails finds the column in the object schema by its name and returns the key
      // that the accessors pass to the row.
      this.serializedOutboundSessionDataIndex = addColumnDetails("serializedOutboundSessionData", "serializedOutboundSessionData", objectSchemaInfo);
      this.creationTimeIndex = addColumnDetails("creationTime", "creationTime", objectSchemaInfo);
      this.shouldShareHistoryIndex = addColumnDetails("shouldShareHistory", "shouldShareHistory", objectSchemaInfo);
    }

    /**
     * Used by copy(boolean): the base constructor copies the shared state, then copy(src, this)
     * adds the three keys specific to this class.
     */
    OutboundGroupSessionInfoEntityColumnInfo(ColumnInfo src, boolean mutable) {
        super(src, mutable);
        copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
        return new OutboundGroupSessionInfoEntityColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
      // Both casts assume src and dst belong to this entity's column info; any other ColumnInfo
      // subclass throws ClassCastException.
      final OutboundGroupSessionInfoEntityColumnInfo src_ = (OutboundGroupSessionInfoEntityColumnInfo) src;
      final OutboundGroupSessionInfoEntityColumnInfo dst_ = (OutboundGroupSessionInfoEntityColumnInfo) dst;
      dst_.serializedOutboundSessionDataIndex = src_.serializedOutboundSessionDataIndex;
      dst_.creationTimeIndex = src_.creationTimeIndex;
      dst_.shouldShareHistoryIndex = src_.shouldShareHistoryIndex;
    }
  }


  /**
   * Two proxies are equal only when they have the same canonical path, agree on frozen state, share the
   * same snapshot version, name the same table and hold the same object key. Field values are
   * never compared, so two rows with identical data are not equal.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    {
      OutboundGroupSessionInfoEntityRealmProxy aOutboundGroupSessionInfoEntity = (OutboundGroupSessionInfoEntityRealmProxy)o;

      BaseRealm otherRealm = aOutboundGroupSessionInfoEntity.proxyState.getRealm$realm();

      String path = proxyState.getRealm$realm().getPath();
      String otherPath = otherRealm.getPath();
      if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
      if (proxyState.getRealm$realm().isFrozen() != otherRealm.isFrozen()) return false;
      if (!proxyState.getRealm$realm().sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

      String tableName = proxyState.getRow$realm().getTable().getName();
      String otherTableName = aOutboundGroupSessionInfoEntity.proxyState.getRow$realm().getTable().getName();
      if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

      if (proxyState.getRow$realm().getObjectKey() != aOutboundGroupSessionInfoEntity.proxyState.getRow$realm().getObjectKey()) return false;

      return true;
    }
  }

  @Override
  public int hashCode() {
    // Only path, table name and object key are mixed in, a subset of what equals compares, so
    // equal proxies always get equal hashes.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();
    long objectKey = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
    result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
    // Folds the 64-bit key into an int: key 5 gives 5 ^ 0 = 5, while key -1 gives -1 ^ 0xFFFFFFFF,
    // whose low 32 bits are all zero, so it becomes 0.
    result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
    return result;
  }

  public static OutboundGroupSessionInfoEntity createDetachedCopy(OutboundGroupSessionInfoEntity realmObject, int currentDepth, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
    // A null source yields null.
    if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
      return null;
    }
    // The cache maps each managed object to its plain copy and the smallest depth at which it was
    // copied.
    RealmObjectProxy.CacheData<RealmModel> cachedObject = cache.get(realmObject);
    OutboundGroupSessionInfoEntity unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new OutboundGroupSessionInfoEntity();
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // If the object was already copied at this depth or a shallower one, the existing copy is
      // returned. For example, cached at depth 1 and asked again at depth 3, nothing is copied.
      if (currentDepth >= cachedObject.minDepth) {
        return (OutboundGroupSessionInfoEntity) cachedObject.object;
      }
      // Reached only when the object is now met at a shallower depth (for example cached at 3, now
      // at 1): the same copy is reused, its depth lowered and its fields filled again.
      unmanagedObject = (OutboundGroupSessionInfoEntity) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    Realm objectRealm = (Realm) ((RealmObjectProxy) realmObject).realmGet$proxyState().getRealm$realm();
    OutboundGroupSessionInfoEntity unmanagedCopy = unmanagedObject;
    // Each getter on the managed source checks Realm validity, so this copy needs an open Realm on
    // the current thread.
    unmanagedCopy.setSerializedOutboundSessionData(realmObject.getSerializedOutboundSessionData());
    unmanagedCopy.setCreationTime(realmObject.getCreationTime());
    unmanagedCopy.setShouldShareHistory(realmObject.getShouldShareHistory());

    return unmanagedObject;
  }

  public static OutboundGroupSessionInfoEntity copyOrUpdate(Realm realm, OutboundGroupSessionInfoEntityColumnInfo columnInfo, OutboundGroupSessionInfoEntity object, HashMap<RealmModel,RealmObjectProxy> cache, Set<ImportFlag> flags) {
    // Frozen objects skip this shortcut and are always copied as new rows.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      final BaseRealm otherRealm = ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
      if (otherRealm != null) {
        // A live managed object may only be passed in on the thread of the Realm it belongs to;
        // otherwise this throws.
        if (otherRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object already managed by a Realm at the same path is returned as is, with no write.
        if (otherRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext threadContext = BaseRealm.objectContext.get();
    // A source object already copied earlier with this cache maps to the same managed object, so
    // the same source is not inserted twice.
    RealmObjectProxy cachedRealmObject = cache.get(object);
    if (cachedRealmObject != null) {
      return (OutboundGroupSessionInfoEntity) cachedRealmObject;
    }

    OutboundGroupSessionInfoEntity realmObject = null;
    // The copy step looks the object up in the cache again before creating a managed row.
    RealmObjectProxy cachedCopy = cache.get(object);
    if (cachedCopy == null) {
      Table table = realm.getTable(OutboundGroupSessionInfoEntity.class);
      // All three values are collected into the builder and written to the new row in one
      // createNewObject call.
      OsObjectBuilder builder = new OsObjectBuilder(table, flags);
      builder.addString(columnInfo.serializedOutboundSessionDataIndex, object.getSerializedOutboundSessionData());
      builder.addInteger(columnInfo.creationTimeIndex, object.getCreationTime());
      builder.addBoolean(columnInfo.shouldShareHistoryIndex, object.getShouldShareHistory());
      UncheckedRow row = builder.createNewObject();
      final BaseRealm.RealmObjectContext context = BaseRealm.objectContext.get();

      // The new proxy reads the realm, row and column info from this thread-local context in
      // realm$injectObjectContext, so the context must be set before the constructor and cleared
      // right after. The false disables default values so construction cannot overwrite what the
      // builder wrote.
      context.set(realm, row, realm.getSchema().getColumnInfo(OutboundGroupSessionInfoEntity.class), false, Collections.emptyList());
      realmObject = new OutboundGroupSessionInfoEntityRealmProxy();
      context.clear();
      // Records the mapping so later lookups with the same cache return this managed object.
      cache.put(object, (RealmObjectProxy) realmObject);
    } else {
      realmObject = (OutboundGroupSessionInfoEntity) cachedCopy;
    }
    return realmObject;
  }

  /**
   * Returns the object key of the row instead of a proxy, and records that key in the cache for
   * the source object.
   */
  public static long insert(Realm realm, OutboundGroupSessionInfoEntity object, HashMap<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      // An object already managed by a Realm at the same path returns its existing key without any
      // write.
      if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(OutboundGroupSessionInfoEntity.class);
    long tableNativePtr = table.getNativePtr();
    OutboundGroupSessionInfoEntityColumnInfo columnInfo = (OutboundGroupSessionInfoEntityColumnInfo) realm.getSchema().getColumnInfo(OutboundGroupSessionInfoEntity.class);
    // Creates a new row on every call that gets past the check above; there is no lookup of an
    // existing row.
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    String realmGet$serializedOutboundSessionData = object.getSerializedOutboundSessionData();
    // A null field is skipped, so that cell keeps the value it had when the row was created.
    if (realmGet$serializedOutboundSessionData != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.serializedOutboundSessionDataIndex, objKey, realmGet$serializedOutboundSessionData, false);
    }
    Long realmGet$creationTime = object.getCreationTime();
    if (realmGet$creationTime != null) {
      Table.nativeSetLong(tableNativePtr, columnInfo.creationTimeIndex, objKey, realmGet$creationTime, false);
    }
    // The boolean column is required, so it is always written.
    Table.nativeSetBoolean(tableNativePtr, columnInfo.shouldShareHistoryIndex, objKey, object.getShouldShareHistory(), false);
    return objKey;
  }

  /**
   * Same flow as insert, including a new row on each call. The difference is that null fields are
   * written as explicit nulls instead of being skipped.
   */
  public static long insertOrUpdate(Realm realm, OutboundGroupSessionInfoEntity object, HashMap<RealmModel,Long> cache) {
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy objectProxy = (RealmObjectProxy) object;
      if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(OutboundGroupSessionInfoEntity.class);
    long tableNativePtr = table.getNativePtr();
    OutboundGroupSessionInfoEntityColumnInfo columnInfo = (OutboundGroupSessionInfoEntityColumnInfo) realm.getSchema().getColumnInfo(OutboundGroupSessionInfoEntity.class);
    long objKey = OsObject.createRow(table);
    cache.put(object, objKey);
    String realmGet$serializedOutboundSessionData = object.getSerializedOutboundSessionData();
    if (realmGet$serializedOutboundSessionData != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.serializedOutboundSessionDataIndex, objKey, realmGet$serializedOutboundSessionData, false);
    } else {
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
    // Checked first because the getters below would fail on an object whose Realm is closed or
    // whose row is gone.
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("OutboundGroupSessionInfoEntity = proxy[");
    stringBuilder.append("{serializedOutboundSessionData:");
    // Null values are shown as the text null. Each getter is called twice, so each read checks
    // validity again.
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
