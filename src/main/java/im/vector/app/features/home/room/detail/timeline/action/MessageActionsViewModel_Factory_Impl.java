/*
 * Adapts MessageActionsViewModel_Factory to the MessageActionsViewModel.Factory interface:
 * create(initialState) forwards straight to the delegate's get. The static create wraps one
 * adapter in a Provider that returns that same adapter every time it is asked.
 */
package im.vector.app.features.home.room.detail.timeline.action;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class MessageActionsViewModel_Factory_Impl implements MessageActionsViewModel.Factory {
  private final MessageActionsViewModel_Factory delegateFactory;

  public MessageActionsViewModel_Factory_Impl(MessageActionsViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public MessageActionsViewModel create(MessageActionState initialState) {
    return delegateFactory.get(initialState);
  }

  public static Provider<MessageActionsViewModel.Factory> create(
      MessageActionsViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new MessageActionsViewModel_Factory_Impl(delegateFactory));
  }
}
