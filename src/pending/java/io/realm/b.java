package io.realm;

import io.realm.internal.OsSharedRealm;

/**
 * Wraps each new OsSharedRealm in a k1_2 and hands it to the stored callback.
 */
public final class b implements OsSharedRealm.InitializationCallback {
    public final BaseRealm b;
    public final k1_2.a_2 a;

    public b(BaseRealm realm, k1_2.a_2 callback) {
        this.b = realm;
        this.a = callback;
    }

    @Override
    public final void onInit(OsSharedRealm sharedRealm) {
        // A fresh k1_2 is built on every onInit call.
        k1_2 instance = new k1_2(sharedRealm);
        a.a(instance);
    }
}
