// Part of the stand-in for WebRTC's native engine (see Engine.java): a track's kind and whether it is enabled.
package webrtcengine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.webrtc.MediaStreamTrack;

@Implements(value = MediaStreamTrack.class, isInAndroidSdk = false)
public class ShadowMediaStreamTrack {
    @Implementation
    protected static String nativeGetKind(long track) {
        return Engine.KINDS.get(track);
    }

    @Implementation
    protected static boolean nativeGetEnabled(long track) {
        return !Engine.DISABLED.contains(track);
    }

    @Implementation
    protected static boolean nativeSetEnabled(long track, boolean enabled) {
        if (enabled) Engine.DISABLED.remove(track);
        else Engine.DISABLED.add(track);
        return true;
    }
}
