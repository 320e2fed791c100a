package io.realm;

import io.realm.internal.OsObject;

public interface d2_2<T extends x1_2> {

    /**
     * Receives the changed object together with its OsObject change set.
     */
    void a(x1_2 object, OsObject.c_2 changeSet);

}
