package im.vector.app.features.signout.hard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Shown when the server has signed this device out. Its one button removes the dead session's data and
 * starts the app anew, which leads to the login screen, since no session is left.
 */
class SignedOutActivity : Hilt_SignedOutActivity<ActivitySignedOutBinding>() {

    override fun getBinding() = ActivitySignedOutBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        views.signedOutSubmit.setOnClickListener { submit() }
        // There is nothing to go back to: the screens behind belong to the session that is gone.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = Unit
        })
    }

    private fun submit() = lifecycleScope.launch {
        // The dead session is forgotten here, so that the launcher finds none.
        singletonEntryPoint().provideActiveSessionHolder().signOut(signOutFromHomeserver = false)
        packageManager.getLaunchIntentForPackage(packageName)?.let { intent ->
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            startActivity(intent)
        }
        finish()
    }

    companion object {
        fun newIntent(context: Context): Intent = Intent(context, SignedOutActivity::class.java)
    }
}
