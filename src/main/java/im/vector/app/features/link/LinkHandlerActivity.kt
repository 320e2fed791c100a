package im.vector.app.features.link

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import app.errors.ErrorDescriber
import app.ui.binding.ActivitySimpleBinding
import com.fenlavel.chat.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import im.vector.app.features.DialogClickDispatcher
import im.vector.app.core.di.ActiveSessionHolder
import im.vector.app.features.notifications.v2.extras.NotificationEventDecryptionListener
import im.vector.app.features.permalink.PermalinkHandler

/**
 * Opens a link to a room or a message (matrix.to) in the signed-in session; a link it can't open is told, and
 * without a session the app starts from its launcher, which signs in.
 */
class LinkHandlerActivity : Hilt_LinkHandlerActivity<ActivitySimpleBinding>() {

    lateinit var sessionHolder: ActiveSessionHolder
    lateinit var errorFormatter: ErrorDescriber
    lateinit var permalinkHandler: PermalinkHandler
    lateinit var decryptionListener: NotificationEventDecryptionListener

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        when {
            uri == null -> finish()
            sessionHolder.getActiveSessionOrNull() == null -> {
                packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
                finish()
            }
            // A screen opened elsewhere ends this one; a sheet shown over it (pending until now) keeps it.
            permalinkHandler.launch(this, uri.toString()) -> if (!supportFragmentManager.executePendingTransactions()) finish()
            else -> MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.dialog_title_error)
                    .setMessage(R.string.permalink_malformed)
                    .setPositiveButton(android.R.string.ok, DialogClickDispatcher(this, 1))
                    .setCancelable(false)
                    .show()
        }
    }

    companion object {
        /** The button of the dialog telling that the link can't be opened: closes the screen. */
        @JvmStatic
        fun onLinkDialogClick(activity: LinkHandlerActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.finish()
        }
    }
}
