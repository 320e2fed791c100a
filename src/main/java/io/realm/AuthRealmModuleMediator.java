/*
 * Routes Realm's generic persistence operations for two model classes, SessionParamsEntity and
 * PendingSessionEntity, to per-class code. The code covers copying objects into a Realm, inserting
 * and upserting them through native table calls, making detached plain copies, and building proxy
 * instances over rows. Every method first resolves the model class (for a proxy instance, its
 * superclass) and branches on it, and an unrecognised class ends in the exception from
 * getMissingProxyClassException. Rows of SessionParamsEntity can be looked up by a string column
 * and overwritten, while every write of a PendingSessionEntity adds a new row. Proxies are built
 * by filling the thread-local BaseRealm.objectContext, constructing x2_2 or v2_2, then clearing
 * the context. The cache maps passed between calls record each handled source object against its
 * proxy, object key or CacheData.
 */
package io.realm;


import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.ColumnInfo;
import io.realm.annotations.RealmModule;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import org.gallarel.android.sdk.internal.auth.db.PendingSessionEntity;
import org.gallarel.android.sdk.internal.auth.db.SessionParamsEntity;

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
 * Maps the model classes of the auth module to their proxy classes.
 */
@RealmModule
class AuthRealmModuleMediator extends RealmProxyMediator {
    /**
     * Built once in the static block and wrapped as unmodifiable, so getModelClasses hands every
     * caller the same read-only set holding exactly the two model classes.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    static {
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<>(2);
        modelClasses.add(SessionParamsEntity.class);
        modelClasses.add(PendingSessionEntity.class);
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Holds no per-instance state; everything a call needs arrives in its arguments and the caches
     * passed in.
     */
    public AuthRealmModuleMediator() {}

    /**
     * Returns a managed object for the given one: the object itself, a cached proxy, a proxy over
     * an updated existing row, or a proxy over a newly created row. For SessionParamsEntity with
     * update true, the value of j() is searched in column e; a hit overwrites that row's six
     * columns, and a miss falls through to creating a row. PendingSessionEntity ignores update and
     * creates a new row unless the cache already holds a proxy for the source.
     */
    @Override
    public final RealmModel copyOrUpdate(Realm realm, RealmModel object, boolean update, Map cache, Set flags) {
        // A managed object is a proxy whose superclass is the model class
        Class clazz = object instanceof RealmObjectProxy ? object.getClass().getSuperclass() : object.getClass();

        if (clazz.equals(SessionParamsEntity.class)) {
            // Column info is read from this Realm's schema rather than the static schema info, so
            // the column keys used below belong to this Realm's table.
            x2_2.a_2 columnInfo = (x2_2.a_2) realm.getSchema().getColumnInfo(SessionParamsEntity.class);
            SessionParamsEntity entity = (SessionParamsEntity) object;
            OsObjectSchemaInfo schemaInfo = x2_2.i;
            // Only live (not frozen) proxies attached to a Realm are short-circuited. One on
            // another thread is rejected, and one already in a Realm with the same path is
            // returned as it is. A proxy from a Realm at a different path is copied like an
            // unmanaged object.
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                    BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                    if (otherRealm.threadId != realm.threadId) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.getPath().equals(realm.getPath())) {
                        return (RealmModel) clazz.cast(entity);
                    }
                }
            }
            ThreadLocal objectContextHolder = BaseRealm.objectContext;
            BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
            // A proxy already recorded for this source earlier in the same call chain is reused,
            // so a source reached twice maps to one managed object.
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(entity);
            if (cachedProxy != null) {
                entity = (SessionParamsEntity) cachedProxy;
            } else {
                SessionParamsEntity existingObject = null;
                if (update) {
                    Table table = realm.getTable(SessionParamsEntity.class);
                    long objectKey = table.findFirstString(columnInfo.e, entity.j());
                    // -1 means no row holds this value, so update is switched off and the create
                    // branch below runs instead.
                    if (objectKey == -1L) {
                        update = false;
                    } else {
                        // The object context is set to the found row before the proxy is
                        // constructed, and the finally clears it even if construction throws.
                        // Caching the proxy at once lets later references to the same source
                        // resolve to it.
                        try {
                            objectContext.set(realm, table.getUncheckedRow(objectKey), columnInfo, false, Collections.emptyList());
                            existingObject = new x2_2();
                            cache.put(entity, existingObject);
                        } finally {
                            objectContext.clear();
                        }
                    }
                }
                if (update) {
                    Table table = realm.getTable(SessionParamsEntity.class);
                    // The builder collects all six values, five strings and one boolean, and
                    // writes them into the matched row in a single pass.
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.addString(columnInfo.e, entity.j());
                    builder.addString(columnInfo.f, entity.f());
                    builder.addString(columnInfo.g, entity.r8());
                    builder.addString(columnInfo.h, entity.S0());
                    builder.addBoolean(columnInfo.i, entity.d5());
                    builder.addString(columnInfo.j, entity.g2());
                    // The existing row is overwritten, and the returned object becomes the proxy
                    // that was cached for that row above.
                    builder.updateExistingTopLevelObject();
                    entity = existingObject;
                } else {
                    RealmObjectProxy copiedProxy = (RealmObjectProxy) cache.get(entity);
                    if (copiedProxy == null) {
                        Table table = realm.getTable(SessionParamsEntity.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.addString(columnInfo.e, entity.j());
                        builder.addString(columnInfo.f, entity.f());
                        builder.addString(columnInfo.g, entity.r8());
                        builder.addString(columnInfo.h, entity.S0());
                        builder.addBoolean(columnInfo.i, entity.d5());
                        builder.addString(columnInfo.j, entity.g2());
                        // The collected values become a new row, which is then wrapped in an x2_2
                        // proxy by the same sequence as the update path: set the thread-local
                        // context, construct, clear.
                        UncheckedRow row = builder.createNewObject();
                        BaseRealm.RealmObjectContext rowContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
                        rowContext.set(realm, row, realm.getSchema().getColumnInfo(SessionParamsEntity.class), false, Collections.emptyList());
                        x2_2 newProxy = new x2_2();
                        rowContext.clear();
                        // Caching the new proxy under the source means a second reference to the
                        // same source in this call chain reuses it instead of creating another
                        // row.
                        cache.put(entity, newProxy);
                        entity = newProxy;
                    } else {
                        existingObject = (SessionParamsEntity) copiedProxy;
                        entity = existingObject;
                    }
                }
            }
            // clazz is the model class (a proxy's superclass), so this cast succeeds both for a
            // new proxy and for an input returned unchanged.
            return (RealmModel) clazz.cast(entity);
        }
        // From here on the only accepted class is PendingSessionEntity; anything else throws the
        // missing-proxy exception.
        if (!clazz.equals(PendingSessionEntity.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        v2_2.a_2 columnInfo = (v2_2.a_2) realm.getSchema().getColumnInfo(PendingSessionEntity.class);
        PendingSessionEntity entity = (PendingSessionEntity) object;
        OsObjectSchemaInfo schemaInfo = v2_2.j;
        // Same guard as for SessionParamsEntity: a proxy on another thread is rejected, and a
        // proxy already in a Realm with this path is returned unchanged.
        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
            RealmObjectProxy proxy = (RealmObjectProxy) entity;
            if (proxy.realmGet$proxyState().getRealm$realm() != null) {
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if (otherRealm.threadId != realm.threadId) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.getPath().equals(realm.getPath())) {
                    return (RealmModel) clazz.cast(entity);
                }
            }
        }
        ThreadLocal objectContextHolder = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
        RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(entity);
        if (cachedProxy != null) {
            entity = (PendingSessionEntity) cachedProxy;
        } else {
            RealmObjectProxy copiedProxy = (RealmObjectProxy) cache.get(entity);
            if (copiedProxy != null) {
                entity = (PendingSessionEntity) copiedProxy;
            } else {
                // No lookup is made for this class, so an uncached source always becomes a new row
                // holding its seven values, and the update flag has no effect.
                Table table = realm.getTable(PendingSessionEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                builder.addString(columnInfo.e, entity.S0());
                builder.addString(columnInfo.f, entity.A());
                // K() is the one value written with addInteger; five values are strings and W5()
                // is the one boolean.
                builder.addInteger(columnInfo.g, entity.K());
                builder.addString(columnInfo.h, entity.u9());
                builder.addString(columnInfo.i, entity.Pb());
                builder.addBoolean(columnInfo.j, entity.W5());
                builder.addString(columnInfo.k, entity.R8());
                UncheckedRow row = builder.createNewObject();
                // Same context-set, construct, clear sequence as above, producing a v2_2 proxy
                // that is then cached under the source.
                BaseRealm.RealmObjectContext rowContext = (BaseRealm.RealmObjectContext) objectContextHolder.get();
                rowContext.set(realm, row, realm.getSchema().getColumnInfo(PendingSessionEntity.class), false, Collections.emptyList());
                v2_2 newProxy = new v2_2();
                rowContext.clear();
                cache.put(entity, newProxy);
                entity = newProxy;
            }
        }
        return (RealmModel) clazz.cast(entity);
    }

    /**
     * Builds a new column-info object, either x2_2.a_2 or v2_2.a_2, from the given schema info.
     * The copy and insert methods later cast the column info from the Realm's schema back to these
     * same types.
     */
    @Override
    public final ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // The class is passed to RealmProxyMediator.a before any lookup. An unknown class then falls through
        // to the exception from RealmProxyMediator.h.
        RealmProxyMediator.checkClass(clazz);

        if (clazz.equals(SessionParamsEntity.class)) {
            OsObjectSchemaInfo expectedInfo = x2_2.i;
            return new x2_2.a_2(schemaInfo);
        }
        if (!clazz.equals(PendingSessionEntity.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        OsObjectSchemaInfo expectedInfo = v2_2.j;
        return new v2_2.a_2(schemaInfo);
    }

    /**
     * Copies a managed object's values into a new plain model instance, using cache to reuse
     * copies. Example: the first call for source S stores CacheData with minDepth 0 and fills a
     * new copy. A later call with the same cache finds minDepth 0 <= 0 and returns that same copy
     * without reading S again. An entry whose minDepth is above 0 has its object refilled and its
     * minDepth lowered to 0.
     */
    @Override
    public final RealmModel createDetachedCopy(RealmModel realmObject, int maxDepth, Map cache) {
        // The object is a proxy, so its superclass is the model class
        Class superclass = realmObject.getClass().getSuperclass();

        if (superclass.equals(SessionParamsEntity.class)) {
            y2_2 source = (SessionParamsEntity) realmObject;
            OsObjectSchemaInfo schemaInfo = x2_2.i;
            RealmObjectProxy.CacheData cachedData = (RealmObjectProxy.CacheData) cache.get(source);
            SessionParamsEntity copy;
            if (cachedData == null) {
                copy = new SessionParamsEntity();
                cache.put(source, new RealmObjectProxy.CacheData<>(0, copy));
            } else {
                if (cachedData.minDepth <= 0) {
                    copy = (SessionParamsEntity) cachedData.object;
                    return (RealmModel) superclass.cast(copy);
                }
                copy = (SessionParamsEntity) cachedData.object;
                cachedData.minDepth = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
            // Six getter values of the source go to six setters of the copy, in the same order the
            // columns are written in copyOrUpdate.
            copy.k(source.j());
            copy.e(source.f());
            copy.a3(source.r8());
            copy.H0(source.S0());
            copy.Y0(source.d5());
            copy.m4(source.g2());
            return (RealmModel) superclass.cast(copy);
        }
        if (!superclass.equals(PendingSessionEntity.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(superclass);
        }
        w2_2 source = (PendingSessionEntity) realmObject;
        OsObjectSchemaInfo schemaInfo = v2_2.j;
        RealmObjectProxy.CacheData cachedData = (RealmObjectProxy.CacheData) cache.get(source);
        PendingSessionEntity copy;
        if (cachedData == null) {
            copy = new PendingSessionEntity();
            cache.put(source, new RealmObjectProxy.CacheData<>(0, copy));
        } else {
            if (cachedData.minDepth <= 0) {
                copy = (PendingSessionEntity) cachedData.object;
                return (RealmModel) superclass.cast(copy);
            }
            copy = (PendingSessionEntity) cachedData.object;
            cachedData.minDepth = 0;
        }
        Realm sourceRealm = (Realm) ((RealmObjectProxy) source).realmGet$proxyState().getRealm$realm();
        // Seven values are copied, matching the seven columns written for PendingSessionEntity in
        // copyOrUpdate and insert.
        copy.H0(source.S0());
        copy.O(source.A());
        copy.S(source.K());
        copy.a7(source.u9());
        copy.g4(source.Pb());
        copy.A4(source.W5());
        copy.c7(source.R8());
        return (RealmModel) superclass.cast(copy);
    }

    /**
     * Maps a simple class name back to its model class, as the reverse of getSimpleClassNameImpl.
     * Matching uses String.equals, so it is exact and case-sensitive: "sessionparamsentity"
     * throws.
     */
    @Override
    public final Class getClazzImpl(String className) {
        // The name is passed to RealmProxyMediator.b before matching. Any name other than the two simple class
        // names throws.
        RealmProxyMediator.checkClassName(className);

        if (className.equals("SessionParamsEntity")) {
            return SessionParamsEntity.class;
        }
        if (!className.equals("PendingSessionEntity")) {
            throw RealmProxyMediator.getMissingProxyClassException(className);
        }
        return PendingSessionEntity.class;
    }

    @Override
    public final HashMap getExpectedObjectSchemaInfoMap() {
        // A new map is built on each call, keyed by model class and valued by the static schema
        // info in x2_2.i and v2_2.j, so changes a caller makes to it do not reach this class.
        HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<>(2);
        infoMap.put(SessionParamsEntity.class, x2_2.i);
        infoMap.put(PendingSessionEntity.class, v2_2.j);
        return infoMap;
    }

    @Override
    public final Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    @Override
    public final String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        // Gives the simple name for each of the two classes, the exact strings getClazzImpl
        // accepts.
        if (clazz.equals(SessionParamsEntity.class)) {
            return "SessionParamsEntity";
        }
        if (!clazz.equals(PendingSessionEntity.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return "PendingSessionEntity";
    }

    @Override
    public final boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        // True for SessionParamsEntity and any subclass of it, and false for PendingSessionEntity
        // and every other class; unlike the other lookups, an unrecognised class does not throw
        // here.
        return SessionParamsEntity.class.isAssignableFrom(clazz);
    }

    /**
     * Writes one object directly into the native table and returns the row's object key, also
     * storing that key in cache under the object. For SessionParamsEntity, a value of j() already
     * found in column e leads to throwDuplicatePrimaryKeyException. PendingSessionEntity always
     * gets a new row.
     */
    @Override
    public final long insert(Realm realm, RealmModel object, Map cache) {
        Class superclass;
        if (object instanceof RealmObjectProxy) {
            superclass = object.getClass().getSuperclass();
        } else {
            superclass = object.getClass();
        }

        if (superclass.equals(SessionParamsEntity.class)) {
            SessionParamsEntity entity = (SessionParamsEntity) object;
            OsObjectSchemaInfo schemaInfo = x2_2.i;
            if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                // A live proxy whose Realm has the same path is not written again; its current row
                // key is the result.
                if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                    return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
                }
            }
            Table table = realm.getTable(SessionParamsEntity.class);
            long tableNativePtr = table.getNativePtr();
            x2_2.a_2 columnInfo = (x2_2.a_2) realm.getSchema().getColumnInfo(SessionParamsEntity.class);
            long primaryKeyColumnKey = columnInfo.e;
            // A null value skips the search (it counts as -1), so a null goes straight to
            // createRowWithPrimaryKey.
            String primaryKeyValue = entity.j();
            // The primary key is already taken
            if ((primaryKeyValue != null ? Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnKey, primaryKeyValue) : -1L) != -1L) {
                Table.throwDuplicatePrimaryKeyException(primaryKeyValue);
                throw null;
            }
            long objectKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnKey, primaryKeyValue);
            // The key is stored as a boxed Long, so a map shared across calls records which
            // sources now have rows.
            cache.put(entity, objectKey);
            // In a freshly created row, null strings are simply not written, while the boolean has
            // no null case and is always set.
            String value = entity.f();
            if (value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, value, false);
            }
            value = entity.r8();
            if (value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objectKey, value, false);
            }
            value = entity.S0();
            if (value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, objectKey, value, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.i, objectKey, entity.d5(), false);
            value = entity.g2();
            if (value != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, objectKey, value, false);
            }
            return objectKey;
        }
        // Only PendingSessionEntity continues past this check; any other class throws.
        if (!superclass.equals(PendingSessionEntity.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(superclass);
        }
        PendingSessionEntity entity = (PendingSessionEntity) object;
        OsObjectSchemaInfo schemaInfo = v2_2.j;
        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
            RealmObjectProxy proxy = (RealmObjectProxy) entity;
            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(PendingSessionEntity.class);
        long tableNativePtr = table.getNativePtr();
        v2_2.a_2 columnInfo = (v2_2.a_2) realm.getSchema().getColumnInfo(PendingSessionEntity.class);
        // Every call that reaches this point adds a new row; no existing row is looked up, and
        // cache is written but never read here.
        long objectKey = OsObject.createRow(table);
        cache.put(entity, objectKey);
        String value = entity.S0();
        if (value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.e, objectKey, value, false);
        }
        value = entity.A();
        if (value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, value, false);
        }
        // K() goes through nativeSetLong and W5() through nativeSetBoolean, and both are always
        // written; the five strings are written only when non-null.
        Table.nativeSetLong(tableNativePtr, columnInfo.g, objectKey, entity.K(), false);
        value = entity.u9();
        if (value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.h, objectKey, value, false);
        }
        value = entity.Pb();
        if (value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.i, objectKey, value, false);
        }
        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, objectKey, entity.W5(), false);
        value = entity.R8();
        if (value != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.k, objectKey, value, false);
        }
        return objectKey;
    }

    @Override
    public final long insertOrUpdate(Realm realm, RealmModel object, Map cache) {
        Class superclass;
        if (object instanceof RealmObjectProxy) {
            superclass = object.getClass().getSuperclass();
        } else {
            superclass = object.getClass();
        }

        if (superclass.equals(SessionParamsEntity.class)) {
            return x2_2.vc(realm, (SessionParamsEntity) object, cache);
        }
        if (!superclass.equals(PendingSessionEntity.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(superclass);
        }
        return v2_2.vc(realm, (PendingSessionEntity) object, cache);
    }

    @Override
    public final void insertOrUpdate(Realm realm, Collection objects) {
        Iterator iterator = objects.iterator();
        HashMap cache = new HashMap<>(objects.size());
        if (iterator.hasNext()) {
            RealmModel first = (RealmModel) iterator.next();
            Class superclass;
            if (first instanceof RealmObjectProxy) {
                superclass = first.getClass().getSuperclass();
            } else {
                superclass = first.getClass();
            }
            if (superclass.equals(SessionParamsEntity.class)) {
                x2_2.vc(realm, (SessionParamsEntity) first, cache);
            } else {
                if (!superclass.equals(PendingSessionEntity.class)) {
                    throw RealmProxyMediator.getMissingProxyClassException(superclass);
                }
                v2_2.vc(realm, (PendingSessionEntity) first, cache);
            }
            // The remaining objects are taken to be of the first object's class
            if (iterator.hasNext()) {
                if (superclass.equals(SessionParamsEntity.class)) {
                    OsObjectSchemaInfo schemaInfo = x2_2.i;
                    Table table = realm.getTable(SessionParamsEntity.class);
                    long tableNativePtr = table.getNativePtr();
                    x2_2.a_2 columnInfo = (x2_2.a_2) realm.getSchema().getColumnInfo(SessionParamsEntity.class);
                    long primaryKeyColumnKey = columnInfo.e;
                    while (iterator.hasNext()) {
                        SessionParamsEntity entity = (SessionParamsEntity) iterator.next();
                        // A source already in cache is skipped, so an element that appears twice
                        // in the collection is written only once by this loop.
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                                // A live proxy already in a Realm with this path is not rewritten;
                                // only its row key is recorded.
                                cache.put(entity, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                                continue;
                            }
                        }
                        String primaryKeyValue = entity.j();
                        long objectKey;
                        // A found key reuses that row. A -1 result, or a null value that skips the
                        // search, creates a row. Either way every column below is then written,
                        // which makes this an upsert.
                        if (primaryKeyValue != null) {
                            objectKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumnKey, primaryKeyValue);
                        } else {
                            objectKey = -1L;
                        }
                        if (objectKey == -1L) {
                            objectKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumnKey, primaryKeyValue);
                        }
                        cache.put(entity, objectKey);
                        String value = entity.f();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, value, false);
                        } else {
                            // Unlike insert, a null is written explicitly, because the row may be
                            // an existing one whose old value has to be cleared.
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, objectKey, false);
                        }
                        value = entity.r8();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, objectKey, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, objectKey, false);
                        }
                        value = entity.S0();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, objectKey, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.h, objectKey, false);
                        }
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.i, objectKey, entity.d5(), false);
                        value = entity.g2();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.j, objectKey, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.j, objectKey, false);
                        }
                    }
                } else {
                    if (!superclass.equals(PendingSessionEntity.class)) {
                        throw RealmProxyMediator.getMissingProxyClassException(superclass);
                    }
                    OsObjectSchemaInfo schemaInfo = v2_2.j;
                    Table table = realm.getTable(PendingSessionEntity.class);
                    long tableNativePtr = table.getNativePtr();
                    v2_2.a_2 columnInfo = (v2_2.a_2) realm.getSchema().getColumnInfo(PendingSessionEntity.class);
                    while (iterator.hasNext()) {
                        PendingSessionEntity entity = (PendingSessionEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !RealmObject.isFrozen(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.realmGet$proxyState().getRealm$realm() != null && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
                                cache.put(entity, proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                                continue;
                            }
                        }
                        // With no key lookup for this class, every element not skipped above
                        // becomes a new row.
                        long objectKey = OsObject.createRow(table);
                        cache.put(entity, objectKey);
                        String value = entity.S0();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.e, objectKey, value, false);
                        } else {
                            // Explicit nulls are written here too, as in the SessionParamsEntity
                            // loop.
                            Table.nativeSetNull(tableNativePtr, columnInfo.e, objectKey, false);
                        }
                        value = entity.A();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, objectKey, false);
                        }
                        Table.nativeSetLong(tableNativePtr, columnInfo.g, objectKey, entity.K(), false);
                        value = entity.u9();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, objectKey, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.h, objectKey, false);
                        }
                        value = entity.Pb();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, objectKey, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.i, objectKey, false);
                        }
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.j, objectKey, entity.W5(), false);
                        value = entity.R8();
                        if (value != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.k, objectKey, value, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.k, objectKey, false);
                        }
                    }
                }
            }
        }
    }

    @Override
    public final <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        // Neither model class is embedded; an unrecognised class throws instead of returning
        // false.
        if (clazz.equals(SessionParamsEntity.class)) {
            return false;
        }
        if (!clazz.equals(PendingSessionEntity.class)) {
            throw RealmProxyMediator.getMissingProxyClassException(clazz);
        }
        return false;
    }

    @Override
    public final <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // Creates a proxy bound to the given row. The thread-local context is filled first, then
        // the proxy is constructed for the resolved class. The finally clears the context whether
        // the class check, construction or neither throws. baseRealm arrives as an Object and is
        // cast to BaseRealm.
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            RealmProxyMediator.checkClass(clazz);

            if (clazz.equals(SessionParamsEntity.class)) {
                return clazz.cast(new x2_2());
            }
            if (!clazz.equals(PendingSessionEntity.class)) {
                throw RealmProxyMediator.getMissingProxyClassException(clazz);
            }
            return clazz.cast(new v2_2());
        } finally {
            objectContext.clear();
        }
    }

    /**
     * Both model classes always throw here, and any other class throws from RealmProxyMediator.h. This method
     * never returns normally.
     */
    @Override
    public final void updateEmbeddedObject(Realm realm, RealmModel realmObject, RealmModel newObject, Map cache, Set flags) {
        // The object is a proxy, so its superclass is the model class
        Class superclass = newObject.getClass().getSuperclass();

        if (superclass.equals(SessionParamsEntity.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("org.gallarel.android.sdk.internal.auth.db.SessionParamsEntity");
        }
        if (superclass.equals(PendingSessionEntity.class)) {
            throw RealmProxyMediator.getNotEmbeddedClassException("org.gallarel.android.sdk.internal.auth.db.PendingSessionEntity");
        }
        throw RealmProxyMediator.getMissingProxyClassException(superclass);
    }

    @Override
    public final boolean transformerApplied() {
        // A constant true; no state is consulted.
        return true;
    }

    @Override
    public final void insert(Realm realm, Collection objects) {
        // All elements share one cache sized to the collection. Each element is dispatched on its
        // own class, so the two model classes may be mixed. An empty collection does nothing.
        HashMap cache = new HashMap<>(objects.size());
        for (Object object : objects) {
            insert(realm, (RealmModel) object, cache);
        }
    }

    @Override
    public final <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) {
        // Every call is rejected with UnsupportedOperationException, whatever the class, JSON
        // content or update flag.
        throw new UnsupportedOperationException("The auth store is not filled from JSON.");
    }

    @Override
    public final <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) {
        // Same as the JSONObject form: the stream is never read and every call throws.
        throw new UnsupportedOperationException("The auth store is not filled from JSON.");
    }
}
