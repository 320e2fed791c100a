/*
 * Dagger factory for RoomListSharedActionViewModel, with no dependencies. Each get() call builds a
 * new view model, and create() returns one lazily created, shared factory.
 */
package im.vector.app.features.home.room.list.actions;

import dagger.internal.Factory;

public final class RoomListSharedActionViewModel_Factory implements Factory<RoomListSharedActionViewModel> {
  @Override
  public RoomListSharedActionViewModel get() {
    return newInstance();
  }

  public static RoomListSharedActionViewModel_Factory create() {
    return InstanceHolder.instance();
  }

  public static RoomListSharedActionViewModel newInstance() {
    return new RoomListSharedActionViewModel();
  }

  /**
   * The nested class delays creating INSTANCE until instance() is first called, and class
   * initialization makes it thread-safe.
   */
  public static final class InstanceHolder {
    private static final RoomListSharedActionViewModel_Factory INSTANCE = new RoomListSharedActionViewModel_Factory();

    private InstanceHolder() {}

    public static RoomListSharedActionViewModel_Factory instance() {
      return INSTANCE;
    }
  }
}
