/*
 * Binds a KnownServerUrlEntity to a database row whose only column, url, is the primary key. The
 * static schema describes that one-column table, and EntityProxyColumnInfo holds the column key
 * that the accessors read through. A proxy gets its realm and row from the thread-local object
 * context in realm$injectObjectContext. The constructor then marks construction finished, after
 * which setUrl throws. insertOrUpdate works on plain objects instead: it finds or creates the row
 * by url and returns the row key without building a proxy.
 */
package io.realm;

import org.gallarel.android.sdk.internal.database.model.KnownServerUrlEntity;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;

import java.util.Map;

/**
 * Managed proxy for {@link KnownServerUrlEntity}.
 */
@SuppressWarnings("all")
public final class EntityProxyImpl
  extends KnownServerUrlEntity
  implements RealmObjectProxy {

  public static final OsObjectSchemaInfo expectedObjectSchemaInfo = createExpectedObjectSchemaInfo();

  private static OsObjectSchemaInfo createExpectedObjectSchemaInfo()
  {
    // The property count of 1 matches the single addPersistedProperty call below; adding a field
    // means raising it.
    OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "KnownServerUrlEntity", false, 1, 0);
    // The booleans after the type mark url as the primary key, not separately indexed, and
    // required.
    builder.addPersistedProperty("", "url", RealmFieldType.STRING, true, false, true);
    OsObjectSchemaInfo info = builder.build();
    return info;
  }

  /**
   * Column keys for this proxy, assigned in realm$injectObjectContext from the context; getUrl
   * reads through columnInfo.urlIndex.
   */
  public EntityProxyColumnInfo columnInfo;

  /**
   * Holds the realm and row this proxy works on; every accessor, equals and hashCode go through
   * it.
   */
  public ProxyState<KnownServerUrlEntity> proxyState;

  // CHECKSTYLE:OFF
  public static final class EntityProxyColumnInfo
    extends ColumnInfo
  {

    /**
     * Column key returned by addColumnDetails; both constructors and copy(src, dst) must carry it
     * for a copied ColumnInfo to read the same column.
     */
    public long urlIndex;

    public EntityProxyColumnInfo(OsSchemaInfo schemaInfo)
    {
      // Sized for the one column registered below.
      super(1);
      final OsObjectSchemaInfo sharedObject = schemaInfo.getObjectSchemaInfo("KnownServerUrlEntity");

      this.urlIndex = this.addColumnDetails(
              "url",
              "url",
              sharedObject
      );
    }

    /**
     * Used by copy(boolean): the base constructor takes the shared state and copy(src, this) fills
     * the subclass key field.
     */
    EntityProxyColumnInfo(ColumnInfo src, boolean mutable)
    {
      super(src, mutable);
      copy(src, this);
    }

    @Override
    protected final ColumnInfo copy(boolean mutable)
    {
      return new EntityProxyColumnInfo(this, mutable);
    }

    @Override
    protected final void copy(ColumnInfo src, ColumnInfo dst)
    {
      final EntityProxyColumnInfo srcInfo = (EntityProxyColumnInfo) src;
      final EntityProxyColumnInfo dstInfo = (EntityProxyColumnInfo) dst;

      // Each key field has to be listed here; one left out keeps its default of 0 in the copy.
      dstInfo.urlIndex = srcInfo.urlIndex;
    }
  }

  // CHECKSTYLE:ON

  public EntityProxyImpl()
  {
    // From here on, isUnderConstruction() is off, so setUrl throws instead of returning quietly.
    proxyState.setConstructionFinished();
  }

  public static long insertOrUpdate(Realm realm, KnownServerUrlEntity object, Map cache)
  {
    // Objects already managed by this realm keep their existing row.
    if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
      RealmObjectProxy proxy = (RealmObjectProxy) object;
      if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
        return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
      }
    }
    Table table = realm.getTable(KnownServerUrlEntity.class);
    long tableNativePtr = table.getNativePtr();
    // The key column is looked up from the realm's schema, not from any proxy's columnInfo field.
    long pkColumnKey = ((EntityProxyColumnInfo) realm.getSchema().getColumnInfo(KnownServerUrlEntity.class)).urlIndex;
    String primaryKeyValue = object.getUrl();
    long objKey;
    // nativeFindFirstString gives -1 when no row matches; a null url skips the search and is
    // treated the same way.
    if (primaryKeyValue != null) {
      objKey = Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
    } else {
      objKey = -1L;
    }
    // Example: url "a" already stored under key 7 gives objKey 7 and no new row; an unknown url
    // creates a row holding just that url, and since url is the only column nothing else is
    // written.
    if (objKey == -1L) {
      objKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
    }
    // Records object to row key so later steps of the same operation can reuse the key.
    cache.put(object, objKey);
    return objKey;
  }

  @Override
  public final void realm$injectObjectContext()
  {
    // A proxy already bound keeps its first realm and row.
    if (proxyState != null) return;

    // Reads the context from the thread-local BaseRealm.objectContext, so BaseRealm.RealmObjectContext must be filled in before this proxy
    // is constructed.
    final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
    final ColumnInfo realmColumnInfo = context.getColumnInfo();

    // The cast expects the context to carry this class's column info.
    columnInfo = (EntityProxyColumnInfo) realmColumnInfo;

    final ProxyState<KnownServerUrlEntity> objectContext = new ProxyState<>(EntityProxyImpl.this);
    proxyState = objectContext;
    proxyState.setRealm$realm(context.getRealm());
    proxyState.setRow$realm(context.getRow());
    proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
    proxyState.setExcludeFields$realm(context.getExcludeFields());
  }

  @Override
  public final String toString()
  {
    // Validity is checked first so a deleted or closed object prints a placeholder instead of
    // failing inside getUrl.
    if (!RealmObject.isValid(this)) {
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

    // Combines realm path, table name and row key but not the version; objects equal under equals
    // share all three, so they share a hash.
    int result = 17;
    result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
    result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
    // Folds the key's high 32 bits into the low ones: key 5 gives 5, key 4294967299 gives
    // 4294967298, which casts to 2.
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
    // Only exact EntityProxyImpl instances can be equal; a plain KnownServerUrlEntity with the
    // same url is not.
    if (EntityProxyImpl.class == o.getClass()) {
      EntityProxyImpl aEntity = (EntityProxyImpl) o;
      String path = proxyState.getRealm$realm().getPath();
      String otherPath = aEntity.proxyState.getRealm$realm().getPath();
      if ((path != null ? !path.equals(otherPath) : otherPath != null)) {
        return false;
      }
      // Two proxies for the same row differ when their realms are at different versions or version
      // IDs.
      long version = proxyState.getRealm$realm().getVersion();
      long otherVersion = aEntity.proxyState.getRealm$realm().getVersion();
      if (version != otherVersion) {
        return false;
      }
      Object versionId = proxyState.getRealm$realm().sharedRealm.getVersionID();
      Object otherVersionId = aEntity.proxyState.getRealm$realm().sharedRealm.getVersionID();
      if (!versionId.equals(otherVersionId)) {
        return false;
      }
      String tableName = proxyState.getRow$realm().getTable().getName();
      String otherTableName = aEntity.proxyState.getRow$realm().getTable().getName();
      if ((tableName != null ? !tableName.equals(otherTableName) : otherTableName != null)) {
        return false;
      }
      if (proxyState.getRow$realm().getObjectKey() != aEntity.proxyState.getRow$realm().getObjectKey() ) {
        return false;
      }
      return true;
    }
    return false;
  }

  @Override
  public final String getUrl()
  {
    // checkIfValid runs before the row is read.
    proxyState.getRealm$realm().checkIfValid();
    return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.urlIndex);
  }

  @Override
  public final void setUrl(String value)
  {
    // When proxyState.isUnderConstruction() is set the call does nothing; the key is set only when the row is created.
    if (!proxyState.isUnderConstruction()) {
      proxyState.getRealm$realm().checkIfValid();
      throw new io.realm.exceptions.RealmException("Primary key field 'url' cannot be changed after object was created.");
    }
  }
}
