/*
 * Fills OutgoingKeyRequestListFragment's epoxyController from a provider when Dagger injects the
 * fragment's members.
 */
package im.vector.app.features.settings.devtools;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OutgoingKeyRequestListFragment_MembersInjector implements MembersInjector<OutgoingKeyRequestListFragment> {
    /**
     * Queried once per injection rather than once per injector, so reusing this injector for
     * several fragments asks the provider each time.
     */
    private final Provider<OutgoingKeyRequestPagedController> epoxyControllerProvider;

    public OutgoingKeyRequestListFragment_MembersInjector(Provider<OutgoingKeyRequestPagedController> provider) {
        this.epoxyControllerProvider = provider;
    }

    public static MembersInjector<OutgoingKeyRequestListFragment> create(Provider<OutgoingKeyRequestPagedController> provider) {
        return new OutgoingKeyRequestListFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(OutgoingKeyRequestListFragment outgoingKeyRequestListFragment) {
        // Fetches and assigns in one step. Whether fragments share a controller depends only on
        // the provider's scoping.
        injectEpoxyController(outgoingKeyRequestListFragment, this.epoxyControllerProvider.get());
    }

    public static void injectEpoxyController(OutgoingKeyRequestListFragment outgoingKeyRequestListFragment, OutgoingKeyRequestPagedController outgoingKeyRequestPagedController) {
        // Plain field write, so the field must not be made private.
        outgoingKeyRequestListFragment.epoxyController = outgoingKeyRequestPagedController;
    }
}
