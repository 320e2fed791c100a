/*
 * Adapts the delegate factory to the AutocompleteCommandPresenter.Factory interface:
 * create(isThreadTimeLine) passes the flag straight to delegateFactory.get, and the static create
 * wraps one adapter in an InstanceFactory, so each injection gets that same adapter.
 */
package im.vector.app.features.autocomplete.command;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class AutocompleteCommandPresenter_Factory_Impl implements AutocompleteCommandPresenter.Factory {
  private final AutocompleteCommandPresenter_Factory delegateFactory;

  public AutocompleteCommandPresenter_Factory_Impl(AutocompleteCommandPresenter_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AutocompleteCommandPresenter create(boolean isThreadTimeLine) {
    return delegateFactory.get(isThreadTimeLine);
  }

  public static Provider<AutocompleteCommandPresenter.Factory> create(
      AutocompleteCommandPresenter_Factory delegateFactory) {
    return InstanceFactory.create(new AutocompleteCommandPresenter_Factory_Impl(delegateFactory));
  }
}
