package im.vector.app.features.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import app.ui.binding.ActivitySimpleBinding
import com.fenlavel.chat.R
import im.vector.app.features.settings.devices.VectorSettingsDevicesFragment
import org.gallarel.android.sdk.api.session.Session
import javax.inject.Inject

/**
 * The settings: the list of sections first, each section's screen on top of it; opened on a page, that page's
 * screen is on top from the start.
 */
class VectorSettingsActivity : Hilt_VectorSettingsActivity<ActivitySimpleBinding>() {

    @Inject lateinit var session: Session

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFirstCreation()) {
            supportFragmentManager.commit { replace(R.id.simpleFragmentContainer, VectorSettingsRootFragment()) }
            if (intent.getIntExtra(EXTRA_DIRECT_ACCESS, PAGE_ROOT) == PAGE_MANAGE_SESSIONS) navigateTo(VectorSettingsDevicesFragment::class.java.name)
        }
    }

    /** Shows the settings screen of class [fragmentClassName] on top of the current one. */
    fun navigateTo(fragmentClassName: String) {
        val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, fragmentClassName)
        supportFragmentManager.commit {
            replace(R.id.simpleFragmentContainer, fragment)
            addToBackStack(null)
        }
    }

    companion object {
        const val EXTRA_DIRECT_ACCESS = "EXTRA_DIRECT_ACCESS"

        /** The pages the settings may open on: their list of sections, or the sessions (from the alert of new ones). */
        const val PAGE_ROOT = 0
        const val PAGE_MANAGE_SESSIONS = 3

        fun getIntent(context: Context, initialPage: Int = PAGE_ROOT): Intent =
                Intent(context, VectorSettingsActivity::class.java).putExtra(EXTRA_DIRECT_ACCESS, initialPage)
    }
}
