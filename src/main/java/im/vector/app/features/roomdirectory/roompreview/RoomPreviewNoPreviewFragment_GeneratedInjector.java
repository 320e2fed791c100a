package im.vector.app.features.roomdirectory.roompreview;

/**
 * Implemented by its Hilt component: fills a RoomPreviewNoPreviewFragment's injected fields.
 */
public interface RoomPreviewNoPreviewFragment_GeneratedInjector {
  void injectRoomPreviewNoPreviewFragment(RoomPreviewNoPreviewFragment roomPreviewNoPreviewFragment);
}
