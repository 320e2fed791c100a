/*
 * Declares getter and setter methods for an expiry time, an email and a token.
 */
package io.realm;

public interface a3_2 {
    String Ka();

    Long d0();

    void h0(Long expiresAt);

    String n();

    void o(String email);

    void x5(String token);
}
