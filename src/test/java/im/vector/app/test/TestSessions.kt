package im.vector.app.test

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import app.di3.ActiveSessionDataSource
import app.di3.SpaceStateHandler
import app.time.Clock
import helper.SessionHelper
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.di.SessionInitializer
import im.vector.app.core.dispatchers.SessionExporterFactory
import im.vector.app.core.hardware.VerificationMethodsSource
import im.vector.app.core.pushers.UnifiedPushHelper
import im.vector.app.core.resources.BuildMeta
import im.vector.app.core.resources.ColorProvider
import im.vector.app.core.resources.StringProvider
import im.vector.app.core.utils.DimensionConverter
import im.vector.app.features.DefaultVectorFeatures
import im.vector.app.features.analytics.AnalyticsTracker
import im.vector.app.features.call.webrtc.VoipConfig
import im.vector.app.features.call.webrtc.WebRtcCallManager
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.detail.timeline.helper.MatrixItemColorProvider
import im.vector.app.features.crypto.keysrequest.KeyRequestHandler
import im.vector.app.features.crypto.verification.IncomingVerificationRequestHandler
import im.vector.app.features.crypto.verification.SupportedVerificationMethodsProvider
import im.vector.app.features.navigation.DefaultNavigator
import im.vector.app.features.navigation.Navigator
import im.vector.app.features.notifications.NotificationBitmapLoader
import im.vector.app.features.notifications.NotificationDisplayer
import im.vector.app.features.notifications.PushRuleTriggerListener
import im.vector.app.features.notifications.v2.BeeperNotificationBuilder
import im.vector.app.features.notifications.v2.BeeperNotifier
import im.vector.app.features.popup.PopupAlertManager
import im.vector.app.features.session.SessionListener
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.features.themes.ThemeProvider
import im.vector.app.features.widgets.WidgetArgsBuilder
import im.vector.app.push.fcm.GoogleFcmHelper
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.Matrix
import org.gallarel.android.sdk.api.auth.AuthenticationService
import org.gallarel.android.sdk.api.session.Session
import org.gallarel.android.sdk.api.session.crypto.CryptoService
import org.gallarel.android.sdk.api.session.crypto.keyshare.GossipingRequestListener
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationListener
import org.gallarel.android.sdk.api.session.crypto.verification.VerificationService
import org.gallarel.android.sdk.api.session.pushrules.PushRuleService
import org.gallarel.android.sdk.api.session.room.FilteredPagedRoomSummaries
import org.gallarel.android.sdk.api.session.room.RoomService
import org.gallarel.android.sdk.api.session.room.RoomSortOrder
import org.gallarel.android.sdk.api.session.room.RoomSummaryQueryParams
import org.gallarel.android.sdk.api.session.room.model.RoomSummary
import org.gallarel.android.sdk.api.session.sync.SyncService
import push.PushRegistrationStore
import service.PushDataParser

/**
 * The app's singletons that the screens share, built from its own classes as its graph builds them, on a device
 * where [authenticationService] knows who signed in.
 */
class TestGraph(val context: Context, authenticationService: AuthenticationService) {
    val prefs: SharedPreferences = context.getSharedPreferences("test", Context.MODE_PRIVATE)
    val clock = object : Clock {
        override fun epochMillis() = 0L
    }
    val strings = StringProvider(context.resources)
    val dimensionConverter = DimensionConverter(context.resources)
    val vectorPreferences = VectorPreferences(context, clock, BuildMeta(), prefs, strings)
    val dispatchers = SessionExporterFactory(Dispatchers.Unconfined, Dispatchers.Unconfined)
    private val popups = PopupAlertManager(clock)
    private val dataSource = ActiveSessionDataSource()
    private val fcm = GoogleFcmHelper(prefs)

    // The SDK's entry point is made without its constructor, which opens its Realm stores: the classes given it here only keep it.
    val matrix = sun.misc.Unsafe::class.java.getDeclaredField("theUnsafe").apply { isAccessible = true }
            .let { (it.get(null) as sun.misc.Unsafe).allocateInstance(Matrix::class.java) as Matrix }
    private val unifiedPush = UnifiedPushHelper(context, PushRegistrationStore(context, fcm, prefs), strings, vectorPreferences, matrix,
            DefaultVectorFeatures(), fcm)
    private val bitmaps = NotificationBitmapLoader(context)
    val notifier = BeeperNotifier(context, BeeperNotificationBuilder(context, bitmaps, BuildMeta()), NotificationDisplayer(context), bitmaps)
    val activeSessionHolder: ActiveSessionHolder = ActiveSessionHolder(dataSource, KeyRequestHandler(context, popups, unimplemented()),
            IncomingVerificationRequestHandler(context, { avatarRenderer }, popups, clock),
            WebRtcCallManager(context, dataSource, unimplemented(), unifiedPush, VoipConfig(false)), PushRuleTriggerListener(notifier),
            SessionListener(unimplemented()), SessionHelper(context, dataSource), context, unifiedPush, PushDataParser(),
            SessionInitializer(authenticationService), context, authenticationService)
    val avatarRenderer: AvatarRenderer by lazy {
        AvatarRenderer(activeSessionHolder, MatrixItemColorProvider(vectorPreferences, ColorProvider(context)), dimensionConverter)
    }

    /** The navigator, switching spaces with [spaceStateHandler] and recording rooms opened to [analyticsTracker]. */
    fun navigator(spaceStateHandler: SpaceStateHandler = unimplemented(), analyticsTracker: AnalyticsTracker = unimplemented()): Navigator =
            DefaultNavigator(activeSessionHolder, vectorPreferences, WidgetArgsBuilder(activeSessionHolder, ThemeProvider(context)), spaceStateHandler,
                    SupportedVerificationMethodsProvider(VerificationMethodsSource(context)), analyticsTracker, unimplemented())
}

/** The device's sign-ins: [lastSession] when someone is signed in. */
fun signedIn(lastSession: Session?) = object : AuthenticationService by unimplemented<AuthenticationService>() {
    override fun hasAuthenticatedSessions() = lastSession != null
    override fun getLastAuthenticatedSession() = lastSession
}

/** A session of [userId] whose services take the app's listeners, start syncing and hold no rooms. */
fun testSession(userId: String): Session = object : Session by unimplemented<Session>() {
    override val myUserId = userId
    override fun open() = Unit
    override fun addListener(listener: Session.Listener) = Unit
    override fun cryptoService() = object : CryptoService by unimplemented<CryptoService>() {
        override fun addRoomKeysRequestListener(listener: GossipingRequestListener) = Unit
        override fun verificationService() = object : VerificationService by unimplemented<VerificationService>() {
            override fun addListener(listener: VerificationListener) = Unit
        }
    }
    override fun pushRuleService() = object : PushRuleService by unimplemented<PushRuleService>() {
        override fun addPushRuleListener(listener: PushRuleService.PushRuleListener) = Unit
    }
    override fun syncService() = object : SyncService by unimplemented<SyncService>() {
        override fun start() = Unit
    }
    override fun roomService() = object : RoomService by unimplemented<RoomService>() {
        override fun getPagedRoomSummaries(queryParams: RoomSummaryQueryParams,
                pagedListConfig: PagedList.Config, sortOrder: RoomSortOrder) =
                object : FilteredPagedRoomSummaries by unimplemented<FilteredPagedRoomSummaries>() {
                    override val pagedListLive = MutableLiveData<PagedList<RoomSummary>>()
                }
    }
}
