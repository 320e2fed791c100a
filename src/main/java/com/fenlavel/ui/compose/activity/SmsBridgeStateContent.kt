/*
 * Picks the screen for the current SyncState and draws it through the matching render function on
 * ManageSmsBridgeActivity, each inside its own replaceable group. Button lambdas route back into
 * the activity and its session. Some toggle the bridge and start the sync service, one disables
 * the bridge, and the rest go through onStartClicked. smsBridgeStateContent hands the class out as
 * a plain three-argument content function. The private collectAsState adapter turns the backfill
 * progress Flow into a State for the Started screen.
 */
package com.fenlavel.ui.compose.activity

import config.FeatureFlags
import app.backfill.InfiniteBackfillStateProvider
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.Flow
import app.sync.state.SyncState
import app.sync.state.SyncState.SyncActive
import app.sync.state.SyncState.SyncFailed
import app.sync.state.SyncState.SyncPaused
import app.sync.state.SyncState.SyncResuming
import app.sync.state.SyncState.SyncStarted
import app.sync.state.SyncState.SyncStopped
import app.sync.state.SyncState.SyncStopping

/**
 * Draws one screen per sync state. Each branch calls startReplaceableGroup with its own constant
 * and ends with endReplaceableGroup, including the empty fallback. Keep that pairing and use a fresh constant when adding a state.
 */
private class SmsBridgeStateContent(
    private val activity: ManageSmsBridgeActivity,
    private val infiniteBackfillStateProvider: InfiniteBackfillStateProvider,
) : Function3<SyncState, Composer, Int, Unit> {
    /**
     * SyncFailed and SyncActive are matched by type and the other states by equality, so those
     * others must be single shared instances for a branch to match; changed is never read.
     */
    override fun invoke(
        currentState: SyncState,
        composer: Composer,
        changed: Int,
    ) {
        // Failed is tested first, so a SyncFailed instance never reaches the equality checks
        // below.
        if (currentState !is SyncFailed) {
            if (currentState == SyncPaused) {
                composer.startReplaceableGroup(126219301)
                // Without the default SMS app role it only shows the dialog; with it, the bridge
                // state is toggled before the sync service starts, the same order startSyncFlow
                // uses.
                val onPairClicked: Function0<Unit> = {
                    if (!FeatureFlags.isDefaultSmsApp(activity)) {
                        ManageSmsBridgeActivity.showDefaultSmsDialog(activity)
                    } else {
                        activity.toggleBridgeState()
                        activity.session.syncService().start()
                    }
                }
                ManageSmsBridgeActivity.renderPausedState(
                    activity,
                    onPairClicked,
                    composer,
                    0b1000000,
                )
                composer.endReplaceableGroup()
            } else if (currentState == SyncResuming) {
                composer.startReplaceableGroup(126219796)
                ManageSmsBridgeActivity.renderResumingState(
                    activity,
                    composer,
                    0b1000,
                )
                composer.endReplaceableGroup()
            } else if (currentState == SyncStarted) {
                composer.startReplaceableGroup(126219882)
                // The Started screen reads backfill progress as State, showing an empty list until
                // the tracker's flow emits; the null context becomes EmptyCoroutineContext in the
                // adapter below.
                val backfillProgress = collectAsState(
                    infiniteBackfillStateProvider.backfillTracker.progress(),
                    emptyList<Any>(),
                    null,
                    composer,
                    0b1001000,
                    2,
                )
                ManageSmsBridgeActivity.renderStartedState(
                    activity,
                    backfillProgress,
                    composer,
                    0b1000000,
                )
                composer.endReplaceableGroup()
            } else if (currentState is SyncActive) {
                composer.startReplaceableGroup(126220228)
                // Stopping goes straight to the session's smsBridge, with no role check or dialog.
                val onStopClicked: Function0<Unit> = {
                    activity.session.smsBridge().disableSmsBridge()
                }
                ManageSmsBridgeActivity.renderSyncingState(
                    activity,
                    currentState,
                    onStopClicked,
                    composer,
                    0b1000001000,
                )
                composer.endReplaceableGroup()
            } else if (currentState == SyncStopped) {
                composer.startReplaceableGroup(126220462)
                // Stopped and Failed share onStartClicked, so both screens run startSyncFlow once
                // the lifecycle is started.
                val onStartClicked: Function0<Unit> = {
                    onStartClicked(activity)
                }
                ManageSmsBridgeActivity.renderStoppedState(
                    activity,
                    onStartClicked,
                    composer,
                    0b1000000,
                )
                composer.endReplaceableGroup()
            } else if (currentState == SyncStopping) {
                composer.startReplaceableGroup(126220564)
                ManageSmsBridgeActivity.renderStoppingState(
                    activity,
                    composer,
                    0b1000,
                )
                composer.endReplaceableGroup()
            } else {
                // An unmatched state draws nothing, but it still opens and closes a group so the
                // group structure stays paired.
                composer.startReplaceableGroup(126220616)
                composer.endReplaceableGroup()
            }
        } else {
            composer.startReplaceableGroup(126219188)
            // The failed state itself is passed on to the render call, unlike the equality-matched
            // branches.
            val onStartClicked: Function0<Unit> = {
                onStartClicked(activity)
            }
            ManageSmsBridgeActivity.renderFailedState(
                activity,
                currentState,
                onStartClicked,
                composer,
                0b1000001000,
            )
            composer.endReplaceableGroup()
        }
    }
}

/** The screen's content for its bridge's state, as [SmsBridgeStateContent] draws it. */
internal fun smsBridgeStateContent(activity: ManageSmsBridgeActivity, infiniteBackfillStateProvider: InfiniteBackfillStateProvider):
    Function3<SyncState, Composer, Int, Unit> = SmsBridgeStateContent(activity, infiniteBackfillStateProvider)

/** [Flow.collectAsState][androidx.compose.runtime.collectAsState] in the form lowered code calls it, in [composer]. */
@Suppress("UNUSED_PARAMETER")
private fun <T> collectAsState(flow: Flow<T>, initial: T, context: CoroutineContext?, composer: Composer, changed: Int, default: Int): State<T> {
    // The library collectAsState is wrapped in a composable lambda and invoked directly with the
    // caller's composer, so collection happens in the current composition; changed and default are
    // ignored and 0 is passed instead.
    val content: @Composable () -> State<T> = { flow.collectAsState(initial, context ?: EmptyCoroutineContext) }
    // The lambda instance returns an untyped value, so the result is cast back to State<T>.
    @Suppress("UNCHECKED_CAST")
    return composableLambdaInstance(-1, false, content).invoke(composer, 0) as State<T>
}
