/*
 * Adapts a native OsList that holds byte arrays, doubles, integral numbers or RealmAny values to
 * the list base p.b. The element kind given at construction chooses the branch in every method. e
 * checks a value's type for that kind; c, k and m convert values and pass them to OsList calls; g
 * reads an element back and rebuilds its Java type. The realm, the native list and the element
 * class come from the inherited fields a, b_4 and c, and are cast at each use.
 */
package io.realm;

import io.realm.internal.OsList;
import io.realm.internal.core.NativeRealmAny;

import java.util.Locale;

public final class e_2 extends p.b {
    // 0: byte[], 1: double, 2: integral numbers, anything else: RealmAny.
    public final int d;

    /**
     * elementKind is stored unchecked, so any value other than 0, 1 or 2 falls into the RealmAny
     * branch of every method.
     */
    public e_2(a_2 realm, OsList list,
               Class clazz, int elementKind) {
        super(realm, list, clazz);
        this.d = elementKind;
    }

    @Override
    public final boolean f() {
        // Returns false whatever the element kind is.
        return false;
    }

    @Override
    public final void e(Object value) {
        // Null passes in every case; only a non-null value is type-checked, and the exception
        // message names the accepted type and the actual class.
        switch (d) {
            case 0:
                if (value != null &&
                        !(value instanceof byte[])) {
                    throw new IllegalArgumentException(String.format(
                            Locale.ENGLISH,
                            "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            "byte[]", value.getClass().getName()));
                }
                break;
            case 1:
                if (value != null && !(value instanceof Number)) {
                    throw new IllegalArgumentException(String.format(
                            Locale.ENGLISH,
                            "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            "java.lang.Number", value.getClass().getName()));
                }
                break;
            case 2:
                // The check accepts any Number, and writes later turn it into a long with
                // longValue, so Integer 5 reaches the native list as 5L.
                if (value != null && !(value instanceof Number)) {
                    throw new IllegalArgumentException(String.format(
                            Locale.ENGLISH,
                            "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            "java.lang.Long, java.lang.Integer, java.lang.Short, java.lang.Byte",
                            value.getClass().getName()));
                }
                break;
            default:
                if (value != null && !(value instanceof RealmAny)) {
                    throw new IllegalArgumentException(String.format(
                            Locale.ENGLISH,
                            "Unacceptable value type. Acceptable: %1$s, actual: %2$s .",
                            "java.util.RealmAny", value.getClass().getName()));
                }
                break;
        }
    }

    @Override
    public final void c(Object value) {
        // Each branch hands the value to a different OsList call; numbers are widened first, so a
        // Float 1.5f reaches the double branch as 1.5.
        switch (d) {
            case 1:
                ((OsList) b_4).e(
                        ((Number) value).doubleValue());
                break;
            case 2:
                ((OsList) b_4).h(
                        ((Number) value).longValue());
                break;
            case 0:
                ((OsList) b_4).a((byte[]) value);
                break;
            // A RealmAny is first passed through p_2.c together with the realm, and the native
            // list receives the a() of that result.
            default:
                // RealmAny
                RealmAny realmAny = (RealmAny) value;
                //noinspection ConstantConditions
                realmAny = p_2.c((a_2) a, realmAny);
                ((OsList) b_4).k(realmAny.a());
        }
    }

    @Override
    public final Object g(int index) {
        Object object;
        // The raw element from v(index) is cast according to the kind; a mismatched stored type
        // would raise ClassCastException.
        switch (d) {
            case 1:
                object = (Double) ((OsList) b_4).v(index);
                break;
            case 2:
                object = (Long) ((OsList) b_4).v(index);
                // Null elements stay null; otherwise the stored long is narrowed to the element
                // class, so 7L read with Integer.class gives Integer 7.
                if (object != null) {
                    Class elementClass = (Class) c;
                    if (elementClass == Long.class) {
                        // Do nothing.
                    } else if (elementClass == Integer.class) {
                        //noinspection RedundantCast
                        object = elementClass.cast(((Long) object).intValue());
                    } else if (elementClass == Short.class) {
                        //noinspection RedundantCast
                        object = elementClass.cast(((Long) object).shortValue());
                    } else if (elementClass == Byte.class) {
                        //noinspection RedundantCast
                        object = elementClass.cast(((Long) object).byteValue());
                    } else {
                        // Only a non-null element whose class is not Long, Integer, Short or Byte
                        // reaches this throw.
                        throw new IllegalStateException("Unexpected element type: "
                                + elementClass.getName());
                    }
                }
                break;
            case 0:
                object = (byte[]) ((OsList) b_4).v(index);
                break;
            default:
                // RealmAny
                NativeRealmAny nativeRealmAny = (NativeRealmAny)
                        ((OsList) b_4).v(index);
                // A null native value is replaced by a newly constructed NativeRealmAny, so this
                // branch always returns a RealmAny and never null.
                if (nativeRealmAny == null) {
                    nativeRealmAny = new NativeRealmAny();
                }
                //noinspection ConstantConditions
                m1_2 anyConverter = m1_2.c((a_2) a, nativeRealmAny);
                object = new RealmAny(anyConverter);
        }
        return object;
    }

    @Override
    public final void k(int index, Object value) {
        // Uses the same conversions as c but adds the index; the double call takes the value
        // before the index.
        switch (d) {
            case 1:
                ((OsList) b_4).A(
                        ((Number) value).doubleValue(), index);
                break;
            case 2:
                ((OsList) b_4).C(index,
                        ((Number) value).longValue());
                break;
            case 0:
                ((OsList) b_4).w(index,
                        (byte[]) value);
                break;
            default:
                // RealmAny
                d(index);
                RealmAny realmAny = (RealmAny) value;
                //noinspection ConstantConditions
                realmAny = p_2.c((a_2) a, realmAny);
                ((OsList) b_4).F(index, realmAny.a());
        }
    }

    @Override
    public final void m(int index, Object value) {
        // Mirrors k with a different set of OsList calls and without the d(index) step; here the
        // double call takes the index first.
        switch (d) {
            case 1:
                ((OsList) b_4).S(index,
                        ((Number) value).doubleValue());
                break;
            case 2:
                ((OsList) b_4).U(index,
                        ((Number) value).longValue());
                break;
            case 0:
                ((OsList) b_4).O(index,
                        (byte[]) value);
                break;
            default:
                // RealmAny
                RealmAny realmAny = (RealmAny) value;
                //noinspection ConstantConditions
                realmAny = p_2.c((a_2) a, realmAny);
                ((OsList) b_4).X(index, realmAny.a());
        }
    }
}
