/*
 * Supplies LiveLocationBottomSheetController objects to Dagger from four providers: avatar
 * renderer, date formatter, string provider and clock. get resolves each and passes them to
 * newInstance, which calls the controller's constructor in the same order.
 */
package im.vector.app.features.location.live.map;

import im.vector.app.core.date.DateFormatter;

import im.vector.app.features.home.AvatarRenderer;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.StringProvider;

import app.time.Clock;

public final class LiveLocationBottomSheetController_Factory implements Factory<LiveLocationBottomSheetController> {
  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<DateFormatter> vectorDateFormatterProvider;

  /**
   * Named without the Provider suffix the other fields use, but like them it holds a Provider,
   * here of StringProvider.
   */
  private final Provider<StringProvider> stringProvider;

  private final Provider<Clock> clockProvider;

  public LiveLocationBottomSheetController_Factory(Provider<AvatarRenderer> avatarRendererProvider,
      Provider<DateFormatter> vectorDateFormatterProvider, Provider<StringProvider> stringProvider,
      Provider<Clock> clockProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
    this.vectorDateFormatterProvider = vectorDateFormatterProvider;
    this.stringProvider = stringProvider;
    this.clockProvider = clockProvider;
  }

  @Override
  public LiveLocationBottomSheetController get() {
    // The four providers are resolved in constructor order on every call, so each get returns a
    // separate controller built from the instances the bindings give at that moment.
    return newInstance(avatarRendererProvider.get(), vectorDateFormatterProvider.get(), stringProvider.get(), clockProvider.get());
  }

  public static LiveLocationBottomSheetController_Factory create(
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<DateFormatter> vectorDateFormatterProvider, Provider<StringProvider> stringProvider,
      Provider<Clock> clockProvider) {
    // create only stores the providers; nothing is resolved until get runs.
    return new LiveLocationBottomSheetController_Factory(avatarRendererProvider, vectorDateFormatterProvider, stringProvider, clockProvider);
  }

  public static LiveLocationBottomSheetController newInstance(AvatarRenderer avatarRenderer,
      DateFormatter vectorDateFormatter, StringProvider stringProvider, Clock clock) {
    return new LiveLocationBottomSheetController(avatarRenderer, vectorDateFormatter, stringProvider, clock);
  }
}
