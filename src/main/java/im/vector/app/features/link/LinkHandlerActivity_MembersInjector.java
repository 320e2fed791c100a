/*
 * Dagger members injector that fills the injectable fields of a LinkHandlerActivity from ten
 * providers. The providers are captured once, through the constructor or create(). injectMembers()
 * then calls get() on each provider for every instance, so whether two activities share an object
 * depends on how that provider is bound. Six fields are assigned directly. The last four go
 * through public static inject methods, which can also be called alone to set a single field.
 */
package im.vector.app.features.link;

import dagger.MembersInjector;

import app.errors.ErrorDescriber;

import app.plugin.ContextLifecycle;

import im.vector.app.core.di.ActiveSessionHolder;
import im.vector.app.features.VectorFeatures;
import im.vector.app.features.notifications.v2.extras.NotificationEventDecryptionListener;
import im.vector.app.features.permalink.PermalinkHandler;
import im.vector.app.features.rageshake.RageShake;
import im.vector.app.features.settings.FontScalePreferences;
import im.vector.app.features.settings.VectorLocaleProvider;

import im.vector.app.core.resources.BuildMeta;

import javax.inject.Provider;

public final class LinkHandlerActivity_MembersInjector implements MembersInjector<LinkHandlerActivity> {

  private final Provider<RageShake> rageShakeProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  private final Provider<FontScalePreferences> fontScalePreferencesProvider;

  private final Provider<VectorLocaleProvider> vectorLocaleProvider;

  /**
   * Supplies a ContextLifecycle, although the field it fills is named debugReceiver. Match on the
   * type, not the name, when changing this binding.
   */
  private final Provider<ContextLifecycle> debugReceiverProvider;

  private final Provider<VectorFeatures> vectorFeaturesProvider;

  private final Provider<ActiveSessionHolder> sessionHolderProvider;

  private final Provider<ErrorDescriber> errorFormatterProvider;

  private final Provider<PermalinkHandler> permalinkHandlerProvider;

  private final Provider<NotificationEventDecryptionListener> decryptionListenerProvider;

  /**
   * Providers are stored as given, with no null checks. A null provider fails only when
   * injectMembers() calls get() on it.
   */
  public LinkHandlerActivity_MembersInjector(Provider<RageShake> rageShakeProvider,
      Provider<BuildMeta> buildMetaProvider,
      Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider,
      Provider<VectorFeatures> vectorFeaturesProvider,
      Provider<ActiveSessionHolder> sessionHolderProvider,
      Provider<ErrorDescriber> errorFormatterProvider,
      Provider<PermalinkHandler> permalinkHandlerProvider,
      Provider<NotificationEventDecryptionListener> decryptionListenerProvider) {
    this.rageShakeProvider = rageShakeProvider;
    this.buildMetaProvider = buildMetaProvider;
    this.fontScalePreferencesProvider = fontScalePreferencesProvider;
    this.vectorLocaleProvider = vectorLocaleProvider;
    this.debugReceiverProvider = debugReceiverProvider;
    this.vectorFeaturesProvider = vectorFeaturesProvider;
    this.sessionHolderProvider = sessionHolderProvider;
    this.errorFormatterProvider = errorFormatterProvider;
    this.permalinkHandlerProvider = permalinkHandlerProvider;
    this.decryptionListenerProvider = decryptionListenerProvider;
  }

  /**
   * Same parameter order as the constructor, and it does nothing more than call it.
   */
  public static MembersInjector<LinkHandlerActivity> create(Provider<RageShake> rageShakeProvider,
      Provider<BuildMeta> buildMetaProvider,
      Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider,
      Provider<VectorFeatures> vectorFeaturesProvider,
      Provider<ActiveSessionHolder> sessionHolderProvider,
      Provider<ErrorDescriber> errorFormatterProvider,
      Provider<PermalinkHandler> permalinkHandlerProvider,
      Provider<NotificationEventDecryptionListener> decryptionListenerProvider) {
    return new LinkHandlerActivity_MembersInjector(rageShakeProvider, buildMetaProvider, fontScalePreferencesProvider, vectorLocaleProvider, debugReceiverProvider, vectorFeaturesProvider, sessionHolderProvider, errorFormatterProvider, permalinkHandlerProvider, decryptionListenerProvider);
  }

  /**
   * Fields are set in the order written. If a provider throws, the fields before it stay set and
   * the ones after it stay untouched. Injecting the same activity twice replaces every field with
   * whatever the providers return on the second call.
   */
  @Override
  public void injectMembers(LinkHandlerActivity instance) {
    instance.rageShake = rageShakeProvider.get();
    instance.buildMeta = buildMetaProvider.get();
    instance.fontScalePreferences = fontScalePreferencesProvider.get();
    instance.vectorLocale = vectorLocaleProvider.get();
    instance.debugReceiver = debugReceiverProvider.get();
    instance.vectorFeatures = vectorFeaturesProvider.get();
    // From here on each field is set through its static helper rather than by direct assignment.
    // The result is the same.
    injectSessionHolder(instance, sessionHolderProvider.get());
    injectErrorFormatter(instance, errorFormatterProvider.get());
    injectPermalinkHandler(instance, permalinkHandlerProvider.get());
    injectDecryptionListener(instance, decryptionListenerProvider.get());
  }

  /**
   * Writes only decryptionListener and needs no injector instance, so a hand-built value can be
   * set on its own. The other three static helpers below work the same way for their own field.
   */
  public static void injectDecryptionListener(LinkHandlerActivity instance,
      NotificationEventDecryptionListener decryptionListener) {
    instance.decryptionListener = decryptionListener;
  }

  public static void injectErrorFormatter(LinkHandlerActivity instance,
      ErrorDescriber errorFormatter) {
    instance.errorFormatter = errorFormatter;
  }

  public static void injectPermalinkHandler(LinkHandlerActivity instance,
      PermalinkHandler permalinkHandler) {
    instance.permalinkHandler = permalinkHandler;
  }

  public static void injectSessionHolder(LinkHandlerActivity instance,
      ActiveSessionHolder sessionHolder) {
    instance.sessionHolder = sessionHolder;
  }
}
