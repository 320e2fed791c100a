/*
 * Shows the room's uploads in two tabs of a ViewPager2, images and videos at position 0 and other
 * files at position 1, with tab titles chosen by the same position test. Both tab fragments share
 * this fragment's RoomUploadsViewModel and send it their actions. The view model downloads the
 * file and answers with a view event, which handleViewEvent turns into an intent or a save to the
 * Downloads.
 */
package im.vector.app.features.roomprofile.uploads

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.time.Clock
import app.ui.binding.FragmentRoomUploadsBinding
import com.airbnb.mvrx.fragmentViewModel
import com.fenlavel.chat.R
import com.google.android.material.tabs.TabLayoutMediator
import im.vector.app.core.utils.saveMedia
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.notifications.v2.BeeperNotifier
import im.vector.app.features.roomprofile.uploads.files.RoomUploadsFilesFragment
import im.vector.app.features.roomprofile.uploads.media.RoomUploadsMediaFragment
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The room's uploads page: its images and videos on one tab, its other files on the other, both from
 * [RoomUploadsViewModel], which hands it a file downloaded to open, save or share.
 */
class RoomUploadsFragment : Hilt_RoomUploadsFragment<FragmentRoomUploadsBinding>() {

    lateinit var avatarRenderer: AvatarRenderer
    lateinit var beeperNotifier: BeeperNotifier
    lateinit var clock: Clock

    private val viewModel: RoomUploadsViewModel by fragmentViewModel()

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) = FragmentRoomUploadsBinding.inflate(inflater, container)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // FragmentStateAdapter(this) makes the tab fragments children of this fragment, which is
        // how they reach its view model through parentFragmentViewModel.
        views.roomUploadsViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 2

            override fun createFragment(position: Int): Fragment =
                    if (position == 0) RoomUploadsMediaFragment() else RoomUploadsFilesFragment()
        }
        // The label lambda must follow the same position order as createFragment, or a tab's title
        // would name the other list; attach() is what links the tabs to the pager.
        TabLayoutMediator(views.roomUploadsTabs, views.roomUploadsViewPager) { tab, position ->
            tab.text = getString(if (position == 0) R.string.uploads_media_title else R.string.uploads_files_title)
        }.attach()
        viewModel.observeViewEvents(::handleViewEvent)
    }

    /** A file of the room, downloaded: opened in an app for its type, saved to the Downloads (with a notification), or shared. */
    private fun handleViewEvent(event: RoomUploadsViewEvents) {
        when (event) {
            is RoomUploadsViewEvents.FileReadyForOpening -> open(Intent(Intent.ACTION_VIEW).setDataAndType(event.uri, event.mimeType))
            is RoomUploadsViewEvents.FileReadyForSaving -> lifecycleScope.launch {
                saveMedia(event.title, event.mimeType, requireContext(), event.file, beeperNotifier, clock.epochMillis())
            }
            is RoomUploadsViewEvents.FileReadyForSharing -> open(Intent.createChooser(
                    Intent(Intent.ACTION_SEND).setType(event.mimeType ?: "*/*").putExtra(Intent.EXTRA_STREAM, event.uri), null))
        }
    }

    private fun open(intent: Intent) {
        // The read grant lets the receiving app open the content URI; if starting the activity
        // fails, for example because no app handles the intent, the failure is logged and nothing
        // else happens.
        runCatching { startActivity(intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)) }.onFailure { Timber.w(it, "No app for $intent") }
    }

    /**
     * Nothing is rendered here from state; the two tabs render the view model's state themselves.
     */
    override fun invalidate() = Unit
}
