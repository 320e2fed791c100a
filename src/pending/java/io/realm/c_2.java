/*
 * Adapts a w1_2 migration to OsSharedRealm.MigrationCallback by wrapping the shared Realm in a
 * b0_2 and passing it to a.a.
 */
package io.realm;

import io.realm.internal.OsSharedRealm;

public final class c_2 implements OsSharedRealm.MigrationCallback {

    public final w1_2 a;

    public c_2(w1_2 migration) {
        this.a = migration;
    }

    @Override
    public final void onMigrationNeeded(OsSharedRealm sharedRealm, long oldVersion, long newVersion) {
        // A new b0_2 wraps the shared Realm on each callback; the old and new schema versions are
        // passed on unchanged.
        b0_2 realm = new b0_2(sharedRealm);
        a.a(realm, oldVersion, newVersion);
    }
}
