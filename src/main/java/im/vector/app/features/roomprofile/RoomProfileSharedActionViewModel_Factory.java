/*
 * Supplies RoomProfileSharedActionViewModel instances, which take no dependencies, through one
 * shared factory object.
 */
package im.vector.app.features.roomprofile;

import dagger.internal.Factory;

public final class RoomProfileSharedActionViewModel_Factory implements Factory<RoomProfileSharedActionViewModel> {
  @Override
  public RoomProfileSharedActionViewModel get() {
    return newInstance();
  }

  /**
   * Every create call returns the same factory, built when InstanceHolder is first loaded; each
   * get still makes a new view model.
   */
  public static RoomProfileSharedActionViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoomProfileSharedActionViewModel newInstance() {
    return new RoomProfileSharedActionViewModel();
  }

  public static final class InstanceHolder {
    private static final RoomProfileSharedActionViewModel_Factory INSTANCE = new RoomProfileSharedActionViewModel_Factory();

    private InstanceHolder() {}
  }
}
