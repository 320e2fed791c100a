/*
 * Declares five getters and five setters, including two string lists and a boxed Long that may
 * hold null.
 */
package io.realm;

public interface w5_2 {
    void C7(Long value);

    RealmList<String> G2();

    void T(RealmList<String> value);

    int Y5();

    void e6(RealmList<String> value);

    Long m8();

    String u1();

    void x1(int value);

    void y7(String value);

    RealmList<String> z();
}
