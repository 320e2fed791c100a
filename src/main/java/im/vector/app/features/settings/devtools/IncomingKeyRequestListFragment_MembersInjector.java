/*
 * Sets a list fragment's epoxyController field from a provider when Dagger injects its members.
 */
package im.vector.app.features.settings.devtools;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomingKeyRequestListFragment_MembersInjector implements MembersInjector<IncomingKeyRequestListFragment> {
    /**
     * A fresh get happens on each injectMembers call, so each fragment receives whatever instance
     * the provider hands out at that moment.
     */
    private final Provider<IncomingKeyRequestPagedController> epoxyControllerProvider;

    public IncomingKeyRequestListFragment_MembersInjector(Provider<IncomingKeyRequestPagedController> provider) {
        this.epoxyControllerProvider = provider;
    }

    public static MembersInjector<IncomingKeyRequestListFragment> create(Provider<IncomingKeyRequestPagedController> provider) {
        return new IncomingKeyRequestListFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(IncomingKeyRequestListFragment incomingKeyRequestListFragment) {
        // One provider lookup per fragment. For an unscoped binding, each fragment instance
        // therefore gets its own controller.
        injectEpoxyController(incomingKeyRequestListFragment, this.epoxyControllerProvider.get());
    }

    public static void injectEpoxyController(IncomingKeyRequestListFragment incomingKeyRequestListFragment, IncomingKeyRequestPagedController incomingKeyRequestPagedController) {
        // Direct field assignment, so epoxyController must stay visible to this package and must
        // not be made private.
        incomingKeyRequestListFragment.epoxyController = incomingKeyRequestPagedController;
    }
}
