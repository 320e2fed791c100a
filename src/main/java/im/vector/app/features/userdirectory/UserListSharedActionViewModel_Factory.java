/*
 * Supplies UserListSharedActionViewModel objects through Dagger's Factory interface, building a
 * new view model with no dependencies on each get call, while create always returns one shared
 * factory object.
 */
package im.vector.app.features.userdirectory;

import dagger.internal.Factory;

public final class UserListSharedActionViewModel_Factory implements Factory<UserListSharedActionViewModel> {
  @Override
  public UserListSharedActionViewModel get() {
    return newInstance();
  }

  public static UserListSharedActionViewModel_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static UserListSharedActionViewModel newInstance() {
    return new UserListSharedActionViewModel();
  }

  public static final class InstanceHolder {
    /**
     * The JVM initialises this holder class only when getInstance is first called, so the single
     * factory is created lazily and thread-safely without locking.
     */
    private static final UserListSharedActionViewModel_Factory INSTANCE = new UserListSharedActionViewModel_Factory();

    private InstanceHolder() {
    }

    public static UserListSharedActionViewModel_Factory getInstance() {
      return INSTANCE;
    }
  }
}
