/*
 * Builds a TimelineViewModel from one caller-supplied RoomDetailViewState plus 32 dependencies,
 * each held as a javax.inject Provider. The factory stores the providers when constructed and
 * reads none of them until get is called. get asks each provider for a value and passes the view
 * state and those values to newInstance, which calls the TimelineViewModel constructor. The same
 * 32 dependencies appear in one fixed order across the fields, the constructor, create,
 * newInstance and get, and that order must stay in step in all five places when a dependency is
 * added or removed.
 */
package im.vector.app.features.home.room.detail;

import im.vector.app.features.analytics.AnalyticsTracker;
import im.vector.app.features.analytics.DecryptionFailureTracker;
import im.vector.app.features.call.conference.JitsiActiveConferenceHolder;
import im.vector.app.features.call.conference.JitsiService;
import im.vector.app.features.call.webrtc.WebRtcCallManager;
import im.vector.app.features.crypto.verification.SupportedVerificationMethodsProvider;
import im.vector.app.features.home.room.detail.composer.rainbow.RainbowGenerator;
import im.vector.app.features.home.room.detail.location.RedactLiveLocationShareEventUseCase;
import im.vector.app.features.home.room.detail.sticker.StickerPickerActionHandler;
import im.vector.app.features.home.room.detail.timeline.factory.TimelineFactory;
import im.vector.app.features.home.room.detail.timeline.format.DisplayableEventFormatter;
import im.vector.app.features.home.room.detail.timeline.render.EventTextRenderer;
import im.vector.app.features.home.room.typing.TypingHelper;
import im.vector.app.features.html.EventHtmlRenderer;
import im.vector.app.features.html.PillsPostProcessor;
import im.vector.app.features.html.SpanUtils;
import im.vector.app.features.html.VectorHtmlCompressor;
import im.vector.app.features.location.live.StopLiveLocationShareUseCase;
import im.vector.app.features.location.live.tracking.LocationSharingServiceConnection;
import im.vector.app.features.raw.wellknown.CryptoConfig;
import im.vector.app.features.reactions.data.EmojiDataSource;
import im.vector.app.features.settings.VectorDataStore;
import im.vector.app.features.settings.VectorPreferences;

import javax.inject.Provider;

import im.vector.app.core.resources.BuildMeta;
import im.vector.app.core.resources.StringProvider;

import app.di3.FontProvider;
import app.di3.SpaceStateHandler;

import org.gallarel.android.sdk.api.session.Session;

import raw.RawService;

import config.BeeperConfiguration;
import configuration.EventBusWrapper;

public final class TimelineViewModel_Factory {
    /**
     * Supplies the VectorPreferences that becomes argument 2 of the TimelineViewModel constructor,
     * right after the view state at position 1; like every field here it is set once in the
     * constructor and only read in get.
     */
    private final Provider<VectorPreferences> vectorPreferencesProvider;
    /**
     * Its VectorDataStore becomes constructor argument 3.
     */
    private final Provider<VectorDataStore> vectorDataStoreProvider;
    /**
     * Despite the name this holds a Provider of StringProvider rather than strings; its
     * StringProvider value becomes argument 4.
     */
    private final Provider<StringProvider> stringProvider;
    /**
     * Its Session becomes argument 5; each get call asks it again, so every new view model
     * receives whatever the provider returns at that moment.
     */
    private final Provider<Session> sessionProvider;
    /**
     * Its RawService value becomes argument 6.
     */
    private final Provider<RawService> rawServiceProvider;
    /**
     * A Provider whose value is itself a SupportedVerificationMethodsProvider; that value, not
     * this Provider, becomes argument 7.
     */
    private final Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider;
    /**
     * Its StickerPickerActionHandler becomes argument 8.
     */
    private final Provider<StickerPickerActionHandler> stickerPickerActionHandlerProvider;
    /**
     * Its TypingHelper becomes argument 9.
     */
    private final Provider<TypingHelper> typingHelperProvider;
    /**
     * Carries a WebRtcCallManager, passed as argument 10 under the name callManager.
     */
    private final Provider<WebRtcCallManager> callManagerProvider;
    /**
     * Its ChatEffectManager becomes argument 11.
     */
    private final Provider<ChatEffectManager> chatEffectManagerProvider;
    /**
     * Its JitsiService becomes argument 12.
     */
    private final Provider<JitsiService> jitsiServiceProvider;
    /**
     * Its AnalyticsTracker becomes argument 13.
     */
    private final Provider<AnalyticsTracker> analyticsTrackerProvider;
    /**
     * Carries a JitsiActiveConferenceHolder, passed as argument 14 under the name
     * activeConferenceHolder.
     */
    private final Provider<JitsiActiveConferenceHolder> activeConferenceHolderProvider;
    /**
     * Its DecryptionFailureTracker becomes argument 15.
     */
    private final Provider<DecryptionFailureTracker> decryptionFailureTrackerProvider;
    /**
     * Its EmojiDataSource becomes argument 16.
     */
    private final Provider<EmojiDataSource> emojiDataSourceProvider;
    /**
     * Its RainbowGenerator becomes argument 17.
     */
    private final Provider<RainbowGenerator> rainbowGeneratorProvider;
    /**
     * Typed Provider<FontProvider> but named emojiCompatFontProvider; its FontProvider value
     * becomes argument 18, which newInstance also calls emojiCompatFontProvider.
     */
    private final Provider<FontProvider> emojiCompatFontProvider;
    /**
     * Its LocationSharingServiceConnection becomes argument 19.
     */
    private final Provider<LocationSharingServiceConnection> locationSharingServiceConnectionProvider;
    /**
     * Its StopLiveLocationShareUseCase becomes argument 20.
     */
    private final Provider<StopLiveLocationShareUseCase> stopLiveLocationShareUseCaseProvider;
    /**
     * Its RedactLiveLocationShareEventUseCase becomes argument 21.
     */
    private final Provider<RedactLiveLocationShareEventUseCase> redactLiveLocationShareEventUseCaseProvider;
    /**
     * Its CryptoConfig becomes argument 22.
     */
    private final Provider<CryptoConfig> cryptoConfigProvider;
    /**
     * Its BuildMeta becomes argument 23.
     */
    private final Provider<BuildMeta> buildMetaProvider;
    /**
     * Filled from the factoryProvider parameter of create; its TimelineFactory becomes argument
     * 24.
     */
    private final Provider<TimelineFactory> timelineFactoryProvider;
    /**
     * Despite its name it provides an EventBusWrapper, which becomes argument 25 under the name
     * sendStatusConfiguration.
     */
    private final Provider<EventBusWrapper> sendStatusConfigurationProvider;
    /**
     * Its SpaceStateHandler becomes argument 26.
     */
    private final Provider<SpaceStateHandler> spaceStateHandlerProvider;
    /**
     * Its DisplayableEventFormatter becomes argument 27.
     */
    private final Provider<DisplayableEventFormatter> displayableEventFormatterProvider;
    /**
     * Provides a PillsPostProcessor.Factory, the factory object rather than a built post
     * processor, as argument 28.
     */
    private final Provider<PillsPostProcessor.Factory> pillsPostProcessorFactoryProvider;
    /**
     * Provides an EventTextRenderer.Factory, again a factory rather than a renderer, as argument
     * 29.
     */
    private final Provider<EventTextRenderer.Factory> textRendererFactoryProvider;
    /**
     * Its VectorHtmlCompressor becomes argument 30.
     */
    private final Provider<VectorHtmlCompressor> htmlCompressorProvider;
    /**
     * Its EventHtmlRenderer becomes argument 31.
     */
    private final Provider<EventHtmlRenderer> htmlRendererProvider;
    /**
     * Its SpanUtils becomes argument 32.
     */
    private final Provider<SpanUtils> spanUtilsProvider;
    /**
     * Last provider, matching the last argument, number 33, of newInstance and of the
     * TimelineViewModel constructor.
     */
    private final Provider<BeeperConfiguration> beeperConfigurationProvider;

    /**
     * Stores the 32 providers without calling or null-checking any of them, so building the
     * factory resolves nothing and a null provider only fails, with NullPointerException, when get
     * dereferences it.
     */
    public TimelineViewModel_Factory(Provider<VectorPreferences> vectorPreferencesProvider,
                                     Provider<VectorDataStore> vectorDataStoreProvider,
                                     Provider<StringProvider> stringProvider,
                                     Provider<Session> sessionProvider,
                                     Provider<RawService> rawServiceProvider,
                                     Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider,
                                     Provider<StickerPickerActionHandler> stickerPickerActionHandlerProvider,
                                     Provider<TypingHelper> typingHelperProvider,
                                     Provider<WebRtcCallManager> callManagerProvider,
                                     Provider<ChatEffectManager> chatEffectManagerProvider,
                                     Provider<JitsiService> jitsiServiceProvider,
                                     Provider<AnalyticsTracker> analyticsTrackerProvider,
                                     Provider<JitsiActiveConferenceHolder> activeConferenceHolderProvider,
                                     Provider<DecryptionFailureTracker> decryptionFailureTrackerProvider,
                                     Provider<EmojiDataSource> emojiDataSourceProvider,
                                     Provider<RainbowGenerator> rainbowGeneratorProvider,
                                     Provider<FontProvider> emojiCompatFontProvider,
                                     Provider<LocationSharingServiceConnection> locationSharingServiceConnectionProvider,
                                     Provider<StopLiveLocationShareUseCase> stopLiveLocationShareUseCaseProvider,
                                     Provider<RedactLiveLocationShareEventUseCase> redactLiveLocationShareEventUseCaseProvider,
                                     Provider<CryptoConfig> cryptoConfigProvider,
                                     Provider<BuildMeta> buildMetaProvider,
                                     Provider<TimelineFactory> timelineFactoryProvider,
                                     Provider<EventBusWrapper> sendStatusConfigurationProvider,
                                     Provider<SpaceStateHandler> spaceStateHandlerProvider,
                                     Provider<DisplayableEventFormatter> displayableEventFormatterProvider,
                                     Provider<PillsPostProcessor.Factory> pillsPostProcessorFactoryProvider,
                                     Provider<EventTextRenderer.Factory> textRendererFactoryProvider,
                                     Provider<VectorHtmlCompressor> htmlCompressorProvider,
                                     Provider<EventHtmlRenderer> htmlRendererProvider,
                                     Provider<SpanUtils> spanUtilsProvider,
                                     Provider<BeeperConfiguration> beeperConfigurationProvider) {
        this.vectorPreferencesProvider = vectorPreferencesProvider;
        this.vectorDataStoreProvider = vectorDataStoreProvider;
        this.stringProvider = stringProvider;
        this.sessionProvider = sessionProvider;
        this.rawServiceProvider = rawServiceProvider;
        this.supportedVerificationMethodsProvider = supportedVerificationMethodsProvider;
        this.stickerPickerActionHandlerProvider = stickerPickerActionHandlerProvider;
        this.typingHelperProvider = typingHelperProvider;
        this.callManagerProvider = callManagerProvider;
        this.chatEffectManagerProvider = chatEffectManagerProvider;
        this.jitsiServiceProvider = jitsiServiceProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
        this.activeConferenceHolderProvider = activeConferenceHolderProvider;
        this.decryptionFailureTrackerProvider = decryptionFailureTrackerProvider;
        this.emojiDataSourceProvider = emojiDataSourceProvider;
        this.rainbowGeneratorProvider = rainbowGeneratorProvider;
        this.emojiCompatFontProvider = emojiCompatFontProvider;
        this.locationSharingServiceConnectionProvider = locationSharingServiceConnectionProvider;
        this.stopLiveLocationShareUseCaseProvider = stopLiveLocationShareUseCaseProvider;
        this.redactLiveLocationShareEventUseCaseProvider = redactLiveLocationShareEventUseCaseProvider;
        this.cryptoConfigProvider = cryptoConfigProvider;
        this.buildMetaProvider = buildMetaProvider;
        this.timelineFactoryProvider = timelineFactoryProvider;
        this.sendStatusConfigurationProvider = sendStatusConfigurationProvider;
        this.spaceStateHandlerProvider = spaceStateHandlerProvider;
        this.displayableEventFormatterProvider = displayableEventFormatterProvider;
        this.pillsPostProcessorFactoryProvider = pillsPostProcessorFactoryProvider;
        this.textRendererFactoryProvider = textRendererFactoryProvider;
        this.htmlCompressorProvider = htmlCompressorProvider;
        this.htmlRendererProvider = htmlRendererProvider;
        this.spanUtilsProvider = spanUtilsProvider;
        this.beeperConfigurationProvider = beeperConfigurationProvider;
    }

    /**
     * Only forwards its 32 providers to the constructor in the same order; its factoryProvider
     * parameter lands in timelineFactoryProvider, and each call returns a new factory that shares
     * the passed providers.
     */
    public static TimelineViewModel_Factory create(Provider<VectorPreferences> vectorPreferencesProvider,
                                                   Provider<VectorDataStore> vectorDataStoreProvider,
                                                   Provider<StringProvider> stringProvider,
                                                   Provider<Session> sessionProvider,
                                                   Provider<RawService> rawServiceProvider,
                                                   Provider<SupportedVerificationMethodsProvider> supportedVerificationMethodsProvider,
                                                   Provider<StickerPickerActionHandler> stickerPickerActionHandlerProvider,
                                                   Provider<TypingHelper> typingHelperProvider,
                                                   Provider<WebRtcCallManager> callManagerProvider,
                                                   Provider<ChatEffectManager> chatEffectManagerProvider,
                                                   Provider<JitsiService> jitsiServiceProvider,
                                                   Provider<AnalyticsTracker> analyticsTrackerProvider,
                                                   Provider<JitsiActiveConferenceHolder> activeConferenceHolderProvider,
                                                   Provider<DecryptionFailureTracker> decryptionFailureTrackerProvider,
                                                   Provider<EmojiDataSource> emojiDataSourceProvider,
                                                   Provider<RainbowGenerator> rainbowGeneratorProvider,
                                                   Provider<FontProvider> emojiCompatFontProvider,
                                                   Provider<LocationSharingServiceConnection> locationSharingServiceConnectionProvider,
                                                   Provider<StopLiveLocationShareUseCase> stopLiveLocationShareUseCaseProvider,
                                                   Provider<RedactLiveLocationShareEventUseCase> redactLiveLocationShareEventUseCaseProvider,
                                                   Provider<CryptoConfig> cryptoConfigProvider,
                                                   Provider<BuildMeta> buildMetaProvider,
                                                   Provider<TimelineFactory> factoryProvider,
                                                   Provider<EventBusWrapper> sendStatusConfigurationProvider,
                                                   Provider<SpaceStateHandler> spaceStateHandlerProvider,
                                                   Provider<DisplayableEventFormatter> displayableEventFormatterProvider,
                                                   Provider<PillsPostProcessor.Factory> pillsPostProcessorFactoryProvider,
                                                   Provider<EventTextRenderer.Factory> textRendererFactoryProvider,
                                                   Provider<VectorHtmlCompressor> htmlCompressorProvider,
                                                   Provider<EventHtmlRenderer> htmlRendererProvider,
                                                   Provider<SpanUtils> spanUtilsProvider,
                                                   Provider<BeeperConfiguration> beeperConfigurationProvider) {
        // Arguments are positional, so this order must match the constructor's parameter list
        // exactly; for example the 23rd argument, factoryProvider, must stay between
        // buildMetaProvider and sendStatusConfigurationProvider.
        return new TimelineViewModel_Factory(vectorPreferencesProvider, vectorDataStoreProvider, stringProvider, sessionProvider, rawServiceProvider, supportedVerificationMethodsProvider, stickerPickerActionHandlerProvider, typingHelperProvider, callManagerProvider, chatEffectManagerProvider,
                jitsiServiceProvider, analyticsTrackerProvider, activeConferenceHolderProvider, decryptionFailureTrackerProvider, emojiDataSourceProvider, rainbowGeneratorProvider, emojiCompatFontProvider,
                locationSharingServiceConnectionProvider, stopLiveLocationShareUseCaseProvider, redactLiveLocationShareEventUseCaseProvider,
                cryptoConfigProvider, buildMetaProvider, factoryProvider, sendStatusConfigurationProvider,spaceStateHandlerProvider, displayableEventFormatterProvider, pillsPostProcessorFactoryProvider, textRendererFactoryProvider, htmlCompressorProvider,
                htmlRendererProvider, spanUtilsProvider, beeperConfigurationProvider);
    }

    /**
     * Takes already-resolved values instead of providers, and being public and static it lets a
     * caller holding plain values build a view model without a factory instance; it adds no logic
     * of its own.
     */
    public static TimelineViewModel newInstance(RoomDetailViewState roomDetailViewState, VectorPreferences vectorPreferences, VectorDataStore vectorDataStore, StringProvider stringProvider, Session session,
                                                RawService rawService, SupportedVerificationMethodsProvider supportedVerificationMethodsProvider, StickerPickerActionHandler stickerPickerActionHandler, TypingHelper typingHelper,
                                                WebRtcCallManager callManager, ChatEffectManager chatEffectManager, JitsiService jitsiService, AnalyticsTracker analyticsTracker,
                                                JitsiActiveConferenceHolder activeConferenceHolder, DecryptionFailureTracker decryptionFailureTracker,
                                                EmojiDataSource emojiDataSource, RainbowGenerator rainbowGenerator, FontProvider emojiCompatFontProvider,
                                                LocationSharingServiceConnection locationSharingServiceConnection, StopLiveLocationShareUseCase stopLiveLocationShareUseCase,
                                                RedactLiveLocationShareEventUseCase redactLiveLocationShareEventUseCase, CryptoConfig cryptoConfig,
                                                BuildMeta buildMeta, TimelineFactory timelineFactory,
                                                EventBusWrapper sendStatusConfiguration, SpaceStateHandler spaceStateHandler, DisplayableEventFormatter displayableEventFormatter,
                                                PillsPostProcessor.Factory pillsPostProcessorFactory, EventTextRenderer.Factory textRendererFactory, VectorHtmlCompressor htmlCompressor,
                                                EventHtmlRenderer htmlRenderer, SpanUtils spanUtils, BeeperConfiguration beeperConfiguration) {
        // The constructor receives the 33 values in the same order as this method's parameters,
        // view state first and beeperConfiguration last.
        return new TimelineViewModel(roomDetailViewState, vectorPreferences, vectorDataStore, stringProvider, session, rawService, supportedVerificationMethodsProvider,
                stickerPickerActionHandler, typingHelper, callManager, chatEffectManager, jitsiService, analyticsTracker, activeConferenceHolder,
                decryptionFailureTracker, emojiDataSource, rainbowGenerator, emojiCompatFontProvider, locationSharingServiceConnection,
                stopLiveLocationShareUseCase, redactLiveLocationShareEventUseCase, cryptoConfig, buildMeta, timelineFactory,
                sendStatusConfiguration, spaceStateHandler, displayableEventFormatter, pillsPostProcessorFactory, textRendererFactory, htmlCompressor, htmlRenderer, spanUtils, beeperConfiguration);
    }

    /**
     * Resolves every provider in field order, since Java evaluates arguments left to right, and
     * hands the values with the given view state to newInstance; each call builds a new
     * TimelineViewModel, and if any provider's get throws, the providers after it are not asked
     * and no view model is built.
     */
    public TimelineViewModel get(RoomDetailViewState roomDetailViewState) {
        // The view state is the one argument not drawn from a provider; it comes from the caller,
        // such as TimelineViewModel_Factory_Impl.create.
        return newInstance(roomDetailViewState, vectorPreferencesProvider.get(), vectorDataStoreProvider.get(), stringProvider.get(), sessionProvider.get(),
                rawServiceProvider.get(), supportedVerificationMethodsProvider.get(), stickerPickerActionHandlerProvider.get(), typingHelperProvider.get(), callManagerProvider.get(), chatEffectManagerProvider.get(), jitsiServiceProvider.get(),
                analyticsTrackerProvider.get(), activeConferenceHolderProvider.get(), decryptionFailureTrackerProvider.get(), emojiDataSourceProvider.get(), rainbowGeneratorProvider.get(), emojiCompatFontProvider.get(),
                locationSharingServiceConnectionProvider.get(), stopLiveLocationShareUseCaseProvider.get(), redactLiveLocationShareEventUseCaseProvider.get(),
                cryptoConfigProvider.get(), buildMetaProvider.get(), timelineFactoryProvider.get(),
                sendStatusConfigurationProvider.get(),spaceStateHandlerProvider.get(), displayableEventFormatterProvider.get(), pillsPostProcessorFactoryProvider.get(), textRendererFactoryProvider.get(),
                htmlCompressorProvider.get(), htmlRendererProvider.get(), spanUtilsProvider.get(), beeperConfigurationProvider.get());
    }
}
