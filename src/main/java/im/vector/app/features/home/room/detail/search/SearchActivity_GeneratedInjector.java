package im.vector.app.features.home.room.detail.search;

/**
 * Implemented by its Hilt component: fills a SearchActivity's injected fields.
 */
public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
