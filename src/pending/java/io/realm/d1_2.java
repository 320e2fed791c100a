/*
 * Holds an ObjectId RealmAny value read from a NativeRealmAny; b() builds a new NativeRealmAny
 * from c cast to ObjectId.
 */
package io.realm;

import io.realm.internal.core.NativeRealmAny;

import org.bson.types.ObjectId;

public final class d1_2 extends h1_2 {
    public d1_2(NativeRealmAny nativeRealmAny) {
        super(nativeRealmAny.asObjectId(), RealmAny.Type.OBJECT_ID, nativeRealmAny);
    }

    @Override
    public final NativeRealmAny b() {
        return new NativeRealmAny(ObjectId.class.cast(c));
    }
}
