// Part of the stand-in for WebRTC's native engine (see Engine.java): a peer connection's natives.
package webrtcengine;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RtpReceiver;
import org.webrtc.RtpSender;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import java.lang.reflect.Field;
import java.util.List;

@Implements(value = PeerConnection.class, isInAndroidSdk = false)
public class ShadowPeerConnection {
    @RealObject
    private PeerConnection realObject;

    @Implementation
    protected static long nativeCreatePeerConnectionObserver(PeerConnection.Observer observer) {
        long handle = Engine.handle();
        Engine.PEERS.put(handle, new Engine.Peer(observer));
        return handle;
    }

    private Engine.Peer peer() throws Exception {
        Field handle = PeerConnection.class.getDeclaredField("nativePeerConnection");
        handle.setAccessible(true);
        return Engine.PEERS.get(handle.getLong(realObject));
    }

    @Implementation
    protected void nativeCreateOffer(SdpObserver observer, MediaConstraints constraints) throws Exception {
        boolean video = peer().sendsVideo || constraints.mandatory.stream()
                .anyMatch(pair -> pair.getKey().equals("OfferToReceiveVideo") && pair.getValue().equals("true"));
        Engine.SIGNALING.execute(() -> observer.onCreateSuccess(new SessionDescription(SessionDescription.Type.OFFER, Engine.sdp(video))));
    }

    @Implementation
    protected void nativeCreateAnswer(SdpObserver observer, MediaConstraints constraints) throws Exception {
        Engine.Peer peer = peer();
        Engine.SIGNALING.execute(() -> {
            if (peer.remote == null) observer.onCreateFailure("no remote offer");
            else observer.onCreateSuccess(new SessionDescription(SessionDescription.Type.ANSWER, Engine.sdp(peer.remote.description.contains("m=video"))));
        });
    }

    /** Sets this side's description, then gathers this side's one candidate. */
    @Implementation
    protected void nativeSetLocalDescription(SdpObserver observer, SessionDescription description) throws Exception {
        // The description is taken as given, unparsed and not checked against the offer or answer
        // this connection made, so onSetSuccess always follows; WebRTC calls onSetFailure for a
        // description it cannot apply.
        Engine.Peer peer = peer();
        Engine.SIGNALING.execute(() -> {
            peer.local = description;
            observer.onSetSuccess();
            peer.observer.onIceGatheringChange(PeerConnection.IceGatheringState.GATHERING);
            peer.observer.onIceCandidate(new IceCandidate("0", 0, "candidate:1 1 udp 2122260223 " + Engine.loopback() + " "
                    + (40000 + Engine.handle() % 20000) + " typ host"));
            for (PeerConnection.IceServer server : peer.iceServers) {
                for (String url : server.urls) {
                    if (!url.startsWith("turn:")) continue;
                    String hostPort = url.substring(5).split("\\?")[0];
                    int colon = hostPort.lastIndexOf(':');
                    peer.observer.onIceCandidate(new IceCandidate("0", 0, "candidate:2 1 udp 16777215 " + hostPort.substring(0, colon) + " "
                            + hostPort.substring(colon + 1) + " typ relay raddr " + Engine.loopback() + " rport 9"));
                }
            }
            peer.observer.onIceGatheringChange(PeerConnection.IceGatheringState.COMPLETE);
            peer.connectIfReady();
        });
    }

    @Implementation
    protected void nativeSetRemoteDescription(SdpObserver observer, SessionDescription description) throws Exception {
        // Any remote description is accepted with its SDP unparsed, so onSetSuccess always
        // follows; WebRTC calls onSetFailure for SDP it cannot parse.
        Engine.Peer peer = peer();
        Engine.SIGNALING.execute(() -> {
            if (peer.remote == null) {
                for (String kind : new String[] {"audio", "video"}) {
                    if (!description.description.contains("m=" + kind)) continue;
                    long receiver = Engine.handle();
                    Engine.RECEIVED.put(receiver, Engine.track(kind));
                    peer.observer.onAddTrack(new RtpReceiver(receiver), new MediaStream[0]);
                }
            }
            peer.remote = description;
            observer.onSetSuccess();
            peer.connectIfReady();
        });
    }

    @Implementation
    protected boolean nativeAddIceCandidate(String sdpMid, int sdpMLineIndex, String iceCandidateSdp) throws Exception {
        // The candidate string is never parsed and true is always returned, where WebRTC returns
        // false for a candidate it cannot add.
        Engine.Peer peer = peer();
        Engine.SIGNALING.execute(() -> {
            peer.remoteCandidate = true;
            peer.connectIfReady();
        });
        return true;
    }

    @Implementation
    protected RtpSender nativeAddTrack(long track, List<String> streamIds) throws Exception {
        if ("video".equals(Engine.KINDS.get(track))) peer().sendsVideo = true;
        return new RtpSender(track);
    }

    @Implementation
    protected PeerConnection.IceConnectionState nativeIceConnectionState() throws Exception {
        return peer().ice;
    }

    @Implementation
    protected void nativeClose() throws Exception {
        Engine.Peer peer = peer();
        Engine.SIGNALING.execute(() -> {
            peer.ice = PeerConnection.IceConnectionState.CLOSED;
            peer.observer.onIceConnectionChange(peer.ice);
        });
    }
}
