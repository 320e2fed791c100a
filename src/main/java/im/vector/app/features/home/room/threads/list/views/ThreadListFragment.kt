/*
 * Shows a room's threads in the generic recycler layout, holding the avatar renderer, bug
 * reporter, thread list controller and view model factory as late-set fields.
 */
package im.vector.app.features.home.room.threads.list.views

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding.FragmentGenericRecyclerBinding
import im.vector.app.features.home.AvatarRenderer
import im.vector.app.features.home.room.threads.list.viewmodel.ThreadListController
import im.vector.app.features.home.room.threads.list.viewmodel.ThreadListViewModel
import im.vector.app.features.rageshake.BugReporter

/**
 * The list of a room's threads.
 */
class ThreadListFragment : Hilt_ThreadListFragment<FragmentGenericRecyclerBinding>() {

    lateinit var avatarRenderer: AvatarRenderer
    lateinit var bugReporter: BugReporter
    lateinit var threadListController: ThreadListController
    /**
     * Builds ThreadListViewModel from a ThreadListViewState whose roomId names the room.
     */
    lateinit var threadListViewModelFactory: ThreadListViewModel.Factory

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?) =
            FragmentGenericRecyclerBinding.inflate(inflater, container)
}
