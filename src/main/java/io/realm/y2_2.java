package io.realm;

/**
 * The accessors of SessionParamsEntity that its proxy (x2_2) overrides to read and write its row.
 */
public interface y2_2 {
    String j();

    void k(String value);

    String f();

    void e(String value);

    String r8();

    void a3(String value);

    String S0();

    void H0(String value);

    boolean d5();

    void Y0(boolean value);

    String g2();

    void m4(String value);
}
