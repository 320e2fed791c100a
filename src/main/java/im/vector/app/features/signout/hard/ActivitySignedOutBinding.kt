/*
 * Hand-written view binding that inflates activity_signed_out and holds its root view and the
 * submit button.
 */
package im.vector.app.features.signout.hard

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.fenlavel.chat.R

/**
 * Binding of activity_signed_out.
 */
class ActivitySignedOutBinding(private val rootView: View, val signedOutSubmit: Button) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater): ActivitySignedOutBinding {
            val root = inflater.inflate(R.layout.activity_signed_out, null, false)
            // requireViewById throws if the layout lacks signedOutSubmit, so a layout mismatch
            // fails at inflation rather than later.
            return ActivitySignedOutBinding(root, ViewCompat.requireViewById(root, R.id.signedOutSubmit))
        }
    }
}
