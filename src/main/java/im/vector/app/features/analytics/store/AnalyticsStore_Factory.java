/*
 * Supplies AnalyticsStore instances to Dagger by reading a Context from the held provider on each
 * get and passing it to the store's constructor. newInstance does the same with a Context the
 * caller already holds.
 */
package im.vector.app.features.analytics.store;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AnalyticsStore_Factory implements Factory<AnalyticsStore> {
  private final Provider<Context> contextProvider;

  public AnalyticsStore_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsStore get() {
    return newInstance(contextProvider.get());
  }

  public static AnalyticsStore_Factory create(Provider<Context> contextProvider) {
    return new AnalyticsStore_Factory(contextProvider);
  }

  public static AnalyticsStore newInstance(Context context) {
    return new AnalyticsStore(context);
  }
}
