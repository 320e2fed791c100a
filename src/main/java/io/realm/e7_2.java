/*
 * Declares accessors over a boxed Double and a String value.
 */
package io.realm;

public interface e7_2 {
    Double P9();

    void Va(String value);

    void e8(Double value);

    String n8();
}
