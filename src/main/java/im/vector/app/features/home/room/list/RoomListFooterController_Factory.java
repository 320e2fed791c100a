/*
 * Supplies RoomListFooterController objects to the dependency graph. One shared factory serves all
 * requests, and each get call returns a newly built controller.
 */
package im.vector.app.features.home.room.list;

import dagger.internal.Factory;

public final class RoomListFooterController_Factory implements Factory<RoomListFooterController> {
  @Override
  public RoomListFooterController get() {
    return newInstance();
  }

  public static RoomListFooterController_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static RoomListFooterController newInstance() {
    return new RoomListFooterController();
  }

  public static final class InstanceHolder {
    /**
     * Created on the first create call, when InstanceHolder is loaded.
     */
    private static final RoomListFooterController_Factory INSTANCE = new RoomListFooterController_Factory();

    private InstanceHolder() {
    }

    public static RoomListFooterController_Factory getInstance() {
      return INSTANCE;
    }
  }
}
