/*
 * Injects four dependencies into a VectorSettingsPreferencesFragment: preferences, font scale
 * preferences, feature flags and locale. The providers are held from construction, and
 * injectMembers resolves each one and routes the value through a static setter that writes the
 * fragment's field. Because the setters are public and static, one field can be set without
 * running the whole injection.
 */
package im.vector.app.features.settings;

import dagger.MembersInjector;

import im.vector.app.features.VectorFeatures;

import javax.inject.Provider;

public final class VectorSettingsPreferencesFragment_MembersInjector implements MembersInjector<VectorSettingsPreferencesFragment> {
  /**
   * Held unresolved until injection, so building this injector does not create any of the four
   * dependencies.
   */
  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<FontScalePreferences> fontScalePreferencesProvider;

  private final Provider<VectorFeatures> vectorFeaturesProvider;

  private final Provider<VectorLocale> vectorLocaleProvider;

  public VectorSettingsPreferencesFragment_MembersInjector(
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorFeatures> vectorFeaturesProvider, Provider<VectorLocale> vectorLocaleProvider) {
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.fontScalePreferencesProvider = fontScalePreferencesProvider;
    this.vectorFeaturesProvider = vectorFeaturesProvider;
    this.vectorLocaleProvider = vectorLocaleProvider;
  }

  /**
   * Factory method equivalent to the constructor, typed as the MembersInjector interface.
   */
  public static MembersInjector<VectorSettingsPreferencesFragment> create(
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<FontScalePreferences> fontScalePreferencesProvider,
      Provider<VectorFeatures> vectorFeaturesProvider, Provider<VectorLocale> vectorLocaleProvider) {
    return new VectorSettingsPreferencesFragment_MembersInjector(vectorPreferencesProvider, fontScalePreferencesProvider, vectorFeaturesProvider, vectorLocaleProvider);
  }

  /**
   * Calling injectMembers twice on the same fragment pulls fresh values from every provider and
   * overwrites all four fields. Whether the values are new objects depends on each provider's
   * scope.
   */
  @Override
  public void injectMembers(VectorSettingsPreferencesFragment instance) {
    injectVectorPreferences(instance, vectorPreferencesProvider.get());
    injectFontScalePreferences(instance, fontScalePreferencesProvider.get());
    injectVectorFeatures(instance, vectorFeaturesProvider.get());
    injectVectorLocale(instance, vectorLocaleProvider.get());
  }

  /**
   * Plain field assignment with no validation; the fragment's fontScalePreferences field must be
   * visible from this package.
   */
  public static void injectFontScalePreferences(VectorSettingsPreferencesFragment instance,
      FontScalePreferences fontScalePreferences) {
    instance.fontScalePreferences = fontScalePreferences;
  }

  public static void injectVectorFeatures(VectorSettingsPreferencesFragment instance,
      VectorFeatures vectorFeatures) {
    instance.vectorFeatures = vectorFeatures;
  }

  public static void injectVectorLocale(VectorSettingsPreferencesFragment instance,
      VectorLocale vectorLocale) {
    instance.vectorLocale = vectorLocale;
  }

  public static void injectVectorPreferences(VectorSettingsPreferencesFragment instance,
      VectorPreferences vectorPreferences) {
    instance.vectorPreferences = vectorPreferences;
  }
}
