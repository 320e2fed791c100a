/*
 * Sets the clock field of KeyRequestsFragment during member injection, using a Clock provider.
 */
package im.vector.app.features.settings.devtools;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.time.Clock;

public final class KeyRequestsFragment_MembersInjector implements MembersInjector<KeyRequestsFragment> {
    private final Provider<Clock> clockProvider;

    public KeyRequestsFragment_MembersInjector(Provider<Clock> provider) {
        this.clockProvider = provider;
    }

    public static MembersInjector<KeyRequestsFragment> create(Provider<Clock> provider) {
        return new KeyRequestsFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(KeyRequestsFragment keyRequestsFragment) {
        // The provider is read once per injectMembers call, so each injected fragment gets the
        // clock instance current at that time.
        injectClock(keyRequestsFragment, this.clockProvider.get());
    }

    public static void injectClock(KeyRequestsFragment keyRequestsFragment, Clock clock) {
        // Writes the field directly, so clock must stay non-private for this package-level access.
        keyRequestsFragment.clock = clock;
    }
}
