package im.vector.app.features.crypto.verification

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * The verification sheet's step shown while the secrets are read from the secure storage. Nothing in the tree shows
 * it yet.
 */
class QuadSLoadingFragment : Hilt_QuadSLoadingFragment<ViewBinding>() {

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
            FrameLayout(inflater.context).let { root -> ViewBinding { root } }
}
