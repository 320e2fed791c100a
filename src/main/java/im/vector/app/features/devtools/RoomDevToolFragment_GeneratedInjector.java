package im.vector.app.features.devtools;

/**
 * Implemented by its Hilt component: fills a RoomDevToolFragment's injected fields.
 */
public interface RoomDevToolFragment_GeneratedInjector {
  void injectRoomDevToolFragment(RoomDevToolFragment roomDevToolFragment);
}
