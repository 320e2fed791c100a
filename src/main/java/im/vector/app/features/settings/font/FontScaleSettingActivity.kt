/*
 * Hosts the text size list in a simple activity that other screens open through getIntent.
 */
package im.vector.app.features.settings.font

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import app.ui.binding.ActivitySimpleBinding
import com.fenlavel.chat.R

/**
 * The text size setting's screen.
 */
class FontScaleSettingActivity : Hilt_FontScaleSettingActivity<ActivitySimpleBinding>() {

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on a first creation. On a recreation, such as the one a text size change asks
        // for, the fragment manager restores the fragment itself.
        if (isFirstCreation()) {
            supportFragmentManager.commit { replace(R.id.simpleFragmentContainer, FontScaleSettingFragment()) }
        }
    }

    companion object {
        fun getIntent(context: Context): Intent = Intent(context, FontScaleSettingActivity::class.java)
    }
}
