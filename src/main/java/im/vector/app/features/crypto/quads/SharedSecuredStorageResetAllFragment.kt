package im.vector.app.features.crypto.quads

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * The secure storage screen's step that resets all the secrets. Nothing in the tree shows it yet.
 */
class SharedSecuredStorageResetAllFragment : Hilt_SharedSecuredStorageResetAllFragment<ViewBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
            FrameLayout(inflater.context).let { root -> ViewBinding { root } }
}
