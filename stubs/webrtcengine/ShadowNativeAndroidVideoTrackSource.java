// Part of the stand-in for WebRTC's native engine (see Engine.java): a video source, which takes each frame as it is
// captured (no cropping or scaling) and hands it to its tracks.
package webrtcengine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.webrtc.VideoFrame;
import org.webrtc.VideoProcessor;

@Implements(className = "org.webrtc.NativeAndroidVideoTrackSource", isInAndroidSdk = false)
public class ShadowNativeAndroidVideoTrackSource {
    @Implementation
    protected static VideoProcessor.FrameAdaptationParameters nativeAdaptFrame(long source, int width, int height, int rotation,
            long timestampNs) {
        return new VideoProcessor.FrameAdaptationParameters(0, 0, width, height, width, height, timestampNs, false);
    }

    @Implementation
    protected static void nativeOnFrameCaptured(long source, int rotation, long timestampNs, VideoFrame.Buffer buffer) {
        Engine.deliver(source, new VideoFrame(buffer, rotation, timestampNs));
    }
}
