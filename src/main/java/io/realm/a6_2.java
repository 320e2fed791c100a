/*
 * Declares string getters and setters for a postal code, a country, a fax and an extra phone.
 */
package io.realm;

public interface a6_2 {
    void D0(String postalCode);

    void N0(String country);

    String Z();

    String c0();

    void g0(String fax);

    String t0();

    void t3(String phoneExtra);

    String w3();
}
