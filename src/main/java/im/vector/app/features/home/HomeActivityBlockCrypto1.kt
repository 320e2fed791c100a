/*
 * Shows a themed waiting screen while decryption is in a blocking step, with the text picked from
 * the current DecryptionStep. The screen's callback opens a bug report for a failed preview
 * decryption, then sets the active session's sync service step to Finished.
 */
package im.vector.app.features.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fenlavel.android.sdk.api.session.sync.DecryptionStep
import com.fenlavel.chat.R
import com.fenlavel.ui.compose.components.WaitingScreen
import com.fenlavel.ui.compose.theme.BeeperTheme
import im.vector.app.features.rageshake.BugReportActivity
import im.vector.app.features.rageshake.ReportType

class HomeActivityBlockCrypto(private val step: DecryptionStep, private val activity: HomeActivity) {

    @Composable
    fun Content() {
        BeeperTheme {
            WaitingScreen(
                stringResource(
                    when (step) {
                        // Any step other than these two, Finished included, falls to the
                        // decrypting-previews text.
                        DecryptionStep.DownloadingBackup -> R.string.downloading_backup
                        DecryptionStep.WaitingForSecrets -> R.string.waiting_for_keys
                        else -> R.string.decrypting_previews
                    }
                ),
                null,
            ) {
                // Report the failed decryption, then stop blocking on it
                activity.startActivity(BugReportActivity.intent(activity, ReportType.PREVIEW_DECRYPTION_FAILED))
                activity.activeSessionHolder.getActiveSession().syncService().setDecryptionStep(DecryptionStep.Finished)
            }
        }
    }
}
