/*
 * Hosts CreateRoomFragment in the simple container and passes the intent extras as the fragment's
 * arguments, so its Mavericks state is built from CreateRoomArgs.
 */
package im.vector.app.features.roomdirectory.createroom

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.commit
import app.ui.binding.ActivitySimpleBinding
import com.airbnb.mvrx.Mavericks
import com.fenlavel.chat.R

/**
 * Makes a new room, its name filled in with what the user was searching for.
 */
class CreateRoomActivity : Hilt_CreateRoomActivity<ActivitySimpleBinding>() {

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.create_new_room)
        // On recreation the fragment manager restores the fragment itself, and replacing it again
        // would reset it.
        if (isFirstCreation()) {
            supportFragmentManager.commit { replace(R.id.simpleFragmentContainer, CreateRoomFragment::class.java, intent.extras) }
        }
    }

    companion object {
        fun getIntent(context: Context, initialName: String = ""): Intent {
            // Mavericks reads fragment arguments under KEY_ARG, and the CreateRoomArgs constructor
            // of CreateRoomViewState prefills the name from it.
            return Intent(context, CreateRoomActivity::class.java).putExtra(Mavericks.KEY_ARG, CreateRoomArgs(initialName))
        }
    }
}
