/*
 * Runs the Android SMS bridge for one session: it reads the "com.fenlavel.sms" account data to
 * tell whether the remote bridge belongs to this session, keeps the local bridge state in default
 * shared preferences, and schedules WorkManager jobs to enable, resume, pause, stop or sync the
 * bridge. Enabling, disabling and pausing each call cancelPendingWork first, and then enqueue
 * their own unique work. Enabling either resumes with one worker or runs a clear, yeet and start
 * chain. Sign-out posts a STOPPED state to the server only when the remote bridge is this
 * session's; otherwise it only disables locally. Remote state changes can mark the bridge as
 * failed and post a notification.
 */
package com.fenlavel.sms

import android.app.PendingIntent
import android.content.Context
import android.content.SharedPreferences
import android.widget.Toast
import androidx.core.app.NotificationManagerCompat
import androidx.preference.PreferenceManager
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import bridgework.NotificationHelper
import com.fenlavel.api.RegistrationProvider
import com.fenlavel.extensions.getBridgeSession
import com.fenlavel.extensions.getUserLocalpart
import com.fenlavel.extensions.toApiHost
import com.fenlavel.extensions.whoAmI
import com.fenlavel.sms.work.startstop.ClearData
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.gallarel.android.sdk.api.session.accountdata.UserAccountDataEvent
import org.gallarel.android.sdk.internal.di.WorkManagerProvider
import org.gallarel.android.sdk.internal.session.user.accountdata.UserAccountDataDataSource
import org.gallarel.android.sdk.internal.worker.WorkerParamsFactory
import org.gallarel.android.sdk.api.auth.data.SessionParams
import app.sync.state.SyncService
import app.sync.state.SyncState
import app.sync.state.SyncStatus
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * sessionId is compared with the session stored in account data to decide whether this device owns
 * the remote bridge.
 */
internal class SmsServiceImpl(
  private val context: Context,
  private val accountDataSource: UserAccountDataDataSource,
  private val sessionId: String,
  bridge: StartStopBridge,
  private val workManagerProvider: WorkManagerProvider,
  private val registrationProvider: RegistrationProvider,
  ) : SyncService {


  /**
   * Holds the shared keys "SMS_BRIDGE_STATE", "SETTINGS_ENABLE_SMS_BRIDGE" and "IS_HUNGRY_SERV",
   * which the methods below read and overwrite.
   */
  private val preferences: SharedPreferences
  init {
    preferences = PreferenceManager.getDefaultSharedPreferences(context.applicationContext)
  }

  /**
   * True when any session holds the bridge, whether or not it is this one.
   */
  override suspend fun hasBridgeSession(): Boolean {
    return accountDataSource.getBridgeSession() != null
  }

  /**
   * True only when the bridge session equals this sessionId; a missing bridge session gives false.
   */
  override suspend fun isBridgeSession(): Boolean {
    return accountDataSource.getBridgeSession() == sessionId
  }

  /**
   * Runs on the IO dispatcher because it makes a blocking HTTP call. It returns true after a
   * local-only disable or after a successful remote stop. It returns false when no HTTP client is
   * available or the server replies with a non-2xx code. Exceptions from the request, or from a
   * missing cluster id, propagate to the caller.
   */
  override suspend fun onSignOut(sessionParams: SessionParams): Boolean = withContext(Dispatchers.IO) {
    Timber.d("SMS- onSignOut")
    val hasSession = hasBridgeSession()
    // With no remote bridge session there is nothing remote to stop, so only the local workers are
    // scheduled.
    if (!hasSession) {
      Timber.d("SMS- onSignOut - only locally disabling the bridge")
      disableSmsBridge()
      return@withContext true
    }
    val isOwnSession = isBridgeSession()
    if (!isOwnSession) {
      // the remote bridge belongs to another session, so only the local side is stopped
      Timber.d("SMS- onSignOut - only locally disabling the bridge")
      disableSmsBridge()
      return@withContext true
    }
    Timber.d("SMS- onSignOut - stopping remote state")

    // An absent or false "IS_HUNGRY_SERV" selects the Asmux registration. When it is true, the
    // cluster id must come from whoAmI, and a null id throws instead of returning false.
    val registrationType = if (!preferences.getBoolean("IS_HUNGRY_SERV", false)) {
      RegistrationType.AsmuxRegistration
    } else {
      val whoAmI = sessionParams.whoAmI(false)
      val localClusterId =
        whoAmI?.userInfo?.bridgeClusterId ?: throw Exception("Null bridgeClusterId on hungryserv android-sms bridge")
      RegistrationType.HungryServRegistration(localClusterId)
    }
    // Returns false without touching preferences when no client exists for this registration type.
    val httpClient = registrationProvider.getAppServicesHttpClient(registrationType) ?: return@withContext false
    // The URL is built from the session's API host and user localpart, e.g. localpart "u1" gives
    // /bridgebox/u1/bridge/androidsms/bridge_state.
    val url = "https://${sessionParams.toApiHost()}/bridgebox/${sessionParams.getUserLocalpart()}/bridge/androidsms/bridge_state"
    val json = "{\"stateEvent\":\"STOPPED\"}"
    val body: RequestBody = json.toRequestBody("application/json".toMediaType())
    val request = Request.Builder().post(body).url(url)
      .build()
    val response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))
    // The message is built before close so the status code is captured, and closing releases the
    // connection before the branch below.
    val msg = "POST STOPPED to $url -> HTTP ${response.code}"
    response.close()
    if (response.isSuccessful) {
      Timber.d("SMS- onSignOut - stopped remote state")
      NotificationHelper(context).updateState(false)
      // A failed state is left in place so that a successful stop does not hide an earlier
      // failure.
      val state = SyncState.fromName(preferences.getString("SMS_BRIDGE_STATE", null))
      if (state !is SyncState.SyncFailed)
        preferences.edit().putString("SMS_BRIDGE_STATE", SyncState.SyncStopped.toName()).apply()

      //update settings
      preferences.edit().putBoolean("SETTINGS_ENABLE_SMS_BRIDGE", false).apply()
      // Resets the flag, so a later sign-out chooses the Asmux registration unless the flag is set
      // again.
      preferences.edit().putBoolean("IS_HUNGRY_SERV", false).apply()
      Timber.d(msg)
      true
    } else {
      Timber.d("SMS- onSignOut - couldn't stop remote state")
      Timber.e(msg)
      false
    }
  }

  override fun enableSmsBridge() {
    // Without SMS permissions, nothing is cancelled or written; the user only sees a toast.
    if (!SmsPermissions.hasSmsPermissions(context)) {
      Timber.e("Couldn't enable sms bridge. Try again after checking permissions and selecting Beeper as the Default SMS App")
      Toast.makeText(
        context,
        "Couldn't enable sms bridge. Try again after checking permissions and selecting Beeper as the Default SMS App",
        Toast.LENGTH_LONG
      ).show()
      return
    }

    // Cancelling first lets the KEEP policy below enqueue a new chain instead of keeping a stale
    // pending one.
    cancelPendingWork()

    Timber.d("SMS- enableSMSBridge: Enqueueing  chain of workers.")

    val isBackfillComplete = StartStopBridge.instance.isBackfillComplete(context)

    val smsSessionData: UserAccountDataEvent? = accountDataSource.getAccountDataEvent("com.fenlavel.sms")
    // A missing event or a non-string "session" value gives null, which never equals sessionId, so
    // the full clear path is taken.
    val smsSessionId: String? = smsSessionData?.content?.get("session") as? String
    val sameSession = smsSessionId == sessionId
    Timber.d("SMS- enableSMSBridge: sameSession: $sameSession isBackfillComplete: $isBackfillComplete")

    val currentState = SyncState.fromName(preferences.getString("SMS_BRIDGE_STATE", null))
    // All three conditions must hold to resume. For example, a paused state whose stored session
    // belongs to another device still goes through clear, yeet and start.
    if (sameSession && isBackfillComplete && (currentState is SyncState.SyncPaused || currentState is SyncState.SyncResuming)) {
      Timber.d("SMS- enableSmsBridge: Reactivating SMS bridge on the same session -> not yeeting the bridge")
      preferences.edit().putString("SMS_BRIDGE_STATE", SyncState.SyncResuming.toName()).apply()

      // A single resume worker runs under the enable work name. With linear backoff of 10 s,
      // retries wait 10 s, 20 s, 30 s and so on.
      OneTimeWorkRequestBuilder<SmsResumeBridgeWork>()
        .addTag(workManagerProvider.workerTag)
        .setInputData(WorkerParamsFactory.toData(SmsBridgeWork.Params::class.java, SmsBridgeWork.Params(sessionId)))
        .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000, TimeUnit.MILLISECONDS)
        .build().also { start ->
          workManagerProvider.workManager
            .beginUniqueWork("sms_enable_bridge_work", ExistingWorkPolicy.KEEP, start)
            .enqueue()

        }
    } else {
      Timber.d("SMS- enableSmsBridge: Clearing previous data and yeeting the bridge before enabling the SMS bridge")
      preferences.edit().putString("SMS_BRIDGE_STATE", SyncState.SyncActive.ClearingData.toName()).apply()
      // ClearData runs with delete_bridge_db set, then yeet, then start. In a WorkManager chain a
      // step runs only after the previous one succeeds, and a failed step fails the steps after
      // it.
      OneTimeWorkRequestBuilder<ClearData>()
        .addTag(workManagerProvider.workerTag)
        .setInputData(Data.Builder().putBoolean("delete_bridge_db", true).build())
        .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000, TimeUnit.MILLISECONDS)
        .build().let { clearData ->
          workManagerProvider.workManager
            .beginUniqueWork("sms_enable_bridge_work", ExistingWorkPolicy.KEEP, clearData)
            .then(
              OneTimeWorkRequestBuilder<SmsYeetBridgeWork>()
                .addTag(workManagerProvider.workerTag)
                .setInputData(WorkerParamsFactory.toData(SmsBridgeWork.Params::class.java, SmsBridgeWork.Params(sessionId)))
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000, TimeUnit.MILLISECONDS)
                .build()
            )
            .then(
              OneTimeWorkRequestBuilder<SmsStartBridgeWork>()
                .addTag(workManagerProvider.workerTag)
                .setInputData(WorkerParamsFactory.toData(SmsBridgeWork.Params::class.java, SmsBridgeWork.Params(sessionId)))
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000, TimeUnit.MILLISECONDS)
                .build()
            ).enqueue()
        }
    }
  }

  /**
   * Always schedules the stop worker, whatever the remote session, so it also serves as the
   * local-only path of onSignOut.
   */
  override fun disableSmsBridge() {
    Timber.d("SMS- disableSmsBridge")


    cancelPendingWork()

    val currentState = SyncState.fromName(preferences.getString("SMS_BRIDGE_STATE", null))
    // A failed state is kept so the cause stays visible after stopping.
    if (currentState !is SyncState.SyncFailed)
      preferences.edit().putString("SMS_BRIDGE_STATE", SyncState.SyncStopping.toName()).apply()

    OneTimeWorkRequestBuilder<SmsStopBridgeWork>()
      .addTag(workManagerProvider.workerTag)
      .setInputData(WorkerParamsFactory.toData(SmsBridgeWork.Params::class.java, SmsBridgeWork.Params(sessionId)))
      .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000, TimeUnit.MILLISECONDS)
      .build().let { start ->
        workManagerProvider.workManager
          .enqueueUniqueWork("sms_disable_bridge_work", ExistingWorkPolicy.REPLACE, start)
      }
  }

  /**
   * Unlike enable, disable and pause, this does not cancel other pending work.
   */
  override fun startSyncWindow() {
    val currentState = StartStopBridge.instance.syncWindowState.value
    // Idle or App status keeps an existing sync window job. Any other status replaces it with a
    // fresh one.
    val existingWorkPolicy = when (currentState) {
      SyncStatus.IdleStatus,
      SyncStatus.App -> ExistingWorkPolicy.KEEP

      else -> ExistingWorkPolicy.REPLACE
    }
    Timber.d("SMS- SMSService startSyncWindow syncWindowState: $currentState existingWorkPolicy:$existingWorkPolicy")

    OneTimeWorkRequestBuilder<SmsSyncWindowBridgeWork>()
      .addTag(workManagerProvider.workerTag)
      .setInputData(WorkerParamsFactory.toData(SmsBridgeWork.Params::class.java, SmsBridgeWork.Params(sessionId)))
      .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000, TimeUnit.MILLISECONDS)
      .build().let { start ->
        workManagerProvider.workManager.enqueueUniqueWork(
          "sms_sync_window_work",
          existingWorkPolicy,
          start
        )
      }
  }

  override fun pauseSmsBridge() {
    Timber.d("SMS- pauseSmsBridge")
    // Local settings and state change before the session check, so this device is paused even when
    // the remote bridge belongs to another session.
    preferences.edit().putBoolean("SETTINGS_ENABLE_SMS_BRIDGE", false).apply()
    val currentState = SyncState.fromName(preferences.getString("SMS_BRIDGE_STATE", null))
    if (currentState !is SyncState.SyncFailed)
      preferences.edit().putString("SMS_BRIDGE_STATE", SyncState.SyncPaused.toName()).apply()

    cancelPendingWork()

    val smsSessionData: UserAccountDataEvent? = accountDataSource.getAccountDataEvent("com.fenlavel.sms")
    val smsSessionId: String? = smsSessionData?.content?.get("session") as? String
    val sameSession = smsSessionId == sessionId
    Timber.d("SMS- pauseSmsBridge: sameSession: $sameSession")
    // The pause worker, which can change remote state, is scheduled only when the stored session
    // matches this one.
    if (sameSession) {
      Timber.d("SMS- pauseSmsBridge: pausing SMS bridge on the same session -> enqueueing PauseBridgeWork")

      cancelPendingWork()
      OneTimeWorkRequestBuilder<SmsPauseBridgeWork>()
        .addTag(workManagerProvider.workerTag)
        .setInputData(WorkerParamsFactory.toData(SmsBridgeWork.Params::class.java, SmsBridgeWork.Params(sessionId)))
        .setBackoffCriteria(BackoffPolicy.LINEAR, 10_000, TimeUnit.MILLISECONDS)
        .build().also { start ->
          workManagerProvider.workManager.beginUniqueWork("sms_pause_bridge_work", ExistingWorkPolicy.KEEP, start).enqueue()
        }
    } else {
      Timber.d("SMS- pauseSmsBridge -> not changing remote state -> session id isn't ours")
    }
  }

  /**
   * Cancels unique work by name on both the provider's work manager and NotificationHelper's work
   * manager; "sync_db" is cancelled on each.
   */
  fun cancelPendingWork() {
    workManagerProvider.workManager.cancelUniqueWork("sync_db")
    workManagerProvider.workManager.cancelUniqueWork("sms_pause_bridge_work")
    workManagerProvider.workManager.cancelUniqueWork("sms_disable_bridge_work")
    workManagerProvider.workManager.cancelUniqueWork("sms_enable_bridge_work")
    workManagerProvider.workManager.cancelUniqueWork("sms_sync_window_work")
    NotificationHelper(context).run {
      workManager.cancelUniqueWork("sms_bridge_periodic_backfill_starter")
      workManager.cancelUniqueWork("sms_bridge_schedule_sync_window_when_online")
      workManager.cancelUniqueWork("sms_bridge_sync_window")
      workManager.cancelUniqueWork("enable_sms_bridge")
      workManager.cancelUniqueWork("disable_sms_bridge")
      workManager.cancelUniqueWork("sync_db")
    }
  }


  /**
   * Handles a report about the remote bridge. The local bridge counts as started when the stored
   * state is Started, Paused or Resuming.
   */
  override fun onAndroidSmsStateChanged(isDeleted: Boolean, isRemoteStateMissing: Boolean, intent: PendingIntent?) {
    Timber.d("SMS- onAndroidSMSStateChanged()")
    val smsSessionData: UserAccountDataEvent? = accountDataSource.getAccountDataEvent("com.fenlavel.sms")
    val smsSessionId: String? = smsSessionData?.content?.get("session") as? String
    val isSMSBridgeSessionNull = smsSessionId == null
    val sameSession = smsSessionId == sessionId

    val currentState = SyncState.fromName(preferences.getString("SMS_BRIDGE_STATE", null))
    val isLocalBridgeStarted = currentState is SyncState.SyncStarted || currentState is SyncState.SyncPaused || currentState is SyncState.SyncResuming


    Timber.d("SMS- onAndroidSMSStateChanged() isDeleted:$isDeleted isLocalBridgeStarted:$isLocalBridgeStarted sameSession: $sameSession isSMSBridgeSessionNull: $isSMSBridgeSessionNull")
    // Case 1: another session now owns the remote bridge while the local one is running. For
    // example, stored session "B", our session "A", state Paused gives true.
    val differentRemoteSession
      = !sameSession && !isSMSBridgeSessionNull && isLocalBridgeStarted

    // Case 2: the bridge is ours but was deleted remotely. A null remote session fails all three
    // cases, so nothing changes.
    val sameSessionAndIsDeleted
      = sameSession && !isSMSBridgeSessionNull && isDeleted && isLocalBridgeStarted
    Timber.d("SMS- onAndroidSMSStateChanged() differentRemoteSession:$differentRemoteSession sameSessionAndIsDeleted:$sameSessionAndIsDeleted")

    // Case 3: the bridge is ours but its remote state is missing while the local bridge runs.
    val sameSessionAndRemoteStateIsMissing
      = sameSession && !isSMSBridgeSessionNull && isRemoteStateMissing && isLocalBridgeStarted
    Timber.d("SMS- onAndroidSMSStateChanged() differentRemoteSession:$differentRemoteSession sameSessionAndRemoteStateIsdMissing:$sameSessionAndRemoteStateIsMissing")



    if (differentRemoteSession || sameSessionAndIsDeleted || sameSessionAndRemoteStateIsMissing ) {
      Timber.d("SMS- AndroidSMS bridge was yeeted -> deleting local data:")

      NotificationManagerCompat
        .from(context).run {
          // The fixed id with a null tag means repeated calls replace one notification instead of
          // stacking new ones.
          notify(null, 10681, StartStopBridge.instance.buildNotification(context, "Beeper SMS Bridge", "SMS bridge was disabled. Go to Beeper -> Settings -> SMS Bridge to re-enable", intent))

        }

      // Unlike the pause and disable paths, this write does not check the current state first and
      // overwrites it unconditionally.
      preferences.edit().putString("SMS_BRIDGE_STATE", SyncState.SyncFailed.YeetedRemotelyFailed.toName()).apply()
      preferences.edit().putBoolean("SETTINGS_ENABLE_SMS_BRIDGE", false).apply()

      NotificationHelper(context).updateState(true)

    } else {
      Timber.d("SMS- ignoring remote SMS state change")
    }
  }

}
