package im.vector.app.features.crypto.recover

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * The secure backup setup's sheet. Nothing in the tree opens it yet.
 */
class BootstrapBottomSheet : Hilt_BootstrapBottomSheet<ViewBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
            FrameLayout(inflater.context).let { root -> ViewBinding { root } }
}
