/*
 * Supplies fourteen dependencies to a NativeSMSRoomTimelineFragment under Dagger's MembersInjector
 * contract. One Provider per dependency is stored at construction; injectMembers pulls a value
 * from each and hands it to a matching static helper that writes the fragment's field. Every field
 * here goes through a helper, so any one of them can be set alone by code that already holds the
 * value. The injector keeps no state besides the providers and can be reused for any number of
 * fragments.
 */
package im.vector.app.features.home.room.detail;

import dagger.MembersInjector;

import im.vector.app.core.date.DateFormatter;
import im.vector.app.core.resources.GalleryMediaProvider;
import im.vector.app.features.attachments.ShareIntentHandler;
import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.home.room.detail.timeline.TimelineEventController;
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker;
import im.vector.app.features.media.ImageContentRenderer;
import im.vector.app.features.notifications.v2.BeeperNotifier;
import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import im.vector.app.core.resources.BuildMeta;
import im.vector.app.core.resources.ColorProvider;

import app.time.Clock;

import config.BeeperConfiguration;

import org.gallarel.android.sdk.api.session.Session;

public final class NativeSMSRoomTimelineFragment_MembersInjector implements MembersInjector<NativeSMSRoomTimelineFragment> {
  /**
   * Source of the SDK session written into the fragment's session field, read again on every
   * injectMembers call.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<AvatarRenderer> avatarRendererProvider;

  /**
   * Its get result becomes the fragment's timeline controller; with an unscoped provider, each
   * fragment receives its own controller.
   */
  private final Provider<TimelineEventController> timelineEventControllerProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  /**
   * Named like the fragment field it feeds, but it is a Provider whose get returns the
   * ColorProvider itself.
   */
  private final Provider<ColorProvider> colorProvider;

  private final Provider<BeeperNotifier> beeperNotifierProvider;

  private final Provider<ImageContentRenderer> imageContentRendererProvider;

  /**
   * Feeds the fragment's audioMessagePlaybackTracker field; the activity injectors take the same
   * type from their own provider.
   */
  private final Provider<AudioMessagePlaybackTracker> audioMessagePlaybackTrackerProvider;

  private final Provider<ShareIntentHandler> shareIntentHandlerProvider;

  /**
   * Supplies the Clock stored in the fragment, read once per injection like every other provider
   * here.
   */
  private final Provider<Clock> clockProvider;

  private final Provider<BuildMeta> buildMetaProvider;

  /**
   * Another provider named after its target type: get returns a GalleryMediaProvider, which is
   * then stored in the fragment.
   */
  private final Provider<GalleryMediaProvider> galleryMediaProvider;

  private final Provider<DateFormatter> dateFormatterProvider;

  /**
   * Read last in injectMembers, so its field is the one left unset by a failing get in any earlier
   * provider.
   */
  private final Provider<BeeperConfiguration> beeperConfigurationProvider;

  /**
   * Stores the fourteen providers without calling them; create forwards its arguments here in this
   * same order.
   */
  public NativeSMSRoomTimelineFragment_MembersInjector(Provider<Session> sessionProvider,
      Provider<AvatarRenderer> avatarRendererProvider,
      Provider<TimelineEventController> timelineEventControllerProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<ColorProvider> colorProvider, Provider<BeeperNotifier> beeperNotifierProvider,
      Provider<ImageContentRenderer> imageContentRendererProvider,
      Provider<AudioMessagePlaybackTracker> audioMessagePlaybackTrackerProvider,
      Provider<ShareIntentHandler> shareIntentHandlerProvider, Provider<Clock> clockProvider,
      Provider<BuildMeta> buildMetaProvider,
      Provider<GalleryMediaProvider> galleryMediaProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<BeeperConfiguration> beeperConfigurationProvider) {
    this.sessionProvider = sessionProvider;
    this.avatarRendererProvider = avatarRendererProvider;
    this.timelineEventControllerProvider = timelineEventControllerProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.colorProvider = colorProvider;
    this.beeperNotifierProvider = beeperNotifierProvider;
    this.imageContentRendererProvider = imageContentRendererProvider;
    this.audioMessagePlaybackTrackerProvider = audioMessagePlaybackTrackerProvider;
    this.shareIntentHandlerProvider = shareIntentHandlerProvider;
    this.clockProvider = clockProvider;
    this.buildMetaProvider = buildMetaProvider;
    this.galleryMediaProvider = galleryMediaProvider;
    this.dateFormatterProvider = dateFormatterProvider;
    this.beeperConfigurationProvider = beeperConfigurationProvider;
  }

  /**
   * Static factory that forwards its arguments unchanged to the constructor and returns the
   * injector typed as MembersInjector.
   */
  public static MembersInjector<NativeSMSRoomTimelineFragment> create(
      Provider<Session> sessionProvider, Provider<AvatarRenderer> avatarRendererProvider,
      Provider<TimelineEventController> timelineEventControllerProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<ColorProvider> colorProvider, Provider<BeeperNotifier> beeperNotifierProvider,
      Provider<ImageContentRenderer> imageContentRendererProvider,
      Provider<AudioMessagePlaybackTracker> audioMessagePlaybackTrackerProvider,
      Provider<ShareIntentHandler> shareIntentHandlerProvider, Provider<Clock> clockProvider,
      Provider<BuildMeta> buildMetaProvider,
      Provider<GalleryMediaProvider> galleryMediaProvider,
      Provider<DateFormatter> dateFormatterProvider,
      Provider<BeeperConfiguration> beeperConfigurationProvider) {
    return new NativeSMSRoomTimelineFragment_MembersInjector(sessionProvider, avatarRendererProvider, timelineEventControllerProvider, vectorPreferencesProvider, colorProvider, beeperNotifierProvider, imageContentRendererProvider, audioMessagePlaybackTrackerProvider, shareIntentHandlerProvider, clockProvider, buildMetaProvider, galleryMediaProvider, dateFormatterProvider, beeperConfigurationProvider);
  }

  /**
   * The static helpers below are listed alphabetically, not in injection order; each is a single
   * field write with no null check, so null arguments leave null fields.
   */
  public static void injectAudioMessagePlaybackTracker(NativeSMSRoomTimelineFragment instance,
      AudioMessagePlaybackTracker audioMessagePlaybackTracker) {
    instance.audioMessagePlaybackTracker = audioMessagePlaybackTracker;
  }

  public static void injectAvatarRenderer(NativeSMSRoomTimelineFragment instance,
      AvatarRenderer avatarRenderer) {
    instance.avatarRenderer = avatarRenderer;
  }

  public static void injectBeeperConfiguration(NativeSMSRoomTimelineFragment instance,
      BeeperConfiguration beeperConfiguration) {
    instance.beeperConfiguration = beeperConfiguration;
  }

  public static void injectBeeperNotifier(NativeSMSRoomTimelineFragment instance,
      BeeperNotifier beeperNotifier) {
    instance.beeperNotifier = beeperNotifier;
  }

  public static void injectBuildMeta(NativeSMSRoomTimelineFragment instance, BuildMeta buildMeta) {
    instance.buildMeta = buildMeta;
  }

  public static void injectClock(NativeSMSRoomTimelineFragment instance, Clock clock) {
    instance.clock = clock;
  }

  public static void injectColorProvider(NativeSMSRoomTimelineFragment instance,
      ColorProvider colorProvider) {
    instance.colorProvider = colorProvider;
  }

  public static void injectDateFormatter(NativeSMSRoomTimelineFragment instance,
      DateFormatter dateFormatter) {
    instance.dateFormatter = dateFormatter;
  }

  public static void injectGalleryMediaProvider(NativeSMSRoomTimelineFragment instance,
      GalleryMediaProvider galleryMediaProvider) {
    instance.galleryMediaProvider = galleryMediaProvider;
  }

  public static void injectImageContentRenderer(NativeSMSRoomTimelineFragment instance,
      ImageContentRenderer imageContentRenderer) {
    instance.imageContentRenderer = imageContentRenderer;
  }

  /**
   * injectMembers calls this first, so the session is in place before any later provider's get
   * runs.
   */
  public static void injectSession(NativeSMSRoomTimelineFragment instance, Session session) {
    instance.session = session;
  }

  public static void injectShareIntentHandler(NativeSMSRoomTimelineFragment instance,
      ShareIntentHandler shareIntentHandler) {
    instance.shareIntentHandler = shareIntentHandler;
  }

  /**
   * Replaces any controller the fragment already holds; a second injection swaps in whatever the
   * provider returns then.
   */
  public static void injectTimelineEventController(NativeSMSRoomTimelineFragment instance,
      TimelineEventController timelineEventController) {
    instance.timelineEventController = timelineEventController;
  }

  public static void injectVectorPreferences(NativeSMSRoomTimelineFragment instance,
      VectorPreferences vectorPreferences) {
    instance.vectorPreferences = vectorPreferences;
  }

  /**
   * Calls get exactly once per provider per fragment, in constructor order from session to beeper
   * configuration; a provider that throws stops the sequence, leaving earlier fields set and later
   * ones untouched.
   */
  @Override
  public void injectMembers(NativeSMSRoomTimelineFragment instance) {
    injectSession(instance, sessionProvider.get());
    injectAvatarRenderer(instance, avatarRendererProvider.get());
    injectTimelineEventController(instance, timelineEventControllerProvider.get());
    injectVectorPreferences(instance, vectorPreferencesProvider.get());
    injectColorProvider(instance, colorProvider.get());
    injectBeeperNotifier(instance, beeperNotifierProvider.get());
    injectImageContentRenderer(instance, imageContentRendererProvider.get());
    injectAudioMessagePlaybackTracker(instance, audioMessagePlaybackTrackerProvider.get());
    // The share intent handler is stored before the clock and build metadata, matching the fixed
    // sequence above.
    injectShareIntentHandler(instance, shareIntentHandlerProvider.get());
    injectClock(instance, clockProvider.get());
    injectBuildMeta(instance, buildMetaProvider.get());
    injectGalleryMediaProvider(instance, galleryMediaProvider.get());
    injectDateFormatter(instance, dateFormatterProvider.get());
    // Beeper configuration is set last and only after the thirteen earlier gets have returned.
    injectBeeperConfiguration(instance, beeperConfigurationProvider.get());
  }
}
