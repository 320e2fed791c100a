/*
 * Injects ReviewTermsFragment's single field, its TermsController, from a provider given at
 * construction. injectMembers calls the provider each time, and the static injectTermsController
 * lets a caller set the field directly.
 */
package im.vector.app.features.terms;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReviewTermsFragment_MembersInjector implements MembersInjector<ReviewTermsFragment> {
    private final Provider<TermsController> termsControllerProvider;

    public ReviewTermsFragment_MembersInjector(Provider<TermsController> termsControllerProvider) {
        this.termsControllerProvider = termsControllerProvider;
    }

    public static MembersInjector<ReviewTermsFragment> create(Provider<TermsController> termsControllerProvider) {
        return new ReviewTermsFragment_MembersInjector(termsControllerProvider);
    }

    @Override // MembersInjector
    public void injectMembers(ReviewTermsFragment reviewTermsFragment) {
        injectTermsController(reviewTermsFragment, this.termsControllerProvider.get());
    }

    public static void injectTermsController(ReviewTermsFragment reviewTermsFragment, TermsController termsController) {
        reviewTermsFragment.termsController = termsController;
    }
}
