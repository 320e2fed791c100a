/*
 * Fills the dependency fields of a BeeperTimelineFragment that already exists. The constructor, or
 * the static create method, stores one Provider per dependency. injectMembers then calls get() on
 * each provider and passes the value to a matching static inject method, which writes it straight
 * into the fragment's field. The static inject methods can also be called on their own to set a
 * single field. Providers are kept rather than values, so each injectMembers call asks every
 * provider again. Whether two fragments share an instance therefore depends on what each provider
 * returns.
 */
package im.vector.app.features.home.room.detail;

import dagger.MembersInjector;

import im.vector.app.core.resources.GalleryMediaProvider;
import im.vector.app.features.attachments.ShareIntentHandler;
import im.vector.app.features.call.webrtc.WebRtcCallManager;
import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.home.room.detail.timeline.TimelineEventController;
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker;
import im.vector.app.features.media.ImageContentRenderer;
import im.vector.app.features.notifications.v2.BeeperNotifier;
import im.vector.app.features.permalink.PermalinkHandler;
import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import app.time.Clock;
import config.BeeperConfiguration;
import im.vector.app.core.resources.BuildMeta;
import im.vector.app.core.resources.ColorProvider;
import im.vector.app.core.resources.UserPreferences;
import org.gallarel.android.sdk.api.session.Session;

public final class BeeperTimelineFragment_MembersInjector implements MembersInjector<BeeperTimelineFragment> {
  /**
   * Supplies the value written to the fragment's session field.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  /**
   * Queried once per injectMembers call, so the provider decides whether fragments share one
   * controller or get separate ones.
   */
  private final Provider<TimelineEventController> timelineEventControllerProvider;

  private final Provider<PermalinkHandler> permalinkHandlerProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  /**
   * Named colorProvider, but it is a Provider whose get() yields the ColorProvider stored in the
   * fragment's colorProvider field.
   */
  private final Provider<ColorProvider> colorProvider;

  /**
   * Its value goes into the fragment field named userPreferencesProvider, which receives a
   * UserPreferences value rather than a Provider.
   */
  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<BeeperNotifier> beeperNotifierProvider;

  private final Provider<ImageContentRenderer> imageContentRendererProvider;

  /**
   * Supplies the pending-action store assigned to the fragment's roomDetailPendingActionStore
   * field.
   */
  private final Provider<RoomDetailPendingActionStore> roomDetailPendingActionStoreProvider;

  private final Provider<WebRtcCallManager> callManagerProvider;

  private final Provider<AudioMessagePlaybackTracker> audioMessagePlaybackTrackerProvider;

  private final Provider<ShareIntentHandler> shareIntentHandlerProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  /**
   * Named galleryMediaProvider; get() yields the GalleryMediaProvider placed in the fragment field
   * of the same name.
   */
  private final Provider<GalleryMediaProvider> galleryMediaProvider;

  private final Provider<BeeperConfiguration> beeperConfigurationProvider;

  /**
   * Only stores the seventeen providers. Nothing is fetched here, so building the injector creates
   * none of the dependencies.
   */
  public BeeperTimelineFragment_MembersInjector(Provider<Session> sessionProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<TimelineEventController> timelineEventControllerProvider,
      Provider<PermalinkHandler> permalinkHandlerProvider,
      Provider<VectorPreferences> vectorPreferencesProvider, Provider<ColorProvider> colorProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<BeeperNotifier> beeperNotifierProvider,
      Provider<ImageContentRenderer> imageContentRendererProvider,
      Provider<RoomDetailPendingActionStore> roomDetailPendingActionStoreProvider,
      Provider<WebRtcCallManager> callManagerProvider,
      Provider<AudioMessagePlaybackTracker> audioMessagePlaybackTrackerProvider,
      Provider<ShareIntentHandler> shareIntentHandlerProvider, Provider<Clock> clockProvider,
      Provider<BuildMeta> buildMetaProvider, Provider<GalleryMediaProvider> galleryMediaProvider,
      Provider<BeeperConfiguration> beeperConfigurationProvider) {
    this.sessionProvider = sessionProvider;
    this.avatarRendererProvider = avatarRendererProvider;
    this.timelineEventControllerProvider = timelineEventControllerProvider;
    this.permalinkHandlerProvider = permalinkHandlerProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.colorProvider = colorProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.beeperNotifierProvider = beeperNotifierProvider;
    this.imageContentRendererProvider = imageContentRendererProvider;
    this.roomDetailPendingActionStoreProvider = roomDetailPendingActionStoreProvider;
    this.callManagerProvider = callManagerProvider;
    this.audioMessagePlaybackTrackerProvider = audioMessagePlaybackTrackerProvider;
    this.shareIntentHandlerProvider = shareIntentHandlerProvider;
    this.clockProvider = clockProvider;
    this.buildMetaProvider = buildMetaProvider;
    this.galleryMediaProvider = galleryMediaProvider;
    this.beeperConfigurationProvider = beeperConfigurationProvider;
  }

  /**
   * Static factory that passes its seventeen providers to the constructor in the same order; this
   * class uses each argument for the dependency of the matching type.
   */
  public static MembersInjector<BeeperTimelineFragment> create(
      Provider<Session> sessionProvider, Provider<AvatarRenderer> avatarRendererProvider,
      Provider<TimelineEventController> timelineEventControllerProvider,
      Provider<PermalinkHandler> permalinkHandlerProvider,
      Provider<VectorPreferences> vectorPreferencesProvider, Provider<ColorProvider> colorProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<BeeperNotifier> beeperNotifierProvider,
      Provider<ImageContentRenderer> imageContentRendererProvider,
      Provider<RoomDetailPendingActionStore> roomDetailPendingActionStoreProvider,
      Provider<WebRtcCallManager> callManagerProvider,
      Provider<AudioMessagePlaybackTracker> audioMessagePlaybackTrackerProvider,
      Provider<ShareIntentHandler> shareIntentHandlerProvider, Provider<Clock> clockProvider,
      Provider<BuildMeta> buildMetaProvider, Provider<GalleryMediaProvider> galleryMediaProvider,
      Provider<BeeperConfiguration> beeperConfigurationProvider) {
    return new BeeperTimelineFragment_MembersInjector(sessionProvider, avatarRendererProvider, timelineEventControllerProvider, permalinkHandlerProvider, vectorPreferencesProvider, colorProvider, userPreferencesProvider, beeperNotifierProvider, imageContentRendererProvider, roomDetailPendingActionStoreProvider, callManagerProvider, audioMessagePlaybackTrackerProvider, shareIntentHandlerProvider, clockProvider, buildMetaProvider, galleryMediaProvider, beeperConfigurationProvider);
  }

  /**
   * Resolves the providers in a fixed order, session first and beeperConfiguration last, and
   * assigns each result at once. If a provider throws, the fields before it are already set and
   * the rest stay untouched. A null instance fails at the first assignment, after
   * sessionProvider.get() has already run.
   */
  @Override
  public void injectMembers(BeeperTimelineFragment instance) {
    // Each argument is evaluated before the assignment, so the provider's get() runs even if
    // writing the field then fails.
    injectSession(instance, sessionProvider.get());
    injectAvatarRenderer(instance, avatarRendererProvider.get());
    injectTimelineEventController(instance, timelineEventControllerProvider.get());
    injectPermalinkHandler(instance, permalinkHandlerProvider.get());
    injectVectorPreferences(instance, vectorPreferencesProvider.get());
    injectColorProvider(instance, colorProvider.get());
    injectUserPreferencesProvider(instance, userPreferencesProvider.get());
    injectBeeperNotifier(instance, beeperNotifierProvider.get());
    injectImageContentRenderer(instance, imageContentRendererProvider.get());
    injectRoomDetailPendingActionStore(instance, roomDetailPendingActionStoreProvider.get());
    injectCallManager(instance, callManagerProvider.get());
    injectAudioMessagePlaybackTracker(instance, audioMessagePlaybackTrackerProvider.get());
    injectShareIntentHandler(instance, shareIntentHandlerProvider.get());
    injectClock(instance, clockProvider.get());
    injectBuildMeta(instance, buildMetaProvider.get());
    injectGalleryMediaProvider(instance, galleryMediaProvider.get());
    injectBeeperConfiguration(instance, beeperConfigurationProvider.get());
  }

  /**
   * Writes directly into the fragment's field. That field must be visible from this class, so it
   * cannot be private.
   */
  public static void injectSession(BeeperTimelineFragment instance, Session session) {
    instance.session = session;
  }

  /**
   * Direct field assignment with no null check; a null renderer is stored as is.
   */
  public static void injectAvatarRenderer(BeeperTimelineFragment instance,
      AvatarRenderer avatarRenderer) {
    instance.avatarRenderer = avatarRenderer;
  }

  /**
   * Sets the controller field; injectMembers calls this third, after session and avatarRenderer.
   */
  public static void injectTimelineEventController(BeeperTimelineFragment instance,
      TimelineEventController timelineEventController) {
    instance.timelineEventController = timelineEventController;
  }

  /**
   * Assigns the permalink handler field; it can be called alone to replace just this dependency.
   */
  public static void injectPermalinkHandler(BeeperTimelineFragment instance,
      PermalinkHandler permalinkHandler) {
    instance.permalinkHandler = permalinkHandler;
  }

  /**
   * Stores the VectorPreferences value in the fragment's vectorPreferences field.
   */
  public static void injectVectorPreferences(BeeperTimelineFragment instance,
      VectorPreferences vectorPreferences) {
    instance.vectorPreferences = vectorPreferences;
  }

  /**
   * Stores the ColorProvider instance, not a Provider of it, in the field of that name.
   */
  public static void injectColorProvider(BeeperTimelineFragment instance,
      ColorProvider colorProvider) {
    instance.colorProvider = colorProvider;
  }

  /**
   * Assigns a UserPreferences value to the field named userPreferencesProvider; the method name
   * follows the field, not the type.
   */
  public static void injectUserPreferencesProvider(BeeperTimelineFragment instance,
      UserPreferences userPreferencesProvider) {
    instance.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * Sets the notifier field from the value given; nothing else on the fragment changes.
   */
  public static void injectBeeperNotifier(BeeperTimelineFragment instance,
      BeeperNotifier beeperNotifier) {
    instance.beeperNotifier = beeperNotifier;
  }

  /**
   * Stores the image renderer in the fragment's field without any check.
   */
  public static void injectImageContentRenderer(BeeperTimelineFragment instance,
      ImageContentRenderer imageContentRenderer) {
    instance.imageContentRenderer = imageContentRenderer;
  }

  /**
   * Assigns the pending-action store that injectMembers fetches tenth.
   */
  public static void injectRoomDetailPendingActionStore(BeeperTimelineFragment instance,
      RoomDetailPendingActionStore roomDetailPendingActionStore) {
    instance.roomDetailPendingActionStore = roomDetailPendingActionStore;
  }

  /**
   * The field is named callManager, while its type is WebRtcCallManager.
   */
  public static void injectCallManager(BeeperTimelineFragment instance,
      WebRtcCallManager callManager) {
    instance.callManager = callManager;
  }

  /**
   * Stores the audio playback tracker on the fragment.
   */
  public static void injectAudioMessagePlaybackTracker(BeeperTimelineFragment instance,
      AudioMessagePlaybackTracker audioMessagePlaybackTracker) {
    instance.audioMessagePlaybackTracker = audioMessagePlaybackTracker;
  }

  /**
   * Assigns the share-intent handler field.
   */
  public static void injectShareIntentHandler(BeeperTimelineFragment instance,
      ShareIntentHandler shareIntentHandler) {
    instance.shareIntentHandler = shareIntentHandler;
  }

  /**
   * Sets the Clock the fragment reads time from.
   */
  public static void injectClock(BeeperTimelineFragment instance, Clock clock) {
    instance.clock = clock;
  }

  /**
   * Stores the BuildMeta value on the fragment.
   */
  public static void injectBuildMeta(BeeperTimelineFragment instance, BuildMeta buildMeta) {
    instance.buildMeta = buildMeta;
  }

  /**
   * Writes the GalleryMediaProvider instance into the field of the same name.
   */
  public static void injectGalleryMediaProvider(BeeperTimelineFragment instance,
      GalleryMediaProvider galleryMediaProvider) {
    instance.galleryMediaProvider = galleryMediaProvider;
  }

  /**
   * Called last by injectMembers, so beeperConfiguration is the final field to be set.
   */
  public static void injectBeeperConfiguration(BeeperTimelineFragment instance,
      BeeperConfiguration beeperConfiguration) {
    instance.beeperConfiguration = beeperConfiguration;
  }
}
