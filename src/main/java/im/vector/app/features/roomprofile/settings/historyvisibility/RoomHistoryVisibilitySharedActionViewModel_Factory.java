/*
 * Factory for RoomHistoryVisibilitySharedActionViewModel, which takes no dependencies. The factory
 * holds no state, so create() always hands back one shared factory instance, while get() still
 * builds a new view model on each call.
 */
package im.vector.app.features.roomprofile.settings.historyvisibility;

import dagger.internal.Factory;

public final class RoomHistoryVisibilitySharedActionViewModel_Factory implements Factory<RoomHistoryVisibilitySharedActionViewModel> {
  @Override
  public RoomHistoryVisibilitySharedActionViewModel get() {
    return newInstance();
  }

  public static RoomHistoryVisibilitySharedActionViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static RoomHistoryVisibilitySharedActionViewModel newInstance() {
    return new RoomHistoryVisibilitySharedActionViewModel();
  }

  /**
   * The holder defers creating INSTANCE until getInstance() is first called. JVM class
   * initialization runs that creation exactly once, even when callers arrive concurrently.
   */
  public static final class InstanceHolder {
    private static final RoomHistoryVisibilitySharedActionViewModel_Factory INSTANCE = new RoomHistoryVisibilitySharedActionViewModel_Factory();

    private InstanceHolder() {}

    public static RoomHistoryVisibilitySharedActionViewModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
