/*
 * Supplies CreateRoomController objects built from a StringProvider, a RoomAliasErrorFormatter and
 * VectorPreferences, each taken from its own Provider. The constructor and static create only
 * store the three Providers, and nothing is resolved until get. get fetches all three and hands
 * them to newInstance, whose argument order matches the CreateRoomController constructor. Adding a
 * dependency therefore means changing the fields, the constructor, create, newInstance and get
 * together.
 */
package im.vector.app.features.roomdirectory.createroom;

import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

public final class CreateRoomController_Factory implements Factory<CreateRoomController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<RoomAliasErrorFormatter> roomAliasErrorFormatterProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  public CreateRoomController_Factory(Provider<StringProvider> stringProvider,
      Provider<RoomAliasErrorFormatter> roomAliasErrorFormatterProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    this.stringProvider = stringProvider;
    this.roomAliasErrorFormatterProvider = roomAliasErrorFormatterProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
  }

  public static CreateRoomController_Factory create(Provider<StringProvider> stringProvider,
      Provider<RoomAliasErrorFormatter> roomAliasErrorFormatterProvider,
      Provider<VectorPreferences> vectorPreferencesProvider) {
    return new CreateRoomController_Factory(stringProvider, roomAliasErrorFormatterProvider, vectorPreferencesProvider);
  }

  /**
   * Lets a caller that already holds the three dependencies build a controller without any
   * Provider.
   */
  public static CreateRoomController newInstance(StringProvider stringProvider,
      RoomAliasErrorFormatter roomAliasErrorFormatter, VectorPreferences vectorPreferences) {
    return new CreateRoomController(stringProvider, roomAliasErrorFormatter, vectorPreferences);
  }

  /**
   * Resolves in declaration order: strings, then alias formatter, then preferences. A Provider
   * that throws stops the call before any controller is built, and each successful call returns a
   * new controller.
   */
  @Override
  public CreateRoomController get() {
    return newInstance(stringProvider.get(), roomAliasErrorFormatterProvider.get(), vectorPreferencesProvider.get());
  }
}
