package im.vector.app.features.crypto.recover

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import im.vector.app.core.resources.ColorProvider

/**
 * The secure backup setup's step that moves the key backup into the secure storage.
 */
class BootstrapMigrateBackupFragment : Hilt_BootstrapMigrateBackupFragment<ViewBinding>() {

    lateinit var colorProvider: ColorProvider

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
            FrameLayout(inflater.context).let { root -> ViewBinding { root } }
}
