/*
 * Dagger factory for RoomListQuickActionsEpoxyController. The four providers are held in fields at
 * construction, and each get() resolves all four and passes them to the controller's constructor.
 * newInstance builds a controller from values the caller already has, without going through
 * providers.
 */
package im.vector.app.features.home.room.list.actions;

import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.ColorProvider;

import im.vector.app.core.resources.StringProvider;

public final class RoomListQuickActionsEpoxyController_Factory implements Factory<RoomListQuickActionsEpoxyController> {
  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  public RoomListQuickActionsEpoxyController_Factory(Provider<AvatarRenderer> avatarRendererProvider, Provider<ColorProvider> colorProvider,
      Provider<StringProvider> stringProvider, Provider<VectorPreferences> vectorPreferencesProvider) {
    this.avatarRendererProvider = avatarRendererProvider;
    this.colorProvider = colorProvider;
    this.stringProvider = stringProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
  }

  /**
   * Builds a new controller on every call and does no caching, so any reuse comes from the scope
   * of the binding that uses this factory.
   */
  @Override
  public RoomListQuickActionsEpoxyController get() {
    return newInstance(avatarRendererProvider.get(), colorProvider.get(), stringProvider.get(), vectorPreferencesProvider.get());
  }

  /**
   * Creates a new factory for each call; unlike the no-argument factories, it holds state, so it
   * is not shared.
   */
  public static RoomListQuickActionsEpoxyController_Factory create(Provider<AvatarRenderer> avatarRendererProvider,
      Provider<ColorProvider> colorProvider, Provider<StringProvider> stringProvider, Provider<VectorPreferences> vectorPreferencesProvider) {
    return new RoomListQuickActionsEpoxyController_Factory(avatarRendererProvider, colorProvider, stringProvider, vectorPreferencesProvider);
  }

  public static RoomListQuickActionsEpoxyController newInstance(AvatarRenderer avatarRenderer, ColorProvider colorProvider,
      StringProvider stringProvider, VectorPreferences vectorPreferences) {
    return new RoomListQuickActionsEpoxyController(avatarRenderer, colorProvider, stringProvider, vectorPreferences);
  }
}
