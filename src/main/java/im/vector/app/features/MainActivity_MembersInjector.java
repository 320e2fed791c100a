/*
 * Fills a MainActivity's injectable fields from thirteen providers. The constructor and create
 * take the providers in one fixed order and store each in its own field. injectMembers then pulls
 * one value from each provider and writes it into the instance, either directly or through a
 * public static setter. The static setters let a caller set a single field without building the
 * whole injector.
 */
package im.vector.app.features;

import dagger.MembersInjector;

import app.errors.ErrorDescriber;

import im.vector.app.core.di.ActiveSessionHolder;
import im.vector.app.features.analytics.VectorAnalytics;
import im.vector.app.features.home.ShortcutsHandler;
import im.vector.app.features.notifications.v2.extras.NotificationEventDecryptionListener;
import im.vector.app.features.popup.PopupAlertManager;
import im.vector.app.features.rageshake.RageShake;
import im.vector.app.features.settings.FontScalePreferences;
import im.vector.app.features.settings.VectorLocaleProvider;
import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import im.vector.app.core.resources.BuildMeta;

import app.plugin.ContextLifecycle;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
    /**
     * Fields are declared in a different order from the constructor parameters.
     * vectorLocaleProvider is first here but fourth in the parameter list, so match by name, not
     * position, when editing.
     */
    private final Provider<VectorLocaleProvider> vectorLocaleProvider;
    private final Provider<RageShake> rageShakeProvider;
    private final Provider<BuildMeta> buildMetaProvider;
    private final Provider<FontScalePreferences> fontScalePreferencesProvider;
    /**
     * Typed as ContextLifecycle; injectMembers writes its value to the activity's debugReceiver
     * field.
     */
    private final Provider<ContextLifecycle> debugReceiverProvider;
    private final Provider<VectorFeatures> vectorFeaturesProvider;
    private final Provider<ActiveSessionHolder> sessionHolderProvider;
    /**
     * Holds an ErrorDescriber, which injectMembers writes to the errorFormatter field.
     */
    private final Provider<ErrorDescriber> errorFormatterProvider;
    private final Provider<VectorPreferences> vectorPreferencesProvider;
    private final Provider<ShortcutsHandler> shortcutsHandlerProvider;
    private final Provider<PopupAlertManager> popupAlertManagerProvider;
    private final Provider<VectorAnalytics> vectorAnalyticsProvider;
    private final Provider<NotificationEventDecryptionListener> decryptionListenerProvider;

    /**
     * Stores each provider without calling it, so no dependency is obtained until injectMembers
     * runs.
     */
    public MainActivity_MembersInjector(Provider<RageShake> rageShakeProvider,
                                        Provider<BuildMeta> buildMetaProvider,
                                        Provider<FontScalePreferences> fontScalePreferencesProvider,
                                        Provider<VectorLocaleProvider> vectorLocaleProvider,
                                        Provider<ContextLifecycle> debugReceiverProvider,
                                        Provider<VectorFeatures> vectorFeaturesProvider,
                                        Provider<ActiveSessionHolder> sessionHolderProvider,
                                        Provider<ErrorDescriber> errorFormatterProvider,
                                        Provider<VectorPreferences> vectorPreferencesProvider,
                                        Provider<ShortcutsHandler> shortcutsHandlerProvider,
                                        Provider<PopupAlertManager> popupAlertManagerProvider,
                                        Provider<VectorAnalytics> vectorAnalyticsProvider,
                                        Provider<NotificationEventDecryptionListener> decryptionListenerProvider) {
        // Each parameter goes to the field of the same name; the order of these assignments has no
        // effect.
        this.rageShakeProvider = rageShakeProvider;
        this.buildMetaProvider = buildMetaProvider;
        this.fontScalePreferencesProvider = fontScalePreferencesProvider;
        this.vectorLocaleProvider = vectorLocaleProvider;
        this.debugReceiverProvider = debugReceiverProvider;
        this.vectorFeaturesProvider = vectorFeaturesProvider;
        this.sessionHolderProvider = sessionHolderProvider;
        this.errorFormatterProvider = errorFormatterProvider;
        this.vectorPreferencesProvider = vectorPreferencesProvider;
        this.shortcutsHandlerProvider = shortcutsHandlerProvider;
        this.popupAlertManagerProvider = popupAlertManagerProvider;
        this.vectorAnalyticsProvider = vectorAnalyticsProvider;
        this.decryptionListenerProvider = decryptionListenerProvider;
    }

    /**
     * Static factory with the same parameter order as the constructor and nothing beyond calling
     * it, so both must change together if a dependency is added or removed.
     */
    public static MembersInjector<MainActivity> create(Provider<RageShake> rageShakeProvider,
                                                       Provider<BuildMeta> buildMetaProvider,
                                                       Provider<FontScalePreferences> fontScalePreferencesProvider,
                                                       Provider<VectorLocaleProvider> vectorLocaleProvider,
                                                       Provider<ContextLifecycle> debugReceiverProvider,
                                                       Provider<VectorFeatures> vectorFeaturesProvider,
                                                       Provider<ActiveSessionHolder> sessionHolderProvider,
                                                       Provider<ErrorDescriber> errorFormatterProvider,
                                                       Provider<VectorPreferences> vectorPreferencesProvider,
                                                       Provider<ShortcutsHandler> shortcutsHandlerProvider,
                                                       Provider<PopupAlertManager> popupAlertManagerProvider,
                                                       Provider<VectorAnalytics> vectorAnalyticsProvider,
                                                       Provider<NotificationEventDecryptionListener> decryptionListenerProvider) {

        return new MainActivity_MembersInjector(
                rageShakeProvider,
                buildMetaProvider,
                fontScalePreferencesProvider,
                vectorLocaleProvider,
                debugReceiverProvider,
                vectorFeaturesProvider,
                sessionHolderProvider,
                errorFormatterProvider,
                vectorPreferencesProvider,
                shortcutsHandlerProvider,
                popupAlertManagerProvider,
                vectorAnalyticsProvider,
                decryptionListenerProvider);
    }

    /**
     * Calls get on every provider once per call, in the order written. A provider that hands out
     * new instances gives each activity its own copy, and a second call replaces every field with
     * fresh values.
     */
    @Override
    public void injectMembers(MainActivity instance) {
        // The first six fields are assigned directly and the next seven through the static setters
        // below; both routes end in a plain field write.
        instance.rageShake = rageShakeProvider.get();
        instance.buildMeta = buildMetaProvider.get();
        instance.fontScalePreferences = fontScalePreferencesProvider.get();
        instance.vectorLocale = vectorLocaleProvider.get();
        instance.debugReceiver = debugReceiverProvider.get();
        instance.vectorFeatures = vectorFeaturesProvider.get();
        injectSessionHolder(instance, sessionHolderProvider.get());
        injectErrorFormatter(instance, errorFormatterProvider.get());
        injectVectorPreferences(instance, vectorPreferencesProvider.get());
        injectShortcutsHandler(instance, shortcutsHandlerProvider.get());
        injectPopupAlertManager(instance, popupAlertManagerProvider.get());
        injectVectorAnalytics(instance, vectorAnalyticsProvider.get());
        // If a provider throws, fields set before it stay set and later ones are left untouched.
        injectDecryptionListener(instance, decryptionListenerProvider.get());
    }

    /**
     * Public so a single dependency can be set on an activity, for example a hand-made instance,
     * without going through the providers.
     */
    public static void injectSessionHolder(MainActivity instance, ActiveSessionHolder sessionHolder) {
        instance.sessionHolder = sessionHolder;
    }

    public static void injectErrorFormatter(MainActivity instance, ErrorDescriber errorFormatter) {
        instance.errorFormatter = errorFormatter;
    }

    public static void injectVectorPreferences(MainActivity instance, VectorPreferences vectorPreferences) {
        instance.vectorPreferences = vectorPreferences;
    }

    public static void injectShortcutsHandler(MainActivity instance, ShortcutsHandler shortcutsHandler) {
        instance.shortcutsHandler = shortcutsHandler;
    }

    public static void injectPopupAlertManager(MainActivity instance, PopupAlertManager popupAlertManager) {
        instance.popupAlertManager = popupAlertManager;
    }

    public static void injectVectorAnalytics(MainActivity instance, VectorAnalytics vectorAnalytics) {
        instance.vectorAnalytics = vectorAnalytics;
    }

    /**
     * Last in injectMembers, so this listener is set after every other field.
     */
    public static void injectDecryptionListener(MainActivity instance, NotificationEventDecryptionListener decryptionListener) {
        instance.decryptionListener = decryptionListener;
    }
}
