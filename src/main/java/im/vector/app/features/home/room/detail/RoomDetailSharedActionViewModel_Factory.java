/*
 * Hands out a new RoomDetailSharedActionViewModel on every get, from a single shared factory.
 * create returns that factory from InstanceHolder, whose static field is set when the nested class
 * first loads, so no factory exists before the first create call.
 */
package im.vector.app.features.home.room.detail;

import dagger.internal.Factory;

public final class RoomDetailSharedActionViewModel_Factory implements Factory<RoomDetailSharedActionViewModel> {
  @Override
  public RoomDetailSharedActionViewModel get() {
    // Builds a fresh view model on each call and keeps no reference, so two gets never return the
    // same object.
    return newInstance();
  }

  public static RoomDetailSharedActionViewModel_Factory create() {
    return InstanceHolder.instance();
  }

  public static RoomDetailSharedActionViewModel newInstance() {
    return new RoomDetailSharedActionViewModel();
  }

  public static final class InstanceHolder {
    private static final RoomDetailSharedActionViewModel_Factory INSTANCE = new RoomDetailSharedActionViewModel_Factory();

    private InstanceHolder() {}

    public static RoomDetailSharedActionViewModel_Factory instance() {
      return INSTANCE;
    }
  }
}
