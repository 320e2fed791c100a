package im.vector.app.features.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import app.ui.binding.ActivitySimpleBinding
import com.fenlavel.chat.R
import org.gallarel.android.sdk.api.session.Session
import javax.inject.Inject

/**
 * The settings: the list of sections first, each section's screen on top of it.
 */
class VectorSettingsActivity : Hilt_VectorSettingsActivity<ActivitySimpleBinding>() {

    @Inject lateinit var session: Session

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (isFirstCreation()) {
            supportFragmentManager.commit { replace(R.id.simpleFragmentContainer, VectorSettingsRootFragment()) }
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
        fun getIntent(context: Context): Intent = Intent(context, VectorSettingsActivity::class.java)
    }
}
