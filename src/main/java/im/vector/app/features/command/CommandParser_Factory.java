/*
 * Builds CommandParser objects for dependency injection with no inputs; get delegates to
 * newInstance, which makes a new parser on every call.
 */
package im.vector.app.features.command;

import dagger.internal.Factory;

public final class CommandParser_Factory implements Factory<CommandParser> {
  @Override
  public CommandParser get() {
    return newInstance();
  }

  public static CommandParser_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CommandParser newInstance() {
    return new CommandParser();
  }

  /**
   * Java loads this nested class only on first use, so the shared factory that create returns is
   * made lazily.
   */
  public static final class InstanceHolder {
    private static final CommandParser_Factory INSTANCE = new CommandParser_Factory();

    private InstanceHolder() {}
  }
}
