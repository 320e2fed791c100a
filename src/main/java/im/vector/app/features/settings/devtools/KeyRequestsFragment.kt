/*
 * Shows key requests in three tabbed pages and exports the key sharing events to a file the user
 * picks. The menu opens a document picker. Its result stores the target, remembers the export
 * state at that moment and asks the view model to export. invalidate then writes the first export
 * result that differs from the remembered one, and a toast reports the outcome.
 */
package im.vector.app.features.settings.devtools

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.time.Clock
import com.airbnb.mvrx.Fail
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.fenlavel.chat.R
import com.google.android.material.tabs.TabLayoutMediator
import im.vector.app.core.platform.FragmentMenuHandler

/**
 * The developer screen of the key requests, in tabs: those that came in, those this session sent, and all the key
 * sharing events, which its menu exports to a file.
 */
class KeyRequestsFragment : Hilt_KeyRequestsFragment<FragmentKeyRequestsBinding>(), FragmentMenuHandler {

    lateinit var clock: Clock

    private val viewModel: KeyRequestViewModel by fragmentViewModel()

    /** The document the key sharing events go to, once picked. */
    private var exportUri: Uri? = null

    /** The export result already in the state when the document was picked, which belongs to an earlier export. */
    private var previousExport: Any? = null

    /**
     * A cancelled picker gives null and starts nothing. Example: a Success left by an earlier
     * export is recorded here, so invalidate passes over it and waits for the object this export
     * yields.
     */
    private val exportFile = registerForActivityResult(ActivityResultContracts.CreateDocument("text/plain")) { uri ->
        exportUri = uri ?: return@registerForActivityResult
        previousExport = withState(viewModel) { it.exporting }
        viewModel.handle(KeyRequestAction.ExportAudit)
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentKeyRequestsBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireActivity().setTitle(R.string.key_requests_title)
        // Positions 0 and 1 hold the incoming and outgoing lists. Every other position, here only
        // 2, holds the event trail, which matches the tab titles below.
        views.keyRequestsPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 3

            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> IncomingKeyRequestListFragment()
                1 -> OutgoingKeyRequestListFragment()
                else -> GossipingEventsPaperTrailFragment()
            }
        }
        // attach needs the pager to have an adapter, so it runs after the adapter is set.
        TabLayoutMediator(views.keyRequestsTabs, views.keyRequestsPager) { tab, position ->
            tab.setText(
                    when (position) {
                        0 -> R.string.key_requests_incoming
                        1 -> R.string.key_requests_outgoing
                        else -> R.string.key_requests_trail
                    }
            )
        }.attach()
    }

    override fun invalidate() = withState(viewModel) { state ->
        val uri = exportUri ?: return@withState
        // The check uses identity, not equality: a new Success with the same text as the last one
        // must still be written.
        if (state.exporting === previousExport) return@withState
        val text = when (val exporting = state.exporting) {
            is Success -> exporting()
            is Fail -> {
                exportUri = null
                Toast.makeText(requireContext(), R.string.key_requests_export_failed, Toast.LENGTH_SHORT).show()
                return@withState
            }
            else -> return@withState
        }
        // Cleared before writing, so a later state change cannot write the same result again.
        exportUri = null
        // A null stream fails the !! and ends up in runCatching as a failure, as any write error
        // does.
        val written = runCatching { requireContext().contentResolver.openOutputStream(uri)!!.use { it.write(text.toByteArray()) } }.isSuccess
        Toast.makeText(requireContext(), if (written) R.string.key_requests_exported else R.string.key_requests_export_failed, Toast.LENGTH_SHORT).show()
    }

    override fun getMenuRes() = R.menu.menu_key_requests

    override fun handlePostCreateMenu(menu: Menu) = Unit

    override fun handlePrepareMenu(menu: Menu) = Unit

    override fun handleMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.exportKeyAudit) return false
        exportFile.launch("key-sharing-audit_${clock.epochMillis()}.txt")
        return true
    }

    override fun onDestroyView() {
        // The adapter refers to this fragment; dropping it keeps the pager from holding the
        // fragment past its view.
        views.keyRequestsPager.adapter = null
        super.onDestroyView()
    }
}
