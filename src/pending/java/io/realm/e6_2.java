/*
 * Declares accessors over two String values and a u1_2 of RealmObjectModel.
 */
package io.realm;

import model.RealmObjectModel;

public interface e6_2 {
    void K6(u1_2<RealmObjectModel> value);

    void L5(String value);

    void S8(String value);

    u1_2<RealmObjectModel> Ub();

    String W6();

    String ob();
}
