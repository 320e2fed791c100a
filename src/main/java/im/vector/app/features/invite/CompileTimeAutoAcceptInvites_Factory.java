/*
 * Supplies CompileTimeAutoAcceptInvites, which has no dependencies, through Dagger. create()
 * always returns the single factory kept in InstanceHolder, and get() constructs a fresh object on
 * each call.
 */
package im.vector.app.features.invite;

import dagger.internal.Factory;

public final class CompileTimeAutoAcceptInvites_Factory implements Factory<CompileTimeAutoAcceptInvites> {
  @Override
  public CompileTimeAutoAcceptInvites get() {
    return newInstance();
  }

  public static CompileTimeAutoAcceptInvites_Factory create() {
    return InstanceHolder.getInstance();
  }

  public static CompileTimeAutoAcceptInvites newInstance() {
    return new CompileTimeAutoAcceptInvites();
  }

  /**
   * Lazy holder: the JVM initializes INSTANCE once, on first access to this class.
   */
  public static final class InstanceHolder {
    private static final CompileTimeAutoAcceptInvites_Factory INSTANCE = new CompileTimeAutoAcceptInvites_Factory();

    private InstanceHolder() {}

    public static CompileTimeAutoAcceptInvites_Factory getInstance() {
      return INSTANCE;
    }
  }
}
