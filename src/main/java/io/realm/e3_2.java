/*
 * Declares getter-style methods that return a String or primitive boolean, and setter-style
 * methods that take one such value. It has no state and no default methods, so implementing
 * classes decide storage and call order.
 */
package io.realm;

public interface e3_2 {
    void C9(String value);

    void F6(boolean value);

    void I6(boolean value);

    boolean Ib();

    void J7(boolean value);

    boolean Ja();

    String K3();

    void L2(String value);

    String L6();

    String M7();

    boolean N5();

    String R6();

    void X0(String value);

    void Z8(String value);

    void a5(boolean value);

    void e(String value);

    String e2();

    String f();

    void f5(String value);

    void h5(String value);

    String i4();

    void pb(String value);

    void qc(String value);

    boolean s5();

    void t(String value);

    String w();

    String x6();

    String z8();
}
