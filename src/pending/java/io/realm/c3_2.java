/*
 * Accessor contract for a name string, an enabled flag and a u1_2 list of TagEntity tags.
 */
package io.realm;

import tag.TagEntity;

public interface c3_2 {
    boolean B9();
    void e(String name);
    String f();
    void fa(u1_2<TagEntity> tags);
    u1_2<TagEntity> l7();
    void n5(boolean enabled);
}
