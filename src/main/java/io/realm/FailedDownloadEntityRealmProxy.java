/*
 * Maps a FailedDownloadEntity onto a row of the Realm table of the same name. The row has six
 * columns: the localId primary key, eventId, url, one link to an EventEntity and two int counters.
 * A managed proxy reads and writes its row through proxyState, using column keys held in a
 * FailedDownloadEntityColumnInfo; before constructing one, callers fill the thread's
 * BaseRealm.objectContext, which realm$injectObjectContext reads, and clear it right after. The
 * static methods copy unmanaged objects in (copyOrUpdate, copy, update), write them directly
 * through native table calls (insert, insertOrUpdate) or copy managed objects out
 * (createDetachedCopy). Each takes a cache keyed by source object, so an object met twice in one
 * call is handled once, and the linked EventEntity is passed to EventEntityRealmProxy with the
 * same cache.
 */
package io.realm;


import io.realm.internal.ColumnInfo;
import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import org.gallarel.android.sdk.internal.database.model.EventEntity;
import org.gallarel.android.sdk.internal.database.model.FailedDownloadEntity;

public final class FailedDownloadEntityRealmProxy extends FailedDownloadEntity implements RealmObjectProxy {
  /**
   * Built once at class load; it lists the six properties this proxy expects the table to have.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  /**
   * Column keys for this table, taken from the object context; every getter and setter looks up
   * its column here.
   */
  public FailedDownloadEntityColumnInfo columnInfo;

  /**
   * Null until realm$injectObjectContext runs; holds the owning Realm, the bound row and the
   * construction-time flags that the setters consult.
   */
  public ProxyState<FailedDownloadEntity> proxyState;

  public FailedDownloadEntityRealmProxy() {
    // proxyState must already be non-null here, and realm$injectObjectContext is the only shown
    // method that assigns it; once construction is finished, setter calls take the live path
    // instead of the construction path.
    proxyState.setConstructionFinished();
  }

  @Override
  public void realm$injectObjectContext() {
    // Returns early so a second call keeps the first binding; the thread's context is only filled
    // around a constructor call, so it has to be read during construction.
    if (this.proxyState != null) {
      return;
    }
    final BaseRealm.RealmObjectContext realmObjectContext = BaseRealm.objectContext.get();
    this.columnInfo = (FailedDownloadEntityColumnInfo) realmObjectContext.getColumnInfo();
    this.proxyState = new ProxyState<FailedDownloadEntity>(this);
    this.proxyState.setRealm$realm(realmObjectContext.getRealm());
    this.proxyState.setRow$realm(realmObjectContext.getRow());
    this.proxyState.setAcceptDefaultValue$realm(realmObjectContext.getAcceptDefaultValue());
    this.proxyState.setExcludeFields$realm(realmObjectContext.getExcludeFields());
  }

  @Override
  @SuppressWarnings("cast")
  public long getLocalId() {
    // Every getter validates the Realm before touching the row, following this same pattern.
    this.proxyState.getRealm$realm().checkIfValid();
    return (long) this.proxyState.getRow$realm().getLong(columnInfo.localIdColKey);
  }

  @Override
  public void setLocalId(long value) {
    // The primary key is already in the row by the time construction runs (copy puts it in the
    // builder, the insert methods create the row with it), so the call is dropped; afterwards any
    // call throws, whatever the value.
    if (proxyState.isUnderConstruction()) {
      // Ignored while the object is being constructed
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    throw new io.realm.exceptions.RealmException("Primary key field 'localId' cannot be changed after object was created.");
  }

  @Override
  @SuppressWarnings("cast")
  public String getEventId() {
    this.proxyState.getRealm$realm().checkIfValid();
    return (String) this.proxyState.getRow$realm().getString(columnInfo.eventIdColKey);
  }

  @Override
  public void setEventId(String value) {
    if (proxyState.isUnderConstruction()) {
      // When proxyState.getAcceptDefaultValue$realm() is false during construction, the value is dropped without a null check.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // On the construction path the write goes through the table with the last argument true,
      // while the live path below writes to the row directly.
      Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
      }
      row.getTable().setString(columnInfo.eventIdColKey, row.getObjectKey(), value, true);
      return;
    }
    // Outside construction the Realm is validated first and null is rejected before the row is
    // touched.
    this.proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'eventId' to null.");
    }
    this.proxyState.getRow$realm().setString(columnInfo.eventIdColKey, value);
  }

  @Override
  @SuppressWarnings("cast")
  public String getUrl() {
    this.proxyState.getRealm$realm().checkIfValid();
    return (String) this.proxyState.getRow$realm().getString(columnInfo.urlColKey);
  }

  @Override
  public void setUrl(String value) {
    if (proxyState.isUnderConstruction()) {
      // Same two paths as setEventId, applied to the url column.
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      if (value == null) {
        throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
      }
      row.getTable().setString(columnInfo.urlColKey, row.getObjectKey(), value, true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    if (value == null) {
      throw new IllegalArgumentException("Trying to set non-nullable field 'url' to null.");
    }
    this.proxyState.getRow$realm().setString(columnInfo.urlColKey, value);
  }

  @Override
  public EventEntity getMessageEvent() {
    this.proxyState.getRealm$realm().checkIfValid();
    // A null link gives null without a lookup; otherwise the stored row key is resolved through
    // the Realm to an EventEntity, with default values off and no excluded fields.
    if (this.proxyState.getRow$realm().isNullLink(columnInfo.messageEventColKey)) {
      return null;
    }
    return (EventEntity) this.proxyState.getRealm$realm().get(EventEntity.class, this.proxyState.getRow$realm().getLink(columnInfo.messageEventColKey), false, Collections.<String>emptyList());
  }

  @Override
  public void setMessageEvent(EventEntity value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Field names listed in proxyState.getExcludeFields$realm() are skipped here; the shown callers always pass an
      // empty list.
      if (proxyState.getExcludeFields$realm().contains("messageEvent")) {
        return;
      }
      Realm realm = (Realm) proxyState.getRealm$realm();
      // Unmanaged objects are copied into the Realm before linking
      if (value != null && !(value instanceof RealmObjectProxy)) {
        value = realm.copyToRealm(value);
      }
      Row row = proxyState.getRow$realm();
      // Null, whether passed in or left after the copy step, clears the link instead of setting
      // one.
      if (value == null) {
        row.nullifyLink(columnInfo.messageEventColKey);
        return;
      }
      // By this point the value is a managed proxy, and the link stores that proxy's row key.
      proxyState.checkValidObject(value);
      row.getTable().setLink(columnInfo.messageEventColKey, row.getObjectKey(), ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey(), true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    // Outside construction an unmanaged value is not copied in: the cast below needs a
    // RealmObjectProxy, so callers must pass an EventEntity that is already managed.
    if (value == null) {
      this.proxyState.getRow$realm().nullifyLink(columnInfo.messageEventColKey);
      return;
    }
    this.proxyState.checkValidObject(value);
    this.proxyState.getRow$realm().setLink(columnInfo.messageEventColKey, ((RealmObjectProxy) value).realmGet$proxyState().getRow$realm().getObjectKey());
  }

  @Override
  @SuppressWarnings("cast")
  public int getFailCount() {
    this.proxyState.getRealm$realm().checkIfValid();
    // The column holds a long and the cast keeps only its low 32 bits, e.g. a stored 4294967297
    // reads back as 1.
    return (int) this.proxyState.getRow$realm().getLong(columnInfo.failCountColKey);
  }

  @Override
  public void setFailCount(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      // Counters have no null case, so the construction path only checks acceptDefaultValue before
      // writing.
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.failCountColKey, row.getObjectKey(), value, true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    this.proxyState.getRow$realm().setLong(columnInfo.failCountColKey, value);
  }

  @Override
  @SuppressWarnings("cast")
  public int getBenignFailCount() {
    this.proxyState.getRealm$realm().checkIfValid();
    // Same narrowing from the stored long as getFailCount.
    return (int) this.proxyState.getRow$realm().getLong(columnInfo.benignFailCountColKey);
  }

  @Override
  public void setBenignFailCount(int value) {
    if (proxyState.isUnderConstruction()) {
      if (!proxyState.getAcceptDefaultValue$realm()) {
        return;
      }
      Row row = proxyState.getRow$realm();
      row.getTable().setLong(columnInfo.benignFailCountColKey, row.getObjectKey(), value, true);
      return;
    }
    this.proxyState.getRealm$realm().checkIfValid();
    this.proxyState.getRow$realm().setLong(columnInfo.benignFailCountColKey, value);
  }

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo() {
    // The count 6 must match the six properties added below and the super(6) call in
    // FailedDownloadEntityColumnInfo.
    final OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FailedDownloadEntity", false, 6, 0);
    // localId is the only property with the first flag set, the primary key that copyOrUpdate and
    // the insert methods search by.
    builder.addPersistedProperty("", "localId", RealmFieldType.INTEGER, true, false, true);
    builder.addPersistedProperty("", "eventId", RealmFieldType.STRING, false, false, true);
    builder.addPersistedProperty("", "url", RealmFieldType.STRING, false, false, true);
    // The link property names its target class, so EventEntity must exist in the same schema.
    builder.addPersistedLinkProperty("", "messageEvent", RealmFieldType.OBJECT, "EventEntity");
    builder.addPersistedProperty("", "failCount", RealmFieldType.INTEGER, false, false, true);
    builder.addPersistedProperty("", "benignFailCount", RealmFieldType.INTEGER, false, false, true);
    return builder.build();
  }

  @SuppressWarnings("cast")
  public static FailedDownloadEntity copyOrUpdate(Realm realm, FailedDownloadEntityColumnInfo columnInfo, FailedDownloadEntity object, boolean update, HashMap cache, Set flags) {
    // A live managed object from this same Realm file is returned unchanged and one from another
    // thread is refused; unmanaged and frozen objects fall through to be copied.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      BaseRealm testBaseRealm = proxy.realmGet$proxyState().getRealm$realm();
      if (testBaseRealm != null) {
        if (testBaseRealm.threadId != realm.threadId) {
          throw new IllegalArgumentException("Objects which belong to Realm instances in other" +
              " threads cannot be copied into this Realm instance.");
        }
        // A managed object whose Realm has a different path is not returned here and is copied
        // like an unmanaged one.
        if (testBaseRealm.getPath().equals(realm.getPath())) {
          return object;
        }
      }
    }
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // A source already handled earlier in this call returns its earlier result, so the same source
    // never yields two rows.
    Object realmObject = cache.get(object);
    if (realmObject != null) {
      return (FailedDownloadEntity) realmObject;
    }

    FailedDownloadEntity realmObject1 = null;
    boolean canUpdate = update;
    if (canUpdate) {
      Table table = realm.getTable(FailedDownloadEntity.class);
      long pkColumnKey = columnInfo.localIdColKey;
      // Looks up the row by primary key; -1 means none, e.g. localId 42 not yet in the table turns
      // off updating and the object goes to copy, which creates a new row.
      long rowIndex = table.findFirstLong(pkColumnKey, object.getLocalId());
      if (rowIndex == -1L) {
        canUpdate = false;
      } else {
        try {
          // The context is set only around the constructor so the new proxy binds to the found
          // row; the finally block clears it even if construction throws.
          objectContext.set(realm, table.getUncheckedRow(rowIndex), columnInfo, false, Collections.<String> emptyList());
          realmObject1 = new FailedDownloadEntityRealmProxy();
          // Cached before update runs, so any later lookup of the same source in this call,
          // including inside the nested EventEntity copy, gets this proxy.
          cache.put(object, realmObject1);
        } finally {
          objectContext.clear();
        }
      }
    }

    if (canUpdate) {
      return update(realm, columnInfo, realmObject1, object, cache, flags);
    } else {
      // update is passed on so the nested EventEntity copy follows the same choice.
      return copy(realm, columnInfo, object, update, cache, flags);
    }
  }

  private static FailedDownloadEntity copy(Realm realm, FailedDownloadEntityColumnInfo columnInfo, FailedDownloadEntity newObject, boolean update, HashMap cache, Set flags) {
    Object cachedRealmObject = cache.get(newObject);
    if (cachedRealmObject != null) {
      return (FailedDownloadEntity) cachedRealmObject;
    }

    // All scalar columns, the primary key included, go into one builder so the row is created with
    // them in a single step; flags are passed through to the builder.
    OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(FailedDownloadEntity.class), flags);

    // Add all non-"object reference" fields
    builder.addInteger(columnInfo.localIdColKey, newObject.getLocalId());
    builder.addString(columnInfo.eventIdColKey, newObject.getEventId());
    builder.addString(columnInfo.urlColKey, newObject.getUrl());
    builder.addInteger(columnInfo.failCountColKey, newObject.getFailCount());
    builder.addInteger(columnInfo.benignFailCountColKey, newObject.getBenignFailCount());

    // Create the underlying object and cache it before setting object references
    UncheckedRow row = builder.createNewObject();
    final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
    // The context wraps only the constructor and is cleared right after, so the setMessageEvent
    // calls below run with construction finished and take the live path.
    objectContext.set(realm, row, realm.getSchema().getColumnInfo(FailedDownloadEntity.class), false, Collections.<String> emptyList());
    FailedDownloadEntityRealmProxy realmObject = new FailedDownloadEntityRealmProxy();
    objectContext.clear();
    // Cached before the link is set, so a cycle that leads back to this source through EventEntity
    // resolves to this row instead of copying it again.
    cache.put(newObject, realmObject);

    // Finally add the field that references another Realm object
    EventEntity messageEventObj = newObject.getMessageEvent();
    if (messageEventObj == null) {
      realmObject.setMessageEvent(null);
    } else {
      // The live setter needs a managed EventEntity, so the value is either the one cached earlier
      // in this call or the result of copyOrUpdate.
      EventEntity cachedmessageEvent = (EventEntity) cache.get(messageEventObj);
      if (cachedmessageEvent != null) {
        realmObject.setMessageEvent(cachedmessageEvent);
      } else {
        realmObject.setMessageEvent(EventEntityRealmProxy.copyOrUpdate(realm, (EventEntityRealmProxy.EventEntityColumnInfo) realm.getSchema().getColumnInfo(EventEntity.class), messageEventObj, update, cache, flags));
      }
    }

    return realmObject;
  }

  /** The object as an unmanaged copy, its event down to maxDepth links; a copy made before in the same call is reused. */
  public static FailedDownloadEntity createDetachedCopy(FailedDownloadEntity realmObject, int currentDepth, int maxDepth, HashMap cache) {
    // Past maxDepth a link is left null; e.g. with maxDepth 0 the top object is copied, but its
    // event is requested at depth 1 and comes back null.
    if (currentDepth > maxDepth || realmObject == null) {
      return null;
    }
    RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmObject);
    FailedDownloadEntity unmanagedObject;
    if (cachedObject == null) {
      unmanagedObject = new FailedDownloadEntity();
      // Registered before the fields are filled, so a link cycle back to this object returns this
      // same instance.
      cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
    } else {
      // A copy made at the same or a shallower depth already reaches at least as far and is
      // reused; met shallower, e.g. first at depth 2 and now at depth 1, the same instance is
      // refilled and minDepth lowered so its event can be copied one level deeper.
      if (currentDepth >= cachedObject.minDepth) {
        return (FailedDownloadEntity) cachedObject.object;
      }
      unmanagedObject = (FailedDownloadEntity) cachedObject.object;
      cachedObject.minDepth = currentDepth;
    }
    unmanagedObject.setLocalId(realmObject.getLocalId());
    unmanagedObject.setEventId(realmObject.getEventId());
    unmanagedObject.setUrl(realmObject.getUrl());
    // The event is copied one level deeper with the same cache, so an event shared by several
    // objects is copied once.
    unmanagedObject.setMessageEvent(EventEntityRealmProxy.createDetachedCopy(realmObject.getMessageEvent(), currentDepth + 1, maxDepth, cache));
    unmanagedObject.setFailCount(realmObject.getFailCount());
    unmanagedObject.setBenignFailCount(realmObject.getBenignFailCount());
    return unmanagedObject;
  }

  public static long insert(Realm realm, FailedDownloadEntity object, HashMap cache) {
    // A live managed object of this Realm file already has a row; its key is returned and nothing
    // is written or cached.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(FailedDownloadEntity.class);
    long tableNativePtr = table.getNativePtr();
    FailedDownloadEntityColumnInfo columnInfo = (FailedDownloadEntityColumnInfo) realm.getSchema().getColumnInfo(FailedDownloadEntity.class);
    long pkColumnKey = columnInfo.localIdColKey;
    long rowIndex = -1L;
    Object primaryKeyValue = object.getLocalId();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getLocalId());
    }
    // insert never overwrites: a row already found for this key goes to
    // Table.throwDuplicatePrimaryKeyException instead of being written to.
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.getLocalId());
    } else {
      Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
    }
    // In the insert methods the cache maps source objects to row keys, not proxies; the (Long)
    // casts below depend on that.
    cache.put(object, rowIndex);
    String realmGet$eventId = object.getEventId();
    // A null string is skipped, so the new row keeps its initial value, unlike insertOrUpdate,
    // which writes null.
    if (realmGet$eventId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.eventIdColKey, rowIndex, realmGet$eventId, false);
    }
    String realmGet$url = object.getUrl();
    if (realmGet$url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realmGet$url, false);
    }

    EventEntity messageEventObj = object.getMessageEvent();
    // With no event the link on the new row stays unset; otherwise the event's row key comes from
    // the cache or from inserting the event first.
    if (messageEventObj != null) {
      Long cachemessageEvent = (Long) cache.get(messageEventObj);
      if (cachemessageEvent == null) {
        cachemessageEvent = EventEntityRealmProxy.insert(realm, messageEventObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.messageEventColKey, rowIndex, cachemessageEvent, false);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.failCountColKey, rowIndex, object.getFailCount(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.benignFailCountColKey, rowIndex, object.getBenignFailCount(), false);
    return rowIndex;
  }

  public static long insertOrUpdate(Realm realm, FailedDownloadEntity object, HashMap cache) {
    // Same early return and key lookup as insert, but a found row is reused and every column is
    // overwritten, including null strings and a null link, so the row ends up matching the source.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(FailedDownloadEntity.class);
    long tableNativePtr = table.getNativePtr();
    FailedDownloadEntityColumnInfo columnInfo = (FailedDownloadEntityColumnInfo) realm.getSchema().getColumnInfo(FailedDownloadEntity.class);
    long pkColumnKey = columnInfo.localIdColKey;
    long rowIndex = -1L;
    Object primaryKeyValue = object.getLocalId();
    if (primaryKeyValue != null) {
      rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getLocalId());
    }
    if (rowIndex == -1L) {
      rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.getLocalId());
    }
    cache.put(object, rowIndex);
    String realmGet$eventId = object.getEventId();
    if (realmGet$eventId != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.eventIdColKey, rowIndex, realmGet$eventId, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.eventIdColKey, rowIndex, false);
    }
    String realmGet$url = object.getUrl();
    if (realmGet$url != null) {
      Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realmGet$url, false);
    } else {
      Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, rowIndex, false);
    }

    EventEntity messageEventObj = object.getMessageEvent();
    if (messageEventObj != null) {
      Long cachemessageEvent = (Long) cache.get(messageEventObj);
      if (cachemessageEvent == null) {
        // The nested event goes through insertOrUpdate too, keeping the same mode as this call.
        cachemessageEvent = EventEntityRealmProxy.insertOrUpdate(realm, messageEventObj, cache);
      }
      Table.nativeSetLink(tableNativePtr, columnInfo.messageEventColKey, rowIndex, cachemessageEvent, false);
    } else {
      // A null event clears any link the existing row had.
      Table.nativeNullifyLink(tableNativePtr, columnInfo.messageEventColKey, rowIndex);
    }
    Table.nativeSetLong(tableNativePtr, columnInfo.failCountColKey, rowIndex, object.getFailCount(), false);
    Table.nativeSetLong(tableNativePtr, columnInfo.benignFailCountColKey, rowIndex, object.getBenignFailCount(), false);
    return rowIndex;
  }

  public static void insertOrUpdate(Realm realm, Iterator objects, HashMap cache) {
    // Table, native pointer and column keys are looked up once for the whole batch instead of once
    // per object.
    Table table = realm.getTable(FailedDownloadEntity.class);
    long tableNativePtr = table.getNativePtr();
    FailedDownloadEntityColumnInfo columnInfo = (FailedDownloadEntityColumnInfo) realm.getSchema().getColumnInfo(FailedDownloadEntity.class);
    long pkColumnKey = columnInfo.localIdColKey;
    FailedDownloadEntity object = null;
    while (objects.hasNext()) {
      object = (FailedDownloadEntity) objects.next();
      // Sources already in the cache, from earlier in this batch or from a nested call, are
      // skipped; e.g. the same object listed twice in the iterator is written once.
      if(cache.containsKey(object)) {
        continue;
      }
      if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
        RealmObjectProxy proxy = (RealmObjectProxy) object;
        if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
          // A managed object of this Realm only records its own row key, so later links to it
          // reuse that key.
          cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
          continue;
        }
      }
      long rowIndex = -1L;
      Object primaryKeyValue = object.getLocalId();
      if (primaryKeyValue != null) {
        rowIndex = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getLocalId());
      }
      if (rowIndex == -1L) {
        rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, object.getLocalId());
      }
      cache.put(object, rowIndex);
      String realmGet$eventId = object.getEventId();
      if (realmGet$eventId != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.eventIdColKey, rowIndex, realmGet$eventId, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.eventIdColKey, rowIndex, false);
      }
      String realmGet$url = object.getUrl();
      if (realmGet$url != null) {
        Table.nativeSetString(tableNativePtr, columnInfo.urlColKey, rowIndex, realmGet$url, false);
      } else {
        Table.nativeSetNull(tableNativePtr, columnInfo.urlColKey, rowIndex, false);
      }

      EventEntity messageEventObj = object.getMessageEvent();
      if (messageEventObj != null) {
        Long cachemessageEvent = (Long) cache.get(messageEventObj);
        if (cachemessageEvent == null) {
          cachemessageEvent = EventEntityRealmProxy.insertOrUpdate(realm, messageEventObj, cache);
        }
        Table.nativeSetLink(tableNativePtr, columnInfo.messageEventColKey, rowIndex, cachemessageEvent, false);
      } else {
        Table.nativeNullifyLink(tableNativePtr, columnInfo.messageEventColKey, rowIndex);
      }
      Table.nativeSetLong(tableNativePtr, columnInfo.failCountColKey, rowIndex, object.getFailCount(), false);
      Table.nativeSetLong(tableNativePtr, columnInfo.benignFailCountColKey, rowIndex, object.getBenignFailCount(), false);
    }
  }

  private static FailedDownloadEntity update(Realm realm, FailedDownloadEntityColumnInfo columnInfo, FailedDownloadEntity realmObject, FailedDownloadEntity newObject, HashMap cache, Set flags) {

    // Rewrites every column of the row that copyOrUpdate found, using newObject's values, then
    // returns the proxy already bound to that row.
    FailedDownloadEntity realmObjectSource = newObject;
    Table table = realm.getTable(FailedDownloadEntity.class);
    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
    // localId goes in with the same value the row was found by.
    builder.addInteger(columnInfo.localIdColKey, realmObjectSource.getLocalId());
    builder.addString(columnInfo.eventIdColKey, realmObjectSource.getEventId());
    builder.addString(columnInfo.urlColKey, realmObjectSource.getUrl());

    EventEntity messageEventObj = realmObjectSource.getMessageEvent();
    if (messageEventObj == null) {
      // Unlike in copy, the link goes through the builder, so a null event clears it in the same
      // write as the other columns.
      builder.addNull(columnInfo.messageEventColKey);
    } else {
      EventEntity cachemessageEvent = (EventEntity) cache.get(messageEventObj);
      if (cachemessageEvent != null) {
        builder.addObject(columnInfo.messageEventColKey, cachemessageEvent);
      } else {
        // update is always true here, so the nested event is also handled in update mode.
        builder.addObject(columnInfo.messageEventColKey, EventEntityRealmProxy.copyOrUpdate(realm, (EventEntityRealmProxy.EventEntityColumnInfo) realm.getSchema().getColumnInfo(EventEntity.class), messageEventObj, true, cache, flags));
      }
    }

    builder.addInteger(columnInfo.failCountColKey, realmObjectSource.getFailCount());
    builder.addInteger(columnInfo.benignFailCountColKey, realmObjectSource.getBenignFailCount());

    // Nothing on the row changes until this single call writes all the collected columns.
    builder.updateExistingTopLevelObject();
    return realmObject;
  }

  @Override
  @SuppressWarnings("ArrayToString")
  public String toString() {
    // An invalid proxy gives fixed text without reading its row; a valid one with localId 1,
    // eventId e, url u, no event and zero counts gives FailedDownloadEntity =
    // proxy[{localId:1},{eventId:e},{url:u},{messageEvent:null},{failCount:0},{benignFailCount:0}].
    if (!RealmObject.isValid(this)) {
      return "Invalid object";
    }
    StringBuilder stringBuilder = new StringBuilder("FailedDownloadEntity = proxy[");
    stringBuilder.append("{");
    stringBuilder.append("localId");
    stringBuilder.append(":");
    stringBuilder.append(getLocalId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("eventId");
    stringBuilder.append(":");
    stringBuilder.append(getEventId());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("url");
    stringBuilder.append(":");
    stringBuilder.append(getUrl());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("messageEvent");
    stringBuilder.append(":");
    // The event appears only as its class name or null, so printing does not read the linked
    // object's fields.
    stringBuilder.append(getMessageEvent() != null ? "EventEntity" : "null").append("}").append(",").append("{");
    stringBuilder.append("failCount");
    stringBuilder.append(":");
    stringBuilder.append(getFailCount());
    stringBuilder.append("}");
    stringBuilder.append(",");
    stringBuilder.append("{");
    stringBuilder.append("benignFailCount");
    stringBuilder.append(":");
    stringBuilder.append(getBenignFailCount());
    stringBuilder.append("}");
    stringBuilder.append("]");
    return stringBuilder.toString();
  }

  @Override
  public ProxyState<?> realmGet$proxyState() {
    return proxyState;
  }

  @Override
  public int hashCode() {
    // The hash comes from the Realm path, table name and row key, not from field values, so it
    // does not change when fields change, and proxies that equals accepts get the same hash.
    String realmName = proxyState.getRealm$realm().getPath();
    String tableName = proxyState.getRow$realm().getTable().getName();

    long objKey = proxyState.getRow$realm().getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the key's two halves, e.g. key 0x100000002 gives 0x100000003, whose int cast adds 3.
    result = 31 * result + (int) (objKey ^ (objKey >>> 32));
    return result;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    // Only another proxy of this exact class can be equal, so an unmanaged FailedDownloadEntity
    // never equals a proxy.
    if (o == null || getClass() != o.getClass()) return false;

    FailedDownloadEntityRealmProxy aFailedDownloadEntity = (FailedDownloadEntityRealmProxy)o;

    BaseRealm realm = this.proxyState.getRealm$realm();
    BaseRealm otherRealm = aFailedDownloadEntity.proxyState.getRealm$realm();
    String path1 = realm.getPath();
    String path2 = otherRealm.getPath();
    if (path1 == null ? path2 != null : !path1.equals(path2)) return false;
    // Two proxies of the same row still differ if one is frozen and the other live, or if they
    // were read at different Realm versions.
    if (realm.isFrozen() != otherRealm.isFrozen()
            || !realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
      return false;
    }

    String tableName = proxyState.getRow$realm().getTable().getName();
    String otherTableName = aFailedDownloadEntity.proxyState.getRow$realm().getTable().getName();
    if (tableName == null ? otherTableName != null : !tableName.equals(otherTableName)) return false;

    // With the same file, version and table, the row key alone decides.
    if (proxyState.getRow$realm().getObjectKey() != aFailedDownloadEntity.proxyState.getRow$realm().getObjectKey()) return false;

    return true;
  }

  /**
   * Holds the column key of each of the six properties; copy(boolean) duplicates them through
   * copy(src, dst).
   */
  public static final class FailedDownloadEntityColumnInfo extends ColumnInfo {
    public long localIdColKey;
    public long eventIdColKey;
    public long urlColKey;
    public long messageEventColKey;
    public long failCountColKey;
    public long benignFailCountColKey;

    public FailedDownloadEntityColumnInfo(OsSchemaInfo schemaInfo) {
      // 6 must equal the number of addColumnDetails calls below.
      super(6);
      // Each key is read by property name from the schema of the opened Realm; a new property
      // needs a field here, a line in copy and an entry in createExpectedObjectSchemaInfo.
      OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FailedDownloadEntity");
      this.localIdColKey = addColumnDetails("localId", "localId", objectSchemaInfo);
      this.eventIdColKey = addColumnDetails("eventId", "eventId", objectSchemaInfo);
      this.urlColKey = addColumnDetails("url", "url", objectSchemaInfo);
      this.messageEventColKey = addColumnDetails("messageEvent", "messageEvent", objectSchemaInfo);
      this.failCountColKey = addColumnDetails("failCount", "failCount", objectSchemaInfo);
      this.benignFailCountColKey = addColumnDetails("benignFailCount", "benignFailCount", objectSchemaInfo);
    }

    FailedDownloadEntityColumnInfo(ColumnInfo src, boolean mutable) {
      super(src, mutable);
      // super receives only mutable; copy then fills in the six keys from src.
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable) {
      return new FailedDownloadEntityColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst) {
      // Both arguments must be this class, or the casts throw ClassCastException.
      final FailedDownloadEntityColumnInfo srcInfo = (FailedDownloadEntityColumnInfo) src;
      final FailedDownloadEntityColumnInfo dstInfo = (FailedDownloadEntityColumnInfo) dst;
      dstInfo.localIdColKey = srcInfo.localIdColKey;
      dstInfo.eventIdColKey = srcInfo.eventIdColKey;
      dstInfo.urlColKey = srcInfo.urlColKey;
      dstInfo.messageEventColKey = srcInfo.messageEventColKey;
      dstInfo.failCountColKey = srcInfo.failCountColKey;
      dstInfo.benignFailCountColKey = srcInfo.benignFailCountColKey;
    }
  }
}
