/*
 * Supplies RoomMemberProfileController instances to Dagger, holding providers for the
 * StringProvider, ColorProvider and Session the controller is built from. get() resolves all three
 * and delegates to newInstance. The static create and newInstance methods let callers build the
 * factory or the controller directly.
 */
package im.vector.app.features.roommemberprofile;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.ColorProvider;
import im.vector.app.core.resources.StringProvider;

import org.gallarel.android.sdk.api.session.Session;

public final class RoomMemberProfileController_Factory implements Factory<RoomMemberProfileController> {
  private final Provider<StringProvider> stringProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<Session> sessionProvider;

  public RoomMemberProfileController_Factory(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider, Provider<Session> sessionProvider) {
    this.stringProvider = stringProvider;
    this.colorProvider = colorProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public RoomMemberProfileController get() {
    // The providers are queried on every get(), in the constructor's argument order: strings,
    // colors, then session.
    return newInstance(stringProvider.get(), colorProvider.get(), sessionProvider.get());
  }

  public static RoomMemberProfileController_Factory create(Provider<StringProvider> stringProvider,
      Provider<ColorProvider> colorProvider, Provider<Session> sessionProvider) {
    return new RoomMemberProfileController_Factory(stringProvider, colorProvider, sessionProvider);
  }

  public static RoomMemberProfileController newInstance(StringProvider stringProvider,
      ColorProvider colorProvider, Session session) {
    return new RoomMemberProfileController(stringProvider, colorProvider, session);
  }
}
