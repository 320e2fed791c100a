/*
 * Supplies CommandAutocompletePolicy objects to Dagger. The factory itself is one shared instance,
 * created when InstanceHolder is first used. get takes no arguments and builds a new policy on
 * every call rather than caching one.
 */
package im.vector.app.features.autocomplete.command;

import dagger.internal.Factory;

public final class CommandAutocompletePolicy_Factory implements Factory<CommandAutocompletePolicy> {
  @Override
  public CommandAutocompletePolicy get() {
    return newInstance();
  }

  public static CommandAutocompletePolicy_Factory create() {
    return InstanceHolder.instance();
  }

  public static CommandAutocompletePolicy newInstance() {
    return new CommandAutocompletePolicy();
  }

  public static final class InstanceHolder {
    private static final CommandAutocompletePolicy_Factory INSTANCE = new CommandAutocompletePolicy_Factory();

    private InstanceHolder() {}

    public static CommandAutocompletePolicy_Factory instance() {
      return INSTANCE;
    }
  }
}
