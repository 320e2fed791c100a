/*
 * Supplies MatrixItemColorProvider instances through Dagger by combining VectorPreferences with a
 * ColorProvider. get() resolves both providers at call time, and newInstance passes them to the
 * constructor in that order.
 */
package im.vector.app.features.home.room.detail.timeline.helper;

import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.ColorProvider;

public final class MatrixItemColorProvider_Factory implements Factory<MatrixItemColorProvider> {
  private final Provider<VectorPreferences> vectorPreferencesProvider;

  /**
   * This field is the javax.inject.Provider wrapper, not the ColorProvider itself; the
   * ColorProvider only appears once get() is called on it.
   */
  private final Provider<ColorProvider> colorProvider;

  public MatrixItemColorProvider_Factory(Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<ColorProvider> colorProvider) {
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.colorProvider = colorProvider;
  }

  @Override
  public MatrixItemColorProvider get() {
    return newInstance(vectorPreferencesProvider.get(), colorProvider.get());
  }

  public static MatrixItemColorProvider_Factory create(
      Provider<VectorPreferences> vectorPreferencesProvider, Provider<ColorProvider> colorProvider) {
    return new MatrixItemColorProvider_Factory(vectorPreferencesProvider, colorProvider);
  }

  public static MatrixItemColorProvider newInstance(VectorPreferences vectorPreferences,
      ColorProvider colorProvider) {
    return new MatrixItemColorProvider(vectorPreferences, colorProvider);
  }
}
