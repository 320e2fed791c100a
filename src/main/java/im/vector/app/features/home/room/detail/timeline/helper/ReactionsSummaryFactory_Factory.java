/*
 * Builds ReactionsSummaryFactory objects, which need no dependencies. create() always returns the
 * single shared factory held by InstanceHolder, while get() makes a new ReactionsSummaryFactory on
 * each call.
 */
package im.vector.app.features.home.room.detail.timeline.helper;

import dagger.internal.Factory;

public final class ReactionsSummaryFactory_Factory implements Factory<ReactionsSummaryFactory> {
  @Override
  public ReactionsSummaryFactory get() {
    return newInstance();
  }

  public static ReactionsSummaryFactory_Factory create() {
    return InstanceHolder.instance();
  }

  public static ReactionsSummaryFactory newInstance() {
    return new ReactionsSummaryFactory();
  }

  public static final class InstanceHolder {
    private static final ReactionsSummaryFactory_Factory INSTANCE = new ReactionsSummaryFactory_Factory();

    private InstanceHolder() {}

    public static ReactionsSummaryFactory_Factory instance() {
      return INSTANCE;
    }
  }
}
