/*
 * Supplies ProcessInfo objects: get() and newInstance() each build a new ProcessInfo, while
 * create() always returns the single shared factory held by InstanceHolder, which is created when
 * that nested class first loads.
 */
package im.vector.app.features.rageshake;

import dagger.internal.Factory;

public final class ProcessInfo_Factory implements Factory<ProcessInfo> {
  @Override
  public ProcessInfo get() {
    return newInstance();
  }

  public static ProcessInfo_Factory create() {
    return InstanceHolder.instance();
  }

  public static ProcessInfo newInstance() {
    return new ProcessInfo();
  }

  public static final class InstanceHolder {
    private static final ProcessInfo_Factory INSTANCE = new ProcessInfo_Factory();

    private InstanceHolder() {}

    public static ProcessInfo_Factory instance() {
      return INSTANCE;
    }
  }
}
