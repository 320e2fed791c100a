/*
 * Maps the PushRuleSetEntity model onto a database row. Once bound, its getters and setters read
 * and write the row's kindName string and its rules list of links to RealmObjectModel rows, not
 * Java fields. The static helpers move data in and out. copyOrUpdate and insert write an unmanaged
 * set and its rules into a realm, calling into RealmObjectModelRealmProxy for each rule, and
 * createDetachedCopy goes the other way. A proxy takes its realm, row and column keys from
 * BaseRealm.objectContext, which copyOrUpdate fills just before constructing one and clears just
 * after. The column keys come from PushRuleSetEntityColumnInfo and are shared by the proxies built
 * with that info.
 */
package io.realm;

import app.database.PushRuleSetEntity;
import app.database.RealmObjectModel;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmObjectProxy.CacheData;
import io.realm.internal.Row;
import io.realm.internal.Table;
import io.realm.internal.objectstore.OsObjectBuilder;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The managed PushRuleSetEntity: its accessors read and write the row it is bound to, its rules a list of links.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class PushRuleSetEntityRealmProxy extends PushRuleSetEntity implements RealmObjectProxy {

    // Holds the keys of the two persisted columns, so the accessors address columns by key rather
    // than by name.
    public static final class PushRuleSetEntityColumnInfo extends ColumnInfo {
        public long kindNameIndex;
        public long rulesIndex;

        public PushRuleSetEntityColumnInfo(OsSchemaInfo schemaInfo) {
            super(2);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("PushRuleSetEntity");
            // addColumnDetails finds each column by its name in the realm file's schema, so the
            // keys are read from that file rather than fixed.
            this.kindNameIndex = addColumnDetails("kindName", "kindName", objectSchemaInfo);
            this.rulesIndex = addColumnDetails("rules", "rules", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base copies its own details, then copy(src,
         * this) brings over the two keys.
         */
        PushRuleSetEntityColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new PushRuleSetEntityColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            PushRuleSetEntityColumnInfo src = (PushRuleSetEntityColumnInfo) rawSrc;
            PushRuleSetEntityColumnInfo dst = (PushRuleSetEntityColumnInfo) rawDst;
            dst.kindNameIndex = src.kindNameIndex;
            dst.rulesIndex = src.rulesIndex;
        }
    }

    // The schema this proxy expects. kindName is a required string that is neither a primary key
    // nor indexed, and rules is a list of links to RealmObjectModel. The builder is told 2
    // persisted and 0 computed properties.
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "PushRuleSetEntity", false, 2, 0);
        builder.addPersistedProperty("", "kindName", RealmFieldType.STRING, false, false, true);
        builder.addPersistedLinkProperty("", "rules", RealmFieldType.LIST, "RealmObjectModel");
        expectedObjectSchemaInfo = builder.build();
    }

    public PushRuleSetEntityColumnInfo columnInfo;
    public ProxyState<PushRuleSetEntity> proxyState;
    // Built on the first getRules call and then kept, so every later call returns the same live
    // list.
    private RealmList<RealmObjectModel> rulesRealmList;

    // The body needs proxyState already set, and in this class only realm$injectObjectContext sets
    // it. Finishing construction switches the setters from the default-value path to checked,
    // ordinary writes.
    public PushRuleSetEntityRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Only the first call binds the proxy; later calls keep the realm and row already set.
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (PushRuleSetEntityColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<PushRuleSetEntity>(this);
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
    public final String getKindName() {
        // checkIfValid fails before the row is touched if the realm is closed or used from another
        // thread.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.kindNameIndex);
    }

    @Override
    public final void setKindName(String value) {
        // While under construction, a write is dropped when the context did not accept default
        // values (copyOrUpdate passes false). Otherwise it is stored as a default value, with the
        // last argument true, and no validity check is made.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setString(columnInfo.kindNameIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setString(columnInfo.kindNameIndex, value);
    }

    @Override
    public final RealmList<RealmObjectModel> getRules() {
        proxyState.getRealm$realm().checkIfValid();
        // The wrapper is a live view of the row's list, so one instance can serve every later
        // call.
        if (rulesRealmList != null) {
            return rulesRealmList;
        }
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.rulesIndex);
        rulesRealmList = new RealmList<RealmObjectModel>(RealmObjectModel.class, osList, proxyState.getRealm$realm());
        return rulesRealmList;
    }

    @Override
    public final void setRules(RealmList<RealmObjectModel> value) {
        if (proxyState.isUnderConstruction()) {
            // Under construction, the whole assignment is skipped if defaults are not accepted or
            // "rules" is among the excluded fields.
            if (!proxyState.getAcceptDefaultValue$realm() || proxyState.getExcludeFields$realm().contains("rules")) {
                return;
            }
            // An unmanaged list is rebuilt so that each unmanaged item is first copied into this
            // realm, while null and managed items stay as they are. For example, [managed a,
            // unmanaged b] becomes [a, copy of b].
            if (value != null && !value.isManaged()) {
                final Realm realm = (Realm) proxyState.getRealm$realm();
                final RealmList<RealmObjectModel> original = value;
                value = new RealmList<RealmObjectModel>();
                for (RealmObjectModel item : original) {
                    value.add(item == null || RealmObject.isManaged(item) ? item : realm.copyToRealm(item));
                }
            }
        }
        proxyState.getRealm$realm().checkIfValid();
        OsList osList = proxyState.getRow$realm().getModelList(columnInfo.rulesIndex);
        // Clearing first makes the call a full replacement: the new items are appended in order,
        // and a null value leaves the list empty.
        osList.removeAll();
        if (value == null) {
            return;
        }
        for (RealmObjectModel item : value) {
            // Only the item's object key is stored as the link, so each item has to be a managed
            // object whose row can be read.
            proxyState.checkValidObject(item);
            osList.addRow(((RealmObjectProxy) item).realmGet$proxyState().getRow$realm().getObjectKey());
        }
    }

    /** The set as a new row of realm, with its rules copied too; one that realm holds already, or that this call copied before, is returned as it is. */
    public static PushRuleSetEntity copyOrUpdate(Realm realm, PushRuleSetEntityColumnInfo columnInfo, PushRuleSetEntity object, Map cache, Set<ImportFlag> flags) {
        // A live managed object needs no copy. It is refused if it belongs to another thread and
        // returned unchanged if it is already in this realm file. Frozen objects skip this test
        // and are copied like unmanaged ones.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache maps each source object to its managed copy for one copy operation, so an
        // object reached twice yields a single row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (PushRuleSetEntity) cachedRealmObject;
        }
        // Only kindName goes through the builder; the rules are linked after the row exists, since
        // the list needs a managed owner.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(PushRuleSetEntity.class), flags);
        builder.addString(columnInfo.kindNameIndex, object.getKindName());
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // With acceptDefaultValue false, setter calls made while the proxy is under construction
        // are dropped, so the row keeps just the builder's values.
        objectContext.set(realm, builder.createNewObject(), columnInfo, false, Collections.<String>emptyList());
        PushRuleSetEntityRealmProxy managedCopy = new PushRuleSetEntityRealmProxy();
        objectContext.clear();
        // Caching before the rules are copied means any later reference to this set in the same
        // operation resolves to this copy.
        cache.put(object, managedCopy);
        RealmList<RealmObjectModel> rulesManagedList = managedCopy.getRules();
        for (RealmObjectModel item : object.getRules()) {
            // A rule already copied in this operation is reused, so a list holding the same
            // unmanaged rule twice gets one new row linked twice.
            RealmObjectModel cachedItem = (RealmObjectModel) cache.get(item);
            rulesManagedList.add(cachedItem != null ? cachedItem : RealmObjectModelRealmProxy.copyOrUpdate(realm, (RealmObjectModelRealmProxy.RealmObjectModelColumnInfo) realm.getSchema().getColumnInfo(RealmObjectModel.class), item, cache, flags));
        }
        return managedCopy;
    }

    /** Writes the set and its rules as new rows of realm and returns the set's key; one that realm holds already keeps its row. */
    public static long insert(Realm realm, PushRuleSetEntity object, Map cache) {
        // Same test as copyOrUpdate but without the thread check: an object already managed by
        // this realm file just yields its own row key.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(PushRuleSetEntity.class);
        PushRuleSetEntityColumnInfo columnInfo = (PushRuleSetEntityColumnInfo) realm.getSchema().getColumnInfo(PushRuleSetEntity.class);
        long objKey = OsObject.createRow(table);
        // Here the cache maps objects to row keys (Long) rather than to proxies, so it is not
        // interchangeable with copyOrUpdate's map.
        cache.put(object, objKey);
        // The final false writes kindName as an ordinary value, not a default.
        Table.nativeSetString(table.getNativePtr(), columnInfo.kindNameIndex, objKey, object.getKindName(), false);
        OsList rulesOsList = new OsList(table.getUncheckedRow(objKey), columnInfo.rulesIndex);
        for (RealmObjectModel item : object.getRules()) {
            Long itemKey = (Long) cache.get(item);
            // Each rule's key comes from the cache or from inserting it. A rule already in this
            // realm returns its existing key, so the link points at that row.
            rulesOsList.addRow(itemKey != null ? itemKey : RealmObjectModelRealmProxy.insert(realm, item, cache));
        }
        return objKey;
    }

    /** An unmanaged copy of the set, with copies of its rules while maxDepth allows; one copied before in this call is reused. */
    public static PushRuleSetEntity createDetachedCopy(PushRuleSetEntity realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Depth counts link steps from the root. With maxDepth 1, the set at depth 0 copies its
        // rules at depth 1, and those are leaves. Past maxDepth, or for a null object, the result
        // is null.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        PushRuleSetEntity unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new PushRuleSetEntity();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy made at the same or a shallower depth already has at least as many levels
            // filled, so it is returned. Reached at a shallower depth, the same instance is
            // refilled and minDepth lowered: cached at 1 and reached at 0 with maxDepth 1, it now
            // gets its rules.
            if (currentDepth >= cachedObject.minDepth) {
                return (PushRuleSetEntity) cachedObject.object;
            }
            unmanagedObject = (PushRuleSetEntity) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setKindName(realmObject.getKindName());
        // At depth equal to maxDepth the rules are not copied, and the copy keeps whatever rules
        // its unmanaged constructor gave it.
        if (currentDepth < maxDepth) {
            RealmList<RealmObjectModel> rulesList = new RealmList<RealmObjectModel>();
            for (RealmObjectModel item : realmObject.getRules()) {
                rulesList.add(RealmObjectModelRealmProxy.createDetachedCopy(item, currentDepth + 1, maxDepth, cache));
            }
            unmanagedObject.setRules(rulesList);
        }
        return unmanagedObject;
    }

    @Override
    public final String toString() {
        // An invalid object prints a fixed text instead of failing in the getters; rules are shown
        // only by count.
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        return "PushRuleSetEntity = proxy[{kindName:" + getKindName() + "},{rules:RealmList<RealmObjectModel>[" + getRules().size() + "]}]";
    }

    @Override
    public final int hashCode() {
        // Mixes the realm path, the class name and the row key with the 17/31 scheme, folding the
        // 64-bit key into an int. For objKey 0x100000002, objKey ^ (objKey >>> 32) is 0x100000003,
        // which casts to 3.
        String realmName = proxyState.getRealm$realm().getPath();
        long objKey = proxyState.getRow$realm().getObjectKey();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + "PushRuleSetEntity".hashCode();
        result = 31 * result + (int) (objKey ^ (objKey >>> 32));
        return result;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PushRuleSetEntityRealmProxy other = (PushRuleSetEntityRealmProxy) o;
        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        // Equal means the same row of the same realm file seen at the same version and frozen
        // state. hashCode leaves the version out, which still gives equal objects equal hashes.
        return realm.getPath().equals(otherRealm.getPath()) && realm.isFrozen() == otherRealm.isFrozen()
                && realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())
                && proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
    }
}
