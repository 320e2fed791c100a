/*
 * Dagger factory for RoomListQuickActionsSharedActionViewModel, which takes no dependencies. get()
 * builds a new view model on each call, while create() always returns one shared factory instance.
 */
package im.vector.app.features.home.room.list.actions;

import dagger.internal.Factory;

public final class RoomListQuickActionsSharedActionViewModel_Factory implements Factory<RoomListQuickActionsSharedActionViewModel> {
  @Override
  public RoomListQuickActionsSharedActionViewModel get() {
    return newInstance();
  }

  public static RoomListQuickActionsSharedActionViewModel_Factory create() {
    return InstanceHolder.instance();
  }

  public static RoomListQuickActionsSharedActionViewModel newInstance() {
    return new RoomListQuickActionsSharedActionViewModel();
  }

  /**
   * Holder class: INSTANCE is created when the class is first used, on the first instance() call,
   * and the JVM's class initialization makes that creation thread-safe without locks.
   */
  public static final class InstanceHolder {
    private static final RoomListQuickActionsSharedActionViewModel_Factory INSTANCE = new RoomListQuickActionsSharedActionViewModel_Factory();

    private InstanceHolder() {}

    public static RoomListQuickActionsSharedActionViewModel_Factory instance() {
      return INSTANCE;
    }
  }
}
