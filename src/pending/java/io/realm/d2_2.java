/*
 * Callback contract taking a changed RealmModel and an OsObject.c_2 change set.
 */
package io.realm;

import io.realm.internal.OsObject;

public interface d2_2<T extends RealmModel> {

    void a(RealmModel object, OsObject.c_2 changeSet);

}
