/*
 * Supplies CreateSubSpaceController objects from a StringProvider Provider and a
 * RoomAliasErrorFormatter Provider. It follows the same shape as CreateRoomController_Factory but
 * takes no VectorPreferences. get resolves both Providers on each call and passes them to
 * newInstance in constructor order.
 */
package im.vector.app.features.roomdirectory.createroom;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

public final class CreateSubSpaceController_Factory implements Factory<CreateSubSpaceController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<RoomAliasErrorFormatter> roomAliasErrorFormatterProvider;

  public CreateSubSpaceController_Factory(Provider<StringProvider> stringProvider,
      Provider<RoomAliasErrorFormatter> roomAliasErrorFormatterProvider) {
    this.stringProvider = stringProvider;
    this.roomAliasErrorFormatterProvider = roomAliasErrorFormatterProvider;
  }

  public static CreateSubSpaceController_Factory create(Provider<StringProvider> stringProvider,
      Provider<RoomAliasErrorFormatter> roomAliasErrorFormatterProvider) {
    return new CreateSubSpaceController_Factory(stringProvider, roomAliasErrorFormatterProvider);
  }

  public static CreateSubSpaceController newInstance(StringProvider stringProvider,
      RoomAliasErrorFormatter roomAliasErrorFormatter) {
    return new CreateSubSpaceController(stringProvider, roomAliasErrorFormatter);
  }

  /**
   * No instance is cached here. Whether the formatter or strings are shared between controllers
   * depends only on the Providers given to create.
   */
  @Override
  public CreateSubSpaceController get() {
    return newInstance(stringProvider.get(), roomAliasErrorFormatterProvider.get());
  }
}
