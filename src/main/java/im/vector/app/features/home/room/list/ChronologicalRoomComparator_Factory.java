/*
 * Supplies ChronologicalRoomComparator objects to the dependency graph. One shared factory with no
 * state answers all requests, and each get call builds a new comparator.
 */
package im.vector.app.features.home.room.list;

import dagger.internal.Factory;

public final class ChronologicalRoomComparator_Factory implements Factory<ChronologicalRoomComparator> {
  @Override
  public ChronologicalRoomComparator get() {
    return newInstance();
  }

  public static ChronologicalRoomComparator_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static ChronologicalRoomComparator newInstance() {
    return new ChronologicalRoomComparator();
  }

  public static final class InstanceHolder {
    /**
     * This is created when InstanceHolder first loads on the first create call, and then reused.
     */
    private static final ChronologicalRoomComparator_Factory INSTANCE = new ChronologicalRoomComparator_Factory();

    private InstanceHolder() {
    }

    public static ChronologicalRoomComparator_Factory getInstance() {
      return INSTANCE;
    }
  }
}
