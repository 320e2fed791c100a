package io.realm;

import io.realm.internal.OsSharedRealm;

/**
 * Wraps each new OsSharedRealm in a Realm and hands it to the stored callback.
 */
public final class b implements OsSharedRealm.InitializationCallback {
    public final BaseRealm b;
    public final Realm.Transaction a;

    public b(BaseRealm realm, Realm.Transaction callback) {
        this.b = realm;
        this.a = callback;
    }

    @Override
    public final void onInit(OsSharedRealm sharedRealm) {
        // A fresh Realm is built on every onInit call.
        Realm instance = new Realm(sharedRealm);
        a.execute(instance);
    }
}
