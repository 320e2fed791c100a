/*
 * Checks whether a newer build of the app can be installed and starts the in-app update flow.
 * Construction registers the instance as an install-state listener and runs a first check. Each
 * check runs on the IO dispatcher inside the session's coroutine scope and publishes the update
 * info to availabilityState only when an update is available or a developer-triggered update is in
 * progress. Observers of that flow then call startUpdateFlow with an activity, which limits
 * non-immediate prompts to one per day using the stored last-prompt time.
 */
package im.vector.app.gplay

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.ktx.requestAppUpdateInfo
import im.vector.app.features.analytics.AnalyticsTrackerImpl
import im.vector.app.features.session.coroutineScope
import im.vector.app.features.settings.VectorPreferences
import installer.InstallerSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import org.gallarel.android.sdk.api.session.Session
import java.util.concurrent.TimeUnit

/**
 * Manages inapp update checks and downloads.
 */
class PlayUpdateManager(private val context: Context,
                        private val coroutineScope: Session,
                        private val preferences: VectorPreferences) : InstallStateUpdatedListener {

    /**
     * Created once from the context and shared by listener registration, info requests and update
     * flows.
     */
    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(context)
    /**
     * Starts as null and is only ever assigned a non-null info; this class never resets it, so a
     * published update stays visible until a later check overwrites it.
     */
    val availabilityState = MutableStateFlow<AppUpdateInfo?>(null)

    init {
        // Registering here lets onStateUpdate receive install progress for flows started through
        // startUpdateFlow.
        appUpdateManager.registerListener(this)
        checkForUpdate()
    }

    override fun onStateUpdate(state: InstallState) {
        Timber.d(StatusDescriptions.describeInstallState(state.installStatus()) + ": " + state)
        when (state.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                // Once a download completes, the check runs again so availabilityState gets fresh
                // info; every other status is only logged.
                checkForUpdate()
            }
        }
    }

    fun checkForUpdate() {
        val installer = InstallerSource.getInstallerPackageName(context)
        // Any other installer value, including null, ends the check after the warning and leaves
        // availabilityState as it was.
        if (installer != "com.android.vending") {
            Timber.w("Cannot check for updates (installer=$installer)")
            return
        }
        // The request runs in a coroutine, so checkForUpdate returns at once without waiting for
        // the result.
        coroutineScope.coroutineScope.launch(Dispatchers.IO) {
            try {
                Timber.d("Checking for app update")
                val result = appUpdateManager.requestAppUpdateInfo()
                Timber.d("update availability: ${StatusDescriptions.describeAvailability(result)}")
                when (result.updateAvailability()) {
                    UpdateAvailability.UPDATE_AVAILABLE,
                    UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> {
                        // Other results, such as UPDATE_NOT_AVAILABLE or UNKNOWN, leave the
                        // previous value untouched.
                        availabilityState.value = result
                    }
                    else -> {
                        // noop
                    }
                }
            } catch (failure: InstallException) {
                // These two error codes are only logged; any other InstallException code is sent
                // to analytics.
                if (failure.errorCode == -100 ||
                        failure.errorCode == -9) {
                    Timber.e(failure)
                } else {
                    AnalyticsTrackerImpl.recordException(failure)
                }
            } catch (e: Exception) {
                // Any other exception is recorded to analytics as well, so no failure propagates
                // out of the coroutine.
                AnalyticsTrackerImpl.recordException(e)
            }
        }
    }

    fun startUpdateFlow(activity: Activity, info: AppUpdateInfo, updateType: Int) {
        // Check if last update was within 1 days - not for IMMEDIATE updates
        val lastUpdate = preferences.lastUpdatePrompt
        val now = System.currentTimeMillis()
        // For example, with a prompt at time t, a FLEXIBLE request at t+23h is ignored while one
        // at t+25h proceeds; IMMEDIATE requests and developer-triggered updates skip this one-day
        // window.
        if (updateType != AppUpdateType.IMMEDIATE &&
                info.updateAvailability() != UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS &&
                (lastUpdate + TimeUnit.DAYS.toMillis(1)) >= now) {
            // block the update flow
            Timber.d("Ignoring update prompt (last=$lastUpdate)")
        } else {
            // start the flow
            Timber.d("Starting update flow, last=$lastUpdate, type=$updateType")
            appUpdateManager.startUpdateFlow(
                    info,
                    activity,
                    AppUpdateOptions.defaultOptions(updateType)
            )
            // Saved only when a flow actually starts, so ignored requests do not push the one-day
            // window further out.
            preferences.lastUpdatePrompt = now
        }
    }

    /**
     * Turns the int constants into names for logging; unexpected values return an "Invalid" string
     * instead of throwing.
     */
    companion object StatusDescriptions {
        @SuppressLint("SwitchIntDef")
        fun describeAvailability(info: AppUpdateInfo): String = when (info.updateAvailability()) {
            UpdateAvailability.UNKNOWN -> "UNKNOWN"
            UpdateAvailability.UPDATE_NOT_AVAILABLE -> "UPDATE_NOT_AVAILABLE"
            UpdateAvailability.UPDATE_AVAILABLE -> "UPDATE_AVAILABLE"
            UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> "DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS"
            else -> "Invalid UpdateAvailability: ${info.updateAvailability()}"
        }

        @SuppressLint("SwitchIntDef")
        fun describeInstallState(status: Int): String = when (status) {
            InstallStatus.UNKNOWN -> "UKNOWN"
            InstallStatus.PENDING -> "PENDING"
            InstallStatus.DOWNLOADING -> "DOWNLOADING"
            InstallStatus.INSTALLING -> "INSTALLING"
            InstallStatus.INSTALLED -> "INSTALLED"
            InstallStatus.FAILED -> "FAILED"
            InstallStatus.CANCELED -> "CANCELED"
            InstallStatus.DOWNLOADED -> "DOWNLOADED"
            else -> "Invalid InstallState: $status"
        }
    }
}
