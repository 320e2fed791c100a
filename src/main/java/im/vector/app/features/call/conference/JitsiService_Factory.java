/*
 * Dagger factory for JitsiService. It keeps one provider per constructor dependency. On each get
 * it reads all seven and passes them to newInstance, which calls the constructor directly. create,
 * the constructor and newInstance all take the dependencies in one order: session, raw service,
 * strings, theme, JWT factory, clock, locale.
 */
package im.vector.app.features.call.conference;

import im.vector.app.features.call.conference.jwt.JitsiJWTFactory;
import im.vector.app.features.settings.VectorLocaleProvider;
import im.vector.app.features.themes.ThemeProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

import raw.RawService;

import im.vector.app.core.resources.StringProvider;

import org.gallarel.android.sdk.api.session.Session;

import app.time.Clock;

public final class JitsiService_Factory implements Factory<JitsiService> {
    private final Provider<Clock> clockProvider;
    private final Provider<JitsiJWTFactory> jitsiJWTFactoryProvider;
    private final Provider<Session> sessionProvider;
    private final Provider<StringProvider> stringProvider;
    private final Provider<RawService> rawServiceProvider;
    private final Provider<ThemeProvider> themeProvider;
    private final Provider<VectorLocaleProvider> vectorLocaleProvider;

    /**
     * The positional names map as follows: provider3 is the JWT factory, provider4 the clock and
     * provider5 the locale provider.
     */
    public JitsiService_Factory(Provider<Session> sessionProvider, Provider<RawService> rawServiceProvider,
            Provider<StringProvider> stringProvider, Provider<ThemeProvider> themeProvider,
            Provider<JitsiJWTFactory> provider3, Provider<Clock> provider4, Provider<VectorLocaleProvider> provider5) {
        this.sessionProvider = sessionProvider;
        this.rawServiceProvider = rawServiceProvider;
        this.stringProvider = stringProvider;
        this.themeProvider = themeProvider;
        this.jitsiJWTFactoryProvider = provider3;
        this.clockProvider = provider4;
        this.vectorLocaleProvider = provider5;
    }

    @Override
    public JitsiService get() {
        // Each get reads every provider again, so an unscoped dependency yields a new instance per
        // JitsiService built.
        return newInstance(this.sessionProvider.get(), this.rawServiceProvider.get(), this.stringProvider.get(), this.themeProvider.get(), this.jitsiJWTFactoryProvider.get(), this.clockProvider.get(), this.vectorLocaleProvider.get());
    }

    /**
     * Here provider is the string provider and provider2 the theme provider, forwarded in the
     * constructor's order.
     */
    public static JitsiService_Factory create(Provider<Session> sessionProvider, Provider<RawService> rawServiceProvider, Provider<StringProvider> provider, Provider<ThemeProvider> provider2, Provider<JitsiJWTFactory> provider3, Provider<Clock> provider4, Provider<VectorLocaleProvider> provider5) {
        return new JitsiService_Factory(sessionProvider, rawServiceProvider, provider, provider2, provider3, provider4, provider5);
    }

    public static JitsiService newInstance(Session session, RawService rawService, StringProvider stringProvider, ThemeProvider themeProvider, JitsiJWTFactory jitsiJWTFactory, Clock clock, VectorLocaleProvider vectorLocaleProvider) {
        return new JitsiService(session, rawService, stringProvider, themeProvider, jitsiJWTFactory, clock, vectorLocaleProvider);
    }
}
