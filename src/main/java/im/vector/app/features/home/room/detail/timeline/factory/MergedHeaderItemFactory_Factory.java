/*
 * Supplies MergedHeaderItemFactory objects to Dagger from five stored providers: the active
 * session holder, avatar renderer, avatar size provider, user preferences and timeline event
 * visibility helper. The constructor and create only store them. get() calls each provider once
 * and hands the values to newInstance, which builds the MergedHeaderItemFactory in the same
 * argument order.
 */
package im.vector.app.features.home.room.detail.timeline.factory;

import im.vector.app.core.di.ActiveSessionHolder;
import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.home.room.detail.timeline.helper.AvatarSizeProvider;
import im.vector.app.features.home.room.detail.timeline.helper.TimelineEventVisibilityHelper;

import javax.inject.Provider;

import dagger.internal.Factory;

import im.vector.app.core.resources.UserPreferences;

public final class MergedHeaderItemFactory_Factory implements Factory<MergedHeaderItemFactory> {
  /**
   * Provides the ActiveSessionHolder, not a Session, so the built object receives the holder
   * itself rather than a session taken from it.
   */
  private final Provider<ActiveSessionHolder> activeSessionHolderProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  private final Provider<AvatarSizeProvider> avatarSizeProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<TimelineEventVisibilityHelper> timelineEventVisibilityHelperProvider;

  /**
   * Assigns the five providers without calling or null-checking them; problems with a provider
   * only appear when get() runs.
   */
  public MergedHeaderItemFactory_Factory(Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<TimelineEventVisibilityHelper> timelineEventVisibilityHelperProvider) {
    this.activeSessionHolderProvider = activeSessionHolderProvider;
    this.avatarRendererProvider = avatarRendererProvider;
    this.avatarSizeProvider = avatarSizeProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.timelineEventVisibilityHelperProvider = timelineEventVisibilityHelperProvider;
  }

  /**
   * Each call looks up all five providers and returns a new MergedHeaderItemFactory, so results
   * are never reused by this class.
   */
  @Override
  public MergedHeaderItemFactory get() {
    return newInstance(activeSessionHolderProvider.get(), avatarRendererProvider.get(), avatarSizeProvider.get(), userPreferencesProvider.get(), timelineEventVisibilityHelperProvider.get());
  }

  public static MergedHeaderItemFactory_Factory create(
      Provider<ActiveSessionHolder> activeSessionHolderProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<TimelineEventVisibilityHelper> timelineEventVisibilityHelperProvider) {
    return new MergedHeaderItemFactory_Factory(activeSessionHolderProvider, avatarRendererProvider, avatarSizeProvider, userPreferencesProvider, timelineEventVisibilityHelperProvider);
  }

  /**
   * Used by get() and usable directly; passes the five objects to the MergedHeaderItemFactory
   * constructor in the order received.
   */
  public static MergedHeaderItemFactory newInstance(ActiveSessionHolder activeSessionHolder,
      AvatarRenderer avatarRenderer, AvatarSizeProvider avatarSizeProvider,
      UserPreferences userPreferences, TimelineEventVisibilityHelper timelineEventVisibilityHelper) {
    return new MergedHeaderItemFactory(activeSessionHolder, avatarRenderer, avatarSizeProvider, userPreferences, timelineEventVisibilityHelper);
  }
}
