// Part of the stand-in for WebRTC's native engine (see Engine.java): a track's sender, which has its track's handle.
package webrtcengine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.webrtc.RtpSender;

@Implements(value = RtpSender.class, isInAndroidSdk = false)
public class ShadowRtpSender {
    @Implementation
    protected static String nativeGetMediaType(long sender) {
        return Engine.KINDS.get(sender);
    }
}
