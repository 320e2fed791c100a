/*
 * Builds ShareSpaceViewModel instances by pairing an initial view state from the caller with a
 * Session taken from the provider on each get call. The static create builds the factory for the
 * injection graph, and newInstance constructs a view model directly.
 */
package im.vector.app.features.spaces.share;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class ShareSpaceViewModel_Factory {
    private final Provider<Session> sessionProvider;

    public ShareSpaceViewModel_Factory(Provider<Session> sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    public ShareSpaceViewModel get(ShareSpaceViewState shareSpaceViewState) {
        return newInstance(shareSpaceViewState, this.sessionProvider.get());
    }

    public static ShareSpaceViewModel_Factory create(Provider<Session> sessionProvider) {
        return new ShareSpaceViewModel_Factory(sessionProvider);
    }

    public static ShareSpaceViewModel newInstance(ShareSpaceViewState shareSpaceViewState, Session session) {
        return new ShareSpaceViewModel(shareSpaceViewState, session);
    }
}
