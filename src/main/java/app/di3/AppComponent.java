/*
 * Builds and caches the app-wide object graph, then hands parts of it to the application, the
 * broadcast receivers, the push receiver and new child builders. Each long-lived object is a
 * SwitchingProvider tagged with a numeric id and, in the constructor, usually wrapped in a
 * memoizing provider; its get() switch builds the object on first request and pulls further
 * dependencies from this component's fields, so creation order follows demand rather than field
 * order. Helpers such as the preferences wrapper, string provider and push helper are rebuilt on
 * every call by the get... methods. Context and Resources come from appModule through
 * getApplicationContext2.
 */
package app.di3;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.preference.PreferenceManager;
import androidx.work.WorkerParameters;

import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.SingleCheck;

import im.vector.app.features.analytics.AnalyticsTrackerImpl;
import org.gallarel.android.sdk.api.auth.AuthenticationService;
import app.time.NoOpClock;
import config.BeeperConfiguration;
import im.vector.app.core.resources.AppInfoProvider;
import im.vector.app.core.resources.BuildMeta;
import im.vector.app.core.resources.ColorProvider;
import im.vector.app.core.resources.LocaleProvider;
import im.vector.app.core.resources.NaiveContextProvider;
import im.vector.app.core.resources.StringProvider;
import im.vector.app.core.date.DateFormatterProviders;
import app.errors.ErrorFormatter;
import helper.NavigationHelper;
import helper.SessionHelper;
import parser.PushMessageParser;
import push.PushRegistrationStore;
import im.vector.app.core.pushers.PushersManager;
import raw.RawService;
import org.gallarel.android.sdk.api.Matrix;
import org.gallarel.android.sdk.api.MatrixConfiguration;
import service.PushDataParser;
import org.gallarel.android.sdk.api.session.Session;
import im.vector.app.features.settings.UpdateRepository;
import im.vector.app.core.platform.SdkIntProvider;
import im.vector.app.core.utils.DimensionConverter;
import im.vector.app.features.settings.FontScaleContextProvider;
import im.vector.app.core.hardware.VerificationMethodsSource;
import worker.DelegatingWorkerFactory;
import worker.FallbackWorkerFactory;
import worker.WorkerAssistedFactory;

import com.fenlavel.api.RegistrationProvider;
import com.fenlavel.features.configuration.GrowthbookConfiguration;
import com.fenlavel.sms.BackfillFailedBroadcastReceiver;
import com.fenlavel.sms.BackfillSuccessBroadcastReceiver;
import com.fenlavel.sms.BeeperDefaultSmsAppBroadcastReceiver;
import com.fenlavel.sms.MmsReceivedBroadcastReceiver;
import com.fenlavel.sms.MmsSentBroadcastReceiver;
import com.fenlavel.sms.SMSChatMarkedAsReadBroadcastReceiver;
import com.fenlavel.sms.SmsReceivedBroadcastReceiver;
import com.fenlavel.sms.SmsSentBroadcastReceiver;
import com.fenlavel.util.CacheCanary;
import com.fenlavel.work.SendMessageTrackingWork;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import im.vector.app.SessionCrashHandler;
import im.vector.app.SpaceStateHandlerImpl;
import im.vector.app.VectorApplication;
import im.vector.app.core.date.AbbrevDateFormatterProvider;
import im.vector.app.core.date.DefaultDateFormatterProvider;
import im.vector.app.core.date.VectorDateFormatter;
import im.vector.app.core.di.ActiveSessionHolder;
import im.vector.app.core.di.SessionInitializer;
import im.vector.app.core.pushers.UnifiedPushHelper;
import im.vector.app.core.pushers.VectorPushHandler;
import im.vector.app.core.pushers.VectorUnifiedPushMessagingReceiver;
import im.vector.app.features.DefaultVectorFeatures;
import im.vector.app.features.analytics.AnalyticsTracker;
import im.vector.app.features.analytics.DecryptionFailureTracker;
import im.vector.app.features.analytics.store.AnalyticsStore;
import im.vector.app.features.call.conference.JitsiActiveConferenceHolder;
import im.vector.app.features.call.webrtc.VoipConfig;
import im.vector.app.features.call.webrtc.WebRtcCallManager;
import im.vector.app.features.configuration.VectorConfiguration;
import im.vector.app.features.crypto.keysrequest.KeyRequestHandler;
import im.vector.app.features.crypto.verification.IncomingVerificationRequestHandler;
import im.vector.app.features.crypto.verification.SupportedVerificationMethodsProvider;
import im.vector.app.features.home.AvatarRenderer;
import im.vector.app.features.home.room.detail.RoomDetailPendingActionStore;
import im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker;
import im.vector.app.features.home.room.detail.timeline.helper.LocationPinProvider;
import im.vector.app.features.home.room.detail.timeline.helper.MatrixItemColorProvider;
import im.vector.app.features.html.EventHtmlRenderer;
import im.vector.app.features.html.MatrixHtmlPluginConfigure;
import im.vector.app.features.html.VectorHtmlCompressor;
import im.vector.app.features.invite.CompileTimeAutoAcceptInvites;
import im.vector.app.features.invite.InvitesAcceptor;
import im.vector.app.features.location.LocationTracker;
import im.vector.app.features.location.live.tracking.LiveLocationNotificationBuilder;
import im.vector.app.features.location.live.tracking.LocationSharingServiceConnection;
import im.vector.app.features.login.ReAuthHelper;
import im.vector.app.features.navigation.DefaultNavigator;
import im.vector.app.features.navigation.Navigator;
import im.vector.app.features.notifications.NotificationActionIds;
import im.vector.app.features.notifications.NotificationBitmapLoader;
import im.vector.app.features.notifications.NotificationBroadcastReceiver;
import im.vector.app.features.notifications.NotificationBroadcastReceiver_MembersInjector;
import im.vector.app.features.notifications.NotificationDisplayer;
import im.vector.app.features.notifications.NotificationUtils;
import im.vector.app.features.notifications.PushRuleTriggerListener;
import im.vector.app.features.notifications.v2.BeeperNotificationBuilder;
import im.vector.app.features.notifications.v2.BeeperNotifier;
import im.vector.app.features.notifications.v2.extras.NotificationEventDecryptionListener;
import im.vector.app.features.popup.PopupAlertManager;
import im.vector.app.features.rageshake.BugReporter;
import im.vector.app.features.rageshake.ProcessInfo;
import im.vector.app.features.rageshake.VectorFileLogger;
import im.vector.app.features.rageshake.VectorUncaughtExceptionHandler;
import im.vector.app.features.reactions.data.EmojiDataSource;
import im.vector.app.features.room.VectorRoomDisplayNameFallbackProvider;
import im.vector.app.features.session.SessionListener;
import im.vector.app.features.settings.FontScalePreferencesImpl;
import im.vector.app.features.settings.VectorLocale;
import im.vector.app.features.settings.VectorLocaleProvider;
import im.vector.app.features.settings.VectorPreferences;
import im.vector.app.features.settings.locale.SystemLocaleProvider;
import im.vector.app.features.themes.ThemeProvider;
import im.vector.app.features.version.VersionProvider;
import im.vector.app.features.widgets.WidgetArgsBuilder;
import im.vector.app.push.fcm.GoogleFcmHelper;

import java.util.List;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The inject... overrides fill fields on the instance passed in, the provide... overrides return
 * cached objects, and the builder overrides create a new child object holding this component on
 * each call.
 */
public final class AppComponent extends ReceiverInjectorBase {
  /**
   * Set once in the constructor and read again on every getApplicationContext2 call, so it is the
   * only source of context in this component.
   */
  public final ApplicationContextModule appModule;

  /**
   * Same object as this; passed to each child builder so it can reach these providers.
   */
  public final AppComponent self = this;

  /**
   * Shared by cases 0, 7, 22, 23 and 24, and also wrapped in the SessionHelper inside case 0, so
   * all of them see one ActiveSessionDataSource.
   */
  public Provider<ActiveSessionDataSource> registry;

  public Provider<PopupAlertManager> popupAlertManager;

  public Provider<KeyRequestHandler> keyRequestHandler;

  public Provider<MatrixItemColorProvider> matrixItemColorProvider;

  /**
   * Raw SwitchingProvider with no memoizing wrapper: each get() runs case 5 and builds a fresh
   * AvatarRenderer, and callers must cast the result, as provideAvatarRenderer and case 36 do.
   * Case 4 receives this provider object itself, not a renderer.
   */
  public SwitchingProvider avatarRenderer;

  public Provider<IncomingVerificationRequestHandler> incomingVerificationRequestHandler;

  public Provider<AnalyticsTrackerImpl> analyticsTracker;

  public Provider<SharedPreferences> sharedPreferences;

  public Provider<Matrix> matrix;

  public Provider<WebRtcCallManager> webRtcCallManager;

  public Provider<NotificationBitmapLoader> notificationBitmapLoader;

  public Provider<BuildMeta> buildMeta;

  public Provider<BeeperNotifier> beeperNotifier;

  public Provider<PushRuleTriggerListener> pushRuleTriggerListener;

  public Provider<SessionListener> sessionListener;

  public Provider<ActiveSessionHolder> activeSessionHolder;

  public Provider<FontProvider> sessionStore;

  public Provider<EmojiSpanifier> dataStore;

  public Provider<VectorFileLogger> vectorFileLogger;

  public Provider<BugReporter> bugReporter;

  public Provider<VectorUncaughtExceptionHandler> uncaughtExceptionHandler;

  public Provider<NotificationUtils> notificationUtils;

  public Provider<SpaceStateHandlerImpl> spaceStateHandler;

  public Provider<InvitesAcceptor> invitesAcceptor;

  public Provider<SessionCrashHandler> sessionCrashHandler;

  /**
   * Typed as Object because the value is the anonymous worker factory that case 25 returns.
   */
  public Provider<Object> sendMessageTrackingWorkFactory;

  public Provider<VectorLocale> vectorLocale;

  /**
   * Holds the one supervisor scope from case 28, which the decryption listener and EmojiDataSource
   * share.
   */
  public Provider<CoroutineScope> coroutineScope;

  public Provider<EventHtmlRenderer> eventHtmlRenderer;

  public Provider<NotificationEventDecryptionListener> notificationEventDecryptionListener;

  public Provider<DefaultNavigator> navigator;

  public Provider<GrowthbookConfiguration> growthbookConfiguration;

  public Provider<EmojiDataSource> emojiDataSource;

  public Provider<AudioMessagePlaybackTracker> audioMessagePlaybackTracker;

  public Provider<RoomDetailPendingActionStore> roomDetailPendingActionStore;

  public Provider<VectorHtmlCompressor> vectorHtmlCompressor;

  public Provider<LocationPinProvider> locationPinProvider;

  public Provider<DecryptionFailureTracker> decryptionFailureTracker;

  public Provider<LiveLocationNotificationBuilder> liveLocationNotificationBuilder;

  public Provider<LocationTracker> locationTracker;

  public Provider<ReAuthHelper> reAuthHelper;

  public Provider<JitsiActiveConferenceHolder> jitsiActiveConferenceHolder;

  public Provider<LocationSharingServiceConnection> locationSharingServiceConnection;

  /**
   * Only stores providers. No get() runs here, so nothing is built and the fields can be assigned
   * in any order, as long as all are set before the first get(). The ids do not follow field
   * order: activeSessionHolder is id 0 yet is assigned after ids 1 to 15. That is harmless because
   * its case reads the other fields only when get() runs.
   */
  public AppComponent(ApplicationContextModule appModule) {
    this.appModule = appModule;
    this.registry = DoubleCheck.provider(new SwitchingProvider<>(this, 1));
    this.popupAlertManager = DoubleCheck.provider(new SwitchingProvider<>(this, 3));
    this.keyRequestHandler = DoubleCheck.provider(new SwitchingProvider<>(this, 2));
    this.matrixItemColorProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 6));
    this.avatarRenderer = new SwitchingProvider<>(this, 5);
    this.incomingVerificationRequestHandler = DoubleCheck.provider(new SwitchingProvider<>(this, 4));
    this.analyticsTracker = DoubleCheck.provider(new SwitchingProvider<>(this, 8));
    this.sharedPreferences = DoubleCheck.provider(new SwitchingProvider<>(this, 9));
    this.matrix = DoubleCheck.provider(new SwitchingProvider<>(this, 10));
    this.webRtcCallManager = DoubleCheck.provider(new SwitchingProvider<>(this, 7));
    this.notificationBitmapLoader = DoubleCheck.provider(new SwitchingProvider<>(this, 13));
    this.buildMeta = DoubleCheck.provider(new SwitchingProvider<>(this, 14));
    this.beeperNotifier = DoubleCheck.provider(new SwitchingProvider<>(this, 12));
    this.pushRuleTriggerListener = DoubleCheck.provider(new SwitchingProvider<>(this, 11));
    this.sessionListener = DoubleCheck.provider(new SwitchingProvider<>(this, 15));
    this.activeSessionHolder = DoubleCheck.provider(new SwitchingProvider<>(this, 0));
    this.sessionStore = DoubleCheck.provider(new SwitchingProvider<>(this, 16));
    this.dataStore = DoubleCheck.provider(new SwitchingProvider<>(this, 17));
    this.vectorFileLogger = DoubleCheck.provider(new SwitchingProvider<>(this, 20));
    this.bugReporter = DoubleCheck.provider(new SwitchingProvider<>(this, 19));
    this.uncaughtExceptionHandler = DoubleCheck.provider(new SwitchingProvider<>(this, 18));
    this.notificationUtils = DoubleCheck.provider(new SwitchingProvider<>(this, 21));
    this.spaceStateHandler = DoubleCheck.provider(new SwitchingProvider<>(this, 22));
    this.invitesAcceptor = DoubleCheck.provider(new SwitchingProvider<>(this, 23));
    this.sessionCrashHandler = DoubleCheck.provider(new SwitchingProvider<>(this, 24));
    // This is wrapped by SingleCheck.provider instead of DoubleCheck.provider. It holds the worker factory from
    // case 25 and is read by the worker map built in injectVectorApplication.
    this.sendMessageTrackingWorkFactory = SingleCheck.provider(new SwitchingProvider<>(this, 25));
    this.vectorLocale = DoubleCheck.provider(new SwitchingProvider<>(this, 26));
    this.coroutineScope = DoubleCheck.provider(new SwitchingProvider<>(this, 28));
    this.eventHtmlRenderer = DoubleCheck.provider(new SwitchingProvider<>(this, 29));
    this.notificationEventDecryptionListener = DoubleCheck.provider(new SwitchingProvider<>(this, 27));
    this.navigator = DoubleCheck.provider(new SwitchingProvider<>(this, 30));
    this.growthbookConfiguration = DoubleCheck.provider(new SwitchingProvider<>(this, 31));
    this.emojiDataSource = DoubleCheck.provider(new SwitchingProvider<>(this, 32));
    this.audioMessagePlaybackTracker = DoubleCheck.provider(new SwitchingProvider<>(this, 33));
    this.roomDetailPendingActionStore = DoubleCheck.provider(new SwitchingProvider<>(this, 34));
    this.vectorHtmlCompressor = DoubleCheck.provider(new SwitchingProvider<>(this, 35));
    this.locationPinProvider = DoubleCheck.provider(new SwitchingProvider<>(this, 36));
    this.decryptionFailureTracker = DoubleCheck.provider(new SwitchingProvider<>(this, 37));
    this.liveLocationNotificationBuilder = DoubleCheck.provider(new SwitchingProvider<>(this, 38));
    this.locationTracker = DoubleCheck.provider(new SwitchingProvider<>(this, 39));
    this.reAuthHelper = DoubleCheck.provider(new SwitchingProvider<>(this, 40));
    this.jitsiActiveConferenceHolder = DoubleCheck.provider(new SwitchingProvider<>(this, 41));
    this.locationSharingServiceConnection = DoubleCheck.provider(new SwitchingProvider<>(this, 42));
  }

  /**
   * Returns the rawService field of the cached Matrix, so the first call builds Matrix through
   * case 10 if nothing has done so yet.
   */
  public static RawService provideRawService(AppComponent instance) {
    Matrix matrixInstance = instance.matrix.get();
    return matrixInstance.rawService;
  }

  /**
   * Rebuilt on every call. Each call creates three separate LocaleProvider objects over the same
   * Resources, plus a new NoOpClock, so no two callers share a formatter. Case 2 calls this once
   * when it builds KeyRequestHandler.
   */
  public static VectorDateFormatter provideDateFormatter(AppComponent instance) {
    return new VectorDateFormatter(instance.getApplicationContext2(), new LocaleProvider(instance.getResources2()),
        new DateFormatterProviders(new DefaultDateFormatterProvider(instance.getApplicationContext2(), new LocaleProvider(instance.getResources2())),
            new AbbrevDateFormatterProvider(new LocaleProvider(instance.getResources2()))), new NoOpClock());
  }

  /**
   * A new converter over the current Resources on each call; cases 5, 29 and 36 each get their
   * own.
   */
  public static DimensionConverter provideDimensionConverter(AppComponent instance) {
    return new DimensionConverter(instance.getResources2());
  }

  /**
   * Like provideRawService, reads a field of the memoized Matrix, so every caller gets the same
   * storage object.
   */
  public static UpdateRepository provideLightweightSettingsStorage(AppComponent instance) {
    Matrix matrixInstance = instance.matrix.get();
    return matrixInstance.lightweightSettingsStorage;
  }

  /**
   * Case 0 calls this twice, once for SessionInitializer and once directly; both calls read from
   * the same cached Matrix.
   */
  public final AuthenticationService getAuthenticationService() {
    Matrix matrixInstance = matrix.get();
    return matrixInstance.authenticationService;
  }

  /**
   * A new ColorProvider on each call, so MatrixItemColorProvider in case 6 and the HTML plugin
   * configuration in case 29 each hold their own.
   */
  public final ColorProvider getColorProvider() {
    return new ColorProvider(getApplicationContext2());
  }

  /**
   * Every context and Resources lookup in this component goes through here, and the context is
   * recomputed on each call. The value returned is the application context of the context that
   * appModule holds.
   */
  public final Context getApplicationContext2() {
    Context context = ApplicationContextModule_ProvideContextFactory.provideContext(appModule);
    return context.getApplicationContext();
  }

  /**
   * Builds a new StringProvider each time, so the formatter reads strings from the Resources
   * current at that call.
   */
  public final ErrorFormatter getErrorFormatter() {
    return new ErrorFormatter(getStringProvider());
  }

  /**
   * Combines the shared preferences singleton with a new context provider; getVectorConfiguration
   * is the consumer.
   */
  public final FontScalePreferencesImpl getFontScalePreferences() {
    return new FontScalePreferencesImpl(sharedPreferences.get(), new FontScaleContextProvider(getApplicationContext2()));
  }

  /**
   * Not cached. getUnifiedPushHelper alone builds two of these, one inside PushRegistrationStore
   * and one passed directly, and both sit over the same SharedPreferences instance.
   */
  public final GoogleFcmHelper getGoogleFcmHelper() {
    return new GoogleFcmHelper(sharedPreferences.get());
  }

  /**
   * Rebuilt per call around the cached BuildMeta, then handed to the notification receiver,
   * NotificationUtils, LiveLocationNotificationBuilder and the push handler.
   */
  public final NotificationActionIds getNotificationActionIds() {
    return new NotificationActionIds(buildMeta.get());
  }

  /**
   * Returns a new PushersManager on each call. It takes a fresh UnifiedPushHelper and the cached
   * ActiveSessionHolder, so the first call may run the whole case 0 chain.
   */
  public final PushersManager getPushNotificationFactory() {
    return new PushersManager(getUnifiedPushHelper(), activeSessionHolder.get(), new LocaleProvider(getResources2()), getStringProvider(), new NaiveContextProvider(getApplicationContext2()));
  }

  /**
   * Resources of the application context, looked up again on each call; StringProvider,
   * DimensionConverter, LocaleProvider, the HTML plugin configuration and EmojiDataSource all read
   * from here.
   */
  public final Resources getResources2() {
    return getApplicationContext2().getResources();
  }

  /**
   * Builds ActiveSessionHolder if needed and returns whatever session it holds at that moment. The
   * worker factory in case 25 calls this each time a worker is created, not when the factory is
   * built.
   */
  public final Session getActiveSession() {
    ActiveSessionHolder holder = activeSessionHolder.get();
    return holder.getActiveSession();
  }

  public final StringProvider getStringProvider() {
    return new StringProvider(getResources2());
  }

  /**
   * Assembles a new helper on each call from a new PushRegistrationStore, a preferences wrapper,
   * the cached Matrix and feature flags. Cases 0 and 7 call this while building, so
   * ActiveSessionHolder and WebRtcCallManager hold separate helper instances, and the first call
   * forces SharedPreferences (9), BuildMeta (14) and Matrix (10) to exist.
   */
  public final UnifiedPushHelper getUnifiedPushHelper() {
    return new UnifiedPushHelper(getApplicationContext2(), new PushRegistrationStore(getApplicationContext2(), getGoogleFcmHelper(), sharedPreferences.get()), getStringProvider(), getVectorPreferences(), matrix.get(), new DefaultVectorFeatures(),
        getGoogleFcmHelper());
  }

  /**
   * A new configuration on each call; injectVectorApplication stores the one it receives.
   */
  public final VectorConfiguration getVectorConfiguration() {
    return new VectorConfiguration(getApplicationContext2(), getFontScalePreferences(), getVectorLocaleProvider());
  }

  public final VectorLocaleProvider getVectorLocaleProvider() {
    return new VectorLocaleProvider(sharedPreferences.get());
  }

  /**
   * Reads five cached objects: the session holder, analytics, the notifier, the HTML renderer and
   * the decryption listener. The first call can therefore build the notifier chain (cases 12 to
   * 14), the scope (28) and the renderer (29).
   */
  public final VectorPushHandler getVectorPushHandler() {
    return new VectorPushHandler(activeSessionHolder.get(), getVectorPreferences(), getNotificationActionIds(), getApplicationContext2(), analyticsTracker.get(), beeperNotifier.get(), eventHtmlRenderer.get(), notificationEventDecryptionListener.get());
  }

  public final VersionProvider getVersionProvider() {
    return new VersionProvider(new AppInfoProvider(getApplicationContext2()), buildMeta.get());
  }

  @Override
  public final ServiceBuilder serviceComponentBuilder() {
    return new ServiceBuilder(self);
  }

  @Override
  public final VectorPreferences getVectorPreferences() {
    return new VectorPreferences(getApplicationContext2(), new NoOpClock(), buildMeta.get(), sharedPreferences.get(), getStringProvider());
  }

  @Override
  public final void injectSmsChatMarkedAsRead(SMSChatMarkedAsReadBroadcastReceiver receiver) {
    getApplicationContext2();
    // The first call builds the notifier through case 12, which also builds the bitmap loader and
    // BuildMeta.
    receiver.beeperNotifier = beeperNotifier.get();
  }

  @Override
  public final void injectBackfillSuccess(BackfillSuccessBroadcastReceiver receiver) {
    receiver.context = getApplicationContext2();
  }

  @Override
  public final void injectMmsReceived(MmsReceivedBroadcastReceiver receiver) {
    receiver.activeSessionHolder = activeSessionHolder.get();
    receiver.context = getApplicationContext2();
    // Order matters for cost, not for the result. Getting the holder first runs case 0, whose push
    // rule listener (11) already builds the notifier, so this read returns the cached one.
    receiver.beeperNotifier = beeperNotifier.get();
  }

  @Override
  public final SessionListener provideSessionListener() {
    return sessionListener.get();
  }

  @Override
  public final ActiveSessionHolder provideActiveSessionHolder() {
    return activeSessionHolder.get();
  }

  @Override
  public final void injectBackfillFailed(BackfillFailedBroadcastReceiver receiver) {
    receiver.activeSessionHolder = activeSessionHolder.get();
    receiver.context = getApplicationContext2();
  }

  @Override
  public final void injectSmsSent(SmsSentBroadcastReceiver receiver) {
    receiver.activeSessionHolder = activeSessionHolder.get();
    receiver.context = getApplicationContext2();
  }

  @Override
  public final void injectNotificationBroadcastReceiver(NotificationBroadcastReceiver receiver) {
    // Fields are set through the receiver's members injector. Each receiver gets a new NoOpClock
    // and new action ids, while the holder, analytics and notifier are the shared cached
    // instances.
    NotificationBroadcastReceiver_MembersInjector.injectActiveSessionHolder(receiver, activeSessionHolder.get());
    NotificationBroadcastReceiver_MembersInjector.injectAnalyticsTracker(receiver, analyticsTracker.get());
    NotificationBroadcastReceiver_MembersInjector.injectClock(receiver, new NoOpClock());
    NotificationBroadcastReceiver_MembersInjector.injectActionIds(receiver, getNotificationActionIds());
    NotificationBroadcastReceiver_MembersInjector.injectBeeperNotifier(receiver, beeperNotifier.get());
  }

  @Override
  public final AvatarRenderer provideAvatarRenderer() {
    // The cast is needed because the field is a raw SwitchingProvider; each call yields a new
    // renderer, not a shared one.
    return (AvatarRenderer) avatarRenderer.get();
  }

  @Override
  public final BugReporter provideBugReporter() {
    return bugReporter.get();
  }

  @Override
  public final ImmutableSet<Boolean> getDisableFragmentGetContextFix() {
    // An empty set, so no Boolean is contributed for this option.
    return ImmutableSet.of();
  }

  @Override
  public final BeeperConfiguration provideGrowthbookConfiguration() {
    // Returns the cached configuration from case 31 under the supertype this method declares; the
    // first call also builds the space state handler (22).
    return growthbookConfiguration.get();
  }

  @Override
  public final Navigator provideNavigator() {
    // Returns the cached DefaultNavigator as a Navigator. Its case reads spaceStateHandler, so the
    // first call may build case 22 too.
    return navigator.get();
  }

  @Override
  public final void injectMmsSent(MmsSentBroadcastReceiver receiver) {
    receiver.activeSessionHolder = activeSessionHolder.get();
    receiver.context = getApplicationContext2();
  }

  @Override
  public final ErrorFormatter provideErrorFormatter() {
    return getErrorFormatter();
  }

  @Override
  public final void injectVectorApplication(VectorApplication application) {
    application.authenticationService = getAuthenticationService();
    application.vectorConfiguration = getVectorConfiguration();
    // The field names do not match the types: sessionStore holds a FontProvider (case 16) and
    // dataStore holds an EmojiSpanifier (case 17).
    application.fontProvider = sessionStore.get();
    application.dataStore = dataStore.get();
    // Building the exception handler (case 18) also builds the bug reporter (19) and the file
    // logger (20), so vectorFileLogger is already cached when it is read below.
    application.vectorUncaughtExceptionHandler = uncaughtExceptionHandler.get();
    application.activeSessionHolder = activeSessionHolder.get();
    application.vectorPreferences = getVectorPreferences();
    application.versionProvider = getVersionProvider();
    application.notificationUtils = notificationUtils.get();
    application.spaceStateHandler = spaceStateHandler.get();
    application.popupAlertManager = popupAlertManager.get();
    application.webRtcCallManager = webRtcCallManager.get();
    application.invitesAcceptor = invitesAcceptor.get();
    application.sessionCrashHandler = sessionCrashHandler.get();
    application.vectorFileLogger = vectorFileLogger.get();
    application.analyticsTracker = analyticsTracker.get();
    Context context = getApplicationContext2();
    application.cacheCanary = new CacheCanary(context);
    application.contexts = new Object();
    // Both reads return the same memoized Matrix, so the application and the worker factory share
    // one instance.
    application.matrix = matrix.get();
    Matrix matrixInstance = matrix.get();
    // Maps the tracking worker's fully qualified class name to the memoizing provider itself, so
    // no worker factory is built here; it is the only key in this map.
    ImmutableMap workerFactories = ImmutableMap.of("com.fenlavel.work.SendMessageTrackingWork", sendMessageTrackingWorkFactory);
    FallbackWorkerFactory assistedWorkerFactory = new FallbackWorkerFactory(workerFactories);
    // The delegating factory receives the cached Matrix together with the fallback that wraps the
    // one-entry map.
    application.workerFactory = new DelegatingWorkerFactory(matrixInstance, assistedWorkerFactory);
    application.googleFcmHelper = getGoogleFcmHelper();
    application.buildMeta = buildMeta.get();
    application.preconditions = new Object();
    application.vectorLocale = vectorLocale.get();
    // The result is dropped. The call builds and caches the decryption listener, and with it the
    // notifier, coroutine scope and HTML renderer, during application injection instead of on
    // first use.
    notificationEventDecryptionListener.get();
  }

  @Override
  public final void injectSmsReceived(SmsReceivedBroadcastReceiver receiver) {
    receiver.activeSessionHolder = activeSessionHolder.get();
    receiver.context = getApplicationContext2();
    // Same order as injectMmsReceived, so the notifier is already cached from the holder's chain
    // by the time it is read here.
    receiver.beeperNotifier = beeperNotifier.get();
  }

  @Override
  public final ActivityRetainedBuilder retainedComponentBuilder() {
    return new ActivityRetainedBuilder(self);
  }

  @Override
  public final void injectVectorUnifiedPushMessagingReceiver(VectorUnifiedPushMessagingReceiver receiver) {
    receiver.pushersManager = getPushNotificationFactory();
    receiver.pushMessageParser = new PushMessageParser();
    receiver.activeSessionHolder = activeSessionHolder.get();
    receiver.vectorPreferences = getVectorPreferences();
    receiver.vectorPushHandler = getVectorPushHandler();
    receiver.pushDataParser = new PushDataParser();
    receiver.pushRegistrationStore = new PushRegistrationStore(getApplicationContext2(), getGoogleFcmHelper(), sharedPreferences.get());
    receiver.unifiedPushHelper = getUnifiedPushHelper();
  }

  @Override
  public final AnalyticsTracker provideAnalyticsTracker() {
    return analyticsTracker.get();
  }

  @Override
  public final void injectBeeperDefaultSmsApp(BeeperDefaultSmsAppBroadcastReceiver receiver) {
    // Each receiver gets its own preferences wrapper but the shared session holder.
    receiver.vectorPreferences = getVectorPreferences();
    receiver.activeSessionHolder = activeSessionHolder.get();
  }

  @Override
  public final WebRtcCallManager provideWebRtcCallManager() {
    return webRtcCallManager.get();
  }

  @Override
  public final ActivityRetainedHolder viewModelComponentBuilder() {
    return new ActivityRetainedHolder(self);
  }

  /**
   * Holds every case in one class. The id given in the constructor selects the case, and each case
   * reads its dependencies from the component's fields when get() runs. Values are memoized only
   * when the provider is wrapped by DoubleCheck or SingleCheck; calling get() on a bare instance
   * builds a new value each time.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    public final AppComponent component;

    public final int switchId;

    public SwitchingProvider(AppComponent component, int switchId) {
      this.component = component;
      this.switchId = switchId;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Ids 0 to 42 each map to one case.
      switch (switchId) {
        case 0: // im.vector.app.core.di.ActiveSessionHolder
        // Java evaluates these arguments left to right, so the first call builds, in order:
        // registry (1); key-request handler (2) with PopupAlertManager (3); verification handler
        // (4); call manager (7) with analytics (8), SharedPreferences (9), BuildMeta (14) and
        // Matrix (10); push rule listener (11) with the notifier (12) and bitmap loader (13); and
        // session listener (15). The auth service is read twice and the application context three
        // times.
        return (T) new ActiveSessionHolder(component.registry.get(), component.keyRequestHandler.get(), component.incomingVerificationRequestHandler.get(), component.webRtcCallManager.get(), component.pushRuleTriggerListener.get(), component.sessionListener.get(), new SessionHelper(component.getApplicationContext2(), component.registry.get()), component.getApplicationContext2(), component.getUnifiedPushHelper(), new PushDataParser(), new SessionInitializer(component.getAuthenticationService()), component.getApplicationContext2(), component.getAuthenticationService());

        case 1: // ActiveSessionDataSource
        return (T) new ActiveSessionDataSource();

        case 2: // im.vector.app.features.crypto.keysrequest.KeyRequestHandler
        // Each handler gets its own VectorDateFormatter from provideDateFormatter, next to the
        // shared popup manager.
        return (T) new KeyRequestHandler(component.getApplicationContext2(), component.popupAlertManager.get(), AppComponent.provideDateFormatter(component));

        case 3: // im.vector.app.features.popup.PopupAlertManager
        return (T) new PopupAlertManager(new NoOpClock());

        case 4: // im.vector.app.features.crypto.verification.IncomingVerificationRequestHandler
        // Receives the avatar provider, not a renderer, so no AvatarRenderer is built here.
        // Building one would call activeSessionHolder.get() inside case 5 while case 0 is still
        // constructing the holder that needs this handler.
        return (T) new IncomingVerificationRequestHandler(component.getApplicationContext2(), component.avatarRenderer, component.popupAlertManager.get(), new NoOpClock());

        case 5: // im.vector.app.features.home.AvatarRenderer
        // Each call reads the cached holder and color provider but makes a new DimensionConverter.
        return (T) new AvatarRenderer(component.activeSessionHolder.get(), component.matrixItemColorProvider.get(), AppComponent.provideDimensionConverter(component));

        case 6: // im.vector.app.features.home.room.detail.timeline.helper.MatrixItemColorProvider
        return (T) new MatrixItemColorProvider(component.getVectorPreferences(), component.getColorProvider());

        case 7: // im.vector.app.features.call.webrtc.WebRtcCallManager
        // Gets its own UnifiedPushHelper, whose construction is what first forces
        // SharedPreferences (9), BuildMeta (14) and Matrix (10) to exist in the case 0 chain.
        return (T) new WebRtcCallManager(component.getApplicationContext2(), component.registry.get(), component.analyticsTracker.get(), component.getUnifiedPushHelper(), new VoipConfig(false));

        case 8: // im.vector.app.features.analytics.AnalyticsTrackerImpl
        // The tracker and its store are each given the application context, read separately.
        return (T) new AnalyticsTrackerImpl(component.getApplicationContext2(), new AnalyticsStore(component.getApplicationContext2()));

        case 9: // android.content.SharedPreferences
        // The application context's getApplicationContext returns the application context, so this
        // is the app's default preferences file, and every SharedPreferences user in this
        // component gets this one cached instance.
        return (T) PreferenceManager.getDefaultSharedPreferences(component.getApplicationContext2().getApplicationContext());

        case 10: { // sdk.Matrix
          Context context = component.getApplicationContext2();
          VectorPreferences preferences = component.getVectorPreferences();
          VectorRoomDisplayNameFallbackProvider fallbackProvider = new VectorRoomDisplayNameFallbackProvider(component.getApplicationContext2());
          // Read once. The boolean is copied into the configuration, and because Matrix is
          // memoized, later changes to the preference do not reach it through this path.
          boolean areThreadMessagesEnabled = preferences.areThreadMessagesEnabled();
          // listOfNotNull with a null argument yields an empty list, so the configuration gets no
          // entries.
          List list = kotlin.collections.CollectionsKt.listOfNotNull((Object) null);
          return (T) new Matrix(context, new MatrixConfiguration(fallbackProvider, areThreadMessagesEnabled, list));
        }

        case 11: // im.vector.app.features.notifications.PushRuleTriggerListener
        // Needs the notifier. When case 0 is the first caller, this is where case 12 gets built.
        return (T) new PushRuleTriggerListener(component.beeperNotifier.get());

        case 12: { // im.vector.app.features.notifications.v2.BeeperNotifier
          Object companion = BeeperNotifier.Companion;
          // The bitmap loader is read twice, once for the builder and once directly. Both reads
          // return the one cached loader, so the builder and the notifier share it.
          return (T) new BeeperNotifier(component.getApplicationContext2(), new BeeperNotificationBuilder(component.getApplicationContext2(), component.notificationBitmapLoader.get(), component.buildMeta.get()), new NotificationDisplayer(component.getApplicationContext2()), component.notificationBitmapLoader.get());
        }

        case 13: // im.vector.app.features.notifications.NotificationBitmapLoader
        return (T) new NotificationBitmapLoader(component.getApplicationContext2());

        case 14: // core.BuildMeta
        return (T) new BuildMeta();

        case 15: // im.vector.app.features.session.SessionListener
        return (T) new SessionListener(component.analyticsTracker.get());

        case 16: // FontProvider
        return (T) new FontProvider();

        case 17: // EmojiSpanifier
        return (T) new EmojiSpanifier(component.getApplicationContext2());

        case 18: // im.vector.app.features.rageshake.VectorUncaughtExceptionHandler
        // Needs the bug reporter, whose case in turn needs the session holder (0), Matrix (10) and
        // file logger (20). A new VersionProvider is built here and another inside case 19.
        return (T) new VectorUncaughtExceptionHandler(component.sharedPreferences.get(), component.bugReporter.get(), component.getVersionProvider(), new AppInfoProvider(component.getApplicationContext2()));

        case 19: // im.vector.app.features.rageshake.BugReporter
        // Pulls the session holder and Matrix, so the first call can build both chains if nothing
        // has cached them yet.
        return (T) new BugReporter(component.getApplicationContext2(), component.activeSessionHolder.get(), component.getVersionProvider(), component.getVectorPreferences(), component.vectorFileLogger.get(), new SystemLocaleProvider(component.getApplicationContext2()), component.matrix.get(), component.buildMeta.get(),
            new ProcessInfo(), new SdkIntProvider(), component.getVectorLocaleProvider());

        case 20: // im.vector.app.features.rageshake.VectorFileLogger
        // The logger holds its own VectorPreferences wrapper, built at first get().
        return (T) new VectorFileLogger(component.getApplicationContext2(), component.getVectorPreferences());

        case 21: // im.vector.app.features.notifications.NotificationUtils
        // Builds its own StringProvider, preferences wrapper and NotificationActionIds, and shares
        // only BuildMeta.
        return (T) new NotificationUtils(component.getApplicationContext2(), component.getStringProvider(), component.getVectorPreferences(), new NoOpClock(), component.buildMeta.get(), component.getNotificationActionIds());

        case 22: // im.vector.app.SpaceStateHandlerImpl
        // The navigator (30) and the configuration (31) both read this cached instance, so they
        // share one space state handler.
        return (T) new SpaceStateHandlerImpl(component.registry.get(), component.activeSessionHolder.get(), component.analyticsTracker.get(), component.getApplicationContext2(), component.getVectorPreferences());

        case 23: // im.vector.app.features.invite.InvitesAcceptor
        return (T) new InvitesAcceptor(component.registry.get(), new CompileTimeAutoAcceptInvites());

        case 24: // im.vector.app.SessionCrashHandler
        // Reads the session holder before the bug reporter, so case 19's own lookup of the holder
        // returns the cached one.
        return (T) new SessionCrashHandler(component.registry.get(), component.activeSessionHolder.get(), component.bugReporter.get(), component.getVectorPreferences());

        case 25: // factory for com.fenlavel.work.SendMessageTrackingWork
        // Each create call builds a new worker and looks up the active session at that moment.
        // create calls getActiveSession twice, once for the worker and once for
        // RegistrationProvider.
        return (T) new WorkerAssistedFactory<SendMessageTrackingWork>() {
          @Override
          public final SendMessageTrackingWork create(Context context, WorkerParameters parameters) {
            return new SendMessageTrackingWork(context, parameters, component.getActiveSession(), new RegistrationProvider(component.getActiveSession()));
          }
        };

        case 26: // im.vector.app.features.settings.VectorLocale
        return (T) new VectorLocale(component.getApplicationContext2(), component.buildMeta.get(), component.sharedPreferences.get());

        case 27: // im.vector.app.features.notifications.v2.extras.NotificationEventDecryptionListener
        // All three dependencies are cached. The scope from case 28 is the same one handed to
        // EmojiDataSource.
        return (T) new NotificationEventDecryptionListener(component.beeperNotifier.get(), component.coroutineScope.get(), component.eventHtmlRenderer.get());

        case 28: { // coroutine scope
          // A SupervisorJob with no parent joined with the main dispatcher: a failed child does
          // not cancel the scope or its siblings, and work launched here starts on the main thread
          // unless it switches.
          return (T) CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null).plus(Dispatchers.getMain()));
        }

        case 29: { // im.vector.app.features.html.EventHtmlRenderer
          Object companion = EventHtmlRenderer.Companion;
          // Gets a fresh ColorProvider, DimensionConverter and preferences wrapper while reusing
          // the cached session holder.
          return (T) new EventHtmlRenderer(new MatrixHtmlPluginConfigure(component.getColorProvider(), component.getResources2()), component.getApplicationContext2(), AppComponent.provideDimensionConverter(component), component.getVectorPreferences(), component.activeSessionHolder.get());
        }

        case 30: // im.vector.app.features.navigation.DefaultNavigator
        // The holder is read twice, for the navigator and for WidgetArgsBuilder, and both reads
        // return the same cached instance.
        return (T) new DefaultNavigator(component.activeSessionHolder.get(), component.getVectorPreferences(), new WidgetArgsBuilder(component.activeSessionHolder.get(), new ThemeProvider(component.getApplicationContext2())), component.spaceStateHandler.get(), new SupportedVerificationMethodsProvider(new VerificationMethodsSource(component.getApplicationContext2())), component.analyticsTracker.get(), new NavigationHelper());

        case 31: // com.fenlavel.features.configuration.GrowthbookConfiguration
        return (T) new GrowthbookConfiguration(component.activeSessionHolder.get(), component.spaceStateHandler.get());

        case 32: { // im.vector.app.features.reactions.data.EmojiDataSource
          Object companion = EmojiDataSource.Companion;
          // Shares the supervisor scope from case 28 with the decryption listener.
          return (T) new EmojiDataSource(component.coroutineScope.get(), component.getResources2());
        }

        case 33: // im.vector.app.features.home.room.detail.timeline.helper.AudioMessagePlaybackTracker
        return (T) new AudioMessagePlaybackTracker();

        case 34: // im.vector.app.features.home.room.detail.RoomDetailPendingActionStore
        return (T) new RoomDetailPendingActionStore();

        case 35: // im.vector.app.features.html.VectorHtmlCompressor
        return (T) new VectorHtmlCompressor();

        case 36: // im.vector.app.features.home.room.detail.timeline.helper.LocationPinProvider
        // The cast is needed because avatarRenderer is raw. This pin provider gets a new renderer,
        // separate from any other caller's.
        return (T) new LocationPinProvider(component.getApplicationContext2(), component.activeSessionHolder.get(), AppComponent.provideDimensionConverter(component), (AvatarRenderer) component.avatarRenderer.get(), component.matrixItemColorProvider.get());

        case 37: // im.vector.app.features.analytics.DecryptionFailureTracker
        return (T) new DecryptionFailureTracker(component.analyticsTracker.get(), new NoOpClock());

        case 38: // im.vector.app.features.location.live.tracking.LiveLocationNotificationBuilder
        return (T) new LiveLocationNotificationBuilder(component.getApplicationContext2(), component.getStringProvider(), new NoOpClock(), component.getNotificationActionIds());

        case 39: // im.vector.app.features.location.LocationTracker
        return (T) new LocationTracker(component.getApplicationContext2(), component.activeSessionHolder.get(), component.buildMeta.get());

        case 40: // im.vector.app.features.login.ReAuthHelper
        return (T) new ReAuthHelper();

        case 41: // im.vector.app.features.call.conference.JitsiActiveConferenceHolder
        return (T) new JitsiActiveConferenceHolder(component.getApplicationContext2());

        case 42: // im.vector.app.features.location.live.tracking.LocationSharingServiceConnection
        return (T) new LocationSharingServiceConnection(component.getApplicationContext2(), component.activeSessionHolder.get());

        // Reached only for an id outside 0 to 42; the id becomes the error's detail message.
        default: throw new AssertionError(switchId);
      }
    }
  }
}
