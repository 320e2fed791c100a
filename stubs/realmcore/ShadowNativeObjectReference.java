// Part of the stand-in for Realm's native core (see Core.java): frees a native object once Realm Java drops it.
package realmcore;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "io.realm.internal.NativeObjectReference", isInAndroidSdk = false)
public class ShadowNativeObjectReference {
    @Implementation
    protected static void nativeCleanUp(long finalizer, long ptr) {
        Core.free(ptr);
    }
}
