package io.realm;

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

public final class DraftEntityRealmProxy extends model.DraftEntity implements ex.i {
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;
    public DraftEntityRealmProxy.DraftEntityColumnInfo columnInfo;
    public ProxyState<model.DraftEntity> proxyState;

    public static final class DraftEntityColumnInfo extends ex.c_2 {
        public long contentIndex;
        public long draftModeIndex;
        public long linkedEventIdIndex;

        public DraftEntityColumnInfo(OsSchemaInfo osSchemaInfo) {
            // The three lookups below must stay in step with the three properties registered in
            // the static schema.
            super(3, true);
            OsObjectSchemaInfo schemaInfo = osSchemaInfo.a("DraftEntity");
            contentIndex = b("content","content",schemaInfo);
            draftModeIndex = b("draftMode","draftMode",schemaInfo);
            linkedEventIdIndex = b("linkedEventId","linkedEventId",schemaInfo);
        }
        @Override
        public final void c(ex.c_2 columnInfo, ex.c_2 columnInfo2){
            DraftEntityRealmProxy.DraftEntityColumnInfo source = (DraftEntityRealmProxy.DraftEntityColumnInfo)columnInfo;
            DraftEntityRealmProxy.DraftEntityColumnInfo target = (DraftEntityRealmProxy.DraftEntityColumnInfo)columnInfo2;
            target.contentIndex = source.contentIndex;
            target.draftModeIndex = source.draftModeIndex;
            target.linkedEventIdIndex = source.linkedEventIdIndex;
        }
    }

    static {
        // Order and count must match DraftEntityColumnInfo: three string properties, each passed
        // true to Property.a, and no computed properties.
        long[] propertyKeys = new long[3];
        long[] computedPropertyKeys = new long[0];
        RealmFieldType fieldType = RealmFieldType.STRING;
        propertyKeys[0] = Property.nativeCreatePersistedProperty("content","",Property.a(fieldType,true),false,false);
        propertyKeys[1] = Property.nativeCreatePersistedProperty("draftMode","",Property.a(fieldType,true),false,false);
        propertyKeys[2] = Property.nativeCreatePersistedProperty("linkedEventId","",Property.a(fieldType,true),false,false);
        OsObjectSchemaInfo schemaInfo = new OsObjectSchemaInfo("","DraftEntity",false);
        OsObjectSchemaInfo.a(schemaInfo.H,propertyKeys,computedPropertyKeys);
        expectedObjectSchemaInfo = schemaInfo;
    }

    public DraftEntityRealmProxy() {
        proxyState.c();
    }

    public static model.DraftEntity copyOrUpdate(Realm realm, DraftEntityRealmProxy.DraftEntityColumnInfo columnInfo,model.DraftEntity draftEntity,HashMap hashMap,Set set){
        // Objects already in a Realm on the same path are returned unchanged. Objects from a Realm
        // whose L differs are rejected with an exception, not copied.
        if((draftEntity instanceof ex.i) && (!RealmObject.tc(draftEntity))){
            ex.i proxy = (ex.i)draftEntity;
            if(proxy.v5().e != null){
                BaseRealm otherRealm = proxy.v5().e;
                if(otherRealm.L != realm.L){
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                // Already managed by a Realm on the same file
                if(otherRealm.M.c.equals(realm.M.c)){
                    return draftEntity;
                }
            }
        }
        ThreadLocal objectContextLocal = BaseRealm.l1;
        BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext)objectContextLocal.get();
        ex.i cachedProxy = (ex.i)hashMap.get(draftEntity);
        if(cachedProxy != null){
            return (model.DraftEntity)cachedProxy;
        }
        model.DraftEntity result;
        ex.i existingProxy = (ex.i)hashMap.get(draftEntity);
        if(existingProxy != null){
            result = (model.DraftEntity)existingProxy;
        }
        else{
            Table table = realm.Z0(model.DraftEntity.class);
            // All three fields are passed to the builder, including nulls. The row exists only
            // after R().
            OsObjectBuilder builder = new OsObjectBuilder(table,set);
            builder.L(columnInfo.contentIndex,draftEntity.getContent());
            builder.L(columnInfo.draftModeIndex,draftEntity.getDraftMode());
            builder.L(columnInfo.linkedEventIdIndex,draftEntity.getLinkedEventId());
            UncheckedRow row = builder.R();
            BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)objectContextLocal.get();
            ex.c_2 entityColumnInfo = realm.m1.c(model.DraftEntity.class);
            List emptyList = Collections.emptyList();
            // The thread-local context is filled with realm, row and column info before the proxy
            // is built, and p9 reads those same fields from it. context.a() runs only after the
            // proxy exists.
            context.b(realm,row,entityColumnInfo,false,emptyList);
            DraftEntityRealmProxy newProxy = new DraftEntityRealmProxy();
            context.a();
            // The source object maps to its new proxy, so later references to the same object in
            // this call return the same copy instead of creating another row.
            hashMap.put(draftEntity,newProxy);
            result = newProxy;
        }
        return result;
    }

    public static model.DraftEntity createDetachedCopy(model.DraftEntity draftEntity,int i,HashMap hashMap){
        // Null input yields null. The depth i is stored with each cached copy.
        if((i <= 2147483647) && (draftEntity != null)){
            ex.i.a_2 cacheData = (ex.i.a_2)hashMap.get(draftEntity);
            model.DraftEntity detached;
            if(cacheData == null){
                detached = new model.DraftEntity();
                hashMap.put(draftEntity,new ex.i.a_2(i,detached));
            }
            else{
                // Reuse the cached copy when it was made at a depth no deeper than i. Otherwise
                // refill the same instance and record the smaller depth, so every holder of the
                // reference sees the update.
                if(i >= cacheData.a){
                    return (model.DraftEntity)cacheData.b;
                }
                detached = (model.DraftEntity)cacheData.b;
                cacheData.a = i;
            }
            Realm sourceRealm = (Realm)((ex.i)draftEntity).v5().e;
            detached.setContent(draftEntity.getContent());
            detached.setDraftMode(draftEntity.getDraftMode());
            detached.setLinkedEventId(draftEntity.getLinkedEventId());
            return detached;
        }
        return null;
    }

    public static long insert(Realm realm,model.DraftEntity draftEntity,HashMap hashMap){
        if((draftEntity instanceof ex.i) && (!RealmObject.tc(draftEntity))){
            ex.i proxy = (ex.i)draftEntity;
            // An object already stored in a Realm on the same path is not written again. Its
            // existing object key is returned.
            if((proxy.v5().e != null) && proxy.v5().e.M.c.equals(realm.M.c)){
                return proxy.v5().c.getObjectKey();
            }
        }
        Table table = realm.Z0(model.DraftEntity.class);
        long tablePtr = table.H;
        ex.c_2 columnInfo = realm.m1.c(model.DraftEntity.class);
        long rowKey = OsObject.createRow(table);
        hashMap.put(draftEntity,rowKey);
        // Null fields are skipped, so the new row keeps whatever value the column starts with.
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
        return rowKey;
    }

    public static long insertOrUpdate(Realm realm,model.DraftEntity draftEntity,HashMap hashMap){
        if((draftEntity instanceof ex.i) && (!RealmObject.tc(draftEntity))){
            ex.i proxy = (ex.i)draftEntity;
            if((proxy.v5().e != null) && proxy.v5().e.M.c.equals(realm.M.c)){
                return proxy.v5().c.getObjectKey();
            }
        }
        Table table = realm.Z0(model.DraftEntity.class);
        long tablePtr = table.H;
        ex.c_2 columnInfo = realm.m1.c(model.DraftEntity.class);
        long rowKey = OsObject.createRow(table);
        hashMap.put(draftEntity,rowKey);
        // Unlike insert, null fields are written as explicit nulls here. A new row is still
        // created on every call that reaches this point.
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
        return rowKey;
    }

    public static void insertList(Realm realm,Iterator iterator,HashMap hashMap){
        Table table = realm.Z0(model.DraftEntity.class);
        long tablePtr = table.H;
        ex.c_2 columnInfo = realm.m1.c(model.DraftEntity.class);
        boolean bool;
        do{
            bool = iterator.hasNext();
            if(!bool){
                break;
            }
            model.DraftEntity draftEntity = (model.DraftEntity)iterator.next();
            // Each object is written at most once per map. One already in a Realm on the same path
            // is recorded under its existing key, and no row is created for it.
            if(hashMap.containsKey(draftEntity)){
                continue;
            }
            if((draftEntity instanceof ex.i) && (!RealmObject.tc(draftEntity))){
                ex.i proxy = (ex.i)draftEntity;
                if((proxy.v5().e != null) && proxy.v5().e.M.c.equals(realm.M.c)){
                    hashMap.put(draftEntity,proxy.v5().c.getObjectKey());
                    continue;
                }
            }
            // The key goes into the map before the fields are written, so it is present even if a
            // later write throws.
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
        }
        while(bool);
    }

    @Override
    public String getDraftMode(){
        this.proxyState.e.f();
        return this.proxyState.c.getString(this.columnInfo.draftModeIndex);
    }

    @Override
    public boolean equals(Object object){
        if(this == object){
            return true;
        }
        if(object != null){
            Class otherClass = object.getClass();
            if(DraftEntityRealmProxy.class == otherClass){
                DraftEntityRealmProxy other = (DraftEntityRealmProxy)object;
                BaseRealm realm = this.proxyState.e;
                BaseRealm otherRealm = other.proxyState.e;
                String path = realm.M.c;
                String otherPath = otherRealm.M.c;
                // Proxies are equal only when path, R(), version ID, table name and object key all
                // match. A different version of the same row compares unequal.
                if(path != null?(path.equals(otherPath)):(otherPath == null)){
                    if(realm.R() != otherRealm.R()){
                        return false;
                    }
                    boolean sameVersion = realm.X.getVersionID().equals(otherRealm.X.getVersionID());
                    if(!sameVersion){
                        return false;
                    }
                    String tableName = this.proxyState.c.getTable().s();
                    String otherTableName = other.proxyState.c.getTable().s();
                    if(tableName != null?(tableName.equals(otherTableName)):(otherTableName == null)){
                        return (this.proxyState.c.getObjectKey() == other.proxyState.c.getObjectKey());
                    }
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode(){
        ProxyState proxyState = this.proxyState;
        String path = proxyState.e.M.c;
        int pathHash = 0;
        if(path != null){
            pathHash = path.hashCode();
        }
        String tableName = this.proxyState.c.getTable().s();
        long objectKey = this.proxyState.c.getObjectKey();
        // Worked example: 527 is 17 * 31. With a null path, a null table name and object key 5
        // this gives ((0 + 527) * 31 + 0) * 31 + 5 = 506452. The key is folded to an int by XOR of
        // its halves, so key 0x100000002 contributes 3. Path, table name and key are all required
        // to match in equals, so equal proxies get equal hashes.
        return (((pathHash + 527) * 31) + (tableName != null?tableName.hashCode():0)) * 31 + ((int)(objectKey ^ (objectKey >>> 32)));
    }

    @Override
    public void p9(){
        // Runs once. A proxy that already has state keeps it.
        if(this.proxyState != null){
            return;
        }
        // Takes the realm, row and column info prepared for the object being created
        ThreadLocal objectContextLocal = BaseRealm.l1;
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext)objectContextLocal.get();
        this.columnInfo = (DraftEntityRealmProxy.DraftEntityColumnInfo)context.c;
        ProxyState state = new ProxyState(this);
        this.proxyState = state;
        state.e = context.a;
        state.c = context.b;
        state.f = context.d;
        state.g = context.e;
    }

    @Override
    public String getLinkedEventId(){
        this.proxyState.e.f();
        return this.proxyState.c.getString(this.columnInfo.linkedEventIdIndex);
    }

    @Override
    public void setLinkedEventId(String s){
        ProxyState proxyState = this.proxyState;
        // While under construction only default values are written, and only if accepted
        if(proxyState.b){
            if(proxyState.f == false){
                return;
            }
            else{
                ex.k_2 row = proxyState.c;
                if(s == null){
                    throw new IllegalArgumentException("Trying to set non-nullable field 'linkedEventId' to null.");
                }
                row.getTable().I(this.columnInfo.linkedEventIdIndex,row.getObjectKey(),s);
                return;
            }
        }
        this.proxyState.e.f();
        if(s == null){
            throw new IllegalArgumentException("Trying to set non-nullable field 'linkedEventId' to null.");
        }
        this.proxyState.c.setString(this.columnInfo.linkedEventIdIndex,s);
    }

    @Override
    public String toString(){
        if(RealmObject.uc(this)){
            // Output looks like DraftEntity = proxy[{content:a},{draftMode:b},{linkedEventId:c}].
            // When uc is false it is "Invalid object" instead.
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
        // Same construction-time rule as setLinkedEventId. Null is rejected in both paths, even
        // though the schema declares the column nullable.
        if(proxyState.b){
            if(proxyState.f == false){
                return;
            }
            else{
                ex.k_2 row = proxyState.c;
                if(s == null){
                    throw new IllegalArgumentException("Trying to set non-nullable field 'content' to null.");
                }
                row.getTable().I(this.columnInfo.contentIndex,row.getObjectKey(),s);
                return;
            }
        }
        this.proxyState.e.f();
        if(s == null){
            throw new IllegalArgumentException("Trying to set non-nullable field 'content' to null.");
        }
        this.proxyState.c.setString(this.columnInfo.contentIndex,s);
    }

    @Override
    public ProxyState<?> v5(){
        return this.proxyState;
    }

    @Override
    public String getContent(){
        this.proxyState.e.f();
        return this.proxyState.c.getString(this.columnInfo.contentIndex);
    }

    @Override
    public void setDraftMode(String s){
        ProxyState proxyState = this.proxyState;
        // Same construction-time rule as setLinkedEventId. Null is rejected with
        // IllegalArgumentException in both paths.
        if(proxyState.b){
            if(proxyState.f == false){
                return;
            }
            else{
                ex.k_2 row = proxyState.c;
                if(s == null){
                    throw new IllegalArgumentException("Trying to set non-nullable field 'draftMode' to null.");
                }
                row.getTable().I(this.columnInfo.draftModeIndex,row.getObjectKey(),s);
                return;
            }
        }
        this.proxyState.e.f();
        if(s == null){
            throw new IllegalArgumentException("Trying to set non-nullable field 'draftMode' to null.");
        }
        this.proxyState.c.setString(this.columnInfo.draftModeIndex,s);
    }
}
