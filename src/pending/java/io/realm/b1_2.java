/*
 * Adapts the p.b list operations to lists of ObjectId values. Incoming values are type-checked
 * first, then every write and read is forwarded to the OsList held in b_4, casting between Object
 * and ObjectId at the boundary.
 */
package io.realm;

import io.realm.internal.OsList;

import java.util.Locale;

import org.bson.types.ObjectId;

public final class b1_2 extends p.b {
    public b1_2(BaseRealm realm,
                OsList primitiveList,
                Class<ObjectId> clazz) {
        super(realm, primitiveList, clazz);
    }

    @Override
    public final void e(Object value) {
        // Null passes this check without an error, so only non-null values are type-checked.
        if (value == null) {
            return;
        }

        // A non-ObjectId value, such as a String, throws IllegalArgumentException, and the message
        // names both the expected class and the actual one.
        if (!(value instanceof ObjectId)) {
            throw new IllegalArgumentException(String.format(Locale.ENGLISH,
                    "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                    "org.bson.types.ObjectId", value.getClass().getName()));
        }
    }

    @Override
    public final void c(Object value) {
        ((OsList) b_4).j((ObjectId) value);
    }

    @Override
    public final void k(int pos, Object value) {
        ((OsList) b_4).E(pos, (ObjectId) value);
    }

    @Override
    public final void m(int pos, Object value) {
        ((OsList) b_4).W(pos, (ObjectId) value);
    }

    @Override
    public final boolean f() {
        return false;
    }

    @Override
    public final Object g(int pos) {
        // The cast to ObjectId relies on the backing list holding ObjectId elements or null.
        return (ObjectId) ((OsList) b_4).v(pos);
    }
}
