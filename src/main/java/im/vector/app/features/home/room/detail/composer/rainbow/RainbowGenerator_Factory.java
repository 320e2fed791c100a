/*
 * Supplies RainbowGenerator objects through one shared, stateless factory. Each get or newInstance
 * call constructs a new generator, which takes no dependencies.
 */
package im.vector.app.features.home.room.detail.composer.rainbow;

import dagger.internal.Factory;

public final class RainbowGenerator_Factory implements Factory<RainbowGenerator> {
  @Override
  public RainbowGenerator get() {
    return newInstance();
  }

  /**
   * Returns the holder's single instance, which is created when InstanceHolder is first
   * initialised.
   */
  public static RainbowGenerator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RainbowGenerator newInstance() {
    return new RainbowGenerator();
  }

  public static final class InstanceHolder {
    private static final RainbowGenerator_Factory INSTANCE = new RainbowGenerator_Factory();

    private InstanceHolder() {}
  }
}
