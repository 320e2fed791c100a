/*
 * Serves a set of Decimal128 values over an OsSet, passing the class and its simple name to the
 * base class. Single-value methods cast the argument to Decimal128 and hand it to b. The bulk
 * methods convert the Java collection with NativeRealmAnyCollection.e and pass it to b.r with the
 * matching set operation: add all, contains all, remove all or retain all.
 */
package io.realm;

import io.realm.internal.OsSet;
import io.realm.internal.core.NativeRealmAnyCollection;

import java.util.Collection;

import org.bson.types.Decimal128;

public final class v_2 extends l2_2
{
    public v_2(BaseRealm realm, OsSet osSet, Class<Decimal128> cls)
    {
        // The simple name of the class, Decimal128, is passed to the base class along with the
        // class itself.
        super(realm, osSet, cls, cls.getSimpleName());
    }

    @Override
    public final boolean a(Object o)
    {
        // A non-null argument of another type throws ClassCastException here, while null passes
        // the cast unchanged.
        Decimal128 decimal128 = (Decimal128) o;
        return b.k(decimal128);
    }

    @Override
    public final boolean b(Collection collection)
    {
        // The whole Java collection is converted once, so b.r receives a single native collection
        // instead of one call per element.
        NativeRealmAnyCollection realmAnyCollection = NativeRealmAnyCollection.e(collection);

        return b.r(
                realmAnyCollection, OsSet.ExternalCollectionOperation.ADD_ALL);

    }

    @Override
    public final boolean c(Collection collection)
    {
        NativeRealmAnyCollection realmAnyCollection = NativeRealmAnyCollection.e(collection);

        return b.r(
                realmAnyCollection, OsSet.ExternalCollectionOperation.CONTAINS_ALL);
    }

    @Override
    public final boolean d(Object value)
    {
        // The null check only makes the null case explicit, since a plain cast would also let null
        // through to b.z.
        Decimal128 decimal128 = value == null ? null : (Decimal128) value;
        return b.z(decimal128);
    }

    @Override
    public final boolean h(Collection collection)
    {
        NativeRealmAnyCollection realmAnyCollection = NativeRealmAnyCollection.e(collection);

        return b.r(
                realmAnyCollection, OsSet.ExternalCollectionOperation.REMOVE_ALL);
    }

    @Override
    public final boolean i(Object o)
    {
        Decimal128 decimal128 = (Decimal128) o;
        return b.T(decimal128);
    }

    @Override
    public final boolean j(Collection collection)
    {
        NativeRealmAnyCollection realmAnyCollection = NativeRealmAnyCollection.e(collection);

        return b.r(
                realmAnyCollection, OsSet.ExternalCollectionOperation.RETAIN_ALL);
    }
}
