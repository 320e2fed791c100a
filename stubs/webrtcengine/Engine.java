// Stand-in for WebRTC's native media engine (libjingle_peerconnection_so of org.jitsi:webrtc 124.0.0, built for Android,
// does not load on the JVM), as Robolectric shadows of the natives that the call's path reaches (listed in
// src/test/resources/robolectric.properties, with instrumentedPackages=org.webrtc); the library's own Java classes run as
// they are, and natives not shadowed do nothing. Like a device without a network: a peer connection makes its offer or
// answer (an audio section, and a video one when video is asked for or offered), gives one host candidate on the loopback
// address once its local description is set (and a relayed one on each TURN server given, without asking it: there is no
// network), and is connected once it holds both descriptions and a candidate of the
// other side. Observers are called on the engine's one signalling thread, as the engine does. Video: a video source
// hands each frame captured into it to the sinks of its enabled tracks; a remote description's audio and video
// sections each bring the other side's track (no media comes over it: there is no network).
package webrtcengine;

import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

import java.net.InetAddress;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

final class Engine {
    static final ExecutorService SIGNALING = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "webrtc-signaling");
        thread.setDaemon(true);
        return thread;
    });
    static final AtomicLong HANDLES = new AtomicLong();
    static final Map<Long, Peer> PEERS = new ConcurrentHashMap<>();
    /** The kind of each track ("audio"); a track's sender takes the track's handle. */
    static final Map<Long, String> KINDS = new ConcurrentHashMap<>();
    /** The tracks turned off (enabled is the default). */
    static final Set<Long> DISABLED = ConcurrentHashMap.newKeySet();
    /** The video source of each local video track. */
    static final Map<Long, Long> SOURCES = new ConcurrentHashMap<>();
    /** The sinks of each video track, and the sink behind each sink handle. */
    static final Map<Long, Set<Long>> SINKS = new ConcurrentHashMap<>();
    static final Map<Long, VideoSink> WRAPPED_SINKS = new ConcurrentHashMap<>();
    /** The track of each receiver of the other side's media. */
    static final Map<Long, Long> RECEIVED = new ConcurrentHashMap<>();

    /** One peer connection: its observer, its descriptions, whether the other side gave a candidate, whether it sends
     * video, its ICE state. */
    static final class Peer {
        final PeerConnection.Observer observer;
        SessionDescription local;
        SessionDescription remote;
        boolean remoteCandidate;
        boolean sendsVideo;
        List<PeerConnection.IceServer> iceServers = List.of();
        PeerConnection.IceConnectionState ice = PeerConnection.IceConnectionState.NEW;

        Peer(PeerConnection.Observer observer) {
            this.observer = observer;
        }

        /** Connected once both descriptions and a candidate of the other side are there. */
        void connectIfReady() {
            if (local == null || remote == null || !remoteCandidate || ice != PeerConnection.IceConnectionState.NEW) return;
            ice = PeerConnection.IceConnectionState.CONNECTED;
            observer.onIceConnectionChange(ice);
            observer.onConnectionChange(PeerConnection.PeerConnectionState.CONNECTED);
        }
    }

    /** A new track of [kind]. */
    static long track(String kind) {
        long track = handle();
        KINDS.put(track, kind);
        SINKS.put(track, ConcurrentHashMap.newKeySet());
        return track;
    }

    /** Hands [frame], captured into [source], to the sinks of the source's enabled tracks. */
    static void deliver(long source, VideoFrame frame) {
        SOURCES.forEach((track, from) -> {
            if (from != source || DISABLED.contains(track)) return;
            for (long sink : SINKS.get(track)) {
                VideoSink target = WRAPPED_SINKS.get(sink);
                if (target != null) target.onFrame(frame);
            }
        });
    }

    static long handle() {
        return HANDLES.incrementAndGet();
    }

    static String loopback() {
        return InetAddress.getLoopbackAddress().getHostAddress();
    }

    /** A session description with an audio section and, if [video], a video one, each with its ICE credentials. */
    static String sdp(boolean video) {
        String ice = "a=ice-ufrag:" + UUID.randomUUID().toString().substring(0, 8) + "\r\na=ice-pwd:" + UUID.randomUUID() + "\r\n";
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + Math.abs(UUID.randomUUID().getMostSignificantBits()) + " 2 IN IP4 " + loopback()
                + "\r\ns=-\r\nt=0 0\r\na=group:BUNDLE 0" + (video ? " 1" : "") + "\r\n");
        sdp.append("m=audio 9 UDP/TLS/RTP/SAVPF 111\r\nc=IN IP4 0.0.0.0\r\na=mid:0\r\n").append(ice).append("a=sendrecv\r\na=rtpmap:111 opus/48000/2\r\n");
        if (video) sdp.append("m=video 9 UDP/TLS/RTP/SAVPF 96\r\nc=IN IP4 0.0.0.0\r\na=mid:1\r\n").append(ice).append("a=sendrecv\r\na=rtpmap:96 VP8/90000\r\n");
        return sdp.toString();
    }

    private Engine() {}
}
