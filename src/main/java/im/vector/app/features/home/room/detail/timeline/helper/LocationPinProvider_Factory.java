/*
 * Supplies LocationPinProvider instances through Dagger from five injected providers: an Android
 * Context, the active session holder, a DimensionConverter, an AvatarRenderer and a
 * MatrixItemColorProvider. The constructor and create() only store the providers, and no
 * dependency is resolved until get() runs. get() resolves each provider once, and newInstance
 * passes the five values in the same order to the LocationPinProvider constructor. Callers that
 * already own the dependencies can call newInstance directly and bypass the providers entirely.
 */
package im.vector.app.features.home.room.detail.timeline.helper;

import android.content.Context;

import im.vector.app.core.di.ActiveSessionHolder;
import im.vector.app.features.home.AvatarRenderer;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.utils.DimensionConverter;

public final class LocationPinProvider_Factory implements Factory<LocationPinProvider> {
  private final Provider<Context> contextProvider;

  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  private final Provider<DimensionConverter> dimensionConverterProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<MatrixItemColorProvider> matrixItemColorProvider;

  public LocationPinProvider_Factory(Provider<Context> contextProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<DimensionConverter> dimensionConverterProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<MatrixItemColorProvider> matrixItemColorProvider) {
    this.contextProvider = contextProvider;
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.dimensionConverterProvider = dimensionConverterProvider;
    this.avatarRendererProvider = avatarRendererProvider;
    this.matrixItemColorProvider = matrixItemColorProvider;
  }

  @Override
  public LocationPinProvider get() {
    // Java evaluates these arguments left to right, so the Context provider is asked first. If any
    // provider throws, no LocationPinProvider is created and the exception reaches the caller of
    // get().
    return newInstance(contextProvider.get(), activeSessionHolderProvider.get(), dimensionConverterProvider.get(), avatarRendererProvider.get(), matrixItemColorProvider.get());
  }

  public static LocationPinProvider_Factory create(Provider<Context> contextProvider,
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<DimensionConverter> dimensionConverterProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<MatrixItemColorProvider> matrixItemColorProvider) {
    return new LocationPinProvider_Factory(contextProvider, activeSessionHolderProvider, dimensionConverterProvider, avatarRendererProvider, matrixItemColorProvider);
  }

  public static LocationPinProvider newInstance(Context context,
      ActiveSessionHolder activeSessionHolder, DimensionConverter dimensionConverter,
      AvatarRenderer avatarRenderer, MatrixItemColorProvider matrixItemColorProvider) {
    // The parameter order must match the LocationPinProvider constructor. All five types differ,
    // so a reordering shows up as a type error.
    return new LocationPinProvider(context, activeSessionHolder, dimensionConverter, avatarRenderer, matrixItemColorProvider);
  }
}
