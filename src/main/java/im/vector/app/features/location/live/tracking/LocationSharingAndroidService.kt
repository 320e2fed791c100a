package im.vector.app.features.location.live.tracking

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.core.content.IntentCompat
import com.fenlavel.chat.R
import dagger.hilt.android.AndroidEntryPoint
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.location.LocationData
import im.vector.app.features.location.LocationTracker
import im.vector.app.features.location.live.GetLiveLocationShareSummaryUseCase
import im.vector.app.features.redaction.CheckIfEventIsRedactedUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import timber.log.Timber
import javax.inject.Inject

/**
 * The service that sends the device's location to the rooms the user shares a live location with: each start
 * begins a share in the room of its [RoomArgs] (the user's `m.beacon_info` state event), and each place the location
 * tracker gives goes to every running share as a `m.beacon` event. A share that has ended (its time is up or it was
 * stopped) or whose event was redacted gets no more places; with none left, the service stops.
 */
@AndroidEntryPoint
class LocationSharingAndroidService : Hilt_LocationSharingAndroidService(), LocationTracker.Callback {

    @Parcelize
    data class RoomArgs(
            val sessionId: String,
            val roomId: String,
            val durationMillis: Long
    ) : Parcelable

    @Inject lateinit var liveLocationNotificationBuilder: LiveLocationNotificationBuilder
    @Inject lateinit var locationTracker: LocationTracker
    @Inject lateinit var activeSessionHolder: ActiveSessionHolder
    @Inject lateinit var getLiveLocationShareSummaryUseCase: GetLiveLocationShareSummaryUseCase
    @Inject lateinit var checkIfEventIsRedactedUseCase: CheckIfEventIsRedactedUseCase

    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** The running shares: the event id of each share's `m.beacon_info` to the share's arguments. */
    private val roomArgsMap = mutableMapOf<String, RoomArgs>()

    override fun onCreate() {
        super.onCreate()
        locationTracker.addCallback(this)
        locationTracker.start()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val roomArgs = intent?.let { IntentCompat.getParcelableExtra(it, EXTRA_ROOM_ARGS, RoomArgs::class.java) }
        if (roomArgs != null) {
            startForeground(roomArgs.roomId.hashCode(), liveLocationNotificationBuilder.buildLiveLocationSharingNotification(roomArgs.roomId))
            serviceScope.launch { startLiveLocationShare(roomArgs) }
        }
        return START_REDELIVER_INTENT
    }

    private suspend fun startLiveLocationShare(roomArgs: RoomArgs) {
        val room = activeSessionHolder.awaitSessionOrNull()?.getRoom(roomArgs.roomId) ?: return
        val beaconInfoEventId = runCatching {
            room.locationSharingService().startLiveLocationShare(roomArgs.durationMillis, getString(R.string.location_share_live_description))
        }.onFailure { Timber.w(it, "## LocationSharingAndroidService. The live location share could not start") }.getOrNull() ?: return
        roomArgsMap[beaconInfoEventId] = roomArgs
        locationTracker.lastLocation?.let { sendLiveLocation(beaconInfoEventId, roomArgs, it) }
    }

    override fun onLocationUpdate(locationData: LocationData) {
        val ended = roomArgsMap.filter { (beaconInfoEventId, roomArgs) ->
            getLiveLocationShareSummaryUseCase.execute(roomArgs.roomId, beaconInfoEventId)?.isActive == false ||
                    checkIfEventIsRedactedUseCase.execute(roomArgs.roomId, beaconInfoEventId)
        }.keys
        roomArgsMap -= ended
        roomArgsMap.forEach { (beaconInfoEventId, roomArgs) -> sendLiveLocation(beaconInfoEventId, roomArgs, locationData) }
        if (ended.isNotEmpty() && roomArgsMap.isEmpty()) stopSelf()
    }

    private fun sendLiveLocation(beaconInfoEventId: String, roomArgs: RoomArgs, locationData: LocationData) {
        activeSessionHolder.getActiveSession().getRoom(roomArgs.roomId)?.locationSharingService()
                ?.sendLiveLocation(beaconInfoEventId, locationData.latitude, locationData.longitude, locationData.uncertainty)
    }

    override fun onNoLocationProviderAvailable() {
        roomArgsMap.clear()
        stopSelf()
    }

    override fun onDestroy() {
        locationTracker.removeCallback(this)
        serviceScope.cancel()
        super.onDestroy()
    }

    companion object {
        const val EXTRA_ROOM_ARGS = "EXTRA_ROOM_ARGS"

        fun getIntent(context: Context, roomArgs: RoomArgs): Intent =
                Intent(context, LocationSharingAndroidService::class.java).putExtra(EXTRA_ROOM_ARGS, roomArgs)
    }
}
