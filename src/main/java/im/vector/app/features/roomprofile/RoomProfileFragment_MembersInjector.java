/*
 * Assigns a RoomProfileController, an AvatarRenderer and a RoomDetailPendingActionStore to a
 * RoomProfileFragment. injectMembers fetches one value from each of the three providers. Each
 * assignment goes through a public static helper, so the same field writes are open to code that
 * already holds the values. The providers are fixed at construction, and create is a static
 * shorthand for the constructor.
 */
package im.vector.app.features.roomprofile;

import dagger.MembersInjector;

import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.home.room.detail.RoomDetailPendingActionStore;

import javax.inject.Provider;

public final class RoomProfileFragment_MembersInjector implements MembersInjector<RoomProfileFragment
    > {
  private final Provider<RoomProfileController> roomProfileControllerProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<RoomDetailPendingActionStore> roomDetailPendingActionStoreProvider;

  public RoomProfileFragment_MembersInjector(
      Provider<RoomProfileController> roomProfileControllerProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<RoomDetailPendingActionStore> roomDetailPendingActionStoreProvider) {
    this.roomProfileControllerProvider = roomProfileControllerProvider;
    this.avatarRendererProvider = avatarRendererProvider;
    this.roomDetailPendingActionStoreProvider = roomDetailPendingActionStoreProvider;
  }

  public static MembersInjector<RoomProfileFragment> create(
      Provider<RoomProfileController> roomProfileControllerProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<RoomDetailPendingActionStore> roomDetailPendingActionStoreProvider) {
    return new RoomProfileFragment_MembersInjector(roomProfileControllerProvider, avatarRendererProvider, roomDetailPendingActionStoreProvider);
  }

  /**
   * Order only matters on failure: if the avatar provider throws, the controller is already set
   * and the store is not.
   */
  @Override
  public void injectMembers(RoomProfileFragment instance) {
    injectRoomProfileController(instance, roomProfileControllerProvider.get());
    injectAvatarRenderer(instance, avatarRendererProvider.get());
    injectRoomDetailPendingActionStore(instance, roomDetailPendingActionStoreProvider.get());
  }

  /**
   * Each helper writes one field directly, so the fragment's field must be reachable from this
   * package; no null check is made.
   */
  public static void injectRoomProfileController(RoomProfileFragment instance,
      RoomProfileController RoomProfileFragment_roomProfileController) {
    instance.roomProfileController = RoomProfileFragment_roomProfileController;
  }

  public static void injectAvatarRenderer(RoomProfileFragment instance,
      AvatarRenderer RoomProfileFragment_avatarRenderer) {
    instance.avatarRenderer = RoomProfileFragment_avatarRenderer;
  }

  public static void injectRoomDetailPendingActionStore(RoomProfileFragment instance,
      RoomDetailPendingActionStore RoomProfileFragment_roomDetailPendingActionStore) {
    instance.roomDetailPendingActionStore = RoomProfileFragment_roomDetailPendingActionStore;
  }
}
