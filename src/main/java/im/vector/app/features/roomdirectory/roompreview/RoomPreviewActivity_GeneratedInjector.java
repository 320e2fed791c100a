package im.vector.app.features.roomdirectory.roompreview;

/**
 * Implemented by its Hilt component: fills a RoomPreviewActivity's injected fields.
 */
public interface RoomPreviewActivity_GeneratedInjector {
  void injectRoomPreviewActivity(RoomPreviewActivity roomPreviewActivity);
}
