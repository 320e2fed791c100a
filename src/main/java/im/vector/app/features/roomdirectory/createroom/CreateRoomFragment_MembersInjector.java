/*
 * Fills three fields of a CreateRoomFragment that already exists: the room controller, the
 * sub-space controller and the GalleryOrCameraDialogHelperFactory. injectMembers takes one value
 * from each Provider and passes it to the matching static inject method. Those methods write the
 * fragment's fields directly, so the fields must be visible from this package. The fields stay
 * unset until injectMembers runs, so fragment code that reads them earlier sees null.
 */
package im.vector.app.features.roomdirectory.createroom;

import dagger.MembersInjector;

import javax.inject.Provider;

import dialogs.GalleryOrCameraDialogHelperFactory;

public final class CreateRoomFragment_MembersInjector implements MembersInjector<CreateRoomFragment> {
  private final Provider<CreateRoomController> createRoomControllerProvider;

  private final Provider<CreateSubSpaceController> createSpaceControllerProvider;

  private final Provider<GalleryOrCameraDialogHelperFactory> galleryOrCameraDialogHelperFactoryProvider;

  /**
   * Stores the Providers without calling them; values are fetched only inside injectMembers.
   */
  public CreateRoomFragment_MembersInjector(Provider<CreateRoomController> createRoomControllerProvider,
      Provider<CreateSubSpaceController> createSpaceControllerProvider,
      Provider<GalleryOrCameraDialogHelperFactory> galleryOrCameraDialogHelperFactoryProvider) {
    this.createRoomControllerProvider = createRoomControllerProvider;
    this.createSpaceControllerProvider = createSpaceControllerProvider;
    this.galleryOrCameraDialogHelperFactoryProvider = galleryOrCameraDialogHelperFactoryProvider;
  }

  public static MembersInjector<CreateRoomFragment> create(
      Provider<CreateRoomController> createRoomControllerProvider,
      Provider<CreateSubSpaceController> createSpaceControllerProvider,
      Provider<GalleryOrCameraDialogHelperFactory> galleryOrCameraDialogHelperFactoryProvider) {
    return new CreateRoomFragment_MembersInjector(createRoomControllerProvider, createSpaceControllerProvider, galleryOrCameraDialogHelperFactoryProvider);
  }

  /**
   * Assigns in a fixed order: room controller, then space controller, then dialog helper factory.
   * If a Provider throws, the fields after it stay unset. Calling this again replaces all three
   * with fresh Provider values.
   */
  @Override
  public void injectMembers(CreateRoomFragment instance) {
    injectCreateRoomController(instance, createRoomControllerProvider.get());
    injectCreateSpaceController(instance, createSpaceControllerProvider.get());
    injectGalleryOrCameraDialogHelperFactory(instance, galleryOrCameraDialogHelperFactoryProvider.get());
  }

  /**
   * Writes the field directly with no null check, so passing null leaves the fragment's controller
   * null.
   */
  public static void injectCreateRoomController(CreateRoomFragment instance,
      CreateRoomController createRoomController) {
    instance.createRoomController = createRoomController;
  }

  public static void injectCreateSpaceController(CreateRoomFragment instance,
      CreateSubSpaceController createSpaceController) {
    instance.createSpaceController = createSpaceController;
  }

  /**
   * Like the other setters, this is a plain field write usable without an injector instance, for
   * example with a hand-built value.
   */
  public static void injectGalleryOrCameraDialogHelperFactory(CreateRoomFragment instance,
      GalleryOrCameraDialogHelperFactory galleryOrCameraDialogHelperFactory) {
    instance.galleryOrCameraDialogHelperFactory = galleryOrCameraDialogHelperFactory;
  }
}
