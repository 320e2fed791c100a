// Part of the stand-in for WebRTC's native engine (see Engine.java): the library loading, without a native library.
package webrtcengine;

import org.webrtc.NativeLibraryLoader;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "org.webrtc.NativeLibrary", isInAndroidSdk = false)
public class ShadowNativeLibrary {
    @Implementation
    protected static void initialize(NativeLibraryLoader loader, String libName) {}

    @Implementation
    protected static boolean isLoaded() {
        return true;
    }
}
