/*
 * Tracks the selected space and, while the app is resumed, keeps a bridge-state socket open for
 * the active session. onResume collects the active-session stream, and each new session gets a
 * fresh BridgeStateWebsocket. The socket's two callbacks save bridge states and whoAmI to
 * preferences, publish them on state flows, and tell the session's SMS bridge whether the
 * androidsms bridge is deleted or missing. The same pass starts a collector that reports the
 * bridge count to analytics while sync is running. onPause cancels every collector in the shared
 * scope and closes the socket, so only the next onResume restarts them.
 */
package im.vector.app

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.app.TaskStackBuilder
import androidx.lifecycle.LifecycleOwner
import com.fenlavel.api.BridgeStateWebsocket
import com.fenlavel.api.WhoAmI
import com.fenlavel.ui.compose.activity.ManageSmsBridgeActivity
import app.space.SpaceSummary
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.analytics.AnalyticsTracker
import im.vector.app.features.analytics.plan.UserProperties
import im.vector.app.features.home.HomeActivity
import im.vector.app.features.session.coroutineScope
import im.vector.app.features.settings.VectorPreferences
import javax.inject.Inject
import javax.inject.Singleton
import org.gallarel.android.sdk.api.session.sync.SyncState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import im.vector.app.core.utils.PendingIntentCompat
import app.di3.ActiveSessionDataSource
import app.di3.SpaceStateHandler
import app.di3.WhoAmIState
import timber.log.Timber
import im.vector.app.core.utils.BehaviorDataSource
import org.gallarel.android.sdk.api.util.Optional
import org.gallarel.android.sdk.api.session.Session

@Singleton
class SpaceStateHandlerImpl @Inject constructor(
    private val sessionDataSource: ActiveSessionDataSource,
    private val activeSessionHolder: ActiveSessionHolder,
    private val analyticsTracker: AnalyticsTracker,
    context: Context,
    private val preferences: VectorPreferences
) : SpaceStateHandler {
    /**
     * SupervisorJob keeps one failing collector from cancelling its siblings, and the scope stays
     * usable after onPause because only its children are cancelled.
     */
    private val coroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    private val currentSpaceState = BehaviorDataSource<Optional<SpaceSummary>>(Optional.Empty)
    private val currentSpaceFlow = currentSpaceState.stream()
    /**
     * Seeded from the saved whoAmI so observers see Loaded before the socket reports; Empty means
     * nothing was saved.
     */
    override val whoAmIState = MutableStateFlow<WhoAmIState>(preferences.whoAmI?.let { WhoAmIState.Loaded(it) } ?: WhoAmIState.Empty)
    /**
     * Starts from the saved bridge map, which may be null until the socket first delivers states.
     */
    override val bridgeStatesState = MutableStateFlow<Map<String, WhoAmI.User.Bridge>?>(preferences.bridgeStates)
    override val spaceIdState = BehaviorDataSource<String?>(null)

    /**
     * Kept so a new session or onPause can close the current socket before another is opened.
     */
    private var bridgeSocket: BridgeStateWebsocket? = null

    // Opens the SMS bridge management screen on top of the home screen
    private val pendingIntent: PendingIntent? =
        TaskStackBuilder.create(context)
            .addNextIntentWithParentStack(HomeActivity.newIntent(context, firstStartMainActivity = false))
            .addNextIntent(Intent(context, ManageSmsBridgeActivity::class.java))
            .getPendingIntent(System.currentTimeMillis().toInt(), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntentCompat.FLAG_IMMUTABLE)

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        Timber.d("SMS- SpaceStateHandlerImpl observeActiveSession")
        // distinctUntilChanged stops a repeated emission of the same session from reopening the
        // socket and restarting analytics.
        sessionDataSource.stream().distinctUntilChanged()
            .onEach { optionalSession ->
                val session = optionalSession.value()
                if (session != null) {
                    Timber.d("SMS- onAndroidSMSStateChanged: new BridgeStateWebSocket")
                    // Closing first leaves only one live socket when the session changes.
                    bridgeSocket?.close()
                    bridgeSocket = BridgeStateWebsocket( // close on pause
                        session.sessionParams,
                        { bridgeStates ->
                            preferences.bridgeStates = bridgeStates
                            // Bridge states are keyed by bridge name, and only the androidsms
                            // entry drives the SMS bridge notification.
                            val hasBridge = bridgeStates.containsKey("androidsms")
                            if (hasBridge) {
                                val bridgeState = bridgeStates["androidsms"]
                                Timber.d("SMS- onAndroidSMSState BridgeStateWebsocket callback AndroidSMS stateEvent ${bridgeState?.bridgeState?.stateEvent}")
                                // The first argument is true only when the stateEvent is exactly
                                // "DELETED". The second, false, marks the bridge as present.
                                session.coroutineScope.launch(Dispatchers.IO) {
                                    session.smsBridge()
                                        .onAndroidSmsStateChanged(
                                            bridgeState?.bridgeState?.stateEvent == "DELETED",
                                            false,
                                            pendingIntent
                                        )
                                }
                            } else {
                                Timber.d("SMS- onAndroidSMSState androidSmsBridge isMissing")
                                // When the key is absent, the arguments are reversed: not deleted
                                // (false) and missing (true).
                                session.smsBridge().onAndroidSmsStateChanged(false, true, pendingIntent)
                            }
                            // Published after the preferences write, so the flow and the saved
                            // value hold the same map.
                            bridgeStatesState.update { bridgeStates }
                        },
                        { whoAmI ->
                            if (whoAmI != null) {
                                // A whoAmI whose user has no androidsms bridge is reported as
                                // missing, the same as a bridge-state map without that key.
                                if (whoAmI.user.bridges["androidsms"] == null) {
                                    Timber.d("SMS- onAndroidSMSState androidSmsBridge isMissing")
                                    session.smsBridge().onAndroidSmsStateChanged(false, true, pendingIntent)
                                }
                                // Saving here lets the next instance start in Loaded with this
                                // value.
                                preferences.whoAmI = whoAmI
                                whoAmIState.value = WhoAmIState.Loaded(whoAmI)
                            } else {
                                // None differs from Empty: the socket answered with null rather
                                // than nothing having been saved.
                                whoAmIState.value = WhoAmIState.None
                            }
                        }
                    )
                    // Launched in coroutineScope, so onPause stops it and the next onResume starts
                    // it again.
                    session.syncService().getSyncStateFlow()
                        .filterIsInstance<SyncState.Running>()
                        .map {
                            // Recomputed on every Running sync state. With distinctUntilChanged,
                            // counts 3, 3, 4 produce only two analytics updates.
                            session.bridgeService().getBridges().size
                        }
                        .distinctUntilChanged()
                        .onEach { bridgeCount ->
                            analyticsTracker.updateUserProperties(UserProperties(numBridges = bridgeCount))
                        }
                        .launchIn(coroutineScope)
                }
            }
            .launchIn(coroutineScope)
    }

    override fun onPause(owner: LifecycleOwner) {
        // cancelChildren stops the session collector and the analytics collector but leaves the
        // scope alive for the next onResume.
        coroutineScope.coroutineContext.cancelChildren()
        bridgeSocket?.close()
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun setCurrentSpace(spaceId: String?, activeSession: Session?) {
        // Falls back to the holder's session. With no session at all, the call does nothing.
        val session = activeSession ?: activeSessionHolder.getActiveSessionOrNull(true) ?: return
        val currentSpace = currentSpaceState.currentValue?.value()
        val space: SpaceSummary? = when {
            // Ids containing this marker get a placeholder summary with blank name and avatar and
            // zero activity, instead of a lookup in spaceService.
            spaceId?.contains("!_beeper_") == true -> SpaceSummary(
                spaceId,
                "",
                avatarUrl = "",
                joinRules = null,
                belongsInBirdseye = null,
                lastActivityTimestamp = 0L,
                childrenIds = emptyList(),
                hsOrdering = null
            )
            // A normal id is looked up and may yield null, which is then posted as Empty.
            spaceId != null -> session.spaceService().getSpace(spaceId)
            else -> null
        }
        // Checked after the lookup. Re-selecting "!a" while "!a" is current changes nothing, and
        // so does null while nothing is selected. null while "!a" is current posts Empty.
        if (spaceId == currentSpace?.roomId) return
        if (space == null) {
            currentSpaceState.post(Optional.Empty)
        } else {
            currentSpaceState.post(Optional.Value(space))
        }
        spaceId?.let {
            // The space refresh runs on IO, and any error is swallowed so a failed refresh leaves
            // the selection in place.
            session.coroutineScope.launch(Dispatchers.IO) {
                try {
                    session.getRoom(spaceId)?.asSpace()?.refreshSession()
                } catch (e: Throwable) {
                }
            }
        }
    }

    override fun getCurrentSpace(): SpaceSummary? =
        currentSpaceState.currentValue?.value()?.let {
            // Re-reads the summary from the live session so callers get current data. The result
            // is null if there is no session or the lookup finds nothing.
            activeSessionHolder.getActiveSessionOrNull(true)?.spaceService()?.getSpace(it.roomId)
        }

    /**
     * Reads the id from the cached summary without querying the session.
     */
    override fun getCurrentSpaceId(): String? = currentSpaceState.currentValue?.value()?.roomId

    /**
     * Returns the single stream created at construction, so every caller observes the same source.
     */
    override fun getCurrentSpaceFlow(): Flow<Optional<SpaceSummary>> = currentSpaceFlow
}
