package im.vector.app.features.devtools;

/**
 * Implemented by its Hilt component: fills a RoomDevToolEditFragment's injected fields.
 */
public interface RoomDevToolEditFragment_GeneratedInjector {
  void injectRoomDevToolEditFragment(RoomDevToolEditFragment roomDevToolEditFragment);
}
