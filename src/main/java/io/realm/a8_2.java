/*
 * Declares string and long getters and setters for a label, a source, a count and a total.
 */
package io.realm;

public interface a8_2 {
    void P1(String label);

    void X7(long count);

    String Y9();

    long a6();

    void b4(long total);

    long f2();

    void k1(String source);

    String wb();
}
