/*
 * Builds DisplayReadReceiptsController instances from three providers: a date formatter, the
 * session and an avatar renderer. The constructor and create only store the providers. get pulls
 * one value from each and passes them to newInstance in constructor order. newInstance can also be
 * called directly with ready values, bypassing the providers.
 */
package im.vector.app.features.home.room.detail.readreceipts;

import dagger.internal.Factory;

import im.vector.app.core.date.DateFormatter;
import im.vector.app.features.home.AvatarRenderer;

import javax.inject.Provider;

import org.gallarel.android.sdk.api.session.Session;

public final class DisplayReadReceiptsController_Factory implements Factory<DisplayReadReceiptsController> {
  private final Provider<DateFormatter> dateFormatterProvider;

  private final Provider<Session> sessionProvider;

  private final Provider<AvatarRenderer> avatarRenderProvider;

  public DisplayReadReceiptsController_Factory(Provider<DateFormatter> dateFormatterProvider,
      Provider<Session> sessionProvider, Provider<AvatarRenderer> avatarRenderProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
    this.sessionProvider = sessionProvider;
    this.avatarRenderProvider = avatarRenderProvider;
  }

  @Override
  public DisplayReadReceiptsController get() {
    // Arguments go in constructor order: formatter, session, renderer. Each provider is read again
    // on every get call, so nothing is cached here.
    return newInstance(dateFormatterProvider.get(), sessionProvider.get(), avatarRenderProvider.get());
  }

  public static DisplayReadReceiptsController_Factory create(
      Provider<DateFormatter> dateFormatterProvider, Provider<Session> sessionProvider,
      Provider<AvatarRenderer> avatarRenderProvider) {
    return new DisplayReadReceiptsController_Factory(dateFormatterProvider, sessionProvider, avatarRenderProvider);
  }

  public static DisplayReadReceiptsController newInstance(DateFormatter dateFormatter,
      Session session, AvatarRenderer avatarRender) {
    return new DisplayReadReceiptsController(dateFormatter, session, avatarRender);
  }
}
