/*
 * Supplies VectorRoomDisplayNameFallbackProvider objects built from a Context taken from an
 * injected Provider. get resolves the Context and passes it to newInstance, which calls the
 * constructor. newInstance can also be called directly when a Context is already at hand.
 */
package im.vector.app.features.room;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VectorRoomDisplayNameFallbackProvider_Factory implements Factory<VectorRoomDisplayNameFallbackProvider> {
  private final Provider<Context> contextProvider;

  public VectorRoomDisplayNameFallbackProvider_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static VectorRoomDisplayNameFallbackProvider_Factory create(
      Provider<Context> contextProvider) {
    return new VectorRoomDisplayNameFallbackProvider_Factory(contextProvider);
  }

  public static VectorRoomDisplayNameFallbackProvider newInstance(Context context) {
    return new VectorRoomDisplayNameFallbackProvider(context);
  }

  /**
   * Nothing is cached here, so every call builds a new provider from whatever Context the Provider
   * returns.
   */
  @Override
  public VectorRoomDisplayNameFallbackProvider get() {
    return newInstance(contextProvider.get());
  }
}
