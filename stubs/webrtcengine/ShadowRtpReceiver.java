// Part of the stand-in for WebRTC's native engine (see Engine.java): a receiver of the other side's media, with its track.
package webrtcengine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.webrtc.RtpReceiver;

@Implements(value = RtpReceiver.class, isInAndroidSdk = false)
public class ShadowRtpReceiver {
    @Implementation
    protected static long nativeGetTrack(long receiver) {
        return Engine.RECEIVED.getOrDefault(receiver, 0L);
    }
}
