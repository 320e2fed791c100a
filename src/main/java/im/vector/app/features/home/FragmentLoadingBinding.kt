/*
 * View binding for the loading layout: inflate builds the root without attaching it to container,
 * then looks up the animated logo so callers reach it as a field.
 */
package im.vector.app.features.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import com.fenlavel.chat.R

/**
 * Binding of fragment_loading.
 */
class FragmentLoadingBinding(private val rootView: View, val animatedLogoImageView: ImageView) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, container: ViewGroup?): FragmentLoadingBinding {
            val root = inflater.inflate(R.layout.fragment_loading, container, false)
            // requireViewById throws if the layout lacks animatedLogoImageView, so a missing view
            // fails at inflation and not on first use.
            return FragmentLoadingBinding(root, ViewCompat.requireViewById(root, R.id.animatedLogoImageView))
        }
    }
}
