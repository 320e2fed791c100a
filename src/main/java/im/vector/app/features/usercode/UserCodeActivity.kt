/*
 * Hosts the user code screens in the simple activity layout and puts the own-code fragment in its
 * container when first created.
 */
package im.vector.app.features.usercode

import android.os.Bundle
import androidx.fragment.app.commit
import app.ui.binding.ActivitySimpleBinding
import com.fenlavel.chat.R

/**
 * Hosts the user code screens: the signed-in user's own code first.
 */
class UserCodeActivity : Hilt_UserCodeActivity<ActivitySimpleBinding>() {

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs only on first creation. After a recreate, the fragment manager restores the
        // shown fragment and the back stack, and replacing again would discard them.
        if (isFirstCreation()) {
            supportFragmentManager.commit { replace(R.id.simpleFragmentContainer, ShowUserCodeFragment::class.java, null) }
        }
    }
}
