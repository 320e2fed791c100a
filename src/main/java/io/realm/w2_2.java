/*
 * Declares seven getters and seven setters over string, int and boolean values; the names don't
 * show which belong together.
 */
package io.realm;

public interface w2_2 {
    String A();

    void A4(boolean value);

    void H0(String value);

    int K();

    void O(String value);

    String Pb();

    String R8();

    void S(int value);

    String S0();

    boolean W5();

    void a7(String value);

    void c7(String value);

    void g4(String value);

    String u9();
}
