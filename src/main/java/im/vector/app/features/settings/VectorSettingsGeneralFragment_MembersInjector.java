/*
 * Fills the two injected fields of VectorSettingsGeneralFragment: its preferences and the factory
 * for gallery-or-camera dialog helpers. injectMembers reads each provider once and passes the
 * values to static helpers, each of which sets one field, so a caller can set either field alone.
 */
package im.vector.app.features.settings;

import dagger.MembersInjector;

import javax.inject.Provider;

import dialogs.GalleryOrCameraDialogHelperFactory;

public final class VectorSettingsGeneralFragment_MembersInjector implements MembersInjector<VectorSettingsGeneralFragment> {
  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<GalleryOrCameraDialogHelperFactory> galleryOrCameraDialogHelperFactoryProvider;

  public VectorSettingsGeneralFragment_MembersInjector(
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<GalleryOrCameraDialogHelperFactory> galleryOrCameraDialogHelperFactoryProvider) {
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.galleryOrCameraDialogHelperFactoryProvider = galleryOrCameraDialogHelperFactoryProvider;
  }

  public static MembersInjector<VectorSettingsGeneralFragment> create(
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<GalleryOrCameraDialogHelperFactory> galleryOrCameraDialogHelperFactoryProvider) {
    return new VectorSettingsGeneralFragment_MembersInjector(vectorPreferencesProvider, galleryOrCameraDialogHelperFactoryProvider);
  }

  @Override
  public void injectMembers(VectorSettingsGeneralFragment instance) {
    // Preferences are set before the dialog helper factory; each provider is read once per call,
    // so a repeat injection takes whatever the providers return then.
    injectVectorPreferences(instance, vectorPreferencesProvider.get());
    injectGalleryOrCameraDialogHelperFactory(instance, galleryOrCameraDialogHelperFactoryProvider.get());
  }

  /**
   * Sets only vectorPreferences and leaves the factory field unchanged.
   */
  public static void injectVectorPreferences(VectorSettingsGeneralFragment instance,
      VectorPreferences vectorPreferences) {
    instance.vectorPreferences = vectorPreferences;
  }

  /**
   * Sets only galleryOrCameraDialogHelperFactory and leaves the preferences field unchanged.
   */
  public static void injectGalleryOrCameraDialogHelperFactory(
      VectorSettingsGeneralFragment instance,
      GalleryOrCameraDialogHelperFactory galleryOrCameraDialogHelperFactory) {
    instance.galleryOrCameraDialogHelperFactory = galleryOrCameraDialogHelperFactory;
  }
}
