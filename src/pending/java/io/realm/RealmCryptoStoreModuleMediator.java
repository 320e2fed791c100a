/*
 * Moves crypto-store model objects between Java objects and realm tables by testing the exact
 * model class and then running code written for that one class. Some branches write columns
 * inline, and others hand the whole object to a static call on the class paired with it. The three
 * write paths keep different rules: the inline branches of o() only insert and refuse a key that
 * is already stored, the inline loops of q() write explicit nulls and overwrite rows found by key,
 * and the inline keyed branches of c() overwrite a found row only when update is set. Each path
 * passes one HashMap cache, keyed by source object, through its nested calls, so an object reached
 * twice through links is written or copied only once. Every managed object constructed here is
 * created while the thread-local context read from a_2.l1 holds its row, and that context is
 * cleared straight after.
 */
package io.realm;


import io.realm.internal.Row;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.RealmProxyMediator;
import io.realm.internal.ColumnInfo;
import app.interop.Helpers;
import io.realm.annotations.RealmModule;
import io.realm.internal.OsList;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;
import org.gallarel.android.sdk.internal.crypto.store.db.model.AuditTrailEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.CrossSigningInfoEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.CryptoMetadataEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.CryptoRoomEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.DecryptionCharacteristicEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.DeviceInfoEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.KeyInfoEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.KeyRequestReplyEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.KeysBackupDataEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.OlmInboundGroupSessionEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.OlmSessionEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.OutboundGroupSessionInfoEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.OutgoingKeyRequestEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.SharedSessionEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.TrustLevelEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.UserEntity;
import org.gallarel.android.sdk.internal.crypto.store.db.model.WithHeldSessionEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Routes every persistence operation for the 18 crypto-store model classes to the code for that
 * class. Each method tests the classes one after another with equals and throws through RealmProxyMediator.h
 * (or RealmProxyMediator.i for names) for anything else. Adding a model class therefore means adding it to
 * MODEL_CLASSES, g, d, m, s, o, p, q, c, u, e, f and r, and also to n if it declares a primary
 * key; a class left out of any one of them fails only when that path is reached.
 */
@RealmModule
class RealmCryptoStoreModuleMediator extends RealmProxyMediator {

    /**
     * The set returned by j(). It has the same 18 classes as the keys of g(), and every dispatch
     * below accepts exactly these classes.
     */
    public static final Set<Class<? extends RealmModel>> MODEL_CLASSES;
    static {
        // The initial capacity is the number of classes added below; the set is only filled here,
        // once, when the class is initialised.
        Set<Class<? extends RealmModel>> modelClasses = new HashSet<Class<? extends RealmModel>>(18);
        // The classes are added in the same order that every dispatch chain below tests them, from
        // WithHeldSessionEntity down to AuditTrailEntity. A HashSet keeps no insertion order, so
        // iterating MODEL_CLASSES does not follow this order, and nothing below depends on it
        // doing so.
        modelClasses.add(WithHeldSessionEntity.class);
        modelClasses.add(UserEntity.class);
        modelClasses.add(TrustLevelEntity.class);
        modelClasses.add(SharedSessionEntity.class);
        modelClasses.add(OutgoingKeyRequestEntity.class);
        modelClasses.add(OutboundGroupSessionInfoEntity.class);
        modelClasses.add(OlmSessionEntity.class);
        modelClasses.add(OlmInboundGroupSessionEntity.class);
        modelClasses.add(MyDeviceLastSeenInfoEntity.class);
        modelClasses.add(KeysBackupDataEntity.class);
        modelClasses.add(KeyRequestReplyEntity.class);
        modelClasses.add(KeyInfoEntity.class);
        modelClasses.add(DeviceInfoEntity.class);
        modelClasses.add(DecryptionCharacteristicEntity.class);
        modelClasses.add(CryptoRoomEntity.class);
        modelClasses.add(CryptoMetadataEntity.class);
        modelClasses.add(CrossSigningInfoEntity.class);
        // AuditTrailEntity is added last and is also tested last everywhere. o(), q(), c(), e(),
        // f() and r() handle it after a negated test rather than in a branch of its own, so a
        // class placed after it in a chain would need that negated test turned into an ordinary
        // branch.
        modelClasses.add(AuditTrailEntity.class);
        // Exposed only as an unmodifiable view, so callers of j() share this one instance and get
        // UnsupportedOperationException if they try to add or remove a class.
        MODEL_CLASSES = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Keeps no state; every method works only from its arguments and the static MODEL_CLASSES.
     */
    public RealmCryptoStoreModuleMediator() {}

    /**
     * Builds a new HashMap on every call, so a caller may change the result without affecting
     * later calls. Each value is a static field read from the class paired with the model class,
     * for example h4_2.i for WithHeldSessionEntity and t3.m for OlmInboundGroupSessionEntity, and
     * the same field is read in that class's branch of d(), o(), q(), c() and e().
     */
    @Override
    public final HashMap g() {
        // The map is keyed by the model classes themselves, so a lookup with the class of a
        // managed proxy misses. o(), p(), q() and c() likewise resolve a proxy to its superclass
        // before they compare classes. The capacity of 18 is the number of entries put below.
        HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo> infoMap = new HashMap<Class<? extends RealmModel>, OsObjectSchemaInfo>(18);
        infoMap.put(WithHeldSessionEntity.class, h4_2.i);
        infoMap.put(UserEntity.class, f4_2.h);
        infoMap.put(TrustLevelEntity.class, d4_2.e);
        infoMap.put(SharedSessionEntity.class, b4_2.j);
        infoMap.put(OutgoingKeyRequestEntity.class, z3_2.n);
        infoMap.put(OutboundGroupSessionInfoEntity.class, x3_2.f);
        infoMap.put(OlmSessionEntity.class, v3_2.h);
        infoMap.put(OlmInboundGroupSessionEntity.class, t3.m);
        infoMap.put(MyDeviceLastSeenInfoEntity.class, r3.g);
        infoMap.put(KeysBackupDataEntity.class, p3_2.f);
        infoMap.put(KeyRequestReplyEntity.class, n3_2.f);
        infoMap.put(KeyInfoEntity.class, l3_2.h);
        infoMap.put(DeviceInfoEntity.class, j3_2.n);
        infoMap.put(DecryptionCharacteristicEntity.class, h3_2.m);
        infoMap.put(CryptoRoomEntity.class, f3_2.j);
        infoMap.put(CryptoMetadataEntity.class, d3_2.q);
        infoMap.put(CrossSigningInfoEntity.class, b3_2.g);
        infoMap.put(AuditTrailEntity.class, z2_2.f);
        return infoMap;
    }

    /**
     * Builds column information for one model class by passing schemaInfo to the constructor of
     * the nested a_2 type of the class paired with it in g(), such as h4_2.a_2 for
     * WithHeldSessionEntity. Nothing is cached, so each call returns a new object. o(), q() and
     * c() cast a value read through realm.m1.c to this same nested type, and they take column
     * indices such as e and f from it.
     */
    @Override
    public final ColumnInfo d(Class<? extends RealmModel> clazz, OsSchemaInfo schemaInfo) {
        // Runs before any class is compared, so whatever RealmProxyMediator.a checks on clazz
        // applies to known and unknown classes alike. An exception from it ends the call before
        // any column information is built.
        RealmProxyMediator.a(clazz);

        // Classes are compared with equals, so only the exact model class matches; a subclass
        // passed here falls through every branch to the throw at the end.
        if (clazz.equals(WithHeldSessionEntity.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = h4_2.i;
            return new h4_2.a_2(schemaInfo);
        } else if (clazz.equals(UserEntity.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = f4_2.h;
            return new f4_2.a_2(schemaInfo);
        } else if (clazz.equals(TrustLevelEntity.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = d4_2.e;
            return new d4_2.a_2(schemaInfo);
        } else if (clazz.equals(SharedSessionEntity.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = b4_2.j;
            return new b4_2.a_2(schemaInfo);
        } else if (clazz.equals(OutgoingKeyRequestEntity.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = z3_2.n;
            return new z3_2.a_2(schemaInfo);
        } else if (clazz.equals(OutboundGroupSessionInfoEntity.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = x3_2.f;
            return new x3_2.a_2(schemaInfo);
        } else if (clazz.equals(OlmSessionEntity.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = v3_2.h;
            return new v3_2.a_2(schemaInfo);
        } else if (clazz.equals(OlmInboundGroupSessionEntity.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = t3.m;
            return new t3.a_2(schemaInfo);
        } else if (clazz.equals(MyDeviceLastSeenInfoEntity.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = r3.g;
            return new r3.a_2(schemaInfo);
        } else if (clazz.equals(KeysBackupDataEntity.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = p3_2.f;
            return new p3_2.a_2(schemaInfo);
        } else if (clazz.equals(KeyRequestReplyEntity.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = n3_2.f;
            return new n3_2.a_2(schemaInfo);
        } else if (clazz.equals(KeyInfoEntity.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = l3_2.h;
            return new l3_2.a_2(schemaInfo);
        } else if (clazz.equals(DeviceInfoEntity.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = j3_2.n;
            return new j3_2.a_2(schemaInfo);
        } else if (clazz.equals(DecryptionCharacteristicEntity.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = h3_2.m;
            return new h3_2.a_2(schemaInfo);
        } else if (clazz.equals(CryptoRoomEntity.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = f3_2.j;
            return new f3_2.a_2(schemaInfo);
        } else if (clazz.equals(CryptoMetadataEntity.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = d3_2.q;
            return new d3_2.a_2(schemaInfo);
        } else if (clazz.equals(CrossSigningInfoEntity.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = b3_2.g;
            return new b3_2.a_2(schemaInfo);
        } else if (clazz.equals(AuditTrailEntity.class)) {
            OsObjectSchemaInfo expectedSchemaInfo = z2_2.f;
            return new z2_2.a_2(schemaInfo);
        } else {
            // Reached for any class outside MODEL_CLASSES, so the caller gets an exception rather
            // than null column information.
            throw RealmProxyMediator.h(clazz);
        }
    }

    /**
     * Returns the simple name of a model class, without its package. f() maps the same eighteen
     * strings back to classes, so a name changed here has to be changed there as well. u() uses
     * fully qualified names instead, so those strings are kept separately again.
     */
    @Override
    public final String m(Class<? extends RealmModel> clazz) {
        if (clazz.equals(WithHeldSessionEntity.class)) {
            return "WithHeldSessionEntity";
        }
        if (clazz.equals(UserEntity.class)) {
            return "UserEntity";
        }
        if (clazz.equals(TrustLevelEntity.class)) {
            return "TrustLevelEntity";
        }
        if (clazz.equals(SharedSessionEntity.class)) {
            return "SharedSessionEntity";
        }
        if (clazz.equals(OutgoingKeyRequestEntity.class)) {
            return "OutgoingKeyRequestEntity";
        }
        if (clazz.equals(OutboundGroupSessionInfoEntity.class)) {
            return "OutboundGroupSessionInfoEntity";
        }
        if (clazz.equals(OlmSessionEntity.class)) {
            return "OlmSessionEntity";
        }
        if (clazz.equals(OlmInboundGroupSessionEntity.class)) {
            return "OlmInboundGroupSessionEntity";
        }
        if (clazz.equals(MyDeviceLastSeenInfoEntity.class)) {
            return "MyDeviceLastSeenInfoEntity";
        }
        if (clazz.equals(KeysBackupDataEntity.class)) {
            return "KeysBackupDataEntity";
        }
        if (clazz.equals(KeyRequestReplyEntity.class)) {
            return "KeyRequestReplyEntity";
        }
        if (clazz.equals(KeyInfoEntity.class)) {
            return "KeyInfoEntity";
        }
        if (clazz.equals(DeviceInfoEntity.class)) {
            return "DeviceInfoEntity";
        }
        if (clazz.equals(DecryptionCharacteristicEntity.class)) {
            return "DecryptionCharacteristicEntity";
        }
        if (clazz.equals(CryptoRoomEntity.class)) {
            return "CryptoRoomEntity";
        }
        if (clazz.equals(CryptoMetadataEntity.class)) {
            return "CryptoMetadataEntity";
        }
        if (clazz.equals(CrossSigningInfoEntity.class)) {
            return "CrossSigningInfoEntity";
        }
        // Each name is a literal, so renaming a model class in code leaves the name returned here
        // unchanged until the string is edited too. The match is by exact class, so a subclass
        // does not get its parent's name and ends in the throw below.
        if (clazz.equals(AuditTrailEntity.class)) {
            return "AuditTrailEntity";
        }
        // A class outside the module ends here rather than getting a made-up name.
        throw RealmProxyMediator.h(clazz);
    }

    /**
     * Returns a managed object bound to row. The five arguments after clazz are stored in the
     * thread's a_2.b context, one object of the class paired with clazz is constructed, and the
     * context is cleared again. baseRealm is cast to a_2, so an argument of any other type fails
     * with ClassCastException, and that failure still passes through the finally block.
     */
    @Override
    public final <E extends RealmModel> E s(Class<E> clazz, Object baseRealm, Row row, ColumnInfo columnInfo, boolean acceptDefaultValue, List<String> excludeFields) {
        // The context comes from a ThreadLocal, so concurrent calls on different threads each fill
        // their own instance.
        final a_2.b objectContext = (a_2.b) a_2.l1.get();
        // The try begins before the context is filled, so a failure inside objectContext.b itself,
        // such as the cast of baseRealm, still runs objectContext.a() in the finally block.
        try {
            // Filled before the constructor runs, so the new object is created while the context
            // holds this row.
            objectContext.b((a_2) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            // Runs after the context is filled, so the context is populated even when this call or
            // the dispatch below throws; the finally block clears it on either path.
            RealmProxyMediator.a(clazz);

            // Unlike o(), this method compares clazz itself and never looks at a superclass.
            // Callers must therefore pass the model class; a proxy class matches no branch and
            // reaches the throw, after the context has been filled and before the finally block
            // clears it.
            if (clazz.equals(WithHeldSessionEntity.class)) {
                // clazz.cast throws ClassCastException if the constructed object is not assignable
                // to clazz, so each branch must build an object of the matching type.
                return clazz.cast(new h4_2());
            } else if (clazz.equals(UserEntity.class)) {
                return clazz.cast(new f4_2());
            } else if (clazz.equals(TrustLevelEntity.class)) {
                return clazz.cast(new d4_2());
            } else if (clazz.equals(SharedSessionEntity.class)) {
                return clazz.cast(new b4_2());
            } else if (clazz.equals(OutgoingKeyRequestEntity.class)) {
                return clazz.cast(new z3_2());
            } else if (clazz.equals(OutboundGroupSessionInfoEntity.class)) {
                return clazz.cast(new x3_2());
            } else if (clazz.equals(OlmSessionEntity.class)) {
                return clazz.cast(new v3_2());
            } else if (clazz.equals(OlmInboundGroupSessionEntity.class)) {
                return clazz.cast(new t3());
            } else if (clazz.equals(MyDeviceLastSeenInfoEntity.class)) {
                return clazz.cast(new r3());
            } else if (clazz.equals(KeysBackupDataEntity.class)) {
                return clazz.cast(new p3_2());
            } else if (clazz.equals(KeyRequestReplyEntity.class)) {
                return clazz.cast(new n3_2());
            } else if (clazz.equals(KeyInfoEntity.class)) {
                return clazz.cast(new l3_2());
            } else if (clazz.equals(DeviceInfoEntity.class)) {
                return clazz.cast(new j3_2());
            } else if (clazz.equals(DecryptionCharacteristicEntity.class)) {
                return clazz.cast(new h3_2());
            } else if (clazz.equals(CryptoRoomEntity.class)) {
                return clazz.cast(new f3_2());
            } else if (clazz.equals(CryptoMetadataEntity.class)) {
                return clazz.cast(new d3_2());
            } else if (clazz.equals(CrossSigningInfoEntity.class)) {
                return clazz.cast(new b3_2());
            } else if (clazz.equals(AuditTrailEntity.class)) {
                return clazz.cast(new z2_2());
            } else {
                throw RealmProxyMediator.h(clazz);
            }
        } finally {
            // Always runs, including when an unknown class throws at the end of the dispatch, so
            // no row or realm stays in the thread's context after this call.
            objectContext.a();
        }
    }

    /**
     * Reads only the static set built in the static block, so the result is the same for every
     * instance and every call and does not depend on any realm.
     */
    @Override
    public final Set<Class<? extends RealmModel>> j() {
        return MODEL_CLASSES;
    }


    /**
     * Takes no argument and returns true on every call, so the answer is the same for all eighteen
     * model classes; nothing here looks at the classes before answering.
     */
    @Override
    public final boolean t() {
        return true;
    }

    /**
     * Inserts one object and returns its row key. Once the class is resolved, each inline branch
     * either returns the key of a proxy already stored in this realm, or creates a row and writes
     * the fields. Linked objects are inserted through the same per-class calls that o() uses for
     * those classes on their own, and each object written inline is recorded in cache as a Long
     * key. For keyed classes, a key that is already stored ends the call before any row exists, so
     * this path never overwrites; the found-row updates happen in q() and c().
     */
    @Override
    public final long o(Realm realm, c2_2 object, HashMap cache) {
        // Proxies are subclasses of the model class they wrap.
        Class superclass;
        // A plain object of a subclass of a model class is not a RealmObjectProxy, so its own
        // class is compared here. It matches no branch and ends in the throw for unknown classes
        // at the end of the method.
        if (object instanceof RealmObjectProxy) {
            superclass = object.getClass().getSuperclass();
        } else {
            superclass = object.getClass();
        }
        // The comparison uses the resolved class, so for a managed proxy the model class it
        // extends is what matches here.
        if (superclass.equals(WithHeldSessionEntity.class)) {
            // The cast always succeeds, because the object's own class, or its direct superclass
            // for a proxy, was just found equal to WithHeldSessionEntity.
            WithHeldSessionEntity entity = (WithHeldSessionEntity) object;
            OsObjectSchemaInfo expectedSchemaInfo = h4_2.i;
            // An object that already belongs to a realm whose M.c equals this realm's is not
            // inserted again; its existing key is returned, and in this method that key is not
            // added to cache.
            if (entity instanceof RealmObjectProxy && !c2_2.tc(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                // A proxy whose v5().e is null is not treated as already stored here, so it falls
                // through and gets a new row like a plain object.
                if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                    return proxy.v5().c.getObjectKey();
                }
            }
            // o() never checks cache for the object passed in; cache is read only for linked
            // objects further down. For a class without a key, such as this one, passing the same
            // object to o() twice therefore writes two rows even when the same cache is used both
            // times.
            Table table = realm.Z0(WithHeldSessionEntity.class);
            long tableNativePtr = table.H;
            // Cast to h4_2.a_2, the type d() builds for WithHeldSessionEntity. Its fields e
            // through j are the indices of the six string columns written below.
            h4_2.a_2 columnInfo = (h4_2.a_2) realm.m1.c(WithHeldSessionEntity.class);
            // This class has no primary key, so every call that gets this far creates a new row,
            // even for an object equal to one inserted before.
            long objectKey = OsObject.createRow(table);
            // Recorded before any field is written, so a recursive call for a linked object that
            // reaches this entity again finds its key instead of creating a second row.
            cache.put(entity, objectKey);
            // The getters are read in column order: b() into e, N() into f, j() into g, F0() into
            // h, x4() into i and R() into j. q() and c() use the same pairs for this class, so a
            // change to one column has to be repeated in both of them.
            String firstString = entity.b();
            // A null value is skipped rather than written as null, so the new row keeps whatever
            // value the column starts with.
            if (firstString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, objectKey, firstString, false);
            }
            String secondString = entity.N();
            if (secondString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, secondString, false);
            }
            String thirdString = entity.j();
            if (thirdString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objectKey, thirdString, false);
            }
            String fourthString = entity.F0();
            if (fourthString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, objectKey, fourthString, false);
            }
            String fifthString = entity.x4();
            if (fifthString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, objectKey, fifthString, false);
            }
            String sixthString = entity.R();
            if (sixthString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, objectKey, sixthString, false);
            }
            // The returned key is also the value just stored in cache for this entity, so a later
            // link to the same object, reached through a nested call that shares this cache,
            // resolves to this row.
            return objectKey;
        }
        if (superclass.equals(UserEntity.class)) {
            UserEntity entity = (UserEntity) object;
            OsObjectSchemaInfo expectedSchemaInfo = f4_2.h;
            if (entity instanceof RealmObjectProxy && !c2_2.tc(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                    return proxy.v5().c.getObjectKey();
                }
            }
            Table table = realm.Z0(UserEntity.class);
            long tableNativePtr = table.H;
            f4_2.a_2 columnInfo = (f4_2.a_2) realm.m1.c(UserEntity.class);
            // Column e holds the key and f() supplies it. q() and c() use the same column and the
            // same getter for UserEntity, so a change to the key field has to be made in all three
            // methods.
            long primaryKeyColumn = columnInfo.e;
            String primaryKey = entity.f();
            // Checks for an existing row with the same primary key. A null key is searched for as
            // a null value, so at most one row can carry a null key; a match ends in a throw
            // before any row is created, so this path never updates an existing row.
            if ((primaryKey == null ? Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumn) : Table.nativeFindFirstString(tableNativePtr, primaryKeyColumn, primaryKey)) != -1L) {
                Table.K(primaryKey);
                throw null;
            }
            // The row is created with its key in a single step, so the key column is never left
            // empty, even briefly.
            long objectKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, primaryKey);
            // Cached before the device list and the cross-signing link are followed, so a device
            // or link that leads back to this user reuses this key.
            cache.put(entity, objectKey);
            // A8() is the device list. The loop below casts its elements to DeviceInfoEntity, so
            // an element of any other type fails with ClassCastException after the user row and
            // its cache entry already exist.
            u1_2 devices = entity.A8();
            // Without a list nothing is appended. An empty list also appends nothing and leaves
            // the new row's list empty.
            if (devices != null) {
                // The list is opened on the row just created, at column f, so each append below
                // goes into this user's device list and into no other row's.
                OsList deviceList = new OsList(table.u(objectKey), columnInfo.f);
                for (DeviceInfoEntity device : (u1_2<DeviceInfoEntity>) devices) {
                    // A device already written earlier in this call, or passed in through cache,
                    // is linked by its cached key rather than inserted a second time. For example,
                    // two users in one call that share device D produce one D row linked from
                    // both.
                    Long deviceKey = (Long) cache.get(device);
                    if (deviceKey == null) {
                        // A device not yet in cache is inserted through j3_2.xc, the call o()
                        // makes for a DeviceInfoEntity passed on its own, so a nested device
                        // follows the same insert rules as a top-level one and shares this call's
                        // cache.
                        deviceKey = j3_2.xc(realm, device, cache);
                    }
                    // Links are appended in the order of the source list, so positions in the
                    // stored list match the entity's list.
                    deviceList.l(deviceKey);
                }
            }
            // dc() is the cross-signing link. When that object is missing from cache, it is
            // inserted through b3_2.yc, the same call o() makes for a top-level
            // CrossSigningInfoEntity.
            CrossSigningInfoEntity crossSigningInfo = entity.dc();
            if (crossSigningInfo != null) {
                Long cachedKey = (Long) cache.get(crossSigningInfo);
                // The linked object is inserted first if it has no key yet; the link is set only
                // once a key exists, so no link points to a missing row.
                Long crossSigningInfoKey = cachedKey == null ? Long.valueOf(b3_2.yc(realm, crossSigningInfo, cache)) : cachedKey;
                // crossSigningInfoKey is either the cached Long or the value just returned, so it
                // is never null and unboxes without error; the link is written to column g of this
                // user's row.
                Table.nativeSetLink(tableNativePtr, columnInfo.g, objectKey, crossSigningInfoKey, false);
            }
            // s8() is written without a null check, so this column is always set, even to 0.
            Table.nativeSetLong(tableNativePtr, columnInfo.h, objectKey, entity.s8(), false);
            return objectKey;
        }
        if (superclass.equals(TrustLevelEntity.class)) {
            // This type has no inline branch here; the whole insert, including the cache handling,
            // is left to d4_2.xc.
            return d4_2.xc(realm, (TrustLevelEntity) object, cache);
        }
        if (superclass.equals(SharedSessionEntity.class)) {
            SharedSessionEntity entity = (SharedSessionEntity) object;
            OsObjectSchemaInfo expectedSchemaInfo = b4_2.j;
            if (entity instanceof RealmObjectProxy && !c2_2.tc(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                    return proxy.v5().c.getObjectKey();
                }
            }
            Table table = realm.Z0(SharedSessionEntity.class);
            long tableNativePtr = table.H;
            // Seven columns follow, e through k: six strings from b(), N(), j(), f(), w() and
            // q4(), then the boxed number J5(). q() and c() write the same getters into the same
            // columns for this class.
            b4_2.a_2 columnInfo = (b4_2.a_2) realm.m1.c(SharedSessionEntity.class);
            // SharedSessionEntity has no key here, so no lookup runs before the row is created,
            // and every call that reaches this line adds a row.
            long objectKey = OsObject.createRow(table);
            cache.put(entity, objectKey);
            String firstString = entity.b();
            if (firstString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, objectKey, firstString, false);
            }
            String secondString = entity.N();
            if (secondString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, secondString, false);
            }
            String thirdString = entity.j();
            if (thirdString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objectKey, thirdString, false);
            }
            String fourthString = entity.f();
            if (fourthString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, objectKey, fourthString, false);
            }
            String fifthString = entity.w();
            if (fifthString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, objectKey, fifthString, false);
            }
            String sixthString = entity.q4();
            if (sixthString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, objectKey, sixthString, false);
            }
            Number number = entity.J5();
            // A boxed number is written only when present. A null leaves the column untouched,
            // unlike in q(), where it is set to null explicitly.
            if (number != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.k, objectKey, number.longValue(), false);
            }
            return objectKey;
        }
        if (superclass.equals(OutgoingKeyRequestEntity.class)) {
            OutgoingKeyRequestEntity entity = (OutgoingKeyRequestEntity) object;
            OsObjectSchemaInfo expectedSchemaInfo = z3_2.n;
            if (entity instanceof RealmObjectProxy && !c2_2.tc(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                    return proxy.v5().c.getObjectKey();
                }
            }
            Table table = realm.Z0(OutgoingKeyRequestEntity.class);
            long tableNativePtr = table.H;
            // The columns are e for Z3(), f for the number w2(), g for L1(), h for ia(), i for the
            // number T2(), j for b(), k for I8(), l for the reply list and m for L3(). q() uses
            // the same mapping, while c() sets m before the row exists and fills l afterwards.
            z3_2.a_2 columnInfo = (z3_2.a_2) realm.m1.c(OutgoingKeyRequestEntity.class);
            // Like WithHeldSessionEntity and SharedSessionEntity, this class is written without
            // any key lookup, so each call that gets this far adds a row.
            long objectKey = OsObject.createRow(table);
            cache.put(entity, objectKey);
            String firstString = entity.Z3();
            if (firstString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.e, objectKey, firstString, false);
            }
            Number number = entity.w2();
            if (number != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.f, objectKey, number.longValue(), false);
            }
            String secondString = entity.L1();
            if (secondString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objectKey, secondString, false);
            }
            String thirdString = entity.ia();
            if (thirdString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, objectKey, thirdString, false);
            }
            Number secondNumber = entity.T2();
            if (secondNumber != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.i, objectKey, secondNumber.longValue(), false);
            }
            String fourthString = entity.b();
            if (fourthString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, objectKey, fourthString, false);
            }
            String fifthString = entity.I8();
            if (fifthString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, objectKey, fifthString, false);
            }
            // The reply list is filled only after the row and its key are cached, because each
            // reply may itself be inserted through n3_2.xc during the loop.
            u1_2 replies = entity.K1();
            if (replies != null) {
                // The reply list is column l of the row just created, so appends below attach
                // replies only to this request.
                OsList replyList = new OsList(table.u(objectKey), columnInfo.l);
                for (KeyRequestReplyEntity reply : (u1_2<KeyRequestReplyEntity>) replies) {
                    Long replyKey = (Long) cache.get(reply);
                    if (replyKey == null) {
                        // n3_2.xc is also what o() calls for a KeyRequestReplyEntity passed on its
                        // own, so a reply gets the same insert rules whether it arrives inside a
                        // request or by itself.
                        replyKey = n3_2.xc(realm, reply, cache);
                    }
                    replyList.l(replyKey);
                }
            }
            // This column is set after the list even though its index comes later; the order of
            // writes does not change the result, because each write targets its own column.
            String sixthString = entity.L3();
            if (sixthString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, objectKey, sixthString, false);
            }
            return objectKey;
        }
        // x3_2.xc is the same call that the CryptoRoomEntity branch below makes for its
        // group-session link, so a group session is written the same way whether it is passed
        // directly or reached from a room.
        if (superclass.equals(OutboundGroupSessionInfoEntity.class)) {
            return x3_2.xc(realm, (OutboundGroupSessionInfoEntity) object, cache);
        }
        if (superclass.equals(OlmSessionEntity.class)) {
            OlmSessionEntity entity = (OlmSessionEntity) object;
            OsObjectSchemaInfo expectedSchemaInfo = v3_2.h;
            if (entity instanceof RealmObjectProxy && !c2_2.tc(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                    return proxy.v5().c.getObjectKey();
                }
            }
            Table table = realm.Z0(OlmSessionEntity.class);
            long tableNativePtr = table.H;
            v3_2.a_2 columnInfo = (v3_2.a_2) realm.m1.c(OlmSessionEntity.class);
            long primaryKeyColumn = columnInfo.e;
            // OlmSessionEntity keys on g() in column e. q() uses g() as well, and c() passes g()
            // to table.j, so the three paths agree on which value is the key.
            String primaryKey = entity.g();
            // Unlike the other string keys, a null key is not searched for: it counts as absent,
            // so the row is created without a duplicate check.
            if ((primaryKey != null ? Table.nativeFindFirstString(tableNativePtr, primaryKeyColumn, primaryKey) : -1L) != -1L) {
                Table.K(primaryKey);
                throw null;
            }
            long objectKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, primaryKey);
            cache.put(entity, objectKey);
            // The remaining columns are f for j(), g for Z9() and h for Cb(), each skipped when
            // null, and i for the primitive h2().
            String secondString = entity.j();
            if (secondString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, secondString, false);
            }
            String thirdString = entity.Z9();
            if (thirdString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objectKey, thirdString, false);
            }
            String fourthString = entity.Cb();
            if (fourthString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, objectKey, fourthString, false);
            }
            // h2() is primitive and always written.
            Table.nativeSetLong(tableNativePtr, columnInfo.i, objectKey, entity.h2(), false);
            return objectKey;
        }
        if (superclass.equals(OlmInboundGroupSessionEntity.class)) {
            OlmInboundGroupSessionEntity entity = (OlmInboundGroupSessionEntity) object;
            OsObjectSchemaInfo expectedSchemaInfo = t3.m;
            if (entity instanceof RealmObjectProxy && !c2_2.tc(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                    return proxy.v5().c.getObjectKey();
                }
            }
            Table table = realm.Z0(OlmInboundGroupSessionEntity.class);
            long tableNativePtr = table.H;
            t3.a_2 columnInfo = (t3.a_2) realm.m1.c(OlmInboundGroupSessionEntity.class);
            long primaryKeyColumn = columnInfo.e;
            String primaryKey = entity.g();
            // A null key is looked up as a null value, so a second object with a null key ends in
            // the duplicate throw.
            if ((primaryKey == null ? Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumn) : Table.nativeFindFirstString(tableNativePtr, primaryKeyColumn, primaryKey)) != -1L) {
                Table.K(primaryKey);
                throw null;
            }
            long objectKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, primaryKey);
            cache.put(entity, objectKey);
            // The string variables are numbered from the key, so secondString is the first non-key
            // column, f from j(), and seventhString is column k from qb(); between them come F0(),
            // b(), b1() and V5() in columns g to j.
            String secondString = entity.j();
            if (secondString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, secondString, false);
            }
            String thirdString = entity.F0();
            if (thirdString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objectKey, thirdString, false);
            }
            String fourthString = entity.b();
            if (fourthString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, objectKey, fourthString, false);
            }
            String fifthString = entity.b1();
            if (fifthString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, objectKey, fifthString, false);
            }
            String sixthString = entity.V5();
            if (sixthString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, objectKey, sixthString, false);
            }
            String seventhString = entity.qb();
            if (seventhString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, objectKey, seventhString, false);
            }
            // Both flags are primitive and always written, false included.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.l, objectKey, entity.db(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.m, objectKey, entity.A3(), false);
            return objectKey;
        }
        if (superclass.equals(MyDeviceLastSeenInfoEntity.class)) {
            MyDeviceLastSeenInfoEntity entity = (MyDeviceLastSeenInfoEntity) object;
            OsObjectSchemaInfo expectedSchemaInfo = r3.g;
            if (entity instanceof RealmObjectProxy && !c2_2.tc(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                    return proxy.v5().c.getObjectKey();
                }
            }
            Table table = realm.Z0(MyDeviceLastSeenInfoEntity.class);
            long tableNativePtr = table.H;
            // The columns are e for the key w(), f for q(), g for the boxed number q8() and h for
            // Rb(); a null key is looked up as a null value, so a second null-key object is
            // refused here.
            r3.a_2 columnInfo = (r3.a_2) realm.m1.c(MyDeviceLastSeenInfoEntity.class);
            long primaryKeyColumn = columnInfo.e;
            String primaryKey = entity.w();
            // The primary key is taken from w(), not from g() or f() as in other classes, so a
            // change to the key field must be made in this lookup and in the
            // createRowWithPrimaryKey call below.
            if ((primaryKey == null ? Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumn) : Table.nativeFindFirstString(tableNativePtr, primaryKeyColumn, primaryKey)) != -1L) {
                Table.K(primaryKey);
                throw null;
            }
            long objectKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, primaryKey);
            cache.put(entity, objectKey);
            String secondString = entity.q();
            if (secondString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, secondString, false);
            }
            Number number = entity.q8();
            if (number != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.g, objectKey, number.longValue(), false);
            }
            String thirdString = entity.Rb();
            if (thirdString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, objectKey, thirdString, false);
            }
            return objectKey;
        }
        if (superclass.equals(KeysBackupDataEntity.class)) {
            KeysBackupDataEntity entity = (KeysBackupDataEntity) object;
            OsObjectSchemaInfo expectedSchemaInfo = p3_2.f;
            if (entity instanceof RealmObjectProxy && !c2_2.tc(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                    return proxy.v5().c.getObjectKey();
                }
            }
            Table table = realm.Z0(KeysBackupDataEntity.class);
            long tableNativePtr = table.H;
            p3_2.a_2 columnInfo = (p3_2.a_2) realm.m1.c(KeysBackupDataEntity.class);
            long primaryKeyColumn = columnInfo.e;
            // The key is an Integer from g() and lives in column e. Column f holds Pa() and column
            // g the boxed number O3(), and each of them is skipped when null.
            Integer primaryKey = entity.g();
            // An integer key is read through entity.g() again instead of through primaryKey, so
            // g() is called several times; a null key skips the lookup, as for OlmSessionEntity.
            if ((primaryKey != null ? Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumn, entity.g()) : -1L) != -1L) {
                Table.K(primaryKey);
                throw null;
            }
            // The key is passed as the object returned by g(), so the creation call gets the same
            // value the lookup used.
            long objectKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, entity.g());
            cache.put(entity, objectKey);
            String firstString = entity.Pa();
            if (firstString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, firstString, false);
            }
            Number number = entity.O3();
            if (number != null) {
                Table.nativeSetLong(tableNativePtr, columnInfo.g, objectKey, number.longValue(), false);
            }
            return objectKey;
        }
        if (superclass.equals(KeyRequestReplyEntity.class)) {
            // KeyRequestReplyEntity, KeyInfoEntity and DeviceInfoEntity have no inline code here.
            // Each branch returns whatever its per-class xc call returns, so their key and cache
            // rules are those of that call.
            return n3_2.xc(realm, (KeyRequestReplyEntity) object, cache);
        }
        if (superclass.equals(KeyInfoEntity.class)) {
            return l3_2.xc(realm, (KeyInfoEntity) object, cache);
        }
        if (superclass.equals(DeviceInfoEntity.class)) {
            return j3_2.xc(realm, (DeviceInfoEntity) object, cache);
        }
        if (superclass.equals(DecryptionCharacteristicEntity.class)) {
            DecryptionCharacteristicEntity entity = (DecryptionCharacteristicEntity) object;
            OsObjectSchemaInfo expectedSchemaInfo = h3_2.m;
            if (entity instanceof RealmObjectProxy && !c2_2.tc(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                    return proxy.v5().c.getObjectKey();
                }
            }
            Table table = realm.Z0(DecryptionCharacteristicEntity.class);
            long tableNativePtr = table.H;
            h3_2.a_2 columnInfo = (h3_2.a_2) realm.m1.c(DecryptionCharacteristicEntity.class);
            long primaryKeyColumn = columnInfo.e;
            // The key is a Long from v() in column e. After it come eight strings, b(), d(), M(),
            // Da(), j(), rb(), G7() and c9(), in columns f to m, and then the primitive C0() in
            // column n.
            Long primaryKey = entity.v();
            // A Long key follows the same rule as the Integer key above: null skips the duplicate
            // lookup.
            if ((primaryKey != null ? Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumn, entity.v()) : -1L) != -1L) {
                Table.K(primaryKey);
                throw null;
            }
            // v() is read again for the creation call, so it must return the same value it gave
            // for the lookup; otherwise the row would be created with a key that was never
            // checked.
            long objectKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, entity.v());
            cache.put(entity, objectKey);
            String firstString = entity.b();
            if (firstString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, firstString, false);
            }
            String secondString = entity.d();
            if (secondString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objectKey, secondString, false);
            }
            String thirdString = entity.M();
            if (thirdString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, objectKey, thirdString, false);
            }
            String fourthString = entity.Da();
            if (fourthString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.i, objectKey, fourthString, false);
            }
            String fifthString = entity.j();
            if (fifthString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.j, objectKey, fifthString, false);
            }
            String sixthString = entity.rb();
            if (sixthString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.k, objectKey, sixthString, false);
            }
            String seventhString = entity.G7();
            if (seventhString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, objectKey, seventhString, false);
            }
            String eighthString = entity.c9();
            if (eighthString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.m, objectKey, eighthString, false);
            }
            // C0() is primitive and always written.
            Table.nativeSetLong(tableNativePtr, columnInfo.n, objectKey, entity.C0(), false);
            return objectKey;
        }
        if (superclass.equals(CryptoRoomEntity.class)) {
            CryptoRoomEntity entity = (CryptoRoomEntity) object;
            OsObjectSchemaInfo expectedSchemaInfo = f3_2.j;
            if (entity instanceof RealmObjectProxy && !c2_2.tc(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                    return proxy.v5().c.getObjectKey();
                }
            }
            Table table = realm.Z0(CryptoRoomEntity.class);
            long tableNativePtr = table.H;
            f3_2.a_2 columnInfo = (f3_2.a_2) realm.m1.c(CryptoRoomEntity.class);
            long primaryKeyColumn = columnInfo.e;
            // The room keys on b() in column e. A null key is looked up as a null value, as for
            // UserEntity, so this path refuses a second room whose key is null.
            String primaryKey = entity.b();
            if ((primaryKey == null ? Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumn) : Table.nativeFindFirstString(tableNativePtr, primaryKeyColumn, primaryKey)) != -1L) {
                Table.K(primaryKey);
                throw null;
            }
            long objectKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, primaryKey);
            cache.put(entity, objectKey);
            // Column f takes N(), g the Boolean Gb(), h and i the primitives b6() and z0(), j the
            // link to a group session and k the Boolean K5().
            String secondString = entity.N();
            if (secondString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, secondString, false);
            }
            // The Boolean wrapper may be null and is then skipped; b6() and z0() below are
            // primitives and always written.
            Boolean flag = entity.Gb();
            if (flag != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.g, objectKey, flag, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.h, objectKey, entity.b6(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.i, objectKey, entity.z0(), false);
            OutboundGroupSessionInfoEntity groupSession = entity.ab();
            if (groupSession != null) {
                Long cachedKey = (Long) cache.get(groupSession);
                // The linked object is inserted on demand through x3_2.xc, which records its key
                // in the same cache, so a second room that links the same object in this call
                // reuses that key.
                Long groupSessionKey = cachedKey == null ? Long.valueOf(x3_2.xc(realm, groupSession, cache)) : cachedKey;
                // groupSessionKey is never null here, being either the cached Long or the value
                // just returned, so the link in column j always names a row written in this call
                // or earlier.
                Table.nativeSetLink(tableNativePtr, columnInfo.j, objectKey, groupSessionKey, false);
            }
            Boolean secondFlag = entity.K5();
            if (secondFlag != null) {
                Table.nativeSetBoolean(tableNativePtr, columnInfo.k, objectKey, secondFlag, false);
            }
            return objectKey;
        }
        if (superclass.equals(CryptoMetadataEntity.class)) {
            CryptoMetadataEntity entity = (CryptoMetadataEntity) object;
            OsObjectSchemaInfo expectedSchemaInfo = d3_2.q;
            if (entity instanceof RealmObjectProxy && !c2_2.tc(entity)) {
                RealmObjectProxy proxy = (RealmObjectProxy) entity;
                if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                    return proxy.v5().c.getObjectKey();
                }
            }
            Table table = realm.Z0(CryptoMetadataEntity.class);
            long tableNativePtr = table.H;
            d3_2.a_2 columnInfo = (d3_2.a_2) realm.m1.c(CryptoMetadataEntity.class);
            long primaryKeyColumn = columnInfo.e;
            // The metadata keys on f() in column e. The other thirteen columns, f to r, take w(),
            // L6(), R6(), the flags Ib(), N5() and s5(), M7(), the flag Ja(), and then z8(), e2(),
            // i4(), K3() and x6().
            String primaryKey = entity.f();
            // A null key is looked up as a null value, so a second metadata object with a null key
            // is refused here, just like a second object with an equal non-null key.
            if ((primaryKey == null ? Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumn) : Table.nativeFindFirstString(tableNativePtr, primaryKeyColumn, primaryKey)) != -1L) {
                Table.K(primaryKey);
                throw null;
            }
            long objectKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, primaryKey);
            cache.put(entity, objectKey);
            String secondString = entity.w();
            if (secondString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, secondString, false);
            }
            String thirdString = entity.L6();
            if (thirdString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.g, objectKey, thirdString, false);
            }
            String fourthString = entity.R6();
            if (fourthString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.h, objectKey, fourthString, false);
            }
            // These flags are primitives and are always written; the strings around them are
            // skipped when null.
            Table.nativeSetBoolean(tableNativePtr, columnInfo.i, objectKey, entity.Ib(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.j, objectKey, entity.N5(), false);
            Table.nativeSetBoolean(tableNativePtr, columnInfo.k, objectKey, entity.s5(), false);
            String fifthString = entity.M7();
            if (fifthString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.l, objectKey, fifthString, false);
            }
            Table.nativeSetBoolean(tableNativePtr, columnInfo.m, objectKey, entity.Ja(), false);
            String sixthString = entity.z8();
            if (sixthString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.n, objectKey, sixthString, false);
            }
            String seventhString = entity.e2();
            if (seventhString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.o, objectKey, seventhString, false);
            }
            String eighthString = entity.i4();
            if (eighthString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.p, objectKey, eighthString, false);
            }
            String ninthString = entity.K3();
            if (ninthString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.q, objectKey, ninthString, false);
            }
            String tenthString = entity.x6();
            if (tenthString != null) {
                Table.nativeSetString(tableNativePtr, columnInfo.r, objectKey, tenthString, false);
            }
            return objectKey;
        }
        if (superclass.equals(CrossSigningInfoEntity.class)) {
            // b3_2.yc is the same call the UserEntity branch makes for its cross-signing link, so
            // a cross-signing object is written the same way whether it is passed directly or
            // reached from a user.
            return b3_2.yc(realm, (CrossSigningInfoEntity) object, cache);
        }
        // Written as a negative test so that the last class, AuditTrailEntity, falls through to
        // the code below without another branch.
        if (!superclass.equals(AuditTrailEntity.class)) {
            // Anything that reaches this line is not one of the eighteen classes, and it is thrown
            // before any table is touched or any cache entry is added.
            throw RealmProxyMediator.h(superclass);
        }
        AuditTrailEntity entity = (AuditTrailEntity) object;
        OsObjectSchemaInfo expectedSchemaInfo = z2_2.f;
        if (entity instanceof RealmObjectProxy && !c2_2.tc(entity)) {
            RealmObjectProxy proxy = (RealmObjectProxy) entity;
            if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                return proxy.v5().c.getObjectKey();
            }
        }
        Table table = realm.Z0(AuditTrailEntity.class);
        long tableNativePtr = table.H;
        // The columns are e for the boxed number d0(), f for n() and g for Ka(). Each is skipped
        // when null, so a row can be created with none of its three columns written.
        z2_2.a_2 columnInfo = (z2_2.a_2) realm.m1.c(AuditTrailEntity.class);
        // This class has no primary key, so every object that reaches this point becomes a new
        // row.
        long objectKey = OsObject.createRow(table);
        cache.put(entity, objectKey);
        Number number = entity.d0();
        if (number != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.e, objectKey, number.longValue(), false);
        }
        String firstString = entity.n();
        if (firstString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, firstString, false);
        }
        String secondString = entity.Ka();
        if (secondString != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.g, objectKey, secondString, false);
        }
        return objectKey;
    }

    /**
     * Returns the row key reported by a per-class static call and does nothing else: no inline
     * writes and no cache handling of its own. These are the calls q() uses for a list's first
     * element, and also the calls q()'s loops use for nested devices, cross-signing objects,
     * replies and trust levels. The method name differs per class (vc, yc, wc, xc, zc), so each
     * call has to be checked against its own class.
     */
    @Override
    public final long p(Realm realm, c2_2 obj, HashMap cache) {
        Class superclass;
        // As in o(), a proxy is replaced by its superclass, so a managed object and a plain one of
        // the same model class reach the same call.
        if (obj instanceof RealmObjectProxy) {
            superclass = obj.getClass().getSuperclass();
        } else {
            superclass = obj.getClass();
        }

        if (superclass.equals(WithHeldSessionEntity.class)) {
            return h4_2.vc(realm, (WithHeldSessionEntity) obj, cache);
        } else if (superclass.equals(UserEntity.class)) {
            return f4_2.vc(realm, (UserEntity) obj, cache);
        } else if (superclass.equals(TrustLevelEntity.class)) {
            return d4_2.yc(realm, (TrustLevelEntity) obj, cache);
        } else if (superclass.equals(SharedSessionEntity.class)) {
            return b4_2.vc(realm, (SharedSessionEntity) obj, cache);
        } else if (superclass.equals(OutgoingKeyRequestEntity.class)) {
            return z3_2.wc(realm, (OutgoingKeyRequestEntity) obj, cache);
        } else if (superclass.equals(OutboundGroupSessionInfoEntity.class)) {
            return x3_2.yc(realm, (OutboundGroupSessionInfoEntity) obj, cache);
        } else if (superclass.equals(OlmSessionEntity.class)) {
            return v3_2.vc(realm, (OlmSessionEntity) obj, cache);
        } else if (superclass.equals(OlmInboundGroupSessionEntity.class)) {
            return t3.xc(realm, (OlmInboundGroupSessionEntity) obj, cache);
        } else if (superclass.equals(MyDeviceLastSeenInfoEntity.class)) {
            return r3.vc(realm, (MyDeviceLastSeenInfoEntity) obj, cache);
        } else if (superclass.equals(KeysBackupDataEntity.class)) {
            return p3_2.vc(realm, (KeysBackupDataEntity) obj, cache);
        } else if (superclass.equals(KeyRequestReplyEntity.class)) {
            return n3_2.yc(realm, (KeyRequestReplyEntity) obj, cache);
        } else if (superclass.equals(KeyInfoEntity.class)) {
            return l3_2.yc(realm, (KeyInfoEntity) obj, cache);
        } else if (superclass.equals(DeviceInfoEntity.class)) {
            return j3_2.yc(realm, (DeviceInfoEntity) obj, cache);
        } else if (superclass.equals(DecryptionCharacteristicEntity.class)) {
            return h3_2.vc(realm, (DecryptionCharacteristicEntity) obj, cache);
        } else if (superclass.equals(CryptoRoomEntity.class)) {
            return f3_2.wc(realm, (CryptoRoomEntity) obj, cache);
        } else if (superclass.equals(CryptoMetadataEntity.class)) {
            return d3_2.wc(realm, (CryptoMetadataEntity) obj, cache);
        } else if (superclass.equals(CrossSigningInfoEntity.class)) {
            return b3_2.zc(realm, (CrossSigningInfoEntity) obj, cache);
        } else if (superclass.equals(AuditTrailEntity.class)) {
            return z2_2.vc(realm, (AuditTrailEntity) obj, cache);
        } else {
            // Any class not in MODEL_CLASSES, including a subclass of a model class that is not a
            // proxy, ends here.
            throw RealmProxyMediator.h(superclass);
        }
    }

    /**
     * Writes every object of a list that holds one model class. The first element is dispatched as
     * in p(). Then either an inline loop for that class writes the rest with table and column info
     * resolved once, or the remaining iterator is handed to a per-class call. The inline loops
     * skip objects already in cache, write an explicit null for each absent value, overwrite a
     * found row for keyed classes, and write linked objects through the calls p() uses for them.
     */
    @Override
    public final void q(Realm realm, List objects) {
        // The iterator is shared by the first-element step, the loops and the per-class calls that
        // take it, so each element is read exactly once across all of them.
        Iterator iterator = objects.iterator();
        // Sized to the list length because each element adds at least one entry.
        HashMap cache = new HashMap<>(objects.size());
        // An empty list writes nothing and does not throw.
        if (iterator.hasNext()) {
            //  access the first element to figure out the clazz for the routing below
            RealmModel object = (RealmModel) iterator.next();
            // Only the first element's class chooses the branches below; every later element is
            // cast to that same class.
            Class superclass;
            if (object instanceof RealmObjectProxy) {
                superclass = object.getClass().getSuperclass();
            } else {
                superclass = object.getClass();
            }

            // The first element is written through the same per-class calls as p(), so it gets the
            // same insert-or-update rules as every other element.
            if (superclass.equals(WithHeldSessionEntity.class)) {
                // The same cache object is passed here and to every later write, so any entry this
                // call adds is visible to the containsKey checks in the loops. For example, in a
                // list [A, B, A] the second A is skipped there.
                h4_2.vc(realm, (WithHeldSessionEntity) object, cache);
            } else if (superclass.equals(UserEntity.class)) {
                f4_2.vc(realm, (UserEntity) object, cache);
            } else if (superclass.equals(TrustLevelEntity.class)) {
                d4_2.yc(realm, (TrustLevelEntity) object, cache);
            } else if (superclass.equals(SharedSessionEntity.class)) {
                b4_2.vc(realm, (SharedSessionEntity) object, cache);
            } else if (superclass.equals(OutgoingKeyRequestEntity.class)) {
                z3_2.wc(realm, (OutgoingKeyRequestEntity) object, cache);
            } else if (superclass.equals(OutboundGroupSessionInfoEntity.class)) {
                x3_2.yc(realm, (OutboundGroupSessionInfoEntity) object, cache);
            } else if (superclass.equals(OlmSessionEntity.class)) {
                v3_2.vc(realm, (OlmSessionEntity) object, cache);
            } else if (superclass.equals(OlmInboundGroupSessionEntity.class)) {
                t3.xc(realm, (OlmInboundGroupSessionEntity) object, cache);
            } else if (superclass.equals(MyDeviceLastSeenInfoEntity.class)) {
                r3.vc(realm, (MyDeviceLastSeenInfoEntity) object, cache);
            } else if (superclass.equals(KeysBackupDataEntity.class)) {
                p3_2.vc(realm, (KeysBackupDataEntity) object, cache);
            } else if (superclass.equals(KeyRequestReplyEntity.class)) {
                n3_2.yc(realm, (KeyRequestReplyEntity) object, cache);
            } else if (superclass.equals(KeyInfoEntity.class)) {
                l3_2.yc(realm, (KeyInfoEntity) object, cache);
            } else if (superclass.equals(DeviceInfoEntity.class)) {
                j3_2.yc(realm, (DeviceInfoEntity) object, cache);
            } else if (superclass.equals(DecryptionCharacteristicEntity.class)) {
                h3_2.vc(realm, (DecryptionCharacteristicEntity) object, cache);
            } else if (superclass.equals(CryptoRoomEntity.class)) {
                f3_2.wc(realm, (CryptoRoomEntity) object, cache);
            } else if (superclass.equals(CryptoMetadataEntity.class)) {
                d3_2.wc(realm, (CryptoMetadataEntity) object, cache);
            } else if (superclass.equals(CrossSigningInfoEntity.class)) {
                b3_2.zc(realm, (CrossSigningInfoEntity) object, cache);
            } else {
                // An unknown first element throws here, before anything has been written for the
                // list.
                if (!superclass.equals(AuditTrailEntity.class)) {
                    throw RealmProxyMediator.h(superclass);
                }
                z2_2.vc(realm, (AuditTrailEntity) object, cache);
            }
            // A one-element list ends after the first write and never reaches the loops below.
            if (iterator.hasNext()) {
                // The remaining elements are written with the table and columns resolved once.
                if (superclass.equals(WithHeldSessionEntity.class)) {
                    OsObjectSchemaInfo expectedSchemaInfo = h4_2.i;
                    Table table = realm.Z0(WithHeldSessionEntity.class);
                    long tableNativePtr = table.H;
                    h4_2.a_2 columnInfo = (h4_2.a_2) realm.m1.c(WithHeldSessionEntity.class);
                    // The loop runs until the shared iterator is empty, so the continue statements
                    // inside it end only the current element's work.
                    while (iterator.hasNext()) {
                        // Every remaining element is cast to the first element's class, so a list
                        // that mixes model classes throws ClassCastException at the first element
                        // of another class; elements written before that point stay written.
                        WithHeldSessionEntity entity = (WithHeldSessionEntity) iterator.next();
                        // An element already in cache, written earlier in this loop or reached
                        // through a link, is skipped, so duplicates in the list are written only
                        // once.
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !c2_2.tc(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                                // Unlike o(), the existing key is recorded in cache here, so a
                                // later duplicate of this element takes the containsKey shortcut.
                                cache.put(entity, proxy.v5().c.getObjectKey());
                                continue;
                            }
                        }
                        // With no primary key, every element that is not a duplicate becomes a new
                        // row.
                        long objectKey = OsObject.createRow(table);
                        // Cached right after the row is made, so a repeat of this entity later in
                        // the list takes the containsKey shortcut at the top of the loop instead
                        // of adding a second row.
                        cache.put(entity, objectKey);
                        String firstString = entity.b();
                        if (firstString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.e, objectKey, firstString, false);
                        } else {
                            // Null is written explicitly, unlike o(), so the same code is correct
                            // for rows that already hold a value.
                            Table.nativeSetNull(tableNativePtr, columnInfo.e, objectKey, false);
                        }
                        String secondString = entity.N();
                        if (secondString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, secondString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, objectKey, false);
                        }
                        String thirdString = entity.j();
                        if (thirdString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, objectKey, thirdString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, objectKey, false);
                        }
                        String fourthString = entity.F0();
                        if (fourthString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, objectKey, fourthString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.h, objectKey, false);
                        }
                        String fifthString = entity.x4();
                        if (fifthString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, objectKey, fifthString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.i, objectKey, false);
                        }
                        String sixthString = entity.R();
                        if (sixthString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.j, objectKey, sixthString, false);
                            // Skips only the setNull below; this is the last column, so the loop
                            // moves on to the next element.
                            continue;
                        }
                        // Reached only when R() is null, so column j is written one way or the
                        // other for every new row.
                        Table.nativeSetNull(tableNativePtr, columnInfo.j, objectKey, false);
                    }
                } else if (superclass.equals(UserEntity.class)) {
                    OsObjectSchemaInfo expectedSchemaInfo = f4_2.h;
                    Table table = realm.Z0(UserEntity.class);
                    long tableNativePtr = table.H;
                    f4_2.a_2 columnInfo = (f4_2.a_2) realm.m1.c(UserEntity.class);
                    // The key column index is read once, outside the loop, because every element
                    // uses column e of the same table.
                    long primaryKeyColumn = columnInfo.e;
                    while (iterator.hasNext()) {
                        UserEntity entity = (UserEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !c2_2.tc(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                                cache.put(entity, proxy.v5().c.getObjectKey());
                                continue;
                            }
                        }
                        // For example, with two distinct elements whose key is null, the first
                        // creates the null-key row and the second finds that row through
                        // nativeFindFirstNull and overwrites it; two elements with the key "u"
                        // behave the same way.
                        String primaryKey = entity.f();
                        long objectKey;
                        // A null key is looked up as a null value, so an element with a null key
                        // updates the one null-key row if it exists.
                        if (primaryKey == null) {
                            objectKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumn);
                        } else {
                            objectKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumn, primaryKey);
                        }
                        // The row is created only when no row with this key exists. Otherwise the
                        // found row is overwritten field by field, which is what makes this an
                        // update for keyed classes.
                        if (objectKey == -1L) {
                            objectKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, primaryKey);
                        }
                        // Cached before the devices are written, so a device link that leads back
                        // to this user resolves to this key.
                        cache.put(entity, objectKey);
                        // The list object is made on whichever row objectKey names, found or new,
                        // before the entity's list is read, so the comparison below is between
                        // that row's stored list and the entity's list.
                        OsList deviceList = new OsList(table.u(objectKey), columnInfo.f);
                        u1_2 devices = entity.A8();
                        // Positions are reused only when the sizes match; any other size, or a
                        // null list, takes the clear-and-append path below.
                        if (devices != null && devices.size() == deviceList.b0()) {
                            // Same size: overwrite the existing links in place.
                            int size = devices.size();
                            Long deviceKey;
                            // The update clause runs after the body, so it always receives the
                            // deviceKey resolved for position i before moving to i + 1.
                            for (int i = 0; i < size; i = Helpers.setRowAndNext(deviceKey, deviceList, i, i, 1)) {
                                // Positions are read in order from the entity's list. For example,
                                // with a stored list of 2 links and an entity list of 2 devices,
                                // positions 0 and 1 are overwritten; a device repeated at both
                                // positions is written at 0 and found in cache at 1.
                                DeviceInfoEntity device = (DeviceInfoEntity) devices.get(i);
                                deviceKey = (Long) cache.get(device);
                                if (deviceKey == null) {
                                    // j3_2.yc is the call p() makes for a top-level
                                    // DeviceInfoEntity, so a nested device is written with the
                                    // same rules as one passed to p() directly.
                                    deviceKey = j3_2.yc(realm, device, cache);
                                }
                            }
                        } else {
                            // Cleared even when devices is null, so a null list on the entity
                            // leaves the stored list empty. For example, a stored list of 3 links
                            // and an entity list of 2 ends with exactly those 2 links.
                            deviceList.M();
                            if (devices != null) {
                                for (DeviceInfoEntity device : (u1_2<DeviceInfoEntity>) devices) {
                                    Long deviceKey = (Long) cache.get(device);
                                    if (deviceKey == null) {
                                        deviceKey = j3_2.yc(realm, device, cache);
                                    }
                                    deviceList.l(deviceKey);
                                }
                            }
                        }
                        CrossSigningInfoEntity crossSigningInfo = entity.dc();
                        g4_2 userProxyInterface;
                        if (crossSigningInfo != null) {
                            Long crossSigningInfoKey = (Long) cache.get(crossSigningInfo);
                            if (crossSigningInfoKey == null) {
                                // b3_2.zc is the call p() makes for a top-level
                                // CrossSigningInfoEntity, so the link target is written with the
                                // same rules as one passed to p() directly.
                                crossSigningInfoKey = b3_2.zc(realm, crossSigningInfo, cache);
                            }
                            long linkColumn = columnInfo.g;
                            // linkKey unboxes crossSigningInfoKey, which is either the cached Long
                            // or the value just returned and so is never null on this path.
                            long linkKey = crossSigningInfoKey;
                            userProxyInterface = entity;
                            // linkKey is the cached or newly written key of the cross-signing
                            // object, so the link never points to a row that has not been written.
                            Table.nativeSetLink(tableNativePtr, linkColumn, objectKey, linkKey, false);
                        } else {
                            userProxyInterface = entity;
                            // A null link on the entity removes the stored link instead of keeping
                            // the old one, unlike o(), which leaves the link unset.
                            Table.nativeNullifyLink(tableNativePtr, columnInfo.g, objectKey);
                        }
                        // s8() is primitive and is written on every update; userProxyInterface is
                        // the same entity under the type that declares s8().
                        Table.nativeSetLong(tableNativePtr, columnInfo.h, objectKey, userProxyInterface.s8(), false);
                    }
                } else if (superclass.equals(TrustLevelEntity.class)) {
                    OsObjectSchemaInfo expectedSchemaInfo = d4_2.e;
                    Table table = realm.Z0(TrustLevelEntity.class);
                    long tableNativePtr = table.H;
                    d4_2.a_2 columnInfo = (d4_2.a_2) realm.m1.c(TrustLevelEntity.class);
                    while (iterator.hasNext()) {
                        TrustLevelEntity entity = (TrustLevelEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !c2_2.tc(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                                cache.put(entity, proxy.v5().c.getObjectKey());
                                continue;
                            }
                        }
                        // TrustLevelEntity has no key, so nothing is looked up: each element not
                        // already in cache adds a row, even when another row holds the same two
                        // flags.
                        long objectKey = OsObject.createRow(table);
                        cache.put(entity, objectKey);
                        // Both flags are Boolean wrappers, so null is written as null rather than
                        // false.
                        Boolean flag = entity.P5();
                        if (flag != null) {
                            Table.nativeSetBoolean(tableNativePtr, columnInfo.e, objectKey, flag, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.e, objectKey, false);
                        }
                        Boolean secondFlag = entity.S3();
                        if (secondFlag != null) {
                            Table.nativeSetBoolean(tableNativePtr, columnInfo.f, objectKey, secondFlag, false);
                            continue;
                        }
                        Table.nativeSetNull(tableNativePtr, columnInfo.f, objectKey, false);
                    }
                } else if (superclass.equals(SharedSessionEntity.class)) {
                    OsObjectSchemaInfo expectedSchemaInfo = b4_2.j;
                    Table table = realm.Z0(SharedSessionEntity.class);
                    long tableNativePtr = table.H;
                    b4_2.a_2 columnInfo = (b4_2.a_2) realm.m1.c(SharedSessionEntity.class);
                    while (iterator.hasNext()) {
                        SharedSessionEntity entity = (SharedSessionEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !c2_2.tc(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                                cache.put(entity, proxy.v5().c.getObjectKey());
                                continue;
                            }
                        }
                        // SharedSessionEntity has no key lookup in this loop either, so each new
                        // element adds a row; columns e to k take the same getters as in o() and
                        // c().
                        long objectKey = OsObject.createRow(table);
                        cache.put(entity, objectKey);
                        String firstString = entity.b();
                        if (firstString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.e, objectKey, firstString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.e, objectKey, false);
                        }
                        String secondString = entity.N();
                        if (secondString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, secondString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, objectKey, false);
                        }
                        String thirdString = entity.j();
                        if (thirdString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, objectKey, thirdString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, objectKey, false);
                        }
                        String fourthString = entity.f();
                        if (fourthString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, objectKey, fourthString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.h, objectKey, false);
                        }
                        String fifthString = entity.w();
                        if (fifthString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, objectKey, fifthString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.i, objectKey, false);
                        }
                        String sixthString = entity.q4();
                        if (sixthString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.j, objectKey, sixthString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.j, objectKey, false);
                        }
                        Number number = entity.J5();
                        if (number != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.k, objectKey, number.longValue(), false);
                            continue;
                        }
                        Table.nativeSetNull(tableNativePtr, columnInfo.k, objectKey, false);
                    }
                } else if (superclass.equals(OutgoingKeyRequestEntity.class)) {
                    OsObjectSchemaInfo expectedSchemaInfo = z3_2.n;
                    Table table = realm.Z0(OutgoingKeyRequestEntity.class);
                    long tableNativePtr = table.H;
                    z3_2.a_2 columnInfo = (z3_2.a_2) realm.m1.c(OutgoingKeyRequestEntity.class);
                    while (iterator.hasNext()) {
                        OutgoingKeyRequestEntity entity = (OutgoingKeyRequestEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !c2_2.tc(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                                cache.put(entity, proxy.v5().c.getObjectKey());
                                continue;
                            }
                        }
                        // Each request not already in cache adds a row, since this class has no
                        // key lookup here, and its reply list then starts from that fresh row.
                        long objectKey = OsObject.createRow(table);
                        cache.put(entity, objectKey);
                        String firstString = entity.Z3();
                        if (firstString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.e, objectKey, firstString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.e, objectKey, false);
                        }
                        Number number = entity.w2();
                        if (number != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.f, objectKey, number.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, objectKey, false);
                        }
                        String secondString = entity.L1();
                        if (secondString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, objectKey, secondString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, objectKey, false);
                        }
                        String thirdString = entity.ia();
                        if (thirdString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, objectKey, thirdString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.h, objectKey, false);
                        }
                        Number secondNumber = entity.T2();
                        if (secondNumber != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.i, objectKey, secondNumber.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.i, objectKey, false);
                        }
                        String fourthString = entity.b();
                        if (fourthString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.j, objectKey, fourthString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.j, objectKey, false);
                        }
                        String fifthString = entity.I8();
                        if (fifthString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.k, objectKey, fifthString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.k, objectKey, false);
                        }
                        // rowKey copies objectKey. The reply list and column m below are both
                        // addressed through it, so both go to the row created for this element.
                        long rowKey = objectKey;
                        // The reply list is opened at column l, the same column o() appends
                        // replies to, on the row just created.
                        OsList replyList = new OsList(table.u(rowKey), columnInfo.l);
                        u1_2 replies = entity.K1();
                        // As for the user's device list, positions are reused only when both lists
                        // have the same size.
                        if (replies != null && replies.size() == replyList.b0()) {
                            // Same size: overwrite the existing links in place.
                            int size = replies.size();
                            KeyRequestReplyEntity reply;
                            Long replyKey;
                            // The missing key is written in the update clause, after the body has
                            // looked up the cache. A reply not yet written is therefore inserted
                            // through n3_2.yc just before it is stored at position i.
                            for (int i = 0; i < size; i = Helpers.setRowAndNext(replyKey == null ? Long.valueOf(n3_2.yc(realm, reply, cache))
                                    : replyKey, replyList, i, i, 1)) {
                                reply = (KeyRequestReplyEntity) replies.get(i);
                                replyKey = (Long) cache.get(reply);
                            }
                        } else {
                            // Cleared whenever the sizes differ or the entity has no list, so the
                            // stored reply list always ends up matching the entity's list, or
                            // empty when that list is null.
                            replyList.M();
                            if (replies != null) {
                                for (KeyRequestReplyEntity reply : (u1_2<KeyRequestReplyEntity>) replies) {
                                    Long replyKey = (Long) cache.get(reply);
                                    if (replyKey == null) {
                                        // n3_2.yc is the call p() makes for a top-level
                                        // KeyRequestReplyEntity, so replies nested in a request
                                        // follow the same rules as replies written on their own.
                                        replyKey = n3_2.yc(realm, reply, cache);
                                    }
                                    replyList.l(replyKey);
                                }
                            }
                        }
                        String sixthString = entity.L3();
                        if (sixthString != null) {
                            // rowKey holds the same value as objectKey; it is the row whose list
                            // was just rewritten.
                            Table.nativeSetString(tableNativePtr, columnInfo.m, rowKey, sixthString, false);
                            continue;
                        }
                        // Reached only when L3() is null, so column m is written for every
                        // request, with either the string or null.
                        Table.nativeSetNull(tableNativePtr, columnInfo.m, rowKey, false);
                    }
                } else if (superclass.equals(OutboundGroupSessionInfoEntity.class)) {
                    OsObjectSchemaInfo expectedSchemaInfo = x3_2.f;
                    Table table = realm.Z0(OutboundGroupSessionInfoEntity.class);
                    long tableNativePtr = table.H;
                    x3_2.a_2 columnInfo = (x3_2.a_2) realm.m1.c(OutboundGroupSessionInfoEntity.class);
                    while (iterator.hasNext()) {
                        OutboundGroupSessionInfoEntity entity = (OutboundGroupSessionInfoEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !c2_2.tc(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                                cache.put(entity, proxy.v5().c.getObjectKey());
                                continue;
                            }
                        }
                        // This class has no key here, so each element not already in cache adds a
                        // row with i2() in column e, A6() in column f and z0() in column g.
                        long objectKey = OsObject.createRow(table);
                        cache.put(entity, objectKey);
                        String firstString = entity.i2();
                        if (firstString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.e, objectKey, firstString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.e, objectKey, false);
                        }
                        Number number = entity.A6();
                        if (number != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.f, objectKey, number.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, objectKey, false);
                        }
                        // z0() is primitive and always written.
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.g, objectKey, entity.z0(), false);
                    }
                } else if (superclass.equals(OlmSessionEntity.class)) {
                    OsObjectSchemaInfo expectedSchemaInfo = v3_2.h;
                    Table table = realm.Z0(OlmSessionEntity.class);
                    long tableNativePtr = table.H;
                    v3_2.a_2 columnInfo = (v3_2.a_2) realm.m1.c(OlmSessionEntity.class);
                    long primaryKeyColumn = columnInfo.e;
                    while (iterator.hasNext()) {
                        OlmSessionEntity entity = (OlmSessionEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !c2_2.tc(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                                cache.put(entity, proxy.v5().c.getObjectKey());
                                continue;
                            }
                        }
                        // For example, two distinct elements with g() null each create a row of
                        // their own here, while two with the key "s" create the row once and then
                        // overwrite it.
                        String primaryKey = entity.g();
                        long objectKey;
                        // As in o(), a null OlmSessionEntity key is not looked up, so each
                        // null-key element creates a new row.
                        if (primaryKey != null) {
                            objectKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumn, primaryKey);
                        } else {
                            objectKey = -1L;
                        }
                        if (objectKey == -1L) {
                            objectKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, primaryKey);
                        }
                        // Cached whether the row was found or created, so a later repeat of the
                        // same entity in the list is skipped rather than written again over the
                        // same row.
                        cache.put(entity, objectKey);
                        // Columns f, g and h take j(), Z9() and Cb() and get an explicit null when
                        // a getter returns null, so an update clears any value the found row held.
                        String secondString = entity.j();
                        if (secondString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, secondString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, objectKey, false);
                        }
                        String thirdString = entity.Z9();
                        if (thirdString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, objectKey, thirdString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, objectKey, false);
                        }
                        String fourthString = entity.Cb();
                        if (fourthString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, objectKey, fourthString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.h, objectKey, false);
                        }
                        // h2() is primitive, so it is written on every update, even as 0.
                        Table.nativeSetLong(tableNativePtr, columnInfo.i, objectKey, entity.h2(), false);
                    }
                } else if (superclass.equals(OlmInboundGroupSessionEntity.class)) {
                    OsObjectSchemaInfo expectedSchemaInfo = t3.m;
                    Table table = realm.Z0(OlmInboundGroupSessionEntity.class);
                    long tableNativePtr = table.H;
                    t3.a_2 columnInfo = (t3.a_2) realm.m1.c(OlmInboundGroupSessionEntity.class);
                    long primaryKeyColumn = columnInfo.e;
                    while (iterator.hasNext()) {
                        OlmInboundGroupSessionEntity entity = (OlmInboundGroupSessionEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !c2_2.tc(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                                cache.put(entity, proxy.v5().c.getObjectKey());
                                continue;
                            }
                        }
                        String primaryKey = entity.g();
                        long objectKey;
                        // Unlike OlmSessionEntity, a null key is looked up here, so null-key
                        // elements all update the same row.
                        if (primaryKey == null) {
                            objectKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumn);
                        } else {
                            objectKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumn, primaryKey);
                        }
                        if (objectKey == -1L) {
                            // A row is created only when the lookup found nothing, whether by
                            // string or, for a null key, by the null-key search; otherwise the
                            // found row is overwritten below.
                            objectKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, primaryKey);
                        }
                        cache.put(entity, objectKey);
                        // The six strings j(), F0(), b(), b1(), V5() and qb() go into columns f to
                        // k, each written as null when absent, so stale values on a found row are
                        // cleared.
                        String secondString = entity.j();
                        if (secondString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, secondString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, objectKey, false);
                        }
                        String thirdString = entity.F0();
                        if (thirdString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, objectKey, thirdString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, objectKey, false);
                        }
                        String fourthString = entity.b();
                        if (fourthString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, objectKey, fourthString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.h, objectKey, false);
                        }
                        String fifthString = entity.b1();
                        if (fifthString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.i, objectKey, fifthString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.i, objectKey, false);
                        }
                        String sixthString = entity.V5();
                        if (sixthString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.j, objectKey, sixthString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.j, objectKey, false);
                        }
                        String seventhString = entity.qb();
                        if (seventhString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.k, objectKey, seventhString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.k, objectKey, false);
                        }
                        // Both flags are primitives and are rewritten on every update.
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.l, objectKey, entity.db(), false);
                        Table.nativeSetBoolean(tableNativePtr, columnInfo.m, objectKey, entity.A3(), false);
                    }
                } else if (superclass.equals(MyDeviceLastSeenInfoEntity.class)) {
                    OsObjectSchemaInfo expectedSchemaInfo = r3.g;
                    Table table = realm.Z0(MyDeviceLastSeenInfoEntity.class);
                    long tableNativePtr = table.H;
                    r3.a_2 columnInfo = (r3.a_2) realm.m1.c(MyDeviceLastSeenInfoEntity.class);
                    long primaryKeyColumn = columnInfo.e;
                    while (iterator.hasNext()) {
                        MyDeviceLastSeenInfoEntity entity = (MyDeviceLastSeenInfoEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !c2_2.tc(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                                cache.put(entity, proxy.v5().c.getObjectKey());
                                continue;
                            }
                        }
                        // The key comes from w(), the same getter o() uses for this class.
                        String primaryKey = entity.w();
                        long objectKey;
                        if (primaryKey == null) {
                            objectKey = Table.nativeFindFirstNull(tableNativePtr, primaryKeyColumn);
                        } else {
                            objectKey = Table.nativeFindFirstString(tableNativePtr, primaryKeyColumn, primaryKey);
                        }
                        if (objectKey == -1L) {
                            objectKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, primaryKey);
                        }
                        cache.put(entity, objectKey);
                        // Columns f, g and h take q(), the boxed q8() and Rb(), each written as
                        // null when absent, so an overwritten row keeps no value the entity lacks.
                        String secondString = entity.q();
                        if (secondString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, secondString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, objectKey, false);
                        }
                        Number number = entity.q8();
                        if (number != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.g, objectKey, number.longValue(), false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, objectKey, false);
                        }
                        String thirdString = entity.Rb();
                        if (thirdString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.h, objectKey, thirdString, false);
                            continue;
                        }
                        Table.nativeSetNull(tableNativePtr, columnInfo.h, objectKey, false);
                    }
                } else if (superclass.equals(KeysBackupDataEntity.class)) {
                    OsObjectSchemaInfo expectedSchemaInfo = p3_2.f;
                    Table table = realm.Z0(KeysBackupDataEntity.class);
                    long tableNativePtr = table.H;
                    p3_2.a_2 columnInfo = (p3_2.a_2) realm.m1.c(KeysBackupDataEntity.class);
                    long primaryKeyColumn = columnInfo.e;
                    while (iterator.hasNext()) {
                        KeysBackupDataEntity entity = (KeysBackupDataEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !c2_2.tc(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                                cache.put(entity, proxy.v5().c.getObjectKey());
                                continue;
                            }
                        }
                        long objectKey;
                        // The boxed value of g() is never null, so the lookup by integer key
                        // always runs for this class.
                        if (Integer.valueOf(entity.g()) != null) {
                            objectKey = Table.nativeFindFirstInt(tableNativePtr, primaryKeyColumn, entity.g());
                        } else {
                            objectKey = -1L;
                        }
                        if (objectKey == -1L) {
                            // The key is read through g() again for the creation call, so g() must
                            // return the same value on repeated calls.
                            objectKey = OsObject.createRowWithPrimaryKey(table, primaryKeyColumn, entity.g());
                        }
                        // Cached after the row is found or made, whichever applied, so a later
                        // repeat of this entity in the list is skipped.
                        cache.put(entity, objectKey);
                        // Pa() goes into column f and the boxed O3() into column g, each written
                        // as null when absent, so an update clears old values.
                        String firstString = entity.Pa();
                        if (firstString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, firstString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, objectKey, false);
                        }
                        Number number = entity.O3();
                        if (number != null) {
                            Table.nativeSetLong(tableNativePtr, columnInfo.g, objectKey, number.longValue(), false);
                            continue;
                        }
                        Table.nativeSetNull(tableNativePtr, columnInfo.g, objectKey, false);
                    }
                } else if (superclass.equals(KeyRequestReplyEntity.class)) {
                    OsObjectSchemaInfo expectedSchemaInfo = n3_2.f;
                    Table table = realm.Z0(KeyRequestReplyEntity.class);
                    long tableNativePtr = table.H;
                    n3_2.a_2 columnInfo = (n3_2.a_2) realm.m1.c(KeyRequestReplyEntity.class);
                    while (iterator.hasNext()) {
                        KeyRequestReplyEntity entity = (KeyRequestReplyEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !c2_2.tc(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                                cache.put(entity, proxy.v5().c.getObjectKey());
                                continue;
                            }
                        }
                        // KeyRequestReplyEntity has no key lookup here, so each element not
                        // already in cache adds a row; M(), w7() and s7() fill columns e, f and g.
                        long objectKey = OsObject.createRow(table);
                        cache.put(entity, objectKey);
                        String firstString = entity.M();
                        if (firstString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.e, objectKey, firstString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.e, objectKey, false);
                        }
                        String secondString = entity.w7();
                        if (secondString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.f, objectKey, secondString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.f, objectKey, false);
                        }
                        String thirdString = entity.s7();
                        if (thirdString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, objectKey, thirdString, false);
                            continue;
                        }
                        Table.nativeSetNull(tableNativePtr, columnInfo.g, objectKey, false);
                    }
                } else if (superclass.equals(KeyInfoEntity.class)) {
                    OsObjectSchemaInfo expectedSchemaInfo = l3_2.h;
                    Table table = realm.Z0(KeyInfoEntity.class);
                    long tableNativePtr = table.H;
                    l3_2.a_2 columnInfo = (l3_2.a_2) realm.m1.c(KeyInfoEntity.class);
                    while (iterator.hasNext()) {
                        KeyInfoEntity entity = (KeyInfoEntity) iterator.next();
                        if (cache.containsKey(entity)) {
                            continue;
                        }
                        if (entity instanceof RealmObjectProxy && !c2_2.tc(entity)) {
                            RealmObjectProxy proxy = (RealmObjectProxy) entity;
                            if (proxy.v5().e != null && proxy.v5().e.M.c.equals(realm.M.c)) {
                                cache.put(entity, proxy.v5().c.getObjectKey());
                                continue;
                            }
                        }
                        long objectKey = OsObject.createRow(table);
                        cache.put(entity, objectKey);
                        // Y1() goes into column e, the string list B2() into list column f, E5()
                        // into column g and the trust-level link into column h.
                        String firstString = entity.Y1();
                        if (firstString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.e, objectKey, firstString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.e, objectKey, false);
                        }
                        long rowKey = objectKey;
                        // Opened on the row that was just created; this class has no primary key,
                        // so the row is always new.
                        OsList keyList = new OsList(table.u(rowKey), columnInfo.f);
                        // Cleared before filling even on a fresh row, and even when keys is null,
                        // so the stored list holds only what the entity has now.
                        keyList.M();
                        u1_2 keys = entity.B2();
                        if (keys != null) {
                            for (String key : (u1_2<String>) keys) {
                                // A null entry is appended through a separate call, so nulls keep
                                // their position in the stored list rather than being dropped.
                                if (key == null) {
                                    keyList.i();
                                    continue;
                                }
                                // For example, an entity list of "a", null and "b" is stored as
                                // three entries with the null in the middle, in the same order.
                                keyList.m(key);
                            }
                        }
                        String secondString = entity.E5();
                        if (secondString != null) {
                            Table.nativeSetString(tableNativePtr, columnInfo.g, rowKey, secondString, false);
                        } else {
                            Table.nativeSetNull(tableNativePtr, columnInfo.g, rowKey, false);
                        }
                        // The trust level is written on demand through d4_2.yc, which shares the
                        // same cache, so a trust level linked from several key infos is written
                        // once.
                        TrustLevelEntity trustLevel = entity.o0();
                        if (trustLevel != null) {
                            Long trustLevelKey = (Long) cache.get(trustLevel);
                            if (trustLevelKey == null) {
                                // d4_2.yc is the call p() makes for a top-level TrustLevelEntity,
                                // so the linked trust level follows the same rules as one written
                                // on its own.
                                trustLevelKey = d4_2.yc(realm, trustLevel, cache);
                            }
                            Table.nativeSetLink(tableNativePtr, columnInfo.h, rowKey, trustLevelKey, false);
                            // The continue skips the nullify below, so that line is reached only
                            // when o0() is null.
                            continue;
                        }
                        // A null trust level removes any stored link.
                        Table.nativeNullifyLink(tableNativePtr, columnInfo.h, rowKey);
                    }
                } else if (superclass.equals(DeviceInfoEntity.class)) {
                    // The helper consumes the rest of the iterator itself, so nothing after this
                    // branch reads the iterator again.
                    j3_2.zc(realm, iterator, cache);
                } else if (superclass.equals(DecryptionCharacteristicEntity.class)) {
                    // The iterator has already passed the first element, so h3_2.wc and the other
                    // per-class calls here receive only the remaining elements, together with the
                    // cache the first element's write used.
                    h3_2.wc(realm, iterator, cache);
                } else if (superclass.equals(CryptoRoomEntity.class)) {
                    f3_2.xc(realm, iterator, cache);
                } else if (superclass.equals(CryptoMetadataEntity.class)) {
                    d3_2.xc(realm, iterator, cache);
                } else if (superclass.equals(CrossSigningInfoEntity.class)) {
                    b3_2.Ac(realm, iterator, cache);
                } else {
                    if (!superclass.equals(AuditTrailEntity.class)) {
                        // Reached only when the first element's class is outside MODEL_CLASSES;
                        // the first element was already rejected by the same check above, so this
                        // repeats the same outcome.
                        throw RealmProxyMediator.h(superclass);
                    }
                    // The remaining AuditTrailEntity elements go to z2_2.wc, while the first
                    // element went to z2_2.vc above; DeviceInfoEntity likewise uses j3_2.yc first
                    // and then j3_2.zc.
                    z2_2.wc(realm, iterator, cache);
                }
            }
        }
    }

    /**
     * Copies obj into realm and returns the managed object that now stands for it. Each inline
     * branch rejects a proxy from another thread, returns a proxy already in this realm unchanged,
     * and reuses a copy already in cache. Otherwise it either overwrites the row whose key
     * matches, when update is set, or builds a new row with OsObjectBuilder and binds a new
     * managed object to it through the thread-local context. cache maps each source object to its
     * managed copy; flags go to every builder.
     */
    @Override
    public final RealmModel c(Realm realm, RealmModel obj, boolean update, HashMap cache, Set flags) {
        // Proxies are subclasses of the model class they wrap.
        Class superclass;
        if (obj instanceof RealmObjectProxy) {
            superclass = obj.getClass().getSuperclass();
        } else {
            superclass = obj.getClass();
        }
        // WithHeldSessionEntity has no key and no links, so its branch only ever builds a new row
        // and never reads update.
        if (superclass.equals(WithHeldSessionEntity.class)) {
            h4_2.a_2 columnInfo = (h4_2.a_2) realm.m1.c(WithHeldSessionEntity.class);
            WithHeldSessionEntity object = (WithHeldSessionEntity) obj;
            OsObjectSchemaInfo expectedSchemaInfo = h4_2.i;
            // Only proxies that are already attached to a realm go through the thread and M.c
            // checks; plain objects skip straight to copying.
            if (object instanceof RealmObjectProxy && !c2_2.tc(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.v5().e != null) {
                    a_2 otherRealm = proxy.v5().e;
                    // The check on L comes before the M.c comparison, so an object from another
                    // thread is rejected even when it belongs to this very realm.
                    if (otherRealm.L != realm.L) {
                        // The message is part of the behaviour callers see:
                        // IllegalArgumentException, never a silent copy.
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // An object that is already in this realm is returned as it is, without a copy
                    // and without a cache entry.
                    if (otherRealm.M.c.equals(realm.M.c)) {
                        return (RealmModel) superclass.cast(object);
                    }
                }
            }
            ThreadLocal objectContextLocal = a_2.l1;
            a_2.b objectContext = (a_2.b) objectContextLocal.get();
            // A source object reached earlier in this call returns the managed object made then.
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
            if (cachedProxy != null) {
                object = (WithHeldSessionEntity) cachedProxy;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
                if (cachedCopy != null) {
                    object = (WithHeldSessionEntity) cachedCopy;
                } else {
                    // The builder receives every column, e through j, before the row exists, from
                    // the same getters o() and q() read for this class.
                    Table table = realm.Z0(WithHeldSessionEntity.class);
                    // flags is passed on to the builder for every row, so each object created in
                    // this call gets the caller's flags.
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.L(columnInfo.e, object.b());
                    builder.L(columnInfo.f, object.N());
                    builder.L(columnInfo.g, object.j());
                    builder.L(columnInfo.h, object.F0());
                    builder.L(columnInfo.i, object.x4());
                    builder.L(columnInfo.j, object.R());
                    // Creates the row from the values added above; the managed object is created
                    // after it, bound to this row.
                    UncheckedRow row = builder.R();
                    a_2.b newObjectContext = (a_2.b) objectContextLocal.get();
                    // The context is filled between the row creation and the constructor and
                    // cleared right after, so the new object picks up this row and the column info
                    // for its own class.
                    newObjectContext.b(realm, row, realm.m1.c(WithHeldSessionEntity.class), false, Collections.emptyList());
                    h4_2 copy = new h4_2();
                    newObjectContext.a();
                    // Recorded only after the managed object exists. This class has no links, so
                    // nothing in this branch can reach the same source object again before then.
                    cache.put(object, copy);
                    object = copy;
                }
            }
            // On every path past the checks this is the cached managed object or the one just
            // built, cast back to the model class.
            return (RealmModel) superclass.cast(object);
        }
        boolean isUser = superclass.equals(UserEntity.class);
        // Shared by the later keyed branches. It stays false unless one of them finds an existing
        // row; each branch returns, so a value set in one branch is never seen by another.
        boolean updateExisting = false;
        if (isUser) {
            f4_2.a_2 columnInfo = (f4_2.a_2) realm.m1.c(UserEntity.class);
            UserEntity object = (UserEntity) obj;
            OsObjectSchemaInfo expectedSchemaInfo = f4_2.h;
            // A proxy attached to another thread's realm is refused before the cache or the table
            // is looked at, so such a call writes nothing.
            if (object instanceof RealmObjectProxy && !c2_2.tc(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.v5().e != null) {
                    a_2 otherRealm = proxy.v5().e;
                    if (otherRealm.L != realm.L) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.M.c.equals(realm.M.c)) {
                        return (RealmModel) superclass.cast(object);
                    }
                }
            }
            ThreadLocal objectContextLocal = a_2.l1;
            a_2.b objectContext = (a_2.b) objectContextLocal.get();
            // A source already copied earlier in this call, for instance one reached again through
            // links, returns the managed object from then, so cyclic links end here instead of
            // copying forever.
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
            if (cachedProxy != null) {
                object = (UserEntity) cachedProxy;
            } else {
                boolean updateExistingUser;
                f4_2 existingProxy;
                // Only with update set is an existing row looked up. Without update, a new row is
                // always built, and a key that is already taken makes the builder fail rather than
                // overwrite.
                if (update) {
                    // Only this path reads the table before building. For example, with update set
                    // and the key "x" already stored, the found row is overwritten and its managed
                    // object returned; with "x" absent, the code below builds a new row instead.
                    Table table = realm.Z0(UserEntity.class);
                    long primaryKeyColumn = columnInfo.e;
                    String primaryKey = object.f();
                    long rowKey;
                    if (primaryKey == null) {
                        // A null key is searched for as a null value, matching the rule used in
                        // o() and q() for this class.
                        rowKey = table.i(primaryKeyColumn);
                    } else {
                        rowKey = table.j(primaryKeyColumn, primaryKey);
                    }
                    // -1L means no row holds the key, so the proxy stays null and the new-row path
                    // below runs.
                    if (rowKey == -1L) {
                        updateExistingUser = false;
                        existingProxy = null;
                    } else {
                        try {
                            // The managed object for the existing row is created inside
                            // try/finally, so the context is cleared even if the constructor
                            // throws.
                            objectContext.b(realm, table.u(rowKey), columnInfo, false, Collections.emptyList());
                            // The managed object is bound to the found row through the context, so
                            // the object this branch returns is the stored row and not a new one.
                            existingProxy = new f4_2();
                            // Cached before the row is overwritten, so a device or cross-signing
                            // object that leads back to this user reuses this managed object.
                            cache.put(object, existingProxy);
                        } finally {
                            objectContext.a();
                        }
                        // Set only when a row was found. If none was found, the code below builds
                        // a new row even though update was requested.
                        updateExistingUser = update;
                    }
                } else {
                    // update is false on this arm, so updateExistingUser is false here and the
                    // new-row path runs.
                    updateExistingUser = update;
                    existingProxy = null;
                }
                // Overwrites the found row. The device list is replaced as a whole and a null list
                // becomes empty, so no stale links remain.
                if (updateExistingUser) {
                    Table table = realm.Z0(UserEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // The key column is written again with f(), the getter that found the row, so
                    // the row keeps its key.
                    builder.L(columnInfo.e, object.f());
                    u1_2 devices = object.A8();
                    if (devices != null) {
                        u1_2 managedDevices = new u1_2<>();
                        // Devices are resolved in list order through cache first, so a device
                        // shared by several users in one call maps to a single managed object.
                        for (int i = 0; i < devices.size(); i++) {
                            DeviceInfoEntity device = (DeviceInfoEntity) devices.get(i);
                            DeviceInfoEntity cachedDevice = (DeviceInfoEntity) cache.get(device);
                            if (cachedDevice != null) {
                                managedDevices.add(cachedDevice);
                            } else {
                                // Devices not yet copied are copied with update forced to true, so
                                // a device whose key already exists is overwritten too.
                                managedDevices.add(j3_2.vc(realm, (j3_2.a_2) realm.m1.c(DeviceInfoEntity.class), device, true, cache, flags));
                            }
                        }
                        builder.A(columnInfo.f, managedDevices);
                    } else {
                        builder.A(columnInfo.f, new u1_2<>());
                    }
                    CrossSigningInfoEntity crossSigningInfo = object.dc();
                    if (crossSigningInfo == null) {
                        // A null link is written as cleared, so an update removes any
                        // cross-signing link the stored row had.
                        builder.q(columnInfo.g);
                    } else {
                        CrossSigningInfoEntity cachedCrossSigningInfo = (CrossSigningInfoEntity) cache.get(crossSigningInfo);
                        if (cachedCrossSigningInfo != null) {
                            // A cached cross-signing object is linked as it is; otherwise b3_2.wc
                            // copies it with update forced to true, the same rule the devices
                            // follow above.
                            builder.t(columnInfo.g, cachedCrossSigningInfo);
                        } else {
                            builder.t(columnInfo.g, b3_2.wc(realm, (b3_2.a_2) realm.m1.c(CrossSigningInfoEntity.class), crossSigningInfo, true, cache, flags));
                        }
                    }
                    // s8() is primitive, so the update always writes it into column h, zero
                    // included.
                    builder.k(columnInfo.h, object.s8());
                    // Writes every column added above onto the found row; existingProxy already
                    // refers to that row and is what this call returns.
                    builder.W();
                    object = existingProxy;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
                    if (cachedCopy != null) {
                        object = (UserEntity) cachedCopy;
                    } else {
                        Table table = realm.Z0(UserEntity.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        // Only the scalar columns go into the new row. The list and the link need
                        // the managed object, so they are filled after it is created.
                        builder.L(columnInfo.e, object.f());
                        builder.k(columnInfo.h, object.s8());
                        UncheckedRow row = builder.R();
                        a_2.b newObjectContext = (a_2.b) objectContextLocal.get();
                        newObjectContext.b(realm, row, realm.m1.c(UserEntity.class), false, Collections.emptyList());
                        f4_2 copy = new f4_2();
                        newObjectContext.a();
                        // Cached before devices and the link are copied, so a device or
                        // cross-signing object that leads back to this user reuses this copy
                        // instead of starting a second one.
                        cache.put(object, copy);
                        u1_2 devices = object.A8();
                        if (devices != null) {
                            u1_2<DeviceInfoEntity> managedDevices = copy.A8();
                            // Cleared before the copies are added, so the list ends up holding
                            // exactly the source's devices, in the source's order.
                            managedDevices.clear();
                            for (int i = 0; i < devices.size(); i++) {
                                DeviceInfoEntity device = (DeviceInfoEntity) devices.get(i);
                                // Each device is looked up in cache first, so a device the source
                                // lists twice, or one copied earlier in this call, is added as the
                                // same managed object.
                                DeviceInfoEntity cachedDevice = (DeviceInfoEntity) cache.get(device);
                                if (cachedDevice != null) {
                                    managedDevices.add(cachedDevice);
                                } else {
                                    // Children get the caller's update flag. This branch is also
                                    // reached when update is set but no row had the key, so nested
                                    // objects can still be overwritten.
                                    managedDevices.add(j3_2.vc(realm, (j3_2.a_2) realm.m1.c(DeviceInfoEntity.class), device, update, cache, flags));
                                }
                            }
                        }
                        CrossSigningInfoEntity crossSigningInfo = object.dc();
                        if (crossSigningInfo == null) {
                            // A null link is written explicitly on the new object.
                            copy.v4(null);
                        } else {
                            CrossSigningInfoEntity cachedCrossSigningInfo = (CrossSigningInfoEntity) cache.get(crossSigningInfo);
                            if (cachedCrossSigningInfo != null) {
                                // A cached cross-signing object is reused; otherwise it is copied
                                // through b3_2.wc with the caller's update flag, as the devices
                                // are.
                                copy.v4(cachedCrossSigningInfo);
                            } else {
                                copy.v4(b3_2.wc(realm, (b3_2.a_2) realm.m1.c(CrossSigningInfoEntity.class), crossSigningInfo, update, cache, flags));
                            }
                        }
                        object = copy;
                    }
                }
            }
            return (RealmModel) superclass.cast(object);
        }
        if (superclass.equals(TrustLevelEntity.class)) {
            // Copies of this class have no update path here; the call never receives the update
            // flag.
            return (RealmModel) superclass.cast(d4_2.vc(realm, (d4_2.a_2) realm.m1.c(TrustLevelEntity.class), (TrustLevelEntity) obj, cache, flags));
        }
        if (superclass.equals(SharedSessionEntity.class)) {
            // SharedSessionEntity has no key here, so update plays no part: a new row is built
            // unless the source is already in this realm or in cache.
            b4_2.a_2 columnInfo = (b4_2.a_2) realm.m1.c(SharedSessionEntity.class);
            SharedSessionEntity object = (SharedSessionEntity) obj;
            OsObjectSchemaInfo expectedSchemaInfo = b4_2.j;
            if (object instanceof RealmObjectProxy && !c2_2.tc(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.v5().e != null) {
                    a_2 otherRealm = proxy.v5().e;
                    if (otherRealm.L != realm.L) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.M.c.equals(realm.M.c)) {
                        return (RealmModel) superclass.cast(object);
                    }
                }
            }
            ThreadLocal objectContextLocal = a_2.l1;
            a_2.b objectContext = (a_2.b) objectContextLocal.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
            if (cachedProxy != null) {
                object = (SharedSessionEntity) cachedProxy;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
                if (cachedCopy != null) {
                    object = (SharedSessionEntity) cachedCopy;
                } else {
                    Table table = realm.Z0(SharedSessionEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // The builder takes b(), N(), j(), f(), w() and q4() for columns e to j, the
                    // same pairs o() and q() write.
                    builder.L(columnInfo.e, object.b());
                    builder.L(columnInfo.f, object.N());
                    builder.L(columnInfo.g, object.j());
                    builder.L(columnInfo.h, object.f());
                    builder.L(columnInfo.i, object.w());
                    builder.L(columnInfo.j, object.q4());
                    // Set with k() because the source field is numeric; null is passed to the
                    // builder as it is.
                    builder.k(columnInfo.k, object.J5());
                    UncheckedRow row = builder.R();
                    a_2.b newObjectContext = (a_2.b) objectContextLocal.get();
                    newObjectContext.b(realm, row, realm.m1.c(SharedSessionEntity.class), false, Collections.emptyList());
                    b4_2 copy = new b4_2();
                    newObjectContext.a();
                    cache.put(object, copy);
                    object = copy;
                }
            }
            return (RealmModel) superclass.cast(object);
        }
        if (superclass.equals(OutgoingKeyRequestEntity.class)) {
            // OutgoingKeyRequestEntity has no key lookup here either; the new row gets every
            // scalar column before it exists and the reply list afterwards.
            z3_2.a_2 columnInfo = (z3_2.a_2) realm.m1.c(OutgoingKeyRequestEntity.class);
            OutgoingKeyRequestEntity object = (OutgoingKeyRequestEntity) obj;
            OsObjectSchemaInfo expectedSchemaInfo = z3_2.n;
            if (object instanceof RealmObjectProxy && !c2_2.tc(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.v5().e != null) {
                    a_2 otherRealm = proxy.v5().e;
                    if (otherRealm.L != realm.L) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.M.c.equals(realm.M.c)) {
                        return (RealmModel) superclass.cast(object);
                    }
                }
            }
            ThreadLocal objectContextLocal = a_2.l1;
            a_2.b objectContext = (a_2.b) objectContextLocal.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
            if (cachedProxy != null) {
                object = (OutgoingKeyRequestEntity) cachedProxy;
            } else {
                RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
                if (cachedCopy != null) {
                    object = (OutgoingKeyRequestEntity) cachedCopy;
                } else {
                    Table table = realm.Z0(OutgoingKeyRequestEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.L(columnInfo.e, object.Z3());
                    // The two boxed numbers use different builder calls: w2() goes through k()
                    // into column f and T2() through o() into column i, whereas o() and q() write
                    // both with nativeSetLong.
                    builder.k(columnInfo.f, object.w2());
                    builder.L(columnInfo.g, object.L1());
                    builder.L(columnInfo.h, object.ia());
                    builder.o(columnInfo.i, object.T2());
                    builder.L(columnInfo.j, object.b());
                    builder.L(columnInfo.k, object.I8());
                    // Column m is set in the builder while list column l is not; the reply list is
                    // filled only after the managed object exists and is cached.
                    builder.L(columnInfo.m, object.L3());
                    UncheckedRow row = builder.R();
                    a_2.b newObjectContext = (a_2.b) objectContextLocal.get();
                    newObjectContext.b(realm, row, realm.m1.c(OutgoingKeyRequestEntity.class), false, Collections.emptyList());
                    z3_2 copy = new z3_2();
                    newObjectContext.a();
                    // Cached before the replies are copied, so a path that reaches this request
                    // again while they are copied finds this object in cache.
                    cache.put(object, copy);
                    u1_2 replies = object.K1();
                    if (replies != null) {
                        u1_2<KeyRequestReplyEntity> managedReplies = copy.K1();
                        // Cleared before the copied replies are added, so the list holds exactly
                        // the source's replies, in the source's order.
                        managedReplies.clear();
                        for (int i = 0; i < replies.size(); i++) {
                            KeyRequestReplyEntity reply = (KeyRequestReplyEntity) replies.get(i);
                            KeyRequestReplyEntity cachedReply = (KeyRequestReplyEntity) cache.get(reply);
                            if (cachedReply != null) {
                                // A reply already copied in this call, including one listed twice
                                // in the source, is added as the same managed object.
                                managedReplies.add(cachedReply);
                            } else {
                                // Replies are copied without an update flag, so this path never
                                // overwrites existing replies.
                                managedReplies.add(n3_2.vc(realm, (n3_2.a_2) realm.m1.c(KeyRequestReplyEntity.class), reply, cache, flags));
                            }
                        }
                    }
                    object = copy;
                }
            }
            return (RealmModel) superclass.cast(object);
        }
        if (superclass.equals(OutboundGroupSessionInfoEntity.class)) {
            // OutboundGroupSessionInfoEntity is copied entirely by x3_2.vc, which is not given the
            // update flag.
            return (RealmModel) superclass.cast(x3_2.vc(realm, (x3_2.a_2) realm.m1.c(OutboundGroupSessionInfoEntity.class), (OutboundGroupSessionInfoEntity) obj, cache, flags));
        }
        if (superclass.equals(OlmSessionEntity.class)) {
            v3_2.a_2 columnInfo = (v3_2.a_2) realm.m1.c(OlmSessionEntity.class);
            OlmSessionEntity object = (OlmSessionEntity) obj;
            OsObjectSchemaInfo expectedSchemaInfo = v3_2.h;
            if (object instanceof RealmObjectProxy && !c2_2.tc(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.v5().e != null) {
                    a_2 otherRealm = proxy.v5().e;
                    if (otherRealm.L != realm.L) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.M.c.equals(realm.M.c)) {
                        return (RealmModel) superclass.cast(object);
                    }
                }
            }
            ThreadLocal objectContextLocal = a_2.l1;
            a_2.b objectContext = (a_2.b) objectContextLocal.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
            if (cachedProxy != null) {
                object = (OlmSessionEntity) cachedProxy;
            } else {
                v3_2 existingProxy;
                // With update set, the row whose key equals g() is looked up. Without it,
                // existingProxy is null, updateExisting stays false and a new row is built.
                if (update) {
                    Table table = realm.Z0(OlmSessionEntity.class);
                    // Unlike the other string keys in this method, the lookup has no separate
                    // branch for a null key.
                    long rowKey = table.j(columnInfo.e, object.g());
                    if (rowKey == -1L) {
                        existingProxy = null;
                    } else {
                        try {
                            objectContext.b(realm, table.u(rowKey), columnInfo, false, Collections.emptyList());
                            // Bound to the found row through the context, so the object this
                            // branch returns is that stored row.
                            existingProxy = new v3_2();
                            cache.put(object, existingProxy);
                        } finally {
                            objectContext.a();
                        }
                        // updateExisting becomes true only here, when update was requested and the
                        // row was found.
                        updateExisting = update;
                    }
                } else {
                    existingProxy = null;
                    updateExisting = update;
                }
                if (updateExisting) {
                    Table table = realm.Z0(OlmSessionEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    builder.L(columnInfo.e, object.g());
                    builder.L(columnInfo.f, object.j());
                    builder.L(columnInfo.g, object.Z9());
                    builder.L(columnInfo.h, object.Cb());
                    builder.o(columnInfo.i, object.h2());
                    // Every column, the key included, is written onto the found row; the object
                    // returned is the one cached above.
                    builder.W();
                    object = existingProxy;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
                    if (cachedCopy != null) {
                        object = (OlmSessionEntity) cachedCopy;
                    } else {
                        // The new-row path uses the same five columns as the update path, so both
                        // store the same values for a given source.
                        Table table = realm.Z0(OlmSessionEntity.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.L(columnInfo.e, object.g());
                        builder.L(columnInfo.f, object.j());
                        builder.L(columnInfo.g, object.Z9());
                        builder.L(columnInfo.h, object.Cb());
                        builder.o(columnInfo.i, object.h2());
                        UncheckedRow row = builder.R();
                        a_2.b newObjectContext = (a_2.b) objectContextLocal.get();
                        newObjectContext.b(realm, row, realm.m1.c(OlmSessionEntity.class), false, Collections.emptyList());
                        v3_2 copy = new v3_2();
                        newObjectContext.a();
                        cache.put(object, copy);
                        object = copy;
                    }
                }
            }
            return (RealmModel) superclass.cast(object);
        }
        if (superclass.equals(OlmInboundGroupSessionEntity.class)) {
            t3.a_2 columnInfo = (t3.a_2) realm.m1.c(OlmInboundGroupSessionEntity.class);
            OlmInboundGroupSessionEntity object = (OlmInboundGroupSessionEntity) obj;
            OsObjectSchemaInfo expectedSchemaInfo = t3.m;
            if (object instanceof RealmObjectProxy && !c2_2.tc(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.v5().e != null) {
                    a_2 otherRealm = proxy.v5().e;
                    if (otherRealm.L != realm.L) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.M.c.equals(realm.M.c)) {
                        return (RealmModel) superclass.cast(object);
                    }
                }
            }
            ThreadLocal objectContextLocal = a_2.l1;
            a_2.b objectContext = (a_2.b) objectContextLocal.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
            if (cachedProxy != null) {
                object = (OlmInboundGroupSessionEntity) cachedProxy;
            } else {
                t3 existingProxy;
                // The key comes from g(), as in o() and q() for this class, and the lookup runs
                // only when update is set.
                if (update) {
                    Table table = realm.Z0(OlmInboundGroupSessionEntity.class);
                    long primaryKeyColumn = columnInfo.e;
                    String primaryKey = object.g();
                    long rowKey;
                    if (primaryKey == null) {
                        // A null key is searched for as a null value, matching the null-key rule
                        // used in o() and q() for this class.
                        rowKey = table.i(primaryKeyColumn);
                    } else {
                        rowKey = table.j(primaryKeyColumn, primaryKey);
                    }
                    if (rowKey == -1L) {
                        existingProxy = null;
                    } else {
                        try {
                            objectContext.b(realm, table.u(rowKey), columnInfo, false, Collections.emptyList());
                            existingProxy = new t3();
                            cache.put(object, existingProxy);
                        } finally {
                            objectContext.a();
                        }
                        updateExisting = update;
                    }
                } else {
                    existingProxy = null;
                    updateExisting = update;
                }
                if (updateExisting) {
                    Table table = realm.Z0(OlmInboundGroupSessionEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // The seven strings and two flags fill columns e to m, the same columns o()
                    // and q() write for this class, all onto the found row.
                    builder.L(columnInfo.e, object.g());
                    builder.L(columnInfo.f, object.j());
                    builder.L(columnInfo.g, object.F0());
                    builder.L(columnInfo.h, object.b());
                    builder.L(columnInfo.i, object.b1());
                    builder.L(columnInfo.j, object.V5());
                    builder.L(columnInfo.k, object.qb());
                    // The two flags are primitives, so an update always writes them, false
                    // included.
                    builder.c(columnInfo.l, object.db());
                    builder.c(columnInfo.m, object.A3());
                    builder.W();
                    object = existingProxy;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
                    if (cachedCopy != null) {
                        object = (OlmInboundGroupSessionEntity) cachedCopy;
                    } else {
                        Table table = realm.Z0(OlmInboundGroupSessionEntity.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.L(columnInfo.e, object.g());
                        builder.L(columnInfo.f, object.j());
                        builder.L(columnInfo.g, object.F0());
                        builder.L(columnInfo.h, object.b());
                        builder.L(columnInfo.i, object.b1());
                        builder.L(columnInfo.j, object.V5());
                        builder.L(columnInfo.k, object.qb());
                        // The boolean flags db() and A3() go through c(), one each into columns l
                        // and m, in both the update and the new-row path.
                        builder.c(columnInfo.l, object.db());
                        builder.c(columnInfo.m, object.A3());
                        UncheckedRow row = builder.R();
                        a_2.b newObjectContext = (a_2.b) objectContextLocal.get();
                        newObjectContext.b(realm, row, realm.m1.c(OlmInboundGroupSessionEntity.class), false, Collections.emptyList());
                        t3 copy = new t3();
                        newObjectContext.a();
                        cache.put(object, copy);
                        object = copy;
                    }
                }
            }
            return (RealmModel) superclass.cast(object);
        }
        if (superclass.equals(MyDeviceLastSeenInfoEntity.class)) {
            r3.a_2 columnInfo = (r3.a_2) realm.m1.c(MyDeviceLastSeenInfoEntity.class);
            MyDeviceLastSeenInfoEntity object = (MyDeviceLastSeenInfoEntity) obj;
            OsObjectSchemaInfo expectedSchemaInfo = r3.g;
            if (object instanceof RealmObjectProxy && !c2_2.tc(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.v5().e != null) {
                    a_2 otherRealm = proxy.v5().e;
                    if (otherRealm.L != realm.L) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.M.c.equals(realm.M.c)) {
                        return (RealmModel) superclass.cast(object);
                    }
                }
            }
            ThreadLocal objectContextLocal = a_2.l1;
            a_2.b objectContext = (a_2.b) objectContextLocal.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
            if (cachedProxy != null) {
                object = (MyDeviceLastSeenInfoEntity) cachedProxy;
            } else {
                r3 existingProxy;
                if (update) {
                    Table table = realm.Z0(MyDeviceLastSeenInfoEntity.class);
                    long primaryKeyColumn = columnInfo.e;
                    // The key comes from w(), the same getter o() and q() use for this class.
                    String primaryKey = object.w();
                    long rowKey;
                    if (primaryKey == null) {
                        rowKey = table.i(primaryKeyColumn);
                    } else {
                        rowKey = table.j(primaryKeyColumn, primaryKey);
                    }
                    // No row holds the key, so the proxy stays null, updateExisting keeps its
                    // starting value of false, and the new-row path below runs.
                    if (rowKey == -1L) {
                        existingProxy = null;
                    } else {
                        try {
                            objectContext.b(realm, table.u(rowKey), columnInfo, false, Collections.emptyList());
                            existingProxy = new r3();
                            cache.put(object, existingProxy);
                        } finally {
                            objectContext.a();
                        }
                        updateExisting = update;
                    }
                } else {
                    existingProxy = null;
                    updateExisting = update;
                }
                if (updateExisting) {
                    Table table = realm.Z0(MyDeviceLastSeenInfoEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // The update writes all four columns: w() as the key into e, q() into f, the
                    // boxed q8() through o() into g and Rb() into h.
                    builder.L(columnInfo.e, object.w());
                    builder.L(columnInfo.f, object.q());
                    builder.o(columnInfo.g, object.q8());
                    builder.L(columnInfo.h, object.Rb());
                    builder.W();
                    object = existingProxy;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
                    if (cachedCopy != null) {
                        object = (MyDeviceLastSeenInfoEntity) cachedCopy;
                    } else {
                        Table table = realm.Z0(MyDeviceLastSeenInfoEntity.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.L(columnInfo.e, object.w());
                        builder.L(columnInfo.f, object.q());
                        builder.o(columnInfo.g, object.q8());
                        builder.L(columnInfo.h, object.Rb());
                        UncheckedRow row = builder.R();
                        a_2.b newObjectContext = (a_2.b) objectContextLocal.get();
                        newObjectContext.b(realm, row, realm.m1.c(MyDeviceLastSeenInfoEntity.class), false, Collections.emptyList());
                        r3 copy = new r3();
                        newObjectContext.a();
                        cache.put(object, copy);
                        object = copy;
                    }
                }
            }
            return (RealmModel) superclass.cast(object);
        }
        if (superclass.equals(KeysBackupDataEntity.class)) {
            p3_2.a_2 columnInfo = (p3_2.a_2) realm.m1.c(KeysBackupDataEntity.class);
            KeysBackupDataEntity object = (KeysBackupDataEntity) obj;
            OsObjectSchemaInfo expectedSchemaInfo = p3_2.f;
            if (object instanceof RealmObjectProxy && !c2_2.tc(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.v5().e != null) {
                    a_2 otherRealm = proxy.v5().e;
                    if (otherRealm.L != realm.L) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.M.c.equals(realm.M.c)) {
                        return (RealmModel) superclass.cast(object);
                    }
                }
            }
            ThreadLocal objectContextLocal = a_2.l1;
            a_2.b objectContext = (a_2.b) objectContextLocal.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
            if (cachedProxy != null) {
                object = (KeysBackupDataEntity) cachedProxy;
            } else {
                p3_2 existingProxy;
                if (update) {
                    Table table = realm.Z0(KeysBackupDataEntity.class);
                    // The lookup by integer key is passed the value of g() directly.
                    long rowKey = table.h(columnInfo.e, object.g());
                    // A missing key leaves updateExisting false, so the code falls through to the
                    // new-row path even though update was set.
                    if (rowKey == -1L) {
                        existingProxy = null;
                    } else {
                        try {
                            objectContext.b(realm, table.u(rowKey), columnInfo, false, Collections.emptyList());
                            existingProxy = new p3_2();
                            cache.put(object, existingProxy);
                        } finally {
                            objectContext.a();
                        }
                        updateExisting = update;
                    }
                } else {
                    existingProxy = null;
                    updateExisting = update;
                }
                if (updateExisting) {
                    Table table = realm.Z0(KeysBackupDataEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // The key is set with k() like the other numeric column, so the same value
                    // type fills both.
                    builder.k(columnInfo.e, object.g());
                    builder.L(columnInfo.f, object.Pa());
                    builder.k(columnInfo.g, object.O3());
                    builder.W();
                    object = existingProxy;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
                    if (cachedCopy != null) {
                        object = (KeysBackupDataEntity) cachedCopy;
                    } else {
                        Table table = realm.Z0(KeysBackupDataEntity.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        // The new row is built from the same three values as the update path: g()
                        // in e, Pa() in f and O3() in g.
                        builder.k(columnInfo.e, object.g());
                        builder.L(columnInfo.f, object.Pa());
                        builder.k(columnInfo.g, object.O3());
                        UncheckedRow row = builder.R();
                        a_2.b newObjectContext = (a_2.b) objectContextLocal.get();
                        newObjectContext.b(realm, row, realm.m1.c(KeysBackupDataEntity.class), false, Collections.emptyList());
                        p3_2 copy = new p3_2();
                        newObjectContext.a();
                        cache.put(object, copy);
                        object = copy;
                    }
                }
            }
            return (RealmModel) superclass.cast(object);
        }
        if (superclass.equals(KeyRequestReplyEntity.class)) {
            // KeyRequestReplyEntity is copied by n3_2.vc without the update flag, the same call
            // the request branch above makes for each reply.
            return (RealmModel) superclass.cast(n3_2.vc(realm, (n3_2.a_2) realm.m1.c(KeyRequestReplyEntity.class), (KeyRequestReplyEntity) obj, cache, flags));
        }
        if (superclass.equals(KeyInfoEntity.class)) {
            // This delegate receives the update flag, unlike the ones for TrustLevelEntity,
            // OutboundGroupSessionInfoEntity and KeyRequestReplyEntity above.
            return (RealmModel) superclass.cast(l3_2.vc(realm, (l3_2.a_2) realm.m1.c(KeyInfoEntity.class), (KeyInfoEntity) obj, update, cache, flags));
        }
        if (superclass.equals(DeviceInfoEntity.class)) {
            // j3_2.vc is also used for each device in the UserEntity branch, so a device copied on
            // its own and one copied through a user follow one set of rules.
            return (RealmModel) superclass.cast(j3_2.vc(realm, (j3_2.a_2) realm.m1.c(DeviceInfoEntity.class), (DeviceInfoEntity) obj, update, cache, flags));
        }
        if (superclass.equals(DecryptionCharacteristicEntity.class)) {
            h3_2.a_2 columnInfo = (h3_2.a_2) realm.m1.c(DecryptionCharacteristicEntity.class);
            DecryptionCharacteristicEntity object = (DecryptionCharacteristicEntity) obj;
            OsObjectSchemaInfo expectedSchemaInfo = h3_2.m;
            if (object instanceof RealmObjectProxy && !c2_2.tc(object)) {
                RealmObjectProxy proxy = (RealmObjectProxy) object;
                if (proxy.v5().e != null) {
                    a_2 otherRealm = proxy.v5().e;
                    if (otherRealm.L != realm.L) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (otherRealm.M.c.equals(realm.M.c)) {
                        return (RealmModel) superclass.cast(object);
                    }
                }
            }
            ThreadLocal objectContextLocal = a_2.l1;
            a_2.b objectContext = (a_2.b) objectContextLocal.get();
            RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
            if (cachedProxy != null) {
                object = (DecryptionCharacteristicEntity) cachedProxy;
            } else {
                h3_2 existingProxy;
                // With update set, the row whose key equals v() is found through table.h, the same
                // lookup call the KeysBackupDataEntity branch uses for its Integer key.
                if (update) {
                    Table table = realm.Z0(DecryptionCharacteristicEntity.class);
                    // The lookup uses v(), the same key getter o() and q() use for this class.
                    long rowKey = table.h(columnInfo.e, object.v());
                    if (rowKey == -1L) {
                        existingProxy = null;
                    } else {
                        try {
                            objectContext.b(realm, table.u(rowKey), columnInfo, false, Collections.emptyList());
                            existingProxy = new h3_2();
                            cache.put(object, existingProxy);
                        } finally {
                            objectContext.a();
                        }
                        updateExisting = update;
                    }
                } else {
                    existingProxy = null;
                    updateExisting = update;
                }
                if (updateExisting) {
                    Table table = realm.Z0(DecryptionCharacteristicEntity.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                    // Numeric columns use o() in this class, both for the key and for C0().
                    builder.o(columnInfo.e, object.v());
                    builder.L(columnInfo.f, object.b());
                    builder.L(columnInfo.g, object.d());
                    builder.L(columnInfo.h, object.M());
                    builder.L(columnInfo.i, object.Da());
                    builder.L(columnInfo.j, object.j());
                    builder.L(columnInfo.k, object.rb());
                    builder.L(columnInfo.l, object.G7());
                    builder.L(columnInfo.m, object.c9());
                    // C0() is the last column, n, and it is written in both the update and the
                    // new-row path.
                    builder.o(columnInfo.n, object.C0());
                    builder.W();
                    object = existingProxy;
                } else {
                    RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
                    if (cachedCopy != null) {
                        object = (DecryptionCharacteristicEntity) cachedCopy;
                    } else {
                        Table table = realm.Z0(DecryptionCharacteristicEntity.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                        builder.o(columnInfo.e, object.v());
                        builder.L(columnInfo.f, object.b());
                        builder.L(columnInfo.g, object.d());
                        builder.L(columnInfo.h, object.M());
                        builder.L(columnInfo.i, object.Da());
                        builder.L(columnInfo.j, object.j());
                        builder.L(columnInfo.k, object.rb());
                        builder.L(columnInfo.l, object.G7());
                        builder.L(columnInfo.m, object.c9());
                        builder.o(columnInfo.n, object.C0());
                        UncheckedRow row = builder.R();
                        a_2.b newObjectContext = (a_2.b) objectContextLocal.get();
                        newObjectContext.b(realm, row, realm.m1.c(DecryptionCharacteristicEntity.class), false, Collections.emptyList());
                        h3_2 copy = new h3_2();
                        newObjectContext.a();
                        cache.put(object, copy);
                        object = copy;
                    }
                }
            }
            return (RealmModel) superclass.cast(object);
        }
        if (superclass.equals(CryptoRoomEntity.class)) {
            // Delegated with the update flag; the per-class call does its own thread, cache and
            // key handling.
            return (RealmModel) superclass.cast(f3_2.vc(realm, (f3_2.a_2) realm.m1.c(CryptoRoomEntity.class), (CryptoRoomEntity) obj, update, cache, flags));
        }
        if (superclass.equals(CryptoMetadataEntity.class)) {
            return (RealmModel) superclass.cast(d3_2.vc(realm, (d3_2.a_2) realm.m1.c(CryptoMetadataEntity.class), (CryptoMetadataEntity) obj, update, cache, flags));
        }
        if (superclass.equals(CrossSigningInfoEntity.class)) {
            // b3_2.wc is also the call the UserEntity branch makes for its cross-signing link, so
            // a cross-signing object copied on its own or through a user takes the same path.
            return (RealmModel) superclass.cast(b3_2.wc(realm, (b3_2.a_2) realm.m1.c(CrossSigningInfoEntity.class), (CrossSigningInfoEntity) obj, update, cache, flags));
        }
        if (!superclass.equals(AuditTrailEntity.class)) {
            throw RealmProxyMediator.h(superclass);
        }
        z2_2.a_2 columnInfo = (z2_2.a_2) realm.m1.c(AuditTrailEntity.class);
        AuditTrailEntity object = (AuditTrailEntity) obj;
        OsObjectSchemaInfo expectedSchemaInfo = z2_2.f;
        if (object instanceof RealmObjectProxy && !c2_2.tc(object)) {
            RealmObjectProxy proxy = (RealmObjectProxy) object;
            if (proxy.v5().e != null) {
                a_2 otherRealm = proxy.v5().e;
                if (otherRealm.L != realm.L) {
                    throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                }
                if (otherRealm.M.c.equals(realm.M.c)) {
                    return (RealmModel) superclass.cast(object);
                }
            }
        }
        ThreadLocal objectContextLocal = a_2.l1;
        a_2.b objectContext = (a_2.b) objectContextLocal.get();
        RealmObjectProxy cachedProxy = (RealmObjectProxy) cache.get(object);
        if (cachedProxy != null) {
            object = (AuditTrailEntity) cachedProxy;
        } else {
            // This class has no primary key, so with or without update a new row is always built.
            RealmObjectProxy cachedCopy = (RealmObjectProxy) cache.get(object);
            if (cachedCopy != null) {
                object = (AuditTrailEntity) cachedCopy;
            } else {
                Table table = realm.Z0(AuditTrailEntity.class);
                OsObjectBuilder builder = new OsObjectBuilder(table, flags);
                // d0(), n() and Ka() fill columns e, f and g, the same pairs o() writes; with no
                // key, this branch never reads the update flag.
                builder.o(columnInfo.e, object.d0());
                builder.L(columnInfo.f, object.n());
                builder.L(columnInfo.g, object.Ka());
                UncheckedRow row = builder.R();
                a_2.b newObjectContext = (a_2.b) objectContextLocal.get();
                newObjectContext.b(realm, row, realm.m1.c(AuditTrailEntity.class), false, Collections.emptyList());
                z2_2 copy = new z2_2();
                newObjectContext.a();
                cache.put(object, copy);
                object = copy;
            }
        }
        return (RealmModel) superclass.cast(object);
    }

    /**
     * Always throws, whatever the arguments. Each of the eighteen classes gets the exception built
     * by RealmProxyMediator.k from its fully qualified name, and any other class gets the one from
     * RealmProxyMediator.h, so no caller can expect a normal return. newObject must be non-null,
     * because getSuperclass() is called on its class before any branch is chosen.
     */
    @Override
    public final void u(Realm realm, RealmModel realmObject, RealmModel newObject, HashMap cache, Set flags) {
        // The superclass of newObject is used, so only a subclass of a model class matches a
        // branch; a plain model instance resolves to its own parent class and ends in the last
        // throw.
        Class<?> clazz = newObject.getClass().getSuperclass();

        if (clazz.equals(WithHeldSessionEntity.class)) {
            // The names passed to RealmProxyMediator.k include the package, unlike the simple
            // names in m() and f(), so a package rename needs these literals edited separately.
            throw RealmProxyMediator.k("org.gallarel.android.sdk.internal.crypto.store.db.model.WithHeldSessionEntity");
        } else if (clazz.equals(UserEntity.class)) {
            throw RealmProxyMediator.k("org.gallarel.android.sdk.internal.crypto.store.db.model.UserEntity");
        } else if (clazz.equals(TrustLevelEntity.class)) {
            throw RealmProxyMediator.k("org.gallarel.android.sdk.internal.crypto.store.db.model.TrustLevelEntity");
        } else if (clazz.equals(SharedSessionEntity.class)) {
            throw RealmProxyMediator.k("org.gallarel.android.sdk.internal.crypto.store.db.model.SharedSessionEntity");
        } else if (clazz.equals(OutgoingKeyRequestEntity.class)) {
            throw RealmProxyMediator.k("org.gallarel.android.sdk.internal.crypto.store.db.model.OutgoingKeyRequestEntity");
        } else if (clazz.equals(OutboundGroupSessionInfoEntity.class)) {
            throw RealmProxyMediator.k("org.gallarel.android.sdk.internal.crypto.store.db.model.OutboundGroupSessionInfoEntity");
        } else if (clazz.equals(OlmSessionEntity.class)) {
            throw RealmProxyMediator.k("org.gallarel.android.sdk.internal.crypto.store.db.model.OlmSessionEntity");
        } else if (clazz.equals(OlmInboundGroupSessionEntity.class)) {
            throw RealmProxyMediator.k("org.gallarel.android.sdk.internal.crypto.store.db.model.OlmInboundGroupSessionEntity");
        } else if (clazz.equals(MyDeviceLastSeenInfoEntity.class)) {
            throw RealmProxyMediator.k("org.gallarel.android.sdk.internal.crypto.store.db.model.MyDeviceLastSeenInfoEntity");
        } else if (clazz.equals(KeysBackupDataEntity.class)) {
            throw RealmProxyMediator.k("org.gallarel.android.sdk.internal.crypto.store.db.model.KeysBackupDataEntity");
        } else if (clazz.equals(KeyRequestReplyEntity.class)) {
            throw RealmProxyMediator.k("org.gallarel.android.sdk.internal.crypto.store.db.model.KeyRequestReplyEntity");
        } else if (clazz.equals(KeyInfoEntity.class)) {
            throw RealmProxyMediator.k("org.gallarel.android.sdk.internal.crypto.store.db.model.KeyInfoEntity");
        } else if (clazz.equals(DeviceInfoEntity.class)) {
            throw RealmProxyMediator.k("org.gallarel.android.sdk.internal.crypto.store.db.model.DeviceInfoEntity");
        } else if (clazz.equals(DecryptionCharacteristicEntity.class)) {
            throw RealmProxyMediator.k("org.gallarel.android.sdk.internal.crypto.store.db.model.DecryptionCharacteristicEntity");
        } else if (clazz.equals(CryptoRoomEntity.class)) {
            throw RealmProxyMediator.k("org.gallarel.android.sdk.internal.crypto.store.db.model.CryptoRoomEntity");
        } else if (clazz.equals(CryptoMetadataEntity.class)) {
            throw RealmProxyMediator.k("org.gallarel.android.sdk.internal.crypto.store.db.model.CryptoMetadataEntity");
        } else if (clazz.equals(CrossSigningInfoEntity.class)) {
            throw RealmProxyMediator.k("org.gallarel.android.sdk.internal.crypto.store.db.model.CrossSigningInfoEntity");
        } else if (clazz.equals(AuditTrailEntity.class)) {
            throw RealmProxyMediator.k("org.gallarel.android.sdk.internal.crypto.store.db.model.AuditTrailEntity");
        } else {
            throw RealmProxyMediator.h(clazz);
        }
    }

    /**
     * Makes an unmanaged copy of a managed object and returns it. Inline branches create a plain
     * instance of the model class, register it in cache as CacheData with number 0 before copying,
     * and then copy each field through paired getters and setters. Lists and links are copied
     * through per-class wc or xc calls at level 1 that share this cache. Here cache maps each
     * source object to a CacheData entry, not to a row key as in o() and q() or to a managed
     * object as in c().
     */
    @Override
    public final RealmModel e(RealmModel realmObject, HashMap cache) {
        Class superclass = realmObject.getClass().getSuperclass();
        boolean isWithHeldSession = superclass.equals(WithHeldSessionEntity.class);
        // A single index is declared for all branches; it starts at 0 and is used by at most one
        // list loop, because every branch returns.
        int index = 0;
        // The class comes from getSuperclass(), so realmObject must be a proxy subclass; a plain
        // model instance matches no branch and ends in the throw at the end.
        if (isWithHeldSession) {
            i4_2 source = (WithHeldSessionEntity) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = h4_2.i;
            // The source object is the cache key, so the same managed object reached twice in one
            // call resolves to one entry.
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
            WithHeldSessionEntity copy;
            if (cacheData == null) {
                // A new plain instance is made only when the source has no entry yet; otherwise
                // the entry's stored copy is reused, so the object returned is always the one
                // cache records.
                copy = new WithHeldSessionEntity();
                // Registered before the fields are copied, so a link that leads back to this
                // source in a nested call finds this copy.
                cache.put(source, new RealmObjectProxy.CacheData<>(0, copy));
            } else {
                // An entry whose number is 0 or less is returned as it is, without copying the
                // fields again.
                if (cacheData.a <= 0) {
                    copy = (WithHeldSessionEntity) cacheData.b;
                    return (RealmModel) superclass.cast(copy);
                }
                copy = (WithHeldSessionEntity) cacheData.b;
                // An entry made by a nested call at a deeper level is refilled here and lowered to
                // 0, so later calls treat it as complete.
                cacheData.a = 0;
            }
            // ((RealmObjectProxy) source) requires a proxy; a plain object reaching this line throws
            // ClassCastException.
            Realm sourceRealm = (Realm) ((RealmObjectProxy) source).v5().e;
            // Each setter takes the value of one getter: a from b(), P from N(), k from j(), G0
            // from F0(), Eb from x4() and C from R(), the same six columns o() writes for this
            // class.
            copy.a(source.b());
            copy.P(source.N());
            copy.k(source.j());
            copy.G0(source.F0());
            copy.Eb(source.x4());
            copy.C(source.R());
            return (RealmModel) superclass.cast(copy);
        }
        if (superclass.equals(UserEntity.class)) {
            g4_2 source = (UserEntity) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = f4_2.h;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
            UserEntity copy;
            if (cacheData == null) {
                copy = new UserEntity();
                cache.put(source, new RealmObjectProxy.CacheData<>(0, copy));
            } else {
                if (cacheData.a <= 0) {
                    copy = (UserEntity) cacheData.b;
                    return (RealmModel) superclass.cast(copy);
                }
                copy = (UserEntity) cacheData.b;
                cacheData.a = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) source).v5().e;
            // The key f() is copied first, then the device list, the cross-signing link and s8().
            copy.e(source.f());
            // The loop below calls size() on this list directly, so this branch requires the
            // source's device list to be non-null.
            u1_2<DeviceInfoEntity> devices = source.A8();
            u1_2<DeviceInfoEntity> detachedDevices = new u1_2<>();
            // The new list is attached to the copy before it is filled, so the copy holds the same
            // list instance that the loop below adds to.
            copy.L9(detachedDevices);
            int size = devices.size();
            for (; index < size; index++) {
                // Each device is copied at level 1 through the shared cache, so a device that
                // several users link to in one call becomes a single unmanaged copy.
                detachedDevices.add(j3_2.wc(devices.get(index), 1, cache));
            }
            // The linked object is copied at level 1, the same level as the devices.
            copy.v4(b3_2.xc(source.dc(), 1, cache));
            // s8() is primitive and is copied last, through M4.
            copy.M4(source.s8());
            return (RealmModel) superclass.cast(copy);
        }
        if (superclass.equals(TrustLevelEntity.class)) {
            // Delegated at level 0, the same level the inline branches use for the object passed
            // in.
            return (RealmModel) superclass.cast(d4_2.wc((TrustLevelEntity) realmObject, 0, cache));
        }
        if (superclass.equals(SharedSessionEntity.class)) {
            c4_2 source = (SharedSessionEntity) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = b4_2.j;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
            SharedSessionEntity copy;
            if (cacheData == null) {
                copy = new SharedSessionEntity();
                cache.put(source, new RealmObjectProxy.CacheData<>(0, copy));
            } else {
                if (cacheData.a <= 0) {
                    copy = (SharedSessionEntity) cacheData.b;
                    return (RealmModel) superclass.cast(copy);
                }
                copy = (SharedSessionEntity) cacheData.b;
                cacheData.a = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) source).v5().e;
            // Seven values are copied: the six strings through a, P, k, e, t and Ra, and the boxed
            // J5() through E9.
            copy.a(source.b());
            copy.P(source.N());
            copy.k(source.j());
            copy.e(source.f());
            copy.t(source.w());
            copy.Ra(source.q4());
            copy.E9(source.J5());
            return (RealmModel) superclass.cast(copy);
        }
        if (superclass.equals(OutgoingKeyRequestEntity.class)) {
            a4_2 source = (OutgoingKeyRequestEntity) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = z3_2.n;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
            OutgoingKeyRequestEntity copy;
            if (cacheData == null) {
                copy = new OutgoingKeyRequestEntity();
                cache.put(source, new RealmObjectProxy.CacheData<>(0, copy));
            } else {
                if (cacheData.a <= 0) {
                    copy = (OutgoingKeyRequestEntity) cacheData.b;
                    return (RealmModel) superclass.cast(copy);
                }
                copy = (OutgoingKeyRequestEntity) cacheData.b;
                cacheData.a = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) source).v5().e;
            // The seven scalar values before the list are copied in column order, Z3() through
            // I8(), and L3() after it, which follows the order o() writes them in.
            copy.lc(source.Z3());
            copy.y9(source.w2());
            copy.G8(source.L1());
            copy.X8(source.ia());
            copy.Q9(source.T2());
            copy.a(source.b());
            copy.Oa(source.I8());
            // As with the devices, size() is called on this list directly, so the source's reply
            // list must be non-null.
            u1_2<KeyRequestReplyEntity> replies = source.K1();
            u1_2<KeyRequestReplyEntity> detachedReplies = new u1_2<>();
            // As for devices, the list is attached first and then filled with copies made at level
            // 1.
            copy.y4(detachedReplies);
            int size = replies.size();
            for (; index < size; index++) {
                detachedReplies.add(n3_2.wc(replies.get(index), 1, cache));
            }
            copy.Z5(source.L3());
            return (RealmModel) superclass.cast(copy);
        }
        if (superclass.equals(OutboundGroupSessionInfoEntity.class)) {
            return (RealmModel) superclass.cast(x3_2.wc((OutboundGroupSessionInfoEntity) realmObject, 0, cache));
        }
        if (superclass.equals(OlmSessionEntity.class)) {
            w3_2 source = (OlmSessionEntity) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = v3_2.h;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
            OlmSessionEntity copy;
            if (cacheData == null) {
                copy = new OlmSessionEntity();
                cache.put(source, new RealmObjectProxy.CacheData<>(0, copy));
            } else {
                if (cacheData.a <= 0) {
                    copy = (OlmSessionEntity) cacheData.b;
                    return (RealmModel) superclass.cast(copy);
                }
                copy = (OlmSessionEntity) cacheData.b;
                cacheData.a = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) source).v5().e;
            // The key g() is copied through l, followed by j(), Z9(), Cb() and the primitive h2().
            copy.l(source.g());
            copy.k(source.j());
            copy.y6(source.Z9());
            copy.h9(source.Cb());
            copy.e9(source.h2());
            return (RealmModel) superclass.cast(copy);
        }
        if (superclass.equals(OlmInboundGroupSessionEntity.class)) {
            u3_2 source = (OlmInboundGroupSessionEntity) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = t3.m;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
            OlmInboundGroupSessionEntity copy;
            if (cacheData == null) {
                copy = new OlmInboundGroupSessionEntity();
                cache.put(source, new RealmObjectProxy.CacheData<>(0, copy));
            } else {
                if (cacheData.a <= 0) {
                    copy = (OlmInboundGroupSessionEntity) cacheData.b;
                    return (RealmModel) superclass.cast(copy);
                }
                copy = (OlmInboundGroupSessionEntity) cacheData.b;
                cacheData.a = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) source).v5().e;
            // The key g(), six strings and the two flags db() and A3() are copied one by one,
            // matching the nine columns c() writes for this class.
            copy.l(source.g());
            copy.k(source.j());
            copy.G0(source.F0());
            copy.a(source.b());
            copy.va(source.b1());
            copy.V6(source.V5());
            copy.e7(source.qb());
            copy.D2(source.db());
            copy.U7(source.A3());
            return (RealmModel) superclass.cast(copy);
        }
        if (superclass.equals(MyDeviceLastSeenInfoEntity.class)) {
            s3_2 source = (MyDeviceLastSeenInfoEntity) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = r3.g;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
            MyDeviceLastSeenInfoEntity copy;
            if (cacheData == null) {
                copy = new MyDeviceLastSeenInfoEntity();
                cache.put(source, new RealmObjectProxy.CacheData<>(0, copy));
            } else {
                if (cacheData.a <= 0) {
                    copy = (MyDeviceLastSeenInfoEntity) cacheData.b;
                    return (RealmModel) superclass.cast(copy);
                }
                copy = (MyDeviceLastSeenInfoEntity) cacheData.b;
                cacheData.a = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) source).v5().e;
            // The key w(), then q(), the boxed q8() and Rb() are copied in the same order c()
            // writes them.
            copy.t(source.w());
            copy.r(source.q());
            copy.z4(source.q8());
            copy.N6(source.Rb());
            return (RealmModel) superclass.cast(copy);
        }
        if (superclass.equals(KeysBackupDataEntity.class)) {
            q3_2 source = (KeysBackupDataEntity) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = p3_2.f;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
            KeysBackupDataEntity copy;
            if (cacheData == null) {
                copy = new KeysBackupDataEntity();
                cache.put(source, new RealmObjectProxy.CacheData<>(0, copy));
            } else {
                if (cacheData.a <= 0) {
                    copy = (KeysBackupDataEntity) cacheData.b;
                    return (RealmModel) superclass.cast(copy);
                }
                copy = (KeysBackupDataEntity) cacheData.b;
                cacheData.a = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) source).v5().e;
            // The Integer key g() is copied through v7, followed by Pa() and the boxed O3().
            copy.v7(source.g());
            copy.c6(source.Pa());
            copy.D3(source.O3());
            return (RealmModel) superclass.cast(copy);
        }
        if (superclass.equals(KeyRequestReplyEntity.class)) {
            // These classes are copied at level 0 by their per-class wc or xc calls; for
            // KeyRequestReplyEntity, DeviceInfoEntity and CrossSigningInfoEntity these are the
            // same calls the request and user branches make at level 1 for nested objects.
            return (RealmModel) superclass.cast(n3_2.wc((KeyRequestReplyEntity) realmObject, 0, cache));
        }
        if (superclass.equals(KeyInfoEntity.class)) {
            return (RealmModel) superclass.cast(l3_2.wc((KeyInfoEntity) realmObject, 0, cache));
        }
        if (superclass.equals(DeviceInfoEntity.class)) {
            return (RealmModel) superclass.cast(j3_2.wc((DeviceInfoEntity) realmObject, 0, cache));
        }
        if (superclass.equals(DecryptionCharacteristicEntity.class)) {
            i3_2 source = (DecryptionCharacteristicEntity) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = h3_2.m;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
            DecryptionCharacteristicEntity copy;
            if (cacheData == null) {
                copy = new DecryptionCharacteristicEntity();
                cache.put(source, new RealmObjectProxy.CacheData<>(0, copy));
            } else {
                if (cacheData.a <= 0) {
                    copy = (DecryptionCharacteristicEntity) cacheData.b;
                    return (RealmModel) superclass.cast(copy);
                }
                copy = (DecryptionCharacteristicEntity) cacheData.b;
                cacheData.a = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) source).v5().e;
            // The Long key v() is copied first through s, then the eight strings, then the
            // primitive C0() through J0.
            copy.s(source.v());
            copy.a(source.b());
            copy.c(source.d());
            copy.L(source.M());
            copy.J4(source.Da());
            copy.k(source.j());
            copy.G4(source.rb());
            copy.o1(source.G7());
            copy.t7(source.c9());
            copy.J0(source.C0());
            return (RealmModel) superclass.cast(copy);
        }
        if (superclass.equals(CryptoRoomEntity.class)) {
            g3_2 source = (CryptoRoomEntity) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = f3_2.j;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
            CryptoRoomEntity copy;
            if (cacheData == null) {
                copy = new CryptoRoomEntity();
                cache.put(source, new RealmObjectProxy.CacheData<>(0, copy));
            } else {
                if (cacheData.a <= 0) {
                    copy = (CryptoRoomEntity) cacheData.b;
                    return (RealmModel) superclass.cast(copy);
                }
                copy = (CryptoRoomEntity) cacheData.b;
                cacheData.a = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) source).v5().e;
            // b() is the room's key and is copied first. The flags Gb() and K5() are Boolean
            // wrappers and are handed to G6 and B3 as they are, null included.
            copy.a(source.b());
            copy.P(source.N());
            copy.G6(source.Gb());
            copy.I9(source.b6());
            copy.M0(source.z0());
            // The linked object is copied at level 1, so its cache entry is refilled if a later
            // top-level call asks for it at 0.
            copy.C3(x3_2.wc(source.ab(), 1, cache));
            copy.B3(source.K5());
            return (RealmModel) superclass.cast(copy);
        }
        if (superclass.equals(CryptoMetadataEntity.class)) {
            e3_2 source = (CryptoMetadataEntity) realmObject;
            OsObjectSchemaInfo expectedSchemaInfo = d3_2.q;
            RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
            CryptoMetadataEntity copy;
            if (cacheData == null) {
                copy = new CryptoMetadataEntity();
                cache.put(source, new RealmObjectProxy.CacheData<>(0, copy));
            } else {
                if (cacheData.a <= 0) {
                    copy = (CryptoMetadataEntity) cacheData.b;
                    return (RealmModel) superclass.cast(copy);
                }
                copy = (CryptoMetadataEntity) cacheData.b;
                cacheData.a = 0;
            }
            Realm sourceRealm = (Realm) ((RealmObjectProxy) source).v5().e;
            // Fourteen values are copied, the key f() first, in the same column order, e through
            // r, that o() writes.
            copy.e(source.f());
            copy.t(source.w());
            copy.X0(source.L6());
            copy.pb(source.R6());
            copy.F6(source.Ib());
            copy.J7(source.N5());
            copy.I6(source.s5());
            copy.h5(source.M7());
            copy.a5(source.Ja());
            copy.f5(source.z8());
            copy.Z8(source.e2());
            copy.L2(source.i4());
            copy.C9(source.K3());
            copy.qc(source.x6());
            return (RealmModel) superclass.cast(copy);
        }
        if (superclass.equals(CrossSigningInfoEntity.class)) {
            return (RealmModel) superclass.cast(b3_2.xc((CrossSigningInfoEntity) realmObject, 0, cache));
        }
        if (!superclass.equals(AuditTrailEntity.class)) {
            throw RealmProxyMediator.h(superclass);
        }
        a3_2 source = (AuditTrailEntity) realmObject;
        OsObjectSchemaInfo expectedSchemaInfo = z2_2.f;
        RealmObjectProxy.CacheData cacheData = (RealmObjectProxy.CacheData) cache.get(source);
        AuditTrailEntity copy;
        if (cacheData == null) {
            copy = new AuditTrailEntity();
            cache.put(source, new RealmObjectProxy.CacheData<>(0, copy));
        } else {
            if (cacheData.a <= 0) {
                copy = (AuditTrailEntity) cacheData.b;
                return (RealmModel) superclass.cast(copy);
            }
            copy = (AuditTrailEntity) cacheData.b;
            cacheData.a = 0;
        }
        Realm sourceRealm = (Realm) ((RealmObjectProxy) source).v5().e;
        // d0(), n() and Ka() are copied through h0, o and x5, the three columns o() writes for
        // this class.
        copy.h0(source.d0());
        copy.o(source.n());
        copy.x5(source.Ka());
        return (RealmModel) superclass.cast(copy);
    }

    /**
     * Maps a simple class name back to its model class, the reverse of m(). Names are compared
     * with String.equals, so matching is case-sensitive, and a name with a package prefix matches
     * nothing.
     */
    @Override
    public final Class<? extends RealmModel> f(String className) {
        // Runs before any comparison, so the name passes this call before it is compared.
        RealmProxyMediator.b(className);
        if (className.equals("WithHeldSessionEntity")) {
            return WithHeldSessionEntity.class;
        }
        if (className.equals("UserEntity")) {
            return UserEntity.class;
        }
        if (className.equals("TrustLevelEntity")) {
            return TrustLevelEntity.class;
        }
        if (className.equals("SharedSessionEntity")) {
            return SharedSessionEntity.class;
        }
        if (className.equals("OutgoingKeyRequestEntity")) {
            return OutgoingKeyRequestEntity.class;
        }
        if (className.equals("OutboundGroupSessionInfoEntity")) {
            return OutboundGroupSessionInfoEntity.class;
        }
        if (className.equals("OlmSessionEntity")) {
            return OlmSessionEntity.class;
        }
        if (className.equals("OlmInboundGroupSessionEntity")) {
            return OlmInboundGroupSessionEntity.class;
        }
        if (className.equals("MyDeviceLastSeenInfoEntity")) {
            return MyDeviceLastSeenInfoEntity.class;
        }
        if (className.equals("KeysBackupDataEntity")) {
            return KeysBackupDataEntity.class;
        }
        if (className.equals("KeyRequestReplyEntity")) {
            return KeyRequestReplyEntity.class;
        }
        if (className.equals("KeyInfoEntity")) {
            return KeyInfoEntity.class;
        }
        if (className.equals("DeviceInfoEntity")) {
            return DeviceInfoEntity.class;
        }
        if (className.equals("DecryptionCharacteristicEntity")) {
            return DecryptionCharacteristicEntity.class;
        }
        if (className.equals("CryptoRoomEntity")) {
            return CryptoRoomEntity.class;
        }
        if (className.equals("CryptoMetadataEntity")) {
            return CryptoMetadataEntity.class;
        }
        if (className.equals("CrossSigningInfoEntity")) {
            return CrossSigningInfoEntity.class;
        }
        // Written as a negative test so that the last known name falls through to the return
        // below.
        if (!className.equals("AuditTrailEntity")) {
            // Unknown names are thrown through RealmProxyMediator.i, which takes the name, while
            // the methods that take a class use RealmProxyMediator.h.
            throw RealmProxyMediator.i(className);
        }
        return AuditTrailEntity.class;
    }

    // Model classes that declare a primary key.
    @Override
    public final boolean n(Class<? extends RealmModel> clazz) {
        // isAssignableFrom makes a subclass of one of these classes count as keyed too. Exactly 10
        // of the 18 classes are listed; these are the classes whose insert and copy paths look up
        // rows by key.
        return UserEntity.class.isAssignableFrom(clazz) || OlmSessionEntity.class.isAssignableFrom(clazz)
                || OlmInboundGroupSessionEntity.class.isAssignableFrom(clazz) || MyDeviceLastSeenInfoEntity.class.isAssignableFrom(clazz)
                || KeysBackupDataEntity.class.isAssignableFrom(clazz) || DeviceInfoEntity.class.isAssignableFrom(clazz)
                || DecryptionCharacteristicEntity.class.isAssignableFrom(clazz) || CryptoRoomEntity.class.isAssignableFrom(clazz)
                || CryptoMetadataEntity.class.isAssignableFrom(clazz) || CrossSigningInfoEntity.class.isAssignableFrom(clazz);
    }

    /**
     * Returns false for each of the eighteen model classes and throws for any other class, so a
     * caller never gets true. Like d() and m(), it compares clazz itself, so a proxy class ends in
     * the throw.
     */
    @Override
    public final <E extends RealmModel> boolean r(Class<E> clazz) {
        if (clazz.equals(WithHeldSessionEntity.class)) {
            return false;
        }
        if (clazz.equals(UserEntity.class)) {
            return false;
        }
        if (clazz.equals(TrustLevelEntity.class)) {
            return false;
        }
        if (clazz.equals(SharedSessionEntity.class)) {
            return false;
        }
        if (clazz.equals(OutgoingKeyRequestEntity.class)) {
            return false;
        }
        if (clazz.equals(OutboundGroupSessionInfoEntity.class)) {
            return false;
        }
        if (clazz.equals(OlmSessionEntity.class)) {
            return false;
        }
        if (clazz.equals(OlmInboundGroupSessionEntity.class)) {
            return false;
        }
        if (clazz.equals(MyDeviceLastSeenInfoEntity.class)) {
            return false;
        }
        if (clazz.equals(KeysBackupDataEntity.class)) {
            return false;
        }
        if (clazz.equals(KeyRequestReplyEntity.class)) {
            return false;
        }
        if (clazz.equals(KeyInfoEntity.class)) {
            return false;
        }
        if (clazz.equals(DeviceInfoEntity.class)) {
            return false;
        }
        if (clazz.equals(DecryptionCharacteristicEntity.class)) {
            return false;
        }
        if (clazz.equals(CryptoRoomEntity.class)) {
            return false;
        }
        if (clazz.equals(CryptoMetadataEntity.class)) {
            return false;
        }
        if (clazz.equals(CrossSigningInfoEntity.class)) {
            return false;
        }
        if (!clazz.equals(AuditTrailEntity.class)) {
            // Reached only for a class outside MODEL_CLASSES; the last known class returns false
            // below.
            throw RealmProxyMediator.h(clazz);
        }
        return false;
    }

}
