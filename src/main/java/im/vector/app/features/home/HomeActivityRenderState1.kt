/*
 * Shows a themed waiting screen with the given sync-step text and the status's progress. The
 * status must be SyncStatus.InProgress, because any other status makes the cast throw.
 */
package im.vector.app.features.home

import androidx.compose.runtime.Composable
import com.fenlavel.ui.compose.components.WaitingScreen
import com.fenlavel.ui.compose.theme.BeeperTheme
import app.sync.state.SyncStatus

class HomeActivityRenderState(
    private val initSyncStepStr: String,
    private val status: SyncStatus,
) {

    @Composable
    fun Content() {
        BeeperTheme {
            WaitingScreen(
                initSyncStepStr,
                (status as SyncStatus.InProgress).progress,
            )
        }
    }
}
