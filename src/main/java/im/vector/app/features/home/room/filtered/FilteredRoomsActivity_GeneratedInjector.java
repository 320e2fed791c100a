package im.vector.app.features.home.room.filtered;

/**
 * Implemented by its Hilt component: fills a FilteredRoomsActivity's injected fields.
 */
public interface FilteredRoomsActivity_GeneratedInjector {
  void injectFilteredRoomsActivity(FilteredRoomsActivity filteredRoomsActivity);
}
