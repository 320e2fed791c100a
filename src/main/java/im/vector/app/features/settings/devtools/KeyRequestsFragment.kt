package im.vector.app.features.settings.devtools

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.time.Clock
import com.fenlavel.chat.R
import com.google.android.material.tabs.TabLayoutMediator

/**
 * The developer screen of the key requests, in two tabs: those that came in and those this session sent.
 */
class KeyRequestsFragment : Hilt_KeyRequestsFragment<FragmentKeyRequestsBinding>() {

    lateinit var clock: Clock

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentKeyRequestsBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.key_requests_title)
        views.keyRequestsPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment =
                    if (position == 0) IncomingKeyRequestListFragment() else OutgoingKeyRequestListFragment()
        }
        TabLayoutMediator(views.keyRequestsTabs, views.keyRequestsPager) { tab, position ->
            tab.setText(if (position == 0) R.string.key_requests_incoming else R.string.key_requests_outgoing)
        }.attach()
    }

    override fun onDestroyView() {
        views.keyRequestsPager.adapter = null
        super.onDestroyView()
    }
}
