/*
 * Maps the RealmObjectModel model onto a database row with a roomId string, an enabled flag and an
 * optional actionsStr string, and its getters and setters go straight to the row once bound. Its
 * parents are not stored: getParents queries, through the schema's backlink, the PushRuleSetEntity
 * rows whose rules list links to this row. copyOrUpdate and insert write an unmanaged rule into a
 * realm and are also called per item by PushRuleSetEntityRealmProxy, sharing that class's cache
 * map. createDetachedCopy makes an unmanaged copy of the three stored fields. A proxy is bound
 * during construction from BaseRealm.objectContext, which copyOrUpdate fills and clears around the
 * constructor call.
 */
package io.realm;

import app.database.PushRuleSetEntity;
import app.database.RealmObjectModel;
import io.realm.internal.ColumnInfo;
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
 * The managed RealmObjectModel (a push rule): its accessors read and write the row it is bound to; its rule set
 * is found through the sets' lists that hold it.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class RealmObjectModelRealmProxy extends RealmObjectModel implements RealmObjectProxy {

    // Keys of the three persisted columns; the computed parents property has no column and so no
    // key here.
    public static final class RealmObjectModelColumnInfo extends ColumnInfo {
        public long roomIdIndex;
        public long enabledIndex;
        public long actionsStrIndex;

        public RealmObjectModelColumnInfo(OsSchemaInfo schemaInfo) {
            super(3);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RealmObjectModel");
            this.roomIdIndex = addColumnDetails("roomId", "roomId", objectSchemaInfo);
            this.enabledIndex = addColumnDetails("enabled", "enabled", objectSchemaInfo);
            this.actionsStrIndex = addColumnDetails("actionsStr", "actionsStr", objectSchemaInfo);
        }

        /**
         * Copy constructor used by copy(boolean): the base details come first, then the three keys
         * through copy(src, this).
         */
        RealmObjectModelColumnInfo(ColumnInfo src, boolean mutable) {
            super(src, mutable);
            copy(src, this);
        }

        @Override
        protected final ColumnInfo copy(boolean mutable) {
            return new RealmObjectModelColumnInfo(this, mutable);
        }

        @Override
        protected final void copy(ColumnInfo rawSrc, ColumnInfo rawDst) {
            RealmObjectModelColumnInfo src = (RealmObjectModelColumnInfo) rawSrc;
            RealmObjectModelColumnInfo dst = (RealmObjectModelColumnInfo) rawDst;
            dst.roomIdIndex = src.roomIdIndex;
            dst.enabledIndex = src.enabledIndex;
            dst.actionsStrIndex = src.actionsStrIndex;
        }
    }

    // The expected schema has 3 persisted properties and 1 computed one. roomId is a required,
    // indexed string, enabled a required boolean, and actionsStr a nullable string. parents is the
    // backlink from PushRuleSetEntity.rules.
    public static final OsObjectSchemaInfo expectedObjectSchemaInfo;

    static {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("", "RealmObjectModel", false, 3, 1);
        builder.addPersistedProperty("", "roomId", RealmFieldType.STRING, false, true, true);
        builder.addPersistedProperty("", "enabled", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("", "actionsStr", RealmFieldType.STRING, false, false, false);
        builder.addComputedLinkProperty("parents", "PushRuleSetEntity", "rules");
        expectedObjectSchemaInfo = builder.build();
    }

    public RealmObjectModelColumnInfo columnInfo;
    public ProxyState<RealmObjectModel> proxyState;
    // Backlink results built on the first getParents call and reused after; as live results they
    // follow later changes to the sets.
    private RealmResults<PushRuleSetEntity> parentsBacklinks;

    // The body relies on realm$injectObjectContext having set proxyState already. Finishing
    // construction makes later setter calls check validity and write normally.
    public RealmObjectModelRealmProxy() {
        proxyState.setConstructionFinished();
    }

    @Override
    public final void realm$injectObjectContext() {
        // Binding happens once; a second call keeps the first realm and row.
        if (this.proxyState != null) {
            return;
        }
        BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        this.columnInfo = (RealmObjectModelColumnInfo) context.getColumnInfo();
        this.proxyState = new ProxyState<RealmObjectModel>(this);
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
    public final String getRoomId() {
        // Fails fast on a closed realm or a call from another thread, before reading the row.
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.roomIdIndex);
    }

    @Override
    public final void setRoomId(String value) {
        // Under construction, a write is dropped unless the context accepts default values. If it
        // does, the value is stored as a default (last argument true) without the validity check.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setString(columnInfo.roomIdIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setString(columnInfo.roomIdIndex, value);
    }

    @Override
    public final boolean getEnabled() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getBoolean(columnInfo.enabledIndex);
    }

    @Override
    public final void setEnabled(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            row.getTable().setBoolean(columnInfo.enabledIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        proxyState.getRow$realm().setBoolean(columnInfo.enabledIndex, value);
    }

    @Override
    public final String getActionsStr() {
        proxyState.getRealm$realm().checkIfValid();
        return proxyState.getRow$realm().getString(columnInfo.actionsStrIndex);
    }

    @Override
    public final void setActionsStr(String value) {
        // actionsStr is nullable, so in both paths a null is written as a real null through
        // setNull rather than passed to setString.
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue$realm()) {
                return;
            }
            Row row = proxyState.getRow$realm();
            if (value == null) {
                row.getTable().setNull(columnInfo.actionsStrIndex, row.getObjectKey(), true);
                return;
            }
            row.getTable().setString(columnInfo.actionsStrIndex, row.getObjectKey(), value, true);
            return;
        }
        proxyState.getRealm$realm().checkIfValid();
        if (value == null) {
            proxyState.getRow$realm().setNull(columnInfo.actionsStrIndex);
            return;
        }
        proxyState.getRow$realm().setString(columnInfo.actionsStrIndex, value);
    }

    @Override
    public final RealmResults<PushRuleSetEntity> getParents() {
        // Besides the realm check, the row must still be attached, because a deleted row has no
        // backlinks to query.
        BaseRealm realm = proxyState.getRealm$realm();
        realm.checkIfValid();
        proxyState.getRow$realm().checkIfAttached();
        if (parentsBacklinks == null) {
            // The results follow the "rules" field of PushRuleSetEntity in reverse, so a rule
            // linked from no set yields empty results.
            parentsBacklinks = RealmResults.createBacklinkResults(realm, proxyState.getRow$realm(), PushRuleSetEntity.class, "rules");
        }
        return parentsBacklinks;
    }

    /** The rule as a new row of realm; one that realm holds already, or that this call copied before, is returned as it is. */
    public static RealmObjectModel copyOrUpdate(Realm realm, RealmObjectModelColumnInfo columnInfo, RealmObjectModel object, Map cache, Set<ImportFlag> flags) {
        // A live managed object is refused if it belongs to another thread and returned unchanged
        // if it is already in this realm file; frozen and unmanaged ones are copied.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null) {
            final BaseRealm otherRealm = ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm();
            if (otherRealm.threadId != realm.threadId) {
                throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
            }
            if (otherRealm.getPath().equals(realm.getPath())) {
                return object;
            }
        }
        // The cache is keyed by the source object and shared with the set's copy, so a rule
        // reached through two sets becomes one row.
        RealmObjectProxy cachedRealmObject = (RealmObjectProxy) cache.get(object);
        if (cachedRealmObject != null) {
            return (RealmObjectModel) cachedRealmObject;
        }
        // All three fields go into the builder, so createNewObject makes the row complete; no
        // links follow.
        OsObjectBuilder builder = new OsObjectBuilder(realm.getTable(RealmObjectModel.class), flags);
        builder.addString(columnInfo.roomIdIndex, object.getRoomId());
        builder.addBoolean(columnInfo.enabledIndex, object.getEnabled());
        builder.addString(columnInfo.actionsStrIndex, object.getActionsStr());
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        // With acceptDefaultValue false, setter calls made during the proxy's construction are
        // dropped and the builder's values stand.
        objectContext.set(realm, builder.createNewObject(), columnInfo, false, Collections.<String>emptyList());
        RealmObjectModelRealmProxy managedCopy = new RealmObjectModelRealmProxy();
        objectContext.clear();
        // Recording the copy lets the set's loop reuse it for repeated items.
        cache.put(object, managedCopy);
        return managedCopy;
    }

    /** Writes the rule as a new row of realm and returns its key; one that realm holds already keeps its row. */
    public static long insert(Realm realm, RealmObjectModel object, Map cache) {
        // An object already managed by this realm file returns its own key, without a new row and
        // without a cache entry.
        if (object instanceof RealmObjectProxy && !RealmObject.isFrozen(object) && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm() != null
                && ((RealmObjectProxy) object).realmGet$proxyState().getRealm$realm().getPath().equals(realm.getPath())) {
            return ((RealmObjectProxy) object).realmGet$proxyState().getRow$realm().getObjectKey();
        }
        Table table = realm.getTable(RealmObjectModel.class);
        RealmObjectModelColumnInfo columnInfo = (RealmObjectModelColumnInfo) realm.getSchema().getColumnInfo(RealmObjectModel.class);
        long objKey = OsObject.createRow(table);
        // Maps the object to its new key, so a set that lists this rule again links the same row.
        cache.put(object, objKey);
        Table.nativeSetString(table.getNativePtr(), columnInfo.roomIdIndex, objKey, object.getRoomId(), false);
        Table.nativeSetBoolean(table.getNativePtr(), columnInfo.enabledIndex, objKey, object.getEnabled(), false);
        // The two required fields are always written, but a null actionsStr is not, which leaves
        // that column at the new row's initial value.
        if (object.getActionsStr() != null) {
            Table.nativeSetString(table.getNativePtr(), columnInfo.actionsStrIndex, objKey, object.getActionsStr(), false);
        }
        return objKey;
    }

    /** An unmanaged copy of the rule; one copied before in this call is reused. Its rule set is not copied. */
    public static RealmObjectModel createDetachedCopy(RealmObjectModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        // Returns null past maxDepth or for null. The set's copy calls this only with currentDepth
        // + 1 no greater than maxDepth.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        RealmObjectModel unmanagedObject;
        if (cachedObject == null) {
            unmanagedObject = new RealmObjectModel();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // A copy already made at this depth or shallower is returned as it is. Reached at a
            // shallower depth, the same instance is refilled and minDepth lowered, which for this
            // linkless copy just rewrites the same three values.
            if (currentDepth >= cachedObject.minDepth) {
                return (RealmObjectModel) cachedObject.object;
            }
            unmanagedObject = (RealmObjectModel) cachedObject.object;
            cachedObject.minDepth = currentDepth;
        }
        unmanagedObject.setRoomId(realmObject.getRoomId());
        unmanagedObject.setEnabled(realmObject.getEnabled());
        unmanagedObject.setActionsStr(realmObject.getActionsStr());
        return unmanagedObject;
    }

    @Override
    public final String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        // An invalid object prints a fixed text, and a null actionsStr prints as "null".
        return "RealmObjectModel = proxy[{roomId:" + getRoomId() + "},{enabled:" + getEnabled() + "},{actionsStr:" + getActionsStr() + "}]";
    }

    @Override
    public final int hashCode() {
        // Same 17/31 scheme as the set proxy, but with this class name mixed in. For objKey 5,
        // objKey ^ (objKey >>> 32) is 5 ^ 0 = 5.
        String realmName = proxyState.getRealm$realm().getPath();
        long objKey = proxyState.getRow$realm().getObjectKey();
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + "RealmObjectModel".hashCode();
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
        RealmObjectModelRealmProxy other = (RealmObjectModelRealmProxy) o;
        BaseRealm realm = proxyState.getRealm$realm();
        BaseRealm otherRealm = other.proxyState.getRealm$realm();
        // Requires the same file path, frozen state, version and row key. The class check above
        // means a rule proxy never equals a set proxy, even one with the same key.
        return realm.getPath().equals(otherRealm.getPath()) && realm.isFrozen() == otherRealm.isFrozen()
                && realm.sharedRealm.getVersionID().equals(otherRealm.sharedRealm.getVersionID())
                && proxyState.getRow$realm().getObjectKey() == other.proxyState.getRow$realm().getObjectKey();
    }
}
