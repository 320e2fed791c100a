/*
 * Builds VectorCallViewModel objects that need a VectorCallViewState supplied at call time, in
 * addition to five injected services. Unlike the other factories here, it implements no provider
 * interface. Instead, get takes the state as an argument and fetches a Session, WebRtcCallManager,
 * CallProximityManager, DialPadLookup and DirectRoomHelper from its providers. It then passes all
 * six values to newInstance.
 */
package im.vector.app.features.call;

import im.vector.app.features.call.dialpad.DialPadLookup;
import im.vector.app.features.call.webrtc.WebRtcCallManager;
import im.vector.app.features.createdirect.DirectRoomHelper;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class VectorCallViewModel_Factory {
    private final Provider<WebRtcCallManager> callManagerProvider;
    private final Provider<DialPadLookup> dialPadLookupProvider;
    private final Provider<DirectRoomHelper> directRoomHelperProvider;
    private final Provider<CallProximityManager> proximityManagerProvider;
    private final Provider<Session> sessionProvider;

    /**
     * The constructor takes its parameters in the order session, call manager, proximity manager,
     * dial pad lookup, direct room helper, which differs from the field declaration order; each
     * parameter is stored in the field of its type.
     */
    public VectorCallViewModel_Factory(Provider<Session> provider, Provider<WebRtcCallManager> provider2, Provider<CallProximityManager> provider3, Provider<DialPadLookup> provider4, Provider<DirectRoomHelper> provider5) {
        this.sessionProvider = provider;
        this.callManagerProvider = provider2;
        this.proximityManagerProvider = provider3;
        this.dialPadLookupProvider = provider4;
        this.directRoomHelperProvider = provider5;
    }

    public static VectorCallViewModel_Factory create(Provider<Session> provider, Provider<WebRtcCallManager> provider2, Provider<CallProximityManager> provider3, Provider<DialPadLookup> provider4, Provider<DirectRoomHelper> provider5) {
        return new VectorCallViewModel_Factory(provider, provider2, provider3, provider4, provider5);
    }

    public static VectorCallViewModel newInstance(VectorCallViewState vectorCallViewState, Session session, WebRtcCallManager webRtcCallManager, CallProximityManager callProximityManager, DialPadLookup dialPadLookup, DirectRoomHelper directRoomHelper) {
        return new VectorCallViewModel(vectorCallViewState, session, webRtcCallManager, callProximityManager, dialPadLookup, directRoomHelper);
    }

    /**
     * The state is passed through unchanged as the first constructor argument. The five services
     * are fetched again on each call, so view models built from different states still draw their
     * services from the same providers.
     */
    public VectorCallViewModel get(VectorCallViewState vectorCallViewState) {
        return newInstance(vectorCallViewState, this.sessionProvider.get(), this.callManagerProvider.get(), this.proximityManagerProvider.get(), this.dialPadLookupProvider.get(), this.directRoomHelperProvider.get());
    }
}
