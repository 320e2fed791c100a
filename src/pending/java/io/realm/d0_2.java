/*
 * Dictionary of DynamicRealmObject values over an OsMap, with every value resolved through realm.t
 * using the class name c and a row index. c() wraps the native values pointer in OsResults and
 * f2_2. d() does the same for keys and copies them into a HashSet. e() stores a value, null or
 * object, and returns the object resolved from the index read before the write.
 */
package io.realm;

import io.realm.internal.OsMap;
import io.realm.internal.OsResults;
import io.realm.internal.OsSharedRealm;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;

public final class d0_2<K> extends q2_2 {


    /**
     * Class name used for every value lookup and for the schema check in e().
     */
    public final String c;

    public d0_2(a_2 realm, OsMap osMap, String className) {
        super(realm, osMap);
        this.c = className;
    }

    @Override
    public final Map.Entry a(a_2 realm, long index, Object key) {
        DynamicRealmObject value = realm.t(DynamicRealmObject.class, c, index);
        // SimpleImmutableEntry, so calling setValue on a returned entry throws
        // UnsupportedOperationException.
        return new AbstractMap.SimpleImmutableEntry<>(key, value);
    }

    @Override
    public final Object b(a_2 realm, long index) {
        return (DynamicRealmObject) realm.t(DynamicRealmObject.class, c, index);
    }

    @Override
    public final f2_2 c() {
        a_2 baseRealm = a;
        jx.a_2 valuesPair = this.b.s();
        String className = this.c;
        // The pair's second element is unboxed as the native pointer of a new OsResults bound to
        // this Realm's shared Realm.
        Long resultsPtr = (Long) valuesPair.b;
        OsSharedRealm sharedRealm = baseRealm.X;
        long nativePtr = resultsPtr;
        OsResults results = new OsResults(nativePtr, sharedRealm);
        return new f2_2<>(baseRealm, results, className);
    }

    @Override
    public final HashSet d() {
        a_2 baseRealm = a;
        jx.a_2 keysPair = this.b.r();
        String className = this.c;
        Long resultsPtr = (Long) keysPair.b;
        OsSharedRealm sharedRealm = baseRealm.X;
        long nativePtr = resultsPtr;
        OsResults results = new OsResults(nativePtr, sharedRealm);
        f2_2 keys = new f2_2<>(baseRealm, results, className);
        // Copied into a HashSet, so later changes to the map do not show in the returned set.
        return new HashSet<>(keys);
    }

    @Override
    public final Object e(a_2 realm, OsMap osMap, Object key, Object value) {
        DynamicRealmObject valueCast = (DynamicRealmObject) value;
        // Read before any write below, so the value returned at the end reflects the map as it was
        // before this call; -1 yields null.
        long index = osMap.k(key);

        DynamicRealmObject currentValue = null;
        if (valueCast == null) {
            // A null value needs no schema check and goes to osMap.m as null.
            osMap.m(key, null);
        } else {
            // Embedded objects are linked in place, others are stored by object key
            if (realm.O().e(c).b_4.y()) {
                long rowIndex = osMap.f(key);
                p_2.e((Realm) realm, valueCast, rowIndex);
            } else {
                DynamicRealmObject obj = valueCast;
                // p_2.a, given the class name and "dictionary", decides whether obj is replaced by
                // the result of p_2.b before its key is stored.
                if (p_2.a(realm, obj, c, "dictionary")) {
                    obj = (DynamicRealmObject) p_2.b(realm, valueCast);
                }
                // Stores the object key of obj, which is the replacement whenever p_2.a returned
                // true.
                osMap.o(key, obj.a_6.c.getObjectKey());
            }
        }
        if (index != -1L) {
            currentValue = (DynamicRealmObject) realm.t(DynamicRealmObject.class, c, index);
        }

        return currentValue;
    }
}
