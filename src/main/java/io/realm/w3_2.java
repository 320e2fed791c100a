/*
 * Declares five getters and five setters; each group has four string members and one long.
 */
package io.realm;

public interface w3_2 {
    String Cb();

    String Z9();

    void e9(long value);

    String g();

    long h2();

    void h9(String value);

    String j();

    void k(String value);

    void l(String value);

    void y6(String value);
}
