/*
 * Accessor contract for a long primary key plus apiUrl and uiUrl strings.
 */
package io.realm;

public interface c8_2 {
    void U(long primaryKey);
    String f9();
    void ha(String uiUrl);
    String o6();
    long r0();
    void w5(String apiUrl);
}
