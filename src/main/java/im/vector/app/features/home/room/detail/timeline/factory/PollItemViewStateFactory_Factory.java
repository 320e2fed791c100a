/*
 * Supplies PollItemViewStateFactory instances to Dagger. Each get asks the single StringProvider
 * provider once and passes the result to a new PollItemViewStateFactory, while create and the
 * constructor only store that provider.
 */
package im.vector.app.features.home.room.detail.timeline.factory;

import dagger.internal.Factory;

import javax.inject.Provider;

import im.vector.app.core.resources.StringProvider;

public final class PollItemViewStateFactory_Factory implements Factory<PollItemViewStateFactory> {
  private final Provider<StringProvider> stringProvider;

  public PollItemViewStateFactory_Factory(Provider<StringProvider> stringProvider) {
    this.stringProvider = stringProvider;
  }

  @Override
  public PollItemViewStateFactory get() {
    return newInstance(stringProvider.get());
  }

  public static PollItemViewStateFactory_Factory create(Provider<StringProvider> stringProvider) {
    return new PollItemViewStateFactory_Factory(stringProvider);
  }

  /**
   * Builds directly from an existing StringProvider, without any provider.
   */
  public static PollItemViewStateFactory newInstance(StringProvider stringProvider) {
    return new PollItemViewStateFactory(stringProvider);
  }
}
