/*
 * Hosts the room search. The intent from newIntent carries SearchArgs under Mavericks.KEY_ARG, and
 * onCreate hands the same args to a SearchFragment under that key, from which its view model state
 * is built.
 */
package im.vector.app.features.home.room.detail.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.content.IntentCompat
import androidx.fragment.app.commit
import app.ui.binding.ActivitySimpleBinding
import com.airbnb.mvrx.Mavericks

/**
 * The search in a room's messages.
 */
class SearchActivity : Hilt_SearchActivity<ActivitySimpleBinding>() {

    override fun getBinding() = ActivitySimpleBinding.inflate(layoutInflater)

    override fun getCoordinatorLayout() = views.coordinatorLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setWaitingView(views.waitingView)
        // Without the args, the activity finishes at once.
        val args = IntentCompat.getParcelableExtra(intent, Mavericks.KEY_ARG, SearchArgs::class.java) ?: return finish()
        // After a recreation the fragment manager restores the fragment itself, so replacing it
        // again would throw away the restored one.
        if (isFirstCreation()) {
            supportFragmentManager.commit {
                replace(views.fragmentContainer.id, SearchFragment::class.java, Bundle().apply { putParcelable(Mavericks.KEY_ARG, args) })
            }
        }
    }

    companion object {
        fun newIntent(context: Context, args: SearchArgs): Intent =
                Intent(context, SearchActivity::class.java).putExtra(Mavericks.KEY_ARG, args)
    }
}
