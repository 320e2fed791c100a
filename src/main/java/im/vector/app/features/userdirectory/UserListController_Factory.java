/*
 * Dagger factory that builds a UserListController from four providers: the session, the avatar
 * renderer, the string provider and the ErrorDescriber.
 */
package im.vector.app.features.userdirectory;

import app.errors.ErrorDescriber;

import im.vector.app.features.home.AvatarRenderer;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

import org.gallarel.android.sdk.api.session.Session;

public final class UserListController_Factory implements Factory<UserListController> {
    private final Provider<AvatarRenderer> avatarRendererProvider;
    private final Provider<ErrorDescriber> errorFormatterProvider;
    private final Provider<Session> sessionProvider;
    private final Provider<StringProvider> stringProvider;

    /**
     * The parameters are stored by position. Callers must pass them in the order session, avatar
     * renderer, string provider, ErrorDescriber.
     */
    public UserListController_Factory(Provider<Session> provider, Provider<AvatarRenderer> provider2, Provider<StringProvider> provider3, Provider<ErrorDescriber> provider4) {
        this.sessionProvider = provider;
        this.avatarRendererProvider = provider2;
        this.stringProvider = provider3;
        this.errorFormatterProvider = provider4;
    }

    public static UserListController_Factory create(Provider<Session> provider, Provider<AvatarRenderer> provider2, Provider<StringProvider> provider3, Provider<ErrorDescriber> provider4) {
        return new UserListController_Factory(provider, provider2, provider3, provider4);
    }

    /**
     * Builds the controller from values that are already resolved, without going through
     * providers.
     */
    public static UserListController newInstance(Session session, AvatarRenderer avatarRenderer, StringProvider stringProvider, ErrorDescriber errorDescriber) {
        return new UserListController(session, avatarRenderer, stringProvider, errorDescriber);
    }

    @Override
    public UserListController get() {
        return newInstance(this.sessionProvider.get(), this.avatarRendererProvider.get(), this.stringProvider.get(), this.errorFormatterProvider.get());
    }
}
