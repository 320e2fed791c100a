/*
 * A hand-written view binding for the verification sheet's layout. inflate builds the view tree
 * and looks up the avatar, the title and the step container by id.
 */
package im.vector.app.features.crypto.verification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.fenlavel.chat.R

/** Binding of bottom_sheet_verification: the other side's avatar and name, above the step's container. */
class BottomSheetVerificationBinding(
        private val rootView: View,
        val verificationSheetAvatar: ImageView,
        val verificationSheetTitle: TextView,
        val verificationSheetContainer: FrameLayout,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): BottomSheetVerificationBinding {
            // The parent only supplies layout params and the returned root is not attached.
            // requireViewById throws if any of the three ids is missing, so a layout mismatch
            // fails at inflation.
            val root = inflater.inflate(R.layout.bottom_sheet_verification, parent, false)
            return BottomSheetVerificationBinding(
                    root,
                    ViewCompat.requireViewById(root, R.id.verificationSheetAvatar),
                    ViewCompat.requireViewById(root, R.id.verificationSheetTitle),
                    ViewCompat.requireViewById(root, R.id.verificationSheetContainer)
            )
        }
    }
}
