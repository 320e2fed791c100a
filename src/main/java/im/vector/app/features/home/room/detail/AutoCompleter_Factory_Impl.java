/*
 * Adapts AutoCompleter_Factory to the AutoCompleter.Factory interface: callers pass a room id and
 * the send-on-enter flag, and the delegate builds the AutoCompleter.
 */
package im.vector.app.features.home.room.detail;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class AutoCompleter_Factory_Impl implements AutoCompleter.Factory {
  private final AutoCompleter_Factory delegateFactory;

  public AutoCompleter_Factory_Impl(AutoCompleter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AutoCompleter create(String roomId, boolean sendOnEnter) {
    return delegateFactory.get(roomId, sendOnEnter);
  }

  /**
   * Wraps a single adapter in a Provider that returns that same adapter on every get().
   */
  public static Provider<AutoCompleter.Factory> create(AutoCompleter_Factory delegateFactory) {
    return InstanceFactory.create(new AutoCompleter_Factory_Impl(delegateFactory));
  }
}
