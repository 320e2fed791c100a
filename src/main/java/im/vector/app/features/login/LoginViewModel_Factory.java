/*
 * Builds LoginViewModel instances that take a caller-supplied LoginViewState alongside eight
 * dependencies drawn from providers. The constructor only stores the providers, and each get
 * resolves all of them afresh before passing everything to newInstance. This class implements no
 * Dagger Factory because it needs a runtime argument; LoginViewModel_Factory_Impl exposes it as
 * LoginViewModel.Factory.
 */
package im.vector.app.features.login;

import android.content.Context;

import im.vector.app.core.resources.StringProvider;

import org.gallarel.android.sdk.api.auth.AuthenticationService;
import org.gallarel.android.sdk.api.auth.HomeServerHistory;

import im.vector.app.core.di.ActiveSessionHolder;
import im.vector.app.features.notifications.v2.extras.NotificationEventDecryptionListener;

import javax.inject.Provider;

public final class LoginViewModel_Factory {
    /**
     * Each provider field is read only inside get, so lookups happen once per view model and not
     * when the factory is built.
     */
    private final Provider<Context> applicationContextProvider;

    private final Provider<AuthenticationService> authenticationServiceProvider;

    private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

    private final Provider<HomeServerConnectionConfigFactory> homeServerConnectionConfigFactoryProvider;

    private final Provider<ReAuthHelper> reAuthHelperProvider;

    private final Provider<StringProvider> stringProvider;

    private final Provider<HomeServerHistory> homeServerHistoryServiceProvider;

    private final Provider<NotificationEventDecryptionListener> notificationEventDecryptionListenerProvider;

    /**
     * Parameter order matches create and the fields. Nothing is fetched here, so building the
     * factory cannot fail on a missing dependency.
     */
    public LoginViewModel_Factory(Provider<Context> applicationContextProvider,
            Provider<AuthenticationService> authenticationServiceProvider,
            Provider<ActiveSessionHolder> activeSessionHolderProvider,
            Provider<HomeServerConnectionConfigFactory> homeServerConnectionConfigFactoryProvider,
            Provider<ReAuthHelper> reAuthHelperProvider,
            Provider<StringProvider> stringProvider,
            Provider<HomeServerHistory> homeServerHistoryServiceProvider,
            Provider<NotificationEventDecryptionListener> notificationEventDecryptionListenerProvider) {
        this.applicationContextProvider = applicationContextProvider;
        this.authenticationServiceProvider = authenticationServiceProvider;
        this.activeSessionHolderProvider = activeSessionHolderProvider;
        this.homeServerConnectionConfigFactoryProvider = homeServerConnectionConfigFactoryProvider;
        this.reAuthHelperProvider = reAuthHelperProvider;
        this.stringProvider = stringProvider;
        this.homeServerHistoryServiceProvider = homeServerHistoryServiceProvider;
        this.notificationEventDecryptionListenerProvider = notificationEventDecryptionListenerProvider;
    }

    /**
     * initialState comes from the caller, not the graph. Each call invokes get on all eight
     * providers, so unscoped bindings give every view model its own objects.
     */
    public LoginViewModel get(LoginViewState initialState) {
        return newInstance(initialState, applicationContextProvider.get(), authenticationServiceProvider.get(), activeSessionHolderProvider.get(), homeServerConnectionConfigFactoryProvider.get(), reAuthHelperProvider.get(), stringProvider.get(), homeServerHistoryServiceProvider.get(), notificationEventDecryptionListenerProvider.get());
    }

    /**
     * Static twin of the constructor, taking the same providers in the same order.
     */
    public static LoginViewModel_Factory create(Provider<Context> applicationContextProvider,
            Provider<AuthenticationService> authenticationServiceProvider,
            Provider<ActiveSessionHolder> activeSessionHolderProvider,
            Provider<HomeServerConnectionConfigFactory> homeServerConnectionConfigFactoryProvider,
            Provider<ReAuthHelper> reAuthHelperProvider, Provider<StringProvider> stringProvider,
            Provider<HomeServerHistory> homeServerHistoryServiceProvider,
            Provider<NotificationEventDecryptionListener> notificationEventDecryptionListenerProvider) {
        return new LoginViewModel_Factory(applicationContextProvider, authenticationServiceProvider, activeSessionHolderProvider, homeServerConnectionConfigFactoryProvider, reAuthHelperProvider, stringProvider, homeServerHistoryServiceProvider, notificationEventDecryptionListenerProvider);
    }

    /**
     * Skips the providers and takes ready objects. Its argument order must match LoginViewModel's
     * constructor, which it calls directly.
     */
    public static LoginViewModel newInstance(LoginViewState initialState,
            Context applicationContext, AuthenticationService authenticationService,
            ActiveSessionHolder activeSessionHolder,
            HomeServerConnectionConfigFactory homeServerConnectionConfigFactory,
            ReAuthHelper reAuthHelper, StringProvider stringProvider,
            HomeServerHistory homeServerHistoryService,
            NotificationEventDecryptionListener notificationEventDecryptionListener) {
        return new LoginViewModel(initialState, applicationContext, authenticationService, activeSessionHolder, homeServerConnectionConfigFactory, reAuthHelper, stringProvider, homeServerHistoryService, notificationEventDecryptionListener);
    }
}
