/*
 * Does field injection for IncomingShareActivity, taking one Provider per field. The constructor
 * only stores the providers. injectMembers calls each provider's get() at injection time and
 * assigns the result to the activity, covering all seven fields in constructor order. Whether a
 * get() returns a shared or a new object depends on how that provider is bound.
 * activeSessionHolder is set through the public static injectActiveSessionHolder helper, which
 * other code can call to set that one field alone.
 */
package im.vector.app.features.share;

import dagger.MembersInjector;

import app.plugin.ContextLifecycle;

import im.vector.app.core.di.ActiveSessionHolder;
import im.vector.app.features.VectorFeatures;
import im.vector.app.features.rageshake.RageShake;
import im.vector.app.features.settings.FontScalePreferences;
import im.vector.app.features.settings.VectorLocaleProvider;

import javax.inject.Provider;

import im.vector.app.core.resources.BuildMeta;

public final class IncomingShareActivity_MembersInjector implements MembersInjector<IncomingShareActivity> {
  private final Provider<RageShake> rageShakeProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  private final Provider<FontScalePreferences> fontScalePreferencesProvider;

  private final Provider<VectorLocaleProvider> vectorLocaleProvider;

  /**
   * Supplies the activity's debugReceiver field, whose type is ContextLifecycle.
   */
  private final Provider<ContextLifecycle> debugReceiverProvider;

  private final Provider<VectorFeatures> vectorFeaturesProvider;

  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  /**
   * No provider is called here, so nothing is resolved until injectMembers runs.
   */
  public IncomingShareActivity_MembersInjector(Provider<RageShake> rageShakeProvider,
      Provider<BuildMeta> buildMetaProvider, Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider, Provider<VectorFeatures> vectorFeaturesProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    this.rageShakeProvider = rageShakeProvider;
    this.buildMetaProvider = buildMetaProvider;
    this.fontScalePreferencesProvider = fontScalePreferencesProvider;
    this.vectorLocaleProvider = vectorLocaleProvider;
    this.debugReceiverProvider = debugReceiverProvider;
    this.vectorFeaturesProvider = vectorFeaturesProvider;
    this.activeSessionHolderProvider = activeSessionHolderProvider;
  }

  /**
   * Static entry point that just forwards all seven providers to the constructor, in the same
   * order.
   */
  public static MembersInjector<IncomingShareActivity> create(
      Provider<RageShake> rageShakeProvider, Provider<BuildMeta> buildMetaProvider,
      Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider,
      Provider<ContextLifecycle> debugReceiverProvider, Provider<VectorFeatures> vectorFeaturesProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider) {
    return new IncomingShareActivity_MembersInjector(rageShakeProvider, buildMetaProvider, fontScalePreferencesProvider, vectorLocaleProvider, debugReceiverProvider, vectorFeaturesProvider, activeSessionHolderProvider);
  }

  /**
   * Writes the field directly, with no null check; whatever value is passed is stored.
   */
  public static void injectActiveSessionHolder(IncomingShareActivity instance,
      ActiveSessionHolder activeSessionHolder) {
    instance.activeSessionHolder = activeSessionHolder;
  }

  @Override
  public void injectMembers(IncomingShareActivity instance) {
    // Assignments run in sequence. If one provider's get() throws, the fields assigned before it
    // stay set and the rest stay untouched.
    instance.rageShake = rageShakeProvider.get();
    instance.buildMeta = buildMetaProvider.get();
    instance.fontScalePreferences = fontScalePreferencesProvider.get();
    instance.vectorLocale = vectorLocaleProvider.get();
    instance.debugReceiver = debugReceiverProvider.get();
    instance.vectorFeatures = vectorFeaturesProvider.get();
    // The last field goes through the static helper rather than a direct assignment, but the
    // effect is the same.
    injectActiveSessionHolder(instance, activeSessionHolderProvider.get());
  }
}
