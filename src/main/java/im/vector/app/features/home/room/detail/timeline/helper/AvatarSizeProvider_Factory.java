/*
 * Supplies AvatarSizeProvider instances through Dagger's Factory interface. The constructor only
 * stores two providers. Each get() call pulls a DimensionConverter and a
 * TimelineLayoutSettingsProvider from them and hands both to newInstance, which calls the
 * AvatarSizeProvider constructor with the same argument order. create() is the static way to build
 * the factory, and newInstance lets callers that already hold both dependencies skip the
 * providers.
 */
package im.vector.app.features.home.room.detail.timeline.helper;

import im.vector.app.features.home.room.detail.timeline.style.TimelineLayoutSettingsProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.utils.DimensionConverter;

public final class AvatarSizeProvider_Factory implements Factory<AvatarSizeProvider> {
  private final Provider<DimensionConverter> dimensionConverterProvider;

  private final Provider<TimelineLayoutSettingsProvider> layoutSettingsProvider;

  public AvatarSizeProvider_Factory(Provider<DimensionConverter> dimensionConverterProvider,
      Provider<TimelineLayoutSettingsProvider> layoutSettingsProvider) {
    this.dimensionConverterProvider = dimensionConverterProvider;
    this.layoutSettingsProvider = layoutSettingsProvider;
  }

  @Override
  public AvatarSizeProvider get() {
    // The providers are read here rather than in the constructor, so nothing is resolved until an
    // AvatarSizeProvider is actually requested.
    return newInstance(dimensionConverterProvider.get(), layoutSettingsProvider.get());
  }

  public static AvatarSizeProvider_Factory create(
      Provider<DimensionConverter> dimensionConverterProvider,
      Provider<TimelineLayoutSettingsProvider> layoutSettingsProvider) {
    return new AvatarSizeProvider_Factory(dimensionConverterProvider, layoutSettingsProvider);
  }

  public static AvatarSizeProvider newInstance(DimensionConverter dimensionConverter,
      TimelineLayoutSettingsProvider layoutSettingsProvider) {
    return new AvatarSizeProvider(dimensionConverter, layoutSettingsProvider);
  }
}
