/*
 * Builds SpaceInviteBottomSheetViewModel instances by combining a caller-supplied initial state
 * with a Session and an ErrorDescriber taken from providers on each call. get is the instance
 * path, while newInstance takes every argument directly.
 */
package im.vector.app.features.spaces.invite;

import app.errors.ErrorDescriber;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class SpaceInviteBottomSheetViewModel_Factory {
    private final Provider<ErrorDescriber> errorFormatterProvider;
    private final Provider<Session> sessionProvider;

    /**
     * Parameters come session first, then error describer, the reverse of the field order; create
     * forwards them in this same order.
     */
    public SpaceInviteBottomSheetViewModel_Factory(Provider<Session> provider, Provider<ErrorDescriber> provider2) {
        this.sessionProvider = provider;
        this.errorFormatterProvider = provider2;
    }

    public static SpaceInviteBottomSheetViewModel_Factory create(Provider<Session> provider, Provider<ErrorDescriber> provider2) {
        return new SpaceInviteBottomSheetViewModel_Factory(provider, provider2);
    }

    public static SpaceInviteBottomSheetViewModel newInstance(SpaceInviteBottomSheetState spaceInviteBottomSheetState, Session session, ErrorDescriber errorDescriber) {
        return new SpaceInviteBottomSheetViewModel(spaceInviteBottomSheetState, session, errorDescriber);
    }

    public SpaceInviteBottomSheetViewModel get(SpaceInviteBottomSheetState spaceInviteBottomSheetState) {
        // Both providers are asked again on every call, so whether view models share these objects
        // depends on how the providers were bound.
        return newInstance(spaceInviteBottomSheetState, this.sessionProvider.get(), this.errorFormatterProvider.get());
    }
}
