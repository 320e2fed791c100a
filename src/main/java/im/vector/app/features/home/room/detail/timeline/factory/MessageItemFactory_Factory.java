/*
 * Supplies MessageItemFactory instances to Dagger's object graph. The constructor, or the
 * equivalent static create, only stores twenty-eight providers and resolves none of them. Each
 * call to get asks twenty-seven of those providers for a value, wraps the HTML renderer provider
 * in a lazy holder, and passes all of them in a fixed order to newInstance, which calls the
 * MessageItemFactory constructor. No state is kept between calls apart from the stored providers,
 * so a missing or failing dependency only shows up on the first get.
 */
package im.vector.app.features.home.room.detail.timeline.factory;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import content.ContentSpanifier;

import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker;
import im.vector.app.features.home.room.detail.timeline.helper.AvatarSizeProvider;
import im.vector.app.features.home.room.detail.timeline.helper.ContentDownloadStateTrackerBinder;
import im.vector.app.features.home.room.detail.timeline.helper.ContentUploadStateTrackerBinder;
import im.vector.app.features.home.room.detail.timeline.helper.LocationPinProvider;
import im.vector.app.features.home.room.detail.timeline.helper.MessageInformationDataFactory;
import im.vector.app.features.home.room.detail.timeline.helper.MessageItemAttributesFactory;
import im.vector.app.features.home.room.detail.timeline.helper.TimelineMediaSizeProvider;
import im.vector.app.features.home.room.detail.timeline.render.EventTextRenderer;
import im.vector.app.features.html.EventHtmlRenderer;
import im.vector.app.features.html.PillsPostProcessor;
import im.vector.app.features.html.SpanUtils;
import im.vector.app.features.html.VectorHtmlCompressor;
import im.vector.app.features.location.UrlMapProvider;
import im.vector.app.features.media.ImageContentRenderer;
import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import im.vector.app.core.resources.ColorProvider;
import resources.ImageLoader;
import im.vector.app.core.resources.StringProvider;

import im.vector.app.core.utils.DimensionConverter;

import org.gallarel.android.sdk.api.session.Session;

import app.time.Clock;

import im.vector.app.features.settings.UpdateRepository;

/**
 * Every call to get builds a new MessageItemFactory. Whether the dependencies inside those
 * instances are shared across calls depends on how each supplied provider is scoped, not on this
 * class.
 */
public final class MessageItemFactory_Factory implements Factory<MessageItemFactory> {
  /**
   * Its value becomes the first MessageItemFactory constructor argument, named localFilesHelper in
   * newInstance. The positional order of all twenty-eight arguments has to match that constructor.
   */
  private final Provider<ContentSpanifier> localFilesHelperProvider;

  private final Provider<ColorProvider> colorProvider;

  private final Provider<DimensionConverter> dimensionConverterProvider;

  private final Provider<TimelineMediaSizeProvider> timelineMediaSizeProvider;

  /**
   * This is the only field that get never calls directly; it is handed to DoubleCheck.lazy
   * instead. Building a MessageItemFactory therefore does not build an EventHtmlRenderer, and the
   * renderer is first requested only when the factory asks its Lazy for it.
   */
  private final Provider<EventHtmlRenderer> htmlRendererProvider;

  private final Provider<VectorHtmlCompressor> htmlCompressorProvider;

  private final Provider<EventTextRenderer.Factory> textRendererFactoryProvider;

  private final Provider<StringProvider> stringProvider;

  private final Provider<ImageContentRenderer> imageContentRendererProvider;

  private final Provider<MessageInformationDataFactory> messageInformationDataFactoryProvider;

  private final Provider<MessageItemAttributesFactory> messageItemAttributesFactoryProvider;

  private final Provider<ContentUploadStateTrackerBinder> contentUploadStateTrackerBinderProvider;

  private final Provider<ContentDownloadStateTrackerBinder> contentDownloadStateTrackerBinderProvider;

  /**
   * DefaultItemFactory and NoticeItemFactory are also injected on their own into
   * TimelineItemFactory. If these providers are unscoped, a TimelineItemFactory and the
   * MessageItemFactory inside it each hold separate instances.
   */
  private final Provider<DefaultItemFactory> defaultItemFactoryProvider;

  /**
   * When wired to NoticeItemFactory_Factory, each get here also constructs a new NoticeItemFactory
   * and asks that factory's four providers for values.
   */
  private final Provider<NoticeItemFactory> noticeItemFactoryProvider;

  private final Provider<AvatarSizeProvider> avatarSizeProvider;

  private final Provider<PillsPostProcessor.Factory> pillsPostProcessorFactoryProvider;

  /**
   * Supplies the UpdateRepository that reaches MessageItemFactory under the parameter name
   * lightweightSettingsStorage.
   */
  private final Provider<UpdateRepository> lightweightSettingsStorageProvider;

  private final Provider<SpanUtils> spanUtilsProvider;

  /**
   * RoomCreateItemFactory_Factory and TimelineFactory_Factory request a Session too. Whether all
   * of them receive the same object depends only on the provider they are given.
   */
  private final Provider<Session> sessionProvider;

  private final Provider<Clock> clockProvider;

  private final Provider<AudioMessagePlaybackTracker> audioMessagePlaybackTrackerProvider;

  private final Provider<LocationPinProvider> locationPinProvider;

  private final Provider<VectorPreferences> vectorPreferencesProvider;

  private final Provider<UrlMapProvider> urlMapProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<LiveLocationShareMessageItemFactory> liveLocationShareMessageItemFactoryProvider;

  /**
   * When wired to PollItemViewStateFactory_Factory, this yields a new PollItemViewStateFactory
   * built from one StringProvider value per call.
   */
  private final Provider<PollItemViewStateFactory> pollItemViewStateFactoryProvider;

  /**
   * Stores the arguments without checking them. A null provider therefore fails with a
   * NullPointerException at the first get, not at construction; for the renderer provider, the
   * failure comes from DoubleCheck.lazy.
   */
  public MessageItemFactory_Factory(Provider<ContentSpanifier> localFilesHelperProvider,
      Provider<ColorProvider> colorProvider, Provider<DimensionConverter> dimensionConverterProvider,
      Provider<TimelineMediaSizeProvider> timelineMediaSizeProvider,
      Provider<EventHtmlRenderer> htmlRendererProvider,
      Provider<VectorHtmlCompressor> htmlCompressorProvider,
      Provider<EventTextRenderer.Factory> textRendererFactoryProvider,
      Provider<StringProvider> stringProvider, Provider<ImageContentRenderer> imageContentRendererProvider,
      Provider<MessageInformationDataFactory> messageInformationDataFactoryProvider,
      Provider<MessageItemAttributesFactory> messageItemAttributesFactoryProvider,
      Provider<ContentUploadStateTrackerBinder> contentUploadStateTrackerBinderProvider,
      Provider<ContentDownloadStateTrackerBinder> contentDownloadStateTrackerBinderProvider,
      Provider<DefaultItemFactory> defaultItemFactoryProvider,
      Provider<NoticeItemFactory> noticeItemFactoryProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider,
      Provider<PillsPostProcessor.Factory> pillsPostProcessorFactoryProvider,
      Provider<UpdateRepository> lightweightSettingsStorageProvider,
      Provider<SpanUtils> spanUtilsProvider, Provider<Session> sessionProvider,
      Provider<Clock> clockProvider,
      Provider<AudioMessagePlaybackTracker> audioMessagePlaybackTrackerProvider,
      Provider<LocationPinProvider> locationPinProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<UrlMapProvider> urlMapProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<LiveLocationShareMessageItemFactory> liveLocationShareMessageItemFactoryProvider,
      Provider<PollItemViewStateFactory> pollItemViewStateFactoryProvider) {
    // Each field is written once and, being final, cannot be replaced later. The assignments have
    // no order dependence on each other.
    this.localFilesHelperProvider = localFilesHelperProvider;
    this.colorProvider = colorProvider;
    this.dimensionConverterProvider = dimensionConverterProvider;
    this.timelineMediaSizeProvider = timelineMediaSizeProvider;
    this.htmlRendererProvider = htmlRendererProvider;
    this.htmlCompressorProvider = htmlCompressorProvider;
    this.textRendererFactoryProvider = textRendererFactoryProvider;
    this.stringProvider = stringProvider;
    this.imageContentRendererProvider = imageContentRendererProvider;
    this.messageInformationDataFactoryProvider = messageInformationDataFactoryProvider;
    this.messageItemAttributesFactoryProvider = messageItemAttributesFactoryProvider;
    this.contentUploadStateTrackerBinderProvider = contentUploadStateTrackerBinderProvider;
    this.contentDownloadStateTrackerBinderProvider = contentDownloadStateTrackerBinderProvider;
    this.defaultItemFactoryProvider = defaultItemFactoryProvider;
    this.noticeItemFactoryProvider = noticeItemFactoryProvider;
    this.avatarSizeProvider = avatarSizeProvider;
    this.pillsPostProcessorFactoryProvider = pillsPostProcessorFactoryProvider;
    this.lightweightSettingsStorageProvider = lightweightSettingsStorageProvider;
    this.spanUtilsProvider = spanUtilsProvider;
    this.sessionProvider = sessionProvider;
    this.clockProvider = clockProvider;
    this.audioMessagePlaybackTrackerProvider = audioMessagePlaybackTrackerProvider;
    this.locationPinProvider = locationPinProvider;
    this.vectorPreferencesProvider = vectorPreferencesProvider;
    this.urlMapProvider = urlMapProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.liveLocationShareMessageItemFactoryProvider = liveLocationShareMessageItemFactoryProvider;
    this.pollItemViewStateFactoryProvider = pollItemViewStateFactoryProvider;
  }

  /**
   * Java evaluates the call's arguments left to right, so the providers are asked in the listed
   * order, from localFilesHelperProvider through pollItemViewStateFactoryProvider. If one of them
   * throws, the later ones are never called and no MessageItemFactory is created.
   */
  @Override
  public MessageItemFactory get() {
    // Unless htmlRendererProvider is already a Lazy, DoubleCheck.lazy wraps it in a new holder on
    // every call here. That holder calls the provider once on first use and caches the result with
    // double-checked locking. The cache therefore belongs to one MessageItemFactory: two get calls
    // can give two factories that each end up with their own EventHtmlRenderer, unless the
    // provider itself returns a shared one.
    return newInstance(localFilesHelperProvider.get(), colorProvider.get(), dimensionConverterProvider.get(), timelineMediaSizeProvider.get(), DoubleCheck.lazy(htmlRendererProvider), htmlCompressorProvider.get(), textRendererFactoryProvider.get(), stringProvider.get(), imageContentRendererProvider.get(), messageInformationDataFactoryProvider.get(), messageItemAttributesFactoryProvider.get(), contentUploadStateTrackerBinderProvider.get(), contentDownloadStateTrackerBinderProvider.get(), defaultItemFactoryProvider.get(), noticeItemFactoryProvider.get(), avatarSizeProvider.get(), pillsPostProcessorFactoryProvider.get(), lightweightSettingsStorageProvider.get(), spanUtilsProvider.get(), sessionProvider.get(), clockProvider.get(), audioMessagePlaybackTrackerProvider.get(), locationPinProvider.get(), vectorPreferencesProvider.get(), urlMapProvider.get(), imageLoaderProvider.get(), liveLocationShareMessageItemFactoryProvider.get(), pollItemViewStateFactoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same twenty-eight providers in the same
   * order. It adds no checks or caching, so calling create and calling the constructor give
   * equivalent factories.
   */
  public static MessageItemFactory_Factory create(Provider<ContentSpanifier> localFilesHelperProvider,
      Provider<ColorProvider> colorProvider, Provider<DimensionConverter> dimensionConverterProvider,
      Provider<TimelineMediaSizeProvider> timelineMediaSizeProvider,
      Provider<EventHtmlRenderer> htmlRendererProvider,
      Provider<VectorHtmlCompressor> htmlCompressorProvider,
      Provider<EventTextRenderer.Factory> textRendererFactoryProvider,
      Provider<StringProvider> stringProvider, Provider<ImageContentRenderer> imageContentRendererProvider,
      Provider<MessageInformationDataFactory> messageInformationDataFactoryProvider,
      Provider<MessageItemAttributesFactory> messageItemAttributesFactoryProvider,
      Provider<ContentUploadStateTrackerBinder> contentUploadStateTrackerBinderProvider,
      Provider<ContentDownloadStateTrackerBinder> contentDownloadStateTrackerBinderProvider,
      Provider<DefaultItemFactory> defaultItemFactoryProvider,
      Provider<NoticeItemFactory> noticeItemFactoryProvider,
      Provider<AvatarSizeProvider> avatarSizeProvider,
      Provider<PillsPostProcessor.Factory> pillsPostProcessorFactoryProvider,
      Provider<UpdateRepository> lightweightSettingsStorageProvider,
      Provider<SpanUtils> spanUtilsProvider, Provider<Session> sessionProvider,
      Provider<Clock> clockProvider,
      Provider<AudioMessagePlaybackTracker> audioMessagePlaybackTrackerProvider,
      Provider<LocationPinProvider> locationPinProvider,
      Provider<VectorPreferences> vectorPreferencesProvider,
      Provider<UrlMapProvider> urlMapProvider, Provider<ImageLoader> imageLoaderProvider,
      Provider<LiveLocationShareMessageItemFactory> liveLocationShareMessageItemFactoryProvider,
      Provider<PollItemViewStateFactory> pollItemViewStateFactoryProvider) {
    // Builds only the factory; no provider is invoked until get.
    return new MessageItemFactory_Factory(localFilesHelperProvider, colorProvider, dimensionConverterProvider, timelineMediaSizeProvider, htmlRendererProvider, htmlCompressorProvider, textRendererFactoryProvider, stringProvider, imageContentRendererProvider, messageInformationDataFactoryProvider, messageItemAttributesFactoryProvider, contentUploadStateTrackerBinderProvider, contentDownloadStateTrackerBinderProvider, defaultItemFactoryProvider, noticeItemFactoryProvider, avatarSizeProvider, pillsPostProcessorFactoryProvider, lightweightSettingsStorageProvider, spanUtilsProvider, sessionProvider, clockProvider, audioMessagePlaybackTrackerProvider, locationPinProvider, vectorPreferencesProvider, urlMapProvider, imageLoaderProvider, liveLocationShareMessageItemFactoryProvider, pollItemViewStateFactoryProvider);
  }

  /**
   * Lets a caller that already holds all dependencies build a MessageItemFactory without any
   * providers. The renderer must still be passed as a Lazy, so a caller with a ready
   * EventHtmlRenderer has to wrap it, and that Lazy is first read whenever MessageItemFactory
   * first needs it.
   */
  public static MessageItemFactory newInstance(ContentSpanifier localFilesHelper,
      ColorProvider colorProvider, DimensionConverter dimensionConverter,
      TimelineMediaSizeProvider timelineMediaSizeProvider,
      Lazy<EventHtmlRenderer> htmlRenderer,
      VectorHtmlCompressor htmlCompressor, EventTextRenderer.Factory textRendererFactory,
      StringProvider stringProvider, ImageContentRenderer imageContentRenderer,
      MessageInformationDataFactory messageInformationDataFactory,
      MessageItemAttributesFactory messageItemAttributesFactory,
      ContentUploadStateTrackerBinder contentUploadStateTrackerBinder,
      ContentDownloadStateTrackerBinder contentDownloadStateTrackerBinder,
      DefaultItemFactory defaultItemFactory, NoticeItemFactory noticeItemFactory,
      AvatarSizeProvider avatarSizeProvider, PillsPostProcessor.Factory pillsPostProcessorFactory,
      UpdateRepository lightweightSettingsStorage, SpanUtils spanUtils, Session session,
      Clock clock, AudioMessagePlaybackTracker audioMessagePlaybackTracker,
      LocationPinProvider locationPinProvider, VectorPreferences vectorPreferences,
      UrlMapProvider urlMapProvider, ImageLoader imageLoader,
      LiveLocationShareMessageItemFactory liveLocationShareMessageItemFactory,
      PollItemViewStateFactory pollItemViewStateFactory) {
    // Passes the twenty-eight values straight through in parameter order, with the renderer still
    // unresolved. Any change to the MessageItemFactory constructor's parameters has to be mirrored
    // here, in get, and in both provider lists.
    return new MessageItemFactory(localFilesHelper, colorProvider, dimensionConverter, timelineMediaSizeProvider, htmlRenderer, htmlCompressor, textRendererFactory, stringProvider, imageContentRenderer, messageInformationDataFactory, messageItemAttributesFactory, contentUploadStateTrackerBinder, contentDownloadStateTrackerBinder, defaultItemFactory, noticeItemFactory, avatarSizeProvider, pillsPostProcessorFactory, lightweightSettingsStorage, spanUtils, session, clock, audioMessagePlaybackTracker, locationPinProvider, vectorPreferences, urlMapProvider, imageLoader, liveLocationShareMessageItemFactory, pollItemViewStateFactory);
  }
}
