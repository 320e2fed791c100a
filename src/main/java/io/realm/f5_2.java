/*
 * Maps FileCacheEntity objects onto rows of a Realm table with five columns keyed by url, and lets
 * each instance read and write its own row. The static block builds the schema h once, and a_2
 * resolves the five column keys from a schema. realm$injectObjectContext gives a new instance its
 * Realm, row, column keys and flags from the thread-local BaseRealm.objectContext, which the
 * caller fills before new f5_2() and clears afterwards. vc copies an object into a Realm and
 * returns a managed instance, while wc, xc and yc write rows through native table calls and return
 * or cache object keys instead.
 */
package io.realm;

import org.gallarel.android.sdk.internal.database.model.FileCacheEntity;

import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.ColumnInfo;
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


/**
 * Each instance is backed by one row. proxyState and columnInfo stay null until
 * realm$injectObjectContext runs, and the getters, setters, equals and hashCode all dereference
 * them.
 */
public final class f5_2 extends FileCacheEntity
        implements RealmObjectProxy {
    /**
     * Schema of the FileCacheEntity table, built once in the static block below.
     */
    public static final OsObjectSchemaInfo h;
    /**
     * Column keys taken from the object context by realm$injectObjectContext; every accessor uses
     * them to pick its column on the row.
     */
    public f5_2.a_2 columnInfo;
    /**
     * Holds this instance's Realm, row and construction flags. realmGet$proxyState exposes it to
     * the static methods, which compare its Realm path to decide whether an object is already
     * managed here.
     */
    public ProxyState<FileCacheEntity> proxyState;

    static {
        // The 5 reserves room for the five persisted properties added below and the 0 for computed
        // ones; false marks the class as not embedded.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "FileCacheEntity", false, 5, 0);
        // url is the primary key, and the copy and insert methods look rows up by it. Of the five
        // properties only mimeType is added as not required, which matches setMimeType accepting
        // null while setFilename throws.
        builder.addPersistedProperty("", "url", RealmFieldType.STRING, true, false, true);
        builder.addPersistedProperty("", "filename", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "mimeType", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("", "isEncrypted", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "lastAccessedTimestamp", RealmFieldType.INTEGER, false, false, true);
        h = builder.build();
    }

    public f5_2() {
        // proxyState must already be set when this runs, which is what realm$injectObjectContext
        // does, or this line throws a NullPointerException. Once construction is finished, the
        // setters write through the row and setUrl throws.
        proxyState.setConstructionFinished();
    }

    /**
     * Copies an object into the Realm, or, when updating, overwrites the row that has the same url.
     */
    public static FileCacheEntity vc(Realm realm, f5_2.a_2 columnInfo, FileCacheEntity object, boolean update, HashMap cache, Set flags) {
        // Frozen objects and unmanaged objects skip this block and are copied below.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                // A managed object whose Realm differs in threadId is rejected before anything is
                // written.
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Same thread and same file: the object is already in this Realm, so it is
                // returned with no write. A managed object from another file on this thread is
                // copied.
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return object;
                }
            }
        }
        // One thread-local context serves both the update and the create paths. It is cleared
        // after each proxy is built so a later new f5_2() on this thread does not pick up a stale
        // row.
        ThreadLocal objectContext = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) objectContext.get();
        // cache maps each source object to its copy, so copying the same object twice yields one
        // managed instance rather than two rows.
        RealmObjectProxy cachedObject = (RealmObjectProxy) cache.get(object);
        if (cachedObject != null) {
            return (FileCacheEntity) cachedObject;
        }
        FileCacheEntity realmObject = null;
        if (update) {
            Table table = realm.getTable(FileCacheEntity.class);
            // A url with no matching row yields -1, and the method falls back to creating a row,
            // so update set to true on a new url still inserts.
            long objectKey = table.findFirstString(columnInfo.urlColKey, object.getUrl());
            if (objectKey == -1L) {
                update = false;
            } else {
                try {
                    // The context must be filled before the proxy is built, because realm$injectObjectContext reads the
                    // realm, row, column info and the two flags for the new instance from
                    // BaseRealm.objectContext. The finally makes context.clear() run even if construction throws.
                    context.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.emptyList());
                    // Built with acceptDefaultValue false, so any setter call made while this
                    // instance is under construction is dropped and cannot overwrite the existing
                    // row.
                    realmObject = new f5_2();
                    cache.put(object, realmObject);
                } finally {
                    context.clear();
                }
            }
        }
        // update is still true here only if a matching row was found above.
        if (update) {
            Table table = realm.getTable(FileCacheEntity.class);
            // All five columns, url included, are rewritten from the source object, so the row
            // ends up holding exactly the source's values; realmObject, built above over this same
            // row, is what gets returned.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addString(columnInfo.urlColKey, object.getUrl());
            builder.addString(columnInfo.filenameColKey, object.getFilename());
            builder.addString(columnInfo.mimeTypeColKey, object.getMimeType());
            builder.addBoolean(columnInfo.isEncryptedColKey, object.getIsEncrypted());
            builder.addInteger(columnInfo.lastAccessedTimestampColKey, object.getLastAccessedTimestamp());
            builder.updateExistingTopLevelObject();
        } else {
            // Picks up a copy cached by an earlier call sharing this cache; otherwise a row is
            // created with all five values at once.
            RealmObjectProxy copiedObject = (RealmObjectProxy) cache.get(object);
            if (copiedObject != null) {
                realmObject = (FileCacheEntity) copiedObject;
            } else {
                Table table = realm.getTable(FileCacheEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.urlColKey, object.getUrl());
                builder.addString(columnInfo.filenameColKey, object.getFilename());
                builder.addString(columnInfo.mimeTypeColKey, object.getMimeType());
                builder.addBoolean(columnInfo.isEncryptedColKey, object.getIsEncrypted());
                builder.addInteger(columnInfo.lastAccessedTimestampColKey, object.getLastAccessedTimestamp());
                // The row already holds every value before any proxy exists, so the proxy built
                // below only views it.
                UncheckedRow row = builder.createNewObject();
                BaseRealm.RealmObjectContext newContext = (BaseRealm.RealmObjectContext) objectContext.get();
                // Unlike the update path, the column keys here come from the Realm's schema rather
                // than from the columnInfo argument.
                newContext.set(realm, row, realm.getSchema().getColumnInfo(FileCacheEntity.class), false, Collections.emptyList());
                realmObject = new f5_2();
                newContext.clear();
                cache.put(object, realmObject);
            }
        }
        return realmObject;
    }

    /**
     * Inserts a new row; an existing row with the same url is an error.
     */
    public static long wc(Realm realm, FileCacheEntity object, HashMap cache) {
        // Same shortcut as in vc but with no thread check: a live managed object of this Realm's
        // file just returns its own object key.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FileCacheEntity.class);
        long tablePointer = table.getNativePtr();
        f5_2.a_2 columnInfo = (f5_2.a_2) realm.getSchema().getColumnInfo(FileCacheEntity.class);
        long primaryKeyColumn = columnInfo.urlColKey;
        String url = object.getUrl();
        // A null url skips the lookup and counts as no match. If a row with this url already
        // exists, throwDuplicatePrimaryKeyException is called and nothing is written.
        if ((url != null ? Table.nativeFindFirstString(tablePointer, primaryKeyColumn, url) : -1L) != -1L) {
            Table.throwDuplicatePrimaryKeyException(url);
            throw null;
        }
        // The row is created with its url already set; cache then maps the source object to the
        // new key as a boxed long.
        long createRowWithPrimaryKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, url);
        cache.put(object, createRowWithPrimaryKey);
        String filename = object.getFilename();
        // On a fresh row, null strings are simply not written, unlike xc and yc, which may be
        // overwriting an existing row.
        if (filename != null) {
            Table.nativeSetString(tablePointer, columnInfo.filenameColKey, createRowWithPrimaryKey, filename, false);
        }
        String mimeType = object.getMimeType();
        if (mimeType != null) {
            Table.nativeSetString(tablePointer, columnInfo.mimeTypeColKey, createRowWithPrimaryKey, mimeType, false);
        }
        // The boolean and long fields are primitives, so they are always written, with no null
        // branch.
        Table.nativeSetBoolean(tablePointer, columnInfo.isEncryptedColKey, createRowWithPrimaryKey, object.getIsEncrypted(), false);
        Table.nativeSetLong(tablePointer, columnInfo.lastAccessedTimestampColKey, createRowWithPrimaryKey, object.getLastAccessedTimestamp(), false);
        return createRowWithPrimaryKey;
    }

    /**
     * Inserts a row, or overwrites the row that has the same url.
     */
    public static long xc(Realm realm, FileCacheEntity object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(FileCacheEntity.class);
        long tablePointer = table.getNativePtr();
        f5_2.a_2 columnInfo = (f5_2.a_2) realm.getSchema().getColumnInfo(FileCacheEntity.class);
        long primaryKeyColumn = columnInfo.urlColKey;
        String url = object.getUrl();
        long nativeFindFirstString;
        if (url != null) {
            nativeFindFirstString = Table.nativeFindFirstString(tablePointer, primaryKeyColumn, url);
        } else {
            nativeFindFirstString = -1L;
        }
        // Reuses the found key or creates a row with this url. A url already stored gets its row
        // overwritten in place and keeps its object key.
        long objectKey = nativeFindFirstString == -1L ? OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, url) : nativeFindFirstString;
        cache.put(object, objectKey);
        // Nulls are written explicitly because the target may be an existing row; skipping them as
        // wc does would leave the old values in place.
        String filename = object.getFilename();
        if (filename != null) {
            Table.nativeSetString(tablePointer, columnInfo.filenameColKey, objectKey, filename, false);
        } else {
            Table.nativeSetNull(tablePointer, columnInfo.filenameColKey, objectKey, false);
        }
        String mimeType = object.getMimeType();
        if (mimeType != null) {
            Table.nativeSetString(tablePointer, columnInfo.mimeTypeColKey, objectKey, mimeType, false);
        } else {
            Table.nativeSetNull(tablePointer, columnInfo.mimeTypeColKey, objectKey, false);
        }
        Table.nativeSetBoolean(tablePointer, columnInfo.isEncryptedColKey, objectKey, object.getIsEncrypted(), false);
        Table.nativeSetLong(tablePointer, columnInfo.lastAccessedTimestampColKey, objectKey, object.getLastAccessedTimestamp(), false);
        return objectKey;
    }

    /**
     * Inserts or overwrites every object of the iterator, skipping objects already in the cache.
     */
    public static void yc(Realm realm, Iterator iterator, HashMap cache) {
        // The table, native pointer and column keys are fetched once for the whole batch rather
        // than once per object.
        Table table = realm.getTable(FileCacheEntity.class);
        long tablePointer = table.getNativePtr();
        f5_2.a_2 columnInfo = (f5_2.a_2) realm.getSchema().getColumnInfo(FileCacheEntity.class);
        long primaryKeyColumn = columnInfo.urlColKey;
        while (iterator.hasNext()) {
            FileCacheEntity object = (FileCacheEntity) iterator.next();
            // Objects already written earlier in this batch, or by an earlier call sharing the
            // cache, are skipped, so a repeated object is written only once.
            if (cache.containsKey(object)) {
                continue;
            }
            if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    // A live managed object of this Realm is recorded under its own key, with no
                    // write.
                    cache.put(object, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            String url = object.getUrl();
            long nativeFindFirstString;
            if (url != null) {
                nativeFindFirstString = Table.nativeFindFirstString(tablePointer, primaryKeyColumn, url);
            } else {
                nativeFindFirstString = -1L;
            }
            // Two distinct objects with the same url land on one row: the second finds the row the
            // first created and overwrites its values.
            if (nativeFindFirstString == -1L) {
                nativeFindFirstString = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, url);
            }
            cache.put(object, nativeFindFirstString);
            String filename = object.getFilename();
            if (filename != null) {
                Table.nativeSetString(tablePointer, columnInfo.filenameColKey, nativeFindFirstString, filename, false);
            } else {
                Table.nativeSetNull(tablePointer, columnInfo.filenameColKey, nativeFindFirstString, false);
            }
            String mimeType = object.getMimeType();
            if (mimeType != null) {
                Table.nativeSetString(tablePointer, columnInfo.mimeTypeColKey, nativeFindFirstString, mimeType, false);
            } else {
                Table.nativeSetNull(tablePointer, columnInfo.mimeTypeColKey, nativeFindFirstString, false);
            }
            Table.nativeSetBoolean(tablePointer, columnInfo.isEncryptedColKey, nativeFindFirstString, object.getIsEncrypted(), false);
            Table.nativeSetLong(tablePointer, columnInfo.lastAccessedTimestampColKey, nativeFindFirstString, object.getLastAccessedTimestamp(), false);
        }
    }

    @Override
    public final void setIsEncrypted(boolean value) {
        ProxyState<FileCacheEntity> proxyState = this.proxyState;
        // While the proxy is being built, the value goes straight to the table only if the context
        // accepted default values; otherwise it is dropped, as both proxy builds in vc arrange by
        // passing false.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.isEncryptedColKey, row.getObjectKey(), value, true);
            return;
        }
        // After construction the write goes through the row, once checkIfValid has confirmed the
        // Realm can still be used.
        proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setBoolean(columnInfo.isEncryptedColKey, value);
    }

    @Override
    public final String getMimeType() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.mimeTypeColKey);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null) {
            Class otherClass = o.getClass();
            // Requires the exact proxy class, so an unmanaged FileCacheEntity never equals a
            // proxy, even with the same url.
            if (f5_2.class == otherClass) {
                f5_2 other = (f5_2) o;
                BaseRealm realm = proxyState.getRealm$realm();
                BaseRealm otherRealm = other.proxyState.getRealm$realm();
                String path = realm.getPath();
                String otherPath = otherRealm.getPath();
                // Equal only for the same Realm path, frozen state, version, table name and object
                // key. For example, a frozen copy of a live object at the same row is not equal to
                // it.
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
                String otherTableName = other.proxyState.getRow$realm().getTable().getName();
                if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
                    return false;
                }
                return proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
            }
        }
        return false;
    }

    @Override
    public final void setLastAccessedTimestamp(long value) {
        ProxyState<FileCacheEntity> proxyState = this.proxyState;
        // Same construction rule as setIsEncrypted: the value is ignored unless default values are
        // accepted.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setLong(columnInfo.lastAccessedTimestampColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        this.proxyState.getRow$realm().setLong(columnInfo.lastAccessedTimestampColKey, value);
    }

    @Override
    public final void setUrl(String value) {
        ProxyState<FileCacheEntity> proxyState = this.proxyState;
        // During construction any value, even a different url, is ignored, because the row already
        // got its url when it was created. After construction every call throws, even one passing
        // the current url.
        if (!proxyState.isUnderConstruction()) {
            proxyState.getRealm$realm().checkIfValid();
            throw new io.realm.exceptions.RealmException("Primary key field 'url' cannot be changed after object was created.");
        }
    }

    @Override
    public final int hashCode() {
        ProxyState<FileCacheEntity> proxyState = this.proxyState;
        String path = proxyState.getRealm$realm().getPath();
        String tableName = proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        // 527 is 17 * 31. The key is folded to 32 bits: key 5 gives 5, and key 0x100000002 gives 1
        // ^ 2 = 3. Only the path, table name and key are hashed. Equal objects share all three, so
        // the hash stays consistent with equals even though equals also checks the frozen state and the version
        // ID.
        return ((527 + (path != null ? path.hashCode() : 0)) * 31 + (tableName != null ? tableName.hashCode() : 0)) * 31
                + (int) (objectKey >>> 32 ^ objectKey);
    }

    @Override
    public final String getUrl() {
        // Read from the row on each call; nothing is cached on the instance.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.urlColKey);
    }

    @Override
    public final void setMimeType(String value) {
        ProxyState<FileCacheEntity> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // mimeType is the only string here that accepts null. It is cleared through setNull or
            // setNull rather than stored as a string.
            if (value == null) {
                row.getTable().setNull(columnInfo.mimeTypeColKey, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.mimeTypeColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            this.proxyState.getRow$realm().setNull(columnInfo.mimeTypeColKey);
            return;
        }
        this.proxyState.getRow$realm().setString(columnInfo.mimeTypeColKey, value);
    }

    @Override
    public final long getLastAccessedTimestamp() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getLong(columnInfo.lastAccessedTimestampColKey);
    }

    @Override
    public final boolean getIsEncrypted() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.isEncryptedColKey);
    }

    @Override
    public final String getFilename() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.filenameColKey);
    }

    @Override
    public final void realm$injectObjectContext() {
        // Runs at most once per instance: a second call keeps the first context even if
        // BaseRealm.objectContext has changed since.
        if (proxyState != null) {
            return;
        }
        // Reads whatever was last set on this thread, so the context must be filled before the
        // instance is created, as vc does.
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        columnInfo = (f5_2.a_2) context.getColumnInfo();
        ProxyState<FileCacheEntity> proxyState = new ProxyState<>(this);
        this.proxyState = proxyState;
        proxyState.setRealm$realm(context.getRealm());
        proxyState.setRow$realm(context.getRow());
        proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        proxyState.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public final String toString() {
        // An object that is not valid prints only this marker instead of reading its row.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // Builds output such as FileCacheEntity =
        // proxy[{url:a},{filename:b},{mimeType:null},{isEncrypted:false},{lastAccessedTimestamp:0}].
        StringBuilder builder = new StringBuilder("FileCacheEntity = proxy[");
        builder.append("{url:");
        builder.append(getUrl());
        builder.append("}");
        builder.append(",");
        builder.append("{filename:");
        builder.append(getFilename());
        builder.append("}");
        builder.append(",");
        builder.append("{mimeType:");
        builder.append(getMimeType() != null ? getMimeType() : "null");
        builder.append("}");
        builder.append(",");
        builder.append("{isEncrypted:");
        builder.append(getIsEncrypted()).append("}").append(",")
                .append("{lastAccessedTimestamp:").append(getLastAccessedTimestamp());
        builder.append("}");
        builder.append("]");
        return builder.toString();
    }

    @Override
    public final ProxyState<?> realmGet$proxyState() {
        return proxyState;
    }

    @Override
    public final void setFilename(String value) {
        ProxyState<FileCacheEntity> proxyState = this.proxyState;
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            // Checked only after the acceptDefaultValue test, so during construction a null is
            // dropped when defaults are not accepted and rejected with this exception when they
            // are.
            if (value == null) {
                throw new IllegalArgumentException("Trying to set non-nullable field 'filename' to null.");
            }
            row.getTable().setString(columnInfo.filenameColKey, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        // After construction a null filename always throws before the row is touched.
        if (value == null) {
            throw new IllegalArgumentException("Trying to set non-nullable field 'filename' to null.");
        }
        this.proxyState.getRow$realm().setString(columnInfo.filenameColKey, value);
    }

    /**
     * Column keys of the FileCacheEntity table.
     */
    public static final class a_2 extends ColumnInfo {
        /**
         * Each key is filled from the schema by the first constructor or copied by the second.
         */
        public long urlColKey;
        public long filenameColKey;
        public long mimeTypeColKey;
        public long isEncryptedColKey;
        public long lastAccessedTimestampColKey;

        /**
         * Each field name is looked up in the FileCacheEntity schema, in the order url, filename,
         * mimeType, isEncrypted and lastAccessedTimestamp.
         */
        public a_2(OsSchemaInfo schemaInfo) {
            // The 5 is the number of columns registered below.
            super(5);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("FileCacheEntity");
            urlColKey = addColumnDetails("url", "url", objectSchemaInfo);
            filenameColKey = addColumnDetails("filename", "filename", objectSchemaInfo);
            mimeTypeColKey = addColumnDetails("mimeType", "mimeType", objectSchemaInfo);
            isEncryptedColKey = addColumnDetails("isEncrypted", "isEncrypted", objectSchemaInfo);
            lastAccessedTimestampColKey = addColumnDetails("lastAccessedTimestamp", "lastAccessedTimestamp", objectSchemaInfo);
        }

        /**
         * The five keys are copied from src by copy(src, this); mutable is passed on to ColumnInfo
         * unchanged.
         */
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            // Builds the copy through the constructor above, so the new a_2 carries the same five
            // keys.
            return new a_2(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo source, ColumnInfo destination) {
            // Both arguments must be a_2, or these casts throw a ClassCastException.
            f5_2.a_2 src = (f5_2.a_2) source;
            f5_2.a_2 dst = (f5_2.a_2) destination;
            dst.urlColKey = src.urlColKey;
            dst.filenameColKey = src.filenameColKey;
            dst.mimeTypeColKey = src.mimeTypeColKey;
            dst.isEncryptedColKey = src.isEncryptedColKey;
            dst.lastAccessedTimestampColKey = src.lastAccessedTimestampColKey;
        }
    }
}
