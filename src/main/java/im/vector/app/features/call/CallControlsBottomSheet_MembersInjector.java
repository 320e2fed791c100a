/*
 * Fills the vectorFeatures field of an existing CallControlsBottomSheet: injectMembers fetches a
 * VectorFeatures value from the stored provider and writes it through the static
 * injectVectorFeatures.
 */
package im.vector.app.features.call;

import dagger.MembersInjector;

import im.vector.app.features.VectorFeatures;

import javax.inject.Provider;

public final class CallControlsBottomSheet_MembersInjector implements MembersInjector<CallControlsBottomSheet> {
    private final Provider<VectorFeatures> vectorFeaturesProvider;

    public CallControlsBottomSheet_MembersInjector(Provider<VectorFeatures> provider) {
        this.vectorFeaturesProvider = provider;
    }

    public static MembersInjector<CallControlsBottomSheet> create(Provider<VectorFeatures> provider) {
        return new CallControlsBottomSheet_MembersInjector(provider);
    }

    /**
     * Assigns whatever value is passed, null included, with no provider involved.
     */
    public static void injectVectorFeatures(CallControlsBottomSheet callControlsBottomSheet, VectorFeatures vectorFeatures) {
        callControlsBottomSheet.vectorFeatures = vectorFeatures;
    }

    public void injectMembers(CallControlsBottomSheet callControlsBottomSheet) {
        injectVectorFeatures(callControlsBottomSheet, this.vectorFeaturesProvider.get());
    }
}
