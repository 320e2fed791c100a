/*
 * Supplies RedactLiveLocationShareEventUseCase objects through one shared factory instance. The
 * use case takes no dependencies, so get and newInstance simply construct a new one on every call.
 */
package im.vector.app.features.home.room.detail.location;

import dagger.internal.Factory;

public final class RedactLiveLocationShareEventUseCase_Factory implements Factory<RedactLiveLocationShareEventUseCase> {
  @Override
  public RedactLiveLocationShareEventUseCase get() {
    return newInstance();
  }

  public static RedactLiveLocationShareEventUseCase_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RedactLiveLocationShareEventUseCase newInstance() {
    return new RedactLiveLocationShareEventUseCase();
  }

  /**
   * The holder class defers creating the shared factory until create() first touches it. JVM class
   * initialisation guarantees it is built once even under concurrent first calls.
   */
  public static final class InstanceHolder {
    private static final RedactLiveLocationShareEventUseCase_Factory INSTANCE = new RedactLiveLocationShareEventUseCase_Factory();

    private InstanceHolder() {}
  }
}
