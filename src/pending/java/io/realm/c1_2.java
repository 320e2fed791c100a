/*
 * Set operations for ObjectId elements, each handed to b. Single-element calls cast the argument
 * to ObjectId first. The four bulk calls turn the Collection into a NativeRealmAnyCollection with
 * NativeRealmAnyCollection.i and pass it to b.r with ADD_ALL, CONTAINS_ALL, REMOVE_ALL or
 * RETAIN_ALL.
 */
package io.realm;

import io.realm.internal.OsSet;
import io.realm.internal.core.NativeRealmAnyCollection;

import java.util.Collection;

import org.bson.types.ObjectId;

public final class c1_2 extends l2_2 {
    public c1_2(a_2 realm,
                OsSet osSet,
                Class<ObjectId> clazz) {
        // The class's simple name, "ObjectId", is passed on as the value class name.
        super(realm, osSet, clazz, clazz.getSimpleName());
    }
    @Override
    public final boolean a(Object o) {
        // A non-ObjectId argument throws ClassCastException here, while null passes the cast
        // unchanged.
        ObjectId item = (ObjectId) o;
        return b.l(item);
    }
    @Override
    public final boolean b(Collection collection) {
        NativeRealmAnyCollection nativeCollection = NativeRealmAnyCollection.i(collection);
        return b.r(nativeCollection,
                OsSet.ExternalCollectionOperation.ADD_ALL);
    }
    @Override
    public final boolean c(Collection collection) {
        NativeRealmAnyCollection nativeCollection = NativeRealmAnyCollection.i(collection);
        return b.r(nativeCollection,
                OsSet.ExternalCollectionOperation.CONTAINS_ALL);
    }
    @Override
    public final boolean d(Object o) {
        // Null is kept as null explicitly; a plain cast would give the same result.
        ObjectId item = o == null ? null : (ObjectId) o;
        return b.A(item);
    }
    @Override
    public final boolean h(Collection collection) {
        NativeRealmAnyCollection nativeCollection = NativeRealmAnyCollection.i(collection);
        return b.r(nativeCollection,
                OsSet.ExternalCollectionOperation.REMOVE_ALL);
    }
    @Override
    public final boolean i(Object o) {
        return b.U((ObjectId) o);
    }
    @Override
    public final boolean j(Collection collection) {
        NativeRealmAnyCollection nativeCollection = NativeRealmAnyCollection.i(collection);
        return b.r(nativeCollection,
                OsSet.ExternalCollectionOperation.RETAIN_ALL);
    }
}
