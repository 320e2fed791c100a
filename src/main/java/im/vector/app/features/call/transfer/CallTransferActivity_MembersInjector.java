/*
 * Fills the framework fields of an existing CallTransferActivity from seven Providers held since
 * construction. create and the constructor take the same providers in the same order.
 * injectMembers calls get once on each provider per call and writes the results into the activity.
 * Six values go straight into fields. The ErrorDescriber goes through the public static
 * injectErrorFormatter, which can also be called on its own to set only that field.
 */
package im.vector.app.features.call.transfer;

import dagger.MembersInjector;

import im.vector.app.core.resources.BuildMeta;

import app.errors.ErrorDescriber;

import app.plugin.ContextLifecycle;

import im.vector.app.features.VectorFeatures;
import im.vector.app.features.rageshake.RageShake;
import im.vector.app.features.settings.FontScalePreferences;
import im.vector.app.features.settings.VectorLocaleProvider;

import javax.inject.Provider;

public final class CallTransferActivity_MembersInjector implements MembersInjector<CallTransferActivity> {
  private final Provider<RageShake> rageShakeProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  private final Provider<FontScalePreferences> fontScalePreferencesProvider;

  private final Provider<VectorLocaleProvider> vectorLocaleProvider;

  /**
   * Supplies the ContextLifecycle that is written to the activity's debugReceiver field.
   */
  private final Provider<ContextLifecycle> debugReceiverProvider;

  private final Provider<VectorFeatures> vectorFeaturesProvider;

  /**
   * Supplies the ErrorDescriber that ends up in the errorFormatter field.
   */
  private final Provider<ErrorDescriber> errorFormatterProvider;

  public CallTransferActivity_MembersInjector(Provider<RageShake> rageShakeProvider,
      Provider<BuildMeta> buildMetaProvider,
      Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider,
      Provider<VectorFeatures> vectorFeaturesProvider,
      Provider<ErrorDescriber> errorFormatterProvider) {
    this.rageShakeProvider = rageShakeProvider;
    this.buildMetaProvider = buildMetaProvider;
    this.fontScalePreferencesProvider = fontScalePreferencesProvider;
    this.vectorLocaleProvider = vectorLocaleProvider;
    this.debugReceiverProvider = debugReceiverProvider;
    this.vectorFeaturesProvider = vectorFeaturesProvider;
    this.errorFormatterProvider = errorFormatterProvider;
  }

  public static MembersInjector<CallTransferActivity> create(
      Provider<RageShake> rageShakeProvider, Provider<BuildMeta> buildMetaProvider,
      Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider,
      Provider<VectorFeatures> vectorFeaturesProvider,
      Provider<ErrorDescriber> errorFormatterProvider) {
    return new CallTransferActivity_MembersInjector(rageShakeProvider, buildMetaProvider, fontScalePreferencesProvider, 
        vectorLocaleProvider, debugReceiverProvider, vectorFeaturesProvider, errorFormatterProvider);
  }

  @Override
  public void injectMembers(CallTransferActivity instance) {
    // Each get runs in field order, so a provider with side effects sees the earlier fields
    // already assigned; none of the values is checked for null.
    instance.rageShake = rageShakeProvider.get();
    instance.buildMeta = buildMetaProvider.get();
    instance.fontScalePreferences = fontScalePreferencesProvider.get();
    instance.vectorLocale = vectorLocaleProvider.get();
    instance.debugReceiver = debugReceiverProvider.get();
    instance.vectorFeatures = vectorFeaturesProvider.get();
    injectErrorFormatter(instance, errorFormatterProvider.get());
  }

  /**
   * Public and static so this single field can be set on its own, with no injector instance.
   */
  public static void injectErrorFormatter(CallTransferActivity instance,
      ErrorDescriber errorFormatter) {
    instance.errorFormatter = errorFormatter;
  }
}
