/*
 * Supplies RoomAliasBottomSheetController instances, which need no dependencies. create hands back
 * one shared factory held by InstanceHolder, while get and newInstance build a new controller on
 * every call.
 */
package im.vector.app.features.roomprofile.alias.detail;

import dagger.internal.Factory;

public final class RoomAliasBottomSheetController_Factory implements Factory<RoomAliasBottomSheetController> {
  @Override
  public RoomAliasBottomSheetController get() {
    return newInstance();
  }

  public static RoomAliasBottomSheetController_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RoomAliasBottomSheetController newInstance() {
    return new RoomAliasBottomSheetController();
  }

  public static final class InstanceHolder {
    private static final RoomAliasBottomSheetController_Factory INSTANCE = new RoomAliasBottomSheetController_Factory();

    private InstanceHolder() {}
  }
}
