/*
 * Makes RoomJoinRuleSharedActionViewModel, which needs no dependencies. create() always returns
 * the same factory object, held in a nested class, while each get() builds a new view model.
 */
package im.vector.app.features.roomprofile.settings.joinrule;

import dagger.internal.Factory;

public final class RoomJoinRuleSharedActionViewModel_Factory implements Factory<RoomJoinRuleSharedActionViewModel> {
  @Override
  public RoomJoinRuleSharedActionViewModel get() {
    return newInstance();
  }

  public static RoomJoinRuleSharedActionViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static RoomJoinRuleSharedActionViewModel newInstance() {
    return new RoomJoinRuleSharedActionViewModel();
  }

  /**
   * The JVM initialises this holder on first use, so INSTANCE is created once without explicit
   * locking.
   */
  public static final class InstanceHolder {
    private static final RoomJoinRuleSharedActionViewModel_Factory INSTANCE = new RoomJoinRuleSharedActionViewModel_Factory();

    private InstanceHolder() {}

    public static RoomJoinRuleSharedActionViewModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
