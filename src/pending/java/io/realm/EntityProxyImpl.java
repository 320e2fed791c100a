package io.realm;

import app.roomstate.KnownServerUrlEntity;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import realmproxy.ColumnIndices;
import realmproxy.ManagedProxy;

import java.util.HashMap;

/**
 * Managed proxy for {@link KnownServerUrlEntity}.
 */
@SuppressWarnings("all")
public final class EntityProxyImpl
  extends KnownServerUrlEntity
  implements ManagedProxy {

  /**
   * Built once when the class loads; the property list here must describe the fields of
   * KnownServerUrlEntity.
   */
  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    long[] persistedProperties = new long[1];
    long[] computedProperties = new long[0];

    // The only persisted property. The fourth argument true marks "url" as the primary key, which
    // is why setUrl refuses changes.
    persistedProperties[0] = Property.nativeCreatePersistedProperty("url", "", Property.a(RealmFieldType.STRING, true), true, false);

    OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "KnownServerUrlEntity", false);
    OsObjectSchemaInfo.a(info.H, persistedProperties, computedProperties);
    return info;
  }

  public EntityProxyColumnInfo columnInfo;

  public i1_2<KnownServerUrlEntity> proxyState;

  // CHECKSTYLE:OFF
  public static final class EntityProxyColumnInfo
    extends ColumnIndices
  {

    public long urlIndex;

    public EntityProxyColumnInfo(OsSchemaInfo schemaInfo)
    {
      // The 1 is the number of column indices held and must match the index fields below.
      super(1, true);
      final OsObjectSchemaInfo sharedObject = schemaInfo.a("KnownServerUrlEntity");

      this.urlIndex = this.getValidColumnIndex(
              "url",
              "url",
              sharedObject
      );
    }

    @Override
    public final void copyColumnInfo(ColumnIndices src, ColumnIndices dst)
    {
      final EntityProxyColumnInfo srcInfo = (EntityProxyColumnInfo) src;
      final EntityProxyColumnInfo dstInfo = (EntityProxyColumnInfo) dst;

      // Every index field has to be copied here; one left out keeps its old value in dst.
      dstInfo.urlIndex = srcInfo.urlIndex;
    }
  }

  // CHECKSTYLE:ON

  public EntityProxyImpl()
  {
    proxyState.c();
  }

  public static long insertOrUpdate(k1_2 realm, KnownServerUrlEntity object, HashMap cache)
  {
    // Objects already managed by this realm keep their existing row.
    if (object instanceof ManagedProxy && !c2_2.tc(object)) {
      ManagedProxy proxy = (ManagedProxy) object;
      if (proxy.getProxyState().e != null && proxy.getProxyState().e.M.c.equals(realm.M.c)) {
        return proxy.getProxyState().c.getObjectKey();
      }
    }
    // Only the primary key is written because url is the only column. An existing row is returned
    // unchanged, and a new row holds just the key.
    Table table = realm.Z0(KnownServerUrlEntity.class);
    long tableNativePtr = table.H;
    long pkColumnKey = ((EntityProxyColumnInfo) realm.m1.c(KnownServerUrlEntity.class)).urlIndex;
    String primaryKeyValue = object.getUrl();
    long objKey;
    // A null url skips the lookup and goes straight to creating a row. -1 is the not-found result
    // checked below.
    if (primaryKeyValue != null) {
      objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    } else {
      objKey = -1L;
    }
    if (objKey == -1L) {
      objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    // Maps the source object to its row key so callers can find the row already written for it.
    cache.put(object, objKey);
    return objKey;
  }

  @Override
  public final void inject()
  {
    // A second call keeps the first state instead of rebinding the proxy.
    if (proxyState != null) return;

    // Reads the context from the thread-local a_2.l1, so a_2.b must be filled in before this proxy
    // is constructed.
    final a_2.b context = (a_2.b) a_2.l1.get();
    final ColumnIndices realmColumnInfo = context.c;

    columnInfo = (EntityProxyColumnInfo) realmColumnInfo;

    final i1_2<KnownServerUrlEntity> objectContext = new i1_2<>(EntityProxyImpl.this);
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
    final StringBuilder stringBuilder = new StringBuilder("KnownServerUrlEntity = proxy[");
    stringBuilder.append("{url:");
    stringBuilder.append(getUrl());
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
    // Uses only the realm path, table name and object key, all of which equals also checks, so
    // equal proxies always hash alike.
    String realmName = proxyState.e.M.c;
    String tableName = proxyState.c.getTable().s();
    long rowIndex = proxyState.c.getObjectKey();

    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the 64-bit key into 32 bits, as Long.hashCode does. Key 5 gives 5; key 2^32 + 1 gives
    // (2^32 + 1) ^ 1 = 2^32, which truncates to 0.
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
    if (EntityProxyImpl.class == o.getClass()) {
      EntityProxyImpl aEntity = (EntityProxyImpl) o;
      String path = proxyState.e.M.c;
      String otherPath = aEntity.proxyState.e.M.c;
      if ((path != null ? !path.equals(otherPath) : otherPath != null)) {
        return false;
      }
      // Besides the path, both sides must be read at the same version and version ID, so the same
      // row seen at two versions is not equal.
      long version = proxyState.e.R();
      long otherVersion = aEntity.proxyState.e.R();
      if (version != otherVersion) {
        return false;
      }
      Object versionId = proxyState.e.X.getVersionID();
      Object otherVersionId = aEntity.proxyState.e.X.getVersionID();
      if (!versionId.equals(otherVersionId)) {
        return false;
      }
      String tableName = proxyState.c.getTable().s();
      String otherTableName = aEntity.proxyState.c.getTable().s();
      if ((tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)) {
        return false;
      }
      if (proxyState.c.getObjectKey() != aEntity.proxyState.c.getObjectKey() ) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public final String getUrl()
  {
    proxyState.e.f();
    return (java.lang.String) proxyState.c.getString(columnInfo.urlIndex);
  }

  @Override
  public final void setUrl(String value)
  {
    // When proxyState.b is set the call does nothing; the key is set only when the row is created.
    if (!proxyState.b) {
      throw androidx.lifecycle.o0_2.l(proxyState
              .e, "Primary key field 'url' cannot be changed after object was created.");
    }
  }
}
