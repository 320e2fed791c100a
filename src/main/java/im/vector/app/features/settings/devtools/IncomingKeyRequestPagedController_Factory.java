/*
 * Dagger factory that builds an IncomingKeyRequestPagedController from a DateFormatter supplied by
 * a provider.
 */
package im.vector.app.features.settings.devtools;

import im.vector.app.core.date.DateFormatter;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class IncomingKeyRequestPagedController_Factory implements Factory<IncomingKeyRequestPagedController> {
    private final Provider<DateFormatter> vectorDateFormatterProvider;

    public IncomingKeyRequestPagedController_Factory(Provider<DateFormatter> provider) {
        this.vectorDateFormatterProvider = provider;
    }

    @Override
    public IncomingKeyRequestPagedController get() {
        // The provider is queried on every get, so each call builds a new controller with the
        // formatter the provider currently returns.
        return newInstance(this.vectorDateFormatterProvider.get());
    }

    public static IncomingKeyRequestPagedController_Factory create(Provider<DateFormatter> provider) {
        return new IncomingKeyRequestPagedController_Factory(provider);
    }

    /**
     * Static constructor path that lets callers pass a formatter directly, with no provider
     * involved.
     */
    public static IncomingKeyRequestPagedController newInstance(DateFormatter dateFormatter) {
        return new IncomingKeyRequestPagedController(dateFormatter);
    }
}
