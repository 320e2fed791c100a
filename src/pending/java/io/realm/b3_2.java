/*
 * Maps CrossSigningInfoEntity onto a Realm table with three columns: a userId string that every
 * lookup and row creation here treats as the primary key, a boolean, and a link list of
 * KeyInfoEntity rows. The static block declares the expected schema, and a_2 resolves the actual
 * column keys. Each instance reads and writes through the Row held in its state field e, using the
 * keys in d and caching the list in f. The static routines wc, xc, yc, zc and Ac copy or write
 * whole objects, and they hand KeyInfoEntity items to l3_2. Each routine threads a caller-supplied
 * cache map through that recursion, so an object reached twice is written or copied once.
 */
package io.realm;


import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;

import model.CrossSigningInfoEntity;
import model.KeyInfoEntity;
import text.StringBuilders;
import app.interop.Helpers;

// Realm proxy for CrossSigningInfoEntity.
public final class b3_2 extends CrossSigningInfoEntity implements RealmObjectProxy {

    // Expected schema of the CrossSigningInfoEntity table.
    public static final OsObjectSchemaInfo g;
    // Column keys of this object.
    public b3_2.a_2 d;
    // Managed state of this object.
    public i1_2<CrossSigningInfoEntity> e;
    // Cached list of crossSigningKeys.
    public u1_2<KeyInfoEntity> f;

    static {
        // The array length must equal the number of entries filled below (three), and no computed
        // properties are declared, so the second array stays empty.
        long[] persistedProperties = new long[3];
        long[] computedProperties = new long[0];
        persistedProperties[0] = Property.nativeCreatePersistedProperty("userId", "", Property.a(RealmFieldType.STRING, false), true,
                false);
        persistedProperties[1] = Property.nativeCreatePersistedProperty("wasUserVerifiedOnce", "",
                Property.a(RealmFieldType.BOOLEAN, true), false, false);
        // Unlike the two scalar properties, this is a link property; its last argument names the
        // target class, KeyInfoEntity, whose rows the list entries point to.
        persistedProperties[2] = Property.nativeCreatePersistedLinkProperty("crossSigningKeys", "",
                Property.a(RealmFieldType.LIST, false), "KeyInfoEntity");
        OsObjectSchemaInfo info = new OsObjectSchemaInfo("", "CrossSigningInfoEntity", false);
        OsObjectSchemaInfo.a(info.H, persistedProperties, computedProperties);
        g = info;
    }

    /**
     * Holds one column key per persisted property, resolved by name against the schema actually
     * applied to the file rather than the static one above.
     */
    public static final class a_2 extends ColumnInfo {

        // Column key of userId.
        public long e;
        // Column key of wasUserVerifiedOnce.
        public long f;
        // Column key of crossSigningKeys.
        public long g;

        public a_2(OsSchemaInfo appliedVersionSchemaInfo) {
            // The 3 passed here matches the three columns looked up below; a property added to the
            // schema needs both a new field and a new lookup.
            super(3, true);
            OsObjectSchemaInfo objectSchemaInfo = appliedVersionSchemaInfo.a("CrossSigningInfoEntity");
            this.e = this.b("userId", "userId", objectSchemaInfo);
            this.f = this.b("wasUserVerifiedOnce", "wasUserVerifiedOnce", objectSchemaInfo);
            this.g = this.b("crossSigningKeys", "crossSigningKeys", objectSchemaInfo);
        }

        /**
         * Copies all three column keys from one a_2 to another; both arguments must be a_2
         * instances or the casts throw ClassCastException.
         */
        @Override
        public final void c(ColumnInfo rawSrc, ColumnInfo rawDst) {
            final a_2 src = (a_2) rawSrc;
            final a_2 dst = (a_2) rawDst;
            dst.e = src.e;
            dst.f = src.f;
            dst.g = src.g;
        }
    }

    public b3_2() {
        this.e.c();
    }

    /**
     * Sets up the state lazily and only once: a second call returns at once and keeps the existing
     * state. The column info and the state's realm, row and two other values all come from the
     * thread-local object context, so this must run while that context is filled, as wc does
     * between objectContext.b(...) and objectContext.a().
     */
    @Override
    public final void p9() {
        if (this.e != null) {
            return;
        }

        final io.realm.BaseRealm.RealmObjectContext realmThreadContext = (io.realm.BaseRealm.RealmObjectContext) io.realm.BaseRealm.objectContext.get();
        this.d = (b3_2.a_2) realmThreadContext.c;
        i1_2 state = new i1_2<>(this);
        this.e = state;
        state.e = realmThreadContext.a;
        state.c = realmThreadContext.b;
        state.f = realmThreadContext.d;
        state.g = realmThreadContext.e;
    }

    @Override
    public final i1_2<?> v5() {
        return this.e;
    }

    /**
     * Each accessor calls f() on the realm held in the state before touching the row; the value
     * then comes from the row's column whose key is d.e.
     */
    @Override
    public final String getUserId() {
        this.e.e.f();
        return this.e.c.getString(this.d.e);
    }

    /**
     * The value passed in is never stored. With the state flag b clear, the call throws with the
     * primary-key message; with b set, it returns silently. userId therefore only gets a value
     * when the row is created, through createRowWithPrimaryKey or the object builder.
     */
    @Override
    public final void setUserId(String value) {
        if (!this.e.b) {
            throw androidx.lifecycle.o0_2.l(this.e.e, "Primary key field 'userId' cannot be changed after object was created.");
        }
    }

    @Override
    public final boolean getWasUserVerifiedOnce() {
        this.e.e.f();
        return this.e.c.getBoolean(this.d.f);
    }

    /**
     * Has three outcomes: with b and f both set, it writes through the table using the row's
     * object key; with b set and f clear, nothing is written; otherwise it writes directly to the
     * row after the realm check.
     */
    @Override
    public final void setWasUserVerifiedOnce(boolean value) {
        if (this.e.b) {
            if (!this.e.f) {
                return;
            }
            Row row = this.e.c;
            row.getTable().D(this.d.f, row.getObjectKey(), value);
            return;
        }
        this.e.e.f();
        this.e.c.setBoolean(this.d.f, value);
    }

    @Override
    public final u1_2<KeyInfoEntity> getCrossSigningKeys() {
        this.e.e.f();
        // The list wrapper is built only on the first call and reused afterwards, so repeated
        // calls return the same u1_2 instance.
        if (this.f != null) {
            return this.f;
        }
        OsList modelList = this.e.c.getModelList(this.d.g);
        this.f = new u1_2<KeyInfoEntity>(this.e.e, modelList, KeyInfoEntity.class);
        return this.f;
    }

    @Override
    public final void setCrossSigningKeys(u1_2<KeyInfoEntity> value) {
        if (this.e.b) {
            // While b is set, the write is skipped when f is clear or when the state's g
            // collection names crossSigningKeys.
            if (!this.e.f || this.e.g.contains("crossSigningKeys")) {
                return;
            }
            // Unmanaged items are copied into the Realm before they are linked
            if (value != null && !value.O()) {
                Realm realm = (Realm) this.e.e;
                u1_2<KeyInfoEntity> original = value;
                value = new u1_2<KeyInfoEntity>();
                for (KeyInfoEntity item : original) {
                    // Null items and items that already implement RealmObjectProxy are kept as they are. Only
                    // the rest go through realm.h0. The result goes into a new list, so the
                    // caller's list is left untouched.
                    if (item != null && !(item instanceof RealmObjectProxy)) {
                        value.add(realm.h0(item));
                        continue;
                    }
                    value.add(item);
                }
            }
        }
        this.e.e.f();
        OsList modelList = this.e.c.getModelList(this.d.g);
        // Two paths. If value is null or its size differs from modelList.b0(), modelList.M() runs
        // and each key is appended with l in order; for null, nothing follows M(). If the sizes
        // match, index i is set with Y instead, so for two items and two existing entries,
        // positions 0 and 1 get the new keys.
        if (value == null || value.size() != modelList.b0()) {
            modelList.M();
            if (value == null) {
                return;
            }
            Iterator<KeyInfoEntity> it = value.iterator();
            while (it.hasNext()) {
                KeyInfoEntity keyInfoEntity = it.next();
                this.e.a(keyInfoEntity);
                // Every item must implement RealmObjectProxy by this point, because its key is read from its
                // own proxy state. Plain objects were replaced with copies above.
                modelList.l(((RealmObjectProxy) keyInfoEntity).v5().c.getObjectKey());
            }
        } else {
            // This path keeps the positions fixed: item i of value always lands at index i of the
            // stored list.
            int size = value.size();
            for (int i = 0; i < size; ++i) {
                KeyInfoEntity keyInfoEntity = value.get(i);
                this.e.a(keyInfoEntity);
                modelList.Y(i, ((RealmObjectProxy) keyInfoEntity).v5().c.getObjectKey());
            }
        }
    }

    // Copies the object into the Realm, updating the row with the same primary key when update is set.
    public static CrossSigningInfoEntity wc(Realm realm, b3_2.a_2 columnInfo, CrossSigningInfoEntity object, boolean update, HashMap cache, Set flags) {
        // A managed object is only returned unchanged when its realm has the same path as the
        // target. A managed object whose realm differs in L is rejected first, so values from
        // another Realm instance on the same thread fall through and are copied.
        if (object instanceof RealmObjectProxy && !c2_2.tc(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.v5().e != null) {
                io.realm.BaseRealm otherRealm = proxy.v5().e;
                if (otherRealm.L != realm.L) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.M.c.equals(realm.M.c)) {
                    return object;
                }
            }
        }
        ThreadLocal localThreadContext = io.realm.BaseRealm.objectContext;
        io.realm.BaseRealm.RealmObjectContext objectContext = (io.realm.BaseRealm.RealmObjectContext) localThreadContext.get();
        // A hit here means this object was already copied earlier in the same recursive copy, and
        // that proxy is returned so shared references stay shared.
        RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
        if (cachedProxy != null) {
            return (CrossSigningInfoEntity) cachedProxy;
        }
        b3_2 obj = null;
        CrossSigningInfoEntity result = null;
        boolean canUpdate = update;
        if (update) {
            Table table = realm.Z0(CrossSigningInfoEntity.class);
            long pkColumnKey = columnInfo.e;
            String value = object.getUserId();
            // A null userId is looked up with table.i and any other value with table.j; -1 means
            // no row has that key, and the method then falls back to creating one.
            long rowIndex = value == null ? table.i(pkColumnKey) : table.j(pkColumnKey, value);
            if (rowIndex == -1L) {
                canUpdate = false;
            } else {
                // The proxy is built while the thread-local context points at the found row, and
                // the finally block resets that context even if construction throws.
                try {
                    objectContext.b(realm, table.u(rowIndex), columnInfo, false, Collections.emptyList());
                    obj = new b3_2();
                    cache.put(object, obj);
                }
                finally {
                    objectContext.a();
                }
                result = obj;
            }
        }

        // Update path: all three columns are written through the builder, including the whole key
        // list. Items found in the cache are reused, and the rest are copied by l3_2.vc with
        // update forced to true.
        if (canUpdate) {
            OsObjectBuilder builder = new OsObjectBuilder(realm.Z0(CrossSigningInfoEntity.class), flags);
            builder.L(columnInfo.e, object.getUserId());
            builder.c(columnInfo.f, object.getWasUserVerifiedOnce());
            u1_2<KeyInfoEntity> crossSigningKeysList = object.getCrossSigningKeys();
            if (crossSigningKeysList != null) {
                u1_2<KeyInfoEntity> realmList = new u1_2<KeyInfoEntity>();
                for (int i = 0; i < crossSigningKeysList.size(); ++i) {
                    KeyInfoEntity crossSigningKeysItem = crossSigningKeysList.get(i);
                    KeyInfoEntity cacheitem = (KeyInfoEntity) cache.get(crossSigningKeysItem);
                    if (cacheitem != null) {
                        realmList.add(cacheitem);
                        continue;
                    }
                    realmList.add(l3_2.vc(realm, (l3_2.a_2) realm.m1.c(KeyInfoEntity.class), crossSigningKeysItem, true, cache, flags));
                }
                builder.A(columnInfo.g, realmList);
            } else {
                // A null source list is written as an empty list rather than left unchanged on the
                // existing row.
                builder.A(columnInfo.g, new u1_2<KeyInfoEntity>());
            }
            builder.W();
        } else {
            RealmObjectProxy existingProxy = (RealmObjectProxy) cache.get(object);
            if (existingProxy != null) {
                result = (CrossSigningInfoEntity) existingProxy;
            } else {
                OsObjectBuilder builder = new OsObjectBuilder(realm.Z0(CrossSigningInfoEntity.class), flags);
                builder.L(columnInfo.e, object.getUserId());
                builder.c(columnInfo.f, object.getWasUserVerifiedOnce());
                // Insert path: only the two scalar columns go into the builder; the list is filled
                // afterwards through the new proxy's own list.
                UncheckedRow row = builder.R();
                io.realm.BaseRealm.RealmObjectContext newObjectContext = (io.realm.BaseRealm.RealmObjectContext) localThreadContext.get();
                newObjectContext.b(realm, row, realm.m1.c(CrossSigningInfoEntity.class), false, Collections.emptyList());
                b3_2 managedCopy = new b3_2();
                result = managedCopy;
                newObjectContext.a();
                // The new proxy is cached before the list is copied, so a KeyInfoEntity that leads
                // back to this object finds the proxy instead of creating a second row.
                cache.put(object, result);
                u1_2<KeyInfoEntity> crossSigningKeysList = object.getCrossSigningKeys();
                if (crossSigningKeysList != null) {
                    u1_2<KeyInfoEntity> crossSigningKeysRealmList = managedCopy.getCrossSigningKeys();
                    crossSigningKeysRealmList.clear();
                    for (int i = 0; i < crossSigningKeysList.size(); ++i) {
                        KeyInfoEntity crossSigningKeysItem = crossSigningKeysList.get(i);
                        KeyInfoEntity cacheitem = (KeyInfoEntity) cache.get(crossSigningKeysItem);
                        if (cacheitem != null) {
                            crossSigningKeysRealmList.add(cacheitem);
                            continue;
                        }
                        crossSigningKeysRealmList.add(l3_2.vc(realm, (l3_2.a_2) realm.m1.c(KeyInfoEntity.class), crossSigningKeysItem, update, cache, flags));
                    }
                }
            }
        }
        return result;
    }

    // Creates an unmanaged copy of the object.
    public static CrossSigningInfoEntity xc(CrossSigningInfoEntity realmObject, int currentDepth, HashMap cache) {
        CrossSigningInfoEntity unmanagedCopy;
        // A null object yields null; otherwise the cache decides whether the copy is new, reused
        // as is, or refilled.
        if (currentDepth > Integer.MAX_VALUE || realmObject == null) {
            return null;
        }
        RealmObjectProxy.CacheData cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        if (cachedObject == null) {
            unmanagedCopy = new CrossSigningInfoEntity();
            cache.put(realmObject, new RealmObjectProxy.CacheData<>(currentDepth, unmanagedCopy));
        } else {
            // Each cache entry records the shallowest depth at which the object was copied.
            // Example: an object first reached at depth 3 and later at depth 1 is refilled on the
            // second visit, because 1 is less than 3. Its entry is lowered to 1, and its keys are
            // then copied at depth 2.
            if (currentDepth >= cachedObject.a) {
                return (CrossSigningInfoEntity) cachedObject.b;
            }
            unmanagedCopy = (CrossSigningInfoEntity) cachedObject.b;
            cachedObject.a = currentDepth;
        }
        Realm sourceRealm = (Realm) ((RealmObjectProxy) realmObject).v5().e;
        unmanagedCopy.setUserId(realmObject.getUserId());
        unmanagedCopy.setWasUserVerifiedOnce(realmObject.getWasUserVerifiedOnce());
        // At the maximum depth the list is set to null, and currentDepth + 1 is never computed,
        // which would otherwise wrap to Integer.MIN_VALUE.
        if (currentDepth == Integer.MAX_VALUE) {
            unmanagedCopy.setCrossSigningKeys(null);
        } else {
            u1_2<KeyInfoEntity> managedListcrossSigningKeys = realmObject.getCrossSigningKeys();
            u1_2<KeyInfoEntity> unmanagedListcrossSigningKeys = new u1_2<KeyInfoEntity>();
            unmanagedCopy.setCrossSigningKeys(unmanagedListcrossSigningKeys);
            int nextDepth = currentDepth + 1;
            int size = managedListcrossSigningKeys.size();
            for (int i = 0; i < size; i++) {
                KeyInfoEntity item = l3_2.wc(managedListcrossSigningKeys.get(i), nextDepth, cache);
                unmanagedListcrossSigningKeys.add(item);
            }
        }
        return unmanagedCopy;
    }

    // Inserts the object as a new row and returns its object key.
    public static long yc(Realm realm, CrossSigningInfoEntity object, HashMap cache) {
        // A managed object already in a realm with the same path is not written again; its
        // existing object key is returned.
        if (object instanceof RealmObjectProxy && !c2_2.tc(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                return proxy.v5().c.getObjectKey();
            }
        }
        Table table = realm.Z0(CrossSigningInfoEntity.class);
        long tableNativePtr = table.H;
        b3_2.a_2 columnInfo = (b3_2.a_2) realm.m1.c(CrossSigningInfoEntity.class);
        long pkColumnKey = columnInfo.e;
        String primaryKeyValue = object.getUserId();
        // Insert-only: the primary key is searched first, and finding a row ends the method with
        // an exception instead of overwriting it.
        long existingRowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnKey) : Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        if (existingRowIndex != -1L) {
            // A row with this primary key already exists
            Table.K(primaryKeyValue);
            throw null;
        }
        long rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        // Here the cache maps objects to Long object keys, unlike wc, which stores proxies, and
        // xc, which stores CacheData; one cache map must not be shared across these families.
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, object.getWasUserVerifiedOnce(), false);
        u1_2<KeyInfoEntity> realmList = object.getCrossSigningKeys();
        if (realmList != null) {
            OsList osList = new OsList(table.u(rowIndex), columnInfo.g);
            for (KeyInfoEntity crossSigningKeysItem : realmList) {
                Long cacheItemIndexcrossSigningKeys = (Long) cache.get(crossSigningKeysItem);
                if (cacheItemIndexcrossSigningKeys == null) {
                    // List items not yet written are inserted through l3_2.xc, which returns the
                    // key that is then linked.
                    cacheItemIndexcrossSigningKeys = l3_2.xc(realm, crossSigningKeysItem, cache);
                }
                osList.l(cacheItemIndexcrossSigningKeys);
            }
        }
        return rowIndex;
    }

    // Inserts the object or updates the row with the same primary key and returns its object key.
    public static long zc(Realm realm, CrossSigningInfoEntity object, HashMap cache) {
        if (object instanceof RealmObjectProxy && !c2_2.tc(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                return proxy.v5().c.getObjectKey();
            }
        }
        Table table = realm.Z0(CrossSigningInfoEntity.class);
        long tableNativePtr = table.H;
        b3_2.a_2 columnInfo = (b3_2.a_2) realm.m1.c(CrossSigningInfoEntity.class);
        long pkColumnKey = columnInfo.e;
        String primaryKeyValue = object.getUserId();
        // Upsert by userId: an existing row is reused, and only when none is found is a new row
        // created with that key.
        long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnKey) : Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
        if (rowIndex == -1L) {
            rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
        }
        cache.put(object, rowIndex);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, object.getWasUserVerifiedOnce(), false);
        OsList osList = new OsList(table.u(rowIndex), columnInfo.g);
        u1_2<KeyInfoEntity> realmList = object.getCrossSigningKeys();
        // When the new list and the stored list have the same size, entries are replaced position
        // by position. Otherwise the stored list goes through M() and every key is appended, which
        // also covers a null source list.
        if (realmList != null && realmList.size() == osList.b0()) {
            int objectCount = realmList.size();
            KeyInfoEntity crossSigningKeysItem;
            Long cacheItemIndexcrossSigningKeys;
            // The loop body only fetches the item and its cached key. The update step resolves a
            // missing key through l3_2.yc and passes the key, the list and the index to
            // Helpers.addToListAndSum, whose return value becomes the next index.
            for (int i = 0; i < objectCount; i = Helpers.addToListAndSum(cacheItemIndexcrossSigningKeys == null ? Long.valueOf(l3_2.yc(realm, crossSigningKeysItem, cache)) : cacheItemIndexcrossSigningKeys, osList, i, i, 1)) {
                crossSigningKeysItem = realmList.get(i);
                cacheItemIndexcrossSigningKeys = (Long) cache.get(crossSigningKeysItem);
            }
        } else {
            osList.M();
            if (realmList != null) {
                Iterator<KeyInfoEntity> it = realmList.iterator();
                while (it.hasNext()) {
                    KeyInfoEntity crossSigningKeysItem2 = it.next();
                    Long cacheItemIndex = (Long) cache.get(crossSigningKeysItem2);
                    if (cacheItemIndex == null) {
                        cacheItemIndex = l3_2.yc(realm, crossSigningKeysItem2, cache);
                    }
                    osList.l(cacheItemIndex);
                }
            }
        }
        return rowIndex;
    }

    // Inserts or updates every object of the iterator.
    public static void Ac(Realm realm, Iterator objects, HashMap cache) {
        Table table = realm.Z0(CrossSigningInfoEntity.class);
        long tableNativePtr = table.H;
        b3_2.a_2 columnInfo = (b3_2.a_2) realm.m1.c(CrossSigningInfoEntity.class);
        long pkColumnKey = columnInfo.e;
        while (objects.hasNext()) {
            CrossSigningInfoEntity object = (CrossSigningInfoEntity) objects.next();
            // Objects already in the cache are skipped, so an object that appears twice in the
            // iterator, or that was written as someone's list item, is written once.
            if (cache.containsKey(object)) continue;
            // Managed objects from a realm with the same path are only recorded with their
            // existing key, so later list links to them resolve from the cache.
            if (object instanceof RealmObjectProxy && !c2_2.tc(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                    cache.put(object, proxy.v5().c.getObjectKey());
                    continue;
                }
            }
            String primaryKeyValue = object.getUserId();
            long rowIndex = primaryKeyValue == null ? Table.nativeFindFirstNull(tableNativePtr, pkColumnKey) : Table.nativeFindFirstString(tableNativePtr, pkColumnKey, primaryKeyValue);
            if (rowIndex == -1L) {
                rowIndex = OsObject.createRowWithPrimaryKey(table, pkColumnKey, primaryKeyValue);
            }
            cache.put(object, rowIndex);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.f, rowIndex, object.getWasUserVerifiedOnce(), false);
            OsList osList = new OsList(table.u(rowIndex), columnInfo.g);
            u1_2<KeyInfoEntity> realmList = object.getCrossSigningKeys();
            // The same size-based choice as in zc. The continue skips the append path once the
            // positional update has run.
            if (realmList != null && realmList.size() == osList.b0()) {
                int objectCount = realmList.size();
                KeyInfoEntity crossSigningKeysItem;
                Long cacheItemIndexcrossSigningKeys;
                for (int i = 0; i < objectCount; i = Helpers.addToListAndSum(cacheItemIndexcrossSigningKeys == null ? Long.valueOf(l3_2.yc(realm, crossSigningKeysItem, cache)) : cacheItemIndexcrossSigningKeys, osList, i, i, 1)) {
                    crossSigningKeysItem = realmList.get(i);
                    cacheItemIndexcrossSigningKeys = (Long) cache.get(crossSigningKeysItem);
                }
                continue;
            }
            osList.M();
            if (realmList == null) continue;
            for (KeyInfoEntity crossSigningKeysItem : realmList) {
                Long cacheItemIndexcrossSigningKeys = (Long) cache.get(crossSigningKeysItem);
                if (cacheItemIndexcrossSigningKeys == null) {
                    cacheItemIndexcrossSigningKeys = l3_2.yc(realm, crossSigningKeysItem, cache);
                }
                osList.l(cacheItemIndexcrossSigningKeys);
            }
        }
    }

    /**
     * Two proxies are equal only when their realms share the same path, the same R() result and
     * the same version ID, and when they point to the same table name and object key. The same row
     * seen through realm instances at different versions therefore compares unequal.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || b3_2.class != o.getClass()) return false;
        b3_2 aCrossSigningInfoEntity = (b3_2) o;
        io.realm.BaseRealm realm = this.e.e;
        io.realm.BaseRealm otherRealm = aCrossSigningInfoEntity.e.e;
        String path = realm.M.c;
        String otherPath = otherRealm.M.c;
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;
        if (realm.R() != otherRealm.R()) return false;
        if (!realm.X.getVersionID().equals(otherRealm.X.getVersionID())) {
            return false;
        }
        String tableName = this.e.c.getTable().s();
        String otherTableName = aCrossSigningInfoEntity.e.c.getTable().s();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) {
            return false;
        }
        // Comparing object keys alone is not enough; the checks above rule out rows with the same
        // key in other tables or files.
        return this.e.c.getObjectKey() == aCrossSigningInfoEntity.e.c.getObjectKey();
    }

    /**
     * Combines the realm path, table name and object key, the same three values equals requires to
     * match, so equal proxies always hash alike.
     */
    @Override
    public final int hashCode() {
        String realmName = this.e.e.M.c;
        String tableName = this.e.c.getTable().s();
        long objectKey = this.e.c.getObjectKey();
        int result = 17;
        result = 31 * result + (realmName != null ? realmName.hashCode() : 0);
        result = 31 * result + (tableName != null ? tableName.hashCode() : 0);
        // Folds the 64-bit key into an int by XOR with its upper half; for key 5 the upper half is
        // 0, so 5 is used as is.
        result = 31 * result + (int) (objectKey ^ (objectKey >>> 32));
        return result;
    }

    @Override
    public final String toString() {
        // An object that c2_2.uc rejects prints only "Invalid object", and no field is read.
        if (!c2_2.uc(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("CrossSigningInfoEntity = proxy[").append("{userId:");
        StringBuilders.appendAll(stringBuilder, this.getUserId() != null ? this.getUserId() : "null", "}", ",", "{wasUserVerifiedOnce:");
        stringBuilder.append(this.getWasUserVerifiedOnce());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{crossSigningKeys:");
        // The list is shown only by its size, not its items; with two keys this part reads
        // RealmList<KeyInfoEntity>[2].
        stringBuilder.append("RealmList<KeyInfoEntity>[").append(this.getCrossSigningKeys().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

}
