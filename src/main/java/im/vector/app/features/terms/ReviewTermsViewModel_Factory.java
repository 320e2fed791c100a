/*
 * Creates ReviewTermsViewModel by combining an initial view state from the caller with a Session
 * read from the provider on each get call. The static create builds the factory, and newInstance
 * constructs a view model directly.
 */
package im.vector.app.features.terms;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class ReviewTermsViewModel_Factory {
    private final Provider<Session> sessionProvider;

    public ReviewTermsViewModel_Factory(Provider<Session> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public ReviewTermsViewModel get(ReviewTermsViewState reviewTermsViewState) {
        return newInstance(reviewTermsViewState, this.sessionProvider.get());
    }

    public static ReviewTermsViewModel_Factory create(Provider<Session> sessionProvider) {
        return new ReviewTermsViewModel_Factory(sessionProvider);
    }

    public static ReviewTermsViewModel newInstance(ReviewTermsViewState reviewTermsViewState, Session session) {
        return new ReviewTermsViewModel(reviewTermsViewState, session);
    }
}
