/*
 * Routes Realm persistence operations for two model types, FlagRecord and MessageRecord, to
 * per-type code by comparing the incoming Class, or the superclass of a proxy, against each model
 * class. It maps each model class to its stored schema name and to its column-info and proxy
 * types. It builds managed proxies inside the thread-local object context, copies field values
 * into native table rows for copy and insert calls, and fills unmanaged detached copies from
 * managed objects. Several operations share a caller-supplied identity map, the cache, so an
 * object that appears more than once in one call is written only once. Neither type is embedded,
 * neither has a primary key, and creation from JSON is refused.
 */
package io.realm;

import app.model.FlagRecord;
import app.model.MessageRecord;
import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import android.util.JsonReader;
import org.json.JSONObject;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Each dispatch method tests FlagRecord first, then MessageRecord, and throws the missing-proxy
 * exception for any other class, so adding a model type means adding a branch to every such
 * method.
 */
@RealmModule
class ContentScannerRealmModuleMediator extends RealmProxyMediator {

    /**
     * Returned as-is by getModelClasses, so every caller sees the same unmodifiable two-element
     * set.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The capacity of 2 matches the two model classes added below.
        Set<Class<? extends RealmModel>> set = new HashSet<>(2);
        set.add(FlagRecord.class);
        set.add(MessageRecord.class);
        // The set is wrapped before publication, so the public static field cannot be used to add
        // or remove module classes.
        MODEL_CLASSES = Collections.unmodifiableSet(set);
    }

    public ContentScannerRealmModuleMediator() {
    }

    /**
     * Builds the column-key holder for the matching proxy type from schemaInfo; copyOrUpdate and
     * insert later read column keys such as textIndex and labelIndex from it.
     */
    @Override
    public final ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        checkClass(clazz);

        if (clazz.equals(FlagRecord.class)) {
            return new ContentScannerInfoEntityRealmProxy.ContentScannerInfoEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(MessageRecord.class)) {
            return new ContentScanResultEntityRealmProxy.ContentScanResultEntityColumnInfo(schemaInfo);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The stored table name differs from the Java class name: FlagRecord is stored as
     * "ContentScannerInfoEntity" and MessageRecord as "ContentScanResultEntity". getClazzImpl
     * performs the reverse mapping, so a rename must change both methods together.
     */
    @Override
    public final String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        if (clazz.equals(FlagRecord.class)) {
            return "ContentScannerInfoEntity";
        } else if (clazz.equals(MessageRecord.class)) {
            return "ContentScanResultEntity";
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The proxy constructors take no arguments, so the proxy picks up its realm, row and column
     * info from the thread-local object context filled just before construction.
     */
    @SuppressWarnings("cast")
    @Override
    public final <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            checkClass(clazz);

            if (clazz.equals(FlagRecord.class)) {
                return clazz.cast(new ContentScannerInfoEntityRealmProxy());
            } else if (clazz.equals(MessageRecord.class)) {
                return clazz.cast(new ContentScanResultEntityRealmProxy());
            } else {
                throw getMissingProxyClassException(clazz);
            }
        } finally {
            // Clearing in finally resets the context even when checkClass, the cast or the
            // missing-proxy branch throws, so a later proxy built on this thread does not inherit
            // this row.
            objectContext.clear();
        }
    }

    @Override
    public final Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    /**
     * Builds a fresh map on each call, keyed by model class, holding the schema each proxy type
     * expects to find in the file.
     */
    @Override
    public final HashMap getExpectedObjectSchemaInfoMap() {
        HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(2);
        infoMap.put(FlagRecord.class, ContentScannerInfoEntityRealmProxy.getExpectedObjectSchemaInfo());
        infoMap.put(MessageRecord.class, ContentScanResultEntityRealmProxy.getExpectedObjectSchemaInfo());
        return infoMap;
    }

    /**
     * Inverse of getSimpleClassNameImpl: for example, "ContentScanResultEntity" yields
     * MessageRecord.class. Any other name ends in the missing-proxy exception.
     */
    @Override
    public final Class<? extends RealmModel> getClazzImpl(String className) {
        checkClassName(className);

        if (className.equals("ContentScannerInfoEntity")) {
            return FlagRecord.class;
        } else if (className.equals("ContentScanResultEntity")) {
            return MessageRecord.class;
        } else {
            throw getMissingProxyClassException(className);
        }
    }

    /**
     * Neither model type is embedded, so this method has no success path. Both known classes throw
     * the not-embedded exception with the entity's qualified name, and any other class throws the
     * missing-proxy exception.
     */
    @Override
    public final void updateEmbeddedObject(Realm realm, RealmModel unmanagedSource, RealmModel managedCopy, Map cache, Set flags) {
        // managedCopy is treated as a proxy, so its superclass is taken to be the model class.
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) managedCopy.getClass().getSuperclass();

        if (clazz.equals(FlagRecord.class)) {
            throw getNotEmbeddedClassException("org.gallarel.android.sdk.internal.session.contentscanner.db.ContentScannerInfoEntity");
        } else if (clazz.equals(MessageRecord.class)) {
            throw getNotEmbeddedClassException("org.gallarel.android.sdk.internal.session.contentscanner.db.ContentScanResultEntity");
        }
        throw getMissingProxyClassException(clazz);
    }

    @Override
    @SuppressWarnings("cast")
    public final RealmModel copyOrUpdate(Realm realm, RealmModel obj, boolean update, Map cache, Set flags) {
        // obj is either a generated proxy or the model class itself
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(FlagRecord.class)) {
            ContentScannerInfoEntityRealmProxy.ContentScannerInfoEntityColumnInfo columnInfo = (ContentScannerInfoEntityRealmProxy.ContentScannerInfoEntityColumnInfo) realm.getSchema().getColumnInfo(FlagRecord.class);
            FlagRecord realmObject = (FlagRecord) obj;

            final ProxyState<?> proxyState;
            RealmModel managedObject = null;

            // A frozen proxy skips this check, so it is copied into a new row like an unmanaged
            // object.
            if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
                proxyState = ((RealmObjectProxy) realmObject).realmGet$proxyState();
                if (proxyState.getRealm$realm() != null) {
                    BaseRealm otherRealm = proxyState.getRealm$realm();
                    // The thread check comes before the path check, so an object from another
                    // thread is rejected even when it belongs to the same file.
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // Same path means the object already lives in this Realm; returning it
                    // directly avoids writing a duplicate row.
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return clazz.cast(realmObject);
                    }
                }
            }
            final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            // The cache maps source objects to managed copies made earlier in the same operation,
            // so an object reached twice yields one row and one proxy.
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(obj);
            if (cachedRealmObject != null) {
                managedObject = (RealmModel) cachedRealmObject;
            } else {
                cachedRealmObject = (RealmObjectProxy) cache.get(realmObject);
                if (cachedRealmObject != null) {
                    managedObject = (RealmModel) cachedRealmObject;
                } else {
                    Table table = realm.getTable(FlagRecord.class);
                    // The builder collects both field values and writes them with flags in one
                    // createNewObject call, which returns the new row.
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addString(columnInfo.textIndex, realmObject.getText());
                    builder.addBoolean(columnInfo.enabledIndex, realmObject.getEnabled());

                    UncheckedRow row = builder.createNewObject();
                    BaseRealm.RealmObjectContext objectContextRow = BaseRealm.objectContext.get();
                    // This uses the same context pattern as newInstance: set before the proxy is
                    // constructed and cleared right after, with default values not accepted and no
                    // excluded fields.
                    objectContextRow.set(realm, row, realm.getSchema().getColumnInfo(FlagRecord.class), false, Collections.<String>emptyList());
                    managedObject = new ContentScannerInfoEntityRealmProxy();
                    objectContextRow.clear();
                    // Recording the new proxy under the source object lets later occurrences in
                    // this operation reuse it instead of writing another row.
                    cache.put(realmObject, managedObject);
                }
            }
            return clazz.cast(managedObject);
        } else if (clazz.equals(MessageRecord.class)) {
            // This branch mirrors the FlagRecord one, but with five columns: four strings and an
            // integer timestamp.
            ContentScanResultEntityRealmProxy.ContentScanResultEntityColumnInfo columnInfo = (ContentScanResultEntityRealmProxy.ContentScanResultEntityColumnInfo) realm.getSchema().getColumnInfo(MessageRecord.class);
            MessageRecord realmObject = (MessageRecord) obj;

            final ProxyState<?> proxyState;
            RealmModel managedObject = null;

            if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
                proxyState = ((RealmObjectProxy) realmObject).realmGet$proxyState();
                if (proxyState.getRealm$realm() != null) {
                    BaseRealm otherRealm = proxyState.getRealm$realm();
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return clazz.cast(realmObject);
                    }
                }
            }
            final BaseRealm.RealmObjectContext objectContext = BaseRealm.objectContext.get();
            RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(obj);
            if (cachedRealmObject != null) {
                managedObject = (RealmModel) cachedRealmObject;
            } else {
                cachedRealmObject = (RealmObjectProxy) cache.get(realmObject);
                if (cachedRealmObject != null) {
                    managedObject = (RealmModel) cachedRealmObject;
                } else {
                    Table table = realm.getTable(MessageRecord.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addString(columnInfo.labelIndex, realmObject.getLabel());
                    builder.addString(columnInfo.noteIndex, realmObject.getNote());
                    builder.addString(columnInfo.tagIndex, realmObject.getTag());
                    builder.addInteger(columnInfo.timestampIndex, realmObject.getTimestamp());
                    builder.addString(columnInfo.extraIndex, realmObject.getExtra());

                    UncheckedRow row = builder.createNewObject();
                    BaseRealm.RealmObjectContext objectContextRow = BaseRealm.objectContext.get();
                    objectContextRow.set(realm, row, realm.getSchema().getColumnInfo(MessageRecord.class), false, Collections.<String>emptyList());
                    managedObject = new ContentScanResultEntityRealmProxy();
                    objectContextRow.clear();
                    cache.put(realmObject, managedObject);
                }
            }
            return clazz.cast(managedObject);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Writes one object and returns its object key. A non-frozen proxy already attached to a Realm
     * at the same path returns its existing key and writes nothing; unlike copyOrUpdate, there is
     * no thread check here.
     */
    @Override
    public final long insert(Realm realm, RealmModel object, Map cache) {
        // object is either a generated proxy or the model class itself
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(FlagRecord.class)) {
            FlagRecord realmObject = (FlagRecord) object;
            if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
                RealmObjectProxy proxy = (RealmObjectProxy) realmObject;
                if (proxy.realmGet$proxyState().getRealm$realm() != null
                        && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
            Table table = realm.getTable(FlagRecord.class);
            // The native table pointer is read once and passed to each native setter below.
            long tableNativePtr = table.getNativePtr();
            ContentScannerInfoEntityRealmProxy.ContentScannerInfoEntityColumnInfo columnInfo = (ContentScannerInfoEntityRealmProxy.ContentScannerInfoEntityColumnInfo) realm.getSchema().getColumnInfo(FlagRecord.class);
            long rowIndex = OsObject.createRow(table);
            // The key is recorded in the cache before the fields are set, so the bulk insert that
            // shares this cache skips any later occurrence of the same object.
            cache.put(realmObject, rowIndex);
            String realmGet$text = realmObject.getText();
            // Only non-null values are written; a null field leaves the column as the new row
            // created it. For example, text null and enabled true sets only the enabled column.
            if (realmGet$text != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
            }
            Boolean realmGet$enabled = realmObject.getEnabled();
            if (realmGet$enabled != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.enabledIndex, rowIndex, realmGet$enabled, false);
            }
            return rowIndex;
        } else if (clazz.equals(MessageRecord.class)) {
            MessageRecord realmObject = (MessageRecord) object;
            if (realmObject instanceof RealmObjectProxy && !RealmObject.isFrozen(realmObject)) {
                RealmObjectProxy proxy = (RealmObjectProxy) realmObject;
                if (proxy.realmGet$proxyState().getRealm$realm() != null
                        && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
            Table table = realm.getTable(MessageRecord.class);
            long tableNativePtr = table.getNativePtr();
            ContentScanResultEntityRealmProxy.ContentScanResultEntityColumnInfo columnInfo = (ContentScanResultEntityRealmProxy.ContentScanResultEntityColumnInfo) realm.getSchema().getColumnInfo(MessageRecord.class);
            // This branch follows the same steps as the FlagRecord branch, over five columns.
            long rowIndex = OsObject.createRow(table);
            cache.put(realmObject, rowIndex);
            String realmGet$label = realmObject.getLabel();
            if (realmGet$label != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
            }
            String realmGet$note = realmObject.getNote();
            if (realmGet$note != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
            }
            String realmGet$tag = realmObject.getTag();
            if (realmGet$tag != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.tagIndex, rowIndex, realmGet$tag, false);
            }
            // The timestamp is read as a Number and narrowed to long with longValue, so an Integer
            // 42 is stored as 42L.
            Number realmGet$timestamp = realmObject.getTimestamp();
            if (realmGet$timestamp != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, realmGet$timestamp.longValue(), false);
            }
            String realmGet$extra = realmObject.getExtra();
            if (realmGet$extra != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.extraIndex, rowIndex, realmGet$extra, false);
            }
            return rowIndex;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The whole insert-or-update step for a single object is handed to the static method of the
     * matching proxy class, which also receives the cache.
     */
    @Override
    public final long insertOrUpdate(Realm realm, RealmModel obj, Map cache) {
        // obj is either a generated proxy or the model class itself
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(FlagRecord.class)) {
            return ContentScannerInfoEntityRealmProxy.insertOrUpdate(realm, (FlagRecord) obj, cache);
        } else if (clazz.equals(MessageRecord.class)) {
            return ContentScanResultEntityRealmProxy.insertOrUpdate(realm, (MessageRecord) obj, cache);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * The class of the first element picks the branch for the whole collection. A later element of
     * the other model type fails the cast, and an empty collection does nothing.
     */
    @Override
    public final void insertOrUpdate(Realm realm, Collection objects) {
        @SuppressWarnings("unchecked") Iterator<? extends RealmModel> iterator = objects.iterator();
        RealmModel object = null;
        // One cache, sized to the collection, is shared by the proxy call for the first element
        // and the inline loop for the rest.
        HashMap<RealmModel, Long> cache = new HashMap<>(objects.size());
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            object = iterator.next();
            // object is either a generated proxy or the model class itself
            @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

            if (clazz.equals(FlagRecord.class)) {
                // Only the first element goes through the proxy's insertOrUpdate; every later
                // element is written inline by the loop below.
                ContentScannerInfoEntityRealmProxy.insertOrUpdate(realm, (FlagRecord) object, cache);
                if (iterator.hasNext()) {
                    Table table = realm.getTable(FlagRecord.class);
                    long tableNativePtr = table.getNativePtr();
                    ContentScannerInfoEntityRealmProxy.ContentScannerInfoEntityColumnInfo columnInfo = (ContentScannerInfoEntityRealmProxy.ContentScannerInfoEntityColumnInfo) realm.getSchema().getColumnInfo(FlagRecord.class);

                    FlagRecord object1 = null;
                    // object1 == null means the next element must be fetched; the loop ends when
                    // the iterator is exhausted. Each path resets object1 to null before
                    // continuing.
                    while (true) {
                        if (object1 == null) {
                            if (iterator.hasNext()) {
                                object1 = (FlagRecord) iterator.next();
                            } else {
                                break;
                            }
                        }
                        // Duplicates are skipped. For example, in [a, b, a], a is handled by the
                        // proxy call, b gets a new row, and the second a is found in the cache and
                        // skipped.
                        if (cache.containsKey(object1)) {
                            object1 = null;
                            continue;
                        }
                        // A live proxy from this same file is not rewritten; its existing object
                        // key is recorded so later duplicates of it are skipped too.
                        if (object1 instanceof RealmObjectProxy
                                && !RealmObject.isFrozen(object1)
                                && ((RealmObjectProxy)object1).realmGet$proxyState().getRealm$realm() != null
                                && ((RealmObjectProxy)object1).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object1, ((RealmObjectProxy)object1).realmGet$proxyState().getRow$realm().getObjectKey());
                            object1 = null;
                            continue;
                        }
                        long rowIndex = OsObject.createRow(table);
                        cache.put(object1, rowIndex);
                        String realmGet$text = object1.getText();
                        if (realmGet$text != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.textIndex, rowIndex, realmGet$text, false);
                        } else {
                            // Unlike the single-object insert, a null value here is written
                            // explicitly as null, so the column ends up null instead of being left
                            // untouched.
                            Table.nativeSetNull(tableNativePtr, columnInfo.textIndex, rowIndex, false);
                        }
                        Boolean realmGet$enabled = object1.getEnabled();
                        if (realmGet$enabled != null) {
                            Table.nativeSetBoolean(tableNativePtr, columnInfo.enabledIndex, rowIndex, realmGet$enabled, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.enabledIndex, rowIndex, false);
                        }
                        object1 = null;
                    }
                }
            } else if (clazz.equals(MessageRecord.class)) {
                // This is the same inline loop as the FlagRecord branch, over the five
                // MessageRecord columns.
                ContentScanResultEntityRealmProxy.insertOrUpdate(realm, (MessageRecord) object, cache);
                if (iterator.hasNext()) {
                    Table table = realm.getTable(MessageRecord.class);
                    long tableNativePtr = table.getNativePtr();
                    ContentScanResultEntityRealmProxy.ContentScanResultEntityColumnInfo columnInfo = (ContentScanResultEntityRealmProxy.ContentScanResultEntityColumnInfo) realm.getSchema().getColumnInfo(MessageRecord.class);

                    MessageRecord object1 = null;
                    while (true) {
                        if (object1 == null) {
                            if (iterator.hasNext()) {
                                object1 = (MessageRecord) iterator.next();
                            } else {
                                break;
                            }
                        }
                        if (cache.containsKey(object1)) {
                            object1 = null;
                            continue;
                        }
                        if (object1 instanceof RealmObjectProxy
                                && !RealmObject.isFrozen(object1)
                                && ((RealmObjectProxy)object1).realmGet$proxyState().getRealm$realm() != null
                                && ((RealmObjectProxy)object1).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                            cache.put(object1, ((RealmObjectProxy)object1).realmGet$proxyState().getRow$realm().getObjectKey());
                            object1 = null;
                            continue;
                        }
                        long rowIndex = OsObject.createRow(table);
                        cache.put(object1, rowIndex);
                        String realmGet$label = object1.getLabel();
                        if (realmGet$label != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.labelIndex, rowIndex, realmGet$label, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.labelIndex, rowIndex, false);
                        }
                        String realmGet$note = object1.getNote();
                        if (realmGet$note != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.noteIndex, rowIndex, realmGet$note, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.noteIndex, rowIndex, false);
                        }
                        String realmGet$tag = object1.getTag();
                        if (realmGet$tag != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.tagIndex, rowIndex, realmGet$tag, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.tagIndex, rowIndex, false);
                        }
                        Number realmGet$timestamp = object1.getTimestamp();
                        if (realmGet$timestamp != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.timestampIndex, rowIndex, realmGet$timestamp.longValue(), false);
                        } else {
                            // A null timestamp clears the integer column instead of storing 0.
                            Table.nativeSetNull(tableNativePtr, columnInfo.timestampIndex, rowIndex, false);
                        }
                        String realmGet$extra = object1.getExtra();
                        if (realmGet$extra != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.extraIndex, rowIndex, realmGet$extra, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.extraIndex, rowIndex, false);
                        }
                        object1 = null;
                    }
                }
            } else {
                throw getMissingProxyClassException(clazz);
            }
        }
    }

    /**
     * Fills an unmanaged copy from a managed object. The cache maps each source to CacheData
     * holding the copy and the depth it was filled at.
     */
    @SuppressWarnings("cast")
    @Override
    public final RealmModel createDetachedCopy(RealmModel realmObject, int maxDepth, Map cache) {
        // realmObject is always a generated proxy here, so its superclass is the model class
        @SuppressWarnings("unchecked") Class<RealmModel> clazz = (Class<RealmModel>) realmObject.getClass().getSuperclass();

        if (clazz.equals(FlagRecord.class)) {
            FlagRecord realmSource = (FlagRecord) realmObject;
            @SuppressWarnings("unchecked") RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmSource);
            FlagRecord unmanagedObject;
            // A new copy is cached at depth 0 before its fields are filled. Both fields are plain
            // values, so nothing recurses.
            if (cachedObject == null) {
                unmanagedObject = new FlagRecord();
                cache.put(realmSource, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
                Realm objectRealm = (Realm) ((RealmObjectProxy) realmSource).realmGet$proxyState().getRealm$realm();
                unmanagedObject.setText(realmSource.getText());
                unmanagedObject.setEnabled(realmSource.getEnabled());
            } else if (cachedObject.minDepth <= 0) {
                unmanagedObject = (FlagRecord) cachedObject.object;
            } else {
                unmanagedObject = (FlagRecord) cachedObject.object;
                // A copy cached at a greater depth, for example 2, is lowered to 0 and its fields
                // are copied again from the source.
                cachedObject.minDepth = 0;
                Realm objectRealm = (Realm) ((RealmObjectProxy) realmSource).realmGet$proxyState().getRealm$realm();
                unmanagedObject.setText(realmSource.getText());
                unmanagedObject.setEnabled(realmSource.getEnabled());
            }
            return clazz.cast(unmanagedObject);
        } else if (clazz.equals(MessageRecord.class)) {
            // This branch gives the same outcomes as the FlagRecord one: it returns early for
            // depth 0 or less, and otherwise falls through to copy all five fields.
            MessageRecord realmSource = (MessageRecord) realmObject;
            @SuppressWarnings("unchecked") RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData<RealmModel>) cache.get(realmSource);
            MessageRecord unmanagedObject;
            if (cachedObject == null) {
                unmanagedObject = new MessageRecord();
                cache.put(realmSource, new RealmObjectProxy.CacheData<RealmModel>(0, unmanagedObject));
            } else {
                if (cachedObject.minDepth <= 0) {
                    unmanagedObject = (MessageRecord) cachedObject.object;
                    return clazz.cast(unmanagedObject);
                }
                unmanagedObject = (MessageRecord) cachedObject.object;
                cachedObject.minDepth = 0;
            }
            Realm objectRealm = (Realm) ((RealmObjectProxy) realmSource).realmGet$proxyState().getRealm$realm();
            unmanagedObject.setLabel(realmSource.getLabel());
            unmanagedObject.setNote(realmSource.getNote());
            unmanagedObject.setTag(realmSource.getTag());
            unmanagedObject.setTimestamp(realmSource.getTimestamp());
            unmanagedObject.setExtra(realmSource.getExtra());
            return clazz.cast(unmanagedObject);
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Reports false for both model classes, but throws the missing-proxy exception for an unknown
     * class instead of returning false.
     */
    @Override
    public final <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        if (clazz.equals(FlagRecord.class)) {
            return false;
        } else if (clazz.equals(MessageRecord.class)) {
            return false;
        } else {
            throw getMissingProxyClassException(clazz);
        }
    }

    /**
     * Returns false for any class, with no check that the class belongs to this module, so no type
     * here is looked up by key.
     */
    @Override
    public final boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        return false;
    }

    @Override
    public final boolean transformerApplied() {
        // This answer is unconditional and does not depend on the argument-free state of the
        // mediator.
        return true;
    }

    /**
     * Each element is dispatched on its own class, so unlike the bulk insertOrUpdate this accepts
     * a mix of both model types.
     */
    @Override
    public final void insert(Realm realm, Collection objects) {
        // The shared cache makes a repeated element, such as x in [x, x], be written once.
        // Same-file proxies are not recorded by insert, so they are checked again on each
        // occurrence.
        HashMap<RealmModel, Long> cache = new HashMap<>(objects.size());
        for (Object object : objects) {
            if (cache.containsKey(object)) {
                continue;
            }
            insert(realm, (RealmModel) object, cache);
        }
    }

    /**
     * Refuses every call regardless of its arguments, so these tables cannot be filled from a
     * JSONObject.
     */
    @Override
    public final <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) {
        throw new UnsupportedOperationException("The content scanner store is not filled from JSON.");
    }

    /**
     * Refuses every call, in the same way, for JSON read from a stream.
     */
    @Override
    public final <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) {
        throw new UnsupportedOperationException("The content scanner store is not filled from JSON.");
    }
}
