/*
 * Dagger factory for RoomHistoryVisibilityController, which needs a history visibility formatter
 * and a string provider. create() and the constructor only store the two providers. get() resolves
 * both at call time and builds the controller through newInstance(), so every get() returns a
 * distinct instance.
 */
package im.vector.app.features.roomprofile.settings.historyvisibility;

import im.vector.app.features.home.room.detail.timeline.format.RoomHistoryVisibilityFormatter;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

public final class RoomHistoryVisibilityController_Factory implements Factory<RoomHistoryVisibilityController> {
  private final Provider<RoomHistoryVisibilityFormatter> historyVisibilityFormatterProvider;

  private final Provider<StringProvider> stringProvider;

  public RoomHistoryVisibilityController_Factory(
      Provider<RoomHistoryVisibilityFormatter> historyVisibilityFormatterProvider,
      Provider<StringProvider> stringProvider) {
    this.historyVisibilityFormatterProvider = historyVisibilityFormatterProvider;
    this.stringProvider = stringProvider;
  }

  @Override
  public RoomHistoryVisibilityController get() {
    // The formatter is passed first and the strings second, matching the constructor's parameter
    // order.
    return newInstance(historyVisibilityFormatterProvider.get(), stringProvider.get());
  }

  public static RoomHistoryVisibilityController_Factory create(
      Provider<RoomHistoryVisibilityFormatter> historyVisibilityFormatterProvider,
      Provider<StringProvider> stringProvider) {
    return new RoomHistoryVisibilityController_Factory(historyVisibilityFormatterProvider, stringProvider);
  }

  /**
   * Builds a controller directly from ready values, without any providers.
   */
  public static RoomHistoryVisibilityController newInstance(
      RoomHistoryVisibilityFormatter historyVisibilityFormatter, StringProvider stringProvider) {
    return new RoomHistoryVisibilityController(historyVisibilityFormatter, stringProvider);
  }
}
