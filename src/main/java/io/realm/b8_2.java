/*
 * Realm proxy for WellknownIntegrationManagerConfigEntity. A static block builds the table schema,
 * realm$injectObjectContext binds each instance to a row and its column keys, and the overridden
 * accessors read and write that row instead of Java fields. vc copies an object that is not a live
 * proxy of the target Realm into it, reusing the row whose id matches or creating one, then writes
 * both URL strings and records the row key in the caller's cache. equals and hashCode identify an
 * instance by Realm path, table name and object key. realm$injectObjectContext must run before any
 * accessor, since every accessor dereferences proxyState and columnInfo.
 */
package io.realm;

import org.gallarel.android.sdk.internal.database.model.WellknownIntegrationManagerConfigEntity;

import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;

import java.util.HashMap;


/**
 * Realm-managed subclass of WellknownIntegrationManagerConfigEntity. Accessors read and write the
 * row in proxyState.getRow$realm() through the column keys held in columnInfo, not through Java fields.
 */
public final class b8_2 extends WellknownIntegrationManagerConfigEntity
    implements RealmObjectProxy {

    /**
     * Schema of the three persisted columns, built once in the static block; id is flagged as
     * primary key and all three as required.
     */
    public static final OsObjectSchemaInfo f;
    /**
     * Column keys resolved for this class; set by realm$injectObjectContext and read by every
     * accessor.
     */
    public b8_2.a_2 columnInfo;
    /**
     * Holds the Realm, row, default-value flag and excluded fields; null until
     * realm$injectObjectContext runs, which is what that method's early return checks.
     */
    public ProxyState<WellknownIntegrationManagerConfigEntity> proxyState;

    static {
        // Three persisted and zero computed properties; each property is added with an empty
        // public name and its internal name.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "WellknownIntegrationManagerConfigEntity", false, 3, 0);
        RealmFieldType stringType = RealmFieldType.STRING;
        builder.addPersistedProperty("", "id", RealmFieldType.INTEGER, true, false, true);
        builder.addPersistedProperty("", "apiUrl", stringType, false, false, true);
        builder.addPersistedProperty("", "uiUrl", stringType, false, false, true);
        OsObjectSchemaInfo schemaInfo = builder.build();
        f = schemaInfo;
    }

    /**
     * Marks construction finished, after which setters leave the under-construction branch;
     * proxyState has to be set by this point or the call throws NullPointerException.
     */
    public b8_2() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Runs only once per instance. Later calls return here, so columnInfo and proxyState are never rebound to a
        // different context.
        if (proxyState != null) {
            return;
        }

        // Takes the context prepared for the object being created; its Realm, row, column info and
        // flags are copied into this instance.
        final io.realm.BaseRealm.RealmObjectContext context = (io.realm.BaseRealm.RealmObjectContext) io.realm.BaseRealm.objectContext.get();
        // The cast holds only if the context's column info was built for this class.
        this.columnInfo = (b8_2.a_2) context.getColumnInfo();

        this.proxyState = new ProxyState<WellknownIntegrationManagerConfigEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        // This flag decides whether setters called during construction write their value or drop
        // it.
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public final long getId() {
        // Every getter calls proxyState.getRealm$realm().checkIfValid() before it touches the row, and new accessors should keep that
        // order.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.idColKey);
    }

    @Override
    public final void setId(long primaryKey) {
        // When proxyState.isUnderConstruction() is set, a write to the key is ignored. Otherwise it always throws, so id is
        // fixed once the row exists.
        if (proxyState.isUnderConstruction()) {
            // default value of the primary key is always ignored
            return;
        }

        // Primary Key
        proxyState.getRealm$realm().checkIfValid();
        throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    @Override
    public final String getApiUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.apiUrlColKey);
    }

    @Override
    public final void setApiUrl(String value) {
        // When proxyState.isUnderConstruction() is set, the write goes through the table by object key, and it is dropped
        // unless proxyState.getAcceptDefaultValue$realm() is set. Null is rejected on both paths.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'apiUrl' to null.");
            }
            // Written through the table by object key with the last argument true, marking a
            // default value, unlike the plain row write used after construction.
            row.getTable().setString(columnInfo.apiUrlColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'apiUrl' to null.");
        }
        this.proxyState.getRow$realm().setString(columnInfo.apiUrlColKey, value);
    }

    @Override
    public final String getUiUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.uiUrlColKey);
    }

    @Override
    public final void setUiUrl(String value) {
        // Same two write paths as apiUrl, with the same null rejection and the same proxyState.getAcceptDefaultValue$realm() guard.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'uiUrl' to null.");
            }
            row.getTable().setString(columnInfo.uiUrlColKey, row.getObjectKey(), value, true);
            return;
        }

        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'uiUrl' to null.");
        }
        this.proxyState.getRow$realm().setString(columnInfo.uiUrlColKey, value);
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    /**
     * Returns the row key for object. A live proxy of the same Realm path gives its own key with
     * no writes; otherwise the row with the same id is found or created and both strings are
     * overwritten. Example: two calls with id 7 land on one row, the second overwriting apiUrl and
     * uiUrl.
     */
    public static long vc(Realm realm, WellknownIntegrationManagerConfigEntity object, HashMap cache) {
        // An object already stored in this Realm keeps its row
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            final RealmObjectProxy objectProxy = (RealmObjectProxy) object;
            // A proxy from a Realm at another path falls through and is copied like an unmanaged
            // object, as is a frozen one.
            if (objectProxy.realmGet$proxyState().getRealm$realm() != null && objectProxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return objectProxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(WellknownIntegrationManagerConfigEntity.class);
        long tableNativePtr = table.getNativePtr();
        final b8_2.a_2 columnInfo = (b8_2.a_2) realm.getSchema().getColumnInfo(WellknownIntegrationManagerConfigEntity.class);
        long pkColumnKey = columnInfo.idColKey;

        long rowKey = -1L;
        if (Long.valueOf(object.getId()) != null) {
            // nativeFindFirstInt yields -1 when no row holds this id, which selects the create
            // branch below.
            rowKey = Table.nativeFindFirstInt(tableNativePtr, pkColumnKey, object.getId());
        }
        if (rowKey == -1L) {
            rowKey = OsObject.createRowWithPrimaryKey(table, pkColumnKey, Long.valueOf(object.getId()));
        }
        // Records the source object against its row key in the caller's map, whether the row was
        // found or newly created.
        cache.put(object, rowKey);

        String realmGet$apiUrl = object.getApiUrl();
        if (realmGet$apiUrl != null) {
            // Last argument false: an ordinary write, not a default value.
            Table.nativeSetString(tableNativePtr, columnInfo.apiUrlColKey, rowKey, realmGet$apiUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.apiUrlColKey, rowKey, false);
        }

        String realmGet$uiUrl = object.getUiUrl();
        if (realmGet$uiUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.uiUrlColKey, rowKey, realmGet$uiUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.uiUrlColKey, rowKey, false);
        }

        return rowKey;
    }

    @SuppressWarnings("cast")
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        // Because classes are compared, a plain WellknownIntegrationManagerConfigEntity never
        // equals a proxy.
        if (o == null || getClass() != o.getClass()) return false;

        b8_2 other = (b8_2) o;

        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // Equal only for the same Realm path, the same frozen state, the same version ID, the same
        // table name and the same object key. The same row read at two versions is therefore not
        // equal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = other.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        if (proxyState.getRow$realm().getObjectKey() != other.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // Uses only path, table name and object key, all of which equals also compares, so equal
        // proxies get equal hashes; the version is left out, so a row keeps its hash across
        // versions.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int: key 5 gives 5, key 2^32 gives 1.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // When RealmObject.isValid fails, no getter is called and a fixed text is returned.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Example output for id 7: WellknownIntegrationManagerConfigEntity =
        // proxy[{id:7},{apiUrl:...},{uiUrl:...}], with the strings as stored.
        StringBuilder stringBuilder = new StringBuilder("WellknownIntegrationManagerConfigEntity = proxy[");
        stringBuilder.append("{id:");
        stringBuilder.append(getId());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{apiUrl:");
        stringBuilder.append(getApiUrl());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{uiUrl:");
        stringBuilder.append(getUiUrl());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Column keys: proxyState is id, f is apiUrl and g is uiUrl.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * Filled from the schema by column name in the public constructor, or copied from another
         * a_2.
         */
        public long idColKey;
        public long apiUrlColKey;
        public long uiUrlColKey;

        public a_2(OsSchemaInfo schemaInfo) {
            // Sized for the three columns registered below.
            super(3);
            // Looked up by the same internal class name the static schema block uses; each column
            // is added with the same name as Java name and column name.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("WellknownIntegrationManagerConfigEntity");
            this.idColKey = addColumnDetails("id", "id", objectSchemaInfo);
            this.apiUrlColKey = addColumnDetails("apiUrl", "apiUrl", objectSchemaInfo);
            this.uiUrlColKey = addColumnDetails("uiUrl", "uiUrl", objectSchemaInfo);
        }

        /**
         * Copy constructor: the base class takes src and the mutable flag, then copy moves the
         * three keys across.
         */
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new a_2(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo src, ColumnInfo dst) {
            // Both arguments must be a_2, or these casts throw ClassCastException.
            final b8_2.a_2 src_ = (b8_2.a_2) src;
            final b8_2.a_2 dst_ = (b8_2.a_2) dst;
            dst_.idColKey = src_.idColKey;
            dst_.apiUrlColKey = src_.apiUrlColKey;
            dst_.uiUrlColKey = src_.uiUrlColKey;
        }
    }
}
