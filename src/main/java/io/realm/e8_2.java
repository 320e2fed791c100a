/*
 * Declares accessors over String, boxed Long and Boolean values and a RealmList of strings;
 * implementations own the storage and any null handling.
 */
package io.realm;

public interface e8_2 {
    String D5();

    void Ea(Long value);

    Boolean I1();

    void P2(RealmList<String> value);

    void U5(String value);

    Long Y7();

    void a(String value);

    String b();

    void c(String value);

    String d();

    void e(String value);

    String f();

    void h6(Long value);

    RealmList<String> l5();

    void r4(Boolean value);

    Long tb();
}
