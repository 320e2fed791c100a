package im.vector.app.features.crypto.quads

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.activityViewModel
import com.fenlavel.chat.R

/**
 * The secure storage screen's step that resets all the secrets: it tells what a reset loses, and its button starts
 * the reset (a new secure backup and new cross-signing keys).
 */
class SharedSecuredStorageResetAllFragment : Hilt_SharedSecuredStorageResetAllFragment<ViewBinding>() {

    private val sharedViewModel: SharedSecureStorageViewModel by activityViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.quads_reset_all_description) })
            addView(Button(context).apply {
                id = R.id.quadsResetAllConfirm
                setText(R.string.quads_reset_all_confirm)
                setOnClickListener { sharedViewModel.handle(SharedSecureStorageAction.DoResetAll) }
            })
        }
        return ViewBinding { root }
    }
}
