/*
 * Gives the key requests screen typed access to its layout: the inflated root, which becomes the
 * fragment's view, plus the tab strip and the pager.
 */
package im.vector.app.features.settings.devtools

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.fenlavel.chat.R
import com.google.android.material.tabs.TabLayout

/** Binding of fragment_key_requests: the tabs above their pages. */
class FragmentKeyRequestsBinding(
        private val rootView: View,
        val keyRequestsTabs: TabLayout,
        val keyRequestsPager: ViewPager2,
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentKeyRequestsBinding {
            val root = inflater.inflate(R.layout.fragment_key_requests, parent, false)
            // requireViewById throws when the layout lacks either id, so a missing view fails here
            // at inflation rather than at first use.
            return FragmentKeyRequestsBinding(
                    root,
                    ViewCompat.requireViewById(root, R.id.keyRequestsTabs),
                    ViewCompat.requireViewById(root, R.id.keyRequestsPager)
            )
        }
    }
}
