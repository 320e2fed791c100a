/*
 * Creates SpacePeopleSharedActionViewModel instances through a no-argument constructor, and shares
 * one stateless factory through a holder class.
 */
package im.vector.app.features.spaces.people;

import dagger.internal.Factory;

public final class SpacePeopleSharedActionViewModel_Factory implements Factory<SpacePeopleSharedActionViewModel> {
  @Override
  public SpacePeopleSharedActionViewModel get() {
    return newInstance();
  }

  public static SpacePeopleSharedActionViewModel_Factory create() {
    // Always returns the same shared factory instead of building a new one.
    return InstanceHolder.INSTANCE;
  }

  public static SpacePeopleSharedActionViewModel newInstance() {
    return new SpacePeopleSharedActionViewModel();
  }

  /**
   * The holder's static field is set the first time the holder class loads, which gives lazy,
   * thread-safe creation of the single factory.
   */
  public static final class InstanceHolder {
    private static final SpacePeopleSharedActionViewModel_Factory INSTANCE = new SpacePeopleSharedActionViewModel_Factory();

    private InstanceHolder() {}
  }
}
