/*
 * Maps a RoomAccountDataEntity onto a Realm table with two nullable string columns, type and
 * contentStr, and handles it as an embedded object. The static block builds the schema once, and
 * the nested a_2 holds the column keys looked up from it. Static helpers copy a managed object out
 * to a plain one (vc), insert one under a parent row (wc), wrap a row in a proxy (xc) and
 * overwrite an existing embedded object (yc). A proxy takes its realm, row and column info from
 * the per-thread BaseRealm.objectContext, which xc fills before construction and clears after. The
 * accessors then read and write that row through the a_2 keys.
 */
package io.realm;

import org.gallarel.android.sdk.internal.database.model.RoomAccountDataEntity;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class v6_2 extends RoomAccountDataEntity
        implements RealmObjectProxy {

    /**
     * Built once when the class loads and shared by all instances; it holds the object schema
     * declared in the static block below.
     */
    public static final OsObjectSchemaInfo e;

    static {
        // The arguments are an empty public name, the internal name RoomAccountDataEntity, the
        // embedded flag set, two persisted properties and no computed ones.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RoomAccountDataEntity", true, 2, 0);
        RealmFieldType type = RealmFieldType.STRING;
        // The flags after the type are primary key, indexed and required: type is indexed but is
        // neither a key nor required, so it may be null.
        builder.addPersistedProperty("", "type", type, false, true, false);
        // contentStr is neither a key nor indexed, and it is also nullable.
        builder.addPersistedProperty("", "contentStr", type, false, false, false);
        OsObjectSchemaInfo info = builder.build();
        e = info;
    }

    /**
     * Set by realm$injectObjectContext along with proxyState; every accessor reads its column keys
     * from here.
     */
    public a_2 columnInfo;
    /**
     * Holds the realm, the row and the construction flags; the accessors go through it to reach
     * the stored values.
     */
    public ProxyState<RoomAccountDataEntity> proxyState;

    public v6_2() {
        proxyState.setConstructionFinished();
    }

    // Copies the object into an unmanaged one, reusing copies already in the cache.
    public static RoomAccountDataEntity vc(RoomAccountDataEntity roomAccountDataEntity, int maxDepth, HashMap<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null source yields null.
        if (maxDepth > Integer.MAX_VALUE || roomAccountDataEntity == null) {
            return null;
        }

        // Cache entries map a source to its copy and to the smallest depth it was copied at.
        // Example: a copy made at depth 2 and requested again at depth 3 is returned as is,
        // because 3 >= 2; requested at depth 1, it is refilled below and minDepth drops to 1.
        RealmObjectProxy.CacheData<RealmModel> cachedData = cache.get(roomAccountDataEntity);
        RoomAccountDataEntity realmObject;
        if (cachedData == null) {
            realmObject = new RoomAccountDataEntity();
            // The copy is registered before it is filled, so later lookups of the same source
            // reuse this object.
            cache.put(roomAccountDataEntity, new RealmObjectProxy.CacheData<RealmModel>(maxDepth, realmObject));
        } else {
            if (maxDepth >= cachedData.minDepth) {
                return (RoomAccountDataEntity) cachedData.object;
            }
            realmObject = (RoomAccountDataEntity) cachedData.object;
            cachedData.minDepth = maxDepth;
        }
        // The source must be a managed proxy here; a plain RoomAccountDataEntity fails this cast.
        final Realm objRealm = (Realm) ((RealmObjectProxy) roomAccountDataEntity).realmGet$proxyState().getRealm$realm();
        // Each getter on the managed source checks that the realm is valid before it reads its
        // column.
        realmObject.setType(roomAccountDataEntity.getType());
        realmObject.setContentStr(roomAccountDataEntity.getContentStr());
        return realmObject;
    }

    // Inserts the object as an embedded object of the given parent object.
    public static void wc(Realm realm, Table table, long columnKey, long objKey, RoomAccountDataEntity object, HashMap<RealmModel,Long> cache) {
        // An object that is already managed, not frozen and stored in a realm at this same path is
        // not inserted again; nothing is written and the cache is not updated.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
            return;
        }
        Table realmObjectTable = realm.getTable(RoomAccountDataEntity.class);
        long tableNativePtr = realmObjectTable.getNativePtr();
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(RoomAccountDataEntity.class);
        // Creates the child row under the parent object objKey in column columnKey and returns its
        // key, which is then cached for the source object.
        long embeddedObjKey = OsObject.createEmbeddedObject(table, objKey, columnKey);
        cache.put(object, embeddedObjKey);
        String realmGet$type = object.getType();
        // Both columns are nullable, so a null value is stored as an explicit null rather than
        // skipped; the last argument, false, marks the write as not being a default value.
        if (realmGet$type != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.typeColKey, embeddedObjKey, realmGet$type, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.typeColKey, embeddedObjKey, false);
        }
        String realmGet$contentStr = object.getContentStr();
        if (realmGet$contentStr != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.contentStrColKey, embeddedObjKey, realmGet$contentStr, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.contentStrColKey, embeddedObjKey, false);
        }
    }

    // Creates a proxy bound to the given row.
    public static v6_2 xc(BaseRealm realm, UncheckedRow row) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The context is filled before the proxy is constructed; realm$injectObjectContext later copies its fields into
        // the proxy state.
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(RoomAccountDataEntity.class), false, Collections.<String>emptyList());
        // The constructor runs with the context already set, and clear() afterwards keeps these
        // values from being picked up by the next object made on this thread.
        v6_2 obj = new v6_2();
        objectContext.clear();
        return obj;
    }

    // Writes the values of object into the existing embedded object newObject.
    public static void yc(Realm realm, RoomAccountDataEntity object, RoomAccountDataEntity newObject, Set<ImportFlag> flags) {
        a_2 columnInfo = (a_2) realm.getSchema().getColumnInfo(RoomAccountDataEntity.class);
        Table table = realm.getTable(RoomAccountDataEntity.class);
        // The flags are handed to OsObjectBuilder and govern how it applies the values.
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.typeColKey, object.getType());
        builder.addString(columnInfo.contentStrColKey, object.getContentStr());
        // All values collected above are written in one step to the row behind newObject, which
        // must be a proxy for this cast to succeed.
        builder.updateExistingEmbeddedObject((RealmObjectProxy) newObject);
    }

    // Binds this proxy to the context prepared for the object being created.
    @Override
    public void realm$injectObjectContext() {
        // A proxy that already has state keeps it, so the context is read only once per proxy.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The column info comes from the context, so the a_2 cast holds only when the context was
        // filled for RoomAccountDataEntity, as xc does.
        this.columnInfo = (a_2) objectContext.getColumnInfo();
        this.proxyState = new ProxyState<RoomAccountDataEntity>(this);
        proxyState.setRealm$realm(objectContext.getRealm());
        proxyState.setRow$realm(objectContext.getRow());
        proxyState.setAcceptDefaultValue$realm(objectContext.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(objectContext.getExcludeFields());
    }

    @Override
    @SuppressWarnings("cast")
    public String getType() {
        // Checking validity first makes reads fail fast once the realm can no longer be used,
        // instead of touching the row.
        proxyState.getRealm$realm().checkIfValid();
        // A null cell comes back as null.
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.typeColKey);
    }

    @Override
    public void setType(String value) {
        // While proxyState.isUnderConstruction() is set, the write goes straight to the table at this row's object key, and it
        // is skipped entirely when proxyState.getAcceptDefaultValue$realm() is false.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                // The true argument marks this as a default value that is set while the object is
                // being built.
                row.getTable().setNull(columnInfo.typeColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.typeColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        // After construction the write goes through this proxy's row object, after the same
        // validity check that the getters use.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.typeColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.typeColKey, value);
        }
    }

    @Override
    @SuppressWarnings("cast")
    public String getContentStr() {
        proxyState.getRealm$realm().checkIfValid();
        return (java.lang.String) proxyState.getRow$realm().getString(columnInfo.contentStrColKey);
    }

    @Override
    public void setContentStr(String value) {
        // The same construction rules as in setType apply here, to the contentStr column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            final Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.contentStrColKey, row.getObjectKey(), true);
            } else {
                row.getTable().setString(columnInfo.contentStrColKey, row.getObjectKey(), value, true);
            }
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.contentStrColKey);
        } else {
            proxyState.getRow$realm().setString(columnInfo.contentStrColKey, value);
        }
    }

    @Override
    public ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public boolean equals(Object o) {
        // Objects are equal only when they share the realm path, the frozen state, the version ID,
        // the table name and the object key.
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        v6_2 aRoomAccountDataEntity = (v6_2)o;

        // Comparing the realms first rules out rows from different files or versions before the
        // table and key are checked.
        final BaseRealm realm = proxyState.getRealm$realm();
        final BaseRealm otherRealm = aRoomAccountDataEntity.proxyState.getRealm$realm();
        String path = realm.getPath();
        String otherPath = otherRealm.getPath();
        // The check is null-safe: two null paths count as equal, but one null path and one
        // non-null path do not.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.isFrozen() != otherRealm.isFrozen()) return false;
        // The same row read at two different versions, for example two frozen copies taken at
        // different versions, is not equal.
        if (realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID()) == false) return false;

        String tableName = proxyState.getRow$realm().getTable().getName();
        String otherTableName = aRoomAccountDataEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Object keys are compared as raw longs within the same table.
        if (proxyState.getRow$realm().getObjectKey() != aRoomAccountDataEntity.proxyState.getRow$realm().getObjectKey()) return false;

        return true;
    }

    @Override
    public int hashCode() {
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = proxyState.getRow$realm().getObjectKey();

        // Combines only the path, the table name and the object key. Because equals also requires
        // these three to match, equal objects always get the same hash; frozen state and version
        // are left out.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int; for key 5 the upper half is 0, so 5 is added.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public String toString() {
        // An invalid object gets a fixed text, and none of its columns is read.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RoomAccountDataEntity = proxy[");
        {
            stringBuilder.append("{type:");
            // A null value prints as the word null, so a full result looks like
            // RoomAccountDataEntity = proxy[{type:x},{contentStr:null}].
            stringBuilder.append(getType() != null ? getType() : "null");
            stringBuilder.append("}");
            stringBuilder.append(",");
            stringBuilder.append("{contentStr:");
            stringBuilder.append(getContentStr() != null ? getContentStr() : "null");
            stringBuilder.append("}");
        }
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Holds the table column keys for the two properties, looked up by name in the object schema;
     * it can be copied as mutable or immutable through the base class.
     */
    public static final class a_2 extends ColumnInfo {
        public long typeColKey;
        public long contentStrColKey;

        public a_2(OsSchemaInfo schemaInfo) {
            // Two is the number of columns this info describes.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RoomAccountDataEntity");
            this.typeColKey = addColumnDetails("type", "type", objectSchemaInfo);
            this.contentStrColKey = addColumnDetails("contentStr", "contentStr", objectSchemaInfo);
        }

        /**
         * Lets the base class make a copy with the given mutability; copy(src, this) then carries
         * over both keys.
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
            // Both arguments must be a_2 instances, or these casts throw.
            final a_2 src1 = (a_2) src;
            final a_2 dst1 = (a_2) dst;
            dst1.typeColKey = src1.typeColKey;
            dst1.contentStrColKey = src1.contentStrColKey;
        }
    }
}
