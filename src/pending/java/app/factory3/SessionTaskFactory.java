/*
 * Produces one of five session objects, selectors 0 to 3 plus a default, from three injected
 * providers. get() casts each provider's value to the chosen constructor's parameter types and
 * builds a new object on every call. Only the default branch passes a provider onward without
 * calling its get().
 */
package app.factory3;

import javax.inject.Provider;

import identity.model.IdentityStore;

import identityapi.IdentityClient;

import openid.OpenIdApi;

import app.factories.SessionContext;

import app.profile.factory.ProfileStore;

import app.widget.WidgetTokenProvider;

import config.CryptoConfig;

import olm.OlmSessionsHelper;

import org.gallarel.android.sdk.internal.crypto.MXOlmDevice;
import org.gallarel.android.sdk.internal.crypto.actions.EnsureOlmSessionsForDevicesAction;
import org.gallarel.android.sdk.internal.session.identity.DefaultIdentityRequestTokenForBindingTask;
import org.gallarel.android.sdk.internal.session.profile.DefaultUnbindThreePidsTask;
import org.gallarel.android.sdk.internal.session.widgets.WidgetManager;

/** Builds one of several session objects; {@code selector} picks which one. */
public final class SessionTaskFactory implements dagger.internal.Factory {
    public final Provider firstProvider;
    /**
     * Values 0 to 3 choose explicit cases. Any other value builds the widget object in the default
     * branch.
     */
    public final int selector;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    public SessionTaskFactory(Provider provider, Provider provider2, Provider provider3, int i) {
        this.selector = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
    }

    @Override
    public final Object get() {
        // Unlike the sibling factories, no provider is aliased locally. Each case reads the fields
        // directly, in first, second, third order.
        switch (this.selector) {
            case 0:
                MXOlmDevice mXOlmDevice = (MXOlmDevice) this.firstProvider.get();
                CryptoConfig config = (CryptoConfig) this.secondProvider.get();
                // The result has the type SessionServiceFactory case 0 expects from its third
                // provider, so the two factories can be wired together.
                return new EnsureOlmSessionsForDevicesAction(mXOlmDevice, config, (OlmSessionsHelper) this.thirdProvider.get());
            case 1:
                return new DefaultIdentityRequestTokenForBindingTask((IdentityClient) this.firstProvider.get(), (IdentityStore) this.secondProvider.get(), (String) this.thirdProvider.get());
            case 2:
                // Here the String comes from the first provider, whereas case 1 takes it from the
                // third.
                return new org.gallarel.android.sdk.internal.session.openid.DefaultGetOpenIdTokenTask((String) this.firstProvider.get(), (OpenIdApi) this.secondProvider.get(), (SessionContext) this.thirdProvider.get());
            case 3:
                return new DefaultUnbindThreePidsTask((ProfileStore) this.firstProvider.get(), (IdentityStore) this.secondProvider.get(), (SessionContext) this.thirdProvider.get());
            default:
                WidgetManager widgetManager = (WidgetManager) this.firstProvider.get();
                WidgetTokenProvider tokenProvider = (WidgetTokenProvider) this.secondProvider.get();
                // The Provider itself is handed on, so its value is neither fetched nor
                // type-checked when this factory's get() runs.
                Provider provider = this.thirdProvider;
                return new org.gallarel.android.sdk.internal.session.widgets.a_2(widgetManager, tokenProvider, provider);
        }
    }
}
