package im.vector.app.features.autocomplete.command;

import javax.inject.Provider;

/**
 * The delegate of AutocompleteCommandPresenter_Factory_Impl: the thread-timeline flag is given per call, the
 * controller comes from its provider.
 */
public final class AutocompleteCommandPresenter_Factory {
  private final Provider<AutocompleteCommandController> controllerProvider;

  public AutocompleteCommandPresenter_Factory(Provider<AutocompleteCommandController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public AutocompleteCommandPresenter get(boolean isThreadTimeLine) {
    return newInstance(isThreadTimeLine, controllerProvider.get());
  }

  public static AutocompleteCommandPresenter_Factory create(
      Provider<AutocompleteCommandController> controllerProvider) {
    return new AutocompleteCommandPresenter_Factory(controllerProvider);
  }

  public static AutocompleteCommandPresenter newInstance(boolean isThreadTimeLine,
      AutocompleteCommandController controller) {
    return new AutocompleteCommandPresenter(isThreadTimeLine, controller);
  }
}
