// Part of the stand-in for WebRTC's native engine (see Engine.java): the factory's natives.
package webrtcengine;

import android.content.Context;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.webrtc.MediaConstraints;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SSLCertificateVerifier;
import org.webrtc.VideoDecoderFactory;
import org.webrtc.VideoEncoderFactory;

import java.lang.reflect.Constructor;

@Implements(value = PeerConnectionFactory.class, isInAndroidSdk = false)
public class ShadowPeerConnectionFactory {
    @Implementation
    protected static PeerConnectionFactory nativeCreatePeerConnectionFactory(Context context, PeerConnectionFactory.Options options,
            long audioDeviceModule, long audioEncoderFactory, long audioDecoderFactory, VideoEncoderFactory videoEncoderFactory,
            VideoDecoderFactory videoDecoderFactory, long audioProcessor, long fecControllerFactory, long networkControllerFactory,
            long networkStatePredictorFactory, long neteqFactory) throws Exception {
        Constructor<PeerConnectionFactory> constructor = PeerConnectionFactory.class.getDeclaredConstructor(long.class);
        constructor.setAccessible(true);
        return constructor.newInstance(Engine.handle());
    }

    /** The peer connection takes its observer's handle, and keeps the configuration's ICE servers. */
    @Implementation
    protected static long nativeCreatePeerConnection(long factory, PeerConnection.RTCConfiguration configuration,
            MediaConstraints constraints, long observer, SSLCertificateVerifier verifier) {
        // Only the ICE servers are read; the rest of the configuration, the constraints and the
        // certificate verifier are ignored, where WebRTC applies them.
        Engine.PEERS.get(observer).iceServers = configuration.iceServers;
        return observer;
    }

    @Implementation
    protected static long nativeCreateAudioSource(long factory, MediaConstraints constraints) {
        return Engine.handle();
    }

    @Implementation
    protected static long nativeCreateVideoSource(long factory, boolean isScreencast, boolean alignTimestamps) {
        return Engine.handle();
    }

    @Implementation
    protected static long nativeCreateVideoTrack(long factory, String id, long source) {
        long track = Engine.track("video");
        Engine.SOURCES.put(track, source);
        return track;
    }

    @Implementation
    protected static long nativeCreateAudioTrack(long factory, String id, long source) {
        long track = Engine.handle();
        Engine.KINDS.put(track, "audio");
        return track;
    }
}
