/*
 * Maps the TrustLevelEntity model onto a Realm table with two nullable boolean columns,
 * crossSignedVerified and locallyVerified. The static block declares the schema the table is
 * expected to match, the nested column-info class resolves each column's index from the live
 * schema, and proxy instances read and write those columns through a row held in their ProxyState.
 * Static helpers move plain objects into the database: copyOrUpdate builds a row with
 * OsObjectBuilder and wraps it in a new proxy, while insert and insertOrUpdate write native cells
 * directly and return the row key. copy goes the other way, into an unmanaged instance. A proxy's
 * state must be injected from the thread's object context before any of its accessors run.
 */
package io.realm;

import org.gallarel.android.sdk.internal.crypto.store.db.model.TrustLevelEntity;

import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Property;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import java.util.Collections;
import java.util.HashMap;
import java.util.Set;

public final class d4_2 extends TrustLevelEntity implements RealmObjectProxy {
    /**
     * Built once when the class loads, with capacity for two persisted properties and no computed
     * ones.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column indices for this proxy's realm; set by realm$injectObjectContext and used by every
     * getter and setter.
     */
    public d4_2.a_2 columnInfo;
    /**
     * Holds the realm, the row and the construction flags; it stays null until
     * realm$injectObjectContext runs, and later calls to that method leave it unchanged.
     */
    public ProxyState<TrustLevelEntity> proxyState;

    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "TrustLevelEntity", false, 2, 0);
        // Neither column is a primary key, indexed or required, so each cell can hold null as well
        // as true or false, and the getters return null for such cells.
        builder.addPersistedProperty("", "crossSignedVerified", RealmFieldType.BOOLEAN, false, false, false);
        builder.addPersistedProperty("", "locallyVerified", RealmFieldType.BOOLEAN, false, false, false);
        OsObjectSchemaInfo schemaInfo = builder.build();
        expectedObjectSchemaInfo = schemaInfo;
    }
    public d4_2(){
        // After this call, setters stop taking the under-construction path and instead write
        // through the row after a validity check.
        this.proxyState.setConstructionFinished();
    }
    /**
     * Copies a plain object into realm and returns a managed proxy for it, using cache so that a
     * source object already copied in the same pass maps to the proxy made for it the first time.
     */
    public static TrustLevelEntity copyOrUpdate(Realm realm, d4_2.a_2 columnInfo, TrustLevelEntity object, HashMap cache, Set flags) {
        // A proxy whose realm has a different threadId from the target realm is rejected with an
        // IllegalArgumentException instead of being copied.
        if(object instanceof RealmObjectProxy && (!RealmObject.isFrozen(((RealmObjectProxy)object))) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().threadId != realm.threadId)) throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        // A proxy that already belongs to a realm with the same path as the target is returned
        // unchanged, so no second row is written.
        if(object instanceof RealmObjectProxy && (!RealmObject.isFrozen(((RealmObjectProxy)object))) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) return object;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // A cache hit returns the earlier proxy and writes nothing, so one source object never
        // yields two rows.
        TrustLevelEntity cachedObject = (TrustLevelEntity)cache.get(object);
        if(cachedObject != null) return cachedObject;
        cachedObject = (TrustLevelEntity)cache.get(object);
        if(cachedObject != null) return cachedObject;
        else {
            io.realm.internal.Table table = realm.getTable(TrustLevelEntity.class);
            // flags are passed to the builder as given; their effect on the insert is decided by
            // OsObjectBuilder.
            OsObjectBuilder builder = new OsObjectBuilder(table, flags);
            builder.addBoolean(columnInfo.crossSignedVerifiedColIndex, object.getCrossSignedVerified());
            builder.addBoolean(columnInfo.locallyVerifiedColIndex, object.getLocallyVerified());
            // The row is created with both values in one step, before any proxy exists for it.
            io.realm.internal.UncheckedRow row=builder.createNewObject();
            // The new proxy picks up its realm, row and column info from the thread's object context
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
            // acceptDefaultValue is false and no fields are excluded, so any setter that runs
            // while the new proxy is still under construction returns without writing and cannot
            // overwrite the values just stored.
            context.set(realm,row ,realm.getSchema().getColumnInfo(TrustLevelEntity.class),false, Collections.<String>emptyList());
            cachedObject = new d4_2();
            // Clearing right after construction keeps a later proxy built on this thread from
            // picking up this row.
            context.clear();
            cache.put(object, cachedObject);
            return cachedObject;
        }
    }
    /**
     * Builds an unmanaged TrustLevelEntity holding the same two values, reusing one instance per
     * source through cache, where each entry records the smallest depth at which that source was
     * copied.
     */
    public static TrustLevelEntity copy(TrustLevelEntity object, int depth, HashMap cache) {
        if(depth <= Integer.MAX_VALUE && object != null) {
            RealmObjectProxy.CacheData cachedData=(RealmObjectProxy.CacheData)cache.get(object);
            TrustLevelEntity unmanagedObject;
            if(cachedData == null) {
                unmanagedObject = new TrustLevelEntity();
                cache.put(object, new RealmObjectProxy.CacheData<>(depth, unmanagedObject));
            } else {
                // A copy made at the same or a smaller depth is returned as is: with a cached
                // minDepth of 0, a request at depth 2 returns the cached object, while a request
                // at depth 0 over a cached 2 refills that object and lowers minDepth to 0.
                if(depth >= cachedData.minDepth) return (TrustLevelEntity)cachedData.object;
                unmanagedObject=(TrustLevelEntity)cachedData.object;
                cachedData.minDepth = depth;
            }
            // The cast requires object to be a proxy; a plain TrustLevelEntity here throws
            // ClassCastException.
            Realm realm=(Realm)((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm();
            unmanagedObject.setCrossSignedVerified(object.getCrossSignedVerified());
            unmanagedObject.setLocallyVerified(object.getLocallyVerified());
            return unmanagedObject;
        } else return null;
    }
    /**
     * Writes object as a new row through native table calls without creating a proxy, records the
     * source-to-key mapping in cache, and returns the key. A null field is skipped, so that cell
     * keeps whatever a fresh row holds.
     */
    public static long insert(Realm realm, TrustLevelEntity object, HashMap cache) {
        // An object already managed by a realm with the same path keeps its existing row, and that
        // row's key is returned without writing anything.
        if(object instanceof RealmObjectProxy && (!RealmObject.isFrozen(((RealmObjectProxy)object))) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        io.realm.internal.Table table = realm.getTable(TrustLevelEntity.class);
        long nativePtr = table.getNativePtr();
        d4_2.a_2 columnInfo = (d4_2.a_2)realm.getSchema().getColumnInfo(TrustLevelEntity.class);
        // The row exists and its key is cached before any value is set.
        long key = OsObject.createRow(table);
        cache.put(object, key);
        Boolean crossSignedVerified = object.getCrossSignedVerified();
        if(crossSignedVerified != null) Table.nativeSetBoolean(nativePtr, columnInfo.crossSignedVerifiedColIndex, key, crossSignedVerified, false);
        Boolean locallyVerified = object.getLocallyVerified();
        if(locallyVerified != null) Table.nativeSetBoolean(nativePtr, columnInfo.locallyVerifiedColIndex, key, locallyVerified, false);
        return key;
    }
    /**
     * Follows the same path as insert, except that a null field is written as an explicit null, so
     * both columns of the new row are always set. No existing row is looked up; unless the object
     * is already managed at this realm's path, a fresh row is created.
     */
    public static long insertOrUpdate(Realm realm, TrustLevelEntity object, HashMap cache) {
        if(object instanceof RealmObjectProxy && (!RealmObject.isFrozen(((RealmObjectProxy)object))) && ((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm() != null && (((RealmObjectProxy)object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath()))) return ((RealmObjectProxy)object).realmGet$proxyState().getRow$realm().getObjectKey();
        io.realm.internal.Table table = realm.getTable(TrustLevelEntity.class);
        long nativePtr = table.getNativePtr();
        d4_2.a_2 columnInfo = (d4_2.a_2)realm.getSchema().getColumnInfo(TrustLevelEntity.class);
        long key = OsObject.createRow(table);
        cache.put(object, key);
        Boolean crossSignedVerified = object.getCrossSignedVerified();
        if(crossSignedVerified != null) Table.nativeSetBoolean(nativePtr, columnInfo.crossSignedVerifiedColIndex, key, crossSignedVerified, false);
        else Table.nativeSetNull(nativePtr, columnInfo.crossSignedVerifiedColIndex, key, false);
        Boolean locallyVerified = object.getLocallyVerified();
        if(locallyVerified != null) Table.nativeSetBoolean(nativePtr, columnInfo.locallyVerifiedColIndex, key, locallyVerified, false);
        else Table.nativeSetNull(nativePtr, columnInfo.locallyVerifiedColIndex, key, false);
        return key;
    }
    @Override
    public Boolean getCrossSignedVerified() {
        // The realm is checked before the row is read, so a closed realm or a wrong-thread access
        // fails here rather than inside the native read.
        this.proxyState.getRealm$realm().checkIfValid();
        // The null test comes first because getBoolean returns a primitive and cannot represent a
        // null cell.
        if(this.proxyState.getRow$realm().isNull(this.columnInfo.crossSignedVerifiedColIndex)) return null;
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.crossSignedVerifiedColIndex);
    }
    @Override
    public Boolean getLocallyVerified() {
        this.proxyState.getRealm$realm().checkIfValid();
        if(this.proxyState.getRow$realm().isNull(this.columnInfo.locallyVerifiedColIndex)) return null;
        return this.proxyState.getRow$realm().getBoolean(this.columnInfo.locallyVerifiedColIndex);
    }
    @Override
    public boolean equals(Object other) {
        if(this == other) return true;
        // Only exact instances of this proxy class compare, so a plain TrustLevelEntity with the
        // same values is never equal to a proxy.
        if(other != null && d4_2.class == other.getClass()) {
            d4_2 otherProxy = (d4_2) other;
            String thisValue = this.proxyState.getRealm$realm().getPath();
            BaseRealm otherRealm = otherProxy.proxyState.getRealm$realm();
            String otherValue = otherRealm.getPath();
            // Two proxies are equal only when realm path, frozen state, version ID, table name and object
            // key all match.
            if(thisValue != null ? !thisValue.equals(otherValue) : otherValue != null) return false;
            if(this.proxyState.getRealm$realm().isFrozen() != otherProxy.proxyState.getRealm$realm().isFrozen()) return false;
            if(!(this.proxyState.getRealm$realm().sharedRealm.getVersionID().equals(otherProxy.proxyState.getRealm$realm().sharedRealm.getVersionID()))) return false;
            thisValue = this.proxyState.getRow$realm().getTable().getName();
            otherValue = otherProxy.proxyState.getRow$realm().getTable().getName();
            if(thisValue != null ? !thisValue.equals(otherValue) : otherValue != null) return false;
            return this.proxyState.getRow$realm().getObjectKey() == otherProxy.proxyState.getRow$realm().getObjectKey();
        } else return false;
    }
    @Override
    public int hashCode() {
        String realmPath = this.proxyState.getRealm$realm().getPath();
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        // Seeds the hash with 527 (17 times 31) and mixes in realm path, table name and object
        // key, folding the long key to an int by XOR of its upper and lower halves. Version and
        // frozen state are left out, which still gives equal hashes for proxies that equals
        // accepts.
        return ((((527 + (realmPath != null ? realmPath.hashCode() : 0)) * 31) + (tableName != null ? tableName.hashCode() : 0)) * 31) + (int)(objectKey ^ (objectKey >>> 32));
    }
    @Override
    public void realm$injectObjectContext() {
        // Returning early means a second call cannot replace the state already bound to this
        // proxy.
        if(this.proxyState != null) return;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // The thread's context must already be set by the caller, as copyOrUpdate does before it
        // constructs a proxy and clears afterwards.
        this.columnInfo = (d4_2.a_2)context.getColumnInfo();
        ProxyState<TrustLevelEntity> state = new ProxyState<>(this);
        this.proxyState = state;
        this.proxyState.setRealm$realm(context.getRealm());
        this.proxyState.setRow$realm(context.getRow());
        this.proxyState.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        this.proxyState.setExcludeFields$realm(context.getExcludeFields());
    }
    @Override
    public String toString() {
        // The validity check comes first, so the getters are only called on a live object.
        if(!RealmObject.isValid(this)) return "Invalid object";
        else {
            // A proxy with true and a null cell prints as TrustLevelEntity =
            // proxy[{crossSignedVerified:true},{locallyVerified:null}].
            StringBuilder builder = new StringBuilder("TrustLevelEntity = proxy[").append("{crossSignedVerified:");
            builder.append(getCrossSignedVerified() != null ? getCrossSignedVerified() : "null");
            builder.append("}");
            builder.append(",");
            builder.append("{locallyVerified:");
            builder.append(getLocallyVerified() != null ? getLocallyVerified() : "null");
            builder.append("}");
            builder.append("]");
            return builder.toString();
        }
    }
    @Override
    public ProxyState<?> realmGet$proxyState() {
        return this.proxyState;
    }
    @Override
    public void setCrossSignedVerified(Boolean value) {
        // Under construction, values go straight to the table with the trailing true marking them
        // as defaults, and only when the context accepts default values; afterwards they go
        // through the row after a validity check.
        if(this.proxyState.isUnderConstruction()) {
            // While the object is still being built, write to the table directly
            if(!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if(value == null) {
                row.getTable().setNull(this.columnInfo.crossSignedVerifiedColIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(this.columnInfo.crossSignedVerifiedColIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            // A null value clears the cell instead of calling setBoolean, which takes a primitive.
            if(value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.crossSignedVerifiedColIndex);
                return;
            }
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.crossSignedVerifiedColIndex, value);
        }
    }
    @Override
    public void setLocallyVerified(Boolean value) {
        // Takes the same two paths as setCrossSignedVerified, applied to the locallyVerified
        // column.
        if(this.proxyState.isUnderConstruction()) {
            // While the object is still being built, write to the table directly
            if(!this.proxyState.getAcceptDefaultValue$realm()) return;
            Row row = this.proxyState.getRow$realm();
            if(value == null) {
                row.getTable().setNull(this.columnInfo.locallyVerifiedColIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setBoolean(this.columnInfo.locallyVerifiedColIndex, row.getObjectKey(), value, true);
        } else {
            this.proxyState.getRealm$realm().checkIfValid();
            if(value == null) {
                this.proxyState.getRow$realm().setNull(this.columnInfo.locallyVerifiedColIndex);
                return;
            }
            this.proxyState.getRow$realm().setBoolean(this.columnInfo.locallyVerifiedColIndex, value);
        }
    }
    /**
     * Holds each field's column index, looked up by name in the TrustLevelEntity object schema, so
     * accessors don't resolve names on every call.
     */
    public static final class a_2 extends ColumnInfo {
        public long crossSignedVerifiedColIndex;
        public long locallyVerifiedColIndex;
        public a_2(OsSchemaInfo schemaInfo) {
            // The argument sizes the column map for the two fields.
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("TrustLevelEntity");
            crossSignedVerifiedColIndex = addColumnDetails("crossSignedVerified", "crossSignedVerified", objectSchemaInfo);
            locallyVerifiedColIndex = addColumnDetails("locallyVerified", "locallyVerified", objectSchemaInfo);
        }
        /**
         * Used by copy(boolean): the base constructor copies the shared column details, and
         * copy(src, this) carries over the two indices.
         */
        a_2(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new a_2(this, mutable);
        }

        /**
         * Only the two index fields are copied here; all other column details are held by the base
         * class.
         */
        @Override
        protected final void copy(ColumnInfo source, ColumnInfo destination) {
            ((d4_2.a_2)destination).crossSignedVerifiedColIndex = ((d4_2.a_2)source).crossSignedVerifiedColIndex;
            ((d4_2.a_2)destination).locallyVerifiedColIndex = ((d4_2.a_2)source).locallyVerifiedColIndex;
        }
    }
}
