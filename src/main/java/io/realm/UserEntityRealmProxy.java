/*
 * Binds a UserEntity to one row of the Realm's UserEntity table. The getters and setters read and
 * write that row through a ProxyState, and the static helpers move plain objects into the Realm. A
 * new proxy takes its Realm, row and column keys from the thread's object context, so copy and
 * copyOrUpdate set that context, construct the proxy, then clear it. copyOrUpdate looks up the
 * primary key userId and either updates the found row or falls back to copy, which builds a fresh
 * row. insert and insertOrUpdate write rows directly through native table calls and return the
 * object key, with the map argument recording objects already handled.
 */
package io.realm;

import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.exceptions.RealmException;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import org.gallarel.android.sdk.internal.database.model.UserEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The managed UserEntity: its accessors read and write the row it is bound to.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class UserEntityRealmProxy extends UserEntity implements RealmObjectProxy {

    // Holds the column keys of the three UserEntity properties as the running schema reports them,
    // so accessors address columns by key rather than by name; the keys are looked up once here
    // and then copied along with the instance.
    public static final class UserEntityColumnInfo extends ColumnInfo {
        public long userIdIndex;
        public long displayNameIndex;
        public long avatarUrlIndex;

        public UserEntityColumnInfo(OsSchemaInfo schemaInfo) {
            // The 3 passed to ColumnInfo matches the three addColumnDetails calls below, so adding
            // a property means changing both.
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("UserEntity");
            this.userIdIndex = addColumnDetails("userId", "userId", objectSchemaInfo);
            this.displayNameIndex = addColumnDetails("displayName", "displayName", objectSchemaInfo);
            this.avatarUrlIndex = addColumnDetails("avatarUrl", "avatarUrl", objectSchemaInfo);
        }

        /**
         * The base class takes the mutability flag, then copy(src, this) fills the three keys; src
         * must be a UserEntityColumnInfo or the casts in copy throw ClassCastException.
         */
        UserEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new UserEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            UserEntityColumnInfo src = (UserEntityColumnInfo) rawSrc;
            UserEntityColumnInfo dst = (UserEntityColumnInfo) rawDst;
            dst.userIdIndex = src.userIdIndex;
            dst.displayNameIndex = src.displayNameIndex;
            dst.avatarUrlIndex = src.avatarUrlIndex;
        }
    }

    // The schema this class expects for the UserEntity table, built once when the class loads.
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        // The 3 sizes the builder for the three addPersistedProperty calls that follow, and the
        // trailing 0 means no other kind of property is added.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "UserEntity", false, 3, 0);
        // userId is the primary key (first true flag); all three properties are required strings
        // (last flag), which is why the setters reject null.
        builder.addPersistedProperty("", "userId", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "displayName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "avatarUrl", RealmFieldType.STRING, false, false, true);
        expectedObjectSchemaInfo = builder.build();
    }

    // Both fields stay null until realm$injectObjectContext runs, and every accessor dereferences
    // them.
    public UserEntityColumnInfo columnInfo;
    public ProxyState<UserEntity> proxyState;

    // The body needs proxyState already set; copy and copyOrUpdate fill the thread's object
    // context right before constructing, and realm$injectObjectContext reads it.
    public UserEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Injection happens at most once, so a second call keeps the first Realm and row.
        if (this.proxyState != null) {
            return;
        }
        // The per-thread context carries the Realm, the bound row, the column keys, whether
        // setters may write defaults during construction, and the excluded fields; it must have
        // been set before this runs.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (UserEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<UserEntity>(this);
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final String getUserId() {
        // checkIfValid runs before every read and write of the row, so a Realm that fails its
        // check raises before the row is touched.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.userIdIndex);
    }

    @Override
    public final void setUserId(String value) {
        // During construction the call is ignored, because the key was already supplied when the
        // row was created; afterwards any call throws, whatever the value, since the primary key
        // cannot change.
        if (proxyState.isUnderConstruction()) {
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        throw new RealmException("Primary key field 'userId' cannot be changed after object was created.");
    }

    @Override
    public final String getDisplayName() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.displayNameIndex);
    }

    @Override
    public final void setDisplayName(String value) {
        // During construction a write happens only when the context accepts default values, and it
        // goes through the table with the final true flag marking it as a default; otherwise the
        // call is ignored.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'displayName' to null.");
            }
            row.getTable().setString(columnInfo.displayNameIndex, row.getObjectKey(), value, true);
            return;
        }
        // Outside construction the Realm is checked first, then null is refused because the column
        // is required.
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'displayName' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.displayNameIndex, value);
    }

    @Override
    public final String getAvatarUrl() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.avatarUrlIndex);
    }

    @Override
    public final void setAvatarUrl(String value) {
        // Follows the same rules as setDisplayName, applied to the avatarUrl column.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'avatarUrl' to null.");
            }
            row.getTable().setString(columnInfo.avatarUrlIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'avatarUrl' to null.");
        }
        proxyState.getRow$realm().setString(columnInfo.avatarUrlIndex, value);
    }

    // Returns a managed UserEntity for object. A managed object of this Realm comes back as is,
    // then an entry in map is reused, and otherwise update chooses between overwriting the row
    // whose userId matches and creating a new row. Example: with update true and userId "u1"
    // already stored, the result is a proxy on that row with its other two columns overwritten;
    // with no match it falls through to copy.
    public static UserEntity copyOrUpdate(Realm realm, UserEntityColumnInfo columnInfo, UserEntity object, boolean update, Map map, Set<ImportFlag> flags) {
        // Frozen objects skip this check and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            // An object from a Realm on another thread is refused before anything is written.
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            // Same path means the same Realm file, so the object is already stored here and no
            // copy is made.
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // map holds source objects already turned into proxies, so a repeated object yields the
        // same proxy.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) map.get(object);
        if (cachedRealmObject != null) {
            return (UserEntity) cachedRealmObject;
        }
        UserEntityRealmProxy realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.getTable(UserEntity.class);
            long objKey = table.findFirstString(columnInfo.userIdIndex, object.getUserId());
            // No row has this key, so it falls back to copy, which still receives the original
            // update flag.
            if (objKey == Table.NO_MATCH) {
                canUpdate = false;
            } else {
                // The finally clears the thread's context even if construction throws, so a later
                // proxy cannot pick up this row.
                try {
                    objectContext.set(realm, table.getUncheckedRow(objKey), columnInfo, false, Collections.<String>emptyList());
                    realmObject = new UserEntityRealmProxy();
                    map.put(object, realmObject);
                } finally {
                    objectContext.clear();
                }
            }
        }
        return canUpdate ? update(realm, columnInfo, realmObject, object, map, flags) : copy(realm, columnInfo, object, update, map, flags);
    }

    // Creates a new row from newObject's three values in a single builder call and returns a proxy
    // bound to it. The proxy's column keys come from the schema rather than the columnInfo
    // argument, and update is not used.
    public static UserEntity copy(Realm realm, UserEntityColumnInfo columnInfo, UserEntity newObject, boolean update, Map map, Set<ImportFlag> flags) {
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) map.get(newObject);
        if (cachedRealmObject != null) {
            return (UserEntity) cachedRealmObject;
        }
        Table table = realm.getTable(UserEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.userIdIndex, newObject.getUserId());
        builder.addString(columnInfo.displayNameIndex, newObject.getDisplayName());
        builder.addString(columnInfo.avatarUrlIndex, newObject.getAvatarUrl());
        UncheckedRow row = builder.createNewObject();
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        objectContext.set(realm, row, realm.getSchema().getColumnInfo(UserEntity.class), false, Collections.<String>emptyList());
        UserEntityRealmProxy managedCopy = new UserEntityRealmProxy();
        objectContext.clear();
        map.put(newObject, managedCopy);
        return managedCopy;
    }

    // Hands the builder all three values, including the userId that copyOrUpdate matched on, and
    // has it update the existing object. Returns the proxy it was given; map is not used.
    static UserEntity update(Realm realm, UserEntityColumnInfo columnInfo, UserEntity realmObject, UserEntity newObject, Map map, Set<ImportFlag> flags) {
        Table table = realm.getTable(UserEntity.class);
        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
        builder.addString(columnInfo.userIdIndex, newObject.getUserId());
        builder.addString(columnInfo.displayNameIndex, newObject.getDisplayName());
        builder.addString(columnInfo.avatarUrlIndex, newObject.getAvatarUrl());
        builder.updateExistingTopLevelObject();
        return realmObject;
    }

    // Writes an unmanaged object as a new row without building a proxy and returns the row's
    // object key, while a managed object of this Realm returns its own key. A userId already
    // present raises a duplicate primary key error instead of overwriting.
    public static long insert(Realm realm, UserEntity object, Map map) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(UserEntity.class);
        long tableNativePtr = table.getNativePtr();
        UserEntityColumnInfo columnInfo = (UserEntityColumnInfo) realm.getSchema().getColumnInfo(UserEntity.class);
        String primaryKeyValue = object.getUserId();
        long createRow = Table.nativeFindFirstString(tableNativePtr, columnInfo.userIdIndex, primaryKeyValue);
        if (createRow == Table.NO_MATCH) {
            createRow = OsObject.createRowWithPrimaryKey(table, columnInfo.userIdIndex, primaryKeyValue);
        } else {
            Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
        }
        // The key is recorded in map before the other columns are set, which lets the batch
        // version skip objects already written.
        map.put(object, createRow);
        String displayName = object.getDisplayName();
        // A null displayName or avatarUrl is skipped: nothing is written to that column.
        if (displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, createRow, displayName, false);
        }
        String avatarUrl = object.getAvatarUrl();
        if (avatarUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlIndex, createRow, avatarUrl, false);
        }
        return createRow;
    }

    // Inserts each object not yet in map; because insert records what it writes, an unmanaged
    // object listed twice is written once. Each element must be a UserEntity or the cast throws.
    public static void insert(Realm realm, Iterator objects, Map map) {
        while (objects.hasNext()) {
            UserEntity object = (UserEntity) objects.next();
            if (!map.containsKey(object)) {
                insert(realm, object, map);
            }
        }
    }

    // Works like insert, but an existing row with the same userId is reused instead of raising. A
    // null displayName or avatarUrl writes null rather than being skipped, so all three columns
    // end up matching the object.
    public static long insertOrUpdate(Realm realm, UserEntity object, Map map) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(UserEntity.class);
        long tableNativePtr = table.getNativePtr();
        UserEntityColumnInfo columnInfo = (UserEntityColumnInfo) realm.getSchema().getColumnInfo(UserEntity.class);
        String primaryKeyValue = object.getUserId();
        long createRow = Table.nativeFindFirstString(tableNativePtr, columnInfo.userIdIndex, primaryKeyValue);
        if (createRow == Table.NO_MATCH) {
            createRow = OsObject.createRowWithPrimaryKey(table, columnInfo.userIdIndex, primaryKeyValue);
        }
        map.put(object, createRow);
        String displayName = object.getDisplayName();
        if (displayName != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.displayNameIndex, createRow, displayName, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.displayNameIndex, createRow, false);
        }
        String avatarUrl = object.getAvatarUrl();
        if (avatarUrl != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.avatarUrlIndex, createRow, avatarUrl, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.avatarUrlIndex, createRow, false);
        }
        return createRow;
    }

    // Applies insertOrUpdate to each object not yet in map.
    public static void insertOrUpdate(Realm realm, Iterator objects, Map map) {
        while (objects.hasNext()) {
            UserEntity object = (UserEntity) objects.next();
            if (!map.containsKey(object)) {
                insertOrUpdate(realm, object, map);
            }
        }
    }

    // Returns a plain UserEntity holding the row's values, or null when the depth limit is passed
    // or the input is null. cache maps each source to its copy and the shallowest depth it was
    // reached at. A later visit at the same or greater depth reuses the copy, while a shallower
    // visit refills it and lowers the depth. Example: reached first at depth 2 and then at depth
    // 1, the second visit rewrites the same copy and stores 1.
    public static UserEntity createDetachedCopy(UserEntity realmObject, int currentDepth, int maxDepth, Map cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmObject);
        UserEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new UserEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            if (currentDepth >= cachedObject.minDepth) {
                return (UserEntity) cachedObject.object;
            }
            unmanagedObject = (UserEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setUserId(realmObject.getUserId());
        unmanagedObject.setDisplayName(realmObject.getDisplayName());
        unmanagedObject.setAvatarUrl(realmObject.getAvatarUrl());
        return unmanagedObject;
    }

    @Override
    public final String toString() {
        // An invalid object prints a fixed string instead of reading its row; otherwise the output
        // looks like UserEntity = proxy[{userId:u1},{displayName:A},{avatarUrl:x}].
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("UserEntity = proxy[");
        stringBuilder.append("{userId:").append(getUserId()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{displayName:").append(getDisplayName()).append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatarUrl:").append(getAvatarUrl()).append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    @Override
    public final int hashCode() {
        // Combines Realm path, table name and object key with the 17/31 scheme. The 64-bit key is
        // folded into an int by xoring its halves, e.g. key 0x100000002 gives 1 ^ 2 = 3. Proxies
        // equal under equals share path, table and key, so their hashes agree.
        String realmName = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objKey = proxyState.getRow$realm().getObjectKey();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        // Equal only when both point at the same object key in the same table of the same Realm
        // file, both frozen or both live, at the same version; field values are not compared.
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof means a plain UserEntity never equals a proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserEntityRealmProxy aUserEntity = (UserEntityRealmProxy) o;
        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = aUserEntity.proxyState.getRealm$realm();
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
        String otherTableName = aUserEntity.proxyState.getRow$realm().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        return proxyState.getRow$realm().getObjectKey() == aUserEntity.proxyState.getRow$realm().getObjectKey();
    }
}
