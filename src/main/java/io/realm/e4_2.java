/*
 * Declares getters and setters over boxed Boolean values, which permits null.
 */
package io.realm;

public interface e4_2 {
    Boolean P5();

    Boolean S3();

    void v9(Boolean value);

    void w6(Boolean value);
}
