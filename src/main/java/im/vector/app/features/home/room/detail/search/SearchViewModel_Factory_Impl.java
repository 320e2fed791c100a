/*
 * Adapts SearchViewModel_Factory to the SearchViewModel.Factory interface.
 */
package im.vector.app.features.home.room.detail.search;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SearchViewModel_Factory_Impl implements SearchViewModel.Factory {
  private final SearchViewModel_Factory delegateFactory;

  public SearchViewModel_Factory_Impl(SearchViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public SearchViewModel create(SearchViewState initialState) {
    // Only the initial state is forwarded; the delegate adds the session from its provider.
    return delegateFactory.get(initialState);
  }

  public static Provider<SearchViewModel.Factory> create(SearchViewModel_Factory delegateFactory) {
    // Dagger's InstanceFactory returns this same adapter every time it is asked, so all callers
    // share one instance, which holds one delegate.
    return InstanceFactory.create(new SearchViewModel_Factory_Impl(delegateFactory));
  }
}
