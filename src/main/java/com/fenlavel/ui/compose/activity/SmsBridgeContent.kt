/*
 * Renders the SMS bridge management screen. It colors the system bars and shows a top bar with a
 * back arrow. Below that it shows either a panel offering to move the bridge to this device or a
 * crossfaded view of the local sync state. Each recomposition reads the activity's mutBridgeState
 * and the remote triple, so a change in either picks the branch again.
 */
package com.fenlavel.ui.compose.activity

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import app.backfill.InfiniteBackfillStateProvider
import app.sync.state.SyncState as SmsBridgeState
import com.fenlavel.chat.R
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlin.Triple
import theme.accentColor
import theme.primaryDarkSurface

@Composable
fun SmsBridgeContent(
    activity: ManageSmsBridgeActivity,
    remoteStates: State<Triple<String, String?, String?>>,
    infiniteBackfillStateProvider: InfiniteBackfillStateProvider,
) {
    // SideEffect runs after every successful composition, so the bar color is applied again each
    // time; the color is read here because primaryDarkSurface is composable and cannot be called
    // inside the effect block.
    val systemUiController = rememberSystemUiController()
    val primaryBackgroundColor = primaryDarkSurface()
    SideEffect {
        systemUiController.setSystemBarsColor(primaryBackgroundColor)
    }
    Surface(
        modifier = Modifier.fillMaxSize()
    ) {
        Column(modifier = Modifier.background(primaryDarkSurface(), RectangleShape)) {
            // launchWhenStarted holds the block until the activity's lifecycle is at least
            // STARTED, so startSyncFlow is never started while the activity is stopped.
            fun onStartClicked() {
                activity.lifecycleScope.launchWhenStarted {
                    activity.startSyncFlow()
                }
            }

            TopAppBar(backgroundColor = primaryDarkSurface()) {
                // Back simply finishes the activity; no other cleanup happens here.
                IconButton(onClick = { activity.finish() }) {
                    Icon(Icons.Default.ArrowBack, contentDescription = null)
                }
            }


            val state = activity.mutBridgeState
            // A SyncStarted state is shown only when the bridge preference is enabled, and
            // otherwise it is shown as SyncStopped; every other state passes through unchanged.
            // For example, SyncStarted with the preference off yields SyncStopped.
            val currentState =
                state.value.let {
                    when {
                        it !is SmsBridgeState.SyncStarted || activity.vectorPreferences.isSmsBridgeEnabled() -> it
                        else -> SmsBridgeState.SyncStopped
                    }
                }

            // The triple is destructured by position: first the provisioned jid, second the
            // provisioning state, third the value named error.
            val (provisionedJid, provisioningState, error) = remoteStates.value

            // All five conditions must hold for the panel to appear. For example, ("a", "RUNNING",
            // "b") with SyncStopped shows the panel with "Connected (b)". If the third value
            // equals the first, or is null, the crossfade branch renders instead.
            if (provisioningState == "RUNNING" &&
                error != null &&
                currentState !is SmsBridgeState.SyncActive &&
                currentState !is SmsBridgeState.SyncResuming &&
                (provisionedJid != error)
            ) {
                Column(Modifier.fillMaxSize()) {
                    Row(
                        Modifier.fillMaxWidth().padding(16.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) gives this column the row width left after the end padding.
                        Column(Modifier.padding(end = 16.dp).weight(1f)) {
                            Text(
                                "SMS (Android)",
                                modifier = Modifier.padding(top = 8.dp, bottom = 2.dp),
                                fontSize = 16.sp,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center
                            )
                            Row {
                                Box(Modifier.height(36.dp), contentAlignment = Alignment.Center) {
                                    Icon(
                                        painterResource(id = R.drawable.ic_check_on),
                                        contentDescription = null,
                                        tint = accentColor()
                                    )
                                }
                                Spacer(Modifier.width(4.dp).height(1.dp))
                                Text(
                                    "Connected ($error)",
                                    modifier = Modifier.padding(vertical = 8.dp),
                                    fontSize = 14.sp,
                                    textAlign = TextAlign.Left
                                )
                            }
                            // The button reuses onStartClicked, so it starts the same
                            // lifecycle-gated sync flow.
                            activity.SMSNetworkSettingsButton(
                                "Switch SMS bridge to this device",
                                onClick = { onStartClicked() }
                            )
                        }
                    }
                }
            } else {
                // Crossfade animates whenever currentState changes by equality, and each state is
                // drawn by renderSyncingState with the shared backfill provider.
                Crossfade(
                    targetState = currentState,
                    content = { state -> activity.renderSyncingState(state, infiniteBackfillStateProvider) },
                )
            }
        }
    }
}
