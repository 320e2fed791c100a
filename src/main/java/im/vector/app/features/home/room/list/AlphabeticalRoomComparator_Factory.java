/*
 * Supplies AlphabeticalRoomComparator objects to the dependency graph. One shared factory with no
 * state serves every caller, and each get call builds a fresh comparator.
 */
package im.vector.app.features.home.room.list;

import dagger.internal.Factory;

public final class AlphabeticalRoomComparator_Factory implements Factory<AlphabeticalRoomComparator> {
  @Override
  public AlphabeticalRoomComparator get() {
    return newInstance();
  }

  public static AlphabeticalRoomComparator_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static AlphabeticalRoomComparator newInstance() {
    return new AlphabeticalRoomComparator();
  }

  public static final class InstanceHolder {
    /**
     * The JVM builds this only when InstanceHolder first loads, which happens on the first create
     * call.
     */
    private static final AlphabeticalRoomComparator_Factory INSTANCE = new AlphabeticalRoomComparator_Factory();

    private InstanceHolder() {
    }

    public static AlphabeticalRoomComparator_Factory getInstance() {
      return INSTANCE;
    }
  }
}
