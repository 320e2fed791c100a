package im.vector.app.features.share

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import app.ui.binding.ActivitySimpleBinding
import com.fenlavel.chat.R
import im.vector.app.core.di.ActiveSessionHolder

/**
 * Receives what another app shares; with a signed-in session it lets the user pick the room to send it to, else the
 * app starts from its launcher, which signs in.
 */
class IncomingShareActivity : Hilt_IncomingShareActivity<ActivitySimpleBinding>() {

    lateinit var activeSessionHolder: ActiveSessionHolder

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (activeSessionHolder.getActiveSessionOrNull() == null) {
            packageManager.getLaunchIntentForPackage(packageName)?.let { startActivity(it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
            finish()
        } else if (isFirstCreation()) {
            supportFragmentManager.commit { replace(R.id.simpleFragmentContainer, IncomingShareFragment::class.java, null) }
        }
    }
}
