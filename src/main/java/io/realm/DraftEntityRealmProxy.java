/*
 * Maps the DraftEntity model onto a Realm table with four string columns: content, draftMode,
 * linkedEventId and roomId. The static block describes the expected schema, and
 * DraftEntityColumnInfo resolves each column's key from an opened Realm's schema. A
 * DraftEntityRealmProxy instance reads and writes its own row through those keys. Static helpers
 * move plain objects into a Realm (copyOrUpdate through OsObjectBuilder; insert, insertOrUpdate
 * and insertList through direct native table writes) or copy managed objects back out as detached
 * copies. The HashMap passed to each helper records the objects already handled in the current
 * operation, so one source object maps to one row or one copy.
 */
package io.realm;

import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.ColumnInfo;
import org.gallarel.android.sdk.internal.database.model.DraftEntity;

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
import java.util.List;
import java.util.Set;

/**
 * Managed view of one DraftEntity row: the getters and setters shown here go through proxyState's
 * row instead of the superclass fields, and equality is based on realm path, version, table and
 * object key.
 */
public final class DraftEntityRealmProxy extends DraftEntity implements RealmObjectProxy {
    /**
     * Schema this proxy expects for the DraftEntity table, built once in the static initializer
     * below.
     */
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    /**
     * Column keys for this proxy's table; set from the object context in realm$injectObjectContext
     * and read by every getter and setter.
     */
    public DraftEntityRealmProxy.DraftEntityColumnInfo columnInfo;
    /**
     * Holds the realm and row this object is bound to, plus the under-construction flag that the
     * setters check.
     */
    public ProxyState<DraftEntity> proxyState;

    /**
     * Resolved column keys for the four DraftEntity columns, looked up by name in the schema of an
     * opened Realm.
     */
    public static final class DraftEntityColumnInfo extends ColumnInfo {
        public long contentIndex;
        public long draftModeIndex;
        public long linkedEventIdIndex;
        public long roomIdIndex;

        public DraftEntityColumnInfo(OsSchemaInfo osSchemaInfo) {
            // Sized for the four columns registered below.
            super(4);
            // Each addColumnDetails call looks the column up by name in this table's schema and
            // returns its key, so the index fields hold the keys the opened file assigned rather
            // than fixed positions.
            OsObjectSchemaInfo schemaInfo = osSchemaInfo.getObjectSchemaInfo("DraftEntity");
            contentIndex = addColumnDetails("content", "content", schemaInfo);
            draftModeIndex = addColumnDetails("draftMode", "draftMode", schemaInfo);
            linkedEventIdIndex = addColumnDetails("linkedEventId", "linkedEventId", schemaInfo);
            roomIdIndex = addColumnDetails("roomId", "roomId", schemaInfo);
        }
        /**
         * Copy constructor used by copy(boolean); copy(src, this) then transfers the four column
         * keys from src.
         */
        DraftEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new DraftEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo columnInfo, ColumnInfo columnInfo2){
            DraftEntityRealmProxy.DraftEntityColumnInfo source = (DraftEntityRealmProxy.DraftEntityColumnInfo)columnInfo;
            DraftEntityRealmProxy.DraftEntityColumnInfo target = (DraftEntityRealmProxy.DraftEntityColumnInfo)columnInfo2;
            target.contentIndex = source.contentIndex;
            target.draftModeIndex = source.draftModeIndex;
            target.linkedEventIdIndex = source.linkedEventIdIndex;
            target.roomIdIndex = source.roomIdIndex;
        }
    }

    static {
        // Builder for the DraftEntity class with room for four persisted properties and no
        // computed ones, matching the four addPersistedProperty calls that follow.
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "DraftEntity", false, 4, 0);
        // All four properties are STRING and use identical flags, so they share the same
        // primary-key, index and nullability settings.
        builder.addPersistedProperty("", "content", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "draftMode", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "linkedEventId", RealmFieldType.STRING, false, false, true);
        builder.addPersistedProperty("", "roomId", RealmFieldType.STRING, false, false, true);
        OsObjectSchemaInfo schemaInfo = builder.build();
        expectedObjectSchemaInfo = schemaInfo;
    }

    /**
     * proxyState must already be set when this body runs, or the call throws NullPointerException;
     * setConstructionFinished ends the phase in which setters write only accepted default values.
     */
    public DraftEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns a managed DraftEntity for the given object. If the object already lives in a Realm
     * at this path, it is returned as is. If hashMap already holds a proxy for it, that proxy is
     * returned. Otherwise a new row is created with all four columns copied from it. Frozen
     * objects skip the managed check and are copied as new rows. The set argument is passed to
     * OsObjectBuilder unchanged.
     */
    public static DraftEntity copyOrUpdate(Realm realm, DraftEntityRealmProxy.DraftEntityColumnInfo columnInfo,DraftEntity draftEntity,HashMap hashMap,Set set){
        // Objects already in a Realm on the same path are returned unchanged. Objects from a Realm
        // with another threadId are rejected with an exception, not copied.
        if((draftEntity instanceof RealmObjectProxy) && (!RealmObject.isFrozen(draftEntity))){
            RealmObjectProxy proxy = (RealmObjectProxy)draftEntity;
            if(proxy.realmGet$proxyState().getRealm$realm() != null){
                BaseRealm otherRealm = proxy.realmGet$proxyState().getRealm$realm();
                if(otherRealm.threadId != realm.threadId){
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by a Realm on the same file
                if(otherRealm.getPath().equals(realm.getPath())){
                    return draftEntity;
                }
            }
        }
        // The same thread-local is read again below to get the context that the new proxy reads
        // during its construction.
        ThreadLocal objectContextLocal = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)objectContextLocal.get();
        // A source that was already copied earlier in the same operation returns its proxy, so a
        // graph that reaches one object twice gets a single row.
        RealmObjectProxy cachedProxy = (RealmObjectProxy)hashMap.get(draftEntity);
        if(cachedProxy != null){
            return (DraftEntity)cachedProxy;
        }
        DraftEntity result;
        RealmObjectProxy existingProxy = (RealmObjectProxy)hashMap.get(draftEntity);
        if(existingProxy != null){
            result = (DraftEntity)existingProxy;
        }
        else{
            Table table = realm.getTable(DraftEntity.class);
            // All three fields are passed to the builder, including nulls. The row exists only
            // after createNewObject().
            OsObjectBuilder builder = new OsObjectBuilder(table,set);
            builder.addString(columnInfo.contentIndex,draftEntity.getContent());
            builder.addString(columnInfo.draftModeIndex,draftEntity.getDraftMode());
            builder.addString(columnInfo.linkedEventIdIndex,draftEntity.getLinkedEventId());
            builder.addString(columnInfo.roomIdIndex,draftEntity.getRoomId());
            UncheckedRow row = builder.createNewObject();
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)objectContextLocal.get();
            ColumnInfo entityColumnInfo = realm.getSchema().getColumnInfo(DraftEntity.class);
            List emptyList = Collections.emptyList();
            // The thread-local context is filled with realm, row and column info before the proxy
            // is built, and realm$injectObjectContext reads those same fields from it. context.clear() runs only after the
            // proxy exists.
            context.set(realm, row, entityColumnInfo, false, emptyList);
            // Any setter called on the new proxy before construction finishes returns without
            // writing, because the context carries acceptDefaultValue false; the row keeps the
            // values the builder copied.
            DraftEntityRealmProxy newProxy = new DraftEntityRealmProxy();
            context.clear();
            // Recording the proxy lets later lookups for the same source in this operation return
            // it instead of creating another row.
            hashMap.put(draftEntity,newProxy);
            result = newProxy;
        }
        return result;
    }

    /**
     * Builds an unmanaged DraftEntity holding the current values of the managed draftEntity, and
     * uses hashMap to reuse copies across one detach operation. The int is the depth at which this
     * object is reached; a cached copy is refreshed only when it is now reached at a smaller
     * depth. Example: a first call with depth 3 caches minDepth 3. A later call with depth 1
     * copies the fields again and lowers minDepth to 1. A call with depth 2 then returns the
     * cached copy untouched.
     */
    public static DraftEntity createDetachedCopy(DraftEntity draftEntity,int i,HashMap hashMap){
        // A null source returns null.
        if((i <= 2147483647) && (draftEntity != null)){
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData)hashMap.get(draftEntity);
            DraftEntity detached;
            if(cacheData == null){
                detached = new DraftEntity();
                hashMap.put(draftEntity,new RealmObjectProxy.CacheData(i,detached));
            }
            else{
                if(i >= cacheData.minDepth){
                    return (DraftEntity)cacheData.object;
                }
                detached = (DraftEntity)cacheData.object;
                cacheData.minDepth = i;
            }
            Realm sourceRealm = (Realm)((RealmObjectProxy)draftEntity).realmGet$proxyState().getRealm$realm();
            // The source is read through its proxy getters, each of which runs checkIfValid on its
            // realm before reading.
            detached.setContent(draftEntity.getContent());
            detached.setDraftMode(draftEntity.getDraftMode());
            detached.setLinkedEventId(draftEntity.getLinkedEventId());
            detached.setRoomId(draftEntity.getRoomId());
            return detached;
        }
        return null;
    }

    /**
     * Writes draftEntity as a new row and returns that row's object key. An object already managed
     * by a Realm at this path is not written again; its existing key is returned instead. Null
     * fields are skipped, so those columns keep the value a new row starts with. hashMap records
     * each source object against its row key.
     */
    public static long insert(Realm realm,DraftEntity draftEntity,HashMap hashMap){
        if((draftEntity instanceof RealmObjectProxy) && (!RealmObject.isFrozen(draftEntity))){
            RealmObjectProxy proxy = (RealmObjectProxy)draftEntity;
            if((proxy.realmGet$proxyState().getRealm$realm() != null) && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())){
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DraftEntity.class);
        long tablePtr = table.getNativePtr();
        ColumnInfo columnInfo = realm.getSchema().getColumnInfo(DraftEntity.class);
        // The row is created and recorded in hashMap before any column is written.
        long rowKey = OsObject.createRow(table);
        hashMap.put(draftEntity,rowKey);
        String value = draftEntity.getContent();
        if(value != null){
            Table.nativeSetString(tablePtr,((DraftEntityRealmProxy.DraftEntityColumnInfo)columnInfo).contentIndex,rowKey,value,false);
        }
        value = draftEntity.getDraftMode();
        if(value != null){
            Table.nativeSetString(tablePtr,((DraftEntityRealmProxy.DraftEntityColumnInfo)columnInfo).draftModeIndex,rowKey,value,false);
        }
        String linkedEventId = draftEntity.getLinkedEventId();
        if(linkedEventId != null){
            Table.nativeSetString(tablePtr,((DraftEntityRealmProxy.DraftEntityColumnInfo)columnInfo).linkedEventIdIndex,rowKey,linkedEventId,false);
        }
        String roomId = draftEntity.getRoomId();
        if(roomId != null){
            Table.nativeSetString(tablePtr,((DraftEntityRealmProxy.DraftEntityColumnInfo)columnInfo).roomIdIndex,rowKey,roomId,false);
        }
        return rowKey;
    }

    /**
     * Same steps as insert, except that a null field is written as an explicit null with
     * nativeSetNull instead of being skipped. Each unmanaged object gets a new row from
     * OsObject.createRow.
     */
    public static long insertOrUpdate(Realm realm,DraftEntity draftEntity,HashMap hashMap){
        if((draftEntity instanceof RealmObjectProxy) && (!RealmObject.isFrozen(draftEntity))){
            RealmObjectProxy proxy = (RealmObjectProxy)draftEntity;
            if((proxy.realmGet$proxyState().getRealm$realm() != null) && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())){
                return proxy.realmGet$proxyState().getRow$realm().getObjectKey();
            }
        }
        Table table = realm.getTable(DraftEntity.class);
        long tablePtr = table.getNativePtr();
        ColumnInfo columnInfo = realm.getSchema().getColumnInfo(DraftEntity.class);
        long rowKey = OsObject.createRow(table);
        hashMap.put(draftEntity,rowKey);
        String value = draftEntity.getContent();
        if(value != null){
            Table.nativeSetString(tablePtr,((DraftEntityRealmProxy.DraftEntityColumnInfo)columnInfo).contentIndex,rowKey,value,false);
        }
        else{
            Table.nativeSetNull(tablePtr,((DraftEntityRealmProxy.DraftEntityColumnInfo)columnInfo).contentIndex,rowKey,false);
        }
        value = draftEntity.getDraftMode();
        if(value != null){
            Table.nativeSetString(tablePtr,((DraftEntityRealmProxy.DraftEntityColumnInfo)columnInfo).draftModeIndex,rowKey,value,false);
        }
        else{
            Table.nativeSetNull(tablePtr,((DraftEntityRealmProxy.DraftEntityColumnInfo)columnInfo).draftModeIndex,rowKey,false);
        }
        value = draftEntity.getLinkedEventId();
        if(value != null){
            Table.nativeSetString(tablePtr,((DraftEntityRealmProxy.DraftEntityColumnInfo)columnInfo).linkedEventIdIndex,rowKey,value,false);
        }
        else{
            Table.nativeSetNull(tablePtr,((DraftEntityRealmProxy.DraftEntityColumnInfo)columnInfo).linkedEventIdIndex,rowKey,false);
        }
        value = draftEntity.getRoomId();
        if(value != null){
            Table.nativeSetString(tablePtr,((DraftEntityRealmProxy.DraftEntityColumnInfo)columnInfo).roomIdIndex,rowKey,value,false);
        }
        else{
            Table.nativeSetNull(tablePtr,((DraftEntityRealmProxy.DraftEntityColumnInfo)columnInfo).roomIdIndex,rowKey,false);
        }
        return rowKey;
    }

    /**
     * Inserts each DraftEntity from the iterator using the same per-field rules as insertOrUpdate.
     * The table, its native pointer and its column info are fetched once for the whole batch. An
     * empty iterator writes nothing.
     */
    public static void insertList(Realm realm,Iterator iterator,HashMap hashMap){
        Table table = realm.getTable(DraftEntity.class);
        long tablePtr = table.getNativePtr();
        ColumnInfo columnInfo = realm.getSchema().getColumnInfo(DraftEntity.class);
        boolean bool;
        do{
            // The loop exits through this break once the iterator is exhausted; each continue
            // re-checks the while condition, which is true at that point.
            bool = iterator.hasNext();
            if(!bool){
                break;
            }
            DraftEntity draftEntity = (DraftEntity)iterator.next();
            // Skips duplicates within the batch and objects handled earlier with the same map, so
            // each source object gets one row.
            if(hashMap.containsKey(draftEntity)){
                continue;
            }
            if((draftEntity instanceof RealmObjectProxy) && (!RealmObject.isFrozen(draftEntity))){
                RealmObjectProxy proxy = (RealmObjectProxy)draftEntity;
                if((proxy.realmGet$proxyState().getRealm$realm() != null) && proxy.realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())){
                    // Objects already managed at this path are recorded with their existing key
                    // and are not rewritten.
                    hashMap.put(draftEntity,proxy.realmGet$proxyState().getRow$realm().getObjectKey());
                    continue;
                }
            }
            long rowKey = OsObject.createRow(table);
            hashMap.put(draftEntity,rowKey);
            String value = draftEntity.getContent();
            if(value != null){
                Table.nativeSetString(tablePtr,((DraftEntityRealmProxy.DraftEntityColumnInfo)columnInfo).contentIndex,rowKey,value,false);
            }
            else{
                Table.nativeSetNull(tablePtr,((DraftEntityRealmProxy.DraftEntityColumnInfo)columnInfo).contentIndex,rowKey,false);
            }
            value = draftEntity.getDraftMode();
            if(value != null){
                Table.nativeSetString(tablePtr,((DraftEntityRealmProxy.DraftEntityColumnInfo)columnInfo).draftModeIndex,rowKey,value,false);
            }
            else{
                Table.nativeSetNull(tablePtr,((DraftEntityRealmProxy.DraftEntityColumnInfo)columnInfo).draftModeIndex,rowKey,false);
            }
            value = draftEntity.getLinkedEventId();
            if(value != null){
                Table.nativeSetString(tablePtr,((DraftEntityRealmProxy.DraftEntityColumnInfo)columnInfo).linkedEventIdIndex,rowKey,value,false);
            }
            else{
                Table.nativeSetNull(tablePtr,((DraftEntityRealmProxy.DraftEntityColumnInfo)columnInfo).linkedEventIdIndex,rowKey,false);
            }
            value = draftEntity.getRoomId();
            if(value != null){
                Table.nativeSetString(tablePtr,((DraftEntityRealmProxy.DraftEntityColumnInfo)columnInfo).roomIdIndex,rowKey,value,false);
            }
            else{
                Table.nativeSetNull(tablePtr,((DraftEntityRealmProxy.DraftEntityColumnInfo)columnInfo).roomIdIndex,rowKey,false);
            }
        }
        while(bool);
    }

    @Override
    public String getDraftMode(){
        // checkIfValid guards the realm before the string is read from the row by its column key;
        // getLinkedEventId, getRoomId and getContent follow the same pattern.
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.draftModeIndex);
    }

    @Override
    public boolean equals(Object object){
        if(this == object){
            return true;
        }
        if(object != null){
            Class otherClass = object.getClass();
            // This is an exact class comparison, so a plain DraftEntity is never equal to a proxy.
            if(DraftEntityRealmProxy.class == otherClass){
                DraftEntityRealmProxy other = (DraftEntityRealmProxy)object;
                BaseRealm realm = this.proxyState.getRealm$realm();
                BaseRealm otherRealm = other.proxyState.getRealm$realm();
                String path = realm.getPath();
                String otherPath = otherRealm.getPath();
                // Proxies are equal only when path, frozen state, version ID, table name and object key all
                // match. A different version of the same row compares unequal.
                if(path != null?(path.equals(otherPath)):(otherPath == null)){
                    if(realm.isFrozen() != otherRealm.isFrozen()){
                        return false;
                    }
                    // Proxies read at different transaction versions compare unequal even when
                    // they refer to the same row.
                    boolean sameVersion = realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID());
                    if(!sameVersion){
                        return false;
                    }
                    String tableName = this.proxyState.getRow$realm().getTable().getName();
                    String otherTableName = other.proxyState.getRow$realm().getTable().getName();
                    if(tableName != null?(tableName.equals(otherTableName)):(otherTableName == null)){
                        return (this.proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey());
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode(){
        ProxyState proxyState = this.proxyState;
        String path = proxyState.getRealm$realm().getPath();
        int pathHash = 0;
        if(path != null){
            pathHash = path.hashCode();
        }
        String tableName = this.proxyState.getRow$realm().getTable().getName();
        long objectKey = this.proxyState.getRow$realm().getObjectKey();
        return (((pathHash + 527) * 31) + (tableName != null?tableName.hashCode():0)) * 31 + ((int)(objectKey ^ (objectKey >>> 32)));
    }

    @Override
    public void realm$injectObjectContext(){
        if(this.proxyState != null){
            return;
        }
        // Takes the realm, row and column info prepared for the object being created
        ThreadLocal objectContextLocal = BaseRealm.objectContext;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)objectContextLocal.get();
        // The cast requires the context to have been filled with DraftEntity column info, as
        // copyOrUpdate does.
        this.columnInfo = (DraftEntityRealmProxy.DraftEntityColumnInfo)context.getColumnInfo();
        ProxyState state = new ProxyState(this);
        this.proxyState = state;
        state.setRealm$realm(context.getRealm());
        state.setRow$realm(context.getRow());
        state.setAcceptDefaultValue$realm(context.getAcceptDefaultValue());
        state.setExcludeFields$realm(context.getExcludeFields());
    }

    @Override
    public String getLinkedEventId(){
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.linkedEventIdIndex);
    }

    @Override
    public void setLinkedEventId(String s){
        ProxyState proxyState = this.proxyState;
        // While under construction only default values are written, and only if accepted
        if(proxyState.isUnderConstruction()){
            if(proxyState.getAcceptDefaultValue$realm() == false){
                return;
            }
            else{
                Row row = proxyState.getRow$realm();
                if(s == null){
                    throw new IllegalArgumentException("Trying to set non-nullable field 'linkedEventId' to null.");
                }
                // A null value is rejected here as well, so the construction path keeps the same
                // non-null rule as the normal path.
                row.getTable().setString(this.columnInfo.linkedEventIdIndex,row.getObjectKey(),s, true);
                return;
            }
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if(s == null){
            throw new IllegalArgumentException("Trying to set non-nullable field 'linkedEventId' to null.");
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.linkedEventIdIndex,s);
    }

    @Override
    public String getRoomId(){
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.roomIdIndex);
    }

    @Override
    public void setRoomId(String s){
        if(this.proxyState.isUnderConstruction()){
            if(this.proxyState.getAcceptDefaultValue$realm() == false){
                return;
            }
            Row row = this.proxyState.getRow$realm();
            if(s == null){
                throw new IllegalArgumentException("Trying to set non-nullable field 'roomId' to null.");
            }
            row.getTable().setString(this.columnInfo.roomIdIndex,row.getObjectKey(),s, true);
            return;
        }
        this.proxyState.getRealm$realm().checkIfValid();
        // The realm is checked for validity before the row is changed.
        this.proxyState.getRow$realm().setString(this.columnInfo.roomIdIndex,s);
    }

    @Override
    public String toString(){
        if(RealmObject.isValid(this)){
            // Output looks like DraftEntity = proxy[{content:a},{draftMode:b},{linkedEventId:c}].
            // When isValid is false it is "Invalid object" instead.
            StringBuilder builder = new StringBuilder();
            builder.append("DraftEntity = proxy[");
            builder.append("{content:");
            builder.append(getContent());
            builder.append("}");
            builder.append(",");
            builder.append("{draftMode:");
            builder.append(getDraftMode());
            builder.append("}");
            builder.append(",");
            builder.append("{linkedEventId:");
            builder.append(getLinkedEventId());
            builder.append("}");
            builder.append("]");
            return builder.toString();
        }
        return "Invalid object";
    }

    @Override
    public void setContent(String s){
        ProxyState proxyState = this.proxyState;
        if(proxyState.isUnderConstruction()){
            if(proxyState.getAcceptDefaultValue$realm() == false){
                return;
            }
            else{
                Row row = proxyState.getRow$realm();
                if(s == null){
                    throw new IllegalArgumentException("Trying to set non-nullable field 'content' to null.");
                }
                row.getTable().setString(this.columnInfo.contentIndex,row.getObjectKey(),s, true);
                return;
            }
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if(s == null){
            throw new IllegalArgumentException("Trying to set non-nullable field 'content' to null.");
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.contentIndex,s);
    }

    @Override
    public ProxyState<?> realmGet$proxyState(){
        return this.proxyState;
    }

    @Override
    public String getContent(){
        this.proxyState.getRealm$realm().checkIfValid();
        return this.proxyState.getRow$realm().getString(this.columnInfo.contentIndex);
    }

    @Override
    public void setDraftMode(String s){
        ProxyState proxyState = this.proxyState;
        if(proxyState.isUnderConstruction()){
            if(proxyState.getAcceptDefaultValue$realm() == false){
                return;
            }
            else{
                Row row = proxyState.getRow$realm();
                if(s == null){
                    throw new IllegalArgumentException("Trying to set non-nullable field 'draftMode' to null.");
                }
                row.getTable().setString(this.columnInfo.draftModeIndex,row.getObjectKey(),s, true);
                return;
            }
        }
        this.proxyState.getRealm$realm().checkIfValid();
        if(s == null){
            throw new IllegalArgumentException("Trying to set non-nullable field 'draftMode' to null.");
        }
        this.proxyState.getRow$realm().setString(this.columnInfo.draftModeIndex,s);
    }
}
