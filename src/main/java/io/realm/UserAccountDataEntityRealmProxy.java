/*
 * Binds a UserAccountDataEntity to one row of its table, so its getters and setters read and write
 * the type and contentStr columns directly. UserAccountDataEntityColumnInfo resolves the two
 * column keys from the schema. realm$injectObjectContext takes the realm, row and column info from
 * the thread's object context, which the mediator's newInstance or this class's copy fills around
 * construction. The static helpers copy an unmanaged object into a new row, insert it with or
 * without explicit nulls, or build an unmanaged copy back, each using a cache so an object is
 * handled once per batch. The type has no primary key, so writing an object not already managed by
 * this realm always creates a new row.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import org.gallarel.android.sdk.internal.database.model.UserAccountDataEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The managed UserAccountDataEntity: its accessors read and write the row it is bound to.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class UserAccountDataEntityRealmProxy extends UserAccountDataEntity implements RealmObjectProxy {

    // Holds the two column keys for this table, which the accessors read as typeIndex and
    // contentStrIndex.
    public static final class UserAccountDataEntityColumnInfo extends ColumnInfo {
        public long typeIndex;
        public long contentStrIndex;

        public UserAccountDataEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // Capacity of two, one for each column looked up below.
            super(2);
            // This name must equal the table name in expectedObjectSchemaInfo and the one the
            // mediator maps to this class.
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserAccountDataEntity");
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.contentStrIndex = addColumnDetails("contentStr", "contentStr", objectSchemaInfo);
        }

        /**
         * Used by copy(boolean): the base class takes the mutability flag, and copy(src, this)
         * then fills both indexes.
         */
        UserAccountDataEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UserAccountDataEntityColumnInfo(this, mutable);
        }

        /**
         * Must copy every index field; a field left out would stay 0 in the copy instead of
         * holding the source's key.
         */
        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            UserAccountDataEntityColumnInfo src = (UserAccountDataEntityColumnInfo) rawSrc;
            UserAccountDataEntityColumnInfo dst = (UserAccountDataEntityColumnInfo) rawDst;
            dst.typeIndex = src.typeIndex;
            dst.contentStrIndex = src.contentStrIndex;
        }
    }

    // The table shape this class expects, which the mediator returns from
    // getExpectedObjectSchemaInfoMap for schema checks.
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // Sized for the two persisted properties added below and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "UserAccountDataEntity", false, 2, 0);
        // type is indexed but neither a primary key nor required, so it may hold null; contentStr
        // is also nullable and is not indexed.
        builder.addPersistedProperty("", "type", RealmFieldType.STRING, false, true, false);
        builder.addPersistedProperty("", "contentStr", RealmFieldType.STRING, false, false, false);
        expectedObjectSchemaInfo = builder.build();
    }

    // Set only in realm$injectObjectContext and null until then.
    public UserAccountDataEntityColumnInfo columnInfo;
    public ProxyState<UserAccountDataEntity> proxyState;

    // Marks construction as over, after which the setters take their checked path. proxyState must
    // already hold a value at this point, or this call throws NullPointerException.
    public UserAccountDataEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    // Fills columnInfo and proxyState from the thread's object context at most once; a second call
    // returns early because proxyState is already set. The caller must have set the context first,
    // as newInstance and copy do around construction.
    @Override
    public final void realm$injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (UserAccountDataEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UserAccountDataEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    // checkIfValid runs before each read, so a closed realm or a read from another thread fails
    // here rather than in the row access.
    @Override
    public final String getType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.typeIndex);
    }

    // During construction a value is written only when default values are accepted, and then
    // through the table with the default flag set. copy turns acceptance off, so values assigned
    // while the proxy is built are dropped and the row keeps what the builder wrote. After
    // construction the realm is checked, and a null value clears the column instead of writing a
    // string.
    @Override
    public final void setType(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.typeIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.typeIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.typeIndex, value);
    }

    @Override
    public final String getContentStr() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.contentStrIndex);
    }

    // Same two paths as setType, applied to the contentStr column.
    @Override
    public final void setContentStr(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contentStrIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.contentStrIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contentStrIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.contentStrIndex, value);
    }

    // Returns the object itself when it is already managed, not frozen, and owned by a realm with
    // this path; an object owned by a realm on another thread is rejected. Otherwise the cache,
    // then copy, supply the managed result. The update flag is only passed on: copy never reads
    // it, since with no primary key there is no row to update.
    public static UserAccountDataEntity copyOrUpdate(Realm realm, UserAccountDataEntityColumnInfo columnInfo, UserAccountDataEntity object, boolean update, Map map, Set<ImportFlag> flags) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) map.get(object);
        if (cachedRealmObject != null) {
            return (UserAccountDataEntity) cachedRealmObject;
        }
        return copy(realm, columnInfo, object, update, map, flags);
    }

    // Writes both fields into a new row in one builder call, then constructs the proxy while the
    // object context points at that row. acceptDefaultValue is false, so construction cannot
    // overwrite what the builder wrote.
    public static UserAccountDataEntity copy(Realm realm, UserAccountDataEntityColumnInfo columnInfo, UserAccountDataEntity newObject, boolean update, Map map, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) map.get(newObject);
        if (cachedRealmObject != null) {
            return (UserAccountDataEntity) cachedRealmObject;
        }
        Table table = realm.getTable(UserAccountDataEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.typeIndex, newObject.getType());
        builder.addString(columnInfo.contentStrIndex, newObject.getContentStr());
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UserAccountDataEntity.class), false, Collections.<String>emptyList());
        UserAccountDataEntityRealmProxy managedCopy = new UserAccountDataEntityRealmProxy();
        // Cleared right after construction so this row does not leak to the next object built on
        // this thread.
        objectContext.clear();
        // Caching the source against its managed copy makes the same source, met again in this
        // batch, return this copy instead of a second row.
        map.put(newObject, managedCopy);
        return managedCopy;
    }

    // Returns the existing object key when the object is already managed, live and owned by a
    // realm with this path; otherwise it creates a row and returns that row's key. The object goes
    // into the cache before its fields are written.
    public static long insert(Realm realm, UserAccountDataEntity object, Map map) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(UserAccountDataEntity.class);
        long tableNativePtr = table.getNativePtr();
        UserAccountDataEntityColumnInfo columnInfo = (UserAccountDataEntityColumnInfo) realm.getSchema().getColumnInfo(UserAccountDataEntity.class);
        long createRow = OsObject.createRow(table);
        map.put(object, createRow);
        String type = object.getType();
        // A null field is skipped here, so the new row keeps that column's initial value. The
        // final false marks the write as an explicit value rather than a default.
        if (type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, createRow, type, false);
        }
        String contentStr = object.getContentStr();
        if (contentStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentStrIndex, createRow, contentStr, false);
        }
        return createRow;
    }

    // Inserts each object the iterator yields unless the cache already holds it. Every element
    // must be a UserAccountDataEntity, or the cast throws.
    public static void insert(Realm realm, Iterator objects, Map map) {
        while (objects.hasNext()) {
            UserAccountDataEntity object = (UserAccountDataEntity) objects.next();
            if (!map.containsKey(object)) {
                insert(realm, object, map);
            }
        }
    }

    // Differs from insert only in writing an explicit null for each absent field, so both columns
    // are always set. It still creates a new row rather than matching an existing one.
    public static long insertOrUpdate(Realm realm, UserAccountDataEntity object, Map map) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(UserAccountDataEntity.class);
        long tableNativePtr = table.getNativePtr();
        UserAccountDataEntityColumnInfo columnInfo = (UserAccountDataEntityColumnInfo) realm.getSchema().getColumnInfo(UserAccountDataEntity.class);
        long createRow = OsObject.createRow(table);
        map.put(object, createRow);
        String type = object.getType();
        if (type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeIndex, createRow, type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeIndex, createRow, false);
        }
        String contentStr = object.getContentStr();
        if (contentStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentStrIndex, createRow, contentStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentStrIndex, createRow, false);
        }
        return createRow;
    }

    // Iterator form of insertOrUpdate, skipping objects the cache already holds, as the insert
    // overload does.
    public static void insertOrUpdate(Realm realm, Iterator objects, Map map) {
        while (objects.hasNext()) {
            UserAccountDataEntity object = (UserAccountDataEntity) objects.next();
            if (!map.containsKey(object)) {
                insertOrUpdate(realm, object, map);
            }
        }
    }

    // Returns null past maxDepth or for a null object. The cache remembers the shallowest depth at
    // which each object was copied. Reaching the object again at the same or a greater depth
    // returns the earlier copy, while a shallower visit refills it and lowers minDepth. For
    // example, an object first copied at depth 2 and then reached at depth 0 is refilled, and
    // minDepth becomes 0.
    public static UserAccountDataEntity createDetachedCopy(UserAccountDataEntity realmObject, int currentDepth, int maxDepth, Map cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmObject);
        UserAccountDataEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UserAccountDataEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (UserAccountDataEntity) cachedObject.object;
            }
            unmanagedObject = (UserAccountDataEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setType(realmObject.getType());
        unmanagedObject.setContentStr(realmObject.getContentStr());
        return unmanagedObject;
    }

    // Returns "Invalid object" for a proxy that is no longer valid, instead of reading its row.
    // Otherwise it prints both fields, with a null field shown as null.
    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserAccountDataEntity = proxy[");
        stringBuilder.append("{type:").append(getType()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{contentStr:").append(getContentStr()).append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    // Hashes the realm path, table name and object key, all of which equals also compares, so
    // equal proxies always hash alike. The key's two 32-bit halves are XORed before the cast to
    // int. For a key of 0x100000001, the high half 1 and the low half 1 cancel, so this term adds
    // 0.
    @Override
    public final int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    // Two proxies are equal only when they share the realm path, frozen state, realm version,
    // table name and object key. So the same row seen through a frozen and a live realm, or at two
    // versions, is unequal. Comparing getClass rather than using instanceof limits equality to
    // this proxy class.
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserAccountDataEntityRealmProxy aUserAccountDataEntity = (UserAccountDataEntityRealmProxy) o;
        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aUserAccountDataEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) {
            return false;
        }
        if (realm.isFrozen() != otherRealm.isFrozen()) {
            return false;
        }
        if (!realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())) {
            return false;
        }
        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aUserAccountDataEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        return proxyState.getRow$realm().getObjectKey() == aUserAccountDataEntity.proxyState.getRow$realm().getObjectKey();
    }
}
