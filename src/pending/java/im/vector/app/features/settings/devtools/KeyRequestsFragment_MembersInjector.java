package im.vector.app.features.settings.devtools;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.a_2;

/**
 * Sets KeyRequestsFragment.clock by direct assignment, so that field must stay non-private and
 * reachable from this package.
 */
public final class KeyRequestsFragment_MembersInjector implements MembersInjector<KeyRequestsFragment> {
    private final Provider<a_2> clockProvider;

    public KeyRequestsFragment_MembersInjector(Provider<a_2> provider) {
        this.clockProvider = provider;
    }

    public static MembersInjector<KeyRequestsFragment> create(Provider<a_2> provider) {
        return new KeyRequestsFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(KeyRequestsFragment keyRequestsFragment) {
        injectClock(keyRequestsFragment, this.clockProvider.get());
    }

    public static void injectClock(KeyRequestsFragment keyRequestsFragment, a_2 clock) {
        keyRequestsFragment.clock = clock;
    }
}
