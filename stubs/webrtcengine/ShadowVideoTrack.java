// Part of the stand-in for WebRTC's native engine (see Engine.java): a video track's sinks.
package webrtcengine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

@Implements(value = VideoTrack.class, isInAndroidSdk = false)
public class ShadowVideoTrack {
    @Implementation
    protected static long nativeWrapSink(VideoSink sink) {
        long handle = Engine.handle();
        Engine.WRAPPED_SINKS.put(handle, sink);
        return handle;
    }

    /**
     * Sinks of a remote track get no frames here, unlike WebRTC's decoded frames.
     */
    @Implementation
    protected static void nativeAddSink(long track, long sink) {
        Engine.SINKS.get(track).add(sink);
    }

    @Implementation
    protected static void nativeRemoveSink(long track, long sink) {
        Engine.SINKS.get(track).remove(sink);
    }

    @Implementation
    protected static void nativeFreeSink(long sink) {
        Engine.WRAPPED_SINKS.remove(sink);
    }
}
