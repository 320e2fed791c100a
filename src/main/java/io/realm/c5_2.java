/*
 * Accessor contract with setters for display name, email, phone and an active flag, plus string
 * and boolean getters.
 */
package io.realm;

public interface c5_2 {
    void Na(String displayName);
    void T3(boolean active);
    boolean Y3();
    void bb(String email);
    void c(String phone);
    String d();
    String h7();
    String j5();
}
