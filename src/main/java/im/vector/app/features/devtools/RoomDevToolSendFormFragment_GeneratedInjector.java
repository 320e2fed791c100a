package im.vector.app.features.devtools;

/**
 * Implemented by its Hilt component: fills a RoomDevToolSendFormFragment's injected fields.
 */
public interface RoomDevToolSendFormFragment_GeneratedInjector {
  void injectRoomDevToolSendFormFragment(RoomDevToolSendFormFragment roomDevToolSendFormFragment);
}
