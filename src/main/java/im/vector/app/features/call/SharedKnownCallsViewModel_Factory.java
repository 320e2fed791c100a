/*
 * Creates SharedKnownCallsViewModel instances from a WebRtcCallManager provider: get fetches the
 * call manager and passes it to newInstance, which calls the view model constructor.
 */
package im.vector.app.features.call;

import dagger.internal.Factory;

import im.vector.app.features.call.webrtc.WebRtcCallManager;

import javax.inject.Provider;

public final class SharedKnownCallsViewModel_Factory implements Factory<SharedKnownCallsViewModel> {
    private final Provider<WebRtcCallManager> callManagerProvider;

    public SharedKnownCallsViewModel_Factory(Provider<WebRtcCallManager> provider) {
        this.callManagerProvider = provider;
    }

    public static SharedKnownCallsViewModel_Factory create(Provider<WebRtcCallManager> provider) {
        return new SharedKnownCallsViewModel_Factory(provider);
    }

    public static SharedKnownCallsViewModel newInstance(WebRtcCallManager webRtcCallManager) {
        return new SharedKnownCallsViewModel(webRtcCallManager);
    }

    @Override // javax.inject.Provider
    public SharedKnownCallsViewModel get() {
        // Each call builds a new view model, and whether they share one call manager depends on
        // the provider.
        return newInstance(this.callManagerProvider.get());
    }
}
