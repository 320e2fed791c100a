/*
 * Adapts ReviewTermsViewModel_Factory to the ReviewTermsViewModel.Factory interface by forwarding
 * create(state) to the wrapped factory's get. The static create returns an InstanceFactory
 * provider that hands out this one adapter every time.
 */
package im.vector.app.features.terms;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class ReviewTermsViewModel_Factory_Impl implements ReviewTermsViewModel.Factory {
    private final ReviewTermsViewModel_Factory delegateFactory;

    public ReviewTermsViewModel_Factory_Impl(ReviewTermsViewModel_Factory reviewTermsViewModel_Factory) {
        this.delegateFactory = reviewTermsViewModel_Factory;
    }

    @Override // im.vector.app.features.terms.ReviewTermsViewModel.Factory
    public ReviewTermsViewModel create(ReviewTermsViewState reviewTermsViewState) {
        return this.delegateFactory.get(reviewTermsViewState);
    }

    public static Provider<ReviewTermsViewModel.Factory> create(ReviewTermsViewModel_Factory reviewTermsViewModel_Factory) {
        return InstanceFactory.create(new ReviewTermsViewModel_Factory_Impl(reviewTermsViewModel_Factory));
    }
}
