/*
 * Supplies ScSdkPreferences objects through one shared factory. get() and newInstance() build a
 * new no-argument ScSdkPreferences on every call, while create() always returns the single factory
 * held in InstanceHolder.
 */
package im.vector.app.features.home.room;

import dagger.internal.Factory;

public final class ScSdkPreferences_Factory implements Factory<ScSdkPreferences> {
  @Override
  public ScSdkPreferences get() {
    return newInstance();
  }

  public static ScSdkPreferences_Factory create() {
    return InstanceHolder.instance();
  }

  public static ScSdkPreferences newInstance() {
    return new ScSdkPreferences();
  }

  /**
   * The instance lives in a nested class, so the JVM builds it only when create() first touches
   * InstanceHolder.
   */
  public static final class InstanceHolder {
    private static final ScSdkPreferences_Factory INSTANCE = new ScSdkPreferences_Factory();

    private InstanceHolder() {}

    public static ScSdkPreferences_Factory instance() {
      return INSTANCE;
    }
  }
}
