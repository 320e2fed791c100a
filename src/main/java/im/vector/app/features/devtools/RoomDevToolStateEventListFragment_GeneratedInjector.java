package im.vector.app.features.devtools;

/**
 * Implemented by its Hilt component: fills a RoomDevToolStateEventListFragment's injected fields.
 */
public interface RoomDevToolStateEventListFragment_GeneratedInjector {
  void injectRoomDevToolStateEventListFragment(RoomDevToolStateEventListFragment roomDevToolStateEventListFragment);
}
