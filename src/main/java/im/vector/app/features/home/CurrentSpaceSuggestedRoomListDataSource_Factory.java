/*
 * Supplies CurrentSpaceSuggestedRoomListDataSource objects, which need no dependencies. create()
 * returns one shared factory, while get() and newInstance() construct a fresh data source on every
 * call.
 */
package im.vector.app.features.home;

import dagger.internal.Factory;

public final class CurrentSpaceSuggestedRoomListDataSource_Factory implements Factory<CurrentSpaceSuggestedRoomListDataSource> {
  @Override
  public CurrentSpaceSuggestedRoomListDataSource get() {
    return newInstance();
  }

  public static CurrentSpaceSuggestedRoomListDataSource_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static CurrentSpaceSuggestedRoomListDataSource newInstance() {
    return new CurrentSpaceSuggestedRoomListDataSource();
  }

  /**
   * Keeps the single factory instance, which is built when this holder class is first initialized.
   */
  public static final class InstanceHolder {
    private static final CurrentSpaceSuggestedRoomListDataSource_Factory INSTANCE = new CurrentSpaceSuggestedRoomListDataSource_Factory();

    private InstanceHolder() {
    }

    public static CurrentSpaceSuggestedRoomListDataSource_Factory getInstance() {
      return INSTANCE;
    }
  }
}
