/*
 * Specializes w0_2 for dictionaries whose values are Realm model objects, fixing the value class
 * to RealmModel and the entry iterator type to OBJECT. Membership checks accept null or a managed
 * object proxy; a proxy is reduced to its row's object key plus its table key before being passed
 * to c.e. Lookups first get an object key from c.k, where -1 means absent, and then build the
 * value through d, while writes are handed to d.e.
 */
package io.realm;

import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;

import io.realm.internal.OsMap;

public final class b2_2<K, V> extends w0_2<K, V> {

    public b2_2(
            BaseRealm realm,
            q2_2<K, V> keyValueConverter,
            OsMap osMap
    ) {
        // The unchecked cast records RealmModel.class as the value class for every V, whatever V
        // the caller uses.
        super(
                (Class<V>) RealmModel.class,
                realm,
                osMap,
                keyValueConverter,
                RealmMapEntrySet.IteratorType.OBJECT
        );
    }

    @Override
    public final boolean a(Object value) {
        // A non-null value whose class is not a RealmModel throws ClassCastException before any
        // lookup, while null and model values continue on to b.
        if ((value != null) && !RealmModel.class.isAssignableFrom(value.getClass())) {
            throw new ClassCastException("Only RealmModel values can be used with 'containsValue'.");
        }
        return b(value);
    }

    @Override
    public final boolean b(Object value) {
        // Null is looked up directly through c.c(null) instead of being rejected.
        if (value == null) {
            return c.c(null);
        } else if (value instanceof RealmObjectProxy) {
            // The row comes from the proxy's v5() result, and both its object key and its table's
            // key H are passed on, so a match depends on the table as well as the object key.
            Row row = ((RealmObjectProxy) value).v5().c;
            long tableKey = row.getTable().H;
            return c.e(row.getObjectKey(), tableKey);
        } else {
            // Values that aren't RealmObjectProxy instances are rejected here.
            throw new IllegalArgumentException(
                    "Only managed models can be contained in this dictionary.");
        }
    }

    @Override
    public final RealmMapEntrySet c() {
        // Each call builds a new entry set over the same b, d and c, using the OBJECT iterator
        // type.
        return new RealmMapEntrySet<>(
                b, RealmMapEntrySet.IteratorType.OBJECT, d, c);
    }

    @Override
    public final V d(Object key) {

        long objKey = c.k(key);
        // An object key of -1 from c.k marks a missing key, so null is returned without building a
        // value.
        if (objKey == -1L) {
            return null;
        }

        return d.b(b, objKey);
    }

    @Override
    public final V e(K key, V value) {
        // The write is handed to d.e along with b and c, and its result is returned unchanged.
        return d.e(b, c, key, value);
    }

}
