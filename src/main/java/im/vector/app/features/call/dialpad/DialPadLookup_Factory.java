/*
 * Dagger factory for DialPadLookup, built from a session, the WebRTC call manager and a direct
 * room helper. Each get reads all three providers and passes them in that order to newInstance,
 * which calls the constructor. create is the static entry point that takes the same providers in
 * the same order.
 */
package im.vector.app.features.call.dialpad;

import im.vector.app.features.call.webrtc.WebRtcCallManager;
import im.vector.app.features.createdirect.DirectRoomHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

import org.gallarel.android.sdk.api.session.Session;

public final class DialPadLookup_Factory implements Factory<DialPadLookup> {
    private final Provider<DirectRoomHelper> directRoomHelperProvider;
    private final Provider<Session> sessionProvider;
    private final Provider<WebRtcCallManager> webRtcCallManagerProvider;

    /**
     * provider, provider2 and provider3 are the session, call manager and room helper, matching
     * the newInstance argument order; dependencies of different types are held under these
     * positional names.
     */
    public DialPadLookup_Factory(Provider<Session> provider, Provider<WebRtcCallManager> provider2, Provider<DirectRoomHelper> provider3) {
        this.sessionProvider = provider;
        this.webRtcCallManagerProvider = provider2;
        this.directRoomHelperProvider = provider3;
    }

    @Override
    public DialPadLookup get() {
        return newInstance(this.sessionProvider.get(), this.webRtcCallManagerProvider.get(), this.directRoomHelperProvider.get());
    }

    public static DialPadLookup_Factory create(Provider<Session> provider, Provider<WebRtcCallManager> provider2, Provider<DirectRoomHelper> provider3) {
        return new DialPadLookup_Factory(provider, provider2, provider3);
    }

    public static DialPadLookup newInstance(Session session, WebRtcCallManager webRtcCallManager, DirectRoomHelper directRoomHelper) {
        return new DialPadLookup(session, webRtcCallManager, directRoomHelper);
    }
}
