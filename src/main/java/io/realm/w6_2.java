/*
 * Declares two string getters and two string setters.
 */
package io.realm;

public interface w6_2 {
    void K0(String value);

    String n();

    void o(String value);

    String q0();
}
