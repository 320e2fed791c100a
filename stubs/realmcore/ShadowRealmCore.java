// Part of the stand-in for Realm's native core (see Core.java): Realm's library loading, without a native library.
package realmcore;

import android.content.Context;

import io.realm.internal.RealmCore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = RealmCore.class, isInAndroidSdk = false)
public class ShadowRealmCore {
    @Implementation
    protected static void loadLibrary(Context context) {}
}
