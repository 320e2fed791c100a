/*
 * Base for map views that hold a realm, an OsMap, a key/value converter, an iterator type and the
 * value class. Its only concrete method checks the value class before handing the lookup to the
 * abstract b.
 */
package io.realm;

import io.realm.internal.OsMap;

public abstract class w0_2<K, V> {

    public final BaseRealm b;
    public final OsMap c;
    public final q2_2<K, V> d;
    public final RealmMapEntrySet.IteratorType e;

    public final Class<V> a;

    public w0_2(Class<V> valueClass, BaseRealm realm, OsMap osMap, q2_2<K, V> keyValueConverter, RealmMapEntrySet.IteratorType iteratorType) {
        this.a = valueClass;
        this.b = realm;
        this.c = osMap;
        this.d = keyValueConverter;
        this.e = iteratorType;
    }

    public abstract V e(K key, V value);

    public abstract V d(K key);

    public abstract RealmMapEntrySet c();

    public boolean a(Object value)
    {
        // Only an exact class match passes, so an instance of a subclass of a is rejected too,
        // while null skips the check and reaches b. Example: with a = Long.class, an Integer 5
        // throws.
        if (value != null && value.getClass() != a) {
            throw new ClassCastException(
                    "Only '" + a.getSimpleName() +
                            "'  values can be used with 'containsValue'."
            );
        }

        return b(value);
    }

    public abstract boolean b(Object value);
}
