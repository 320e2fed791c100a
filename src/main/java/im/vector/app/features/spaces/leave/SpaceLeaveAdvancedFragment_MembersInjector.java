/*
 * Sets the controller field of SpaceLeaveAdvancedFragment from a provider of
 * SelectChildrenController. injectMembers takes one value from the provider per call and writes it
 * through injectController, which can also be called directly.
 */
package im.vector.app.features.spaces.leave;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SpaceLeaveAdvancedFragment_MembersInjector implements MembersInjector<SpaceLeaveAdvancedFragment> {
    private final Provider<SelectChildrenController> controllerProvider;

    public SpaceLeaveAdvancedFragment_MembersInjector(Provider<SelectChildrenController> provider) {
        this.controllerProvider = provider;
    }

    public static MembersInjector<SpaceLeaveAdvancedFragment> create(Provider<SelectChildrenController> provider) {
        return new SpaceLeaveAdvancedFragment_MembersInjector(provider);
    }

    public static void injectController(SpaceLeaveAdvancedFragment spaceLeaveAdvancedFragment, SelectChildrenController selectChildrenController) {
        // Writes the field directly, replacing any controller already set on the fragment.
        spaceLeaveAdvancedFragment.controller = selectChildrenController;
    }

    @Override // dagger.MembersInjector
    public void injectMembers(SpaceLeaveAdvancedFragment spaceLeaveAdvancedFragment) {
        injectController(spaceLeaveAdvancedFragment, this.controllerProvider.get());
    }
}
