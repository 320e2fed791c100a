/*
 * Shows the final page of the setup, built in code from a text and a button; the button closes the
 * sheet that hosts this page.
 */
package im.vector.app.features.crypto.recover

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.fenlavel.chat.R
import im.vector.app.core.resources.ColorProvider

/**
 * The secure backup setup's last step: the setup is done, and its button closes the sheet.
 */
class BootstrapConclusionFragment : Hilt_BootstrapConclusionFragment<ViewBinding>() {

    lateinit var colorProvider: ColorProvider

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        val root = LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.bootstrap_done) })
            addView(Button(context).apply {
                setText(android.R.string.ok)
                // The page lives in the sheet's child fragment manager, so the parent is the
                // sheet. If the parent is not a DialogFragment, the click does nothing.
                setOnClickListener { (parentFragment as? DialogFragment)?.dismiss() }
            })
        }
        return ViewBinding { root }
    }
}
