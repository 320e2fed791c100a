/*
 * Fills the eight dependency fields of a HomeDetailFragment from Providers held since
 * construction. injectMembers calls get() once on each provider and passes the result to a
 * matching static setter, which assigns the fragment field directly. The static setters can also
 * be called on their own to set a single field. Fields are written in a fixed order, avatar
 * renderer first and session last, so if a provider throws, the fields after it are not assigned
 * by that call.
 */
package im.vector.app.features.home;

import im.vector.app.features.call.webrtc.WebRtcCallManager;
import im.vector.app.features.popup.PopupAlertManager;
import im.vector.app.features.settings.VectorLocaleProvider;
import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import app.di3.SpaceStateHandler;

import org.gallarel.android.sdk.api.session.Session;

import dagger.MembersInjector;

import im.vector.app.core.resources.ColorProvider;

public final class HomeDetailFragment_MembersInjector implements MembersInjector<HomeDetailFragment> {
  /**
   * None of these providers is queried until injectMembers runs, so each injection receives
   * whatever its provider's binding returns at that moment.
   */
  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<PopupAlertManager> alertManagerProvider;

  private final Provider<WebRtcCallManager> callManagerProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<SpaceStateHandler> spaceStateHandlerProvider;

  private final Provider<VectorLocaleProvider> vectorLocaleProvider;

  private final Provider<Session> sessionProvider;

  /**
   * Only stores the references and calls no provider, so building the injector resolves nothing
   * from the dependency graph.
   */
  public HomeDetailFragment_MembersInjector(Provider<AvatarRenderer> avatarRendererProvider,
      Provider<ColorProvider> colorProvider, Provider<PopupAlertManager> alertManagerProvider,
      Provider<WebRtcCallManager> callManagerProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<SpaceStateHandler> spaceStateHandlerProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider, Provider<Session> sessionProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
    this.colorProvider = colorProvider;
    this.alertManagerProvider = alertManagerProvider;
    this.callManagerProvider = callManagerProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.spaceStateHandlerProvider = spaceStateHandlerProvider;
    this.vectorLocaleProvider = vectorLocaleProvider;
    this.sessionProvider = sessionProvider;
  }

  /**
   * Does the same as the constructor but returns the injector as
   * MembersInjector<HomeDetailFragment>, so callers depend only on the interface.
   */
  public static MembersInjector<HomeDetailFragment> create(
      Provider<AvatarRenderer> avatarRendererProvider, Provider<ColorProvider> colorProvider,
      Provider<PopupAlertManager> alertManagerProvider,
      Provider<WebRtcCallManager> callManagerProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<SpaceStateHandler> spaceStateHandlerProvider,
      Provider<VectorLocaleProvider> vectorLocaleProvider, Provider<Session> sessionProvider) {
    return new HomeDetailFragment_MembersInjector(avatarRendererProvider, colorProvider, alertManagerProvider, callManagerProvider, vectorPreferencesProvider, spaceStateHandlerProvider, vectorLocaleProvider, sessionProvider);
  }

  @Override
  public void injectMembers(HomeDetailFragment instance) {
    // Each provider is resolved here on every call, so calling injectMembers twice on one fragment
    // overwrites every field with the values returned the second time.
    injectAvatarRenderer(instance, avatarRendererProvider.get());
    injectColorProvider(instance, colorProvider.get());
    injectAlertManager(instance, alertManagerProvider.get());
    injectCallManager(instance, callManagerProvider.get());
    injectVectorPreferences(instance, vectorPreferencesProvider.get());
    injectSpaceStateHandler(instance, spaceStateHandlerProvider.get());
    injectVectorLocale(instance, vectorLocaleProvider.get());
    injectSession(instance, sessionProvider.get());
  }

  /**
   * These setters assign the fragment's fields directly, so those fields must stay visible to this
   * package for the assignments to compile.
   */
  public static void injectAvatarRenderer(HomeDetailFragment instance,
      AvatarRenderer avatarRenderer) {
    instance.avatarRenderer = avatarRenderer;
  }

  public static void injectColorProvider(HomeDetailFragment instance, ColorProvider colorProvider) {
    instance.colorProvider = colorProvider;
  }

  public static void injectAlertManager(HomeDetailFragment instance,
      PopupAlertManager alertManager) {
    instance.alertManager = alertManager;
  }

  public static void injectCallManager(HomeDetailFragment instance,
      WebRtcCallManager callManager) {
    instance.callManager = callManager;
  }

  public static void injectVectorPreferences(HomeDetailFragment instance,
      VectorPreferences vectorPreferences) {
    instance.vectorPreferences = vectorPreferences;
  }

  public static void injectSpaceStateHandler(HomeDetailFragment instance,
      SpaceStateHandler spaceStateHandler) {
    instance.spaceStateHandler = spaceStateHandler;
  }

  public static void injectVectorLocale(HomeDetailFragment instance,
      VectorLocaleProvider vectorLocale) {
    instance.vectorLocale = vectorLocale;
  }

  /**
   * Session is assigned last, so a failure in any earlier provider during injectMembers leaves
   * this field unassigned by that call.
   */
  public static void injectSession(HomeDetailFragment instance, Session session) {
    instance.session = session;
  }
}
