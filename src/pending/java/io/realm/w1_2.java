/*
 * Declares a single callback that takes a b0_2 item along with column and object keys.
 */
package io.realm;

public interface w1_2 {
    void a(b0_2 item, long columnKey, long objectKey);
}
