/*
 * Supplies RoomListNameFilter objects. With no dependencies, one shared factory held by
 * InstanceHolder answers every create call, and each get call constructs a new filter.
 */
package im.vector.app.features.home.room.list;

import dagger.internal.Factory;

public final class RoomListNameFilter_Factory implements Factory<RoomListNameFilter> {
  @Override
  public RoomListNameFilter get() {
    return newInstance();
  }

  public static RoomListNameFilter_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static RoomListNameFilter newInstance() {
    return new RoomListNameFilter();
  }

  public static final class InstanceHolder {
    /**
     * Built on the first create call, when InstanceHolder loads.
     */
    private static final RoomListNameFilter_Factory INSTANCE = new RoomListNameFilter_Factory();

    private InstanceHolder() {
    }

    public static RoomListNameFilter_Factory getInstance() {
      return INSTANCE;
    }
  }
}
