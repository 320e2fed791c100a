package im.vector.app

import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import androidx.work.WorkerFactory
import com.airbnb.mvrx.Mavericks
import com.vanniktech.emoji.EmojiManager
import emojiset.EmojiSet
import app.di3.EmojiSpanifier
import app.di3.FontProvider
import app.di3.HiltBaseApplication
import app.di3.SpaceStateHandler
import com.fenlavel.util.CacheCanary
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.core.resources.BuildMeta
import im.vector.app.features.analytics.AnalyticsTracker
import im.vector.app.features.call.webrtc.WebRtcCallManager
import im.vector.app.features.configuration.VectorConfiguration
import im.vector.app.features.invite.InvitesAcceptor
import im.vector.app.features.notifications.NotificationUtils
import im.vector.app.features.popup.PopupAlertManager
import im.vector.app.features.rageshake.VectorFileLogger
import im.vector.app.features.rageshake.VectorUncaughtExceptionHandler
import im.vector.app.features.settings.VectorLocale
import im.vector.app.features.settings.VectorPreferences
import im.vector.app.features.version.VersionProvider
import im.vector.app.push.fcm.GoogleFcmHelper
import org.gallarel.android.sdk.api.Matrix
import org.gallarel.android.sdk.api.auth.AuthenticationService
import timber.log.Timber
import javax.inject.Inject

/**
 * The process's Application: HiltBaseApplication builds the singleton graph and injects the fields
 * below before onCreate goes on. The app-wide services are created with it; this class sets up Mavericks (the
 * screens' view models), plants the
 * file logger, installs the crash handler, applies the configured locale and font scale, opens the
 * notification channels, hands WorkManager the worker factory, and ties the cache canary and the
 * space state handler to the process lifecycle.
 */
class VectorApplication : HiltBaseApplication(), Configuration.Provider {

    @Inject lateinit var authenticationService: AuthenticationService
    @Inject lateinit var vectorConfiguration: VectorConfiguration
    @Inject lateinit var fontProvider: FontProvider
    @Inject lateinit var dataStore: EmojiSpanifier
    @Inject lateinit var vectorUncaughtExceptionHandler: VectorUncaughtExceptionHandler
    @Inject lateinit var activeSessionHolder: ActiveSessionHolder
    @Inject lateinit var vectorPreferences: VectorPreferences
    @Inject lateinit var versionProvider: VersionProvider
    @Inject lateinit var notificationUtils: NotificationUtils
    @Inject lateinit var spaceStateHandler: SpaceStateHandler
    @Inject lateinit var popupAlertManager: PopupAlertManager
    @Inject lateinit var webRtcCallManager: WebRtcCallManager
    @Inject lateinit var invitesAcceptor: InvitesAcceptor
    @Inject lateinit var sessionCrashHandler: SessionCrashHandler
    @Inject lateinit var vectorFileLogger: VectorFileLogger
    @Inject lateinit var analyticsTracker: AnalyticsTracker
    @Inject lateinit var cacheCanary: CacheCanary
    @Inject lateinit var matrix: Matrix
    @Inject lateinit var workerFactory: WorkerFactory
    @Inject lateinit var googleFcmHelper: GoogleFcmHelper
    @Inject lateinit var buildMeta: BuildMeta
    @Inject lateinit var vectorLocale: VectorLocale

    /** Two objects the graph sets whose classes the build that this tree comes from merged away; nothing reads them. */
    @JvmField var contexts: Any? = null
    @JvmField var preconditions: Any? = null

    override fun onCreate() {
        super.onCreate()
        Mavericks.initialize(this)
        EmojiManager.install(EmojiSet()) // the composer's emoji popup needs an emoji set
        Timber.plant(vectorFileLogger)
        vectorUncaughtExceptionHandler.activate()
        vectorConfiguration.applyToApplicationContext()
        notificationUtils.createNotificationChannels()
        ProcessLifecycleOwner.get().lifecycle.addObserver(cacheCanary)
        ProcessLifecycleOwner.get().lifecycle.addObserver(spaceStateHandler)
    }

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()
}
