/*
 * Creates RoomDirectorySharedActionViewModel objects, which need no dependencies. create returns
 * the single factory held in InstanceHolder, while get still builds a new view model on each call.
 */
package im.vector.app.features.roomdirectory;

import dagger.internal.Factory;

public final class RoomDirectorySharedActionViewModel_Factory implements Factory<RoomDirectorySharedActionViewModel> {
  @Override
  public RoomDirectorySharedActionViewModel get() {
    return newInstance();
  }

  public static RoomDirectorySharedActionViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static RoomDirectorySharedActionViewModel newInstance() {
    return new RoomDirectorySharedActionViewModel();
  }

  /**
   * INSTANCE is set when the JVM initialises this holder class on first access, which makes one
   * factory without explicit locking.
   */
  public static final class InstanceHolder {
    private static final RoomDirectorySharedActionViewModel_Factory INSTANCE = new RoomDirectorySharedActionViewModel_Factory();

    private InstanceHolder() {
    }

    public static RoomDirectorySharedActionViewModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
