package im.vector.app.features.home.room.detail.search;

/**
 * Implemented by its Hilt component: fills a SearchFragment's injected fields.
 */
public interface SearchFragment_GeneratedInjector {
  void injectSearchFragment(SearchFragment searchFragment);
}
