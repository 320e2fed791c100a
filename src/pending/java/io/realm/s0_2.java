/*
 * Long-typed subclass of l2_2. Single-element methods cast their argument to Long and pass it to
 * b. Bulk methods wrap the Collection with NativeRealmAnyCollection.h and pass it to b.r, tagged
 * with the ADD_ALL, CONTAINS_ALL, REMOVE_ALL or RETAIN_ALL operation matching the call.
 */
package io.realm;

import io.realm.internal.OsSet;
import io.realm.internal.core.NativeRealmAnyCollection;

import java.util.Collection;

public final class s0_2 extends l2_2 {

    public s0_2(BaseRealm realm, OsSet osSet) {
        super(realm, osSet, Long.class, Long.class.getSimpleName());
    }

    @Override
    public final boolean a(Object object) {
        // An argument that is not a Long, for example an Integer, fails this cast with
        // ClassCastException.
        Long value = (Long) object;
        return b.f(value);
    }

    @Override
    public final boolean b(Collection collection) {
        // Wrapped with h rather than d, which this file uses for every bulk method.
        NativeRealmAnyCollection anyCollection = NativeRealmAnyCollection.h(collection);
        return b.r(anyCollection, OsSet.ExternalCollectionOperation.ADD_ALL);
    }

    @Override
    public final boolean c(Collection c) {
        NativeRealmAnyCollection anyCollection = NativeRealmAnyCollection.h(c);
        return b.r(anyCollection, OsSet.ExternalCollectionOperation.CONTAINS_ALL);
    }

    @Override
    public final boolean d(Object object) {
        return b.v((Long) object);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean h(Collection c) {
        NativeRealmAnyCollection anyCollection = NativeRealmAnyCollection.h(c);
        return b.r(anyCollection, OsSet.ExternalCollectionOperation.REMOVE_ALL);
    }

    @Override
    public final boolean i(Object object) {
        return b.O((Long) object);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean j(Collection c) {
        NativeRealmAnyCollection anyCollection = NativeRealmAnyCollection.h(c);
        return b.r(anyCollection, OsSet.ExternalCollectionOperation.RETAIN_ALL);
    }
}
