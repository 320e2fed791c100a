package im.vector.app.features.home.room.detail.upgrade;

/**
 * Implemented by its Hilt component: fills a MigrateRoomBottomSheet's injected fields.
 */
public interface MigrateRoomBottomSheet_GeneratedInjector {
  void injectMigrateRoomBottomSheet(MigrateRoomBottomSheet migrateRoomBottomSheet);
}
