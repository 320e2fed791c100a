/*
 * Dagger factory for VectorDataStore: each get() call builds a new instance from whatever Context
 * the provider returns at that moment.
 */
package im.vector.app.features.settings;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class VectorDataStore_Factory implements Factory<VectorDataStore> {
  private final Provider<Context> contextProvider;

  public VectorDataStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public VectorDataStore get() {
    return newInstance(contextProvider.get());
  }

  public static VectorDataStore_Factory create(Provider<Context> contextProvider) {
    return new VectorDataStore_Factory(contextProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold the Context.
   */
  public static VectorDataStore newInstance(Context context) {
    return new VectorDataStore(context);
  }
}
