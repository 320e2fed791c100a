/*
 * Builds a RealmAny link value as a DynamicRealmObject from the value's model table name and row
 * key; d() reports DynamicRealmObject.class.
 */
package io.realm;

import io.realm.internal.Table;
import io.realm.internal.core.NativeRealmAny;

public final class c0_2 extends z1_2 {

    public c0_2(a_2 realm, NativeRealmAny value) {
        super(realm.t(DynamicRealmObject.class, Table.m(value.getRealmModelTableName(realm.X)),
                value.getRealmModelRowKey()));
    }

    @Override
    public final Class<?> d() {
        return DynamicRealmObject.class;
    }
}
