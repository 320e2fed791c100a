/*
 * Builds RoomAliasController instances for Dagger from four providers: strings, an ErrorDescriber,
 * colors and a room alias error formatter. create stores the providers once, and each get call
 * resolves all four and passes them to newInstance, which callers can also use directly with ready
 * values.
 */
package im.vector.app.features.roomprofile.alias;

import app.errors.ErrorDescriber;

import im.vector.app.features.roomdirectory.createroom.RoomAliasErrorFormatter;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.ColorProvider;
import im.vector.app.core.resources.StringProvider;

public final class RoomAliasController_Factory implements Factory<RoomAliasController> {

  private final Provider<StringProvider> stringProvider;

  /**
   * Typed as ErrorDescriber, yet its value goes into the controller's errorFormatter parameter.
   */
  private final Provider<ErrorDescriber> errorFormatterProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<RoomAliasErrorFormatter> roomAliasErrorFormatterProvider;

  public RoomAliasController_Factory(Provider<StringProvider> stringProvider,
      Provider<ErrorDescriber> errorFormatterProvider, Provider<ColorProvider> colorProvider,
      Provider<RoomAliasErrorFormatter> roomAliasErrorFormatterProvider) {
    this.stringProvider = stringProvider;
    this.errorFormatterProvider = errorFormatterProvider;
    this.colorProvider = colorProvider;
    this.roomAliasErrorFormatterProvider = roomAliasErrorFormatterProvider;
  }

  @Override
  public RoomAliasController get() {
    // Each call constructs a new controller, fetching every dependency from its provider at that
    // moment in constructor order; nothing is cached in this factory.
    return newInstance(stringProvider.get(), errorFormatterProvider.get(), colorProvider.get(), roomAliasErrorFormatterProvider.get());
  }

  public static RoomAliasController_Factory create(Provider<StringProvider> stringProvider,
      Provider<ErrorDescriber> errorFormatterProvider, Provider<ColorProvider> colorProvider,
      Provider<RoomAliasErrorFormatter> roomAliasErrorFormatterProvider) {
    return new RoomAliasController_Factory(stringProvider, errorFormatterProvider, colorProvider, roomAliasErrorFormatterProvider);
  }

  public static RoomAliasController newInstance(StringProvider stringProvider,
      ErrorDescriber errorFormatter, ColorProvider colorProvider,
      RoomAliasErrorFormatter roomAliasErrorFormatter) {
    return new RoomAliasController(stringProvider, errorFormatter, colorProvider, roomAliasErrorFormatter);
  }
}
