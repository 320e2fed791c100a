package im.vector.app.features.roomprofile.alias;

/**
 * Implemented by its Hilt component: fills a RoomAliasFragment's injected fields.
 */
public interface RoomAliasFragment_GeneratedInjector {
  void injectRoomAliasFragment(RoomAliasFragment roomAliasFragment);
}
