/*
 * Maps a message's send status to a small tinted icon and reports the shown status through
 * onVisible. Crossfade fades between icons when the status changes. Every matched branch draws its
 * icon and then starts an effect keyed on the status.
 */
package com.fenlavel.features.room.conversation.timeline

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.fenlavel.chat.R
import app.chat.bubble.SendStatus as SendMessageStatus

/**
 * Shows one icon per send status. Delivered takes the success icon, Sent the pending one. A status not matched
 * below draws nothing and never reaches onVisible.
 */
@Composable
fun SendMessageStatusUi(
    state: SendMessageStatus,
    onVisible: (SendMessageStatus) -> Unit,
    iconSize: Dp = 10.dp,
) {
    // While a fade runs, Crossfade composes both the old and the new status through this lambda,
    // and each one picks its own branch.
    Crossfade(targetState = state) { targetState ->
        when {
            // The when has no subject so that Failure can be matched by type while the other
            // statuses are matched by equality.
            targetState == SendMessageStatus.Delivered -> {
                Icon(
                    painter = painterResource(R.drawable.mss_success),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    tint = MaterialTheme.colors.onSurface.copy(alpha = 0.9f)
                )
                // The effect starts once this branch enters composition and restarts whenever
                // state changes while the branch stays composed; it passes the outer state, not
                // targetState.
                LaunchedEffect(state) {
                    onVisible(state)
                }
            }

            // Any Failure instance, whatever it holds, gets the failure icon in the red colour
            // resource at 0.9 alpha instead of the onSurface tint.
            targetState is SendMessageStatus.Failure -> {
                Icon(
                    painter = painterResource(R.drawable.mss_failure),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    tint = colorResource(R.color.beeper_siren_500).copy(alpha = 0.9f)
                )
                LaunchedEffect(state) {
                    onVisible(state)
                }
            }

            // Sending uses the local pending icon, which is kept separate from the plain pending
            // icon used for Sent.
            targetState == SendMessageStatus.Sending -> {
                Icon(
                    painter = painterResource(R.drawable.mss_pending_local),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    tint = MaterialTheme.colors.onSurface.copy(alpha = 0.9f)
                )
                LaunchedEffect(state) {
                    onVisible(state)
                }
            }

            targetState == SendMessageStatus.Sent -> {
                Icon(
                    painter = painterResource(R.drawable.mss_pending),
                    contentDescription = null,
                    modifier = Modifier.size(iconSize),
                    tint = MaterialTheme.colors.onSurface.copy(alpha = 0.9f)
                )
                LaunchedEffect(state) {
                    onVisible(state)
                }
            }
        }
    }
}
