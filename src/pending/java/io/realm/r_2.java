/*
 * Date-typed subclass of l2_2. Single-element methods cast their argument to Date and pass it to
 * b. Bulk methods wrap the Collection with NativeRealmAnyCollection.d and pass it to b.r, tagged
 * with the OsSet.ExternalCollectionOperation matching the call.
 */
package io.realm;

import io.realm.internal.OsSet;
import io.realm.internal.core.NativeRealmAnyCollection;

import java.util.Collection;
import java.util.Date;

public final class r_2 extends l2_2 {

    public r_2(BaseRealm realm, OsSet osSet, Class<Date> clazz) {
        super(realm, osSet, clazz, clazz.getSimpleName());
    }

    @Override
    public final boolean a(Object object) {
        // A non-Date argument fails here with ClassCastException before b is called.
        Date value = (Date) object;
        return b.i(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean b(Collection collection) {
        // The same wrapping feeds all four bulk methods, so only the operation tag differs among
        // them.
        NativeRealmAnyCollection anyCollection = NativeRealmAnyCollection.d(collection);
        return b.r(anyCollection, OsSet.ExternalCollectionOperation.ADD_ALL);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean c(Collection c) {
        NativeRealmAnyCollection anyCollection = NativeRealmAnyCollection.d(c);
        return b.r(anyCollection, OsSet.ExternalCollectionOperation.CONTAINS_ALL);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean d(Object object) {
        // A null argument is passed on to b.x as null, the same result a plain cast would give.
        Date value = object == null ? null : (Date) object;
        return b.x(value);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean h(Collection c) {
        NativeRealmAnyCollection anyCollection = NativeRealmAnyCollection.d(c);
        return b.r(anyCollection, OsSet.ExternalCollectionOperation.REMOVE_ALL);
    }

    @Override
    public final boolean i(Object object) {
        return b.R((Date) object);
    }

    @Override
    @SuppressWarnings("unchecked")
    public final boolean j(Collection c) {
        NativeRealmAnyCollection anyCollection = NativeRealmAnyCollection.d(c);
        return b.r(anyCollection, OsSet.ExternalCollectionOperation.RETAIN_ALL);
    }
}
