/*
 * Routes each storage operation on the session's fourteen model classes to the proxy class that
 * handles that type. Each method compares the given class, or its name, against the registered
 * classes in a fixed chain of checks. It then calls the matching proxy's constructor or static
 * helper, and throws the missing-proxy exception when nothing matches. Schema setup goes through
 * getExpectedObjectSchemaInfoMap and createColumnInfo. Reads and writes go through newInstance,
 * copyOrUpdate, insert, insertOrUpdate and createDetachedCopy, which take their column indexes
 * from the realm's schema. RoomAccountDataEntity is the only class isEmbedded reports as embedded,
 * and its values are written through updateEmbeddedObject.
 */
package io.realm;

import android.util.JsonReader;

import app.database.PushRuleSetEntity;
import app.database.RealmObjectModel;

import io.realm.annotations.RealmModule;
import io.realm.internal.ColumnInfo;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.Row;
import org.gallarel.android.sdk.internal.database.model.BridgeEventEntity;
import org.gallarel.android.sdk.internal.database.model.CurrentStateEventEntity;
import org.gallarel.android.sdk.internal.database.model.DraftEntity;
import org.gallarel.android.sdk.internal.database.model.EventEntity;
import org.gallarel.android.sdk.internal.database.model.FailedDownloadEntity;
import org.gallarel.android.sdk.internal.database.model.ReadMarkerEntity;
import org.gallarel.android.sdk.internal.database.model.RoomAccountDataEntity;
import org.gallarel.android.sdk.internal.database.model.RoomMemberSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.RoomSummaryEntity;
import org.gallarel.android.sdk.internal.database.model.RoomTagEntity;
import org.gallarel.android.sdk.internal.database.model.UserAccountDataEntity;
import org.gallarel.android.sdk.internal.database.model.UserEntity;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 * Maps the model classes of the session's store to their proxy classes.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
@RealmModule
class SessionRealmModuleMediator extends RealmProxyMediator {

    // Every model class this module registers, fourteen in all. isEmbedded and
    // updateEmbeddedObject use it to tell a registered class that fails their check from a class
    // that is not registered at all.
    private static final Set<Class<? extends RealmModel>> MODEL_CLASSES;

    static {
        // The initial capacity of 8 is below the fourteen entries added next, so the set grows
        // while it is filled; this changes only allocation, not contents.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(8);
        modelClasses.add(RoomSummaryEntity.class);
        modelClasses.add(RoomTagEntity.class);
        modelClasses.add(BridgeEventEntity.class);
        modelClasses.add(EventEntity.class);
        modelClasses.add(CurrentStateEventEntity.class);
        modelClasses.add(RoomMemberSummaryEntity.class);
        modelClasses.add(UserEntity.class);
        modelClasses.add(UserAccountDataEntity.class);
        modelClasses.add(ReadMarkerEntity.class);
        modelClasses.add(FailedDownloadEntity.class);
        modelClasses.add(DraftEntity.class);
        modelClasses.add(RealmObjectModel.class);
        modelClasses.add(PushRuleSetEntity.class);
        modelClasses.add(RoomAccountDataEntity.class);
        // Wrapped as unmodifiable once, so getModelClasses can hand this same instance to every
        // caller without any caller being able to change the registered classes.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    // Builds a new map on each call that pairs every model class with the schema its proxy
    // expects. The entries must cover the same fourteen classes as MODEL_CLASSES, or a registered
    // class would have no expected schema.
    @Override
    public Map<Class<? extends RealmModel>, OsObjectSchemaInfo> getExpectedObjectSchemaInfoMap() {
        Map<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(8);
        infoMap.put(RoomSummaryEntity.class, RoomSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(RoomTagEntity.class, d7_2.expectedObjectSchemaInfo);
        infoMap.put(BridgeEventEntity.class, BridgeEventEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(EventEntity.class, EventEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(CurrentStateEventEntity.class, p4_2.schemaInfo);
        infoMap.put(RoomMemberSummaryEntity.class, RoomMemberSummaryEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(UserEntity.class, UserEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(UserAccountDataEntity.class, UserAccountDataEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(ReadMarkerEntity.class, ReadMarkerEntityProxyImpl.expectedObjectSchemaInfo);
        infoMap.put(FailedDownloadEntity.class, FailedDownloadEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(DraftEntity.class, DraftEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(RealmObjectModel.class, RealmObjectModelRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(PushRuleSetEntity.class, PushRuleSetEntityRealmProxy.expectedObjectSchemaInfo);
        infoMap.put(RoomAccountDataEntity.class, v6_2.e);
        return infoMap;
    }

    // Creates the object that resolves one class's column keys from the given schema info. For
    // UserAccountDataEntity this is UserAccountDataEntityColumnInfo, which looks up the type and
    // contentStr columns by name.
    @Override
    public ColumnInfo createColumnInfo(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Validates the argument before any branch is tried, so the chain below only ever sees a
        // class that passed this check.
        checkClass(clazz);

        if (clazz.equals(RoomSummaryEntity.class)) {
            return new RoomSummaryEntityRealmProxy.RoomSummaryEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(RoomTagEntity.class)) {
            return new d7_2.RoomTagEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(BridgeEventEntity.class)) {
            return new BridgeEventEntityRealmProxy.BridgeEventEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(EventEntity.class)) {
            return new EventEntityRealmProxy.EventEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(CurrentStateEventEntity.class)) {
            return new p4_2.a_2(schemaInfo);
        } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
            return new RoomMemberSummaryEntityRealmProxy.RoomMemberSummaryEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(UserEntity.class)) {
            return new UserEntityRealmProxy.UserEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(UserAccountDataEntity.class)) {
            return new UserAccountDataEntityRealmProxy.UserAccountDataEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(ReadMarkerEntity.class)) {
            return new ReadMarkerEntityProxyImpl.ReadMarkerEntityProxyColumnInfo(schemaInfo);
        } else if (clazz.equals(FailedDownloadEntity.class)) {
            return new FailedDownloadEntityRealmProxy.FailedDownloadEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(DraftEntity.class)) {
            return new DraftEntityRealmProxy.DraftEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(RealmObjectModel.class)) {
            return new RealmObjectModelRealmProxy.RealmObjectModelColumnInfo(schemaInfo);
        } else if (clazz.equals(PushRuleSetEntity.class)) {
            return new PushRuleSetEntityRealmProxy.PushRuleSetEntityColumnInfo(schemaInfo);
        } else if (clazz.equals(RoomAccountDataEntity.class)) {
            return new v6_2.a_2(schemaInfo);
        }
        // Reached only by a class that passes checkClass but matches none of the branches above.
        throw getMissingProxyClassException(clazz);
    }

    // Maps a model class to its table's public name. Each string must equal the name the proxy
    // uses in its own schema info, such as "UserAccountDataEntity" in
    // UserAccountDataEntityColumnInfo, and must map back to the same class in getClazzImpl.
    @Override
    public String getSimpleClassNameImpl(Class<? extends RealmModel> clazz) {
        checkClass(clazz);

        if (clazz.equals(RoomSummaryEntity.class)) {
            return "RoomSummaryEntity";
        } else if (clazz.equals(RoomTagEntity.class)) {
            return "RoomTagEntity";
        } else if (clazz.equals(BridgeEventEntity.class)) {
            return "BridgeEventEntity";
        } else if (clazz.equals(EventEntity.class)) {
            return "EventEntity";
        } else if (clazz.equals(CurrentStateEventEntity.class)) {
            return "CurrentStateEventEntity";
        } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
            return "RoomMemberSummaryEntity";
        } else if (clazz.equals(UserEntity.class)) {
            return "UserEntity";
        } else if (clazz.equals(UserAccountDataEntity.class)) {
            return "UserAccountDataEntity";
        } else if (clazz.equals(ReadMarkerEntity.class)) {
            return "ReadMarkerEntity";
        } else if (clazz.equals(FailedDownloadEntity.class)) {
            return "FailedDownloadEntity";
        } else if (clazz.equals(DraftEntity.class)) {
            return "DraftEntity";
        } else if (clazz.equals(RealmObjectModel.class)) {
            return "RealmObjectModel";
        } else if (clazz.equals(PushRuleSetEntity.class)) {
            return "PushRuleSetEntity";
        } else if (clazz.equals(RoomAccountDataEntity.class)) {
            return "RoomAccountDataEntity";
        }
        throw getMissingProxyClassException(clazz);
    }

    // Inverse of getSimpleClassNameImpl. Names are matched exactly and case-sensitively, so
    // "userentity" falls through to the exception. The cast to Class<T> is unchecked, so the
    // caller's T must match the class returned for that name.
    @Override
    public <T extends RealmModel> Class<T> getClazzImpl(String className) {
        checkClassName(className);

        if (className.equals("RoomSummaryEntity")) {
            return (Class<T>) RoomSummaryEntity.class;
        }
        if (className.equals("RoomTagEntity")) {
            return (Class<T>) RoomTagEntity.class;
        }
        if (className.equals("BridgeEventEntity")) {
            return (Class<T>) BridgeEventEntity.class;
        }
        if (className.equals("EventEntity")) {
            return (Class<T>) EventEntity.class;
        }
        if (className.equals("CurrentStateEventEntity")) {
            return (Class<T>) CurrentStateEventEntity.class;
        }
        if (className.equals("RoomMemberSummaryEntity")) {
            return (Class<T>) RoomMemberSummaryEntity.class;
        }
        if (className.equals("UserEntity")) {
            return (Class<T>) UserEntity.class;
        }
        if (className.equals("UserAccountDataEntity")) {
            return (Class<T>) UserAccountDataEntity.class;
        }
        if (className.equals("ReadMarkerEntity")) {
            return (Class<T>) ReadMarkerEntity.class;
        }
        if (className.equals("FailedDownloadEntity")) {
            return (Class<T>) FailedDownloadEntity.class;
        }
        if (className.equals("DraftEntity")) {
            return (Class<T>) DraftEntity.class;
        }
        if (className.equals("RealmObjectModel")) {
            return (Class<T>) RealmObjectModel.class;
        }
        if (className.equals("PushRuleSetEntity")) {
            return (Class<T>) PushRuleSetEntity.class;
        }
        if (className.equals("RoomAccountDataEntity")) {
            return (Class<T>) RoomAccountDataEntity.class;
        }
        throw getMissingProxyClassException(className);
    }

    // True for the six classes whose proxies are written with a primary key. isAssignableFrom also
    // lets a subclass of one of these, such as its proxy, answer true, unlike the equals checks
    // elsewhere. Every other class, registered or not, answers false rather than throwing.
    @Override
    public boolean hasPrimaryKeyImpl(Class<? extends RealmModel> clazz) {
        return RoomSummaryEntity.class.isAssignableFrom(clazz)
                || BridgeEventEntity.class.isAssignableFrom(clazz)
                || RoomMemberSummaryEntity.class.isAssignableFrom(clazz)
                || UserEntity.class.isAssignableFrom(clazz)
                || ReadMarkerEntity.class.isAssignableFrom(clazz)
                || FailedDownloadEntity.class.isAssignableFrom(clazz);
    }

    // Builds the managed object for an existing row. The row, column info and flags are placed in
    // the thread's shared object context before the proxy is constructed. A proxy reads them from
    // there in realm$injectObjectContext, as UserAccountDataEntityRealmProxy shows.
    @Override
    public <E extends RealmModel> E newInstance(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.objectContext.get();
        try {
            objectContext.set((BaseRealm) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Runs inside the try, so when it throws, the context set just above is still cleared
            // by the finally block.
            checkClass(clazz);

            if (clazz.equals(RoomSummaryEntity.class)) {
                return clazz.cast(new RoomSummaryEntityRealmProxy());
            } else if (clazz.equals(RoomTagEntity.class)) {
                return clazz.cast(new d7_2());
            } else if (clazz.equals(BridgeEventEntity.class)) {
                return clazz.cast(new BridgeEventEntityRealmProxy());
            } else if (clazz.equals(EventEntity.class)) {
                return clazz.cast(new EventEntityRealmProxy());
            } else if (clazz.equals(CurrentStateEventEntity.class)) {
                return clazz.cast(new p4_2());
            } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
                return clazz.cast(new RoomMemberSummaryEntityRealmProxy());
            } else if (clazz.equals(UserEntity.class)) {
                return clazz.cast(new UserEntityRealmProxy());
            } else if (clazz.equals(UserAccountDataEntity.class)) {
                return clazz.cast(new UserAccountDataEntityRealmProxy());
            } else if (clazz.equals(ReadMarkerEntity.class)) {
                return clazz.cast(new ReadMarkerEntityProxyImpl());
            } else if (clazz.equals(FailedDownloadEntity.class)) {
                return clazz.cast(new FailedDownloadEntityRealmProxy());
            } else if (clazz.equals(DraftEntity.class)) {
                return clazz.cast(new DraftEntityRealmProxy());
            } else if (clazz.equals(RealmObjectModel.class)) {
                return clazz.cast(new RealmObjectModelRealmProxy());
            } else if (clazz.equals(PushRuleSetEntity.class)) {
                return clazz.cast(new PushRuleSetEntityRealmProxy());
            } else if (clazz.equals(RoomAccountDataEntity.class)) {
                return clazz.cast(new v6_2());
            }
            throw getMissingProxyClassException(clazz);
        } finally {
            // Cleared even when construction or checkClass throws, so a later object built on this
            // thread cannot pick up this row or column info.
            objectContext.clear();
        }
    }

    // Hands out the shared unmodifiable set itself, not a copy.
    @Override
    public Set<Class<? extends RealmModel>> getModelClasses() {
        return MODEL_CLASSES;
    }

    // Copies an object into the realm, or returns an existing managed copy. It hands the work to
    // the proxy's copyOrUpdate together with that class's column info from the realm's schema. The
    // cache maps each source object already handled in this batch to its managed copy.
    @Override
    public <E extends RealmModel> E copyOrUpdate(Realm realm, E obj, boolean update, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        // A managed object is a proxy whose superclass is the model class; an unmanaged one is the
        // model class itself. For example, a UserAccountDataEntityRealmProxy resolves to
        // UserAccountDataEntity.
        Class<E> clazz = (Class<E>) ((obj instanceof RealmObjectProxy) ? obj.getClass().getSuperclass() : obj.getClass());

        if (clazz.equals(RoomSummaryEntity.class)) {
            RoomSummaryEntityRealmProxy.RoomSummaryEntityColumnInfo columnInfo = (RoomSummaryEntityRealmProxy.RoomSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(RoomSummaryEntity.class);
            return clazz.cast(RoomSummaryEntityRealmProxy.copyOrUpdate(realm, columnInfo, (RoomSummaryEntity) obj, update, (HashMap) cache, flags));
        } else if (clazz.equals(RoomTagEntity.class)) {
            // The RoomTagEntity, DraftEntity, RealmObjectModel and PushRuleSetEntity helpers take
            // no update flag, so for these classes the update argument is not passed on.
            d7_2.RoomTagEntityColumnInfo columnInfo = (d7_2.RoomTagEntityColumnInfo) realm.getSchema().getColumnInfo(RoomTagEntity.class);
            return clazz.cast(d7_2.copyOrUpdate(realm, columnInfo, (RoomTagEntity) obj, (HashMap) cache, flags));
        } else if (clazz.equals(BridgeEventEntity.class)) {
            BridgeEventEntityRealmProxy.BridgeEventEntityColumnInfo columnInfo = (BridgeEventEntityRealmProxy.BridgeEventEntityColumnInfo) realm.getSchema().getColumnInfo(BridgeEventEntity.class);
            return clazz.cast(BridgeEventEntityRealmProxy.copyOrUpdate(realm, columnInfo, (BridgeEventEntity) obj, update, (HashMap) cache, flags));
        } else if (clazz.equals(EventEntity.class)) {
            EventEntityRealmProxy.EventEntityColumnInfo columnInfo = (EventEntityRealmProxy.EventEntityColumnInfo) realm.getSchema().getColumnInfo(EventEntity.class);
            return clazz.cast(EventEntityRealmProxy.copyOrUpdate(realm, columnInfo, (EventEntity) obj, update, (HashMap) cache, flags));
        } else if (clazz.equals(CurrentStateEventEntity.class)) {
            p4_2.a_2 columnInfo = (p4_2.a_2) realm.getSchema().getColumnInfo(CurrentStateEventEntity.class);
            return clazz.cast(p4_2.copyOrUpdate(realm, columnInfo, (CurrentStateEventEntity) obj, update, (HashMap) cache, flags));
        } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
            RoomMemberSummaryEntityRealmProxy.RoomMemberSummaryEntityColumnInfo columnInfo = (RoomMemberSummaryEntityRealmProxy.RoomMemberSummaryEntityColumnInfo) realm.getSchema().getColumnInfo(RoomMemberSummaryEntity.class);
            return clazz.cast(RoomMemberSummaryEntityRealmProxy.copyOrUpdate(realm, columnInfo, (RoomMemberSummaryEntity) obj, update, (HashMap) cache, flags));
        } else if (clazz.equals(UserEntity.class)) {
            UserEntityRealmProxy.UserEntityColumnInfo columnInfo = (UserEntityRealmProxy.UserEntityColumnInfo) realm.getSchema().getColumnInfo(UserEntity.class);
            return clazz.cast(UserEntityRealmProxy.copyOrUpdate(realm, columnInfo, (UserEntity) obj, update, (HashMap) cache, flags));
        } else if (clazz.equals(UserAccountDataEntity.class)) {
            UserAccountDataEntityRealmProxy.UserAccountDataEntityColumnInfo columnInfo = (UserAccountDataEntityRealmProxy.UserAccountDataEntityColumnInfo) realm.getSchema().getColumnInfo(UserAccountDataEntity.class);
            return clazz.cast(UserAccountDataEntityRealmProxy.copyOrUpdate(realm, columnInfo, (UserAccountDataEntity) obj, update, (HashMap) cache, flags));
        } else if (clazz.equals(ReadMarkerEntity.class)) {
            ReadMarkerEntityProxyImpl.ReadMarkerEntityProxyColumnInfo columnInfo = (ReadMarkerEntityProxyImpl.ReadMarkerEntityProxyColumnInfo) realm.getSchema().getColumnInfo(ReadMarkerEntity.class);
            return clazz.cast(ReadMarkerEntityProxyImpl.copyOrUpdate(realm, columnInfo, (ReadMarkerEntity) obj, update, (HashMap) cache, flags));
        } else if (clazz.equals(FailedDownloadEntity.class)) {
            FailedDownloadEntityRealmProxy.FailedDownloadEntityColumnInfo columnInfo = (FailedDownloadEntityRealmProxy.FailedDownloadEntityColumnInfo) realm.getSchema().getColumnInfo(FailedDownloadEntity.class);
            return clazz.cast(FailedDownloadEntityRealmProxy.copyOrUpdate(realm, columnInfo, (FailedDownloadEntity) obj, update, (HashMap) cache, flags));
        } else if (clazz.equals(DraftEntity.class)) {
            DraftEntityRealmProxy.DraftEntityColumnInfo columnInfo = (DraftEntityRealmProxy.DraftEntityColumnInfo) realm.getSchema().getColumnInfo(DraftEntity.class);
            return clazz.cast(DraftEntityRealmProxy.copyOrUpdate(realm, columnInfo, (DraftEntity) obj, (HashMap) cache, flags));
        } else if (clazz.equals(RealmObjectModel.class)) {
            RealmObjectModelRealmProxy.RealmObjectModelColumnInfo columnInfo = (RealmObjectModelRealmProxy.RealmObjectModelColumnInfo) realm.getSchema().getColumnInfo(RealmObjectModel.class);
            // The RealmObjectModel and PushRuleSetEntity helpers take the cache as a plain Map.
            // The other branches cast it to HashMap, so the caller must pass a HashMap or the cast
            // throws ClassCastException.
            return clazz.cast(RealmObjectModelRealmProxy.copyOrUpdate(realm, columnInfo, (RealmObjectModel) obj, cache, flags));
        } else if (clazz.equals(PushRuleSetEntity.class)) {
            PushRuleSetEntityRealmProxy.PushRuleSetEntityColumnInfo columnInfo = (PushRuleSetEntityRealmProxy.PushRuleSetEntityColumnInfo) realm.getSchema().getColumnInfo(PushRuleSetEntity.class);
            return clazz.cast(PushRuleSetEntityRealmProxy.copyOrUpdate(realm, columnInfo, (PushRuleSetEntity) obj, cache, flags));
        }
        // RoomAccountDataEntity has no branch here and reaches this exception; its managed values
        // are written through updateEmbeddedObject.
        throw getMissingProxyClassException(clazz);
    }

    // Writes one object as a new row, or finds the row it already has, and returns that row's
    // object key. Each proxy's helper records the object with its key in the cache, and the
    // collection overload reads the cache to skip repeats.
    @Override
    public long insert(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(RoomSummaryEntity.class)) {
            return RoomSummaryEntityRealmProxy.insert(realm, (RoomSummaryEntity) object, (HashMap) cache);
        } else if (clazz.equals(RoomTagEntity.class)) {
            return d7_2.insert(realm, (RoomTagEntity) object, (HashMap) cache);
        } else if (clazz.equals(BridgeEventEntity.class)) {
            return BridgeEventEntityRealmProxy.insert(realm, (BridgeEventEntity) object, (HashMap) cache);
        } else if (clazz.equals(EventEntity.class)) {
            return EventEntityRealmProxy.insert(realm, (EventEntity) object, (HashMap) cache);
        } else if (clazz.equals(CurrentStateEventEntity.class)) {
            return p4_2.insert(realm, (CurrentStateEventEntity) object, (HashMap) cache);
        } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
            return RoomMemberSummaryEntityRealmProxy.insert(realm, (RoomMemberSummaryEntity) object, (HashMap) cache);
        } else if (clazz.equals(UserEntity.class)) {
            return UserEntityRealmProxy.insert(realm, (UserEntity) object, (HashMap) cache);
        } else if (clazz.equals(UserAccountDataEntity.class)) {
            return UserAccountDataEntityRealmProxy.insert(realm, (UserAccountDataEntity) object, (HashMap) cache);
        } else if (clazz.equals(ReadMarkerEntity.class)) {
            return ReadMarkerEntityProxyImpl.insert(realm, (ReadMarkerEntity) object, (HashMap) cache);
        } else if (clazz.equals(FailedDownloadEntity.class)) {
            return FailedDownloadEntityRealmProxy.insert(realm, (FailedDownloadEntity) object, (HashMap) cache);
        } else if (clazz.equals(DraftEntity.class)) {
            return DraftEntityRealmProxy.insert(realm, (DraftEntity) object, (HashMap) cache);
        } else if (clazz.equals(RealmObjectModel.class)) {
            return RealmObjectModelRealmProxy.insert(realm, (RealmObjectModel) object, cache);
        } else if (clazz.equals(PushRuleSetEntity.class)) {
            return PushRuleSetEntityRealmProxy.insert(realm, (PushRuleSetEntity) object, cache);
        }
        throw getMissingProxyClassException(clazz);
    }

    // Writes a collection with one cache shared across all objects, sized to the collection.
    @Override
    public void insert(Realm realm, Collection<? extends RealmModel> objects) {
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        for (RealmModel object : objects) {
            // An object already in the cache is skipped, for example because it appeared earlier
            // in the list, so a list holding the same object twice writes it once. An empty
            // collection writes nothing.
            if (!cache.containsKey(object)) {
                insert(realm, object, cache);
            }
        }
    }

    // Same dispatch and return value as insert, but through each proxy's insertOrUpdate helper
    // where it has one. UserAccountDataEntityRealmProxy's helper, for example, always creates a
    // new row and writes null for each absent field.
    @Override
    public long insertOrUpdate(Realm realm, RealmModel object, Map<RealmModel, Long> cache) {
        Class<RealmModel> clazz = (Class<RealmModel>) ((object instanceof RealmObjectProxy) ? object.getClass().getSuperclass() : object.getClass());

        if (clazz.equals(RoomSummaryEntity.class)) {
            return RoomSummaryEntityRealmProxy.insertOrUpdate(realm, (RoomSummaryEntity) object, (HashMap) cache);
        } else if (clazz.equals(RoomTagEntity.class)) {
            return d7_2.insertOrUpdate(realm, (RoomTagEntity) object, (HashMap) cache);
        } else if (clazz.equals(BridgeEventEntity.class)) {
            return BridgeEventEntityRealmProxy.insertOrUpdate(realm, (BridgeEventEntity) object, (HashMap) cache);
        } else if (clazz.equals(EventEntity.class)) {
            return EventEntityRealmProxy.insertOrUpdate(realm, (EventEntity) object, (HashMap) cache);
        } else if (clazz.equals(CurrentStateEventEntity.class)) {
            return p4_2.insertOrUpdate(realm, (CurrentStateEventEntity) object, (HashMap) cache);
        } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
            return RoomMemberSummaryEntityRealmProxy.insertOrUpdate(realm, (RoomMemberSummaryEntity) object, (HashMap) cache);
        } else if (clazz.equals(UserEntity.class)) {
            return UserEntityRealmProxy.insertOrUpdate(realm, (UserEntity) object, (HashMap) cache);
        } else if (clazz.equals(UserAccountDataEntity.class)) {
            return UserAccountDataEntityRealmProxy.insertOrUpdate(realm, (UserAccountDataEntity) object, (HashMap) cache);
        } else if (clazz.equals(ReadMarkerEntity.class)) {
            return ReadMarkerEntityProxyImpl.insertOrUpdate(realm, (ReadMarkerEntity) object, (HashMap) cache);
        } else if (clazz.equals(FailedDownloadEntity.class)) {
            return FailedDownloadEntityRealmProxy.insertOrUpdate(realm, (FailedDownloadEntity) object, (HashMap) cache);
        } else if (clazz.equals(DraftEntity.class)) {
            return DraftEntityRealmProxy.insertOrUpdate(realm, (DraftEntity) object, (HashMap) cache);
        } else if (clazz.equals(RealmObjectModel.class)) {
            // Neither a rule nor a rule set has a primary key, so there is no row to update: each is written as a new row.
            return RealmObjectModelRealmProxy.insert(realm, (RealmObjectModel) object, cache);
        } else if (clazz.equals(PushRuleSetEntity.class)) {
            return PushRuleSetEntityRealmProxy.insert(realm, (PushRuleSetEntity) object, cache);
        }
        throw getMissingProxyClassException(clazz);
    }

    // Collection form of insertOrUpdate. It uses the same shared cache, skipping of repeats and
    // handling of empty input as the insert overload.
    @Override
    public void insertOrUpdate(Realm realm, Collection<? extends RealmModel> objects) {
        Map<RealmModel, Long> cache = new HashMap<RealmModel, Long>(objects.size());
        for (RealmModel object : objects) {
            if (!cache.containsKey(object)) {
                insertOrUpdate(realm, object, cache);
            }
        }
    }

    // The class is validated first, so an unregistered class gets the missing-proxy error. Any
    // registered class then gets UnsupportedOperationException, and nothing is read from the JSON
    // object.
    @Override
    public <E extends RealmModel> E createOrUpdateUsingJsonObject(Class<E> clazz, Realm realm, JSONObject json, boolean update) {
        checkClass(clazz);
        throw new UnsupportedOperationException("The session's store is not filled from JSON.");
    }

    // Same rule as the JSONObject form: an unregistered class fails in checkClass, and nothing is
    // read from the reader before the exception.
    @Override
    public <E extends RealmModel> E createUsingJsonStream(Class<E> clazz, Realm realm, JsonReader reader) {
        checkClass(clazz);
        throw new UnsupportedOperationException("The session's store is not filled from JSON.");
    }

    // Produces an unmanaged copy of a managed object, following links down to maxDepth with the
    // walk starting at depth 0. The cache maps each visited object to its copy and the depth it
    // was copied at. The RoomTagEntity and DraftEntity helpers take no maxDepth.
    @Override
    public <E extends RealmModel> E createDetachedCopy(E realmObject, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // Always taken from the superclass, so the argument is expected to be a managed proxy
        // whose superclass is the model class.
        Class<E> clazz = (Class<E>) realmObject.getClass().getSuperclass();

        if (clazz.equals(RoomSummaryEntity.class)) {
            return clazz.cast(RoomSummaryEntityRealmProxy.createDetachedCopy((RoomSummaryEntity) realmObject, 0, maxDepth, (HashMap) cache));
        } else if (clazz.equals(RoomTagEntity.class)) {
            return clazz.cast(d7_2.createDetachedCopy((RoomTagEntity) realmObject, 0, (HashMap) cache));
        } else if (clazz.equals(BridgeEventEntity.class)) {
            return clazz.cast(BridgeEventEntityRealmProxy.createDetachedCopy((BridgeEventEntity) realmObject, 0, maxDepth, (HashMap) cache));
        } else if (clazz.equals(EventEntity.class)) {
            return clazz.cast(EventEntityRealmProxy.createDetachedCopy((EventEntity) realmObject, 0, maxDepth, (HashMap) cache));
        } else if (clazz.equals(CurrentStateEventEntity.class)) {
            return clazz.cast(p4_2.createDetachedCopy((CurrentStateEventEntity) realmObject, 0, maxDepth, (HashMap) cache));
        } else if (clazz.equals(RoomMemberSummaryEntity.class)) {
            return clazz.cast(RoomMemberSummaryEntityRealmProxy.createDetachedCopy((RoomMemberSummaryEntity) realmObject, 0, maxDepth, (HashMap) cache));
        } else if (clazz.equals(UserEntity.class)) {
            return clazz.cast(UserEntityRealmProxy.createDetachedCopy((UserEntity) realmObject, 0, maxDepth, (HashMap) cache));
        } else if (clazz.equals(UserAccountDataEntity.class)) {
            return clazz.cast(UserAccountDataEntityRealmProxy.createDetachedCopy((UserAccountDataEntity) realmObject, 0, maxDepth, (HashMap) cache));
        } else if (clazz.equals(FailedDownloadEntity.class)) {
            return clazz.cast(FailedDownloadEntityRealmProxy.createDetachedCopy((FailedDownloadEntity) realmObject, 0, maxDepth, (HashMap) cache));
        } else if (clazz.equals(DraftEntity.class)) {
            return clazz.cast(DraftEntityRealmProxy.createDetachedCopy((DraftEntity) realmObject, 0, (HashMap) cache));
        } else if (clazz.equals(ReadMarkerEntity.class)) {
            return clazz.cast(ReadMarkerEntityProxyImpl.createDetachedCopy((ReadMarkerEntity) realmObject, 0, maxDepth, (HashMap) cache));
        } else if (clazz.equals(RealmObjectModel.class)) {
            return clazz.cast(RealmObjectModelRealmProxy.createDetachedCopy((RealmObjectModel) realmObject, 0, maxDepth, cache));
        } else if (clazz.equals(PushRuleSetEntity.class)) {
            return clazz.cast(PushRuleSetEntityRealmProxy.createDetachedCopy((PushRuleSetEntity) realmObject, 0, maxDepth, cache));
        }
        throw getMissingProxyClassException(clazz);
    }

    // Answers true only for RoomAccountDataEntity and false for each other registered class.
    @Override
    public <E extends RealmModel> boolean isEmbedded(Class<E> clazz) {
        checkClass(clazz);
        // A proxy class is not in MODEL_CLASSES, so a proxy class or any unregistered class falls
        // through to the exception; callers pass the model class itself.
        if (MODEL_CLASSES.contains(clazz)) {
            // A room's account data live only in its summary's list.
            return clazz.equals(RoomAccountDataEntity.class);
        }
        throw getMissingProxyClassException(clazz);
    }

    // Copies the values of an unmanaged embedded object onto its managed counterpart. The class is
    // taken from the managed object's superclass, so managedObject must be a proxy.
    @Override
    public <E extends RealmModel> void updateEmbeddedObject(Realm realm, E unmanagedObject, E managedObject, Map<RealmModel, RealmObjectProxy> cache, Set<ImportFlag> flags) {
        Class<? extends RealmModel> clazz = (Class<? extends RealmModel>) managedObject.getClass().getSuperclass();
        // This check must come before the MODEL_CLASSES check, because RoomAccountDataEntity is
        // also registered there and would otherwise get the not-embedded exception.
        if (clazz.equals(RoomAccountDataEntity.class)) {
            v6_2.yc(realm, (RoomAccountDataEntity) unmanagedObject, (RoomAccountDataEntity) managedObject, flags);
            return;
        }
        if (MODEL_CLASSES.contains(clazz)) {
            // A registered class that is not embedded gets this exception; a class that is not
            // registered falls through to the missing-proxy one below.
            throw getNotEmbeddedClassException(clazz.getName());
        }
        throw getMissingProxyClassException(clazz);
    }

    @Override
    public boolean transformerApplied() {
        return true;
    }
}
