/*
 * Sets SearchFragment's controller field from a SearchResultController provider. This happens
 * either through an injector instance from create or by calling injectController directly with a
 * ready controller.
 */
package im.vector.app.features.home.room.detail.search;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchFragment_MembersInjector implements MembersInjector<SearchFragment> {
  private final Provider<SearchResultController> controllerProvider;

  public SearchFragment_MembersInjector(Provider<SearchResultController> controllerProvider) {
    this.controllerProvider = controllerProvider;
  }

  public static MembersInjector<SearchFragment> create(
      Provider<SearchResultController> controllerProvider) {
    return new SearchFragment_MembersInjector(controllerProvider);
  }

  @Override
  public void injectMembers(SearchFragment instance) {
    // Reads the provider on every call, so each injected fragment gets whatever the provider
    // returns at that moment.
    injectController(instance, controllerProvider.get());
  }

  public static void injectController(SearchFragment instance,
      SearchResultController controller) {
    instance.controller = controller;
  }
}
