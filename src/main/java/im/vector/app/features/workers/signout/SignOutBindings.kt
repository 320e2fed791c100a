/*
 * Builds the sign-out sheet's binding by hand: it inflates bottom_sheet_sign_out and looks up the
 * status text and three buttons by id.
 */
package im.vector.app.features.workers.signout

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.fenlavel.chat.R

/** Binding of bottom_sheet_sign_out: whether the keys are safe, and the backup, export and sign-out buttons. */
class BottomSheetSignOutBinding(
        private val rootView: View,
        val signOutStatus: TextView,
        val signOutSetupBackup: Button,
        val signOutExportKeys: Button,
        val signOutConfirm: Button,
) : ViewBinding {
    /**
     * The inflated layout's root, which the fragment uses as its view.
     */
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): BottomSheetSignOutBinding {
            // Not attached to the parent; the parent only supplies layout params, and the fragment
            // adds the root itself.
            val root = inflater.inflate(R.layout.bottom_sheet_sign_out, parent, false)
            // requireViewById throws when an id is absent from the layout, so a missing view fails
            // here rather than later as a null.
            return BottomSheetSignOutBinding(
                    root,
                    ViewCompat.requireViewById(root, R.id.signOutStatus),
                    ViewCompat.requireViewById(root, R.id.signOutSetupBackup),
                    ViewCompat.requireViewById(root, R.id.signOutExportKeys),
                    ViewCompat.requireViewById(root, R.id.signOutConfirm)
            )
        }
    }
}
