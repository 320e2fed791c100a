/*
 * Hands out a new RoomDetailPendingActionStore on every get, from a factory that exists once per
 * class loader. create returns the shared factory held in InstanceHolder, whose static field is
 * set when that nested class first loads, so the first create call also builds the factory.
 */
package im.vector.app.features.home.room.detail;

import dagger.internal.Factory;

public final class RoomDetailPendingActionStore_Factory implements Factory<RoomDetailPendingActionStore> {
  @Override
  public RoomDetailPendingActionStore get() {
    // No caching: two calls return two distinct stores, and any sharing has to come from the scope
    // of whatever calls this factory.
    return newInstance();
  }

  public static RoomDetailPendingActionStore_Factory create() {
    return InstanceHolder.instance();
  }

  public static RoomDetailPendingActionStore newInstance() {
    return new RoomDetailPendingActionStore();
  }

  public static final class InstanceHolder {
    private static final RoomDetailPendingActionStore_Factory INSTANCE = new RoomDetailPendingActionStore_Factory();

    private InstanceHolder() {}

    public static RoomDetailPendingActionStore_Factory instance() {
      return INSTANCE;
    }
  }
}
